package com.mirevel.baiguotong.modules.translate.translate.translates;

import android.text.TextUtils;
import android.util.Log;

import com.mirevel.baiguotong.modules.translate.data.result.TtsResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITtsTranslate;
import com.mirevel.baiguotong.utils.ExecutorUtils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Speech synthesis through the Baidu text2audio api, as raw 16 kHz 16-bit mono PCM (aue 4). The
 * service is built without a payload: it can synthesize once refreshToken has given it an access
 * token, and until then every request is answered with error "4".
 */
public class BaiduTtsService implements ITtsTranslate {
    private static final String TAG = "BaiduTtsService";
    private static final String URL = "https://tsn.baidu.com/text2audio";
    private final OkHttpClient client = new OkHttpClient();
    private ResultListener<TtsResult> _listener;
    private String token;
    private boolean speakerEnabled = true;

    /**
     * Baidu reads "zh" for Mandarin, "ct" for Cantonese and "en" for English.
     */
    private static String baiduLan(String lan) {
        if (lan == null) return "zh";
        if (lan.startsWith("yue") || lan.equalsIgnoreCase("zh-HK")) return "ct";
        return lan.startsWith("en") ? "en" : "zh";
    }

    private byte[] synthesize(String text, String lan, String voice) {
        FormBody.Builder body = new FormBody.Builder()
                .add("tex", text)
                .add("tok", token)
                .add("cuid", "baiguotong")
                .add("ctp", "1")
                .add("lan", baiduLan(lan))
                .add("aue", "4");
        if (!TextUtils.isEmpty(voice) && TextUtils.isDigitsOnly(voice)) {
            body.add("per", voice);
        }
        try (Response response = client.newCall(new Request.Builder().url(URL).post(body.build()).build()).execute()) {
            String type = response.header("Content-Type", "");
            if (response.isSuccessful() && type != null && type.startsWith("audio")) {
                return response.body().bytes();
            }
            Log.e(TAG, "synthesize: " + response.body().string());
        } catch (Exception e) {
            Log.e(TAG, "synthesize: " + e.getMessage());
        }
        return null;
    }

    /**
     * Synthesizes on a worker thread and answers through the listener (TtsResult source = the
     * id, text = the text); a missing token or a failed request is error "4" or "2".
     */
    private void synthesizeAsync(String id, String text, String dir, String lan, String voice) {
        if (TextUtils.isEmpty(text)) return;
        if (TextUtils.isEmpty(token)) {
            if (_listener != null) _listener.onError("4");
            return;
        }
        ExecutorUtils.getInstance().execute(() -> {
            byte[] audio = synthesize(text, lan, voice);
            ResultListener<TtsResult> listener = _listener;
            if (listener == null) return;
            if (audio == null) {
                listener.onError("2");
                return;
            }
            TtsResult result = new TtsResult();
            result.setSource(id);
            result.setText(text);
            if (dir != null) result.setDir(dir);
            result.setTarget(speakerEnabled ? audio : new byte[0]);
            listener.onResult(result);
        });
    }

    /**
     * Called as (id, text, format); the audio arrives through the listener, so this returns null.
     */
    @Override
    public byte[] translateTTS(String id, String text, String format) {
        synthesizeAsync(id, text, null, null, null);
        return null;
    }

    @Override
    public void translateTTS(String id, String text, String dir, String lan, String voice) {
        synthesizeAsync(id, text, dir, lan, voice);
    }

    @Override
    public void refreshToken(String token) {
        this.token = token;
    }

    @Override
    public void controlSpeaker(Boolean auto) {
        speakerEnabled = auto == null || auto;
    }

    @Override
    public void releaseTranslator() {
        token = null;
        _listener = null;
    }

    @Override
    public void setListener(ResultListener resultListener) {
        if (resultListener.get() instanceof TtsResult) {
            _listener = resultListener;
        }
    }
}
