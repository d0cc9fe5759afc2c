/*
 * Creates ModuleViewModel objects on demand. The constructor keeps a SavedStateHandle provider,
 * and get() draws a handle from it and passes it to the static newInstance, which calls the
 * ModuleViewModel constructor.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModuleViewModel_Factory implements Factory<ModuleViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ModuleViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ModuleViewModel get() {
    // Each call requests a handle again and builds a new view model, because this factory caches
    // nothing.
    return newInstance(savedStateHandleProvider.get());
  }

  public static ModuleViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ModuleViewModel_Factory(savedStateHandleProvider);
  }

  public static ModuleViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new ModuleViewModel(savedStateHandle);
  }
}
