/*
 * Builds MomentNoticeViewModel objects from a SavedStateHandle. get() pulls the handle from the
 * stored provider, while the static newInstance takes a handle directly; both end in the same
 * constructor call.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MomentNoticeViewModel_Factory implements Factory<MomentNoticeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MomentNoticeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MomentNoticeViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the key factories, which share one instance.
   */
  public static MomentNoticeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MomentNoticeViewModel_Factory(savedStateHandleProvider);
  }

  public static MomentNoticeViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new MomentNoticeViewModel(savedStateHandle);
  }
}
