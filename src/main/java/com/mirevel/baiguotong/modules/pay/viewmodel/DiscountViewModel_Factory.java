/*
 * Builds DiscountViewModel instances for the injection graph: each get() asks the stored provider
 * for a SavedStateHandle and hands it to newInstance, which calls the constructor.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountViewModel_Factory implements Factory<DiscountViewModel> {
  /**
   * The provider is asked again on every get(), so each new view model gets whatever handle the
   * provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DiscountViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DiscountViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static DiscountViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DiscountViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from an already obtained handle, bypassing the provider.
   */
  public static DiscountViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new DiscountViewModel(savedStateHandle);
  }
}
