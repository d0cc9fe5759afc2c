// Replaces the maker's back end: the iTourUser/ services (codes, sign-in, sign-up, accounts, app versions).
package com.mirevel.baiguotong.backend;

import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.backend.BackendServer.ApiError;
import com.mirevel.baiguotong.backend.BackendServer.Call;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Iterator;

import javax.imageio.ImageIO;

final class UserApi {
    static final long CODE_LIFETIME = 5 * 60 * 1000;
    static final long RESEND_INTERVAL = 60 * 1000;
    static final int SLIDE_WIDTH = 280, SLIDE_HEIGHT = 160, PIECE = 50, SLIDE_TOLERANCE = 5;

    private UserApi() {
    }

    static void register(BackendServer s) {
        s.route("iTourUser/slideVerify", UserApi::slideVerify);
        s.route("iTourUser/getVerifyCode", UserApi::getVerifyCode);
        s.route("iTourUser/checkSmsLogin", UserApi::checkSmsLogin);
        s.route("iTourUser/checkVerifyCode", UserApi::checkVerifyCode);
        s.route("iTourUser/login", UserApi::login);
        s.route("iTourUser/signUp", UserApi::signUp);
        s.route("iTourUser/userExist", UserApi::userExist);
        s.route("iTourUser/checkUser", UserApi::checkUser);
        s.route("iTourUser/resetPassword", UserApi::resetPassword);
        s.route("iTourUser/authorizationBinding", c -> bindSignInCode(c, c.require("accessToken"), c.account("uid")));
        s.route("iTourUser/scanQRSuccess", c -> bindSignInCode(c, c.require("code"), c.account("uid")));
        s.route("iTourUser/transfer", c -> c.account("uid").white);
        s.route("iTourUser/getLatestVersion", UserApi::getLatestVersion);
        s.route("iTourUser/getDownloadUrl", c -> "http://" + s.customerUrl() + "download?inviter=" + c.account("userId").uid);
        // The regions' flags, as the profile shows the user's: one solid square each (placeholder art).
        for (String region : com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().getSupportedRegions()) {
            s.route("iTourUser/static/country/" + region + ".png", c -> {
                BufferedImage flag = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = flag.createGraphics();
                g.setColor(new Color(region.hashCode() * 0x9e3779 & 0xffffff));
                g.fillRect(0, 0, 40, 40);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(flag, "png", out);
                return new BackendServer.Raw(200, out.toByteArray(), "image/png");
            });
        }
    }

    /** Phones as digits (country code + number), e-mails in lower case. */
    static String key(String userName) {
        String name = userName == null ? "" : userName.trim();
        return name.contains("@") ? name.toLowerCase() : name.replaceAll("[+\\s-]", "");
    }

    static Account byName(BackendServer s, String key) {
        for (Account a : s.accounts.values()) {
            if (key.equals(a.userName) || key.equals(a.mobile) || key.equals(a.email)) return a;
        }
        return null;
    }

    private static String phone(Call c, String... keys) {
        String phone = key(c.require(keys));
        if (!phone.matches("\\d{6,20}")) throw new ApiError("1012");
        return phone;
    }

    /** A slider challenge: the picture with a gap, the piece that fills it, and the piece's height. */
    private static Object slideVerify(Call c) throws IOException {
        BackendServer s = c.server;
        int x = PIECE + 10 + s.random.nextInt(SLIDE_WIDTH - 2 * PIECE - 20);
        int y = 10 + s.random.nextInt(SLIDE_HEIGHT - PIECE - 20);
        BufferedImage picture = new BufferedImage(SLIDE_WIDTH, SLIDE_HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setPaint(new GradientPaint(0, 0, new Color(s.random.nextInt(0xffffff)), SLIDE_WIDTH, SLIDE_HEIGHT, new Color(s.random.nextInt(0xffffff))));
        g.fillRect(0, 0, SLIDE_WIDTH, SLIDE_HEIGHT);
        for (int i = 0; i < 12; i++) {
            g.setColor(new Color(s.random.nextInt(0xffffff)));
            g.fillOval(s.random.nextInt(SLIDE_WIDTH), s.random.nextInt(SLIDE_HEIGHT), 20 + s.random.nextInt(60), 20 + s.random.nextInt(60));
        }
        g.dispose();
        BufferedImage piece = new BufferedImage(PIECE, PIECE, BufferedImage.TYPE_INT_RGB);
        Graphics2D p = piece.createGraphics();
        p.drawImage(picture.getSubimage(x, y, PIECE, PIECE), 0, 0, null);
        p.setColor(Color.WHITE);
        p.setStroke(new BasicStroke(2));
        p.drawRect(1, 1, PIECE - 2, PIECE - 2);
        p.dispose();
        Graphics2D gap = picture.createGraphics();
        gap.setColor(new Color(0, 0, 0, 140));
        gap.fillRect(x, y, PIECE, PIECE);
        gap.dispose();

        String sessionId = s.newToken(12);
        JSONObject slide = new JSONObject();
        slide.put("x", x);
        slide.put("time", System.currentTimeMillis());
        s.slides.put(sessionId, slide);
        for (Iterator<JSONObject> it = s.slides.values().iterator(); it.hasNext() && s.slides.size() > 100; ) {
            it.next();
            it.remove();
        }
        JSONObject data = new JSONObject(true);
        data.put("originalImage", png(picture));
        data.put("slidingImage", png(piece));
        data.put("sessionId", sessionId);
        data.put("yheight", y);
        return data;
    }

    private static String png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** Sends a code to a phone or e-mail once the slider was put on its gap; one send a minute. */
    private static Object getVerifyCode(Call c) {
        BackendServer s = c.server;
        String name = "Email".equals(c.str("type")) ? key(c.require("userName")) : phone(c, "userName");
        JSONObject slide = s.slides.remove(c.str("sessionId"));
        int progress;
        try {
            progress = Integer.parseInt(c.str("code"));
        } catch (NumberFormatException e) {
            progress = Integer.MIN_VALUE;
        }
        if (slide == null || Math.abs(progress - slide.getIntValue("x")) > SLIDE_TOLERANCE) throw new ApiError("1004");
        long now = System.currentTimeMillis();
        JSONObject last = s.codes.get(name);
        if (last != null && now - last.getLongValue("time") < RESEND_INTERVAL) throw new ApiError("1018");
        JSONObject sent = new JSONObject();
        sent.put("code", String.format("%06d", s.random.nextInt(1_000_000)));
        sent.put("time", now);
        sent.put("countryCode", c.str("countryCode"));
        s.codes.put(name, sent);
        return null;
    }

    /** Whether the number may sign in by SMS: any well-formed phone number may. */
    private static Object checkSmsLogin(Call c) {
        phone(c, "phoneNo");
        return null;
    }

    /** Answers "Y" or "N"; a right code stays usable for the login or sign-up that follows. */
    private static Object checkVerifyCode(Call c) {
        String name = key(c.require("userName"));
        JSONObject data = new JSONObject();
        boolean valid = codeMatches(c.server, name, c.require("verifyCode"));
        if (valid) c.server.verified.put(name, System.currentTimeMillis());
        data.put("isValid", valid ? "Y" : "N");
        return data;
    }

    static boolean codeMatches(BackendServer s, String name, String code) {
        JSONObject sent = s.codes.get(name);
        if (sent == null || System.currentTimeMillis() - sent.getLongValue("time") > CODE_LIFETIME) {
            throw new ApiError("1003");
        }
        return sent.getString("code").equals(code.trim());
    }

    /** Sms (phoneNo + verifyCode, a new number gets an account), Phone and Email (userName + password); each also with loginToken. */
    private static Object login(Call c) {
        BackendServer s = c.server;
        String type = c.require("loginType");
        String name;
        if ("Sms".equals(type)) {
            name = phone(c, "phoneNo");
        } else if ("Phone".equals(type) || "Email".equals(type)) {
            name = key(c.require("userName", "phoneNo"));
        } else {
            throw new ApiError("1010");
        }
        Account account = byName(s, name);
        boolean byToken = false;
        if (!c.str("verifyCode").isEmpty()) {
            if (!codeMatches(s, name, c.str("verifyCode"))) throw new ApiError("1002");
            JSONObject sent = s.codes.remove(name);
            if (account == null && "Sms".equals(type)) {
                account = s.addAccount();
                account.userName = name;
                account.mobile = name;
                account.countryCallingCode = sent.getString("countryCode");
                String local = name.startsWith(account.countryCallingCode) ? name.substring(account.countryCallingCode.length()) : name;
                account.nickname = local.length() > 7 ? local.substring(0, 3) + "****" + local.substring(local.length() - 4) : local;
                account.uiLang = c.str("uiLang");
            }
            if (account == null) throw new ApiError("1007");
        } else if (!c.str("password").isEmpty()) {
            if (account == null || !c.str("password").equals(account.password)) throw new ApiError("1005");
        } else if (!c.str("loginToken").isEmpty()) {
            if (account == null || !c.str("loginToken").equals(account.loginToken)) throw new ApiError("1008");
            byToken = true;
        } else {
            c.require("verifyCode", "password", "loginToken");
        }
        Object closed = s.payments.closedAnswer(account);
        if (closed != null) return closed;
        account.accessToken = s.newToken(16);
        if (!byToken) account.loginToken = s.newToken(24);
        account.lastLoginTime = System.currentTimeMillis();
        JSONObject user = account.toUser(true);
        user.putAll(VoipFsApi.sipAccount(s, account));
        return user;
    }

    /** A phone account whose code passed checkVerifyCode in the last few minutes. */
    private static Object signUp(Call c) {
        BackendServer s = c.server;
        String name = key(c.require("mobile", "userName"));
        String password = c.require("password");
        if (byName(s, name) != null) throw new ApiError("1006");
        takeVerified(s, name);
        Account account = s.addAccount();
        account.userName = name;
        if (name.contains("@")) account.email = name;
        else account.mobile = name;
        account.password = password;
        account.countryCallingCode = c.str("countryCallingCode");
        account.nickname = name.contains("@") ? name.substring(0, name.indexOf('@')) : name;
        account.uiLang = c.str("uiLang");
        return account.toUser(false);
    }

    /** The check of checkVerifyCode for [name], used once; 1003 when none was made in the last few minutes. */
    private static void takeVerified(BackendServer s, String name) {
        Long checked = s.verified.remove(name);
        if (checked == null || System.currentTimeMillis() - checked > CODE_LIFETIME) throw new ApiError("1003");
    }

    /** Forgotten password: only a known account may reset it (1007 otherwise). */
    private static Object checkUser(Call c) {
        if (byName(c.server, key(c.require("userName"))) == null) throw new ApiError("1007");
        return null;
    }

    /** The new password of an account whose code passed checkVerifyCode in the last few minutes. */
    private static Object resetPassword(Call c) {
        BackendServer s = c.server;
        String name = key(c.require("userName"));
        String password = c.require("newPassword");
        Account account = byName(s, name);
        if (account == null) throw new ApiError("1007");
        takeVerified(s, name);
        account.password = password;
        return null;
    }

    /** A PC or browser-extension sign-in code (issued by signInCode) is bound once, to the account that scanned it. */
    private static Object bindSignInCode(Call c, String code, Account account) {
        synchronized (c.server.signInCodes) {
            if (!"".equals(c.server.signInCodes.get(code))) throw new ApiError("1020");
            c.server.signInCodes.put(code, account.uid);
        }
        return null;
    }

    private static Object userExist(Call c) {
        JSONObject data = new JSONObject();
        data.put("existed", byName(c.server, key(c.require("userName"))) != null ? "Y" : "N");
        data.put("logOffFlag", false);
        return data;
    }

    private static Object getLatestVersion(Call c) {
        JSONObject version = c.server.versions.get(c.require("type"));
        if (version == null) throw new ApiError("1011");
        return version;
    }
}
