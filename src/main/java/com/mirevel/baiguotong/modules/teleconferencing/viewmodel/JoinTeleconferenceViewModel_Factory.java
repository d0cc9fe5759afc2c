/*
 * Builds JoinTeleconferenceViewModel instances for Dagger: the factory holds a SavedStateHandle
 * provider, and each get() asks that provider for a handle and passes it to newInstance, which
 * calls the view model's constructor.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JoinTeleconferenceViewModel_Factory implements Factory<JoinTeleconferenceViewModel> {
  private final Provider<SavedStateHandle> stateHandleProvider;

  public JoinTeleconferenceViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider) {
    this.stateHandleProvider = stateHandleProvider;
  }

  @Override
  public JoinTeleconferenceViewModel get() {
    // The provider is queried on every call, and this factory caches neither the handle nor the
    // view model.
    return newInstance(stateHandleProvider.get());
  }

  public static JoinTeleconferenceViewModel_Factory create(
      Provider<SavedStateHandle> stateHandleProvider) {
    return new JoinTeleconferenceViewModel_Factory(stateHandleProvider);
  }

  public static JoinTeleconferenceViewModel newInstance(SavedStateHandle stateHandle) {
    return new JoinTeleconferenceViewModel(stateHandle);
  }
}
