/*
 * Builds a FileTranslateViewModel from a SavedStateHandle. get takes a handle from the provider
 * given at construction and passes it to newInstance, so each call returns a new view model.
 * newInstance can be used directly when a handle is already available.
 */
package com.mirevel.baiguotong.modules.file.vm;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileTranslateViewModel_Factory implements Factory<FileTranslateViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FileTranslateViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FileTranslateViewModel get() {
    // The handle is fetched from the provider at call time and not stored.
    return newInstance(savedStateHandleProvider.get());
  }

  public static FileTranslateViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FileTranslateViewModel_Factory(savedStateHandleProvider);
  }

  public static FileTranslateViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new FileTranslateViewModel(savedStateHandle);
  }
}
