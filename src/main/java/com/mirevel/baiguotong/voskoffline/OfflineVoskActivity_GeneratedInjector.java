package com.mirevel.baiguotong.voskoffline;

/**
 * Hilt entry point through which the generated component injects OfflineVoskActivity's fields.
 */
public interface OfflineVoskActivity_GeneratedInjector {
  void injectOfflineVoskActivity(OfflineVoskActivity offlineVoskActivity);
}
