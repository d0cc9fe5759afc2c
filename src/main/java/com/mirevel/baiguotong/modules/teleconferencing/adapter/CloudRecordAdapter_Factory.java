/*
 * Builds CloudRecordAdapter objects through Dagger's Factory interface, calling the no-argument
 * constructor anew on every get or newInstance call.
 */
package com.mirevel.baiguotong.modules.teleconferencing.adapter;

import dagger.internal.Factory;

public final class CloudRecordAdapter_Factory implements Factory<CloudRecordAdapter> {
  @Override
  public CloudRecordAdapter get() {
    return newInstance();
  }

  public static CloudRecordAdapter_Factory create() {
    // Every caller gets the same shared factory, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static CloudRecordAdapter newInstance() {
    return new CloudRecordAdapter();
  }

  private static final class InstanceHolder {
    private static final CloudRecordAdapter_Factory INSTANCE = new CloudRecordAdapter_Factory();
  }
}
