/*
 * Exposes the KeyModule flag through Dagger's Factory interface. get() and the static provide()
 * both forward to KeyModule.provide(), so the result is always true. The factory holds no state,
 * so create() returns one shared instance kept in a nested holder class.
 */
package com.mirevel.baiguotong.modules.simultaneous.viewmodel;

import dagger.internal.Factory;

public final class PhraseListGrammarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhraseListGrammarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhraseListGrammarViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PhraseListGrammarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhraseListGrammarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
