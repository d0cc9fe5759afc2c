/*
 * Enum of channel identifiers, referenced by SpeechInfo and TranslateSelection.
 */
package com.mirevel.baiguotong.modules.translate.data;

/**
 * Channels
 */
public enum Channel {

    MS,
    Google,
    Baidu,
    Agora,
    NextMo,
    Twilio,
    Aliyun,
    Free,
    ITour,
    YD,
    Partial,
    doubao,
    doubao_a;
}
