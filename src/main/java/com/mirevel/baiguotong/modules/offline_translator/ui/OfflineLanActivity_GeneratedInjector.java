package com.mirevel.baiguotong.modules.offline_translator.ui;

/**
 * Hilt entry point through which the generated component injects OfflineLanActivity's fields.
 */
public interface OfflineLanActivity_GeneratedInjector {
  void injectOfflineLanActivity(OfflineLanActivity offlineLanActivity);
}
