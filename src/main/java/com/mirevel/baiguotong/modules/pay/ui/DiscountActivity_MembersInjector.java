package com.mirevel.baiguotong.modules.pay.ui;

import com.mirevel.baiguotong.modules.pay.adapter.DiscountAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector for DiscountActivity. injectMembers takes a DiscountAdapter from the
 * provider and stores it in the activity's discountAdapter field. The static injectDiscountAdapter
 * sets that field directly for callers that already hold an adapter.
 */
public final class DiscountActivity_MembersInjector implements MembersInjector<DiscountActivity> {
  private final Provider<DiscountAdapter> discountAdapterProvider;

  public DiscountActivity_MembersInjector(Provider<DiscountAdapter> discountAdapterProvider) {
    this.discountAdapterProvider = discountAdapterProvider;
  }

  public static MembersInjector<DiscountActivity> create(
      Provider<DiscountAdapter> discountAdapterProvider) {
    return new DiscountActivity_MembersInjector(discountAdapterProvider);
  }

  @Override
  public void injectMembers(DiscountActivity instance) {
    // The provider is asked once per injected activity, so the activity gets whatever its binding
    // supplies at that moment.
    injectDiscountAdapter(instance, discountAdapterProvider.get());
  }

  public static void injectDiscountAdapter(DiscountActivity instance,
      DiscountAdapter discountAdapter) {
    // Direct field assignment, so discountAdapter cannot be private in DiscountActivity.
    instance.discountAdapter = discountAdapter;
  }
}
