/*
 * Holds an int agoraUid and a String userId, both set only through setters. Until then agoraUid
 * reads 0 and userId reads null.
 */
package com.mirevel.baiguotong.modules.im.event;

public class P2PEvent {

    private int agoraUid;
    private String userId;

    public int getAgoraUid() {
        return agoraUid;
    }

    public String getUserId() {
        return userId;
    }

    public void setAgoraUid(int agoraUid) {
        this.agoraUid = agoraUid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
