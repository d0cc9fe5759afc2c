package com.mirevel.baiguotong.modules.chatgpt;

import com.mirevel.baiguotong.modules.chatgpt.adapter.SearchChatAdapter;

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
public final class SearchChatGptActivity_MembersInjector implements MembersInjector<SearchChatGptActivity> {
  private final Provider<SearchChatAdapter> adapterProvider;

  public SearchChatGptActivity_MembersInjector(Provider<SearchChatAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SearchChatGptActivity> create(
      Provider<SearchChatAdapter> adapterProvider) {
    return new SearchChatGptActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(SearchChatGptActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.mirevel.baiguotong.modules.chatgpt.SearchChatGptActivity.adapter")
  public static void injectAdapter(SearchChatGptActivity instance, SearchChatAdapter adapter) {
    instance.adapter = adapter;
  }
}
