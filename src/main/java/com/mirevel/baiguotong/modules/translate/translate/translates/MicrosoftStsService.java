/*
 * Streams raw PCM audio to the Speech SDK's translation recognizer and turns its partial and final
 * results into StsResult callbacks for a ResultListener. The constructor reads the languages, an
 * authorization token and a region from the TranslationPayload and calls init, which builds the
 * config, a push audio stream, the recognizer, its event handlers and a Connection. Recognition
 * starts only from the connection's connected event, and the state becomes CONNECTED when that
 * start completes. onTranslate writes buffers into the push stream only in that state. Language
 * exchange, close and disconnect tear down the connection and streams and stop recognition through
 * SDK futures that a shared thread pool waits on, so their follow-up work runs on pool threads,
 * while isExChangLan keeps the listener attached and mutes errors during an exchange.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.microsoft.cognitiveservices.speech.CancellationErrorCode;
import com.microsoft.cognitiveservices.speech.Connection;
import com.microsoft.cognitiveservices.speech.OutputFormat;
import com.microsoft.cognitiveservices.speech.PhraseListGrammar;
import com.microsoft.cognitiveservices.speech.ProfanityOption;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.AudioInputStream;
import com.microsoft.cognitiveservices.speech.audio.AudioStreamFormat;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionResult;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer;
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools;
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.modules.capture.ReconnectionEvent;
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager;
import com.mirevel.baiguotong.modules.simultaneous.bean.PhraseGrammar;
import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.data.result.StsResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.bean.AsrTimeBean;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IStsTranslate;
import com.mirevel.baiguotong.modules.translate.translate.interfces.MicrosoftFailCallBack;
import com.mirevel.baiguotong.utils.ExecutorUtils;
import com.mirevel.baiguotong.utils.UserUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance holds one recognizer at a time; init replaces it, and the teardown paths null reco,
 * inputStream and connection so later calls see them as absent.
 */
public class MicrosoftStsService implements IStsTranslate {
    private static final String TAG = MicrosoftStsService.class.getName();

    /**
     * Null before init succeeds and after a stop callback closes it; onTranslate and
     * refreshTokenAsyn treat null as nothing to do.
     */
    private TranslationRecognizer reco;
    private ResultListener<StsResult> listener;
    /**
     * _fromLan and _toLan are replaced by exChangResult before a rebuild; _token is set only by
     * the constructor, so every later init reuses it.
     */
    private String _fromLan, _toLan, _token;
    /**
     * Read only by init: 1 builds an 8000 Hz push stream through the SAMPLE_RATE fallback, 2
     * builds a 16000 Hz one.
     */
    private int _audioType = 2;
    private final String area, _type, userId, _translationId;
    private Connection connection;
    private PushAudioInputStream inputStream;
    private SpeechTranslationConfig speechTranslationConfig;
    private FileOutputStream outputStream;
    private long time;
    /**
     * One cached pool shared by all instances; its threads block on SDK futures so that neither
     * callers nor SDK event threads wait on them.
     */
    private final static ExecutorService s_executorService;
    /**
     * Set while a stop started by close or disconnect is pending, so a second call doesn't stop or
     * close the same recognizer again; cleared in the stop callback.
     */
    private boolean isClosing = false;
    private boolean continuousListeningStarted = false;

    private final int KEEP_ALIVE = 1;
    private final List<File> fileList = new ArrayList<>();

    private boolean needEnglish = false;

    private static final int CLOSED = 0;
    private static final int CONNECTED = 1;
    /**
     * Only CONNECTED lets onTranslate write audio; it is set once continuous recognition has
     * started and reset to CLOSED first in close and disconnect, so writes stop before the streams
     * are closed.
     */
    private final AtomicInteger state = new AtomicInteger(CLOSED);
    private static final int WORKING = 3;
    private static final int SAMPLE_RATE = 8000;
    /**
     * Reset by results, session stops and a NoError cancel; raised by an empty session id or a
     * dropped connection, and shown in the disconnect log.
     */
    private int failCount = 0;
    private AudioConfig audioConfig;
    /**
     * Id shared by all partial and final results of one utterance; 1 means no utterance is in
     * progress. A partial replaces 1 with the current time, a final or a cancel resets it to 1,
     * and init seeds it with the current time.
     */
    private long translateSourceId = 1;
    private TranslationPayload _payload;
    /**
     * True from exChangResult until the rebuilt recognizer has been created and exChangSuccess
     * reported; while set, teardown keeps the listener and cancel errors are not reported.
     */
    private boolean isExChangLan = false;
    private String sessionId;
    private MicrosoftFailCallBack failCallBack;

    static {
        s_executorService = Executors.newCachedThreadPool();
    }

    /**
     * Runs init before any listener can be set, so an init failure is only logged, and a connected
     * event arriving before setListener posts a ReconnectionEvent instead of starting recognition.
     */
    public MicrosoftStsService(TranslationPayload payload) {
        _fromLan = payload.getLanFrom();
        _toLan = payload.getLanTo();

        _payload = payload;
        // metaData is a JSON string carrying the service token and region used by init; if either
        // is empty, init returns without building a recognizer.
        JSONObject metaData = JSON.parseObject(payload.getMetaData());
        _token = metaData.getString("token");
        area = metaData.getString("area");
        _type = payload.getType();
        userId = UserUtils.getUid();

        // Only the LIVE service reads the stored English switch; the IM call and meeting services
        // below force it on whatever was stored.
        if (LxService.LIVE.name().equals(payload.getLxService())) {
            needEnglish = KVManage.INSTANCE.getBoolean(MMKVConstant.INSTANCE.getOpen_en(), false);
        }
        if ((LxService.VOIPCALLER.name().equals(payload.getLxService()) || LxService.VOIPCALLEE.name().equals(payload.getLxService()))) {
            _audioType = 2;
        } else if (LxService.VOIPCALLEE.name().equals(payload.getLxService())) {
            _audioType = 1;
        } else {
            // 若是会议，电话,im
            _audioType = 2;
        }
        if (payload.getLxService().equals(LxService.IMVIDEOCALLEE.name()) ||
                payload.getLxService().equals(LxService.IMVIDEOCALLER.name()) ||
                payload.getLxService().equals(LxService.IMCALLER.name()) ||
                payload.getLxService().equals(LxService.IMCALLEE.name()) ||
                payload.getLxService().equals(LxService.MEETING.name()))
        {
            //如果有启动service就  强制开启翻译英语
            needEnglish = true;
        }
        _translationId = payload.getTranslatorId();

        Log.d("翻译过程-->", "MicrosoftStsService 初始化 :_lxService= " + payload.getLxService() + "；；_audioType==" + _audioType);
        init();
    }

    @Override
    public void onTranslate(byte[] buffer, boolean recordStopped) {
        // Audio is dropped, not queued, until the recognizer exists and the state is CONNECTED.
        // Buffers must match the push stream format from init, 16-bit mono PCM at 8000 or 16000
        // Hz. The timestamp check limits the progress log to one line per 10 seconds.
        try {
            if (inputStream == null || reco == null) return;
            if (state.get() == CONNECTED) {
                inputStream.write(buffer);
            }
            if (System.currentTimeMillis() - time > 10000) {
                Log.i("翻译过程-->", "MicrosoftStsService write: 发送到微软-" + buffer.length + "  sessionId=" + sessionId + "  state=" + state.get() + " listener=" + listener);
                time = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTranslate(byte[] buffer, int dir, boolean recordStopped) {
        try {
            if (inputStream == null || reco == null) return;
            if (state.get() == CONNECTED) {
                inputStream.write(buffer);
            }
            if (System.currentTimeMillis() - time > 10000) {
                Log.i("翻译过程-->", "MicrosoftStsService write: 发送到微软-" + buffer.length + "  sessionId=" + sessionId + "  state=" + state.get() + " listener=" + listener);
                time = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Doubles the sample count of 16-bit little-endian mono PCM by repeating each sample, so 8000
     * Hz audio becomes 16000 Hz audio of the same duration. Example: bytes for samples [100, -5]
     * yield [100, 100, -5, -5], eight bytes from four. A trailing odd byte is ignored because
     * inputSamples rounds down.
     */
    public static byte[] resampleMultiply2(byte[] data) {
        int inputSamples = data.length / 2;
        short[] inputShorts = new short[inputSamples];

        // Convert byte[] to short[]
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(inputShorts);

        int outputSamples = inputSamples * 2;
        short[] outputShorts = new short[outputSamples];

        // Upsample by 2 (repeat each sample 2 times)
        for (int i = 0; i < outputSamples; i++) {
            // i / 2 maps output indexes 0 and 1 to input 0, and 2 and 3 to input 1.
            outputShorts[i] = inputShorts[i / 2];
        }

        // Convert short[] to byte[]
        byte[] outputBytes = new byte[outputSamples * 2];
        ByteBuffer.wrap(outputBytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(outputShorts);

        return outputBytes;
    }

    @Override
    public void setListener(ResultListener listener) {
        // A listener whose get() isn't an StsResult is ignored without notice; an accepted one is
        // told START at once, before the recognizer may have connected.
        if (listener == null || !(listener.get() instanceof StsResult)) return;
        this.listener = listener;
        listener.onState(ResultState.START);
    }

    @Override
    public void onState(ResultState state) {
        switch (state) {
            case CLOSE:
                close();
                sendRecordAudioFile();
                break;
            case START:
                // hasStart makes START run startRecordAudioFile once per instance.
                if (!hasStart) {
                    hasStart = true;
                    startRecordAudioFile();
                }
                break;
            case STOP:
                sendRecordAudioFile();
                // Pushes 64000 zero bytes, which are silence in 16-bit PCM: 2 seconds at 16000 Hz
                // mono (32000 bytes per second), or 4 seconds at 8000 Hz. Like any buffer, it is
                // written only in the CONNECTED state.
                onTranslate(new byte[2 * 32000], false);
                break;
            case DISCONNECT:
                disconnect();
                sendRecordAudioFile();
                break;
            case RELEASE:
                // Detaches the listener unless a language exchange is running; results and errors
                // then have no receiver.
                if (listener != null && !isExChangLan)
                    listener = null;
                break;
        }
    }

    /**
     * Differs from close by dropping the listener at once, so the caller gets no CLOSE state when
     * the stop finishes.
     */
    private void disconnect() {
        Log.d("翻译过程-->", "MicrosoftStsService disconnect()  CLOSED");
        // Set before the streams are closed so onTranslate stops writing into them.
        state.set(CLOSED);
        if (listener != null && !isExChangLan)
            listener = null;
        if (fileList != null)
            fileList.clear();
        if (connection != null) {
            connection.close();
            connection = null;
        }
        if (outputStream != null) {
            try {
                outputStream.close();
                outputStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (inputStream != null) {
            inputStream.close();
            inputStream = null;
        }
        // The stop is asynchronous; setOnTaskFinishedListener closes and nulls reco on a pool
        // thread even if the stop fails, then clears isClosing.
        if (!isClosing && reco != null) {
            isClosing = true;
            setOnTaskFinishedListener(reco.stopContinuousRecognitionAsync(), result -> {
                if (reco != null) {
                    reco.close();
                    reco = null;
                }
                isClosing = false;
                if (listener != null && !isExChangLan)
                    listener = null;
            });
            continuousListeningStarted = false;
        } else {
            Log.d(TAG, "close: 正在closing");
            if (listener != null)
                listener.onState(ResultState.CLOSING);
        }
    }

    /**
     * Same teardown as disconnect, except that the listener stays attached until the stop finishes
     * so it can receive CLOSE.
     */
    public void close() {
        Log.i("翻译过程", "close: 开始DialogueActivity  " + sessionId);
        state.set(CLOSED);
        if (fileList != null)
            fileList.clear();
        if (connection != null) {
            connection.close();
            connection = null;
        }
        if (outputStream != null) {
            try {
                outputStream.close();
                outputStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (inputStream != null) {
            inputStream.close();
            inputStream = null;
        }
        if (!isClosing && reco != null) {
            isClosing = true;
            Log.i(TAG, "close: 开始 stop DialogueActivity  " + sessionId);
            setOnTaskFinishedListener(reco.stopContinuousRecognitionAsync(), result -> {
                Log.i(TAG, "close: 结束 stop DialogueActivity  " + sessionId);
                Log.i("临时检测-->", "reco.close() ");
                if (reco != null) {
                    reco.close();
                    reco = null;
                }
                isClosing = false;
                // CLOSE is sent before the listener is dropped; during a language exchange the
                // listener stays set.
                if (listener != null)
                    listener.onState(ResultState.CLOSE);
                if (listener != null && !isExChangLan)
                    listener = null;
            });
            continuousListeningStarted = false;

        } else {
            Log.d(TAG, "close: 正在closing " + sessionId);
            if (listener != null)
                listener.onState(ResultState.CLOSING);
        }
    }

    @Override
    public void init() {
        try {
            // Seeding with the current time lets a first final result be delivered even if no
            // partial came before it.
            translateSourceId = System.currentTimeMillis();
            // Without a token or region nothing is built: reco stays null, so audio is dropped and
            // close reports CLOSING.
            if (TextUtils.isEmpty(_token) || TextUtils.isEmpty(area)) {
                Log.i(TAG, "init: token area is null");
                return;
            }
            Log.d("翻译过程-->", "MicrosoftStsService init() _fromLan==" + _fromLan + ";;;_toLan==" + _toLan);
            if (speechTranslationConfig != null) {
                speechTranslationConfig.close();
            }
            if (audioConfig != null) {
                audioConfig.close();
            }
            speechTranslationConfig = SpeechTranslationConfig.fromAuthorizationToken(_token, area);
            speechTranslationConfig.setSpeechRecognitionLanguage(_fromLan);
            speechTranslationConfig.addTargetLanguage(_toLan);
            // en-US is added only when English is neither the source nor the target; for example,
            // ja-JP to ko-KR yields the targets ko-KR and en-US.
            if (needEnglish && !_fromLan.startsWith("en") && !_toLan.startsWith("en")) {
                speechTranslationConfig.addTargetLanguage("en-US");
            }
            speechTranslationConfig.setOutputFormat(OutputFormat.Detailed);
            speechTranslationConfig.setProfanity(ProfanityOption.Raw);
            // Set by the cancel handler after a ConnectionFailure whose details mention
            // IO_OPEN_FAILED; while the flag is stored, each init turns off the OpenSSL
            // certificate revocation checks.
            boolean isIO_OPEN = MMKVPreferencesUtils.INSTANCE.getBoolean("IO_OPEN_FAILED");
            if (isIO_OPEN) {
                speechTranslationConfig.setProperty("OPENSSL_DISABLE_CRL_CHECK", "true");
                speechTranslationConfig.setProperty("OPENSSL_CONTINUE_ON_CRL_DOWNLOAD_FAILURE", "true");
            }

            // createPushAudioInputStream also stores the stream in inputStream, which onTranslate
            // writes to.
            if (_audioType == 1) {
                audioConfig = AudioConfig.fromStreamInput(
                        createPushAudioInputStream(0));
            } else if (_audioType == 2) {
                audioConfig = AudioConfig.fromStreamInput(
                        createPushAudioInputStream(16000));
            }
            reco = new TranslationRecognizer(speechTranslationConfig, audioConfig);
            // The phrase list for _fromLan is loaded from the database on a background thread, so
            // it may be applied after recognition has already started.
            ExecutorUtils.getInstance().execute(() -> {
                PhraseListGrammar grammar = PhraseListGrammar.fromRecognizer(reco);
                List<PhraseGrammar> phraseList2 = DatabaseManager.INSTANCE.getDb().getPhraseGrammarDao().getPhraseList2(_fromLan);
                for (PhraseGrammar bean : phraseList2) {
                    grammar.addPhrase(bean.getContent());
                }
            });

            // Partial results, sent as type 0 and sharing translateSourceId with the final result
            // of the same utterance.
            reco.recognizing.addEventListener((o, e) -> {
                TranslationRecognitionResult result = e.getResult();
                String source = result.getText();
                Map<String, String> translations = result.getTranslations();
                Map<String, String> hashMap = new HashMap<>();
                // Translation keys are normalized: zh-Hans and zh-Hant stay whole, other
                // hyphenated keys keep the part before the hyphen, and keys without a hyphen are
                // left out. Example: {ja: a, en-US: b} becomes {en: b}; the raw map is sent only
                // when no key qualifies, e.g. {ja: a}.
                for (Map.Entry<String, String> entry : translations.entrySet()) {
                    if (entry.getKey().equals("zh-Hans") || entry.getKey().equals("zh-Hant")) {
                        hashMap.put(entry.getKey(), entry.getValue());
                    } else if (entry.getKey().contains("-")) {
                        hashMap.put(entry.getKey().split("-")[0], entry.getValue());
                    }
                }
                if (translateSourceId == 1) {
                    translateSourceId = System.currentTimeMillis();
                }
                Log.d("翻译过程-->", "part---");
                if (listener != null) {
                    StsResult stsResult = new StsResult();
                    stsResult.setSource(source);
                    if (!hashMap.isEmpty()) {//证明是支持的多列表 有就塞进去
                        stsResult.setTarget(hashMap);
                    } else {//不支持塞自己原本的就好了
                        stsResult.setTarget(translations);
                    }
                    stsResult.setType(0);
                    stsResult.setId(translateSourceId + "");
                    stsResult.setStsType("MS");
                    failCount = 0;
                    listener.onResult(stsResult);
                    Log.d("翻译过程-->", "MicrosoftStsService part  Source-->" + new GsonTools().toJson(stsResult));
                }

            });
            // Final results, sent as type 1. The TranslatedSpeech block only logs; every reason,
            // NoMatch included, goes through the same handling below.
            reco.recognized.addEventListener((o, e) -> {
                if (e.getResult().getReason() == ResultReason.TranslatedSpeech) {

                    Map<String, String> translations = e.getResult().getTranslations();
                    for (String item : translations.keySet()) {
                        Log.v(TAG, "    TRANSLATED into '" + item + "': " + translations.get(item));
                    }
                }
                TranslationRecognitionResult result = e.getResult();
                String source = result.getText();
                Map<String, String> translations = result.getTranslations();

                Map<String, String> hashMap = new HashMap<>();
                for (Map.Entry<String, String> entry : translations.entrySet()) {
                    if (entry.getKey().equals("zh-Hans") || entry.getKey().equals("zh-Hant")) {
                        hashMap.put(entry.getKey(), entry.getValue());
                    } else if (entry.getKey().contains("-")) {
                        hashMap.put(entry.getKey().split("-")[0], entry.getValue());
                    }
                }
                Log.d("翻译过程-->", "final---");
                // A final is delivered only with non-empty text and a live utterance id; without a
                // listener it is dropped, but the id is still reset below.
                if (listener != null) {
                    if (!TextUtils.isEmpty(source) && translateSourceId != 1) {
                        StsResult stsResult = new StsResult();
                        stsResult.setSource(source);
                        if (hashMap.size() > 0) {//证明是支持的多列表 有就塞进去
                            stsResult.setTarget(hashMap);
                        } else {//不支持塞自己原本的就好了
                            stsResult.setTarget(translations);
                        }
                        stsResult.setStsType("MS");
                        stsResult.setType(1);
                        stsResult.setId(translateSourceId + "");
                        failCount = 0;
                        listener.onResult(stsResult);
                        Log.d("翻译过程-->", "final---不需要合成，直接回调;;" + new GsonTools().toJson(stsResult));
                        if (!TextUtils.isEmpty(source)) {
                            //保存最近一条语音的时间
                            AsrTimeBean asrTimeBean = MMKVPreferencesUtils.INSTANCE.getParcelable(MMKVConstant.INSTANCE.getSAVE_ASR(), AsrTimeBean.class);
                            if (asrTimeBean != null) {
                                asrTimeBean.setTime(System.currentTimeMillis());
                                asrTimeBean.setInitialData(false);
                            } else {
                                asrTimeBean = new AsrTimeBean(System.currentTimeMillis(), false);
                            }
                            MMKVPreferencesUtils.INSTANCE.putParcelable(MMKVConstant.INSTANCE.getSAVE_ASR(), asrTimeBean);
                        }
                    }
                }
                // Ends the utterance, so the next partial starts a new id.
                translateSourceId = 1;
            });
            // Maps cancellation codes to error strings for the listener: "1" for runtime, service
            // and unlisted errors, "5" for connection, authentication and bad-request failures,
            // and "6" for the underlying IO errors named below. None are sent while a language
            // exchange is running.
            reco.canceled.addEventListener((o, e) -> {
                translateSourceId = 1;
                Log.e("翻译过程-->", "其他错误 -->" + new Gson().toJson(e));
                if (e.getErrorCode() == CancellationErrorCode.NoError) {
                    failCount = 0;
                    Log.e("翻译过程-->", "MicrosoftStsService init:canceled--NoError-->识别流结束");
                } else if (e.getErrorCode() == CancellationErrorCode.RuntimeError) {
                    if (listener != null && !isExChangLan)
                        listener.onError("1");
                } else {
                    Log.d("翻译过程-->", "错误信息Details-->" + e.getErrorDetails() + ";;错误信息code-->" + e.getErrorCode());
                    if (e.getErrorCode() == CancellationErrorCode.ConnectionFailure) {
                        // Details that mention IO_OPEN_FAILED store the flag read by init and then
                        // fall through to error "5".
                        if (e.getErrorDetails().contains("IO_OPEN_FAILED")) {
                            //记录发生过这个问题，下次初始化时关闭CRL检查
                            MMKVPreferencesUtils.INSTANCE.putBoolean("IO_OPEN_FAILED", true);
                        } else if (e.getErrorDetails().contains("WS_OPEN_ERROR_UNDERLYING_IO_ERROR") || e.getErrorDetails().contains("WS_OPEN_ERROR_UNDERLYING_IO_OPEN_FAILED")) {
                            if (listener != null && !isExChangLan)
                                listener.onError("6");
                            // The return skips the generic "5" below.
                            return;
                        }
                        if (listener != null && !isExChangLan)
                            listener.onError("5");

                    } else if (e.getErrorCode() == CancellationErrorCode.AuthenticationFailure || e.getErrorCode() == CancellationErrorCode.BadRequest) {
                        if (listener != null && !isExChangLan)
                            listener.onError("5");
                    } else if (e.getErrorCode() == CancellationErrorCode.ServiceError) {
                        if (listener != null && !isExChangLan)
                            listener.onError("1");
                        // The cancel event is also posted on the EventBus for subscribers
                        // elsewhere.
                        EventBus.getDefault().post(e);
                    } else {
                        if (listener != null && !isExChangLan)
                            listener.onError("1");
                    }
                }
            });
            reco.speechEndDetected.addEventListener((o, e) -> {
                Log.d("翻译过程-->", "MicrosoftStsService init:speechEndDetected-->" + e.toString());
            });
            // sessionId is used only in logs here; an empty id counts as a failure.
            reco.sessionStarted.addEventListener((o, e) -> {
                Log.d("翻译过程-->", "MicrosoftStsService init: sessionStarted-->" + new Gson().toJson(e));
                sessionId = e.getSessionId();
                if (TextUtils.isEmpty(e.getSessionId())) {
                    failCount++;
                }
            });
            reco.sessionStopped.addEventListener((o, e) -> {
                failCount = 0;
                Log.d("翻译过程-->", "MicrosoftStsService init: sessionStopped-->" + e.toString());
            });

            connection = Connection.fromRecognizer(reco);
            // The connection is opened after its connected listener is registered. Recognition
            // starts only from that listener.
            connection.connected.addEventListener(((o, connectionEventArgs) -> {
                Log.d("翻译过程-->", "MicrosoftStsService connected -->开始重连;;" + connectionEventArgs.toString());
                // With no listener, recognition is not started and a ReconnectionEvent is posted
                // instead, leaving the state as it was.
                if (listener == null) {
                    EventBus.getDefault().post(new ReconnectionEvent());
                    return;
                }
                continuousListeningStarted = true;
                // The state becomes CONNECTED only when the start future completes on a pool
                // thread; audio sent before then is dropped.
                Future<Void> task = reco.startContinuousRecognitionAsync();
                setOnTaskCompletedListener(task, result -> {
                    failCount = 0;
                    continuousListeningStarted = true;
                    state.set(CONNECTED);
                    Log.i("翻译过程-->", "MicrosoftStsService init: 开始流式识别00-->" + _fromLan + _toLan + " _audioType=" + _audioType + "--" + connectionEventArgs.toString() + " listener=" + listener);
                    //通知上层已经开始语音识别
                    if (listener != null) {
                        listener.onState(ResultState.CONNECTED);
                    } else
                        Log.d("翻译过程-->", "MicrosoftStsService init: 开始识别11-->listen==null");
                });
            }));
            connection.disconnected.addEventListener((o, connectionEventArgs) -> {
                failCount++;
                Log.d("翻译过程-->", "MicrosoftStsService disconnected failCount==" + failCount);
            });
            // openConnection(true) opens the connection for continuous recognition; the connected
            // handler above does the rest.
            connection.openConnection(true);

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("翻译过程-->", "MicrosoftStsService init err" + e.getMessage());
            if (listener != null) {
                listener.onError("1");
            }
        }
    }

    @Override
    public void exChangResult(String lanFrom, String lanTo, int dir) {
        Log.d("翻译过程-->", "exChangResult init lanFrom" + lanFrom + ";;lanTo==" + lanTo);
        if (speechTranslationConfig != null) {
            isExChangLan = true;
            _fromLan = lanFrom;
            _toLan = lanTo;
            clearLocalResource();
            _payload.setDirection(dir);
        }
    }

    @Override
    public void refreshTokenAsyn(String token) {
        // The token is ignored if reco is null, for example before a successful init or after close.
        TranslationRecognizer current = reco;
        // _token is not updated, so a later init, such as a language exchange, still uses the
        // constructor's token.
        if (current != null) {
            current.setAuthorizationToken(token);
        }
    }

    /**
     * Releases the connection and streams without touching state, then rebuilds: directly when
     * reco is already null, otherwise on a pool thread once the stop completes, where the old
     * recognizer is closed before init creates the new one.
     */
    private void clearLocalResource() {
        if (fileList.size() > 0)
            fileList.clear();
        if (connection != null) {
            connection.close();
            connection = null;
        }
        if (outputStream != null) {
            try {
                outputStream.close();
                outputStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (inputStream != null) {
            inputStream.close();
            inputStream = null;
        }
        if (reco == null) {
            init();
            if (listener != null)
                listener.onState(ResultState.exChangSuccess);
            isExChangLan = false;
        } else {
            // If the stop future fails, this callback doesn't run, so neither init nor
            // exChangSuccess happens and isExChangLan stays true.
            setOnTaskCompletedListener(reco.stopContinuousRecognitionAsync(), result -> {
                if (reco != null) {
                    reco.close();
                    reco = null;
                }

                init();
                if (listener != null) {
                    listener.onState(ResultState.exChangSuccess);
                }
                isExChangLan = false;
            });
        }
    }

    private boolean hasStart = false;

    private void startRecordAudioFile() {
    }

    private void sendRecordAudioFile() {
    }

    /**
     * Closes any previous push stream first; a rate of 0 selects SAMPLE_RATE, 8000 Hz, and the
     * format is 16-bit mono PCM in every case.
     */
    private AudioInputStream createPushAudioInputStream(int sampleRate) {
        if (inputStream != null) {
            inputStream.close();
            inputStream = null;
        }
        inputStream = AudioInputStream.createPushStream(AudioStreamFormat.getWaveFormatPCM((long) (sampleRate == 0 ? SAMPLE_RATE : sampleRate), (short) 16, (short) 1));
        return inputStream;
    }

    /**
     * Runs the listener on a pool thread after task.get returns; if get throws, the exception
     * stays in the submit future, which is not kept, and the listener never runs.
     */
    private <T> void setOnTaskCompletedListener(Future<T> task, OnTaskCompletedListener<T> listener) {
        s_executorService.submit(() -> {
            T result = task.get();
            listener.onCompleted(result);
            return null;
        });
    }

    // Like setOnTaskCompletedListener, but the listener also runs when the task fails.
    private <T> void setOnTaskFinishedListener(Future<T> task, OnTaskCompletedListener<T> listener) {
        // On failure the listener receives null, so callbacks must not rely on the result.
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

    /**
     * Callback for both task helpers; taskResult is null when setOnTaskFinishedListener saw a
     * failure.
     */
    private interface OnTaskCompletedListener<T> {
        void onCompleted(T taskResult);
    }


    public void setMicrosoftFailCallBack(MicrosoftFailCallBack failCallBack) {
        this.failCallBack = failCallBack;
    }
}
