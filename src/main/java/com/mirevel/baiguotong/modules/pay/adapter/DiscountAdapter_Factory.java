/*
 * Supplies adapters for injection: get and newInstance build a new DiscountAdapter on every call,
 * while create returns one shared factory.
 */
package com.mirevel.baiguotong.modules.pay.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiscountAdapter_Factory implements Factory<DiscountAdapter> {
  @Override
  public DiscountAdapter get() {
    return newInstance();
  }

  public static DiscountAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscountAdapter newInstance() {
    return new DiscountAdapter();
  }

  // INSTANCE is created on the first access to this holder, which makes the factory lazy.
  private static final class InstanceHolder {
    private static final DiscountAdapter_Factory INSTANCE = new DiscountAdapter_Factory();
  }
}
