/*
 * Supplies BuysPackageAdapter to Dagger. create() returns one shared factory, built on first use
 * through a nested holder class, and get() and newInstance() build a new adapter on each call.
 */
package com.mirevel.baiguotong.user.adapter;

import dagger.internal.Factory;

public final class BuysPackageAdapter_Factory implements Factory<BuysPackageAdapter> {
  @Override
  public BuysPackageAdapter get() {
    return newInstance();
  }

  public static BuysPackageAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuysPackageAdapter newInstance() {
    return new BuysPackageAdapter();
  }

  private static final class InstanceHolder {
    private static final BuysPackageAdapter_Factory INSTANCE = new BuysPackageAdapter_Factory();
  }
}
