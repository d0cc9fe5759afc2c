/*
 * Dagger factory for DialListPageAdapter: create() hands out one shared factory held in a lazily
 * loaded holder class, and each get() builds a new adapter with the no-argument constructor.
 */
package com.mirevel.baiguotong.modules.voip.adapter;

import dagger.internal.Factory;

public final class DialListPageAdapter_Factory implements Factory<DialListPageAdapter> {
  @Override
  public DialListPageAdapter get() {
    return newInstance();
  }

  public static DialListPageAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DialListPageAdapter newInstance() {
    return new DialListPageAdapter();
  }

  private static final class InstanceHolder {
    private static final DialListPageAdapter_Factory INSTANCE = new DialListPageAdapter_Factory();
  }
}
