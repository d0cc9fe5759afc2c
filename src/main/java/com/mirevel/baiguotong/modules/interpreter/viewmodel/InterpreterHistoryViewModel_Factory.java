/*
 * Dagger factory for InterpreterHistoryViewModel. Each get call takes a fresh SavedStateHandle
 * from the stored provider and hands it to newInstance, which calls the view model's constructor.
 * create wraps a provider in a new factory, so callers can build one without using the constructor
 * directly.
 */
package com.mirevel.baiguotong.modules.interpreter.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterpreterHistoryViewModel_Factory implements Factory<InterpreterHistoryViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public InterpreterHistoryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public InterpreterHistoryViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static InterpreterHistoryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new InterpreterHistoryViewModel_Factory(savedStateHandleProvider);
  }

  public static InterpreterHistoryViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new InterpreterHistoryViewModel(savedStateHandle);
  }
}
