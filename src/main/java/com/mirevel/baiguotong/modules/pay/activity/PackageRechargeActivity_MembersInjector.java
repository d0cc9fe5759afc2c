/*
 * Fills the activity's buyPackageAdapter field with an adapter drawn from a provider. create wraps
 * the provider in a new injector. injectMembers asks the provider for an instance and passes it to
 * the static injectBuyPackageAdapter, which writes the field directly, so that field must be
 * visible from this package.
 */
package com.mirevel.baiguotong.modules.pay.activity;

import com.mirevel.baiguotong.modules.pay.adapter.PackageRechargeAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PackageRechargeActivity_MembersInjector implements MembersInjector<PackageRechargeActivity> {
  private final Provider<PackageRechargeAdapter> buyPackageAdapterProvider;

  public PackageRechargeActivity_MembersInjector(
      Provider<PackageRechargeAdapter> buyPackageAdapterProvider) {
    this.buyPackageAdapterProvider = buyPackageAdapterProvider;
  }

  public static MembersInjector<PackageRechargeActivity> create(
      Provider<PackageRechargeAdapter> buyPackageAdapterProvider) {
    return new PackageRechargeActivity_MembersInjector(buyPackageAdapterProvider);
  }

  @Override
  public void injectMembers(PackageRechargeActivity instance) {
    // Calls get() once per injection; whether this yields a new adapter or a shared one is up to
    // the provider.
    injectBuyPackageAdapter(instance, buyPackageAdapterProvider.get());
  }

  public static void injectBuyPackageAdapter(PackageRechargeActivity instance,
      PackageRechargeAdapter buyPackageAdapter) {
    instance.buyPackageAdapter = buyPackageAdapter;
  }
}
