/*
 * Creates MomentImagesViewModel objects on demand. The constructor keeps a SavedStateHandle
 * provider, and get() draws a handle from it and passes it to the static newInstance, which calls
 * the MomentImagesViewModel constructor.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MomentImagesViewModel_Factory implements Factory<MomentImagesViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MomentImagesViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MomentImagesViewModel get() {
    // Each call requests a handle again and builds a new view model, because this factory caches
    // nothing.
    return newInstance(savedStateHandleProvider.get());
  }

  public static MomentImagesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MomentImagesViewModel_Factory(savedStateHandleProvider);
  }

  public static MomentImagesViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new MomentImagesViewModel(savedStateHandle);
  }
}
