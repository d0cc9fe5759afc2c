// Replaces the maker's back end: what the home screen asks for once signed in (banners, notices, points, plans, VIP state, offline access, usage events).
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.backend.BackendServer.Call;
import com.mirevel.baiguotong.backend.BackendServer.Raw;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class HomeApi {
    private HomeApi() {
    }

    static void register(BackendServer s) {
        s.route("gateway/getAdvertising", HomeApi::banners);
        s.route("gateway/getAdvertisingWords", c -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject words : c.server.advertisingWords) {
                if (c.str("lan").isEmpty() || c.str("lan").equals(words.getString("lan"))) list.add(words);
            }
            return list;
        });
        s.route("iTourUser/getMessageList", c -> c.account("uid").messages);
        s.route("itourpay/setOwnInfo", HomeApi::addEvent);
        s.route("itourpay/getPayAccount", HomeApi::payAccount);
        s.route("iTourUser/suiteDetailAll", HomeApi::suiteDetailAll);
        s.route("iTourUser/getVipByUserId", HomeApi::vipByUserId);
        s.route("LxTranslator/offline/checkAccess", c -> c.account("uid").offlineAccess);
    }

    /** The banners shown for the caller's language. */
    private static Object banners(Call c) {
        String lan = c.str("lan");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject banner : c.server.banners) {
            if ((lan.isEmpty() || lan.equals(banner.getString("lan"))) && banner.getIntValue("status") != 1) list.add(banner);
        }
        return list;
    }

    private static Object addEvent(Call c) {
        Account account = c.account("uid");
        JSONObject event = new JSONObject(true);
        event.put("type", c.str("type"));
        event.put("name", c.str("name"));
        event.put("time", System.currentTimeMillis());
        account.events.add(event);
        return null;
    }

    /** The points account, unwrapped in the payment service's own envelope (resultCode / content). */
    private static Object payAccount(Call c) {
        Account account = c.account("username");
        JSONObject content = new JSONObject(true);
        content.put("username", account.uid);
        content.put("currencyId", "POINT");
        content.put("balance", String.valueOf(account.balance));
        JSONObject json = new JSONObject(true);
        json.put("resultCode", "0");
        json.put("resultMsg", "success");
        json.put("content", content);
        return new Raw(200, json);
    }

    /** The plans the user subscribed to, one PlanBalance per service with the minutes left. */
    private static Object suiteDetailAll(Call c) {
        Account account = c.account("userId");
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<Integer, JSONObject> e : account.suites.entrySet()) {
            JSONObject suite = e.getValue();
            if (!suite.getBooleanValue("subscribe")) continue;
            JSONObject plan = new JSONObject(true);
            plan.put("serviceId", e.getKey());
            plan.put("duration", suite.getLongValue("allTime"));
            plan.put("remaining", suite.getLongValue("suiteTime"));
            plan.put("expireTime", suite.getLongValue("expireTime"));
            plan.put("expire", suite.getLongValue("expireTime") > 0 && suite.getLongValue("expireTime") < System.currentTimeMillis());
            list.add(plan);
        }
        return list;
    }

    private static Object vipByUserId(Call c) {
        Account account = c.account("userId", "uid");
        JSONObject vip = new JSONObject(true);
        vip.put("status", account.vip);
        vip.put("svipStatus", account.svip);
        return vip;
    }
}
