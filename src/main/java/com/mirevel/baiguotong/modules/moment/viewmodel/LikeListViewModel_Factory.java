/*
 * Creates LikeListViewModel objects on demand. The constructor keeps a SavedStateHandle provider
 * in saveStateHandleProvider, and get() draws a handle from it and passes it to the static
 * newInstance, which calls the LikeListViewModel constructor.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeListViewModel_Factory implements Factory<LikeListViewModel> {
  private final Provider<SavedStateHandle> saveStateHandleProvider;

  public LikeListViewModel_Factory(Provider<SavedStateHandle> saveStateHandleProvider) {
    this.saveStateHandleProvider = saveStateHandleProvider;
  }

  @Override
  public LikeListViewModel get() {
    // Each call requests a handle again and builds a new view model, because this factory caches
    // nothing.
    return newInstance(saveStateHandleProvider.get());
  }

  public static LikeListViewModel_Factory create(
      Provider<SavedStateHandle> saveStateHandleProvider) {
    return new LikeListViewModel_Factory(saveStateHandleProvider);
  }

  public static LikeListViewModel newInstance(SavedStateHandle saveStateHandle) {
    return new LikeListViewModel(saveStateHandle);
  }
}
