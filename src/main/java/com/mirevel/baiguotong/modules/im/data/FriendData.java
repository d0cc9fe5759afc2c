/*
 * Plain bean for a friend's profile and relation record: seventeen private fields exposed through
 * getter and setter pairs, with no other logic. AddFriendData embeds one, and FriendDataConvert
 * turns it to and from a JSON string with fastjson, which reaches the fields through those
 * accessors.
 */
package com.mirevel.baiguotong.modules.im.data;

/**
 * @Description:    好友信息表
 */
public class FriendData {
    private String id;
    private String userId;
    private String friendId;
    /**
     * Flags such as isDelete and black are strings rather than booleans, so callers compare text
     * values. Nothing here limits which values are stored.
     */
    private String isDelete;
    private String remark;
    private String black;
    private String uid;
    private String onLineStatus;
    private String type;
    private String nickname;
    private String avatar;
    private String uiLang;
    private String imSpeechLang;
    private String userName;
    private String gender;
    private String unionId;
    /**
     * The only field that is not a string. It is a boxed Integer that may be null, so unboxing it
     * to int without a check would throw.
     */
    private Integer roleId;

    /**
     * The public no-argument constructor lets the JSON parse in FriendDataConvert create an
     * instance before filling it through the setters.
     */
    public FriendData() {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBlack() {
        return black;
    }

    public String getFriendId() {
        return friendId;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getImSpeechLang() {
        return imSpeechLang;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOnLineStatus() {
        return onLineStatus;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns null when roleId was never set or the stored JSON had no value for it.
     */
    public Integer getRoleId() {
        return roleId;
    }

    public String getType() {
        return type;
    }

    public String getUiLang() {
        return uiLang;
    }

    public String getUid() {
        return uid;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBlack(String black) {
        this.black = black;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImSpeechLang(String imSpeechLang) {
        this.imSpeechLang = imSpeechLang;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnLineStatus(String onLineStatus) {
        this.onLineStatus = onLineStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUiLang(String uiLang) {
        this.uiLang = uiLang;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Setters store each value as passed, with no trimming or validation, so empty strings and
     * null are kept.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
