/*
 * Fills the adapter field of an AddMomentActivity. injectMembers asks the stored Provider for one
 * PicImgAdapter on each call and passes it to the static injectAdapter, which assigns the field
 * directly.
 */
package com.mirevel.baiguotong.modules.moment.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMomentActivity_MembersInjector implements MembersInjector<AddMomentActivity> {
  private final Provider<PicImgAdapter> adapterProvider;

  public AddMomentActivity_MembersInjector(Provider<PicImgAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AddMomentActivity> create(Provider<PicImgAdapter> adapterProvider) {
    return new AddMomentActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(AddMomentActivity instance) {
    // Calling this twice on the same activity replaces the earlier adapter with whatever the
    // provider returns the second time.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(AddMomentActivity instance, PicImgAdapter adapter) {
    instance.adapter = adapter;
  }
}
