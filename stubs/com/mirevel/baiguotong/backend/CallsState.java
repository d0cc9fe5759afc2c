// Part of the back-end replacement: the state behind calls, numbers, interpreters, meetings, records and clone videos.
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * One per server (see {@link #of}); the handlers of VoipApi, VoipFsApi, InterpreterApi, MeetingApi,
 * CloudRecordApi and CloneVideoServer keep their data here, and tests read or set it.
 */
public final class CallsState {
    private static final Map<BackendServer, CallsState> STATES = new WeakHashMap<>();

    public static synchronized CallsState of(BackendServer server) {
        return STATES.computeIfAbsent(server, k -> new CallsState());
    }

    /** Regions (ISO) whose numbers are sold. */
    public final List<String> numberRegions = new ArrayList<>(List.of("GB", "US", "CA", "AU", "HK"));
    /** Per-minute call price in CNY by region (ISO, "*" for the rest): {translated, untranslated}. */
    public final Map<String, double[]> callPrices = new LinkedHashMap<>(Map.of("*", new double[]{1.8, 0.9}));
    /** CNY per USD, for the USD prices shown outside China. */
    public double cnyPerUsd = 7.2;
    /** Apps and whether a number of a region receives their SMS codes: {appName, region, "1"/"0"}. */
    public final List<String[]> appSmsSupport = new ArrayList<>();
    /** Number suites (5 monthly, 6 yearly) paid, as uid + ":" + suiteId; billing sets none by itself. */
    public final Set<String> paidNumberSuites = new HashSet<>();
    /** Bought numbers ("+" and digits) by uid: {number, provider, region, suiteId, expire, sms, mms, password}. */
    public final Map<String, JSONObject> subscriptions = new LinkedHashMap<>();
    /** Numbers bought by anyone, no longer on sale. */
    public final Set<String> soldNumbers = new HashSet<>();
    /** SMS sent: {userId, src, dst, source, content, time}. */
    public final List<JSONObject> sentSms = new ArrayList<>();
    /** Passwords of the users' SIP accounts on the call server, by uid. */
    public final Map<String, String> sipPasswords = new LinkedHashMap<>();
    /** Call sessions by sessionId: {userId, number, lanFrom, lanTo, state, said[], dtmf, agent...}. */
    public final Map<String, JSONObject> sessions = new LinkedHashMap<>();
    /** Interpreters (agents) by agentId. */
    public final Map<String, JSONObject> agents = new LinkedHashMap<>();
    /** Interpreter ratings: {agentId, uid, score, content, time}. */
    public final List<JSONObject> evaluations = new ArrayList<>();
    /** Meeting channels handed out by getChannel, by userId. */
    public final Map<String, String> channels = new LinkedHashMap<>();
    /** Meetings by groupId: {groupId, meetingId, password, name, masterId, status, callType, startTime, endTime, members[], deletedBy[]}. */
    public final Map<String, JSONObject> meetings = new LinkedHashMap<>();
    /** Subtitle lines said in meetings: {groupId, nickname, content, translation, createTime}. */
    public final List<JSONObject> meetingLines = new ArrayList<>();
    /** Cloud records by historyId: {historyId, uid, historyName, historyTime, updateTime, path, type, os, serviceType, serviceId, status}. */
    public final Map<String, JSONObject> cloudRecords = new LinkedHashMap<>();
    /** Clone-video jobs by id: CloneVideoBean fields plus uid and time (ms). */
    public final Map<Long, JSONObject> cloneVideos = new LinkedHashMap<>();
    /** Clone videos a user may make per month. */
    public int cloneVideoMonthlyTotal = 3;
    /** How long a clone video takes to make, in ms. */
    public long cloneVideoMillis = 60_000;

    CallsState() {
        for (String region : List.of("GB", "US", "CA", "AU", "HK")) {
            appSmsSupport.add(new String[]{"WhatsApp", region, "1"});
            appSmsSupport.add(new String[]{"Telegram", region, "1"});
            appSmsSupport.add(new String[]{"WeChat", region, "US".equals(region) || "HK".equals(region) ? "1" : "0"});
        }
    }

    /** Lets the user buy numbers with this suite (5 monthly, 6 yearly), as a completed payment would. */
    public synchronized void payNumberSuite(String uid, int suiteId) {
        paidNumberSuites.add(uid + ":" + suiteId);
    }
}
