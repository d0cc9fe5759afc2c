/*
 * Runs a one-to-one voice or video call page with speech translation. Static launchers refuse
 * while a call is active, and startCall and startInterpreterCall check quota first; init resolves
 * the peer, languages and service, then fetches translation context ids, and only their callbacks
 * reach initRtcAndListener, which wires UI, audio callback and recognizer. Signalling leaves as
 * MQTT publishes and returns as EventBus events that move the page from ringing to connected or to
 * teardown. Text becomes messageList rows and MQTT messages, a quota timer bills per minute and
 * may switch to the basic model, and releaseData tears it all down.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.lxj.xpopup.XPopup;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.Condition;
import com.mirevel.baiguotong.common_utils.audioManage.AudioManageUtil;
import com.mirevel.baiguotong.common_utils.interfaces.TimerCallBack;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MyTimer;
import com.mirevel.baiguotong.common_utils.kpt_until.SuiteQuotaUntil;
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo;
import com.mirevel.baiguotong.common_utils.pex.PermissionType;
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils;
import com.mirevel.baiguotong.databinding.ActivityModifyCallBinding;
import com.mirevel.baiguotong.databinding.PpwSatisfactionSurveyBinding;
import com.mirevel.baiguotong.events.ProfileEvent;
import com.mirevel.baiguotong.events.SimultaneousTimeEvent;
import com.mirevel.baiguotong.events.SuiteQuotaBean;
import com.mirevel.baiguotong.events.VipRefundEvent;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.base.BaseFlowTtsViewModel;
import com.mirevel.baiguotong.modules.capture.ReconnectionEvent;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.data.event.LoginEvent;
import com.mirevel.baiguotong.modules.data.event.NetQualityEvent;
import com.mirevel.baiguotong.modules.data.event.PayResultEvent;
import com.mirevel.baiguotong.modules.im.RTC.AgoraIRTC;
import com.mirevel.baiguotong.modules.im.RTC.IAudioCallback;
import com.mirevel.baiguotong.modules.im.RTC.IRtcInterface;
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig;
import com.mirevel.baiguotong.modules.im.adapter.ModifyCallAdapter;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.db.AudioVideoMsgDBHelper;
import com.mirevel.baiguotong.modules.im.db.MsgData;
import com.mirevel.baiguotong.modules.im.enity.AudioVideoMsg;
import com.mirevel.baiguotong.modules.im.event.CallMsgEvent;
import com.mirevel.baiguotong.modules.im.event.CallSettingEvent;
import com.mirevel.baiguotong.modules.im.event.CallStatusEvent;
import com.mirevel.baiguotong.modules.im.event.ErrorEvent;
import com.mirevel.baiguotong.modules.im.event.FriendLoginEvent;
import com.mirevel.baiguotong.modules.im.event.NetWorkQualityEvent;
import com.mirevel.baiguotong.modules.im.event.OtherLoginEvent;
import com.mirevel.baiguotong.modules.im.event.ReStartMicroEvent;
import com.mirevel.baiguotong.modules.im.event.RtcErrorEvent;
import com.mirevel.baiguotong.modules.im.event.UserInfoModifyEvent;
import com.mirevel.baiguotong.modules.im.event.UserJoinEvent;
import com.mirevel.baiguotong.modules.im.imConfig.TopicConfig;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.im.service.FloatVideoAudioService;
import com.mirevel.baiguotong.modules.im.widget.link.RecyclerItemClickListener;
import com.mirevel.baiguotong.modules.listen.PlayAudioUtil;
import com.mirevel.baiguotong.modules.meeting.event.RemoteVideoStateChangedEvent;
import com.mirevel.baiguotong.modules.translate.BGTTranslate;
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage;
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener;
import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.data.result.ITourStsResult;
import com.mirevel.baiguotong.modules.translate.data.result.StateResult;
import com.mirevel.baiguotong.modules.translate.data.result.StsResult;
import com.mirevel.baiguotong.modules.translate.data.result.SttResult;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.listener.ITourStsResultListener;
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener;
import com.mirevel.baiguotong.modules.translate.listener.StsResultListener;
import com.mirevel.baiguotong.modules.translate.listener.SttResultListener;
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;
import com.mirevel.baiguotong.modules.voip.event.ErrorType;
import com.mirevel.baiguotong.modules.voip.event.StopCaptureTranslateEvent;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.ExecutorUtils;
import com.mirevel.baiguotong.utils.HomeKeyWatcher;
import com.mirevel.baiguotong.utils.ImageUtils;
import com.mirevel.baiguotong.utils.LogSaveManager;
import com.mirevel.baiguotong.utils.MsgUtils;
import com.mirevel.baiguotong.utils.NotificationUtils;
import com.mirevel.baiguotong.utils.PermissionUtil;
import com.mirevel.baiguotong.utils.PhrasesUtil;
import com.mirevel.baiguotong.utils.PlayVoiceUtil;
import com.mirevel.baiguotong.utils.QuotaUtil;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.BeautyOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * init only prepares state and starts asynchronous context-id requests; setListener, the RTC audio
 * callback, the adapter and the recognizer are wired later by initRtcAndListener, so until a
 * context id arrives the ringing page shows but its buttons have no click handlers.
 */
public class ModifyCallActivity extends BaseBindingActivity<ActivityModifyCallBinding> {
    /**
     * Set by CallStatusEvent status 9, or by status 7 carrying the current channel id. Until then
     * quota ticks are skipped, onFriendLoginEvent may resend the invitation, and
     * satisfactionSurvey closes without asking for a rating.
     */
    private boolean hasJoined;
    /**
     * View states for showCall, separate from the 11–14 call types. showCall compares them by
     * order: anything above CALL_TYPE_RECEIVE is a connected layout, and the two ringing states
     * differ only in which answer and hang-up buttons show.
     */
    private static final int CALL_TYPE_CALL = 0x01;//呼叫
    private static final int CALL_TYPE_RECEIVE = 0x02;//接听
    private static final int CALL_TYPE_VOICE_CALLING = 0x03;//语音接通
    private static final int CALL_TYPE_VIDEO_CALLING = 0x04;//视频接通

    /**
     * Call types passed in the "callType" extra. They are ordered so that every value above
     * VOICE_CALL_OUT is a video call, and many checks use mCallType > VOICE_CALL_OUT instead of
     * naming both video constants, so any new type must keep that ordering.
     */
    public static final int VOICE_CALL_IN = 11;//语音被呼
    public static final int VOICE_CALL_OUT = 12;//语音呼叫
    public static final int VIDEO_CALL_IN = 13;//视频被呼
    public static final int VIDEO_CALL_OUT = 14;//视频呼叫

    /**
     * Both delays are posted by loadData only for outgoing calls and removed by startChat: at 60 s
     * tipsHangup swaps the hint text, at 90 s timeoutHangup sends /call/noanswer and closes the
     * page.
     */
    private static final int MAKE_CALL_TIMEOUT = 90 * 1000;//呼叫超时时间
    private static final int MAKE_CALL_TIPS = 60 * 1000;//呼叫提示时间
    /**
     * Starts at 0 and is set in init from the "callType" extra, which defaults to VOICE_CALL_IN,
     * or from RTCConfig.callType when no friend came with the intent.
     */
    private int mCallType = 0;//通话类型
    private final String TAG = ModifyCallActivity.class.getSimpleName();
    /**
     * Comes from the "friend" extra or RTCConfig.friendListData; init finishes at once when both
     * are null, so later code assumes it is set. onEvent(UserJoinEvent) can replace its friend id
     * with the id of whoever actually joined.
     */
    private FriendListData mFriend;//通话对象

    private ModifyCallAdapter callAdapter;

    /**
     * getLxServiceId clears this for both incoming call types and moves the meaning to
     * callInInterpreter, so after init it is true only on the calling side of an interpreter call.
     */
    private boolean isInterpreter;//是否是翻译官
    /**
     * Starts true when the audio permission check fails; the record callback in loadData drops
     * every frame while it is true, and addAudioPex toggles it.
     */
    private boolean isMute;
    /**
     * SoundPool stream id of the outgoing ring, set 300 ms after playAudio; -1 until then or when
     * play throws.
     */
    private int streamID = -1;


    //-----------------发送翻译结果相关-----------------

    //字幕数据
    private List<MsgData> messageList;

    /**
     * Main-thread handler for the call timer, the ring delay, the call timeouts, the finish delay
     * and the survey auto-submit; releaseData removes all of its callbacks at once.
     */
    private final Handler handler = new Handler();
    /**
     * True only between onServiceConnected and an unbind or disconnect of FloatVideoAudioService;
     * callers test it before touching mService's floating layer.
     */
    private boolean isConnected = false;
    /**
     * Seconds since startChat, advanced once per second by timeCount. A value above 0 is how
     * clickHangup, releaseData and status 8 tell a connected call (hangUp, status 4 with duration)
     * from an unanswered one (cancel, status 6).
     */
    private int time = 0;


    /**
     * soundPool rings outgoing calls and ringtone incoming ones; stopPlayAudio stops whichever
     * exists.
     */
    private SoundPool soundPool;
    private Ringtone ringtone;
    /**
     * Created and initialised in init and, if null, again in startChat; releaseData destroys it.
     */
    private IRtcInterface rtc;
    /**
     * Sample id returned by SoundPool.load and replayed by playMakeCallSounds.
     */
    protected int outgoing;
    /**
     * Created only by loadRender for video calls; onSmallRender moves them between the large and
     * small frames.
     */
    private SurfaceView localSurfaceView, remoteSurfaceView;

    @Override
    protected ActivityModifyCallBinding createBinding() {
        hasLayoutTop = false;
        // Turning the screen on and keeping it on lets an incoming call wake the device and stops
        // the display sleeping during the call.
        Window window = getWindow();
        int mFlag = 0;
        mFlag = mFlag | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        mFlag = mFlag | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        window.addFlags(mFlag);
        return ActivityModifyCallBinding.inflate(getLayoutInflater());
    }

    /**
     * Speaker state; starts on, and openSpeaker forces it off whenever AudioManageUtil reports a
     * head device.
     */
    private boolean isSpeaker = true;//免提
    private String lanFrom;
    private String lanTo;
    /**
     * Bounds for dragging the subtitle area in scaleTextArea, set in init: bottom and width are
     * the screen height and width, top is the status bar plus 45 dp.
     */
    private int bottom;
    private int top;
    /**
     * Time of the last accepted refresh tap; the refresh button ignores taps within 6 s of it.
     */
    private long lastClick;
    private int width;
    /**
     * Started in init and stopped in releaseData; a Home press calls createWindow so the call
     * continues in the floating window.
     */
    private HomeKeyWatcher mHomeKeyWatcher;
    private FloatVideoAudioService mService;

    /**
     * Raw screen position of the previous touch on the resize handle; each ACTION_MOVE measures
     * its offset from here.
     */
    int lastX2, lastY2;
    /**
     * 50 dp: the smallest width and height the resize handle allows for the subtitle area, and how
     * far its left edge may sit past the screen's left side.
     */
    private int minSize;

    //-----------------断网重试相关-----------------
    private int failCount;//当前断网次数

    /**
     * Order matters here: EventBus is registered before the friend is resolved, so the early exit
     * must go through releaseData, and the service, languages and modelType must all be known
     * before the context-id requests at the end, whose callbacks start the real call setup.
     */
    @Override
    protected void init() {
        // Set before anything else so the static launchers refuse a second call; releaseData
        // clears it and onDestroy uses it to tell whether teardown already ran.
        RTCConfig.is_calling = true;
        // A default until getLxServiceId picks the real service from the call type.
        mLxService = LxService.IMCALLER;
        // Example: a 24 px status bar and 45 dp at density 3 give top = 24 + 135 = 159 px, the
        // highest the subtitle area may be dragged.
        top = SystemUtil.getStatusBarHeight(this) + SystemUtil.dp2px(this, 45);
        bottom = SystemUtil.getScreenSize(this)[1];
        width = SystemUtil.getScreenSize(this)[0];
        minSize = SystemUtil.dp2px(this, 50);

        // Keyed by uid, so the English-subtitle choice is per account; it decides whether received
        // and local translations get an English line prepended.
        showEnglish = sharePre.getBoolean("show_english_translate" + uid, false);
        Log.d(TAG, "onCreate: showEnglish = " + showEnglish);

        // The view model shows error toasts (initObserver), streams TTS for the source language
        // (showLanguage) and speaks received messages (onEvent(CallMsgEvent)).
        vm = new ViewModelProvider(this).get(BaseFlowTtsViewModel.class);
        vm.setMLxServer(mLxService);

        //这里是没有录音权限的情况下，直接走静音
        PermissionRepo.INSTANCE.checkPex(this, PermissionType.SING_AUDIO, false, b -> {
            isMute = !b;
            return null;
        });
        AudioManageUtil.INSTANCE.defStreamVolume(0);

        messageList = new ArrayList<>();
        mHomeKeyWatcher = new HomeKeyWatcher(this);
        // A Home press moves the call into the floating window instead of leaving it behind.
        mHomeKeyWatcher.setOnHomePressedListener(() -> createWindow(0));

        initTime = System.currentTimeMillis();
        mHomeKeyWatcher.startWatch();

        // Binds the floating-window service early when video-call permissions are already held;
        // onServiceConnected then marks the service as on this page.
        PermissionRepo.INSTANCE.checkPex(this, PermissionType.VIDEO_CALL, true, b -> {
            if (b) {
                Intent intent = new Intent(this, FloatVideoAudioService.class);
                intent.putExtra("isModifyCallPage", false);
                bindService(intent, mVideoServiceConnection, Context.BIND_AUTO_CREATE);
            }
            return null;
        });

        // Registered before the friend check below, which is why that early exit calls releaseData
        // to unregister.
        EventBus.getDefault().register(this);
        mFriend = getIntent().getParcelableExtra("friend");
        isInterpreter = getIntent().getBooleanExtra("isInterpreter", false);
        mCallType = getIntent().getIntExtra("callType", VOICE_CALL_IN);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setStackFromEnd(true);
        binding.rcvCallTxt.setLayoutManager(layoutManager);


        // No friend in the intent: fall back to the call data kept in RTCConfig, taking its call
        // type as well.
        if (mFriend == null) {
            mFriend = RTCConfig.friendListData;
            mCallType = RTCConfig.callType;
            Log.d("friendtest", "startCall4: " + mFriend + " " + BaiGuoTongApplication.getInstance() + " ---" + mCallType + " " + RTCConfig.channelId);

        }
        // Nothing to call: releaseData sends /call/cancel (time is still 0) and clears
        // RTCConfig.is_calling before the task is removed.
        if (mFriend == null) {
            releaseData();
            finishAndRemoveTask();
            return;
        }


        // The engine is created and opened, muted when audio permission was missing, before
        // ringing starts, so it is ready when startChat joins the channel.
        rtc = new AgoraIRTC();

        rtc.openAudio(isMute);

        rtc.rtcInit();


        // playAudio picks the ring from mCallType: a looping sample for outgoing calls, the system
        // ringtone for incoming ones.
        playAudio();

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // A notifyId above -1 marks a pending call notification; it is cancelled and reset so it
        // is not cancelled again.
        if (RTCConfig.notifyId > -1) {
            Log.e(TAG, "init:XiaomiReceiver  " + RTCConfig.notifyId);
            nm.cancel(RTCConfig.notifyId);
            RTCConfig.notifyId = -1;
        }


        // The interpreter JSON is read with its keys swapped: {"lanFrom":"zh-CN","lanTo":"en-US"}
        // gives lanFrom = "en-US" and lanTo = "zh-CN" on this side.
        if (isInterpreter) {
            JSONObject jsonObject = JSON.parseObject(mFriend.getInterpreterJson());
            lanFrom = jsonObject.getString("lanTo");
            lanTo = jsonObject.getString("lanFrom");
        } else {
            // Regular calls default the peer to en-US and this user to zh-CN when their profiles
            // hold no speech language.
            lanTo = mFriend.getImSpeechLang() == null ? "en-US" : mFriend.getImSpeechLang();
            lanFrom = currentUser.getImSpeechLang();
            if (TextUtils.isEmpty(lanFrom)) {
                lanFrom = "zh-CN";
            }
        }
        // Must run after isInterpreter is read and before the service checks below; it may clear
        // isInterpreter and set callInInterpreter. Config.serviceId is reset to 0 by releaseData.
        getLxServiceId(mCallType);
        Config.serviceId = mLxService.id();


        Log.v("liuchen88", "mCallType " + mCallType);
        String content = "进入视频通话页面 oncreate ";
        LogSaveManager.saveLog(content);


        Log.d("friendtest", "startCall3: " + mFriend + " " + BaiGuoTongApplication.getInstance() + " ---" + mCallType + " " + RTCConfig.channelId);


        // modeTips is the key SuiteQuotaUntil uses to read and update this user's suite for the
        // call kind, translate model and app language; the field default already holds the video
        // form.
        if (mLxService == LxService.IMCALLEE || mLxService == LxService.IMCALLER) {
            modeTips = "chatNormalAudio" + MMKVConstant.INSTANCE.getTranslateModel() + "_" + AppUtil.languageType;
        } else if (mLxService == LxService.IMVIDEOCALLEE || mLxService == LxService.IMVIDEOCALLER) {
            modeTips = "chatNormalVideo" + MMKVConstant.INSTANCE.getTranslateModel() + "_" + AppUtil.languageType;
        }

        // isCallIn is false on the receiving side and true on the calling side. The receiver
        // checks the peer's subscription with module id "9" for voice or "11" for video;
        // checkSubscribe's callback sets modelType and then fetches the context ids.
        if (mLxService == LxService.IMCALLEE || mLxService == LxService.IMVIDEOCALLEE) {
            isCallIn = false;
            //检查订阅
            String moduleId = "";
            if (mLxService == LxService.IMCALLEE) {
                moduleId = "9";
            } else if (mLxService == LxService.IMVIDEOCALLEE) {
                moduleId = "11";
            }

            checkSubscribe(moduleId);
        } else {
            // The caller reads its own suite type locally; the service context is always fetched,
            // the basic one too unless modelType is 0, and whichever callback matches modelType
            // continues to getRemainMinutes.
            isCallIn = true;
            modelType = SuiteQuotaUntil.INSTANCE.getSuiteType(modeTips);
            Log.d("当前模型", "modelType==" + modelType);
            getServerContextId();
            if (modelType != 0) {
                getBasicContextId();
            }
        }

        initObserver();
    }


    private void initObserver() {
        // Error codes from the view model arrive as an int and are shown as long toasts through
        // ToastUtils.
        vm.getErrorCodeTips().observe(this, integer -> {
            ToastUtils.showLong(integer);
        });
    }


    /**
     * Reached from the context-id callbacks or getRemainMinutes, possibly after the user already
     * hung up, hence the isFinishing guard. loadData comes first since it creates callAdapter and
     * the render views the listeners use. initTranslate's refetch of a missing id also leads back
     * here, so the whole setup, doCall included, runs again.
     */
    private void initRtcAndListener() {
        if (isFinishing) {
            return;
        }
        loadData();
        scaleTextArea();
        setInterpreterView();
        // The translation switch starts on, except on the receiving side of an interpreter call.
        binding.ivCallSwitchTranslate.setSelected(!callInInterpreter);
        setListener();
        openSpeaker(true);
        Log.d("免提是否打开", "initRtcAndListener当前是true");
        binding.ivCallMute.setSelected(isMute);


        initTranslate(true);
    }

    /**
     * Also called from startChat, because showCall makes the edit and translate buttons visible
     * again once the call connects.
     */
    private void setInterpreterView() {
        /*呼译要把编辑输入文本按钮和实时翻译按钮隐藏*/
        if (isInterpreter && !callInInterpreter) {
            binding.ivCallSwitchTranslate.setVisibility(View.GONE);
            binding.ivCallEdit.setVisibility(View.GONE);
        }
        /*被呼的话需要屏蔽编辑输入文本按钮*/
        if (callInInterpreter) {
            binding.ivCallEdit.setVisibility(View.GONE);
        }
    }

    private void scaleTextArea() {
        // Returning false hides the keyboard without consuming the touch, so the subtitle list
        // still scrolls.
        binding.rcvCallTxt.setOnTouchListener((v, event) -> {
            SystemUtil.hideSoftKeyboard(this, binding.editSend);
            return false;
        });

        // The handle resizes the subtitle area from its top-right corner: left and bottom stay
        // fixed, a move changes the top by offsetY and the right by offsetX, and the handle is
        // laid out again at the new corner. It consumes every event.
        binding.imgScale.setOnTouchListener((v, event) -> {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX2 = x;
                    lastY2 = y;
                    SystemUtil.hideSoftKeyboard(this, binding.editSend);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int offsetX = x - lastX2;
                    int offsetY = y - lastY2;
                    //上下边距检测
                    if (binding.rcvCallTxt.getBottom() + offsetY > bottom) {
                        // A move past the bottom bound is cut to reach it exactly: with bottom
                        // 2000 and the area's bottom at 1990, a 30 px drag down becomes 10; the
                        // top bound works the same way.
                        offsetY = bottom - binding.rcvCallTxt.getBottom();
                    } else if (binding.rcvCallTxt.getTop() + offsetY < top) {
                        offsetY = top - binding.rcvCallTxt.getTop();
                    }
                    //左右边距检测
                    if (binding.rcvCallTxt.getRight() + offsetX > width) {
                        // The right edge likewise stops at the screen width.
                        offsetX = width - binding.rcvCallTxt.getRight();
                    } else if (binding.rcvCallTxt.getLeft() + offsetX < -minSize) {
                        // A move that would take the left edge more than minSize past the screen's
                        // left side is dropped.
                        offsetX = 0;
                    }
                    Log.d(TAG, "onTouch2: " + offsetX + " " + offsetY);
                    lastX2 = x;
                    lastY2 = y;

                    // These locals shadow the top and bottom fields; from here on top and bottom
                    // mean the area's current edges, not the drag bounds.
                    int left = binding.rcvCallTxt.getLeft();
                    int right = binding.rcvCallTxt.getRight();
                    int top = binding.rcvCallTxt.getTop();
                    int bottom = binding.rcvCallTxt.getBottom();
                    int reTop = top + offsetY;
                    // Keep at least minSize of height: with bottom 1000, a new top of 960 and
                    // minSize 150, reTop becomes 850; the width is kept the same way.
                    if (bottom - reTop < minSize) {
                        reTop = bottom - minSize;
                    }
                    int reRight = right + offsetX;
                    if (reRight - left < minSize) {
                        reRight = left + minSize;
                    }
                    // layout() moves the view at once, and the layout params are written as well
                    // so the next layout pass keeps the new size instead of snapping back.
                    binding.rcvCallTxt.layout(left,
                            reTop,
                            reRight, bottom);

                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.rcvCallTxt.getLayoutParams();
                    Log.d(TAG, "onTouch 2333: " + params.width + " " + params.height);
                    params.width = reRight - left;
                    params.height = bottom - reTop;

                    binding.rcvCallTxt.setLayoutParams(params);

                    int left1 = binding.imgScale.getLeft();
                    int top1 = binding.imgScale.getTop();
                    int right1 = binding.imgScale.getRight();
                    int bottom1 = binding.imgScale.getBottom();
                    // The handle's right edge follows the area's right edge, limited to the screen
                    // width, and its top sits on the area's top.
                    int right2 = binding.rcvCallTxt.getRight() > width ?
                            width : binding.rcvCallTxt.getRight();
                    right2 = right2 - binding.imgScale.getMeasuredWidth();
                    int left2 = binding.rcvCallTxt.getTop();
                    int bottom2 = binding.rcvCallTxt.getTop() + binding.imgScale.getMeasuredHeight();
                    binding.imgScale.layout(right2, left2, binding.rcvCallTxt.getRight() > width ?
                            width : binding.rcvCallTxt.getRight(), bottom2);

                    // Rebinding the rows lets the text rewrap to the new width.
                    if (callAdapter != null) {
                        callAdapter.notifyDataSetChanged();
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            return true;
        });


    }

    private boolean showEnglish;
    private String modeTips = "chatNormalVideo" + MMKVConstant.INSTANCE.getTranslateModel() + "_" + AppUtil.languageType;

    /**
     * modelType 3 selects the basic context throughout, 0 skips the basic context and makes
     * switchBasic end the call, and checkSubscribe turns a 2 into 4 or 3; the 2 here is only the
     * starting value.
     */
    private int modelType = 2;
    /**
     * Empty until getBasicContextId succeeds; initTranslate refetches while it is still empty on
     * the basic model.
     */
    private String basicContextId = "";
    /**
     * Service used for the basic context; getLxServiceId replaces this default with the audio or
     * video basic service.
     */
    private LxService basicService = LxService.MUTUAL_TRANSLATION;

    /**
     * Only called on the calling side, from whichever context-id callback matches modelType. With
     * modelType 0 or a pair the basic model cannot serve, paid quota decides: 3 minutes gives
     * totalTime 180000 ms, under 1 minute hangs up. Otherwise the basic model (modelType 3) gets a
     * 999-minute budget, and other models start without a local timer.
     */
    private void getRemainMinutes() {
        if (modelType == 0 || !SuiteQuotaUntil.INSTANCE.isBasicCode(lanTo, lanFrom)) {
            LxService service = mCallType == VIDEO_CALL_OUT ? LxService.IMVIDEOCALLER : LxService.IMCALLER;
            // isInterpreter still holds the caller's interpreter flag here, so interpreter calls
            // query quota with "1".
            QuotaUtil.getQuotaWithLan(service, lanFrom, lanTo, isInterpreter ? "1" : null, result -> {
                if (result < 1) {
                    runOnUiThread(() -> {
                        ToastUtil.showShort(mContext, R.string.余额不足电话即将自动挂断);
                        clickHangup();
                    });
                    return;
                }
                initRtcAndListener();
                totalTime = result * 60000L;
                quotaTime = 0L;
                if (totalTime >= 60 * 1000) {
                    startQuotaDownTimer();
                } else {
                    ToastUtil.showShort(mContext, R.string.余额不足);
                    clickHangup();
                }

            });
        } else {
            //表示基础模型开始计算
            if (modelType == 3 && SuiteQuotaUntil.INSTANCE.isBasicCode(lanTo, lanFrom)) {
                // 60 × 1000 × 999 = 59,940,000 ms, far longer than any call.
                totalTime = Long.valueOf(60 * 1000 * 999);
                quotaTime = 0L;
                startQuotaDownTimer();
                initRtcAndListener();
            } else {
                initRtcAndListener();
            }
        }
    }

    /**
     * Maps the call type to the paid service and its basic counterpart. On both incoming types an
     * interpreter flag turns into callInInterpreter and isInterpreter is cleared, so the receiving
     * side behaves as a plain callee; other values leave mLxService as init set it.
     */
    private LxService getLxServiceId(int callType) {
        switch (callType) {
            case VOICE_CALL_IN:
                if (isInterpreter) {
                    callInInterpreter = true;
                    binding.ivCallSwitchTranslate.setSelected(false);
                }
                isInterpreter = false;
                basicService = LxService.BASIC_IM_AUDIO;
                mLxService = LxService.IMCALLEE;
                break;
            case VOICE_CALL_OUT:
                basicService = LxService.BASIC_IM_AUDIO;
                mLxService = LxService.IMCALLER;
                break;
            case VIDEO_CALL_IN:
                if (isInterpreter) {
                    callInInterpreter = true;
                    binding.ivCallSwitchTranslate.setSelected(false);
                }
                isInterpreter = false;
                basicService = LxService.BASIC_IM_VIDEO;
                mLxService = LxService.IMVIDEOCALLEE;
                break;
            case VIDEO_CALL_OUT:
                basicService = LxService.BASIC_IM_VIDEO;
                mLxService = LxService.IMVIDEOCALLER;
                break;
        }
        return mLxService;
    }

    /*
     * 发起通话，先检查余额
     * */
    public static void startCall(Context context, int callType, FriendListData friend) {
        // RTCConfig.is_calling is set by init and cleared by releaseData, so this blocks a second
        // call page while one is alive.
        if (RTCConfig.is_calling) {
            ToastUtil.showLong(context, R.string.您正在通话中不能使用该服务);
            return;
        }
        // The quota query uses this user's and the friend's speech languages and no interpreter
        // flag; for a call type outside 11–14 LxServiceId gives null.
        LxService service = LxServiceId(callType);
        QuotaUtil.getQuotaWithLan(service, UserUtils.getCurrent().getImSpeechLang(), friend.getImSpeechLang()
                , null, result -> {
                    Log.d("剩余时间", "startInterpreterCall minute==" + result);
                    if (result < 1) {
                        ToastUtil.showShort(context, R.string.余额不足);
                        return;
                    }

                    // Incoming types go through startCallNow, which repeats the is_calling check.
                    if (callType == VIDEO_CALL_IN || callType == VOICE_CALL_IN) {
                        startCallNow(context, callType, friend, false);
                    } else if (callType == VIDEO_CALL_OUT || callType == VOICE_CALL_OUT) {
                        LxService lxService = callType == VIDEO_CALL_OUT ? LxService.IMVIDEOCALLER : LxService.IMCALLER;
                        // For outgoing voice calls with the rating prompt enabled, the page opens
                        // only from the prompt's cancel callback and the method returns; if
                        // showing the prompt throws, it falls through to the direct launch below.
                        if (Config.needShowMarketScore && lxService.equals(LxService.IMCALLER)) {
                            try {
                                BaiGuoTongApplication.getInstance().showEvaluation(new View(context), new BaiGuoTongApplication.OnCancleClickListener() {
                                    @Override
                                    public void onCancleClick() {
                                        Intent intent = new Intent(context, ModifyCallActivity.class);
                                        intent.putExtra("friend", friend);
                                        intent.putExtra("callType", callType);
                                        intent.putExtra("isInterpreter", false);
                                        // NEW_TASK is needed because context need not be an
                                        // Activity; CLEAR_TOP clears anything above an existing
                                        // call page in its task.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        context.startActivity(intent);
                                    }
                                });
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Intent intent = new Intent(context, ModifyCallActivity.class);
                        intent.putExtra("friend", friend);
                        intent.putExtra("callType", callType);
                        intent.putExtra("isInterpreter", false);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                });
    }

    /*
     * 发起翻译官通话，先检查余额
     * */
    public static void startInterpreterCall(Context context, int callType, FriendListData friend) {
        if (RTCConfig.is_calling) {
            ToastUtil.showLong(context, R.string.您正在通话中不能使用该服务);
            return;
        }
        // The receiving side of an interpreter call is never quota-checked.
        if (callType == VIDEO_CALL_IN || callType == VOICE_CALL_IN) {
            startCallNow(context, callType, friend, true);
            return;
        }

        LxService service = LxServiceId(callType);
        // Passes "1" as the interpreter flag so quota is queried for interpreter calls.
        QuotaUtil.getQuotaWithLan(service, UserUtils.getCurrent().getImSpeechLang(), friend.getImSpeechLang(), "1", result -> {
            Log.d("剩余时间", "startInterpreterCall minute==" + result);
            if (result < 1) {
                ToastUtil.showShort(context, R.string.余额不足);
                return;
            }
            if (callType == VIDEO_CALL_OUT || callType == VOICE_CALL_OUT) {
                LxService lxService = callType == VIDEO_CALL_OUT ? LxService.IMVIDEOCALLER : LxService.IMCALLER;
                // As in startCall, when the rating prompt shows, the call page is opened from its
                // cancel callback.
                if (Config.needShowMarketScore && lxService.equals(LxService.IMCALLER)) {
                    try {
                        BaiGuoTongApplication.getInstance().showEvaluation(new View(context), new BaiGuoTongApplication.OnCancleClickListener() {
                            @Override
                            public void onCancleClick() {
                                // Unlike startCall's prompt path, this goes through startCallNow,
                                // which rechecks is_calling and keeps isInterpreter true.
                                startCallNow(context, callType, friend, true);
                            }
                        });
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Intent intent = new Intent(context, ModifyCallActivity.class);
                intent.putExtra("friend", friend);
                intent.putExtra("callType", callType);
                intent.putExtra("isInterpreter", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });

    }

    /*
     * 被呼叫的情况不考虑余额信息
     * */
    public static void startCallNow(Context context, int callType, FriendListData friend, boolean isInterpreter) {
        // Only the busy check applies; the interpreter flag reaches init through the
        // "isInterpreter" extra.
        if (RTCConfig.is_calling) {
            ToastUtil.showLong(context, R.string.您正在通话中不能使用该服务);
            return;
        }
        Log.d("friendtest", "startCall1: " + friend + " " + context + " " + RTCConfig.channelId);
        Intent intent = new Intent(context, ModifyCallActivity.class);
        intent.putExtra("friend", friend);
        intent.putExtra("callType", callType);
        intent.putExtra("isInterpreter", isInterpreter);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        Log.d("friendtest", "startCall2: " + friend);
    }


    /**
     * Nulling the field matters: the record callback, the onState handlers and satisfactionSurvey
     * test fromTranslate for null before using it.
     */
    private void closeTranslate() {
        if (fromTranslate != null) {
            fromTranslate.close();
            fromTranslate = null;
        }
    }

    /**
     * send tests textTranslate for null and then asks the user to refresh.
     */
    private void closeOtherTranslate() {
        if (textTranslate != null) {
            textTranslate.close();
            textTranslate = null;
        }
    }

    /**
     * Each fetch failure spends one retry and the counts are never restored, so over the page's
     * life the service context gets three retries and the basic context three.
     */
    private int retry = 3;
    private int baseRetry = 3;

    /**
     * callInInterpreter is true only on the receiving side of an interpreter call; isCallIn is
     * true on the calling side and gates quota checks and billing.
     */
    private boolean callInInterpreter, isCallIn = true;

    /**
     * Rebuilds the speech recognizer; isLangChange also rebuilds the text and English translators.
     * A missing context id for the current model triggers a fetch whose callback runs
     * initRtcAndListener, which calls back here with true. The recognizer is skipped unless
     * mainTranslate (the peer's request) is set or the switch is on, and without mainTranslate it
     * is also skipped on either side of an interpreter call.
     */
    private void initTranslate(boolean isLangChange) {
        closeTranslate();
        //模型为基础模型时
        if (modelType == 3) {
            // On the basic model only getBasicContextId's callback continues setup;
            // getServerContextId's result is then stored without further action.
            if (TextUtils.isEmpty(basicContextId)) {
                getBasicContextId();
                return;
            }
        } else {
            if (TextUtils.isEmpty(serviceContextId)) {
                getServerContextId();
                return;
            }
        }

        if (!mainTranslate && !binding.ivCallSwitchTranslate.isSelected()) {
            return;
        }

        if (!mainTranslate && isInterpreter) {
            return;
        }


        //被呼的地方屏蔽同声翻译功能
        if (!mainTranslate && callInInterpreter) {
            return;
        }


        // Pairs the basic model can serve use the basic context; others the paid service context.
        if (SuiteQuotaUntil.INSTANCE.isEligibleBasic(lanTo, lanFrom, modelType)) {
            fromTranslate = BGTTranslate.getTranslate(basicContextId);
        } else fromTranslate = BGTTranslate.getTranslate(serviceContextId);

        Log.d("模型选择", "initTranslate modelType==" + modelType);

        // One translator object takes all four listener kinds: the STS, tour STS and STT listeners
        // feed results, the anonymous one handles state errors.
        fromTranslate.setResultListener(fromStsListener);
        fromTranslate.setResultListener(ITourStsListener);
        fromTranslate.setResultListener(fromSttListener);
        fromTranslate.setResultListener(new StateResultListener() {
            @Override
            public void onError(String errorCode) {
                super.onError(errorCode);
                // Error codes "1" and "5" rebuild the recognizer, at most three times in a row
                // because failCount is only reset by a published result.
                if ((TextUtils.equals(errorCode, "1") || TextUtils.equals(errorCode, "5")) && !isFinishing() && failCount < 3) {
                    failCount++;
                    initTranslate(false);
                }
            }

            @Override
            public void onState(ResultState state) {
                super.onState(state);
                switch (state) {
                    case START:
                        break;
                }
            }
        });

        // Only the receiving side passes the peer's id as interpreterId; the caller passes an
        // empty string.
        String interpreterId = "";
        if (mLxService == LxService.IMCALLEE || mLxService == LxService.IMVIDEOCALLEE) {
            interpreterId = mFriend.getFriendId();
        }

        fromTranslate.init(buildParams(modelType, lanFrom, lanTo, mLxService, interpreterId));
        if (isLangChange)
            initOtherTranslate();
    }

    /**
     * Builds the typed-text translator on the service context with two-letter codes, except zh-CN
     * which is kept whole: "ja-JP" to "zh-CN" becomes "ja" to "zh-CN", and "zh-TW" becomes "zh".
     * For a same-language pair the translator is created but not initialised; send handles that
     * case before reaching it.
     */
    private void initOtherTranslate() {
        closeOtherTranslate();
        Log.d("初始数据", "初始化lanFrom==" + lanFrom);
        textTranslate = BGTTranslate.getTranslate(serviceContextId);
        String code1 = lanFrom, code2 = lanTo;
        if (!lanFrom.equals("zh-CN")) {
            code1 = lanFrom.substring(0, 2);
        }
        if (!lanTo.equals("zh-CN")) {
            code2 = lanTo.substring(0, 2);
        }


        if (isSameLanguage()) {
            return;
        }
        getTextCode(code1);

        textTranslate.init(buildParams(code1, code2, LxService.TEXT));
        initEnTranslate();
    }

    private ITranslate enTranslate;
    private boolean needEnTranslate;

    /**
     * Creates a translator from this user's language into English, needed only when neither side
     * is English: "ja-JP" with lanTo "zh-CN" sets needEnTranslate, while "en-US" on either side
     * clears it. send uses it only when showEnglish is on as well.
     */
    private void initEnTranslate() {
        if (enTranslate != null) {
            enTranslate.close();
            enTranslate = null;
        }
        String name = lanFrom;
        if (!lanFrom.equals("zh-CN")) {
            name = lanFrom.substring(0, 2);
        }
        if (!name.startsWith("en") && !lanTo.startsWith("en")) {
            needEnTranslate = true;
            enTranslate = BGTTranslate.getTranslate(serviceContextId);
            enTranslate.setResultListener(new StateResultListener() {
                @Override
                public void onResult(StateResult data) {
                    super.onResult(data);
                }
            });
            enTranslate.init(buildParams(name, "en", LxService.TEXT));
        } else {
            needEnTranslate = false;
        }
    }

    /**
     * Fetches the paid-service context id for this user and peer. A failure retries at once while
     * retry lasts, then ends the call with a network toast unless the basic model can carry on. On
     * success non-basic models continue: the caller through getRemainMinutes, the receiver
     * straight to initRtcAndListener.
     */
    private void getServerContextId() {
        ServiceContextManage.getServiceContextId(currentUser.getUid(), mLxService, mFriend.getFriendId(), new IContextListener() {
            @Override
            public void onError(String errorCode) {
                if (retry > 0) {
                    retry--;
                    getServerContextId();
                } else if (modelType != 3) {
                    runOnUiThread(() -> showToastAndFinish(R.string.网络异常));
                }
            }

            @Override
            public void onResult(String contextId) {
                serviceContextId = contextId;
                if (modelType != 3) {
                    if (isCallIn) {
                        getRemainMinutes();
                        return;
                    }

                    initRtcAndListener();
                }
            }
        });
    }

    /**
     * Same flow for the basic service, but it continues only when modelType is 3, and after three
     * failed retries it stops without a message.
     */
    private void getBasicContextId() {
        ServiceContextManage.getServiceContextId(currentUser.getUid(), basicService, mFriend.getFriendId(), new IContextListener() {
            @Override
            public void onError(String errorCode) {
                if (baseRetry > 0) {
                    baseRetry--;
                    getBasicContextId();
                }
            }

            @Override
            public void onResult(String contextId) {
                basicContextId = contextId;
                if (modelType == 3) {
                    if (isCallIn) {
                        getRemainMinutes();
                        return;
                    }
                    initRtcAndListener();
                }
            }
        });
    }

    /**
     * Milliseconds: totalTime is the budget, quotaTime the time used since the timer last started.
     */
    private Long totalTime = 0L, quotaTime = 0L;

    /*
     * 启动额度扣除定时器
     * */
    private void startQuotaDownTimer() {
        releaseQuotaDownTimer();
        MyTimer.INSTANCE.startTimer(this, MMKVConstant.INSTANCE.getSecond_5(), new TimerCallBack() {
            @Override
            public void callBack(int currentSecond) {
                if (!hasJoined) {
                    return;
                }

                if ((quotaTime % 60000 == 0 || quotaTime == 0) && isCallIn) {
                    // Bills the basic context for pairs the basic model can serve, otherwise the
                    // service context.
                    if (SuiteQuotaUntil.INSTANCE.isEligibleBasic(lanFrom, lanTo, modelType)) {
                        Log.d("模型选择", "开始打点；；basicContextId" + basicContextId);
                        ServiceContextManage.managementBilling(basicContextId, null);
                    } else {
                        Log.d("模型选择", "开始打点；；serviceContextId" + serviceContextId);
                        ServiceContextManage.managementBilling(serviceContextId, null);
                    }
                }

                quotaTime += MMKVConstant.INSTANCE.getSecond_5();

                //如果剩余时间小于5秒，则需要切换基础模型
                if (totalTime - quotaTime < MMKVConstant.INSTANCE.getSecond_5()) {
                    switchBasic();
                }

            }
        });
    }

    /*
     * 结束额度扣除定时器
     * */
    private void releaseQuotaDownTimer() {
        quotaTime = 0L;
        MyTimer.INSTANCE.stopTimer();
    }


    /**
     * Set in init; onPause uses it to flag the rating prompt once the page has been open over 10
     * minutes.
     */
    private long initTime;

    /**
     * Back in front: the floating window is hidden and the notification with id 669 cancelled.
     * isFinishing is cleared on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isConnected) {
            mService.hideFloatLay();
        }
        NotificationUtils.getInstance().cancelNoti(669);
        isFinishing = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the page shows the floating window when createWindow's checks pass, so the call
        // stays reachable.
        createWindow(1);
        if (!BaiGuoTongApplication.getInstance().hasShowEvaluation) {
            //10分钟后
            if (System.currentTimeMillis() - initTime > 10 * 60 * 1000) {
                // More than 10 × 60 × 1000 = 600000 ms after init, with no rating shown yet, the
                // app-wide callShowScore flag is raised.
                BaiGuoTongApplication.getInstance().callShowScore = true;
            }
        }
    }

    private void playAudio() {
        // 播放呼叫语音
        if (mCallType == VOICE_CALL_OUT || mCallType == VIDEO_CALL_OUT) {
            // SoundPool.load is asynchronous, so the looped ring is started 300 ms later to give
            // the sample time to load.
            soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
            outgoing = soundPool.load(this, R.raw.avchat_ring, 1);
            handler.postDelayed(() -> streamID = playMakeCallSounds(), 300);
        } else {

            // getRingtone can return null, for example with no ringtone set; the incoming call
            // then rings silently.
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            AudioManageUtil.INSTANCE.switchRingModel();
            ringtone = RingtoneManager.getRingtone(this, uri);
            if (ringtone != null) {
                ringtone.play();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkQuality(NetWorkQualityEvent event) {
        Log.v("ModifyCallActivity", "onNetworkQuality: " + event.toString());
        if (event.getTxQuality() > 4 || event.getRxQuality() > 4) {
            try {

                if (event.getUid() == 0) {
                    ToastUtil.showLong(this, R.string.网络信号较差);
                } else {
                    ToastUtil.showLong(this, R.string.对方网络较差);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //播放语音
    protected int playMakeCallSounds() {

        try {
            AudioManageUtil.INSTANCE.switchRingModel();
            int playId = soundPool.play(outgoing, 0.3f, 0.3f, 1, -1, 1);
            return playId;
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * 资源回收
     */
    private void releaseData() {
        EventBus.getDefault().unregister(this);
        if (rtc != null)
            rtc.rtcDestroy();

        if (time > 0) {
            doAction("/call/hangUp", mCallType);
        } else {
            doAction("/call/cancel", mCallType);
        }

        RTCConfig.is_calling = false;

        Config.serviceId = 0;

        isFinishing = true;
        SystemUtil.hideSoftKeyboard(this, binding.editSend);

        // unbindService throws IllegalArgumentException when the connection is no longer bound,
        // for example after moveTask already unbound it; the catch covers that.
        if (mService != null) {
            try {
                unbindService(mVideoServiceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
            isConnected = false;
        }

        PhrasesUtil.release();
        mHomeKeyWatcher.stopWatch();
        stopPlayAudio();
        releaseQuotaDownTimer();
        MyTimer.INSTANCE.stopTimer();
        // The recognizer is closed with the "1" argument, as in satisfactionSurvey.
        if (fromTranslate != null) {
            fromTranslate.close("1");
        }
        if (enTranslate != null) {
            enTranslate.close();
            enTranslate = null;
        }
        // Removes timeCount, the ring delay, the call timeouts and any pending finishRunnable or
        // survey auto-submit.
        handler.removeCallbacksAndMessages(null);


        if (remainingPPW != null) {
            remainingPPW.dismiss();
            remainingPPW = null;
        }

        LogSaveManager.saveLog("call activity destroy");

        PlayVoiceUtil.getInstance().stop();
        AudioManageUtil.INSTANCE.restoreAudio();
    }

    /**
     * releaseData clears RTCConfig.is_calling, so it runs here only when no earlier path tore the
     * call down, for example after finish() from a quota event or status 4.
     */
    @Override
    protected void onDestroy() {
        if (RTCConfig.is_calling) {
            releaseData();
        }

        PlayAudioUtil.INSTANCE.destroy();

        AudioManageUtil.INSTANCE.restoreAudio();
        super.onDestroy();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not leave the page directly; it ends the call through showToastAndFinish,
        // whose delayed path reaches releaseData, which sends hangUp or cancel.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            showToastAndFinish(R.string.finished_calling);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /* 初始化UI控件
     * */
    private void loadData() {
        // Starts the ringing wave; outgoing calls also arm the 60 s hint and 90 s timeout, and the
        // video caller enables video with beauty options before the invitation goes out.
        binding.wvCall.start();
        if (mCallType == VOICE_CALL_OUT || mCallType == VIDEO_CALL_OUT) {
            handler.postDelayed(timeoutHangup, MAKE_CALL_TIMEOUT);
            handler.postDelayed(tipsHangup, MAKE_CALL_TIPS);
            if (mCallType == VIDEO_CALL_OUT) {
                rtc.enableVideo();
                rtc.setBeautyEffectOptions(true, new BeautyOptions(1,
                        0.5f,
                        0.5f,
                        0.5f, 0.5f));
            }
        }
        // Registered on the RTC executor. A recorded frame reaches the recognizer only while
        // unmuted, with the translate switch on and a recognizer present; otherwise it is dropped,
        // so mainTranslate alone does not send local speech.
        rtc.getExecutor().execute(() -> rtc.setAudioCallback(new IAudioCallback() {
            @Override
            public void onRecordCallBack(byte[] data) {
                if (isMute || !binding.ivCallSwitchTranslate.isSelected() || fromTranslate == null) {
                    return;
                }
                fromTranslate.sound2TextTranslate(data, false);
            }

            @Override
            public void onPlaybackFrame(byte[] data) {
            }
        }));
        Log.v("ModifyCallActivity", "mCallType " + mCallType);
        // Ringing layout by direction; video types also create the render views.
        switch (mCallType) {
            case VOICE_CALL_IN:
                showCall(CALL_TYPE_RECEIVE);
                break;
            case VOICE_CALL_OUT:
                showCall(CALL_TYPE_CALL);
                break;
            case VIDEO_CALL_IN:
                showCall(CALL_TYPE_RECEIVE);
                if (mCallType > VOICE_CALL_OUT) {
                    loadRender();
                }
                break;
            case VIDEO_CALL_OUT:
                showCall(CALL_TYPE_CALL);
                if (mCallType > VOICE_CALL_OUT) {
                    loadRender();
                }
                break;
            default:
                Log.v("liuchen66", "wrong call type");
                break;
        }
        // Publishes the invitation for outgoing calls only.
        doCall();


        // Codes show first; showLanguage replaces them with names once the language list answers.
        binding.tvCallLanguage.setText(lanFrom);
        showLanguage(binding.tvCallLanguage, lanFrom, true);
        binding.tvCallLanguageTo.setText(lanTo);
        showLanguage(binding.tvCallLanguageTo, lanTo, false);
        String content = "语言设置 lanfrom : " + lanFrom + "  lanto : " + lanTo;
        LogSaveManager.saveLog(content);
        initData();

        // The adapter shares messageList, so every add or in-place update is followed by
        // notifyDataSetChanged.
        callAdapter = new ModifyCallAdapter(this, mFriend, messageList);
        callAdapter.setShowEnglish(showEnglish);
        binding.rcvCallTxt.setAdapter(callAdapter);

        // For video calls the subtitle area's height is zeroed, and tapping a row switches the
        // large render between 0.33 and full height percent and redraws the current render layout.
        if (mCallType > VOICE_CALL_OUT) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.rcvCallTxt.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.matchConstraintPercentHeight = 0;
            binding.rcvCallTxt.setLayoutParams(layoutParams);


            binding.rcvCallTxt.addOnItemTouchListener(new RecyclerItemClickListener(getBaseContext(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.fltLargeRender.getLayoutParams();
                    if (layoutParams.matchConstraintPercentHeight > 0.33f) {
                        layoutParams.matchConstraintPercentHeight = 0.33f;
                    } else {
                        layoutParams.matchConstraintPercentHeight = 1f;
                    }
                    binding.fltLargeRender.setLayoutParams(layoutParams);
                    onSmallRender(false);
                }

                @Override
                public void onItemDoubleClick(View view, int position) {

                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            }));
        }
    }

    /**
     * 查询对应的多语言并显示
     */
    private void showLanguage(TextView name, String code, boolean isFrom) {
        // Looks up the name for code in the service's language list and posts setText to the UI
        // thread. Matching the source side also stores fromLanData and starts streaming TTS with
        // the service context; fromLanData and toLanData stay null until a match, and the phrase
        // button and setSatisfaction read them.
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, list -> {
            if (list == null) return;
            for (LanguageData i : list) {
                if (code.equals(i.getCode())) {

                    if (isFrom) {
                        fromLanData = i;
                        Log.d("流式tts", "------开始-----");
                        vm.initFlowTts(serviceContextId, fromLanData, buildLocalTtsParams("", vm.ttsCode(fromLanData)));
                    } else {
                        toLanData = i;
                    }
                    runOnUiThread(() -> name.setText(i.getName()));
                }
            }
        });
    }

    /**
     * 初始化当前用户信息
     */
    private void initData() {
        String nickName;
        // Display name falls back from remark to nickname to user name, each used only when the
        // previous one is empty.
        if (TextUtils.isEmpty(mFriend.getRemark())) {
            if (TextUtils.isEmpty(mFriend.getNickname())) {
                nickName = mFriend.getUserName();
            } else {
                nickName = mFriend.getNickname();
            }
        } else {
            nickName = mFriend.getRemark();
        }
        ImageUtils.showHeadImage(this, mFriend.getAvatar(), nickName, binding.ctivCallUserMg);
        binding.tvCallUsername.setText(nickName);
        if (mCallType == VIDEO_CALL_OUT || mCallType == VOICE_CALL_OUT) {
            binding.tvCallTint.setText(getString(R.string.呼叫时间较长请耐心等待一分钟左右));
        } else {
            binding.tvCallTint.setText(getString(mCallType == VIDEO_CALL_IN ? R.string.call_invite_video : R.string.call_invite));
        }
    }

    /**
     * 更改呼叫视图显示
     */
    private void showCall(int type) {
        // Every widget is set on each call, so the view state depends only on type and mCallType.
        // The small render shows for any video call, ringing too (mCallType >= VIDEO_CALL_IN), the
        // large one only for a connected video call. The translate, edit and mute buttons appear
        // once connected, so setInterpreterView must run afterwards to hide them again.
        binding.tvCallTime.setVisibility(type > CALL_TYPE_RECEIVE ? View.VISIBLE : View.GONE);
        binding.fltSmallRender.setVisibility(type == CALL_TYPE_VIDEO_CALLING || mCallType >= VIDEO_CALL_IN ? View.VISIBLE : View.GONE);
        binding.fltLargeRender.setVisibility(type == CALL_TYPE_VIDEO_CALLING && mCallType >= VIDEO_CALL_IN ? View.VISIBLE : View.GONE);
        binding.rcvCallTxt.setVisibility(type > CALL_TYPE_RECEIVE ? View.VISIBLE : View.GONE);
        binding.ctivCallUserMg.setVisibility(type > CALL_TYPE_RECEIVE ? View.GONE : View.VISIBLE);
        binding.wvCall.setVisibility(type > CALL_TYPE_RECEIVE ? View.GONE : View.VISIBLE);
        binding.tvCallUsername.setVisibility(type > CALL_TYPE_RECEIVE ? View.GONE : View.VISIBLE);
        binding.tvCallTint.setVisibility(type > CALL_TYPE_RECEIVE ? View.GONE : View.VISIBLE);
        binding.ivCallRefuse.setVisibility(type == CALL_TYPE_RECEIVE ? View.VISIBLE : View.GONE);
        binding.ivCallReceive.setVisibility(type == CALL_TYPE_RECEIVE ? View.VISIBLE : View.GONE);
        binding.ivCallHangup.setVisibility(type == CALL_TYPE_RECEIVE ? View.GONE : View.VISIBLE);
        binding.ivCallMute.setVisibility(type == CALL_TYPE_VOICE_CALLING || type == CALL_TYPE_VIDEO_CALLING ? View.VISIBLE : View.GONE);
        binding.ivCallEdit.setVisibility(type == CALL_TYPE_VOICE_CALLING || type == CALL_TYPE_VIDEO_CALLING ? View.VISIBLE : View.GONE);
        binding.ivCallSwitchTranslate.setVisibility(type == CALL_TYPE_VOICE_CALLING || type == CALL_TYPE_VIDEO_CALLING ? View.VISIBLE : View.GONE);
        binding.ivCallHandsFree.setVisibility(type == CALL_TYPE_VOICE_CALLING || type == CALL_TYPE_VIDEO_CALLING ? View.VISIBLE : View.GONE);
        binding.ivCallSwitchCamera.setVisibility(type == CALL_TYPE_VIDEO_CALLING ? View.VISIBLE : View.GONE);
        binding.layerVideo.setVisibility(type == CALL_TYPE_VIDEO_CALLING ? View.VISIBLE : View.GONE);
        binding.ivCallZoom.setVisibility(type == CALL_TYPE_VIDEO_CALLING ? View.GONE : View.VISIBLE);
        binding.tvCallVideoTxt.setVisibility(View.GONE);
        binding.tvCallLanguage.setVisibility(View.VISIBLE);
    }

    /**
     * The page's own finishing flag, separate from Activity.isFinishing(): showToastAndFinish,
     * releaseData, status 4 and the login events set it, and async paths test it before rebuilding
     * translators. satisfactionSurvey's auto-submit and initTranslate's state listener call the
     * Activity method instead.
     */
    private boolean isFinishing;


    private void createWindow(int where) {

        // Shows the floating call window when the page is not finishing and overlay, camera and
        // audio permissions are granted; with no service yet it binds one.
        if (!isFinishing && isCanDraw() && PermissionUtils.INSTANCE.checkPexCameraAndAudio(this)) {
            //启动服务
            Log.d("启动服务", "isFinishing==" + isFinishing + "::" + mService);
            if (mService != null) {
                mService.showFloatLay();
            } else {
                Intent intent = new Intent(this, FloatVideoAudioService.class);
                bindService(intent, mVideoServiceConnection, BIND_AUTO_CREATE);

            }
        }
    }

    /**
     * Shared by the binds in init, createWindow and callAnswer; moveTask and releaseData unbind
     * it.
     */
    ServiceConnection mVideoServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            isConnected = true;
            // The binder is cast to FloatVideoAudioService.MyBinder, so this connection only
            // serves that service.
            FloatVideoAudioService.MyBinder binder = (FloatVideoAudioService.MyBinder) iBinder;
            mService = binder.getService();
            mService.setModifyCallPage(true);
            Log.d("启动服务", "onServiceConnected==");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            isConnected = false;
            Log.d("启动服务", "onServiceDisconnected==");
        }
    };

    private void setListener() {
        // Both zoom buttons behave alike: with overlay permission the floating window opens and
        // the task moves back; without it a dialog leads to the settings page.
        binding.ivCallZoom.setOnClickListener(view -> {

            if (isCanDraw()) {
                createWindow(2);
                moveTaskToBack(true);
            } else {
                addPexCanDraw();
            }
        });
        binding.ivCallZoomVideo.setOnClickListener(view -> {

            if (isCanDraw()) {
                createWindow(2);
                moveTaskToBack(true);
            } else {
                addPexCanDraw();
            }
        });
        binding.ivCallSwitchCamera.setOnClickListener(view -> {
            // Camera and mute work runs on AgoraIRTC's single-thread executor, keeping engine
            // calls in order.
            AgoraIRTC.singleThreadExecutor.execute(() -> rtc.switchCamera());
        });
        binding.ivCallEdit.setOnClickListener(view -> {
            binding.ivCallEdit.setSelected(!binding.ivCallEdit.isSelected());
            binding.layerInput.setVisibility(binding.ivCallEdit.isSelected() ? View.VISIBLE : View.GONE);
            if (binding.ivCallEdit.isSelected()) {
                SystemUtil.showSoftKeyboard(mContext, binding.editSend);
            } else {
                SystemUtil.hideSoftKeyboard(mContext, binding.editSend);
            }
        });
        binding.imgRefresh.setOnClickListener(view -> {
            // Taps within 6 s of the last accepted one are ignored: after one at 5.0 s, a tap at
            // 10.0 s does nothing and one at 11.5 s rebuilds all translators and redraws video.
            if (System.currentTimeMillis() - lastClick > 6 * 1000) {
                Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.refresh_rotate);
                binding.imgRefresh.startAnimation(operatingAnim);
                lastClick = System.currentTimeMillis();
                initTranslate(true);
                if (mCallType > VOICE_CALL_OUT) {
                    onSmallRender(false);
                }
            }
        });
        //是否全文翻译
        binding.ivCallSwitchTranslate.setOnClickListener(view -> {
            // On the receiving side of an interpreter call the switch is not used locally;
            // needTranslate tells the peer, whose onCallSettingEvent sets mainTranslate. Elsewhere
            // the recognizer is rebuilt, and initTranslate leaves it closed when the switch is now
            // off.
            binding.ivCallSwitchTranslate.setSelected(!binding.ivCallSwitchTranslate.isSelected());

            Log.d(TAG, "setListener: " + callInInterpreter);
            if (callInInterpreter) {
                needTranslate();
                return;
            }

            initTranslate(false);
        });
        binding.fltSmallRender.setOnClickListener(view -> {
            onSmallRender(true);
        });
        binding.ivCallMute.setOnClickListener(view -> AgoraIRTC.singleThreadExecutor.execute(() -> addAudioPex(false)));
        binding.ivCallHandsFree.setOnClickListener(view -> {
            // fastClick drops rapid repeat taps; with a head device attached isSpeaker is left
            // alone and openSpeaker keeps sound off the speaker.
            if (fastClick()) {
                return;
            }
            if (AudioManageUtil.INSTANCE.isHeadDevice()) {
                ToastUtil.showLong(this, R.string.存在其他声源);
            } else {
                isSpeaker = !isSpeaker;
            }
            openSpeaker(isSpeaker);
        });
        binding.imgSend.setOnClickListener(view -> send());
        binding.ivCallHangup.setOnClickListener(view -> clickHangup());
        binding.ivCallRefuse.setOnClickListener(view -> {
            // Refusing rejects the RTC channel, publishes /call/refuse and records status 2 unless
            // on the interpreter receiving side; the page closes after the toast delay.
            moveTask();
            AgoraIRTC.singleThreadExecutor.execute(() -> rtc.reject(RTCConfig.channelId));
            doAction("/call/refuse", mCallType);
            showToastAndFinish(R.string.refused);
            if (!callInInterpreter) {
                MsgUtils.saveCallMsg(mFriend.getFriendId(), mCallType, 2, "");
            }
        });
        binding.ivCallReceive.setOnClickListener(view -> {

            // Answering needs camera permission for video calls and audio permission for voice;
            // both end in callAnswer once granted.
            if (mCallType > VOICE_CALL_OUT) {
                addVideoPex();
            } else {
                addAudioPex(true);
            }
        });
        binding.imgPhrase.setOnClickListener(view -> {

            // toLanData is filled by showLanguage; the phrases offered are for the peer's language
            // code.
            PhrasesUtil.showTipsPPW(mContext, toLanData.getCode(), mLxService, "", (adapter, view1, position) -> {
                Log.d("添加内容", adapter.getItem(position).toString());
                binding.editSend.setText(adapter.getItem(position).toString());
            }).showAsDropDown(binding.tvCallLanguage);
        });

        /*
         * 视频通话相机控制按钮
         * */
        binding.switchVideo.setOnClickListener(view -> {
            // Toggles the local camera; the icon is selected while the camera is off, and
            // onSmallRender(false) redraws the current layout with the avatar in place of local
            // video.
            isOpenOurCamera = !isOpenOurCamera;
            rtc.enableLocalVideo(isOpenOurCamera);
            binding.switchVideo.setSelected(!isOpenOurCamera);
            onSmallRender(false);
        });


    }

    private Boolean isCanDraw() {
        return PermissionUtil.getInstance().isCanDrawOverlays(this);
    }

    private void addPexCanDraw() {
        String des = getString(R.string.开启悬浮窗权限);
        // Confirming opens the system overlay settings page; declining does nothing.
        new XPopup.Builder(this)
                .atView(binding.ivCallZoom)
                .watchView(binding.ivCallZoom)
                .asConfirm(getString(R.string.申请权限标题提示), des,
                        getString(R.string.不允许),
                        getString(R.string.去开启),
                        () -> startActivity(PermissionUtil.getInstance().jumpCanDraw(this)),
                        () -> {
                        }, false).show();
    }

    /**
     * One permission flow for two actions: answering, or toggling mute. Toggling flips isMute and
     * applies it to the engine and the button; refusal only shows a toast.
     */
    private void addAudioPex(boolean isCallReceive) {
        String sting = String.format(getString(R.string.录音相机通知权限), getString(R.string.音视频通话));
        PermissionRepo.INSTANCE.requestPexJava(this, PermissionType.AUDIO_CALL, sting,
                getString(R.string.不允许), getString(R.string.去开启), false, needAudio -> {
                    if (needAudio) {
                        if (isCallReceive) {
                            callAnswer();
                        } else {
                            isMute = !isMute;
                            rtc.openAudio(isMute);
                            binding.ivCallMute.setSelected(isMute);
                        }
                    } else {
                        ToastUtil.showLong(this, R.string.拒绝权限统一提示);
                    }

                    return null;
                });
    }

    private void addVideoPex() {
        String sting = String.format(getString(R.string.录音相机通知权限), getString(R.string.视频通话));
        PermissionRepo.INSTANCE.requestPexJava(this, PermissionType.VIDEO_CALL, sting,
                getString(R.string.不允许), getString(R.string.去开启), false, needPex -> {
                    if (needPex) {
                        callAnswer();
                    } else {
                        ToastUtil.showLong(this, R.string.拒绝权限统一提示);
                    }
                    return null;
                });
    }

    /**
     * Answering only publishes /call/answer after preparing the service and video; the connected
     * layout appears later, when a UserJoinEvent from another user runs startChat.
     */
    private void callAnswer() {

        // Binds the floating service if none is bound yet and both permissions are held.
        if (mService == null && PermissionUtils.INSTANCE.checkPexCameraAndAudio(this)) {
            Intent intent = new Intent(this, FloatVideoAudioService.class);
            intent.putExtra("isModifyCallPage", false);
            bindService(intent, mVideoServiceConnection, Context.BIND_AUTO_CREATE);
        }
        if (mCallType > VOICE_CALL_OUT) {
            rtc.enableVideo();
            rtc.setBeautyEffectOptions(true, new BeautyOptions(1,
                    0.5f,
                    0.5f,
                    0.5f, 0.5f));
        }
        doAction("/call/answer", mCallType);

    }

    /**
     * 发送文本内容
     */
    private void send() {
        // Typed text goes out as type "13" with the translate switch on, "1" otherwise;
        // onEvent(CallMsgEvent) gives "13" messages text-to-speech. Same-language text is
        // published unchanged and the input cleared at once. Otherwise a timestamp request id tags
        // the translation, and because the listener is replaced on each send, only the latest
        // request's result is used; the input clears when it arrives.
        if (binding.editSend.getText() == null || binding.editSend.getText().toString().length() <= 0) {
            return;
        }

        String msgType = binding.ivCallSwitchTranslate.isSelected() ? "13" : "1";
        String content = binding.editSend.getText().toString();
        if (isSameLanguage()) {
            sendResultToServer(content, content, "/call/sendMessage", msgType, msgType);
            runOnUiThread(() -> {
                refreshLocalData(1, content, content);
            });
            binding.editSend.setText(null);
            return;
        }

        if (textTranslate == null) {
            ToastUtil.showShort(mContext, R.string.翻译异常请尝试点击右上角刷新按钮);
            return;
        }

        String requestId = System.currentTimeMillis() + "";

        textTranslate.setResultListener(new TextResultListener() {

            @Override
            public void onResult(TextResult data) {
                super.onResult(data);
                String target = null;
                if (data != null) {
                    target = data.getTarget();
                }
                if (data == null || !data.getId().equals(requestId)) return;
                // With an English line wanted (needEnTranslate, enTranslate present and
                // showEnglish), the source is also translated to English before sending; otherwise
                // the translation goes out at once.
                if (needEnTranslate) {
                    if (enTranslate != null && showEnglish) {
                        translateEn(content, target, msgType);
                    } else {
                        sendResultToServer(content, target, "/call/sendMessage", msgType, msgType);
                        runOnUiThread(() -> {
                            binding.editSend.setText(null);
                            refreshLocalData(1, content, data.getTarget());
                        });
                    }
                } else {
                    sendResultToServer(content, target, "/call/sendMessage", msgType, msgType);
                    runOnUiThread(() -> {
                        binding.editSend.setText(null);
                        refreshLocalData(1, content, data.getTarget());
                    });
                }
            }
        });

        textTranslate.text2TextTranslate(content, requestId);
    }

    /**
     * Sends the translation followed by the English line: target "bonjour" and English "hello"
     * give "bonjour\nhello". The local row stores them the other way round via
     * refreshLocalDataWithEn. An error rebuilds enTranslate and nothing is sent for this text.
     */
    private void translateEn(String source, String target, String type) {
        String requestId = String.valueOf(System.currentTimeMillis());
        enTranslate.setResultListener(new TextResultListener() {
            @Override
            public void onResult(TextResult data) {
                super.onResult(data);
                if (data == null || !requestId.equals(data.getId())) return;
                sendResultToServer(source, target + "\n" + data.getTarget(), "/call/sendMessage", type, type);
                runOnUiThread(() -> {
                    binding.editSend.setText(null);
                    refreshLocalDataWithEn(source, target, data.getTarget());
                });
            }

            @Override
            public void onError(String errorCode) {
                super.onError(errorCode);
                initEnTranslate();
            }
        });

        enTranslate.text2TextTranslate(source, requestId);
    }

    /**
     * Adds a final row with the English line first, then the translation, plus its own English
     * field; the row is stored off the main thread. Empty source text adds nothing.
     */
    private void refreshLocalDataWithEn(String source, String target, String en) {
        MsgData msgData = new MsgData();
        msgData.setContent(source);
        msgData.setTranslation(en + "\n" + target);
        msgData.setTranslationEn(en);
        msgData.setSender_id(MQTTHelper.uid);
        msgData.setToId(mFriend.getFriendId());
        msgData.setExtra("final");
        msgData.setMessage_type("1");
        if (TextUtils.isEmpty(msgData.getContent())) {
            return;
        }
        messageList.add(msgData);
        ExecutorUtils.getInstance().execute(() -> {
            AudioVideoMsg modifyCallMsg = new AudioVideoMsg();
            modifyCallMsg.convertFromMsgData(msgData);
            AudioVideoMsgDBHelper.getInstance().insertMsg(modifyCallMsg);
        });
        callAdapter.notifyDataSetChanged();
        binding.rcvCallTxt.scrollToPosition(callAdapter.getItemCount() - 1);
        if (binding.imgScale.getVisibility() == View.GONE) {
            binding.imgScale.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断是否无需翻译，即语种相同
     *
     * @return
     */
    private boolean isSameLanguage() {
        // Exact match, or any two English variants: "en-US" and "en-GB" count as the same, "zh-CN"
        // and "zh-TW" do not.
        if (lanFrom.equals(lanTo)) {
            return true;
        }

        return lanFrom.startsWith("en") && lanTo.startsWith("en");
    }

    /**
     * 呼叫挂断
     */
    private void clickHangup() {
        // Ends the call from this side: hangUp with status 4 and the shown duration after
        // connection, cancel with status 6 before; the interpreter receiving side records nothing.
        // The page closes after showToastAndFinish's delay.
        moveTask();
        if (time > 0) {
            doAction("/call/hangUp", mCallType);
        } else {
            doAction("/call/cancel", mCallType);
        }
        if (!callInInterpreter) {
            if (time > 0) {
                MsgUtils.saveCallMsg(mFriend.getFriendId(), mCallType, 4, binding.tvCallTime.getText().toString());
            } else {
                MsgUtils.saveCallMsg(mFriend.getFriendId(), mCallType, 6, "");
            }
        }
        showToastAndFinish(R.string.finished_calling);
    }

    /**
     * 移动当前APP至后台
     */
    private void moveTask() {
        // Unbinds the floating window first. The interpreter caller goes to satisfactionSurvey(2),
        // which brings the home task forward only before the peer joined; everyone else brings it
        // forward directly.
        if (isConnected && mService != null) {
            mService.hideFloatLay();
            unbindService(mVideoServiceConnection);
            isConnected = false;
        }
        if (isInterpreter) {
            satisfactionSurvey(2);
        } else {
            moveToFront();
        }
    }

    /**
     * Finds the running task whose base activity is the app's home MainActivity and moves it to
     * the front. Since Android 5.0 getRunningTasks reports only the caller's own tasks, which is
     * all this looks for.
     */
    private void moveToFront() {
        //获取ActivityManager
        ActivityManager mAm = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        //获得当前运行的task
        List<ActivityManager.RunningTaskInfo> taskList = mAm.getRunningTasks(Integer.MAX_VALUE);
        for (int i = 0; i < taskList.size(); i++) {
            Log.i(TAG, "  " + taskList.get(i).baseActivity.toShortString() + "   ID: " +
                    taskList.get(i).id);
            Log.i(TAG, "@@@@  " + taskList.get(i).baseActivity.toShortString());
            if (taskList.get(i).baseActivity.toShortString().contains("com.mirevel.baiguotong/com.mirevel.baiguotong.modules.home.MainActivity")) {
                mAm.moveTaskToFront(taskList.get(i).id, 1);
            }
        }
    }


    /**
     * 停止播放响铃
     */
    private void stopPlayAudio() {
        // Stops both ring sources and restores normal audio routing for the current speaker choice
        // with the microphone unmuted; it runs at connection, in showToastAndFinish, on errors and
        // in releaseData.
        if (soundPool != null) {
            soundPool.release();
        }
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
        AudioManageUtil.INSTANCE.normalAudio(isSpeaker);
        AudioManageUtil.INSTANCE.getMAudioManager().setMicrophoneMute(false);
    }


    /**
     * Guards startChat so repeated join events neither restart the timer nor rejoin the channel.
     */
    private boolean hasChat = false;

    /**
     * 开始对话，不再响铃
     */
    private void startChat() {
        // Switches from ringing to talking: timeouts cancelled, ring stopped, the RTC channel
        // joined on the engine's executor (recreating the engine if it is gone), the connected
        // layout shown, the per-second timer started, and interpreter-only buttons hidden again.
        if (hasChat) {
            return;
        }
        hasChat = true;
        binding.imgRefresh.setVisibility(View.VISIBLE);
        handler.removeCallbacks(timeoutHangup);
        handler.removeCallbacks(tipsHangup);
        stopPlayAudio();
        AgoraIRTC.singleThreadExecutor.execute(() -> {
            if (rtc == null) {
                rtc = new AgoraIRTC();
                rtc.openAudio(isMute);
                rtc.rtcInit();
            }
            rtc.call(RTCConfig.channelId, 0);
        });

        showCall(mCallType > VOICE_CALL_OUT ? CALL_TYPE_VIDEO_CALLING : CALL_TYPE_VOICE_CALLING);
        if (mCallType > VOICE_CALL_OUT) {
            binding.tvCallVideoTxt.setText("视频接通");
        } else {
            binding.tvCallVideoTxt.setText("语音接通");
        }
        handler.post(timeCount);
        setInterpreterView();
    }

    /**
     * 通话状态变化
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CallStatusEvent event) {
        // Status codes arrive as strings; a non-numeric one makes Integer.parseInt throw.
        int status = Integer.parseInt(event.getStatus());
        // 2 and 6 close the page the same way: record that status unless on the interpreter
        // receiving side, then show the refused toast. moveTask runs only while this window has
        // focus.
        if (status == 2) {
            if (this.hasWindowFocus()) {
                moveTask();
            }
            if (!callInInterpreter) {
                MsgUtils.saveCallMsg(mFriend.getFriendId(), mCallType, status, "");
            }
            showToastAndFinish(R.string.refused_calling);
            return;
        }
        // 1 and 5 need no action here.
        if (status == 1 || status == 5) {

            return;
        }
        if (status == 6) {
            if (this.hasWindowFocus()) {
                moveTask();
            }
            if (!callInInterpreter) {
                MsgUtils.saveCallMsg(mFriend.getFriendId(), mCallType, status, "");
            }
            showToastAndFinish(R.string.refused_calling);
            return;
        }
        // 3 destroys the floating service, records status 4 with the duration and sends hangUp
        // itself, so releaseData's later hangUp is skipped by doAction.
        if (status == 3) {
            if (this.hasWindowFocus()) {
                moveTask();
            }
            if (mService != null) {
                mService.onDestroy();
            }
            if (!callInInterpreter) {
                MsgUtils.saveCallMsg(mFriend.getFriendId(), mCallType, 4, binding.tvCallTime.getText().toString());
            }
            doAction("/call/hangUp", mCallType);
            showToastAndFinish(R.string.finished_calling);
            return;

        }


        // 4 sends hangUp and either opens the survey (interpreter caller) or finishes at once;
        // onDestroy then runs releaseData because is_calling is still set.
        if (status == 4) {
            isFinishing = true;
            doAction("/call/hangUp", mCallType);
            if (!callInInterpreter) {
                MsgUtils.saveCallMsg(mFriend.getFriendId(), mCallType, status, binding.tvCallTime.getText().toString());
            }
            if (isInterpreter) {
                satisfactionSurvey(1);
            } else {
                finishAndRemoveTask();
            }
            return;
        }
        // 9 marks the peer as joined, which also starts quota ticks, and keeps its uid for remote
        // rendering. The UI work passes through the engine's executor back to the UI thread, so it
        // runs after engine tasks already queued, such as rtc.call from startChat. Video calls
        // start with the remote video large; the subtitle area is capped at screen height minus
        // 200 dp.
        if (status == 9) {
            hasJoined = true;
            if (fromTranslate != null)
                fromTranslate.isConnect();
            remoteUserId = event.getUid();

            //判断是视频或者语音通话，作出相对UI调整
            AgoraIRTC.singleThreadExecutor.execute(() -> runOnUiThread(() -> {
                openSpeaker(true);
                if (mCallType > VOICE_CALL_OUT) {
                    bigUserId = 0;
                    onSmallRender(true);
                }

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.rcvCallTxt.getLayoutParams();
                layoutParams.matchConstraintMaxHeight = SystemUtil.getScreenSize(this)[1] - SystemUtil.dp2px(this, 200);
                binding.rcvCallTxt.setLayoutParams(layoutParams);
            }));
        } else if (status == 7) {
            // 7 carrying this channel id counts as joined; any other content ends the page,
            // recording status 7.
            if (event.getContent().equals(RTCConfig.channelId)) {
                hasJoined = true;
                Log.w(TAG, "onEvent: user has joined " + " RTCConfig.channelId  = " + RTCConfig.channelId);
            } else {
                if (this.hasWindowFocus()) {
                    moveTask();
                }
                if (!callInInterpreter) {
                    MsgUtils.saveCallMsg(mFriend.getFriendId(), mCallType, status, "");
                }
                showToastAndFinish(R.string.finished_calling);
            }
        } else if (status == 8) {
            // 8 ends with a network toast, recording 4 with the duration if time passed, else 6.
            if (this.hasWindowFocus()) {
                moveTask();
            }
            if (!callInInterpreter) {
                if (time > 0) {
                    MsgUtils.saveCallMsg(mFriend.getFriendId(), mCallType, 4, binding.tvCallTime.getText().toString());
                } else {
                    MsgUtils.saveCallMsg(mFriend.getFriendId(), mCallType, 6, "");
                }
            }
            showToastAndFinish(R.string.网络异常);
        }
    }

    private void showToastAndFinish(int id) {
        // Runs once per page thanks to isFinishing. The ring stops at once; the finish waits 1500
        // ms so the toast is seen, and finishRunnable then asks the interpreter caller for a
        // rating or releases and finishes.
        if (isFinishing) {
            return;
        }
        isFinishing = true;
        stopPlayAudio();
        ToastUtil.showShort(this, id);
        handler.postDelayed(finishRunnable, 1500);
    }

    Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            //翻译官模式结束，需要评价
            if (isInterpreter) {
                satisfactionSurvey(1);
                return;
            }
            releaseData();
            finishAndRemoveTask();
        }
    };

    /**
     * 收到事件消息,子弹幕
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CallMsgEvent event) {
        // Shows a subtitle from the peer. Its translation is a JSON object keyed by language; this
        // user's text is looked up by lanFrom's text code, then the full code, then any key that
        // is none of lanFrom, lanTo or "en", the last such key winning. Example: lanFrom "zh-CN"
        // and {"zh-Hans":"A","en":"B"} give "A"; with showEnglish and no English side it becomes
        // "B\nA".
        if (binding.imgScale.getVisibility() == View.GONE) {
            binding.imgScale.setVisibility(View.VISIBLE);
        }
        MsgData msgData = event.getMsgData();

        //此处解析translation意味着服务器下发的是json格式，对应值即为相应语言
        String content = msgData.getTranslation();
        try {
            JSONObject translation = JSONObject.parseObject(content);
            String interpreterContent = translation.getString(getTextCode(lanFrom));

            if (interpreterContent == null || interpreterContent.isEmpty()) {
                interpreterContent = JSONObject.parseObject(content).getString(lanFrom);
            }
            if (interpreterContent == null || interpreterContent.isEmpty()) {
                Set<String> keys = translation.keySet();
                for (String key : keys) {
                    if (!key.equals(lanFrom) && !key.equals(lanTo) && !key.equals("en")) {
                        interpreterContent = translation.getString(key);
                    }
                }
            }
            if (showEnglish && !isContainsEn()) {
                msgData.setTranslation(JSONObject.parseObject(content).getString("en") + "\n" + interpreterContent);
            } else {
                msgData.setTranslation(interpreterContent);
            }
        } catch (Exception e) {
            // A translation that does not parse keeps its original text.
            e.printStackTrace();
        }
        // Rows without source text are neither shown nor stored, though the resize handle was
        // already made visible above.
        if (TextUtils.isEmpty(event.getMsgData().getContent())) {
            return;
        }

        messageList.add(msgData);
        callAdapter.notifyDataSetChanged();
        binding.rcvCallTxt.scrollToPosition(callAdapter.getItemCount() - 1);

        Log.d("初始数据", "AAA-->00");

        //声音播放
        if (event.getMsgData().getMessage_type().equals("13")) {
            // Type "13" is spoken from the processed translation, or from the source when that is
            // empty.
            String chatTranslate = event.getMsgData().getTranslation();

            Log.d("初始数据", "AAA-->text==" + chatTranslate);

            chatTranslate = TextUtils.isEmpty(chatTranslate) ? event.getMsgData().getContent() : chatTranslate;
            // Speech plays only when realBroadcast allows it and AudioManageUtil reports a head
            // device; openSpeaker(false) keeps it off the speaker.
            if (!TextUtils.isEmpty(chatTranslate) && Condition.INSTANCE.realBroadcast() && AudioManageUtil.INSTANCE.isHeadDevice()) {
                openSpeaker(false);
                vm.translateTts(chatTranslate, serviceContextId, fromLanData, "0", System.currentTimeMillis() + "");
            }
        } else {
            // Other types re-extract this user's language from the raw JSON still held in content,
            // without the English line; a value that does not parse is spoken as it is.
            try {
                if (JSONObject.parseObject(content).containsKey(getTextCode(lanFrom))) {
                    String interpreterContent = JSONObject.parseObject(content).getString(getTextCode(lanFrom));
                    if (interpreterContent == null || interpreterContent.isEmpty()) {
                        interpreterContent = JSONObject.parseObject(content).getString(lanFrom);
                    }
                    content = interpreterContent;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (!TextUtils.isEmpty(content) && Condition.INSTANCE.realBroadcast() && AudioManageUtil.INSTANCE.isHeadDevice()) {
                    openSpeaker(false);
                    vm.translateTts(content, serviceContextId, fromLanData, "0", System.currentTimeMillis() + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Stored off the main thread after the row is shown.
        ExecutorUtils.getInstance().execute(() -> {
            AudioVideoMsg modifyCallMsg = new AudioVideoMsg();
            modifyCallMsg.convertFromMsgData(msgData);
            AudioVideoMsgDBHelper.getInstance().insertMsg(modifyCallMsg);

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserJoinEvent event) {
        // A join by any user other than this one starts the call. The friend id is replaced with
        // the joiner's, so later messages and records go to whoever answered, for example when the
        // invitation went out without a toId.
        if (!event.getFromId().equals(uid)) {
            mFriend.setFriendId(event.getFromId());
            startChat();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OtherLoginEvent event) {
        // Closes the call at once when this event arrives: survey for the interpreter caller,
        // otherwise release and finish, then a status 4 record with no duration unless on the
        // interpreter receiving side.
        isFinishing = true;
        //翻译官模式结束，需要评价
        if (isInterpreter) {
            satisfactionSurvey(1);
        } else {
            releaseData();
            finishAndRemoveTask();
        }
        if (!callInInterpreter) {
            MsgUtils.saveCallMsg(mFriend.getFriendId(), mCallType, 4, "");
        }
    }

    /**
     * 通话计时
     */
    Runnable timeCount = new Runnable() {
        @Override
        public void run() {
            // Reposts itself every second until releaseData clears the handler; each run advances
            // time and refreshes both the page and the floating window.
            runOnUiThread(() -> {
                time++;
                binding.tvCallTime.setText(formatTime());
                if (isConnected && mService != null) {
                    mService.setTime(formatTime());
                }
            });


            handler.postDelayed(this, 1000);
        }
    };


    private String formatTime() {
        // Hours appear only after an hour: time 3725 gives hour 1, minutes 3725 % 3600 / 60 = 2,
        // seconds 125 % 60 = 5, so "01:02:05"; time 65 gives "01:05".
        StringBuffer timeStr = new StringBuffer();
        //时
        int hour = time / 60 / 60;
        if (hour > 0) {
            timeStr.append(hour < 10 ? "0" + hour + ":" : hour + ":");
        }
        //分
        int min = time % (60 * 60) / 60;
        timeStr.append(min < 10 ? "0" + min + ":" : min + ":");
        //秒
        int sec = time % (60 * 60) % 60;
        timeStr.append(sec < 10 ? "0" + sec : "" + sec);

        return timeStr.toString();
    }


    /**
     * 等待连接动画timeout
     */
    Runnable tipsHangup = () -> runOnUiThread(() -> {
        // Changes the hint once an outgoing call has rung 60 s; startChat removes it on
        // connection.
        if (mCallType == VIDEO_CALL_OUT || mCallType == VOICE_CALL_OUT) {
            binding.tvCallTint.setText(getString(R.string.对方可能不在线));

        }
    });

    /**
     * 超过等待时间挂断
     */
    Runnable timeoutHangup = () -> runOnUiThread(() -> {
        // After 90 s unanswered: publishes /call/noanswer, records status 6 unless on the
        // interpreter receiving side, and closes after the toast.
        ToastUtil.showShort(this, getResources().getString(R.string.not_accept_please_retry));
        if (mCallType == VIDEO_CALL_OUT || mCallType == VOICE_CALL_OUT) {
            doAction("/call/noanswer", mCallType);
        }
        if (!callInInterpreter) {
            MsgUtils.saveCallMsg(mFriend.getFriendId(), mCallType, 6, "");
        }
        showToastAndFinish(R.string.call_time_out);
    });


    /**
     * 发布action
     */
    private boolean hasSendHangup;


    /**
     * Publishes a call action with the call type, interpreter flag and both languages. hangUp is
     * sent at most once per page since several end paths (status 3 and 4, clickHangup,
     * releaseData) request it; other actions are not deduplicated.
     */
    private void doAction(String action, int callType) {
        if (action.equals("/call/hangUp")) {
            if (hasSendHangup) {
                return;
            }
            hasSendHangup = true;
        }
        MQTTHelper.getInstance().sendCallMsg(action, callType, isInterpreter, lanFrom, lanTo);
    }

    private String inviteId;

    private void doCall() {
        // Only outgoing calls publish an invitation. inviteId is built once from uid, peer id and
        // the current time, so a resend from onFriendLoginEvent reuses the same channel. When the
        // friend id equals the R.string.多呼模式 text the peer id is blanked and toId left out.
        // msgType is "11" for interpreter calls, else "1"; contentType "4" for video, "5" for
        // voice.
        if (mCallType == VOICE_CALL_OUT || mCallType == VIDEO_CALL_OUT) {//呼叫状态
            String id = mFriend.getFriendId();
            if (id.equals(getString(R.string.多呼模式))) {
                id = "";
            }
            if (TextUtils.isEmpty(inviteId))
                inviteId = MQTTHelper.uid + id + System.currentTimeMillis();
            RTCConfig.channelId = inviteId;

            JSONObject calling = new JSONObject();
            calling.put("fromId", MQTTHelper.uid);
            if (!TextUtils.isEmpty(id))
                calling.put("toId", id);
            calling.put("msgType", isInterpreter ? "11" : "1");
            calling.put("contentType", (mCallType == VIDEO_CALL_OUT ? "4" : "5"));
            if (isInterpreter) {
                calling.put("lanFrom", lanFrom);
                calling.put("lanTo", lanTo);
            }
            calling.put("content", RTCConfig.channelId);
            //发送mqtt消息，通知对方

            MQTTHelper.getInstance().pub(calling.toJSONString(), "/call/calling", 1, null);
        }
    }

    /*提供1v1视频通话的功能
     * 创建对方与本地的渲染视图
     */
    private void loadRender() {
        //加载对方渲染窗口
        remoteSurfaceView = RtcEngine.CreateRendererView(getBaseContext());
        // The local view is a media overlay so it draws above the remote one; only the local
        // render is bound here, the remote one once status 9 supplies the peer's uid.
        binding.fltLargeRender.addView(remoteSurfaceView);
        localSurfaceView = RtcEngine.CreateRendererView(getBaseContext());
        localSurfaceView.setZOrderMediaOverlay(true);
        binding.fltSmallRender.addView(localSurfaceView);
        //设置本地视频渲染窗口
        rtc.setRender(localSurfaceView);
    }

    /**
     * Language chosen in modifyLanguage, held until a UserInfoModifyEvent of type "3" applies it.
     */
    private String fromLanCode = "", fromName = "";
    private BaseFlowTtsViewModel vm;
    /**
     * fromTranslate recognizes this user's speech; textTranslate translates typed text. Both are
     * closed and nulled before rebuilding.
     */
    private ITranslate fromTranslate, textTranslate;

    /**
     * 文字翻译
     */
    SttResultListener fromSttListener = new SttResultListener() {
        @Override
        public void onError(String errorCode) {
            super.onError(errorCode);

            if (isFinishing) {
                return;
            }
            initTranslate(false);
        }

        @Override
        public void onState(ResultState state) {
            super.onState(state);
            switch (state) {
                case CONNECTED:
                    break;
                case START:
                    if (fromTranslate != null) {
                        fromTranslate.connect();
                    }
                    break;
                case CLOSE:
                case CLOSING:
                    if (fromTranslate != null) {
                        fromTranslate.disConnect();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onResult(SttResult data) {
            super.onResult(data);

            if (data == null) {
                return;
            }
            String source = data.getSource();
            String target = data.getTarget();
            int type = data.getType();
            // type 1 marks a final result, which doResult publishes; others only update the live
            // row.
            doResult(type, source, target);
        }
    };

    /**
     * The streamed sentence being built: results with the same id update its source and target
     * text instead of starting a new row.
     */
    private ITourStsResult lastStsResult;

    /**
     * Speech-to-speech results carry one target text per language; error and state handling match
     * fromSttListener.
     */
    StsResultListener fromStsListener = new StsResultListener() {
        @Override
        public void onError(String errorCode) {
            super.onError(errorCode);

            if (isFinishing) {
                return;
            }
            initTranslate(false);

        }

        @Override
        public void onResult(StsResult data) {
            super.onResult(data);

            if (data == null) {
                return;
            }
            String source = data.getSource();

            Map<String, String> target = data.getTarget();
            int type = data.getType();
            doStsResult(type, source, target);
        }

        @Override
        public void onState(ResultState state) {
            super.onState(state);
            switch (state) {
                case CONNECTED:
                    break;
                case START:
                    if (fromTranslate != null) {
                        fromTranslate.connect();
                    }
                    break;
                case CLOSE:
                case CLOSING:
                    if (fromTranslate != null) {
                        fromTranslate.disConnect();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Errors "1" and "5" rebuild the recognizer without a retry cap.
     */
    private ITourStsResultListener ITourStsListener = new ITourStsResultListener() {
        @Override
        public void onError(@Nullable String errorCode) {
            super.onError(errorCode);

            if (!isFinishing && (TextUtils.equals(errorCode, "1") || TextUtils.equals(errorCode, "5"))) {
                Log.d("模型选择", "ITourStsListener---失败重连--");
                initTranslate(false);
            }
        }

        @Override
        public void onResult(@Nullable ITourStsResult data) {
            super.onResult(data);

            // A result with the current id updates the sentence; if its partial flag is "1" and it
            // carries target text it is forwarded as type 1, which publishes and stores it,
            // otherwise as type 0, which only updates the live row. A new id starts a new
            // sentence.
            if (lastStsResult != null) {
                if (data.getId() == lastStsResult.getId()) {
                    if (!TextUtils.isEmpty(data.getSource())) {
                        lastStsResult.setSource(data.getSource());
                    }
                    if (!TextUtils.isEmpty(data.getTargetText())) {
                        lastStsResult.setTargetText(data.getTargetText());
                    }

                    if (TextUtils.equals(data.getPartial(), "1") && !TextUtils.isEmpty(data.getTargetText())) {
                        stsText(1);
                    } else {
                        stsText(0);
                    }
                } else {
                    lastStsResult = data;
                    stsText(0);
                }
            } else {
                lastStsResult = data;
                stsText(0);
            }
        }
    };


    private void doResult(int type, String source, String target) {
        // Finals (type 1) are published; every result refreshes the list on the UI thread.
        if (type == 1) {
            sendResultToServer(source, target, "/call/sendMessage", "1", "1");
        }
        runOnUiThread(() -> {
            refreshLocalData(type, source, target);
        });
    }


    /**
     * 识别返回结果刷新数据源
     */
    private void refreshLocalData(int type, String source, String target) {
        // Keeps at most one live row for this user's own speech: the first "partial" row sent by
        // this user is updated in place, and a final result marks it "final" and stores it.
        // Without such a row a new one is added. Same-language calls show no translation.
        if (isSameLanguage()) {
            target = "";
        }
        if (TextUtils.isEmpty(source)) {
            return;
        }
        for (MsgData data : messageList) {
            if ("partial".equals(data.getExtra())
                    && data.getSender_id().equals(MQTTHelper.uid)) {
                data.setExtra(type == 1 ? "final" : "partial");
                data.setContent(source);
                data.setTranslation(target);
                if (type == 1) {
                    AudioVideoMsg modifyCallMsg = new AudioVideoMsg();
                    modifyCallMsg.convertFromMsgData(data);
                    ExecutorUtils.getInstance().execute(() -> {
                        AudioVideoMsgDBHelper.getInstance().insertMsg(modifyCallMsg);
                    });
                }
                callAdapter.notifyDataSetChanged();
                binding.rcvCallTxt.scrollToPosition(callAdapter.getItemCount() - 1);
                if (binding.imgScale.getVisibility() == View.GONE) {
                    binding.imgScale.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
        MsgData data = new MsgData();
        data.setContent(source);
        data.setTranslation(target);
        data.setSender_id(MQTTHelper.uid);
        data.setToId(mFriend.getFriendId());
        data.setExtra(type == 1 ? "final" : "partial");
        data.setMessage_type("1");

        if (TextUtils.isEmpty(data.getContent())) {
            return;
        }
        messageList.add(data);

        if (type == 1) {
            AudioVideoMsg modifyCallMsg = new AudioVideoMsg();
            modifyCallMsg.convertFromMsgData(data);
            ExecutorUtils.getInstance().execute(() -> {
                AudioVideoMsgDBHelper.getInstance().insertMsg(modifyCallMsg);
            });
        }
        callAdapter.notifyDataSetChanged();
        binding.rcvCallTxt.scrollToPosition(callAdapter.getItemCount() - 1);
        if (binding.imgScale.getVisibility() == View.GONE) {
            binding.imgScale.setVisibility(View.VISIBLE);
        }
    }


    private String getTextCode(String code) {
        // Turns a speech code into a text-translation key: "zh-CN" to "zh-Hans", "zh-TW" and
        // "zh-HK" to "zh-Hant", others cut at the first hyphen, so "pt-BR" gives "pt" and "en"
        // stays "en".
        if (code.equals("zh-CN")) {
            code = "zh-Hans";
        } else if (code.equals("zh-TW") || code.equals("zh-HK")) {
            code = "zh-Hant";
        } else if (code.contains("-")) {
            code = code.split("-")[0];
        }
        return code;
    }

    /**
     * 通过mqtt发送语音识别文本给对方
     */
    private void sendResultToServer(String source, String target, String topic, String contentType, String contentFormat) {
        // Publishes one subtitle on the given topic. Same-language calls send an empty
        // translation; blank source text or the literal "null" is not sent. A publish resets
        // failCount, so reconnect limits count failures since the last sent result.
        if (isSameLanguage()) {
            target = "";
        }
        if (TextUtils.isEmpty(source.trim()) || TextUtils.equals(source, "null")) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromId", MQTTHelper.uid);
        jsonObject.put("toId", mFriend.getFriendId());
        jsonObject.put("msgType", isInterpreter ? "11" : "1");//消息类型
        jsonObject.put("contentType", contentType);
        jsonObject.put("contentFormat", contentFormat);
        jsonObject.put("content", source);
        jsonObject.put("translation", target);
        if (TextUtils.isEmpty(source) && TextUtils.isEmpty(target)) {
            return;
        }
        failCount = 0;
        Log.d("发送消息", "jsonObject:::" + jsonObject.toJSONString());
        MQTTHelper.getInstance().pub(jsonObject.toJSONString(), topic, 1, null);
    }

    @Subscribe
    public void modifyLanguage(LanguageTypeEvent event) {
        // Runs on the posting thread since no thread mode is set. Only choices for this call's
        // service count; the new source language is published as a type "3" user-info change and
        // applied in modifyUserInfo when a matching UserInfoModifyEvent arrives.
        LanguageData languageData = event.getData();
        if (languageData == null || event.getChoice() != mLxService.id()) {
            return;
        }
        fromLanCode = languageData.getCode();
        fromName = languageData.getName();
        Log.i("liuchen", "fromName = " + fromName + "    fromCode = " + fromLanCode);
        JSONObject modify = new JSONObject();
        modify.put("type", "3");
        modify.put("content", fromLanCode);
        modify.put("fromId", MQTTHelper.uid);
        MQTTHelper.getInstance().pub(modify.toJSONString(), TopicConfig.TOPIC_MODIFY_USERINFO, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyUserInfo(UserInfoModifyEvent event) {
        // Applies the pending language to the label, the stored user profile, lanFrom and, unless
        // finishing, all translators.
        if ("3".equals(event.getModifyType())) {
            binding.tvCallLanguage.setText(fromName);
            currentUser.setImSpeechLang(fromLanCode);
            lanFrom = fromLanCode;
            if (!isFinishing) {
                initTranslate(true);
            }
            UserUtils.saveUser(currentUser);
        }
    }

    /**
     * 好友上线提示语
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onFriendLoginEvent(FriendLoginEvent event) {
        // Runs on a background thread. When the peer comes online before joining, the invitation
        // is sent again with the same inviteId.
        if (event.friendId.equals(mFriend.getFriendId())) {
            if (!hasJoined) {
                doCall();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus hides the floating window when the service is bound.
        if (hasFocus && isConnected) {
            mService.hideFloatLay();
        }
    }

    @Override
    public void onNetChange(boolean isNet) {
        // Any network change ends the call, whatever isNet says.
        super.onNetChange(isNet);
        releaseData();
        finishAndRemoveTask();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void restartMicro(ReStartMicroEvent content) {
        // Rebuilds the recognizer on request unless the page is finishing.
        if (!isFinishing) {
            initTranslate(false);
        }
    }

    private void stsText(int type) {
        // Wraps the current sentence's text in a one-entry map keyed for lanTo: "zh-CN" as
        // "zh-Hans", "en-US" as "en", any other code unchanged, so "ja-JP" stays "ja-JP" and
        // refreshLocalDataJSON finds it by the full code after "ja" misses.
        Map<String, String> map = new HashMap<>();

        if (lanTo.equals("zh-CN")) {
            map.put("zh-Hans", lastStsResult.getTargetText());
        } else if (lanTo.equals("en-US")) {
            map.put("en", lastStsResult.getTargetText());
        } else {
            map.put(lanTo, lastStsResult.getTargetText());
        }
        doStsResult(type, lastStsResult.getSource(), map);
    }

    private void doStsResult(int type, String source, Map<String, String> target) {
        // With the translate switch off the target map is emptied, so only the source is sent and
        // shown. Finals are published with the map as JSON; every result refreshes the list on the
        // UI thread.
        if (!binding.ivCallSwitchTranslate.isSelected()) {
            target.clear();
        }
        if (type == 1) {
            Log.d("模型选择", "doStsResult---target--" + source + ";;;target==" + target.toString());
            sendResultToServer(source, JSON.toJSONString(target), "/call/sendMessage", "1", "1");
        }
        runOnUiThread(() -> {
            refreshLocalDataJSON(type, source, JSON.toJSONString(target), target);
        });
    }

    private void refreshLocalDataJSON(int type, String source, String target, Map<String, String> texts) {

        // The interpreter caller does not show its own speech, though finals were already
        // published. Unlike refreshLocalData, the live row matched is the first "partial" row from
        // any sender.
        if (isInterpreter && !callInInterpreter) {
            return;
        }
        if (isSameLanguage()) {
            target = "";
        }

        for (MsgData data : messageList) {
            if ("partial".equals(data.getExtra())) {
                data.setExtra(type == 1 ? "final" : "partial");
                data.setContent(source);
                if (!TextUtils.isEmpty(target)) {

                    // Same lookup as for received messages: lanTo's text code, then the full code,
                    // then any other key in texts that is not lanFrom, lanTo or "en", the last one
                    // winning. Example: lanTo "en-US" and {"en":"hi"} give "hi", and no English
                    // line is added because one side is English.
                    String content = JSONObject.parseObject(target).getString(getTextCode(lanTo));
                    if (content == null || content.isEmpty()) {
                        content = JSONObject.parseObject(target).getString(lanTo);
                    }
                    if (content == null || content.isEmpty()) {
                        Set<String> keys = texts.keySet();
                        for (String key : keys) {
                            if (!key.equals(lanFrom) && !key.equals(lanTo) && !key.equals("en")) {
                                content = JSONObject.parseObject(target).getString(key);
                            }
                        }
                    }
                    if (showEnglish && !isContainsEn()) {
                        data.setTranslation(JSONObject.parseObject(target).getString("en") + "\n" + content);
                    } else {
                        data.setTranslation(content);
                    }
                }
                // Finals are stored off the main thread.
                if (type == 1) {
                    ExecutorUtils.getInstance().execute(() -> {
                        AudioVideoMsg modifyCallMsg = new AudioVideoMsg();
                        modifyCallMsg.convertFromMsgData(data);
                        AudioVideoMsgDBHelper.getInstance().insertMsg(modifyCallMsg);
                    });
                }
                callAdapter.notifyDataSetChanged();
                binding.rcvCallTxt.scrollToPosition(callAdapter.getItemCount() - 1);
                if (binding.imgScale.getVisibility() == View.GONE) {
                    binding.imgScale.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
        // No live row: add a new one, unless the source is empty.
        MsgData data = new MsgData();
        data.setContent(source);

        if (!TextUtils.isEmpty(target)) {

            String content = JSONObject.parseObject(target).getString(getTextCode(lanTo));
            if (content == null || content.isEmpty()) {
                content = JSONObject.parseObject(target).getString(lanTo);
            }
            if (content == null || content.isEmpty()) {
                Set<String> keys = texts.keySet();
                for (String key : keys) {
                    Log.d("target", "lanFrom:::" + lanFrom + ";;;lanTo:::" + lanTo + ";;;key:::" + key);
                    if (!key.equals(lanFrom) && !key.equals(lanTo) && !key.equals("en")) {
                        content = JSONObject.parseObject(target).getString(key);
                    }
                }
            }
            if (showEnglish && !isContainsEn()) {
                data.setTranslation(JSONObject.parseObject(target).getString("en") + "\n" + content);
            } else {
                data.setTranslation(content);
            }
        }
        data.setSender_id(MQTTHelper.uid);
        data.setToId(mFriend.getFriendId());
        data.setExtra(type == 1 ? "final" : "partial");
        data.setMessage_type("1");

        if (TextUtils.isEmpty(data.getContent())) {
            return;
        }
        messageList.add(data);

        if (type == 1) {
            ExecutorUtils.getInstance().execute(() -> {
                AudioVideoMsg modifyCallMsg = new AudioVideoMsg();
                modifyCallMsg.convertFromMsgData(data);
                AudioVideoMsgDBHelper.getInstance().insertMsg(modifyCallMsg);
            });
        }

        callAdapter.notifyDataSetChanged();
        binding.rcvCallTxt.scrollToPosition(callAdapter.getItemCount() - 1);
        if (binding.imgScale.getVisibility() == View.GONE) {
            binding.imgScale.setVisibility(View.VISIBLE);
        }
    }

    private boolean isContainsEn() {
        // When either side is English the English line would repeat the translation, so it is left
        // out.
        return lanTo.startsWith("en") || lanFrom.startsWith("en");
    }

    private void needTranslate() {
        // Publishes the switch state on /call/setting; the peer's onCallSettingEvent turns it into
        // mainTranslate.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromId", MQTTHelper.uid);
        jsonObject.put("toId", mFriend.getFriendId());
        jsonObject.put("translate", binding.ivCallSwitchTranslate.isSelected());
        MQTTHelper.getInstance().pub(jsonObject.toJSONString(), "/call/setting", 1);
    }

    /*提供1v1视频通话的功能
     * 大小渲染画面入参外部控制
     * */
    private void onSmallRender(boolean isSmall) {

        // Both frames are emptied and refilled on every call, since a view can have only one
        // parent.
        binding.fltLargeRender.removeAllViews();
        binding.fltSmallRender.removeAllViews();


        // bigUserId 0 at the test below puts the remote video large, anything else the local.
        // isSmall true therefore swaps the layout, while false toggles bigUserId first and so
        // redraws the current one: with the remote large bigUserId holds the remote uid, false
        // sets it to 0, and the remote stays large.
        if (!isSmall) {
            if (bigUserId == 0) {
                bigUserId = remoteUserId;
            } else bigUserId = 0;
        }
        if (bigUserId == 0) {
            //加载对方渲染窗口
            bigUserId = remoteUserId;
            // The view in the small frame goes on top so it stays visible over the large one.
            localSurfaceView.setZOrderOnTop(true);
            localSurfaceView.setZOrderMediaOverlay(true);
            remoteSurfaceView.setZOrderOnTop(false);
            remoteSurfaceView.setZOrderMediaOverlay(false);
            binding.fltLargeRender.addView(remoteSurfaceView);
            binding.fltSmallRender.addView(localSurfaceView);

            // With the local camera off its frame is emptied and this user's avatar shown instead.
            if (isOpenOurCamera) {
                binding.ivSmallHead.setVisibility(View.GONE);
                rtc.setRender(localSurfaceView);
            } else {
                binding.ivSmallHead.setVisibility(View.VISIBLE);
                binding.fltSmallRender.removeAllViews();
                loadHeard(binding.ivSmallHead);
            }
//---------------------------------------------远程
            if (remoteUserId != 77777 && remoteUserId != 88888) {
                if (isOpenRemote) {
                    binding.ivLargeHead.setVisibility(View.GONE);
                    rtc.setRemoteRender(remoteSurfaceView, remoteUserId);

                } else {
                    binding.ivLargeHead.setVisibility(View.VISIBLE);
                    loadHeardOther(binding.ivLargeHead);

                    Log.d("监听是否黑屏处理", "---------移除视图a");
                    binding.fltLargeRender.post(() -> {
                        binding.fltLargeRender.removeAllViews();
                    });
                }
            } else {
                binding.ivLargeHead.setVisibility(View.VISIBLE);
                loadHeardOther(binding.ivLargeHead);
                rtc.setRemoteRender(remoteSurfaceView, remoteUserId);
            }
        } else {
            //加载本地大窗口
            bigUserId = 0;
            localSurfaceView.setZOrderOnTop(false);
            localSurfaceView.setZOrderMediaOverlay(false);
            remoteSurfaceView.setZOrderOnTop(true);
            remoteSurfaceView.setZOrderMediaOverlay(true);
            binding.fltLargeRender.addView(localSurfaceView);
            binding.fltSmallRender.addView(remoteSurfaceView);

            if (isOpenOurCamera) {
                binding.ivLargeHead.setVisibility(View.GONE);
                rtc.setRender(localSurfaceView);
            } else {
                binding.ivLargeHead.setVisibility(View.VISIBLE);
                loadHeard(binding.ivLargeHead);
                binding.fltLargeRender.removeAllViews();
            }

//---------------------------------------------远程
            if (remoteUserId != 77777 && remoteUserId != 88888) {
                if (isOpenRemote) {
                    binding.ivSmallHead.setVisibility(View.GONE);
                    rtc.setRemoteRender(remoteSurfaceView, remoteUserId);

                } else {
                    Log.d("监听是否黑屏处理", "---------移除视图b");
                    binding.ivSmallHead.setVisibility(View.VISIBLE);
                    binding.fltSmallRender.post(() -> {
                        binding.fltSmallRender.removeAllViews();
                        loadHeardOther(binding.ivSmallHead);
                    });
                }
            } else {
                binding.ivSmallHead.setVisibility(View.VISIBLE);
                loadHeardOther(binding.ivSmallHead);
                rtc.setRemoteRender(remoteSurfaceView, remoteUserId);
            }
        }

        // Gives the engine the uid now shown large, 0 when that is the local view.
        rtc.setRemoteUserPriority(bigUserId, 50);
    }

    private void loadHeard(ShapeableImageView shapeableImageView) {
        // An empty avatar URL leaves the image view unchanged.
        if (!TextUtils.isEmpty(currentUser.getAvatar())) {
            Glide.with(this).load(currentUser.getAvatar()).placeholder(R.drawable.head_me).error(R.drawable.head_me).into(shapeableImageView);
        }
    }

    private void loadHeardOther(ShapeableImageView shapeableImageView) {
        if (!TextUtils.isEmpty(mFriend.getAvatar())) {
            Glide.with(this).load(mFriend.getAvatar()).placeholder(R.drawable.head_me).error(R.drawable.head_me).into(shapeableImageView);
        }
    }

    /**
     * remoteUserId is -1 until status 9 supplies the peer's uid; bigUserId is the uid shown large,
     * 0 when the local view is.
     */
    private int remoteUserId = -1;
    private int bigUserId = -1;
    /**
     * isOpenOurCamera follows the camera switch; isOpenRemote follows remote video events.
     */
    private boolean isOpenOurCamera = true;
    private boolean isOpenRemote = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void remoteVideoStateChangedEvent(RemoteVideoStateChangedEvent event) {
        Log.d("监听是否黑屏处理", "---------event==" + event.state + ";;" + event.reason);
        // Reason 6 with state 2 marks the remote video on, reason 5 off; either way
        // onSmallRender(false) redraws the current layout with video or avatar.
        if (event.reason == 6 && event.state == 2) {
            isOpenRemote = true;
            Log.d("监听是否黑屏处理", "---------A");
            onSmallRender(false);
        } else if (event.reason == 5) {
            isOpenRemote = false;
            Log.d("监听是否黑屏处理", "---------B");
            onSmallRender(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetQualityEvent(NetQualityEvent event) {
        event.isPoor();
    }

    private void satisfactionSurvey(int result) {
        // Result 0 and 1 end the page, 2 (from moveTask) only moves it. Before the peer joined
        // there is nothing to rate, so 0 and 1 release and finish and 2 brings the home task
        // forward. After joining, 2 does nothing and an open survey is not shown twice; otherwise
        // the recognizer closes and the survey opens, submitting the current rating after 10 s
        // unless the Activity is finishing.
        if (!hasJoined) {
            switch (result) {
                case 0:
                case 1:
                    releaseData();
                    finishAndRemoveTask();
                    break;
                case 2:
                    moveToFront();
                    break;
            }
            return;
        }
        if (result == 2) {
            return;
        }
        if (satisfactionPPW != null) {
            return;
        }
        if (fromTranslate != null) {
            fromTranslate.close("1");
        }
        PpwSatisfactionSurveyBinding surveyBinding = PpwSatisfactionSurveyBinding.inflate(getLayoutInflater());
        // The auto-submit and both buttons end in releaseData and finishAndRemoveTask; cancel
        // sends no rating.
        handler.postDelayed(() -> {
            if (!isFinishing()) {
                setSatisfaction(String.valueOf(surveyBinding.rb.getRating()), "");
                satisfactionPPW.dismiss();
                releaseData();
                finishAndRemoveTask();
            }
        }, 10 * 1000);
        satisfactionPPW = new PopupWindow(surveyBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        satisfactionPPW.showAsDropDown(binding.tvCallTime);

        /*确定-满意度调查*/
        surveyBinding.tvSure.setOnClickListener(view -> {
            setSatisfaction(String.valueOf(surveyBinding.rb.getRating()), "");
            satisfactionPPW.dismiss();
            releaseData();
            finishAndRemoveTask();
        });
        /*取消*/
        surveyBinding.tvCancel.setOnClickListener(view -> {
            satisfactionPPW.dismiss();
            releaseData();
            finishAndRemoveTask();
        });
    }

    private void setSatisfaction(String satisfaction, String msg) {
        // Posts the rating with the pair reversed relative to this side: lanFrom carries
        // toLanData's code and lanTo fromLanData's, both filled by showLanguage. The response is
        // ignored.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("agentId", mFriend.getFriendId());
        map.put("score", satisfaction);
        map.put("lanFrom", toLanData.getCode());
        map.put("lanTo", fromLanData.getCode());
        map.put("description", "");
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "imserver/agentEvaluation", map, new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(BaseData<Object> response) {
            }
        });
    }

    /**
     * remainingPPW is dismissed in releaseData; a non-null satisfactionPPW blocks a second survey.
     */
    private PopupWindow remainingPPW;
    private PopupWindow satisfactionPPW;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallSettingEvent(CallSettingEvent event) {
        // The peer's translate request, counted only from the current friend: on, it rebuilds all
        // translators unless finishing; off, it closes the recognizer.
        if (event.getFriendId().equals(mFriend.getFriendId())) {
            mainTranslate = event.isTranslate();
            if (!isFinishing && event.isTranslate()) {
                Log.d("翻译过程", "event");
                initTranslate(true);
                return;
            }

            closeTranslate();
        }
    }

    /**
     * Set only by the peer's setting; while true initTranslate builds the recognizer even with the
     * local switch off or on an interpreter call.
     */
    private boolean mainTranslate;


    @Subscribe
    public void failMicrosConnect(ReconnectionEvent event) {
        // Runs on the posting thread. Reconnects rebuild all translators, up to three times in a
        // row.
        if (!isFinishing && failCount < 3) {
            failCount++;
            initTranslate(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onError(ErrorEvent event) {
        // Maps the error code to a message; an empty message or a finishing page is ignored.
        // Otherwise ringing stops and a dialog waits for OK, which records status 8 unless on the
        // interpreter receiving side and ends the call.
        ErrorCodesUtil.getInstance().getErrorMsg(event.getMsg(), tips -> {
            if (isFinishing || TextUtils.isEmpty(tips)) {
                return;
            }
            stopPlayAudio();
            findViewById(R.id.space).setVisibility(View.VISIBLE);
            getTipsPPW("", tips, getString(R.string.ok), view -> {
                if (!callInInterpreter) {
                    MsgUtils.saveCallMsg(mFriend.getFriendId(), mCallType, 8, "");
                }
                releaseData();
                finishAndRemoveTask();
            }).showAsDropDown(binding.tvCallTime);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onError(RtcErrorEvent event) {
        // Any RTC error ends the call at once, recording status 9 unless on the interpreter
        // receiving side.
        stopPlayAudio();
        if (!callInInterpreter) {
            MsgUtils.saveCallMsg(mFriend.getFriendId(), mCallType, 9, "");
        }
        releaseData();
        finishAndRemoveTask();
    }

    /*
     * 打开扬声器
     * */
    private void openSpeaker(boolean isOpen) {
        // A head device forces isSpeaker off whatever isOpen asks; the result goes to audio
        // routing and rtc.muteSpeak, and the button update is posted so it also works from non-UI
        // threads such as DeviceConnectEvent's.
        if (AudioManageUtil.INSTANCE.isHeadDevice()) {
            isSpeaker = false;
            AudioManageUtil.INSTANCE.normalAudio(isSpeaker);
            rtc.muteSpeak(isSpeaker);
        } else {
            isSpeaker = isOpen;
            AudioManageUtil.INSTANCE.normalAudio(isSpeaker);
            rtc.muteSpeak(isSpeaker);
        }
        binding.ivCallHandsFree.post(() -> {
            binding.ivCallHandsFree.setSelected(isSpeaker);
        });
    }

    @Subscribe
    public void DeviceConnectEvent(ProfileEvent event) {
        // Both this handler and onEvent(ProfileEvent) receive every ProfileEvent; this one, on the
        // posting thread, routes sound off the speaker.
        openSpeaker(false);
    }

    /*
     * 切换基座模式
     * */
    private void switchBasic() {
        // Called when paid time runs out. If the basic model cannot serve (modelType 0 or an
        // unsupported pair) the call ends. Models 1 and 4 switch to 3: the caller gets a
        // 999-minute budget and a restarted timer, and the recognizer is rebuilt on the basic
        // context. Any other model leaves everything as it is.
        if (modelType == 0 || !SuiteQuotaUntil.INSTANCE.isBasicCode(lanFrom, lanTo)) {
            //余额不足情况
            ToastUtil.showShort(mContext, R.string.余额不足);
            releaseQuotaDownTimer();
            clickHangup();
            releaseData();
            finishAndRemoveTask();
        } else {
            //切换至基础模型
            if (modelType == 1 || modelType == 4) {

                modelType = 3;

                if (isCallIn) {
                    //默认额度给999分钟

                    totalTime = Long.valueOf(60 * 1000 * 999);
                    ToastUtil.showShort(mContext, R.string.余额不足自动切换提示);
                    SuiteQuotaUntil.INSTANCE.upDataTime(modeTips, modelType, 0);
                    startQuotaDownTimer();
                }

                if (!isFinishing) {
                    initTranslate(false);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopCaptureTranslateEvent(StopCaptureTranslateEvent event) {
        // Capture failures rebuild the recognizer after a pause, 5000 ms for ERR_FAIL and 2500 ms
        // for ERR_RESOURCES, skipped if the page is finishing by then.
        if (event.getErrorType() == ErrorType.ERR_RESOURCES || event.getErrorType() == ErrorType.ERR_FAIL) {
            long time = event.getErrorType() == ErrorType.ERR_FAIL ? 5 * 1000 : 2500;
            handler.postDelayed(() -> {
                if (!isFinishing) {
                    initTranslate(false);
                }
            }, time);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimultaneousTimeEvent(SimultaneousTimeEvent event) {
        Log.d("模型选择", "event==" + event.getAvailableTime() + ";;lanTo==" + lanTo + ";;lanFrom==" + lanFrom);
        // Paid-minute updates matter only for basic-capable pairs on models 1 and 4. Remaining
        // minutes reset the caller's budget, so 12 gives 720000 ms with quotaTime back at 0; zero
        // or less switches to the basic model.
        if (!SuiteQuotaUntil.INSTANCE.isBasicCode(lanTo, lanFrom)) {
            return;
        }
        if (modelType != 1 && modelType != 4) {
            return;
        }
        if (event.getAvailableTime() > 0) {
            if (isCallIn) {

                totalTime = event.getAvailableTime() * 60 * 1000L;
                quotaTime = 0L;

                SuiteQuotaUntil.INSTANCE.upDataTime(modeTips, modelType, event.getAvailableTime());

                startQuotaDownTimer();
            }
        } else {
            switchBasic();
        }
    }


    private void checkSubscribe(String moudleId) {
        // Receiving side: queries the peer's suite quota for this module. A failed request or bad
        // reply gives modelType 0; otherwise canUseModel's value is used, with 2 turned into 4
        // when the quota is available and 3 otherwise. The service context is then fetched, and
        // the basic one too unless modelType is 0.
        Map<String, Object> maps = new HashMap<>();
        Log.d("翻译过程", "mFriend==>" + mFriend.getFriendId());
        maps.put("userId", mFriend.getFriendId());
        maps.put("id", System.currentTimeMillis());
        maps.put("lxServiceId", moudleId);
        maps.put("type", "1");
        maps.put("available", "true");
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "keymanager/suiteQuota", maps,
                new OkHttpClientManager.ResultCallback<BaseData<SuiteQuotaBean>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        modelType = 0;
                        getServerContextId();
                    }

                    @Override
                    public void onResponse(BaseData<SuiteQuotaBean> response) {
                        try {
                            if (response.ok() && response.data != null) {
                                SuiteQuotaBean bean = response.data;
                                modelType = bean.canUseModel();
                                Log.d("模型选择", "checkSubscribe modelType==" + modelType);
                                if (modelType == 2) {
                                    if (bean.getAvailable() != null && bean.getAvailable()) {
                                        modelType = 4;
                                    } else {
                                        modelType = 3;
                                    }
                                }
                            } else {
                                modelType = 0;
                                Log.d("模型选择", "else modelType==" + modelType);
                            }
                        } catch (Exception e) {
                            modelType = 0;
                            Log.d("模型选择", "e==>" + e.getMessage());
                            e.printStackTrace();
                        }
                        Log.d("模型选择", "modelType==>" + modelType);
                        getServerContextId();
                        if (modelType != 0) {
                            getBasicContextId();
                        }
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(LoginEvent message) {
        // Same handling as onEvent(OtherLoginEvent).
        isFinishing = true;
        //翻译官模式结束，需要评价
        if (isInterpreter) {
            satisfactionSurvey(1);
        } else {
            releaseData();
            finishAndRemoveTask();
        }
        if (!callInInterpreter) {
            MsgUtils.saveCallMsg(mFriend.getFriendId(), mCallType, 4, "");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileEvent event) {
        Log.d("蓝牙连接", "ProfileEvent--->ProfileEvent--");
        // Main-thread handler for the same event as DeviceConnectEvent; reapplies the current
        // isSpeaker.
        openSpeaker(isSpeaker);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResultEvent event) {
        // After a payment, quota is rechecked for a fixed zh-CN to en-US pair; under one minute
        // the page calls finish(), and onDestroy then releases the call.
        QuotaUtil.getQuotaWithLan(LxServiceId(mCallType), "zh-CN", "en-US", null, result -> {
            if (result < 1) {
                ToastUtil.showShort(this, R.string.余额不足);
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VipRefundEvent event) {
        // A refund triggers the same recheck.
        QuotaUtil.getQuotaWithLan(LxServiceId(mCallType), "zh-CN", "en-US", null, result -> {
            if (result < 1) {
                ToastUtil.showShort(this, R.string.余额不足);
                finish();
            }
        });
    }

    /**
     * Static mapping of the 11–14 call types to paid services, used before the page exists; other
     * values give null.
     */
    public static LxService LxServiceId(int callType) {
        LxService lxService;
        switch (callType) {

            case VOICE_CALL_IN:
                lxService = LxService.IMCALLEE;
                break;
            case VOICE_CALL_OUT:
                lxService = LxService.IMCALLER;
                break;
            case VIDEO_CALL_IN:
                lxService = LxService.IMVIDEOCALLEE;
                break;
            case VIDEO_CALL_OUT:
                lxService = LxService.IMVIDEOCALLER;
                break;
            default:
                lxService = null;
        }
        return lxService;
    }
}
