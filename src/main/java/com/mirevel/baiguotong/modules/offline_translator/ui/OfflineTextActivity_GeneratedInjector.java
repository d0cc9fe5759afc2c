package com.mirevel.baiguotong.modules.offline_translator.ui;

/**
 * Hilt entry point through which the generated component injects OfflineTextActivity's fields.
 */
public interface OfflineTextActivity_GeneratedInjector {
  void injectOfflineTextActivity(OfflineTextActivity offlineTextActivity);
}
