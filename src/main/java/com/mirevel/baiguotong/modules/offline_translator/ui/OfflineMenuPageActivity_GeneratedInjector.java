package com.mirevel.baiguotong.modules.offline_translator.ui;

/**
 * Hilt entry point through which the generated component injects OfflineMenuPageActivity's fields.
 */
public interface OfflineMenuPageActivity_GeneratedInjector {
  void injectOfflineMenuPageActivity(OfflineMenuPageActivity offlineMenuPageActivity);
}
