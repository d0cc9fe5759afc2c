/*
 * Builds CustomerServiceChatViewModel objects for Dagger. get() asks the stored provider for a
 * SavedStateHandle on every call and passes it to newInstance. create() wraps a provider in a new
 * factory. newInstance() builds the view model straight from a handle the caller already holds.
 */
package com.mirevel.baiguotong.modules.customerservice.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerServiceChatViewModel_Factory implements Factory<CustomerServiceChatViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CustomerServiceChatViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CustomerServiceChatViewModel get() {
    // The provider is asked again on each get(), so repeated calls do not reuse an earlier handle.
    return newInstance(savedStateHandleProvider.get());
  }

  public static CustomerServiceChatViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CustomerServiceChatViewModel_Factory(savedStateHandleProvider);
  }

  public static CustomerServiceChatViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new CustomerServiceChatViewModel(savedStateHandle);
  }
}
