/*
 * Translates text by posting it to a public web translate endpoint through OkHttpClientManager,
 * then hands the reply to the registered listener as a TextResult. The language pair is kept in
 * two places: the shared TranslationPayload and the sl and tl query values of baseUrl.
 * exChangResult updates both and sets useCN. The next textTranslate then sends an "f.req" body and
 * parses the nested reply; every later call sends a plain "q" form field. isAvailable probes the
 * same URL and records the outcome in MMKV.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITextTranslate;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Text translator that posts to a fixed translate_a/single URL; the language pair is set into
 * baseUrl in the constructor and again on each language change.
 */
public class FreeTextService implements ITextTranslate {
    private static final String TAG = FreeTextService.class.getSimpleName();
    private final TranslationPayload _payload;
    /**
     * Holds a listener only after setListener accepted it; until then it is null.
     */
    private ResultListener<TextResult> _listener;
    // Set after a language change; the next request uses the "f.req" body once
    private boolean useCN;
    private String baseUrl;

    public FreeTextService(TranslationPayload payload) {
        this._payload = payload;

        useCN = false;

        // Built from the payload's languages; exChangResult rewrites this URL's sl and tl values.
        baseUrl = "https://translate.google.com/translate_a/single?client=gtx&hl=en&dt=at&dt=bd&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=t&ie=UTF-8&oe=UTF-8&otf=1&ssel=0&tsel=0&kc=7&sl=" + payload.getLanFrom() + "&tl=" + payload.getLanTo();

    }


    @Override
    public void textTranslate(String content, String id, Boolean type) {

        String url = baseUrl;

        Map<String, String> paramsCN = new HashMap<>();
        // Read into a final local before the flag is cleared, so the callback parses the reply in
        // the format this request used, even if exChangResult sets useCN again before the reply
        // arrives.
        final boolean cn = useCN;
        if (cn) {
            useCN = false;
            // The content is escaped once for each level of JSON nesting in the body.
            String data = "[[[\"MkEWBc\",\"[[\\\"" + escapeJson(escapeJson(content)) + "\\\",\\\"" + _payload.getLanFrom() + "\\\",\\\"" + _payload.getLanTo() + "\\\"]]\"]]]";

            // Example: content a"b becomes a\"b after one escapeJson and a\\\"b after two, which
            // decodes back to a"b once the outer array and then the inner string are parsed.
            paramsCN.put("f.req", data);
        } else {
            // Plain path: the text goes as the form field q, and the languages are carried by
            // baseUrl's sl and tl.
            paramsCN.put("q", content);
        }
        OkHttpClientManager.getInstance()._postFreeAsyn(url, paramsCN,
                new OkHttpClientManager.ResultCallback<Object>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.toString());
                        // As MicrosoftTextService does: "1", then a result with no target, so the
                        // caller can match the failure by id.
                        if (_listener != null) {
                            _listener.onError("1");
                            TextResult textResult = new TextResult();
                            textResult.setSource(content);
                            textResult.setId(id);
                            _listener.onResult(textResult);
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        Log.d(TAG, "onResponse: " + response);
                        String result = "";
                        ArrayList<ArrayList> localArrayList = (ArrayList<ArrayList>) response;
                        // The body format used for this request selects how the response is parsed.
                        if (cn) {
                            // f.req reply: element 2 of the first row is itself a JSON string;
                            // inside it the path [1][0][0][5] leads to a list of segments, each
                            // holding its text at index 0, and these texts are joined in order.
                            JSONArray strBuilder =
                                    JSONObject.parseArray((String) localArrayList.get(0).get(2))
                                            .getJSONArray(1)
                                            .getJSONArray(0)
                                            .getJSONArray(0)
                                            .getJSONArray(5);
                            int charLength = strBuilder.size();
                            for (int i = 0; i < charLength; i++) {
                                result += ((JSONArray) strBuilder.get(i)).get(0);
                            }
                        } else {
                            // Example: a first row of [["Hello ",...],["world",...]] yields "Hello
                            // world"; segments whose index 0 is null or empty are skipped.
                            ArrayList<ArrayList> local4ArrayList = (ArrayList<ArrayList>) localArrayList.get(0);
                            int length = local4ArrayList.size();
                            for (int i = 0; i < length; i++) {
                                String str = (String) local4ArrayList.get(i).get(0);
                                if (TextUtils.isEmpty(str)) {
                                    continue;
                                }
                                result += str;
                            }
                        }

                        Log.d(TAG, "onResponse: " + result);

                        // The success result carries the source, the joined target and the
                        // caller's id; type and dictionary flag are not set here.
                        TextResult textResult = new TextResult();
                        textResult.setSource(content);
                        textResult.setTarget(result);
                        textResult.setId(id);

                        _listener.onResult(textResult);
                    }
                });
    }


    @Override
    public void autoTextTranslate(String sources, String dstOne, String dstTwo, String id, Boolean type) {

    }

    @Override
    public void setListener(ResultListener listener) {
        // A listener is kept only if its get() value is a TextResult; any other listener is
        // ignored and the previous one stays.
        if (listener.get() instanceof TextResult)
            _listener = listener;
    }


    public void isAvailable() {
        // With Config.GOOGLE set, the service is marked available at once and no request is sent.
        if (Config.GOOGLE) {
            MMKVPreferencesUtils.INSTANCE.putBoolean("isAvailable_" + FreeTextService.class.getSimpleName(), true);
            return;
        }
        String url = baseUrl;
        Map<String, String> params = new HashMap<>();
        // The probe sends the word hello with the current baseUrl languages; the flag is written
        // later, when a callback runs, so a read just after this call still sees the previous
        // value.
        params.put("q", "hello");
        Log.e(TAG, "开始---确认 MlKitTextService--");
        OkHttpClientManager.getInstance()._postFreeAsyn(url, params,
                new OkHttpClientManager.ResultCallback<Object>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, "开始---确认 MlKitTextService--可用");

                        MMKVPreferencesUtils.INSTANCE.putBoolean("isAvailable_" + FreeTextService.class.getSimpleName(), false);
                    }

                    @Override
                    public void onResponse(Object response) {
                        Log.e(TAG, "开始---确认--MlKitTextService 不可用");

                        // The key is isAvailable_ plus the simple class name; any reply counts as
                        // available, and its content is not checked.
                        MMKVPreferencesUtils.INSTANCE.putBoolean("isAvailable_" + FreeTextService.class.getSimpleName(), true);

                    }
                });
    }


    @Override
    public void exChangResult(String srcLanSpeechCode, String dstLanSpeechCode, int pos) {

        useCN = true;
        _payload.setLanFrom(srcLanSpeechCode);
        _payload.setLanTo(dstLanSpeechCode);
        // Keeps baseUrl up to and including "&sl=" and appends the new pair; for example
        // ...&sl=en&tl=zh with ja and fr becomes ...&sl=ja&tl=fr. The constructor's URL supplies
        // the "&sl=" this relies on.
        baseUrl = baseUrl.substring(0, baseUrl.indexOf("&sl=") + 4) + srcLanSpeechCode + "&tl=" + dstLanSpeechCode;
    }

    @Override
    public void refreshTokenAsyn(String newToken) {

    }

    private static String escapeJson(String s) {
        // fastjson writes the string as a quoted JSON literal; dropping the first and last
        // characters removes those quotes and leaves only the escaped body, so a"b becomes a\"b.
        String quoted = JSONObject.toJSONString(s);
        return quoted.substring(1, quoted.length() - 1);
    }

    public interface AvailableListener {
        void onAvailable(boolean success);
    }
}
