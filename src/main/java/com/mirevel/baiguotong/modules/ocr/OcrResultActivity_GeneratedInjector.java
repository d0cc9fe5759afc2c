/*
 * Declares one method that takes an OcrResultActivity instance for injection.
 */
package com.mirevel.baiguotong.modules.ocr;

public interface OcrResultActivity_GeneratedInjector {
  void injectOcrResultActivity(OcrResultActivity ocrResultActivity);
}
