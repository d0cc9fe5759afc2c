/*
 * Translates text through a configurable remote server. The request URL is built from the
 * TranslationPayload's protocol, host, port and uri. The form carries the language pair, the text,
 * the user, service context and translator ids, and the caller's id. The reply arrives through
 * OkHttpClientManager as BaseData, and the first translation of its first entry becomes a
 * TextResult for the listener. Failures reach the listener as onError codes or messages, and
 * exChangResult only rewrites the payload languages that the next request reads.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.translate.data.TextSingleData;
import com.mirevel.baiguotong.modules.translate.data.TextTranslateSingleData;
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITextTranslate;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.LogSaveManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class ITourTextService implements ITextTranslate {

    private static final String TAG = ITourTextService.class.getSimpleName();
    private final TranslationPayload _payload;
    private ResultListener<TextResult> _listener;


    public ITourTextService(TranslationPayload payload) {
        this._payload = payload;
    }


    @Override
    public void textTranslate(String content, String id, Boolean isX) {

        // A missing host is reported as error "4" before anything else, since no URL can be built
        // from it.
        if (TextUtils.isEmpty(_payload.getHost())) {
            if(_listener !=null){
                _listener.onError("4");
            }
            return;
        }
        // Empty content returns without any listener call, so the caller gets no result or error
        // for that id.
        if (TextUtils.isEmpty(content)) {
            Log.i(TAG, "textTranslate:内容为null ");
            return;
        }
        Map<String, String> params = new HashMap<>();

        // Values are read from the payload on each call, so a language change made by
        // exChangResult applies to the next request.
        params.put("lanFrom", _payload.getLanFrom());
        params.put("lanTo", _payload.getLanTo());
        params.put("text", content);
        params.put("userId", _payload.getUserId());
        params.put("serviceContextId", _payload.getServiceContextId());
        params.put("translatorId", _payload.getTranslatorId());
        params.put("id", id);
        Log.d(TAG, "RemoteTextService start textTranslate : " + id + " -- " + content);
        OkHttpClientManager.getInstance()._postBodyAsyn(_payload.getProtocol() + "://"
                        + _payload.getHost() + ":"
                        + _payload.getPort()
                        + _payload.getUri(),
                params,
                new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
                    @Override
                    public void onError(Request request, Exception e) {

                        // Network failures are logged to file and reported as code "2" with no
                        // TextResult, so unlike FreeTextService the caller receives no id for the
                        // failed text.
                        LogSaveManager.saveLog("newTranslate textTranslate Error "+e.getMessage());

                        if (_listener != null) {
                            _listener.onError("2");
                        }

                        Log.i(TAG, "onError: id " + e);
                    }

                    @Override
                    public void onResponse(BaseData<Object> response) {
                        // A null reply ends here without any listener call.
                        if (response == null) {
                            return;
                        }


                        LogSaveManager.saveLog("newTranslate textTranslate Success "+response.toString());

                        Log.i(TAG, "RemoteTextService: translatorId= " + _payload.getTranslatorId() + "--" + response.toString());
                        // Non-ok replies pass the server's own code to onError.
                        if (response.ok()) {
                            if (_listener != null) {
                                try {
                                    // The data field may arrive as any decoded object; writing it
                                    // back to JSON and parsing it as an object gives a JSONObject
                                    // whose result field holds a second JSON document, an array of
                                    // TextSingleData.
                                    String dataString = JSON.toJSONString(response.data);
                                    JSONObject obj = JSON.parseObject(dataString);
                                    String result = obj.getString("result");
                                    if (TextUtils.isEmpty(result)) {
                                        if (_listener != null) {
                                            _listener.onError("result 为空");
                                        }
                                        return;
                                    }
                                    // Only the first entry and its first translation are used; an
                                    // empty list, a null translations list or a parse error
                                    // throws, and the catch below reports it.
                                    List<TextSingleData> data = JSON.parseArray(result, TextSingleData.class);
                                    TextSingleData textSingleData = data.get(0);
                                    TextTranslateSingleData translateSingleData
                                            = textSingleData.getTranslations().get(0);
                                    String tText =
                                            translateSingleData.getText();
                                    TextResult textResult = new TextResult();
                                    textResult.setSource(content);
                                    textResult.setTarget(tText);
                                    textResult.setId(id);
                                    // isX is unboxed here, so a null value throws
                                    // NullPointerException, which the catch reports as an error.
                                    textResult.setType(isX ? 1 : 0);
                                    // The dictionary flag is set to false for every result from
                                    // this service.
                                    textResult.setDictionary(false);
                                    _listener.onResult(textResult);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    _listener.onError("result 解析失败");
                                }

                            }

                        } else {
                            if (_listener != null) {
                                _listener.onError(response.code);
                            }
                        }
                    }
                });

    }


    @Override
    public void autoTextTranslate(String sources, String dstOne, String dstTwo, String id, Boolean isX) {
    }


    @Override
    public void setListener(ResultListener listener) {
        // Same filter as in FreeTextService: only a listener whose get() value is a TextResult
        // replaces the current one.
        if (listener.get() instanceof TextResult)
            _listener = listener;
    }


    @Override
    public void exChangResult(String srcLanSpeechCode, String dstLanSpeechCode, int pos) {
        // There is no URL to rewrite here; the new languages reach the server through the lanFrom
        // and lanTo form fields of later requests.
        _payload.setLanFrom(srcLanSpeechCode);
        _payload.setLanTo(dstLanSpeechCode);
    }

    @Override
    public void refreshTokenAsyn(String newToken) {

    }
}
