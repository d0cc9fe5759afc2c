package com.mirevel.baiguotong.modules.chatgpt;

import com.mirevel.baiguotong.modules.chatgpt.adapter.ChatGptAdapter;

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
public final class ChatGptActivity_MembersInjector implements MembersInjector<ChatGptActivity> {
  private final Provider<ChatGptAdapter> adapterProvider;

  public ChatGptActivity_MembersInjector(Provider<ChatGptAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ChatGptActivity> create(
      Provider<ChatGptAdapter> adapterProvider) {
    return new ChatGptActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(ChatGptActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.mirevel.baiguotong.modules.chatgpt.ChatGptActivity.adapter")
  public static void injectAdapter(ChatGptActivity instance, ChatGptAdapter adapter) {
    instance.adapter = adapter;
  }
}
