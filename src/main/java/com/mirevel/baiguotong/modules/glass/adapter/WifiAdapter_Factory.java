/*
 * Supplies WifiAdapter objects to Dagger; get builds a new adapter on every call instead of
 * keeping one.
 */
package com.mirevel.baiguotong.modules.glass.adapter;

import dagger.internal.Factory;

public final class WifiAdapter_Factory implements Factory<WifiAdapter> {
  @Override
  public WifiAdapter get() {
    return newInstance();
  }

  public static WifiAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WifiAdapter newInstance() {
    return new WifiAdapter();
  }

  /**
   * The lone factory instance is built when create first touches this holder.
   */
  private static final class InstanceHolder {
    private static final WifiAdapter_Factory INSTANCE = new WifiAdapter_Factory();
  }
}
