/*
 * Dagger factory that gives a new LoadLocalPageAdapter on every get() call. Its one shared factory
 * instance is created on first use of InstanceHolder and returned by create().
 */
package com.mirevel.baiguotong.modules.me.adapter;

import dagger.internal.Factory;

public final class LoadLocalPageAdapter_Factory implements Factory<LoadLocalPageAdapter> {
  @Override
  public LoadLocalPageAdapter get() {
    return newInstance();
  }

  public static LoadLocalPageAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadLocalPageAdapter newInstance() {
    return new LoadLocalPageAdapter();
  }

  private static final class InstanceHolder {
    private static final LoadLocalPageAdapter_Factory INSTANCE = new LoadLocalPageAdapter_Factory();
  }
}
