/*
 * Fills the adapter field of a More2Fragment with a ToolAdapter taken from a provider fixed at
 * construction; each injectMembers call asks the provider again, so sharing depends on that
 * provider.
 */
package com.mirevel.baiguotong.modules.home.ui;

import com.mirevel.baiguotong.modules.home.adapter.ToolAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class More2Fragment_MembersInjector implements MembersInjector<More2Fragment> {
  private final Provider<ToolAdapter> adapterProvider;

  public More2Fragment_MembersInjector(Provider<ToolAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<More2Fragment> create(Provider<ToolAdapter> adapterProvider) {
    return new More2Fragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(More2Fragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  // Writes the field directly with no check, so a null from the provider is stored as is.
  public static void injectAdapter(More2Fragment instance, ToolAdapter adapter) {
    instance.adapter = adapter;
  }
}
