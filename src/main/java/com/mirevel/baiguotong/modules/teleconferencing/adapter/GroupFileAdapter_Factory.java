/*
 * Creates GroupFileAdapter objects for Dagger, with every get call building a fresh adapter
 * through newInstance.
 */
package com.mirevel.baiguotong.modules.teleconferencing.adapter;

import dagger.internal.Factory;

public final class GroupFileAdapter_Factory implements Factory<GroupFileAdapter> {
  @Override
  public GroupFileAdapter get() {
    return newInstance();
  }

  public static GroupFileAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupFileAdapter newInstance() {
    return new GroupFileAdapter();
  }

  /**
   * Lazy holder: the single factory is built when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final GroupFileAdapter_Factory INSTANCE = new GroupFileAdapter_Factory();
  }
}
