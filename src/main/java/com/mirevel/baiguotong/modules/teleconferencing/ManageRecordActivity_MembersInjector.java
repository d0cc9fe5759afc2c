/*
 * Places a TeleconferenceRecordAdapter into the adapter field of a ManageRecordActivity. The
 * provider passed to the constructor or create() is kept and queried once in each injectMembers()
 * call. injectAdapter() performs the assignment, so this class sets nothing in the field until one
 * of these two methods runs.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

import com.mirevel.baiguotong.modules.teleconferencing.adapter.TeleconferenceRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageRecordActivity_MembersInjector implements MembersInjector<ManageRecordActivity> {
  private final Provider<TeleconferenceRecordAdapter> adapterProvider;

  public ManageRecordActivity_MembersInjector(
      Provider<TeleconferenceRecordAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ManageRecordActivity> create(
      Provider<TeleconferenceRecordAdapter> adapterProvider) {
    return new ManageRecordActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(ManageRecordActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(ManageRecordActivity instance,
      TeleconferenceRecordAdapter adapter) {
    instance.adapter = adapter;
  }
}
