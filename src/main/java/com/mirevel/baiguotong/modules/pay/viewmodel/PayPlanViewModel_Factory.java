/*
 * Builds PayPlanViewModel instances for the injection graph: get() pulls a SavedStateHandle from
 * the stored provider and passes it through newInstance to the constructor.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPlanViewModel_Factory implements Factory<PayPlanViewModel> {
  /**
   * Read once per get() call, so separate view models can receive different handles if the
   * provider returns different ones.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PayPlanViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PayPlanViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static PayPlanViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PayPlanViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Constructs the view model directly from a handle the caller already holds, without using the
   * provider.
   */
  public static PayPlanViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new PayPlanViewModel(savedStateHandle);
  }
}
