/*
 * Produces CloudRecordPdfAdapter objects for Dagger's Factory interface, creating a new adapter on
 * each get through newInstance.
 */
package com.mirevel.baiguotong.modules.teleconferencing.adapter;

import dagger.internal.Factory;

public final class CloudRecordPdfAdapter_Factory implements Factory<CloudRecordPdfAdapter> {
  @Override
  public CloudRecordPdfAdapter get() {
    return newInstance();
  }

  public static CloudRecordPdfAdapter_Factory create() {
    // The factory has no fields, so one shared instance from the lazily initialized holder serves
    // all callers.
    return InstanceHolder.INSTANCE;
  }

  public static CloudRecordPdfAdapter newInstance() {
    return new CloudRecordPdfAdapter();
  }

  private static final class InstanceHolder {
    private static final CloudRecordPdfAdapter_Factory INSTANCE = new CloudRecordPdfAdapter_Factory();
  }
}
