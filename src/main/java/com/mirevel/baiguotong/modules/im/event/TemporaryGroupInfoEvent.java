/*
 * Holds agoraUid and host strings plus a UserInfo list, all null until assigned through setters or
 * the public fields.
 */
package com.mirevel.baiguotong.modules.im.event;

import com.mirevel.baiguotong.modules.im.data.UserInfo;

import java.util.List;

public class TemporaryGroupInfoEvent {
    /**
     * These fields are public as well as having accessors, so a direct write bypasses the setters.
     * agoraUid is a String here, while P2PEvent stores its agoraUid as an int.
     */
    public String agoraUid;
    public String host;
    public List<UserInfo> userInfoList;

    public String getAgoraUid() {
        return agoraUid;
    }

    public String getHost() {
        return host;
    }

    public List<UserInfo> getUserInfoList() {
        return userInfoList;
    }

    public void setAgoraUid(String agoraUid) {
        this.agoraUid = agoraUid;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setUserInfoList(List<UserInfo> userInfoList) {
        this.userInfoList = userInfoList;
    }
}
