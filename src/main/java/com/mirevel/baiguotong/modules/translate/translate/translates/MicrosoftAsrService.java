/*
 * Streams raw PCM audio to the Microsoft Speech SDK for continuous speech-to-text and passes
 * partial and final transcripts to a ResultListener as SttResult objects. The constructor reads
 * the token and region from the payload's JSON metadata and calls initAsr. initAsr builds the
 * config, the push stream and the recognizer, registers the event handlers and opens the
 * connection. Recognition starts only after the connected event fires while a listener is set, and
 * sendAsrAudioData writes into the stream only in the CONNECTED state. disconnect, close and
 * clearLocalResource tear the pipeline down; clearLocalResource then reruns initAsr, which is how
 * exChangResult switches languages.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates;

import android.media.AudioFormat;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig;
import com.microsoft.cognitiveservices.speech.CancellationErrorCode;
import com.microsoft.cognitiveservices.speech.Connection;
import com.microsoft.cognitiveservices.speech.ConnectionEventArgs;
import com.microsoft.cognitiveservices.speech.PhraseListGrammar;
import com.microsoft.cognitiveservices.speech.PropertyId;
import com.microsoft.cognitiveservices.speech.RecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.SessionEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.AudioInputStream;
import com.microsoft.cognitiveservices.speech.audio.AudioStreamFormat;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools;
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.hotwords.data.HotWordData;
import com.mirevel.baiguotong.modules.capture.ReconnectionEvent;
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager;
import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.data.result.SttResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.bean.AsrTimeBean;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IAsrTranslate;
import com.mirevel.baiguotong.modules.translate.translate.interfces.MicrosoftFailCallBack;
import com.mirevel.baiguotong.utils.ExecutorUtils;
import com.mirevel.baiguotong.utils.LogSaveManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class MicrosoftAsrService implements IAsrTranslate {
    private final String TAG = MicrosoftAsrService.class.getName();
    private int _audioType = 1;//1 VOIP 通话(8kHz) 2 其他(16kHz)
    private SpeechConfig speechConfig;
    private PushAudioInputStream inputStream;
    private AudioConfig audioConfig;

    /**
     * Rate used when createPushAudioInputStream is given 0, which is the VOIP path.
     */
    private static final int SAMPLE_RATE = 8000;
    private static final int CLOSED = 0;
    private static final int CONNECTED = 1;
    private static final int ERROR = 2;
    private static final int WORKING = 3;

    private ResultListener<SttResult> listener;
    private AutoDetectSourceLanguageConfig _config;

    /**
     * Time of the last throttled log in sendAsrAudioData. It starts at 0, so the first write
     * always logs.
     */
    private long time;
    /**
     * Set while a stop started by disconnect or close is pending, and cleared in that stop's
     * callback, so a second call does not start another stop.
     */
    private boolean isClosing = false;
    /**
     * Written from SDK callback and executor threads and read on the audio-writing thread. The
     * connected handler sets it to CONNECTED and disconnect sets it back to CLOSED.
     */
    private final AtomicInteger state = new AtomicInteger(CLOSED);
    /**
     * Reset to 0 by recognition events and a successful start. Incremented on disconnects, on
     * cancellations other than NoError and RuntimeError, and on sessions that start without an id.
     */
    private int failCount = 0;

    private String _fromLan;
    private String _toLan;
    private String _translationId;
    private final String _token;
    private final String area;

    private SpeechRecognizer reco;
    private String sessionId;
    private Connection connection;
    private MicrosoftFailCallBack failCallBack;


    /**
     * 0初始化 1 需要切换语言
     */
    private int exChangLanType = 0;
    private TranslationPayload _payload;

    /**
     * Id shared by the partial and final results of one utterance, where 1 means no utterance is
     * open. The first partial replaces it with the current time and each final event resets it to
     * 1.
     */
    private long translateSourceId = 1;


    public MicrosoftAsrService(TranslationPayload payload) {
        Log.d("翻译过程-->", "MicrosoftAsrService 初始化");
        _payload = payload;
        _fromLan = payload.getLanFrom();
        _toLan = payload.getLanTo();
        // metaData must parse to a JSON object with "token" and "area". Both fields are final and
        // are reused on every reinit.
        JSONObject jsonObject = JSON.parseObject(payload.getMetaData());
        // VOIP caller and callee audio is pushed at 8 kHz, and every other service uses 16 kHz.
        if (LxService.VOIPCALLER.name().equals(payload.getLxService()) || LxService.VOIPCALLEE.name().equals(payload.getLxService())) {
            _audioType = 1;
        } else {
            _audioType = 2;
        }

        _token = jsonObject.getString("token");
        area = jsonObject.getString("area");
        _translationId = payload.getTranslatorId();
        _translationId = payload.getTranslatorId();
        // The listener is still null here. If the connected event fires before setListener is
        // called, the handler posts a ReconnectionEvent instead of starting recognition.
        initAsr(null);
    }

    @Override
    public void initAsr(AudioFormat format) {
        try {
            // Each init gives the next utterance a new time-based id.
            translateSourceId = System.currentTimeMillis();
            // On an early return reco stays as it was (null on first init), so sendAsrAudioData
            // drops audio.
            if (TextUtils.isEmpty(_token) || TextUtils.isEmpty(area)) {
                Log.i(TAG, "init: token area is null");
                return;
            }
            // initAsr is re-entered through clearLocalResource, so the previous configs are closed
            // before they are replaced.
            if (speechConfig != null) {
                speechConfig.close();
            }
            if (audioConfig != null) {
                audioConfig.close();
            }
            speechConfig = SpeechConfig.fromAuthorizationToken(_token, area);
            // The canceled handler persists this flag after a connection failure whose details
            // contain IO_OPEN_FAILED. Every later init then relaxes the certificate revocation
            // checks.
            boolean ioOpenFailed = MMKVPreferencesUtils.INSTANCE.getBoolean("IO_OPEN_FAILED");
            if (ioOpenFailed) {
                speechConfig.setProperty("OPENSSL_DISABLE_CRL_CHECK", "true");
                speechConfig.setProperty("OPENSSL_CONTINUE_ON_CRL_DOWNLOAD_FAILURE", "true");
            }
            // createPushAudioInputStream also replaces the inputStream field that sendAsrAudioData
            // writes to.
            if (_audioType == 1) {
                audioConfig = AudioConfig.fromStreamInput(createPushAudioInputStream(0));
            } else if (_audioType == 2) {
                audioConfig = AudioConfig.fromStreamInput(createPushAudioInputStream(16000));
            }
            // A fixed language is used when auto detection is off for this service and the payload
            // does not apply auto, and also for talkSts payloads. In all other cases the service
            // uses continuous language identification over the payload's speech codes.
            if (!KVManage.INSTANCE.autoServiceLan(_payload.getLxService()) && !_payload.isApplyAuto()) {//固定语言
                Log.d("翻译过程 固定语言-->", ";;;" + _fromLan);
                speechConfig.setSpeechRecognitionLanguage(_fromLan);
                reco = new SpeechRecognizer(speechConfig, audioConfig);
            } else {
                if (_payload.isTalkSts()) {
                    Log.d("翻译过程 固定语言-->", ";;;" + _fromLan);
                    speechConfig.setSpeechRecognitionLanguage(_fromLan);
                    reco = new SpeechRecognizer(speechConfig, audioConfig);
                } else {//自动识别语言
                    speechConfig.setProperty(PropertyId.SpeechServiceConnection_LanguageIdMode, "Continuous");
                    List<String> autoDetectSourceLanguages = new ArrayList<>();
                    // Empty codes are skipped, so the candidate list holds zero, one or two
                    // languages.
                    if (!TextUtils.isEmpty(_payload.getFromLanSpeechCode())) {
                        autoDetectSourceLanguages.add(_payload.getFromLanSpeechCode());
                    }
                    if (!TextUtils.isEmpty(_payload.getToLanSpeechCode())) {
                        autoDetectSourceLanguages.add(_payload.getToLanSpeechCode());
                    }
                    Log.d("翻译过程 自动识别-->", ";;;" + _payload.getFromLanSpeechCode() + ";;;" + _payload.getToLanSpeechCode());
                    _config = AutoDetectSourceLanguageConfig.fromLanguages(autoDetectSourceLanguages);
                    reco = new SpeechRecognizer(speechConfig, _config, audioConfig);
                }
            }


            // Reads all hot words from the database on a pool thread and adds each hotSource to
            // the recognizer's phrase list. This runs alongside the connection opening below.
            ExecutorUtils.getInstance().execute(() -> {
                PhraseListGrammar phraseGrammar = PhraseListGrammar.fromRecognizer(reco);
                List<HotWordData> list = DatabaseManager.INSTANCE.getDb().getHotWordDao().getAll();
                Log.d("微软热词语言-->", "" + new GsonTools().toJson(list));
                for (HotWordData hotWordData : list) {
                    phraseGrammar.addPhrase(hotWordData.getHotSource());
                }
            });
            // This handle opens the service link early and reports connect and disconnect events.
            // disconnect, close and clearLocalResource each close it and set it to null.
            connection = Connection.fromRecognizer(reco);
            // The connection is opened at the end of init, after its listeners are registered.
            // Recognition starts only from the connected listener.
            connection.connected.addEventListener((o, e) -> {
                Log.d("翻译过程-->", "MicrosoftAsrService init:connected   listener-->" + listener);
                Log.d("状态-->", "MicrosoftAsrService connected");
                if (listener == null) {
                    EventBus.getDefault().post(new ReconnectionEvent());//没有监听 请求重连
                } else {
                    // The future is awaited on the static executor. When it completes, the handler
                    // sets the state to CONNECTED so audio writes begin, and reports CONNECTED to
                    // the listener.
                    setOnTaskCompletedListener(reco.startContinuousRecognitionAsync(), result -> {
                        failCount = 0;
                        LogSaveManager.saveLog(TAG + "local sts init success ");
                        state.set(CONNECTED);
                        Log.d("翻译过程-->", "MicrosoftAsrService init: 开始识别00  " + _fromLan + _toLan + " _audioType=" + _audioType + e.toString() + " listener=" + listener);
                        if (listener != null) {
                            listener.onState(ResultState.CONNECTED);
                        } else {
                            Log.d("翻译过程-->", "MicrosoftAsrService init: 开始识别11   listener==null");
                        }
                    });
                }
            });

            connection.disconnected.addEventListener((o, e) -> {
                Log.d("状态-->", "MicrosoftAsrService disconnected");
                failCount++;
                Log.d("翻译过程-->", "MicrosoftAsrService init: disconnected 连接断开" + e.toString() + ";;failCount==" + failCount);
            });

            // Partial hypotheses are sent as type 0 with an empty target, under the current
            // utterance id.
            reco.recognizing.addEventListener((o, e) -> {
                Log.d("状态-->", "MicrosoftAsrService recognizing init:part ");
                String result = e.getResult().getText();
                String language = e.getResult().getProperties().getProperty(PropertyId.SpeechServiceConnection_AutoDetectSourceLanguageResult);
                Log.d("翻译过程-->", "MicrosoftAsrService init:part  language==" + language + ";;result=" + result + ";;translateSourceId=" + translateSourceId);
                failCount = 0;
                if (translateSourceId == 1) {
                    translateSourceId = System.currentTimeMillis();
                }
                if (null != listener && !TextUtils.isEmpty(result)) {
                    // exChangResult sets the flag to 1. The first non-empty partial after that
                    // moves it to 2, so that result is marked as a language change.
                    if (exChangLanType == 1) {
                        exChangLanType = 2;
                    }
                    SttResult sttResult = new SttResult();
                    sttResult.setSource(result);
                    sttResult.setType(0);
                    sttResult.setTarget("");
                    sttResult.setId(translateSourceId + "");
                    sttResult.setLanFrom(language);
                    sttResult.setChangLanResult(exChangLanType == 2);
                    sttResult.setChangLanFrom(_fromLan);
                    sttResult.setChangLanTo(_toLan);
                    listener.onResult(sttResult);
                }
                // Every partial event resets the flag, even one with empty text or no listener, so
                // at most one partial after a swap carries the change mark.
                exChangLanType = 0;
            });

            // Final results are sent as type 1 under the same id as their partials.
            reco.recognized.addEventListener((o, e) -> {
                String result = e.getResult().getText();
                Log.d("翻译过程-->", "MicrosoftAsrService init:final  " + result);
                Log.d("状态-->", "MicrosoftAsrService recognized init:final");
                failCount = 0;
                // The saved record is read on every final event, but it is written back only when
                // a non-empty result reaches a listener.
                AsrTimeBean asrTimeBean = MMKVPreferencesUtils.INSTANCE.getParcelable(MMKVConstant.INSTANCE.getSAVE_ASR(), AsrTimeBean.class);
                if (null != listener && !TextUtils.isEmpty(result)) {
                    String language = e.getResult().getProperties().getProperty(PropertyId.SpeechServiceConnection_AutoDetectSourceLanguageResult);
                    Log.d("翻译过程-->", "MicrosoftAsrService init:final  language==" + language + ";;result=" + result);
                    SttResult sttResult = new SttResult();
                    sttResult.setSource(result);
                    sttResult.setType(1);
                    sttResult.setTarget("");
                    // talkSts runs in fixed-language mode, so the configured source language is
                    // reported instead of a detected one.
                    if (_payload.isTalkSts()) {
                        sttResult.setLanFrom(_fromLan);
                    } else {
                        sttResult.setLanFrom(language);
                    }
                    sttResult.setId(translateSourceId + "");
                    listener.onResult(sttResult);
                    // Stores the time of the latest delivered final result and marks the record as
                    // no longer initial data.
                    if (asrTimeBean != null) {
                        asrTimeBean.setTime(System.currentTimeMillis());
                        asrTimeBean.setInitialData(false);
                    } else {
                        asrTimeBean = new AsrTimeBean(System.currentTimeMillis(), false);
                    }
                    MMKVPreferencesUtils.INSTANCE.putParcelable(MMKVConstant.INSTANCE.getSAVE_ASR(), asrTimeBean);
                }

                // This resets the id even when the final text is empty, so the next partial opens
                // a new utterance id.
                translateSourceId = 1;
            });

            reco.canceled.addEventListener((o, e) -> {
                // Outcomes of a cancellation: NoError only resets the counter, and RuntimeError
                // reports error "1". Every other code increments failCount and is then handled by
                // the branches below.
                if (e.getErrorCode() == CancellationErrorCode.NoError) {
                    Log.e("翻译过程-->", "MicrosoftAsrService init:识别流结束  NoError");
                    failCount = 0;
                } else if (e.getErrorCode() == CancellationErrorCode.RuntimeError) {
                    Log.e("翻译过程-->", "MicrosoftAsrService init:RuntimeError-->failCount==" + failCount + ";;" + e.toString());
                    if (listener != null) {
                        listener.onError("1");
                    }
                } else {
                    Log.e("翻译过程-->", "MicrosoftAsrService 错误-->:" + e.toString());
                    failCount++;
                    if (e.getErrorCode() == CancellationErrorCode.ConnectionFailure) {
                        // Persists the flag that initAsr reads to relax revocation checks on later
                        // inits.
                        if (e.getErrorDetails().contains("IO_OPEN_FAILED")) {
                            MMKVPreferencesUtils.INSTANCE.putBoolean("IO_OPEN_FAILED", true);
                        }
                        if (listener != null) {
                            listener.onError("1");
                        }
                    } else if (e.getErrorCode() == CancellationErrorCode.ServiceError) {
                        // These two service-error texts go to the listener as error "1". Any other
                        // service error is posted to the EventBus as the raw event args, and the
                        // listener is not called.
                        if (e.getErrorDetails().contains("Speech Text to Speech Voice") || e.getErrorDetails().contains("A task was canceled")) {
                            if (listener != null) {
                                listener.onError("1");
                            }
                        } else {
                            EventBus.getDefault().post(e);
                        }
                    } else {
                        if (listener != null) {
                            Log.e("翻译过程-->", "其他错误 -->AAA");
                            listener.onError("1");
                        }
                    }
                }
            });

            reco.speechEndDetected.addEventListener((o, e) -> {
                Log.d("状态-->", "MicrosoftAsrService speechEndDetected ");
                Log.d("翻译过程-->", "MicrosoftAsrService init: speechEndDetected=" + e.toString());
            });

            reco.sessionStopped.addEventListener((o, e) -> {
                Log.d(TAG, "onEvent: sessionStopped=" + e.toString());
            });

            // The session id is kept only for the log lines in sendAsrAudioData and close.
            reco.sessionStarted.addEventListener((o, e) -> {
                Log.d("状态-->", "MicrosoftAsrService sessionStarted ");
                if (!TextUtils.isEmpty(e.getSessionId())) {
                    this.sessionId = e.getSessionId();
                } else {
                    failCount++;
                }
                Log.d("翻译过程-->", "MicrosoftAsrService init:sessionStarted  SessionId==" + e.getSessionId() + ";;failCount==" + failCount);
            });
            // The argument true asks for a connection meant for continuous recognition.
            connection.openConnection(true);
        }catch (Exception e){
            e.printStackTrace();
            Log.i("翻译过程-->","MicrosoftAsrService initAsr: Exception"+e.getMessage());
            if (listener != null) {
                listener.onError("1");
            }
        }
    }

    @Override
    public void sendAsrAudioData(byte[] audio, int dir, boolean isFinal) {
    }

    @Override
    public void sendAsrAudioData(byte[] audio, boolean isFinal) {
        try {
            // Both are null when init returned early, and after a teardown.
            if (inputStream == null || reco == null) {
                return;
            }
            // Audio that arrives before recognition has started is dropped, not buffered.
            if (state.get() == CONNECTED) {
                inputStream.write(audio);
            }

            // Logs at most once every 10 s. For example, with time = 0 the first call logs and
            // sets time to now, and later calls log again only once 10000 ms have passed.
            if (System.currentTimeMillis() - time > 10000) {
                Log.i("翻译过程-->", "MicrosoftAsrService write: 发送到微软-" + audio.length + " sessionId=" + sessionId + " state=" + state.get() + " listener=" + listener);
                time = System.currentTimeMillis();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onAsrError(String error) {
    }

    @Override
    public void onAsrResult(String source, String target, boolean isFinal) {
    }

    @Override
    public void onAsrResult(String source, byte[] target) {
    }


    @Override
    public void onState(ResultState resultState) {
        // RELEASE only detaches the listener and leaves recognition running. CLOSE and DISCONNECT
        // tear down, and any other state is ignored.
        switch (resultState) {
            case RELEASE: {
                if (listener != null) {
                    listener = null;
                }
                break;
            }
            case CLOSE: {
                close();
                break;
            }
            case DISCONNECT: {
                disconnect();
                break;
            }
        }
    }

    /**
     * Works like close, but also sets the state to CLOSED, keeps the listener attached and sends
     * it no CLOSE.
     */
    private void disconnect() {
        Log.d("翻译过程-->", "MicrosoftAsrService disconnect 关闭");
        state.set(CLOSED);
        if (null != inputStream) {
            inputStream.close();
            inputStream = null;
        }
        if (connection != null) {
            connection.close();
            connection = null;
        }
        // If a stop is already pending, this returns after closing the stream and connection, and
        // the pending callback releases the recognizer.
        if (isClosing) {
            Log.d("翻译过程-->", "close: 正在closing tag =" + TAG);
            return;
        }
        if (null != reco) {
            isClosing = true;
            // The finished variant runs the release even when the stop future fails, so reco and
            // _config are still closed.
            setOnTaskFinishedListener(reco.stopContinuousRecognitionAsync(), result -> {
                if (null != reco) {
                    if (_config != null) {
                        _config.close();
                        _config = null;
                    }
                    reco.close();
                    reco = null;
                }
                isClosing = false;
                if (listener != null) {
                    Log.d("翻译过程-->", "close: 识别结束 ttag=" + TAG);
                }

            });
        } else {
            isClosing = false;
            if (listener != null) {
                Log.d("翻译过程-->", "close: 识别终止1tag=" + TAG);
            }

        }
    }

    /**
     * This stops and releases the recognizer, then sends CLOSE to the listener and detaches it.
     * State is left as it is, and the connection is closed.
     */
    public void close() {
        if (null != inputStream) {
            inputStream.close();
            inputStream = null;
        }
        if (connection != null) {
            connection.close();
            connection = null;
        }
        // If a stop is already pending, this returns after closing the stream and connection. The
        // pending callback then releases the recognizer and notifies the listener.
        if (isClosing) {
            Log.d("翻译过程-->", "close: 正在closing tag =" + TAG + " " + sessionId);
            return;
        }
        if (null != reco) {
            isClosing = true;
            // The listener is notified on an executor thread, only after the stop future has
            // finished.
            setOnTaskFinishedListener(reco.stopContinuousRecognitionAsync(), result -> {
                if (null != reco) {
                    if (_config != null) {
                        _config.close();
                        _config = null;
                    }
                    reco.close();
                    reco = null;
                }
                isClosing = false;
                if (listener != null) {
                    Log.d("翻译过程-->", "close: 识别结束 ttag=" + TAG + " " + sessionId);
                    listener.onState(ResultState.CLOSE);
                    listener = null;
                }

            });
        } else {
            isClosing = false;
            if (listener != null) {
                Log.d("翻译过程-->", "close: 识别终止1tag=" + TAG + " " + sessionId);
                listener.onState(ResultState.CLOSE);
                listener = null;
            }

        }
    }

    @Override
    public void setListener(ResultListener listener) {
        Log.d("翻译过程-->", "MicrosoftAsrService setListener");
        // listener.get() must return an SttResult instance. Any other listener is ignored and gets
        // no START.
        if (listener.get() instanceof SttResult) {
            Log.d("翻译过程-->", "MicrosoftAsrService setListener 监听");
            listener.onState(ResultState.START);
            this.listener = listener;
        }
    }

    @Override
    public void exChangResult(String lanFrom, String lanTo, int dir) {
        this.exChangLanType = 1;
        this._fromLan = lanFrom;
        this._toLan = lanTo;
        clearLocalResource();
    }

    @Override
    public void refreshTokenAsyn(String token) {
        // The token is ignored if reco is null, for example before a successful init or after close.
        SpeechRecognizer current = reco;
        if (current != null) {
            current.setAuthorizationToken(token);
        }
    }

    /**
     * Closes the connection and stream right away. It then stops the recognizer and runs initAsr
     * on an executor thread, only after the stop completes normally.
     */
    private void clearLocalResource() {
        Log.e("翻译过程-->", "clearLocalResourceq 释放资源:");
        if (connection != null) {
            connection.close();
            connection = null;
        }
        if (null != inputStream) {
            inputStream.close();
            inputStream = null;
        }
        if (null != reco) {
            // An exception from the stop future escapes the pool task and is not reported, so the
            // callback is skipped and initAsr does not run.
            setOnTaskCompletedListener(reco.stopContinuousRecognitionAsync(), result -> {
                if (null != reco) {
                    if (_config != null) {
                        _config.close();
                        _config = null;
                    }
                    reco.close();
                    reco = null;
                    Log.e("翻译过程-->", "clearLocalResourceq 释放资源成功");
                    initAsr(null);
                }
            });

        } else {
            // With no recognizer to stop, it rebuilds at once on the calling thread.
            initAsr(null);
        }
    }

    /**
     * 创建推流音频输入 sampleRate 为 0 时使用 8kHz
     */
    private AudioInputStream createPushAudioInputStream(int sampleRate) {
        // Closes any previous stream so that only the newest one receives audio.
        if (null != inputStream) {
            inputStream.close();
            inputStream = null;
        }
        // 16-bit mono PCM, where 0 maps to 8000 Hz and 16000 stays 16000 Hz.
        PushAudioInputStream stream = AudioInputStream.createPushStream(AudioStreamFormat.getWaveFormatPCM(sampleRate == 0 ? SAMPLE_RATE : sampleRate, (short) 16, (short) 1));
        inputStream = stream;
        return stream;
    }


    // Waits for the task on a background thread, then passes its result to the listener.
    private <T> void setOnTaskCompletedListener(Future<T> task, MicrosoftAsrService.OnTaskCompletedListener<T> listener) {
        s_executorService.submit(() -> {
            // get() blocks a pool thread until the SDK task ends. If it throws, the exception is
            // kept in the discarded Future returned by submit, and the listener is not called.
            T result = task.get();
            listener.onCompleted(result);
            return null;
        });
    }

    // Like setOnTaskCompletedListener, but the listener also runs when the task fails.
    private <T> void setOnTaskFinishedListener(Future<T> task, MicrosoftAsrService.OnTaskCompletedListener<T> listener) {
        s_executorService.submit(() -> {
            T result = null;
            try {
                result = task.get();
            } catch (Exception e) {
                Log.e(TAG, "task failed: " + e);
            }
            listener.onCompleted(result);
            return null;
        });
    }

    // Executes long-running tasks and code that can block, such as Speech SDK result
// retrieval methods and synchronous event callbacks for events fired back from
// the object using the SDK.
    private static final ExecutorService s_executorService;

    static {
        // A cached pool shared by all instances that creates threads on demand, so several
        // blocking waits can run at once.
        s_executorService = Executors.newCachedThreadPool();
    }

    // Called with the result once the task completes.
    private interface OnTaskCompletedListener<T> {
        void onCompleted(T taskResult);
    }

    //传入回调
    public void setMicrosoftFailCallBack(MicrosoftFailCallBack failCallBack) {
        this.failCallBack = failCallBack;
    }
}
