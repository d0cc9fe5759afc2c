/*
 * Creates LocationViewModel objects on demand. The constructor keeps a SavedStateHandle provider,
 * and get() draws a handle from it and passes it to the static newInstance, which calls the
 * LocationViewModel constructor.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationViewModel_Factory implements Factory<LocationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LocationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LocationViewModel get() {
    // Each call requests a handle again and builds a new view model, because this factory caches
    // nothing.
    return newInstance(savedStateHandleProvider.get());
  }

  public static LocationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LocationViewModel_Factory(savedStateHandleProvider);
  }

  public static LocationViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new LocationViewModel(savedStateHandle);
  }
}
