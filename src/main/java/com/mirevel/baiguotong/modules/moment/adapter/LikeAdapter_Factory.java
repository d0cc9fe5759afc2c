/*
 * Dagger factory for LikeAdapter that takes no dependencies: get() and newInstance() each build a
 * new adapter, and create() returns the single factory stored in the holder class.
 */
package com.mirevel.baiguotong.modules.moment.adapter;

import dagger.internal.Factory;

public final class LikeAdapter_Factory implements Factory<LikeAdapter> {
  @Override
  public LikeAdapter get() {
    return newInstance();
  }

  public static LikeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LikeAdapter newInstance() {
    return new LikeAdapter();
  }

  private static final class InstanceHolder {
    private static final LikeAdapter_Factory INSTANCE = new LikeAdapter_Factory();
  }
}
