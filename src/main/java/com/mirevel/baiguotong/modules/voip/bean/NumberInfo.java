/*
 * Holds one assigned phone number record: owner user id, channel, the number, per-device endpoint
 * values, application id, expiry text, creation time and a delete flag. The three String setters
 * trim surrounding whitespace, so a value read back may be shorter than the one passed in. All
 * other setters store values as given.
 */
package com.mirevel.baiguotong.modules.voip.bean;

import java.util.Date;

public class NumberInfo {
    private Integer id;
    private Long userId;
    private Integer channelId;
    private Integer receiver;
    private String phoneNumber;
    private Integer endpointMobile;
    private Integer endpointPc;
    private Integer endpointPad;
    private String applicationId;
    private String expires;
    private Date createTime;
    private Boolean isDelete;

    /**
     * Trims leading and trailing whitespace but keeps null as null, so " 12345 " is stored as
     * "12345" and an all-blank string becomes empty, not null.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber == null ? null : phoneNumber.trim();
    }
    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId == null ? null : applicationId.trim();
    }

    /**
     * expires is only trimmed, never parsed, so it stays text, unlike createTime, which is a Date.
     */
    public void setExpires(String expires) {
        this.expires = expires == null ? null : expires.trim();
    }

    /**
     * Lists every field for logs. String fields are wrapped in single quotes, so a null prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return "NumberInfo{" +
                "id=" + id +
                ", userId=" + userId +
                ", channelId=" + channelId +
                ", receiver=" + receiver +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", endpointMobile=" + endpointMobile +
                ", endpointPc=" + endpointPc +
                ", endpointPad=" + endpointPad +
                ", applicationId='" + applicationId + '\'' +
                ", expires='" + expires + '\'' +
                ", createTime=" + createTime +
                ", isDelete=" + isDelete +
                '}';
    }

    public String getApplicationId() {
        return applicationId;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Integer getEndpointMobile() {
        return endpointMobile;
    }

    public Integer getEndpointPad() {
        return endpointPad;
    }

    public Integer getEndpointPc() {
        return endpointPc;
    }

    public String getExpires() {
        return expires;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Integer getReceiver() {
        return receiver;
    }

    public Long getUserId() {
        return userId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setEndpointMobile(Integer endpointMobile) {
        this.endpointMobile = endpointMobile;
    }

    public void setEndpointPad(Integer endpointPad) {
        this.endpointPad = endpointPad;
    }

    public void setEndpointPc(Integer endpointPc) {
        this.endpointPc = endpointPc;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * The parameter is named delete, so isDelete can be assigned without a this. qualifier.
     */
    public void setIsDelete(Boolean delete) {
        isDelete = delete;
    }

    public void setReceiver(Integer receiver) {
        this.receiver = receiver;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
