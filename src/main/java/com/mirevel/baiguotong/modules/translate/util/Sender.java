/*
 * Makes one signed HTTP POST of a UTF-8 JSON body and returns the reply body as text. sendPost
 * computes the body's MD5, a GMT date and an HMAC-SHA1 signature over those values and the URL
 * path, sets them as headers, writes the body and reads the response. No state is kept between
 * calls.
 */
package com.mirevel.baiguotong.modules.translate.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Posts a JSON body to an Alibaba Cloud ROA api, signed with the access key pair
 * (Authorization "acs keyId:HMAC-SHA1(secret, method, accept, md5, type, date, path)").
 */
public class Sender {
    private static final String TAG = "Sender";
    private static final String ACCEPT = "application/json";
    private static final String CONTENT_TYPE = "application/json;chrset=utf-8";

    /**
     * Returns the response body, or null when the request could not be made; an error answer
     * from the server is returned as it came.
     */
    public static String sendPost(String url, String body, String accessKeyId, String accessKeySecret) {
        HttpURLConnection con = null;
        try {
            URL realUrl = new URL(url);
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Content-MD5 is the Base64 of the raw digest bytes, not of a hex string.
            String md5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(bytes));
            // A new formatter is made on each call, since SimpleDateFormat is not thread-safe;
            // Locale.UK keeps day and month names in English whatever the device locale.
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.UK);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            String date = format.format(new Date());
            String stringToSign = "POST\n" + ACCEPT + "\n" + md5 + "\n" + CONTENT_TYPE + "\n" + date + "\n" + realUrl.getFile();
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(accessKeySecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String signature = Base64.getEncoder().encodeToString(mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8)));

            con = (HttpURLConnection) realUrl.openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setConnectTimeout(5000);
            con.setReadTimeout(15000);
            con.setRequestProperty("Accept", ACCEPT);
            con.setRequestProperty("Content-Type", CONTENT_TYPE);
            con.setRequestProperty("Content-MD5", md5);
            con.setRequestProperty("Date", date);
            con.setRequestProperty("Authorization", "acs " + accessKeyId + ":" + signature);
            // All headers are set before the output stream is opened, because opening it starts
            // the request.
            try (OutputStream out = con.getOutputStream()) {
                out.write(bytes);
            }
            // A status of 400 or above reads the error stream, so an error reply still comes back
            // as text; if that stream is null, the result is an empty string.
            InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    result.write(buffer, 0, n);
                }
                in.close();
            }
            return result.toString(StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            // Any failure in signing, connecting or reading ends here, and the method returns
            // null.
            Log.e(TAG, "sendPost: " + e.getMessage());
            return null;
        } finally {
            // Runs on every path, including after the return inside the try.
            if (con != null) con.disconnect();
        }
    }
}
