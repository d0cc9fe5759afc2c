/*
 * Assigns a FollowAdapter to a FollowerActivity's adapter field. injectMembers pulls one value
 * from the stored Provider and delegates to injectAdapter. That static method can be called alone,
 * skipping the provider, when an adapter is already at hand.
 */
package com.mirevel.baiguotong.modules.moment.ui;

import com.mirevel.baiguotong.modules.moment.adapter.FollowAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowerActivity_MembersInjector implements MembersInjector<FollowerActivity> {
  private final Provider<FollowAdapter> adapterProvider;

  public FollowerActivity_MembersInjector(Provider<FollowAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FollowerActivity> create(
      Provider<FollowAdapter> adapterProvider) {
    return new FollowerActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(FollowerActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(FollowerActivity instance, FollowAdapter adapter) {
    // This is a direct field write, so the field must stay visible within this package.
    instance.adapter = adapter;
  }
}
