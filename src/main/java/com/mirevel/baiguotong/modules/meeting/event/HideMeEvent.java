package com.mirevel.baiguotong.modules.meeting.event;

/**
 * Hides the small local video while someone shares a screen, shows it again afterwards.
 */
public class HideMeEvent {
    private final boolean hide;

    public HideMeEvent(boolean hide) {
        this.hide = hide;
    }

    public boolean isHide() {
        return hide;
    }
}
