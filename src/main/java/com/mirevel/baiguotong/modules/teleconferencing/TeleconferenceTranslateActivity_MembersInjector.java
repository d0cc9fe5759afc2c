/*
 * Sets the recordDetailPagingAdapter field on an already built TeleconferenceTranslateActivity,
 * taking the adapter from a Provider that is passed to the constructor or to create.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

import com.mirevel.baiguotong.modules.teleconferencing.adapter.RecordDetailPagingAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeleconferenceTranslateActivity_MembersInjector implements MembersInjector<TeleconferenceTranslateActivity> {
  private final Provider<RecordDetailPagingAdapter> recordDetailPagingAdapterProvider;

  public TeleconferenceTranslateActivity_MembersInjector(
      Provider<RecordDetailPagingAdapter> recordDetailPagingAdapterProvider) {
    this.recordDetailPagingAdapterProvider = recordDetailPagingAdapterProvider;
  }

  public static MembersInjector<TeleconferenceTranslateActivity> create(
      Provider<RecordDetailPagingAdapter> recordDetailPagingAdapterProvider) {
    return new TeleconferenceTranslateActivity_MembersInjector(recordDetailPagingAdapterProvider);
  }

  @Override
  public void injectMembers(TeleconferenceTranslateActivity instance) {
    // Each injection asks the provider for a value, so whether activities share one adapter
    // depends on how that provider is bound.
    injectRecordDetailPagingAdapter(instance, recordDetailPagingAdapterProvider.get());
  }

  /**
   * Static so callers can assign an adapter directly; the field is written with no null check.
   */
  public static void injectRecordDetailPagingAdapter(TeleconferenceTranslateActivity instance,
      RecordDetailPagingAdapter recordDetailPagingAdapter) {
    instance.recordDetailPagingAdapter = recordDetailPagingAdapter;
  }
}
