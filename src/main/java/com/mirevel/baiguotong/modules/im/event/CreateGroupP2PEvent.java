/*
 * Event bean carrying the details needed to open or join a call or meeting: call kind, topic, host
 * and second Agora uids, credentials, schedule, linked meeting and group ids, languages, share
 * link and screen sharing state. Every field is private with a plain, unchecked getter and setter,
 * so values arrive exactly as the sender set them. Unset strings stay null and both uid ints stay
 * 0, so this class alone cannot tell an unset uid from a uid of 0.
 */
package com.mirevel.baiguotong.modules.im.event;

//P2P
public class CreateGroupP2PEvent {
    /**
     * Two separate type strings are kept, type and callType; this class neither checks nor relates
     * their values.
     */
    private String type;
    private String callType;
    private int hostAgoraUid;//发起者agora  uid

    private String topicNo;
    /**
     * A second Agora uid, held apart from hostAgoraUid; both default to 0.
     */
    private int agoraUid;

    private String masterId;
    private String host;
    /**
     * Password and pinCode are plain strings kept in memory and handed back unchanged by their
     * getters.
     */
    private String password;
    private String pinCode;

    /**
     * Start, end and reservation times are strings, so no parsing or ordering check is done here
     * and an end before the start is not rejected.
     */
    private String startTime;
    private String conferenceReservation;
    private String endTime;
    private String meetingId;//个人会议聊天对应的会议ID
    private String groupId;//加入的群聊ID
    private String meetingLan;

    private String shareLink;//分享链接
    /**
     * Source and target meeting languages, held beside the single meetingLan string; nothing here
     * keeps the three consistent.
     */
    private String meetingLanFrom;
    private String meetingLanTo;


    /**
     * Screen sharing state is a string rather than a boolean, so whatever fills it decides which
     * values are accepted.
     */
    private String screenSharing;

    public int getAgoraUid() {
        return agoraUid;
    }

    public String getCallType() {
        return callType;
    }

    public String getConferenceReservation() {
        return conferenceReservation;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getHost() {
        return host;
    }

    public int getHostAgoraUid() {
        return hostAgoraUid;
    }

    public String getMasterId() {
        return masterId;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getMeetingLan() {
        return meetingLan;
    }

    public String getMeetingLanFrom() {
        return meetingLanFrom;
    }

    public String getMeetingLanTo() {
        return meetingLanTo;
    }

    public String getPassword() {
        return password;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getScreenSharing() {
        return screenSharing;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTopicNo() {
        return topicNo;
    }

    public String getType() {
        return type;
    }

    public void setAgoraUid(int agoraUid) {
        this.agoraUid = agoraUid;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setConferenceReservation(String conferenceReservation) {
        this.conferenceReservation = conferenceReservation;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setHostAgoraUid(int hostAgoraUid) {
        this.hostAgoraUid = hostAgoraUid;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setMeetingLan(String meetingLan) {
        this.meetingLan = meetingLan;
    }

    public void setMeetingLanFrom(String meetingLanFrom) {
        this.meetingLanFrom = meetingLanFrom;
    }

    public void setMeetingLanTo(String meetingLanTo) {
        this.meetingLanTo = meetingLanTo;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setScreenSharing(String screenSharing) {
        this.screenSharing = screenSharing;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTopicNo(String topicNo) {
        this.topicNo = topicNo;
    }

    public void setType(String type) {
        this.type = type;
    }
}
