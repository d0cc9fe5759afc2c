package com.mirevel.baiguotong.modules.offline_translator.ui;

/**
 * Hilt entry point through which the generated component injects OfflineTranscribeActivity's fields.
 */
public interface OfflineTranscribeActivity_GeneratedInjector {
  void injectOfflineTranscribeActivity(OfflineTranscribeActivity offlineTranscribeActivity);
}
