/*
 * Fills a MomentImageShowActivity's adapter field with an ImagesAdapter. create simply wraps the
 * constructor. injectMembers obtains one ImagesAdapter from the stored Provider on each call and
 * delegates the assignment to the static injectAdapter.
 */
package com.mirevel.baiguotong.modules.moment.ui;

import com.mirevel.baiguotong.modules.moment.adapter.ImagesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MomentImageShowActivity_MembersInjector implements MembersInjector<MomentImageShowActivity> {
  private final Provider<ImagesAdapter> adapterProvider;

  public MomentImageShowActivity_MembersInjector(Provider<ImagesAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MomentImageShowActivity> create(
      Provider<ImagesAdapter> adapterProvider) {
    return new MomentImageShowActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(MomentImageShowActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(MomentImageShowActivity instance, ImagesAdapter adapter) {
    // The adapter field must be accessible from this package, or this assignment will not compile.
    instance.adapter = adapter;
  }
}
