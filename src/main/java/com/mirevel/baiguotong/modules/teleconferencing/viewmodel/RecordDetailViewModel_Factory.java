/*
 * Creates RecordDetailViewModel objects for Dagger from a SavedStateHandle provider: get() pulls a
 * handle from the provider on each call and hands it to newInstance, which runs the constructor.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecordDetailViewModel_Factory implements Factory<RecordDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public RecordDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RecordDetailViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static RecordDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RecordDetailViewModel_Factory(savedStateHandleProvider);
  }

  // Static, so code that already holds a handle can build the view model without a factory
  // instance.
  public static RecordDetailViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new RecordDetailViewModel(savedStateHandle);
  }
}
