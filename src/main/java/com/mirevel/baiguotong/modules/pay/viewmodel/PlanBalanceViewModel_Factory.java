/*
 * Builds PlanBalanceViewModel instances for the injection graph: get() takes a SavedStateHandle
 * from the stored provider and passes it through newInstance into the constructor.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanBalanceViewModel_Factory implements Factory<PlanBalanceViewModel> {
  /**
   * Asked once per get(), so every new view model gets the handle the provider hands out at that
   * moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PlanBalanceViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PlanBalanceViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static PlanBalanceViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PlanBalanceViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Constructs the view model from a handle the caller supplies, skipping the provider entirely.
   */
  public static PlanBalanceViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new PlanBalanceViewModel(savedStateHandle);
  }
}
