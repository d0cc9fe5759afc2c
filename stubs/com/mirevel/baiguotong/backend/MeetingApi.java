// Replaces the maker's back end: meetings (channel ids, the meeting lists, transcripts, screen sharing, billing, ending) and the time-zone list.
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.backend.BackendServer.ApiError;
import com.mirevel.baiguotong.backend.BackendServer.Call;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * A meeting is a group: getChannel reserves the 9-digit meeting id the user's next meeting gets;
 * creating and joining go over MQTT (/group/createGroup, /group/addGroupMember), whose answers
 * {@link #onGroupRequest} computes. Status "0" is booked, "1" running, "2" ended. setTime bills the
 * master's meeting minutes (service 33).
 */
public final class MeetingApi {
    static final int MEETING_NEW = 33;

    private MeetingApi() {
    }

    static void register(BackendServer s) {
        s.route("iTourAgoraTranslate/getChannel", MeetingApi::channel);
        s.route("imserver/getMeetingInfo", MeetingApi::meetings);
        s.route("imserver/getMeetingRecords", MeetingApi::records);
        s.route("imserver/delMeetingRecords", MeetingApi::delete);
        s.route("imserver/screenSharing", c -> share(c, true));
        s.route("imserver/cancelScreenSharing", c -> share(c, false));
        s.route("imserver/setTime", MeetingApi::bill);
        s.route("imserver/delGroup", MeetingApi::end);
        s.route("gateway/getTimezoneList", MeetingApi::timezones);
    }

    private static Object channel(Call c) {
        Account account = c.account("userId");
        CallsState state = CallsState.of(c.server);
        return state.channels.computeIfAbsent(account.uid, k -> {
            String id;
            do {
                id = String.valueOf(100_000_000 + c.server.random.nextInt(900_000_000));
            } while (state.channels.containsValue(id) || byMeetingId(state, id) != null);
            return id;
        });
    }

    private static JSONObject byMeetingId(CallsState state, String meetingId) {
        for (JSONObject m : state.meetings.values()) {
            if (meetingId.equals(m.getString("meetingId")) && !"2".equals(m.getString("status"))) return m;
        }
        return null;
    }

    private static String status(JSONObject m) {
        if ("2".equals(m.getString("status"))) return "2";
        return m.getLongValue("startTime") > System.currentTimeMillis() ? "0" : "1";
    }

    private static boolean member(JSONObject m, String uid) {
        for (Object o : m.getJSONArray("members")) {
            if (uid.equals(((JSONObject) o).getString("uid"))) return true;
        }
        return false;
    }

    /**
     * The user's meetings of one list, newest first. The list is asked for as the app's tabs name
     * it (0 booked, 1 history, 2 current); each meeting's own status is 0 booked, 1 running, 2 ended.
     */
    private static Object meetings(Call c) {
        Account account = c.account("userId");
        String tab = c.require("status");
        String wanted = "1".equals(tab) ? "2" : "2".equals(tab) ? "1" : tab;
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : CallsState.of(c.server).meetings.values()) {
            if (!member(m, account.uid) || m.getJSONArray("deletedBy").contains(account.uid) || !wanted.equals(status(m))) continue;
            JSONObject bean = new JSONObject(true);
            for (String key : new String[]{"groupId", "meetingId", "password", "name", "callType", "startTime", "endTime"}) {
                bean.put(key, m.get(key));
            }
            bean.put("status", status(m));
            list.add(0, bean);
        }
        return list;
    }

    /** A meeting's transcript, a page at a time, oldest first. */
    private static Object records(Call c) {
        String groupId = c.require("groupId");
        List<JSONObject> lines = new ArrayList<>();
        for (JSONObject line : CallsState.of(c.server).meetingLines) {
            if (groupId.equals(line.getString("groupId"))) lines.add(line);
        }
        int pageNo = Math.max(1, c.params.getIntValue("pageNo"));
        int size = Math.max(1, c.params.getIntValue("pageSize"));
        return new ArrayList<>(lines.subList(Math.min(lines.size(), (pageNo - 1) * size), Math.min(lines.size(), pageNo * size)));
    }

    private static JSONObject meeting(Call c) {
        JSONObject m = CallsState.of(c.server).meetings.get(c.require("groupId"));
        if (m == null) throw new ApiError("1031", "no such meeting");
        return m;
    }

    /** Takes a meeting off the user's lists; a booked one the master deletes is cancelled. */
    private static Object delete(Call c) {
        Account account = c.account("userId");
        JSONObject m = meeting(c);
        if ("0".equals(status(m)) && account.uid.equals(m.getString("masterId"))) m.put("status", "2");
        m.getJSONArray("deletedBy").add(account.uid);
        return null;
    }

    /** One member shares a screen (under the stream uid screenId) at a time. */
    private static Object share(Call c, boolean start) {
        Account account = c.account("userId");
        JSONObject m = meeting(c);
        if (!member(m, account.uid)) throw new ApiError("1032", "not in this meeting");
        String sharing = m.getString("screenSharing");
        if (start) {
            if (sharing != null && !sharing.isEmpty() && !sharing.equals(account.uid)) throw new ApiError("1033", "someone else is sharing");
            m.put("screenSharing", account.uid);
            m.put("screenId", c.str("screenId"));
        } else if (account.uid.equals(sharing)) {
            m.put("screenSharing", "");
        }
        return null;
    }

    /** Bills meeting time (ms, summed) to the master: each minute completed is one minute of service 33. */
    private static Object bill(Call c) {
        JSONObject m = meeting(c);
        long billedMs = m.getLongValue("billedMs") + c.params.getLongValue("time");
        long minutes = billedMs / 60_000;
        m.put("billedMs", billedMs - minutes * 60_000);
        Account master = c.server.accounts.get(m.getString("masterId"));
        if (master != null && minutes > 0) {
            master.quota.put(MEETING_NEW, Math.max(0, master.quota.getOrDefault(MEETING_NEW, 0L) - minutes));
        }
        return null;
    }

    private static Object end(Call c) {
        Account account = c.account("userId");
        JSONObject m = meeting(c);
        if (!account.uid.equals(m.getString("masterId"))) throw new ApiError("1034", "only the host ends a meeting");
        m.put("status", "2");
        m.put("endTime", System.currentTimeMillis());
        return null;
    }

    /** Time zones by offset, named in the UI language: {msgId "GMT+08:00", msgContent}. */
    private static Object timezones(Call c) {
        Locale locale = Locale.forLanguageTag(c.lang().isEmpty() ? "en" : c.lang());
        Instant now = Instant.now();
        Map<Integer, JSONObject> byOffset = new TreeMap<>();
        for (String id : ZoneId.getAvailableZoneIds()) {
            if (!id.contains("/") || id.startsWith("Etc/") || id.startsWith("SystemV/")) continue;
            ZoneId zone = ZoneId.of(id);
            ZoneOffset offset = zone.getRules().getStandardOffset(now);
            byOffset.computeIfAbsent(offset.getTotalSeconds(), k -> {
                JSONObject row = new JSONObject(true);
                row.put("msgId", "GMT" + (offset.getTotalSeconds() == 0 ? "" : offset.getId()));
                row.put("msgContent", zone.getDisplayName(TextStyle.FULL, locale) + " (" + id + ")");
                row.put("uiLang", c.lang());
                return row;
            });
        }
        return new ArrayList<>(byOffset.values());
    }

    /**
     * The server side of the MQTT group requests for meetings: "create" (request with uid, name,
     * password, fromLan, toLan, callType, optional startTime/endTime/timeZone), "invite" (uid,
     * meetingId, password, name, imSpeechLang) and "remove" (uid, groupId). Returns the message the
     * requester gets on its own /group/createGroup (or /group/addGroupMember) topic.
     */
    public static JSONObject onGroupRequest(BackendServer server, String action, JSONObject request) {
        synchronized (server) {
            return groupRequest(server, action, request);
        }
    }

    private static JSONObject groupRequest(BackendServer server, String action, JSONObject request) {
        CallsState state = CallsState.of(server);
        JSONObject reply = new JSONObject(true);
        String uid = request.getString("uid") == null ? request.getString("userId") : request.getString("uid");
        Account account = server.account(uid);
        JSONObject m;
        if (account == null) return failure(reply, "1007");
        switch (action) {
            case "create":
                String meetingId = state.channels.remove(account.uid);
                if (meetingId == null) return failure(reply, "1035");
                if (account.quota.getOrDefault(MEETING_NEW, 0L) < 1) return failure(reply, "4007");
                m = new JSONObject(true);
                m.put("groupId", "g" + meetingId + "_" + System.currentTimeMillis());
                m.put("meetingId", meetingId);
                m.put("password", request.getString("password"));
                m.put("name", request.getString("name"));
                m.put("masterId", account.uid);
                m.put("callType", request.getString("callType"));
                m.put("meetingLanFrom", request.getString("fromLan"));
                m.put("meetingLanTo", request.getString("toLan"));
                long start = request.getLongValue("startTime");
                m.put("startTime", start > 0 ? start : System.currentTimeMillis());
                m.put("endTime", request.getLongValue("endTime"));
                m.put("reserved", start > System.currentTimeMillis());
                m.put("status", "1");
                m.put("members", new JSONArray());
                m.put("deletedBy", new JSONArray());
                state.meetings.put(m.getString("groupId"), m);
                break;
            case "invite":
                m = request.containsKey("groupId") ? state.meetings.get(request.getString("groupId")) : byMeetingId(state, String.valueOf(request.getString("meetingId")));
                if (m == null || "2".equals(m.getString("status"))) return failure(reply, "1031");
                String password = m.getString("password");
                if (password != null && !password.isEmpty() && !password.equals(request.getString("password"))) return failure(reply, "1036");
                break;
            case "remove":
                m = state.meetings.get(request.getString("groupId"));
                if (m == null) return failure(reply, "1031");
                m.getJSONArray("members").removeIf(o -> uid.equals(((JSONObject) o).getString("uid")));
                break;
            default:
                return failure(reply, "404");
        }
        if (!"remove".equals(action) && !member(m, account.uid)) {
            JSONObject user = new JSONObject(true);
            user.put("uid", account.uid);
            user.put("field1", String.valueOf(1_000_000 + m.getJSONArray("members").size() * 7 + Integer.parseInt(account.uid) % 1000));
            user.put("nickname", request.getString("name") == null ? account.nickname : request.getString("name"));
            user.put("userName", account.userName);
            user.put("imSpeechLang", request.getString("imSpeechLang"));
            m.getJSONArray("members").add(user);
        }
        JSONObject content = new JSONObject(true);
        content.put("type", "meeting");
        content.put("groupId", m.getString("groupId"));
        content.put("meetingId", m.getString("meetingId"));
        content.put("password", m.getString("password"));
        content.put("masterId", m.getString("masterId"));
        content.put("host", m.getString("name"));
        content.put("topicNo", "meeting/" + m.getString("groupId"));
        content.put("callType", m.getString("callType"));
        content.put("meetingLan", m.getString("meetingLanFrom"));
        content.put("meetingLanFrom", m.getString("meetingLanFrom"));
        content.put("meetingLanTo", m.getString("meetingLanTo"));
        content.put("startTime", m.getString("startTime"));
        content.put("endTime", m.getString("endTime"));
        content.put("shareLink", "meeting://" + m.getString("meetingId"));
        if (m.getBooleanValue("reserved") && "create".equals(action)) content.put("conferenceReservation", "1");
        for (Object o : m.getJSONArray("members")) {
            JSONObject user = (JSONObject) o;
            if (account.uid.equals(user.getString("uid"))) content.put("agoraUid", user.getIntValue("field1"));
            if (m.getString("masterId").equals(user.getString("uid"))) content.put("hostAgoraUid", user.getIntValue("field1"));
        }
        JSONObject groupInfo = new JSONObject(true);
        groupInfo.put("userInfo", m.getJSONArray("members"));
        groupInfo.put("meetingNumber", String.valueOf(m.getJSONArray("members").size()));
        groupInfo.put("screenSharing", m.getString("screenSharing"));
        content.put("groupInfo", groupInfo);
        reply.put("status", "0");
        reply.put("content", content);
        return reply;
    }

    private static JSONObject failure(JSONObject reply, String code) {
        reply.put("status", "1");
        reply.put("errorCode", code);
        return reply;
    }

    /** A subtitle line said in a meeting, kept for its transcript (imserver/getMeetingRecords). */
    public static void addLine(BackendServer server, String groupId, String nickname, String content, String translation) {
        JSONObject line = new JSONObject(true);
        line.put("groupId", groupId);
        line.put("nickname", nickname);
        line.put("content", content);
        line.put("translation", translation);
        line.put("createTime", System.currentTimeMillis());
        synchronized (server) {
            CallsState.of(server).meetingLines.add(line);
        }
    }
}
