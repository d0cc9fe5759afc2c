/*
 * Builds PhraseListGrammarViewModel objects for Dagger, each from a SavedStateHandle taken from
 * the stored provider. get() asks the provider again on every call and passes the handle to
 * newInstance(), so every call yields a new view model. create() wraps a provider in a new
 * factory, and newInstance() can also be called directly with any handle.
 */
package com.mirevel.baiguotong.modules.simultaneous.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhraseListGrammarViewModel_Factory implements Factory<PhraseListGrammarViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PhraseListGrammarViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PhraseListGrammarViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static PhraseListGrammarViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PhraseListGrammarViewModel_Factory(savedStateHandleProvider);
  }

  public static PhraseListGrammarViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new PhraseListGrammarViewModel(savedStateHandle);
  }
}
