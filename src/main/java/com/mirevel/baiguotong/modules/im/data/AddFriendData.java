/*
 * Holds one friend-request record: the ids of both users, timestamps, a status and a read flag
 * kept as strings, plus an embedded FriendData profile. Values go in and out only through the
 * constructors and getter/setter pairs, and nothing here derives or checks a value.
 */
package com.mirevel.baiguotong.modules.im.data;

/**
 * @Description:    加好友数据
 */

public class AddFriendData {
    private Long id;
    private String createTime;
    private String updateTime;
    private String userId;
    private String friendId;
    private String status;
    /**
     * Starts as "0", so an object built with the no-argument constructor already has a read flag.
     * The full constructor and setIsRead replace it with whatever is passed, null included.
     */
    private String isRead = "0";
    /**
     * Preset to an empty FriendData, so getAppUserInf is non-null after the no-argument
     * constructor. The full constructor or the setter can still store null.
     */
    private FriendData appUserInf = new FriendData();

    public AddFriendData() {
    }

    public AddFriendData(Long id, String createTime, String updateTime, String userId,  String friendId, String status, String isRead,FriendData appUserInf) {
        this.id = id;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.userId = userId;
        this.friendId = friendId;
        this.status = status;
        this.isRead = isRead;
        this.appUserInf = appUserInf;
    }

    public FriendData getAppUserInf() {
        return appUserInf;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFriendId() {
        return friendId;
    }

    public Long getId() {
        return id;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppUserInf(FriendData appUserInf) {
        this.appUserInf = appUserInf;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
