/*
 * Declares one method through which an implementer fills the given activity's injected fields.
 */
package com.mirevel.baiguotong.modules.pay.activity;

public interface PackageRechargeActivity_GeneratedInjector {
  void injectPackageRechargeActivity(PackageRechargeActivity activity);
}
