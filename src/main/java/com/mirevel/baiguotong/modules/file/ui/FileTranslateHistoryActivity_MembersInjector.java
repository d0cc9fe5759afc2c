/*
 * Sets the fileAdapter field of a FileTranslateHistoryActivity from a provider supplied at
 * construction. injectMembers takes one adapter from the provider per call and passes it to the
 * static injectFileAdapter. Code that already has an adapter can call injectFileAdapter itself.
 */
package com.mirevel.baiguotong.modules.file.ui;

import com.mirevel.baiguotong.modules.file.adapter.FileTranslateHistoryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileTranslateHistoryActivity_MembersInjector implements MembersInjector<FileTranslateHistoryActivity> {
  private final Provider<FileTranslateHistoryAdapter> fileAdapterProvider;

  public FileTranslateHistoryActivity_MembersInjector(
      Provider<FileTranslateHistoryAdapter> fileAdapterProvider) {
    this.fileAdapterProvider = fileAdapterProvider;
  }

  public static MembersInjector<FileTranslateHistoryActivity> create(
      Provider<FileTranslateHistoryAdapter> fileAdapterProvider) {
    return new FileTranslateHistoryActivity_MembersInjector(fileAdapterProvider);
  }

  @Override
  public void injectMembers(FileTranslateHistoryActivity instance) {
    injectFileAdapter(instance, fileAdapterProvider.get());
  }

  public static void injectFileAdapter(FileTranslateHistoryActivity instance,
      FileTranslateHistoryAdapter fileAdapter) {
    // Assigns the field directly, so fileAdapter must stay non-private and visible to this
    // package.
    instance.fileAdapter = fileAdapter;
  }
}
