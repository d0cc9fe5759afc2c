// Replaces the maker's back end: the interpreter (agent) services of imserver/: sign-up, list by language pair, prices, call history and ratings.
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.backend.BackendServer.ApiError;
import com.mirevel.baiguotong.backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * An interpreter is an account that signed up with addAgent: name, phone ("86-138..."), service
 * letters ("A,C"), language pairs ("zh-CN_en-US;zh-CN_ja-JP"), working times and price (cents a
 * minute). Calls to one are call sessions with its agentId; ratings attach to the user's latest.
 */
final class InterpreterApi {
    private InterpreterApi() {
    }

    static void register(BackendServer s) {
        s.route("imserver/addAgent", c -> saveAgent(c, true));
        s.route("imserver/updateAgent", c -> saveAgent(c, false));
        s.route("imserver/getAgentInfo", c -> CallsState.of(c.server).agents.get(c.account("uid").uid));
        s.route("imserver/getAgentList", InterpreterApi::list);
        s.route("imserver/getAgentPrice", InterpreterApi::price);
        s.route("imserver/agentEvaluation", InterpreterApi::rate);
        s.route("imserver/getAgentEvaluation", InterpreterApi::history);
    }

    private static Object saveAgent(Call c, boolean add) {
        Account account = c.account("uid");
        CallsState state = CallsState.of(c.server);
        JSONObject agent = state.agents.get(account.uid);
        if (add == (agent != null)) throw new ApiError(add ? "1027" : "1028", add ? "already an interpreter" : "not an interpreter");
        if (agent == null) {
            agent = new JSONObject(true);
            agent.put("uid", account.uid);
            agent.put("status", "1");
            agent.put("workStatus", "1");
            agent.put("online", true);
            agent.put("price", "100");
            state.agents.put(account.uid, agent);
        }
        for (String key : new String[]{"name", "phoneNumber", "mail", "serviceType", "serviceLan", "description", "country"}) {
            if (c.params.containsKey(key)) agent.put(key, c.str(key));
        }
        if (c.params.containsKey("lxAgentTimeList")) agent.put("lxAgentTimeList", c.params.getJSONArray("lxAgentTimeList"));
        if (agent.getString("name") == null || agent.getString("phoneNumber") == null) throw new ApiError("1001", "name, phoneNumber");
        agent.put("voipNumber", agent.getString("phoneNumber").replaceAll("\\D", ""));
        return null;
    }

    private static boolean speaks(JSONObject agent, String from, String to) {
        String a = lang(from), b = lang(to);
        for (String pair : agent.getString("serviceLan") == null ? new String[0] : agent.getString("serviceLan").split(";")) {
            String[] p = pair.split("_");
            if (p.length != 2) continue;
            String x = lang(p[0]), y = lang(p[1]);
            if ((x.equals(a) && y.equals(b)) || (x.equals(b) && y.equals(a))) return true;
        }
        return false;
    }

    /** Approved interpreters of the language pair (either way) offering one of the services asked. */
    private static Object list(Call c) {
        c.account("uid");
        String services = c.str("serviceType");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject agent : CallsState.of(c.server).agents.values()) {
            if (!"1".equals(agent.getString("status")) || !speaks(agent, c.require("lanFrom"), c.require("lanTo"))) continue;
            boolean offers = services.isEmpty();
            for (String letter : services.split(",")) {
                if (!letter.isEmpty() && agent.getString("serviceType") != null && agent.getString("serviceType").contains(letter)) offers = true;
            }
            if (offers) list.add(agent);
        }
        return list;
    }

    private static JSONObject agentByNumber(CallsState state, String number) {
        String digits = number.replaceAll("\\D", "");
        for (JSONObject agent : state.agents.values()) {
            if (!digits.isEmpty() && digits.equals(agent.getString("voipNumber"))) return agent;
        }
        return null;
    }

    /** An interpreter's price a minute (cents) and the minutes the user has for calls. */
    private static Object price(Call c) {
        Account account = c.account("uid");
        JSONObject agent = agentByNumber(CallsState.of(c.server), c.require("phoneNumber"));
        if (agent == null) throw new ApiError("1029", "no such interpreter");
        JSONObject price = new JSONObject(true);
        price.put("uid", account.uid);
        price.put("price", agent.getString("price"));
        price.put("balance", String.valueOf(account.quota.getOrDefault(VoipFsApi.VOIPCALLER, 0L)));
        price.put("time", String.valueOf(System.currentTimeMillis()));
        return price;
    }

    /** A score (1 to 5) for the interpreter of the user's latest call with one. */
    private static Object rate(Call c) {
        Account account = c.account("uid");
        int score = c.params.getIntValue("score");
        if (score < 1 || score > 5) throw new ApiError("1001", "score");
        JSONObject call = null;
        for (JSONObject s : CallsState.of(c.server).sessions.values()) {
            if (account.uid.equals(s.getString("userId")) && s.containsKey("agentId")) call = s;
        }
        if (call == null) throw new ApiError("1030", "no interpreter call to rate");
        JSONObject rating = new JSONObject(true);
        rating.put("agentId", call.getString("agentId"));
        rating.put("uid", account.uid);
        rating.put("score", score);
        rating.put("description", c.str("description"));
        rating.put("sessionId", call.getString("sessionId"));
        rating.put("time", System.currentTimeMillis());
        CallsState.of(c.server).evaluations.add(rating);
        call.put("score", String.valueOf(score));
        return null;
    }

    /** The user's interpreter calls (or, with agentId, the interpreter's), newest first, a page at a time. */
    private static Object history(Call c) {
        CallsState state = CallsState.of(c.server);
        String agentId = c.str("agentId");
        String uid = agentId.isEmpty() ? c.require("uid") : "";
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject s : state.sessions.values()) {
            if (!s.containsKey("agentId")) continue;
            if (agentId.isEmpty() ? !uid.equals(s.getString("userId")) : !agentId.equals(s.getString("agentId"))) continue;
            JSONObject agent = state.agents.get(s.getString("agentId"));
            JSONObject row = new JSONObject(true);
            row.put("agentId", s.getString("agentId"));
            row.put("userId", s.getString("userId"));
            row.put("nickname", agent == null ? "" : agent.getString("name"));
            row.put("description", agent == null ? "" : agent.getString("description"));
            row.put("online", agent != null && agent.getBooleanValue("online"));
            row.put("type", 1);
            row.put("startTime", s.getString("startTime"));
            row.put("endTime", s.getString("endTime"));
            row.put("lanFrom", s.getString("lanFrom"));
            row.put("lanTo", s.getString("lanTo"));
            row.put("score", s.getString("score"));
            rows.add(0, row);
        }
        int pageNo = Math.max(1, c.params.getIntValue("pageNo"));
        int size = Math.max(1, c.params.getIntValue("pageSize"));
        JSONObject page = new JSONObject(true);
        page.put("total", rows.size());
        page.put("pageNum", pageNo);
        page.put("result", new JSONArray(new ArrayList<>(rows.subList(Math.min(rows.size(), (pageNo - 1) * size), Math.min(rows.size(), pageNo * size)))));
        return page;
    }

    /** Language of a code: "zh-CN", "zh_Hans" → "zh". */
    private static String lang(String code) {
        return code == null ? "" : code.split("-")[0].toLowerCase(java.util.Locale.ROOT);
    }
}
