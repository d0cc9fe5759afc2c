/*
 * Provides TeleconferenceRecordAdapter objects through Dagger's Factory interface; each get
 * delegates to newInstance, which calls the no-argument constructor.
 */
package com.mirevel.baiguotong.modules.teleconferencing.adapter;

import dagger.internal.Factory;

public final class TeleconferenceRecordAdapter_Factory implements Factory<TeleconferenceRecordAdapter> {
  @Override
  public TeleconferenceRecordAdapter get() {
    return newInstance();
  }

  public static TeleconferenceRecordAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeleconferenceRecordAdapter newInstance() {
    return new TeleconferenceRecordAdapter();
  }

  /**
   * Class initialization of this holder creates the one shared factory on the first call to
   * create.
   */
  private static final class InstanceHolder {
    private static final TeleconferenceRecordAdapter_Factory INSTANCE = new TeleconferenceRecordAdapter_Factory();
  }
}
