/*
 * Supplies adapters for injection: get and newInstance build a new PackageRechargeAdapter on every
 * call, while create returns one shared factory.
 */
package com.mirevel.baiguotong.modules.pay.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PackageRechargeAdapter_Factory implements Factory<PackageRechargeAdapter> {
  @Override
  public PackageRechargeAdapter get() {
    return newInstance();
  }

  public static PackageRechargeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PackageRechargeAdapter newInstance() {
    return new PackageRechargeAdapter();
  }

  // INSTANCE is created on the first access to this holder, so the factory is built lazily.
  private static final class InstanceHolder {
    private static final PackageRechargeAdapter_Factory INSTANCE = new PackageRechargeAdapter_Factory();
  }
}
