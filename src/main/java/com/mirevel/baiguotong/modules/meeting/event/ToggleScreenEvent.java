package com.mirevel.baiguotong.modules.meeting.event;

/**
 * The video area was touched: the meeting screen shows or hides its bars.
 */
public class ToggleScreenEvent {
}
