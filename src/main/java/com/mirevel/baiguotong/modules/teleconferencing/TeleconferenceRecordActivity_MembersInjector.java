/*
 * Injects two adapters into a TeleconferenceRecordActivity: a TeleconferenceRecordAdapter into its
 * adapter field and a GroupFileAdapter into its groupFileAdapter field. The constructor and
 * create() take both providers, in that order. Each injectMembers() call queries each provider
 * once and passes each result to its own static setter. The setters can also be called separately
 * to set either field alone.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

import com.mirevel.baiguotong.modules.teleconferencing.adapter.GroupFileAdapter;
import com.mirevel.baiguotong.modules.teleconferencing.adapter.TeleconferenceRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeleconferenceRecordActivity_MembersInjector implements MembersInjector<TeleconferenceRecordActivity> {
  private final Provider<TeleconferenceRecordAdapter> adapterProvider;

  /**
   * Kept apart from adapterProvider so that each field draws from its own source, even though the
   * field types differ.
   */
  private final Provider<GroupFileAdapter> groupFileAdapterProvider;

  public TeleconferenceRecordActivity_MembersInjector(
      Provider<TeleconferenceRecordAdapter> adapterProvider,
      Provider<GroupFileAdapter> groupFileAdapterProvider) {
    this.adapterProvider = adapterProvider;
    this.groupFileAdapterProvider = groupFileAdapterProvider;
  }

  public static MembersInjector<TeleconferenceRecordActivity> create(
      Provider<TeleconferenceRecordAdapter> adapterProvider,
      Provider<GroupFileAdapter> groupFileAdapterProvider) {
    return new TeleconferenceRecordActivity_MembersInjector(adapterProvider, groupFileAdapterProvider);
  }

  @Override
  public void injectMembers(TeleconferenceRecordActivity instance) {
    // The adapter field is set first, then groupFileAdapter. If the first provider throws, the
    // second field is left unset.
    injectAdapter(instance, adapterProvider.get());
    injectGroupFileAdapter(instance, groupFileAdapterProvider.get());
  }

  public static void injectAdapter(TeleconferenceRecordActivity instance,
      TeleconferenceRecordAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectGroupFileAdapter(TeleconferenceRecordActivity instance,
      GroupFileAdapter groupFileAdapter) {
    instance.groupFileAdapter = groupFileAdapter;
  }
}
