package com.mirevel.baiguotong.modules.voip.event;

/**
 * callIn接通
 */
public class CallInAnswerEvent {
}
