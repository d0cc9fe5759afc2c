/*
 * Builds PicImgAdapter objects. create returns one shared factory held by a lazily initialised
 * holder class. Every get call constructs a new PicImgAdapter through newInstance, so no adapter
 * is cached.
 */
package com.mirevel.baiguotong.modules.moment.ui;

import dagger.internal.Factory;

public final class PicImgAdapter_Factory implements Factory<PicImgAdapter> {
  @Override
  public PicImgAdapter get() {
    return newInstance();
  }

  public static PicImgAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PicImgAdapter newInstance() {
    return new PicImgAdapter();
  }

  private static final class InstanceHolder {
    private static final PicImgAdapter_Factory INSTANCE = new PicImgAdapter_Factory();
  }
}
