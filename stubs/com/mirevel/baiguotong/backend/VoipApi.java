// Replaces the maker's back end: the iTourVoip/ services (missed calls, numbers for sale and bought, SMS) and the number suites.
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSONObject;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mirevel.baiguotong.backend.BackendServer.ApiError;
import com.mirevel.baiguotong.backend.BackendServer.Call;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class VoipApi {
    /** Numbers offered per region: the region's example mobile number with its last three digits run through 000-199. */
    private static final int NUMBERS_PER_REGION = 200;
    static final String PROVIDER = "local";

    private VoipApi() {
    }

    static void register(BackendServer s) {
        // Each missed call is handed over once: the app stores what it gets.
        s.route("iTourVoip/getCallinMissedList", c -> {
            Account account = c.account("userId");
            List<JSONObject> list = new ArrayList<>(account.missedCalls);
            account.missedCalls.clear();
            return list;
        });
        s.route("iTourVoip/getVoipCountry", VoipApi::countries);
        s.route("iTourVoip/getAppSmsSupport", VoipApi::appSmsSupport);
        s.route("iTourVoip/search", VoipApi::search);
        s.route("iTourVoip/subscribe", VoipApi::subscribe);
        s.route("iTourVoip/getSubscribe", VoipApi::getSubscribe);
        s.route("iTourVoip/unsubscribe", VoipApi::unsubscribe);
        s.route("iTourVoip/setNumber", VoipApi::setNumber);
        s.route("iTourVoip/sendMessage", VoipApi::sendMessage);
        s.route("iTourUser/suite/numberSuite", VoipApi::numberSuite);
        s.route("iTourUser/suite/getInfo", c -> {
            c.account("userId");
            return Arrays.asList(suite(c, 5), suite(c, 6));
        });
    }

    private static Locale locale(Call c) {
        String lang = c.lang().isEmpty() ? c.str("lan") : c.lang();
        return Locale.forLanguageTag(lang.isEmpty() ? "en" : lang);
    }

    private static Object countries(Call c) {
        List<JSONObject> list = new ArrayList<>();
        for (String region : CallsState.of(c.server).numberRegions) {
            JSONObject country = new JSONObject(true);
            country.put("countryName", new Locale("", region).getDisplayCountry(locale(c)));
            country.put("countryIso", region);
            country.put("countryCode", String.valueOf(PhoneNumberUtil.getInstance().getCountryCodeForRegion(region)));
            list.add(country);
        }
        return list;
    }

    private static Object appSmsSupport(Call c) {
        List<JSONObject> list = new ArrayList<>();
        int id = 0;
        for (String[] row : CallsState.of(c.server).appSmsSupport) {
            JSONObject item = new JSONObject(true);
            item.put("id", ++id);
            item.put("appName", row[0]);
            item.put("countryName", new Locale("", row[1]).getDisplayCountry(locale(c)));
            item.put("smsSupport", "1".equals(row[2]));
            item.put("isDelete", false);
            item.put("uiLang", c.lang());
            list.add(item);
        }
        return list;
    }

    /** The numbers of a region still for sale, in order. */
    static List<String> offered(CallsState state, String region) {
        List<String> numbers = new ArrayList<>();
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber example = util.getExampleNumberForType(region, PhoneNumberUtil.PhoneNumberType.MOBILE);
        if (example == null || !state.numberRegions.contains(region)) return numbers;
        String national = String.valueOf(example.getNationalNumber());
        String stem = national.substring(0, national.length() - 3);
        for (int i = 0; i < NUMBERS_PER_REGION; i++) {
            String number = "+" + example.getCountryCode() + stem + String.format("%03d", i);
            if (!state.soldNumbers.contains(number)) numbers.add(number);
        }
        return numbers;
    }

    private static JSONObject numberDetail(String region, String number) {
        JSONObject d = new JSONObject(true);
        d.put("country", region);
        d.put("prefix", "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(region));
        d.put("type", "mobile");
        d.put("number", number);
        d.put("smsEnabled", true);
        d.put("mmsEnabled", "US".equals(region) || "CA".equals(region));
        d.put("voiceEnabled", true);
        d.put("provider", PROVIDER);
        return d;
    }

    private static Object search(Call c) {
        String region = c.require("country");
        String pattern = c.str("pattern").replaceAll("\\D", "");
        int limit = Math.max(1, c.params.getIntValue("limit"));
        int page = c.params.getIntValue("offset");
        List<JSONObject> list = new ArrayList<>();
        int skip = page * limit;
        for (String number : offered(CallsState.of(c.server), region)) {
            if (!number.contains(pattern)) continue;
            if (skip-- > 0) continue;
            if (list.size() == limit) break;
            list.add(numberDetail(region, number));
        }
        return list;
    }

    private static Account byName(Call c) {
        String name = c.require("userName", "userId", "uid");
        Account account = c.server.accounts.get(name);
        if (account == null) {
            for (Account a : c.server.accounts.values()) {
                if (name.equals(a.userName)) account = a;
            }
        }
        if (account == null) throw new ApiError("1007");
        return account;
    }

    /** Buying a number needs its suite paid first (code 4007 sends the app to payment). */
    private static Object subscribe(Call c) {
        Account account = byName(c);
        CallsState state = CallsState.of(c.server);
        String number = c.require("number");
        String region = c.require("country");
        String suiteId = c.require("suiteId");
        if (state.subscriptions.containsKey(account.uid)) throw new ApiError("1020", "already subscribed");
        if (!offered(state, region).contains(number)) throw new ApiError("1021", "number not for sale");
        if (!state.paidNumberSuites.remove(account.uid + ":" + suiteId)) throw new ApiError("4007");
        JSONObject sub = new JSONObject(true);
        sub.put("number", number);
        sub.put("provider", c.str("provider").isEmpty() ? PROVIDER : c.str("provider"));
        sub.put("region", region);
        sub.put("suiteId", suiteId);
        sub.put("expire", LocalDate.now().plusMonths("6".equals(suiteId) ? 12 : 1).toString());
        sub.put("sms", true);
        sub.put("mms", "US".equals(region) || "CA".equals(region));
        sub.put("password", c.server.newToken(8));
        state.subscriptions.put(account.uid, sub);
        state.soldNumbers.add(number);
        JSONObject resp = new JSONObject(true);
        resp.put("number", number);
        resp.put("provider", sub.getString("provider"));
        resp.put("expire", sub.getString("expire"));
        resp.put("mEndpointName", account.uid);
        resp.put("pEndpointName", account.uid);
        resp.put("padEndpointName", account.uid);
        resp.put("password", sub.getString("password"));
        return resp;
    }

    /** The user's number as SubscribeInfo: the SIP account it rings on and what it can do. */
    private static Object getSubscribe(Call c) {
        Account account = byName(c);
        JSONObject sub = CallsState.of(c.server).subscriptions.get(account.uid);
        if (sub == null) return new JSONObject();
        JSONObject info = new JSONObject(true);
        info.put("provider", sub.getString("provider"));
        info.put("userName", account.uid);
        info.put("password", sub.getString("password"));
        info.put("domain", VoipFsApi.registrar(c.server));
        info.put("isSmsEnabled", sub.getBooleanValue("sms"));
        info.put("isMmsEnabled", sub.getBooleanValue("mms"));
        info.put("expires", sub.getString("expire"));
        info.put("region", new Locale("", sub.getString("region")).getDisplayCountry(locale(c)));
        info.put("phoneNumber", sub.getString("number").replace("+", ""));
        return info;
    }

    private static Object unsubscribe(Call c) {
        Account account = byName(c);
        CallsState state = CallsState.of(c.server);
        JSONObject sub = state.subscriptions.get(account.uid);
        String number = c.require("number").replace("+", "");
        if (sub == null || !sub.getString("number").replace("+", "").equals(number)) throw new ApiError("1022", "not your number");
        state.subscriptions.remove(account.uid);
        state.soldNumbers.remove(sub.getString("number"));
        return null;
    }

    /** Shows the user's own phone number to the people they call. */
    private static Object setNumber(Call c) {
        Account account = byName(c);
        String number = c.require("number");
        if (!PhoneNumberUtil.getInstance().isPossibleNumber(number.startsWith("+") ? number : "+" + number, null)) {
            throw new ApiError("1012");
        }
        account.preferences.put("callerNumber", number);
        return null;
    }

    /** An SMS from the user's bought number, which has to be theirs and able to text. */
    private static Object sendMessage(Call c) {
        Account account = c.account("userId");
        JSONObject sub = CallsState.of(c.server).subscriptions.get(account.uid);
        String src = c.require("src").replace("+", "");
        if (sub == null || !sub.getString("number").replace("+", "").equals(src)) throw new ApiError("1022", "not your number");
        if (!sub.getBooleanValue("sms")) throw new ApiError("1023", "number cannot send SMS");
        JSONObject sms = new JSONObject(true);
        sms.put("userId", account.uid);
        sms.put("src", src);
        sms.put("dst", c.require("dst"));
        sms.put("source", c.require("source"));
        sms.put("content", c.require("content"));
        if (c.params.containsKey("imageUrls")) sms.put("imageUrls", c.params.getJSONArray("imageUrls"));
        sms.put("time", System.currentTimeMillis());
        CallsState.of(c.server).sentSms.add(sms);
        return null;
    }

    /** The suite to pay for a number (5 a month, 6 a year), for the pay screen. */
    private static Object numberSuite(Call c) {
        c.account("userId");
        int suiteId = Integer.parseInt(c.require("suiteId"));
        if (suiteId != 5 && suiteId != 6) throw new ApiError("1001", "suiteId");
        JSONObject suite = suite(c, suiteId);
        suite.put("description", c.require("number"));
        return suite;
    }

    /** The number suite 5 (monthly) or 6 (yearly), named in the caller's language. */
    private static JSONObject suite(Call c, int suiteId) {
        boolean zh = "zh".equals(locale(c).getLanguage());
        JSONObject suite = new JSONObject(true);
        suite.put("id", suiteId);
        suite.put("suiteId", suiteId);
        suite.put("name", suiteId == 5 ? (zh ? "号码月套餐" : "Number, monthly") : (zh ? "号码年套餐" : "Number, yearly"));
        suite.put("price", suiteId == 5 ? 26.0 : 183.0);
        suite.put("currency", "USD");
        suite.put("duration", suiteId == 5 ? 30 : 365);
        suite.put("createTime", String.valueOf(System.currentTimeMillis()));
        return suite;
    }
}
