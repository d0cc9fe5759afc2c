package com.mirevel.baiguotong.modules.im.event;

/**
 * Meeting reminder: type "start" or "stop".
 */
public class RemindEvent {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
