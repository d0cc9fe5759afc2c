/*
 * Dagger factory that creates a separate PexListPageAdapter for each get() call. One factory
 * instance sits in InstanceHolder and is shared through create().
 */
package com.mirevel.baiguotong.modules.me.adapter;

import dagger.internal.Factory;

public final class PexListPageAdapter_Factory implements Factory<PexListPageAdapter> {
  @Override
  public PexListPageAdapter get() {
    return newInstance();
  }

  public static PexListPageAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PexListPageAdapter newInstance() {
    return new PexListPageAdapter();
  }

  private static final class InstanceHolder {
    private static final PexListPageAdapter_Factory INSTANCE = new PexListPageAdapter_Factory();
  }
}
