/*
 * Assigns a CloudRecordAdapter to a ManageCloudRecordActivity, the same adapter type that
 * CloudRecordActivity receives. Each injectMembers() call pulls one adapter from the provider and
 * passes it to injectAdapter(). Whether the two activities share one instance depends on the
 * provider, not on this class.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

import com.mirevel.baiguotong.modules.teleconferencing.adapter.CloudRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageCloudRecordActivity_MembersInjector implements MembersInjector<ManageCloudRecordActivity> {
  private final Provider<CloudRecordAdapter> adapterProvider;

  public ManageCloudRecordActivity_MembersInjector(Provider<CloudRecordAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ManageCloudRecordActivity> create(
      Provider<CloudRecordAdapter> adapterProvider) {
    return new ManageCloudRecordActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(ManageCloudRecordActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(ManageCloudRecordActivity instance, CloudRecordAdapter adapter) {
    instance.adapter = adapter;
  }
}
