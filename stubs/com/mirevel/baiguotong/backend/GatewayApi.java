// Replaces the maker's back end: gateway/ (error texts, token refresh, the country list), dispatcher/ (the MQTT broker's address) and the ip-api.com lookup.
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.backend.BackendServer.ApiError;
import com.mirevel.baiguotong.backend.BackendServer.Call;
import com.mirevel.baiguotong.backend.BackendServer.Raw;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

final class GatewayApi {
    private GatewayApi() {
    }

    static void register(BackendServer s) {
        s.route("gateway/getErrorCode", c -> s.errorTexts(c.require("systemLan")));
        s.route("gateway/refreshToken", GatewayApi::refreshToken);
        s.route("dispatcher/getMQTTServer", GatewayApi::mqttServer);
        s.route("json", GatewayApi::ipApi);
        s.route("gateway/getCountry", GatewayApi::countries);
    }

    /** Every region with a calling code, named in the caller's uiLang. */
    private static Object countries(Call c) {
        Locale locale = Locale.forLanguageTag(c.str("uiLang").isEmpty() ? "en" : c.str("uiLang"));
        List<JSONObject> list = new ArrayList<>();
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        for (String region : new TreeSet<>(util.getSupportedRegions())) {
            JSONObject country = new JSONObject(true);
            country.put("countryCode", String.valueOf(util.getCountryCodeForRegion(region)));
            country.put("countryName", new Locale("", region).getDisplayCountry(locale));
            country.put("countryIso", region);
            country.put("uiLang", c.str("uiLang"));
            list.add(country);
        }
        return list;
    }

    /** A new access token for the loginToken sent as "token" (the one before stays valid until the next refresh); an unknown one is an HTTP 401. */
    private static Object refreshToken(Call c) {
        String loginToken = c.require("token");
        for (Account a : c.server.accounts.values()) {
            if (loginToken.equals(a.loginToken)) {
                a.previousAccessToken = a.accessToken;
                a.accessToken = c.server.newToken(16);
                return a.accessToken;
            }
        }
        throw new ApiError("401", null, 401);
    }

    /**
     * The broker for a signed-in user, unwrapped as MQTTHelper reads it: "server" is the node name
     * that prefixes the shared topics (the requested country), "mqtt" the broker URL. The token is
     * the access_token header, as for every gateway call (the app's 401 retry renews only the
     * header); the query's copy counts only when no header comes.
     */
    private static Object mqttServer(Call c) {
        String token = c.header("access_token").isEmpty() ? c.str("access_token") : c.header("access_token");
        if (token.isEmpty() || c.server.accountByAccessToken(token) == null) {
            throw new ApiError("401", null, 401);
        }
        String broker = c.server.mqttBroker();
        if (broker.isEmpty() || !"tcp".equals(c.str("protocol").isEmpty() ? "tcp" : c.str("protocol"))) {
            throw new ApiError("1013");
        }
        JSONObject json = new JSONObject(true);
        json.put("server", c.str("country").isEmpty() ? "HK" : c.str("country"));
        json.put("mqtt", broker);
        return new Raw(200, json);
    }

    /** ip-api.com's answer for the caller's address, from the server's table of known addresses. */
    private static Object ipApi(Call c) throws UnknownHostException {
        JSONObject json = new JSONObject(true);
        JSONObject known = c.server.ipLocations.get(c.remoteIp);
        if (known != null) {
            json.put("status", "success");
            json.putAll(known);
        } else {
            InetAddress address = InetAddress.getByName(c.remoteIp);
            json.put("status", "fail");
            json.put("message", address.isLoopbackAddress() || address.isLinkLocalAddress() ? "reserved range"
                    : address.isSiteLocalAddress() ? "private range" : "no location known for this address");
        }
        json.put("query", c.remoteIp);
        return new Raw(200, json);
    }
}
