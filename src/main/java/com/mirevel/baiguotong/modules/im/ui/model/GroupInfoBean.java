package com.mirevel.baiguotong.modules.im.ui.model;

import java.io.Serializable;

/**
 * A call or meeting group as imserver/getTGroupInfo returns it: who invited, whether it is a
 * video call, its languages and state. Status 3 marks a call the user started himself.
 */
public class GroupInfoBean implements Serializable {
    private String id;
    private String inviterId;
    private String type;
    private String topic;
    private Long startTime;
    private String sourceLan;
    private String destLan;
    private Integer status;
    private String description;
    private Integer meetingNumber;
    private Boolean video;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInviterId() {
        return inviterId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public String getSourceLan() {
        return sourceLan;
    }

    public void setSourceLan(String sourceLan) {
        this.sourceLan = sourceLan;
    }

    public String getDestLan() {
        return destLan;
    }

    public void setDestLan(String destLan) {
        this.destLan = destLan;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getMeetingNumber() {
        return meetingNumber;
    }

    public void setMeetingNumber(Integer meetingNumber) {
        this.meetingNumber = meetingNumber;
    }

    public Boolean isVideo() {
        return video;
    }

    public void setVideo(Boolean video) {
        this.video = video;
    }
}
