/*
 * Holds the contact fields sent when a friend is shared. cover copies most values from a
 * FriendListData into a new instance; the rest of the class is plain getters and setters. black,
 * gender and roleId are not filled by cover and keep their defaults unless they are set
 * separately. Unlike FriendListData, it has no Parcelable support and no DAO link.
 */
package com.mirevel.baiguotong.modules.im.data;

/**
 * 分享联系人的数据
 */
public class ShareFriendData {
    /**
     * Id of the shared friend, copied from FriendListData.getFriendId by cover.
     */
    private String friendId;
    private String id;
    private String imSpeechLang;
    private String isDelete;
    private String onLineStatus;
    private String remark;
    private String type;
    private String unionId;
    private String userId;


    /**
     * Not copied by cover, so it stays null unless set directly.
     */
    private String black;
    //昵称
    private String nickname;
    private String uid;
    private String userName;
    private String avatar;
    private String gender;
    /**
     * Declared as Integer, so it stays null rather than 0 when unset; cover does not copy it.
     */
    private Integer roleId;
    private String uiLang;

    /**
     * Returns a new object and never changes this one, so it can be called on any instance. Every
     * copied value is taken as it is, including nulls. pinYin, countryUrl, combinationName and the
     * other list-only fields of FriendListData are left out.
     */
    public ShareFriendData cover(FriendListData data) {
        ShareFriendData roomFriendInfo = new ShareFriendData();
        roomFriendInfo.setFriendId(data.getFriendId());
        roomFriendInfo.setId(data.getId());
        roomFriendInfo.setImSpeechLang(data.getImSpeechLang());
        roomFriendInfo.setRemark(data.getRemark());
        roomFriendInfo.setIsDelete(data.getIsDelete());
        roomFriendInfo.setOnLineStatus(data.getOnLineStatus());
        roomFriendInfo.setRemark(data.getRemark());
        roomFriendInfo.setNickname(data.getNickname());
        roomFriendInfo.setUserName(data.getUserName());
        roomFriendInfo.setOnLineStatus(data.getOnLineStatus());
        roomFriendInfo.setUiLang(data.getUiLang());
        roomFriendInfo.setUserId(data.getUserId());
        roomFriendInfo.setUid(data.getUid());

        // unionId and type are copied as they are, so the shared copy keeps the source's friend or
        // group type string.
        roomFriendInfo.setUnionId(data.getUnionId());
        roomFriendInfo.setType(data.getType());

        roomFriendInfo.setAvatar(data.getAvatar());

        return roomFriendInfo;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getBlack() {
        return this.black;
    }

    public String getFriendId() {
        return this.friendId;
    }

    public String getGender() {
        return this.gender;
    }

    public String getId() {
        return this.id;
    }

    public String getImSpeechLang() {
        return this.imSpeechLang;
    }

    public String getIsDelete() {
        return this.isDelete;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getOnLineStatus() {
        return this.onLineStatus;
    }

    public String getRemark() {
        return this.remark;
    }

    public Integer getRoleId() {
        return this.roleId;
    }

    public String getType() {
        return this.type;
    }

    public String getUiLang() {
        return this.uiLang;
    }

    public String getUid() {
        return this.uid;
    }

    public String getUnionId() {
        return this.unionId;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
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

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
