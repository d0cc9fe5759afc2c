/*
 * Fills the two adapter fields of a Home2Fragment from Dagger providers: a FunctionInfoAdapter
 * goes into adapterClick and a ToolAdapter into adapter. The providers are fixed at construction,
 * and injectMembers asks each one for a value on every call, so whether fragments share adapters
 * depends only on the providers passed in.
 */
package com.mirevel.baiguotong.modules.home.ui;

import com.mirevel.baiguotong.modules.home.adapter.FunctionInfoAdapter;
import com.mirevel.baiguotong.modules.home.adapter.ToolAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Home2Fragment_MembersInjector implements MembersInjector<Home2Fragment> {
  private final Provider<FunctionInfoAdapter> adapterClickProvider;

  private final Provider<ToolAdapter> adapterProvider;

  public Home2Fragment_MembersInjector(Provider<FunctionInfoAdapter> adapterClickProvider,
      Provider<ToolAdapter> adapterProvider) {
    this.adapterClickProvider = adapterClickProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<Home2Fragment> create(
      Provider<FunctionInfoAdapter> adapterClickProvider, Provider<ToolAdapter> adapterProvider) {
    return new Home2Fragment_MembersInjector(adapterClickProvider, adapterProvider);
  }

  @Override
  public void injectMembers(Home2Fragment instance) {
    // adapterClick is set before adapter; each provider is queried once per injection.
    injectAdapterClick(instance, adapterClickProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  // These static setters write the field directly, so the same field can be set without building
  // an injector.
  public static void injectAdapterClick(Home2Fragment instance,
      FunctionInfoAdapter adapterClick) {
    instance.adapterClick = adapterClick;
  }

  public static void injectAdapter(Home2Fragment instance, ToolAdapter adapter) {
    instance.adapter = adapter;
  }
}
