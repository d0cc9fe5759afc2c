/*
 * Declares the single method that injects dependencies into a DownloadOfflineActivity.
 */
package com.mirevel.baiguotong.modules.offline.ui;

public interface DownloadOfflineActivity_GeneratedInjector {
  void injectDownloadOfflineActivity(DownloadOfflineActivity downloadOfflineActivity);
}
