/*
 * Injects an OfflineTextAdapter into an OfflineTextActivity. The Provider passed at construction
 * is asked for an adapter on every injectMembers call, and the static injectOfflineTextAdapter
 * writes that adapter straight into the activity's field.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui;

import com.mirevel.baiguotong.modules.offline_translator.adapters.OfflineTextAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineTextActivity_MembersInjector implements MembersInjector<OfflineTextActivity> {
  private final Provider<OfflineTextAdapter> offlineTextAdapterProvider;

  public OfflineTextActivity_MembersInjector(Provider<OfflineTextAdapter> offlineTextAdapterProvider) {
    this.offlineTextAdapterProvider = offlineTextAdapterProvider;
  }

  public static MembersInjector<OfflineTextActivity> create(
      Provider<OfflineTextAdapter> offlineTextAdapterProvider) {
    return new OfflineTextActivity_MembersInjector(offlineTextAdapterProvider);
  }

  @Override
  public void injectMembers(OfflineTextActivity instance) {
    // Each call takes a new get() from the provider, so the field holds whatever instance that
    // provider hands out.
    injectOfflineTextAdapter(instance, offlineTextAdapterProvider.get());
  }

  // Static, so a caller that already has an adapter can set the field without building an
  // injector.
  public static void injectOfflineTextAdapter(OfflineTextActivity instance,
      OfflineTextAdapter offlineTextAdapter) {
    instance.offlineTextAdapter = offlineTextAdapter;
  }
}
