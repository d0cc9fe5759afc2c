/*
 * Creates FollowerViewModel objects on demand. The constructor keeps a SavedStateHandle provider,
 * and get() draws a handle from it and passes it to the static newInstance, which calls the
 * FollowerViewModel constructor.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowerViewModel_Factory implements Factory<FollowerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FollowerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FollowerViewModel get() {
    // Each call requests a handle again and builds a new view model, because this factory caches
    // nothing.
    return newInstance(savedStateHandleProvider.get());
  }

  public static FollowerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FollowerViewModel_Factory(savedStateHandleProvider);
  }

  public static FollowerViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new FollowerViewModel(savedStateHandle);
  }
}
