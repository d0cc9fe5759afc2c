package com.mirevel.baiguotong.modules.simultaneous;

import com.mirevel.baiguotong.modules.simultaneous.adapter.PhraseGrammarAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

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
public final class PhraseListGrammarActivity_MembersInjector implements MembersInjector<PhraseListGrammarActivity> {
  private final Provider<PhraseGrammarAdapter> phraseAdapterProvider;

  public PhraseListGrammarActivity_MembersInjector(Provider<PhraseGrammarAdapter> phraseAdapterProvider) {
    this.phraseAdapterProvider = phraseAdapterProvider;
  }

  public static MembersInjector<PhraseListGrammarActivity> create(
      Provider<PhraseGrammarAdapter> phraseAdapterProvider) {
    return new PhraseListGrammarActivity_MembersInjector(phraseAdapterProvider);
  }

  @Override
  public void injectMembers(PhraseListGrammarActivity instance) {
    injectPhraseAdapter(instance, phraseAdapterProvider.get());
  }

  @InjectedFieldSignature("com.mirevel.baiguotong.modules.simultaneous.PhraseListGrammarActivity.phraseAdapter")
  public static void injectPhraseAdapter(PhraseListGrammarActivity instance,
      PhraseGrammarAdapter phraseAdapter) {
    instance.phraseAdapter = phraseAdapter;
  }
}
