/*
 * Fills the adapter field of a BlackListActivity with a FollowAdapter. create and the constructor
 * only store the Provider. Nothing is fetched until injectMembers runs, which takes one value from
 * the provider and hands it to injectAdapter.
 */
package com.mirevel.baiguotong.modules.moment.ui;

import com.mirevel.baiguotong.modules.moment.adapter.FollowAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlackListActivity_MembersInjector implements MembersInjector<BlackListActivity> {
  private final Provider<FollowAdapter> adapterProvider;

  public BlackListActivity_MembersInjector(Provider<FollowAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<BlackListActivity> create(Provider<FollowAdapter> adapterProvider) {
    return new BlackListActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(BlackListActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(BlackListActivity instance, FollowAdapter adapter) {
    // A null instance fails here with a NullPointerException.
    instance.adapter = adapter;
  }
}
