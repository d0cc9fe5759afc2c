/*
 * Builds PayViewModel instances for the injection graph: each get() fetches a SavedStateHandle
 * from the stored provider and passes it to the constructor through newInstance.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayViewModel_Factory implements Factory<PayViewModel> {
  /**
   * Asked once on every get(), so each new view model gets the handle the provider returns at that
   * call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PayViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PayViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static PayViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PayViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Creates the view model straight from a given handle, with no provider involved.
   */
  public static PayViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new PayViewModel(savedStateHandle);
  }
}
