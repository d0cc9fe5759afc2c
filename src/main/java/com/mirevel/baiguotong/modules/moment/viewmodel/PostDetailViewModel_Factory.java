/*
 * Constructs PostDetailViewModel instances around a SavedStateHandle. get() resolves the handle
 * from the provider given at construction, and newInstance is the direct constructor call both
 * paths share.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostDetailViewModel_Factory implements Factory<PostDetailViewModel> {
  private final Provider<SavedStateHandle> saveStateHandleProvider;

  public PostDetailViewModel_Factory(Provider<SavedStateHandle> saveStateHandleProvider) {
    this.saveStateHandleProvider = saveStateHandleProvider;
  }

  @Override
  public PostDetailViewModel get() {
    // The provider is read on every call, so repeated get() calls yield distinct view models.
    return newInstance(saveStateHandleProvider.get());
  }

  /**
   * Returns a new factory each time; callers that need a single factory should keep the result.
   */
  public static PostDetailViewModel_Factory create(
      Provider<SavedStateHandle> saveStateHandleProvider) {
    return new PostDetailViewModel_Factory(saveStateHandleProvider);
  }

  public static PostDetailViewModel newInstance(SavedStateHandle saveStateHandle) {
    return new PostDetailViewModel(saveStateHandle);
  }
}
