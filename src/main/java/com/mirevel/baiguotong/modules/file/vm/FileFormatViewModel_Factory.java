/*
 * Builds a FileFormatViewModel from a SavedStateHandle. get takes a handle from the provider given
 * at construction and passes it to newInstance, so each call to get returns a new view model.
 * newInstance can be called directly when a handle is already at hand.
 */
package com.mirevel.baiguotong.modules.file.vm;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileFormatViewModel_Factory implements Factory<FileFormatViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FileFormatViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FileFormatViewModel get() {
    // The handle comes from the provider at call time and is not cached here.
    return newInstance(savedStateHandleProvider.get());
  }

  public static FileFormatViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FileFormatViewModel_Factory(savedStateHandleProvider);
  }

  public static FileFormatViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new FileFormatViewModel(savedStateHandle);
  }
}
