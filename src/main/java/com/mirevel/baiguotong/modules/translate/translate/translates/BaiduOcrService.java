/*
 * ocrTranslate checks the token and the file on the caller's thread, then queues the upload on
 * ExecutorUtils. There, the image is Base64-encoded into a form post, and the JSON reply is turned
 * by toResult into a single-region OcrResult. Every outcome is reported to the OcrResult listener,
 * if one is set: the result, the server's error_code, or "2" on an exception.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.modules.translate.data.result.OcrResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IOcrTranslate;
import com.mirevel.baiguotong.utils.ExecutorUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Text recognition through the Baidu general OCR api (words with their positions). The service is
 * built without a payload, so the access token comes with each request ("access_token" in the
 * map); a request without one is answered with error "4". Lines come back untranslated.
 */
public class BaiduOcrService implements IOcrTranslate {
    private static final String TAG = "BaiduOcrService";
    private static final String URL = "https://aip.baidubce.com/rest/2.0/ocr/v1/general";
    private final OkHttpClient client = new OkHttpClient();
    private ResultListener<OcrResult> _listener;

    @Override
    public void ocrTranslate(String image, Map<String, String> map) {
        // A null map is treated the same as a missing token.
        String token = map == null ? null : map.get("access_token");
        // The image must be an existing regular file; a directory or a missing path gives error
        // "4".
        if (TextUtils.isEmpty(token) || !new File(image).isFile()) {
            if (_listener != null) _listener.onError("4");
            return;
        }
        ExecutorUtils.getInstance().execute(() -> {
            try {
                // The file is read inside the task, so read errors end in the catch block and are
                // reported as "2".
                String base64 = Base64.encodeToString(Files.readAllBytes(new File(image).toPath()), Base64.NO_WRAP);
                FormBody body = new FormBody.Builder().add("image", base64).build();
                // The token travels in the query string, and only the image goes in the form body.
                Request request = new Request.Builder().url(URL + "?access_token=" + token).post(body).build();
                try (Response response = client.newCall(request).execute()) {
                    JSONObject json = JSON.parseObject(response.body().string());
                    JSONArray words = json.getJSONArray("words_result");
                    // A reply without words_result is reported with its error_code, which may be
                    // null.
                    if (words == null) {
                        if (_listener != null) _listener.onError(json.getString("error_code"));
                        return;
                    }
                    if (_listener != null) _listener.onResult(toResult(words));
                }
            } catch (Exception e) {
                Log.e(TAG, "ocrTranslate: " + e.getMessage());
                if (_listener != null) _listener.onError("2");
            }
        });
    }

    /**
     * One region holding a line per recognised word group, each with its box.
     */
    private static OcrResult toResult(JSONArray words) {
        // All lines go into a single region, in the order the server listed them.
        List<OcrResult.Regions.Lines> lines = new ArrayList<>();
        for (int i = 0; i < words.size(); i++) {
            JSONObject item = words.getJSONObject(i);
            OcrResult.Regions.Lines line = new OcrResult.Regions.Lines();
            line.setWords(item.getString("words"));
            JSONObject box = item.getJSONObject("location");
            // A line without location keeps no Location; getIntValue turns an absent coordinate
            // into 0.
            if (box != null) {
                OcrResult.Regions.Location location = new OcrResult.Regions.Location();
                location.setLeft(box.getIntValue("left"));
                location.setTop(box.getIntValue("top"));
                location.setWidth(box.getIntValue("width"));
                location.setHeight(box.getIntValue("height"));
                line.setLocation(location);
            }
            lines.add(line);
        }
        OcrResult.Regions region = new OcrResult.Regions();
        region.setLines(lines);
        List<OcrResult.Regions> regions = new ArrayList<>();
        regions.add(region);
        OcrResult result = new OcrResult();
        result.setRegions(regions);
        // amount is the number of lines as text; for example, 3 recognised groups give "3".
        result.setAmount(String.valueOf(lines.size()));
        return result;
    }

    @Override
    public void setListener(ResultListener listener) {
        // A listener whose get() is not an OcrResult is ignored.
        if (listener.get() instanceof OcrResult) {
            _listener = listener;
        }
    }
}
