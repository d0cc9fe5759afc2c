package com.mirevel.baiguotong.modules.meeting.bean;

/**
 * A time zone as the server lists it: msgId is its offset name ("GMT+08:00"), msgContent the
 * zone's name in the UI language.
 */
public class TimeZoneBean {
    private String msgId;
    private String msgContent;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
