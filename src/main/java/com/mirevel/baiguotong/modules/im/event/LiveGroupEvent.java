/*
 * Event bean describing a live room update: its type and subtype, viewer count, room id, extra
 * parameters, topic, times, meeting number, host Agora uid and share link. Its accessors are plain
 * and unchecked.
 */
package com.mirevel.baiguotong.modules.im.event;

public class LiveGroupEvent {
    /**
     * Most strings start empty rather than null, but subtype and shareLink have no initializer and
     * stay null until set, so readers must null-check those two.
     */
    private String type = "";
    private String subtype;
    /**
     * The viewer count is kept as a string with an empty default, so callers must parse it before
     * doing any arithmetic.
     */
    private String num = "";//当前直播人数
    private String id = "";//直播间uuid
    /**
     * Extra parameters travel as one opaque string that this class does not parse.
     */
    private String parameters = "";
    private String topic = "";
    /**
     * Start and end times are strings with no format or order check.
     */
    private String startTime = "";
    private String endTime = "";
    private String meetingNumber = ""; //agora live meetingNum
    /**
     * Plain int that stays 0 until setAgoraUid is called.
     */
    private int agoraUid;  //主播 Agora uid
    private String shareLink;

    public int getAgoraUid() {
        return agoraUid;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getMeetingNumber() {
        return meetingNumber;
    }

    public String getNum() {
        return num;
    }

    public String getParameters() {
        return parameters;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getTopic() {
        return topic;
    }

    public String getType() {
        return type;
    }

    public void setAgoraUid(int agoraUid) {
        this.agoraUid = agoraUid;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMeetingNumber(String meetingNumber) {
        this.meetingNumber = meetingNumber;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setType(String type) {
        this.type = type;
    }
}
