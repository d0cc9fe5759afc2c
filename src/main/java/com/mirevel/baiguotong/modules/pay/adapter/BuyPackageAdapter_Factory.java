/*
 * Supplies adapters for injection: get and newInstance build a new BuyPackageAdapter on every
 * call, while create returns one shared factory.
 */
package com.mirevel.baiguotong.modules.pay.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuyPackageAdapter_Factory implements Factory<BuyPackageAdapter> {
  @Override
  public BuyPackageAdapter get() {
    return newInstance();
  }

  public static BuyPackageAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuyPackageAdapter newInstance() {
    return new BuyPackageAdapter();
  }

  // INSTANCE is created on the first access to this holder, so the factory is built lazily.
  private static final class InstanceHolder {
    private static final BuyPackageAdapter_Factory INSTANCE = new BuyPackageAdapter_Factory();
  }
}
