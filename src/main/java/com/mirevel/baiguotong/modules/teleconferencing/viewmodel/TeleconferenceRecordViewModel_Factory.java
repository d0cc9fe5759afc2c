/*
 * Creates TeleconferenceRecordViewModel with its no-argument constructor; the factory needs no
 * providers, so create() reuses one shared instance while get() builds a new view model on each
 * call.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeleconferenceRecordViewModel_Factory implements Factory<TeleconferenceRecordViewModel> {
  @Override
  public TeleconferenceRecordViewModel get() {
    return newInstance();
  }

  public static TeleconferenceRecordViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeleconferenceRecordViewModel newInstance() {
    return new TeleconferenceRecordViewModel();
  }

  // Kept in a nested class so the shared factory is created lazily.
  private static final class InstanceHolder {
    private static final TeleconferenceRecordViewModel_Factory INSTANCE = new TeleconferenceRecordViewModel_Factory();
  }
}
