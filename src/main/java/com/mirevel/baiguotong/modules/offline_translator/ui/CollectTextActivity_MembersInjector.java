/*
 * Sets CollectTextActivity's adapter field from a provider. create wraps the provider, and
 * injectMembers takes one adapter from it and writes it through injectAdapter.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui;

import com.mirevel.baiguotong.modules.offline_translator.adapters.CollectTextAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectTextActivity_MembersInjector implements MembersInjector<CollectTextActivity> {
  private final Provider<CollectTextAdapter> adapterProvider;

  public CollectTextActivity_MembersInjector(Provider<CollectTextAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CollectTextActivity> create(
      Provider<CollectTextAdapter> adapterProvider) {
    return new CollectTextActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(CollectTextActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  // Assigns the field directly, so adapter must be visible within this package. It can also be
  // called on its own to set the field without any provider.
  public static void injectAdapter(CollectTextActivity instance, CollectTextAdapter adapter) {
    instance.adapter = adapter;
  }
}
