/*
 * Signs payment parameters with a merchant key by MD5-hashing their sorted query-string form.
 */
package com.mirevel.baiguotong.modules.pay.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 支付参数签名
 */
public class PayDigestUtil {

    /**
     * MD5 (upper-case hex) of "k1=v1&k2=v2&...&key=KEY": the non-empty parameters other than
     * sign, in ascending key order, then the merchant key.
     */
    public static String getSign(Map<String, ?> params, String key) {
        List<String> keys = new ArrayList<>(params.keySet());
        // Natural String order is case-sensitive, so uppercase keys sort before lowercase ones.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String k : keys) {
            Object v = params.get(k);
            // Skipped entries leave no trace. For example, {b=2, a=1, c="", sign=x} with key K
            // signs "a=1&b=2&key=K".
            if ("sign".equals(k) || v == null || String.valueOf(v).isEmpty()) continue;
            sb.append(k).append('=').append(v).append('&');
        }
        sb.append("key=").append(key);
        return md5(sb.toString()).toUpperCase();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // Masking with 0xFF stops sign extension, and %02x pads to two digits, so byte -1
            // becomes "ff" and 10 becomes "0a".
            for (byte b : digest) hex.append(String.format("%02x", b & 0xFF));
            return hex.toString();
        } catch (Exception e) {
            // Any digest failure surfaces as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
