/*
 * Produces NoticeViewModel objects from a SavedStateHandle. get() asks the stored provider for a
 * handle and passes it to newInstance, which calls the constructor.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeViewModel_Factory implements Factory<NoticeViewModel> {
  private final Provider<SavedStateHandle> saveStateHandleProvider;

  public NoticeViewModel_Factory(Provider<SavedStateHandle> saveStateHandleProvider) {
    this.saveStateHandleProvider = saveStateHandleProvider;
  }

  @Override
  public NoticeViewModel get() {
    // Yields a fresh view model per call; the provider is consulted each time rather than once.
    return newInstance(saveStateHandleProvider.get());
  }

  /**
   * Static entry point that returns a new, uncached factory around the given provider.
   */
  public static NoticeViewModel_Factory create(
      Provider<SavedStateHandle> saveStateHandleProvider) {
    return new NoticeViewModel_Factory(saveStateHandleProvider);
  }

  public static NoticeViewModel newInstance(SavedStateHandle saveStateHandle) {
    return new NoticeViewModel(saveStateHandle);
  }
}
