/*
 * Plain holder for a user account profile: numeric uid, app and role ids, user name and nickname,
 * avatar, mobile number, status, and UI and speech languages. It has only getters and setters with
 * no checks, no Parcelable support and no DAO link, so nothing here validates or converts the
 * stored values.
 */
package com.mirevel.baiguotong.modules.im.data;

public class UserInfo {

    private String field1;
    /**
     * uid, appId and roleId are primitives, so an unset value reads as 0, unlike the Integer
     * roleId in FriendListData and ShareFriendData.
     */
    private long uid;
    private int appId;
    private int roleId;
    private String userName;
    private String nickname;
    private String avatar;
    private String mobile;
    private String status;
    /**
     * Stored as given; FriendListData.needTranslate compares the speech language of the current
     * user, obtained through UserUtils, with a contact's.
     */
    private String uiLang;
    private String imSpeechLang;

    public String getField1() {
        return field1;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUiLang() {
        return uiLang;
    }

    public void setUiLang(String uiLang) {
        this.uiLang = uiLang;
    }

    public String getImSpeechLang() {
        return imSpeechLang;
    }

    public void setImSpeechLang(String imSpeechLang) {
        this.imSpeechLang = imSpeechLang;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
