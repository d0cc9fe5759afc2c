/*
 * Builds CustomerServiceViewModel objects for Dagger. get() takes a fresh SavedStateHandle from
 * the stored provider on each call and passes it to newInstance. create() wraps a provider in a
 * new factory. newInstance() builds the view model from a handle already in hand.
 */
package com.mirevel.baiguotong.modules.customerservice.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerServiceViewModel_Factory implements Factory<CustomerServiceViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CustomerServiceViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CustomerServiceViewModel get() {
    // Each call asks the provider again rather than caching the first handle.
    return newInstance(savedStateHandleProvider.get());
  }

  public static CustomerServiceViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CustomerServiceViewModel_Factory(savedStateHandleProvider);
  }

  public static CustomerServiceViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new CustomerServiceViewModel(savedStateHandle);
  }
}
