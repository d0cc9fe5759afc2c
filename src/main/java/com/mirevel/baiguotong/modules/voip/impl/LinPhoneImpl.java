/*
 * Wraps the Linphone SIP core in one shared instance that implements IVoIP. init starts
 * LinphoneService, and a ServiceWaitThread waits for it before onServiceReady takes the Core and
 * calls login, which builds an Endpoint from the current user and passes it to loginServer to set
 * up TLS registration. When registration reaches Ok and no call exists, the listener calls dial
 * with the phoneNumber and isType that dial stored earlier. Call state changes open
 * DialTranslateActivity and post EventBus events. Core audio frames go onto receiveAudioData, and
 * a background thread hands them to the AudioListener and injects queued TTS chunks from
 * ttsAudioData back into the core.
 */
package com.mirevel.baiguotong.modules.voip.impl;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.hardpiece.event.PhoneCallEvent;
import com.mirevel.baiguotong.modules.data.bean.Country;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.data.db.CountryDaoUtil;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.voip.bean.CallRecordDetail;
import com.mirevel.baiguotong.modules.voip.bean.CallState;
import com.mirevel.baiguotong.modules.voip.bean.Endpoint;
import com.mirevel.baiguotong.modules.voip.bean.ReceiveData;
import com.mirevel.baiguotong.modules.voip.bean.SendAudio;
import com.mirevel.baiguotong.modules.voip.db.ContactVoIPDBHelper;
import com.mirevel.baiguotong.modules.voip.db.MessageVoIP;
import com.mirevel.baiguotong.modules.voip.db.MessageVoIPDBHelper;
import com.mirevel.baiguotong.modules.voip.event.CallStartedEvent;
import com.mirevel.baiguotong.modules.voip.event.DismissEvent;
import com.mirevel.baiguotong.modules.voip.event.FinishCallEvent;
import com.mirevel.baiguotong.modules.voip.event.UpdateMessageVoIPEvent;
import com.mirevel.baiguotong.modules.voip.interfaces.AudioListener;
import com.mirevel.baiguotong.modules.voip.interfaces.CallStateErrorListener;
import com.mirevel.baiguotong.modules.voip.interfaces.IVoIP;
import com.mirevel.baiguotong.modules.voip.ui.DialTranslateActivity;
import com.mirevel.baiguotong.modules.voip.utils.SubscribeUtil;
import com.mirevel.baiguotong.modules.voip.utils.UserCostUtil;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.RASUtils;
import com.mirevel.baiguotong.utils.ServiceUtils;
import com.mirevel.baiguotong.utils.SocketUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import it.sauronsoftware.base64.Base64;

import java.io.File;
import java.io.FileWriter;
import java.security.PrivateKey;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.linphone.LinphoneManager;
import org.linphone.LinphoneService;
import org.linphone.contacts.ContactsManager;
import org.linphone.contacts.LinphoneContact;
import org.linphone.core.AVPFMode;
import org.linphone.core.Address;
import org.linphone.core.AuthInfo;
import org.linphone.core.Call;
import org.linphone.core.CallStats;
import org.linphone.core.ChatMessage;
import org.linphone.core.ChatRoom;
import org.linphone.core.Core;
import org.linphone.core.CoreListener;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.Factory;
import org.linphone.core.PayloadType;
import org.linphone.core.ProxyConfig;
import org.linphone.core.Reason;
import org.linphone.core.RegistrationState;
import org.linphone.core.StreamType;
import org.linphone.core.TransportType;
import org.linphone.core.Transports;
import org.linphone.settings.LinphonePreferences;
import org.linphone.utils.LinphoneUtils;

public class LinPhoneImpl implements IVoIP {
    private static final String TAG = "LinPhoneImpl";
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance to another thread.
     */
    private static volatile LinPhoneImpl mInstance;
    /**
     * Chunk size in bytes used by addTtsAudio and addPrologueTtsAudio and for the silence buffer.
     * The audio thread overwrites it with the length of each local-voice frame, so chunks follow
     * the size the core delivers.
     */
    private int audioLength = 320;
    private int sampling = 8000;//默认采样率
    /**
     * Substring matched against payload descriptions in setCodec. loginServer applies it again
     * when Config.SERVER_TYPE is 1.
     */
    private String codec = "/8000";
    private boolean mute = false;
    /**
     * Local port given to the UDP, TCP and TLS transports in loginServer. A registration failure
     * with message "io error" sets it to -1 before the retry.
     */
    private int port1 = 6060;
    private boolean hasListener = false;
    private String cityCode = "";
    private Core mCore;
    private AuthInfo authInfo;
    /**
     * Zero-filled buffer injected while the mic is muted and no TTS chunk is queued. It is
     * allocated at the audioLength in force at first use and then reused.
     */
    private byte[] muteAudio;
    private boolean registered;
    /**
     * Time in milliseconds of the last audio-thread health check in onAudioDataAvailable, which
     * runs at most once per 10 seconds.
     */
    private long lastCreateTime;
    private String name;

    private Thread audioThread;
    /**
     * Outgoing chunks waiting for injection. The audio thread takes at most one chunk for each
     * local-voice frame it receives.
     */
    private LinkedBlockingQueue<SendAudio> ttsAudioData;
    /**
     * Frames copied out of onAudioDataAvailable. The audio thread is the consumer.
     */
    private LinkedBlockingQueue<ReceiveData> receiveAudioData;

    private AudioListener audioListener;
    private boolean editable;
    private String phoneNumber;
    private String sessionId;
    private boolean isAgentMode;
    private boolean enableTranslateMe;
    private boolean running;
    /**
     * Makes answer and decline act once per incoming call. onIncomingReceived clears it.
     */
    private boolean mAlreadyAcceptedOrDeniedCall;
    /**
     * While true, onAudioDataAvailable drops every frame. It is set at OutgoingInit and on an
     * incoming call, and cleared on Connected and in answer.
     */
    private boolean callStarted;
    private int isType;

    private Endpoint endpoint;
    /**
     * Count of consecutive registration failures. The Failed branch stops retrying once it exceeds
     * 2, and an Ok registration resets it to 0.
     */
    private int retry;
    private CallStateErrorListener errorListener;
    private CoreListenerStub coreListenerStub;
    /**
     * True for an incoming call and false for an outgoing one. onCallStateError uses it to choose
     * between the declined and hung-up messages.
     */
    private boolean callin;
    /**
     * dial returns early while this is set. loginServer clears it.
     */
    private boolean hasInvite;


    /**
     * The listener is created once per instance and reused by every loginServer, which removes it
     * and adds it again.
     */
    private LinPhoneImpl() {
        if (coreListenerStub == null) {
            createListener();
        }
        Log.i(TAG, "LinPhoneImpl:  create " + coreListenerStub);
    }

    public static LinPhoneImpl getInstance() {
        if (mInstance == null) {
            synchronized (LinPhoneImpl.class) {
                if (mInstance == null) {
                    mInstance = new LinPhoneImpl();
                }
            }
        }
        return mInstance;
    }

    //初始化
    @Override
    public void init() {
        // Appends two certificate blocks to the Linphone CA bundle, recreates both audio queues,
        // makes sure the audio thread runs, then either configures the core now or starts the
        // service and waits for it.
        Log.i(TAG, "init: 初始化");
        running = true;
        try {
            String dirPath = BaiGuoTongApplication.getInstance().getFilesDir().getAbsolutePath();
            String rootPath = dirPath + "/share/linphone/rootca.pem";
            File file = new File(rootPath);
            Log.i(TAG, "init: " + file.length());
            // File.length() returns 0 for a missing file, so a missing bundle passes this size
            // test and is created with only these blocks. A file longer than 224058 bytes is left
            // unchanged.
            if (file.length() <= 224058) {
                Log.i(TAG, "init file : " + file.canWrite());
                try (FileWriter writer = new FileWriter(rootPath, true)) {
                writer.write("" + "SZ CA\n" +
                        "=======================\n" +
                        "-----BEGIN CERTIFICATE-----\n" +
                        "MIIEqjCCA5KgAwIBAgIQAnmsRYvBskWr+YBTzSybsTANBgkqhkiG9w0BAQsFADBh\n" +
                        "MQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3\n" +
                        "d3cuZGlnaWNlcnQuY29tMSAwHgYDVQQDExdEaWdpQ2VydCBHbG9iYWwgUm9vdCBD\n" +
                        "QTAeFw0xNzExMjcxMjQ2MTBaFw0yNzExMjcxMjQ2MTBaMG4xCzAJBgNVBAYTAlVT\n" +
                        "MRUwEwYDVQQKEwxEaWdpQ2VydCBJbmMxGTAXBgNVBAsTEHd3dy5kaWdpY2VydC5j\n" +
                        "b20xLTArBgNVBAMTJEVuY3J5cHRpb24gRXZlcnl3aGVyZSBEViBUTFMgQ0EgLSBH\n" +
                        "MTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBALPeP6wkab41dyQh6mKc\n" +
                        "oHqt3jRIxW5MDvf9QyiOR7VfFwK656es0UFiIb74N9pRntzF1UgYzDGu3ppZVMdo\n" +
                        "lbxhm6dWS9OK/lFehKNT0OYI9aqk6F+U7cA6jxSC+iDBPXwdF4rs3KRyp3aQn6pj\n" +
                        "pp1yr7IB6Y4zv72Ee/PlZ/6rK6InC6WpK0nPVOYR7n9iDuPe1E4IxUMBH/T33+3h\n" +
                        "yuH3dvfgiWUOUkjdpMbyxX+XNle5uEIiyBsi4IvbcTCh8ruifCIi5mDXkZrnMT8n\n" +
                        "wfYCV6v6kDdXkbgGRLKsR4pucbJtbKqIkUGxuZI2t7pfewKRc5nWecvDBZf3+p1M\n" +
                        "pA8CAwEAAaOCAU8wggFLMB0GA1UdDgQWBBRVdE+yck/1YLpQ0dfmUVyaAYca1zAf\n" +
                        "BgNVHSMEGDAWgBQD3lA1VtFMu2bwo+IbG8OXsj3RVTAOBgNVHQ8BAf8EBAMCAYYw\n" +
                        "HQYDVR0lBBYwFAYIKwYBBQUHAwEGCCsGAQUFBwMCMBIGA1UdEwEB/wQIMAYBAf8C\n" +
                        "AQAwNAYIKwYBBQUHAQEEKDAmMCQGCCsGAQUFBzABhhhodHRwOi8vb2NzcC5kaWdp\n" +
                        "Y2VydC5jb20wQgYDVR0fBDswOTA3oDWgM4YxaHR0cDovL2NybDMuZGlnaWNlcnQu\n" +
                        "Y29tL0RpZ2lDZXJ0R2xvYmFsUm9vdENBLmNybDBMBgNVHSAERTBDMDcGCWCGSAGG\n" +
                        "/WwBAjAqMCgGCCsGAQUFBwIBFhxodHRwczovL3d3dy5kaWdpY2VydC5jb20vQ1BT\n" +
                        "MAgGBmeBDAECATANBgkqhkiG9w0BAQsFAAOCAQEAK3Gp6/aGq7aBZsxf/oQ+TD/B\n" +
                        "SwW3AU4ETK+GQf2kFzYZkby5SFrHdPomunx2HBzViUchGoofGgg7gHW0W3MlQAXW\n" +
                        "M0r5LUvStcr82QDWYNPaUy4taCQmyaJ+VB+6wxHstSigOlSNF2a6vg4rgexixeiV\n" +
                        "4YSB03Yqp2t3TeZHM9ESfkus74nQyW7pRGezj+TC44xCagCQQOzzNmzEAP2SnCrJ\n" +
                        "sNE2DpRVMnL8J6xBRdjmOsC3N6cQuKuRXbzByVBjCqAA8t1L0I+9wXJerLPyErjy\n" +
                        "rMKWaBFLmfK/AHNF4ZihwPGOc7w6UHczBZXH5RFzJNnww+WnKuTPI0HfnVH8lg==\n" +
                        "-----END CERTIFICATE-----");
                writer.write("" + "HK FS CA\n" +
                        "=======================\n" +
                        "-----BEGIN CERTIFICATE-----\n" +
                        "MIIFwzCCBKugAwIBAgIQDA9+mElIBrqeR/eTMDNPezANBgkqhkiG9w0BAQsFADBu\n" +
                        "MQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3\n" +
                        "d3cuZGlnaWNlcnQuY29tMS0wKwYDVQQDEyRFbmNyeXB0aW9uIEV2ZXJ5d2hlcmUg\n" +
                        "RFYgVExTIENBIC0gRzEwHhcNMjAxMDE0MDAwMDAwWhcNMjExMDE0MjM1OTU5WjA4\n" +
                        "MTYwNAYDVQQDEy1mcmVlc3dpdGNoMi5oay5wcm9kdWN0aW9uLml0b3VydHJhbnNs\n" +
                        "YXRvci5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDCz4CYYMaf\n" +
                        "EBdxcUoVfuhhRODQSo00yhKenb5hnk5D5INGLz3fui30Cn1pexVJo+JIbdtlwr9H\n" +
                        "pAefT0/HQIT+qjePaKf7I/Cf1Pi4LjypyFiWzQwY4iSgK6Zj7jLCHzpLXq955HP6\n" +
                        "An5jGpsyuqsnlxoXlcWuGACPkGaLSSx3992xIhcAYOMlWqYvQetsvbtwjIEeshXK\n" +
                        "lkBdop1Z+2Yr52i3HFsRLnFcZxP8Un3nnBuZbtqpRDSp/aNyoWLDsURsvWzp5rbj\n" +
                        "oRZTE0/ipDHXN+9G3nfIx9JhbBSpaW5lXvwGiiUt3ljVJvYl3rcJiel/CRNcvgQd\n" +
                        "Ff6AwyG+J0ETAgMBAAGjggKRMIICjTAfBgNVHSMEGDAWgBRVdE+yck/1YLpQ0dfm\n" +
                        "UVyaAYca1zAdBgNVHQ4EFgQUnQ4HgWNs6Wn4RLaZIvarmX/M9PIwOAYDVR0RBDEw\n" +
                        "L4ItZnJlZXN3aXRjaDIuaGsucHJvZHVjdGlvbi5pdG91cnRyYW5zbGF0b3IuY29t\n" +
                        "MA4GA1UdDwEB/wQEAwIFoDAdBgNVHSUEFjAUBggrBgEFBQcDAQYIKwYBBQUHAwIw\n" +
                        "TAYDVR0gBEUwQzA3BglghkgBhv1sAQIwKjAoBggrBgEFBQcCARYcaHR0cHM6Ly93\n" +
                        "d3cuZGlnaWNlcnQuY29tL0NQUzAIBgZngQwBAgEwgYAGCCsGAQUFBwEBBHQwcjAk\n" +
                        "BggrBgEFBQcwAYYYaHR0cDovL29jc3AuZGlnaWNlcnQuY29tMEoGCCsGAQUFBzAC\n" +
                        "hj5odHRwOi8vY2FjZXJ0cy5kaWdpY2VydC5jb20vRW5jcnlwdGlvbkV2ZXJ5d2hl\n" +
                        "cmVEVlRMU0NBLUcxLmNydDAJBgNVHRMEAjAAMIIBBAYKKwYBBAHWeQIEAgSB9QSB\n" +
                        "8gDwAHcA9lyUL9F3MCIUVBgIMJRWjuNNExkzv98MLyALzE7xZOMAAAF1Jq5prwAA\n" +
                        "BAMASDBGAiEAp1+Reai2mxlCmwA9K7iS4GZ8crl6asPUWYVVQRmPNyYCIQDSpi8k\n" +
                        "3PGbWvoLlXHEV/0YmFaxumwLT6rZb7UThoEafQB1AFzcQ5L+5qtFRLFemtRW5hA3\n" +
                        "+9X6R9yhc5SyXub2xw7KAAABdSauafsAAAQDAEYwRAIgGo/Nj7ZmpHS6xexIEzGq\n" +
                        "yhTeq8OTmF57NMtgcC98tS8CIHzI/XTgrplcc3ksKoJHyx3sSpNB8JJ44F+rp6Z6\n" +
                        "plK7MA0GCSqGSIb3DQEBCwUAA4IBAQCIr+g1HqFwwE9xY9kA67JOt20qsmIYsCou\n" +
                        "WFazS28ThBKLkf6ThAnmqvfE7GRRxkiR41K3cScbttt1HAwrbYwkx6zk2Ln1VcRo\n" +
                        "50DUOKkFwmpr7voHP7y/sXU4Y+lcV/XCndj+AmRwRMXBgP8XdGrvgUed8gEFgal7\n" +
                        "3ZnU2ZgnXqxG3Wi5j8EJUStEt5sj6Gz8n2EQV+ZqqiTNkh/S9OZ/LupSuFMxp3EX\n" +
                        "0U47F9ntPJWwb9mJlwkLfhXySLAaKS9Bh5OiwaQ2QPN0yQEeA2quOBL50G8mFdnh\n" +
                        "ZgkNu7hUss97E5uF4IXVhCB0KSNmMNB9BtMTShfaPO5mbp7zojwg\n" +
                        "-----END CERTIFICATE-----");
                writer.flush();
                writer.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // New queues drop any frames or chunks left from an earlier session. The audio thread
        // reads the fields on each pass, so it uses the new queues.
        ttsAudioData = new LinkedBlockingQueue<>();
        receiveAudioData = new LinkedBlockingQueue<>();

        // The audio thread is started only when none exists or the previous one has ended. A live
        // thread is kept and reads the new queues.
        if (audioThread == null || !audioThread.isAlive()) {
            Log.i(TAG, "init: 初始化语音线程");
            audioThread = null;
            processAudio();
        }
        // If the service is already up, the core is configured immediately. Otherwise the service
        // is started and ServiceWaitThread calls onServiceReady once it reports ready.
        if (LinphoneService.isReady()) {
            onServiceReady();
        } else {
            try {
                // The service is started in the foreground, with the ForceStartForeground extra,
                // only on API 26+ with notification, microphone and phone-state permissions
                // granted. In every other case plain startService is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                        ContextCompat.checkSelfPermission(BaiGuoTongApplication.getInstance(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(BaiGuoTongApplication.getInstance(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(BaiGuoTongApplication.getInstance(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    intent.setClass(BaiGuoTongApplication.getInstance(), LinphoneService.class);
                    intent.putExtra("ForceStartForeground", true);
                    BaiGuoTongApplication.getInstance().startForegroundService(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(BaiGuoTongApplication.getInstance(), LinphoneService.class);
                    BaiGuoTongApplication.getInstance().startService(intent);
                }
                new ServiceWaitThread().start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //处理 音频数据
    private void processAudio() {

        // The old thread is interrupted before being replaced. Its loop checks the interrupt flag
        // and ends, so only one consumer of receiveAudioData runs at a time.
        if (audioThread != null) {
            try {
                audioThread.interrupt();
                audioThread = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        audioThread = new Thread(() -> {
            Log.i(TAG, "processAudio: 开始");

            // This is the single consumer of receiveAudioData. It busy-polls with a 10 ms sleep
            // when the queue is empty. It stops when running is false, so release() ends it and
            // onCallStarted/onIncomingReceived/onOutgoingStarted keep it alive, or when
            // processAudio interrupts it to start a replacement.
            while (running && !Thread.currentThread().isInterrupted()) {

                if (receiveAudioData != null && receiveAudioData.size() > 0) {
                    ReceiveData rdata = null;

                    rdata = receiveAudioData.poll();
                    if (rdata == null) {
                        continue;
                    }
                    // Type 0 (the other party) goes to the listener only when translation runs on
                    // the device. For type 1 (the local voice), the line above has already set
                    // audioLength to this frame's length.
                    if (rdata.type == 0) {
                        //TYPE0 = 0是对方声音
                        if (audioListener != null && !Config.VoIP_TRANSLATE_BY_BACKEND) {
                            audioListener.onAudioOther(rdata);
                        }

                    } else if (rdata.type == 1) {
                        //TYPE1 = 1是本人声音
                        audioLength = rdata.length;
                        if (audioListener != null && enableTranslateMe && !Config.VoIP_TRANSLATE_BY_BACKEND) {
                            audioListener.onAudioMe(rdata);
                        }

                        // Each local-voice frame releases at most one queued TTS chunk, so
                        // injected audio is paced by the microphone frame rate. For example, ten
                        // queued chunks need ten microphone frames to drain.
                        if (ttsAudioData != null && ttsAudioData.size() > 0) {
                            //TTS处理后的翻译音频
                            SendAudio sendAudio = ttsAudioData.poll();
                            if (sendAudio == null) {
                                continue;
                            }
                            byte[] data = sendAudio.getAudio();
                            // The chunk is polled before this check, so a rejected chunk is
                            // discarded, not kept. That happens for non-translated chunks (type
                            // not 1) while muted, when there is no core, or when the chunk is
                            // empty.
                            if ((isMicMuted() && sendAudio.getAudioType() != 1) || mCore == null || data == null || data.length <= 0) {  //静音时非翻译的数据不上传
                                continue;
                            }
                            Log.d("音频大小", "line-->" + rdata.sampling + ";;data==" + data.length);
                            // At 8000 Hz the chunk is injected unchanged. At 16000 Hz with backend
                            // translation it passes through SocketUtil.resampleMultiply2 first. At
                            // any other sampling rate the chunk is dropped.
                            if (rdata.sampling == 8000) {
                                mCore.addTtsAudio(data, data.length);
                            } else if (rdata.sampling == 16000) {
                                if (!Config.VoIP_TRANSLATE_BY_BACKEND) {
                                    mCore.addTtsAudio(data, data.length);
                                } else {
                                    byte[] newTTS = SocketUtil.resampleMultiply2(data);
                                    mCore.addTtsAudio(newTTS, newTTS.length);
                                }
                            }
                        } else if (isMicMuted()) {
                            if (muteAudio == null) {
                                muteAudio = new byte[audioLength];
                            }
                            if (mCore != null) {
                                mCore.addTtsAudio(muteAudio, audioLength);
                            }
                        }

                    }

                } else {
                    // Sleeping 10 ms keeps an empty queue from spinning the CPU. Restoring the
                    // interrupt flag after an interrupt makes the loop condition end the thread.
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                    }
                }
            }
        });
        audioThread.start();
    }


    //当LinphoneService服务已经准备好了会调用
    private void onServiceReady() {
        // Debug logging is enabled only when Config.TYPE is 2. login then replaces any endpoint
        // passed earlier with one built from the current user.
        try {
            LinphonePreferences.instance().setDebugEnabled(Config.TYPE == 2);
            mCore = LinphoneManager.getCore();
            login();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The domain is formed as "host:port" from the user's FQDN and SIP TLS port. Line "2" makes
     * loginServer skip RSA decryption, so the stored SIP password is used as it is.
     */
    public void login() {
        Endpoint endpoint = new Endpoint();
        User user = UserUtils.getCurrent();
        endpoint.setName(user.getUid());
        endpoint.setPassword(user.getSipPassword());
        endpoint.setDomain(user.getFqdn() + ":" + user.getSipTlsPort());
        endpoint.setLine("2");
        loginServer(endpoint);
    }

    //登录
    @Override
    public void loginServer(Endpoint endpoint) {
        // The endpoint is kept so that a failed registration can call loginServer again with it.
        // The Ok path clears it.
        this.endpoint = endpoint;
        hasInvite = false;
        if (ttsAudioData != null) {
            ttsAudioData.clear();
        }

        Log.i(TAG, "loginServer: " + LinphoneService.isReady());
        // With the service not ready, the endpoint argument is not applied: the wait thread later
        // calls onServiceReady, which logs in through login() with the current user's data.
        if (!LinphoneService.isReady()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    ContextCompat.checkSelfPermission(BaiGuoTongApplication.getInstance(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(BaiGuoTongApplication.getInstance(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(BaiGuoTongApplication.getInstance(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setClass(BaiGuoTongApplication.getInstance(), LinphoneService.class);
                intent.putExtra("ForceStartForeground", true);
                BaiGuoTongApplication.getInstance().startForegroundService(intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(BaiGuoTongApplication.getInstance(), LinphoneService.class);
                BaiGuoTongApplication.getInstance().startService(intent);
            }
            new ServiceWaitThread().start();
            return;
        }
        try {
            name = endpoint.getName();
            String password = endpoint.getPassword();
            String domain = endpoint.getDomain();
            String line = endpoint.getLine();

            // An empty password, domain or name shows the network-error toast and leaves the core
            // unchanged.
            if (TextUtils.isEmpty(password) || TextUtils.isEmpty(domain) || TextUtils.isEmpty(name)) {
                ToastUtil.showShort(BaiGuoTongApplication.getInstance(), R.string.网络异常);
                return;
            }

            // For line "1" or an empty line the password is Base64 text of RSA-encrypted bytes. It
            // is decoded with the private key bundled in the app assets before use.
            if ("1".equals(line) || TextUtils.isEmpty(line)) {
                //密码经RSA加密，需解密
                PrivateKey privateKey = RASUtils.loadPrivateKey(BaiGuoTongApplication.getInstance().getResources().getAssets().open("pkcs8_rsa_private_key.pem"));
                byte[] decryptedDataWithTls = RASUtils.decryptData(Base64.decode(endpoint.getPassword().getBytes()), privateKey);

                password = new String(decryptedDataWithTls);

                Log.i(TAG, "init:recordfile =  " + mCore.getRecordFile() + " echoLimiterEnabled=" + mCore.echoLimiterEnabled() + " echoCancellationEnabled=" + mCore.echoCancellationEnabled());
                Log.i(TAG, "init:name =  " + name);
            }
            if (Config.SERVER_TYPE == 1) {
                setCodec(codec);
            }

            if (mCore == null) {
                mCore = LinphoneManager.getCore();
            }

            // Clearing every auth entry and proxy config first leaves this account as the core's
            // only registration.
            mCore.enableEchoCancellation(true);
            mCore.clearAllAuthInfo();
            mCore.clearProxyConfig();
            mCore.setAudioJittcomp(0);

            // Linphone's argument order is username, userId, password, ha1, realm, domain. Only
            // username, password and domain are given.
            authInfo = Factory.instance().createAuthInfo(
                    name, /*username*/
                    null,/*userId*/
                    password,/*password*/
                    null,
                    null,
                    domain
            );

            // For name "alice" and domain "host:port" the identity is "sip:alice@host:port" and
            // the server is "sip:host:port". Both addresses are forced to TLS.
            String identity = "sip:" + name + "@" + domain;
            String domain_addr = "sip:" + domain;
            Address serverAddr = Factory.instance().createAddress(domain_addr);
            Address identifyAddr = Factory.instance().createAddress(identity);
            serverAddr.setTransport(TransportType.Tls);
            identifyAddr.setTransport(TransportType.Tls);
            Log.i(TAG, "loginServer: identifyAddr.getTransport() = " + identifyAddr.getTransport());

            ProxyConfig proxyCfg = mCore.createProxyConfig();
            //IDENTITY 本设备
            proxyCfg.setIdentityAddress(identifyAddr);
            //SERVER ADDR 服务器
            proxyCfg.setServerAddr(serverAddr.asString());
            // AVPF and call-quality reporting are turned off for this proxy.
            proxyCfg.setAvpfMode(AVPFMode.Disabled);
            proxyCfg.setAvpfRrInterval(0);
            proxyCfg.enableQualityReporting(false);
            proxyCfg.setQualityReportingCollector(null);
            proxyCfg.setQualityReportingInterval(0);

            // done() commits the edits to the proxy config before it is added and made the
            // default.
            proxyCfg.done();
            mCore.addProxyConfig(proxyCfg);
            mCore.addAuthInfo(authInfo);
            mCore.setDefaultProxyConfig(proxyCfg);
            // Removing the listener before adding it keeps repeated logins from attaching it
            // twice, which would double every callback.
            mCore.removeListener(coreListenerStub);
            mCore.addListener(coreListenerStub);
            hasListener = true;

            mCore.enableIpv6(true);
            mCore.setAudioJittcomp(300);
            mCore.setSipTransportTimeout(30000);
            Log.i(TAG, "loginServer:jit== " + mCore.getAudioJittcomp() + "--" + mCore.audioAdaptiveJittcompEnabled());
            Transports transports = mCore.getTransports();

            // One port number is used for all three transports. After an "io error" failure it is
            // -1.
            int port = this.port1;
            Log.i(TAG, "loginServer: current port = " + port);
            transports.setUdpPort(port);
            transports.setTcpPort(port);
            transports.setTlsPort(port);
            mCore.setTransports(transports);
            // ec_delay, read with a default of -1121, is only logged.
            int cdd = mCore.getConfig().getInt("sound", "ec_delay", -1121);
            Log.i(TAG, "loginServer: cdd =" + cdd + " -- " + mCore.getTransportsUsed().getUdpPort());

            Log.i(TAG, "loginServer:loginServer  port = " + mCore.getTransportsUsed().getUdpPort());
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "loginServer error: " + e);
        }

    }

    /**
     * Stores the codec even with no core, so a later login can apply it. An empty codec enables
     * every audio payload type. Otherwise only payloads whose description contains it stay
     * enabled: with "/8000", a description lacking "/8000" is disabled.
     */
    @Override
    public void setCodec(String codec) {
        this.codec = codec;

        if (mCore == null)
            return;
        for (PayloadType pt : mCore.getAudioPayloadTypes()) {
            if (TextUtils.isEmpty(codec))
                pt.enable(true);
            else
                pt.enable(pt.getDescription().contains(codec));
        }
    }

    /**
     * Returns 0 when there is no core, no current call, or the query throws.
     */
    @Override
    public float getCurrentQuality() {
        if (mCore == null) {
            return 0;
        }
        try {
            Call call = mCore.getCurrentCall();
            if (call != null) {
                return call.getCurrentQuality();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public boolean isRecording() {
        if (mCore == null) {
            return false;
        }
        Call currentCall = mCore.getCurrentCall();
        if (currentCall == null) {
            return false;
        }
        return currentCall.isRecording();
    }

    @Override
    public void stopRecording() {
        if (mCore == null) {
            return;
        }
        Call currentCall = mCore.getCurrentCall();
        if (currentCall != null) {
            currentCall.stopRecording();
            Log.i(TAG, "stopRecording: " + mCore.getRecordFile());
        }
    }

    /**
     * Starts recording the current call and returns the record file path from the call's current
     * params, or null when there is no core or call.
     */
    @Override
    public String startRecording() {
        if (mCore == null) {
            return null;
        }
        Call currentCall = mCore.getCurrentCall();
        if (currentCall != null) {
            currentCall.startRecording();
            Log.e(TAG, "startRecording:" + currentCall.getCurrentParams().getRecordFile());
            return currentCall.getCurrentParams().getRecordFile();
        }
        return null;
    }


    /**
     * phoneNumber and isType are stored before any check. A dial that returns because the service
     * or registration is not ready is repeated from the registration-Ok callback. The method is
     * synchronized because both UI code and that callback call it.
     */
    @Override
    public synchronized void dial(String number, int type) {
        phoneNumber = number;
        isType = type;
        Log.i(TAG, "dial: " + mCore);
        if (!LinphoneService.isReady()) {
            Log.i(TAG, "LinphoneService is not ready");
            return;
        } else {
            if (!ServiceUtils.isServiceRunnint(BaiGuoTongApplication.getInstance(), "org.linphone.LinphoneService")) {
                Log.i(TAG, "请 start LinphoneService");
                return;
            }
        }

        // An empty number places no call and only logs the default proxy's state.
        if (TextUtils.isEmpty(phoneNumber)) {
            Core core = LinphoneManager.getCore();
            ProxyConfig defaultProxy = core != null ? core.getDefaultProxyConfig() : null;
            Log.i(TAG, "dial: 号码为空，不拨号" + (defaultProxy != null ? defaultProxy.getState() : null));
            return;
        }

        // A pending invite blocks further dials until loginServer clears the flag.
        if (hasInvite) {
            Log.i(TAG, "dial: 已邀请");
            return;
        }

        try {
            // A default proxy that exists but is not in state Ok stops the dial here. The
            // registration callback retries with the stored number once the state reaches Ok.
            if ((mCore != null) && (mCore.getDefaultProxyConfig() != null) &&
                    (mCore.getDefaultProxyConfig().getState() != RegistrationState.Ok)) {
                Log.i(TAG, "dial: 未注册成功" + mCore.getDefaultProxyConfig().getState());
                return;
            }
            Address address;
            // Numbers shorter than 20 characters get a leading plus: "12345" becomes "+12345".
            // Numbers of 20 characters or more are kept as given.
            if (number.length() < 20) {
                number = "+" + number;
            }

            // The target is the number at the auth domain, forced to TLS, with a "uid" URI
            // parameter carrying MQTTHelper.uid.
            address = mCore.interpretUrl(number + "@" + authInfo.getDomain());
            Log.i(TAG, "dial: " + number);
            address.setTransport(TransportType.Tls);
            address.setParam("uid", MQTTHelper.uid);
            if (LinphoneManager.getCallManager() != null) {
                LinphoneManager.getCallManager().inviteAddress(address, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "exception dial: " + e);
        }
    }

    /**
     * Clearing phoneNumber stops a later registration-Ok callback from dialing the old number
     * again. A PhoneCallEvent(false) is posted whether or not the service is ready.
     */
    @Override
    public void hangup() {
        Log.i(TAG, "hangup: 挂断");
        phoneNumber = null;
        if (LinphoneService.isReady()) {
            if (LinphoneManager.getCallManager() != null) {
                LinphoneManager.getCallManager().terminateCurrentCallOrConferenceOrAll();
            }
        }
        EventBus.getDefault().post(new PhoneCallEvent(false));

        try {
            // With no subscription info the account is removed from the core, so it no longer
            // stays registered for incoming calls.
            if (mCore != null && onlyCallOut()) {
                mCore.clearAllAuthInfo();
                mCore.clearProxyConfig();
            }
            mCore.terminateAllCalls();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * True when the current call's audio download or upload bandwidth, as reported by CallStats,
     * is below 40. With no current call the lookup throws, the exception is printed and false is
     * returned.
     */
    @Override
    public boolean isNetWorkPoor() {
        if (mCore != null) {
            try {
                CallStats audioStats = mCore.getCurrentCall().getStats(StreamType.Audio);
                if (audioStats.getDownloadBandwidth() < 40f) {
                    return true;
                }
                if (audioStats.getUploadBandwidth() < 40f) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean isReady() {
        return LinphoneService.isReady();
    }

    /**
     * Picks the first call in IncomingReceived or IncomingEarlyMedia. Clearing callStarted lets
     * audio frames flow again. Once answer or decline has run for this call, later calls return
     * false or do nothing. A failed accept shows a toast and returns false. With no call manager
     * the result is true.
     */
    @Override
    public boolean answer() {
        callStarted = false;
        Call mcall = null;
        if (LinphoneManager.getCore() != null) {
            Call[] linphoneCalls = LinphoneManager.getCore().getCalls();
            for (Call call : linphoneCalls) {
                if (Call.State.IncomingReceived == call.getState() || Call.State.IncomingEarlyMedia == call.getState()) {
                    mcall = call;
                    break;
                }
            }
        }
        if (mAlreadyAcceptedOrDeniedCall) {
            return false;
        }
        mAlreadyAcceptedOrDeniedCall = true;
        if (mcall == null) {
            Log.i(TAG, "answer: mcall doesn't exist");
        }


        if (LinphoneManager.getCallManager() != null) {
            if (!LinphoneManager.getCallManager().acceptCall(mcall)) {
                Toast.makeText(BaiGuoTongApplication.getInstance(), R.string.couldnt_accept_call, Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;


    }

    /**
     * Terminates the first call that is still in an incoming state. The shared guard makes a
     * decline after answer, or a second decline, do nothing.
     */
    @Override
    public void decline() {
        if (mAlreadyAcceptedOrDeniedCall) {
            return;
        }
        mAlreadyAcceptedOrDeniedCall = true;
        if (LinphoneManager.getCore() != null) {
            Call[] linphoneCalls = LinphoneManager.getCore().getCalls();
            for (Call call : linphoneCalls) {
                if (Call.State.IncomingReceived == call.getState() || Call.State.IncomingEarlyMedia == call.getState()) {
                    call.terminate();
                    return;
                }
            }
        }
    }

    /**
     * Returns the matching contact's full name for the first incoming call, otherwise the address
     * display name from LinphoneUtils, and null when there is no incoming call or the lookup
     * throws.
     */
    @Override
    public String getComingName() {
        Call mcall = null;
        if (LinphoneManager.getCore() != null) {
            Call[] linphoneCalls = LinphoneManager.getCore().getCalls();
            for (Call call : linphoneCalls) {
                if (Call.State.IncomingReceived == call.getState() || Call.State.IncomingEarlyMedia == call.getState()) {
                    mcall = call;

                    break;
                }
            }
        }

        if (mcall == null) {
            return null;
        }
        try {
            Address address = mcall.getRemoteAddress();
            LinphoneContact contact = ContactsManager.getInstance().findContactFromAddress(address);
            if (contact != null) {
                return contact.getFullName();
            } else {
                return LinphoneUtils.getAddressDisplayName(address);
            }
        } catch (Exception e) {
            Log.i(TAG, "getComingName: error=" + e);
        }
        return null;
    }

    /**
     * Returns the SIP username of the first incoming call. With no incoming call the dereference
     * throws, the exception is logged and null is returned.
     */
    @Override
    public String getComingNumber() {
        Call mcall = null;
        if (LinphoneManager.getCore() != null) {
            Call[] linphoneCalls = LinphoneManager.getCore().getCalls();
            for (Call call : linphoneCalls) {
                if (Call.State.IncomingReceived == call.getState() || Call.State.IncomingEarlyMedia == call.getState()) {
                    mcall = call;
                    break;
                }
            }
        }
        try {
            return mcall.getRemoteAddress().getUsername();
        } catch (Exception e) {
            Log.i(TAG, "getComingName: error=" + e);
        }
        return null;
    }

    /**
     * Checks only the current call's state. The callin field is logged but not used in the result.
     */
    @Override
    public boolean isCallin() {

        Log.i(TAG, "isCallin: " + callin);
        if (mCore == null)
            return false;
        if (mCore.getCurrentCall() == null)
            return false;
        return mCore.getCurrentCall().getState() == Call.State.IncomingReceived
                || mCore.getCurrentCall().getState() == Call.State.IncomingEarlyMedia;
    }


    /**
     * True only while the current call is in state Connected. Any later state such as
     * StreamsRunning returns false.
     */
    @Override
    public boolean inCalling() {
        if (mCore == null)
            return false;
        if (mCore.getCurrentCall() == null)
            return false;
        return mCore.getCurrentCall().getState() == Call.State.Connected;
    }

    /**
     * Splits the data into audioLength chunks and pads the last one with zeros. With length 700
     * and audioLength 320, chunks start at 0, 320 and 640, and the last holds 60 bytes plus 260
     * zero bytes. Unlike addTtsAudio, it also queues in backend-translation mode.
     */
    @Override
    public void addPrologueTtsAudio(int type, byte[] data, int length) {
        for (int i = 0; i < length; i += audioLength) {
            int size = audioLength;
            byte[] dd = new byte[size];
            if (i + size > length) {
                System.arraycopy(data, i, dd, 0, length - i);
            } else {
                System.arraycopy(data, i, dd, 0, size);
            }
            SendAudio sa = new SendAudio(type, dd);
            ttsAudioData.add(sa);

        }
    }

    @Override
    public void refreshRegisters() {
        if (mCore != null) {
            mCore.refreshRegisters();
        }
    }

    /*
     *
     * 资源释放
     */
    @Override
    public void release() {
        // Setting running to false ends the audio loop. With no subscription info the account and
        // listener are removed and the service is stopped. Clearing endpoint stops the Failed
        // branch from logging in again.
        try {
            phoneNumber = null;
            if (ttsAudioData != null) {
                ttsAudioData.clear();
            }
            if (receiveAudioData != null) {
                receiveAudioData.clear();
            }
            running = false;
            if (mCore != null && onlyCallOut()) {
                mCore.clearAllAuthInfo();
                mCore.clearProxyConfig();
                mCore.removeListener(coreListenerStub);
                hasListener = false;
                Log.i(TAG, "release:  mcore listener");
                Intent serviceIntent = new Intent(Intent.ACTION_MAIN).setClass(BaiGuoTongApplication.getInstance(), LinphoneService.class);
                BaiGuoTongApplication.getInstance().stopService(serviceIntent);
            }
            if (audioListener != null) {
                audioListener = null;
            }
            if (endpoint != null) {
                endpoint = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * True when SubscribeUtil has no subscription info. hangup and release then remove the
     * registration entirely.
     */
    private boolean onlyCallOut() {
        return SubscribeUtil.getInstance().getSubscribeInfo() == null;
    }

    /**
     * The mute flag is updated even without a core, because the audio thread reads it through
     * isMicMuted to decide on silence and chunk filtering.
     */
    @Override
    public void enableMic(boolean mic) {

        mute = !mic;
        try {
            if (mCore != null) {
                mCore.enableMic(mic);
                Log.i(TAG, "enableMic: " + mic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes audio to the speaker or the earpiece. Any exception, for example from a missing audio
     * manager, is printed and ignored.
     */
    @Override
    public void enableSpeaker(boolean enable) {
        try {
            if (enable) {
                LinphoneManager.getAudioManager().routeAudioToSpeaker();
            } else {
                LinphoneManager.getAudioManager().routeAudioToEarPiece();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports true when the route cannot be read.
     */
    @Override
    public boolean isSpeakerEnabled() {
        try {
            return LinphoneManager.getAudioManager().isAudioRoutedToSpeaker();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * In backend-translation mode nothing is queued. Otherwise chunking and zero padding match
     * addPrologueTtsAudio, and each chunk keeps the given type, which the audio thread uses for
     * mute filtering.
     */
    @Override
    public void addTtsAudio(int type, byte[] data, int length) {
        if (Config.VoIP_TRANSLATE_BY_BACKEND) {
            return;
        }
        for (int i = 0; i < length; i += audioLength) {
            int size = audioLength;
            byte[] dd = new byte[size];
            if (i + size > length) {
                System.arraycopy(data, i, dd, 0, length - i);
            } else {
                System.arraycopy(data, i, dd, 0, size);
            }
            SendAudio sa = new SendAudio(type, dd);
            ttsAudioData.add(sa);

        }
        Log.d("音频大小", "addTtsAudio data==>" + ttsAudioData.size());
    }


    /**
     * Resets the call UI state: no listener, mic on, speaker on, editing off.
     */
    @Override
    public void removeAudioListener() {
        try {
            audioListener = null;
            enableMic(true);
            enableSpeaker(true);
            editable = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops queued chunks. In backend mode it also posts the sessionId to the gateway's
     * iTourVoipFs/cancel endpoint and ignores the response.
     */
    @Override
    public void cancelSend() {
        if (ttsAudioData != null) {
            ttsAudioData.clear();
        }

        if (Config.VoIP_TRANSLATE_BY_BACKEND) {
            Map<String, Object> params = new HashMap<>();
            params.put("sessionId", sessionId);
            OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoipFs/cancel",
                    params, new OkHttpClientManager.ResultCallback<Object>() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(Object response) {
                        }
                    });
        }
    }

    /**
     * Any local DTMF tone is stopped before the digit is sent on the current call. Nothing happens
     * with no core or call.
     */
    @Override
    public void sendDtmf(char number) {
        if (LinphoneService.isReady()) {
            Core core = LinphoneManager.getCore();
            if (core == null) {
                return;
            }
            core.stopDtmf();
            Call call = core.getCurrentCall();
            if (call != null) {
                call.sendDtmf(number);
            }

        }

    }

    /**
     * Polls every 30 ms until LinphoneService is ready, then runs onServiceReady on the UI thread.
     * An interrupt ends the thread with a RuntimeException, and no configuration happens.
     */
    private class ServiceWaitThread extends Thread {
        @Override
        public void run() {

            while (!LinphoneService.isReady()) {
                try {
                    sleep(30);
                } catch (InterruptedException e) {
                    throw new RuntimeException("waiting thread sleep() has been interrupted");
                }
            }

            LinphoneUtils.dispatchOnUIThread(() -> onServiceReady());
        }
    }

    private void createListener() {
        coreListenerStub = new CoreListenerStub() {
            // Tracks registration and retries failed logins from the stored endpoint.
            @Override
            public void onRegistrationStateChanged(Core lc, ProxyConfig cfg, RegistrationState cstate, String message) {
                super.onRegistrationStateChanged(lc, cfg, cstate, message);
                try {
                    Log.i(TAG, "onRegistrationStateChanged: " + cstate + " " + message);
                    // The registered flag mirrors the last reported state.
                    registered = cstate == RegistrationState.Ok;
                    Core core = LinphoneManager.getCore();
                    boolean proxyRegistered = (core != null) && (core.getDefaultProxyConfig() != null) &&
                            (core.getDefaultProxyConfig().getState() == RegistrationState.Ok);
                    // Dialing needs both the reported state and the default proxy to be Ok, and no
                    // existing calls. Clearing endpoint afterwards stops later failures from
                    // logging in again with old credentials.
                    if ((cstate == RegistrationState.Ok) && proxyRegistered) {
                        if (mCore.getCalls().length == 0) {
                            dial(phoneNumber, isType);
                        }
                        retry = 0;
                        endpoint = null;
                    } else if (cstate == RegistrationState.Progress) {

                    } else if (cstate == RegistrationState.Failed) {
                        // Failures 1 and 2 trigger a new login and the third returns, so at most
                        // two retries happen until an Ok state resets the counter.
                        retry++;
                        if (retry > 2) {
                            return;
                        }
                        if (endpoint != null) {
                            if (message.equals("io error")) {
                                port1 = -1;
                                loginServer(endpoint);
                            } else
                                loginServer(endpoint);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(TAG, "onRegistrationStateChanged Exception: " + e);
                }


            }

            // Maps core call states to UI actions: OutgoingInit opens the call screen, Connected
            // marks the call as answered, and End, Released or Error on the current call posts
            // FinishCallEvent.
            @Override
            public void onCallStateChanged(Core core, Call call, Call.State cstate, String message) {

                Log.i(TAG, "onCallStateChanged:  " + cstate + ";;message== " + message + ";;" + call + "  " +
                        core.getCurrentCall() + " listenerStub=" + this + " " + coreListenerStub);
                if (cstate == Call.State.OutgoingInit) {
                    onOutgoingStarted();
                } else if (cstate == Call.State.End || cstate == Call.State.Released || cstate == Call.State.Error) {
                    if (call.equals(core.getCurrentCall())) {
                        Log.i(TAG, "onCallStarted: 电话结束1");
                        destroyOverlay();
                    }
                } else if (cstate == Call.State.Connected) {
                    onCallStarted();
                }

                // An incoming call that is not the current one, or one whose To address lacks this
                // user's uid followed by "@", is declined as Busy. The first kind is also saved to
                // the call records.
                if (cstate == Call.State.IncomingReceived || cstate == Call.State.IncomingEarlyMedia) {
                    if (!call.equals(core.getCurrentCall())) {
                        call.decline(Reason.Busy);
                        //保存对方号码到通话记录
                        saveRecordCall(call);


                        return;
                    } else {
                        try {
                            Log.i(TAG, "onIncomingReceived:from " + call.getCallLog().getFromAddress().asString());
                            if (!call.getCallLog().getToAddress().asString().contains(MQTTHelper.uid + "@")) {
                                Log.i(TAG, "onIncomingReceived:非本用户  " + call.getCallLog().getToAddress().asString());
                                call.decline(Reason.Busy);
                                return;
                            }
                            Log.i(TAG, "onIncomingReceived:to " + call.getCallLog().getToAddress().asString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    // The call record id from the X-PH-LxCallRecordId header is passed to the
                    // incoming-call screen.
                    onIncomingReceived(call.getParams().getCustomHeader("X-PH-LxCallRecordId"));
                }
                // Every state change reaches onCallStateError while a listener is set, not only
                // error states.
                if (errorListener != null)
                    onCallStateError(core, call, cstate, message);

            }

            @Override
            public void onMessageReceived(Core lc, ChatRoom room, ChatMessage message) {
                super.onMessageReceived(lc, room, message);
            }

            // Copies data.length bytes so the queued frame holds its own array, then queues it for
            // the audio thread.
            @Override
            public void onAudioDataAvailable(Core core, CoreListener.AudioData data) {
                super.onAudioDataAvailable(core, data);
                if (data == null || data.audio == null) {
                    return;
                }
                // Frames are dropped between outgoing init or incoming ring and connection or
                // answer.
                if (callStarted) {
                    return;
                }
                byte[] dd = new byte[data.length];
                System.arraycopy(data.audio, 0, dd, 0, data.length);
                ReceiveData rdata = new ReceiveData();
                rdata.audio = dd;
                rdata.bitsPerSample = data.bitsPerSample;
                rdata.channels = data.channels;
                rdata.sampling = data.sampling;
                rdata.length = data.length;
                rdata.type = data.type;
                receiveAudioData.add(rdata);


                // At most once per 10 seconds the audio thread is restarted if it is missing or
                // dead, or if more than 10000 frames are waiting. running is set to true so the
                // new loop runs.
                if ((System.currentTimeMillis() - lastCreateTime) > 10000) {
                    lastCreateTime = System.currentTimeMillis();
                    if (audioThread == null || !audioThread.isAlive() || receiveAudioData.size() > 10000) {
                        running = true;
                        Log.i(TAG, "onAudioDataAvailable: 启动线程");
                        processAudio();
                    }
                    Log.d(TAG, "onAudioDataAvailable: " + audioThread + audioThread.isAlive() + audioThread.isInterrupted()
                            + audioThread.isDaemon());
                }


            }
        };
    }


    /*
     * 保存call通话记录
     */
    private void saveRecordCall(Call call) {
        // Falls back to "unKnown" when the remote username cannot be read. The country is the
        // first match from CountryDaoUtil for that number, or empty.
        String remoteAddress;
        try {
            remoteAddress = call.getRemoteAddress().getUsername();
        } catch (Exception e) {
            e.printStackTrace();
            remoteAddress = "unKnown";
        }
        MessageVoIP messageVoIP = new MessageVoIP();
        messageVoIP.setIsRead("0");

        List<Country> countryList = CountryDaoUtil.getInstance().getCountryByNumber(remoteAddress, false);
        String contry = "";
        if (countryList != null && countryList.size() > 0) {
            contry = countryList.get(0).getCountryName();
        }

        messageVoIP.setCountryArea(contry);
        messageVoIP.setNumber(remoteAddress);
        messageVoIP.setName(remoteAddress);
        messageVoIP.setMsgType("1");
        messageVoIP.setTime(String.valueOf(System.currentTimeMillis()));
        messageVoIP.setSendType("2");
        messageVoIP.setContent(remoteAddress);

        CallRecordDetail detail = new CallRecordDetail();
        detail.setNumber(remoteAddress);
        detail.setDate(String.valueOf(System.currentTimeMillis()));

        // After the contact and message rows are inserted, UpdateMessageVoIPEvent lets call-record
        // screens reload.
        ContactVoIPDBHelper.getInstance().insertByNumber(remoteAddress, "");
        MessageVoIPDBHelper.getInstance().insert(messageVoIP);
        EventBus.getDefault().post(new UpdateMessageVoIPEvent());

    }

    //通话异常
    private void onCallStateError(Core core, Call call, Call.State cstate, String message) {
        // Each call first sends onError(0, null), then a reason-specific message. For Error, a
        // Declined reason depends on callin, and NotFound, NotAcceptable and Busy have their own
        // messages. Any other Error with a non-null message gets the poor-network tip.
        if (errorListener == null) {
            return;
        }
        errorListener.onError(0, null);

        if (cstate == Call.State.Error) {
            if (call.getErrorInfo().getReason() == Reason.Declined) {
                if (callin) {
                    errorListener.onError(R.string.error_call_declined, null);
                } else {
                    errorListener.onError(R.string.call_hanguped, null);
                }
            } else if (call.getErrorInfo().getReason() == Reason.NotFound) {
                errorListener.onError(R.string.error_user_not_found, null);

            } else if (call.getErrorInfo().getReason() == Reason.NotAcceptable) {
                errorListener.onError(R.string.error_incompatible_media, null);

            } else if (call.getErrorInfo().getReason() == Reason.Busy) {
                errorListener.onError(R.string.error_user_busy, null);

            } else if (message != null) {
                Log.i(TAG, "onCallStateError: " + message);
                errorListener.onError(R.string.voip_net_pool_tips_in_dialing, null);
            }
        } else if (cstate == Call.State.End) {
            // On End, only a Declined reason is reported. For incoming calls the remote username
            // is passed with the message.
            if (call.getErrorInfo().getReason() == Reason.Declined) {
                try {
                    if (callin) {

                        errorListener.onError(R.string.error_call_declined, call.getRemoteAddress().getUsername());
                    } else {
                        errorListener.onError(R.string.call_hanguped, null);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (cstate == Call.State.Connected) {

        }
        // Whatever the state, FinishCallEvent is posted once the core has no calls left.
        if (LinphoneService.isReady()) {
            if (LinphoneManager.getCore() != null) {
                if (LinphoneManager.getCore().getCallsNb() == 0) {
                    Log.i(TAG, "onCallStarted: 电话结束2");
                    destroyOverlay();
                }
            }
        }
    }


    /**
     * Records the answered state and the answer time in milliseconds for cost tracking. Clearing
     * callStarted lets audio frames reach the queue again.
     */
    private void onCallStarted() {
        Log.i(TAG, "onCallStarted: 电话接通");
        UserCostUtil.getInstance().setCallState(CallState.Answered);
        UserCostUtil.getInstance().setSecondTime(String.valueOf(System.currentTimeMillis()));

        callStarted = false;
        running = true;
        EventBus.getDefault().post(new CallStartedEvent());
    }

    /**
     * Time of the last accepted incoming notification, used to ignore repeats within 100 ms.
     */
    private long lastCall = 0;

    /**
     * A repeat within 100 ms is only logged. Otherwise the global flags are set for backend
     * translation and incoming mode, the answer guard is reset, and the call screen is opened with
     * type "Incoming" and the call id.
     */
    private void onIncomingReceived(String callId) {

        Log.i(TAG, "onIncomingReceived: " + callId);
        if (System.currentTimeMillis() - lastCall > 100) {
            lastCall = System.currentTimeMillis();
            Config.VoIP_TRANSLATE_BY_BACKEND = true;
            Config.CALL_IN = true;
            phoneNumber = null;
            callin = true;
            callStarted = true;
            running = true;
            mAlreadyAcceptedOrDeniedCall = false;

            UserCostUtil.getInstance().setRemainingTime("1024");

            EventBus.getDefault().post(new DismissEvent());
            Log.i(TAG, "onIncomingReceived: 启动");
            Intent intent = new Intent(BaiGuoTongApplication.getInstance(), DialTranslateActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", "Incoming");
            intent.putExtra("callId", callId);

            BaiGuoTongApplication.getInstance().startActivity(intent);

        } else {
            Log.i(TAG, "onIncomingReceived: high frequency,not answer again" + callId);

        }

    }

    /**
     * Posts FinishCallEvent so the call screen can close.
     */
    private void destroyOverlay() {
        Log.i(TAG, "onCallStarted: 电话结束");
        EventBus.getDefault().post(new FinishCallEvent());
    }


    /**
     * Frames are blocked until Connected, callin is cleared for error reporting, and the call
     * screen opens with type "OutgoingStarted" and the isType from dial.
     */
    private void onOutgoingStarted() {
        callStarted = true;
        callin = false;
        running = true;
        EventBus.getDefault().post(new DismissEvent());
        Log.i(TAG, "onOutgoingStarted: 启动");
        Intent intent = new Intent(BaiGuoTongApplication.getInstance(), DialTranslateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", "OutgoingStarted");
        intent.putExtra("isType", isType);
        BaiGuoTongApplication.getInstance().startActivity(intent);
    }


    //设置音频监听
    @Override
    public void addAudioListener(AudioListener listener) {
        // A single listener is held, and a new one replaces the previous one. The audio thread
        // calls it for each frame.
        audioListener = listener;
    }

    @Override
    public void addCallStateErrorListener(CallStateErrorListener listener) {
        // A single error listener is held. While it is set, every call state change goes through
        // onCallStateError.
        errorListener = listener;
    }

    @Override
    public void editSend(boolean editable) {
        // Stores the editing flag that isEditable returns. removeAudioListener resets it to false.
        this.editable = editable;
    }

    //是否翻译本人语音
    @Override
    public void enableTranslateMe(boolean is) {
        // While true, local-voice frames also go to onAudioMe in device-translation mode.
        this.enableTranslateMe = is;
    }

    @Override
    public String getCityCode() {
        return cityCode;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public int getSampling() {
        return sampling;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public boolean isAgentMode() {
        return isAgentMode;
    }

    //编辑状态是否
    @Override
    public boolean isEditable() {
        return editable;
    }


    /**
     * True after loginServer attaches the core listener, and false after release removes it.
     */
    public boolean isHasListener() {
        return hasListener;
    }

    @Override
    public boolean isMicMuted() {
        // True after enableMic(false). The audio thread uses it to filter chunks and to inject
        // silence.
        return mute;
    }

    @Override
    public boolean isRegistered() {
        // Reflects the last registration state the listener saw, not a live query of the core.
        return registered;
    }

    @Override
    public boolean isTranslateMe() {
        return enableTranslateMe;
    }


    @Override
    public void removeCallStateErrorListener() {
        // Afterwards call state changes no longer go through onCallStateError.
        if (this.errorListener != null) {
            errorListener = null;
        }
    }

    @Override
    public void setAgentMode(boolean is) {
        this.isAgentMode = is;
    }

    @Override
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public void setSampling(int sampling) {
        // Stored for getSampling. The audio thread uses each frame's own sampling rate, not this
        // value.
        this.sampling = sampling;
    }

    @Override
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
