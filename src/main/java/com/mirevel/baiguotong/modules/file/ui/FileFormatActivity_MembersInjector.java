/*
 * Sets the fileFormatAdapter field of a FileFormatActivity from a provider supplied at
 * construction. injectMembers takes one value from the provider per call and passes it to the
 * static injectFileFormatAdapter. Code that already holds an adapter can call that method
 * directly.
 */
package com.mirevel.baiguotong.modules.file.ui;

import com.mirevel.baiguotong.modules.file.adapter.FileFormatAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileFormatActivity_MembersInjector implements MembersInjector<FileFormatActivity> {
  private final Provider<FileFormatAdapter> fileFormatAdapterProvider;

  public FileFormatActivity_MembersInjector(
      Provider<FileFormatAdapter> fileFormatAdapterProvider) {
    this.fileFormatAdapterProvider = fileFormatAdapterProvider;
  }

  public static MembersInjector<FileFormatActivity> create(
      Provider<FileFormatAdapter> fileFormatAdapterProvider) {
    return new FileFormatActivity_MembersInjector(fileFormatAdapterProvider);
  }

  @Override
  public void injectMembers(FileFormatActivity instance) {
    injectFileFormatAdapter(instance, fileFormatAdapterProvider.get());
  }

  public static void injectFileFormatAdapter(FileFormatActivity instance,
      FileFormatAdapter fileFormatAdapter) {
    // A direct field write, so fileFormatAdapter must stay non-private and reachable from this
    // package.
    instance.fileFormatAdapter = fileFormatAdapter;
  }
}
