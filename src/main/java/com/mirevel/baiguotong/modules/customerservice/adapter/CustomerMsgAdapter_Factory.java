/*
 * Supplies CustomerMsgAdapter instances. Every get call builds a new adapter through newInstance,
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
public final class CustomerMsgAdapter_Factory implements Factory<CustomerMsgAdapter> {
  @Override
  public CustomerMsgAdapter get() {
    return newInstance();
  }

  public static CustomerMsgAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomerMsgAdapter newInstance() {
    return new CustomerMsgAdapter();
  }

  // The holder class delays building the shared factory until create first reads it.
  private static final class InstanceHolder {
    private static final CustomerMsgAdapter_Factory INSTANCE = new CustomerMsgAdapter_Factory();
  }
}
