/*
 * Read-only holder of one call group's details: it has only getters and no setters or constructor
 * taking values, so each field stays null until it is filled from outside this class's methods.
 */
package com.mirevel.baiguotong.modules.im.ui.model;

/**
 * A call group a user was invited to (or started, status 3) by a scanned code or an H5 link.
 */
public class GroupInfoBean {
    private String id;
    private String inviterId;
    private Integer status;
    private String description;
    private Integer meetingNumber;
    private String type;
    private String topic;
    private Long startTime;
    private String sourceLan;
    private String destLan;
    /**
     * Boxed, so isVideo can return null, and unboxing that result straight into a boolean would
     * throw.
     */
    private Boolean video;

    public String getId() {
        return id;
    }

    public String getInviterId() {
        return inviterId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public Integer getMeetingNumber() {
        return meetingNumber;
    }

    public String getType() {
        return type;
    }

    public String getTopic() {
        return topic;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getSourceLan() {
        return sourceLan;
    }

    public String getDestLan() {
        return destLan;
    }

    public Boolean isVideo() {
        return video;
    }
}
