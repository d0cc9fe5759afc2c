/*
 * Injects OfflineLanActivity's adapter field. injectMembers asks the provider for an adapter on
 * each call and assigns it through the static injectAdapter. Code that already holds an adapter
 * can call injectAdapter directly. The field is written by direct assignment, so it must not be
 * private.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui;

import com.mirevel.baiguotong.modules.offline_translator.adapters.OfflineLanAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineLanActivity_MembersInjector implements MembersInjector<OfflineLanActivity> {
  private final Provider<OfflineLanAdapter> adapterProvider;

  public OfflineLanActivity_MembersInjector(Provider<OfflineLanAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<OfflineLanActivity> create(
      Provider<OfflineLanAdapter> adapterProvider) {
    return new OfflineLanActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(OfflineLanActivity instance) {
    // Each injection takes whatever the provider returns at that moment.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(OfflineLanActivity instance, OfflineLanAdapter adapter) {
    instance.adapter = adapter;
  }
}
