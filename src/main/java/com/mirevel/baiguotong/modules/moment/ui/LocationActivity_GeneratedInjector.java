/*
 * Declares one method that accepts a LocationActivity for member injection.
 */
package com.mirevel.baiguotong.modules.moment.ui;

public interface LocationActivity_GeneratedInjector {
  void injectLocationActivity(LocationActivity locationActivity);
}
