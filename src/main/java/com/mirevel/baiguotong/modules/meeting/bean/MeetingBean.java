package com.mirevel.baiguotong.modules.meeting.bean;

/**
 * A meeting as the server lists it: status "0" booked, "1" in progress, "2" ended. Times are
 * epoch milliseconds.
 */
public class MeetingBean {
    public String groupId;
    public String meetingId;
    public String password;
    public String status;
    public String name;
    public String callType;
    public long startTime;
    public long endTime;
}
