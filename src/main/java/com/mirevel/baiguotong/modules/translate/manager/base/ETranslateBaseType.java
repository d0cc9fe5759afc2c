package com.mirevel.baiguotong.modules.translate.manager.base;

/**
 * 翻译能力枚举
 *
 */

public enum ETranslateBaseType {
    /**
     * Kinds of translation ability; only the names are shown, so persist name() rather than
     * ordinal() if order may change.
     */
    STS,   // 同传
    ASR,   // 语音识别
    TEXT,  // 文本翻译
    OCR,   // OCR
    TTS,   // 语音合成
    MICROSOFTSTS, //微软同传
    STT,   // 语音转文字


}
