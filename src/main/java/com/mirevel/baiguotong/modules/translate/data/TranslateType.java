package com.mirevel.baiguotong.modules.translate.data;

/**
 * Lower camel constant names; anything matching by name() must use them exactly.
 */
public enum TranslateType {
    sts,
    asrTextTts,//语音识别+翻译文字+语音合成
    text,//文字翻译
    tts, //语音合成
    stt,// 语音识别
    stTts,// 语音识别+语音合成
    ocr,
    asr;

}
