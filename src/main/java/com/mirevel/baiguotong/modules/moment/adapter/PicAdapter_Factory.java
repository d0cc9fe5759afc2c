/*
 * Dagger factory for PicAdapter: each get() or newInstance() call constructs a new adapter without
 * arguments, and create() returns one shared factory from the nested holder class.
 */
package com.mirevel.baiguotong.modules.moment.adapter;

import dagger.internal.Factory;

public final class PicAdapter_Factory implements Factory<PicAdapter> {
  @Override
  public PicAdapter get() {
    return newInstance();
  }

  public static PicAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PicAdapter newInstance() {
    return new PicAdapter();
  }

  private static final class InstanceHolder {
    private static final PicAdapter_Factory INSTANCE = new PicAdapter_Factory();
  }
}
