/*
 * Declares image translation from an image string plus a map of extra string fields, reporting to
 * a ResultListener.
 */
package com.mirevel.baiguotong.modules.translate.translate.interfces;

import com.mirevel.baiguotong.modules.translate.listener.ResultListener;

import java.util.Map;

public interface IOcrTranslate {
    void ocrTranslate(String image, Map<String, String> map);

    void setListener(ResultListener listener);
}
