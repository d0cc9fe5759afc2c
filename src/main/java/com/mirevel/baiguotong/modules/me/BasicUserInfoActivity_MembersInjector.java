/*
 * Dagger MembersInjector that fills BasicUserInfoActivity's adapter field with a
 * BasicUserInfoAdapter taken from the Provider it holds.
 */
package com.mirevel.baiguotong.modules.me;

import com.mirevel.baiguotong.modules.me.adapter.BasicUserInfoAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BasicUserInfoActivity_MembersInjector implements MembersInjector<BasicUserInfoActivity> {
  private final Provider<BasicUserInfoAdapter> adapterProvider;

  public BasicUserInfoActivity_MembersInjector(Provider<BasicUserInfoAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<BasicUserInfoActivity> create(
      Provider<BasicUserInfoAdapter> adapterProvider) {
    return new BasicUserInfoActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(BasicUserInfoActivity instance) {
    // get() runs on every injection, so whether two activities share one adapter depends on how
    // the provider is bound.
    injectAdapter(instance, adapterProvider.get());
  }

  // Static so a caller can assign a ready adapter without a provider; it writes the field
  // directly, which needs that field visible to this package.
  public static void injectAdapter(BasicUserInfoActivity instance, BasicUserInfoAdapter adapter) {
    instance.adapter = adapter;
  }
}
