// Replaces the maker's back end: device pairing by order number, the earbuds' binding and unbinding, the glasses' login code and their session records (iTourUser/, iTourWebsocket/).
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.backend.BackendServer.ApiError;
import com.mirevel.baiguotong.backend.BackendServer.Call;
import com.mirevel.baiguotong.backend.BackendServer.Raw;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeviceApi {
    public static final int AR_GLASSES = 0, EARBUDS = 1;

    private final BackendServer server;
    /** Sold devices by order number: {type (0 AR glasses, 1 earbuds), uid of the account that paired it, device, time}. */
    final Map<String, JSONObject> orders = new LinkedHashMap<>();
    /** Bound earbuds by serial number: {uid, pair (the other earbud's serial, or "")}. */
    final Map<String, JSONObject> earbuds = new LinkedHashMap<>();
    /** Requests to take over bound earbuds: {deviceId, uid (asking), owner, nickname, username, time, state}. */
    final List<JSONObject> unbindRequests = new ArrayList<>();
    /** Login codes the glasses scan: code → {uid, time}. */
    final Map<String, JSONObject> glassCodes = new LinkedHashMap<>();
    /** Glasses sessions by serviceContextId: {uid, type, time, lines}. */
    final Map<String, JSONObject> arSessions = new LinkedHashMap<>();

    private DeviceApi(BackendServer server) {
        this.server = server;
    }

    static DeviceApi register(BackendServer s) {
        DeviceApi d = new DeviceApi(s);
        s.route("iTourUser/pairingCode", d::pairingCode);
        s.route("iTourUser/lxArGlasses", d::arGlasses);
        s.route("iTourUser/getGlassCode", d::glassCode);
        s.route("iTourUser/starrySkyIoTMatch", d::match);
        s.route("iTourUser/sendStarrySkyIoTUnbindNotify", d::askUnbind);
        s.route("iTourUser/starrySkyIoTUnbind", d::answerUnbind);
        s.route("iTourWebsocket/getRecord", d::records);
        s.route("iTourWebsocket/getRecordInfo", d::recordLines);
        return d;
    }

    /** A device sold under this order number (what the shop would have registered). */
    public void addOrder(String orderId, int type) {
        synchronized (server) {
            JSONObject order = new JSONObject(true);
            order.put("type", type);
            orders.put(orderId, order);
        }
    }

    /** The account a scanned glasses code signs in, or null (what the glasses do with the QR code). */
    public String glassCodeOwner(String code) {
        synchronized (server) {
            JSONObject c = glassCodes.get(code);
            return c == null ? null : c.getString("uid");
        }
    }

    /** One subtitle the glasses showed in a session of the user (what the glasses upload while running). */
    public void recordArLine(String uid, String serviceContextId, int type, String source, String target) {
        synchronized (server) {
            long now = System.currentTimeMillis();
            JSONObject session = arSessions.computeIfAbsent(serviceContextId, k -> {
                JSONObject s = new JSONObject(true);
                s.put("uid", uid);
                s.put("type", type);
                s.put("time", String.valueOf(now));
                s.put("lines", new JSONArray());
                return s;
            });
            JSONArray lines = session.getJSONArray("lines");
            JSONObject line = new JSONObject(true);
            line.put("id", String.valueOf(lines.size() + 1));
            line.put("uid", uid);
            line.put("contextId", serviceContextId);
            line.put("type", String.valueOf(type));
            line.put("startTime", String.valueOf(now - Long.parseLong(session.getString("time"))));
            line.put("time", String.valueOf(now - Long.parseLong(session.getString("time"))));
            line.put("source", source);
            line.put("targetText", target);
            lines.add(line);
        }
    }

    /** The unbind requests addressed to this owner, oldest first. */
    public List<JSONObject> unbindRequestsFor(String owner) {
        synchronized (server) {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject r : unbindRequests) if (owner.equals(r.getString("owner"))) list.add(r);
            return list;
        }
    }

    private static ApiError error(Call c, String code, String zh, String en) {
        return new ApiError(code, c.lang().startsWith("zh") ? zh : en);
    }

    /** Pairs the device sold under orderId (type 0 glasses, 1 earbuds) with the caller; once paired, it stays with that account. */
    private Object pairingCode(Call c) {
        Account account = c.account("uid");
        JSONObject order = orders.get(c.require("orderId"));
        if (order == null) throw error(c, "1301", "订单号不存在", "No device was sold under this order number");
        if (order.getIntValue("type") != c.params.getIntValue("type")) {
            throw error(c, "1302", "订单号与设备类型不符", "This order number is for another kind of device");
        }
        String owner = order.getString("uid");
        if (owner != null && !owner.equals(account.uid)) {
            throw error(c, "1303", "该设备已被其他账号绑定", "This device is paired with another account");
        }
        order.put("uid", account.uid);
        order.put("device", c.str("device"));
        order.put("time", System.currentTimeMillis());
        return null;
    }

    /** How many AR glasses the caller has paired. */
    private Object arGlasses(Call c) {
        Account account = c.account("uid", "userId");
        int n = 0;
        for (JSONObject o : orders.values()) {
            if (o.getIntValue("type") == AR_GLASSES && account.uid.equals(o.getString("uid"))) n++;
        }
        return n;
    }

    /** A fresh code for the glasses to scan; it signs them in as the caller. */
    private Object glassCode(Call c) {
        Account account = c.account("uid");
        String code = c.server.newToken(8);
        JSONObject issued = new JSONObject();
        issued.put("uid", account.uid);
        issued.put("time", System.currentTimeMillis());
        glassCodes.put(code, issued);
        JSONObject data = new JSONObject();
        data.put("glassCode", code);
        return data;
    }

    /** Binds the earbuds' serial numbers (one may be empty) to the caller; 1226 when another account holds one. */
    private Object match(Call c) {
        Account account = c.account("uid", "userId");
        String first = c.str("deviceId"), second = c.str("secondDeviceId");
        if (first.isEmpty() && second.isEmpty()) c.require("deviceId");
        for (String id : new String[]{first, second}) {
            JSONObject bound = id.isEmpty() ? null : earbuds.get(id);
            if (bound != null && !account.uid.equals(bound.getString("uid"))) {
                throw error(c, "1226", "该耳机已被其他账号绑定", "These earbuds are bound to another account");
            }
        }
        for (String[] p : new String[][]{{first, second}, {second, first}}) {
            if (p[0].isEmpty()) continue;
            JSONObject bound = new JSONObject(true);
            bound.put("uid", account.uid);
            bound.put("pair", p[1]);
            earbuds.put(p[0], bound);
        }
        return null;
    }

    /** Asks the account holding these earbuds to let them go. */
    private Object askUnbind(Call c) {
        Account account = c.account("uid", "userId");
        String deviceId = c.require("deviceId");
        JSONObject bound = earbuds.get(deviceId);
        if (bound == null) throw error(c, "1304", "该耳机未被绑定", "These earbuds are not bound");
        if (account.uid.equals(bound.getString("uid"))) {
            throw error(c, "1305", "该耳机已绑定在当前账号", "These earbuds are already bound to you");
        }
        JSONObject request = new JSONObject(true);
        request.put("deviceId", deviceId);
        request.put("uid", account.uid);
        request.put("owner", bound.getString("uid"));
        request.put("nickname", account.nickname);
        request.put("username", account.userName);
        request.put("time", System.currentTimeMillis());
        request.put("state", "pending");
        unbindRequests.add(request);
        // the holder's app hears of it on its user-info topic (MqttMessageHandler.doReceiveUnBind)
        JSONObject notice = new JSONObject(true);
        notice.put("uid", account.uid);
        notice.put("nickname", account.nickname);
        notice.put("username", account.userName);
        notice.put("deviceId", deviceId);
        notice.put("timestamp", request.getLongValue("time"));
        server.im.push(bound.getString("uid"), "/userInfo/starrySkyIoTUnbindNotify", notice);
        return null;
    }

    /** The holder's answer to a request (uid asked); allowing it frees both earbuds for the asker. */
    private Object answerUnbind(Call c) {
        Account account = c.account("userId");
        String deviceId = c.require("deviceId"), asker = c.require("uid");
        JSONObject request = null;
        for (JSONObject r : unbindRequests) {
            if (deviceId.equals(r.getString("deviceId")) && asker.equals(r.getString("uid"))
                    && account.uid.equals(r.getString("owner")) && "pending".equals(r.getString("state"))) {
                request = r;
            }
        }
        if (request == null) throw error(c, "1306", "没有待处理的解绑请求", "There is no such unbind request");
        boolean allow = c.params.getBooleanValue("allowUnbind");
        request.put("state", allow ? "allowed" : "refused");
        if (allow) {
            JSONObject bound = earbuds.remove(deviceId);
            String pair = bound == null ? "" : bound.getString("pair");
            if (pair != null && !pair.isEmpty()) earbuds.remove(pair);
        }
        // the asker's app hears the answer (MqttMessageHandler.doResultUnBind)
        JSONObject result = new JSONObject(true);
        result.put("uid", account.uid);
        result.put("nickname", account.nickname);
        result.put("username", account.userName);
        result.put("deviceId", deviceId);
        result.put("allowUnbind", allow);
        result.put("timestamp", System.currentTimeMillis());
        server.im.push(asker, "/userInfo/starrySkyIoTUnbindResultNotify", result);
        return null;
    }

    /** The caller's glasses sessions, newest first, a page at a time (pageNumber from 0). */
    private Object records(Call c) {
        Account account = c.account("userId");
        List<JSONObject> mine = new ArrayList<>();
        for (Map.Entry<String, JSONObject> e : arSessions.entrySet()) {
            if (!account.uid.equals(e.getValue().getString("uid"))) continue;
            JSONObject r = new JSONObject(true);
            r.put("type", e.getValue().getIntValue("type"));
            r.put("time", e.getValue().getString("time"));
            r.put("serviceContextId", e.getKey());
            mine.add(0, r);
        }
        return page(c, mine);
    }

    /** The lines of one session, all of them or a page when pageSize is given. */
    private Object recordLines(Call c) {
        Account account = c.account("userId", "uid");
        JSONObject session = arSessions.get(c.require("serviceContextId"));
        List<JSONObject> lines = new ArrayList<>();
        if (session != null && account.uid.equals(session.getString("uid"))) {
            for (Object o : session.getJSONArray("lines")) lines.add((JSONObject) o);
        }
        return page(c, lines);
    }

    /** A page of the list, with its total beside data. */
    private static Raw page(Call c, List<JSONObject> all) {
        int size = c.params.getIntValue("pageSize");
        int from = size <= 0 ? 0 : Math.min(all.size(), c.params.getIntValue("pageNumber") * size);
        int to = size <= 0 ? all.size() : Math.min(all.size(), from + size);
        return BackendServer.withTotal(c, new ArrayList<>(all.subList(from, to)), all.size());
    }
}
