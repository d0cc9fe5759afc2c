/*
 * Declares one method that takes an AddMomentActivity for member injection.
 */
package com.mirevel.baiguotong.modules.moment.ui;

public interface AddMomentActivity_GeneratedInjector {
  void injectAddMomentActivity(AddMomentActivity addMomentActivity);
}
