/*
 * Dagger member injector that sets LiveViewerActivity.adapter from a LiveNewViewerAdapter
 * provider. create wraps the provider, and injectMembers asks the provider for a value on each
 * call and passes it to injectAdapter.
 */
package com.mirevel.baiguotong.modules.live.ui;

import com.mirevel.baiguotong.modules.live.adapters.LiveNewViewerAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveViewerActivity_MembersInjector implements MembersInjector<LiveViewerActivity> {
  private final Provider<LiveNewViewerAdapter> adapterProvider;

  public LiveViewerActivity_MembersInjector(Provider<LiveNewViewerAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LiveViewerActivity> create(
      Provider<LiveNewViewerAdapter> adapterProvider) {
    return new LiveViewerActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(LiveViewerActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  // Writes the field directly, so adapter must stay non-private and reachable from this package.
  public static void injectAdapter(LiveViewerActivity instance, LiveNewViewerAdapter adapter) {
    instance.adapter = adapter;
  }
}
