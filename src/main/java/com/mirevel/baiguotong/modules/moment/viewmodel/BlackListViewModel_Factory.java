/*
 * Creates BlackListViewModel objects on demand. The constructor keeps a SavedStateHandle provider,
 * and get() draws a handle from it and passes it to the static newInstance, which calls the
 * BlackListViewModel constructor.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlackListViewModel_Factory implements Factory<BlackListViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public BlackListViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BlackListViewModel get() {
    // Each call requests a handle again and builds a new view model, because this factory caches
    // nothing.
    return newInstance(savedStateHandleProvider.get());
  }

  public static BlackListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BlackListViewModel_Factory(savedStateHandleProvider);
  }

  public static BlackListViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new BlackListViewModel(savedStateHandle);
  }
}
