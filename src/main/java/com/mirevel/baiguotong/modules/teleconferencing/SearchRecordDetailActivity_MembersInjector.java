/*
 * Gives a SearchRecordDetailActivity a SearchRecordAdapter. The provider is stored at construction
 * and queried once in each injectMembers() call. The result goes to injectAdapter(), a static
 * direct field assignment that other code can also call with an adapter of its own.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

import com.mirevel.baiguotong.modules.teleconferencing.adapter.SearchRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchRecordDetailActivity_MembersInjector implements MembersInjector<SearchRecordDetailActivity> {
  private final Provider<SearchRecordAdapter> adapterProvider;

  public SearchRecordDetailActivity_MembersInjector(
      Provider<SearchRecordAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SearchRecordDetailActivity> create(
      Provider<SearchRecordAdapter> adapterProvider) {
    return new SearchRecordDetailActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(SearchRecordDetailActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(SearchRecordDetailActivity instance,
      SearchRecordAdapter adapter) {
    instance.adapter = adapter;
  }
}
