/*
 * Supplies adapters for injection: get and newInstance build a new PayPlanAdapter on every call,
 * while create returns one shared factory.
 */
package com.mirevel.baiguotong.modules.pay.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayPlanAdapter_Factory implements Factory<PayPlanAdapter> {
  @Override
  public PayPlanAdapter get() {
    return newInstance();
  }

  public static PayPlanAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PayPlanAdapter newInstance() {
    return new PayPlanAdapter();
  }

  // INSTANCE is created on the first access to this holder, which makes the factory lazy.
  private static final class InstanceHolder {
    private static final PayPlanAdapter_Factory INSTANCE = new PayPlanAdapter_Factory();
  }
}
