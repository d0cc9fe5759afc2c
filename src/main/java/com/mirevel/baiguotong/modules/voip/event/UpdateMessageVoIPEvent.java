package com.mirevel.baiguotong.modules.voip.event;

/**
 * 消息更新事件
 */
public class UpdateMessageVoIPEvent {
}
