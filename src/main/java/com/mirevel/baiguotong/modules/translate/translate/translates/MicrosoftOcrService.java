/*
 * Implements the Microsoft OCR translation interface with empty methods, so ocrTranslate does
 * nothing, setListener keeps no listener, and no result is ever produced.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates;

import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IOcrTranslate;

import java.util.Map;

public class MicrosoftOcrService implements IOcrTranslate {

    @Override
    public void ocrTranslate(String filePath, Map<String, String> params) {
    }

    @Override
    public void setListener(ResultListener listener) {
    }
}
