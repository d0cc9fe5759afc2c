/*
 * Fills the buyPackageAdapter field of a BuyPackageActivity through Dagger's MembersInjector
 * contract. The injector keeps the provider it was built with. Each injectMembers call takes a
 * value from that provider with get() and passes it to the static injectBuyPackageAdapter, which
 * assigns the activity's field directly.
 */
package com.mirevel.baiguotong.modules.pay.ui;

import com.mirevel.baiguotong.user.adapter.BuysPackageAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BuyPackageActivity_MembersInjector implements MembersInjector<BuyPackageActivity> {
  private final Provider<BuysPackageAdapter> buyPackageAdapterProvider;

  public BuyPackageActivity_MembersInjector(Provider<BuysPackageAdapter> buyPackageAdapterProvider) {
    this.buyPackageAdapterProvider = buyPackageAdapterProvider;
  }

  public static MembersInjector<BuyPackageActivity> create(
      Provider<BuysPackageAdapter> buyPackageAdapterProvider) {
    return new BuyPackageActivity_MembersInjector(buyPackageAdapterProvider);
  }

  @Override
  public void injectMembers(BuyPackageActivity instance) {
    injectBuyPackageAdapter(instance, buyPackageAdapterProvider.get());
  }

  // Static, so a caller that already holds an adapter can set the field without building an
  // injector.
  public static void injectBuyPackageAdapter(BuyPackageActivity instance,
      BuysPackageAdapter buyPackageAdapter) {
    instance.buyPackageAdapter = buyPackageAdapter;
  }
}
