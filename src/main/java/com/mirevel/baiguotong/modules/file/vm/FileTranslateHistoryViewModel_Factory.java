/*
 * Builds a FileTranslateHistoryViewModel from a SavedStateHandle. get takes a handle from the
 * provider given at construction and passes it to newInstance, so each call returns a new view
 * model. newInstance can be called directly with a handle the caller already has.
 */
package com.mirevel.baiguotong.modules.file.vm;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileTranslateHistoryViewModel_Factory implements Factory<FileTranslateHistoryViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FileTranslateHistoryViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FileTranslateHistoryViewModel get() {
    // The handle is requested from the provider on each call and is not kept by the factory.
    return newInstance(savedStateHandleProvider.get());
  }

  public static FileTranslateHistoryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FileTranslateHistoryViewModel_Factory(savedStateHandleProvider);
  }

  public static FileTranslateHistoryViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new FileTranslateHistoryViewModel(savedStateHandle);
  }
}
