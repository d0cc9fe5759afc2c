package com.mirevel.baiguotong.modules.meeting.event;

/**
 * The user stopped sharing the screen from the floating window.
 */
public class FinishShareEvent {
}
