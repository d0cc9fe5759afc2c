/*
 * Creates MomentViewModel objects that each receive a SavedStateHandle. get() draws the handle
 * from the injected provider, while newInstance lets a caller pass one in directly.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MomentViewModel_Factory implements Factory<MomentViewModel> {
  private final Provider<SavedStateHandle> saveStateHandleProvider;

  public MomentViewModel_Factory(Provider<SavedStateHandle> saveStateHandleProvider) {
    this.saveStateHandleProvider = saveStateHandleProvider;
  }

  @Override
  public MomentViewModel get() {
    // No caching: every get() fetches a handle and builds a new view model.
    return newInstance(saveStateHandleProvider.get());
  }

  /**
   * Each call wraps the provider in a new factory object.
   */
  public static MomentViewModel_Factory create(
      Provider<SavedStateHandle> saveStateHandleProvider) {
    return new MomentViewModel_Factory(saveStateHandleProvider);
  }

  public static MomentViewModel newInstance(SavedStateHandle saveStateHandle) {
    return new MomentViewModel(saveStateHandle);
  }
}
