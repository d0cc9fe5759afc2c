/*
 * Dagger members injector for DialListPageActivity. It holds a Provider of DialListPageAdapter. On
 * injectMembers it takes one adapter from that provider and writes it into the activity's adapter
 * field through the static injectAdapter, which can also be called on its own with a ready
 * adapter.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import com.mirevel.baiguotong.modules.voip.adapter.DialListPageAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialListPageActivity_MembersInjector implements MembersInjector<DialListPageActivity> {
  private final Provider<DialListPageAdapter> adapterProvider;

  public DialListPageActivity_MembersInjector(Provider<DialListPageAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DialListPageActivity> create(
      Provider<DialListPageAdapter> adapterProvider) {
    return new DialListPageActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(DialListPageActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(DialListPageActivity instance, DialListPageAdapter adapter) {
    instance.adapter = adapter;
  }
}
