/*
 * Declares one method that takes an OcrTranslateActivity instance for injection.
 */
package com.mirevel.baiguotong.modules.ocr;

public interface OcrTranslateActivity_GeneratedInjector {
  void injectOcrTranslateActivity(OcrTranslateActivity ocrTranslateActivity);
}
