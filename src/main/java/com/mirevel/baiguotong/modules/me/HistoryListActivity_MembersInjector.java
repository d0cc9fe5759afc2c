/*
 * Dagger MembersInjector that sets HistoryListActivity's historyListAdapter field from the
 * Provider passed at construction, either directly or through create.
 */
package com.mirevel.baiguotong.modules.me;

import com.mirevel.baiguotong.modules.me.adapter.HistoryListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HistoryListActivity_MembersInjector implements MembersInjector<HistoryListActivity> {
  private final Provider<HistoryListAdapter> historyListAdapterProvider;

  public HistoryListActivity_MembersInjector(
      Provider<HistoryListAdapter> historyListAdapterProvider) {
    this.historyListAdapterProvider = historyListAdapterProvider;
  }

  public static MembersInjector<HistoryListActivity> create(
      Provider<HistoryListAdapter> historyListAdapterProvider) {
    return new HistoryListActivity_MembersInjector(historyListAdapterProvider);
  }

  @Override
  public void injectMembers(HistoryListActivity instance) {
    // get() is called per injection, so whether several activities end up with the same adapter
    // depends on how the provider is bound.
    injectHistoryListAdapter(instance, historyListAdapterProvider.get());
  }

  // Static helper that assigns an already built adapter without any provider; writing the field
  // directly means historyListAdapter must be reachable from this package.
  public static void injectHistoryListAdapter(HistoryListActivity instance,
      HistoryListAdapter historyListAdapter) {
    instance.historyListAdapter = historyListAdapter;
  }
}
