// Replaces the maker's IM server: an MQTT client of the local broker that answers the app's requests (presence, friends, messages, groups) from the state it keeps.
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app publishes its requests to "SERVER/area/name" (SERVER is the "server" that
 * dispatcher/getMQTTServer hands out) and listens on "uid_clientId/#", the clientId it announces
 * with /presence/login. Answers have the form {"status":"0","content":...,"id":request id}, or
 * status "1" with an errorCode. Requests are handled one at a time, under the back end's lock.
 */
public final class ImResponder implements MqttCallback {
    private static final String[] SERVERS = {"HK", "CN"};
    /** The support contact users write to (LoginManage.customerServiceInfo). */
    static final String SUPPORT_ID = "2019050811180000";

    private final BackendServer server;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-responder");
        t.setDaemon(true);
        return t;
    });
    private MqttClient client;

    /** clientIds of the sessions each user has open. */
    public final Map<String, Set<String>> sessions = new HashMap<>();
    /** Friends of each user: friendId -> remark the user gave them. */
    public final Map<String, Map<String, String>> friends = new HashMap<>();
    /** Friend requests by id, as AddFriendNewData (id, userId = who asks, friendId = who is asked, status, createTime). */
    public final Map<Long, JSONObject> requests = new LinkedHashMap<>();
    /** Messages kept for users who were not connected, in the form they are delivered. */
    public final Map<String, List<JSONObject>> offline = new HashMap<>();
    /** Messages delivered, in order (what was said and its translation). */
    public final List<JSONObject> messages = new ArrayList<>();
    /** The language each user chats in (imSpeechLang), when it differs from the account's. */
    public final Map<String, String> imLang = new HashMap<>();
    /**
     * Call rooms ({id, groupId, type, masterId, topicNo, members, ...}) and chat groups (type "1":
     * {id, groupId, userId = maker, groupName, members, and each member's marks, nickNames, mutes}) by id.
     */
    public final Map<String, JSONObject> groups = new LinkedHashMap<>();
    private long lastId;
    /** The HTTP side: live rooms (whose subtitles this relays to the viewers in their languages) and the support robot. */
    ImApi api;
    /** The Moments server's side, which answers the /posts/* requests. */
    MomentsResponder moments;

    ImResponder(BackendServer server) {
        this.server = server;
    }

    /** Connects to the broker the back end hands out and listens for requests. */
    public synchronized void connect(String brokerUrl) {
        try {
            if (client != null && client.isConnected()) client.disconnect();
            client = new MqttClient(brokerUrl, "im-server-" + server.newToken(4), new MemoryPersistence());
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            client.setCallback(this);
            client.connect(options);
            for (String s : SERVERS) client.subscribe(s + "/#", 1);
            client.subscribe("live/+/temporaryGroup/sendMessage", 1);
        } catch (MqttException e) {
            throw new IllegalStateException("IM responder cannot reach " + brokerUrl, e);
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        String payload = new String(message.getPayload(), StandardCharsets.UTF_8);
        worker.execute(() -> {
            try {
                synchronized (server) {
                    if (topic.startsWith("live/")) relaySubtitle(topic.split("/")[1], JSON.parseObject(payload));
                    else handle(topic.substring(topic.indexOf('/')), JSON.parseObject(payload));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void connectionLost(Throwable cause) {
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    private void handle(String path, JSONObject req) {
        String uid = req.getString("userId");
        if (uid == null || server.account(uid) == null) return;
        JSONObject chat = chatGroup(uid, req.getString("groupId"));
        switch (path) {
            case "/presence/login": login(uid, req); break;
            case "/presence/logout": logout(uid, req); break;
            case "/friend/getFriendList": reply(uid, path, req, friendList(uid)); break;
            case "/friend/searchFriend": search(uid, path, req); break;
            case "/friend/getAppUserInf":
            case "/friend/getFriend": reply(uid, path, req, friendEntry(uid, req.getString("friendId"))); break;
            case "/friend/addFriend": addFriend(uid, path, req); break;
            case "/friend/autoAddFriend": befriend(uid, req.getString("friendId")); break;
            case "/friend/friendRequestList": reply(uid, path, req, requestsTo(uid)); break;
            case "/friend/accept": accept(uid, path, req); break;
            case "/friend/delRequestFriend": requests.remove(req.getLongValue("requestId")); break;
            case "/friend/delFriend": delFriend(uid, path, req); break;
            case "/friend/updateFriend": updateFriend(uid, path, req); break;
            case "/userInfo": userInfo(uid, path, req); break;
            case "/message/sendMessage": sendMessage(uid, path, req); break;
            case "/message/messageOffline": reply(uid, path, req, takeOffline(uid)); break;
            case "/message/sendMessageToSupport": sendToSupport(uid, path, req); break;
            case "/message/sendMessageReached": relayState(req, "/message/sendMessageReached"); break;
            case "/message/sendMessageRead": relayState(req, "/message/sendMessageReadFrom"); break;
            case "/group/getGroup": reply(uid, path, req, new JSONObject().fluentPut("imGroupList", groupsOf(uid))); break;
            case "/group/publicGroup": reply(uid, path, req, new JSONObject().fluentPut("imGroupList", new JSONArray())); break;
            case "/group/createGroup":
                if ("meeting".equals(req.getString("type"))) meeting(uid, path, req, "create");
                else if (req.getString("type") == null) createChatGroup(uid, path, req);
                else createGroup(uid, path, req);
                break;
            case "/group/getGroupMember": reply(uid, path, req, new JSONObject().fluentPut("groupId", req.getString("groupId"))
                    .fluentPut("imGroupMemberList", groupMembers(uid, chat))); break;
            case "/group/addGroupMember":
                if (req.containsKey("meetingId")) meeting(uid, path, req, "invite");
                else if (chat != null) addGroupMembers(uid, path, req, chat);
                break;
            // The call rooms' requests on these paths name no chat group and stay unanswered.
            case "/group/delGroupMember": if (chat != null) delGroupMembers(uid, path, req, chat); break;
            case "/group/updateGroup": if (chat != null) updateGroup(uid, path, req, chat); break;
            case "/group/delGroup": if (chat != null && uid.equals(chat.getString("userId"))) delGroup(uid, path, req, chat); break;
            default: if (moments != null && path.startsWith("/posts/")) moments.handle(uid, path, req); break;
        }
    }

    private void login(String uid, JSONObject req) {
        String clientId = req.getString("clientId");
        sessions.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(clientId);
        JSONObject content = new JSONObject();
        content.put("clientId", clientId);
        send(uid + "_" + clientId + "/presence/login", ok(req, content));
        for (String friendId : friendsOf(uid).keySet()) {
            JSONObject notice = new JSONObject();
            notice.put("friendId", uid);
            push(friendId, "/presence/friendLogin", ok(null, notice));
        }
    }

    private void logout(String uid, JSONObject req) {
        Set<String> open = sessions.get(uid);
        if (open != null) {
            open.remove(req.getString("clientId"));
            if (open.isEmpty()) sessions.remove(uid);
        }
        if (!online(uid)) {
            for (String friendId : friendsOf(uid).keySet()) {
                JSONObject notice = new JSONObject();
                notice.put("friendId", uid);
                push(friendId, "/presence/friendLogout", ok(null, notice));
            }
        }
    }

    private void search(String uid, String path, JSONObject req) {
        String key = req.getString("searchKey") == null ? "" : req.getString("searchKey").trim();
        JSONArray result = new JSONArray();
        if (!key.isEmpty()) {
            for (Account a : server.accounts.values()) {
                if (a.uid.equals(uid)) continue;
                boolean exact = key.equals(a.uid) || key.equals(a.userName) || key.equals(a.mobile) || key.equals(a.email);
                boolean named = a.nickname != null && a.nickname.contains(key);
                if (exact || named) result.add(userInfo(a));
            }
        }
        int pageSize = Math.max(1, req.getIntValue("pageSize") == 0 ? 20 : req.getIntValue("pageSize"));
        int pageNo = Math.max(1, req.getIntValue("pageNo"));
        JSONObject content = new JSONObject();
        content.put("total", result.size());
        content.put("result", new JSONArray(result.subList(Math.min(result.size(), (pageNo - 1) * pageSize), Math.min(result.size(), pageNo * pageSize))));
        reply(uid, path, req, content);
    }

    /**
     * A request to a user who lets anyone add them (userPreference directFriends "1") makes the two
     * friends at once; otherwise it waits in the other user's list of new friends.
     */
    private void addFriend(String uid, String path, JSONObject req) {
        String friendId = req.getString("friendId");
        Account other = friendId == null ? null : server.account(friendId);
        if (other == null || friendId.equals(uid)) {
            fail(uid, path, req, "1007");
            return;
        }
        JSONObject request = new JSONObject();
        request.put("id", ++lastId + System.currentTimeMillis() * 1000);
        request.put("userId", uid);
        request.put("friendId", friendId);
        request.put("status", "-2");
        request.put("createTime", time());
        request.put("updateTime", time());
        request.put("appUserInf", userInfo(server.account(uid)));
        requests.put(request.getLong("id"), request);
        JSONObject content = new JSONObject();
        content.put("requestId", request.getString("id"));
        reply(uid, path, req, content);
        if ("1".equals(other.preferences.getString("directFriends"))) {
            request.put("status", "1");
            befriend(uid, friendId);
            answered(request, other);
        } else {
            JSONArray list = new JSONArray();
            list.add(request);
            push(friendId, "/friend/addFriendRequest", ok(null, list));
        }
    }

    private void accept(String uid, String path, JSONObject req) {
        JSONObject request = requests.get(req.getLongValue("requestId"));
        if (request == null || !uid.equals(request.getString("friendId"))) {
            fail(uid, path, req, "3010");
            return;
        }
        String status = req.getString("status");
        request.put("status", status);
        request.put("updateTime", time());
        if ("1".equals(status)) befriend(request.getString("userId"), uid);
        JSONObject content = new JSONObject();
        content.put("requestId", request.getString("id"));
        content.put("status", status);
        reply(uid, path, req, content);
        if ("1".equals(status) || "0".equals(status)) answered(request, server.account(uid));
    }

    /** Tells who asked how their request was answered. */
    private void answered(JSONObject request, Account by) {
        JSONObject content = new JSONObject();
        content.put("status", request.getString("status"));
        content.put("friendId", by.uid);
        content.put("friendName", name(by));
        push(request.getString("userId"), "/friend/friendRequestRes", ok(null, content));
    }

    private void befriend(String a, String b) {
        if (a == null || b == null || server.account(a) == null || server.account(b) == null) return;
        friendsOf(a).putIfAbsent(b, "");
        friendsOf(b).putIfAbsent(a, "");
        push(a, "/friend/getFriendList", ok(null, friendList(a)));
        push(b, "/friend/getFriendList", ok(null, friendList(b)));
    }

    private void delFriend(String uid, String path, JSONObject req) {
        String friendId = req.getString("friendId");
        friendsOf(uid).remove(friendId);
        if (friendId != null) friendsOf(friendId).remove(uid);
        JSONObject content = new JSONObject();
        content.put("friendId", friendId);
        reply(uid, path, req, content);
        JSONObject notice = new JSONObject();
        notice.put("friendId", uid);
        if (friendId != null) push(friendId, path, ok(null, notice));
    }

    private void updateFriend(String uid, String path, JSONObject req) {
        String friendId = req.getString("friendId");
        if (friendId == null || !friendsOf(uid).containsKey(friendId)) {
            fail(uid, path, req, "1007");
            return;
        }
        String remark = req.getString("remark") == null ? "" : req.getString("remark");
        friendsOf(uid).put(friendId, remark);
        JSONObject content = new JSONObject();
        content.put("friendId", friendId);
        content.put("remark", remark);
        reply(uid, path, req, content);
    }

    /** Profile changes ("1" avatar, "2" nickname, "3" chat language), told to the user and to their friends. */
    private void userInfo(String uid, String path, JSONObject req) {
        JSONObject content = new JSONObject();
        content.put("type", req.getString("type"));
        content.put("content", req.getString("content"));
        content.put("fromId", uid);
        if ("3".equals(req.getString("type"))) imLang.put(uid, req.getString("content"));
        if ("2".equals(req.getString("type"))) server.account(uid).nickname = req.getString("content");
        reply(uid, path, req, content);
        for (String friendId : friendsOf(uid).keySet()) push(friendId, path, ok(null, content));
    }

    /**
     * A message between friends goes to the other user's sessions (or waits for them) with the
     * time it was received; the sender gets an acknowledgement carrying the message's id. Strangers
     * get error 1202. One to a chat group (toId the group, msgType "3") goes to each other member on
     * /message/groupSendMessage, a text with its translation into that member's chat language.
     */
    private void sendMessage(String uid, String path, JSONObject req) {
        String toId = req.getString("toId");
        String id = req.getString("id");
        JSONObject group = chatGroup(uid, toId);
        if (toId == null || (!friendsOf(uid).containsKey(toId) && group == null)) {
            JSONObject ack = new JSONObject();
            ack.put("status", "1");
            ack.put("errorCode", "1202");
            ack.put("id", id);
            push(uid, "/message/sendMessageACK", ack);
            return;
        }
        JSONObject msg = new JSONObject(true);
        msg.put("id", id);
        msg.put("userId", id);
        msg.put("fromId", uid);
        msg.put("toId", toId);
        msg.put("msgType", req.getString("msgType"));
        msg.put("contentType", req.getString("contentType"));
        msg.put("contentFormat", req.getString("contentFormat"));
        msg.put("content", req.getString("content"));
        msg.put("translation", req.getString("translation"));
        msg.put("createTime", time());
        messages.add(msg);
        if (group == null) deliver(toId, path, msg);
        else for (String member : group.getJSONArray("members").toJavaList(String.class)) {
            if (member.equals(uid)) continue;
            JSONObject copy = new JSONObject(true);
            copy.putAll(msg);
            if ("1".equals(msg.getString("contentType"))) {
                copy.put("translation", translation(msg.getString("content"), imSpeechLang(server.account(uid)), imSpeechLang(server.account(member))));
            }
            deliver(member, "/message/groupSendMessage", copy);
        }
        JSONObject ack = new JSONObject();
        ack.put("status", "0");
        ack.put("id", id);
        ack.put("content", id);
        push(uid, "/message/sendMessageACK", ack);
    }

    /** A message goes to the user's sessions, or waits for them when they are not connected. */
    private void deliver(String uid, String path, JSONObject msg) {
        if (online(uid)) push(uid, path, msg);
        else offline.computeIfAbsent(uid, k -> new ArrayList<>()).add(msg);
    }

    /**
     * A group text's translation as the app reads it for msgType "3": a list of {to, text}, "to" as
     * the app names the reader's language ("zh-Hans" for zh-CN, else the part before '-'). A reader
     * of the writer's language gets none, as a friend does.
     */
    private static String translation(String text, String from, String to) {
        JSONArray list = new JSONArray();
        if (!WordTable.lang(from).equals(WordTable.lang(to))) {
            JSONObject t = new JSONObject(true);
            t.put("to", "zh-CN".equals(to) || "zh-Hans".equals(to) ? "zh-Hans" : to.split("-")[0]);
            t.put("text", WordTable.translate(text, from, to));
            list.add(t);
        }
        return list.toJSONString();
    }

    private JSONArray takeOffline(String uid) {
        List<JSONObject> kept = offline.remove(uid);
        JSONArray list = kept == null ? new JSONArray() : new JSONArray(new ArrayList<>(kept));
        if (isAgent(uid)) {
            List<JSONObject> waiting = offline.remove(SUPPORT_ID);
            if (waiting != null) for (JSONObject m : waiting) relayToAgent(uid, m);
        }
        return list;
    }

    /**
     * The support chat: what users send to the support contact reaches every agent (roleId 3) who is
     * connected, addressed to that agent, or waits for the next one, who gets it at sign-in (the
     * offline request) as a live one; an agent's answer reaches the user as coming from the
     * support contact.
     */
    private void sendToSupport(String uid, String path, JSONObject req) {
        JSONObject msg = new JSONObject(true);
        msg.putAll(req);
        msg.remove("token");
        msg.put("userId", req.getString("id"));
        msg.put("createTime", String.valueOf(System.currentTimeMillis()));
        if (isAgent(uid)) {
            msg.put("fromId", SUPPORT_ID);
            String toId = req.getString("toId");
            deliver(toId, path, msg);
        } else {
            boolean delivered = false;
            for (Account a : server.accounts.values()) {
                if (isAgent(a.uid) && online(a.uid)) {
                    relayToAgent(a.uid, msg);
                    delivered = true;
                }
            }
            if (!delivered) offline.computeIfAbsent(SUPPORT_ID, k -> new ArrayList<>()).add(msg);
        }
        JSONObject ack = new JSONObject();
        ack.put("status", "0");
        ack.put("id", req.getString("id"));
        ack.put("content", req.getString("id"));
        push(uid, "/message/sendMessageToSupportACK", ack);
    }

    /** A customer's message as the agent's app keeps it: addressed to that agent (MqttMessageHandler.doMsgSupport). */
    private void relayToAgent(String agentId, JSONObject msg) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(msg);
        copy.put("toId", agentId);
        push(agentId, "/message/sendMessageToSupport", copy);
    }

    private boolean isAgent(String uid) {
        Account a = server.account(uid);
        return a != null && "3".equals(a.roleId);
    }

    /** Delivery and read notices go back to the sender of the message: {friendId = reader, sequenceId}. */
    private void relayState(JSONObject req, String path) {
        String toId = req.getString("toId");
        if (toId == null) return;
        JSONObject content = new JSONObject();
        content.put("friendId", req.getString("friendId"));
        content.put("sequenceId", req.getString("sequenceId"));
        if (req.containsKey("id")) content.put("id", req.getString("id"));
        push(toId, path, ok(null, content));
    }

    /**
     * A call room shared by link (type "p2p", "text" or "meeting"): the creator is its master,
     * guests join through the shared link, whose room is the master's uid.
     */
    private void createGroup(String uid, String path, JSONObject req) {
        String type = req.getString("type");
        String groupId = String.valueOf(++lastId + System.currentTimeMillis() * 1000);
        JSONObject group = new JSONObject(true);
        group.put("id", groupId);
        group.put("groupId", groupId);
        group.put("type", type);
        group.put("masterId", uid);
        group.put("inviterId", uid);
        group.put("topicNo", "group/" + groupId);
        group.put("callType", req.getString("callType"));
        group.put("sourceLan", req.getString("sourceLan"));
        group.put("destLan", req.getString("destLan"));
        group.put("sizeLimit", req.getIntValue("sizeLimit"));
        group.put("pinCode", req.getString("pinCode"));
        group.put("agoraUid", (groupId.hashCode() & 0x7fffffff) % 100000 + 1);
        group.put("hostAgoraUid", group.getIntValue("agoraUid"));
        group.put("startTime", String.valueOf(System.currentTimeMillis()));
        group.put("status", 0);
        JSONArray members = new JSONArray();
        members.add(uid);
        if (req.getString("friendIds") != null) {
            for (String f : req.getString("friendIds").split(",")) if (!f.isEmpty()) members.add(f);
        }
        group.put("members", members);
        group.put("shareLink", "http://" + server.customerUrl() + "shareChat/share?room=" + uid
                + "&sourceLan=" + group.getString("sourceLan") + "&destLan=" + group.getString("destLan"));
        groups.put(groupId, group);
        JSONObject content = new JSONObject(group);
        content.put("friendIds", String.join(",", members.toJavaList(String.class)));
        reply(uid, path, req, content);
    }

    /**
     * A chat group (a request with no call type, from the friend picker or the forward screen): the
     * maker and the friends picked are its members, and it is named by their nicknames. The maker
     * gets it with the members' ids; the others hear of it on /group/addGroup, which has their app
     * fetch their groups.
     */
    private void createChatGroup(String uid, String path, JSONObject req) {
        String groupId = String.valueOf(++lastId + System.currentTimeMillis() * 1000);
        List<String> members = new ArrayList<>();
        members.add(uid);
        for (String f : req.getString("friendIds").split(",")) {
            if (server.account(f) != null && !members.contains(f)) members.add(f);
        }
        List<String> names = new ArrayList<>();
        for (String m : members) names.add(name(server.account(m)));
        JSONObject group = new JSONObject(true);
        group.put("id", groupId);
        group.put("groupId", groupId);
        group.put("type", "1");
        group.put("userId", uid);
        group.put("groupName", String.join("、", names));
        group.put("group_img", "");
        group.put("members", new JSONArray(new ArrayList<>(members)));
        group.put("marks", new JSONObject());
        group.put("nickNames", new JSONObject());
        group.put("mutes", new JSONObject());
        groups.put(groupId, group);
        JSONObject content = groupView(group, uid);
        content.put("friendIds", String.join(",", members));
        reply(uid, path, req, content);
        for (String m : members) if (!m.equals(uid)) push(m, "/group/addGroup", ok(null, groupView(group, m)));
    }

    /** The chat group [groupId] when [uid] is in it, else null (a call room, or not theirs). */
    private JSONObject chatGroup(String uid, String groupId) {
        JSONObject g = groupId == null ? null : groups.get(groupId);
        return g != null && "1".equals(g.getString("type")) && g.getJSONArray("members").contains(uid) ? g : null;
    }

    /** A chat group as one member's app reads it (parseGroupInfo): the group's fields, that member's remark and status. */
    private static JSONObject groupView(JSONObject g, String uid) {
        JSONObject view = new JSONObject(true);
        for (String key : new String[]{"id", "groupId", "type", "userId", "groupName", "group_img"}) view.put(key, g.get(key));
        view.put("groupMark", g.getJSONObject("marks").getString(uid));
        view.put("status", status(g, uid));
        return view;
    }

    /** A member's do-not-disturb status in the group: "1" muted, "0" not. */
    private static String status(JSONObject g, String uid) {
        String status = g.getJSONObject("mutes").getString(uid);
        return status == null ? "0" : status;
    }

    /** The members as doGetGroupMember reads them: the asker's remark for a friend or the nickname, the account, the nickname in the group. */
    private JSONArray groupMembers(String uid, JSONObject g) {
        JSONArray list = new JSONArray();
        if (g == null) return list;
        for (String m : g.getJSONArray("members").toJavaList(String.class)) {
            String remark = friendsOf(uid).get(m);
            JSONObject member = new JSONObject(true);
            member.put("groupId", g.getString("groupId"));
            member.put("userId", m);
            member.put("imMark", remark == null || remark.isEmpty() ? name(server.account(m)) : remark);
            member.put("tuAcc", server.account(m).userName);
            member.put("imgPath", "");
            member.put("remark", g.getJSONObject("nickNames").getString(m));
            list.add(member);
        }
        return list;
    }

    /** A member invites friends: those not in the group yet join it and hear of it on /group/addGroup. */
    private void addGroupMembers(String uid, String path, JSONObject req, JSONObject g) {
        JSONArray members = g.getJSONArray("members");
        List<String> added = new ArrayList<>();
        for (String f : req.getString("friendIds").split(",")) {
            if (server.account(f) != null && !members.contains(f)) {
                members.add(f);
                added.add(f);
            }
        }
        JSONObject content = new JSONObject();
        content.put("groupId", g.getString("groupId"));
        content.put("friendIds", String.join(",", added));
        reply(uid, path, req, content);
        for (String f : added) push(f, "/group/addGroup", ok(null, groupView(g, f)));
    }

    /**
     * A member leaves (type "0", their own id) or the maker removes members (type "1"): they get no
     * more of the group's messages, and those removed hear of it on /group/kicked. The answer echoes
     * the type, by which the leaver's app drops the group.
     */
    private void delGroupMembers(String uid, String path, JSONObject req, JSONObject g) {
        List<String> removed = new ArrayList<>();
        for (String f : req.getString("friendIds").split(",")) {
            if ((f.equals(uid) || uid.equals(g.getString("userId"))) && g.getJSONArray("members").remove(f)) removed.add(f);
        }
        JSONObject content = new JSONObject();
        content.put("groupId", g.getString("groupId"));
        content.put("friendIds", String.join(",", removed));
        content.put("type", req.getString("type"));
        reply(uid, path, req, content);
        JSONObject notice = new JSONObject();
        notice.put("groupId", g.getString("groupId"));
        for (String f : removed) if (!f.equals(uid)) push(f, "/group/kicked", ok(null, notice));
    }

    /**
     * A member renames the group, or sets their own nickname in it, remark for it or do-not-disturb
     * status; the answer carries the field changed and their status, as updateGroupInfo reads it.
     */
    private void updateGroup(String uid, String path, JSONObject req, JSONObject g) {
        JSONObject content = new JSONObject();
        content.put("groupId", g.getString("groupId"));
        if (req.containsKey("groupName")) g.put("groupName", req.getString("groupName"));
        if (req.containsKey("groupNickName")) g.getJSONObject("nickNames").put(uid, req.getString("groupNickName"));
        if (req.containsKey("groupMark")) g.getJSONObject("marks").put(uid, req.getString("groupMark"));
        if (req.containsKey("status")) g.getJSONObject("mutes").put(uid, req.getString("status"));
        for (String key : new String[]{"groupName", "groupNickName", "groupMark"}) if (req.containsKey(key)) content.put(key, req.getString(key));
        content.put("status", status(g, uid));
        reply(uid, path, req, content);
    }

    /** The maker ends the group: the other members hear of it on /group/kicked. */
    private void delGroup(String uid, String path, JSONObject req, JSONObject g) {
        groups.remove(g.getString("groupId"));
        JSONObject content = new JSONObject();
        content.put("groupId", g.getString("groupId"));
        reply(uid, path, req, content);
        for (String m : g.getJSONArray("members").toJavaList(String.class)) if (!m.equals(uid)) push(m, "/group/kicked", ok(null, content));
    }

    /** Meetings are groups whose requests MeetingApi answers (creating, joining by meeting id). */
    private void meeting(String uid, String path, JSONObject req, String action) {
        JSONObject answer = MeetingApi.onGroupRequest(server, action, req);
        if (req.containsKey("id")) answer.put("id", req.getString("id"));
        push(uid, path, answer);
        if (!"invite".equals(action) || !"0".equals(answer.getString("status"))) return;
        // The others in the meeting get its new member list.
        for (Object o : answer.getJSONObject("content").getJSONObject("groupInfo").getJSONArray("userInfo")) {
            String member = ((JSONObject) o).getString("uid");
            if (!uid.equals(member)) push(member, "/group/temporaryGroupMember", answer);
        }
    }

    /**
     * A line the blogger's app publishes in a live room goes to each language its viewers read:
     * the line itself when it is in that language, else its translation, as {"text": ...}.
     */
    private void relaySubtitle(String liveId, JSONObject line) {
        if (api == null) return;
        String source = line.getString("content") == null ? "" : line.getString("content");
        String target = line.getString("translation") == null ? "" : line.getString("translation");
        for (String lang : api.viewerLanguages(Long.parseLong(liveId))) {
            String text = ImApi.detect(source).startsWith(lang) && !ImApi.detect(target).startsWith(lang) ? source : target;
            JSONObject translation = new JSONObject();
            translation.put("text", text);
            JSONObject msg = new JSONObject(true);
            msg.put("id", line.getString("id"));
            msg.put("fromId", line.getString("fromId"));
            msg.put("userId", line.getString("fromId"));
            msg.put("toId", line.getString("toId"));
            msg.put("msgType", "5");
            msg.put("contentType", line.getString("contentType") == null ? "1" : line.getString("contentType"));
            msg.put("contentFormat", line.getString("contentFormat"));
            msg.put("content", source);
            msg.put("translation", translation.toJSONString());
            msg.put("status", line.getString("status"));
            msg.put("createTime", time());
            send("live/" + liveId + "/" + lang + "/temporaryGroup/sendMessage", msg);
        }
    }

    BackendServer server() {
        return server;
    }

    /** The support robot's answer to a typed question (microsoftOpen/openAI of the support chat), or null. */
    public String faqAnswer(String question) {
        return api.faqAnswer(question);
    }

    /** The latest call room this user opened to share, as imserver/getTGroupInfo gives it. */
    public JSONObject roomOf(String masterId) {
        JSONObject latest = null;
        for (JSONObject g : groups.values()) {
            if (masterId.equals(g.getString("masterId")) && !"1".equals(g.getString("type")) && !"0".equals(g.getString("type"))) latest = g;
        }
        return latest;
    }

    private JSONArray groupsOf(String uid) {
        JSONArray list = new JSONArray();
        for (JSONObject g : groups.values()) {
            if (chatGroup(uid, g.getString("groupId")) != null) list.add(groupView(g, uid));
        }
        return list;
    }

    private JSONArray friendList(String uid) {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, String> e : friendsOf(uid).entrySet()) {
            list.add(friendEntry(uid, e.getKey()));
        }
        return list;
    }

    /** One friend as parseFriendInfo reads it: the link's fields and the friend's appUserInf. */
    private JSONObject friendEntry(String uid, String friendId) {
        Account a = friendId == null ? null : server.account(friendId);
        JSONObject entry = new JSONObject(true);
        if (a == null) return entry;
        entry.put("id", uid + friendId);
        entry.put("userId", uid);
        entry.put("friendId", friendId);
        entry.put("remark", friendsOf(uid).get(friendId));
        entry.put("isDelete", friendsOf(uid).containsKey(friendId) ? "0" : "1");
        entry.put("onLineStatus", online(friendId) ? "1" : "0");
        entry.put("appUserInf", userInfo(a));
        return entry;
    }

    private JSONArray requestsTo(String uid) {
        JSONArray list = new JSONArray();
        for (JSONObject r : requests.values()) {
            if (uid.equals(r.getString("friendId"))) list.add(0, r);
        }
        return list;
    }

    JSONObject userInfo(Account a) {
        JSONObject u = new JSONObject(true);
        u.put("id", a.uid);
        u.put("uid", a.uid);
        u.put("userName", a.userName);
        u.put("nickname", name(a));
        u.put("avatar", "");
        u.put("gender", "");
        u.put("uiLang", a.uiLang);
        u.put("imSpeechLang", imSpeechLang(a));
        u.put("roleId", a.roleId == null ? 1 : Integer.parseInt(a.roleId));
        u.put("lastLoginTime", String.valueOf(a.lastLoginTime));
        return u;
    }

    String imSpeechLang(Account a) {
        String lang = imLang.get(a.uid);
        if (lang == null) lang = a.uiLang;
        return lang == null || lang.isEmpty() ? "zh-CN" : lang;
    }

    private static String name(Account a) {
        return a.nickname != null && !a.nickname.isEmpty() ? a.nickname : a.userName;
    }

    public Map<String, String> friendsOf(String uid) {
        return friends.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    public boolean online(String uid) {
        Set<String> open = sessions.get(uid);
        return open != null && !open.isEmpty();
    }

    private static JSONObject ok(JSONObject req, Object content) {
        JSONObject json = new JSONObject(true);
        json.put("status", "0");
        json.put("content", content);
        if (req != null && req.containsKey("id")) json.put("id", req.getString("id"));
        return json;
    }

    private void reply(String uid, String path, JSONObject req, Object content) {
        push(uid, path, ok(req, content));
    }

    private void fail(String uid, String path, JSONObject req, String code) {
        JSONObject json = new JSONObject(true);
        json.put("status", "1");
        json.put("errorCode", code);
        if (req.containsKey("id")) json.put("id", req.getString("id"));
        push(uid, path, json);
    }

    /** Sends to every session the user has open. */
    public void push(String uid, String path, JSONObject json) {
        Set<String> open = sessions.get(uid);
        if (open == null) return;
        for (String clientId : new ArrayList<>(open)) send(uid + "_" + clientId + path, json);
    }

    private void send(String topic, JSONObject json) {
        try {
            MqttMessage m = new MqttMessage(json.toJSONString().getBytes(StandardCharsets.UTF_8));
            m.setQos(1);
            client.publish(topic, m);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    private static String time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
