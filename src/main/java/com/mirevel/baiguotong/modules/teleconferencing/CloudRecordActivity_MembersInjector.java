/*
 * Gives a CloudRecordActivity its CloudRecordAdapter. injectMembers() takes one adapter from the
 * provider for each call and stores it through injectAdapter(). injectAdapter() is a static field
 * assignment, so other code can call it directly to set an adapter without a provider.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

import com.mirevel.baiguotong.modules.teleconferencing.adapter.CloudRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudRecordActivity_MembersInjector implements MembersInjector<CloudRecordActivity> {
  private final Provider<CloudRecordAdapter> adapterProvider;

  public CloudRecordActivity_MembersInjector(Provider<CloudRecordAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CloudRecordActivity> create(
      Provider<CloudRecordAdapter> adapterProvider) {
    return new CloudRecordActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(CloudRecordActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(CloudRecordActivity instance, CloudRecordAdapter adapter) {
    // The activity's adapter field must stay accessible from this package for this assignment to
    // compile.
    instance.adapter = adapter;
  }
}
