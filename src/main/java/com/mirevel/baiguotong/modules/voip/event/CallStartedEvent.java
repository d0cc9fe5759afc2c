package com.mirevel.baiguotong.modules.voip.event;

/**
 * 通话开始事件
 */
public class CallStartedEvent {
}
