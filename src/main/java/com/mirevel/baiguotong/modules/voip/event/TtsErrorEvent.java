package com.mirevel.baiguotong.modules.voip.event;

/**
 * 开场白翻译 超时事件
 */
public class TtsErrorEvent {
}
