/*
 * Fills a VisitorActivity's adapter field with a FollowAdapter. The Provider saved at construction
 * is read once per injectMembers call. That value is passed to the static injectAdapter, which
 * performs the assignment.
 */
package com.mirevel.baiguotong.modules.moment.ui;

import com.mirevel.baiguotong.modules.moment.adapter.FollowAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorActivity_MembersInjector implements MembersInjector<VisitorActivity> {
  private final Provider<FollowAdapter> adapterProvider;

  public VisitorActivity_MembersInjector(Provider<FollowAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<VisitorActivity> create(
      Provider<FollowAdapter> adapterProvider) {
    return new VisitorActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(VisitorActivity instance) {
    // Calling this again overwrites the earlier adapter with the provider's next result.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(VisitorActivity instance, FollowAdapter adapter) {
    instance.adapter = adapter;
  }
}
