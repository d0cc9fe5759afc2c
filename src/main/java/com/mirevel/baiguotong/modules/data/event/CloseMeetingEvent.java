package com.mirevel.baiguotong.modules.data.event;

/**
 * 关闭会议事件
 */
public class CloseMeetingEvent {
}
