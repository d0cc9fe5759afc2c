/*
 * Builds a HomeViewModel from a SavedStateHandle; each get fetches a handle from the stored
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
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public HomeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
    public HomeViewModel  get() {
        return newInstance(savedStateHandleProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new HomeViewModel_Factory(savedStateHandleProvider);
  }

  public static HomeViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new HomeViewModel(savedStateHandle);
  }
}
