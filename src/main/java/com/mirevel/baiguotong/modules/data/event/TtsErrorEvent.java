/*
 * Carries no data, so the type of the object is its only content.
 */
package com.mirevel.baiguotong.modules.data.event;

public class TtsErrorEvent {
}
