package com.mirevel.baiguotong.modules.voip.event;

/**
 * 取消发送语音事件
 */
public class CancelSendAudioEvent {
}
