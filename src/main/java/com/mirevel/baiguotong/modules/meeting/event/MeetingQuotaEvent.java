package com.mirevel.baiguotong.modules.meeting.event;

/**
 * Minutes of meeting translation left, as pushed by the server.
 */
public class MeetingQuotaEvent {
    private final int minute;

    public MeetingQuotaEvent(int minute) {
        this.minute = minute;
    }

    public int getMinute() {
        return minute;
    }
}
