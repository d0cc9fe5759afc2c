/*
 * Declares a single method that receives a VisitorActivity for member injection.
 */
package com.mirevel.baiguotong.modules.moment.ui;

public interface VisitorActivity_GeneratedInjector {
  void injectVisitorActivity(VisitorActivity visitorActivity);
}
