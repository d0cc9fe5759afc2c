/*
 * Dagger factory whose get() builds a fresh BasicUserInfoAdapter with the no-argument constructor.
 * create() returns one shared factory instance, kept in a nested holder class.
 */
package com.mirevel.baiguotong.modules.me.adapter;

import dagger.internal.Factory;

public final class BasicUserInfoAdapter_Factory implements Factory<BasicUserInfoAdapter> {
  @Override
  public BasicUserInfoAdapter get() {
    return newInstance();
  }

  public static BasicUserInfoAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BasicUserInfoAdapter newInstance() {
    return new BasicUserInfoAdapter();
  }

  private static final class InstanceHolder {
    private static final BasicUserInfoAdapter_Factory INSTANCE = new BasicUserInfoAdapter_Factory();
  }
}
