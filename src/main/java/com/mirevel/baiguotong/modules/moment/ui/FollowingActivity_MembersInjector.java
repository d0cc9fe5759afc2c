/*
 * Injects a FollowingActivity's adapter field with a FollowAdapter. Construction only keeps the
 * Provider. Each injectMembers call fetches one value and routes it through injectAdapter, the
 * only place in this class where the field is set.
 */
package com.mirevel.baiguotong.modules.moment.ui;

import com.mirevel.baiguotong.modules.moment.adapter.FollowAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowingActivity_MembersInjector implements MembersInjector<FollowingActivity> {
  private final Provider<FollowAdapter> adapterProvider;

  public FollowingActivity_MembersInjector(Provider<FollowAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FollowingActivity> create(
      Provider<FollowAdapter> adapterProvider) {
    return new FollowingActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(FollowingActivity instance) {
    // The provider is read once per call and its result is not cached by this class.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(FollowingActivity instance, FollowAdapter adapter) {
    instance.adapter = adapter;
  }
}
