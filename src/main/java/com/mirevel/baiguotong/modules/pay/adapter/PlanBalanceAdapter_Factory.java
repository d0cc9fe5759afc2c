/*
 * Supplies adapters for injection: get and newInstance build a new PlanBalanceAdapter on every
 * call, while create returns one shared factory.
 */
package com.mirevel.baiguotong.modules.pay.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlanBalanceAdapter_Factory implements Factory<PlanBalanceAdapter> {
  @Override
  public PlanBalanceAdapter get() {
    return newInstance();
  }

  public static PlanBalanceAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlanBalanceAdapter newInstance() {
    return new PlanBalanceAdapter();
  }

  // INSTANCE is created on the first access to this holder, so the factory is built lazily.
  private static final class InstanceHolder {
    private static final PlanBalanceAdapter_Factory INSTANCE = new PlanBalanceAdapter_Factory();
  }
}
