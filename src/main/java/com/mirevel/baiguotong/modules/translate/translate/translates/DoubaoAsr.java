/*
 * Streams 16-bit mono 16 kHz PCM to a speech-recognition WebSocket and turns its replies into
 * SttResult objects for a single listener. The constructor parses the payload's metaData and opens
 * the socket at once. onOpen sends the JSON request frame before marking the stream open, so
 * sendAudio drops any audio that arrives earlier. Binary server frames pass through onServerFrame
 * into onAsrResult, which tags each result with the current utteranceId and starts a new id after
 * a final result. onState with STOP, CLOSE or RELEASE sends an empty last-audio frame and then
 * closes the socket.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates;

import android.media.AudioFormat;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.data.result.SttResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IAsrTranslate;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Streaming recognition on the Doubao (Volcengine) speech service over a WebSocket with its binary
 * frames: a 4-byte header (version/size, message type/flags, serialization/compression), a
 * big-endian payload size, then the payload. The first frame is the JSON request, then 16 kHz PCM
 * frames follow; the server answers with JSON holding the text and its utterances, and a
 * "definite" utterance is a final result. The payload metaData gives url, appId, token and
 * resourceId.
 */
public class DoubaoAsr implements IAsrTranslate {
    private static final String TAG = "DoubaoAsr";
    private static final String DEFAULT_URL = "wss://openspeech.bytedance.com/api/v3/sauc/bigmodel";
    /**
     * Message type values go in the high nibble of header byte 1 and flags in its low nibble; for
     * example, an audio frame with FLAG_LAST gets (0b0010 << 4) | 0b0010 = 0x22.
     */
    private static final int FULL_CLIENT_REQUEST = 0b0001;
    private static final int AUDIO_ONLY_REQUEST = 0b0010;
    private static final int FULL_SERVER_RESPONSE = 0b1001;
    private static final int SERVER_ERROR = 0b1111;
    private static final int FLAG_LAST = 0b0010;
    /**
     * When a server frame has this bit set, a 4-byte sequence number comes before the payload
     * size, and onServerFrame skips it.
     */
    private static final int FLAG_SEQUENCE = 0b0001;
    private static final int JSON_SERIALIZATION = 0b0001;

    protected final TranslationPayload payload;
    private final JSONObject meta;
    private WebSocket socket;
    /**
     * Volatile because the socket's callback thread sets it while whichever thread feeds audio
     * reads it.
     */
    private volatile boolean open = false;
    private ResultListener<SttResult> listener;
    /**
     * Every partial result of one utterance shares this id, and a final result replaces it with a
     * new timestamp, so a consumer can match partials to their final text by id.
     */
    private String utteranceId = String.valueOf(System.currentTimeMillis());
    private String lanFrom;

    public DoubaoAsr(TranslationPayload payload) {
        this.payload = payload;
        this.lanFrom = payload.getLanFrom();
        // Empty metaData gives an empty object, so initAsr falls back to DEFAULT_URL; meta must
        // exist before initAsr runs on the next line.
        this.meta = TextUtils.isEmpty(payload.getMetaData()) ? new JSONObject() : JSON.parseObject(payload.getMetaData());
        initAsr(null);
    }

    /**
     * Header byte 0 is 0x11: version 1 and a header size of one 4-byte word, the same nibble that
     * onServerFrame multiplies by 4. For a 3200-byte audio chunk the result is 4 header bytes,
     * then 3200 as a big-endian int, then the data, 3208 bytes in all.
     */
    static byte[] frame(int type, int flags, int serialization, byte[] payload) {
        ByteBuffer buffer = ByteBuffer.allocate(8 + payload.length);
        buffer.put((byte) 0x11);
        buffer.put((byte) ((type << 4) | flags));
        buffer.put((byte) (serialization << 4));
        buffer.put((byte) 0);
        buffer.putInt(payload.length);
        buffer.put(payload);
        return buffer.array();
    }

    @Override
    public void initAsr(AudioFormat format) {
        // String.valueOf keeps a null out of OkHttp's header builder, which rejects null values; a
        // missing appId, token or resourceId is sent as the text "null".
        String url = meta.getString("url");
        Request request = new Request.Builder()
                .url(TextUtils.isEmpty(url) ? DEFAULT_URL : url)
                .header("X-Api-App-Key", String.valueOf(meta.getString("appId")))
                .header("X-Api-Access-Key", String.valueOf(meta.getString("token")))
                .header("X-Api-Resource-Id", String.valueOf(meta.getString("resourceId")))
                .header("X-Api-Connect-Id", UUID.randomUUID().toString())
                .build();
        // A new client is built on each call, and the listener's callbacks run on OkHttp's
        // threads.
        socket = new OkHttpClient.Builder().build().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                JSONObject audio = new JSONObject();
                audio.put("format", "pcm");
                audio.put("rate", 16000);
                audio.put("bits", 16);
                audio.put("channel", 1);
                JSONObject req = new JSONObject();
                req.put("model_name", "bigmodel");
                req.put("enable_punc", true);
                req.put("result_type", "single");
                JSONObject user = new JSONObject();
                user.put("uid", payload.getUserId());
                JSONObject body = new JSONObject();
                body.put("user", user);
                body.put("audio", audio);
                body.put("request", req);
                // The request must be the first message, so open is set only after it is queued;
                // any audio sent earlier is dropped by sendAudio instead of reaching the server
                // ahead of the request.
                webSocket.send(ByteString.of(frame(FULL_CLIENT_REQUEST, 0, JSON_SERIALIZATION,
                        body.toJSONString().getBytes(StandardCharsets.UTF_8))));
                open = true;
                if (listener != null) listener.onState(ResultState.CONNECTED);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                onServerFrame(bytes.toByteArray());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the server's close with a normal close, so onClosed follows.
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                open = false;
                if (listener != null) listener.onState(ResultState.DISCONNECT);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                open = false;
                Log.e(TAG, "onFailure: " + t.getMessage());
                onAsrError("3002");
            }
        });
    }

    private void onServerFrame(byte[] data) {
        // A frame shorter than a 4-byte header plus a 4-byte int cannot be parsed, so it is
        // ignored.
        if (data.length < 8) return;
        int headerSize = (data[0] & 0x0f) * 4;
        int type = (data[1] >> 4) & 0x0f;
        int flags = data[1] & 0x0f;
        // Starts reading after the header, whatever header size the frame declares; ByteBuffer is
        // big-endian by default, matching the sizes written by frame.
        ByteBuffer buffer = ByteBuffer.wrap(data, headerSize, data.length - headerSize);
        if (type == SERVER_ERROR) {
            // An error frame carries its code as the first int after the header, and that code is
            // passed on as text.
            onAsrError(String.valueOf(buffer.getInt()));
            return;
        }
        if (type != FULL_SERVER_RESPONSE) return;
        if ((flags & FLAG_SEQUENCE) != 0) buffer.getInt();
        byte[] json = new byte[buffer.getInt()];
        buffer.get(json);
        // Only the "result" object is used; a response without it produces nothing.
        JSONObject result = JSON.parseObject(new String(json, StandardCharsets.UTF_8)).getJSONObject("result");
        if (result == null) return;
        JSONArray utterances = result.getJSONArray("utterances");
        // With no utterances, the whole text goes out as a partial result.
        if (utterances == null || utterances.isEmpty()) {
            onAsrResult(result.getString("text"), "", false);
            return;
        }
        for (int i = 0; i < utterances.size(); i++) {
            JSONObject utterance = utterances.getJSONObject(i);
            // Utterances go out in order; a definite one is final, which also moves utteranceId on
            // to a new id for the next utterance.
            onAsrResult(utterance.getString("text"), "", utterance.getBooleanValue("definite"));
        }
    }

    protected void sendAudio(byte[] data, boolean last) {
        WebSocket ws = socket;
        // An empty array still passes this check, which is how onState sends the end-of-stream
        // frame.
        if (open && ws != null && data != null) {
            ws.send(ByteString.of(frame(AUDIO_ONLY_REQUEST, last ? FLAG_LAST : 0, 0, data)));
        }
    }

    @Override
    public void exChangResult(String lanFrom, String lanTo, int from) {
        // Only the lanFrom label on later results changes; the open stream and its request stay as
        // they are.
        this.lanFrom = lanFrom;
    }

    @Override
    public void onAsrResult(String source, String target, boolean isFinal) {
        if (listener == null || TextUtils.isEmpty(source)) return;
        SttResult result = new SttResult();
        result.setId(utteranceId);
        result.setSource(source);
        result.setTarget(target == null ? "" : target);
        result.setType(isFinal ? 1 : 0);
        result.setLanFrom(lanFrom);
        listener.onResult(result);
        if (isFinal) utteranceId = String.valueOf(System.currentTimeMillis());
    }

    @Override
    public void refreshTokenAsyn(String token) {
        // Headers are read only in initAsr, so the new token applies to a connection opened after
        // this call, not to the current one.
        meta.put("token", token);
    }

    @Override
    public void onAsrResult(String source, byte[] target) {
        onAsrResult(source, "", true);
    }

    @Override
    public void onAsrError(String error) {
        if (listener != null) listener.onError(error);
    }

    @Override
    public void onState(ResultState state) {
        // The final empty frame must go out before close and before socket is cleared, since
        // sendAudio needs both socket and open; a second stop finds socket null and only resets
        // open.
        if (state == ResultState.STOP || state == ResultState.CLOSE || state == ResultState.RELEASE) {
            if (socket != null) {
                sendAudio(new byte[0], true);
                socket.close(1000, "client " + state);
                socket = null;
            }
            open = false;
        }
    }

    @Override
    public void sendAsrAudioData(byte[] data, boolean isFinal) {
        sendAudio(data, isFinal);
    }

    @Override
    public void sendAsrAudioData(byte[] data, int state, boolean isFinal) {
        sendAsrAudioData(data, isFinal);
    }

    @Override
    public void setListener(ResultListener listener) {
        // A listener whose get() is not an SttResult is ignored, and any earlier listener stays in
        // place.
        if (listener.get() instanceof SttResult) {
            this.listener = listener;
        }
    }
}
