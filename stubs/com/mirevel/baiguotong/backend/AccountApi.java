// Replaces the maker's back end: payments (itourpay/*, iTourUser/suite/*, VIP plans), the "Me" calls (profile, password, messages, feedback, sign-out, closing and restoring accounts) and the distributor programme.
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.backend.BackendServer.ApiError;
import com.mirevel.baiguotong.backend.BackendServer.Call;
import com.mirevel.baiguotong.backend.BackendServer.Raw;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Orders are created unpaid (status 0). Only {@link #markPaid}, which stands for the payment
 * provider's notification, pays one (status 2) and credits it: points to the balance, plan minutes
 * to the plan's service, a VIP or SVIP plan to the membership.
 */
public final class AccountApi {
    static final long RESTORE_DAYS = 7L * 24 * 60 * 60 * 1000;

    private final BackendServer server;
    /** Payment currencies as Currency (id, currency, currencyName, rate = points per unit). */
    public final List<JSONObject> currencies = new ArrayList<>();
    /** VIP and SVIP plans as VipInfoBean (suiteId, productId, duration, time, price, currency). */
    public final List<JSONObject> vipPlans = new ArrayList<>();
    public final List<JSONObject> svipPlans = new ArrayList<>();
    /**
     * Plans on sale per service (iTourUser/getSuiteInfo), as PlanItemDetail with the service: serviceId, suiteId,
     * productId, duration (30 or 365 days; 0 for an hours plan), time (hours), price, currency.
     */
    public final List<JSONObject> suitePlans = new ArrayList<>();
    /**
     * Recharge cards by card number: {cardNo, cardType ("0" points, "5" a voucher, else plan time), point,
     * amount (a voucher's discount), serviceId and time (hours), description}; a redeemed one gains redeemedBy and createTime.
     */
    public final Map<String, JSONObject> cards = new LinkedHashMap<>();
    /** Vouchers by uid, as Discount (id, amount, status 0 unused, createTime). */
    public final Map<String, List<JSONObject>> discounts = new LinkedHashMap<>();
    /** Points moved between users (itourpay/transfer): {from, to, point, createTime}. */
    public final List<JSONObject> transfers = new ArrayList<>();
    /** The point amounts on sale (itourpay/getAmountInfo), one product each; a VIP gets 10% more points. */
    public final List<Integer> pointAmounts = new ArrayList<>(Arrays.asList(50, 100, 300));
    /** Orders by payOrderId: {payOrderId, uid, channel, amount, currency, subject, point, serviceId, time, suiteId, status, createTime}. */
    public final Map<String, JSONObject> orders = new LinkedHashMap<>();
    /** Feedback as sent: {userName, feedback, contact, urls, time}. */
    public final List<JSONObject> feedback = new ArrayList<>();
    /** Distributor applications by uid, as SubordinateInfo (status 0 in review, 1 approved, 2 refused). */
    public final Map<String, JSONObject> spreaders = new LinkedHashMap<>();
    /** Distributor (agency) sign-ups by uid, as DistributorBean (status 0 in review, 1 approved, 2 refused, 3 closed). */
    public final Map<String, JSONObject> agencies = new LinkedHashMap<>();
    /** The goods distributors sell (mall/api/v1/index-infos) as MallItemBean; prices in cents. */
    public final List<JSONObject> goods = new ArrayList<>();
    /** Rebate ratios in percent as RebateRatioBean: item 0 AR glasses, 1 earbuds, 2 points, 3 hour plans; radioTeam on a team member's sale. */
    public final List<JSONObject> rebateRatios = new ArrayList<>();
    /** Distributors' commissions as CommissionDetailBean (cents; status 0 credited, 3 refunded) with accountId, the earner, and team (a team member's sale). */
    public final List<JSONObject> agencyProfits = new ArrayList<>();
    /** Distributors' withdrawals as WithdrawListBean (cents; item 0 cash, 1 to the balance; status 0 in review) with accountId. */
    public final List<JSONObject> agencyWithdrawals = new ArrayList<>();
    /** Ambassadors' rebates as CommissionInfo (uid the ambassador, rechargeUid, userName, nickName, point in cents, status 1 reward or 2 refund, description the plan bought, createTime). */
    public final List<JSONObject> spreadBillings = new ArrayList<>();
    /** Ambassadors' withdrawals as WithdrawDetail (uid, point in cents, type 0 to the balance or 1 cash, status 0 in review, createTime). */
    public final List<JSONObject> spreadWithdrawals = new ArrayList<>();
    /** Experience coupons (体验券) by their 8-character code: {cardNo, serviceId, minutes}; a redeemed one gains redeemedBy and redeemTime. */
    public final Map<String, JSONObject> coupons = new LinkedHashMap<>();
    /** Accounts closed (by uid: time closed) and restore applications (uids). */
    public final Map<String, Long> closed = new LinkedHashMap<>();
    public final List<String> restoreApplications = new ArrayList<>();
    /**
     * Google Play's record of a purchase token as the Play Developer API reports it ({productId,
     * obfuscatedAccountId, purchaseState: 0 paid, 4 pending}), or null. By default Google knows of
     * no purchase; a test points it to its Play Billing stand-in.
     */
    public Function<String, JSONObject> googlePlay = token -> null;
    /**
     * The card and PayPal provider's record of a payment nonce ({payOrderId, paid}), or null. It knows of
     * none unless a test sets it, as for googlePlay.
     */
    public Function<String, JSONObject> braintree = nonce -> null;

    private AccountApi(BackendServer server) {
        this.server = server;
        currencies.add(currency("1", "CNY", "人民币", "100"));
        currencies.add(currency("2", "USD", "US Dollar", "700"));
        goods.add(JSON.parseObject("{goodsId:'G1',goodsName:'AR翻译眼镜',tag:'AR',sellingPrice:199900,abroadSellingPrice:29900,originalPrice:259900,stockNum:20}"));
        goods.add(JSON.parseObject("{goodsId:'G2',goodsName:'同声传译耳机',tag:'TWS',sellingPrice:69900,abroadSellingPrice:9900,originalPrice:89900,stockNum:0}"));
        for (String[] r : new String[][]{{"0", "10", "5"}, {"1", "10", "5"}, {"2", "5", "2"}, {"3", "5", "2"}}) {
            rebateRatios.add(JSON.parseObject("{item:'" + r[0] + "',radio:'" + r[1] + "',radioTeam:'" + r[2] + "'}"));
        }
    }

    static AccountApi register(BackendServer s) {
        AccountApi a = new AccountApi(s);
        s.route("itourpay/getCurrencyList", c -> new Raw(200, baseBean(a.currencies)));
        s.route("itourpay/getAmountInfo", a::amountInfo);
        s.route("itourpay/pay/create_order", a::createPointOrder);
        s.route("iTourUser/suite/purchaseTime", a::createPlanOrder);
        s.route("iTourUser/suite/purchase", a::createPlanOrder);
        s.route("itourpay/getPayOrderInfo", a::orderInfo);
        s.route("itourpay/googlepay", a::googlePay);
        s.route("itourpay/getRechargeList", a::rechargeList);
        s.route("itourpay/getTopUpByPoint", c -> a.credits(c.account("username")));
        s.route("itourpay/getOrderList", c -> new Raw(200, baseBean(one("orderList", page(c, a.credits(c.account("username")))))));
        s.route("itourpay/getConsumeList", a::consumeList);
        s.route("itourpay/transfer", a::transfer);
        s.route("itourpay/getClientToken", a::clientToken);
        s.route("itourpay/getBraintreeClientToken", a::clientToken);
        s.route("itourpay/checkout", a::checkout);
        s.route("itourpay/checkGoogleSuite", a::googleSuiteHolder);
        s.route("iTourUser/getSuiteInfo", a::suiteInfo);
        s.route("iTourUser/rechargeCard", a::rechargeCard);
        s.route("iTourUser/getCardType", c -> a.card(c).getString("cardType"));
        s.route("itourpay/getCardDetail", a::cardDetail);
        s.route("iTourUser/getDiscountRoll", c -> a.discounts.getOrDefault(c.account("uid").uid, new ArrayList<>()));
        s.route("iTourUser/getVipInfo", c -> c.str("version").equals("1") ? a.svipPlans : a.vipPlans);
        s.route("iTourUser/logout", AccountApi::logout);
        s.route("iTourUser/password", AccountApi::password);
        s.route("iTourUser/updateUserInfo", AccountApi::updateUserInfo);
        s.route("iTourUser/updateMessageList", AccountApi::updateMessages);
        s.route("iTourUser/feedback", a::addFeedback);
        s.route("iTourUser/closingAccount", a::closeAccount);
        s.route("iTourUser/getAccountByPhone", a::accountsByPhone);
        s.route("iTourUser/restoreAccount", a::restore);
        s.route("iTourUser/submitRestoreApplication", a::applyRestore);
        s.route("iTourUser/changePhoneNo", c -> bindPhone(c, c.account("uid"), "phoneNo"));
        s.route("iTourUser/authenticationByPhone", c -> bindPhone(c, c.account("uid"), "phoneNumber"));
        s.route("iTourUser/checkSpreader", a::spreader);
        s.route("iTourUser/spreaderApply", a::applySpreader);
        s.route("iTourUser/applyReward", a::redeemCoupon);
        s.route("iTourUser/spreaderInfo", a::spreaderInfo);
        s.route("iTourUser/selCommissions", c -> {
            JSONObject info = a.spreaderInfo(c);
            info.put("lxSpreadBillingList", page(rowsOf(a.spreadBillings, "uid", c.account("userId").uid), c.params.getIntValue("pageNo"), c.params.getIntValue("pageSize")));
            return info;
        });
        s.route("iTourUser/spreadWithdrawDetail", c -> page(rowsOf(a.spreadWithdrawals, "uid", c.account("userId").uid), c.params.getIntValue("pageNo"), c.params.getIntValue("pageSize")));
        s.route("iTourUser/spreadWithdraw", a::spreadWithdraw);
        s.route("iTourUser/subSpreaderDetail", a::subSpreaders);
        s.route("iTourUser/spreadRankingList", c -> a.ranking());
        s.route("iTourAgency/api/agency/agencyApply", a::agency);
        s.route("iTourAgency/api/agency/getBalance", a::agency);
        s.route("iTourAgency/api/agency/agencySignUp", a::agencySignUp);
        s.route("iTourAgency/api/agency/getMembers", a::members);
        s.route("iTourAgency/api/agency/getAgencyProfit", c -> page(rowsOf(a.agencyProfits, "accountId", c.account("accountId").uid), c.params.getIntValue("pageIndex") - 1, c.params.getIntValue("pageSize")));
        s.route("iTourAgency/api/agency/getWithdrawList", c -> page(rowsOf(a.agencyWithdrawals, "accountId", c.account("accountId").uid), c.params.getIntValue("pageIndex"), c.params.getIntValue("pageSize")));
        s.route("iTourAgency/api/agency/submitWithdraw", a::submitWithdraw);
        s.route("iTourAgency/api/agency/getPersonalRadio", c -> a.rebateRatios);
        s.route("iTourAgency/api/agency/getShareLink", c -> JSON.parseObject("{url:'http://" + s.customerUrl() + "mall?agencyId=" + c.account("accountId").uid + "&country=" + c.str("country") + "'}"));
        s.route("mall/api/v1/index-infos", c -> {
            JSONObject mall = new JSONObject(true);
            mall.put("totalCount", a.goods.size());
            mall.put("list", page(a.goods, c.params.getIntValue("pageNumber") - 1, c.params.getIntValue("pageSize")));
            return mall;
        });
        return a;
    }

    private static JSONObject currency(String id, String code, String name, String rate) {
        JSONObject c = new JSONObject(true);
        c.put("id", id);
        c.put("currency", code);
        c.put("currencyName", name);
        c.put("rate", rate);
        return c;
    }

    private static JSONObject baseBean(Object content) {
        JSONObject json = new JSONObject(true);
        json.put("resultCode", "0");
        json.put("resultMsg", "success");
        json.put("content", content);
        return json;
    }

    /** AmountInfo: the point amounts on sale, each with its product id in the asked currency. */
    private Object amountInfo(Call c) {
        String currency = c.str("currency").isEmpty() ? "USD" : c.str("currency");
        List<JSONObject> amounts = new ArrayList<>();
        for (int points : pointAmounts) {
            JSONObject a = new JSONObject(true);
            a.put("productId", "point_" + points + "_" + currency.toLowerCase());
            a.put("amount", String.valueOf(points));
            a.put("vipPoint", String.valueOf(points * 11 / 10));
            amounts.add(a);
        }
        JSONObject info = new JSONObject(true);
        info.put("lxSuiteInfo", new ArrayList<>());
        info.put("getAmountInfoResps", amounts);
        return info;
    }

    /** Points order; the form carries one "params" field with the order as JSON. */
    private Object createPointOrder(Call c) {
        JSONObject p = JSON.parseObject(c.require("params"));
        Account account = server.accounts.get(p.getString("uid"));
        if (account == null) throw new ApiError("1007");
        JSONObject order = newOrder(account, p.getString("channelId"), p.getString("amount"), p.getString("currency"), p.getString("subject"));
        order.put("point", p.getLongValue("point"));
        return new Raw(200, payResponse(order));
    }

    /** Plan or membership order; extra holds point, serviceId, time and suiteId. */
    private Object createPlanOrder(Call c) {
        Account account = c.account("userId");
        JSONObject extra = c.str("extra").isEmpty() ? new JSONObject() : JSON.parseObject(c.str("extra"));
        JSONObject order = newOrder(account, c.str("channel"), c.str("amount"), c.str("currency"), c.str("subject"));
        order.put("suiteId", c.str("suiteId").isEmpty() ? extra.getString("suiteId") : c.str("suiteId"));
        for (JSONObject plan : suitePlans) {
            if (!plan.getString("suiteId").equals(order.getString("suiteId"))) continue;
            extra.putIfAbsent("serviceId", plan.getString("serviceId"));
            extra.putIfAbsent("time", plan.getLongValue("time"));
            order.put("duration", plan.getIntValue("duration"));
        }
        order.put("serviceId", extra.getString("serviceId"));
        order.put("time", extra.getLongValue("time"));
        return payResponse(order);
    }

    private JSONObject newOrder(Account account, String channel, String amount, String currency, String subject) {
        JSONObject order = new JSONObject(true);
        order.put("payOrderId", "P" + System.currentTimeMillis() + (orders.size() + 1));
        order.put("uid", account.uid);
        order.put("channel", channel);
        order.put("amount", amount);
        order.put("currency", currency);
        order.put("subject", subject);
        order.put("status", 0);
        order.put("createTime", System.currentTimeMillis());
        orders.put(order.getString("payOrderId"), order);
        return order;
    }

    /** PayResponse: the provider's parameters for the channel, which the app hands to that SDK. */
    private JSONObject payResponse(JSONObject order) {
        String id = order.getString("payOrderId");
        String payParams;
        if (String.valueOf(order.getString("channel")).startsWith("WX")) {
            JSONObject wx = new JSONObject(true);
            wx.put("appId", "wx-local");
            wx.put("partnerId", "local");
            wx.put("prepayId", id);
            wx.put("packageValue", "Sign=WXPay");
            wx.put("nonceStr", server.newToken(8));
            wx.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("sign", server.newToken(16));
            payParams = wx.toJSONString();
        } else {
            payParams = "out_trade_no=" + id + "&total_amount=" + order.getString("amount") + "&currency=" + order.getString("currency");
        }
        JSONObject r = new JSONObject(true);
        r.put("payOrderId", id);
        r.put("resCode", "SUCCESS");
        r.put("retCode", "SUCCESS");
        r.put("payParams", payParams);
        r.put("sign", server.newToken(16));
        return r;
    }

    private Object orderInfo(Call c) {
        JSONObject order = orders.get(c.require("payOrderId"));
        if (order == null) throw new ApiError("1001", "no such order");
        JSONObject r = new JSONObject(true);
        r.put("payOrderId", order.getString("payOrderId"));
        r.put("status", order.getIntValue("status"));
        return r;
    }

    /** The paid orders of the user, newest first, as ChargeDetail. */
    private Object rechargeList(Call c) {
        Account account = c.account("username", "userId", "uid");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject order : orders.values()) {
            if (!account.uid.equals(order.getString("uid")) || order.getIntValue("status") != 2) continue;
            JSONObject d = new JSONObject(true);
            d.put("createTime", String.valueOf(order.getLongValue("createTime")));
            d.put("status", "2");
            d.put("goodsId", order.getString("suiteId"));
            d.put("goodsName", order.getString("subject"));
            d.put("subject", order.getString("subject"));
            d.put("point", String.valueOf(order.getLongValue("point")));
            d.put("amount", order.getString("amount"));
            d.put("currency", order.getString("currency"));
            list.add(0, d);
        }
        return list;
    }

    /**
     * Google Play checkout: payOrderId comes RSA-encrypted with the app's key (assets/private_key.pem)
     * and Base64-encoded, param1 is the purchase token. The order is credited only when Google Play
     * reports that token paid for this order.
     */
    private Object googlePay(Call c) {
        String payOrderId = decryptWithAppKey(c.require("payOrderId"));
        if (!orders.containsKey(payOrderId)) throw new ApiError("1001", "no such order");
        JSONObject purchase = googlePlay.apply(c.require("param1"));
        if (purchase == null || purchase.getIntValue("purchaseState") != 0 || !payOrderId.equals(purchase.getString("obfuscatedAccountId"))) {
            throw new ApiError("1002", "purchase not paid");
        }
        orders.get(payOrderId).put("googleOrderId", purchase.getString("orderId"));
        markPaid(payOrderId);
        return payOrderId;
    }

    /** Decrypts what the app encrypted block by block with its private key, using the matching public key. */
    private static String decryptWithAppKey(String base64) {
        try {
            String pem = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/assets/private_key.pem")), "UTF-8");
            byte[] der = java.util.Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
            java.security.KeyFactory rsa = java.security.KeyFactory.getInstance("RSA");
            java.security.interfaces.RSAPrivateCrtKey key = (java.security.interfaces.RSAPrivateCrtKey) rsa.generatePrivate(new java.security.spec.PKCS8EncodedKeySpec(der));
            java.security.PublicKey publicKey = rsa.generatePublic(new java.security.spec.RSAPublicKeySpec(key.getModulus(), key.getPublicExponent()));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, publicKey);
            byte[] data = java.util.Base64.getDecoder().decode(base64);
            int block = (key.getModulus().bitLength() + 7) / 8;
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += block) {
                out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            throw new ApiError("1001", "undecryptable: " + e);
        }
    }

    /** The provider's notice that an order was paid; credits it once. */
    public void markPaid(String payOrderId) {
        synchronized (server) {
            JSONObject order = orders.get(payOrderId);
            if (order == null || order.getIntValue("status") == 2) return;
            Account account = server.accounts.get(order.getString("uid"));
            account.balance += order.getLongValue("point");
            String suiteId = order.getString("suiteId");
            if (inPlans(vipPlans, suiteId)) account.vip = 1;
            if (inPlans(svipPlans, suiteId)) account.svip = 1;
            if (order.getString("serviceId") != null && order.getLongValue("time") > 0) {
                creditPlan(account, order.getIntValue("serviceId"), order.getLongValue("time"), order.getIntValue("duration"));
            }
            // Paid only once credited: the order's status is what anyone watching it reads.
            order.put("status", 2);
        }
    }

    /** A plan's hours, as minutes, join the user's plan for the service; a plan of days runs that much longer. */
    private static void creditPlan(Account account, int serviceId, long hours, int days) {
        JSONObject suite = account.suites.computeIfAbsent(serviceId, k -> new JSONObject(true));
        suite.put("subscribe", true);
        suite.put("suiteTime", suite.getLongValue("suiteTime") + hours * 60);
        suite.put("allTime", suite.getLongValue("allTime") + hours * 60);
        if (days > 0) suite.put("expireTime", Math.max(System.currentTimeMillis(), suite.getLongValue("expireTime")) + days * 86_400_000L);
    }

    /** The id of the user's latest order, or null. */
    public String lastOrderId(String uid) {
        synchronized (server) {
            String id = null;
            for (JSONObject order : orders.values()) {
                if (uid.equals(order.getString("uid"))) id = order.getString("payOrderId");
            }
            return id;
        }
    }

    private static boolean inPlans(List<JSONObject> plans, String suiteId) {
        for (JSONObject plan : plans) {
            if (plan.getString("suiteId").equals(suiteId)) return true;
        }
        return false;
    }

    /** The plans on sale for the asked service, or all of them. */
    private Object suiteInfo(Call c) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject plan : suitePlans) {
            if (c.str("serviceId").isEmpty() || c.str("serviceId").equals(plan.getString("serviceId"))) list.add(plan);
        }
        return list;
    }

    /**
     * The user's points credited, newest first, as ChargeDetail: paid point orders (goodsId "1"), points
     * received from another user (goodsId "3", status "11", body the sender) and point cards (goodsId "4").
     */
    private List<JSONObject> credits(Account account) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject order : orders.values()) {
            if (account.uid.equals(order.getString("uid")) && order.getIntValue("status") == 2 && order.getLongValue("point") > 0) {
                list.add(credit("1", "2", order.getLongValue("point"), order.getLongValue("createTime"), order.getString("subject"), null));
            }
        }
        for (JSONObject t : transfers) {
            if (account.uid.equals(t.getString("to"))) {
                Account from = server.accounts.get(t.getString("from"));
                String name = from.nickname == null ? from.userName : from.nickname;
                list.add(credit("3", "11", t.getLongValue("point"), t.getLongValue("createTime"), name, name));
            }
        }
        for (JSONObject card : cards.values()) {
            if (account.uid.equals(card.getString("redeemedBy")) && "0".equals(card.getString("cardType"))) {
                list.add(credit("4", "2", card.getLongValue("point"), card.getLongValue("createTime"), card.getString("description"), null));
            }
        }
        list.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
        return list;
    }

    private static JSONObject credit(String goodsId, String status, long point, long time, String goodsName, String body) {
        JSONObject d = new JSONObject(true);
        d.put("createTime", String.valueOf(time));
        d.put("status", status);
        d.put("goodsId", goodsId);
        d.put("goodsName", goodsName);
        d.put("subject", goodsName);
        d.put("body", body);
        d.put("point", String.valueOf(point));
        return d;
    }

    /** One page (pageNumber from 0, pageSize rows) of a list. */
    private static List<JSONObject> page(Call c, List<JSONObject> all) {
        int size = c.params.getIntValue("pageSize") <= 0 ? 20 : c.params.getIntValue("pageSize");
        int from = Math.min(all.size(), c.params.getIntValue("pageNumber") * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static JSONObject one(String key, Object value) {
        JSONObject json = new JSONObject(true);
        json.put(key, value);
        return json;
    }

    /** The points the user spent, newest first, a page at a time, in the payment service's envelope. */
    private Object consumeList(Call c) {
        List<JSONObject> spent = new ArrayList<>(c.account("username").consumption);
        java.util.Collections.reverse(spent);
        return new Raw(200, baseBean(one("consumeList", page(c, spent))));
    }

    /** Moves points (hundredths) from the user holding the token to the receiver; 4007 when the balance is short. */
    private Object transfer(Call c) {
        Account from = server.accountByAccessToken(c.require("token"));
        if (from == null) throw new ApiError("1008");
        Account to = server.accounts.get(c.require("receiver"));
        if (to == null) to = UserApi.byName(server, UserApi.key(c.str("receiver")));
        if (to == null || to == from) throw new ApiError("1007");
        long point = Long.parseLong(c.require("point"));
        if (point <= 0) throw new ApiError("1001", "point");
        if (from.balance < point) throw new ApiError("4007", "余额不足");
        from.spend(point, 24, 0, to.uid);
        to.balance += point;
        JSONObject t = new JSONObject(true);
        t.put("from", from.uid);
        t.put("to", to.uid);
        t.put("point", point);
        t.put("createTime", System.currentTimeMillis());
        transfers.add(t);
        return null;
    }

    /**
     * A client token of the card and PayPal provider, in its form (Base64 JSON with an authorization
     * fingerprint and the gateway's configuration address). That gateway cannot be reached here, so the
     * provider's sheet takes no payment: the order stays unpaid.
     */
    private Object clientToken(Call c) {
        Account account = c.account("uid", "userId");
        JSONObject token = new JSONObject(true);
        token.put("version", 2);
        token.put("authorizationFingerprint", server.newToken(24) + "?customer_id=" + account.uid);
        token.put("configUrl", "https://payments.service.example/merchants/local/client_api/v1/configuration");
        return java.util.Base64.getEncoder().encodeToString(token.toJSONString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Card or PayPal checkout of an order: paid only when the provider reports the nonce paid for that order. */
    private Object checkout(Call c) {
        String payOrderId = c.require("payOrderId");
        if (!orders.containsKey(payOrderId)) throw new ApiError("1001", "no such order");
        JSONObject payment = braintree.apply(c.require("param1"));
        if (payment == null || !payment.getBooleanValue("paid") || !payOrderId.equals(payment.getString("payOrderId"))) {
            throw new ApiError("1002", "payment not made");
        }
        markPaid(payOrderId);
        return payOrderId;
    }

    /** Whether the Google Play subscription of that Google order was bought for this user (so the user may change it). */
    private Object googleSuiteHolder(Call c) {
        Account account = c.account("userId");
        for (JSONObject order : orders.values()) {
            if (c.require("orderId").equals(order.getString("googleOrderId"))) return account.uid.equals(order.getString("uid"));
        }
        return false;
    }

    /** The card the user asks about by number; 1019 when there is none. */
    private JSONObject card(Call c) {
        c.account("userId");
        JSONObject card = cards.get(c.require("cardNo").trim());
        if (card == null) throw new ApiError("1019");
        return card;
    }

    /** Redeems a card once: points to the balance, a voucher to the user's discounts, or plan time to its service. */
    private Object rechargeCard(Call c) {
        Account account = c.account("userId");
        JSONObject card = card(c);
        if (card.containsKey("redeemedBy")) throw new ApiError("1019");
        card.put("redeemedBy", account.uid);
        card.put("createTime", System.currentTimeMillis());
        String type = card.getString("cardType");
        if ("0".equals(type)) {
            account.balance += card.getLongValue("point");
        } else if ("5".equals(type)) {
            List<JSONObject> mine = discounts.computeIfAbsent(account.uid, k -> new ArrayList<>());
            JSONObject d = new JSONObject(true);
            d.put("id", mine.size() + 1);
            d.put("amount", card.getIntValue("amount"));
            d.put("status", 0);
            d.put("createTime", System.currentTimeMillis());
            mine.add(d);
        } else {
            creditPlan(account, card.getIntValue("serviceId"), card.getLongValue("time"), 0);
        }
        return type;
    }

    /** The cards the user redeemed, newest first, as CardBean. */
    private Object cardDetail(Call c) {
        Account account = c.account("userId");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject card : cards.values()) {
            if (!account.uid.equals(card.getString("redeemedBy"))) continue;
            JSONObject b = new JSONObject(true);
            b.put("cardNo", card.getString("cardNo"));
            b.put("cardType", card.getString("cardType"));
            b.put("createTime", card.getString("createTime"));
            b.put("description", card.getString("description"));
            list.add(0, b);
        }
        return list;
    }

    private static Object logout(Call c) {
        Account account = c.server.accounts.get(c.require("userName"));
        if (account == null || !c.str("accessToken").equals(account.accessToken)) throw new ApiError("1008");
        account.accessToken = null;
        account.previousAccessToken = null;
        return null;
    }

    /** Both passwords come as the app hashes them. */
    private static Object password(Call c) {
        Account account = UserApi.byName(c.server, UserApi.key(c.require("userName")));
        if (account == null) account = c.server.accounts.get(c.str("userName"));
        if (account == null || !c.str("accessToken").equals(account.accessToken)) throw new ApiError("1008");
        if (!c.require("oldPassword").equals(account.password)) throw new ApiError("1005");
        account.password = c.require("newPassword");
        return null;
    }

    private static Object updateUserInfo(Call c) {
        Account account = c.account("uid");
        if (!c.str("nickname").isEmpty()) account.nickname = c.str("nickname");
        for (String key : c.params.keySet()) {
            if (!key.equals("uid") && !key.equals("id")) account.profile.put(key, c.params.get(key));
        }
        return account.toUser(false);
    }

    /** messageId is a comma-separated list, or empty for all of the user's notices; those take the given status ("1" read). */
    private static Object updateMessages(Call c) {
        Account account = c.account("uid");
        List<String> ids = Arrays.asList(c.str("messageId").split(","));
        for (JSONObject m : account.messages) {
            if (c.str("messageId").isEmpty() || ids.contains(m.getString("id"))) m.put("status", c.require("status"));
        }
        return account.messages;
    }

    private Object addFeedback(Call c) {
        Account account = UserApi.byName(server, UserApi.key(c.require("userName")));
        if (account == null || !c.str("accessToken").equals(account.accessToken)) throw new ApiError("1008");
        JSONObject f = new JSONObject(true);
        f.put("userName", account.userName);
        f.put("feedback", c.require("feedback"));
        f.put("contact", c.str("contact"));
        f.put("urls", c.str("urls"));
        f.put("time", System.currentTimeMillis());
        feedback.add(f);
        return null;
    }

    private Object closeAccount(Call c) {
        Account account = c.account("uid");
        closed.put(account.uid, System.currentTimeMillis());
        account.accessToken = null;
        account.previousAccessToken = null;
        account.loginToken = null;
        return null;
    }

    /**
     * Sign-in answer for a closed account: "1023" (data the user, to restore) within the restore
     * period, "1229" (apply for restoring) after it, "1025" while an application waits; null for an
     * open account.
     */
    Object closedAnswer(Account account) {
        Long when = closed.get(account.uid);
        if (when == null) return null;
        String code = restoreApplications.contains(account.uid) ? "1025"
                : System.currentTimeMillis() - when <= RESTORE_DAYS ? "1023" : "1229";
        JSONObject json = new JSONObject(true);
        json.put("code", code);
        json.put("msg", code);
        json.put("data", account.toUser(false));
        return new Raw(200, json);
    }

    /** The accounts on this phone, closed ones with status "4", open ones with field2 "0". */
    private Object accountsByPhone(Call c) {
        String phone = UserApi.key(c.require("phoneNo", "mobile", "phone"));
        List<JSONObject> list = new ArrayList<>();
        for (Account a : server.accounts.values()) {
            if (a.mobile == null || !(a.mobile.equals(phone) || a.mobile.endsWith(phone))) continue;
            JSONObject u = a.toUser(false);
            u.put("status", closed.containsKey(a.uid) ? "4" : "1");
            u.put("field2", closed.containsKey(a.uid) ? "1" : "0");
            u.put("updateTime", String.valueOf(closed.getOrDefault(a.uid, a.createTime)));
            list.add(u);
        }
        return list;
    }

    /** Reopens closed accounts still inside the restore period. */
    private Object restore(Call c) {
        JSONArray names = c.params.getJSONArray("userNames");
        if (names == null || names.isEmpty()) throw new ApiError("1001");
        for (Object n : names) {
            Account a = UserApi.byName(server, UserApi.key(String.valueOf(n)));
            if (a == null) a = server.accounts.get(String.valueOf(n));
            if (a == null || !closed.containsKey(a.uid)) throw new ApiError("1007");
            if (System.currentTimeMillis() - closed.get(a.uid) > RESTORE_DAYS) throw new ApiError("1229");
            closed.remove(a.uid);
        }
        return null;
    }

    private Object applyRestore(Call c) {
        JSONArray infos = c.params.getJSONArray("infos");
        if (infos == null || infos.isEmpty()) throw new ApiError("1001");
        for (Object o : infos) {
            Account a = UserApi.byName(server, UserApi.key(((JSONObject) o).getString("userName")));
            if (a == null || !closed.containsKey(a.uid)) throw new ApiError("1007");
            if (!restoreApplications.contains(a.uid)) restoreApplications.add(a.uid);
        }
        return null;
    }

    /** Binds the phone whose SMS code the user typed; "1232" when another account holds it. */
    private static Object bindPhone(Call c, Account account, String phoneKey) {
        String phone = UserApi.key(c.require(phoneKey));
        Account holder = UserApi.byName(c.server, phone);
        if (holder != null && holder != account) throw new ApiError("1232", "1232");
        if (!UserApi.codeMatches(c.server, phone, c.require("verifyCode"))) throw new ApiError("1002");
        c.server.codes.remove(phone);
        if (account.userName == null || account.userName.equals(account.mobile)) account.userName = phone;
        account.mobile = phone;
        return account.toUser(false);
    }

    /** "1214" without a phone, "1215" before applying, else the application as SubordinateInfo. */
    private Object spreader(Call c) {
        Account account = c.account("userId");
        if (account.mobile == null || account.mobile.isEmpty()) throw new ApiError("1214", "1214");
        JSONObject info = spreaders.get(account.uid);
        if (info == null) throw new ApiError("1215", "1215");
        return info;
    }

    private Object applySpreader(Call c) {
        Account account = c.account("userId");
        JSONObject info = new JSONObject(true);
        info.put("uid", Long.parseLong(account.uid));
        info.put("userName", account.userName);
        info.put("nickName", account.nickname);
        info.put("phone", account.mobile);
        info.put("name", c.require("name"));
        info.put("birthday", c.str("birthday"));
        info.put("nationality", c.str("nationality"));
        info.put("email", c.str("email"));
        info.put("job", c.str("job"));
        info.put("status", 0);
        info.put("createTime", String.valueOf(System.currentTimeMillis()));
        spreaders.put(account.uid, info);
        return null;
    }

    /**
     * The caller's distributor sign-up, or no data before signing up, with its amounts (cents) summed
     * from its commissions: in all, today, this and last month, personal and team; what it may draw
     * is what it earned less its withdrawals (taken from the personal part first).
     */
    private Object agency(Call c) {
        String uid = c.account("accountId").uid;
        JSONObject a = agencies.get(uid);
        if (a == null) return null;
        java.time.LocalDate today = java.time.LocalDate.now();
        double[] sum = new double[8];
        for (JSONObject p : agencyProfits) {
            if (!uid.equals(p.getString("accountId")) || p.getIntValue("status") != 0) continue;
            int team = p.getBooleanValue("team") ? 1 : 0;
            double amount = p.getDoubleValue("amount");
            java.time.LocalDate day = java.time.Instant.ofEpochMilli(p.getLongValue("createTime")).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
            sum[team] += amount;
            if (day.equals(today)) sum[2 + team] += amount;
            if (day.withDayOfMonth(1).equals(today.withDayOfMonth(1))) sum[4 + team] += amount;
            if (day.withDayOfMonth(1).equals(today.withDayOfMonth(1).minusMonths(1))) sum[6 + team] += amount;
        }
        double drawn = 0;
        for (JSONObject w : agencyWithdrawals) {
            if (uid.equals(w.getString("accountId")) && w.getIntValue("status") != 2) drawn += w.getDoubleValue("amount");
        }
        JSONObject view = a.clone();
        String[] keys = {"amountSumPersonal", "amountSumTeam", "amountTodayPersonal", "amountTodayTeam", "amountThisMonthPersonal",
                "amountThisMonthTeam", "amountLastMonthPersonal", "amountLastMonthTeam"};
        for (int i = 0; i < keys.length; i++) view.put(keys[i], sum[i]);
        view.put("amountDrawPersonal", Math.max(0, sum[0] - drawn));
        view.put("amountDrawTeam", sum[1] - Math.max(0, drawn - sum[0]));
        return view;
    }

    /** The distributors who joined the caller's team (signed up with its accountId as teamId), as DistributorTeamBean. */
    private Object members(Call c) {
        String uid = c.account("accountId").uid;
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : agencies.values()) {
            if (!uid.equals(a.getString("teamId"))) continue;
            Account member = server.accounts.get(a.getString("accountId"));
            JSONObject m = new JSONObject(true);
            m.put("accountId", a.getString("accountId"));
            m.put("name", a.getString("name"));
            m.put("phoneNumber", a.getString("phoneNumber"));
            m.put("avatar", member == null ? null : member.profile.getString("avatar"));
            m.put("createTime", a.getString("createTime"));
            list.add(m);
        }
        return list;
    }

    /** The rows of a list whose [key] is [uid], newest first. */
    private static List<JSONObject> rowsOf(List<JSONObject> rows, String key, String uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : rows) {
            if (uid.equals(r.getString(key))) list.add(0, r);
        }
        return list;
    }

    /** Page [index] (from 0) of [rows], [size] rows a page (20 when not given). */
    private static List<JSONObject> page(List<JSONObject> rows, int index, int size) {
        if (size <= 0) size = 20;
        int from = Math.min(Math.max(index, 0) * size, rows.size());
        return new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size())));
    }

    /** A withdrawal of what an approved distributor may draw, in review until paid out; "1021" past that amount. */
    private Object submitWithdraw(Call c) {
        Account account = c.account("accountId");
        JSONObject a = (JSONObject) agency(c);
        if (a == null || a.getIntValue("status") != 1) throw new ApiError("1007");
        double amount = Double.parseDouble(c.require("amount"));
        if (amount <= 0 || amount > a.getDoubleValue("amountDrawPersonal") + a.getDoubleValue("amountDrawTeam")) throw new ApiError("1021");
        JSONObject w = new JSONObject(true);
        w.put("accountId", account.uid);
        w.put("name", c.str("name"));
        w.put("accountInfo", c.str("accountInfo"));
        w.put("item", c.params.getIntValue("item"));
        w.put("amount", amount);
        w.put("status", 0);
        w.put("createTime", String.valueOf(System.currentTimeMillis()));
        agencyWithdrawals.add(w);
        return null;
    }

    /** A new sign-up (or a new try after a refusal) waits for review. */
    private Object agencySignUp(Call c) {
        Account account = c.account("accountId");
        JSONObject a = new JSONObject(true);
        a.put("accountId", account.uid);
        a.put("name", c.require("name"));
        a.put("phoneNumber", c.require("phoneNumber"));
        a.put("countryCode", c.str("countryCode"));
        a.put("teamId", c.str("teamId"));
        a.put("wechatNumber", c.str("wechat"));
        a.put("status", 0);
        a.put("createTime", String.valueOf(System.currentTimeMillis()));
        for (String k : new String[]{"amountDrawPersonal", "amountDrawTeam", "amountSumPersonal", "amountSumTeam",
                "amountTodayPersonal", "amountTodayTeam", "amountThisMonthPersonal", "amountThisMonthTeam",
                "amountLastMonthPersonal", "amountLastMonthTeam"}) {
            a.put(k, 0.0);
        }
        agencies.put(account.uid, a);
        return null;
    }

    /**
     * The caller's ambassador application (SpreaderInfoList) with its rebates: sumCommission earned
     * (rewards less refunds), commission what is left after withdrawals, and lxSpreadApplyList the
     * users who redeemed its experience coupons (coupons with its uid as spreader).
     */
    private JSONObject spreaderInfo(Call c) {
        Account account = c.account("userId");
        JSONObject applied = spreaders.get(account.uid);
        if (applied == null) throw new ApiError("1215", "1215");
        JSONObject info = applied.clone();
        long earned = 0;
        for (JSONObject b : rowsOf(spreadBillings, "uid", account.uid)) earned += (b.getIntValue("status") == 2 ? -1 : 1) * b.getLongValue("point");
        long drawn = 0;
        for (JSONObject w : rowsOf(spreadWithdrawals, "uid", account.uid)) drawn += w.getIntValue("status") == 2 ? 0 : w.getLongValue("point");
        info.put("sumCommission", earned);
        info.put("commission", earned - drawn);
        List<JSONObject> redeemed = new ArrayList<>();
        for (JSONObject coupon : coupons.values()) {
            Account user = server.accounts.get(coupon.getString("redeemedBy"));
            if (!account.uid.equals(coupon.getString("spreader")) || user == null) continue;
            JSONObject r = new JSONObject(true);
            r.put("uid", Long.parseLong(user.uid));
            r.put("userName", user.userName);
            r.put("nickName", user.nickname);
            r.put("expCard", coupon.getString("cardNo"));
            r.put("createTime", String.valueOf(coupon.getLongValue("redeemTime")));
            redeemed.add(r);
        }
        info.put("lxSpreadApplyList", page(redeemed, c.params.getIntValue("pageNo"), c.params.getIntValue("pageSize")));
        return info;
    }

    /** A withdrawal (type 1) or a transfer to the balance (type 0) of the rebates left, in review; "1021" past them. */
    private Object spreadWithdraw(Call c) {
        Account account = c.account("userId");
        JSONObject info = spreaderInfo(c);
        long point = (long) Double.parseDouble(c.require("point"));
        if (info.getIntValue("status") != 1) throw new ApiError("1215", "1215");
        if (point <= 0 || point > info.getLongValue("commission")) throw new ApiError("1021");
        JSONObject w = new JSONObject(true);
        w.put("uid", account.uid);
        w.put("point", point);
        w.put("type", c.params.getIntValue("type"));
        w.put("openBank", c.str("openBank"));
        w.put("bankCard", c.str("bankCard"));
        w.put("status", 0);
        w.put("createTime", String.valueOf(System.currentTimeMillis()));
        spreadWithdrawals.add(w);
        return null;
    }

    /**
     * The ambassadors the caller brought in (their application's presenter is the caller's uid), as
     * SubordinateInfo, a page at a time with their total beside data (the list reads it to stop loading).
     */
    private Object subSpreaders(Call c) {
        String uid = c.account("userId").uid;
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject s : spreaders.values()) {
            if (uid.equals(s.getString("presenter"))) list.add(s);
        }
        return BackendServer.withTotal(c, page(list, c.params.getIntValue("pageNo"), c.params.getIntValue("pageSize")), list.size());
    }

    /** Approved ambassadors by rebates earned, as RankingBean (name, sumCommission, count of users who paid). */
    private List<JSONObject> ranking() {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject s : spreaders.values()) {
            if (s.getIntValue("status") != 1) continue;
            long earned = 0;
            java.util.Set<String> payers = new java.util.HashSet<>();
            for (JSONObject b : spreadBillings) {
                if (!s.getString("uid").equals(b.getString("uid"))) continue;
                earned += (b.getIntValue("status") == 2 ? -1 : 1) * b.getLongValue("point");
                payers.add(b.getString("rechargeUid"));
            }
            JSONObject r = new JSONObject(true);
            r.put("name", s.getString("name"));
            r.put("sumCommission", earned);
            r.put("count", payers.size());
            list.add(r);
        }
        list.sort((x, y) -> Long.compare(y.getLongValue("sumCommission"), x.getLongValue("sumCommission")));
        return list;
    }

    /** Redeems an experience coupon once, adding its minutes to the user's; "1214" without a phone, as checkSpreader. */
    private Object redeemCoupon(Call c) {
        Account account = c.account("userId");
        if (account.mobile == null || account.mobile.isEmpty()) throw new ApiError("1214", "1214");
        JSONObject coupon = coupons.get(c.require("cardNo").trim());
        if (coupon == null || coupon.containsKey("redeemedBy")) throw new ApiError("1019");
        coupon.put("redeemedBy", account.uid);
        coupon.put("redeemTime", System.currentTimeMillis());
        account.quota.merge(coupon.getIntValue("serviceId"), coupon.getLongValue("minutes"), Long::sum);
        return null;
    }
}
