/*
 * Declares one injection method that receives a FeeInquiryActivity instance.
 */
package com.mirevel.baiguotong.modules.me;

public interface FeeInquiryActivity_GeneratedInjector {
  void injectFeeInquiryActivity(FeeInquiryActivity feeInquiryActivity);
}
