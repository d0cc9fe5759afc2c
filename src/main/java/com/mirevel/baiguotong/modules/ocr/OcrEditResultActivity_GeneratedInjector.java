/*
 * Declares one method that takes an OcrEditResultActivity instance for injection.
 */
package com.mirevel.baiguotong.modules.ocr;

public interface OcrEditResultActivity_GeneratedInjector {
  void injectOcrEditResultActivity(OcrEditResultActivity ocrEditResultActivity);
}
