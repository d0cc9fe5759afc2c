/*
 * Declares the single method that performs member injection on a FileTranslateHistoryActivity
 * instance.
 */
package com.mirevel.baiguotong.modules.file.ui;

public interface FileTranslateHistoryActivity_GeneratedInjector {
  void injectFileTranslateHistoryActivity(
      FileTranslateHistoryActivity fileTranslateHistoryActivity);
}
