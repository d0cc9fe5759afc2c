// Replaces the maker's back end: the keymanager/ services (quota, plans, storage keys, TTS voices).
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.backend.BackendServer.ApiError;
import com.mirevel.baiguotong.backend.BackendServer.Call;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

final class KeyManagerApi {
    static final long OSS_KEY_LIFETIME = 60 * 60 * 1000;

    private KeyManagerApi() {
    }

    static void register(BackendServer s) {
        s.route("keymanager/getQuota", KeyManagerApi::getQuota);
        s.route("keymanager/suiteQuota", KeyManagerApi::suiteQuota);
        s.route("keymanager/api/keymanager/key/getOssKey", KeyManagerApi::getOssKey);
        s.route("keymanager/app/translate/getVoiceType", KeyManagerApi::getVoiceType);
    }

    private static int serviceId(Call c) {
        try {
            return Integer.parseInt(c.require("lxServiceId"));
        } catch (NumberFormatException e) {
            throw new ApiError("1001", "lxServiceId: " + c.str("lxServiceId"));
        }
    }

    /** Minutes left for one service (trial minutes included), as a string. */
    private static Object getQuota(Call c) {
        Account account = c.account("userId");
        int service = serviceId(c);
        return String.valueOf(account.quota.getOrDefault(service, 0L) + TranslateHandlers.freeMinutes(c.server, account.uid, service));
    }

    /** The user's plan for one service (type 1 asks); type 0 sets whether the plan's time is to be used ("available"). */
    private static Object suiteQuota(Call c) {
        Account account = c.account("userId");
        int service = serviceId(c);
        JSONObject suite = account.suites.computeIfAbsent(service, k -> {
            JSONObject fresh = new JSONObject(true);
            fresh.put("subscribe", false);
            fresh.put("suiteTime", 0L);
            fresh.put("allTime", 0L);
            return fresh;
        });
        if ("0".equals(c.str("type"))) suite.put("available", c.params.getBooleanValue("available"));
        JSONObject data = new JSONObject(true);
        data.putAll(suite);
        data.put("lxServiceId", String.valueOf(service));
        data.put("userId", account.uid);
        return data;
    }

    /** Short-lived storage credentials for the user, remembered by key id. */
    private static Object getOssKey(Call c) {
        Account account = c.account("id", "uid");
        long expires = System.currentTimeMillis() + OSS_KEY_LIFETIME;
        JSONObject credentials = new JSONObject(true);
        credentials.put("accessKeyId", "LK" + c.server.newToken(8));
        credentials.put("accessKeySecret", c.server.newToken(16));
        credentials.put("securityToken", c.server.newToken(24));
        credentials.put("expiration", Instant.ofEpochMilli(expires).toString());
        credentials.put("bucketName", ObjectStorage.BUCKET);
        credentials.put("endpoint", ObjectStorage.endpoint());
        JSONObject issued = new JSONObject();
        issued.put("uid", account.uid);
        issued.put("expiration", expires);
        issued.put("accessKeySecret", credentials.getString("accessKeySecret"));
        issued.put("securityToken", credentials.getString("securityToken"));
        c.server.ossKeys.put(credentials.getString("accessKeyId"), issued);
        JSONObject data = new JSONObject();
        data.put("credentials", credentials);
        return data;
    }

    /** The voices of one target language, or all of them for "*", as the JSON text of a list of {sex, name} (the app parses the string). */
    private static Object getVoiceType(Call c) {
        String lanTo = c.str("lanTo");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject voice : c.server.voices) {
            if (lanTo.isEmpty() || "*".equals(lanTo) || lanTo.equals(voice.getString("lan"))) {
                JSONObject v = new JSONObject(true);
                v.put("sex", voice.getString("sex"));
                v.put("name", voice.getString("name"));
                list.add(v);
            }
        }
        return JSON.toJSONString(list);
    }
}
