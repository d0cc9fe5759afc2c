/*
 * Holds one user found by a search, with profile details and relation flags, and converts it into
 * the FriendListData used by the chat code. convertToFriendListData is the only method that does
 * work; the rest are plain accessors.
 */
package com.mirevel.baiguotong.modules.im.data;

public class FindFriend {
    private String nickname;
    private String avatar;
    private String country;
    private String countryFlag;
    private String gender;
    private int age;
    private boolean focus;
    private boolean disLike;
    private boolean love;
    private String imSpeechLang;
    private boolean online;
    /**
     * Kept as a long here, while FriendListData takes ids as strings, so the conversion formats it
     * with String.valueOf.
     */
    private long uid;

    /**
     * Copies nickname, avatar, imSpeechLang and gender as they are, maps countryFlag to
     * countryUrl, and writes uid into both friendId and uid. Age, country, focus, disLike and love
     * are not carried over. Example: uid 1024 with online false gives friendId "1024", uid "1024"
     * and onLineStatus "0".
     */
    public FriendListData convertToFriendListData() {
        FriendListData friendData = new FriendListData();
        friendData.setFriendId(String.valueOf(uid));
        friendData.setAvatar(avatar);
        friendData.setImSpeechLang(imSpeechLang);
        friendData.setCountryUrl(countryFlag);
        friendData.setGender(gender);
        friendData.setUid(String.valueOf(uid));
        friendData.setOnLineStatus(online ? "1" : "0");
        // Every converted entry gets type "1", whatever the search result held.
        friendData.setType("1");
        friendData.setNickname(nickname);
        return friendData;
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryFlag() {
        return countryFlag;
    }

    public String getGender() {
        return gender;
    }

    public String getImSpeechLang() {
        return imSpeechLang;
    }

    public String getNickname() {
        return nickname;
    }

    public long getUid() {
        return uid;
    }

    public boolean isDisLike() {
        return disLike;
    }

    public boolean isFocus() {
        return focus;
    }

    public boolean isLove() {
        return love;
    }

    public boolean isOnline() {
        return online;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryFlag(String countryFlag) {
        this.countryFlag = countryFlag;
    }

    public void setDisLike(boolean disLike) {
        this.disLike = disLike;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setImSpeechLang(String imSpeechLang) {
        this.imSpeechLang = imSpeechLang;
    }

    public void setLove(boolean love) {
        this.love = love;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
