package com.mirevel.baiguotong.modules.offline_translator.ui;

/**
 * Hilt entry point through which the generated component injects OfflineDownActivity's fields.
 */
public interface OfflineDownActivity_GeneratedInjector {
  void injectOfflineDownActivity(OfflineDownActivity offlineDownActivity);
}
