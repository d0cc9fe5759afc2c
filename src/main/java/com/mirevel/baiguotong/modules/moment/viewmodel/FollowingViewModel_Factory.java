/*
 * Creates FollowingViewModel objects on demand. The constructor keeps a SavedStateHandle provider,
 * and get() draws a handle from it and passes it to the static newInstance, which calls the
 * FollowingViewModel constructor.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowingViewModel_Factory implements Factory<FollowingViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FollowingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FollowingViewModel get() {
    // Each call requests a handle again and builds a new view model, because this factory caches
    // nothing.
    return newInstance(savedStateHandleProvider.get());
  }

  public static FollowingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FollowingViewModel_Factory(savedStateHandleProvider);
  }

  public static FollowingViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new FollowingViewModel(savedStateHandle);
  }
}
