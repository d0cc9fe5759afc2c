package com.mirevel.baiguotong.modules.voip.event;

/**
 * 消失
 */
public class DismissEvent {
}
