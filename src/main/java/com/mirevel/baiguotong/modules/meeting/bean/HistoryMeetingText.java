package com.mirevel.baiguotong.modules.meeting.bean;

/**
 * One line of a past meeting's transcript: who spoke, what was said and its translation.
 */
public class HistoryMeetingText {
    public String nickname;
    public String content;
    public String translation;
    public long createTime;
}
