/*
 * Supplies UserSameAdapter to Dagger. create() returns one factory held in a nested holder class
 * and built on first use, while get() and newInstance() build a fresh adapter on every call.
 */
package com.mirevel.baiguotong.user.adapter;

import dagger.internal.Factory;

public final class UserSameAdapter_Factory implements Factory<UserSameAdapter> {
  @Override
  public UserSameAdapter get() {
    return newInstance();
  }

  public static UserSameAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserSameAdapter newInstance() {
    return new UserSameAdapter();
  }

  private static final class InstanceHolder {
    private static final UserSameAdapter_Factory INSTANCE = new UserSameAdapter_Factory();
  }
}
