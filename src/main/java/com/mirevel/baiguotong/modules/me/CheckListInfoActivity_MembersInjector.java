/*
 * Dagger MembersInjector that sets CheckListInfoActivity's adapter field to a CheckListInfoAdapter
 * obtained from the held Provider.
 */
package com.mirevel.baiguotong.modules.me;

import com.mirevel.baiguotong.modules.me.adapter.CheckListInfoAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckListInfoActivity_MembersInjector implements MembersInjector<CheckListInfoActivity> {
  private final Provider<CheckListInfoAdapter> adapterProvider;

  public CheckListInfoActivity_MembersInjector(Provider<CheckListInfoAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CheckListInfoActivity> create(
      Provider<CheckListInfoAdapter> adapterProvider) {
    return new CheckListInfoActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(CheckListInfoActivity instance) {
    // A new get() call happens per injection; sharing of the adapter between instances is decided
    // by the provider's binding.
    injectAdapter(instance, adapterProvider.get());
  }

  // Static helper that assigns a supplied adapter with no provider involved; the direct field
  // write requires package-level access to adapter.
  public static void injectAdapter(CheckListInfoActivity instance, CheckListInfoAdapter adapter) {
    instance.adapter = adapter;
  }
}
