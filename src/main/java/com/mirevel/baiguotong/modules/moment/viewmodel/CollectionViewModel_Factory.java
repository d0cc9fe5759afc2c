/*
 * Creates CollectionViewModel objects on demand. The constructor keeps a SavedStateHandle
 * provider, and get() draws a handle from it and passes it to the static newInstance, which calls
 * the CollectionViewModel constructor.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionViewModel_Factory implements Factory<CollectionViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CollectionViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CollectionViewModel get() {
    // Each call requests a handle again and builds a new view model, because this factory caches
    // nothing.
    return newInstance(savedStateHandleProvider.get());
  }

  public static CollectionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CollectionViewModel_Factory(savedStateHandleProvider);
  }

  public static CollectionViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new CollectionViewModel(savedStateHandle);
  }
}
