/*
 * Sends text for translation over HTTP to an endpoint built from the shared TranslationPayload,
 * and hands the translated text or an error code to a registered ResultListener. textTranslate
 * builds form fields from the payload and posts them asynchronously. The callback then tries two
 * response shapes in turn: a JSON array of single results, then a single object with display
 * targets. exChangResult writes the new language pair into the payload given at construction, so
 * later requests use it. Until setListener accepts a listener, outcomes are only logged.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.common_utils.login.LoginManage;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.translate.data.TextSingleData;
import com.mirevel.baiguotong.modules.translate.data.TextTranslateData;
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITextTranslate;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.LogSaveManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class RemoteTextService implements ITextTranslate {
    private final String TAG = RemoteTextService.class.getName();

    /**
     * Set only by setListener when the listener's sample value is a TextResult, and null until
     * then, so each callback checks it before use.
     */
    private ResultListener<TextResult> _listener;

    private final TranslationPayload _payload;

    public RemoteTextService(TranslationPayload payload) {
        _payload = payload;
    }

    @Override
    public void textTranslate(String text, String id, Boolean tw) {


        // The host is checked before the text, so a request with an empty host reports "4" even
        // when the text is also empty, and nothing is sent.
        if (TextUtils.isEmpty(_payload.getHost())) {//服务地址为空
            if (_listener != null) {
                _listener.onError("4");
            }
            return;
        }

        // Empty or null text returns without telling the listener, so the caller gets neither a
        // result nor an error.
        if (TextUtils.isEmpty(text)) {
            Log.i(TAG, "textTranslate:内容为null ");
            return;
        }

        Map<String, String> _map = new HashMap<>();
        _map.put("lanFrom", _payload.getLanFrom());
        _map.put("lanTo", _payload.getLanTo());
        _map.put("text", text);
        _map.put("userId", _payload.getUserId());
        _map.put("serviceContextId", _payload.getServiceContextId());
        _map.put("translatorId", _payload.getTranslatorId());
        // The brand field is added only when both hold: a device detected by LoginManage and a
        // payload service equal to the DICTIONARY name.
        if (LoginManage.INSTANCE.isHuaweiDevice() && TextUtils.equals(_payload.getLxService(), LxService.DICTIONARY.name())) {
            _map.put("brand", "HuaWei");
        }
        // Without an id the current time in milliseconds is sent as the request id, but the
        // TextResult built later still carries the caller's id as passed.
        if (TextUtils.isEmpty(id)) {
            _map.put("id", String.valueOf(System.currentTimeMillis()));
        } else {
            _map.put("id", id);
        }

        Log.d(TAG, "RemoteTextService start textTranslate : " + id + " -- " + text);
        OkHttpClientManager.getInstance()._postBodyAsyn(_payload.getProtocol() + "://" + _payload.getHost() + ":" + _payload.getPort() + _payload.getUri(),
                _map, new OkHttpClientManager.ResultCallback<BaseData<Object>>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        LogSaveManager.saveLog("newTranslate textTranslate Error " + e.getMessage());
                        if (_listener != null) {
                            _listener.onError("2");
                        }

                        Log.i(TAG, "onError: id " + e);
                    }

                    @Override
                    public void onResponse(BaseData<Object> result) {

                        // A null result is dropped without notifying the listener.
                        if (result == null) {
                            return;
                        }
                        LogSaveManager.saveLog("newTranslate textTranslate Success " + result.toString());
                        Log.i(TAG, "RemoteTextService: translatorId= " + _payload.getTranslatorId() + "--" + result.toString());
                        // A response that is not ok is reported through onError with the server's
                        // code.
                        if (result.ok()) {
                            if (_listener != null) {
                                try {
                                    //处理正常结果
                                    JSONObject string = JSON.parseObject(JSON.toJSONString(result.data));
                                    String resultstrt = string.getString("result");
                                    if (TextUtils.isEmpty(resultstrt)) {
                                        if (_listener != null) {
                                            _listener.onError("result 为空");
                                        }
                                        return;
                                    }
                                    List<TextSingleData> textTranslateData = JSON.parseArray(resultstrt, TextSingleData.class);
                                    // Takes the first translation of the first entry; an empty
                                    // list or a missing field throws, which sends control to the
                                    // second parse below.
                                    String targetStr = textTranslateData.get(0).getTranslations().get(0).getText();

                                    TextResult textResult = new TextResult();
                                    textResult.setSource(text);
                                    textResult.setTarget(targetStr);
                                    textResult.setId(id);
                                    textResult.setDictionary(false);
                                    _listener.onResult(textResult);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Second attempt reads "result" as one TextTranslateData
                                    // object and uses the first translation's display target; if
                                    // this also fails, the server's code is reported instead.
                                    try {
                                        //解析失败时 按照其他数据处理再次解析
                                        JSONObject string = JSON.parseObject(JSON.toJSONString(result.data));
                                        String resultstrt = (String) string.get("result");

                                        TextTranslateData textTranslateData = JSON.parseObject(resultstrt, TextTranslateData.class);

                                        String targetStr = textTranslateData.getTranslations().get(0).getDisplayTarget();
                                        TextResult textResult = new TextResult();
                                        textResult.setSource(text);
                                        textResult.setTarget(targetStr);
                                        textResult.setDictionary(false);
                                        textResult.setId(id);
                                        _listener.onResult(textResult);

                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                        if (_listener != null) {
                                            _listener.onError(result.code);
                                        }
                                    }

                                }
                            }

                        } else {
                            if (_listener != null) {
                                _listener.onError(result.code);
                            }
                        }
                    }
                });
    }


    @Override
    public void autoTextTranslate(String text, String toLanSpeechCode, String fromLanSpeechCode, String id, Boolean tw) {

    }

    @Override
    public void setListener(ResultListener textListener) {


        // A listener whose get() is not a TextResult is ignored and the previous listener stays in
        // place; a null argument throws here.
        if (textListener.get() instanceof TextResult) {
            _listener = textListener;
        }
    }

    @Override
    public void exChangResult(String from, String to, int speedUp) {
        // Changes the shared payload, so every later textTranslate call uses the new pair; speedUp
        // has no effect here.
        _payload.setLanFrom(from);
        _payload.setLanTo(to);
    }

    @Override
    public void refreshTokenAsyn(String deviceToken) {

    }
}
