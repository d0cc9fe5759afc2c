/*
 * Builds PlanDetailViewModel instances for the injection graph: each get() obtains a
 * SavedStateHandle from the stored provider and passes it to the constructor via newInstance.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanDetailViewModel_Factory implements Factory<PlanDetailViewModel> {
  /**
   * Queried again on every get(), so each new view model is built with the handle the provider
   * returns for that call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PlanDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PlanDetailViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static PlanDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PlanDetailViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from a handle the caller already has, without consulting the
   * provider.
   */
  public static PlanDetailViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new PlanDetailViewModel(savedStateHandle);
  }
}
