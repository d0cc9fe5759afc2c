/*
 * Fills the adapter field of an AutoDialogueHistoryActivity from a provider given at construction.
 * injectMembers asks the provider for a value on each call and passes it to the static
 * injectAdapter. Callers that already hold an adapter can call injectAdapter directly.
 */
package com.mirevel.baiguotong.modules.dialogue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoDialogueHistoryActivity_MembersInjector implements MembersInjector<AutoDialogueHistoryActivity> {
  private final Provider<AutoDialogueHistoryAdapter> adapterProvider;

  public AutoDialogueHistoryActivity_MembersInjector(
      Provider<AutoDialogueHistoryAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AutoDialogueHistoryActivity> create(
      Provider<AutoDialogueHistoryAdapter> adapterProvider) {
    return new AutoDialogueHistoryActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(AutoDialogueHistoryActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(AutoDialogueHistoryActivity instance,
      AutoDialogueHistoryAdapter adapter) {
    // Writes the field directly, so the activity's adapter field must stay visible to this package
    // and must not be private.
    instance.adapter = adapter;
  }
}
