package com.mirevel.baiguotong.modules.voip.event;

/**
 * 来电
 */
public class IncomingEvent {
}
