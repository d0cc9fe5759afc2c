// Replaces the maker's back end: the translation services (translators, billing contexts, per-minute billing, prices, trial
// minutes, hot words) and the translation host the translators are sent to.
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.backend.BackendServer.ApiError;
import com.mirevel.baiguotong.backend.BackendServer.Call;
import com.mirevel.baiguotong.backend.BackendServer.Raw;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Speech services get a Microsoft translator (the Speech SDK stand-in) with a token; text,
 * dictionary and speech synthesis go to this server's own translation host (translator/text,
 * translator/tts). A billing context is opened per use; each billed minute takes a trial minute
 * if the user has one, else a minute of the service's quota, and with neither the answer is 4007.
 */
public final class TranslateHandlers {
    /** Price per minute of the simultaneous modes (hundredths of a point; for 97, documents, per started 1000 characters), as getPriceWithService lists them. */
    static final int[][] PRICES = {{31, 150}, {35, 100}, {42, 50}, {53, 200}, {61, 60}, {62, 30}, {72, 80}, {75, 120}, {97, 31}, {125, 300}};
    /** Services used without minutes: text, dictionary, OCR, synthesis, messages, files and the free modes. */
    static final List<Integer> UNMETERED = Arrays.asList(0, 2, 3, 4, 6, 7, 14, 15, 19, 20, 45, 71, 77, 78, 81, 82, 97);
    static final List<Integer> TEXT_SERVICES = Arrays.asList(2, 6, 7, 14, 19, 20);
    /**
     * Services that hear both languages of the pair (the app's KVManage.autoService): recognition with language detection plus a
     * text translator. Not DIALOGUE (1): its push-to-talk sides each speak one known language and ask without speech codes, so
     * they get the speech translator (MicrosoftStsService, which names DialogueActivity).
     */
    static final List<Integer> BOTH_WAYS = Arrays.asList(46, 61, 71, 72, 75, 125, 127);
    /** The Baidu translator's key pair as this server hands it out (checked by translator/baidu). */
    static final String BAIDU_APP_ID = "20240001";
    static final String BAIDU_SECRET = "replacement-secret";
    static final String[][] FIELDS = {{"medical", "医学", "Medicine"}, {"law", "法律", "Law"}, {"finance", "金融", "Finance"}, {"it", "信息技术", "IT"}};

    /** One server's translation state. */
    static final class State {
        final Map<String, JSONObject> contexts = new LinkedHashMap<>();
        final Map<String, JSONObject> translators = new LinkedHashMap<>();
        final Map<String, Map<Integer, Long>> freeMinutes = new HashMap<>();
        final Map<String, List<JSONObject>> hotWords = new HashMap<>();
        final Map<String, String> hotFields = new HashMap<>();
        int nextHotWordId = 1;
    }

    private static final Map<BackendServer, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private TranslateHandlers() {
    }

    static void register(BackendServer s) {
        State st = new State();
        STATES.put(s, st);
        s.route("keymanager/getPriceWithService", c -> prices());
        s.route("keymanager/app/translate/getTranslator", c -> getTranslator(c, st));
        s.route("keymanager/app/translate/refreshToken", c -> refreshToken(c, st));
        s.route("keymanager/app/translate/releaseTranslator", c -> releaseTranslator(c, st));
        s.route("keymanager/app/translate/KeyChoose", c -> nodes());
        s.route("statistic/billing/getServiceContextId", c -> newContext(c, st));
        s.route("statistic/billing/updateBilling", c -> updateBilling(c, st));
        s.route("statistic/billing/billingPerMinute", c -> billMinute(c, st));
        s.route("statistic/billing/rollBackBilling", c -> rollBack(c, st));
        s.route("statistic/billing/releaseServiceContext", c -> {
            JSONObject ctx = st.contexts.get(c.require("contextId"));
            if (ctx == null) throw new ApiError("1001", "contextId: " + c.str("contextId"));
            ctx.put("endTime", c.str("endTime"));
            return null;
        });
        s.route("statistic/billing/updateServiceContextId", c -> {
            JSONObject ctx = context(c, st);
            ctx.put("updateTime", System.currentTimeMillis());
            return ctx.getString("id");
        });
        s.route("iTourUser/suite/getFreeAmount", c -> freeAmount(c, st));
        s.route("translator/text", TranslateHandlers::translateText);
        s.route("translator/tts", TranslateHandlers::speak);
        s.route("translator/baidu", TranslateHandlers::baiduTranslate);
        s.route("iTourHeadset/headsetDictionaryTranslate", TranslateHandlers::dictionary);
        s.route("microsoftOpen/openAITranslate", TranslateHandlers::streamTranslate);
        s.route("microsoftOpen/openAiTextTranslate", TranslateHandlers::modelTranslate);
        s.route("microsoftOpen/openAiTextContextTranslate", TranslateHandlers::modelTranslate);
        s.route("microsoftOpen/hotWord/getHotWord", c -> hotWords(c, st));
        s.route("microsoftOpen/hotWord/addHotWord", c -> addHotWord(c, st));
        s.route("microsoftOpen/hotWord/deleteHotWord", c -> deleteHotWord(c, st));
        s.route("microsoftOpen/hotWord/getSystemField", TranslateHandlers::systemFields);
        s.route("microsoftOpen/hotWord/setHotField", c -> setHotField(c, st));
    }

    /** Trial minutes of one service for a user (what iTourUser/suite/getFreeAmount reports and billing uses first). */
    public static void grantFreeMinutes(BackendServer s, String uid, int serviceId, long minutes) {
        synchronized (s) {
            STATES.get(s).freeMinutes.computeIfAbsent(uid, k -> new HashMap<>()).put(serviceId, minutes);
        }
    }

    /** The trial minutes of one service a user has left. */
    static long freeMinutes(BackendServer s, String uid, int serviceId) {
        synchronized (s) {
            return STATES.get(s).freeMinutes.getOrDefault(uid, Collections.emptyMap()).getOrDefault(serviceId, 0L);
        }
    }

    /** The billing contexts opened so far, oldest first: {id, uid, serviceId, status, billed}. */
    public static List<JSONObject> contexts(BackendServer s) {
        synchronized (s) {
            return new ArrayList<>(STATES.get(s).contexts.values());
        }
    }

    private static int intParam(Call c, String... keys) {
        try {
            return Integer.parseInt(c.require(keys));
        } catch (NumberFormatException e) {
            throw new ApiError("1001", keys[0] + ": " + c.str(keys[0]));
        }
    }

    private static Object prices() {
        List<JSONObject> list = new ArrayList<>();
        for (int[] p : PRICES) {
            JSONObject t = new JSONObject(true);
            t.put("serviceId", String.valueOf(p[0]));
            t.put("price", String.valueOf(p[1]));
            list.add(t);
        }
        return list;
    }

    private static long minutesLeft(State st, Account a, int service) {
        long free = st.freeMinutes.getOrDefault(a.uid, Collections.emptyMap()).getOrDefault(service, 0L);
        return free + a.quota.getOrDefault(service, 0L);
    }

    private static Object newContext(Call c, State st) {
        Account a = c.account("userId", "uid");
        JSONObject ctx = new JSONObject(true);
        ctx.put("id", "sc" + c.server.newToken(8));
        ctx.put("uid", a.uid);
        ctx.put("serviceId", intParam(c, "lxServiceId"));
        ctx.put("friendId", c.str("friendId"));
        ctx.put("status", -1);
        ctx.put("billed", 0);
        ctx.put("debits", new JSONArray());
        st.contexts.put(ctx.getString("id"), ctx);
        return ctx.getString("id");
    }

    private static JSONObject context(Call c, State st) {
        JSONObject ctx = st.contexts.get(c.require("serviceContextId"));
        if (ctx == null) throw new ApiError("1001", "serviceContextId: " + c.str("serviceContextId"));
        return ctx;
    }

    private static Object updateBilling(Call c, State st) {
        JSONObject ctx = context(c, st);
        ctx.put("status", intParam(c, "status"));
        ctx.put("translatorId", c.str("translatorId"));
        return ctx.getString("status");
    }

    /** Takes one minute: a trial minute first, then quota; the minutes left after it as a string. */
    private static Object billMinute(Call c, State st) {
        JSONObject ctx = context(c, st);
        Account a = c.server.account(ctx.getString("uid"));
        int service = ctx.getIntValue("serviceId");
        Map<Integer, Long> free = st.freeMinutes.getOrDefault(a.uid, new HashMap<>());
        String from;
        if (free.getOrDefault(service, 0L) > 0) {
            free.merge(service, -1L, Long::sum);
            from = "free";
        } else if (a.quota.getOrDefault(service, 0L) > 0) {
            a.quota.merge(service, -1L, Long::sum);
            from = "quota";
        } else {
            throw new ApiError("4007", "余额不足");
        }
        ctx.put("billed", ctx.getIntValue("billed") + 1);
        ctx.getJSONArray("debits").add(from);
        return String.valueOf(minutesLeft(st, a, service));
    }

    /** Gives back the last minute taken in this context; answered in the {resultCode, data} form its caller reads. */
    private static Object rollBack(Call c, State st) {
        JSONObject ctx = context(c, st);
        JSONArray debits = ctx.getJSONArray("debits");
        JSONObject out = new JSONObject(true);
        out.put("resultCode", "0");
        if (!debits.isEmpty()) {
            String from = (String) debits.remove(debits.size() - 1);
            Account a = c.server.account(ctx.getString("uid"));
            int service = ctx.getIntValue("serviceId");
            if ("free".equals(from)) st.freeMinutes.get(a.uid).merge(service, 1L, Long::sum);
            else a.quota.merge(service, 1L, Long::sum);
            ctx.put("billed", ctx.getIntValue("billed") - 1);
        }
        out.put("data", String.valueOf(ctx.getIntValue("billed")));
        return new Raw(200, out);
    }

    private static Object freeAmount(Call c, State st) {
        Account a = c.account("uid", "userId");
        int service = intParam(c, "serviceId");
        JSONObject bean = new JSONObject(true);
        bean.put("freeConsume", st.freeMinutes.getOrDefault(a.uid, Collections.emptyMap()).getOrDefault(service, 0L));
        bean.put("serviceId", service);
        return Collections.singletonList(bean);
    }

    /**
     * A translator for the service: speech services get the Microsoft engine (local, ability 4, token and area in
     * metaData; for services that hear both languages, its recognizer (ability 1) with a Baidu-form text translator
     * on this server (ability 3)), the others this server's host (remote, one server entry). A metered service with
     * no minutes left is 4007.
     */
    private static Object getTranslator(Call c, State st) {
        Account a = c.account("userId", "uid");
        int service = intParam(c, "lxServiceId");
        if (!UNMETERED.contains(service) && minutesLeft(st, a, service) < 1) throw new ApiError("4007", "余额不足");
        String lanFrom = c.str("lanFrom");
        String lanTo = c.str("lanTo");
        JSONObject translator = new JSONObject(true);
        translator.put("translatorId", "tr" + c.server.newToken(8));
        translator.put("uid", a.uid);
        translator.put("serviceId", service);
        translator.put("serviceContextId", c.str("serviceContextId"));
        translator.put("token", c.server.newToken(16));
        st.translators.put(translator.getString("translatorId"), translator);

        JSONObject supplier = new JSONObject(true);
        supplier.put("translatorId", translator.getString("translatorId"));
        supplier.put("sceneId", c.str("sceneId").isEmpty() ? "scene" + service : c.str("sceneId"));
        if (TEXT_SERVICES.contains(service) || service == 4 || service == 3 || service == 15) {
            String kind = service == 4 ? "TTS" : service == 14 ? "DICTIONARY" : service == 3 ? "OCR" : service == 15 ? "MENU" : "TEXT";
            JSONObject server = new JSONObject(true);
            server.put("protocol", "http");
            server.put("host", "127.0.0.1");
            server.put("port", c.server.port());
            // The YouDao and Huawei OCR scenes' client puts the slash before the uri itself.
            boolean slashed = !"youdao".equals(c.str("sceneId")) && !"HuaWei".equals(c.str("sceneId"));
            server.put("uri", service == 4 ? "/translator/tts" : service == 3 || service == 15 ? (slashed ? "/" : "") + "translator/ocr" : "/translator/text");
            server.put("abilityId", service == 4 ? "2" : service == 3 || service == 15 ? "OCR" : "3");
            server.put("supplier", "ITour");
            supplier.put("local", false);
            supplier.put("type", kind);
            supplier.put("serverInfoList", Collections.singletonList(server));
        } else {
            JSONObject meta = new JSONObject(true);
            meta.put("token", translator.getString("token"));
            meta.put("area", "eastasia");
            JSONObject provider = new JSONObject(true);
            provider.put("supplier", "Microsoft");
            provider.put("abilityId", "4");
            provider.put("lanFrom", lanFrom);
            provider.put("lanTo", lanTo);
            provider.put("metaData", meta.toJSONString());
            supplier.put("local", true);
            supplier.put("type", "STS");
            supplier.put("providerList", Collections.singletonList(provider));
            if (BOTH_WAYS.contains(service)) {
                provider.put("abilityId", "1");
                JSONObject textMeta = new JSONObject(true);
                textMeta.put("appId", BAIDU_APP_ID);
                textMeta.put("secretKey", BAIDU_SECRET);
                textMeta.put("url", "http://127.0.0.1:" + c.server.port() + "/translator/baidu");
                JSONObject text = new JSONObject(true);
                text.put("supplier", "Baidu");
                text.put("abilityId", "3");
                text.put("lanFrom", lanFrom);
                text.put("lanTo", lanTo);
                text.put("metaData", textMeta.toJSONString());
                supplier.put("providerList", Arrays.asList(provider, text));
            }
            supplier.put("availableTime", minutesLeft(st, a, service));
            supplier.put("suiteTime", a.suites.containsKey(service) ? a.suites.get(service).getLongValue("suiteTime") : 0);
        }
        return supplier;
    }

    /** A new token for the translator, under the name each engine reads; 4007 once a metered service has no minutes. */
    private static Object refreshToken(Call c, State st) {
        JSONObject translator = st.translators.get(c.require("translatorId"));
        if (translator == null) throw new ApiError("1001", "translatorId: " + c.str("translatorId"));
        Account a = c.server.account(translator.getString("uid"));
        int service = translator.getIntValue("serviceId");
        if (!UNMETERED.contains(service) && minutesLeft(st, a, service) < 1) throw new ApiError("4007", "余额不足");
        String token = c.server.newToken(16);
        translator.put("token", token);
        JSONObject tokens = new JSONObject(true);
        for (String k : new String[]{"token", "stsToken", "asrToken", "textToken", "ttsToken"}) tokens.put(k, token);
        return tokens.toJSONString();
    }

    private static Object releaseTranslator(Call c, State st) {
        return st.translators.remove(c.require("translatorId")) != null ? "released" : "unknown";
    }

    /** The speech nodes a user can pick; the first (keyId 50000) is chosen automatically. */
    private static Object nodes() {
        String[][] nodes = {{"50000", "eastasia", "114.1", "22.3"}, {"50001", "westeurope", "4.9", "52.4"}, {"50002", "eastus", "-79.4", "37.4"}};
        List<JSONObject> list = new ArrayList<>();
        for (String[] n : nodes) {
            JSONObject node = new JSONObject(true);
            node.put("keyId", Integer.parseInt(n[0]));
            node.put("area", n[1]);
            node.put("longitude", n[2]);
            node.put("latitude", n[3]);
            node.put("isAuto", "50000".equals(n[0]));
            list.add(node);
        }
        return list;
    }

    /** {result: "[{translations:[{text, to}]}]"}, the form the text and dictionary services parse. */
    private static JSONObject translation(String text, String from, String to) {
        JSONObject item = new JSONObject(true);
        item.put("text", WordTable.translate(text, from, to));
        item.put("to", to);
        JSONObject single = new JSONObject(true);
        single.put("translations", Collections.singletonList(item));
        JSONObject data = new JSONObject(true);
        data.put("lanFrom", from);
        data.put("lanTo", to);
        data.put("result", JSON.toJSONString(Collections.singletonList(single)));
        return data;
    }

    private static Object translateText(Call c) {
        return translation(c.require("text"), c.str("lanFrom"), c.str("lanTo"));
    }

    private static Object dictionary(Call c) {
        return translation(c.require("text"), c.str("fromLan"), c.str("toLan"));
    }

    /** The text as speech (tone speech, raw 16 kHz PCM). */
    private static Object speak(Call c) {
        return new Raw(200, ToneSpeech.of(c.require("text")));
    }

    /** The Baidu translation api's form: form fields q, from, to, appid, salt, sign = md5(appid + q + salt + key). */
    private static Object baiduTranslate(Call c) throws Exception {
        String q = c.require("q");
        String sign = md5(c.str("appid") + q + c.str("salt") + BAIDU_SECRET);
        JSONObject out = new JSONObject(true);
        if (!BAIDU_APP_ID.equals(c.str("appid")) || !sign.equals(c.str("sign"))) {
            out.put("error_code", "54001");
            out.put("error_msg", "Invalid Sign");
            return new Raw(200, out);
        }
        Map<String, String> codes = new HashMap<>();
        codes.put("jp", "ja");
        codes.put("kor", "ko");
        codes.put("fra", "fr");
        codes.put("spa", "es");
        codes.put("cht", "zh");
        String from = codes.getOrDefault(c.str("from"), c.str("from"));
        String to = codes.getOrDefault(c.str("to"), c.str("to"));
        JSONObject line = new JSONObject(true);
        line.put("src", q);
        line.put("dst", WordTable.translate(q, from, to));
        out.put("from", c.str("from"));
        out.put("to", c.str("to"));
        out.put("trans_result", Collections.singletonList(line));
        return new Raw(200, out);
    }

    private static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static Object modelTranslate(Call c) {
        return WordTable.translate(c.require("content"), c.str("fromLan"), c.str("textCode"));
    }

    /** The translation streamed as lines "data:<base64 piece>", one per word, ended by "data:ZW5k" ("end"). */
    private static Object streamTranslate(Call c) {
        String text = WordTable.translate(c.require("content"), c.str("fromLan"), c.str("textCode"));
        StringBuilder sb = new StringBuilder("event:translate\n");
        for (String piece : text.split("(?<= )")) {
            sb.append("data:").append(Base64.getEncoder().encodeToString(piece.getBytes(StandardCharsets.UTF_8))).append('\n');
        }
        sb.append("data:ZW5k\n");
        return new Raw(200, sb.toString());
    }

    private static Object hotWords(Call c, State st) {
        Account a = c.account("uid", "userId");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject w : st.hotWords.getOrDefault(a.uid, Collections.emptyList())) {
            if ((c.str("sourceLan").isEmpty() || c.str("sourceLan").equals(w.getString("sourceLan")))
                    && (c.str("targetLan").isEmpty() || c.str("targetLan").equals(w.getString("targetLan")))) {
                out.add(w);
            }
        }
        return out;
    }

    /** Adds a hot word, or changes the one named by recordId. */
    private static Object addHotWord(Call c, State st) {
        Account a = c.account("uid", "userId");
        List<JSONObject> words = st.hotWords.computeIfAbsent(a.uid, k -> new ArrayList<>());
        JSONObject w = null;
        for (JSONObject x : words) if (x.getString("id").equals(c.str("recordId"))) w = x;
        if (w == null) {
            w = new JSONObject(true);
            w.put("id", String.valueOf(st.nextHotWordId++));
            w.put("uid", a.uid);
            w.put("createTime", System.currentTimeMillis());
            words.add(w);
        }
        w.put("hotSource", c.require("hotSource"));
        w.put("hotTarget", c.str("hotTarget"));
        w.put("sourceLan", c.str("sourceLan"));
        w.put("targetLan", c.str("targetLan"));
        w.put("hotType", c.str("hotType").isEmpty() ? 1 : Integer.parseInt(c.str("hotType")));
        w.put("field", st.hotFields.get(a.uid));
        w.put("updateTime", System.currentTimeMillis());
        return w.getString("id");
    }

    private static Object deleteHotWord(Call c, State st) {
        Account a = c.account("uid", "userId");
        String id = c.require("recordId");
        boolean removed = st.hotWords.getOrDefault(a.uid, new ArrayList<>()).removeIf(w -> w.getString("id").equals(id));
        if (!removed) throw new ApiError("1001", "recordId: " + id);
        return id;
    }

    private static Object systemFields(Call c) {
        boolean zh = c.str("lanCode").startsWith("zh");
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < FIELDS.length; i++) {
            JSONObject f = new JSONObject(true);
            f.put("id", i + 1);
            f.put("lan", c.str("lanCode"));
            f.put("code", FIELDS[i][0]);
            f.put("codeName", zh ? FIELDS[i][1] : FIELDS[i][2]);
            f.put("scene", c.str("scene").isEmpty() ? 1 : Integer.parseInt(c.str("scene")));
            list.add(f);
        }
        return list;
    }

    private static Object setHotField(Call c, State st) {
        Account a = c.account("uid", "userId");
        st.hotFields.put(a.uid, c.require("field"));
        return c.str("field");
    }
}
