// Replaces the maker's back end: the call server (iTourVoipFs/: call sessions, dial-out, spoken text, Zoom dial-in) and the keymanager/ checks before a call.
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mirevel.baiguotong.backend.BackendServer.ApiError;
import com.mirevel.baiguotong.backend.BackendServer.Call;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A call is a session: getVoipSession opens it (the user's quota in minutes must cover at least
 * one), start marks it connected, cancel (or the phone's hang-up, see {@link #signal}) ends it and
 * takes the minutes begun from the quota.
 * Sessions of the Zoom dial-in (callZoomMeeting) work the same way with service 43.
 */
public final class VoipFsApi {
    static final int VOIPCALLER = 13;
    static final int ZOOM_MEETING = 43;
    private static final Map<BackendServer, ServerSocket> REGISTRARS = new WeakHashMap<>();

    private VoipFsApi() {
    }

    static void register(BackendServer s) {
        s.route("keymanager/getFsQuota", VoipFsApi::fsQuota);
        s.route("keymanager/getPhoneNumberInfo", VoipFsApi::phoneNumberInfo);
        s.route("keymanager/getPriceWithTargetNumber", VoipFsApi::price);
        s.route("keymanager/voipGetThrough", VoipFsApi::getThrough);
        s.route("keymanager/releaseEndpoint", VoipFsApi::release);
        s.route("iTourVoipFs/getVoipSession", VoipFsApi::getVoipSession);
        s.route("iTourVoipFs/start", VoipFsApi::start);
        s.route("iTourVoipFs/say", VoipFsApi::say);
        s.route("iTourVoipFs/dtmf", c -> append(c, "dtmf", c.require("digits")));
        s.route("iTourVoipFs/Dialout", c -> append(c, "parties", c.require("targetNum")));
        s.route("iTourVoipFs/changeLanguage", VoipFsApi::changeLanguage);
        s.route("iTourVoipFs/callTranslateAgent", VoipFsApi::callAgent);
        s.route("iTourVoipFs/pause", c -> translating(c, false));
        s.route("iTourVoipFs/resume", c -> translating(c, true));
        s.route("iTourVoipFs/putVoipSession", VoipFsApi::putSession);
        s.route("iTourVoipFs/cancel", VoipFsApi::cancel);
        s.route("iTourVoipFs/restart", VoipFsApi::restart);
        s.route("iTourVoipFs/getInboundVoipSessionId", VoipFsApi::inbound);
        s.route("iTourVoipFs/callZoomMeeting", VoipFsApi::callZoomMeeting);
        s.route("iTourVoipFs/reentryMeeting", VoipFsApi::reentryMeeting);
        s.route("iTourVoipFs/exitZoomMeeting", VoipFsApi::exitZoomMeeting);
    }

    /**
     * "127.0.0.1:PORT" of the server's SIP registrar: a socket that takes the phone's connections,
     * which is what the linphone stand-in checks when it registers an account; a connection that
     * brings a line tells of a call ({@link #signal}).
     */
    static synchronized String registrar(BackendServer server) {
        ServerSocket socket = REGISTRARS.get(server);
        if (socket == null) {
            try {
                ServerSocket open = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
                Thread t = new Thread(() -> {
                    while (!open.isClosed()) {
                        try (Socket peer = open.accept()) {
                            // registration is the connection itself
                            peer.setSoTimeout(5000);
                            String line = new BufferedReader(new InputStreamReader(peer.getInputStream(), StandardCharsets.UTF_8)).readLine();
                            if (line != null) signal(server, line);
                        } catch (IOException e) {
                            if (open.isClosed()) return;
                        }
                    }
                }, "sip-registrar");
                t.setDaemon(true);
                t.start();
                REGISTRARS.put(server, open);
                socket = open;
            } catch (IOException e) {
                throw new ApiError("500", String.valueOf(e));
            }
        }
        return "127.0.0.1:" + socket.getLocalPort();
    }

    /** The user's own SIP account on the call server, as the login answer carries it (fqdn, sipTlsPort, sipPassword). */
    static JSONObject sipAccount(BackendServer server, Account account) {
        String[] registrar = registrar(server).split(":");
        JSONObject sip = new JSONObject(true);
        sip.put("fqdn", registrar[0]);
        sip.put("sipTlsPort", registrar[1]);
        sip.put("sipPassword", CallsState.of(server).sipPasswords.computeIfAbsent(account.uid, k -> server.newToken(8)));
        return sip;
    }

    private static long minutesLeft(Account account, int service) {
        return account.quota.getOrDefault(service, 0L);
    }

    private static int service(Call c, int fallback) {
        String id = c.str("lxServiceId");
        return id.isEmpty() ? fallback : Integer.parseInt(id);
    }

    /** Minutes the user can still call (or listen to a meeting) with this service, as a string. */
    private static Object fsQuota(Call c) {
        Account account = c.account("userId");
        return String.valueOf(minutesLeft(account, service(c, VOIPCALLER)));
    }

    private static Phonenumber.PhoneNumber parse(String number, String countryCode) {
        String digits = number.replaceAll("[^\\d+]", "");
        try {
            if (digits.startsWith("+")) return PhoneNumberUtil.getInstance().parse(digits, null);
            String cc = countryCode.replace("+", "");
            if (!cc.isEmpty() && !digits.startsWith(cc)) digits = cc + digits;
            return PhoneNumberUtil.getInstance().parse("+" + digits, null);
        } catch (NumberParseException e) {
            return null;
        }
    }

    private static Object phoneNumberInfo(Call c) {
        Phonenumber.PhoneNumber number = parse(c.require("number"), c.str("countryCode"));
        JSONObject data = new JSONObject();
        data.put("isValid", number != null && PhoneNumberUtil.getInstance().isValidNumber(number) ? "1" : "0");
        return data;
    }

    /** The per-minute price of calling the number, translated or not, in CNY and USD. */
    private static Object price(Call c) {
        Phonenumber.PhoneNumber number = parse(c.require("targetNumber"), "");
        if (number == null) throw new ApiError("1012");
        CallsState state = CallsState.of(c.server);
        String region = PhoneNumberUtil.getInstance().getRegionCodeForNumber(number);
        double[] p = state.callPrices.getOrDefault(region, state.callPrices.get("*"));
        JSONObject d = new JSONObject(true);
        d.put("servicePrice", money(p[0]));
        d.put("servicePriceUSD", money(p[0] / state.cnyPerUsd));
        d.put("noTranslatedPrice", money(p[1]));
        d.put("noTranslatedPriceUSD", money(p[1] / state.cnyPerUsd));
        d.put("oneWayPrice", money(p[1]));
        d.put("oneWayPriceUSD", money(p[1] / state.cnyPerUsd));
        return d;
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private static JSONObject session(Call c, String sessionId, boolean mustExist) {
        JSONObject session = CallsState.of(c.server).sessions.get(sessionId);
        if (session == null && mustExist) throw new ApiError("1024", "no such call session");
        return session;
    }

    private static JSONObject openSession(Call c, Account account, String number, int service) {
        CallsState state = CallsState.of(c.server);
        if (minutesLeft(account, service) < 1) throw new ApiError("4007");
        String id = account.uid + "_" + System.currentTimeMillis() + "_" + state.sessions.size();
        JSONObject session = new JSONObject(true);
        session.put("sessionId", id);
        session.put("userId", account.uid);
        session.put("number", number);
        session.put("service", service);
        session.put("lanFrom", c.str("lanFrom"));
        session.put("lanTo", c.str("lanTo"));
        session.put("translating", c.params.getBooleanValue("translated") || c.params.get("translated") == null);
        session.put("state", "created");
        session.put("said", new JSONArray());
        state.sessions.put(id, session);
        return session;
    }

    /** Opens a call session; a number that belongs to an app user names that user (imUserId). */
    private static Object getVoipSession(Call c) {
        Account account = c.account("userId");
        String number = c.require("number");
        JSONObject session = openSession(c, account, number, VOIPCALLER);
        if (c.params.containsKey("agentId")) session.put("agentId", c.str("agentId"));
        JSONObject endpoint = new JSONObject(true);
        endpoint.put("sessionId", session.getString("sessionId"));
        endpoint.put("line", "2");
        endpoint.put("name", account.uid);
        endpoint.put("domain", registrar(c.server));
        endpoint.put("provider", VoipApi.PROVIDER);
        endpoint.put("topic", "/voip/translatefs");
        String digits = number.replaceAll("\\D", "");
        for (Account other : c.server.accounts.values()) {
            if (other != account && other.mobile != null && !other.mobile.isEmpty()
                    && digits.endsWith(other.mobile.replaceAll("\\D", ""))) {
                endpoint.put("imUserId", other.uid);
            }
        }
        return endpoint;
    }

    private static Object start(Call c) {
        JSONObject session = session(c, c.require("sessionId"), true);
        session.put("lanFrom", c.str("lanFrom"));
        session.put("lanTo", c.str("lanTo"));
        session.put("gender", c.str("gender"));
        if (!session.containsKey("startTime")) session.put("startTime", System.currentTimeMillis());
        session.put("state", "connected");
        return null;
    }

    private static JSONObject latest(BackendServer server, String uid) {
        JSONObject latest = null;
        for (JSONObject s : CallsState.of(server).sessions.values()) {
            if (uid.equals(s.getString("userId"))) latest = s;
        }
        return latest;
    }

    /** The phone reports that the user's newest call got through. */
    private static Object getThrough(Call c) {
        JSONObject latest = latest(c.server, c.account("userId").uid);
        if (latest != null) latest.put("through", true);
        return null;
    }

    /**
     * What the call server hears of the user's newest call from the phone's SIP stack, named by the
     * uid of the address called: "ANSWERED address" when the callee answers (the user is told to start
     * translating, /voip/startTranslate), "BYE address seconds" at hang-up (the session ends after that
     * many seconds connected).
     */
    private static void signal(BackendServer server, String line) {
        String[] part = line.split(" ");
        Matcher uid = Pattern.compile(";uid=([^;>]+)").matcher(part.length > 1 ? part[1] : "");
        if (!uid.find()) return;
        synchronized (server) {
            JSONObject session = latest(server, uid.group(1));
            if (session == null || "ended".equals(session.getString("state"))) return;
            if ("ANSWERED".equals(part[0])) {
                JSONObject start = new JSONObject(true);
                start.put("sessionId", session.getString("sessionId"));
                server.im.push(uid.group(1), "/voip/startTranslate", start);
            } else if ("BYE".equals(part[0]) && part.length > 2 && part[2].matches("\\d+")) {
                end(server, session, Long.parseLong(part[2]) * 1000);
            }
        }
    }

    /** The phone keeps the session as the user's call record. */
    private static Object putSession(Call c) {
        session(c, c.require("sessionId"), true).put("saved", true);
        return null;
    }

    /** Text spoken into the call on the user's behalf, kept in the order it was said. */
    private static Object say(Call c) {
        JSONObject session = session(c, c.require("sessionId"), true);
        if (!"connected".equals(session.getString("state"))) throw new ApiError("1025", "call not connected");
        JSONObject line = new JSONObject(true);
        line.put("content", c.require("content"));
        line.put("time", System.currentTimeMillis());
        session.getJSONArray("said").add(line);
        return null;
    }

    private static Object append(Call c, String key, String value) {
        JSONObject session = session(c, c.require("sessionId"), true);
        JSONArray list = session.getJSONArray(key);
        if (list == null) session.put(key, list = new JSONArray());
        list.add(value);
        return null;
    }

    private static Object translating(Call c, boolean on) {
        session(c, c.require("sessionId"), true).put("translating", on);
        return null;
    }

    private static Object changeLanguage(Call c) {
        JSONObject session = session(c, c.require("sessionId"), true);
        session.put("lanFrom", c.require("lanFrom"));
        session.put("lanTo", c.require("lanTo"));
        return session.getString("sessionId");
    }

    /** Brings an interpreter (or the number given) into the call as a conference. */
    private static Object callAgent(Call c) {
        JSONObject session = session(c, c.require("sessionId"), true);
        session.put("agent", c.str("targetNum").isEmpty() ? session.getString("agentId") : c.str("targetNum"));
        JSONObject conference = new JSONObject();
        conference.put("conferenceName", "conf_" + session.getString("sessionId"));
        return conference;
    }

    /** Ends the call, timed from its start. */
    private static Object cancel(Call c) {
        JSONObject session = session(c, c.require("sessionId"), true);
        long start = session.getLongValue("startTime");
        end(c.server, session, start == 0 ? 0 : System.currentTimeMillis() - start);
        return null;
    }

    /** Ends the call after millis connected (kept as its duration in seconds) and takes each minute begun from the user's quota for the service. */
    private static void end(BackendServer server, JSONObject session, long millis) {
        if ("ended".equals(session.getString("state"))) return;
        session.put("endTime", System.currentTimeMillis());
        session.put("duration", millis / 1000);
        long minutes = (millis + 59_999) / 60_000;
        session.put("minutes", minutes);
        session.put("state", "ended");
        Account account = server.accounts.get(session.getString("userId"));
        if (account != null && minutes > 0) {
            int service = session.getIntValue("service");
            account.quota.put(service, Math.max(0, minutesLeft(account, service) - minutes));
        }
    }

    /** A call record reported by the phone after the call; ends its session if still open. */
    private static Object release(Call c) {
        if (!c.str("sessionId").isEmpty() && session(c, c.str("sessionId"), false) != null) cancel(c);
        return null;
    }

    /** Starts translating the call again; the answer says what the user still has. */
    private static Object restart(Call c) {
        JSONObject session = session(c, c.require("sessionId"), true);
        session.put("translating", true);
        Account account = c.account("uid", "userId");
        JSONObject price = new JSONObject(true);
        price.put("uid", account.uid);
        price.put("balance", String.valueOf(minutesLeft(account, session.getIntValue("service"))));
        price.put("time", String.valueOf(System.currentTimeMillis()));
        price.put("price", ((JSONObject) price(withNumber(c, session.getString("number")))).getString("servicePrice"));
        return price;
    }

    private static Call withNumber(Call c, String number) {
        JSONObject params = new JSONObject();
        params.put("targetNumber", number);
        return new Call(c.server, c.path, c.method, c.headers, params, c.remoteIp);
    }

    /** The session of the newest call ringing on the user's number. */
    private static Object inbound(Call c) {
        Account account = c.account("userId");
        JSONObject latest = null;
        for (JSONObject s : CallsState.of(c.server).sessions.values()) {
            if (account.uid.equals(s.getString("userId")) && "inbound".equals(s.getString("direction"))) latest = s;
        }
        if (latest == null) throw new ApiError("1024", "no incoming call");
        JSONObject resp = new JSONObject(true);
        resp.put("sessionId", latest.getString("sessionId"));
        resp.put("lanFrom", latest.getString("lanFrom"));
        resp.put("lanTo", latest.getString("lanTo"));
        resp.put("type", "1");
        return resp;
    }

    /** Dials into a Zoom meeting by its id and password, translating what is said there. */
    private static Object callZoomMeeting(Call c) {
        Account account = c.account("userId");
        String meetingId = c.require("meetingId").replaceAll("\\D", "");
        if (meetingId.length() < 9 || meetingId.length() > 11) throw new ApiError("1026", "invalid meeting ID");
        JSONObject session = openSession(c, account, meetingId, ZOOM_MEETING);
        session.put("password", c.str("password"));
        session.put("zoom", true);
        session.put("startTime", System.currentTimeMillis());
        session.put("state", "connected");
        JSONObject resp = new JSONObject(true);
        resp.put("sessionId", session.getString("sessionId"));
        resp.put("startTime", session.getString("startTime"));
        return resp;
    }

    private static JSONObject openZoom(Call c, Account account) {
        JSONObject open = null;
        for (JSONObject s : CallsState.of(c.server).sessions.values()) {
            if (account.uid.equals(s.getString("userId")) && s.getBooleanValue("zoom") && !"ended".equals(s.getString("state"))) open = s;
        }
        return open;
    }

    /** The user's Zoom call still running (to return to it), or nothing. */
    private static Object reentryMeeting(Call c) {
        JSONObject open = openZoom(c, c.account("userId"));
        if (open == null) return null;
        JSONObject resp = new JSONObject(true);
        resp.put("sessionId", open.getString("sessionId"));
        resp.put("startTime", open.getString("startTime"));
        return resp;
    }

    private static Object exitZoomMeeting(Call c) {
        JSONObject open = openZoom(c, c.account("userId"));
        if (open != null) cancel(withSession(c, open.getString("sessionId")));
        return null;
    }

    /**
     * A line said in a call (by the user when local, else by the other side or, in a Zoom session,
     * the meeting): kept with the session, and returned as the call server pushes it on the user's
     * ".../voip/translatefs" (".../voip/zoomTranslate" for Zoom) topic, translated into the other
     * side's language (the stand-in translation marks the text with its target language).
     */
    public static JSONObject heard(BackendServer server, String sessionId, String text, boolean local) {
        synchronized (server) {
            JSONObject session = CallsState.of(server).sessions.get(sessionId);
            if (session == null) throw new IllegalArgumentException("no such call session: " + sessionId);
            // the session's lanFrom is the other side's language, lanTo the user's
            String to = local ? session.getString("lanFrom") : session.getString("lanTo");
            JSONObject line = new JSONObject(true);
            line.put("source", text);
            line.put("targetText", "[" + to.split("-")[0] + "] " + text);
            line.put("partial", "1");
            line.put("type", local ? "local" : "remote");
            line.put("sessionId", sessionId);
            JSONArray heard = session.getJSONArray("heard");
            if (heard == null) session.put("heard", heard = new JSONArray());
            heard.add(line);
            return line;
        }
    }

    private static Call withSession(Call c, String sessionId) {
        JSONObject params = new JSONObject();
        params.put("sessionId", sessionId);
        return new Call(c.server, c.path, c.method, c.headers, params, c.remoteIp);
    }
}
