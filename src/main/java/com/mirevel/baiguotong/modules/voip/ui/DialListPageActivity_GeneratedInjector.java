package com.mirevel.baiguotong.modules.voip.ui;

/** Generated entry point for an activity. */
public interface DialListPageActivity_GeneratedInjector {
  /**
   * Hilt entry point that injects fields into DialListPageActivity.
   */
  void injectDialListPageActivity(DialListPageActivity activity);
}
