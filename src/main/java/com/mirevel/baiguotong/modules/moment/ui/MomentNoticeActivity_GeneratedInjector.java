/*
 * Declares one method that takes a MomentNoticeActivity for member injection.
 */
package com.mirevel.baiguotong.modules.moment.ui;

public interface MomentNoticeActivity_GeneratedInjector {
  void injectMomentNoticeActivity(MomentNoticeActivity momentNoticeActivity);
}
