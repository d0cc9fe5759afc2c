/*
 * Sends one piece of text to a remote HTTP endpoint and hands the reply back as a dictionary-style
 * TextResult. The request carries the text plus the languages and ids held in the shared
 * TranslationPayload, read at call time, so a language swap through exChangResult affects every
 * later request. The listener has to be set through setListener first; until then replies and
 * errors are dropped. A null response produces no callback at all.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITextTranslate;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class RemoteDictionaryService implements ITextTranslate {

    /**
     * Shared with the caller and changed in place by exChangResult, so the caller's payload sees
     * the swapped languages too.
     */
    private final TranslationPayload _payload;
    /**
     * Stays null until setListener accepts a TextResult listener; every callback checks for null
     * before using it.
     */
    private ResultListener<TextResult> _listener;

    public RemoteDictionaryService(TranslationPayload payload) {
        Log.d("翻译过程", "RemoteDictionaryService 初始化");
        _payload = payload;
    }

    @Override
    public void refreshTokenAsyn(String token) {

    }

    /**
     * 文本翻译
     *
     * @param source 内容
     */
    @Override
    public void textTranslate(final String source, final String id, Boolean isFinal) {
        // The parameters are built fresh on each call, so the text and current payload values are
        // never carried over between requests.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("lanFrom", _payload.getLanFrom());
        paramMap.put("lanTo", _payload.getLanTo());
        paramMap.put("text", source);
        paramMap.put("userId", _payload.getUserId());
        paramMap.put("translatorId", _payload.getTranslatorId());
        paramMap.put("serviceContextId", _payload.getServiceContextId());
        Log.d("翻译过程-->", "lanFrom==" + _payload.getLanFrom() + ";;;lanTo==" + _payload.getLanTo());
        Log.d("翻译过程-->", "获取地址==" + _payload.getProtocol() + "://" + _payload.getHost() + ":" + _payload.getPort() + _payload.getUri());
        OkHttpClientManager.getInstance()._postBodyAsyn(_payload.getProtocol() + "://" + _payload.getHost() + ":" + _payload.getPort() + _payload.getUri(), paramMap, new OkHttpClientManager.ResultCallback<Object>() {

            @Override
            public void onError(Request request, Exception e) {
                Log.d("翻译过程-->", "RemoteDictionaryService e==" + e.getMessage());
                if (_listener != null) {
                    // Error code "1" means the HTTP call itself failed.
                    _listener.onError("1");
                }
            }

            @Override
            public void onResponse(Object response) {
                if (response != null) {
                    // The parsed response object is turned back into a JSON string, and that
                    // string becomes the target text rather than any single field of it.
                    String tempResponse = JSON.toJSONString(response);
                    Log.d("翻译过程-->", "RemoteDictionaryService tempResponse==" + tempResponse);
                    if (!TextUtils.isEmpty(tempResponse)) {
                        if (_listener != null) {
                            TextResult textResult = new TextResult();
                            textResult.setSource(source);
                            // Marks the result as a dictionary lookup so listeners can tell it
                            // apart from a plain translation.
                            textResult.setDictionary(true);
                            textResult.setId(id);
                            textResult.setTarget(tempResponse);
                            _listener.onResult(textResult);
                        }
                    } else {
                        if (_listener != null) {
                            // Error code "2" means a response arrived but serialized to an empty
                            // string.
                            _listener.onError("2");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void autoTextTranslate(String source, String toLan, String fromLan, String id, Boolean isFinal) {

    }

    @Override
    public void setListener(ResultListener textListener) {
        // Only a listener whose get() returns a TextResult is kept; any other listener is ignored
        // and the previous one stays in place.
        if (textListener.get() instanceof TextResult) {
            Log.i("RemoteDictionaryService", "RemoteDictionaryService setListener: " + textListener);
            this._listener = textListener;
        }
    }

    @Override
    public void exChangResult(String lanFrom, String lanTo, int dir) {
        // The direction argument is not used; only the two language codes are copied into the
        // payload.
        _payload.setLanFrom(lanFrom);
        _payload.setLanTo(lanTo);
    }
}
