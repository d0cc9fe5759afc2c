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
public final class ChatGptDetailedActivity_MembersInjector implements MembersInjector<ChatGptDetailedActivity> {
  private final Provider<ChatGptAdapter> adapterProvider;

  public ChatGptDetailedActivity_MembersInjector(Provider<ChatGptAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ChatGptDetailedActivity> create(
      Provider<ChatGptAdapter> adapterProvider) {
    return new ChatGptDetailedActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(ChatGptDetailedActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.mirevel.baiguotong.modules.chatgpt.ChatGptDetailedActivity.adapter")
  public static void injectAdapter(ChatGptDetailedActivity instance, ChatGptAdapter adapter) {
    instance.adapter = adapter;
  }
}
