/*
 * Makes ReportViewModel objects from a SavedStateHandle, either taken from the stored provider in
 * get() or passed straight to the static newInstance.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  private final Provider<SavedStateHandle> saveStateHandleProvider;

  public ReportViewModel_Factory(Provider<SavedStateHandle> saveStateHandleProvider) {
    this.saveStateHandleProvider = saveStateHandleProvider;
  }

  @Override
  public ReportViewModel get() {
    // Every call pulls a handle and constructs a new ReportViewModel; no instance is kept.
    return newInstance(saveStateHandleProvider.get());
  }

  /**
   * Static creator; each call allocates a separate factory bound to the given provider.
   */
  public static ReportViewModel_Factory create(
      Provider<SavedStateHandle> saveStateHandleProvider) {
    return new ReportViewModel_Factory(saveStateHandleProvider);
  }

  public static ReportViewModel newInstance(SavedStateHandle saveStateHandle) {
    return new ReportViewModel(saveStateHandle);
  }
}
