/*
 * Hands out CloudRecordDetailAdapter objects for Dagger; get delegates to newInstance, so each
 * request yields a separate adapter from the no-argument constructor.
 */
package com.mirevel.baiguotong.modules.teleconferencing.adapter;

import dagger.internal.Factory;

public final class CloudRecordDetailAdapter_Factory implements Factory<CloudRecordDetailAdapter> {
  @Override
  public CloudRecordDetailAdapter get() {
    return newInstance();
  }

  public static CloudRecordDetailAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CloudRecordDetailAdapter newInstance() {
    return new CloudRecordDetailAdapter();
  }

  /**
   * The nested holder creates the shared factory only on first use, through class initialization.
   */
  private static final class InstanceHolder {
    private static final CloudRecordDetailAdapter_Factory INSTANCE = new CloudRecordDetailAdapter_Factory();
  }
}
