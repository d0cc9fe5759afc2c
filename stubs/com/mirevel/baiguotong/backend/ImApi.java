// Replaces the maker's back end: the IM server's HTTP calls (imserver/*, live rooms, the support robot's questions, language detection).
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.backend.BackendServer.ApiError;
import com.mirevel.baiguotong.backend.BackendServer.Call;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Live rooms: a user applies to be a blogger (approved at once), opens rooms with a price in points;
 * viewers pay from their points balance (4007 when it is short) and the blogger earns it. Subtitles
 * the blogger publishes on "live/ID/temporaryGroup/sendMessage" reach each viewer on
 * "live/ID/LANG/..." (see ImResponder).
 */
final class ImApi {
    /** Seconds a viewer may watch a paid room before paying. */
    static final int TRY_SEE_SECONDS = 60;

    private final ImResponder im;
    /** Bloggers by uid, as BloggerInfoBean. */
    final Map<String, JSONObject> bloggers = new LinkedHashMap<>();
    /** Live rooms by id, as LiveBean (and the ids of those watching). */
    final Map<Long, JSONObject> lives = new LinkedHashMap<>();
    /** Who follows whom: uid -> blogger uids. */
    final Map<String, Set<String>> follows = new LinkedHashMap<>();
    /** Points paid for rooms: {uid, bloggerId, liveId, amount, payTime}. */
    final List<JSONObject> payments = new ArrayList<>();
    /** The support robot's questions and answers, as RobotQuestionBean (id, parentId, content, isLeaf). */
    final List<JSONObject> faq = new ArrayList<>();

    private ImApi(ImResponder im) {
        this.im = im;
    }

    static ImResponder register(BackendServer s) {
        ImResponder im = new ImResponder(s);
        ImApi api = new ImApi(im);
        im.api = api;
        api.seedFaq();
        s.route("imserver/getTGroupInfo", api::groupInfo);
        s.route("imserver/audioTranslate", c -> null);
        s.route("keymanager/app/translate/detectionLanguage", c -> detect(c.require("text")));
        s.route("microsoftOpen/question/getQuestionByParentId", api::questions);
        s.route("imserver/live/applyForLive", api::apply);
        s.route("imserver/live/bloggerInfo", api::bloggerInfo);
        s.route("imserver/live/createLive", api::createLive);
        s.route("imserver/live/closeLive", api::closeLive);
        s.route("imserver/live/getLiveInfo", api::liveInfo);
        s.route("imserver/live/getInfoByLiveIdAndUid", api::liveState);
        s.route("imserver/live/addLiveMember", api::addMember);
        s.route("imserver/live/exitLive", api::exitLive);
        s.route("imserver/live/followBlogger", api::follow);
        s.route("imserver/live/searchBloggerInfo", api::searchBloggers);
        s.route("imserver/live/followOrFansList", api::followList);
        s.route("imserver/live/getLiveList", api::liveList);
        s.route("imserver/live/pointPay", api::pointPay);
        s.route("imserver/live/incomeList", api::incomeList);
        return im;
    }

    /** The call room a user opened to share, for a guest who has its link (room = the master's uid). */
    private Object groupInfo(Call c) {
        JSONObject room = im.roomOf(c.require("masterId"));
        if (room == null) throw new ApiError("3002", "No such room");
        JSONObject info = new JSONObject(true);
        info.put("id", room.getString("groupId"));
        info.put("inviterId", room.getString("masterId"));
        info.put("type", room.getString("type"));
        info.put("topic", room.getString("topicNo"));
        info.put("startTime", room.getLongValue("startTime"));
        info.put("sourceLan", room.getString("sourceLan"));
        info.put("destLan", room.getString("destLan"));
        info.put("status", room.getIntValue("status"));
        info.put("video", "video".equals(room.getString("callType")));
        return info;
    }

    /** The language of a text by its script: the codes the detector gives (zh-Hans, ja, ko, ru, ar, th, en). */
    static String detect(String text) {
        int han = 0, kana = 0, hangul = 0, cyrillic = 0, arabic = 0, thai = 0, latin = 0;
        for (int i = 0; i < text.length(); i++) {
            Character.UnicodeScript script = Character.UnicodeScript.of(text.charAt(i));
            if (script == Character.UnicodeScript.HAN) han++;
            else if (script == Character.UnicodeScript.HIRAGANA || script == Character.UnicodeScript.KATAKANA) kana++;
            else if (script == Character.UnicodeScript.HANGUL) hangul++;
            else if (script == Character.UnicodeScript.CYRILLIC) cyrillic++;
            else if (script == Character.UnicodeScript.ARABIC) arabic++;
            else if (script == Character.UnicodeScript.THAI) thai++;
            else if (script == Character.UnicodeScript.LATIN) latin++;
        }
        if (kana > 0) return "ja";
        if (hangul > 0) return "ko";
        if (han > 0 && han >= latin) return "zh-Hans";
        if (cyrillic > latin) return "ru";
        if (arabic > latin) return "ar";
        if (thai > latin) return "th";
        return latin > 0 ? "en" : "";
    }

    private Object questions(Call c) {
        int parentId = c.params.getIntValue("parentId");
        JSONArray list = new JSONArray();
        for (JSONObject q : faq) if (q.getIntValue("parentId") == parentId) list.add(q);
        return list;
    }

    /**
     * The answer to a typed question: that of the FAQ question sharing the most characters with
     * it, or null when none shares any.
     */
    String faqAnswer(String question) {
        JSONObject best = null;
        int bestScore = 0;
        for (JSONObject q : faq) {
            if (q.getIntValue("isLeaf") == 0) continue;
            int score = 0;
            for (int cp : q.getString("content").codePoints().distinct().toArray()) {
                if (Character.isLetterOrDigit(cp) && question.indexOf(cp) >= 0) score++;
            }
            if (score > bestScore) {
                bestScore = score;
                best = q;
            }
        }
        if (best == null) return null;
        for (JSONObject a : faq) {
            if (a.getIntValue("parentId") == best.getIntValue("id") && a.getIntValue("isLeaf") == 0) return a.getString("content");
        }
        return null;
    }

    private void seedFaq() {
        String[][] entries = {
                {"如何充值点数？", "在“我的”页面点击“点数充值”，选择金额并完成支付，点数会立即到账。"},
                {"如何添加好友？", "在聊天页面点击右上角“+”，选择“添加联系人”，输入对方的手机号或邮箱搜索后点击“添加”。"},
                {"翻译不准确怎么办？", "请确认双方语言设置正确，可在聊天设置中修改自己的聊天语言。"},
        };
        int id = 1;
        for (String[] e : entries) {
            JSONObject q = question(id++, 0, e[0], 1);
            faq.add(q);
            faq.add(question(id++, q.getIntValue("id"), e[1], 0));
        }
    }

    private static JSONObject question(int id, int parentId, String content, int isLeaf) {
        JSONObject q = new JSONObject(true);
        q.put("id", id);
        q.put("parentId", parentId);
        q.put("content", content);
        q.put("isLeaf", isLeaf);
        return q;
    }

    /** An application to stream; this back end approves it at once (status 1). */
    private Object apply(Call c) {
        Account a = c.account("uid");
        JSONObject b = bloggers.computeIfAbsent(a.uid, k -> new JSONObject(true));
        b.put("uid", Long.parseLong(a.uid));
        b.put("nickname", c.str("nickname").isEmpty() ? a.nickname : c.str("nickname"));
        b.put("contact", c.str("contact"));
        b.put("introduction", c.str("introduction"));
        b.put("platform", c.str("platform"));
        b.put("wechat", c.str("wechat"));
        b.put("mobile", a.mobile);
        b.put("status", 1);
        b.put("times", 0);
        b.put("point", 0L);
        b.put("coefficient", "1");
        b.put("liveFlag", false);
        b.put("createTime", time());
        return null;
    }

    /** A blogger's profile; a user who never applied gets success without data. */
    private Object bloggerInfo(Call c) {
        JSONObject b = bloggers.get(c.require("uid"));
        if (b == null) return null;
        JSONObject live = currentLive(b.getString("uid"));
        b.put("liveFlag", live != null);
        b.put("liveId", live == null ? null : live.getLong("liveId"));
        return b;
    }

    private Object createLive(Call c) {
        Account a = c.account("uid");
        JSONObject b = bloggers.get(a.uid);
        if (b == null || b.getIntValue("status") != 1) throw new ApiError("1005", "Not an approved blogger");
        JSONObject old = currentLive(a.uid);
        if (old != null) old.put("status", "0");
        long liveId = System.currentTimeMillis();
        JSONObject live = new JSONObject(true);
        live.put("liveId", liveId);
        live.put("uid", Long.parseLong(a.uid));
        live.put("platform", c.str("platform"));
        live.put("content", c.str("content"));
        live.put("platformUrl", c.str("platformUrl"));
        live.put("shareUrl", "http://" + c.server.customerUrl() + "appLive/share?room=" + liveId);
        live.put("charge", c.params.getIntValue("charge"));
        live.put("type", c.params.getIntValue("type"));
        live.put("count", 0);
        live.put("startTime", c.params.getLongValue("startTime") == 0 ? liveId : c.params.getLongValue("startTime"));
        live.put("topic", "live/" + liveId + "/#");
        live.put("status", "1");
        live.put("createTime", time());
        live.put("viewers", new JSONArray());
        lives.put(liveId, live);
        b.put("times", b.getIntValue("times") + 1);
        return bean(live, live.getString("topic"));
    }

    private Object closeLive(Call c) {
        JSONObject live = live(c);
        if (!live.getString("uid").equals(c.account("uid").uid)) throw new ApiError("1007");
        live.put("status", "0");
        return null;
    }

    /**
     * The room as LiveInfoBean. Its topic is where the asker listens: the blogger hears the room
     * itself, a viewer the room in their own language.
     */
    private Object liveInfo(Call c) {
        JSONObject live = live(c);
        String topic = live.getString("topic");
        String asker = asker(c);
        if (asker != null && !asker.equals(live.getString("uid"))) topic = viewerTopic(live, asker);
        return bean(live, topic);
    }

    /** What the viewer owes: status 1 when paid (or free, or their own room), 2 while a free look is left, else 0. */
    private Object liveState(Call c) {
        JSONObject live = live(c);
        String uid = c.require("uid");
        JSONObject state = new JSONObject(true);
        state.put("charge", live.getIntValue("charge"));
        state.put("status", paidStatus(live, uid));
        return state;
    }

    private int paidStatus(JSONObject live, String uid) {
        if (live.getIntValue("charge") == 0 || uid.equals(live.getString("uid")) || paid(live, uid)) return 1;
        return live.getJSONArray("viewers").contains(uid) ? 0 : 2;
    }

    private Object addMember(Call c) {
        JSONObject live = live(c);
        String uid = c.require("uid");
        int status = paidStatus(live, uid);
        JSONArray viewers = live.getJSONArray("viewers");
        if (!viewers.contains(uid)) viewers.add(uid);
        live.put("count", viewers.size());
        JSONObject member = new JSONObject(true);
        member.put("trySeeTime", status == 2 ? TRY_SEE_SECONDS : 0);
        member.put("amount", live.getIntValue("charge"));
        member.put("topic", viewerTopic(live, uid));
        member.put("trySeeFlag", status == 2);
        member.put("status", status);
        member.put("liveId", live.getLongValue("liveId"));
        member.put("bloggerId", live.getLongValue("uid"));
        JSONObject count = new JSONObject();
        count.put("count", String.valueOf(viewers.size()));
        im.push(live.getString("uid"), "/textLive/memberChange", count);
        return member;
    }

    private Object exitLive(Call c) {
        JSONObject live = live(c);
        String uid = asker(c);
        if (uid != null) live.getJSONArray("viewers").remove(uid);
        live.put("count", live.getJSONArray("viewers").size());
        return null;
    }

    /** type "1" follows, "0" stops following. */
    private Object follow(Call c) {
        String uid = c.account("uid").uid;
        String blogger = c.require("bloggerUid");
        Set<String> set = follows.computeIfAbsent(uid, k -> new LinkedHashSet<>());
        if ("0".equals(c.str("type"))) set.remove(blogger);
        else set.add(blogger);
        return null;
    }

    /** Approved bloggers matching searchText (all for an empty one); status "1" keeps those streaming now. */
    private Object searchBloggers(Call c) {
        String uid = c.str("uid");
        String text = c.str("searchText");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject b : bloggers.values()) {
            if (b.getIntValue("status") != 1) continue;
            String name = b.getString("nickname") == null ? "" : b.getString("nickname");
            if (!text.isEmpty() && !name.contains(text) && !text.equals(b.getString("uid"))) continue;
            JSONObject live = currentLive(b.getString("uid"));
            if ("1".equals(c.str("status")) && live == null) continue;
            list.add(bloggerBean(b, uid));
        }
        return page(c, list);
    }

    /** type "1": whom uid follows; "0": who follows uid. */
    private Object followList(Call c) {
        String uid = c.require("uid");
        List<JSONObject> list = new ArrayList<>();
        if ("0".equals(c.str("type"))) {
            for (Map.Entry<String, Set<String>> e : follows.entrySet()) {
                if (e.getValue().contains(uid) && c.server.account(e.getKey()) != null) {
                    Account fan = c.server.account(e.getKey());
                    JSONObject bean = new JSONObject(true);
                    bean.put("uid", Long.parseLong(fan.uid));
                    bean.put("nickname", fan.nickname);
                    bean.put("userName", fan.userName);
                    list.add(bean);
                }
            }
        } else {
            for (String blogger : follows.getOrDefault(uid, new LinkedHashSet<>())) {
                JSONObject b = bloggers.get(blogger);
                if (b != null) list.add(bloggerBean(b, uid));
            }
        }
        return page(c, list);
    }

    /** A blogger's rooms, newest first, as LiveInfoBean. */
    private Object liveList(Call c) {
        String uid = c.require("uid");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject live : lives.values()) {
            if (uid.equals(live.getString("uid"))) list.add(0, bean(live, live.getString("topic")));
        }
        return page(c, list);
    }

    /** Pays a room's price from the viewer's points; the blogger earns it. */
    private Object pointPay(Call c) {
        Account viewer = c.account("userId", "uid");
        JSONObject live = lives.get(c.params.getLongValue("liveId"));
        if (live == null) throw new ApiError("1001", "liveId");
        int price = live.getIntValue("charge");
        if (paid(live, viewer.uid) || price == 0) return null;
        if (viewer.balance < price) throw new ApiError("4007", "Not enough points");
        viewer.spend(price, 55, 0, null);
        Account blogger = c.server.account(live.getString("uid"));
        if (blogger != null) blogger.balance += price;
        JSONObject b = bloggers.get(live.getString("uid"));
        if (b != null) b.put("point", b.getLongValue("point") + price);
        JSONObject payment = new JSONObject(true);
        payment.put("uid", viewer.uid);
        payment.put("bloggerId", live.getString("uid"));
        payment.put("liveId", live.getLongValue("liveId"));
        payment.put("amount", price);
        payment.put("payTime", time());
        payments.add(payment);
        return null;
    }

    /** What viewers paid the asker, newest first, as AmountBean. */
    private Object incomeList(Call c) {
        String uid = c.require("uid");
        List<JSONObject> list = new ArrayList<>();
        int total = 0;
        for (JSONObject p : payments) {
            if (!uid.equals(p.getString("bloggerId"))) continue;
            Account viewer = c.server.account(p.getString("uid"));
            JSONObject bean = new JSONObject(true);
            bean.put("uid", Long.parseLong(p.getString("uid")));
            bean.put("nickname", viewer == null ? null : viewer.nickname);
            bean.put("userName", viewer == null ? null : viewer.userName);
            bean.put("mobile", viewer == null ? null : viewer.mobile);
            bean.put("email", viewer == null ? null : viewer.email);
            bean.put("amount", p.getIntValue("amount"));
            bean.put("income", p.getIntValue("amount"));
            bean.put("payTime", p.getString("payTime"));
            list.add(0, bean);
            total += p.getIntValue("amount");
        }
        JSONObject data = (JSONObject) page(c, list);
        data.put("totalAmount", total);
        return data;
    }

    private boolean paid(JSONObject live, String uid) {
        for (JSONObject p : payments) {
            if (p.getLongValue("liveId") == live.getLongValue("liveId") && uid.equals(p.getString("uid"))) return true;
        }
        return false;
    }

    private JSONObject currentLive(String bloggerUid) {
        JSONObject current = null;
        for (JSONObject live : lives.values()) {
            if (bloggerUid.equals(live.getString("uid")) && "1".equals(live.getString("status"))) current = live;
        }
        return current;
    }

    /** The room a viewer listens to: the room's subtitles in the viewer's chat language. */
    String viewerTopic(JSONObject live, String uid) {
        Account a = im.server().account(uid);
        String lang = a == null ? "en" : im.imSpeechLang(a).split("-")[0];
        return "live/" + live.getLongValue("liveId") + "/" + lang + "/#";
    }

    /** The languages the room's viewers read, for ImResponder's subtitle relay. */
    Set<String> viewerLanguages(long liveId) {
        Set<String> langs = new LinkedHashSet<>();
        JSONObject live = lives.get(liveId);
        if (live == null) return langs;
        for (Object v : live.getJSONArray("viewers")) {
            Account a = im.server().account(String.valueOf(v));
            if (a != null) langs.add(im.imSpeechLang(a).split("-")[0]);
        }
        return langs;
    }

    private JSONObject bloggerBean(JSONObject b, String asker) {
        JSONObject bean = new JSONObject(true);
        JSONObject live = currentLive(b.getString("uid"));
        Account a = im.server().account(b.getString("uid"));
        bean.put("uid", b.getLongValue("uid"));
        bean.put("blogger", b.getLongValue("uid"));
        bean.put("nickname", b.getString("nickname"));
        bean.put("userName", a == null ? null : a.userName);
        bean.put("introduction", b.getString("introduction"));
        bean.put("platform", b.getString("platform"));
        bean.put("contact", b.getString("contact"));
        bean.put("wechat", b.getString("wechat"));
        bean.put("status", b.getIntValue("status"));
        bean.put("times", b.getIntValue("times"));
        bean.put("point", live == null ? 0 : live.getIntValue("charge"));
        bean.put("liveFlag", live != null);
        bean.put("liveId", live == null ? null : live.getLong("liveId"));
        bean.put("content", live == null ? null : live.getString("content"));
        bean.put("followFlag", asker != null && follows.getOrDefault(asker, new LinkedHashSet<>()).contains(b.getString("uid")));
        bean.put("createTime", b.getString("createTime"));
        return bean;
    }

    private static JSONObject bean(JSONObject live, String topic) {
        JSONObject bean = new JSONObject(true);
        for (String k : new String[]{"liveId", "uid", "platform", "content", "shareUrl", "platformUrl", "charge", "count", "startTime", "type", "status", "createTime"}) {
            bean.put(k, live.get(k));
        }
        bean.put("topic", topic);
        return bean;
    }

    private JSONObject live(Call c) {
        JSONObject live = lives.get(c.params.getLongValue("liveId"));
        if (live == null) throw new ApiError("1001", "liveId");
        return live;
    }

    /** Who is calling, from the access_token header, or null without one. */
    private static String asker(Call c) {
        String token = c.header("access_token");
        if (token.isEmpty() || "token_null".equals(token)) return null;
        Account a = c.server.accountByAccessToken(token);
        return a == null ? null : a.uid;
    }

    /** One page of a list in the ResultList form: {result, total}. */
    private static Object page(Call c, List<JSONObject> list) {
        int size = c.params.getIntValue("pageSize") <= 0 ? 20 : c.params.getIntValue("pageSize");
        int no = Math.max(1, c.params.getIntValue("pageNo"));
        int from = Math.min(list.size(), (no - 1) * size);
        JSONObject data = new JSONObject(true);
        data.put("result", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
        data.put("total", list.size());
        return data;
    }

    private static String time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
