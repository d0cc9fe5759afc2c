/*
 * Wraps KeyModule.provide() for RecordDetailViewModel as a Factory<Boolean>; get() boxes the true
 * it returns, and create() hands out one shared instance held in InstanceHolder.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecordDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecordDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecordDetailViewModel_HiltModules.KeyModule.provide();
  }

  // Initialised on first access from create(), so no factory object exists until it is needed.
  private static final class InstanceHolder {
    private static final RecordDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecordDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
