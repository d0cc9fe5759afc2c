// Replaces the maker's back end (Config.getGateWay() with Config.TYPE 1): a local HTTP server on 127.0.0.1 with its state in memory.
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routes "area/name" paths (the part after the gateway) to handlers. A handler gets the request
 * ({@link Call}: query, form or JSON body merged into one JSONObject, plus headers) and returns the
 * "data" of the usual envelope {"code":"0","msg":"success","data":...,"id":<request id>}; it throws
 * {@link ApiError} for a failure envelope, or returns {@link Raw} for an unwrapped body. Handlers run
 * one at a time under the server's lock, so they use the state below without further locking.
 */
public final class BackendServer {

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** An answer sent as it is, without the code/msg/data envelope. */
    public static final class Raw {
        final int status;
        final Object body;
        final String contentType;

        public Raw(int status, Object body) {
            this(status, body, body instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        }

        /** body: a String, a byte[] (sent as it is) or an object written as JSON. */
        public Raw(int status, Object body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    /** A failure answer; msg defaults to the server's text for the code in the caller's language. */
    public static final class ApiError extends RuntimeException {
        final String code;
        final int status;

        public ApiError(String code) {
            this(code, null, 200);
        }

        public ApiError(String code, String msg) {
            this(code, msg, 200);
        }

        public ApiError(String code, String msg, int status) {
            super(msg);
            this.code = code;
            this.status = status;
        }
    }

    public static final class Call {
        public final BackendServer server;
        public final String path;
        public final String method;
        public final Map<String, String> headers;
        public final JSONObject params;
        public final String remoteIp;

        Call(BackendServer server, String path, String method, Map<String, String> headers, JSONObject params, String remoteIp) {
            this.server = server;
            this.path = path;
            this.method = method;
            this.headers = headers;
            this.params = params;
            this.remoteIp = remoteIp;
        }

        public String str(String key) {
            String v = params.getString(key);
            return v == null ? "" : v.trim();
        }

        /** The value of the first key present, e.g. require("userId", "uid"); a missing one is error 1001. */
        public String require(String... keys) {
            for (String key : keys) {
                if (!str(key).isEmpty()) return str(key);
            }
            throw new ApiError("1001", server.text("1001", lang()) + ": " + keys[0]);
        }

        public String header(String name) {
            String v = headers.get(name.toLowerCase());
            return v == null ? "" : v;
        }

        public String lang() {
            String lang = str("uiLang");
            return lang.isEmpty() ? str("systemLan") : lang;
        }

        /**
         * The account the call acts for: the one holding the access_token header when that is set,
         * otherwise the one named by the given uid keys. A token that no account holds is a 401.
         */
        public Account account(String... uidKeys) {
            String token = header("access_token");
            if (!token.isEmpty() && !"token_null".equals(token)) {
                Account byToken = server.accountByAccessToken(token);
                if (byToken == null) throw new ApiError("401", null, 401);
                return byToken;
            }
            Account account = server.accounts.get(require(uidKeys));
            if (account == null) throw new ApiError("1007");
            return account;
        }
    }

    private static final String[][] ERRORS = {
            {"401", "登录已失效，请重新登录", "Your login has expired. Please sign in again."},
            {"404", "接口不存在", "No such service"},
            {"500", "服务器内部错误", "Internal server error"},
            {"1001", "缺少参数", "Missing parameter"},
            {"1002", "验证码错误", "Wrong verification code"},
            {"1003", "验证码已失效，请重新获取", "The verification code has expired. Please request a new one."},
            {"1004", "滑块验证失败，请重试", "Slider check failed. Please try again."},
            {"1005", "账号或密码错误", "Wrong account or password"},
            {"1006", "该账号已注册", "This account is already registered"},
            {"1007", "账号不存在", "No such account"},
            {"1008", "登录已失效，请重新登录", "Your login has expired. Please sign in again."},
            {"1010", "不支持该登录方式", "This sign-in method is not supported"},
            {"1011", "暂无可用版本", "No version has been published"},
            {"1012", "手机号格式不正确", "Invalid phone number"},
            {"1013", "消息服务暂不可用", "The message service is unavailable"},
            {"1018", "验证码已发送，请稍后再试", "A code was sent less than a minute ago. Please try again later."},
            {"1019", "券号无效或已使用", "This coupon code is invalid or already used"},
            {"1020", "二维码已失效", "This QR code has expired"},
            {"1021", "可提现金额不足", "The amount is more than can be withdrawn"},
    };

    final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<String> unknownPaths = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;

    // state
    /** Accounts by uid. */
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Verification codes by phone (country code + number) or e-mail: {code, time}. */
    final Map<String, JSONObject> codes = new HashMap<>();
    /** Phones and e-mails whose code passed checkVerifyCode, for signUp: time of the check. */
    final Map<String, Long> verified = new HashMap<>();
    /** PC and browser-extension sign-in codes: the uid of the account that scanned each, "" until then. */
    public final Map<String, String> signInCodes = new HashMap<>();
    /** Slider challenges by sessionId: {x, time}. */
    final Map<String, JSONObject> slides = new LinkedHashMap<>();
    /** Splash and banner advertisements as AdvertisementSplash objects (lan, type, startTime, endTime, contents...). */
    public final List<JSONObject> advertisements = new ArrayList<>();
    /** Home banners as Advertisement objects (picture, url, content, lan, status). */
    public final List<JSONObject> banners = new ArrayList<>();
    /** Advertising words (the photo menu's and live home's lines) as Advertisement objects (lan, type, serviceId, content, url). */
    public final List<JSONObject> advertisingWords = new ArrayList<>();
    /** Published app versions by type ("Android", "Android_Google", "Android_Oppo"), as LatestNewVersion objects. */
    public final Map<String, JSONObject> versions = new HashMap<>();
    /** Locations by IP address, in ip-api's fields (country, countryCode, regionName, city, lat, lon). */
    public final Map<String, JSONObject> ipLocations = new HashMap<>();
    /** The TTS voice catalogue: {lan, sex, name}. */
    public final List<JSONObject> voices = new ArrayList<>();
    /** Temporary storage credentials handed out by getOssKey, by accessKeyId: {uid, expiration}. */
    final Map<String, JSONObject> ossKeys = new HashMap<>();
    /** The object storage's files (ObjectStorage), by key ("history/UID/NAME"). */
    public final Map<String, byte[]> storedObjects = new HashMap<>();
    /** The object storage's own signing secret (for the links of gateway/getOssUrl). */
    final String storageSecret = newToken(16);
    /** Devices: orders to pair, bound earbuds, unbind requests, glasses codes and sessions (DeviceApi). */
    public final DeviceApi devices = DeviceApi.register(this);
    /** The IM server's side of MQTT (friends, messages, groups) and its imserver/* calls. */
    public final ImResponder im = ImApi.register(this);
    /** Payments, the account calls of "Me" and the distributor programme. */
    public final AccountApi payments = AccountApi.register(this);
    /** The Moments server's side of MQTT (posts, comments, likes, follows...), answering through im. */
    public final MomentsResponder moments = MomentsResponder.register(this);
    private volatile String mqttUrl = "";
    /** The offline packs, their files, licences and activations. */
    public final OfflineApi offline;

    public BackendServer() {
        UserApi.register(this);
        GatewayApi.register(this);
        KeyManagerApi.register(this);
        MicrosoftOpenApi.register(this);
        VoipApi.register(this);
        VoipFsApi.register(this);
        InterpreterApi.register(this);
        MeetingApi.register(this);
        CloudRecordApi.register(this);
        CloneVideoServer.register(this);
        ObjectStorage.register(this);
        TranslateHandlers.register(this);
        HomeApi.register(this);
        MallApi.register(this);
        FileApi.register(this);
        offline = new OfflineApi(this);
        TranslateToolsApi.register(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public synchronized BackendServer start() throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    public synchronized void stop() {
        CloneVideoServer.unregister(this);
        ObjectStorage.unregister(this);
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** What Config.customerUrl is set to: "127.0.0.1:PORT/". */
    public String customerUrl() {
        return "127.0.0.1:" + port() + "/";
    }

    /** The broker that dispatcher/getMQTTServer hands out, e.g. "tcp://127.0.0.1:1883". */
    public void setMqttBroker(String url) {
        mqttUrl = url;
        im.connect(url);
    }

    public String mqttBroker() {
        return mqttUrl;
    }

    /** The last code sent to this phone (country code + number, as the app sends it) or e-mail, or null. */
    public synchronized String lastSmsCode(String phoneOrEmail) {
        JSONObject sent = codes.get(UserApi.key(phoneOrEmail));
        return sent == null ? null : sent.getString("code");
    }

    /** Where the gap of the latest slider challenge is: the slider progress a user drags to. */
    /** The slider's range for a challenge: the picture's width less the piece's. */
    public int slideRange() {
        return UserApi.SLIDE_WIDTH - UserApi.PIECE;
    }

    public synchronized int lastSlideOffset() {
        int x = -1;
        for (JSONObject slide : slides.values()) x = slide.getIntValue("x");
        return x;
    }

    public synchronized Account account(String uid) {
        return accounts.get(uid);
    }

    /** The paths asked for that no handler serves, in order. */
    public synchronized List<String> unknownPaths() {
        return new ArrayList<>(unknownPaths);
    }

    public synchronized Account addAccount() {
        Account account = new Account(String.valueOf(100001 + accounts.size()));
        accounts.put(account.uid, account);
        return account;
    }

    /** A new 32-character sign-in code, as the PC or browser-extension sign-in page asks for one to show as a QR code. */
    public String signInCode() {
        String code = newToken(16);
        synchronized (signInCodes) {
            signInCodes.put(code, "");
        }
        return code;
    }

    Account accountByAccessToken(String token) {
        for (Account a : accounts.values()) {
            if (token.equals(a.accessToken) || token.equals(a.previousAccessToken)) return a;
        }
        return null;
    }

    String text(String code, String lang) {
        for (String[] e : ERRORS) {
            if (e[0].equals(code)) return lang != null && lang.startsWith("zh") ? e[1] : e[2];
        }
        return "error " + code;
    }

    /** The server's own error texts as ErrorMsg rows (msgId, msgContent) for one language. */
    List<JSONObject> errorTexts(String lang) {
        List<JSONObject> list = new ArrayList<>();
        for (String[] e : ERRORS) {
            JSONObject row = new JSONObject();
            row.put("msgId", e[0]);
            row.put("msgContent", text(e[0], lang));
            row.put("uiLang", lang);
            list.add(row);
        }
        return list;
    }

    String newToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        String contentType = "application/json; charset=utf-8";
        try {
            // A request target starting "//" (a gateway joined to a path with a slash of its own) is a path here, not an authority.
            String path = java.net.URI.create(ex.getRequestURI().toString().replaceFirst("^/+", "/")).getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            Map<String, String> headers = new HashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            JSONObject params = parseParams(ex, headers.get("content-type"));
            Call call = new Call(this, path, ex.getRequestMethod(), headers, params, ex.getRemoteAddress().getAddress().getHostAddress());
            Object out;
            try {
                synchronized (this) {
                    Handler handler = routes.get(path);
                    if (handler == null) {
                        unknownPaths.add(path);
                        throw new ApiError("404", text("404", call.lang()) + ": " + path, 404);
                    }
                    out = handler.handle(call);
                }
                if (out instanceof Raw) {
                    status = ((Raw) out).status;
                    body = ((Raw) out).body;
                    contentType = ((Raw) out).contentType;
                } else {
                    body = envelope("0", "success", out, params);
                }
            } catch (ApiError e) {
                status = e.status;
                body = envelope(e.code, e.getMessage() != null ? e.getMessage() : text(e.code, call.lang()), null, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = envelope("500", String.valueOf(e), null, new JSONObject());
        }
        byte[] bytes = body instanceof byte[] ? (byte[]) body
                : (body instanceof String ? (String) body : JSON.toJSONString(body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The usual envelope, sent as it is with the list's total beside data, as paged lists carry it. */
    static Raw withTotal(Call c, Object data, int total) {
        JSONObject body = envelope("0", "success", data, c.params);
        body.put("total", String.valueOf(total));
        return new Raw(200, body);
    }

    private static JSONObject envelope(String code, String msg, Object data, JSONObject params) {
        JSONObject json = new JSONObject(true);
        json.put("code", code);
        json.put("msg", msg);
        if (data != null) json.put("data", data);
        if (params.containsKey("id")) json.put("id", params.getString("id"));
        return json;
    }

    /** Query string, url-encoded form and JSON body merged into one object (the body wins). */
    private static JSONObject parseParams(HttpExchange ex, String contentType) throws IOException {
        JSONObject params = new JSONObject();
        putForm(params, ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        if (body.isEmpty()) return params;
        String type = contentType == null ? "" : contentType.toLowerCase();
        String trimmed = body.trim();
        if (trimmed.startsWith("{")) {
            params.putAll(JSON.parseObject(trimmed));
        } else if (trimmed.startsWith("[")) {
            params.put("body", JSON.parseArray(trimmed));
        } else if (type.contains("multipart")) {
            params.putAll(FileApi.multipart(raw, contentType));
        } else {
            putForm(params, body);
        }
        return params;
    }

    private static void putForm(JSONObject params, String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
