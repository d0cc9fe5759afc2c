package com.mirevel.baiguotong.modules.im.event;

/**
 * A batch of support messages was stored; subscribers reload.
 */
public class ReceiveAudioEvent {
}
