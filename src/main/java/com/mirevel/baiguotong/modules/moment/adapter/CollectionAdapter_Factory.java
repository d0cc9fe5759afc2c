/*
 * Dagger factory for CollectionAdapter, which needs no dependencies: get() and newInstance() build
 * a fresh adapter on each call, and create() returns one shared factory held in a lazily loaded
 * holder class.
 */
package com.mirevel.baiguotong.modules.moment.adapter;

import dagger.internal.Factory;

public final class CollectionAdapter_Factory implements Factory<CollectionAdapter> {
  @Override
  public CollectionAdapter get() {
    return newInstance();
  }

  public static CollectionAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollectionAdapter newInstance() {
    return new CollectionAdapter();
  }

  private static final class InstanceHolder {
    private static final CollectionAdapter_Factory INSTANCE = new CollectionAdapter_Factory();
  }
}
