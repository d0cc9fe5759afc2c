/*
 * Declares a factory that picks, from a TranslationPayload, an implementation for recognition,
 * speech-to-speech, speech synthesis, text, OCR and dictionary; dictionary lookups reuse the text
 * interface.
 */
package com.mirevel.baiguotong.modules.translate.translate.interfces;

import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;

public interface ITranslateDispatcher {
    IAsrTranslate getAsrTranslate(TranslationPayload payload);

    IStsTranslate getStsTranslate(TranslationPayload payload);

    ITtsTranslate getTtsTranslate(TranslationPayload payload);

    ITextTranslate getTextTranslate(TranslationPayload payload);

    IOcrTranslate getOcrTranslate(TranslationPayload payload);
    ITextTranslate getDictionaryTranslate(TranslationPayload payload);
}
