package com.mirevel.baiguotong.modules.glass.view;

public interface WlanSettingActivity_GeneratedInjector {
  /**
   * Fills the injected fields of the activity passed in.
   */
  void injectWlanSettingActivity(WlanSettingActivity wlanSettingActivity);
}
