/*
 * Declares the one method that injects the members of a PlanBalanceExplainActivity.
 */
package com.mirevel.baiguotong.modules.pay.ui;

public interface PlanBalanceExplainActivity_GeneratedInjector {
  void injectPlanBalanceExplainActivity(PlanBalanceExplainActivity planBalanceExplainActivity);
}
