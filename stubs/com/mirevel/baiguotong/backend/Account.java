// Replaces the maker's back end: one user account as the local back end keeps it.
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Account {
    public final String uid;
    /** The name the account signs in with: the phone (country code + number) or the e-mail. */
    public String userName;
    public String mobile;
    public String email;
    /** As the app sends it (MD5Util.encrypt of the typed password). */
    public String password;
    public String nickname;
    public String roleId = "1";
    public String countryCallingCode;
    public String uiLang;
    public String accessToken;
    /** The access token before the last refresh: it stays valid until the next one, as requests sent with it may still be on their way. */
    public String previousAccessToken;
    public String loginToken;
    public long createTime = System.currentTimeMillis();
    public long lastLoginTime;
    public int vip;
    public int svip;
    public boolean white;
    /** userPreference keys (directFriends, rewardPoints, rewardPointsNumber...). */
    public final JSONObject preferences = new JSONObject();
    /** Minutes left per lxServiceId. */
    public final Map<Integer, Long> quota = new HashMap<>();
    /** Plan state per lxServiceId, as SuiteQuotaBean (subscribe, suiteTime, allTime, type, lastUserType, available). */
    public final Map<Integer, JSONObject> suites = new HashMap<>();
    /** Points balance (itourpay), in the app's smallest unit. */
    public long balance;
    /** Points spent (itourpay/getConsumeList), oldest first, as ConsumerDetail (serviceType, amount, time used, body, createTime). */
    public final List<JSONObject> consumption = new ArrayList<>();
    /** The user's notices as Message (id, message, status "0" unread, extendfield, createTime, uiLang). */
    public final List<JSONObject> messages = new ArrayList<>();
    /** Offline language packs the user has access to. */
    public final List<String> offlineAccess = new ArrayList<>();
    /** Usage events the app reports (itourpay/setOwnInfo): {type, name, time}. */
    public final List<JSONObject> events = new ArrayList<>();
    /** Calls and messages that came in while the user was away, as CallInMissed (phoneNumber, type, createTime, message). */
    public final List<JSONObject> missedCalls = new ArrayList<>();
    /** Profile fields the user changed (iTourUser/updateUserInfo), as the User bean names them. */
    public final JSONObject profile = new JSONObject(true);

    Account(String uid) {
        this.uid = uid;
    }

    /** Takes points from the balance and records what they paid for (an LxService id) and how much of it was used. */
    public void spend(long points, int serviceType, long used, String body) {
        balance -= points;
        JSONObject row = new JSONObject(true);
        row.put("serviceType", String.valueOf(serviceType));
        row.put("amount", String.valueOf(points));
        row.put("time", used);
        row.put("body", body);
        row.put("createTime", String.valueOf(System.currentTimeMillis()));
        consumption.add(row);
    }

    /** The account as the app's User bean reads it. */
    public JSONObject toUser(boolean withTokens) {
        JSONObject u = new JSONObject(true);
        u.put("uid", uid);
        u.put("userName", userName);
        u.put("nickname", nickname);
        u.put("mobile", mobile);
        u.put("email", email);
        u.put("roleId", roleId);
        u.put("countryCode", countryCallingCode);
        u.put("imSpeechLang", uiLang);
        u.put("vip", vip);
        u.put("svip", svip);
        u.putAll(profile);
        if (!preferences.isEmpty()) u.put("userPreference", preferences.toJSONString());
        if (lastLoginTime > 0) u.put("lastLoginDate", String.valueOf(lastLoginTime));
        if (withTokens) {
            u.put("accessToken", accessToken);
            u.put("loginToken", loginToken);
        }
        return u;
    }
}
