/*
 * Declares the one method that injects the members of a PlanDetailActivity.
 */
package com.mirevel.baiguotong.modules.pay.ui;

public interface PlanDetailActivity_GeneratedInjector {
  void injectPlanDetailActivity(PlanDetailActivity planDetailActivity);
}
