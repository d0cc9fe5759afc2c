// Replaces the maker's back end: the Moments server's side of MQTT (the /posts/* requests), answered through the IM responder's sessions.
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Posts, their likes and comments, topics, follows, blacklists, collections, visits, reports and
 * the notices they raise. Requests reach {@link #handle} from ImResponder (same topics, same
 * sessions); answers go back as {"status":"0","content":...} on "uid_clientId/posts/...", in the
 * shapes MqttMessageHandler reads. Feed 1 holds every post, feed 2 those of the people one follows
 * or has as friends. Translations are WordTable's, into the reader's chat language.
 */
public final class MomentsResponder {
    /** Notice types, as the app's NoticeAdapter numbers them. */
    static final int LIKE = 0, COMMENT = 1, NEW = 2, FOCUS = 3;
    static final int MAX_STICK = 5;
    private static final String[][] REASONS = {
            {"垃圾广告", "Spam"}, {"色情低俗", "Pornography"}, {"违法信息", "Illegal content"},
            {"人身攻击", "Harassment"}, {"其他", "Other"}};

    private final BackendServer server;
    private final ImResponder im;
    /** Posts by id (= sequenceId): uid, content, type, media, gender, country, imLang, position, moduleId, subModuleId, time, stick. */
    public final Map<Long, JSONObject> posts = new LinkedHashMap<>();
    /** Who liked each post, and when. */
    public final Map<Long, Map<String, Long>> likes = new HashMap<>();
    /** Comments of each post, oldest first, as the app's Comment. */
    public final Map<Long, List<JSONObject>> comments = new HashMap<>();
    /** Whom each user follows. */
    public final Map<String, Set<String>> follows = new HashMap<>();
    public final Map<String, Set<String>> blacklists = new HashMap<>();
    public final Map<String, Set<Long>> collections = new HashMap<>();
    /** Who looked at each user's page, and when last. */
    public final Map<String, Map<String, Long>> visitors = new HashMap<>();
    /** Posts each user asked to see translated, and those whose translation they folded. */
    public final Map<String, Set<Long>> translated = new HashMap<>();
    public final Map<String, Set<Long>> folded = new HashMap<>();
    /** Notices to each user, newest last: the app's Notice plus "read". */
    public final Map<String, List<JSONObject>> notices = new HashMap<>();
    public final Map<String, String> backgrounds = new HashMap<>();
    public final Map<Integer, JSONObject> topics = new LinkedHashMap<>();
    public final List<JSONObject> reports = new ArrayList<>();
    private long lastId;

    private MomentsResponder(BackendServer server, ImResponder im) {
        this.server = server;
        this.im = im;
    }

    static MomentsResponder register(BackendServer s) {
        MomentsResponder moments = new MomentsResponder(s, s.im);
        s.im.moments = moments;
        return moments;
    }

    void handle(String uid, String path, JSONObject req) {
        switch (path) {
            case "/posts/getPostsModule": reply(uid, path, req, modules(req.getString("imLang"))); break;
            case "/posts/getPostsList": postsList(uid, path, req); break;
            case "/posts/createPosts": create(uid, path, req); break;
            case "/posts/getPostsById": byId(uid, path, req); break;
            case "/posts/delPosts": delete(uid, path, req); break;
            case "/posts/comment": comment(uid, path, req); break;
            case "/posts/getCommentList": commentList(uid, path, req); break;
            case "/posts/delComment": deleteComment(uid, path, req); break;
            case "/posts/getLikeList": likeList(uid, path, req); break;
            case "/posts/postsTranslation": translate(uid, path, req); break;
            case "/posts/setOpenTranslation": openTranslation(uid, path, req); break;
            case "/posts/postsAudioTranslation": fail(uid, path, req, "1001"); break;
            case "/posts/getTopicList": reply(uid, path, req, topicList(req.getString("message"))); break;
            case "/posts/createTopic": createTopic(uid, path, req); break;
            case "/posts/getPostsInfo": postsInfo(uid, path, req); break;
            case "/posts/focus": focus(uid, path, req); break;
            case "/posts/getFocusList": focusList(uid, path, req); break;
            case "/posts/postsSeen": seenList(uid, path, req); break;
            case "/posts/postsBlacklist": blacklist(uid, path, req); break;
            case "/posts/getPostsBlacklist": users(uid, path, req, "blackList", setOf(blacklists, uid), true); break;
            case "/posts/setPostsCollect": collect(uid, path, req); break;
            case "/posts/getPostsCollectList": collectList(uid, path, req); break;
            case "/posts/postsStick": stick(uid, path, req); break;
            case "/posts/setPostsBackground": background(uid, path, req); break;
            case "/posts/postsReasonList": reply(uid, path, req, reasons(req.getString("content"))); break;
            case "/posts/postsInformAgainst": report(uid, path, req); break;
            case "/posts/postsOffLine": offline(uid, path, req); break;
            case "/posts/getPostsOffLineList": noticeList(uid, path, req); break;
            default: break;
        }
    }

    /** Feed 1 ("discover": every post) and feed 2 (the people one follows and one's friends), named in the asked language. */
    private static JSONArray modules(String lan) {
        String lang = WordTable.lang(lan);
        String[] names = lang.equals("zh") ? new String[]{"发现", "关注"}
                : lang.equals("ja") ? new String[]{"発見", "フォロー"} : new String[]{"Discover", "Following"};
        JSONArray list = new JSONArray();
        for (int i = 0; i < names.length; i++) {
            JSONObject m = new JSONObject(true);
            m.put("id", i + 1);
            m.put("moduleId", i + 1);
            m.put("name", names[i]);
            m.put("lan", lan);
            m.put("lxPostsModuleSubList", new JSONArray());
            list.add(m);
        }
        return list;
    }

    private void postsList(String uid, String path, JSONObject req) {
        int moduleId = req.getIntValue("moduleId");
        Set<String> blocked = setOf(blacklists, uid);
        Set<String> near = new LinkedHashSet<>(setOf(follows, uid));
        near.addAll(im.friendsOf(uid).keySet());
        near.add(uid);
        List<JSONObject> feed = newestFirst(p -> !blocked.contains(p.getString("uid"))
                && (moduleId != 2 || near.contains(p.getString("uid"))));
        JSONObject content = page(req, "result", feed, p -> view(p, uid));
        content.put("moduleId", moduleId);
        reply(uid, path, req, content);
    }

    private void create(String uid, String path, JSONObject req) {
        String text = req.getString("content");
        if ((text == null || text.isEmpty()) && req.getString("media") == null) {
            fail(uid, path, req, "1001");
            return;
        }
        long id = ++lastId;
        JSONObject p = new JSONObject(true);
        p.put("id", id);
        p.put("uid", uid);
        for (String key : new String[]{"content", "type", "media", "gender", "country", "position", "subModuleId"}) {
            if (req.get(key) != null) p.put(key, req.get(key));
        }
        p.put("imLang", req.getString("imLang") != null ? req.getString("imLang") : ImApi.detect(text == null ? "" : text));
        p.put("moduleId", req.getIntValue("moduleId") == 0 ? 1 : req.getIntValue("moduleId"));
        p.put("time", System.currentTimeMillis());
        p.put("stick", 0L);
        posts.put(id, p);
        for (Map.Entry<String, Set<String>> f : follows.entrySet()) {
            if (f.getValue().contains(uid)) notify(f.getKey(), uid, NEW, p, null);
        }
        JSONObject content = view(p, uid);
        content.put("status", 1);
        reply(uid, path, req, content);
    }

    private void byId(String uid, String path, JSONObject req) {
        JSONObject p = posts.get(req.getLongValue("sequenceId"));
        if (p == null) fail(uid, path, req, "1001");
        else reply(uid, path, req, view(p, uid));
    }

    private void delete(String uid, String path, JSONObject req) {
        long id = req.getLongValue("sequenceId");
        JSONObject p = posts.get(id);
        if (p == null || !uid.equals(p.getString("uid"))) {
            fail(uid, path, req, "1001");
            return;
        }
        posts.remove(id);
        likes.remove(id);
        comments.remove(id);
        for (Set<Long> c : collections.values()) c.remove(id);
        reply(uid, path, req, id);
    }

    /** type 0 turns the reader's like on or off, 1 comments, 2 replies to replyUid. */
    private void comment(String uid, String path, JSONObject req) {
        long id = req.getLongValue("sequenceId");
        JSONObject p = posts.get(id);
        if (p == null) {
            fail(uid, path, req, "1001");
            return;
        }
        int type = req.getIntValue("type");
        String owner = p.getString("uid");
        List<JSONObject> added = new ArrayList<>();
        if (type == 0) {
            Map<String, Long> liked = likes.computeIfAbsent(id, k -> new LinkedHashMap<>());
            if (liked.remove(uid) == null) {
                liked.put(uid, System.currentTimeMillis());
                if (!uid.equals(owner)) notify(owner, uid, LIKE, p, null);
            }
        } else {
            String message = req.getString("message");
            if (message == null || message.isEmpty()) {
                fail(uid, path, req, "1001");
                return;
            }
            Account a = server.account(uid);
            JSONObject c = new JSONObject(true);
            c.put("id", ++lastId);
            c.put("sequenceId", id);
            c.put("time", System.currentTimeMillis());
            c.put("uid", Long.parseLong(uid));
            c.put("name", name(a));
            c.put("message", message);
            c.put("type", type);
            c.put("avatar", "");
            c.put("imLan", im.imSpeechLang(a));
            c.put("media", req.getString("media"));
            c.put("commentId", c.getLongValue("id"));
            if (type == 2) {
                c.put("replyName", req.getString("replyName"));
                c.put("replyUid", req.getLongValue("replyUid"));
            }
            comments.computeIfAbsent(id, k -> new ArrayList<>()).add(c);
            added.add(c);
            if (!uid.equals(owner)) notify(owner, uid, COMMENT, p, message);
            String replied = req.getString("replyUid");
            if (type == 2 && replied != null && !replied.equals(owner) && !replied.equals(uid)) notify(replied, uid, COMMENT, p, message);
        }
        JSONObject content = new JSONObject(true);
        content.put("sequenceId", id);
        content.put("likeNumber", likesOf(id).size());
        content.put("commentsNumber", commentsOf(id).size());
        content.put("like", likesOf(id).containsKey(uid));
        content.put("lxPostsCommentList", added.isEmpty() ? null : added);
        reply(uid, path, req, content);
    }

    private void commentList(String uid, String path, JSONObject req) {
        long id = req.getLongValue("sequenceId");
        JSONObject content = page(req, "commentList", commentsOf(id), c -> c);
        content.put("sequenceId", id);
        reply(uid, path, req, content);
    }

    private void deleteComment(String uid, String path, JSONObject req) {
        long id = req.getLongValue("sequenceId");
        long commentId = req.getLongValue("commentId");
        JSONObject p = posts.get(id);
        JSONObject c = commentsOf(id).stream().filter(x -> x.getLongValue("id") == commentId).findFirst().orElse(null);
        if (p == null || c == null || !(uid.equals(c.getString("uid")) || uid.equals(p.getString("uid")))) {
            fail(uid, path, req, "1001");
            return;
        }
        commentsOf(id).remove(c);
        JSONObject content = new JSONObject(true);
        content.put("sequenceId", id);
        content.put("commentId", commentId);
        content.put("commentsNumber", commentsOf(id).size());
        reply(uid, path, req, content);
    }

    private void likeList(String uid, String path, JSONObject req) {
        long id = req.getLongValue("sequenceId");
        List<JSONObject> list = new ArrayList<>();
        int n = 0;
        for (Map.Entry<String, Long> like : likesOf(id).entrySet()) {
            Account a = server.account(like.getKey());
            JSONObject l = new JSONObject(true);
            l.put("id", ++n);
            l.put("sequenceId", id);
            l.put("time", like.getValue());
            l.put("uid", Long.parseLong(like.getKey()));
            l.put("name", name(a));
            l.put("type", 0);
            l.put("avatar", "");
            l.put("imLan", im.imSpeechLang(a));
            list.add(l);
        }
        JSONObject content = page(req, "likeList", list, l -> l);
        content.put("sequenceId", id);
        reply(uid, path, req, content);
    }

    /** A post's text (sequenceId) or a comment (commentId) in the reader's chat language. */
    private void translate(String uid, String path, JSONObject req) {
        String to = im.imSpeechLang(server.account(uid));
        JSONObject content = new JSONObject(true);
        long commentId = req.getLongValue("commentId");
        if (commentId > 0) {
            JSONObject c = comments.values().stream().flatMap(List::stream)
                    .filter(x -> x.getLongValue("id") == commentId).findFirst().orElse(null);
            if (c == null) {
                fail(uid, path, req, "1001");
                return;
            }
            content.put("commentId", commentId);
            content.put("translation", translation(c.getString("message"), c.getString("imLan"), to));
        } else {
            JSONObject p = posts.get(req.getLongValue("sequenceId"));
            if (p == null || p.getString("content") == null) {
                fail(uid, path, req, "1001");
                return;
            }
            setOf(translated, uid).add(p.getLongValue("id"));
            setOf(folded, uid).remove(p.getLongValue("id"));
            content.put("sequenceId", p.getLongValue("id"));
            content.put("translation", translation(p.getString("content"), p.getString("imLang"), to));
        }
        reply(uid, path, req, content);
    }

    private void openTranslation(String uid, String path, JSONObject req) {
        long id = req.getLongValue("sequenceId");
        boolean open = req.getBooleanValue("openTranslation");
        if (open) setOf(folded, uid).remove(id);
        else setOf(folded, uid).add(id);
        JSONObject content = new JSONObject(true);
        content.put("id", id);
        content.put("openTranslation", open);
        reply(uid, path, req, content);
    }

    private JSONArray topicList(String search) {
        JSONArray list = new JSONArray();
        for (JSONObject t : topics.values()) {
            if (search == null || t.getString("subName").contains(search)) list.add(t);
        }
        return list;
    }

    /** A new topic, or the one that already has the name. */
    private void createTopic(String uid, String path, JSONObject req) {
        String name = req.getString("message") == null ? "" : req.getString("message").trim();
        if (name.isEmpty()) {
            fail(uid, path, req, "1001");
            return;
        }
        JSONObject topic = topics.values().stream().filter(t -> name.equals(t.getString("subName"))).findFirst().orElse(null);
        if (topic == null) {
            topic = new JSONObject(true);
            topic.put("subModuleId", topics.size() + 1);
            topic.put("subName", name);
            topic.put("lan", im.imSpeechLang(server.account(uid)));
            topic.put("id", topics.size() + 1);
            topics.put(topic.getIntValue("subModuleId"), topic);
        }
        reply(uid, path, req, topic);
    }

    /** A user's page: their posts (pinned first), counters and profile; looking at another's page counts as a visit. */
    private void postsInfo(String uid, String path, JSONObject req) {
        String owner = req.getString("postsUid");
        Account a = owner == null ? null : server.account(owner);
        if (a == null) {
            fail(uid, path, req, "1001");
            return;
        }
        if (!owner.equals(uid)) visitors.computeIfAbsent(owner, k -> new LinkedHashMap<>()).put(uid, System.currentTimeMillis());
        List<JSONObject> own = newestFirst(p -> owner.equals(p.getString("uid")));
        own.sort((x, y) -> Long.compare(y.getLongValue("stick"), x.getLongValue("stick")));
        JSONObject content = page(req, "result", own, p -> view(p, uid));
        content.put("moduleId", -101);
        content.put("postsNumber", own.size());
        content.put("focusNumber", setOf(follows, owner).size());
        content.put("fansNumber", fansOf(owner).size());
        content.put("seeNumber", visitors.getOrDefault(owner, new HashMap<>()).size());
        content.put("isFocus", setOf(follows, uid).contains(owner));
        content.put("background", backgrounds.get(owner));
        content.put("createDay", (System.currentTimeMillis() - a.createTime) / 86_400_000L + 1);
        content.put("userInfo", im.userInfo(a));
        reply(uid, path, req, content);
    }

    /** type "1" follows postsUid, "0" stops. */
    private void focus(String uid, String path, JSONObject req) {
        String other = req.getString("postsUid");
        if (other == null || other.equals(uid) || server.account(other) == null) {
            fail(uid, path, req, "1001");
            return;
        }
        boolean on = "1".equals(req.getString("type"));
        if (on && setOf(follows, uid).add(other)) notify(other, uid, FOCUS, null, null);
        if (!on) setOf(follows, uid).remove(other);
        reply(uid, path, req, pair(other, on));
    }

    /** type "1": who follows postsUid; "0": whom postsUid follows. */
    private void focusList(String uid, String path, JSONObject req) {
        String owner = req.getString("postsUid") == null ? uid : req.getString("postsUid");
        Set<String> list = "1".equals(req.getString("type")) ? fansOf(owner) : setOf(follows, owner);
        users(uid, path, req, "focusList", list, false);
    }

    private void seenList(String uid, String path, JSONObject req) {
        String owner = req.getString("uid") == null ? uid : req.getString("uid");
        List<String> seen = new ArrayList<>(visitors.getOrDefault(owner, new HashMap<>()).keySet());
        java.util.Collections.reverse(seen);
        users(uid, path, req, "seenList", new LinkedHashSet<>(seen), false);
    }

    /** type "1" blocks postsUid (their posts leave one's feeds), "0" lifts it. */
    private void blacklist(String uid, String path, JSONObject req) {
        String other = req.getString("postsUid");
        if (other == null || other.equals(uid) || server.account(other) == null) {
            fail(uid, path, req, "1001");
            return;
        }
        boolean on = "1".equals(req.getString("type"));
        if (on) setOf(blacklists, uid).add(other);
        else setOf(blacklists, uid).remove(other);
        reply(uid, path, req, pair(other, on));
    }

    /** A page of users as FollowBean; focus is whether the reader follows them (or, for the blacklist, true). */
    private void users(String uid, String path, JSONObject req, String key, Set<String> uids, boolean blocked) {
        List<JSONObject> list = new ArrayList<>();
        for (String other : uids) {
            Account a = server.account(other);
            if (a == null) continue;
            JSONObject f = new JSONObject(true);
            f.put("postsUid", other);
            f.put("userId", other);
            f.put("name", name(a));
            f.put("avatar", "");
            f.put("gender", "");
            f.put("country", a.countryCallingCode);
            f.put("imLan", im.imSpeechLang(a));
            f.put("focus", blocked || setOf(follows, uid).contains(other));
            list.add(f);
        }
        reply(uid, path, req, page(req, key, list, f -> f));
    }

    private void collect(String uid, String path, JSONObject req) {
        long id = req.getLongValue("sequenceId");
        if (!posts.containsKey(id)) {
            fail(uid, path, req, "1001");
            return;
        }
        boolean on = "1".equals(req.getString("type"));
        if (on) setOf(collections, uid).add(id);
        else setOf(collections, uid).remove(id);
        JSONObject content = new JSONObject(true);
        content.put("sequenceId", id);
        content.put("type", on ? "1" : "0");
        reply(uid, path, req, content);
    }

    private void collectList(String uid, String path, JSONObject req) {
        List<JSONObject> list = new ArrayList<>();
        for (Long id : setOf(collections, uid)) {
            if (posts.containsKey(id)) list.add(0, posts.get(id));
        }
        JSONObject content = page(req, "collectList", list, p -> view(p, uid));
        content.put("moduleId", -100);
        reply(uid, path, req, content);
    }

    /** type "1" pins one's own post on one's page (at most MAX_STICK), "0" unpins it. */
    private void stick(String uid, String path, JSONObject req) {
        JSONObject p = posts.get(req.getLongValue("sequenceId"));
        boolean on = "1".equals(req.getString("type"));
        long pinned = posts.values().stream().filter(x -> uid.equals(x.getString("uid")) && x.getLongValue("stick") > 0).count();
        if (p == null || !uid.equals(p.getString("uid")) || (on && pinned >= MAX_STICK)) {
            fail(uid, path, req, "1001");
            return;
        }
        p.put("stick", on ? System.currentTimeMillis() : 0L);
        JSONObject info = new JSONObject(true);
        info.put("stick", p.getLongValue("stick"));
        JSONObject content = new JSONObject(true);
        content.put("sequenceId", p.getLongValue("id"));
        content.put("type", on ? 1 : 0);
        content.put("lxPostsInfo", info);
        reply(uid, path, req, content);
    }

    private void background(String uid, String path, JSONObject req) {
        String url = req.getString("background");
        if (url == null || url.isEmpty()) {
            fail(uid, path, req, "1001");
            return;
        }
        backgrounds.put(uid, url);
        reply(uid, path, req, url);
    }

    private static JSONArray reasons(String lan) {
        int col = WordTable.lang(lan).equals("zh") ? 0 : 1;
        JSONArray list = new JSONArray();
        for (int i = 0; i < REASONS.length; i++) {
            JSONObject r = new JSONObject(true);
            r.put("reasonId", i + 1);
            r.put("content", REASONS[i][col]);
            list.add(r);
        }
        return list;
    }

    private void report(String uid, String path, JSONObject req) {
        if (!posts.containsKey(req.getLongValue("sequenceId"))) {
            fail(uid, path, req, "1001");
            return;
        }
        JSONObject r = new JSONObject(true);
        r.put("uid", uid);
        r.put("sequenceId", req.getLongValue("sequenceId"));
        r.put("reasonId", req.getString("reasonId"));
        r.put("content", req.getString("content"));
        r.put("time", System.currentTimeMillis());
        reports.add(r);
        reply(uid, path, req, r);
    }

    /** type "0": how many notices are unread; "1": the notices are being read, so none is. */
    private void offline(String uid, String path, JSONObject req) {
        List<JSONObject> mine = notices.computeIfAbsent(uid, k -> new ArrayList<>());
        if ("1".equals(req.getString("type"))) mine.forEach(n -> n.put("read", true));
        reply(uid, path, req, mine.stream().filter(n -> !n.getBooleanValue("read")).count());
    }

    private void noticeList(String uid, String path, JSONObject req) {
        int type = req.getIntValue("type");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject n : notices.getOrDefault(uid, new ArrayList<>())) {
            if (n.getIntValue("type") == type) list.add(0, n);
        }
        JSONObject content = page(req, "postsOffline", list, n -> {
            JSONObject out = copy(n);
            out.remove("read");
            return out;
        });
        content.put("type", type);
        reply(uid, path, req, content);
    }

    private void notify(String to, String from, int type, JSONObject post, String comment) {
        Account a = server.account(from);
        JSONObject n = new JSONObject(true);
        n.put("type", type);
        n.put("name", name(a));
        n.put("avatar", "");
        n.put("time", System.currentTimeMillis());
        n.put("imLang", im.imSpeechLang(a));
        n.put("comment", comment);
        if (post != null) {
            n.put("sequenceId", post.getLongValue("id"));
            n.put("content", post.getString("content"));
            n.put("media", post.getString("media"));
        }
        n.put("read", false);
        notices.computeIfAbsent(to, k -> new ArrayList<>()).add(n);
    }

    /** A post as the reader sees it (the app's Post): author, counts, the reader's like, collection and translation, the first three comments. */
    private JSONObject view(JSONObject p, String reader) {
        long id = p.getLongValue("id");
        Account author = server.account(p.getString("uid"));
        JSONObject v = copy(p);
        v.put("sequenceId", id);
        v.put("uid", Long.parseLong(p.getString("uid")));
        v.put("name", name(author));
        v.put("avatar", "");
        v.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(p.getLongValue("time"))));
        v.put("likeNumber", likesOf(id).size());
        v.put("commentsNumber", commentsOf(id).size());
        v.put("like", likesOf(id).containsKey(reader));
        v.put("collect", setOf(collections, reader).contains(id));
        JSONObject topic = topics.get(p.getIntValue("subModuleId"));
        if (topic != null) v.put("subModuleName", topic.getString("subName"));
        if (setOf(translated, reader).contains(id)) {
            v.put("translation", translation(p.getString("content"), p.getString("imLang"), im.imSpeechLang(server.account(reader))));
        }
        v.put("openTranslation", !setOf(folded, reader).contains(id));
        List<JSONObject> first = new ArrayList<>();
        for (JSONObject c : commentsOf(id).subList(0, Math.min(3, commentsOf(id).size()))) {
            JSONObject pc = copy(c);
            pc.put("time", c.getString("time"));
            first.add(pc);
        }
        v.put("lxPostsCommentList", first);
        return v;
    }

    private static String translation(String text, String from, String to) {
        if (from == null || from.isEmpty()) from = ImApi.detect(text);
        return WordTable.translate(text, from, to);
    }

    private List<JSONObject> newestFirst(Predicate<JSONObject> filter) {
        List<JSONObject> list = posts.values().stream().filter(filter).collect(Collectors.toList());
        java.util.Collections.reverse(list);
        return list;
    }

    /** {key: page pageNo of pageSize (20 by default), total, pageNo}. */
    private static JSONObject page(JSONObject req, String key, List<JSONObject> all, java.util.function.Function<JSONObject, JSONObject> shown) {
        int pageNo = Math.max(1, req.getIntValue("pageNo"));
        int size = req.getIntValue("pageSize") > 0 ? req.getIntValue("pageSize") : 20;
        int from = Math.min(all.size(), (pageNo - 1) * size);
        JSONArray list = new JSONArray();
        for (JSONObject o : all.subList(from, Math.min(all.size(), from + size))) list.add(shown.apply(o));
        JSONObject content = new JSONObject(true);
        content.put(key, list);
        content.put("total", all.size());
        content.put("pageNo", pageNo);
        return content;
    }

    private Set<String> fansOf(String uid) {
        Set<String> fans = new LinkedHashSet<>();
        for (Map.Entry<String, Set<String>> f : follows.entrySet()) if (f.getValue().contains(uid)) fans.add(f.getKey());
        return fans;
    }

    private Map<String, Long> likesOf(long id) {
        return likes.getOrDefault(id, new LinkedHashMap<>());
    }

    private List<JSONObject> commentsOf(long id) {
        return comments.getOrDefault(id, new ArrayList<>());
    }

    private static <T> Set<T> setOf(Map<String, Set<T>> map, String uid) {
        return map.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    private static JSONObject pair(String postsUid, boolean on) {
        JSONObject content = new JSONObject(true);
        content.put("postsUid", postsUid);
        content.put("type", on ? "1" : "0");
        return content;
    }

    private static JSONObject copy(JSONObject from) {
        JSONObject to = new JSONObject(true);
        to.putAll(from);
        return to;
    }

    private static String name(Account a) {
        if (a == null) return "";
        return a.nickname != null && !a.nickname.isEmpty() ? a.nickname : a.userName;
    }

    private void reply(String uid, String path, JSONObject req, Object content) {
        JSONObject json = new JSONObject(true);
        json.put("status", "0");
        json.put("content", content);
        if (req.containsKey("id")) json.put("id", req.getString("id"));
        im.push(uid, path, json);
    }

    private void fail(String uid, String path, JSONObject req, String code) {
        JSONObject json = new JSONObject(true);
        json.put("status", "1");
        json.put("errorCode", code);
        if (req.containsKey("id")) json.put("id", req.getString("id"));
        im.push(uid, path, json);
    }
}
