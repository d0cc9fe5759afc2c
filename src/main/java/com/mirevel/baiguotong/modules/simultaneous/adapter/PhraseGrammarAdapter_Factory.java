package com.mirevel.baiguotong.modules.simultaneous.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhraseGrammarAdapter_Factory implements Factory<PhraseGrammarAdapter> {
  @Override
  public PhraseGrammarAdapter get() {
    return newInstance();
  }

  public static PhraseGrammarAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhraseGrammarAdapter newInstance() {
    return new PhraseGrammarAdapter();
  }

  private static final class InstanceHolder {
    private static final PhraseGrammarAdapter_Factory INSTANCE = new PhraseGrammarAdapter_Factory();
  }
}
