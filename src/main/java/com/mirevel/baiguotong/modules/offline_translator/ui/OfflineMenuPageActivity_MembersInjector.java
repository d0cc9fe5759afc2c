/*
 * Sets OfflineMenuPageActivity's adapter field. create and the constructor only store the
 * provider. injectMembers asks the provider for an adapter on every call and hands it to the
 * static injectAdapter, which assigns the field directly. The field therefore has to be visible
 * within this package.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui;

import com.mirevel.baiguotong.modules.offline_translator.adapters.OfflineMenuAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineMenuPageActivity_MembersInjector implements MembersInjector<OfflineMenuPageActivity> {
  private final Provider<OfflineMenuAdapter> adapterProvider;

  public OfflineMenuPageActivity_MembersInjector(Provider<OfflineMenuAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<OfflineMenuPageActivity> create(
      Provider<OfflineMenuAdapter> adapterProvider) {
    return new OfflineMenuPageActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(OfflineMenuPageActivity instance) {
    // The provider is queried here, once per injected activity, not when the injector is built.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(OfflineMenuPageActivity instance, OfflineMenuAdapter adapter) {
    instance.adapter = adapter;
  }
}
