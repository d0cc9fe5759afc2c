package com.mirevel.baiguotong.modules.voip.ui;

/** Generated entry point for an activity. */
public interface DialListenerSettingActivity_GeneratedInjector {
  /**
   * Hilt entry point that injects fields into DialListenerSettingActivity.
   */
  void injectDialListenerSettingActivity(DialListenerSettingActivity activity);
}
