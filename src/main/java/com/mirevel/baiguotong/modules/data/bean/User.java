/*
 * Holds one account's profile, login credentials and calling and connection settings as mutable
 * fields, and lets the whole record travel between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must read and write the fields in exactly the same order and with
 * matching calls, because a Parcel carries no field names. CREATOR is what Android uses to rebuild
 * an instance through the protected constructor. Beyond plain accessors, a few derived checks turn
 * raw codes into answers: isAgent, isVIP, isSVIP, isVIPExpire and getDisplayName.
 */
package com.mirevel.baiguotong.modules.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class User implements Parcelable {
    private String uid;
    private String gender;
    private String nickname;
    private String countryName;
    private String countryCode;
    private String type;
    private String password;
    private String token;
    /**
     * Starts at 0L, so an instance built with the no-arg constructor has a non-null value here.
     * The Parcel constructor can still replace it with null, because readValue brings back a null
     * that was written with writeValue.
     */
    private Long token_time = 0L;
    private String roleId;
    private String openId;
    private boolean needUpdateImg;
    private String liveInfo;
    private String loginType;
    private String userName;
    private String loginToken;
    private String accessToken;
    private String avatar;
    private String birthday;
    private String mobile;
    private String email;
    private String height;
    private String country;
    private String province;
    private String city;
    private String address;
    private String imSpeechLang;
    private String userPreference;
    private String deviceName;
    private String lastLoginDate;
    private String url;
    private String extra;
    /**
     * Kept as a boxed Integer so that null can mean no code was set. Every status check below
     * treats null as false instead of unboxing it.
     */
    private Integer vip;// 等于1是会员 ，2是过期会员
    private Integer svip;
    private String vipExpireTime;
    private String voipNumber;
    private String fqdn;
    private String ip;
    private String sipDomain;
    private String sipPassword;
    private String sipPort;
    private String sipTlsPort;
    private String sipWsPort;
    private String sipWssPort;
    private String vertoWsPort;
    private String vertoWssPort;
    private String topic;
    private String iceServer;
    private String iceRealm;
    private String iceUserName;
    private String icePassword;
    private String icePort;
    private String liveLan;
    private String field1;
    private String field2;
    private String updateTime;
    private String status;
    private String isDistributor;
    private boolean researchFlag;
    /**
     * Held as text, not a boolean: only the exact string "1" counts, so null, "0", "true" or " 1"
     * all make isAgent() return false.
     */
    private String isAgent;

    /**
     * Calling equals on the literal keeps this from throwing when the field is null. For example,
     * isAgent = null gives false and isAgent = "1" gives true.
     */
    public boolean isAgent() {
        return ("1").equals(isAgent);
    }

    public User() {
    }

    /**
     * Reads every field in the same sequence writeToParcel writes them. A new field needs a
     * matching read and write at the same position in both methods. Otherwise every later field
     * shifts, takes a neighbour's value, or the read fails on a type mismatch.
     */
    protected User(Parcel in) {
        this.uid = in.readString();
        this.gender = in.readString();
        this.nickname = in.readString();
        this.countryName = in.readString();
        this.countryCode = in.readString();
        this.type = in.readString();
        this.password = in.readString();
        this.token = in.readString();
        // The cast of readValue pairs with writeValue on the write side, and it keeps null
        // distinct from 0, which a primitive readLong could not do.
        this.token_time = (Long) in.readValue(Long.class.getClassLoader());
        this.roleId = in.readString();
        this.openId = in.readString();
        // Booleans travel as a single byte. Any nonzero byte reads back as true, matching the 1 or
        // 0 that writeToParcel writes at the same position.
        this.needUpdateImg = in.readByte() != 0;
        this.liveInfo = in.readString();
        this.loginType = in.readString();
        this.userName = in.readString();
        this.loginToken = in.readString();
        this.accessToken = in.readString();
        this.avatar = in.readString();
        this.birthday = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
        this.height = in.readString();
        this.country = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.address = in.readString();
        this.imSpeechLang = in.readString();
        this.userPreference = in.readString();
        this.deviceName = in.readString();
        this.lastLoginDate = in.readString();
        this.url = in.readString();
        this.extra = in.readString();
        // vip and svip also go through readValue, so a null code survives the round trip and the
        // null checks in isVIP, isSVIP and isVIPExpire still apply afterwards.
        this.vip = (Integer) in.readValue(Integer.class.getClassLoader());
        this.svip = (Integer) in.readValue(Integer.class.getClassLoader());
        this.vipExpireTime = in.readString();
        this.voipNumber = in.readString();
        this.fqdn = in.readString();
        this.ip = in.readString();
        this.sipDomain = in.readString();
        this.sipPassword = in.readString();
        this.sipPort = in.readString();
        this.sipTlsPort = in.readString();
        this.sipWsPort = in.readString();
        this.sipWssPort = in.readString();
        this.vertoWsPort = in.readString();
        this.vertoWssPort = in.readString();
        this.topic = in.readString();
        this.iceServer = in.readString();
        this.iceRealm = in.readString();
        this.iceUserName = in.readString();
        this.icePassword = in.readString();
        this.icePort = in.readString();
        this.liveLan = in.readString();
        this.field1 = in.readString();
        this.field2 = in.readString();
        this.updateTime = in.readString();
        this.status = in.readString();
        this.isDistributor = in.readString();
        this.researchFlag = in.readByte() != 0;
        this.isAgent = in.readString();
    }

    /**
     * Uses the nickname when it is neither null nor empty, and otherwise returns userName with no
     * further fallback, so the result can still be null or empty. For example, nickname "" and
     * userName "u100" give "u100".
     */
    public String getDisplayName() {
        return !TextUtils.isEmpty(getNickname()) ? getNickname() : getUserName();
    }

    /**
     * The null test must come first: comparing a null Integer with an int literal unboxes it and
     * throws NullPointerException. Codes 1 and 5 give true, and any other code, such as 2, gives
     * false here.
     */
    public boolean isVIP() {
        return vip != null && (vip == 1 || vip == 5);
    }

    /**
     * Reads only svip, independently of vip. Codes 1 and 3 give true, while null or any other
     * value gives false.
     */
    public boolean isSVIP() {
        return svip != null && (svip == 1 || svip == 3);
    }

    /**
     * Only code 2 counts. Because 2 is disjoint from the codes isVIP accepts, these two checks
     * never both return true for the same instance.
     */
    public boolean isVIPExpire() {
        return vip != null && vip == 2;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order below is the wire format that the Parcel constructor replays one step at
        // a time, so reordering a single line here without changing it there corrupts every field
        // after that point.
        dest.writeString(this.uid);
        dest.writeString(this.gender);
        dest.writeString(this.nickname);
        dest.writeString(this.countryName);
        dest.writeString(this.countryCode);
        dest.writeString(this.type);
        dest.writeString(this.password);
        dest.writeString(this.token);
        // writeValue is used instead of writeLong so that a null token_time can be written. It
        // puts a type tag before the value, which readValue consumes.
        dest.writeValue(this.token_time);
        dest.writeString(this.roleId);
        dest.writeString(this.openId);
        dest.writeByte(this.needUpdateImg ? (byte) 1 : (byte) 0);
        dest.writeString(this.liveInfo);
        dest.writeString(this.loginType);
        dest.writeString(this.userName);
        dest.writeString(this.loginToken);
        dest.writeString(this.accessToken);
        dest.writeString(this.avatar);
        dest.writeString(this.birthday);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeString(this.height);
        dest.writeString(this.country);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.address);
        dest.writeString(this.imSpeechLang);
        dest.writeString(this.userPreference);
        dest.writeString(this.deviceName);
        dest.writeString(this.lastLoginDate);
        dest.writeString(this.url);
        dest.writeString(this.extra);
        dest.writeValue(this.vip);
        dest.writeValue(this.svip);
        dest.writeString(this.vipExpireTime);
        dest.writeString(this.voipNumber);
        dest.writeString(this.fqdn);
        dest.writeString(this.ip);
        dest.writeString(this.sipDomain);
        dest.writeString(this.sipPassword);
        dest.writeString(this.sipPort);
        dest.writeString(this.sipTlsPort);
        dest.writeString(this.sipWsPort);
        dest.writeString(this.sipWssPort);
        dest.writeString(this.vertoWsPort);
        dest.writeString(this.vertoWssPort);
        dest.writeString(this.topic);
        dest.writeString(this.iceServer);
        dest.writeString(this.iceRealm);
        dest.writeString(this.iceUserName);
        dest.writeString(this.icePassword);
        dest.writeString(this.icePort);
        dest.writeString(this.liveLan);
        dest.writeString(this.field1);
        dest.writeString(this.field2);
        dest.writeString(this.updateTime);
        dest.writeString(this.status);
        dest.writeString(this.isDistributor);
        // Written at the same position where the constructor reads researchFlag back with
        // readByte, just before the final isAgent string.
        dest.writeByte(this.researchFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.isAgent);
    }

    /**
     * Returns the same shared static instance on every call, not a new Creator.
     */
    public static Creator<User> getCREATOR() {
        return CREATOR;
    }

    /**
     * Android finds this public static final field by the name CREATOR when it unparcels a User,
     * so renaming it or making it non-static stops User from being read back out of a Parcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, as the Parcelable
            // array-reading contract expects.
            return new User[size];
        }
    };
    @Override
    public int describeContents() {
        // Returns 0 because the fields are only strings, boxed numbers and booleans, none of which
        // is a file descriptor needing special handling.
        return 0;
    }


    public String getAccessToken() {
        return accessToken;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getEmail() {
        return email;
    }

    public String getExtra() {
        return extra;
    }

    public String getField1() {
        return field1;
    }

    public String getField2() {
        return field2;
    }

    public String getFqdn() {
        return fqdn;
    }

    public String getGender() {
        return gender;
    }

    public String getHeight() {
        return height;
    }

    public String getIcePassword() {
        return icePassword;
    }

    public String getIcePort() {
        return icePort;
    }

    public String getIceRealm() {
        return iceRealm;
    }

    public String getIceServer() {
        return iceServer;
    }

    public String getIceUserName() {
        return iceUserName;
    }

    public String getImSpeechLang() {
        return imSpeechLang;
    }

    public String getIp() {
        return ip;
    }

    /**
     * Returns the raw stored string, whereas isAgent() reduces it to true only for "1".
     */
    public String getIsAgent() {
        return isAgent;
    }

    public String getIsDistributor() {
        return isDistributor;
    }

    public String getLastLoginDate() {
        return lastLoginDate;
    }

    public String getLiveInfo() {
        return liveInfo;
    }

    public String getLiveLan() {
        return liveLan;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPassword() {
        return password;
    }

    public String getProvince() {
        return province;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getSipDomain() {
        return sipDomain;
    }

    public String getSipPassword() {
        return sipPassword;
    }

    public String getSipPort() {
        return sipPort;
    }

    public String getSipTlsPort() {
        return sipTlsPort;
    }

    public String getSipWsPort() {
        return sipWsPort;
    }

    public String getSipWssPort() {
        return sipWssPort;
    }

    public String getStatus() {
        return status;
    }

    public Integer getSvip() {
        return svip;
    }

    public String getToken() {
        return token;
    }

    /**
     * May return null after setToken_time(null) or after unparceling a null value, so callers that
     * unbox it need a null check.
     */
    public Long getToken_time() {
        return token_time;
    }

    public String getTopic() {
        return topic;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPreference() {
        return userPreference;
    }

    public String getVertoWsPort() {
        return vertoWsPort;
    }

    public String getVertoWssPort() {
        return vertoWssPort;
    }

    /**
     * Raw membership code, possibly null. isVIP and isVIPExpire interpret it without the risk of
     * unboxing null.
     */
    public Integer getVip() {
        return vip;
    }

    public String getVipExpireTime() {
        return vipExpireTime;
    }

    public String getVoipNumber() {
        return voipNumber;
    }

    public boolean isNeedUpdateImg() {
        return needUpdateImg;
    }

    public boolean isResearchFlag() {
        return researchFlag;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public void setFqdn(String fqdn) {
        this.fqdn = fqdn;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIcePassword(String icePassword) {
        this.icePassword = icePassword;
    }

    public void setIcePort(String icePort) {
        this.icePort = icePort;
    }

    public void setIceRealm(String iceRealm) {
        this.iceRealm = iceRealm;
    }

    public void setIceServer(String iceServer) {
        this.iceServer = iceServer;
    }

    public void setIceUserName(String iceUserName) {
        this.iceUserName = iceUserName;
    }

    public void setImSpeechLang(String imSpeechLang) {
        this.imSpeechLang = imSpeechLang;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Any string is stored as given. Only "1" later makes isAgent() true.
     */
    public void setIsAgent(String isAgent) {
        this.isAgent = isAgent;
    }

    public void setIsDistributor(String isDistributor) {
        this.isDistributor = isDistributor;
    }

    public void setLastLoginDate(String lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public void setLiveInfo(String liveInfo) {
        this.liveInfo = liveInfo;
    }

    public void setLiveLan(String liveLan) {
        this.liveLan = liveLan;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNeedUpdateImg(boolean needUpdateImg) {
        this.needUpdateImg = needUpdateImg;
    }

    /**
     * Setting null or an empty string makes getDisplayName fall back to userName.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setResearchFlag(boolean researchFlag) {
        this.researchFlag = researchFlag;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setSipDomain(String sipDomain) {
        this.sipDomain = sipDomain;
    }

    public void setSipPassword(String sipPassword) {
        this.sipPassword = sipPassword;
    }

    public void setSipPort(String sipPort) {
        this.sipPort = sipPort;
    }

    public void setSipTlsPort(String sipTlsPort) {
        this.sipTlsPort = sipTlsPort;
    }

    public void setSipWsPort(String sipWsPort) {
        this.sipWsPort = sipWsPort;
    }

    public void setSipWssPort(String sipWssPort) {
        this.sipWssPort = sipWssPort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * No validation. Null or any value other than 1 or 3 makes isSVIP return false.
     */
    public void setSvip(Integer svip) {
        this.svip = svip;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Accepts null, which replaces the 0L default, so later reads through getToken_time may see
     * null.
     */
    public void setToken_time(Long token_time) {
        this.token_time = token_time;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPreference(String userPreference) {
        this.userPreference = userPreference;
    }

    public void setVertoWsPort(String vertoWsPort) {
        this.vertoWsPort = vertoWsPort;
    }

    public void setVertoWssPort(String vertoWssPort) {
        this.vertoWssPort = vertoWssPort;
    }

    /**
     * No validation. A value outside 1, 2 and 5, or null, makes both isVIP and isVIPExpire return
     * false.
     */
    public void setVip(Integer vip) {
        this.vip = vip;
    }

    public void setVipExpireTime(String vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }

    public void setVoipNumber(String voipNumber) {
        this.voipNumber = voipNumber;
    }
}
