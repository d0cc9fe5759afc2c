/*
 * Fills the adapter field of a SearchCloudRecordDetailActivity with a SearchRecordAdapter, the
 * same type that SearchRecordDetailActivity uses. Each injectMembers() call asks the provider for
 * one adapter and passes it to injectAdapter(), which assigns it. Repeated calls replace the field
 * each time.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

import com.mirevel.baiguotong.modules.teleconferencing.adapter.SearchRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCloudRecordDetailActivity_MembersInjector implements MembersInjector<SearchCloudRecordDetailActivity> {
  private final Provider<SearchRecordAdapter> adapterProvider;

  public SearchCloudRecordDetailActivity_MembersInjector(
      Provider<SearchRecordAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SearchCloudRecordDetailActivity> create(
      Provider<SearchRecordAdapter> adapterProvider) {
    return new SearchCloudRecordDetailActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(SearchCloudRecordDetailActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(SearchCloudRecordDetailActivity instance,
      SearchRecordAdapter adapter) {
    instance.adapter = adapter;
  }
}
