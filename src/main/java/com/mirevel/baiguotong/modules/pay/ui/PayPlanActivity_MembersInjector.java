package com.mirevel.baiguotong.modules.pay.ui;

import com.mirevel.baiguotong.modules.pay.adapter.PayPlanAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector for PayPlanActivity. injectMembers fetches one PayPlanAdapter from the
 * stored provider and assigns it to payPlanAdapter. The static helper performs that assignment for
 * a caller-supplied adapter.
 */
public final class PayPlanActivity_MembersInjector implements MembersInjector<PayPlanActivity> {
  private final Provider<PayPlanAdapter> payPlanAdapterProvider;

  public PayPlanActivity_MembersInjector(Provider<PayPlanAdapter> payPlanAdapterProvider) {
    this.payPlanAdapterProvider = payPlanAdapterProvider;
  }

  public static MembersInjector<PayPlanActivity> create(
      Provider<PayPlanAdapter> payPlanAdapterProvider) {
    return new PayPlanActivity_MembersInjector(payPlanAdapterProvider);
  }

  @Override
  public void injectMembers(PayPlanActivity instance) {
    // The provider is asked for an adapter on each injection, not once when the injector is
    // created.
    injectPayPlanAdapter(instance, payPlanAdapterProvider.get());
  }

  public static void injectPayPlanAdapter(PayPlanActivity instance,
      PayPlanAdapter payPlanAdapter) {
    // Writes the field directly, so payPlanAdapter cannot be private.
    instance.payPlanAdapter = payPlanAdapter;
  }
}
