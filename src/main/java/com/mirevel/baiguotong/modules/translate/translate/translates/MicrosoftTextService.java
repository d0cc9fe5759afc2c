/*
 * Translates text through either a hot-word GPT endpoint or the Microsoft Translator REST API, and
 * hands each outcome to one ResultListener as a TextResult. textTranslate uses the payload's fixed
 * from/to pair. autoTextTranslate picks the direction by checking whether the incoming speech code
 * contains the payload's source language. When KVManage.hotLan accepts the payload's service,
 * postHotGpt is tried first and falls back to postMicroSoft on a network error, a null reply or a
 * parse failure. Failures end in onErrorResult or autoErrorResult, which call onError and then
 * still deliver a TextResult with a null target. setListener has to be called before replies
 * arrive, because the success paths call _listener without a null check.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.mirevel.baiguotong.api.ResponseResult;
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.translate.data.TextSingleData;
import com.mirevel.baiguotong.modules.translate.data.TextTranslateSingleData;
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITextTranslate;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MicrosoftTextService implements ITextTranslate {

    private static final String TAG = "MicrosoftTextService";

    private final String url = "https://api.cognitive.microsofttranslator.com/translate?api-version=3.0";
    /**
     * Rewritten on every GPT call from Config.TYPE, and shared by postGpt and postHotGpt, so it
     * only ever holds the endpoint of the latest call.
     */
    private String gptUrl = "";

    /**
     * Passed to postBodyMicroSoft on every Microsoft request; it is read from the payload
     * metadata's "token" key and replaced by refreshTokenAsyn. Metadata without that key leaves it
     * null.
     */
    private String token;

    private final TranslationPayload _payload;
    /**
     * Stays null until setListener receives a listener whose get() returns a TextResult.
     */
    private ResultListener<TextResult> _listener;


    public MicrosoftTextService(TranslationPayload payload) {
        _payload = payload;
        Log.d("开始log-->", "MicrosoftTextService_初始化====>" + new Gson().toJson(payload));
        token = JSON.parseObject(payload.getMetaData()).getString("token");
    }

    /**
     * Translates with the payload's current lanFrom/lanTo. The GPT branch runs even for an empty
     * source, while the Microsoft branch rejects a null or empty source at once with code "0". The
     * codes "1" (network error), "2" (parse failure) and "3" (null response) only reach the log;
     * the listener is sent onError("1") for all of them.
     */
    @Override
    public void textTranslate(final String source, final String id, final Boolean isFinal) {
        Log.d("翻译过程-->", "参数-->普通翻译 source==" + source + ";;" + _payload.getLanFrom() + ";;;" + _payload.getLanTo());
        if (KVManage.INSTANCE.hotLan(_payload.getLxService())) {
            postHotGpt(source, id, _payload.getLanFrom(), _payload.getLanTo(), isFinal);

        } else {
            if (TextUtils.isEmpty(source)) {
                onErrorResult(source, id, "0", isFinal);
                return;
            }
            // The language pair goes into the query string, so lanFrom en and lanTo de give
            // ...&from=en&to=de. The text and the token are handed to postBodyMicroSoft
            // separately.
            String url = "https://api.cognitive.microsofttranslator.com/translate?api-version=3.0&from=" + _payload.getLanFrom() + "&to=" + _payload.getLanTo();
            OkHttpClientManager.getInstance().postBodyMicroSoft(url, source, token, new OkHttpClientManager.ResultCallback<Object>() {
                @Override
                public void onError(Request request, Exception e) {
                    Log.e("翻译过程-->", "MicrosoftTextService onError -->source==" + e.getMessage() + ";;" + request.toString());
                    onErrorResult(source, id, "1", isFinal);
                }

                @Override
                public void onResponse(Object response) {
                    if (response != null) {
                        try {
                            // The callback delivers an untyped object, so it is serialized back to
                            // JSON and parsed as a list of TextSingleData. Only the first item's
                            // first translation is used. An empty list or an empty translations
                            // array throws and lands in the catch with code "2".
                            String s = JSON.toJSONString(response);
                            final List<TextSingleData> singleDataList = JSON.parseArray(s, TextSingleData.class);
                            TextTranslateSingleData translations = singleDataList.get(0).getTranslations().get(0);
                            String response1 = translations.getText();

                            final TextResult textResult = new TextResult();
                            textResult.setSource(source);
                            textResult.setTarget(response1);
                            textResult.setId(id);
                            // Type 1 marks a final result and 0 a partial one; the Microsoft
                            // callbacks in postMicroSoft set it the same way.
                            textResult.setType(isFinal ? 1 : 0);
                            Log.d("翻译过程-->", "MicrosoftTextService success -->textResult==" + new Gson().toJson(textResult));
                            _listener.onResult(textResult);
                        } catch (Exception e) {
                            Log.d("翻译过程-->", "MicrosoftTextService fail -->" + e.getMessage());
                            onErrorResult(source, id, "2", isFinal);
                        }
                    } else {
                        onErrorResult(source, id, "3", isFinal);
                    }
                }
            });
        }


    }

    /**
     * Picks the direction by substring match. With lanFrom "en" and lanTo "de", a
     * fromLanSpeechCode of "en-US" contains "en", so the pair stays en→de. A code such as "de-DE"
     * does not contain it, so the pair is swapped to de→en. toLanSpeechCode is never consulted,
     * and the results carry the resolved codes, not the ones passed in.
     */
    @Override
    public void autoTextTranslate(final String source, final String toLanSpeechCode, final String fromLanSpeechCode, final String id, final Boolean isFinal) {
        Log.e("翻译过程-->", "成功进入微软翻译 ==" + _payload.getLxService());
        Log.e("翻译过程-->", "fromLanSpeechCode ==" + fromLanSpeechCode + ";;;_payload.getLanFrom() ==" + _payload.getLanFrom() + ";;;_payload.getLanTo() ==" + _payload.getLanTo());
        String resultFromLan;
        String resultToLan;
        //获取翻译类型
        if (fromLanSpeechCode.contains(_payload.getLanFrom())) {
            resultFromLan = _payload.getLanFrom();
            resultToLan = _payload.getLanTo();
        } else {
            resultFromLan = _payload.getLanTo();
            resultToLan = _payload.getLanFrom();
        }
        if (KVManage.INSTANCE.hotLan(_payload.getLxService())) {
            postHotGpt(source, id, resultFromLan, resultToLan, isFinal);

        } else {
            Log.e("翻译过程-->", "成功进入微软翻译 resultFromLan == " + resultFromLan + ";;;resultToLan == " + resultToLan);

            postMicroSoft(source, id, resultFromLan, resultToLan, isFinal);
        }

    }

    /**
     * Reports a failure twice: first onError("1"), then a TextResult with a null target, so the
     * listener can still match the id and the final flag. The code argument is only logged.
     * Nothing is reported while no listener is set.
     */
    private void onErrorResult(String source, String id, String code, Boolean isFinal) {
        Log.e("翻译过程-->", "MicrosoftTextService onErrorResult -->source==" + source + ";;id=" + id + ";;code==" + code + ";;isFinal==" + isFinal);
        if (_listener != null) {
            _listener.onError("1");
            final TextResult textResult = new TextResult();
            textResult.setSource(source);
            textResult.setTarget(null);
            textResult.setType(isFinal ? 1 : 0);
            textResult.setId(id);
            _listener.onResult(textResult);
        }
    }

    /**
     * Same two-step report as onErrorResult, but the result also carries the language codes of the
     * failed request, so auto-direction callers know which direction failed.
     */
    private void autoErrorResult(String source, String id, String code, String fromLanSpeechCode, String toLanSpeechCode, Boolean isFinal) {
        Log.e("翻译过程-->", "MicrosoftTextService autoErrorResult -->source==" + source + ";;id=" + id + ";;code==" + code + ";;isFinal==" + isFinal);
        if (_listener != null) {
            _listener.onError("1");
            final TextResult textResult = new TextResult();
            textResult.setSource(source);
            textResult.setTarget(null);
            textResult.setId(id);
            textResult.setType(isFinal ? 1 : 0);
            textResult.setFromLanSpeechCode(fromLanSpeechCode);
            textResult.setToLanSpeechCode(toLanSpeechCode);
            _listener.onResult(textResult);
        }
    }


    /**
     * Maps speech codes to the GPT service's codes. zh-TW and zh-CN pass through unchanged, and
     * any other code keeps the part before its first hyphen, so en-US becomes en. toLan holds the
     * source language and is sent as "fromLan", while textCode holds the target. Every failure
     * falls back to postMicroSoft with the original, unmapped codes.
     */
    private void postGpt(final String source,
                         final String id,
                         final String fromLanSpeechCode,
                         final String toLanSpeechCode,
                         final Boolean isFinal) {
        String toLan;
        String textCode;
        if (toLanSpeechCode.equals("zh-TW")) {
            textCode = "zh-TW";
        } else if (toLanSpeechCode.equals("zh-CN")) {
            textCode = "zh-CN";
        } else {
            textCode = toLanSpeechCode.split("-")[0];
        }

        if (fromLanSpeechCode.equals("zh-TW")) {
            toLan = "zh-TW";
        } else if (fromLanSpeechCode.equals("zh-CN")) {
            toLan = "zh-CN";
        } else {
            toLan = fromLanSpeechCode.split("-")[0];
        }

        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("fromLan", toLan);
        mapParams.put("model", "gpt-4o");
        mapParams.put("content", source);
        mapParams.put("textCode", textCode);

        if (Config.TYPE == 2) {
            gptUrl = Config.openAiUrl2;
        } else {
            gptUrl = Config.openAiUrl0;
        }
        OkHttpClientManager.getInstance()._postBodyAsyn(gptUrl, mapParams, new OkHttpClientManager.ResultCallback<ResponseResult> () {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("翻译过程-->", "GPT MicrosoftTextService onError -->source==" + e.getMessage());
                Log.e("翻译过程-->", "GPT MicrosoftTextService onError -->source==" + request.toString());
                Log.d("开始log-->", "翻译过程--> " + e.getMessage());
                //切换成微软翻译
                postMicroSoft(source,id,fromLanSpeechCode,toLanSpeechCode,isFinal);

            }

            @Override
            public void onResponse(ResponseResult  response) {
                if (response!=null){
                    try {
                        TextResult result = new TextResult();
                        result.setSource(source);
                        // A null data field throws here, which sends the same request on to
                        // Microsoft instead of reporting an error.
                        result.setTarget(response.getData().toString());
                        result.setId(id);
                        result.setFromLanSpeechCode(fromLanSpeechCode);
                        result.setToLanSpeechCode(toLanSpeechCode);

                        _listener.onResult(result);

                    } catch (Exception e) {
                        Log.d("翻译过程-->", "GPT MicrosoftTextService fail 走微软-->" + e.getMessage());
                        //切换成微软翻译
                        postMicroSoft(source,id,fromLanSpeechCode,toLanSpeechCode,isFinal);
                    }
                }else {
                    //切换成微软翻译
                    postMicroSoft(source,id,fromLanSpeechCode,toLanSpeechCode,isFinal);
                }

            }
        });

    }

    /**
     * Unlike textTranslate, this has no empty-source check; every failure goes through
     * autoErrorResult.
     */
    private void postMicroSoft(final String source, final String id, final String fromLanSpeechCode, final String toLanSpeechCode, final Boolean isFinal) {
        String url = "https://api.cognitive.microsofttranslator.com/translate?api-version=3.0&from=" + fromLanSpeechCode + "&to=" + toLanSpeechCode;
        OkHttpClientManager.getInstance().postBodyMicroSoft(url, source, token, new OkHttpClientManager.ResultCallback<Object>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("翻译过程-->", "MicrosoftTextService onError -->source==" + e.getMessage());
                Log.e("翻译过程-->", "MicrosoftTextService onError -->source==" + request.toString());
                Log.d("开始log-->", "翻译过程--> " + e.getMessage());
                autoErrorResult(source, id, "0", fromLanSpeechCode, toLanSpeechCode, isFinal);
            }

            @Override
            public void onResponse(Object response) {
                if (response != null) {
                    Log.d("翻译过程-->", "MicrosoftTextService success -->response==" + response);
                    try {
                        // Parsed the same way as in textTranslate. Here code "1" covers both a
                        // failed parse and a null response, while "0" marks a network error.
                        String s = JSON.toJSONString(response);
                        final List<TextSingleData> singleDataList = JSON.parseArray(s, TextSingleData.class);
                        TextTranslateSingleData translations = singleDataList.get(0).getTranslations().get(0);
                        String response1 = translations.getText();
                        final TextResult textResult = new TextResult();
                        textResult.setSource(source);
                        textResult.setTarget(response1);
                        textResult.setId(id);
                        textResult.setFromLanSpeechCode(fromLanSpeechCode);
                        textResult.setToLanSpeechCode(toLanSpeechCode);
                        textResult.setType(isFinal ? 1 : 0);
                        Log.d("开始log-->", "MicrosoftTextService success -->textResult==" + new Gson().toJson(textResult));
                        _listener.onResult(textResult);
                        Log.d("翻译过程-->", "MicrosoftTextService success -->textResult==" + new Gson().toJson(textResult));
                    } catch (Exception e) {
                        Log.d("开始log-->", "MicrosoftTextService success -->textResult==" + e.getMessage());
                        Log.d("翻译过程-->", "MicrosoftTextService fail -->" + e.getMessage());
                        autoErrorResult(source, id, "1", fromLanSpeechCode, toLanSpeechCode, isFinal);
                    }
                } else {
                    autoErrorResult(source, id, "1", fromLanSpeechCode, toLanSpeechCode, isFinal);
                }
            }
        });
    }

    /**
     * Keeps the listener only when its get() returns a TextResult; any other listener is ignored
     * and leaves the earlier one in place. A null argument throws on get().
     */
    @Override
    public void setListener(ResultListener textListener) {
        if (textListener.get() instanceof TextResult)
            this._listener = textListener;
    }

    /**
     * Updates the shared payload in place, so every later textTranslate and autoTextTranslate call
     * uses the new pair.
     */
    @Override
    public void exChangResult(String lanFrom, String lanTo, int dir) {
        Log.d("翻译过程", "切换语言-->lanFrom=" + lanFrom + ";;lanTo=" + lanTo);
        _payload.setLanFrom(lanFrom);
        _payload.setLanTo(lanTo);
    }


    /**
     * Maps codes like postGpt, but also treats zh-Hans as zh-CN. Microsoft's zh-Hans therefore
     * reaches the GPT service as zh-CN, while zh-Hant goes through the hyphen split and becomes
     * zh. The request also carries MQTTHelper.uid, hot words switched on and context switched off.
     */
    private void postHotGpt(final String source,
                            final String id,
                            final String fromLanSpeechCode,
                            final String toLanSpeechCode,
                            final Boolean isFinal) {
        String toLan;
        String textCode;
        if (toLanSpeechCode.equals("zh-TW")) {
            textCode = "zh-TW";
        } else if (toLanSpeechCode.equals("zh-CN") || toLanSpeechCode.equals("zh-Hans")) {
            textCode = "zh-CN";
        } else {
            textCode = toLanSpeechCode.split("-")[0];
        }
        Log.i("普通同传1-->", fromLanSpeechCode);
        if (fromLanSpeechCode.equals("zh-TW")) {
            toLan = "zh-TW";
        } else if (fromLanSpeechCode.equals("zh-CN") || fromLanSpeechCode.equals("zh-Hans")) {
            toLan = "zh-CN";
        } else {
            toLan = fromLanSpeechCode.split("-")[0];
        }
        Log.i("普通同传2-->", toLan);
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("uid", MQTTHelper.uid);
        mapParams.put("contextFlag", String.valueOf(false));
        mapParams.put("domainName", "");
        mapParams.put("model", "gpt-4o");
        mapParams.put("hotWordFlag", String.valueOf(true));
        mapParams.put("content", source);
        mapParams.put("textCode", textCode);
        mapParams.put("fromLan", toLan);

        if (Config.TYPE == 2) {
            gptUrl = Config.openAiHotUrl2;
        } else {
            gptUrl = Config.openAiHotUrl0;
        }
        OkHttpClientManager.getInstance()._postBodyAsyn(gptUrl, mapParams, new OkHttpClientManager.ResultCallback<ResponseResult> () {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("翻译过程-->", "GPT MicrosoftTextService onError -->source==" + e.getMessage());
                Log.e("翻译过程-->", "GPT MicrosoftTextService onError -->source==" + request.toString());
                Log.d("开始log-->", "翻译过程--> " + e.getMessage());
                //切换成微软翻译
                postMicroSoft(source,id,fromLanSpeechCode,toLanSpeechCode,isFinal);

            }

            @Override
            public void onResponse(ResponseResult  response) {
                if (response!=null){
                    try {
                        TextResult result = new TextResult();
                        result.setSource(source);
                        // A null data field throws here, and the catch then retries the text
                        // through postMicroSoft.
                        result.setTarget(response.getData().toString());
                        result.setType(isFinal ? 1 : 0);
                        result.setId(id);
                        result.setFromLanSpeechCode(fromLanSpeechCode);
                        result.setToLanSpeechCode(toLanSpeechCode);

                        _listener.onResult(result);

                    } catch (Exception e) {
                        Log.d("翻译过程-->", "GPT MicrosoftTextService fail 走微软-->" + e.getMessage());
                        //切换成微软翻译
                        postMicroSoft(source,id,fromLanSpeechCode,toLanSpeechCode,isFinal);
                    }
                }else {
                    //切换成微软翻译
                    postMicroSoft(source,id,fromLanSpeechCode,toLanSpeechCode,isFinal);
                }

            }
        });

    }


    /**
     * Only requests started after this call use the new token; requests already in flight were
     * handed the old string.
     */
    @Override
    public void refreshTokenAsyn(String token) {
        this.token = token;
    }


}
