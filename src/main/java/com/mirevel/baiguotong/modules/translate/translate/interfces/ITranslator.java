/*
 * Declares a factory keyed by Channel that returns recognition, speech-to-speech, text, synthesis
 * and OCR translators.
 */
package com.mirevel.baiguotong.modules.translate.translate.interfces;

import com.mirevel.baiguotong.modules.translate.data.Channel;

public interface ITranslator {
    IAsrTranslate asr(Channel channel);

    IStsTranslate stsTranslate(Channel channel);

    ITextTranslate textTranslate(Channel channel);

    ITtsTranslate ttsTranslate(Channel channel);

    IOcrTranslate ocrTranslate(Channel channel);

}
