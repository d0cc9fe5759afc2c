/*
 * Builds TopicViewModel objects that each take a SavedStateHandle. get() obtains the handle from
 * the provider supplied at construction and hands it to newInstance.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicViewModel_Factory implements Factory<TopicViewModel> {
  private final Provider<SavedStateHandle> saveStateHandleProvider;

  public TopicViewModel_Factory(Provider<SavedStateHandle> saveStateHandleProvider) {
    this.saveStateHandleProvider = saveStateHandleProvider;
  }

  @Override
  public TopicViewModel get() {
    // The provider is queried on each call, giving a new TopicViewModel every time.
    return newInstance(saveStateHandleProvider.get());
  }

  /**
   * Allocates a fresh factory per call around the given provider.
   */
  public static TopicViewModel_Factory create(
      Provider<SavedStateHandle> saveStateHandleProvider) {
    return new TopicViewModel_Factory(saveStateHandleProvider);
  }

  public static TopicViewModel newInstance(SavedStateHandle saveStateHandle) {
    return new TopicViewModel(saveStateHandle);
  }
}
