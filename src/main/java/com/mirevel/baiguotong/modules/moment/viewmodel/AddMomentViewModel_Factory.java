/*
 * Creates AddMomentViewModel objects on demand. The constructor keeps a SavedStateHandle provider,
 * and get() draws a handle from it and passes it to the static newInstance, which calls the
 * AddMomentViewModel constructor.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMomentViewModel_Factory implements Factory<AddMomentViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AddMomentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddMomentViewModel get() {
    // Each call requests a handle again and builds a new view model, because this factory caches
    // nothing.
    return newInstance(savedStateHandleProvider.get());
  }

  public static AddMomentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddMomentViewModel_Factory(savedStateHandleProvider);
  }

  public static AddMomentViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new AddMomentViewModel(savedStateHandle);
  }
}
