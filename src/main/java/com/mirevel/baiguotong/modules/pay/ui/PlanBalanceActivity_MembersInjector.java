package com.mirevel.baiguotong.modules.pay.ui;

import com.mirevel.baiguotong.modules.pay.adapter.PlanBalanceAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector for PlanBalanceActivity. It keeps a PlanBalanceAdapter provider from
 * construction or create. On injectMembers it takes an adapter from that provider and passes it to
 * the static injectPlanBalanceAdapter, which stores it in the activity's field.
 */
public final class PlanBalanceActivity_MembersInjector implements MembersInjector<PlanBalanceActivity> {
  private final Provider<PlanBalanceAdapter> planBalanceAdapterProvider;

  public PlanBalanceActivity_MembersInjector(
      Provider<PlanBalanceAdapter> planBalanceAdapterProvider) {
    this.planBalanceAdapterProvider = planBalanceAdapterProvider;
  }

  public static MembersInjector<PlanBalanceActivity> create(
      Provider<PlanBalanceAdapter> planBalanceAdapterProvider) {
    return new PlanBalanceActivity_MembersInjector(planBalanceAdapterProvider);
  }

  @Override
  public void injectMembers(PlanBalanceActivity instance) {
    // Each call pulls a fresh value from the provider, so the instance each activity gets depends
    // on how the binding is scoped.
    injectPlanBalanceAdapter(instance, planBalanceAdapterProvider.get());
  }

  public static void injectPlanBalanceAdapter(PlanBalanceActivity instance,
      PlanBalanceAdapter planBalanceAdapter) {
    // Direct assignment, so planBalanceAdapter must be reachable from this package.
    instance.planBalanceAdapter = planBalanceAdapter;
  }
}
