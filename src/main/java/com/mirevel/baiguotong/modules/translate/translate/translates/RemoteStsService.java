/*
 * Streams audio to a speech-translation server over a TCP socket and turns its replies into text
 * results and audio results. The constructor opens the connection at once. onState(START) clears
 * old audio, sends a length-prefixed text header when already connected, and arms a one-shot flag.
 * The next onTranslate queues its buffer and launches one background loop that sends each queued
 * chunk with a 4-byte length prefix. STOP sends a zero-length frame. Incoming frames are told
 * apart by their first two bytes: a JSON text reply, an audio header that may carry the start of a
 * clip, or a continuation of that clip. The volatile flags tie the callbacks, the sender loop and
 * socket events together.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.mirevel.baiguotong.modules.data.base.BaseSocketData;
import com.mirevel.baiguotong.modules.translate.data.Channel;
import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.data.SpeechTranslateBean;
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.data.result.StsResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IStsTranslate;
import com.mirevel.baiguotong.socket.NettyListener;
import com.mirevel.baiguotong.socket.SocketClient;
import com.mirevel.baiguotong.utils.ExecutorUtils;
import com.mirevel.baiguotong.utils.PlayVoiceUtil;
import com.mirevel.baiguotong.utils.SocketUtil;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class RemoteStsService implements IStsTranslate, NettyListener {

    private final String TAG = "RemoteSTSService";

    private final SocketClient socketClient;
    private final TranslationPayload _payload;

    /**
     * Filled by onTranslate on the caller's thread and drained by the sender loop on an executor
     * thread.
     */
    private final LinkedBlockingQueue<byte[]> audioSendQueue;
    /**
     * One-shot trigger: START sets it, and the first onTranslate after that clears it and starts
     * exactly one sender loop. STOP and any disconnect also clear it, so no new loop starts until
     * the next START.
     */
    private volatile boolean startSend;
    /**
     * Keeps the sender loop running. It also decides whether a new connection resends the header
     * and whether an error triggers a reconnect.
     */
    private volatile boolean isInLoopSend = false;//是否循环发送数据
    /**
     * Holds the clip being assembled. Each audio-header frame replaces it with a new array of the
     * announced size.
     */
    private byte[] audio;//语音翻译回传的语音
    /**
     * Count of clip bytes already filled, which is also where the next continuation frame is
     * written.
     */
    private int lastPosition;//存放语音的时候记录数组存放的位置
    private int position;
    private ResultListener<StsResult> _listener;
    private final byte[] temp = null;


    /**
     * True only for the two VOIP service types. Their audio goes through
     * SocketUtil.resampleMultiply2 before it is queued.
     */
    private boolean is8K = false;

    public RemoteStsService(TranslationPayload payload) {
        this._payload = payload;
        socketClient = new SocketClient(payload.getHost(), payload.getPort());
        audioSendQueue = new LinkedBlockingQueue<byte[]>();
        is8K = LxService.VOIPCALLER.name().equals(payload.getLxService()) || LxService.VOIPCALLEE.name().equals(payload.getLxService());
        // The connection starts in the constructor, so it can come up before any listener exists;
        // setListener makes up for this by replaying START and CONNECTED.
        init();
    }

    @Override
    public void refreshTokenAsyn(String token) {

    }

    @Override
    public void onTranslate(byte[] buffer, boolean isFinalResult) {
        try {
            // Null or empty buffers are not queued, but they can still trigger the one-shot start
            // of the sender loop below.
            if (audioSendQueue != null && buffer != null && buffer.length > 0) {
                if (is8K) {
                    Log.d("现场同传--->", "SocketUtil.resampleMultiply2(bytes)====" + SocketUtil.resampleMultiply2(buffer));
                    audioSendQueue.put(SocketUtil.resampleMultiply2(buffer));
                } else {
                    audioSendQueue.put(buffer);
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Both flags must be set, so only the first call after START starts a loop, and only while
        // the session is active.
        if (startSend && isInLoopSend) {
            startSend = false;
            ExecutorUtils.getInstance().execute(() -> {
                // Exits once the socket drops or a STOP, CLOSE or RELEASE clears isInLoopSend.
                // While the queue is empty it sleeps 1 ms at a time instead of blocking.
                while (socketClient.getConnectStatus() && isInLoopSend) {
                    if (!audioSendQueue.isEmpty()) {
                        byte[] sendBytes = audioSendQueue.poll();
                        if (sendBytes != null && sendBytes.length > 0) {
                            List<byte[]> list = new ArrayList<>();
                            // Each frame is the 4-byte length followed by the audio, so a 640-byte
                            // chunk goes out as 644 bytes.
                            list.add(SocketUtil.intToByteLight(sendBytes.length));
                            list.add(sendBytes);
                            byte[] src = SocketUtil.sysCopy(list);
                            socketClient.sendMsgToServer(src, future -> {
                            });
                        }
                    } else {
                        try {
                            Thread.sleep(1);
                        } catch (Exception ignored) {

                        }
                    }
                }
            });
        }
    }

    @Override
    public void onTranslate(byte[] bytes, int dir, boolean isFinal) {

    }

    @Override
    public void setListener(ResultListener stsListener) {
        // A listener that joins after the connection is already up still gets START and CONNECTED
        // right away.
        if (stsListener.get() instanceof StsResult) {
            this._listener = stsListener;
            if (socketClient.getConnectStatus()) {
                this._listener.onState(ResultState.START);
                this._listener.onState(ResultState.CONNECTED);
            }
        }
    }

    @Override
    public void exChangResult(String lanFrom, String lanTo, int dir) {

    }

    @Override
    public void onState(ResultState toState) {
        // RELEASE ends the loop and drops the socket. STOP ends the loop and sends the end marker
        // but keeps the socket open. CLOSE only ends the loop.
        switch (toState) {
            case RELEASE:
                isInLoopSend = false;
                if (socketClient != null) {
                    socketClient.disconnect();
                }
                break;
            case STOP:
                isInLoopSend = false;
                startSend = false;
                sendEnd();
                close();
                break;
            case CLOSE:
                isInLoopSend = false;
                close();
                break;
            case START:
                // Stale audio from an earlier session is dropped. The header goes out now only if
                // connected and not already looping; otherwise the connect callback sends it,
                // because isInLoopSend is true by then.
                if (audioSendQueue != null) {
                    audioSendQueue.clear();
                }
                if (!isInLoopSend && socketClient.getConnectStatus()) {
                    sendHeader();
                }
                isInLoopSend = true;
                startSend = true;
                break;
            default:
                break;
        }

    }

    private void sendEnd() {
        // A length prefix of 0 with no body marks the end of the audio stream.
        byte[] endBytes = SocketUtil.intToByteLight(0);
        socketClient.sendMsgToServer(endBytes, future -> {
        });
    }

    private void close() {
        Log.v(TAG, "sts close");
        isInLoopSend = false;
        Log.i(TAG, "close: 关闭");
    }

    @Override
    public void init() {
        socketClient.setListener(this);
        socketClient.connect();
    }


    //发送头数据

    private void sendHeader() {
        // The header is CRLF-separated key:value lines. The user id fills both username and
        // userId, and the id is the current milliseconds followed by "Sts". It is framed with the
        // same 4-byte length prefix as audio.
        String predata = String.format("username:%s\r\ntranslatorId:%s\r\nuserId:%s\r\n" +
                        "languageFrom:%s\r\nlanguageTo:%s\r\nchannel:APP_USER\r\n" +
                        "id:%s\r\n",
                _payload.getUserId(),
                _payload.getTranslatorId(),
                _payload.getUserId(),
                _payload.getLanFrom(),
                _payload.getLanTo(),
                System.currentTimeMillis() + "Sts");
        byte[] src = predata.getBytes(StandardCharsets.UTF_8);
        int cutLen = src.length;
        byte[] srcLen = SocketUtil.intToByteLight(cutLen);
        Log.i(TAG, "sendHeader: 头信息长度==" + cutLen + predata);
        List<byte[]> list = new ArrayList<>();
        list.add(srcLen);
        list.add(src);
        byte[] header = SocketUtil.sysCopy(list);
        socketClient.sendMsgToServer(header, future -> Log.i(TAG, "initSTS: 发送头信息》》 " + future));
    }

    /**
     * Maps a Channel to a provider name, giving null for any other value.
     */
    private String getChannelStr(Channel channel) {
        switch (channel) {
            case MS:
                return "Microsoft";
            case Google:
                return "Google";
            case Baidu:
                return "Baidu";
            default:
                return null;
        }
    }

    @Override
    public void onMessageResponse(ByteBuf byteBuf) {
        if (byteBuf == null) {
            return;
        }

        byte[] array = byteBuf.array();

        // Every frame needs at least the two marker bytes and a 4-byte length.
        if (array.length < 6) {
            Log.i(TAG, "onMessageResponse: 接收byteBuf长度小于6");
            return;
        }

        char c0 = (char) array[0];
        char c1 = (char) array[1];

        int length = getIntFromBytes(array[2], array[3], array[4], array[5]);

        if (array[0] == 102 && array[1] == 102) {
            // The declared length must fit in the bytes after the 6-byte prefix; a 100-byte frame
            // allows at most 94.
            if (length < 0 || length > array.length - 6) {
                Log.i(TAG, "onMessageResponse: 长度字段无效 length = " + length + " b.length = " + array.length);
                return;
            }
            String result = new String(array, 6, length, StandardCharsets.UTF_8);
            Log.v(TAG, "onMessageResponse: result = " + result);
            BaseSocketData<SpeechTranslateBean> bean = JSON.parseObject(result, new TypeReference<BaseSocketData<SpeechTranslateBean>>() {
            });

            // A reply counts as a result only when resultCode is "0" and the recognition is
            // non-empty; anything else is reported as error "2".
            if (bean.resultCode.equals("0") && !TextUtils.isEmpty(bean.content.getRecognition())) {
                if (_listener != null) {
                    Map<String, String> target = new HashMap<>();
                    StsResult stsResult = new StsResult();
                    stsResult.setSource(bean.content.getRecognition());
                    stsResult.setTarget(target);
                    // The translation is keyed by the reply's lanFrom value.
                    target.put(bean.content.getLanFrom(), bean.content.getTranslation());
                    // Type 0 marks a partial or untranslated result, and type 1 a final result
                    // that has a translation.
                    stsResult.setType(bean.content.isPartial() || TextUtils.isEmpty(bean.content.getTranslation()) ? 0 : 1);
                    _listener.onResult(stsResult);
                }
            } else {
                if (_listener != null) {
                    _listener.onError("2");
                }
            }
        } else if (array[0] == 85 && array[1] == 85) {
            // An audio header needs 22 bytes. Its clip length is read from bytes 18 to 21, and the
            // clip data starts at byte 22.
            if (array.length < 22) {
                Log.i(TAG, "onMessageResponse: 接收byteBuf长度小于22");
                return;
            }
            int audioLength = getIntFromBytes(array[18], array[19], array[20], array[21]);
            if (audioLength < 0) {
                Log.i(TAG, "onMessageResponse: 语音长度无效 audioLength = " + audioLength);
                return;
            }
            audio = new byte[audioLength];
            lastPosition = 0;
            Log.i(TAG, "onMessageResponse:audio length =  " + audio.length);
            // When the whole clip fits in this frame it is delivered at once. This path does not
            // call PlayVoiceUtil.
            if (array.length >= audio.length + 22) {
                System.arraycopy(array, 22, audio, 0, audio.length);
                if (_listener != null) {
                    StsResult stsResult = new StsResult();
                    stsResult.setAudioData(audio);
                    _listener.onResult(stsResult);
                }
            } else {
                // Otherwise what is present is copied and the rest waits for later frames. For
                // example, a 1022-byte frame with a 3200-byte clip copies 1000 bytes, leaving
                // lastPosition at 1000.
                int copyLength = Math.min(array.length - 22, audio.length);
                System.arraycopy(array, 22, audio, 0, copyLength);
                lastPosition = copyLength;
            }
            Log.i(TAG, "onMessageResponse: b.length = " + array.length);
        } else {
            // Continuation bytes that arrive before any audio header are dropped.
            if (audio == null) {
                Log.i(TAG, "onMessageResponse: 未收到语音头 b = " + array.length);
                return;
            }

            Log.d(TAG, "onMessageResponse: audio length =" + audio.length + " lastPosition = " + lastPosition + " b = " + array.length);
            // Frames are appended until the clip is full. The last one copies only the bytes still
            // missing, so with 3200 expected, 3000 filled and a 500-byte frame, 200 are copied and
            // 300 are ignored.
            if (array.length + lastPosition < audio.length) {
                System.arraycopy(array, 0, audio, lastPosition, array.length);
                lastPosition += array.length;
            } else if (array.length + lastPosition >= audio.length) {
                System.arraycopy(array, 0, audio, lastPosition, audio.length - lastPosition);
                if (_listener != null) {
                    StsResult stsResult = new StsResult();
                    stsResult.setAudioData(audio);
                    _listener.onResult(stsResult);
                    // Playback happens only when a listener is set.
                    PlayVoiceUtil.getInstance().playVoice(audio, null);
                }
                lastPosition = 0;
            }
            Log.i(TAG, "onMessageResponse: other = " + array.length);
        }
    }


    @Override
    public void onServiceStatusConnectChanged(int statusCode) {
        Log.d("SocketClient", "-------tcp connect status " + statusCode);
        // 连接成功
        if (statusCode == 1) {
            // Status 1 means connected. The header is resent when a session is already active, so
            // a reconnect mid-session starts with a fresh header.
            socketClient.setConnectStatus(true);
            if (isInLoopSend)
                sendHeader();
            if (_listener != null) {
                _listener.onState(ResultState.START);
                _listener.onState(ResultState.CONNECTED);
            }
            Log.i(TAG, "onServiceStatusConnectChanged: SocketClient 连接成功" + _listener);
        } else {
            // Any other status means disconnected. Status 0 also reconnects while a session is
            // active; the sender loop stays off until the next START sets startSend again.
            startSend = false;
            socketClient.setConnectStatus(false);
            if (_listener != null) {
                _listener.onState(ResultState.STOP);
            }

            // 连接出错时重连
            if (statusCode == 0) {
                if (isInLoopSend) {
                    Log.d("SocketClient", "-------tcp connect error");
                    socketClient.reconnect();
                }
            }
        }
    }


    /**
     * Combines four bytes most significant first; each is masked with 0xff so negative bytes do
     * not sign-extend. For example, 00 00 01 2C gives 300, and a first byte of 0x80 or more gives
     * a negative value, which callers reject.
     */
    public int getIntFromBytes(byte high_h, byte high_l, byte low_h, byte low_l) {
        return (high_h & 0xff) << 24 | (high_l & 0xff) << 16 | (low_h & 0xff) << 8 | low_l & 0xff;
    }
}
