/*
 * Declares the one method that injects the members of a PayPlanActivity.
 */
package com.mirevel.baiguotong.modules.pay.ui;

public interface PayPlanActivity_GeneratedInjector {
  void injectPayPlanActivity(PayPlanActivity payPlanActivity);
}
