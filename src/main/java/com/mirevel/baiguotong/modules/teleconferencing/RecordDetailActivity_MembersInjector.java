/*
 * Gives a RecordDetailActivity a RecordDetailAdapter, which differs from the
 * CloudRecordDetailAdapter used by the cloud variant. injectMembers() takes one adapter from the
 * stored provider per call and passes it to injectRecordDetailAdapter(). That method writes the
 * recordDetailAdapter field directly and can also be called without a provider.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

import com.mirevel.baiguotong.modules.teleconferencing.adapter.RecordDetailAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordDetailActivity_MembersInjector implements MembersInjector<RecordDetailActivity> {
  private final Provider<RecordDetailAdapter> recordDetailAdapterProvider;

  public RecordDetailActivity_MembersInjector(
      Provider<RecordDetailAdapter> recordDetailAdapterProvider) {
    this.recordDetailAdapterProvider = recordDetailAdapterProvider;
  }

  public static MembersInjector<RecordDetailActivity> create(
      Provider<RecordDetailAdapter> recordDetailAdapterProvider) {
    return new RecordDetailActivity_MembersInjector(recordDetailAdapterProvider);
  }

  @Override
  public void injectMembers(RecordDetailActivity instance) {
    injectRecordDetailAdapter(instance, recordDetailAdapterProvider.get());
  }

  public static void injectRecordDetailAdapter(RecordDetailActivity instance,
      RecordDetailAdapter recordDetailAdapter) {
    instance.recordDetailAdapter = recordDetailAdapter;
  }
}
