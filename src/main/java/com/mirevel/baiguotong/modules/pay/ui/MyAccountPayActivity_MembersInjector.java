package com.mirevel.baiguotong.modules.pay.ui;

import com.mirevel.baiguotong.modules.pay.adapter.BuyPackageAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector for MyAccountPayActivity. Its one dependency is a BuyPackageAdapter
 * provider. injectMembers asks that provider for an adapter and hands it to the static
 * injectBuyPackageAdapter, which other code can also call to set the field with an adapter it
 * already has.
 */
public final class MyAccountPayActivity_MembersInjector implements MembersInjector<MyAccountPayActivity> {
  private final Provider<BuyPackageAdapter> buyPackageAdapterProvider;

  public MyAccountPayActivity_MembersInjector(
      Provider<BuyPackageAdapter> buyPackageAdapterProvider) {
    this.buyPackageAdapterProvider = buyPackageAdapterProvider;
  }

  public static MembersInjector<MyAccountPayActivity> create(
      Provider<BuyPackageAdapter> buyPackageAdapterProvider) {
    return new MyAccountPayActivity_MembersInjector(buyPackageAdapterProvider);
  }

  @Override
  public void injectMembers(MyAccountPayActivity instance) {
    // get() runs on each injection, so every activity instance receives its adapter from a
    // separate request to the provider.
    injectBuyPackageAdapter(instance, buyPackageAdapterProvider.get());
  }

  public static void injectBuyPackageAdapter(MyAccountPayActivity instance,
      BuyPackageAdapter buyPackageAdapter) {
    // Plain field write, so buyPackageAdapter must be visible from this package.
    instance.buyPackageAdapter = buyPackageAdapter;
  }
}
