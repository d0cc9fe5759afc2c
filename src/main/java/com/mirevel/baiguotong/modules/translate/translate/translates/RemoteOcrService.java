package com.mirevel.baiguotong.modules.translate.translate.translates;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.data.result.OcrResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IOcrTranslate;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class RemoteOcrService implements IOcrTranslate {
    private final TranslationPayload _payload;
    /**
     * Null until setListener accepts an OcrResult listener; every callback checks it first, so
     * results before that are dropped.
     */
    private ResultListener<OcrResult> _listener;
    private final String TAG = RemoteOcrService.class.getName();

    public RemoteOcrService(TranslationPayload payload) {

        _payload = payload;
    }

    @Override
    public void ocrTranslate(String filePath, Map<String, String> paramMap) {

        // If the path does not exist, the parent folders and an empty file are created, so the
        // upload always has a file to attach.
        File file = new File(filePath);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // When the caller passes a map, it is filled in place, so the added keys are visible to
        // the caller afterwards.
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        // The id is the current time in whole seconds, for example 12345678 ms giving "12345".
        paramMap.put("id", "" + (System.currentTimeMillis() / 1000));

        paramMap.put("lanTo", _payload.getLanTo());
        paramMap.put("lanFrom", _payload.getLanFrom());
        paramMap.put("translatorId", _payload.getTranslatorId());

        paramMap.put("userId", _payload.getUserId());

        String url = JSON.toJSONString(paramMap);
        try {
            URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // The file goes up under the part name "ocr", alongside the parameter map.
            OkHttpClientManager.getInstance()._UploadPostSyn(
                    _payload.getProtocol() + "://" + _payload.getHost() + ":" + _payload.getPort() + _payload.getUri(), paramMap, file, "ocr"
                    , new OkHttpClientManager.ResultCallback<BaseData<OcrResult>>() {

                        @Override
                        public void onError(Request request, Exception e) {
                            Log.i(TAG, "onResponse: " + e.getMessage());
                            if (_listener != null) {
                                _listener.onError("1");
                            }
                        }

                        @Override
                        public void onResponse(BaseData<OcrResult> response) {
                            // A null reply counts as a generic failure, code "1".
                            if (response == null) {
                                if (_listener != null) {
                                    _listener.onError("1");
                                }
                                return;
                            }
                            if (response.ok()) {
                                if (_listener != null) {
                                    _listener.onResult(response.data);
                                }
                            } else {
                                if (_listener != null) {
                                    // On a not-ok reply the server's own code is passed through
                                    // unchanged as the error string.
                                    _listener.onError(response.code);
                                }
                            }
                        }
                    });
        } catch (IOException e) {
            // Both catch blocks report "1", so the listener cannot tell a thrown exception from a
            // transport error reported by the callback.
            e.printStackTrace();
            if (_listener != null) {
                _listener.onError("1");
            }
            Log.i(TAG, "translate2: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            if (_listener != null) {
                _listener.onError("1");
            }
        }
    }


    @Override
    public void setListener(ResultListener ocrListener) {
        // Only a listener whose get() returns an OcrResult is stored; others are silently ignored.
        if (ocrListener.get() instanceof OcrResult) {
            this._listener = ocrListener;
        }
    }
}
