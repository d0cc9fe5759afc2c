/*
 * Supplies the KeyModule's Boolean map entry for JoinTeleconferenceViewModel; get() and the static
 * provide() both delegate to KeyModule.provide(), which returns true.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JoinTeleconferenceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static JoinTeleconferenceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return JoinTeleconferenceViewModel_HiltModules.KeyModule.provide();
  }

  // Lazy holder idiom: the single shared factory is created when create() first touches this
  // class, and create() returns that same object every time.
  private static final class InstanceHolder {
    private static final JoinTeleconferenceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JoinTeleconferenceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
