/*
 * Supplies a HistoryRecordGroupActivity with a GroupFileAdapter. Each injectMembers() call
 * requests one adapter from the provider and hands it to injectAdapter(), which writes it into the
 * activity's adapter field. Nothing is checked, so whatever the provider returns, null included,
 * is stored as is.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

import com.mirevel.baiguotong.modules.teleconferencing.adapter.GroupFileAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryRecordGroupActivity_MembersInjector implements MembersInjector<HistoryRecordGroupActivity> {
  private final Provider<GroupFileAdapter> adapterProvider;

  public HistoryRecordGroupActivity_MembersInjector(Provider<GroupFileAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<HistoryRecordGroupActivity> create(
      Provider<GroupFileAdapter> adapterProvider) {
    return new HistoryRecordGroupActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(HistoryRecordGroupActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(HistoryRecordGroupActivity instance,
      GroupFileAdapter adapter) {
    instance.adapter = adapter;
  }
}
