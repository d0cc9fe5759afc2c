/*
 * Callback contract for translation: onResult receives a supplier, onError a message.
 */
package com.mirevel.baiguotong.modules.translate.manager.listener;

import com.mirevel.baiguotong.modules.translate.data.TranslatorSupplier;

public interface ITranslateListener {
    void onResult(TranslatorSupplier translatorSupplier);
    void onError(String msg);
}
