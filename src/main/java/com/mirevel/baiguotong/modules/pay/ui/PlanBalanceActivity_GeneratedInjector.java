/*
 * Declares the one method that injects the members of a PlanBalanceActivity.
 */
package com.mirevel.baiguotong.modules.pay.ui;

public interface PlanBalanceActivity_GeneratedInjector {
  void injectPlanBalanceActivity(PlanBalanceActivity planBalanceActivity);
}
