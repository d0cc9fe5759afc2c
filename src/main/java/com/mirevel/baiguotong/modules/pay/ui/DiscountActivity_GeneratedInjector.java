/*
 * Declares the one method that injects the members of a DiscountActivity.
 */
package com.mirevel.baiguotong.modules.pay.ui;

public interface DiscountActivity_GeneratedInjector {
  void injectDiscountActivity(DiscountActivity discountActivity);
}
