/*
 * Declares the single method that performs member injection on a FileTranslateActivity instance.
 */
package com.mirevel.baiguotong.modules.file.ui;

public interface FileTranslateActivity_GeneratedInjector {
  void injectFileTranslateActivity(FileTranslateActivity fileTranslateActivity);
}
