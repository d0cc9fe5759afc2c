/*
 * Dagger factory for LoadLocalAdapter. Each get() makes a new adapter through newInstance(), while
 * create() always returns the same factory object.
 */
package com.mirevel.baiguotong.modules.me.adapter;

import dagger.internal.Factory;

public final class LoadLocalAdapter_Factory implements Factory<LoadLocalAdapter> {
  @Override
  public LoadLocalAdapter get() {
    return newInstance();
  }

  public static LoadLocalAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadLocalAdapter newInstance() {
    return new LoadLocalAdapter();
  }

  private static final class InstanceHolder {
    private static final LoadLocalAdapter_Factory INSTANCE = new LoadLocalAdapter_Factory();
  }
}
