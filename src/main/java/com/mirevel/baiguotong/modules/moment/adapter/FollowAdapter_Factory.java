/*
 * Dagger factory for FollowAdapter: get() delegates to newInstance(), which constructs a new
 * adapter each time, and create() returns the one factory instance the holder class initialises on
 * first use.
 */
package com.mirevel.baiguotong.modules.moment.adapter;

import dagger.internal.Factory;

public final class FollowAdapter_Factory implements Factory<FollowAdapter> {
  @Override
  public FollowAdapter get() {
    return newInstance();
  }

  public static FollowAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FollowAdapter newInstance() {
    return new FollowAdapter();
  }

  private static final class InstanceHolder {
    private static final FollowAdapter_Factory INSTANCE = new FollowAdapter_Factory();
  }
}
