/*
 * Dagger MembersInjector that fills LoadLocalSourceActivity's adapter field with a
 * LoadLocalPageAdapter from the Provider it holds.
 */
package com.mirevel.baiguotong.modules.me;

import com.mirevel.baiguotong.modules.me.adapter.LoadLocalPageAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoadLocalSourceActivity_MembersInjector implements MembersInjector<LoadLocalSourceActivity> {
  private final Provider<LoadLocalPageAdapter> adapterProvider;

  public LoadLocalSourceActivity_MembersInjector(Provider<LoadLocalPageAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LoadLocalSourceActivity> create(
      Provider<LoadLocalPageAdapter> adapterProvider) {
    return new LoadLocalSourceActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(LoadLocalSourceActivity instance) {
    // A fresh get() per injection; sharing of one adapter across activities depends on the
    // provider's binding.
    injectAdapter(instance, adapterProvider.get());
  }

  // Static so callers can assign a supplied adapter without a provider; the direct field write
  // requires adapter to be visible within this package.
  public static void injectAdapter(LoadLocalSourceActivity instance,
      LoadLocalPageAdapter adapter) {
    instance.adapter = adapter;
  }
}
