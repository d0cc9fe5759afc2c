/*
 * Declares a single method that receives a MomentImageShowActivity for member injection.
 */
package com.mirevel.baiguotong.modules.moment.ui;

public interface MomentImageShowActivity_GeneratedInjector {
  void injectMomentImageShowActivity(MomentImageShowActivity momentImageShowActivity);
}
