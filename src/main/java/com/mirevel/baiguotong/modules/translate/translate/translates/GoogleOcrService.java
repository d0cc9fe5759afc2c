/*
 * Implements IOcrTranslate with empty bodies, so ocrTranslate sends nothing and setListener keeps
 * no listener; no result or error reaches a caller.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates;

import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IOcrTranslate;

import java.util.Map;

public class GoogleOcrService implements IOcrTranslate {
    @Override
    public void ocrTranslate(String path, Map<String, String> params) {

    }

    @Override
    public void setListener(ResultListener listener) {

    }
}
