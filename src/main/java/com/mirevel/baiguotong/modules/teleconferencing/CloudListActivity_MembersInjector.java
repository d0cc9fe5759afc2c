/*
 * Sets the historyListAdapter field of a CloudListActivity, using a HistoryListAdapter from the me
 * module's adapter package. Each injectMembers() call draws one adapter from the provider and
 * passes it to injectHistoryListAdapter(), which assigns the field. Calling injectMembers() again
 * on the same activity replaces the earlier adapter with whatever the provider returns next.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

import com.mirevel.baiguotong.modules.me.adapter.HistoryListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudListActivity_MembersInjector implements MembersInjector<CloudListActivity> {
  private final Provider<HistoryListAdapter> historyListAdapterProvider;

  public CloudListActivity_MembersInjector(
      Provider<HistoryListAdapter> historyListAdapterProvider) {
    this.historyListAdapterProvider = historyListAdapterProvider;
  }

  public static MembersInjector<CloudListActivity> create(
      Provider<HistoryListAdapter> historyListAdapterProvider) {
    return new CloudListActivity_MembersInjector(historyListAdapterProvider);
  }

  @Override
  public void injectMembers(CloudListActivity instance) {
    injectHistoryListAdapter(instance, historyListAdapterProvider.get());
  }

  public static void injectHistoryListAdapter(CloudListActivity instance,
      HistoryListAdapter historyListAdapter) {
    instance.historyListAdapter = historyListAdapter;
  }
}
