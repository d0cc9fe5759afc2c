/*
 * Supplies DeviceItemAdapter objects to Dagger; every get call builds a new adapter through
 * newInstance.
 */
package com.mirevel.baiguotong.modules.glass.adapter;

import dagger.internal.Factory;

public final class DeviceItemAdapter_Factory implements Factory<DeviceItemAdapter> {
  @Override
  public DeviceItemAdapter get() {
    return newInstance();
  }

  public static DeviceItemAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceItemAdapter newInstance() {
    return new DeviceItemAdapter();
  }

  /**
   * Holder class puts off creating the single factory until create is first called.
   */
  private static final class InstanceHolder {
    private static final DeviceItemAdapter_Factory INSTANCE = new DeviceItemAdapter_Factory();
  }
}
