/*
 * Declares one method that receives a BuyPackageActivity for member injection.
 */
package com.mirevel.baiguotong.modules.pay.ui;

public interface BuyPackageActivity_GeneratedInjector {
  void injectBuyPackageActivity(BuyPackageActivity buyPackageActivity);
}
