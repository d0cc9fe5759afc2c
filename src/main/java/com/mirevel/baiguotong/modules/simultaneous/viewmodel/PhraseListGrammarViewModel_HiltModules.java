/*
 * Registers PhraseListGrammarViewModel in two Dagger map multibindings under the same lazy class
 * key. KeyModule adds a boolean entry for the class, and BindsModule maps that class to the view
 * model, typed as ViewModel.
 */
package com.mirevel.baiguotong.modules.simultaneous.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PhraseListGrammarViewModel_HiltModules {
  private PhraseListGrammarViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PhraseListGrammarViewModel.class)
    public static boolean provide() {
      // The value is always true, so the entry marks the key rather than carrying data.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PhraseListGrammarViewModel.class)
    public abstract ViewModel binds(PhraseListGrammarViewModel vm);
  }
}
