/*
 * Declares the one method that injects the members of a MyAccountPayActivity.
 */
package com.mirevel.baiguotong.modules.pay.ui;

public interface MyAccountPayActivity_GeneratedInjector {
  void injectMyAccountPayActivity(MyAccountPayActivity myAccountPayActivity);
}
