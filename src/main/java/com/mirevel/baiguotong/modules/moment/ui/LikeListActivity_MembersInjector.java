/*
 * Sets a LikeListActivity's likeAdapter from a Provider of LikeAdapter. The constructor stores the
 * provider. injectMembers reads one LikeAdapter from it on each call and hands it to the static
 * injectLikeAdapter, which assigns the field.
 */
package com.mirevel.baiguotong.modules.moment.ui;

import com.mirevel.baiguotong.modules.moment.adapter.LikeAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikeListActivity_MembersInjector implements MembersInjector<LikeListActivity> {
  private final Provider<LikeAdapter> likeAdapterProvider;

  public LikeListActivity_MembersInjector(Provider<LikeAdapter> likeAdapterProvider) {
    this.likeAdapterProvider = likeAdapterProvider;
  }

  public static MembersInjector<LikeListActivity> create(
      Provider<LikeAdapter> likeAdapterProvider) {
    return new LikeListActivity_MembersInjector(likeAdapterProvider);
  }

  @Override
  public void injectMembers(LikeListActivity instance) {
    injectLikeAdapter(instance, likeAdapterProvider.get());
  }

  public static void injectLikeAdapter(LikeListActivity instance, LikeAdapter likeAdapter) {
    // This overwrites any adapter already set, and a null instance throws a NullPointerException.
    instance.likeAdapter = likeAdapter;
  }
}
