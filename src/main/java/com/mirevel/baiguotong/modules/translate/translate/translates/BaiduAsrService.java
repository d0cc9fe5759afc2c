/*
 * Audio chunks from sendAsrAudioData are appended to one shared buffer, and each chunk's loudness
 * decides whether speech has started or ended. Once an utterance is closed, its bytes are handed
 * to recognize, which queues the HTTP call on ExecutorUtils. The reply returns through onAsrResult
 * or onAsrError to the single SttResult listener. The buffer, heardSpeech and silentBytes are
 * guarded by the utterance lock. The stopped flag is set by onState and cleared only by initAsr,
 * so audio is dropped between a stop and the next initAsr.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates;

import android.media.AudioFormat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.data.result.SttResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IAsrTranslate;
import com.mirevel.baiguotong.utils.ExecutorUtils;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Recognition through the Baidu short-speech api: 16 kHz 16-bit mono PCM is gathered per
 * utterance (it ends on isFinal or after 800 ms below the speech level) and sent as one request;
 * the text comes back as a final SttResult. The token is the payload metaData's "token".
 */
public class BaiduAsrService implements IAsrTranslate {
    private static final String TAG = "BaiduAsrService";
    private static final String URL = "https://vop.baidu.com/server_api";
    private static final int SAMPLE_RATE = 16000;
    /**
     * Compared with the root-mean-square amplitude that level returns for each chunk, not with
     * single samples.
     */
    private static final int SPEECH_LEVEL = 500;
    /**
     * 16000 samples per second × 2 bytes × 800 / 1000 gives 25600 bytes of quiet audio that end an
     * utterance.
     */
    private static final int END_SILENCE_BYTES = SAMPLE_RATE * 2 * 800 / 1000;
    private final OkHttpClient client = new OkHttpClient();
    private final ByteArrayOutputStream utterance = new ByteArrayOutputStream();
    private ResultListener<SttResult> listener;
    private String token;
    private String lanFrom;
    private boolean heardSpeech = false;
    private int silentBytes = 0;
    private boolean stopped = false;

    public BaiduAsrService(TranslationPayload payload) {
        lanFrom = payload.getLanFrom();
        if (!TextUtils.isEmpty(payload.getMetaData())) {
            token = JSON.parseObject(payload.getMetaData()).getString("token");
        }
    }

    /**
     * Baidu picks the language model by dev_pid: 1537 Mandarin, 1737 English, 1637 Cantonese.
     */
    private int devPid() {
        if (lanFrom == null) return 1537;
        if (lanFrom.startsWith("en")) return 1737;
        // The match is case-insensitive only for "zh-HK"; for example, "yue-HK" gives 1637 through
        // startsWith.
        if (lanFrom.startsWith("yue") || lanFrom.equalsIgnoreCase("zh-HK")) return 1637;
        return 1537;
    }

    @Override
    public void exChangResult(String lanFrom, String lanTo, int from) {
        this.lanFrom = lanFrom;
    }

    @Override
    public void initAsr(AudioFormat format) {
        // Takes the same lock as sendAsrAudioData, so a reset cannot interleave with a chunk being
        // appended.
        synchronized (utterance) {
            utterance.reset();
            heardSpeech = false;
            silentBytes = 0;
        }
        stopped = false;
    }

    @Override
    public void onAsrResult(String source, String target, boolean isFinal) {
        // Empty text is dropped without any callback, and the id is the current time in
        // milliseconds.
        if (listener == null || TextUtils.isEmpty(source)) return;
        SttResult result = new SttResult();
        result.setId(String.valueOf(System.currentTimeMillis()));
        result.setSource(source);
        result.setTarget(target == null ? "" : target);
        result.setType(isFinal ? 1 : 0);
        result.setLanFrom(lanFrom);
        listener.onResult(result);
    }

    @Override
    public void refreshTokenAsyn(String token) {
        this.token = token;
    }

    @Override
    public void onAsrResult(String source, byte[] target) {
        // The byte target is ignored, and the text is always reported as final with an empty
        // target.
        onAsrResult(source, "", true);
    }

    @Override
    public void onAsrError(String error) {
        if (listener != null) listener.onError(error);
    }

    @Override
    public void onState(ResultState state) {
        // Only these three states stop input; any other state leaves the buffer and flags
        // untouched.
        if (state == ResultState.STOP || state == ResultState.CLOSE || state == ResultState.RELEASE) {
            stopped = true;
            synchronized (utterance) {
                utterance.reset();
            }
        }
    }

    @Override
    public void sendAsrAudioData(byte[] data, boolean isFinal) {
        if (stopped || data == null) return;
        byte[] speech = null;
        synchronized (utterance) {
            // Before any speech, quiet lead-in is discarded in 800 ms slices, so only about one
            // slice of silence precedes the speech.
            if (!heardSpeech && silentBytes >= END_SILENCE_BYTES) {
                utterance.reset();
                silentBytes = 0;
            }
            utterance.write(data, 0, data.length);
            // For example, 100 ms chunks of 3200 bytes that stay below 500 add 3200 each, so eight
            // quiet chunks after speech reach 25600 and close the utterance.
            if (level(data) >= SPEECH_LEVEL) {
                heardSpeech = true;
                silentBytes = 0;
            } else {
                silentBytes += data.length;
            }
            if (isFinal || (heardSpeech && silentBytes >= END_SILENCE_BYTES)) {
                // An isFinal chunk with no speech heard yields null, so nothing is sent.
                speech = heardSpeech ? utterance.toByteArray() : null;
                utterance.reset();
                heardSpeech = false;
                silentBytes = 0;
            }
        }
        // The request is queued after the lock is released, so new audio can be buffered
        // meanwhile.
        if (speech != null) recognize(speech);
    }

    @Override
    public void sendAsrAudioData(byte[] data, int state, boolean isFinal) {
        sendAsrAudioData(data, isFinal);
    }

    @Override
    public void setListener(ResultListener listener) {
        // A listener whose get() is not an SttResult is ignored, and the previous listener stays
        // in place.
        if (listener.get() instanceof SttResult) {
            this.listener = listener;
        }
    }

    private static int level(byte[] pcm) {
        long sum = 0;
        int n = pcm.length / 2;
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            // Reads little-endian signed 16-bit samples; an odd trailing byte is skipped.
            int sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += (long) sample * sample;
        }
        // Samples 300 and -400 give sqrt((90000 + 160000) / 2) ≈ 353, below 500, so the chunk
        // counts as quiet; fewer than 2 bytes give 0.
        return n == 0 ? 0 : (int) Math.sqrt(sum / (double) n);
    }

    private void recognize(byte[] speech) {
        // The token is checked before queueing, but the token and devPid are read again when the
        // task runs, so a refresh or a language change in between is used.
        if (TextUtils.isEmpty(token)) {
            onAsrError("4");
            return;
        }
        ExecutorUtils.getInstance().execute(() -> {
            JSONObject body = new JSONObject();
            body.put("format", "pcm");
            body.put("rate", SAMPLE_RATE);
            body.put("channel", 1);
            body.put("cuid", "baiguotong");
            body.put("token", token);
            body.put("dev_pid", devPid());
            body.put("speech", Base64.encodeToString(speech, Base64.NO_WRAP));
            // len is the raw PCM byte count, not the length of the Base64 text.
            body.put("len", speech.length);
            Request request = new Request.Builder().url(URL)
                    .post(RequestBody.create(body.toJSONString(), MediaType.parse("application/json")))
                    .build();
            try (Response response = client.newCall(request).execute()) {
                JSONObject json = JSON.parseObject(response.body().string());
                JSONArray result = json.getJSONArray("result");
                // A missing or empty result array reports the server's err_no as the error.
                if (result == null || result.isEmpty()) {
                    onAsrError(json.getString("err_no"));
                    return;
                }
                // Only the first candidate text is used.
                onAsrResult(result.getString(0), "", true);
            } catch (Exception e) {
                Log.e(TAG, "recognize: " + e.getMessage());
                // Any failure, including a network error or an unparsable body, is reported as
                // "2".
                onAsrError("2");
            }
        });
    }
}
