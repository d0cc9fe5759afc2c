/*
 * The language pair and the key pair are read once from the payload, and exChangResult later
 * replaces the pair. Both textTranslate and autoTextTranslate go through translate, which checks
 * its input, signs a form request and queues it on ExecutorUtils. The reply's segments are joined
 * into one TextResult for the listener. Errors reach the listener as "4" for missing keys, as the
 * server's error_code, or as "2" on an exception.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITextTranslate;
import com.mirevel.baiguotong.utils.ExecutorUtils;
import com.mirevel.baiguotong.utils.MD5Util;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Text translation through the Baidu general translation api. The payload's metaData carries the
 * app id and secret key ({"appId":..,"secretKey":..}, and the endpoint when it is not Baidu's own,
 * "url"); each request is signed with md5(appId + text + salt + secretKey).
 */
public class BaiduTextService implements ITextTranslate {
    private static final String TAG = "BaiduTextService";
    private static final String BAIDU_URL = "https://fanyi-api.baidu.com/api/trans/vip/translate";
    private final OkHttpClient client = new OkHttpClient();
    private ResultListener<TextResult> _listener;
    private String appId;
    private String secretKey;
    /**
     * The default endpoint is replaced only when metaData has a non-empty "url".
     */
    private String url = BAIDU_URL;
    private String lanFrom;
    private String lanTo;

    public BaiduTextService(TranslationPayload payload) {
        lanFrom = payload.getLanFrom();
        lanTo = payload.getLanTo();
        if (!TextUtils.isEmpty(payload.getMetaData())) {
            JSONObject meta = JSON.parseObject(payload.getMetaData());
            appId = meta.getString("appId");
            secretKey = meta.getString("secretKey");
            if (!TextUtils.isEmpty(meta.getString("url"))) url = meta.getString("url");
        }
    }

    /**
     * Baidu names some languages its own way: "zh-CN" is "zh", Japanese "jp", Korean "kor",
     * French "fra", Spanish "spa".
     */
    private static String baiduCode(String code) {
        if (code == null) return "auto";
        // Only the part before the first "-" is kept; for example, "en-US" gives "en" and "zh-CN"
        // gives "zh", while null gives "auto".
        String lan = code.split("-")[0];
        switch (lan) {
            case "ja":
                return "jp";
            case "ko":
                return "kor";
            case "fr":
                return "fra";
            case "es":
                return "spa";
            default:
                // "zh-TW" keeps "zh" before the dash, but because the whole code ends in "TW", any
                // case, it becomes "cht".
                return "zh".equals(lan) && code.toUpperCase().endsWith("TW") ? "cht" : lan;
        }
    }

    @Override
    public void textTranslate(String source, String id, Boolean isAsrFinal) {
        translate(source, id, lanFrom, lanTo, isAsrFinal);
    }

    private void translate(String source, String id, String from, String to, Boolean isFinal) {
        // Empty text returns without any callback.
        if (TextUtils.isEmpty(source)) return;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(secretKey)) {
            if (_listener != null) _listener.onError("4");
            return;
        }
        ExecutorUtils.getInstance().execute(() -> {
            // A fresh millisecond salt is used per request, so the same text gets a different sign
            // each time.
            String salt = String.valueOf(System.currentTimeMillis());
            FormBody body = new FormBody.Builder()
                    .add("q", source)
                    .add("from", baiduCode(from))
                    .add("to", baiduCode(to))
                    .add("appid", appId)
                    .add("salt", salt)
                    .add("sign", MD5Util.encrypt(appId + source + salt + secretKey))
                    .build();
            try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
                JSONObject json = JSON.parseObject(response.body().string());
                JSONArray results = json.getJSONArray("trans_result");
                // A reply without trans_result reports its error_code to the listener.
                if (results == null) {
                    if (_listener != null) _listener.onError(json.getString("error_code"));
                    return;
                }
                StringBuilder target = new StringBuilder();
                for (int i = 0; i < results.size(); i++) {
                    // Each returned segment becomes one line, so two segments give "dst1\ndst2".
                    if (i > 0) target.append('\n');
                    target.append(results.getJSONObject(i).getString("dst"));
                }
                TextResult result = new TextResult();
                result.setId(id);
                result.setSource(source);
                result.setTarget(target.toString());
                result.setDictionary(false);
                result.setFromLanSpeechCode(from);
                result.setToLanSpeechCode(to);
                // A null or false isFinal gives type 0.
                result.setType(Boolean.TRUE.equals(isFinal) ? 1 : 0);
                if (_listener != null) _listener.onResult(result);
            } catch (Exception e) {
                Log.e(TAG, "textTranslate: " + e.getMessage());
                if (_listener != null) _listener.onError("2");
            }
        });
    }

    @Override
    public void refreshTokenAsyn(String token) {
        // requests are signed with the key pair, there is no token to refresh
    }

    @Override
    public void exChangResult(String from, String to, int type) {
        lanFrom = from;
        lanTo = to;
    }

    /**
     * heardLan is the language the text was recognised in: when it is the pair's source the text
     * goes source to target, otherwise back the other way.
     */
    @Override
    public void autoTextTranslate(String uiText, String otherLan, String heardLan, String id, Boolean isAsrFinal) {
        String from = lanFrom;
        String to = lanTo;
        // Containment, not equality, is checked; for example, with lanFrom "en", a heardLan of
        // "en-US" keeps the direction, while "zh-CN" swaps it; a null heardLan keeps it.
        if (heardLan != null && lanFrom != null && !heardLan.contains(lanFrom)) {
            from = lanTo;
            to = lanFrom;
        }
        translate(uiText, id, from, to, isAsrFinal);
    }

    @Override
    public void setListener(ResultListener listener) {
        // A listener whose get() is not a TextResult is ignored.
        if (listener.get() instanceof TextResult) {
            _listener = listener;
        }
    }
}
