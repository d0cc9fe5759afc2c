/*
 * Supplies a CloudRecordDetailActivity with a CloudRecordDetailAdapter through its
 * recordDetailAdapter field. The constructor or create() stores the provider. Each injectMembers()
 * call then asks that provider for one adapter and passes it to injectRecordDetailAdapter(), which
 * does the assignment.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

import com.mirevel.baiguotong.modules.teleconferencing.adapter.CloudRecordDetailAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudRecordDetailActivity_MembersInjector implements MembersInjector<CloudRecordDetailActivity> {
  private final Provider<CloudRecordDetailAdapter> recordDetailAdapterProvider;

  public CloudRecordDetailActivity_MembersInjector(
      Provider<CloudRecordDetailAdapter> recordDetailAdapterProvider) {
    this.recordDetailAdapterProvider = recordDetailAdapterProvider;
  }

  public static MembersInjector<CloudRecordDetailActivity> create(
      Provider<CloudRecordDetailAdapter> recordDetailAdapterProvider) {
    return new CloudRecordDetailActivity_MembersInjector(recordDetailAdapterProvider);
  }

  @Override
  public void injectMembers(CloudRecordDetailActivity instance) {
    injectRecordDetailAdapter(instance, recordDetailAdapterProvider.get());
  }

  public static void injectRecordDetailAdapter(CloudRecordDetailActivity instance,
      CloudRecordDetailAdapter recordDetailAdapter) {
    // A direct field write, so recordDetailAdapter must stay non-private for this line to compile.
    instance.recordDetailAdapter = recordDetailAdapter;
  }
}
