/*
 * Empty marker event whose type alone is the message to subscribers.
 */
package com.mirevel.baiguotong.modules.voip.event;

public class StartTranslateEvent {
}
