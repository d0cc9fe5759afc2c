/*
 * Supplies VisitorViewModel objects built from a SavedStateHandle. get() pulls the handle from the
 * stored provider, and newInstance lets a caller construct one with a handle it already has.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitorViewModel_Factory implements Factory<VisitorViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public VisitorViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public VisitorViewModel get() {
    // Nothing is cached: each get() means a new provider lookup and a new view model.
    return newInstance(savedStateHandleProvider.get());
  }

  /**
   * Returns a new factory wrapping the provider on every call.
   */
  public static VisitorViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VisitorViewModel_Factory(savedStateHandleProvider);
  }

  public static VisitorViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new VisitorViewModel(savedStateHandle);
  }
}
