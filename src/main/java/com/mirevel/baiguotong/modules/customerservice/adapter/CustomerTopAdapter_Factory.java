/*
 * Supplies CustomerTopAdapter instances. Every get call builds a new adapter through newInstance,
 * while create always returns the same factory, which is held in InstanceHolder.
 */
package com.mirevel.baiguotong.modules.customerservice.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CustomerTopAdapter_Factory implements Factory<CustomerTopAdapter> {
  @Override
  public CustomerTopAdapter get() {
    return newInstance();
  }

  public static CustomerTopAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomerTopAdapter newInstance() {
    return new CustomerTopAdapter();
  }

  // The holder class delays building the shared factory until create first reads it.
  private static final class InstanceHolder {
    private static final CustomerTopAdapter_Factory INSTANCE = new CustomerTopAdapter_Factory();
  }
}
