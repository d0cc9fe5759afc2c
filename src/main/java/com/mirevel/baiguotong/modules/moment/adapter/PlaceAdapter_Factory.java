/*
 * Dagger factory that builds PlaceAdapter with no dependencies; get() and newInstance() return a
 * new adapter per call, while create() returns the single factory the holder class creates on
 * first use.
 */
package com.mirevel.baiguotong.modules.moment.adapter;

import dagger.internal.Factory;

public final class PlaceAdapter_Factory implements Factory<PlaceAdapter> {
  @Override
  public PlaceAdapter get() {
    return newInstance();
  }

  public static PlaceAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaceAdapter newInstance() {
    return new PlaceAdapter();
  }

  private static final class InstanceHolder {
    private static final PlaceAdapter_Factory INSTANCE = new PlaceAdapter_Factory();
  }
}
