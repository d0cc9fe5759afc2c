package com.mirevel.baiguotong.modules.voip.event;

/**
 * Turns the translation of this side of the call on or off (push-to-talk).
 */
public class TranslateEvent {
    private boolean start;

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }
}
