/*
 * Connects to a recognition server whose address and query come from the payload, streams raw
 * audio bytes to it and forwards each JSON text message to one listener as an SttResult. The
 * socket opens in the constructor; onOpen marks it open and resets the failure count, and
 * sendAsrAudioData drops data until that happens. After a failure it reconnects through initAsr,
 * up to three times, before raising an error and a StopCaptureTranslateEvent. onState with STOP,
 * CLOSE or RELEASE clears the socket and closes it with code 3001, which onClosed treats as a
 * normal end.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates;

import android.media.AudioFormat;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.data.result.SttResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IAsrTranslate;
import com.mirevel.baiguotong.modules.voip.event.ErrorType;
import com.mirevel.baiguotong.modules.voip.event.StopCaptureTranslateEvent;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

/**
 * Recognition on the server named by the payload (protocol://host:port/uri): audio goes up as
 * binary WebSocket messages, recognised text comes back as JSON messages in SttResult form
 * (id, source, type 0 partial / 1 final, lanFrom). A language switch is sent as a
 * "changeLanguage" message.
 */
public class RemoteAsrService implements IAsrTranslate {
    private static final String TAG = "RemoteAsrService";
    private final TranslationPayload payload;
    private WebSocket socket;
    /**
     * Volatile because the socket callbacks set it on OkHttp's thread while the audio sender reads
     * it.
     */
    private volatile boolean open = false;
    /**
     * Counts failures since the last successful open; onOpen sets it back to 0.
     */
    private int failCount = 0;
    private ResultListener<SttResult> listener;

    public RemoteAsrService(TranslationPayload payload) {
        this.payload = payload;
        initAsr(null);
    }

    @Override
    public void initAsr(AudioFormat format) {
        // Without a host no socket is made, so every send is dropped and no callbacks arrive.
        if (TextUtils.isEmpty(payload.getHost())) return;
        String url = payload.getProtocol() + "://" + payload.getHost() + ":" + payload.getPort() + "/"
                + (payload.getUri() == null ? "" : payload.getUri().replaceFirst("^/", ""))
                + "?userId=" + payload.getUserId() + "&translatorId=" + payload.getTranslatorId()
                + "&serviceContextId=" + payload.getServiceContextId() + "&lanFrom=" + payload.getLanFrom()
                + "&lanTo=" + payload.getLanTo();
        socket = new OkHttpClient.Builder().build().newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                open = true;
                failCount = 0;
                if (listener != null) listener.onState(ResultState.CONNECTED);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                try {
                    // Messages are expected in SttResult's own shape; one with an empty source is
                    // dropped, and one that fails to parse is logged and skipped.
                    SttResult result = JSON.parseObject(text, SttResult.class);
                    if (result != null && !TextUtils.isEmpty(result.getSource()) && listener != null) {
                        listener.onResult(result);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "onMessage: " + e.getMessage());
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                open = false;
                // Code 999 stops capture with ERR_RESOURCES; 1000 and the client's own 3001 from
                // onState end quietly; any other code goes to the listener as an error.
                if (code == 999) {
                    EventBus.getDefault().post(new StopCaptureTranslateEvent(ErrorType.ERR_RESOURCES));
                } else if (code != 1000 && code != 3001) {
                    onAsrError(String.valueOf(code));
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                open = false;
                Log.e(TAG, "onFailure: " + t.getMessage());
                // three attempts, then capture stops as after any repeated connection failure
                if (++failCount <= 3 && socket != null) {
                    initAsr(null);
                } else {
                    onAsrError("3002");
                    EventBus.getDefault().post(new StopCaptureTranslateEvent(ErrorType.ERR_RECONNECT_MULTIPLE));
                }
            }
        });
    }

    @Override
    public void exChangResult(String lanFrom, String lanTo, int from) {
        // The payload is updated even when the socket is closed, so a later reconnect puts the new
        // pair in its URL; the message itself is sent only on an open socket.
        payload.setLanFrom(lanFrom);
        payload.setLanTo(lanTo);
        if (open && socket != null) {
            JSONObject msg = new JSONObject();
            msg.put("type", "changeLanguage");
            msg.put("lanFrom", lanFrom);
            msg.put("lanTo", lanTo);
            socket.send(msg.toJSONString());
        }
    }

    @Override
    public void onAsrResult(String source, String target, boolean isFinal) {
        if (listener == null || TextUtils.isEmpty(source)) return;
        SttResult result = new SttResult();
        // Each call gets a fresh timestamp id, so results built here never share an id.
        result.setId(String.valueOf(System.currentTimeMillis()));
        result.setSource(source);
        result.setTarget(target == null ? "" : target);
        result.setType(isFinal ? 1 : 0);
        result.setLanFrom(payload.getLanFrom());
        listener.onResult(result);
    }

    @Override
    public void refreshTokenAsyn(String token) {
        // the server checks the translator id, there is no token to pass on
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
        if (state == ResultState.STOP || state == ResultState.CLOSE || state == ResultState.RELEASE) {
            // socket is cleared before close, so if the close ends in onFailure, that callback
            // sees null and does not reconnect.
            WebSocket current = socket;
            socket = null;
            open = false;
            if (current != null) current.close(3001, "client send " + state);
        }
    }

    @Override
    public void sendAsrAudioData(byte[] data, boolean isFinal) {
        WebSocket ws = socket;
        // isFinal is not used here: the bytes go out as one binary message, and null or empty data
        // is dropped.
        if (open && ws != null && data != null && data.length > 0) {
            ws.send(ByteString.of(data));
        }
    }

    @Override
    public void sendAsrAudioData(byte[] data, int state, boolean isFinal) {
        sendAsrAudioData(data, isFinal);
    }

    @Override
    public void setListener(ResultListener listener) {
        if (listener.get() instanceof SttResult) {
            this.listener = listener;
            // The new listener is told START as soon as it is accepted.
            listener.onState(ResultState.START);
        }
    }
}
