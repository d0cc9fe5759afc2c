/*
 * Builds a MainViewModel from a SavedStateHandle; each get fetches a handle from the stored
 * provider and constructs a new view model, while newInstance takes a handle supplied by the
 * caller.
 */
package com.mirevel.baiguotong.modules.home.vm;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MainViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
    public MainViewModel  get() {
        return newInstance(savedStateHandleProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MainViewModel_Factory(savedStateHandleProvider);
  }

  public static MainViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new MainViewModel(savedStateHandle);
  }
}
