/*
 * Fills the adapter field of a SummaryListActivity from a Dagger provider. Each injectMembers()
 * call takes one SummaryAdapter from the provider and passes it to injectAdapter().
 * injectAdapter() assigns the field directly and can also be called alone with any adapter.
 */
package com.mirevel.baiguotong.modules.summary;

import com.mirevel.baiguotong.modules.summary.adapter.SummaryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryListActivity_MembersInjector implements MembersInjector<SummaryListActivity> {
  private final Provider<SummaryAdapter> adapterProvider;

  public SummaryListActivity_MembersInjector(Provider<SummaryAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SummaryListActivity> create(
      Provider<SummaryAdapter> adapterProvider) {
    return new SummaryListActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(SummaryListActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(SummaryListActivity instance, SummaryAdapter adapter) {
    // A direct field write, so the activity's adapter field must stay visible from this package.
    instance.adapter = adapter;
  }
}
