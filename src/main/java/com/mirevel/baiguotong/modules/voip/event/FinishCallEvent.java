package com.mirevel.baiguotong.modules.voip.event;

/**
 * 结束通话页面事件
 */
public class FinishCallEvent {
}
