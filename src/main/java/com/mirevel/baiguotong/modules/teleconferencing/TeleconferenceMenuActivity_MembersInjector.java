/*
 * Sets the adapter field of a TeleconferenceMenuActivity to a HistoryItemAdapter from the
 * simultaneous module's adapter package. Each injectMembers() call draws one adapter from the
 * stored provider and passes it to injectAdapter(). injectAdapter() performs the plain field
 * assignment with no checks.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

import com.mirevel.baiguotong.modules.simultaneous.adapter.HistoryItemAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeleconferenceMenuActivity_MembersInjector implements MembersInjector<TeleconferenceMenuActivity> {
  private final Provider<HistoryItemAdapter> adapterProvider;

  public TeleconferenceMenuActivity_MembersInjector(Provider<HistoryItemAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<TeleconferenceMenuActivity> create(
      Provider<HistoryItemAdapter> adapterProvider) {
    return new TeleconferenceMenuActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(TeleconferenceMenuActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(TeleconferenceMenuActivity instance, HistoryItemAdapter adapter) {
    instance.adapter = adapter;
  }
}
