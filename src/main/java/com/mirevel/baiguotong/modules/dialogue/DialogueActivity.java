/*
 * Runs a two-sided spoken conversation screen. The left button records speech in the from language
 * and the right button in the to language, and each side streams to its own speech translator
 * (fromTranslate or toTranslate), built from a service context id. Recorder audio arrives in
 * onAudioData and is routed by isSpeech to the active translator. STS and STT results come back
 * through listener callbacks, are queued, and are drained by the handler, where processResult
 * builds the live transcript and translation in finalMsg. Stopping a side, by button or by a
 * silence timeout, commits finalMsg through addMsg, which back-translates it, may add an English
 * line, stores it in history and plays it. A quota check and a billing timer close the screen when
 * the balance runs low, and finish releases the recorder, sockets, queues and pending messages.
 */
package com.mirevel.baiguotong.modules.dialogue;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionCanceledEventArgs;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.interfaces.TimerCallBack;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MyTimer;
import com.mirevel.baiguotong.databinding.ActivityDialogueBinding;
import com.mirevel.baiguotong.databinding.LayoutInputBinding;
import com.mirevel.baiguotong.databinding.LayoutSpeakBtnBinding;
import com.mirevel.baiguotong.databinding.PpwEditBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.customview.CustomDialog;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.CloseMeetingEvent;
import com.mirevel.baiguotong.modules.data.event.GetTokenErrorEvent;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.data.event.NetQualityEvent;
import com.mirevel.baiguotong.modules.data.event.NetSpeedEvent;
import com.mirevel.baiguotong.modules.history.SpeechHistory;
import com.mirevel.baiguotong.modules.history.SpeechHistoryAdapter;
import com.mirevel.baiguotong.modules.history.SpeechHistoryHelper;
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.interpreter.InterpreterListActivity;
import com.mirevel.baiguotong.modules.player.tts.Synthesizer;
import com.mirevel.baiguotong.modules.recorder.AudioConfig;
import com.mirevel.baiguotong.modules.recorder.AudioDataCallback;
import com.mirevel.baiguotong.modules.recorder.ILxRecorder;
import com.mirevel.baiguotong.modules.recorder.MicrophoneStream;
import com.mirevel.baiguotong.modules.recorder.RecorderProxy;
import com.mirevel.baiguotong.modules.text.ShowTextActivity;
import com.mirevel.baiguotong.modules.translate.ArrearsEvent;
import com.mirevel.baiguotong.modules.translate.BGTTranslate;
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage;
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener;
import com.mirevel.baiguotong.modules.translate.data.RequestParams;
import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.data.result.StateResult;
import com.mirevel.baiguotong.modules.translate.data.result.StsResult;
import com.mirevel.baiguotong.modules.translate.data.result.SttResult;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.data.result.TtsResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener;
import com.mirevel.baiguotong.modules.translate.listener.StsResultListener;
import com.mirevel.baiguotong.modules.translate.listener.SttResultListener;
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener;
import com.mirevel.baiguotong.modules.translate.listener.TtsResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.FileUtils;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.LogSaveManager;
import com.mirevel.baiguotong.utils.PlayVoiceUtil;
import com.mirevel.baiguotong.utils.PromptUtils;
import com.mirevel.baiguotong.utils.QuotaUtil;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.WaveUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;
import vad.webrtc.com.testvad.TestVad;

/**
 * The RECORD_AUDIO annotations below are turned by PermissionsDispatcher into
 * DialogueActivityPermissionsDispatcher, which init and the two click handlers call to request the
 * microphone.
 */
@RuntimePermissions
public class DialogueActivity extends BaseBindingActivity<ActivityDialogueBinding>
        implements Synthesizer.onPlayListener, AudioDataCallback {

    private final String TAG = "DialogueActivity";

    @Override
    protected ActivityDialogueBinding createBinding() {
        hasLayoutLanguage = true;
        return ActivityDialogueBinding.inflate(getLayoutInflater());
    }

    /**
     * Message codes for the handler below; each must differ from the others because the switch
     * dispatches on msg.what and removeMessages cancels by code.
     */
    private static final int MSG_NO_RESULT = 0x01;
    private static final int MSG_VAD_STOP = 0x02;
    private static final int HIDE_WAIT_PPW = 0x06;
    private static final int SHOW_WAIT_PPW = 0x05;
    private static final int MSG_NO_FINAL = 0x07;
    /**
     * Poll interval in ms for MSG_LEFT_ADD_MSG and MSG_RIGHT_ADD_MSG while the current utterance
     * still ends in a partial result.
     */
    private static final long MSG_DELAY_TIME = 150;
    /**
     * textPopPartial holds only the latest partial transcript, while textPopFinal is the
     * concatenation of every final; the live view shows the finals followed by the partial.
     */
    private String textPopPartial = "";
    private String textPopFinal = "";
    private final boolean isTestUser = false;

    /**
     * Sent from the listeners' START state so that recording begins on the handler's thread.
     */
    private static final int START_LEFT = 0x08;
    private static final int START_RIGHT = 0x09;

    private static final int CONNECT_ERROR = 0x0a;

    private static final int CONNECTED_LEFT = 0x0d;
    private static final int CONNECTED_RIGHT = 0x0e;

    /**
     * Side identifiers; isSpeech holds one of them, or 0 when idle, and the listeners stamp them
     * onto queued results as the orientation.
     */
    private static final int LEFT = 1;
    private static final int RIGHT = 2;

    private static final int PROCESS_STT = 0x0b;
    private static final int PROCESS_STS = 0x0c;

    private static final int UPDATE_TEXT = 0x00;
    private static final int MSG_LEFT_ADD_MSG = 0x03;
    private static final int MSG_RIGHT_ADD_MSG = 0x04;
    /**
     * Adapter position chosen by the last item long-press; the delete option reads it when
     * clicked, not when the popup opens.
     */
    private int mDelPosition = 0;

    /**
     * Position of the last item whose child view was tapped.
     */
    private int mPlayPosition = 0;
    /**
     * VAD thresholds in ms used by onAudioData. Recording ends after 1500 ms of silence once some
     * transcript is on screen, or after 5000 ms of silence whether or not there is text.
     */
    private static final long VAD_PERIOD = 1500;
    private static final long VAD_NO_DATA_PERIOD = 5000;

    /**
     * Sample rate used to play, and to tag, every TTS clip; it matches the 16000 Hz given to the
     * VAD and written into the wav header.
     */
    private final int TTS_SAMPLE_RATE = 16000;


    /**
     * Delay in ms before MSG_NO_RESULT fires. processResult restarts it on each call, so it only
     * runs after 8000 ms without a new result.
     */
    private static final long PERIOD = 8000;

    /**
     * Creation time, compared in onPause against 600000 ms (ten minutes).
     */
    private long initTime;

    /**
     * 0 when no side records, otherwise LEFT or RIGHT; sendMicroAudio and the volume meter route
     * audio by it.
     */
    private int isSpeech = 0;
    /**
     * Cleared by processResult and set again by MSG_NO_RESULT or by addMsg's translation
     * callbacks. While it is false, a tap on an idle side button does not start a session.
     */
    private boolean canClick = true;

    /**
     * Time of the last voiced frame or result. The silence timeouts count from it, and startLeft
     * or startRight may set it in the future.
     */
    private long vadTime;
    /**
     * True when the last STS or STT text processed was a partial (type 0); committing an utterance
     * waits until it is false.
     */
    private boolean finalPartial;
    /**
     * Set by onResume and onStop; playback only logs with it.
     */
    private boolean isForeground;

    /**
     * Streaming speech translators: fromTranslate carries the left speaker from the from language
     * into the to language, and toTranslate carries the right speaker the other way.
     */
    private ITranslate fromTranslate, toTranslate;

    /**
     * Speech synthesis: leftTtsTranslate speaks in the to language, the language of left
     * utterances' translations, and rightTtsTranslate speaks in the from language.
     */
    private ITranslate leftTtsTranslate, rightTtsTranslate;

    /**
     * Text translators: fromTextTranslate goes from the to language into the from language, and
     * toTextTranslate goes the other way. addMsg uses them to back-translate targets; the typed
     * and edited input paths use them to translate forward.
     */
    private ITranslate fromTextTranslate, toTextTranslate;

    /**
     * English text translators that supply the second target line; initOtherTranslator builds them
     * only when neither language code starts with en.
     */
    private ITranslate fromTextTranslateEn, toTextTranslateEn;

    /**
     * Per-side audio caches; each stop clears the opposite side's cache, and finish clears and
     * nulls both.
     */
    private LinkedBlockingQueue<byte[]> fromAudioDataCache;
    private LinkedBlockingQueue<byte[]> toAudioDataCache;
    private LayoutSpeakBtnBinding speakBtnBinding;
    private LayoutInputBinding inputBinding;
    private SpeechHistoryAdapter adapter;
    private ResultListener<StsResult> fromStsListener;
    private ResultListener<StsResult> toStsListener;
    private ResultListener<SttResult> fromSttListener;
    private ResultListener<SttResult> toSttListener;
    /**
     * Queues filled by the listener callbacks and drained one entry per PROCESS_STS or PROCESS_STT
     * message.
     */
    private LinkedBlockingQueue<StsResult> stsResultQueue;
    private LinkedBlockingQueue<SttResult> sttResultsQueue;
    private EditText editContent;
    private PopupWindow editPPW;
    /**
     * True when the item opened in the edit popup is a left (type 0) item; it decides the
     * direction of the edited text and which TTS translator getPlayVoice uses.
     */
    private boolean editLeft;
    /**
     * Record of the current utterance. startLeft or startRight replaces it, processResult and
     * processAudio fill it, and addMsgToLeft or addMsgToRight commits it.
     */
    private SpeechHistory finalMsg;
    /**
     * textTotal, ttsText and textTarget2 accumulate the source, the target and the second target
     * across the finals of one utterance; startLeft and startRight reset them.
     */
    private String textTotal;
    private String textTarget2;
    /**
     * Holds a start timestamp while a TTS request is pending, then is overwritten with the elapsed
     * ms when the result arrives.
     */
    private long ttsWorkTime;
    private String ttsText;
    private String error;
    /**
     * Last non-empty source passed to processResult; MSG_NO_RESULT reads it and clears it.
     */
    private String lastResult;
    private CloseMeetingEvent closeMeetingEvent;

    /**
     * Minimum gap in ms between accepted play taps on history items.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Billing counters in ms: quotaTime is the time used while billing is open, and totalTime is
     * the allowance computed from the quota.
     */
    private Long quotaTime = 0L, totalTime = 0L;
    /**
     * Shared timer that drives the billing ticks; onDestroy stops it, and so does the tick that
     * finds the allowance used up.
     */
    private MyTimer myTimer = MyTimer.INSTANCE;

    /**
     * isOpenBilling gates accumulation in the timer callback. isFirstBilling makes the first tick
     * bill at once, and until that tick it also lets startQuota start the timer.
     */
    private boolean isOpenBilling = false;
    private boolean isFirstBilling = true;

    private PopupWindow ppwMoreSpeech;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Remaining reconnect attempts per side. Init resets them to 3; stopLeft and stopRight set
     * them to -1, so later errors neither retry nor report.
     */
    private int leftRetry = 3;
    private int rightRetry = 3;
    private CustomDialog dialog;
    /**
     * Time of the last accepted play tap, compared with MIN_CLICK_DELAY_TIME.
     */
    private long lastClickTime = 0;

    /**
     * Target text of the pending ttsMsg request; it is emptied when the result arrives.
     */
    private String trans = "";

    /**
     * Dispatcher for the handler's looper. Listener callbacks, TTS callbacks and timers post
     * message codes here, so view updates and changes to finalMsg run on that one thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Refreshes the language labels and button texts after fromLanData or toLanData
                // changed.
                case UPDATE_TEXT:
                    setLanguageText();
                    SystemUtil.modifyTextShow(DialogueActivity.this, speakBtnBinding.btnLeft, speakBtnBinding.btnRight,
                            fromLanData.getName(), toLanData.getName());
                    break;
                // canClick is restored in either branch. When lastResult is empty, isSpeech is
                // reset, with a toast if text is still on screen; otherwise only lastResult is
                // cleared.
                case MSG_NO_RESULT:
                    canClick = true;
                    Log.i(TAG, "MSG_NO_RESULT handleMessage: " + lastResult);
                    if (TextUtils.isEmpty(lastResult)) {
                        if (binding.tvShowResult.getText().toString().length() > 0) {
                            ToastUtil.showShort(DialogueActivity.this, R.string.网络异常);
                        }
                        isSpeech = 0;
                    } else {
                        lastResult = "";
                    }
                    break;
                // Silence timeout from onAudioData. A side is stopped and committed here only if
                // it is recording and its language has no speech code; otherwise only vadStop's
                // recorder and view changes apply.
                case MSG_VAD_STOP:
                    if (TextUtils.isEmpty(toLanData.getSpeechCode()) && speakBtnBinding.btnRight.isShow()) {
                        stopRight();
                        addMsgToRight();
                    }
                    if (TextUtils.isEmpty(fromLanData.getSpeechCode()) && speakBtnBinding.btnLeft.isShow()) {
                        stopLeft();
                        addMsgToLeft();
                    }
                    break;
                // Commits a left utterance once its source and target are both filled and the last
                // result was final; otherwise it polls again after 150 ms. Both pending add
                // messages are removed first, so the utterance is added only once.
                case MSG_LEFT_ADD_MSG: {
                    if (!TextUtils.isEmpty(finalMsg.getSourceText()) && !TextUtils.isEmpty(finalMsg.getTargetText()) && !finalPartial) {
                        handler.removeMessages(MSG_LEFT_ADD_MSG);
                        handler.removeMessages(MSG_RIGHT_ADD_MSG);

                        Log.i(TAG, "MSG_LEFT_ADD_MSG to addMsg==" + textTarget2);
                        addMsg(0, finalMsg.getSourceText(), finalMsg.getTargetText(), finalMsg.getTargetText2(),
                                fromLanData, toLanData, finalMsg.getAudioData(), System.currentTimeMillis() + "", true);

                        // No streamed audio came with the results, so the target is synthesized in
                        // the to language and played, and the last row's play state follows the
                        // playback.
                        if (finalMsg.getAudioData() == null || finalMsg.getAudioData().length == 0) {
                            getPlayVoiceForGoogle(LEFT, toLanData.getSpeechCode(), finalMsg.getTargetText());
                        }
                        Log.d(TAG, "processAudio MSG_LEFT_ADD_MSG: ");
                    } else {
                        handler.sendEmptyMessageDelayed(MSG_LEFT_ADD_MSG, MSG_DELAY_TIME);
                    }
                }
                break;
                // Right-side counterpart: the item's languages are swapped, and any fallback
                // synthesis is spoken in the from language.
                case MSG_RIGHT_ADD_MSG: {
                    if (!TextUtils.isEmpty(finalMsg.getSourceText()) && !TextUtils.isEmpty(finalMsg.getTargetText())
                            && !finalPartial) {
                        handler.removeMessages(MSG_LEFT_ADD_MSG);
                        handler.removeMessages(MSG_RIGHT_ADD_MSG);
                        Log.i(TAG, "MSG_RIGHT_ADD_MSG to addMsg " + finalMsg.getSourceText());
                        Log.v("dbgtag66", "2222" + finalMsg.getSourceText() + "   " + finalMsg.getAudioData());
                        addMsg(1, finalMsg.getSourceText(), finalMsg.getTargetText(), finalMsg.getTargetText2(),
                                toLanData, fromLanData, finalMsg.getAudioData(), System.currentTimeMillis() + "", true);

                        if (finalMsg.getAudioData() == null || finalMsg.getAudioData().length == 0) {
                            getPlayVoiceForGoogle(RIGHT, fromLanData.getSpeechCode(), finalMsg.getTargetText());
                        }
                        Log.d(TAG, "processAudio handleMessage:11 ");
                    } else {
                        handler.sendEmptyMessageDelayed(MSG_RIGHT_ADD_MSG, MSG_DELAY_TIME);
                        Log.v(TAG, "handleMessage: finalMsg为空" + finalPartial);
                    }
                }
                break;
                // Adds finalMsg with its own stored type and languages, and without audio.
                case MSG_NO_FINAL:
                    addMsg(finalMsg.getType(),
                            finalMsg.getSourceText(),
                            finalMsg.getTargetText(),
                            finalMsg.getTargetText2(),
                            finalMsg.getFromLanData(),
                            finalMsg.getToLanData(),
                            null,
                            System.currentTimeMillis() + "",
                            true);
                    break;
                // Each listener result posts exactly one of these messages, so each message drains
                // exactly one queued result.
                case PROCESS_STT:
                    processSTT();
                    break;
                case PROCESS_STS:
                    processSTS();
                    break;
                // Starts recording for the side and shows a prompt built for that side's text
                // code.
                case START_LEFT:
                    startLeft();
                    PromptUtils.getInstance().showPrompt(DialogueActivity.this,
                            buildPromptParams(fromLanData.getTextCode()));
                    break;
                case START_RIGHT:
                    startRight();
                    PromptUtils.getInstance().showPrompt(DialogueActivity.this,
                            buildPromptParams(toLanData.getTextCode()));
                    break;
                case CONNECT_ERROR:
                    ToastUtil.showShort(DialogueActivity.this, R.string.connect_server_fail_prompt_toast);
                    break;
                // Either side connecting changes the live view's hint to the listening prompt.
                case CONNECTED_LEFT:
                case CONNECTED_RIGHT:
                    binding.tvShowResult.setHint(R.string.请说话我在听);
                    break;
                // The waiting popup appears only when Config.showWaitPPW is on; it is anchored
                // under the title.
                case SHOW_WAIT_PPW:
                    if (Config.showWaitPPW) {
                        getWaitPPW().showAsDropDown(getTvTitle());
                    }
                    break;
                case HIDE_WAIT_PPW:
                    dismissPPW();
                    break;
                default:
                    break;

            }
            // Returning false lets Handler.handleMessage run as well; this handler does not
            // override it, so it does nothing more.
            return false;
        }
    });


    /**
     * Scratch state shared by addMsg and translateEn: the target text being translated and the
     * translator currently in use.
     */
    private String textTrans = "";
    ITranslate textTranslate = null;


    //region initData
    boolean hasRecord = false;
    /**
     * Permission flags set by the dispatcher callbacks; hasNeverAsk sends clicks to the system
     * settings screen instead of asking again.
     */
    boolean hasNeverAsk = false;
    /**
     * Created once by needRecord when RECORD_AUDIO is granted; finish releases it and sets it to
     * null.
     */
    private ILxRecorder lxRecorder;

    /**
     * Queries the remaining quota, treated as minutes, and closes the screen when it is below 1.
     * On a charging call made before the first billing tick, the allowance becomes left × 60 ×
     * 1000 ms, so left = 3 gives 180000, and the billing timer starts. Every non-failing call
     * reopens billing.
     */
    private void startQuota(boolean isCharging) {
        QuotaUtil.getQuota(mLxService, left -> {
            //余额不足
            if (left < 1) {
                // Below one unit there is nothing to spend, so the screen closes before billing
                // opens.
                ToastUtil.showShort(mContext, R.string.余额不足);
                finish();
                return;
            }
            isOpenBilling = true;
            //通知打点计费
            if (isCharging && isFirstBilling) {
                totalTime = left * 60 * 1000;
                if (totalTime >= 60 * 1000) {
                    startQuotaDownTimer();
                } else {
                    ToastUtil.showShort(mContext, R.string.余额不足);
                    finish();
                }
            }
        });
    }

    /**
     * Setup order matters. The bindings come before the views, the service is set before the quota
     * check and the language loading, the queues exist before any listener can enqueue, and
     * EventBus is registered before events arrive. The STS and STT listeners exist before any
     * click can call initLeftTranslate or initRightTranslate.
     */
    @Override
    protected void init() {

        // A forced update closes the screen before anything is set up; finish guards most fields
        // with null checks, and the keyboard call with a try block.
        if (Config.isForceUpdates) {
            finish();
            return;
        }
        speakBtnBinding = LayoutSpeakBtnBinding.bind(binding.getRoot());
        inputBinding = LayoutInputBinding.bind(binding.getRoot());
        mLxService = LxService.DIALOGUE;
        // Global service id; onDestroy resets it to 0.
        Config.serviceId = LxService.DIALOGUE.id();

        // Checks the balance without starting the billing timer; the timer starts only when a
        // speech translator reports CONNECTED.
        startQuota(false);

        initTime = System.currentTimeMillis();
        fromAudioDataCache = new LinkedBlockingQueue<>();
        toAudioDataCache = new LinkedBlockingQueue<>();

        stsResultQueue = new LinkedBlockingQueue<>();
        sttResultsQueue = new LinkedBlockingQueue<>();


        EventBus.getDefault().register(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initView();

        // Requests the microphone; on grant, needRecord creates the recorder.
        DialogueActivityPermissionsDispatcher.needRecordWithPermissionCheck(this);

        // Languages load here because getSpeechSupportLanguage and the handler's UPDATE_TEXT read
        // fromLanData and toLanData.
        getShareData(mLxService);

        getSpeechSupportLanguage();

        // Full-screen waiting popup, shown by SHOW_WAIT_PPW while TTS is requested and dismissed
        // by HIDE_WAIT_PPW.
        View waitView = LayoutInflater.from(this).inflate(R.layout.ppw_wait, null);
        ((TextView) waitView.findViewById(R.id.tv)).setText(R.string.请稍等);
        waitPPW = new PopupWindow(waitView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        // Global setting on MicrophoneStream, in ms.
        MicrophoneStream.VAD_STOP_TIME = 1000;
        // One STS and one STT listener per side. The side they carry becomes the orientation of
        // queued results and selects which translator their onState drives.
        fromStsListener = new StsListener(LEFT);
        toStsListener = new StsListener(RIGHT);
        fromSttListener = new SttListener(LEFT);
        toSttListener = new SttListener(RIGHT);

        // No translator can be built without the context id; when it arrives, the text and TTS
        // translators are created.
        getServiceContextId();

        if (!currentUser.isVIP()) {
            shouldShowSuiteFragment = true;
        }
    }

    /**
     * Fetches serviceContextId asynchronously. Until it arrives, initLeftTranslate and
     * initRightTranslate refuse to start and initOtherTranslator returns at once.
     */
    private void getServiceContextId() {
        ServiceContextManage.getServiceContextId(uid, mLxService, "", new IContextListener() {
            @Override
            public void onError(String code) {
                ToastUtil.showShort(DialogueActivity.this, R.string.连接翻译官失败);
            }

            @Override
            public void onResult(String object) {
                serviceContextId = object;
                Log.i(TAG, "  onResult:getServiceContextId =  " + serviceContextId);
                initOtherTranslator();
            }
        });
    }

    /**
     * Stops and closes both speech translators, passing enforces on to close; the fields stay
     * assigned, so later null checks still see the objects.
     */
    private void closeTranslate(String... enforces) {
        if (fromTranslate != null) {
            fromTranslate.stop();
            fromTranslate.close(enforces);
        }
        if (toTranslate != null) {
            toTranslate.stop();
            toTranslate.close(enforces);
        }
    }

    /**
     * Closes the two text translators and both TTS translators; initOtherTranslator closes the
     * English ones separately.
     */
    private void closeAsyncTranslate(String... enforces) {
        if (fromTextTranslate != null) {
            fromTextTranslate.close(enforces);
        }
        if (toTextTranslate != null) {
            toTextTranslate.close(enforces);
        }
        if (leftTtsTranslate != null) {
            leftTtsTranslate.close(enforces);
        }
        if (rightTtsTranslate != null) {
            rightTtsTranslate.close(enforces);
        }
    }

    /**
     * Builds a fresh left speech translator. Existing speech translators are closed and released
     * first, so only one stream is open, and the retry budget resets to 3. The state listener
     * stores the scene id and rebuilds the text and TTS translators. On error it re-inits with the
     * same codes until the budget runs out, then toasts. Recording starts later, when a listener
     * reports START.
     */
    private void initLeftTranslate() {

        closeTranslate();
        releaseSocket();

        leftRetry = 3;


        // Without a context id nothing can be built; the toast is posted to the UI thread because
        // this may run from sendMicroAudio.
        if (TextUtils.isEmpty(serviceContextId)) {
            runOnUiThread(() -> ToastUtil.showShort(DialogueActivity.this, R.string.connect_server_fail_prompt_toast));
            return;
        }
        fromTranslate = BGTTranslate.getTranslate(serviceContextId);
        fromTranslate.setResultListener(new StateResultListener() {
            @Override
            public void onResult(StateResult data) {
                if (data == null) {
                    return;
                }
                // The scene id is kept for later request parameters, such as the prompt
                // parameters, and the text and TTS translators are rebuilt so they are created
                // after it is set.
                mSceneId = data.getState();
                initOtherTranslator();
                LogSaveManager.saveLog(TAG + "from init success mSceneId=" + data.getState());
            }

            @Override
            public void onError(String errorCode) {
                Log.i(TAG, " fromTranslate onError: " + errorCode);
                if (leftRetry > 0) {
                    LogSaveManager.saveLog(TAG + "from init retry " + leftRetry);
                    leftRetry--;
                    fromTranslate.init(buildParams(fromLanData.getCode(), toLanData.getCode(), mLxService));
                } else {
                    LogSaveManager.saveLog(TAG + "from init fail");
                    runOnUiThread(() -> ToastUtil.showShort(DialogueActivity.this, R.string.connect_server_fail_prompt_toast));
                }

            }
        });

        // The STS and STT listeners are attached besides the state listener, so streamed results
        // reach the queues.
        fromTranslate.setResultListener(fromStsListener);
        fromTranslate.setResultListener(fromSttListener);


        // The left stream translates from the from language into the to language.
        fromTranslate.init(buildParams(fromLanData.getCode(), toLanData.getCode(), mLxService));

    }

    /**
     * Releases the sockets of both speech translators without nulling the fields.
     */
    private void releaseSocket() {
        if (fromTranslate != null) {
            fromTranslate.release();
        }
        if (toTranslate != null) {
            toTranslate.release();
        }
    }

    /**
     * Right-side counterpart of initLeftTranslate with the languages swapped. Here a missing
     * context id also triggers a new request for it, and an exhausted retry budget reports through
     * CONNECT_ERROR.
     */
    public void initRightTranslate() {


        closeTranslate();
        releaseSocket();

        rightRetry = 3;

        if (TextUtils.isEmpty(serviceContextId)) {
            getServiceContextId();
            ToastUtil.showShort(DialogueActivity.this, R.string.connect_server_fail_prompt_toast);
            return;
        }
        toTranslate = BGTTranslate.getTranslate(serviceContextId);
        toTranslate.setResultListener(new StateResultListener() {
            @Override
            public void onResult(StateResult data) {
                if (data == null) {
                    return;
                }
                LogSaveManager.saveLog(TAG + "from init success" + data.getState());
                mSceneId = data.getState();
                initOtherTranslator();
                LogSaveManager.saveLog(TAG + "from init success mSceneId=" + data.getState());

            }

            @Override
            public void onError(String errorCode) {
                if (rightRetry > 0) {
                    LogSaveManager.saveLog(TAG + "from init retry " + rightRetry);
                    rightRetry--;
                    toTranslate.init(buildParams(toLanData.getCode(), fromLanData.getCode(),
                            mLxService));
                } else {
                    LogSaveManager.saveLog(TAG + "from init fail");
                    handler.sendEmptyMessage(CONNECT_ERROR);
                }
            }
        });
        toTranslate.setResultListener(toStsListener);
        toTranslate.setResultListener(toSttListener);
        toTranslate.init(buildParams(toLanData.getCode(), fromLanData.getCode(), mLxService));
    }

    /**
     * Recreates the text, TTS and, when needed, English translators for the current languages and
     * context. With from = zh and to = fr, for example, fromTextTranslate goes fr into zh and
     * leftTtsTranslate speaks fr. It runs after the context id arrives, after each speech
     * translator init and on language changes, so old instances are closed first.
     */
    private void initOtherTranslator() {
        if (TextUtils.isEmpty(serviceContextId)) {
            return;
        }

        closeAsyncTranslate();
        if (fromTextTranslateEn != null) {
            fromTextTranslateEn.close();
        }
        if (toTextTranslateEn != null) {
            toTextTranslateEn.close();
        }

        // Each side's text translator goes into that speaker's own language, which addMsg uses as
        // the back-translation.
        fromTextTranslate = BGTTranslate.getTranslate(serviceContextId);
        fromTextTranslate.init(buildParams(toLanData.getTextCode(), fromLanData.getTextCode(), LxService.TEXT));
        toTextTranslate = BGTTranslate.getTranslate(serviceContextId);
        toTextTranslate.init(buildParams(fromLanData.getTextCode(), toLanData.getTextCode(), LxService.TEXT));

        leftTtsTranslate = BGTTranslate.getTranslate(serviceContextId);
        leftTtsTranslate.init(buildParams("", toLanData.getCode(), LxService.TTS));

        rightTtsTranslate = BGTTranslate.getTranslate(serviceContextId);
        rightTtsTranslate.init(buildParams("", fromLanData.getCode(), LxService.TTS));

        // The English translators are built only when neither code starts with en: for example,
        // zh-CN with ja-JP builds them, and en-US with ja-JP does not.
        if (!fromLanData.getCode().startsWith("en") && !toLanData.getCode().startsWith("en")) {
            fromTextTranslateEn = BGTTranslate.getTranslate(serviceContextId);
            fromTextTranslateEn.init(buildParams(toLanData.getTextCode(), "en", LxService.TEXT));
            toTextTranslateEn = BGTTranslate.getTranslate(serviceContextId);
            toTextTranslateEn.init(buildParams(fromLanData.getTextCode(), "en", LxService.TEXT));
        }
    }

    /**
     * Parameters for the prompt shown when recording starts: source fixed to zh-CN, target the
     * side's text code, the text service, and the session fields held by the base class.
     */
    private RequestParams buildPromptParams(String lanTo) {
        RequestParams requestParams = new RequestParams();
        requestParams.setLanFrom("zh-CN");
        requestParams.setLanTo(lanTo);
        requestParams.setLxService(LxService.TEXT);
        requestParams.setUsername(username);
        requestParams.setServiceContextId(serviceContextId);
        requestParams.setCountry(country);
        requestParams.setLongitude(longitude);
        requestParams.setLatitude(latitude);
        requestParams.setToken(token);
        requestParams.setSceneId(mSceneId);
        return requestParams;
    }

    /**
     * Loads the languages this service supports and refreshes the labels when checkInterNational
     * returns true for the current pair.
     */
    private void getSpeechSupportLanguage() {
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, languageData -> {
            if (LanCacheUtils.getInstance().checkInterNational(mLxService, languageData, fromLanData, toLanData)) {
                handler.sendEmptyMessage(UPDATE_TEXT);
            }
        });
    }

    /**
     * Applies a language picked for this service only (the choice equals the service id) to the
     * FROM or TO side, then refreshes labels and rebuilds the non-streaming translators. A speech
     * translator picks up the new language the next time a side is started.
     */
    @Subscribe()
    public void onLanguageEvent(LanguageTypeEvent languageTypeEvent) {
        if (languageTypeEvent.getChoice() == mLxService.id() && languageTypeEvent.getData() != null) {
            if (languageTypeEvent.getType().equals("FROM")) {
                fromLanData = languageTypeEvent.getData();
            } else if (languageTypeEvent.getType().equals("TO")) {
                toLanData = languageTypeEvent.getData();
            }
            handler.sendEmptyMessage(UPDATE_TEXT);
            initOtherTranslator();
        }
    }


    /**
     * Loads this user's stored history into the adapter and wires the item actions: play,
     * rate-limited to one tap per second; modify, which opens the edit popup on the source text;
     * enlarge; and copy of the target. A long press on copy takes source plus target, and a long
     * press on the item opens delete. The edit popup sends the edited text through the text
     * translator for the item's side.
     */
    private void initView() {
        setTvTitle(R.string.对话);
        List<SpeechHistory> speechHistoryByUserId = SpeechHistoryHelper.getInstance().getSpeechHistoryByUserId(username);
        adapter = new SpeechHistoryAdapter(speechHistoryByUserId, mLxService);
        linearLayoutManager = new LinearLayoutManager(this);
        binding.mRecyclerView.setLayoutManager(linearLayoutManager);
        binding.mRecyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.img_player, R.id.img_modify, R.id.img_enlarge, R.id.img_copy, R.id.img_share);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            mPlayPosition = position;
            SpeechHistory item = (SpeechHistory) adapter.getItem(position);
            if (item == null) {
                return;
            }
            int id = view.getId();
            if (id == R.id.img_player) {
                // Taps within MIN_CLICK_DELAY_TIME (1000 ms) of the last accepted tap are ignored.
                Calendar instance = Calendar.getInstance();
                if (instance.getTimeInMillis() - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = instance.getTimeInMillis();
                    // Items whose target language data does not carry the string true as its tts
                    // flag are refused with a toast.
                    if (!supportTTS(item.getToLanData())) {
                        ToastUtil.showShort(this, R.string.该语言不支持语音播报);
                        return;
                    }
                    ttsMsg(item, position);
                }
            } else if (id == R.id.img_modify) {
                // Left items are type 0; the flag decides the translation direction when the edit
                // is sent.
                editLeft = item.getItemType() == 0;
                if (editPPW != null && !editPPW.isShowing()) {
                    editPPW.showAtLocation(getTvTitle(), Gravity.BOTTOM, 0, 0);
                }
                editContent.setText(item.getSourceText());
                // Places the cursor at the end of the text.
                editContent.setSelection(item.getSourceText().length());
            } else if (id == R.id.img_enlarge) {
                // Shows the target text in a separate screen.
                ShowTextActivity.Companion.startActivity(this, item.getTargetText());
            } else if (id == R.id.img_copy) {
                ClipboardManager cmb = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", item.getTargetText());
                if (cmb != null) {
                    cmb.setPrimaryClip(clip);
                    ToastUtil.showShort(getBaseContext(), R.string.翻译已复制);
                }
            }
        });
        // A long press on copy puts the source and the target, joined by a newline, on the
        // clipboard; returning true consumes the event.
        adapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            SpeechHistory item = (SpeechHistory) adapter.getItem(position);
            if (item == null) {
                return true;
            }
            int id = view.getId();
            if (id == R.id.img_copy) {
                ClipboardManager cmb = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", item.getSourceText() + "\n" + item.getTargetText());
                if (cmb != null) {
                    cmb.setPrimaryClip(clip);
                    ToastUtil.showShort(getBaseContext(), R.string.全部内容已复制);
                }
            }
            return true;
        });
        // A long press elsewhere on an item remembers its position for the delete popup.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            mDelPosition = position;
            showDelDialog();
            return true;
        });
        PpwEditBinding editBinding = PpwEditBinding.inflate(getLayoutInflater());
        editContent = editBinding.editContent;
        editPPW = new PopupWindow(editBinding.getRoot(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        editPPW.setOutsideTouchable(true);
        // Dismissing the popup clears the text.
        editPPW.setOnDismissListener(() -> {
            if (editContent != null) {
                editContent.setText(null);
            }
        });
        editBinding.tvCancel.setOnClickListener(v -> editPPW.dismiss());
        // Send rejects double clicks and empty text, creates the text translators if
        // initOtherTranslator has not run yet, strips newlines, and translates toward the other
        // side's language.
        editBinding.tvSure.setOnClickListener(v -> {
            if (AppUtil.isDoubleClick()) {
                runOnUiThread(() -> ToastUtil.showShort(DialogueActivity.this, R.string.请不要频繁点击));
                return;
            }
            String content = editContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                runOnUiThread(() -> ToastUtil.showShort(DialogueActivity.this, R.string.内容不能为空));
                return;
            }
            if (toTextTranslate == null) {
                toTextTranslate = BGTTranslate.getTranslate(serviceContextId);
                toTextTranslate.init(buildParams(fromLanData.getTextCode(), toLanData.getTextCode(),
                        LxService.TEXT));
            }
            if (fromTextTranslate == null) {
                fromTextTranslate = BGTTranslate.getTranslate(serviceContextId);
                fromTextTranslate.init(buildParams(toLanData.getTextCode(), fromLanData.getTextCode(),
                        LxService.TEXT));
            }
            if (editLeft) {
                startSend(content.replace("\n", ""), fromLanData.getTextCode(), toLanData.getTextCode(),
                        toTextTranslate);
            } else {
                startSend(content.replace("\n", ""), toLanData.getTextCode(), fromLanData.getTextCode(),
                        fromTextTranslate);
            }

        });
        // A single instance, posted by clickLeft and clickRight before recording.
        closeMeetingEvent = new CloseMeetingEvent();
        // Starts with the newest stored message in view.
        if (adapter.getItemCount() > 0) {
            binding.mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }

        setListener();
    }

    /**
     * With more than 100 bytes of stored audio, writes a wav file, records its path on the item,
     * persists the item and redraws the row. Otherwise it asks the side's TTS translator for audio
     * and, when it arrives, stores it and opens the share chooser. Each path returns null; results
     * go through msg and the adapter.
     */
    private File creteWavFile(SpeechHistory msg, int position) {
        if (msg.getAudioData() != null && msg.getAudioData().length > 100) {
            File wavFile = createAudioFileByPcm(msg.getAudioData());
            if (wavFile != null && wavFile.exists()) {
                msg.setWavPath(wavFile.getAbsolutePath());
                SpeechHistoryHelper.getInstance().upDateSpeechHistory(msg);
                adapter.notifyItemChanged(position);
            }
        } else if (msg.getType() == 0) {
            // Type 0 items are spoken in the to language, type 1 items in the from language;
            // without the translator nothing is requested.
            if (leftTtsTranslate == null) {
                return null;
            }
            leftTtsTranslate.setResultListener(new TtsResultListener() {
                @Override
                public void onResult(TtsResult data) {
                    super.onResult(data);
                    msg.setAudioData(data.getTarget());
                    SpeechHistoryHelper.getInstance().upDateSpeechHistory(msg);
                    creteWavFileAndShare(msg);
                    adapter.notifyItemChanged(position);
                }
            });
            leftTtsTranslate.text2SoundTranslate(msg.getTargetText(), toLanData.getSpeechCode());
        } else {
            if (rightTtsTranslate == null) {
                return null;
            }
            rightTtsTranslate.setResultListener(new TtsResultListener() {
                @Override
                public void onResult(TtsResult data) {
                    super.onResult(data);
                    msg.setAudioData(data.getTarget());
                    SpeechHistoryHelper.getInstance().upDateSpeechHistory(msg);
                    creteWavFileAndShare(msg);
                    adapter.notifyItemChanged(position);
                }
            });
            rightTtsTranslate.text2SoundTranslate(msg.getTargetText(), fromLanData.getSpeechCode());
        }
        return null;
    }

    /**
     * Writes raw PCM into a new timestamped .wav under the dialogue folder of the SD path. It
     * prefixes a header for 16000 Hz, mono, 16-bit audio with a byte rate of 32000 (16000 × 1 ×
     * 2). Returns null if writing fails; the stream is closed in either case.
     */
    private File createAudioFileByPcm(byte[] audioData) {
        String dirPath = FileUtils.getSDPath() + File.separator + "dialogue";
        File dir = new File(dirPath);
        // mkdir creates only the last folder and its result is not checked; if the folder is
        // missing, opening the file throws an IOException, caught below, and null is returned.
        if (!dir.exists()) {
            dir.mkdir();
        }
        FileOutputStream outputStream = null;
        try {
            // The millisecond timestamp keeps file names distinct between calls.
            File wavFile = new File(dirPath + File.separator + "dialogue_" + System.currentTimeMillis() + ".wav");
            outputStream = new FileOutputStream(wavFile);
            // 16kHz 单声道 16bit PCM 前加 WAV 头
            outputStream.write(WaveUtil.getWaveFileHeader(16000, 1, 16, 32000, audioData.length));
            outputStream.write(audioData);
            return wavFile;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Converts items with at least 100 bytes of audio, then opens the system share chooser with
     * the file's absolute path as the stream extra.
     */
    private void creteWavFileAndShare(SpeechHistory msg) {
        if (msg.getAudioData() != null && msg.getAudioData().length >= 100) {
            File wavFile = createAudioFileByPcm(msg.getAudioData());
            if (wavFile != null && wavFile.exists()) {
                Uri uri = Uri.parse(wavFile.getAbsolutePath());
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("audio/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // The send intent carries FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(intent, getResources().getString(R.string.分享)));
            }
        }
    }

    /**
     * The interpreter list opens only while neither side records; otherwise the user is asked to
     * stop first.
     */
    @Override
    protected void onIvRightClick() {
        super.onIvRightClick();
        if (!speakBtnBinding.btnLeft.isShow() && !speakBtnBinding.btnRight.isShow()) {
            startActivity(new Intent(this, InterpreterListActivity.class));
            return;
        }
        ToastUtil.showShort(mContext, R.string.请先停止录音);
    }

    /**
     * tts is a string flag; only the exact value true counts, and a null item or flag means no
     * TTS.
     */
    private boolean supportTTS(LanguageData item) {
        return item != null && item.getTts() != null && item.getTts().equals("true");
    }


    /**
     * Plays PCM at the given rate. Each state change is moved to the UI thread to set the item's
     * play state and redraw its row.
     */
    private void playVoice(SpeechHistory msg, int position, int rate) {
        PlayVoiceUtil.getInstance().playVoice(msg.getAudioData(), rate, playState -> {
            runOnUiThread(() -> {
                adapter.setPlayPosition(position);
                msg.setPlayState(playState);
                adapter.notifyItemChanged(position);
            });
        });
    }

    /**
     * Plays the translation of a history item. If the side's TTS translator is missing, it is
     * created when a context id exists and the user is told to wait, so that tap only prepares it.
     * Items without audio request synthesis in the item's target speech code, show the waiting
     * popup, and keep and play the returned audio at 16000 Hz. Items with audio play it directly.
     */
    private void ttsMsg(SpeechHistory msg, int position) {
        //处理leftTtsTranslate还没初始化的情况
        if (msg.getItemType() == 0 && leftTtsTranslate == null) {
            if (!TextUtils.isEmpty(serviceContextId)) {
                leftTtsTranslate = BGTTranslate.getTranslate(serviceContextId);
                leftTtsTranslate.init(buildParams("", toLanData.getCode(), LxService.TTS));
            }
            ToastUtil.showShort(DialogueActivity.this, R.string.正在准备中);
            return;
        }
        if (msg.getItemType() == 1 && rightTtsTranslate == null) {
            if (!TextUtils.isEmpty(serviceContextId)) {
                rightTtsTranslate = BGTTranslate.getTranslate(serviceContextId);
                rightTtsTranslate.init(buildParams("", fromLanData.getCode(), LxService.TTS));
            }
            ToastUtil.showShort(DialogueActivity.this, R.string.正在准备中);
            return;
        }
        // Only a null array triggers synthesis; an empty array goes to the cached path, which can
        // borrow finalMsg's audio.
        if (msg.getAudioData() == null) {
            handler.sendEmptyMessage(SHOW_WAIT_PPW);
            ttsWorkTime = System.currentTimeMillis();
            // trans keeps the text of the outstanding request; the result callback empties it.
            trans = msg.getTargetText();
            if (msg.getItemType() == 0) {
                if (leftTtsTranslate == null) {
                    return;
                }
                leftTtsTranslate.setResultListener(new TtsResultListener() {
                    @Override
                    public void onResult(TtsResult data) {
                        if (data == null) {
                            return;
                        }
                        trans = "";
                        handler.sendEmptyMessage(HIDE_WAIT_PPW);
                        // ttsWorkTime turns from a start stamp into the elapsed ms.
                        ttsWorkTime = System.currentTimeMillis() - ttsWorkTime;
                        // The audio is kept on the in-memory item only, so a later tap replays it
                        // without a request.
                        if (data.getTarget() != null) {
                            msg.setAudioData(data.getTarget());
                            msg.setAudioRate(TTS_SAMPLE_RATE);
                            playVoice(msg, position, TTS_SAMPLE_RATE);
                        } else {
                            runOnUiThread(() -> ToastUtil.showShort(DialogueActivity.this, R.string.网络异常));
                        }
                    }

                    @Override
                    public void onError(String errorCode) {
                        Log.i(TAG, "ttsTranslate.setResultListener onError: " + errorCode);
                    }
                });
                leftTtsTranslate.text2SoundTranslate(trans, msg.getToLanData().getSpeechCode());
            } else {
                if (rightTtsTranslate == null) {
                    return;
                }
                rightTtsTranslate.setResultListener(new TtsResultListener() {
                    @Override
                    public void onResult(TtsResult data) {
                        if (data == null) {
                            return;
                        }
                        trans = "";
                        handler.sendEmptyMessage(HIDE_WAIT_PPW);
                        ttsWorkTime = System.currentTimeMillis() - ttsWorkTime;
                        if (data.getTarget() != null) {
                            msg.setAudioData(data.getTarget());
                            msg.setAudioRate(TTS_SAMPLE_RATE);
                            playVoice(msg, position, TTS_SAMPLE_RATE);
                        } else {
                            runOnUiThread(() -> ToastUtil.showShort(DialogueActivity.this, R.string.网络异常));
                        }
                    }

                    @Override
                    public void onError(String errorCode) {
                        Log.i(TAG, "ttsTranslate.setResultListener onError: " + errorCode);
                    }
                });
                rightTtsTranslate.text2SoundTranslate(trans, msg.getToLanData().getSpeechCode());
            }
        } else {
            Log.d(TAG, "ttsMsg: 播报缓存");
            playVoice(msg, position);
        }
    }


    /**
     * Plays cached audio at its stored rate. With none stored, it borrows finalMsg's audio when
     * the item's source equals the current utterance's source, persists it and plays it; otherwise
     * nothing is played.
     */
    private void playVoice(SpeechHistory msg, int position) {
        if (msg.getAudioData() == null) {
            Log.d(TAG, "playVoice: 无法播报");
        } else {
            Log.d(TAG, "playVoice: 播报长度=" + msg.getAudioData().length);
        }
        if (msg.getAudioData() != null && msg.getAudioData().length > 0) {
            playVoice(msg, position, msg.getAudioRate());
        } else {
            Log.d(TAG, "playVoice:msg= " + msg.toString());
            if (finalMsg != null && msg.getSourceText().equals(finalMsg.getSourceText())
                    && finalMsg.getAudioData() != null) {
                msg.setAudioData(finalMsg.getAudioData());
                SpeechHistoryHelper.getInstance().upDateSpeechHistory(msg);
                adapter.notifyItemChanged(position);

                playVoice(msg, position, msg.getAudioRate());
                Log.d(TAG, "playVoice: 播报");
            }
        }
    }

    /**
     * Text of an edit being sent; cleared on result or on error.
     */
    private String handSend = "";


    /**
     * Translates edited text with the given translator. On success it adds a new item on the side
     * chosen by editLeft, without auto-play, speaks the target, closes the edit popup and toasts.
     * With a null translator it only records the text.
     */
    private void startSend(String content, String fromLan, String toLag, ITranslate textTranslate) {
        handSend = content;
        if (textTranslate == null) {
            return;
        }

        textTranslate.setResultListener(new TextResultListener() {
            @Override
            public void onResult(TextResult data) {
                super.onResult(data);
                if (data == null) {
                    return;
                }

                String target = data.getTarget();
                handSend = "";
                String timeStamp = "" + System.currentTimeMillis();
                // The item's languages follow editLeft: left items go from the from language into
                // the to language, right items the reverse.
                if (editLeft) {
                    addMsg(0, content, target, "", fromLanData, toLanData, null,
                            timeStamp, false);
                } else {
                    addMsg(1, content, target, "", toLanData, fromLanData, null,
                            timeStamp, false);
                }
                // The speech code of the language the text was translated into.
                getPlayVoice(editLeft ? toLanData.getSpeechCode() : fromLanData.getSpeechCode(), target);
                if (editPPW != null && editPPW.isShowing()) {
                    editPPW.dismiss();
                }
                ToastUtil.showShort(DialogueActivity.this, R.string.已发送);
            }

            @Override
            public void onError(String errorCode) {
                super.onError(errorCode);
                handSend = "";
            }
        });

        // No id is passed, so the result is not matched against this request.
        textTranslate.text2TextTranslate(content, null);
    }

    /**
     * Reads the saved languages for this service under keys made of the service id plus FROM or
     * TO. It falls back to the speech defaults and refreshes the labels.
     */
    private void getShareData(LxService lxService) {
        fromLanData = LanCacheUtils.getInstance().getItemByTag(lxService.id() + "FROM");
        if (null == fromLanData) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom("speech");
        }
        toLanData = LanCacheUtils.getInstance().getItemByTag(lxService.id() + "TO");
        if (null == toLanData) {
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("speech");
        }
        handler.sendEmptyMessage(UPDATE_TEXT);
    }

    /**
     * Speaks target through the TTS translator chosen by editLeft rather than by an argument. If
     * that translator is missing, it is created and the call returns without speaking, after the
     * waiting popup was already requested. Playback runs at 16000 Hz with no row state tracking.
     */
    public void getPlayVoice(String textCode, String target) {
        if (TextUtils.isEmpty(target)) {
            return;
        }
        handler.sendEmptyMessage(SHOW_WAIT_PPW);
        ttsWorkTime = System.currentTimeMillis();
        if (editLeft) {
            if (leftTtsTranslate == null) {
                leftTtsTranslate = BGTTranslate.getTranslate(serviceContextId);
                leftTtsTranslate.init(buildParams("", toLanData.getCode(), LxService.TTS));
                return;
            }
            leftTtsTranslate.setResultListener(new TtsResultListener() {
                @Override
                public void onResult(TtsResult data) {
                    super.onResult(data);
                    if (data == null) {
                        runOnUiThread(() -> ToastUtil.showShort(DialogueActivity.this, R.string.网络异常));
                        return;
                    }
                    handler.sendEmptyMessage(HIDE_WAIT_PPW);
                    ttsWorkTime = System.currentTimeMillis() - ttsWorkTime;
                    // The state callback is empty, so no row shows playback for edited messages.
                    PlayVoiceUtil.getInstance().playVoice(data.getTarget(), TTS_SAMPLE_RATE, state -> {
                    });
                }

                @Override
                public void onError(String errorCode) {
                    super.onError(errorCode);
                    runOnUiThread(() -> ToastUtil.showShort(DialogueActivity.this, R.string.网络异常));
                }
            });
            leftTtsTranslate.text2SoundTranslate(target, textCode);
        } else {
            if (rightTtsTranslate == null) {
                rightTtsTranslate = BGTTranslate.getTranslate(serviceContextId);
                rightTtsTranslate.init(buildParams("", fromLanData.getCode(), LxService.TTS));
                return;
            }

            rightTtsTranslate.setResultListener(new TtsResultListener() {
                @Override
                public void onResult(TtsResult data) {
                    super.onResult(data);
                    if (data == null) {
                        runOnUiThread(() -> ToastUtil.showShort(DialogueActivity.this, R.string.网络异常));
                        return;
                    }
                    handler.sendEmptyMessage(HIDE_WAIT_PPW);
                    ttsWorkTime = System.currentTimeMillis() - ttsWorkTime;
                    PlayVoiceUtil.getInstance().playVoice(data.getTarget(), TTS_SAMPLE_RATE, state -> {
                    });
                }

                @Override
                public void onError(String errorCode) {
                    super.onError(errorCode);
                    runOnUiThread(() -> ToastUtil.showShort(DialogueActivity.this, R.string.网络异常));
                }
            });
            rightTtsTranslate.text2SoundTranslate(target, textCode);
        }
    }

    /**
     * Speaks a freshly committed target on the side given by type, and mirrors the playback state
     * onto the last adapter row. It does so only if that row's target equals the spoken text, so a
     * row added in between is left alone. Unlike getPlayVoice, it uses the TTS translators as they
     * are and creates none.
     */
    public void getPlayVoiceForGoogle(int type, String textCode, String target) {
        if (TextUtils.isEmpty(target)) {
            return;
        }
        Log.d(TAG, "processAudio getPlayVoiceForGoogle: ");
        handler.sendEmptyMessage(SHOW_WAIT_PPW);
        ttsWorkTime = System.currentTimeMillis();
        if (type == LEFT) {
            leftTtsTranslate.setResultListener(new TtsResultListener() {
                @Override
                public void onResult(TtsResult data) {
                    super.onResult(data);
                    if (data == null) {
                        runOnUiThread(() -> ToastUtil.showShort(DialogueActivity.this, R.string.网络异常));
                        return;
                    }
                    handler.sendEmptyMessage(HIDE_WAIT_PPW);
                    ttsWorkTime = System.currentTimeMillis() - ttsWorkTime;
                    PlayVoiceUtil.getInstance().playVoice(data.getTarget(), TTS_SAMPLE_RATE, state -> runOnUiThread(() -> {
                        // State callbacks run on the UI thread and may come after the list was
                        // cleared.
                        if (adapter.getItemCount() == 0) {
                            return;
                        }
                        adapter.setPlayPosition(adapter.getItemCount() - 1);
                        SpeechHistory item = adapter.getItem(adapter.getItemCount() - 1);
                        if (item == null) {
                            return;
                        }
                        if (TextUtils.isEmpty(item.getTargetText())) {
                            return;
                        }
                        // Matches by text, so it is the row of the spoken target that shows the
                        // state.
                        if (!item.getTargetText().equals(target)) {
                            return;
                        }
                        item.setPlayState(state);
                        adapter.notifyDataSetChanged();
                    }));
                }

                @Override
                public void onError(String errorCode) {
                    super.onError(errorCode);
                    runOnUiThread(() -> ToastUtil.showShort(DialogueActivity.this, R.string.网络异常));
                }
            });
            leftTtsTranslate.text2SoundTranslate(target, textCode);
        } else {
            rightTtsTranslate.setResultListener(new TtsResultListener() {
                @Override
                public void onResult(TtsResult data) {
                    super.onResult(data);
                    if (data == null) {
                        runOnUiThread(() -> ToastUtil.showShort(DialogueActivity.this, R.string.网络异常));
                        return;
                    }
                    handler.sendEmptyMessage(HIDE_WAIT_PPW);
                    ttsWorkTime = System.currentTimeMillis() - ttsWorkTime;
                    PlayVoiceUtil.getInstance().playVoice(data.getTarget(), TTS_SAMPLE_RATE, state -> runOnUiThread(() -> {
                        if (adapter.getItemCount() == 0) {
                            return;
                        }
                        adapter.setPlayPosition(adapter.getItemCount() - 1);
                        SpeechHistory item = adapter.getItem(adapter.getItemCount() - 1);
                        if (item == null) {
                            return;
                        }
                        if (TextUtils.isEmpty(item.getTargetText())) {
                            return;
                        }
                        if (!item.getTargetText().equals(target)) {
                            return;
                        }
                        item.setPlayState(state);
                        adapter.notifyDataSetChanged();
                    }));
                }

                @Override
                public void onError(String errorCode) {
                    super.onError(errorCode);
                    runOnUiThread(() -> ToastUtil.showShort(DialogueActivity.this, R.string.网络异常));
                }
            });
            rightTtsTranslate.text2SoundTranslate(target, textCode);
        }
    }

    /**
     * Marks the screen as visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
    }

    /**
     * Once the screen has been open for more than 600000 ms (ten minutes), the application is
     * asked to show the rating prompt, unless it has already been shown.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 显示评分
        if (!BaiGuoTongApplication.getInstance().hasShowEvaluation
                && (System.currentTimeMillis() - initTime) > 600000) {
            BaiGuoTongApplication.getInstance().callShowScore = true;
        }
    }

    /**
     * Leaving the foreground ends any recording: the speech translators close, the recorder stops,
     * the state goes idle, the live text hides and both buttons are enabled again. The text and
     * TTS translators stay open.
     */
    @Override
    public void onStop() {
        super.onStop();
        isForeground = false;
        Log.d(TAG, "onStop: 识别close");
        closeTranslate();
        if (lxRecorder != null) {
            lxRecorder.stopRecord();
        }
        isSpeech = 0;

        if (binding.tvShowResult.isShown()) {
            binding.tvShowResult.setVisibility(View.GONE);
        }
        if (speakBtnBinding.btnLeft.isShow()) {
            speakBtnBinding.btnLeft.stopWave();
        }
        if (speakBtnBinding.btnRight.isShow()) {
            speakBtnBinding.btnRight.stopWave();
        }
        speakBtnBinding.btnLeft.setEnabled(true);
        speakBtnBinding.btnRight.setEnabled(true);

    }

    /**
     * Stops billing, clears the global service id, publishes the end-of-conversation status,
     * unsubscribes from events and stops playback; the translator and recorder cleanup is in
     * finish.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        myTimer.stopTimer();

        Config.serviceId = 0;

        endConversation();

        Log.i(TAG, "onDestroy: ");

        EventBus.getDefault().unregister(this);

        PlayVoiceUtil.getInstance().stop();
    }

    /**
     * Publishes a JSON object with status "0" to /presence/serviceBillingAck through the shared
     * MQTT helper.
     */
    public void endConversation() {
        JSONObject object = new JSONObject();
        object.put("status", "0");
        MQTTHelper.getInstance().pub(object.toJSONString(), "/presence/serviceBillingAck", 1);
    }

    /**
     * The teardown runs as soon as finish is called, including from the quota and billing
     * callbacks. The keyboard hides, sockets are released, and queues are cleared. Every handler
     * message and callback is removed, so no poll or delayed play runs later. The dialog is
     * dismissed, the recorder released, and the speech, text and TTS translators closed with "1".
     */
    @Override
    public void finish() {
        super.finish();
        Log.i(TAG, "finish: ");
        // inputBinding is still null when finish runs from init before the bind step, hence the
        // catch.
        try {
            SystemUtil.hideSoftKeyboard(this, inputBinding.editInput);
        } catch (Exception e) {
            e.printStackTrace();
        }
        releaseSocket();

        if (sttResultsQueue != null) {
            sttResultsQueue.clear();
        }
        if (stsResultQueue != null) {
            stsResultQueue.clear();
        }

        // Removing with null drops every pending message and posted runnable, including the 150 ms
        // add polls and the 500 ms auto-play.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (lxRecorder != null) {
            Log.d(TAG, "onDestroy: release");
            lxRecorder.release();
            lxRecorder = null;
        }
        // Nulling the caches means sendMicroAudio creates them again if audio still arrives.
        if (fromAudioDataCache != null){
            fromAudioDataCache.clear();
            fromAudioDataCache = null;
        }
        if (toAudioDataCache != null){
            toAudioDataCache.clear();
            toAudioDataCache = null;
        }

        // "1" is passed to close here, while the other closes pass no argument.
        closeTranslate("1");
        closeAsyncTranslate("1");

    }

    //endregion

    //region 功能实现
    private void toSend(byte[] bytes, boolean free) {
        // Streams one chunk to the right translator; sendMicroAudio passes free as false.
        if (toTranslate != null) {
            toTranslate.sound2SoundTranslate(bytes, free);
        }
    }
    /**
     * Left counterpart; both do nothing before the translator exists.
     */
    private void fromSend(byte[] bytes, boolean free) {
        if (fromTranslate != null) {
            fromTranslate.sound2SoundTranslate(bytes, free);
        }
    }


    /**
     * Turns a finished utterance into a history item. The target is back-translated into the
     * speaker's language and stored as reverse text. When neither text code is exactly en,
     * translateEn adds an English line; otherwise the item is added, stored and, if ttss is set,
     * played 500 ms later. Same-language pairs skip translation and store the item with empty
     * targets.
     */
    private void addMsg(int type, String sourceContent, String targetContent, String targetContent2, final LanguageData speechFromLag,
                        final LanguageData speechToLag, byte[] bytes, String timeStamp, boolean ttss) {
        Log.d(TAG, "addMsg  item : " + targetContent);
        textTrans = targetContent;
        SpeechHistory item = new SpeechHistory();
        item.setType(type);
        item.setSourceText(sourceContent);
        item.setTargetText(targetContent);
        item.setTargetText2(targetContent2);
        item.setFromLanData(speechFromLag);
        item.setToLanData(speechToLag);
        // Empty arrays, such as those from addMsgToRight on a count mismatch, leave the item
        // without audio.
        if (bytes != null && bytes.length > 0) {
            item.setAudioData(bytes);
        }

        item.setTimeStamp(timeStamp);
        item.setUserId(username);
        // Without text translators the item is neither shown nor stored; canClick is restored so a
        // new session can start.
        if (fromTextTranslate == null || toTextTranslate == null) {
            Log.i(TAG, "addMsg: 不能翻译 fromTextTranslate=" + fromTextTranslate + "--toTextTranslate=" + toTextTranslate);
            canClick = true;
            return;
        }

        //语言一样
        if (isSameLanguage()) {
            // Targets are cleared for same-language pairs, since translating into the same
            // language adds nothing.
            item.setTargetText("");
            item.setTargetText2("");
            adapter.addData(item);
            smoothMoveToPosition(adapter.getItemCount() - 1);
            SpeechHistoryHelper.getInstance().insertSpeechHistory(item);
            return;
        }


        // Type 0 targets are in the to language, so fromTextTranslate (to into from) gives the
        // back-translation; type 1 uses toTextTranslate the other way.
        if (type == 0) {
            textTranslate = fromTextTranslate;
        } else if (type == 1) {
            textTranslate = toTextTranslate;
        }
        // The timestamp id lets the listener ignore replies that belong to earlier requests.
        String id = String.valueOf(System.currentTimeMillis());
        textTranslate.text2TextTranslate(textTrans, id);
        textTranslate.setResultListener(new TextResultListener() {
            @Override
            public void onResult(TextResult data) {
                super.onResult(data);
                String reverseText = data != null ? data.getTarget() : null;
                // A null result skips the id check and the item is stored without reverse text.
                if (data != null && !data.getId().equals(id)) {
                    return;
                }
                Log.d(TAG, "reverse " + reverseText);
                item.setReverseText(reverseText);
                // Only an exact text code of en on either side skips the English line.
                if (speechFromLag.getTextCode().equals("en") || speechToLag.getTextCode().equals("en")) {
                    adapter.addData(item);
                    smoothMoveToPosition(adapter.getItemCount() - 1);
                    SpeechHistoryHelper.getInstance().insertSpeechHistory(item);
                    textTrans = "";
                    canClick = true;
                    if (ttss) {
                        // Auto-play plays the item at the last adapter position after 500 ms.
                        handler.postDelayed(() -> {
                            // 自动播报
                            playVoice(item, adapter.getItemCount() - 1);
                        }, 500);
                    }
                } else {
                    translateEn(type, item, ttss);
                }
            }

            // A failed back-translation still stores the item, without reverse text, and
            // auto-plays it.
            @Override
            public void onError(String errorCode) {
                super.onError(errorCode);
                Log.i(TAG, "textTranslate onError: " + errorCode);
                adapter.addData(item);
                smoothMoveToPosition(adapter.getItemCount() - 1);
                SpeechHistoryHelper.getInstance().insertSpeechHistory(item);
                textTrans = "";
                canClick = true;
                if (ttss) {
                    handler.postDelayed(() -> {
                        // 自动播报
                        playVoice(item, adapter.getItemCount() - 1);
                    }, 500);
                }
            }
        });
    }




    /**
     * Closes and recreates one side's English translator for the current languages: type 0 goes
     * from the to language into en, type 1 from the from language into en.
     */
    private void reinitTextTranslateEn(int type) {
        if (type == 0) {
            fromTextTranslateEn.close();
            fromTextTranslateEn = BGTTranslate.getTranslate(serviceContextId);
            fromTextTranslateEn.init(buildParams(toLanData.getTextCode(), "en", LxService.TEXT));
        } else if (type == 1) {
            toTextTranslateEn.close();
            toTextTranslateEn = BGTTranslate.getTranslate(serviceContextId);
            toTextTranslateEn.init(buildParams(fromLanData.getTextCode(), "en", LxService.TEXT));
        }
    }

    /**
     * Both the success and error paths add the item, so one is stored whether or not the English
     * translation works. The English translator used is closed and rebuilt after each use.
     */
    private void translateEn(int type, SpeechHistory item, boolean ttss) {
        // Type 0 targets are in the to language, so fromTextTranslateEn (to into en) is used;
        // textTrans still holds the target set by addMsg.
        if (type == 0) {
            textTranslate = fromTextTranslateEn;
        } else if (type == 1) {
            textTranslate = toTextTranslateEn;
        }
        textTranslate.text2TextTranslate(textTrans, null);
        textTranslate.setResultListener(new TextResultListener() {
            @Override
            public void onResult(TextResult data) {
                super.onResult(data);
                // A null result returns without adding the item.
                if (data == null) {
                    return;
                }
                saveServiceLog(data.toString());
                String targetContent2 = data.getTarget();
                Log.v("dbgtag66", "validate " + targetContent2);
                item.setTargetText2(targetContent2);
                adapter.addData(item);
                smoothMoveToPosition(adapter.getItemCount() - 1);
                SpeechHistoryHelper.getInstance().insertSpeechHistory(item);
                // The English translator is rebuilt after each use.
                reinitTextTranslateEn(type);
                textTrans = "";
                canClick = true;
                if (ttss) {
                    handler.postDelayed(() -> {
                        // 自动播报
                        playVoice(item, adapter.getItemCount() - 1);
                    }, 500);
                }
            }

            @Override
            public void onError(String errorCode) {
                super.onError(errorCode);
                adapter.addData(item);
                smoothMoveToPosition(adapter.getItemCount() - 1);
                SpeechHistoryHelper.getInstance().insertSpeechHistory(item);
                reinitTextTranslateEn(type);
                textTrans = "";
                canClick = true;
                if (ttss) {
                    handler.postDelayed(() -> {
                        // 自动播报
                        playVoice(item, adapter.getItemCount() - 1);
                    }, 500);
                }
            }
        });
    }

    /**
     * 使RecyclerView滚动到指定的位置n
     *
     * @param n 目标位置
     */
    private void smoothMoveToPosition(final int n) {
        // 判断位置n
        if (n < 0) return;
        // 第一个可见位置
        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        // 最后一个可见位置
        int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();

        // 然后区分情况
        if (n <= firstItemPosition) {
            // 当要置顶的项在当前显示的第一个项的前面时
            binding.mRecyclerView.smoothScrollToPosition(n);

        } else if (n <= lastItemPosition) {
            // 当要置顶的项已经在屏幕上显示时
            int top = binding.mRecyclerView.getChildAt(n - firstItemPosition).getTop();
            // Scrolls by the row's top offset so that it moves to the top: with rows 3 to 7
            // visible and n = 5, the top of child 2 is the distance.
            binding.mRecyclerView.smoothScrollBy(0, top);
        } else {
            // 当要置顶的项在当前显示的最后一项的后面时
            binding.mRecyclerView.smoothScrollToPosition(n);
        }
    }


    /**
     * The side buttons ignore fast repeat clicks. The keyboard button swaps the speak bar for the
     * text bar, and the speak icon in the text bar hides the keyboard, runs the right button's
     * logic and swaps the bars back after 300 ms.
     */
    private void setListener() {
        speakBtnBinding.btnLeft.setOnClickListener(view -> {
            if (fastClick()) {
                Log.i(TAG, "onClick:重复点击1 ");
                return;
            }
            clickLeft();
        });
        speakBtnBinding.btnRight.setOnClickListener(view -> {
            if (fastClick()) {
                Log.i(TAG, "onClick:重复点击12 ");
                return;
            }
            clickRight();
        });

        speakBtnBinding.ivShowInput.setOnClickListener(view -> {
            inputBinding.layerInput.setVisibility(View.VISIBLE);
            speakBtnBinding.layerSpeakBtn.setVisibility(View.GONE);
            inputBinding.editInput.requestFocus();
            SystemUtil.showSoftKeyboard(DialogueActivity.this, inputBinding.editInput);
        });
        inputBinding.ivSend.setOnClickListener(view -> sendMsg());
        inputBinding.ivSpeakInput.setOnClickListener(view -> {
            SystemUtil.hideSoftKeyboard(DialogueActivity.this, inputBinding.editInput);
            clickRight();
            handler.postDelayed(() -> {
                inputBinding.layerInput.setVisibility(View.GONE);
                speakBtnBinding.layerSpeakBtn.setVisibility(View.VISIBLE);
            }, 300);
        });
    }

    /**
     * Languages can be swapped only while neither side records; after a swap the labels and the
     * text and TTS translators are rebuilt. The method returns false in every case.
     */
    @Override
    public boolean exchangeLanguage() {
        if (!speakBtnBinding.btnLeft.isShow() && !speakBtnBinding.btnRight.isShow()) {
            if (super.exchangeLanguage()) {
                handler.sendEmptyMessage(UPDATE_TEXT);
                initOtherTranslator();
            }
        }
        return false;
    }

    //endregion
    //region录音
    private void clickLeft() {
        // Refused during a call. When the permission was permanently denied, it asks again and
        // opens the app's system settings; when it is missing, it asks. Otherwise it posts the
        // close-meeting event and ignores the tap while the right side records. It stops and
        // commits a running left session, or builds the left translator when canClick allows.
        if (RTCConfig.is_calling) {
            ToastUtil.showShort(this, R.string.您正在通话中不能使用该服务);
            return;
        }
        if (hasNeverAsk) {
            DialogueActivityPermissionsDispatcher.needRecordWithPermissionCheck(this);
            ToastUtil.showShort(this, getString(R.string.needs_audio_permission));
            //跳转到设置界面
            Uri packageURI = Uri.parse("package:" + getPackageName());
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageURI);
            startActivity(intent);
            return;
        }
        if (!hasRecord) {
            DialogueActivityPermissionsDispatcher.needRecordWithPermissionCheck(this);
            ToastUtil.showShort(this, getString(R.string.needs_audio_permission));
            return;
        }
        EventBus.getDefault().post(closeMeetingEvent);
        Log.d(TAG, "onClick: " + System.currentTimeMillis());
        if (speakBtnBinding.btnRight.isShow()) {
            return;
        }
        if (speakBtnBinding.btnLeft.isShow()) {
            stopLeft();
            addMsgToLeft();
        } else {
            if (!canClick) {
                return;
            }
            LogSaveManager.saveLog("newTranslate start left");
            // Recording does not start here; startLeft runs when the translator reports START.
            initLeftTranslate();
        }
    }

    private void clickRight() {
        // Mirror of clickLeft for the right side.
        if (RTCConfig.is_calling) {
            ToastUtil.showShort(this, R.string.您正在通话中不能使用该服务);
            return;
        }
        if (hasNeverAsk) {
            DialogueActivityPermissionsDispatcher.needRecordWithPermissionCheck(this);
            ToastUtil.showShort(this, getString(R.string.needs_audio_permission));
            //跳转到设置界面
            Uri packageURI = Uri.parse("package:" + getPackageName());
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageURI);
            startActivity(intent);
            return;
        }
        if (!hasRecord) {
            DialogueActivityPermissionsDispatcher.needRecordWithPermissionCheck(this);
            ToastUtil.showShort(this, getString(R.string.needs_audio_permission));
            return;
        }
        EventBus.getDefault().post(closeMeetingEvent);
        Log.d(TAG, "onClick: " + System.currentTimeMillis());
        if (speakBtnBinding.btnLeft.isShow()) {
            return;
        }
        if (speakBtnBinding.btnRight.isShow()) {
            Log.i(TAG, "onClick: stop");
            stopRight();
            addMsgToRight();
        } else {
            if (!canClick) {
                return;
            }
            Log.i(TAG, "onClick: start" + System.currentTimeMillis());
            LogSaveManager.saveLog("newTranslate start right");
            initRightTranslate();
        }
    }

    /**
     * Typed input is always treated as a right-side (type 1) utterance in the to language and is
     * committed through addMsgToRight. Same-language pairs use the text as its own target and
     * speak it through leftTtsTranslate. Other pairs translate it with fromTextTranslate and speak
     * the result in the from language through rightTtsTranslate.
     */
    private void sendMsg() {
        if (inputBinding.editInput.getText() == null || inputBinding.editInput.getText().toString().length() <= 0) {
            return;
        }

        inputBinding.layerInput.setVisibility(View.GONE);
        speakBtnBinding.layerSpeakBtn.setVisibility(View.VISIBLE);
        SystemUtil.hideSoftKeyboard(DialogueActivity.this, inputBinding.editInput);
        String content = inputBinding.editInput.getText().toString();
        // An existing finalMsg is reused; the fields that addMsgToRight reads are overwritten
        // below.
        if (finalMsg == null) {
            finalMsg = new SpeechHistory();
        }
        finalMsg.setAudioData(null);
        // Marked final, so addMsgToRight commits at once instead of polling.
        finalMsg.setIsPartial(false);
        finalMsg.setSourceText(content);
        finalMsg.setType(1);
        finalMsg.setFromLanData(toLanData);
        finalMsg.setToLanData(fromLanData);
        finalMsg.setLanguage(toLanData.getCode());
        if (isSameLanguage()) {
            finalMsg.setTargetText(content);
            addMsgToRight();
            if (leftTtsTranslate == null) {
                return;
            }
            leftTtsTranslate.setResultListener(new TtsResultListener() {
                @Override
                public void onResult(TtsResult data) {
                    if (data == null) {
                        return;
                    }
                    PlayVoiceUtil.getInstance().playVoice(data.getTarget(), null);
                }

                @Override
                public void onError(String errorCode) {
                    Log.i(TAG, "ttsTranslate.setResultListener onError: " + errorCode);
                }
            });
            leftTtsTranslate.text2SoundTranslate(content, toLanData.getSpeechCode());
            inputBinding.editInput.setText(null);
            return;
        }
        // The timestamp id drops replies that belong to older requests.
        String id = "" + System.currentTimeMillis();
        if (fromTextTranslate == null) {
            ToastUtil.showShort(mContext, R.string.网络异常);
            return;
        }
        fromTextTranslate.text2TextTranslate(content, id);
        fromTextTranslate.setResultListener(new TextResultListener() {
            @Override
            public void onResult(TextResult data) {
                super.onResult(data);
                if (data == null) {
                    return;
                }
                String target = data.getTarget();
                // Only the reply to this request fills finalMsg and clears the input.
                if (!data.getId().equals(id)) {
                    return;
                }
                finalMsg.setTargetText(target);
                addMsgToRight();
                inputBinding.editInput.setText(null);
                if (rightTtsTranslate == null) {
                    return;
                }
                rightTtsTranslate.setResultListener(new TtsResultListener() {
                    @Override
                    public void onResult(TtsResult data) {
                        if (data == null) {
                            return;
                        }
                        PlayVoiceUtil.getInstance().playVoice(data.getTarget(), null);
                    }

                    @Override
                    public void onError(String errorCode) {
                        Log.i(TAG, "ttsTranslate.setResultListener onError: " + errorCode);
                    }
                });
                rightTtsTranslate.text2SoundTranslate(target, fromLanData.getSpeechCode());
            }
        });
    }

    /**
     * Equal codes, or two English variants such as en-US and en-GB, count as the same language.
     */
    private boolean isSameLanguage() {
        if (fromLanData.getCode().equals(toLanData.getCode())) {
            return true;
        }
        if (fromLanData.getCode().startsWith("en") && toLanData.getCode().startsWith("en")) {
            return true;
        }

        return false;
    }

    /**
     * Begins a right-side session once toTranslate has reported START. It starts the recorder,
     * drops stale queued results, stops playback, resets the accumulators and finalMsg, and shows
     * the live view right-aligned. It also starts the wave animation and locks the left button and
     * the text input.
     */
    private void startRight() {
        if (toTranslate == null) {
            return;
        }
        if (lxRecorder == null) {
            return;
        }

        lxRecorder.startRecord();
        sttResultsQueue.clear();
        stsResultQueue.clear();
        PlayVoiceUtil.getInstance().stop();

        isSpeech = RIGHT;
        textPopPartial = "";
        textPopFinal = "";
        textTotal = "";
        Log.i(TAG, "startRight: ");
        ttsText = "";
        textTarget2 = "";
        vadTime = System.currentTimeMillis();

        binding.tvShowResult.setText(null);
        binding.tvShowResult.setHint(R.string.正在准备中);
        binding.tvShowResult.setVisibility(View.VISIBLE);
        binding.tvShowResult.setGravity(Gravity.RIGHT);

        // Delayed 10 ms so the live view has a height after it becomes visible.
        handler.postDelayed(() -> binding.mRecyclerView.smoothScrollBy(0, binding.tvShowResult.getHeight()), 10);
        // With no speech code, vadTime lies 5000 ms ahead, so both silence timeouts take 5000 ms
        // longer; the no-data stop needs 10000 ms of silence.
        if (TextUtils.isEmpty(toLanData.getSpeechCode())) {
            vadTime = System.currentTimeMillis() + VAD_NO_DATA_PERIOD;
        }
        // A new record for this utterance; the previous one is no longer reachable for the
        // cached-audio fallback.
        finalMsg = new SpeechHistory();
        speakBtnBinding.btnRight.startWave();
        {
            speakBtnBinding.btnLeft.setEnabled(false);
            speakBtnBinding.btnLeft.stopWave();
            toTranslate.start();
        }

        speakBtnBinding.ivShowInput.setEnabled(false);
        speakBtnBinding.ivShowInput.setImageResource(R.drawable.icon_input_unabled);

    }

    /**
     * Ends a right session. Pending add polls are removed and the queues cleared, and rightRetry
     * is set to -1 so late errors do nothing. Both speech translators close, the state goes idle,
     * the UI is restored and the recorder stops. finalMsg is kept so addMsgToRight can commit it.
     */
    private void stopRight() {

        handler.removeMessages(MSG_LEFT_ADD_MSG);
        handler.removeMessages(MSG_RIGHT_ADD_MSG);
        stsResultQueue.clear();
        sttResultsQueue.clear();
        rightRetry = -1;
        // Closes both speech translators, not only the right one.
        closeTranslate();
        isSpeech = 0;
        textPopPartial = "";
        textPopFinal = "";
        binding.tvShowResult.setVisibility(View.GONE);
        speakBtnBinding.btnRight.stopWave();
        speakBtnBinding.btnLeft.setEnabled(true);
        fromAudioDataCache.clear();
        lxRecorder.stopRecord();

        speakBtnBinding.ivShowInput.setEnabled(true);
        speakBtnBinding.ivShowInput.setImageResource(R.drawable.icon_input);

    }

    /**
     * Left counterpart of startRight, run on START_LEFT. It returns early when fromTextTranslate
     * or the recorder is missing, and aligns the live view to the left.
     */
    private void startLeft() {
        if (fromTextTranslate == null) {
            return;
        }
        //空指针保护
        if (lxRecorder == null) {
            return;
        }

        sttResultsQueue.clear();
        stsResultQueue.clear();
        PlayVoiceUtil.getInstance().stop();

        isSpeech = LEFT;
        textPopPartial = "";
        textPopFinal = "";
        textTotal = "";
        ttsText = "";
        textTarget2 = "";
        vadTime = System.currentTimeMillis();

        binding.tvShowResult.setText(null);
        binding.tvShowResult.setHint(R.string.正在准备中);
        binding.tvShowResult.setVisibility(View.VISIBLE);
        binding.tvShowResult.setGravity(Gravity.LEFT);

        handler.postDelayed(() -> binding.mRecyclerView.smoothScrollBy(0, binding.tvShowResult.getHeight()), 10);

        lxRecorder.startRecord();
        // As in startRight, vadTime is pushed ahead when the left side has no speech code.
        if (TextUtils.isEmpty(fromLanData.getSpeechCode())) {
            vadTime = System.currentTimeMillis() + VAD_NO_DATA_PERIOD;
        }
        finalMsg = new SpeechHistory();

        speakBtnBinding.btnLeft.startWave();
        speakBtnBinding.btnRight.setEnabled(false);
        speakBtnBinding.btnRight.stopWave();
        fromTranslate.start();

        speakBtnBinding.ivShowInput.setEnabled(false);
        speakBtnBinding.ivShowInput.setImageResource(R.drawable.icon_input_unabled);

    }

    /**
     * Ends a left session in the same way stopRight ends a right one.
     */
    private void stopLeft() {
        handler.removeMessages(MSG_LEFT_ADD_MSG);
        handler.removeMessages(MSG_RIGHT_ADD_MSG);
        stsResultQueue.clear();
        sttResultsQueue.clear();
        // -1 rather than 0, so sendMicroAudio does not rebuild the translator and error callbacks
        // stay silent.
        leftRetry = -1;
        closeTranslate();
        isSpeech = 0;
        textPopPartial = "";
        textPopFinal = "";

        speakBtnBinding.btnLeft.stopWave();
        binding.tvShowResult.setVisibility(View.GONE);
        speakBtnBinding.btnRight.setEnabled(true);
        toAudioDataCache.clear();
        lxRecorder.stopRecord();
        fromTranslate.stop();

        speakBtnBinding.ivShowInput.setEnabled(true);
        speakBtnBinding.ivShowInput.setImageResource(R.drawable.icon_input);

    }

    /**
     * Commits the left utterance. While its record is partial, it schedules the 150 ms poll.
     * Otherwise, when it has a source and the last result was final, it adds the item and
     * synthesizes the target if no streamed audio came. An empty source adds nothing.
     */
    private void addMsgToLeft() {
        if (finalMsg.isPartial()) {
            Log.i(TAG, "stopLeft finalMsg.isPartial = true" + finalMsg.getSourceText());
            handler.sendEmptyMessageDelayed(MSG_LEFT_ADD_MSG, MSG_DELAY_TIME);
        } else if (!TextUtils.isEmpty(finalMsg.getSourceText()) && !finalPartial) {
            Log.i(TAG, "stopLeft finalMsg.isPartial = false");
            addMsg(0, finalMsg.getSourceText(), finalMsg.getTargetText(), finalMsg.getTargetText2(),
                    fromLanData, toLanData, finalMsg.getAudioData(), System.currentTimeMillis() + "", true);
            if (finalMsg.getAudioData() == null || finalMsg.getAudioData().length == 0) {
                getPlayVoiceForGoogle(LEFT, toLanData.getSpeechCode(), finalMsg.getTargetText());
            }
        }
    }

    /**
     * Right commit. Streamed audio is kept only when the number of audio chunks equals the number
     * of finals: 2 finals with 1 chunk store no audio. No fallback synthesis is requested on this
     * direct path.
     */
    private void addMsgToRight() {
        if (finalMsg.isPartial()) {
            handler.sendEmptyMessageDelayed(MSG_RIGHT_ADD_MSG, MSG_DELAY_TIME);
        } else if (!TextUtils.isEmpty(finalMsg.getSourceText()) && !finalPartial) {
            byte[] audioData = (finalMsg.getTtsCount() != finalMsg.getFinalCount()) ?
                    new byte[0] : finalMsg.getAudioData();
            Log.i(TAG, "addMsgToRight:processAudio  finalMsg.getAudioData()= "
                    + finalMsg.getAudioData());
            addMsg(1, finalMsg.getSourceText(), finalMsg.getTargetText(), finalMsg.getTargetText2(),
                    toLanData, fromLanData, audioData, System.currentTimeMillis() + "", true);
        } else {
            Log.i(TAG, "addMsgToRight: finalMsg为空 finalPartial=" + finalPartial);
        }
    }

    /**
     * Called by the dispatcher once RECORD_AUDIO is granted. It creates and configures the
     * recorder on the first grant only, with this activity as the receiver of its audio.
     */
    @NeedsPermission({Manifest.permission.RECORD_AUDIO})
    void needRecord() {
        hasRecord = true;
        hasNeverAsk = false;
        if (lxRecorder == null) {
            lxRecorder = new RecorderProxy();
            lxRecorder.init(new AudioConfig.Builder().build());
            lxRecorder.setAudioCallback(this);
        }
    }

    /**
     * Forwards the results to the generated dispatcher, which calls the annotated methods.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DialogueActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Denied once: a later click asks again.
     */
    @OnPermissionDenied({Manifest.permission.RECORD_AUDIO})
    void RecordDenied() {
        hasRecord = false;
        hasNeverAsk = false;
        ToastUtil.showShort(this, getString(R.string.needs_audio_permission));

    }

    /**
     * Denied permanently: later clicks open the app's system settings.
     */
    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO})
    void RecordNeverAsk() {
        hasRecord = false;
        hasNeverAsk = true;
        ToastUtil.showShort(this, getString(R.string.needs_audio_permission));

    }

    /**
     * Playback callback from the synthesizer interface; it only logs.
     */
    @Override
    public void playback(int state) {
        if (state == 0) {
            Log.d(TAG, "playback: 开始");
            if (binding.tvShowResult.isShown()) {
                Log.d(TAG, "onStop:  m_syn.stopSound()==4");
            }
            if (!isForeground) {
                Log.i(TAG, "playback: finishing");
                Log.d(TAG, "onStop:  m_syn.stopSound()==5");
            }
        }
    }

    @Override
    public void playAudioData(String lanCode, String url, byte[] audioData) {
    }

    @Override
    public void playData(String lanCode, byte[] data) {
    }
    //endregion

    private final long size = 0;

    /**
     * Receives speech-to-speech results and connection states for one side. Each result is copied
     * into a new StsResult tagged with the side and queued, and PROCESS_STS is posted so
     * processing happens on the handler's thread. States drive the side's translator: START
     * connects and starts recording, CLOSING and CLOSE stop billing and disconnect, and CONNECTED
     * updates the hint and checks the quota with billing on.
     */
    class StsListener extends StsResultListener {

        private final int type;

        public StsListener(int type) {
            this.type = type;
        }

        @Override
        public void onResult(StsResult data) {
            if (data == null) {
                return;
            }
            StsResult out = new StsResult();
            out.setOrientation(type);
            if (data.getAudioData() != null) {
                final int len = data.getAudioData().length;
                byte[] audioData = new byte[len];
                // Copied so the queued result owns its audio bytes.
                System.arraycopy(data.getAudioData(), 0, audioData, 0, len);
                out.setAudioData(audioData);
            }
            out.setType(data.getType());
            out.setSource(data.getSource());
            out.setDirection(data.getDirection());
            out.setTarget(data.getTarget());
            out.setPreDisplay(data.isPreDisplay());
            stsResultQueue.add(out);
            handler.sendEmptyMessage(PROCESS_STS);
        }

        @Override
        public void onState(ResultState state) {
            super.onState(state);
            Log.i(TAG, "onState: " + state + " type=" + type);
            // States are ignored for a side whose translator does not exist.
            if (type == LEFT && fromTranslate != null) {
                switch (state) {
                    case START:
                        fromTranslate.connect();
                        handler.sendEmptyMessage(START_LEFT);
                        break;
                    case CLOSING:
                    case CLOSE:
                        isOpenBilling = false;
                        fromTranslate.disConnect();
                        break;
                    case CONNECTED:
                        handler.sendEmptyMessage(CONNECTED_LEFT);
                        // Each connection rechecks the quota; the timer itself starts only before
                        // the first billing tick.
                        startQuota(true);
                        break;
                }
            }
            if (type == RIGHT && toTranslate != null)
                switch (state) {
                    case START:
                        toTranslate.connect();
                        handler.sendEmptyMessage(START_RIGHT);
                        break;
                    case CLOSING:
                    case CLOSE:
                        isOpenBilling = false;
                        toTranslate.disConnect();
                        break;
                    case CONNECTED:
                        handler.sendEmptyMessage(CONNECTED_RIGHT);
                        startQuota(true);
                        break;
                }
        }

        /**
         * Reconnect rule: re-init while retries remain, report once through CONNECT_ERROR at
         * exactly 0, and stay silent at -1, the value stop sets. Starting from 3, three errors
         * retry and the fourth reports.
         */
        @Override
        public void onError(String errorMsg) {
            super.onError(errorMsg);
            if (type == LEFT) {
                if (leftRetry > 0) {
                    LogSaveManager.saveLog(TAG + "from init retry " + leftRetry);
                    leftRetry--;
                    fromTranslate.init(buildParams(fromLanData.getCode(), toLanData.getCode(),
                            mLxService));
                } else if (leftRetry == 0) {
                    LogSaveManager.saveLog(TAG + "from init fail");
                    handler.sendEmptyMessage(CONNECT_ERROR);
                }
            } else if (type == RIGHT) {
                if (rightRetry > 0) {
                    LogSaveManager.saveLog(TAG + "from init retry " + rightRetry);
                    rightRetry--;
                    toTranslate.init(buildParams(toLanData.getCode(), fromLanData.getCode(), mLxService));
                } else if (rightRetry == 0) {
                    LogSaveManager.saveLog(TAG + "from init fail");
                    handler.sendEmptyMessage(CONNECT_ERROR);
                }
            }

        }
    }

    /**
     * Speech-to-text counterpart of StsListener, with the same state handling and retry rule. Its
     * results carry source and target text but no audio, and PROCESS_STT drains them.
     */
    class SttListener extends SttResultListener {

        private final int type;

        public SttListener(int type) {
            this.type = type;
        }

        @Override
        public void onResult(SttResult data) {
            if (data == null) {
                return;
            }
            SttResult result = new SttResult();
            result.setType(data.getType());
            result.setOrientation(type);
            result.setSource(data.getSource());
            result.setTarget(data.getTarget());
            result.setPreDisplay(data.isPreDisplay());
            sttResultsQueue.add(result);
            handler.sendEmptyMessage(PROCESS_STT);
        }

        @Override
        public void onState(ResultState state) {
            super.onState(state);
            Log.i(TAG, "onState:stt== " + state + " type=" + type);
            Log.i(TAG, "onState: " + state + " type=" + type);
            if (type == LEFT && fromTranslate != null) {
                switch (state) {
                    case START:
                        fromTranslate.connect();
                        handler.sendEmptyMessage(START_LEFT);
                        break;
                    case CLOSING:
                    case CLOSE:
                        isOpenBilling = false;
                        fromTranslate.disConnect();
                        break;
                    case CONNECTED:
                        startQuota(true);
                        handler.sendEmptyMessage(CONNECTED_LEFT);
                        break;
                }
            }
            if (type == RIGHT && toTranslate != null) {
                switch (state) {
                    case START:
                        toTranslate.connect();
                        handler.sendEmptyMessage(START_RIGHT);
                        break;
                    case CLOSE:
                    case CLOSING:
                        isOpenBilling = false;
                        toTranslate.disConnect();
                        break;
                    case CONNECTED:
                        startQuota(true);
                        handler.sendEmptyMessage(CONNECTED_RIGHT);
                        break;
                }
            }
        }

        @Override
        public void onError(String errorMsg) {
            super.onError(errorMsg);
            if (type == LEFT) {
                if (leftRetry > 0) {
                    LogSaveManager.saveLog(TAG + "from init retry " + leftRetry);
                    leftRetry--;
                    fromTranslate.init(buildParams(fromLanData.getCode(), toLanData.getCode(),
                            mLxService));
                } else if (leftRetry == 0) {
                    LogSaveManager.saveLog(TAG + "from init fail");
                    handler.sendEmptyMessage(CONNECT_ERROR);
                }
            } else if (type == RIGHT) {
                if (rightRetry > 0) {
                    LogSaveManager.saveLog(TAG + "from init retry " + rightRetry);
                    rightRetry--;
                    toTranslate.init(buildParams(toLanData.getCode(), fromLanData.getCode(), mLxService));
                } else if (rightRetry == 0) {
                    LogSaveManager.saveLog(TAG + "from init fail");
                    handler.sendEmptyMessage(CONNECT_ERROR);
                }
            }

        }
    }


    /**
     * Merges one result into the live view and finalMsg. Partials (type 0) replace the partial
     * part; finals (type 1) are appended to the source, target and second target and counted. The
     * sequence partial how, partial how are, final how are you, partial fine shows "how are
     * youfine", because finals and partials are joined with no separator. It also sets the side's
     * languages, refreshes vadTime and restarts the 8000 ms MSG_NO_RESULT timer.
     */
    private synchronized void processResult(boolean preDisplay, String sourceContent, String targetContent,
                                            String targetContent2, int type, int orientation) {
        if (TextUtils.isEmpty(sourceContent)) {
            return;
        }

        // Blocks starting a new session until MSG_NO_RESULT or addMsg restores it.
        canClick = false;

        Log.i(TAG, "onResult: " + "display=" + preDisplay + " source=" + sourceContent +
                " target=" + targetContent + " type = " + type + " transType=" + orientation +
                " threadname " + Thread.currentThread().getName());
        // Marks that a result arrived since the last MSG_NO_RESULT.
        lastResult = sourceContent;
        if (type == 0) {
            textPopPartial = sourceContent;
            finalMsg.setPartial(true);
        } else if (type == 1) {
            textPopPartial = "";
            textPopFinal = textPopFinal + sourceContent;
            // A final completes the utterance when it brings a target, or when both languages are
            // the same and no target is expected.
            if (!TextUtils.isEmpty(targetContent)) {
                finalMsg.setPartial(false);
            } else if (isSameLanguage()) {
                finalMsg.setPartial(false);
            }
            ttsText = ttsText + targetContent;
            textTarget2 = textTarget2 + targetContent2;
            //把type=1的全都拼接起来
            textTotal = textTotal + sourceContent;

            // Compared in addMsgToRight with the number of audio chunks.
            finalMsg.setFinalCount(finalMsg.getFinalCount() + 1);
        }

        // The live view shows the finals so far followed by the current partial.
        binding.tvShowResult.setText(textPopFinal + textPopPartial);
        // Any result counts as activity for the silence timeouts.
        vadTime = System.currentTimeMillis();

        // Left results go from the from language into the to language with type 0; right results
        // swap the languages and use type 1.
        if (orientation == LEFT) {
            finalMsg.setLanguage(fromLanData.getCode());
            finalMsg.setFromLanData(fromLanData);
            finalMsg.setToLanData(toLanData);
            finalMsg.setType(0);
        } else {
            finalMsg.setType(1);
            finalMsg.setFromLanData(toLanData);
            finalMsg.setToLanData(fromLanData);
            finalMsg.setLanguage(toLanData.getCode());
        }
        //把type=1的全都拼接起来放到final里
        finalMsg.setSourceText(textTotal);
        if (!finalMsg.isPartial() && TextUtils.isEmpty(ttsText)) {
            ttsText = ttsText + targetContent;
        }
        // An empty accumulation leaves any earlier target on finalMsg in place.
        if (!TextUtils.isEmpty(ttsText)) {
            finalMsg.setTargetText(ttsText);
        }
        if (!finalMsg.isPartial() && TextUtils.isEmpty(textTarget2)) {
            textTarget2 = textTarget2 + targetContent2;
        }
        finalMsg.setTargetText2(textTarget2);

        Log.d(TAG, "processResult 111 = "+ finalMsg.getSourceText() + "--" + sourceContent + type+targetContent);
        Log.d(TAG, "processResult 222 = " + finalMsg.toString()+"00"+ttsText);

        // Removing before sending keeps one pending timer, so it fires only after PERIOD ms
        // without results.
        handler.removeMessages(MSG_NO_RESULT);
        handler.sendEmptyMessageDelayed(MSG_NO_RESULT, PERIOD);
    }

    /**
     * Keeps the text of a recognition-canceled event posted on EventBus.
     */
    @Subscribe
    public void onCanceledEvent(TranslationRecognitionCanceledEventArgs eventArgs) {
        this.error = eventArgs.toString();
    }

    /**
     * One dialog instance is created on the first event and shown again if it is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTokenErrorEvent(GetTokenErrorEvent event) {
        if (dialog == null) {
            dialog = new CustomDialog(this, R.layout.dialog_get_token_error);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * Routes a recorder chunk to the recording side's translator while that translator is
     * connected. When it is not connected, the chunk is not sent, and an exhausted budget (exactly
     * 0) rebuilds that side's translator.
     */
    private void sendMicroAudio(byte[] bytes) {
        if (isSpeech == LEFT) {
            if (fromTranslate != null && fromTranslate.isConnect()) {
                fromSend(bytes, false);
            } else {
                // During retries (above 0) or after a stop (-1) no rebuild happens here.
                if (leftRetry == 0) {
                    initLeftTranslate();
                }
                // A cache nulled by finish is created again here.
                if (fromAudioDataCache == null) {
                    fromAudioDataCache = new LinkedBlockingQueue<>();
                }
            }
        } else if (isSpeech == RIGHT) {
            if (toTranslate != null && toTranslate.isConnect()) {
                toSend(bytes, false);
            } else {
                if (rightRetry == 0) {
                    initRightTranslate();
                }
                if (toAudioDataCache == null) {
                    toAudioDataCache = new LinkedBlockingQueue<>();
                }
            }
        }
    }



    /**
     * vad 静音结束
     */
    private void vadStop() {
        // Stops only the recorder and the live view; MSG_VAD_STOP handles the session state and
        // the commit.
        Log.i(TAG, "vadStop: 静音结束");
        if (lxRecorder != null) {
            Log.d(TAG, "readAudio: stopRecord");
            lxRecorder.stopRecord();
        }
        // Runs the view changes on the UI thread, whichever thread delivers the audio.
        runOnUiThread(() -> {
            binding.tvShowResult.setText(null);
            binding.tvShowResult.setVisibility(View.GONE);

            if (speakBtnBinding.btnLeft.isShow()) {
                speakBtnBinding.btnLeft.stopWave();
                speakBtnBinding.btnRight.setEnabled(true);
            }
            if (speakBtnBinding.btnRight.isShow()) {
                speakBtnBinding.btnRight.stopWave();
                speakBtnBinding.btnLeft.setEnabled(true);
            }
        });
    }

    /**
     * The popup is built once. Delete removes the long-pressed item from the database and the
     * list; clear removes all of this user's history.
     */
    private void showDelDialog() {
        if (ppwMoreSpeech == null) {
            View view = View.inflate(this, R.layout.ppw_more_speech, null);
            ppwMoreSpeech = new PopupWindow();
            ppwMoreSpeech.setContentView(view);
            ppwMoreSpeech.setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);
            ppwMoreSpeech.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            ppwMoreSpeech.setOutsideTouchable(true);
            TextView tvDelete = view.findViewById(R.id.tv_delete);
            TextView tvClear = view.findViewById(R.id.tv_clear);

            tvDelete.setOnClickListener(v -> {
                ppwMoreSpeech.dismiss();
                SpeechHistory item = adapter.getItem(mDelPosition);
                SpeechHistoryHelper.getInstance().delSpeechHistory(item);
                adapter.removeAt(mDelPosition);
            });
            tvClear.setOnClickListener(v -> {
                ppwMoreSpeech.dismiss();
                SpeechHistoryHelper.getInstance().clearSpeechHistoryByUserId(username);
                adapter.setList(Collections.emptyList());
            });
        }
        ppwMoreSpeech.showAtLocation(getTvTitle(), Gravity.CENTER, 0, 0);

    }


    /**
     * Takes the first target entry's value as the translation; a missing value or the literal
     * string null counts as no target. For a final without real audio (under 4 bytes) that arrives
     * after both buttons stopped, the streamed audio on finalMsg is discarded. The second target
     * is passed empty.
     */
    private void processText(StsResult out) {

        Log.i("dbgtag66", "123456   "+ out.getSource() + "-----" + out.getTarget().toString() + "   " + out.getType());
        String targetStr1 = "";
        // The target is a map; entry order depends on the map type, and only the first entry is
        // read.
        Set<Map.Entry<String, String>> entries = out.getTarget().entrySet();
        Iterator<Map.Entry<String, String>> iterator = entries.iterator();
        if (iterator.hasNext()) {
            targetStr1 = iterator.next().getValue();
        }
        if (TextUtils.isEmpty(targetStr1) || targetStr1.equals("null")) {
            processResult(out.isPreDisplay(), out.getSource(), "", "", out.getType(), out.getOrientation());
        } else {


            if (out.getType() == 1 && (out.getAudioData() == null || out.getAudioData().length < 4)) {
                if (!speakBtnBinding.btnRight.isShow() && !speakBtnBinding.btnLeft.isShow()) {
                    finalMsg.setAudioData(null);
                }
                Log.d(TAG, "processAudio 按下停止键后: ");
            }

            processResult(out.isPreDisplay(), out.getSource(), targetStr1, "", out.getType(), out.getOrientation());

        }
    }


    /**
     * Appends a streamed TTS chunk to finalMsg after copying it: 3200 stored bytes plus 6400 new
     * bytes give a 9600-byte array, 0.3 s at 16000 Hz in the 16-bit mono format the wav writer
     * assumes.
     */
    private void processAudio(byte[] data) {
        int length = data.length;
        byte[] audioData = new byte[length];
        Log.i(TAG, "processAudio: 直接返的tts合成语音--"+data.length);
        System.arraycopy(data, 0, audioData, 0, data.length);
        byte[] origin = finalMsg.getAudioData();

        if (origin != null) {
            Log.d(TAG, "processAudio: origin.length = " + origin.length);
        } else {
            Log.d(TAG, "processAudio: origin null");
        }
        // Null or empty stored audio is replaced by the chunk instead of being concatenated.
        if (origin == null || origin.length == 0) {
            finalMsg.setAudioData(audioData);
            finalMsg.setAudioRate(TTS_SAMPLE_RATE);
        } else {
            byte[] result = new byte[origin.length + length];
            System.arraycopy(origin, 0, result, 0, origin.length);
            System.arraycopy(audioData, 0, result, origin.length, length);
            finalMsg.setAudioData(result);
            finalMsg.setAudioRate(TTS_SAMPLE_RATE);
        }

    }

    /**
     * Handles one queued STS result: the text first, then finalPartial from its type, then any
     * audio. Audio chunks are counted so addMsgToRight can compare them with the count of finals.
     */
    private void processSTS() {
        StsResult out = stsResultQueue.poll();
        if (out == null) {
            return;
        }
        Log.d(TAG, "processSTS: finalPartial=" + finalPartial);
        //处理文字
        if (out.getTarget() != null && !out.getTarget().isEmpty()) {
            processText(out);
            // Set after processText, so the add conditions see this result's type from here on.
            finalPartial = out.getType() == 0;
            saveServiceLog(out.toString());
        }
        //处理语音
        if (out.getAudioData() != null && out.getAudioData().length > 0) {
            finalMsg.setTtsCount(finalMsg.getTtsCount() + 1);
            processAudio(out.getAudioData());
        }

    }

    /**
     * Handles one queued STT result; a result with an empty source is dropped without touching
     * finalPartial.
     */
    private void processSTT() {
        SttResult data = sttResultsQueue.poll();
        if (data == null) {
            return;
        }
        if (data.getSource() != null && !data.getSource().isEmpty()) {
            Log.d(TAG, "processSTT: " + finalPartial);
            finalPartial = data.getType() == 0;
            // Only final STT results are written to the service log.
            if (data.getType() == 1) {
                saveServiceLog(data.toString());
            }
            processResult(data.isPreDisplay(), data.getSource(), data.getTarget(), "",
                    data.getType(), data.getOrientation());
        }

    }

    /**
     * Builds a one-off text translator from lanFrom into English and sends content once its state
     * result arrives; the answer goes to lls, and no id is attached.
     */
    private void validateTranslate(String lanFrom, String content, TextResultListener lls) {
        ITranslate validateTranslate = BGTTranslate.getTranslate(serviceContextId);
        validateTranslate.setResultListener(lls);
        validateTranslate.setResultListener(new StateResultListener() {
            @Override
            public void onResult(StateResult data) {
                super.onResult(data);
                validateTranslate.text2TextTranslate(content, null);
            }
        });
        validateTranslate.init(buildParams(lanFrom, "en", LxService.TEXT));
    }

    /**
     * Recorder callback. With Config.vad on, each chunk is checked at 16000 Hz: a result of 0
     * counts as silence, and any other value refreshes vadTime. Silence ends recording after
     * VAD_NO_DATA_PERIOD, or after VAD_PERIOD once text is showing. With vadTime at t, silence at
     * t + 1600 stops only when text is shown, and at t + 5100 it stops in either case. The chunk
     * is still forwarded and drives the volume meter.
     */
    @Override
    public void onAudioData(byte[] bytes) {
        if (Config.vad) {
            if (TestVad.isVad(bytes, 16000)
                    == 0) {
                if (System.currentTimeMillis() - vadTime > VAD_NO_DATA_PERIOD) {
                    handler.sendEmptyMessage(MSG_VAD_STOP);
                    vadStop();
                } else if (System.currentTimeMillis() - vadTime > VAD_PERIOD &&
                        (!TextUtils.isEmpty(textPopFinal) || !TextUtils.isEmpty(textPopPartial))) {
                    //vad停止
                    handler.sendEmptyMessage(MSG_VAD_STOP);
                    vadStop();
                }
            } else {
                vadTime = System.currentTimeMillis();
            }
        }

        // Audio is forwarded even on the chunk that triggered a stop.
        sendMicroAudio(bytes);
        if (isSpeech == LEFT) {
            speakBtnBinding.btnLeft.setVolume(SystemUtil.doubleCalculateVolume(bytes));
        }
        if (isSpeech == RIGHT) {
            speakBtnBinding.btnRight.setVolume(SystemUtil.doubleCalculateVolume(bytes));
        }
    }

    //region 打点计费
    private void startQuotaDownTimer() {
        // Ticks once per getSecond_1 interval. While billing is open, each tick adds that interval
        // to quotaTime. It bills on the first tick and whenever quotaTime is a whole multiple of
        // 60000 ms, and closes the screen once less than getSecond_5 of the allowance remains.
        // With 1000 ms ticks, billing fires on the first tick, then at 60000 and 120000.
        myTimer.startTimer(this, MMKVConstant.INSTANCE.getSecond_1(), new TimerCallBack() {
            @Override
            public void callBack(int count) {
                // Ticks while billing is closed add nothing, so paused time is not counted.
                if (isOpenBilling) {
                    quotaTime = quotaTime + MMKVConstant.INSTANCE.getSecond_1();
                    Log.d("打点计费", "真实的累计时间--" + quotaTime);
                    //首次立即打点，之后每满一分钟打点一次
                    if (isFirstBilling || ((quotaTime % 60000) == 0 && quotaTime != 0)) {
                        isFirstBilling = false;
                        ServiceContextManage.managementBilling(serviceContextId, null);
                    }

                    //判断是否能够继续打点
                    if (totalTime - quotaTime < MMKVConstant.INSTANCE.getSecond_5()) {
                        ToastUtil.showShort(mContext, R.string.余额不足);
                        myTimer.stopTimer();
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Warns about a poor network only while a side is recording.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetQualityEvent(NetQualityEvent event) {
        if (event.isPoor()) {
            if (speakBtnBinding.btnLeft.isShow() || speakBtnBinding.btnRight.isShow()) {
                ToastUtil.showShort(this, R.string.网络信号较差);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetSpeedEvent(NetSpeedEvent event) {
    }

    /**
     * An arrears event closes the screen after a long toast.
     */
    @Subscribe
    public void onEvent(ArrearsEvent arrearsEvent) {
        ToastUtil.showLong(this, R.string.余额不足);
        finish();
    }

}
