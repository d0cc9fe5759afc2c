/*
 * Declares the single method that performs member injection on a FileFormatActivity instance.
 */
package com.mirevel.baiguotong.modules.file.ui;

public interface FileFormatActivity_GeneratedInjector {
  void injectFileFormatActivity(FileFormatActivity fileFormatActivity);
}
