package com.mirevel.baiguotong.modules.voip.event;

/**
 * The call server is about to speak a translation into the call: time is its length in ms.
 */
public class SayTimeEvent {
    private String id;
    private long time;

    public String getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
