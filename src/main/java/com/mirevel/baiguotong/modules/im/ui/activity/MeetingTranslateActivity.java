/*
 * Runs a two-party voice or video call with live speech translation. An outgoing call places the
 * call, waits for the peer and shares a link. An incoming call (a non-empty friendIds extra) rings
 * until it is answered. Microphone and remote-playback audio from the RTC layer feed two speech
 * translators, and their fragments are published over MQTT, while CallMessage events posted on
 * EventBus fill the transcript list. A per-second timer charges usage against a quota and can fall
 * back to a cheaper model, and releaseData is the one teardown path, guarded in onDestroy by
 * RTCConfig.is_calling.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.lx.mqttlib.mqttv3.IMqttToken;
import com.lx.mqttlib.mqttv3.MqttException;
import com.lxj.xpopup.XPopup;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.Condition;
import com.mirevel.baiguotong.common_utils.audioManage.AudioManageUtil;
import com.mirevel.baiguotong.common_utils.interfaces.TimerCallBack;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.common_utils.kpt_until.MyTimer;
import com.mirevel.baiguotong.common_utils.kpt_until.SuiteQuotaUntil;
import com.mirevel.baiguotong.common_utils.pex.PermissionListener;
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils;
import com.mirevel.baiguotong.databinding.ActivityTranslateMeetingBinding;
import com.mirevel.baiguotong.dialogs.BottomCopyDialog;
import com.mirevel.baiguotong.dialogs.ServerNodeDialog;
import com.mirevel.baiguotong.dialogs.ShareCopyDialog;
import com.mirevel.baiguotong.events.ProfileEvent;
import com.mirevel.baiguotong.events.SimultaneousTimeEvent;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.base.BaseFlowTtsViewModel;
import com.mirevel.baiguotong.modules.capture.ReconnectionEvent;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.data.event.LoginEvent;
import com.mirevel.baiguotong.modules.data.event.PayResultEvent;
import com.mirevel.baiguotong.modules.im.RTC.AgoraIRTC;
import com.mirevel.baiguotong.modules.im.RTC.IAudioCallback;
import com.mirevel.baiguotong.modules.im.RTC.IRtcInterface;
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.db.AudioVideoMsgDBHelper;
import com.mirevel.baiguotong.modules.im.db.MsgDBHelper;
import com.mirevel.baiguotong.modules.im.db.MsgData;
import com.mirevel.baiguotong.modules.im.enity.AudioVideoMsg;
import com.mirevel.baiguotong.modules.im.event.CallStatusEvent;
import com.mirevel.baiguotong.modules.im.event.LiveGroupEvent;
import com.mirevel.baiguotong.modules.im.event.NetWorkQualityEvent;
import com.mirevel.baiguotong.modules.im.event.OtherLoginEvent;
import com.mirevel.baiguotong.modules.im.event.P2PEvent;
import com.mirevel.baiguotong.modules.im.event.RemindEvent;
import com.mirevel.baiguotong.modules.im.event.RtcErrorEvent;
import com.mirevel.baiguotong.modules.im.event.UpdateGroupInfoEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.im.service.FloatVideoAudioService;
import com.mirevel.baiguotong.modules.listen.PlayAudioUtil;
import com.mirevel.baiguotong.modules.meeting.event.RemoteVideoStateChangedEvent;
import com.mirevel.baiguotong.modules.share.SHARE_MEDIA;
import com.mirevel.baiguotong.modules.share.ShareListener;
import com.mirevel.baiguotong.modules.share.ShareUtil;
import com.mirevel.baiguotong.modules.simultaneous.bean.TranslateModelBean;
import com.mirevel.baiguotong.modules.translate.ArrearsEvent;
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
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener;
import com.mirevel.baiguotong.modules.translate.listener.StsResultListener;
import com.mirevel.baiguotong.modules.translate.listener.SttResultListener;
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;
import com.mirevel.baiguotong.modules.voip.adapter.CallMessageAdapter;
import com.mirevel.baiguotong.modules.voip.bean.CallMessage;
import com.mirevel.baiguotong.modules.voip.event.ErrorType;
import com.mirevel.baiguotong.modules.voip.event.StopCaptureTranslateEvent;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.ExecutorUtils;
import com.mirevel.baiguotong.utils.ImageUtils;
import com.mirevel.baiguotong.utils.KeyboardChangeListener;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.PermissionUtil;
import com.mirevel.baiguotong.utils.PhrasesUtil;
import com.mirevel.baiguotong.utils.QuotaUtil;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import io.agora.rtc2.RtcEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetingTranslateActivity extends BaseBindingActivity<ActivityTranslateMeetingBinding> {

    /**
     * Log tag; the instance field is used by the keyboard, layout and share logs.
     */
    private final String TAG = "MeetingTranslateActivity";
    /**
     * Speaks translations aloud in addAudioTts and reports error codes as toasts; its flow TTS is
     * set up once serviceContextId arrives in getServiceContext.
     */
    private BaseFlowTtsViewModel ttsViewModel;
    /**
     * 通话的朋友ID
     */
    private String friendId = "-100";
    /**
     * 第三方ID
     */
    private String friendIds;
    /**
     * 声网 uid，99999 时为 IM 通话
     */
    private int agoraUid;
    /**
     * Compared with "video" throughout, and loadData reads it from the intent unchecked, so the
     * launching intent must supply it or those equals calls throw.
     */
    private String callType;
    /**
     * topic is the MQTT prefix: it is subscribed with "/#" and used for outgoing translation
     * messages. groupId identifies the call in the delGroup and updateGroup messages and is
     * matched against the inviter id in onUpdateGroupInfo.
     */
    private String type = "", topic = "", num = "", groupId = "", title = "";
    /**
     * Microphone audio goes to toTranslate, which is configured with lanTo first, and remote
     * playback goes to fromTranslate, which is configured with lanFrom first; the display names
     * are kept alongside for the call record.
     */
    private String lanFrom = "", lanTo = "", lanFromText = "", lanToText = "";
    /**
     * 分享PIN码
     */
    private boolean hasPinCode;
    /**
     * A null, empty or literal "false" value counts as no PIN when the share text is built.
     */
    private String pinCode;
    /**
     * 分享平台
     */
    private SHARE_MEDIA shareMedia;
    /**
     * 分享TITLE
     */
    private String shareTitle;
    /**
     * 分享DESC
     */
    private String shareDescription;
    /**
     * 分享LINK
     */
    private String shareLink;
    /**
     * 分享工具类
     */
    private ShareUtil mShareUtil;
    /**
     * Handler message codes. MS_SUCCEED hides the waiting text, while the other two are the 60000
     * ms warning and the 90000 ms hang-up that setMessage schedules.
     */
    private static final int MS_SUCCEED = 1, MS_H5_JOINSUCCEED_60 = 2, MS_H5_JOINSUCCEED = 1024;
    /**
     * Read from the startTime extra with a default of 0. onPause compares it with the clock, so a
     * missing extra makes the ten-minute rating check pass at once.
     */
    private long startTime;
    /**
     * Set once the floating-window service binds. createWindow and the answer paths bind again
     * only while it is still null.
     */
    private FloatVideoAudioService mService;
    /**
     * isConnected follows the service binding. hasConnected turns true when the peer joins and
     * makes saveRecord store the call duration.
     */
    private boolean isConnected, hasConnected;
    private String name;
    /**
     * Starts from the audio-permission check in init. While it is true, microphone frames are not
     * passed to the translator.
     */
    private boolean isMute = false;
    private boolean isSpeaker = true;
    /**
     * Records which video fills the large container: remoteUserId when the remote view is large, 0
     * when the local view is. switchVideo both reads and rewrites it.
     */
    private int bigUserId = -1;
    /**
     * The peer's RTC uid, set in startMeeting. A CallStatusEvent always overwrites it, while a
     * P2PEvent only fills it while it is still 0.
     */
    private int remoteUserId;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Four dot suffixes of equal width, cycled by startAnimator so the waiting text does not
     * change length.
     */
    private final String[] scoreText = {"     ", ".    ", ". .  ", ". . ."};
    private FriendListData friendListData;
    /**
     * Screen bounds computed in init. top and bottom clamp the dragged transcript area, width caps
     * its right edge, and minSize is its smallest allowed side. height, a third of the screen
     * height, is the keyboard-height threshold.
     */
    private int top, bottom, width, minSize, height;
    /**
     * Last raw pointer position of the resize drag. It is updated on each DOWN and MOVE, so every
     * move applies only the delta since the previous event.
     */
    int lastX2;
    int lastY2;
    private KeyboardChangeListener softKeyboardStateHelper;
    /**
     * True when the activity starts with a non-empty friendIds extra. It selects ringing and the
     * answer buttons, skips the outgoing share and placing the call, and reverses the sender and
     * receiver in the call record.
     */
    private boolean h5Callback = false;
    private MeetingTranslateViewModel vm;
    /**
     * isFinishing blocks createWindow once teardown has begun. hasJoined gates audio forwarding,
     * translator setup and the quota timer until the peer has joined.
     */
    private boolean isFinishing = false, hasJoined;
    private ValueAnimator valueAnimator;
    /**
     * All media calls go through this interface. call, answer and destroy run on an RTC executor
     * rather than the UI thread.
     */
    private IRtcInterface rtc;
    /**
     * fromTranslate handles remote playback and toTranslate the local microphone. textTranslate
     * serves typed messages, and enTranslate adds the English line.
     */
    private ITranslate fromTranslate, toTranslate, textTranslate, enTranslate;
    /**
     * Held by both audio callbacks while they feed a frame, and by switchBasic while it releases
     * the two speech translators, so these two steps do not overlap.
     */
    private final Object translateLock = new Object();
    /**
     * Stays false when the translation context arrives before the peer joins; startMeeting then
     * builds the translators itself.
     */
    private boolean hasInitTranslator;
    /**
     * Set by initEnTranslate when neither language starts with "en". Together with showEnglish it
     * routes typed text through translateEn.
     */
    private boolean needEnTranslate;
    /**
     * Per-user preference read in init. When it is set and neither language is English,
     * populateTarget returns a third element that holds the English line.
     */
    private boolean showEnglish;
    /**
     * Stored on each call record. It is built in loadData from the user id plus the peer id or the
     * share medium name, without a timestamp.
     */
    private String unionId;
    /**
     * Local camera state, toggled by the switch button. When it is off, switchVideo shows the
     * user's avatar instead of the local render.
     */
    private boolean isOpenOurCamera = true;
    /**
     * Remote video state, driven by remoteVideoStateChangedEvent. When it is off, switchVideo
     * shows the friend's avatar instead of the remote render.
     */
    private boolean isOpenRemote = true;
    private boolean hasLive = false;

    /**
     * totalTime is the budget in milliseconds and quotaTime is the time consumed since the timer
     * last started. When their difference falls below getSecond_5, switchBasic runs.
     */
    private Long totalTime = 0L, quotaTime = 0L;
    /**
     * Context id for the basic service. getBasicContext fills it only when modelType is above 0,
     * and it stays empty until then.
     */
    private String basicContextId = "";
    /**
     * Defaults to BASIC_H5; loadData switches it to the IM audio or video variant in the 99999
     * case.
     */
    private LxService basicService = LxService.BASIC_H5;
    /**
     * Key under which SuiteQuotaUntil stores the chosen model and times. It is built once, when
     * the activity is constructed, from the translate model and the language type.
     */
    private String modeTips = "VideoCall" + MMKVConstant.INSTANCE.getTranslateModel() + "_" + AppUtil.languageType;

    /**
     * Selects the translation path. With 3 the translators come from the basic context.
     * initObserver resolves 2 into 3, 4 or a choice by the user. switchBasic drops 1 and 4 to 3.
     * With 0 the quota and billing logic skips all basic-pair handling.
     */
    private int modelType = 0;


    /**
     * Makes onSimultaneousTimeEvent act only once. Language changes and the refresh button clear
     * it, so the next event is handled again.
     */
    private boolean refreshEvent = false;

    /**
     * Time of the last accepted refresh tap; taps within 6000 ms of it are ignored.
     */
    private long lastClick;

    /**
     * Which context the last billing tick charged: 1 for the basic context, 2 for the service
     * context. againDot compares it with the current model.
     */
    private int currentDotType = 0;

    /**
     * Milliseconds counted in the current billing interval. It wraps to 0 on reaching getMinute_1
     * and is added to totalTime when a fresh quota is fetched.
     */
    private long currentTime = 0;

    /**
     * Restart budget for the speech translators. Reconnection and stop events retry while it is
     * under 3, and every forwarded result resets it to 0.
     */
    private int failCount = 0;

    /**
     * Sentence ids, one per direction. Each is set to the clock at a sentence's first fragment,
     * sent as createTime with every fragment of that sentence, and cleared after the final one.
     */
    private long leftId, rightId;

    /**
     * Set during teardown or refusal so that a late Home-key broadcast does not open the floating
     * window.
     */
    private boolean isCloseMeeting = false;

    /**
     * Makes the one-time join setup in startMeeting run only once, even when several join events
     * arrive.
     */
    private boolean isInit = false;

    /**
     * Makes saveRecord tag the call record with extra "8". onError sets it before calling
     * releaseData, so the last record written carries the tag.
     */
    private boolean isRtcError = false;

    /**
     * Home 键时切换为悬浮窗
     */
    private BroadcastReceiver homeKeyEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when the user leaves through the Home key.
            // The call then continues in a floating window, but only while it is still live and
            // overlay drawing is allowed.
            if (intent != null && intent.getAction() != null
                    && intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                    && !isCloseMeeting && isCanDraw()) {
                createWindow();
            }
        }
    };

    @Override
    protected ActivityTranslateMeetingBinding createBinding() {
        hasLayoutTop = false;
        hasLayoutLanguage = true;
        hasMe = true;
        return ActivityTranslateMeetingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // mLxService starts as MEETING, and the TTS model and Config.serviceId receive that id.
        // loadData may later switch the service to an IM callee variant, and in that case it
        // rewrites Config.serviceId itself.
        mLxService = LxService.MEETING;
        vm = new ViewModelProvider(this).get(MeetingTranslateViewModel.class);
        ttsViewModel = new ViewModelProvider(this).get(BaseFlowTtsViewModel.class);
        ttsViewModel.setMLxServer(mLxService);

        // Without audio permission the call starts muted, and openAudio passes the same flag to
        // the RTC layer before rtcInit.
        isMute = !PermissionUtils.INSTANCE.checkSingAudio(this);
        AudioManageUtil.INSTANCE.defStreamVolume(0);

        // Global flag read by onDestroy. releaseData clears it, so a later destroy does not tear
        // down a second time.
        RTCConfig.is_calling = true;

        Config.serviceId = mLxService.id();
        // Registered early because call-status, transcript, language and quota events drive most
        // of the flow; releaseData unregisters.
        EventBus.getDefault().register(this);
        int[] screenSize = SystemUtil.getScreenSize(MeetingTranslateActivity.this);
        // A third of the screen height. Keyboards taller than this scroll the transcript to its
        // last line.
        height = screenSize[1] / 3;
        // Upper limit for the dragged transcript area: the status bar height plus 45 dp.
        top = SystemUtil.getStatusBarHeight(MeetingTranslateActivity.this) + SystemUtil.dp2px(MeetingTranslateActivity.this, 45);
        bottom = SystemUtil.getScreenSize(MeetingTranslateActivity.this)[1];
        width = SystemUtil.getScreenSize(MeetingTranslateActivity.this)[0];
        minSize = SystemUtil.dp2px(MeetingTranslateActivity.this, 50);

        // Has to run before the RTC, share and recycler setup, because it fills callType,
        // agoraUid, h5Callback, shareMedia and the service choice that those steps read.
        loadData();
        rtc = new AgoraIRTC();
        rtc.openAudio(isMute);
        rtc.rtcInit();
        // Loads the languages for the service asynchronously; fromLanData and toLanData are
        // replaced once entries with matching codes are found.
        getSupportLanguage(false);

        messageList = new ArrayList<>();

        mShareUtil = new ShareUtil(MeetingTranslateActivity.this);

        binding.ivCallSwitchTranslate.setSelected(true);
        showEnglish = sharePre.getBoolean("show_english_translate" + uid, false);
        // Starts on the loudspeaker unless a headset-type device is present, which openSpeaker
        // checks.
        openSpeaker(true);
        binding.ivCallMute.setSelected(isMute);
        initListener();
        initObserver();
        initRecycler();

        // Incoming call: subscribe the basic translation for the matching service, ring, and show
        // only answer and refuse until startMeeting swaps the buttons on join.
        if (h5Callback) {
            // In the 99999 case the share button is hidden, and the basic subscription passes 9
            // for IMCALLEE and 11 otherwise. Other incoming calls pass the service id.
            if (agoraUid == 99999) {
                binding.ivLiveShare.setVisibility(View.GONE);
                if (mLxService == LxService.IMCALLEE) {
                    vm.subBasicTranslation(9, friendId);
                } else {
                    vm.subBasicTranslation(11, friendId);
                }
            } else {
                vm.subBasicTranslation(mLxService.id());
            }
            playAudio();
            binding.tvWaitTips.setVisibility(View.GONE);
            binding.ivCallReceive.setVisibility(View.VISIBLE);
            binding.ivCallRefuse.setVisibility(View.VISIBLE);
            binding.ivCallMute.setVisibility(View.GONE);
            binding.ivCallHandsFree.setVisibility(View.GONE);
            binding.ivCallSwitchTranslate.setVisibility(View.GONE);
            binding.ivCallHangup.setVisibility(View.GONE);
            binding.ivCallEdit.setVisibility(View.GONE);
        } else {
            // Outgoing call: animate the waiting text, restore the model cached under modeTips,
            // and fetch the translation context. Its result reaches initTranslate, which places
            // the call through initRtc.
            startAnimator();
            modelType = SuiteQuotaUntil.INSTANCE.getSuiteType(modeTips);
            Log.d("模型选择", "modelType---进入" + modelType);
            getServiceContext();
        }

        initShare();
        addKeyboardChangeListener();
        setListener();

        // The floating-window service is bound here only when camera and audio are already
        // granted. Otherwise binding happens after answering or in createWindow.
        if (PermissionUtils.INSTANCE.checkPexCameraAndAudio(this)) {
            Intent it = new Intent(MeetingTranslateActivity.this, FloatVideoAudioService.class);
            it.putExtra("isModifyCallPage", false);
            bindService(it, mVideoServiceConnection, BIND_AUTO_CREATE);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);// 创建系统广播,Home键
        // From API 33 the receiver is registered as not exported, so other apps cannot send it
        // this action, while system broadcasts still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(homeKeyEventReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(homeKeyEventReceiver, intentFilter);
        }
    }

    private Ringtone ringtone;

    /**
     * 如果是被叫；直接用系统铃声
     */
    private void playAudio() {
        // Plays the device's default ringtone after switchRingModel. If getRingtone returns null,
        // the call rings silently.
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        AudioManageUtil.INSTANCE.switchRingModel();
        ringtone = RingtoneManager.getRingtone(MeetingTranslateActivity.this, defaultUri);
        if (ringtone != null) {
            ringtone.play();
        }
    }

    /**
     * Can run several times: it stops the ringtone only if it is playing, then returns audio to
     * normal routing and unmutes the microphone. Answering, RTC errors and releaseData all rely on
     * that.
     */
    private void stopPlayAudio() {
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
        AudioManageUtil.INSTANCE.normalAudio(false);
        AudioManageUtil.INSTANCE.getMAudioManager().setMicrophoneMute(false);
    }

    /**
     * Video calls first enable video, render the local preview and make the transcript resizable.
     * An incoming call stops there. An outgoing call then shares the link: WEIXIN goes through
     * ShareUtil with the PIN line as its text, and any other medium shows a copy dialog.
     */
    private void initShare() {
        if (callType.equals("video")) {
            rtc.enableVideo();
            renderVideo();
            scaleTextArea();
            binding.ivCallSwitchCamera.setVisibility(View.VISIBLE);
            binding.switchVideo.setVisibility(View.VISIBLE);
        }

        if (h5Callback) return;
        String title = "";
        // A PIN of "false" counts as none. For WEIXIN the PIN line has no leading newline.
        if (!TextUtils.isEmpty(pinCode) && !"false".equals(pinCode)) {
            title = shareMedia.equals(SHARE_MEDIA.WEIXIN) ? "PIN Code：" + pinCode + " " : "\nPIN Code：" + pinCode + " ";
        }

        if (shareMedia.equals(SHARE_MEDIA.WEIXIN)) {
            mShareUtil.share(shareLink, shareTitle, title, shareListener, shareMedia);
        } else {
            showBottomDialog(shareLink);
        }

    }

    /**
     * Copy dialog anchored to the title view, used by initShare for media other than WEIXIN.
     */
    private void showBottomDialog(String shareLink) {
        BottomCopyDialog areaBottomDialog = new BottomCopyDialog(this, shareLink);
        new XPopup.Builder(MeetingTranslateActivity.this)
                .watchView(binding.tvTitle)
                .atView(binding.tvTitle)
                .asCustom(areaBottomDialog)
                .show();
    }

    /**
     * Centered copy dialog, used by the share button before the peer joins.
     */
    private void showCenterDialog(String shareLink) {
        ShareCopyDialog areaBottomDialog = new ShareCopyDialog(this, shareLink);

        new XPopup.Builder(MeetingTranslateActivity.this)
                .asCustom(areaBottomDialog)
                .show();
    }

    /**
     * Wires the model decision. A suite quota result sets modelType and then either fetches the
     * contexts or asks the user to choose. A successful basic subscription records the choice and
     * then fetches the contexts.
     */
    private void initObserver() {

        vm.getSuiteQuotaBean().observe(this, suiteQuotaBean -> {
            // canUseModel decides the model, and that value is saved under modeTips before the
            // adjustment below.
            modelType = suiteQuotaBean.canUseModel();
            SuiteQuotaUntil.INSTANCE.saveSuiteQuotaBean(modeTips, suiteQuotaBean, modelType);
            if (modelType == 2) {//单这里要判断，如果是基础翻译，免费时长用完可选择切换到基础同传或者基础翻译
                // Outside the 99999 case, a pair with a basic option lets the user pick through
                // showNodeName. getServiceContext then waits until the choice has been subscribed
                // and is reported by getSuccessSubBean.
                if (agoraUid != 99999 && SuiteQuotaUntil.INSTANCE.isBasicCode(toLanData.getCode(), fromLanData.getCode())) {
                    showNodeName();
                    return;
                } else {
                    // Otherwise 2 becomes 4 when the bean reports availability, and 3 when it
                    // reports none or no value. The new model is saved before the contexts are
                    // fetched.
                    if (suiteQuotaBean.getAvailable() != null && suiteQuotaBean.getAvailable()) {
                        modelType = 4;
                    } else {
                        modelType = 3;
                    }
                    SuiteQuotaUntil.INSTANCE.upDataModelType(modeTips, modelType);
                }
            }
            Log.d("模型选择", "initObserver---进入" + modelType);
            getServiceContext();
        });

        // Fires after setSubBasicTranslation succeeds. Only then are the contexts fetched for the
        // chosen model.
        vm.getSuccessSubBean().observe(this, basicSuiteSubBean -> {
            SuiteQuotaUntil.INSTANCE.upDataLastUserType(modeTips, modelType);
            getServiceContext();
        });

        ttsViewModel.getErrorCodeTips().observe(this, resId -> ToastUtils.showLong(resId));

    }

    /**
     * 选择基础
     */
    private void showNodeName() {
        // Two entries in a fixed order: position 0 sets modelType 3 and any other position sets 4.
        // The choice is subscribed on the server, and context fetching waits for that to succeed.
        List<TranslateModelBean> nodeList = new ArrayList<>();
        nodeList.add(new TranslateModelBean(getString(R.string.价优同传)));
        nodeList.add(new TranslateModelBean(getString(R.string.快速同传)));

        ServerNodeDialog<TranslateModelBean> serverNodeDialog = new ServerNodeDialog<>(nodeList, "", false, null);
        serverNodeDialog.setDialogParams(false);
        serverNodeDialog.setServiceNodeListener((translateModelBean, position) -> {
            if (position == 0) {
                modelType = 3;
            } else {
                modelType = 4;
            }
            vm.setSubBasicTranslation(mLxService.id(), modelType);
        });

        serverNodeDialog.show(getSupportFragmentManager(), "服务节点选择！");

    }

    /**
     * 获取语音翻译 高级翻译
     */
    private void getServiceContext() {
        // In the 99999 case the friend id is passed along with the request; otherwise an empty
        // string is.
        String friendData = agoraUid == 99999 ? friendId : "";
        ServiceContextManage.getServiceContextId(currentUser.getUid(), mLxService, friendData, new IContextListener() {
            @Override
            public void onResult(String object) {
                // Stored before initTranslate and the TTS setup, because both build on
                // serviceContextId.
                serviceContextId = object;
                Log.d("翻译过程", "serviceContextId==" + serviceContextId + ";;modelType==" + modelType);
                // With modelType 3 the translators wait for the basic context instead. Any other
                // model builds them from this context.
                if (modelType != 3) {//如果是基础模式，高级翻译先不初始化
                    initTranslate();
                }
                // These three codes use plain zh-CN for local TTS; every other language takes its
                // code from ttsCode.
                if (toLanData.getCode().equals("wuu-CN") || toLanData.getCode().equals("zh-CN-shandong") || toLanData.getCode().equals("zh-CN-sichuan")) {
                    ttsViewModel.initFlowTts(serviceContextId, toLanData, buildLocalTtsParams("", "zh-CN"));
                } else {
                    ttsViewModel.initFlowTts(serviceContextId, toLanData, buildLocalTtsParams("", ttsViewModel.ttsCode(toLanData)));
                }
            }

            @Override
            public void onError(String code) {

            }
        });
        // Any positive modelType also fetches the basic context. The two requests run
        // independently, and either may answer first.
        if (modelType > 0) {
            getBasicContext();
        }
    }

    /**
     * 获取基础翻译
     */
    private void getBasicContext() {
        String friendData = agoraUid == 99999 ? friendId : "";
        ServiceContextManage.getServiceContextId(currentUser.getUid(), basicService, friendData, new IContextListener() {
            @Override
            public void onResult(String object) {
                basicContextId = object;
                Log.d("翻译过程", "basicContextId==" + basicContextId + ";;modelType==" + modelType);
                // Only modelType 3 builds translators from this context. Otherwise the id is kept
                // for billing and for the basic path that isEligibleBasic selects.
                if (modelType == 3) {
                    initTranslate();
                }
            }

            @Override
            public void onError(String code) {

            }
        });
    }

    private void initTranslate() {
        // Starts RTC, which places the call on the outgoing side. If the peer has already joined,
        // the speech and text translators are built now; otherwise hasInitTranslator stays false
        // and startMeeting builds them on join. Non-IM calls also start quota tracking.
        initRtc();
        if (hasJoined) {
            hasInitTranslator = true;
            initStsTranslate();
            initOtherTranslate(true);
        } else {
            hasInitTranslator = false;
        }
        if (agoraUid != 99999) {
            startQuota();
        }
    }

    private void startQuota() {
        //单这里要判断，如果是基础翻译，免费时长用完可选择切换到基础同传或者基础翻译
        if (modelType != 0 && SuiteQuotaUntil.INSTANCE.isBasicCode(lanFrom, lanTo)) {
            // For a pair with a basic option, only modelType 3 starts a timer here, with a fixed
            // budget of 59940000 ms (999 minutes). Models 1 and 4 get their time from
            // onSimultaneousTimeEvent.
            if (modelType == 3) {
                totalTime = 59940000L;
                startQuotaDownTimer();
            }
        } else {
            // Otherwise the remaining quota is fetched. Under 1 ends the call; any other value
            // becomes quota × 60000 ms plus currentTime, so 3 with 20000 ms already counted gives
            // 200000 ms.
            QuotaUtil.getQuota(mLxService, quota -> {
                Log.d("模型选择", "quota==" + quota);
                if (quota < 1) {//没有余额
                    ToastUtil.showShort(mContext, R.string.余额不足);
                    releaseData();
                    finishAndRemoveTask();
                } else {
                    totalTime = quota * 60 * 1000L + currentTime;

                    startQuotaDownTimer();
                }
            });
        }
    }

    /**
     * 切换到基础（高精语言对）
     */
    private void switchBasic() {
        // Runs when the budget is nearly used up or an arrears event arrives. For a pair with a
        // basic option, models 1 and 4 drop to 3. Outside the 99999 case the stored time is set to
        // 0 and a toast explains it. Both speech translators are released, quota tracking
        // restarts, and new translators come from the basic context. Models 2 and 3 are left
        // unchanged.
        if (modelType != 0 && SuiteQuotaUntil.INSTANCE.isBasicCode(lanFrom, lanTo)) {
            if (modelType == 1 || modelType == 4) {
                modelType = 3;
                if (agoraUid != 99999) {
                    SuiteQuotaUntil.INSTANCE.upDataTime(modeTips, modelType, 0L);
                    ToastUtil.showShort(mContext, R.string.余额不足自动切换提示);
                }
                if (!SuiteQuotaUntil.INSTANCE.isBasicCode(lanFrom, lanTo)) {
                    closeSts();
                }
                // The release happens under translateLock, so a frame being fed by an audio
                // callback finishes before the translator is released and nulled.
                synchronized (translateLock) {
                    if (toTranslate != null) {
                        toTranslate.release();
                    }
                    toTranslate = null;
                    if (fromTranslate != null) {
                        fromTranslate.release();
                    }
                    fromTranslate = null;
                }
                if (agoraUid != 99999) {
                    startQuota();
                }
                initStsTranslate();
            }
        } else {//没有余额
            ToastUtil.showShort(mContext, R.string.余额不足);
            Log.d("模型选择", "switchBasic==余额不足");
            MyTimer.INSTANCE.stopTimer();
            releaseData();
            finishAndRemoveTask();
        }
    }

    /**
     * 监听键盘变化
     */
    private void addKeyboardChangeListener() {
        softKeyboardStateHelper = new KeyboardChangeListener(this);
        // Only keyboards taller than a third of the screen scroll the transcript to its newest
        // item; smaller or closing keyboards leave it where it is.
        softKeyboardStateHelper.setKeyBoardListener((isShow, keyboardHeight) -> {
            Log.i(TAG, "addKeyboardChangeListener: " + keyboardHeight + "--" + isShow);
            if (isShow) {
                if (keyboardHeight > height) {
                    smoothMoveToPosition(adapter.getItemCount() - 1);
                }
            }
        });
    }

    private void startAnimator() {
        // ofInt(0, 4) over 2000 ms repeats forever, and the value modulo 4 picks the dot suffix,
        // so 4 shows the same as 0. The animator is created once and restarted on later calls.
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofInt(0, 4).setDuration(2000);//设置区间
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.addUpdateListener(animation -> {
                int animatedValue = (int) animation.getAnimatedValue();
                binding.tvWaitTips.setText(getResources().getString(R.string.等待好友加入) + scoreText[animatedValue % scoreText.length]);//播放内容
            });

        }
        valueAnimator.start();

    }

    /**
     * 初始化sts
     */
    private void initStsTranslate() {

        // Does nothing until the peer joins. The old translators are closed, then the pair is
        // rebuilt: from the basic context with the ITour listeners when isEligibleBasic holds,
        // otherwise from the service context with both the Sts and the Stt listeners. The 99999
        // case builds only toTranslate, so only the local microphone is translated.
        if (!hasJoined) {
            return;
        }
        // The old instances are only closed, not nulled, because both fields are reassigned right
        // below.
        closetStsTranslate();
        if (SuiteQuotaUntil.INSTANCE.isEligibleBasic(lanFrom, lanTo, modelType)) {
            if (agoraUid != 99999) {
                fromTranslate = BGTTranslate.getTranslate(basicContextId);
                fromTranslate.setResultListener(fromITourResultListener);
            }
            toTranslate = BGTTranslate.getTranslate(basicContextId);
            toTranslate.setResultListener(toITourResultListener);

        } else {

            if (agoraUid != 99999) {
                fromTranslate = BGTTranslate.getTranslate(serviceContextId);
                // One translator receives both an Sts and an Stt listener, one for each result
                // kind.
                fromTranslate.setResultListener(fromStsListener);
                fromTranslate.setResultListener(fromSttListener);
            }

            toTranslate = BGTTranslate.getTranslate(serviceContextId);
            toTranslate.setResultListener(toStsListener);
            toTranslate.setResultListener(toSttListener);

        }


        if (agoraUid != 99999) {
            // fromTranslate gets lanFrom before lanTo and toTranslate the reverse order. Both also
            // carry modelType, the service and friendIds.
            fromTranslate.init(buildParams(modelType, lanFrom, lanTo, mLxService, friendIds));
        }
        toTranslate.init(buildParams(modelType, lanTo, lanFrom, mLxService, friendIds));


    }

    /**
     * type is the direction: 0 for the remote-playback translator and 1 for the microphone one. It
     * is passed to doResult as the direction.
     */
    class StsListener extends StsResultListener {
        private final int type;

        public StsListener(int type) {
            this.type = type;
        }

        @Override
        public void onError(String errorCode) {
            // Any error rebuilds both speech translators through initStsTranslate, which does
            // nothing before the peer joins.
            super.onError(errorCode);
            initStsTranslate();
        }

        @Override
        public void onState(ResultState state) {
            super.onState(state);
            if (state == null) {
                return;
            }
            switch (state) {
                case START: {
                    if (type == 0) {
                        if (fromTranslate != null) {
                            fromTranslate.connect();
                        }
                    } else {
                        if (toTranslate != null) {
                            toTranslate.connect();
                        }
                    }
                }
                break;
                case CLOSING:
                case CLOSE: {
                    if (type == 0) {
                        if (fromTranslate != null) {
                            fromTranslate.disConnect();
                        }
                    } else {
                        if (toTranslate != null) {
                            toTranslate.disConnect();
                        }
                    }
                }
                break;
                default:
                    break;
            }
        }

        @Override
        public void onResult(StsResult data) {
            super.onResult(data);
            if (data == null) {
                return;
            }
            String source = data.getSource();
            Map<String, String> tsd = data.getTarget();
            // This local type is the result's own type, which sendResultToServer turns into the
            // message status. It shadows the field, so the direction is read as this.type.
            int type = data.getType();
            if (tsd != null && !tsd.isEmpty()) {
                // While the translate switch is off, targets from the microphone side are cleared,
                // so "{}" goes out as the translation and only the spoken text is shared.
                if (!binding.ivCallSwitchTranslate.isSelected() && this.type == 1) {
                    tsd.clear();
                }
                String targetText = JSON.toJSONString(tsd);
                doResult(this.type, type, source, targetText);
            }
        }
    }

    class SttListener extends SttResultListener {
        private final int type;

        public SttListener(int type) {
            this.type = type;
        }

        @Override
        public void onError(String errorCode) {
            super.onError(errorCode);
        }

        @Override
        public void onState(ResultState state) {
            super.onState(state);
            if (state == null) {
                return;
            }
            switch (state) {
                case START: {
                    if (type == 0) {
                        if (toTranslate != null) {
                            toTranslate.connect();
                        }
                    } else {
                        if (fromTranslate != null) {
                            fromTranslate.connect();
                        }

                    }
                }
                break;
                case CONNECTED: {
                    mHandler.sendEmptyMessage(MS_SUCCEED);
                }
                break;
                case CLOSING:
                case CLOSE: {
                    if (type == 0) {
                        if (toTranslate != null) {

                            toTranslate.disConnect();
                        }
                    } else {
                        if (fromTranslate != null) {
                            fromTranslate.disConnect();
                        }
                    }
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
            doResult(this.type, type, source, target);
        }
    }

    private ResultListener<StsResult> fromStsListener;
    private ResultListener<StsResult> toStsListener;
    private ResultListener<SttResult> fromSttListener;
    private ResultListener<SttResult> toSttListener;
    private ResultListener<ITourStsResult> fromITourResultListener;
    private ResultListener<ITourStsResult> toITourResultListener;

    /**
     * One listener of each kind per direction, 0 for remote playback and 1 for the microphone.
     * init creates them before any translator exists, so initStsTranslate can attach them.
     */
    private void initListener() {
        fromStsListener = new StsListener(0);
        toStsListener = new StsListener(1);
        fromSttListener = new SttListener(0);
        toSttListener = new SttListener(1);
        fromITourResultListener = new ITourStsListener(0);
        toITourResultListener = new ITourStsListener(1);
    }

    class ITourStsListener extends ITourStsResultListener {
        private final int type;

        public ITourStsListener(int type) {
            this.type = type;
        }

        @Override
        public void onResult(ITourStsResult data) {
            super.onResult(data);
            if (type == 0) {
                if (lastLeftResult != null) {
                    if (data.getId() == lastLeftResult.getId()) {//是同一句话
                        if (!TextUtils.isEmpty(data.getSource())) {
                            lastLeftResult.setSource(data.getSource());
                        }
                        if (!TextUtils.isEmpty(data.getTargetText())) {
                            lastLeftResult.setTargetText(data.getTargetText());
                        }
                        if (TextUtils.equals(data.getPartial(), "1") && !TextUtils.isEmpty(data.getTargetText())) {
                            stsText(type, 1, lastLeftResult);
                        } else {
                            stsText(type, 0, lastLeftResult);
                        }
                    } else {
                        lastLeftResult = data;
                        stsText(type, 0, lastLeftResult);
                    }
                } else {
                    lastLeftResult = data;
                    stsText(type, 0, lastLeftResult);
                }
            } else {
                if (lastRightResult != null) {
                    if (data.getId() == lastRightResult.getId()) {//是同一句话
                        if (!TextUtils.isEmpty(data.getSource())) {
                            lastRightResult.setSource(data.getSource());
                        }
                        if (!TextUtils.isEmpty(data.getTargetText())) {
                            lastRightResult.setTargetText(data.getTargetText());
                        }
                        // On the microphone side the target is blanked while the translate switch
                        // is off, so only the spoken text goes out.
                        if (!binding.ivCallSwitchTranslate.isSelected()) {
                            lastRightResult.setTargetText("");
                        }

                        if (TextUtils.equals(data.getPartial(), "1") && !TextUtils.isEmpty(data.getTargetText())) {
                            stsText(type, 1, lastRightResult);
                        } else {
                            stsText(type, 0, lastRightResult);
                        }
                    } else {
                        if (!binding.ivCallSwitchTranslate.isSelected()) {
                            lastRightResult.setTargetText("");
                        }
                        lastRightResult = data;
                        stsText(type, 0, lastRightResult);
                    }
                } else {
                    lastRightResult = data;
                    if (!binding.ivCallSwitchTranslate.isSelected()) {
                        lastRightResult.setTargetText("");
                    }
                    stsText(type, 0, lastRightResult);
                }
            }

        }

        @Override
        public void onError(String errorCode) {
            super.onError(errorCode);
            if (TextUtils.equals(errorCode, "1") || TextUtils.equals(errorCode, "5")) {
                initStsTranslate();
            }
        }
    }

    /**
     * The last fragment seen in each direction. These are kept across translator rebuilds, so a
     * later fragment with a matching id still merges.
     */
    private ITourStsResult lastLeftResult, lastRightResult;

    private void stsText(int dir, int type, ITourStsResult lastStsResult) {

        Map<String, String> tsd = new HashMap<>();
        String from = dir == 0 ? lanTo : lanFrom;

        if (TextUtils.equals(from, "zh-CN")) {
            tsd.put("zh-Hans", lastStsResult.getTargetText());
        } else {
            tsd.put("en", lastStsResult.getTargetText());
        }
        String targetText = JSON.toJSONString(tsd);
        doResult(dir, type, lastStsResult.getSource(), targetText);
    }

    /**
     * Closes both speech translators but leaves the fields set; callers reassign or release them
     * afterwards.
     */
    private void closetStsTranslate() {
        if (fromTranslate != null) {
            fromTranslate.close();
        }
        if (toTranslate != null) {
            toTranslate.close();
        }
    }

    /**
     * Rebuilds the typed-text translator. zh-CN becomes zh-Hans and every other code keeps its
     * first two characters, so ja-JP becomes ja, which means codes need at least two characters.
     * lanTo is passed first and lanFrom second, then the English helper is rebuilt.
     */
    private void initOtherTranslate(boolean isUpdate) {
        // With isUpdate false an existing translator is still closed, so the flag matters only
        // when textTranslate is already null.
        if (isUpdate || textTranslate != null) {
            closeTranslate();
        }
        textTranslate = BGTTranslate.getTranslate(serviceContextId);
        String from = lanFrom;
        String to = lanTo;
        if (from.equals("zh-CN")) {
            from = "zh-Hans";
        } else {
            from = from.substring(0, 2);
        }
        if (!to.equals("zh-CN")) {
            to = to.substring(0, 2);
        } else {
            to = "zh-Hans";
        }
        textTranslate.init(buildParams(to, from, LxService.TEXT));
        initEnTranslate();
    }

    private void initEnTranslate() {
        // The English helper is needed only when neither language starts with "en". For ja-JP and
        // ko-KR, needEnTranslate turns true and the shortened lanTo "ja" is paired with "en";
        // otherwise the helper stays null and the method returns.
        if (enTranslate != null) {
            enTranslate.close();
            enTranslate = null;
        }
        String to = lanTo;
        if (!to.equals("zh-CN")) {
            to = to.substring(0, 2);
        }

        if (!to.startsWith("en") && !lanFrom.startsWith("en")) {
            needEnTranslate = true;
        } else {
            needEnTranslate = false;
            return;
        }
        enTranslate = BGTTranslate.getTranslate(serviceContextId);
        // A no-op listener; translateEn replaces it for each request.
        enTranslate.setResultListener(new StateResultListener() {
            @Override
            public void onResult(StateResult data) {
                super.onResult(data);
            }
        });
        enTranslate.init(buildParams(to, "en", LxService.TEXT));
    }

    private void closeTranslate() {
        if (textTranslate != null) {
            textTranslate.close();
            textTranslate = null;
        }
    }

    private void closeSts() {
        // Stops both speech translators and closes them with the billing-management constant. It
        // is used before a rebuild when the pair has no basic option. The fields stay set, and the
        // next initStsTranslate closes and replaces them.
        if (fromTranslate != null) {
            fromTranslate.stop();
            fromTranslate.close(MMKVConstant.INSTANCE.getMANAGEMENT_BILLING());
        }
        if (toTranslate != null) {
            toTranslate.stop();
            toTranslate.close(MMKVConstant.INSTANCE.getMANAGEMENT_BILLING());
        }
    }

    private void closAllTranslate() {
        // Closes and nulls every translator and stops the shared quota timer; releaseData is its
        // only caller.
        if (fromTranslate != null) {
            fromTranslate.close();
            fromTranslate = null;
        }
        if (toTranslate != null) {
            toTranslate.close();
            toTranslate = null;
        }
        if (textTranslate != null) {
            textTranslate.close();
            textTranslate = null;
        }
        if (enTranslate != null) {
            enTranslate.close();
            enTranslate = null;
        }
        MyTimer.INSTANCE.stopTimer();
    }

    private void scaleTextArea() {

        // The resize handle drags the transcript's top and right edges, while left and bottom stay
        // put. Each MOVE clamps the delta to the screen, enforces minSize on both sides, lays the
        // list out at once and stores the size in its layout params, so the next layout pass keeps
        // it. Returning true keeps the gesture on the handle.
        binding.imgScale.setOnTouchListener((v, event) -> {
            // 获取手指按下的坐标
            int x2 = (int) event.getRawX();
            int y2 = (int) event.getRawY();
            int dx = 0;
            int dy = 0;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 更新坐标
                    lastX2 = x2;
                    lastY2 = y2;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 计算移动的距离
                    dx = x2 - lastX2;
                    dy = y2 - lastY2;
                    // Keeps the list between top (status bar plus 45 dp) and the screen bottom,
                    // with its right edge within the screen width. A move that would push the left
                    // edge past -minSize gets no horizontal change.
                    if (binding.rcvContent.getBottom() + dy > bottom) {
                        dy = bottom - binding.rcvContent.getBottom();
                    } else if (binding.rcvContent.getTop() + dy < top) {
                        dy = top - binding.rcvContent.getTop();
                    }
                    if (binding.rcvContent.getRight() + dx > width) {
                        dx = width - binding.rcvContent.getRight();
                    } else if (binding.rcvContent.getLeft() + dx < -minSize) {
                        dx = 0;
                    }
                    // 更新坐标
                    lastX2 = x2;
                    lastY2 = y2;
                    // These locals shadow the screen-bound fields, which is why the handle code
                    // below reads this.width explicitly.
                    int left = binding.rcvContent.getLeft();
                    int right = binding.rcvContent.getRight();
                    int top = binding.rcvContent.getTop();
                    int bottom = binding.rcvContent.getBottom();
                    // A side cannot shrink below minSize. With bottom 900, top 700 and dy 180 only
                    // 20 px would remain, so top becomes 900 minus minSize instead.
                    if (bottom - (top + dy) < minSize) {
                        top = bottom - minSize;
                    } else {
                        top = top + dy;
                    }
                    if (right + dx - left < minSize) {
                        right = left + minSize;
                    } else {
                        right = right + dx;
                    }
                    binding.rcvContent.layout(left, top, right, bottom);
                    Log.v(TAG, "scaleTextArea1 : " + top + " " + bottom + " " + (bottom - top));
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.rcvContent.getLayoutParams();
                    layoutParams.width = right - left;
                    layoutParams.height = bottom - top;
                    layoutParams.bottomToTop = R.id.iv_call_hangup;
                    binding.rcvContent.setLayoutParams(layoutParams);
                    Log.v(TAG, "scaleTextArea2 : " + top + " " + bottom + " " + (bottom - top));
                    // 缩放按钮跟随文本区域右上角，右边不超出屏幕
                    int scaleRight = binding.rcvContent.getRight();
                    if (scaleRight > this.width) {
                        scaleRight = this.width;
                    }
                    int scaleLeft = scaleRight - binding.imgScale.getMeasuredWidth();
                    int scaleTop = binding.rcvContent.getTop();
                    int scaleBottom = binding.rcvContent.getTop() + binding.imgScale.getMeasuredHeight();
                    binding.imgScale.layout(scaleLeft, scaleTop, scaleRight, scaleBottom);
                    if (adapter != null) {
                        // Rebinds every row so the message text re-wraps to the new width.
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
            return true;
        });
    }

    private SurfaceView remoteSurfaceView;
    private SurfaceView localSurfaceView;

    private void renderVideo() {
        // Creates both render views at the start. Only the local one is attached at first, in the
        // large container as a media overlay, until switchVideo arranges the pair after the peer
        // joins.
        remoteSurfaceView = RtcEngine.CreateRendererView(getBaseContext());
        localSurfaceView = RtcEngine.CreateRendererView(getBaseContext());
        localSurfaceView.setZOrderMediaOverlay(true);
        binding.fltLargeRender.addView(localSurfaceView);
        rtc.setRender(localSurfaceView);
    }

    private List<LanguageData> languageDataList;

    private void getSupportLanguage(boolean isUpdate) {

        // Loads the service's languages, lets LanCacheUtils check the current pair, then picks the
        // entries whose codes equal lanFrom and lanTo. The UI step runs on the main thread and
        // stops while either side is unresolved. With isUpdate, the names and all translators are
        // refreshed as well.
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, languageData -> {
            languageDataList = languageData;
            LanCacheUtils.getInstance().checkInterNational(mLxService, languageDataList, fromLanData, toLanData);
            for (LanguageData itemData : languageDataList) {
                if (itemData.getCode().equals(lanFrom)) {
                    fromLanData = itemData;
                }

                if (itemData.getCode().equals(lanTo)) {
                    toLanData = itemData;
                }
            }

            runOnUiThread(() -> {
                if (fromLanData == null || toLanData == null) return;
                if (isUpdate) {
                    lanFromText = fromLanData.getName();
                    lanToText = toLanData.getName();
                    initStsTranslate();
                    initOtherTranslate(false);
                }
                setLanguageText();
            });

        });
    }

    private void initRtc() {
        // Runs on the RTC executor. The outgoing side places the call, then the audio callback is
        // installed for both directions.
        rtc.getExecutor().execute(() -> {
            if (!h5Callback) {
                rtc.call(uid, agoraUid);
            }

            rtc.setAudioCallback(new IAudioCallback() {
                @Override
                public void onRecordCallBack(byte[] data) {
                    // Microphone frames reach toTranslate only when unmuted, after joining, and
                    // while the translate switch is on.
                    if (isMute) return;
                    if (!hasJoined) return;
                    if (!binding.ivCallSwitchTranslate.isSelected())
                        return;
                    synchronized (translateLock) {
                        if (toTranslate != null) {
                            toTranslate.sound2TextTranslate(data, false);
                        }
                    }
                }

                @Override
                public void onPlaybackFrame(byte[] data) {
                    // Remote frames are translated only after joining, and not in the 99999 case
                    // or when the remote uid is 99999, 77777 or 88888.
                    if (!hasJoined) return;
                    if (agoraUid == 99999 || remoteUserId == 99999 || remoteUserId == 77777 || remoteUserId == 88888)
                        return;
                    synchronized (translateLock) {
                        if (fromTranslate != null) {
                            fromTranslate.sound2TextTranslate(data, false);
                        }
                    }
                }
            });
        });
    }

    private void loadData() {
        // Reads the call setup from the launching intent. A non-empty friendIds marks an incoming
        // call. With agoraUid 99999 it also selects the IM callee service and the matching basic
        // service by call type.
        friendIds = getIntent().getStringExtra("friendIds");
        num = getIntent().getStringExtra("groupNum");
        callType = getIntent().getStringExtra("callType");
        type = getIntent().getStringExtra("type");
        topic = getIntent().getStringExtra("topic");
        groupId = getIntent().getStringExtra("groupId");
        startTime = getIntent().getLongExtra("startTime", 0);
        title = getIntent().getStringExtra("title");
        lanFrom = getIntent().getStringExtra("lanFrom");
        lanTo = getIntent().getStringExtra("lanTo");
        lanFromText = getIntent().getStringExtra("lanFromText");
        lanToText = getIntent().getStringExtra("lanToText");
        agoraUid = getIntent().getIntExtra("agoraUid", 0);
        shareMedia = SHARE_MEDIA.convertToEmun(getIntent().getStringExtra("shareMedia"));
        hasPinCode = getIntent().getBooleanExtra("hasPinCode", false);
        pinCode = getIntent().getStringExtra("pinCode");
        shareLink = getIntent().getStringExtra("shareLink");
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareDescription = getIntent().getStringExtra("shareDescription");

        if (!TextUtils.isEmpty(friendIds)) {
            h5Callback = true;
            friendId = friendIds;
            if (agoraUid == 99999) {
                if (callType.equals("video")) {
                    mLxService = LxService.IMVIDEOCALLEE;
                    basicService = LxService.BASIC_IM_VIDEO;
                } else {
                    mLxService = LxService.IMCALLEE;
                    basicService = LxService.BASIC_IM_AUDIO;
                }
                Config.serviceId = mLxService.id();
            }
        }

        // Outgoing calls show the given language names at once. Incoming calls use MORE as their
        // share medium, and that name then stands for the other side in the call record.
        if (!h5Callback) {
            languageBinding.tvFrom.setText(lanFromText);
            languageBinding.tvTo.setText(lanToText);
        } else {
            shareMedia = SHARE_MEDIA.MORE;
        }

        // channelId includes the current time, so each call gets a new id, which serves as the
        // call record's message id. unionId leaves the time out and stays the same for repeated
        // calls with the same peer or medium.
        if (agoraUid == 99999) {
            RTCConfig.channelId = currentUser.getUid() + friendIds + System.currentTimeMillis();
            unionId = currentUser.getUid() + friendIds;
        } else {
            // A missing or unknown shareMedia falls back to MORE, so that name() below has a value
            // to read.
            if (shareMedia == null) {
                shareMedia = SHARE_MEDIA.MORE;
            }
            RTCConfig.channelId = currentUser.getUid() + shareMedia.name() + System.currentTimeMillis();
            unionId = currentUser.getUid() + shareMedia.name();
        }

        // Subscribes to every subtopic of topic through the MQTT "#" wildcard, with level 1. Both
        // callbacks are empty, and an MqttException is swallowed.
        try {
            MQTTHelper.getInstance().sub(topic + "/#", 1, new MQTTHelper.IMqttCallback() {

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                }

                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                }
            });
        } catch (MqttException e) {

        }
    }

    private CallMessageAdapter adapter;
    private List<CallMessage> messageList;

    private void initRecycler() {
        // The adapter shares messageList, so processText edits that list and then notifies.
        // Touching the list hides the keyboard and returns false, so scrolling still works.
        linearLayoutManager = new LinearLayoutManager(MeetingTranslateActivity.this);
        binding.rcvContent.setLayoutManager(linearLayoutManager);
        adapter = new CallMessageAdapter(messageList);
        adapter.setShowEnglish(showEnglish);
        adapter.setVideoMeeting(callType.equals("video"));
        binding.rcvContent.setAdapter(adapter);
        binding.rcvContent.setOnTouchListener((v, event) -> {
            SystemUtil.hideSoftKeyboard(MeetingTranslateActivity.this, binding.editSend);
            return false;
        });

    }

    private void setListener() {
        // Answer: video calls go through addVideoPex and audio calls through addAudioPex(true);
        // both end in rtc.answer and stop the ringtone.
        binding.ivCallReceive.setOnClickListener(v -> {
            if (TextUtils.equals(callType, "video")) {
                addVideoPex();
            } else {
                addAudioPex(true);
            }

        });
        binding.ivCallRefuse.setOnClickListener(v -> {
            releaseData();
            finishAndRemoveTask();
        });
        binding.ivCallZoom.setOnClickListener(v -> {

            // With overlay permission the task moves to the background and the floating window
            // takes over; without it the user is asked to grant the permission.
            if (isCanDraw()) {
                moveTaskToBack(true);
                createWindow();
            } else {
                addPexCanDraw();
            }
        });
        binding.ivLiveQuit.setOnClickListener(view -> {
            releaseData();
            finishAndRemoveTask();

        });
        binding.ivCallHangup.setOnClickListener(view -> {
            releaseData();
            finishAndRemoveTask();
        });
        binding.ivCallMute.setOnClickListener(view -> {
            // Mute is refused before the peer joins; afterwards addAudioPex(false) toggles it,
            // asking for permission first if needed.
            if (!hasJoined) {
                ToastUtil.showLong(MeetingTranslateActivity.this, R.string.等待好友加入);
                return;
            }
            addAudioPex(false);
        });
        binding.ivCallSwitchCamera.setOnClickListener(view -> rtc.switchCamera());
        // Turns the local camera on or off and re-renders without swapping the big and small
        // views.
        binding.switchVideo.setOnClickListener(view -> {
            isOpenOurCamera = !isOpenOurCamera;
            rtc.enableLocalVideo(isOpenOurCamera);
            binding.switchVideo.setSelected(!isOpenOurCamera);
            switchVideo(false);
        });

        binding.ivCallHandsFree.setOnClickListener(view -> {
            // The speaker toggle works only after joining and ignores rapid taps. With a
            // headset-type device present the speaker is forced off and a toast explains why.
            if (hasJoined) {
                if (!fastClick()) {
                    if (AudioManageUtil.INSTANCE.isHeadDevice()) {
                        ToastUtil.showLong(MeetingTranslateActivity.this, R.string.存在其他声源);
                        openSpeaker(false);
                    } else {
                        isSpeaker = !isSpeaker;
                        openSpeaker(isSpeaker);
                    }
                }
            } else {
                ToastUtil.showLong(MeetingTranslateActivity.this, R.string.等待好友加入);
            }
        });
        binding.ivCallSwitchTranslate.setOnClickListener(v -> {
            // The selected state of this button is the translate switch, read by the microphone
            // callback and the result listeners.
            binding.ivCallSwitchTranslate.setSelected(!binding.ivCallSwitchTranslate.isSelected());
        });
        binding.imgSend.setOnClickListener(view -> {
            // Typed text: when both languages are the same, the text is sent as its own
            // translation. Otherwise textTranslate must exist, and the request is tagged with the
            // current time so that its reply can be matched.
            if (binding.editSend.getText() == null || binding.editSend.getText().toString().length() <= 0)
                return;
            String sourceText = binding.editSend.getText().toString();
            binding.editSend.setText(null);
            if (isSameLanguage()) {
                sendResultToServer(sourceText, sourceText, 1, 1);
                return;
            }
            if (textTranslate == null) {
                ToastUtil.showShort(mContext, R.string.maybe_later);
                return;
            }
            String time = System.currentTimeMillis() + "";
            // Each send replaces the listener, so a reply to an earlier send no longer matches the
            // id and is dropped.
            textTranslate.setResultListener(new TextResultListener() {

                @Override
                public void onError(String errorCode) {
                    super.onError(errorCode);
                    // A text error rebuilds the text and English translators; the failed message
                    // is not sent again.
                    initOtherTranslate(false);
                }

                @Override
                public void onResult(TextResult data) {
                    super.onResult(data);
                    String targetText = null;
                    if (data != null) {
                        targetText = data.getTarget();
                    }
                    if (!data.getId().equals(time)) return;
                    // When the English line is wanted and neither language is English, the text
                    // takes a second trip through translateEn before it goes out.
                    if (needEnTranslate && showEnglish) {
                        translateEn(sourceText, targetText);
                    } else {
                        // Typed text is sent as a final (type 1) message from the local side
                        // (direction 1).
                        sendResultToServer(sourceText, targetText, 1, 1);
                    }


                }

            });
            textTranslate.text2TextTranslate(sourceText, time);
        });
        binding.ivCallEdit.setOnClickListener(view -> {
            // The edit button's selected state controls both the input bar's visibility and the
            // keyboard.
            binding.ivCallEdit.setSelected(!binding.ivCallEdit.isSelected());
            binding.layerInput.setVisibility(binding.ivCallEdit.isSelected() ? View.VISIBLE : View.GONE);
            if (binding.ivCallEdit.isSelected()) {
                SystemUtil.showSoftKeyboard(mContext, binding.editSend);
            } else {
                SystemUtil.hideSoftKeyboard(mContext, binding.editSend);
            }
        });

        binding.ivLiveShare.setOnClickListener(view -> {
            // Sharing is offered only before the peer joins; it always opens the centered copy
            // dialog.
            if (hasJoined) return;
            String title = "";
            if ((!TextUtils.isEmpty(pinCode)) && (!"false".equals(pinCode))) {
                title = shareMedia.equals(SHARE_MEDIA.WEIXIN) ? "PIN Code：" + pinCode + " " : "\nPIN Code：" + pinCode + " ";
            }
            showCenterDialog(shareLink);
        });

        // Tapping the small view swaps the big and small video.
        binding.fltSmallRender.setOnClickListener(view -> switchVideo(true));

        binding.ivRefresh.setOnClickListener(view -> {

            // At most one rebuild per 6000 ms. It resets refreshEvent, closes billing for pairs
            // without a basic option, rebuilds the speech and text translators, and re-renders
            // video.
            if (System.currentTimeMillis() - lastClick > 6000) {
                Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.refresh_rotate);
                binding.ivRefresh.startAnimation(rotateAnimation);
                refreshEvent = false;
                lastClick = System.currentTimeMillis();
                if (!SuiteQuotaUntil.INSTANCE.isBasicCode(lanFrom, lanTo)) {
                    closeSts();
                }
                initStsTranslate();
                initOtherTranslate(true);
                if (callType.equals("video")) {
                    switchVideo(false);
                }

            }
        });

        // A picked phrase for toLanData is copied into the input field and is not sent
        // automatically.
        binding.imgPhrase.setOnClickListener(view -> PhrasesUtil.showTipsPPW(mContext, toLanData.getCode(), mLxService, "", (adapter, view1, position) -> binding.editSend.setText(adapter.getItem(position).toString())).showAsDropDown(binding.tvTitle));


    }

    private void translateEn(String sourceText, String targetText) {
        // Translates the original text into English and sends one JSON translation holding the
        // English under "en" and the earlier result under fromLanData's text code, for example
        // {"en":"hello","fr":"bonjour"}. An error rebuilds the English helper.
        String time = String.valueOf(System.currentTimeMillis());
        enTranslate.setResultListener(new TextResultListener() {
            @Override
            public void onResult(TextResult data) {
                super.onResult(data);
                if (data != null && time.equals(data.getId())) {
                    JSONObject object = new JSONObject();
                    object.put("en", data.getTarget());
                    object.put(fromLanData.getTextCode(), targetText);
                    sendResultToServer(sourceText, object.toJSONString(), 1, 1);
                }
            }

            @Override
            public void onError(String errorCode) {
                super.onError(errorCode);
                initEnTranslate();
            }

        });
        enTranslate.text2TextTranslate(sourceText, time);

    }

    private void loadHeard(ShapeableImageView shapeableImageView) {
        // Shows the current user's avatar, using head_me as placeholder and on error.
        Glide.with(MeetingTranslateActivity.this).load(currentUser.getAvatar()).placeholder(R.drawable.head_me).error(R.drawable.head_me).into(shapeableImageView);
    }

    private Boolean isCanDraw() {
        return PermissionUtil.getInstance().isCanDrawOverlays(this);
    }

    private void addPexCanDraw() {
        // Asks for confirmation before opening the overlay-permission settings; declining only
        // shows a toast.
        String ss = getString(R.string.开启悬浮窗权限);
        new XPopup.Builder(MeetingTranslateActivity.this)
                .atView(binding.ivCallZoom)
                .watchView(binding.ivCallZoom)
                .asConfirm(getString(R.string.申请权限标题提示), ss, getString(R.string.不允许), getString(R.string.去开启), () -> startActivity(PermissionUtil.getInstance().jumpCanDraw(MeetingTranslateActivity.this)), () -> ToastUtil.showLong(MeetingTranslateActivity.this, R.string.拒绝权限统一提示), false)
                .show();
    }

    private void addAudioPex(boolean isCall) {
        // isCall true answers the call and false toggles mute. Without camera and audio
        // permission, the call is muted first and a dialog offers access. The first time, tracked
        // by "pexAudio", the runtime request runs; later it opens the settings page instead.
        if (!PermissionUtils.INSTANCE.checkPexCameraAndAudio(MeetingTranslateActivity.this)) {
            isMute = true;
            binding.ivCallMute.setSelected(true);
            rtc.openAudio(isMute);

            String ss1 = String.format(getString(R.string.录音相机通知权限), getString(R.string.音视频通话));
            new XPopup.Builder(MeetingTranslateActivity.this)
                    .atView(binding.ivLiveQuit)
                    .watchView(binding.ivLiveQuit)
                    .asConfirm(getString(R.string.申请权限标题提示), ss1, getString(R.string.不允许), getString(R.string.去开启), () -> {
                        if (!(MMKVPreferencesUtils.INSTANCE).getBoolean("pexAudio", false)) {
                            MMKVPreferencesUtils.INSTANCE.putBoolean("pexAudio", true);
                            PermissionUtils.INSTANCE.readCameraAndAudio(MeetingTranslateActivity.this, isSuccess -> {
                                if (isSuccess) {
                                    if (isCall) {
                                        // Binds the floating service here if init skipped it for
                                        // lack of permission.
                                        if (mService == null && PermissionUtils.INSTANCE.checkPexCameraAndAudio(MeetingTranslateActivity.this)) {

                                            Intent it = new Intent(MeetingTranslateActivity.this, FloatVideoAudioService.class);
                                            it.putExtra("isModifyCallPage", false);
                                            bindService(it, mVideoServiceConnection, BIND_AUTO_CREATE);
                                        }
                                        stopPlayAudio();
                                        isMute = false;
                                        binding.ivCallMute.setSelected(false);
                                        // Audio is reopened and the answer is queued on
                                        // AgoraIRTC.singleThreadExecutor. The 99999 case answers
                                        // with friendId, others with uid.
                                        AgoraIRTC.singleThreadExecutor.execute(() -> {
                                            rtc.openAudio(isMute);
                                            Log.d("AgoraIRTC", "uid==" + uid + ";;ff" + friendIds + ";;agoraUid==" + agoraUid);
                                            if (agoraUid == 99999) {
                                                rtc.answer(friendId, agoraUid);
                                            } else {
                                                rtc.answer(uid, agoraUid);
                                            }
                                        });
                                    } else {
                                        isMute = !isMute;
                                        binding.ivCallMute.setSelected(isMute);
                                        rtc.openAudio(isMute);
                                    }

                                } else {
                                    ToastUtil.showLong(MeetingTranslateActivity.this, R.string.拒绝权限统一提示);
                                }
                            });
                        } else {
                            PermissionUtil.getInstance().jumpPermissionPage(MeetingTranslateActivity.this);
                        }
                    }, () -> {

            }, false)
                    .show();

        } else {

            // With permission already granted, the answer is queued directly and the ringtone
            // stops right after it.
            if (isCall) {
                if (mService == null && PermissionUtils.INSTANCE.checkPexCameraAndAudio(MeetingTranslateActivity.this)) {
                    Intent it = new Intent(MeetingTranslateActivity.this, FloatVideoAudioService.class);
                    it.putExtra("isModifyCallPage", false);
                    bindService(it, mVideoServiceConnection, BIND_AUTO_CREATE);
                }
                AgoraIRTC.singleThreadExecutor.execute(() -> {
                    Log.d("AgoraIRTC", "uid==" + uid + ";;ff" + friendIds + ";;agoraUid==" + agoraUid);
                    if (agoraUid == 99999) {
                        rtc.answer(friendId, agoraUid);
                    } else {
                        rtc.answer(uid, agoraUid);
                    }
                });
                stopPlayAudio();
            } else {
                isMute = !isMute;
                binding.ivCallMute.setSelected(isMute);
                rtc.openAudio(isMute);
            }


        }
    }

    private void addVideoPex() {
        // The video version of the answer path, with its one-time request tracked by "pexVideo".
        // It neither binds the floating service nor changes mute.
        if (!PermissionUtils.INSTANCE.checkPexCameraAndAudio(MeetingTranslateActivity.this)) {
            String ss1 = String.format(getString(R.string.录音相机通知权限), getString(R.string.视频通话));
            new XPopup.Builder(MeetingTranslateActivity.this)
                    .atView(binding.ivLiveQuit)
                    .watchView(binding.ivLiveQuit)
                    .asConfirm(getString(R.string.申请权限标题提示), ss1, getString(R.string.不允许), getString(R.string.去开启), () -> {
                        if (!(MMKVPreferencesUtils.INSTANCE).getBoolean("pexVideo", false)) {
                            MMKVPreferencesUtils.INSTANCE.putBoolean("pexVideo", true);
                            PermissionUtils.INSTANCE.readCameraAndAudio(MeetingTranslateActivity.this, new PermissionListener() {
                                @Override
                                public void permissionResult(boolean isSuccess) {
                                    if (isSuccess) {
                                        AgoraIRTC.singleThreadExecutor.execute(() -> {
                                            Log.d("AgoraIRTC", "uid==" + uid + ";;ff" + friendIds + ";;agoraUid==" + agoraUid);
                                            if (agoraUid == 99999) {
                                                rtc.answer(friendId, agoraUid);
                                            } else {
                                                rtc.answer(uid, agoraUid);
                                            }
                                        });
                                        stopPlayAudio();
                                    } else {
                                        ToastUtil.showLong(MeetingTranslateActivity.this, R.string.拒绝权限统一提示);
                                    }
                                }
                            });
                        } else {
                            PermissionUtil.getInstance().jumpPermissionPage(MeetingTranslateActivity.this);
                        }
                    }, () -> {

            }, false)
                    .show();
        } else {
            AgoraIRTC.singleThreadExecutor.execute(() -> {
                Log.d("AgoraIRTC", "uid==" + uid + ";;ff" + friendIds + ";;agoraUid==" + agoraUid);
                if (agoraUid == 99999) {
                    rtc.answer(friendId, agoraUid);
                } else {
                    rtc.answer(uid, agoraUid);
                }
            });
            stopPlayAudio();
        }
    }

    private void createWindow() {
        // Ignored once teardown has started. With overlay and media permissions it shows the
        // floating layout, or binds the service first if it is not bound yet, which does not show
        // the layout on its own.
        if (isFinishing) return;
        if (isCanDraw() && PermissionUtils.INSTANCE.checkPexCameraAndAudio(MeetingTranslateActivity.this)) {
            if (mService != null) {
                mService.showFloatLay();
            } else {
                Intent it = new Intent(MeetingTranslateActivity.this, FloatVideoAudioService.class);
                it.putExtra("isModifyCallPage", false);
                bindService(it, mVideoServiceConnection, BIND_AUTO_CREATE);
            }
        }
    }

    /**
     * Seconds elapsed since the peer joined, advanced by timeCount.
     */
    private int time = 0;

    /**
     * 通话计时，每秒刷新时长并保存记录
     */
    Runnable timeCount = new Runnable() {
        // startMeeting posts it, and it re-posts itself every 1000 ms until releaseData clears the
        // handler. The UI update runs on the main thread, and saveRecord rewrites the call record
        // on each tick with the same channelId as message id.
        @Override
        public void run() {
            runOnUiThread(() -> {
                time++;
                binding.elapsedTime.setText(formatTime());
                if (isConnected && mService != null) {
                    mService.setTime(formatTime());
                }
            });
            saveRecord();
            mHandler.postDelayed(this, 1000);
        }
    };

    private void saveRecord() {
        // Builds the call-list record. The sender and receiver follow the call side: outgoing is
        // user to medium, incoming is medium to user, and 99999 is friend to user, which overrides
        // the others. The type is 4 for video and 5 for audio. The extra is 3 with the shown
        // duration once connected and 1 otherwise, and 8 after an RTC error overrides both.
        MsgData msg = new MsgData();
        String from = currentUser.getUid(), to = shareMedia.name();
        if (h5Callback) {
            from = shareMedia.name();
            to = currentUser.getUid();
        }
        if (agoraUid == 99999) {
            from = friendId;
            to = currentUser.getUid();
        }
        msg.setMessage_type(callType.equals("video") ? "4" : "5");
        if (hasConnected) {
            msg.setExtra("3");
            msg.setContent(binding.elapsedTime.getText().toString());
        } else {
            msg.setExtra("1");
        }
        if (isRtcError) {
            msg.setExtra("8");
        }

        JSONObject object = new JSONObject();
        object.put("lanFrom", lanFrom);
        object.put("lanTo", lanTo);
        object.put("lanFromText", lanFromText);
        object.put("lanToText", lanToText);
        object.put("shareTitle", shareTitle);
        object.put("shareMedia", shareMedia);
        object.put("shareDescription", shareDescription);
        object.put("hasPinCode", hasPinCode);
        object.put("title", title);
        object.put("type", "p2p");
        object.put("callType", callType);
        msg.setJsonExtra(object.toJSONString());

        msg.setSender_id(from);
        msg.setToId(to);
        msg.setUnionId(unionId);
        // Only an incoming call that never connected is stored as unread.
        String readFlag = "1";
        if (h5Callback && !hasConnected) {
            readFlag = "0";
        }
        msg.setIs_read(readFlag);
        msg.setMessage_time(String.valueOf(System.currentTimeMillis()));
        msg.setMessage_id(RTCConfig.channelId);
        MsgDBHelper.getInstance().insert(msg);
    }

    private void saveRecordDetail(CallMessage message) {
        // Stores one finished transcript line on a background executor. Remote lines (type 0) with
        // a target are also spoken when the languages differ and addAudioTts's conditions hold.
        AudioVideoMsg msg = new AudioVideoMsg();
        msg.convertFromCallMessage(message, agoraUid == 99999 ? friendId : "", currentUser.getUid(), RTCConfig.channelId);
        if (message.type == 0 && !TextUtils.isEmpty(message.target)) {
            if (!isSameLanguage()) { // 语言不一样
                addAudioTts(message.target);
            }
        }
        ExecutorUtils.getInstance().execute(() -> AudioVideoMsgDBHelper.getInstance().insertMsg(msg));
    }

    private void closeMeeting() {
        // Publishes a delGroup request carrying type and groupId, at level 1 and with no callback.
        JSONObject mJsonObject = new JSONObject();
        mJsonObject.put("type", type);
        mJsonObject.put("groupId", groupId);
        MQTTHelper.getInstance().pub(JSONObject.toJSONString(mJsonObject), "/group/delGroup", 1, null);
    }

    private boolean isSameLanguage() {
        // Equal codes, or two English variants such as en-US and en-GB, count as the same
        // language; translations are then blanked before sending.
        if (lanFrom.equals(lanTo)) {
            return true;
        }
        return lanFrom.startsWith("en") && lanTo.startsWith("en");
    }

    @Override
    public void onBackPressed() {
        // releaseData runs before super, so pressing back ends the call instead of only leaving
        // the screen.
        releaseData();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // releaseData clears is_calling, so this skips a second teardown after hang-up. The
        // clipboard is cleared and audio restored in every case.
        if (RTCConfig.is_calling) {
            releaseData();
        }
        super.onDestroy();
        clearClipboardData();
        PlayAudioUtil.INSTANCE.destroy();
        AudioManageUtil.INSTANCE.restoreAudio();
    }

    private void clearClipboardData() {
        // Replaces the primary clip with an empty plain-text clip; any failure is only printed.
        try {
            ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器
            ClipData mClipData = ClipData.newPlainText(null, null);// 创建普通字符型ClipData
            clip.setPrimaryClip(mClipData);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void releaseData() {
        // The one teardown path. The record is saved first, while the call state is intact; flags
        // then block the Home-key window. Translators and timer are closed, the group deleted,
        // audio restored, receiver and service released, MQTT unsubscribed, RTC destroyed on its
        // executor, and pending handler work cancelled.
        saveRecord();
        ToastUtil.showLong(MeetingTranslateActivity.this, getString(R.string.通话结束));
        EventBus.getDefault().unregister(this);
        RTCConfig.is_calling = false;
        Config.serviceId = 0;
        isFinishing = true;
        isCloseMeeting = true;
        closAllTranslate();
        closeMeeting();
        stopPlayAudio();

        PhrasesUtil.release();

        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
        // The field is nulled after unregistering so that a second call does not unregister it
        // twice.
        if (homeKeyEventReceiver != null) {
            unregisterReceiver(homeKeyEventReceiver);
            homeKeyEventReceiver = null;
        }
        if (mService != null) {
            // unbindService can throw if the binding is already gone, so the exception is only
            // printed.
            try {
                unbindService(mVideoServiceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
            isConnected = false;
        }
        if (mShareUtil != null) {
            mShareUtil.onRelease();
        }

        MQTTHelper.getInstance().unsub(topic + "/#", null);
        if (rtc != null) {
            rtc.getExecutor().execute(() -> {
                rtc.rtcDestroy();
            });

        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (softKeyboardStateHelper != null) {
            softKeyboardStateHelper.destroy();
        }

        AudioManageUtil.INSTANCE.restoreAudio();
    }

    /**
     * A "del" group event ends the call; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void liveNum(LiveGroupEvent con) {
        String type = con.getType();
        if ("del".equals(type)) {
            releaseData();
            finishAndRemoveTask();
        }
    }

    /**
     * "start" answers through the permission path for the call type, "stop" ends the call, and
     * "reminderTime" only shows a toast; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void remind(RemindEvent con) {
        String type = con.getType();
        if ("start".equals(type)) {
            if (callType.equals("video")) {
                addVideoPex();
            } else {
                addAudioPex(true);
            }
        } else if ("stop".equals(type)) {
            releaseData();
            finishAndRemoveTask();
        } else if ("reminderTime".equals(type)) {
            ToastUtil.showShort(this, R.string.meeting_time_remind);
        }
    }

    /**
     * Handled only for pairs with a basic option, and only once until refreshEvent is reset. For
     * models 1 and 4, a positive available time becomes the new budget in minutes, so 2 gives
     * 120000 ms, and the timer restarts. Zero or less drops to the basic model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimultaneousTimeEvent(SimultaneousTimeEvent event) {
        if (!SuiteQuotaUntil.INSTANCE.isBasicCode(lanTo, lanFrom)) return;
        if (event != null && !refreshEvent) {
            refreshEvent = true;
            //单这里要判断，如果是基础翻译，免费时长用完可选择切换到基础同传或者基础翻译
            if (modelType == 1 || modelType == 4) {

                if (event.getAvailableTime() > 0) {
                    //更新基础高精模式下的可以使用的时间
                    totalTime = event.getAvailableTime() * 60 * 1000L;
                    SuiteQuotaUntil.INSTANCE.upDataTime(modeTips, modelType, event.getAvailableTime());
                    Log.d("模型选择", "---event 事件---");
                    startQuotaDownTimer();
                } else {//免费时长已用完，切到基础
                    Log.d("模型选择", "onSimultaneousTimeEvent==");
                    switchBasic();
                }
            }
        }
    }

    /**
     * Returning to the screen hides the floating layout. The display name falls back to the uid,
     * or to MQTTHelper.uid when there is no user, and the pair is cached under this service's FROM
     * and TO tags.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isConnected) {
            mService.hideFloatLay();
        }
        if (this.currentUser != null) {
            name = TextUtils.isEmpty(currentUser.getNickname()) ? currentUser.getUid() : currentUser.getNickname();
        } else {
            name = MQTTHelper.uid;
        }

        LanCacheUtils.getInstance().saveItemByTag(fromLanData, mLxService.id() + "FROM");
        LanCacheUtils.getInstance().saveItemByTag(toLanData, mLxService.id() + "TO");
    }

    @Override
    protected void onPause() {
        super.onPause();
        SystemUtil.hideSoftKeyboard(MeetingTranslateActivity.this, binding.editSend);
        // After 600000 ms (ten minutes) since startTime, the rating prompt is flagged unless it
        // was already shown.
        if (!BaiGuoTongApplication.getInstance().hasShowEvaluation && (System.currentTimeMillis() - startTime) > 600000L) {//提醒
            BaiGuoTongApplication.getInstance().callShowScore = true;
        }
    }

    /**
     * Peer joined over P2P. Events from the current user are ignored; the sender becomes friendId
     * and startMeeting keeps any remote uid already set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP2PEvent(P2PEvent event) {
        if (event == null || event.getUserId() == null) {
            return;
        }
        if (event.getUserId().equals(currentUser.getUid())) {//过滤自己
            return;
        }
        Log.d("创建群聊音视频", "friendId==" + friendId);
        friendId = event.getUserId();
        startMeeting(false, event.getAgoraUid());
    }

    /**
     * A new login ends this call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(LoginEvent message) {
        releaseData();
        finishAndRemoveTask();
    }

    /**
     * A login on another device ends this call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtherLoginEvent(OtherLoginEvent loginEvent) {
        releaseData();
        finishAndRemoveTask();
    }


    /**
     * Applies a transcript update. An existing partial entry with the same type and timestamp is
     * overwritten in place; otherwise a message with source text is appended. populateTarget picks
     * the display texts, and an entry that is no longer partial is saved. The list then redraws
     * and scrolls to the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processText(CallMessage message) {
        if (binding.imgScale.getVisibility() != View.VISIBLE && callType.equals("video")) {
            binding.imgScale.setVisibility(View.VISIBLE);
        }
        for (CallMessage dest : messageList) {
            if (dest.isPartial() && (message.getType() == dest.getType()) && dest.timeStamp.equals(message.timeStamp)) {
                String[] ss = populateTarget(message);

                dest.setSource(ss[0]);
                dest.setTarget(ss[1]);
                if (ss.length == 3) {
                    dest.setTarget2(ss[2]);
                }
                dest.setPartial(message.isPartial());
                dest.setTimeStamp(message.getTimeStamp());
                if (!dest.partial) {
                    saveRecordDetail(dest);
                }
                // Set to null so the append step below skips a message that has already been
                // merged.
                message = null;
                break;
            }
        }
        if (message != null && !TextUtils.isEmpty(message.source)) {
            String[] ss = populateTarget(message);
            message.setSource(ss[0]);
            message.setTarget(ss[1]);
            if (ss.length == 3) {
                message.setTarget2(ss[2]);
            }
            messageList.add(message);
            if (!message.partial) {
                saveRecordDetail(message);
            }
        }
        adapter.notifyDataSetChanged();
        smoothMoveToPosition(adapter.getItemCount() - 1);
    }

    private void addAudioTts(String content) {
        // Only when isPariBroadcast, isConnectBluetooth and isHeadDevice all hold: audio is moved
        // off the loudspeaker and the text is spoken in toLanData through the service context.
        if (Condition.INSTANCE.isPariBroadcast() && Condition.INSTANCE.isConnectBluetooth() && AudioManageUtil.INSTANCE.isHeadDevice()) {
            openSpeaker(false);
            ttsViewModel.translateTts(content, serviceContextId, toLanData, "0", System.currentTimeMillis() + "");
        }

    }

    private String[] populateTarget(CallMessage message) {
        // Decodes the JSON target map into display texts. Remote lines (type 0) look up toLanData
        // and local lines (type 1) fromLanData: first the text code, then the full code, then any
        // key other than lanFrom, lanTo and "en", with the last such key winning. A target that
        // cannot be parsed is shown raw.
        String source = message.getSource();
        String target = "";
        String target2 = "";
        String target3 = "";
        boolean isEn = isContainsEn();
        // With showEnglish on and no English on either side, the English value goes into a third
        // element. For {"zh-Hans":"A","en":"B"} and toLanData zh-CN the result is [source, "A",
        // "B"]; other message types get an empty source.
        if (showEnglish && !isEn) {
            if (message.getType() == 0) {
                Log.d("CallMessageLEFT:::", message.toString());
                if (!TextUtils.isEmpty(message.getTarget())) {
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(message.getTarget());
                        target3 = jsonObject.getString(getTextCode(toLanData));
                        if (target3 == null || target3.isEmpty()) {
                            target3 = jsonObject.getString(toLanData.getCode());
                        }
                        if (target3 == null || target3.isEmpty()) {
                            for (String key : jsonObject.keySet()) {
                                if (!key.equals(lanFrom) && !key.equals(lanTo) && !key.equals("en")) {
                                    target3 = jsonObject.getString(key);
                                }
                            }
                        }
                        JSONObject object = JSONObject.parseObject(message.getTarget());
                        target2 = object.getString("en");
                    } catch (Exception e) {
                        target3 = message.getTarget();
                    }
                }


            } else if (message.getType() == 1) {
                source = message.getSource();
                Log.d("CallMessageRIGHT:::", message.toString());

                if (!TextUtils.isEmpty(message.getTarget())) {
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(message.getTarget());
                        target3 = jsonObject.getString(getTextCode(fromLanData));
                        if (target3 == null || target3.isEmpty()) {
                            target3 = jsonObject.getString(fromLanData.getCode());
                        }
                        if (target3 == null || target3.isEmpty()) {
                            for (String key : jsonObject.keySet()) {
                                if (!key.equals(lanFrom) && !key.equals(lanTo) && !key.equals("en")) {
                                    target3 = jsonObject.getString(key);
                                }
                            }
                        }
                        JSONObject object = JSONObject.parseObject(message.getTarget());
                        target2 = object.getString("en");
                    } catch (Exception e) {
                        target3 = message.getTarget();
                    }

                }

            } else {
                source = "";
            }

            return new String[]{source, target3, target2};
        } else {
            if (message.getType() == 0) {
                Log.d("CallMessageLEFT:::", message.toString());
                if (!TextUtils.isEmpty(message.getTarget())) {
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(message.getTarget());
                        target = jsonObject.getString(getTextCode(toLanData));
                        if (target == null || target.isEmpty()) {
                            target = jsonObject.getString(toLanData.getCode());
                        }
                        if (target == null || target.isEmpty()) {
                            for (String key : jsonObject.keySet()) {
                                if (!key.equals(lanFrom) && !key.equals(lanTo) && !key.equals("en")) {
                                    target = jsonObject.getString(key);
                                }
                            }
                        }
                    } catch (Exception e) {
                        target = message.getTarget();
                    }


                }

            } else if (message.getType() == 1) {
                Log.d("CallMessageRIGHT:::", message.toString());

                if (!TextUtils.isEmpty(message.getTarget())) {
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(message.getTarget());
                        target = jsonObject.getString(getTextCode(fromLanData));
                        if (target == null || target.isEmpty()) {
                            target = jsonObject.getString(fromLanData.getCode());
                        }
                        if (target == null || target.isEmpty()) {
                            for (String key : jsonObject.keySet()) {
                                if (!key.equals(lanFrom) && !key.equals(lanTo) && !key.equals("en")) {
                                    target = jsonObject.getString(key);
                                }
                            }
                        }
                    } catch (Exception e) {
                        target = message.getTarget();
                    }

                }
            }
            return new String[]{source, target};
        }
    }

    private boolean isContainsEn() {
        // Reads the loaded LanguageData codes, not lanFrom and lanTo, so both entries must already
        // be resolved.
        return fromLanData.getCode().startsWith("en") || toLanData.getCode().startsWith("en");
    }

    private String getTextCode(LanguageData data) {
        // Maps a language code to its key in translation maps: zh-CN to zh-Hans, zh-TW to zh-Hant,
        // a hyphenated code to its first part (fr-FR to fr), and anything else unchanged.
        if (data.getCode().equals("zh-CN")) {
            return "zh-Hans";
        }
        if (data.getCode().equals("zh-TW")) {
            return "zh-Hant";
        }
        if (data.getCode().contains("-")) {
            return data.getCode().split("-")[0];
        }
        return data.getCode();
    }

    private void smoothMoveToPosition(int position) {
        // A negative position, as with an empty list, is ignored. A target already on screen is
        // scrolled by its top offset so it lines up with the top; one outside the visible range
        // uses smoothScrollToPosition.
        if (position < 0) {
            return;
        }
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            binding.rcvContent.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int top = binding.rcvContent.getChildAt(position - firstItem).getTop();
            binding.rcvContent.smoothScrollBy(0, top);
        } else {
            binding.rcvContent.smoothScrollToPosition(position);
        }
    }


    private boolean isSame(CallMessage bean0, CallMessage bean1) {
        if (bean0.isFromRemote() && bean1.isFromRemote()) {
            return true;
        }
        return !bean0.isFromRemote() && !bean1.isFromRemote();
    }

    private String formatTime() {
        // Formats time seconds as mm:ss and adds hh: only from one hour on, so 65 gives 01:05 and
        // 3725 gives 01:02:05; hours above 99 print in full.
        StringBuffer mStringBuffer = new StringBuffer();
        int hour = time / 3600;
        if (hour > 0) {
            mStringBuffer.append((hour < 10 ? "0" + hour : hour) + ":");
        }
        int m = (time % 3600) / 60;
        mStringBuffer.append((m < 10 ? "0" + m : m) + ":");
        int s = (time % 3600) % 60;
        mStringBuffer.append((s < 10 ? "0" + s : s) + "");
        return mStringBuffer.toString();
    }


    /**
     * Created when the activity is built, so it runs on the main thread. MS_H5_JOINSUCCEED_60 only
     * warns, while MS_H5_JOINSUCCEED ends the call if the peer has still not joined. releaseData
     * removes all pending messages and the timer ticks.
     */
    private final Handler mHandler = new Handler(msg -> {
        switch (msg.what) {
            case MS_SUCCEED:
                binding.tvWaitTips.setVisibility(View.GONE);
                break;
            case MS_H5_JOINSUCCEED_60:
                if (!hasJoined) {
                    ToastUtil.showLong(MeetingTranslateActivity.this, R.string.对方可能不在线);
                }
                break;
            case MS_H5_JOINSUCCEED:
                if (!hasJoined) {
                    ToastUtil.showLong(MeetingTranslateActivity.this, R.string.检测对方长时间未加入);
                    releaseData();
                    finishAndRemoveTask();
                }
                break;
        }
        return false;
    });

    ServiceConnection mVideoServiceConnection = new ServiceConnection() {
        // Keeps the bound service and clears its modify-call-page flag. On disconnect only
        // isConnected is cleared, and mService keeps its reference.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            isConnected = true;
            FloatVideoAudioService.MyBinder mMyBinder = (FloatVideoAudioService.MyBinder) service;
            mService = mMyBinder.getService();
            if (mService != null) {
                mService.setModifyCallPage(false);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isConnected = false;
        }
    };

    private void switchVideo(boolean isSmall) {
        // Arranges the two render views for video calls. isSmall true swaps which side is large.
        // false keeps the layout and only re-renders, because the flip below is undone by the
        // branch that follows: with remote large (bigUserId = remote), the flip sets 0, and the
        // branch puts remote large again and restores bigUserId.
        if (!callType.equals("video")) return;
        Log.d("监听是否黑屏处理", "AA---------remoteUserId=" + remoteUserId + ";;bigUserId=" + bigUserId);
        binding.fltLargeRender.removeAllViews();
        binding.fltSmallRender.removeAllViews();
        if (!isSmall) {
            if (bigUserId == 0) {
                bigUserId = remoteUserId;
            } else {
                bigUserId = 0;
            }
        }
        // bigUserId 0 at this point puts the remote view large and the local view small; the small
        // surface is placed on top so it stays visible above the large one.
        if (bigUserId == 0) {
            bigUserId = remoteUserId;
            localSurfaceView.setZOrderOnTop(true);
            localSurfaceView.setZOrderMediaOverlay(true);
            remoteSurfaceView.setZOrderOnTop(false);
            remoteSurfaceView.setZOrderMediaOverlay(false);
            binding.fltLargeRender.addView(remoteSurfaceView);
            binding.fltSmallRender.addView(localSurfaceView);

            // With the local camera off, the avatar replaces the small render view.
            if (isOpenOurCamera) {
                binding.ivSmallHead.setVisibility(View.GONE);
                rtc.setRender(localSurfaceView);
            } else {
                binding.ivSmallHead.setVisibility(View.VISIBLE);
                binding.fltSmallRender.removeAllViews();
                loadHeard(binding.ivSmallHead);
            }
            // For remote uids 77777 and 88888, or while remote video is off, the friend's avatar
            // is shown and the large render view is removed in a posted step.
            if (remoteUserId == 77777 || remoteUserId == 88888) {
                binding.ivLargeHead.setVisibility(View.VISIBLE);
                if (friendListData != null) {
                    ImageUtils.showHeadImage(MeetingTranslateActivity.this, friendListData.getAvatar(), null, binding.ivLargeHead);
                }
                binding.fltLargeRender.post(() -> {
                    binding.fltLargeRender.removeAllViews();
                });
            } else {
                if (isOpenRemote) {
                    binding.ivLargeHead.setVisibility(View.GONE);
                    rtc.setRemoteRender(remoteSurfaceView, remoteUserId);
                } else {
                    binding.ivLargeHead.setVisibility(View.VISIBLE);
                    if (friendListData != null) {
                        ImageUtils.showHeadImage(MeetingTranslateActivity.this, friendListData.getAvatar(), null, binding.ivLargeHead);
                    }
                    binding.fltLargeRender.post(() -> {
                        binding.fltLargeRender.removeAllViews();
                    });
                }
            }
        } else {
            // The opposite arrangement: local view large, remote view small and on top.
            bigUserId = 0;
            localSurfaceView.setZOrderOnTop(false);
            localSurfaceView.setZOrderMediaOverlay(false);
            remoteSurfaceView.setZOrderOnTop(true);
            remoteSurfaceView.setZOrderMediaOverlay(true);
            binding.fltLargeRender.addView(localSurfaceView);
            binding.fltSmallRender.addView(remoteSurfaceView);
            Log.d("监听是否黑屏处理", "B---------isOpenOurCamera=" + isOpenOurCamera + ";;isOpenRemote=" + isOpenRemote);
            if (isOpenOurCamera) {
                binding.ivLargeHead.setVisibility(View.GONE);
                rtc.setRender(localSurfaceView);
            } else {
                binding.ivLargeHead.setVisibility(View.VISIBLE);
                loadHeard(binding.ivLargeHead);
                binding.fltLargeRender.removeAllViews();
            }

            if (remoteUserId == 77777 || remoteUserId == 88888) {
                binding.ivSmallHead.setVisibility(View.VISIBLE);
                if (friendListData != null) {
                    ImageUtils.showHeadImage(MeetingTranslateActivity.this, friendListData.getAvatar(), null, binding.ivSmallHead);
                }
                binding.fltSmallRender.post(() -> {
                    binding.fltSmallRender.removeAllViews();
                });
            } else {
                if (isOpenRemote) {
                    binding.ivSmallHead.setVisibility(View.GONE);
                    rtc.setRemoteRender(remoteSurfaceView, remoteUserId);
                } else {
                    Log.d("监听是否黑屏处理", "---------移除视图b");
                    binding.ivSmallHead.setVisibility(View.VISIBLE);
                    if (friendListData != null) {
                        ImageUtils.showHeadImage(MeetingTranslateActivity.this, friendListData.getAvatar(), null, binding.ivSmallHead);
                    }
                    binding.fltSmallRender.post(() -> {
                        binding.fltSmallRender.removeAllViews();
                    });
                }
            }
        }
        // Gives the big view's uid priority 50; 0 is passed while the local view is big.
        rtc.setRemoteUserPriority(bigUserId, 50);
        Log.d("监听是否黑屏处理", "BBBB---------remoteUserId=" + remoteUserId + ";;bigUserId=" + bigUserId + ";;isOpenOurCamera==" + isOpenOurCamera + ";;isOpenRemote=" + isOpenRemote);

    }

    /**
     * Note the argument order: the result type comes before the direction here, while
     * sendResultToServer takes the direction last.
     */
    private void doResult(int direction, int type, String source, String target) {
        sendResultToServer(source, target, type, direction);
    }

    private void sendResultToServer(String source, String target, int type, int direction) {
        // Publishes one transcript fragment to topic plus "/call/translateMessage". Same-language
        // calls drop the translation, and blank or "null" sources are skipped. createTime stays
        // fixed across a sentence: a first local fragment at 1000 sets rightId to 1000, later
        // fragments reuse it, and the final one (type 1, status 2) sends 1000 and then resets
        // rightId to 0.
        if (isSameLanguage()) {
            target = "";
        }
        if (TextUtils.isEmpty(source.trim()) || TextUtils.equals(source, "null")) {
            return;
        }
        // Any forwarded result refills the restart budget used by the reconnection handlers.
        failCount = 0;
        if (direction == 1) {
            if (rightId == 0) {
                rightId = System.currentTimeMillis();
            }
        } else {
            if (leftId == 0) {
                leftId = System.currentTimeMillis();
            }
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", System.currentTimeMillis());
        jsonObject.put("createTime", direction == 1 ? rightId : leftId);//同一句话保持不变的id
        // Direction 1 goes out as the current user, direction 0 as friendId.
        jsonObject.put("fromId", direction == 1 ? currentUser.getUid() : friendId);
        jsonObject.put("userId", direction == 1 ? currentUser.getUid() : friendId);
        jsonObject.put("msgType", "3");
        jsonObject.put("contentType", "1");
        jsonObject.put("contentFormat", "1");
        jsonObject.put("content", source);
        jsonObject.put("translation", target);
        jsonObject.put("status", type == 1 ? 2 : 1);
        Log.d("发送消息", "jsonObject:::" + jsonObject.toJSONString());
        MQTTHelper.getInstance().pubP2PMsg(jsonObject.toJSONString(), topic + "/call/translateMessage", 1, null);
        if (direction == 1 && type == 1) {
            rightId = 0;
        }
        if (direction == 0 && type == 1) {
            leftId = 0;
        }

    }

    /**
     * Share callbacks only log, except that errors and cancellation also show a toast.
     */
    private final ShareListener shareListener = new ShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d(TAG, "onStart: " + share_media);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.d(TAG, "onResult: " + share_media);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.d(TAG, "onError: " + share_media + throwable.getMessage());
            ToastUtil.showLong(MeetingTranslateActivity.this, R.string.分享失败);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.d(TAG, "onCancel: " + share_media);
            ToastUtil.showLong(MeetingTranslateActivity.this, R.string.取消分享);
        }
    };

    /**
     * Restarts the speech translators up to three times between forwarded results. It has no
     * thread mode, so it runs on the posting thread.
     */
    @Subscribe
    public void failMicrosConnect(ReconnectionEvent event) {
        if (failCount < 3) {
            failCount++;
            initStsTranslate();
        }

    }

    /**
     * Resource, failure and repeated-reconnect errors schedule a restart after 2500 ms, or 5000 ms
     * for ERR_FAIL. The budget is checked when the restart is scheduled and spent when it runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopCaptureTranslateEvent(StopCaptureTranslateEvent event) {
        if (event.getErrorType() == ErrorType.ERR_RESOURCES || event.getErrorType() == ErrorType.ERR_FAIL || event.getErrorType() == ErrorType.ERR_RECONNECT_MULTIPLE) {
            long delayMillis = 2500;
            if (event.getErrorType() == ErrorType.ERR_FAIL) {
                delayMillis = 5000;
            }
            if (failCount < 3) {
                mHandler.postDelayed(() -> {
                    failCount++;
                    initStsTranslate();
                }, delayMillis);
            }

        }

    }

    /**
     * Reason 6 with state 2 marks remote video as on again and reason 5 marks it off; either case
     * re-renders without swapping.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void remoteVideoStateChangedEvent(RemoteVideoStateChangedEvent event) {
        Log.d("监听是否黑屏处理", "---------event==" + event.state + ";;" + event.reason);
        if (event.reason == 6 && event.state == 2) {//远程接受又回来了
            isOpenRemote = true;
            Log.d("监听是否黑屏处理", "---------A");
            switchVideo(false);
        } else if (event.reason == 5) {//远程
            isOpenRemote = false;
            Log.d("监听是否黑屏处理", "---------B");
            switchVideo(false);
        }
    }

    /**
     * 开始计算哟
     */
    private void startQuotaDownTimer() {
        // If againDot shows the same kind of billing is still running, the existing timer is kept:
        // the budget grows by the unbilled rest of the interval, quotaTime restarts from
        // currentTime, and currentTime restarts from 0. Otherwise the timer is reset and restarted
        // with a getSecond_1 tick.
        if (againDot()) {
            totalTime += (MMKVConstant.INSTANCE.getMinute_1() - currentTime);
            quotaTime = currentTime;
            currentTime = 0;
            return;
        }
        releaseQuotaDownTimer();
        MyTimer.INSTANCE.startTimer(MeetingTranslateActivity.this, MMKVConstant.INSTANCE.getSecond_1(), new TimerCallBack() {
            @Override
            public void callBack(int currentSecond) {
                // Ticks before the peer joins do nothing and use no budget.
                if (!hasJoined) {
                    return;
                }
                if (currentTime >= MMKVConstant.INSTANCE.getMinute_1()) {
                    currentTime = 0;
                }
                currentTime += MMKVConstant.INSTANCE.getSecond_1();
                // At every whole getMinute_1 of consumed time, including the first tick, one
                // billing call goes to the basic or the service context, chosen as in
                // initStsTranslate; currentDotType records which.
                if (quotaTime % MMKVConstant.INSTANCE.getMinute_1() == 0 || quotaTime == 0) {//一分钟打一次点

                    //表示使用了基础同传，就打点基础同传
                    Log.d("模型选择", "---当前剩余时间---currentTime==" + currentTime);
                    if (SuiteQuotaUntil.INSTANCE.isEligibleBasic(lanFrom, lanTo, modelType)) {
                        Log.d("模型选择", "使用了基础同传打点计费 basicContextId== " + basicContextId);
                        currentDotType = 1;
                        ServiceContextManage.managementBilling(basicContextId, null);
                    } else {//使用了高精打点计费
                        Log.d("模型选择", "使用了高精同传打点计费 serviceContextId==" + serviceContextId);
                        currentDotType = 2;
                        ServiceContextManage.managementBilling(serviceContextId, null);
                    }

                }
                quotaTime += MMKVConstant.INSTANCE.getSecond_1();
                // When less than getSecond_5 of the budget remains, switchBasic drops to the basic
                // model or ends the call.
                if (totalTime - quotaTime < MMKVConstant.INSTANCE.getSecond_5()) {//余额不足切换基础
                    switchBasic();
                }
            }
        });
    }

    /**
     * 停止计时器
     */
    private void releaseQuotaDownTimer() {
        // Resets the consumed and interval counters and stops the shared timer, so the next start
        // counts from zero.
        quotaTime = 0L;//消耗的时间
        currentTime = 0;
        MyTimer.INSTANCE.stopTimer();
    }

    /**
     * 判断是否的替换打一次点；
     * 打点类型：使用的是高精 2，使用的是基础同传 1
     */
    private boolean againDot() {
        // True when the running billing kind matches the current model. For pairs without a basic
        // option that means the service context was billed; for others it means modelType 3 with
        // basic billing, or any other model with service billing. modelType 0 gives false.
        if (modelType == 0) return false;
        if (!SuiteQuotaUntil.INSTANCE.isBasicCode(lanFrom, lanTo)) {//没有基础翻译，用的高精
            return currentDotType == 2;
        } else {

            if (modelType == 3 && currentDotType == 1) {//可使用基础同传，正在使用基础同传
                return true;
            }
            if (modelType != 3 && currentDotType == 2) {

                return true;
            }
        }
        return false;
    }

    private void openSpeaker(boolean isOpen) {
        // A headset-type device forces the speaker off whatever isOpen says; otherwise isOpen goes
        // to both the audio routing and the RTC layer. The button state is posted, so it can be
        // called from event threads.
        if (AudioManageUtil.INSTANCE.isHeadDevice()) {
            isSpeaker = false;
            AudioManageUtil.INSTANCE.normalAudio(false);
            rtc.muteSpeak(isSpeaker);
        } else {
            isSpeaker = isOpen;
            AudioManageUtil.INSTANCE.normalAudio(isOpen);
            rtc.muteSpeak(isSpeaker);
        }
        binding.ivCallHandsFree.post(() -> binding.ivCallHandsFree.setSelected(isSpeaker));

    }

    /**
     * A device event arrives on the posting thread and moves audio off the loudspeaker.
     */
    @Subscribe
    public void DeviceConnectEvent(ProfileEvent event) {
        openSpeaker(false);
    }

    /**
     * isRtcError is set before releaseData, so the call record saved during teardown carries the
     * error tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onError(RtcErrorEvent errorEvent) {
        stopPlayAudio();
        isRtcError = true;
        releaseData();
        finishAndRemoveTask();
    }

    @Override
    public void onNetChange(boolean isConnected) {
        super.onNetChange(isConnected);
        if (!isConnected) {
            releaseData();
            finishAndRemoveTask();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkQuality(NetWorkQualityEvent message) {
        Log.v(TAG, "onNetworkQuality: " + message.toString());
        // A quality above 4 in either direction shows a toast: uid 0 is the local side, any other
        // uid the peer.
        if (message.getTxQuality() > 4 || message.getRxQuality() > 4) {
            try {
                if ((message.getUid()) == 0) {
                    ToastUtil.showLong(MeetingTranslateActivity.this, R.string.网络信号较差);
                } else {
                    ToastUtil.showLong(MeetingTranslateActivity.this, R.string.对方网络较差);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * After a payment the quota is read again. Under 1 still ends the call; otherwise the running
     * timer keeps its budget.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResultEvent event) {
        QuotaUtil.getQuota(mLxService, quota -> {
            Log.d("模型选择", "quota==" + quota);
            if (quota < 1) {//没有余额
                ToastUtil.showShort(mContext, R.string.余额不足);
                releaseData();
                finishAndRemoveTask();
            }
        });
    }

    /**
     * Arrears drop to the basic model, or end the call when no basic option applies. It runs on
     * the posting thread.
     */
    @Subscribe
    public void onEvent(ArrearsEvent event) {
        Log.d("模型选择", "---event 事件--->>");

        switchBasic();
    }

    /**
     * Language changes are disabled in the 99999 case, where onUpdateGroupInfo sets the languages
     * instead.
     */
    @Override
    public void changeLanguageFrom() {
        if (agoraUid == 99999) {
            return;
        }
        super.changeLanguageFrom();
    }

    @Override
    public void changeLanguageTo() {
        if (agoraUid == 99999) {
            return;
        }
        super.changeLanguageTo();
    }

    @Override
    public boolean exchangeLanguage() {
        if (agoraUid == 99999) {
            return false;
        }
        boolean isExchange = super.exchangeLanguage();
        if (isExchange) {
            lanFrom = fromLanData.getCode();
            lanTo = toLanData.getCode();
            lanFromText = fromLanData.getName();
            lanToText = toLanData.getName();
            refreshEvent = false;
            if (!SuiteQuotaUntil.INSTANCE.isBasicCode(lanFrom, lanTo)) {
                closeSts();
            }
            initStsTranslate();
            initOtherTranslate(false);
            updateMeeting();
        }

        return false;
    }

    /**
     * Handles a language pick for this service. When a model is active, no point is stored under
     * modeTips, and the pair has a basic option, the change is refused. A FROM pick may also carry
     * a new TO. Quota tracking restarts before the translators are rebuilt and the pair is
     * published.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageEvent(LanguageTypeEvent event) {
        if (event.getChoice() == mLxService.id() && event.getData() != null) {
            refreshEvent = false;
            Log.d("模型选择-->", SuiteQuotaUntil.INSTANCE.isBasicCode(lanFrom, lanTo) + ";;");
            if (modelType != 0 && !SuiteQuotaUntil.INSTANCE.isExistPoint(modeTips)) {
                if (SuiteQuotaUntil.INSTANCE.isBasicCode(lanFrom, lanTo)) {//免费时长用完了,
                    ToastUtil.showLong(MeetingTranslateActivity.this, R.string.高精时长已结束不支持切换);
                    return;
                }
            }
            if (event.getType().equals("FROM")) {
                fromLanData = event.getData();
                if (event.getToData() != null) {
                    toLanData = event.getToData();
                }
            } else if (event.getType().equals("TO")) {
                toLanData = event.getData();
            }

            setLanguageText();

            lanFrom = fromLanData.getCode();
            lanTo = toLanData.getCode();
            lanFromText = fromLanData.getName();
            lanToText = toLanData.getName();

            if (!SuiteQuotaUntil.INSTANCE.isBasicCode(lanFrom, lanTo)) {
                closeSts();
            }
            startQuota();
            initStsTranslate();
            initOtherTranslate(false);

            updateMeeting();

        }

    }

    private void updateMeeting() {
        // Publishes toLanData as sourceLan and fromLanData as destLan; onUpdateGroupInfo reads
        // such values into lanFrom and lanTo, in that order.
        JSONObject mJsonObject = new JSONObject();
        mJsonObject.put("groupId", groupId);
        mJsonObject.put("sourceLan", toLanData.getCode());// 源语言
        mJsonObject.put("destLan", fromLanData.getCode());//目标语言
        mJsonObject.put("type", "p2p");
        MQTTHelper.getInstance().pub(JSONObject.toJSONString(mJsonObject), "/group/updateGroup", 1);
    }

    /**
     * Only in the 99999 case and only for this group. The codes are applied directly, and
     * getSupportLanguage(true) resolves them and rebuilds the translators.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGroupInfo(UpdateGroupInfoEvent event) {
        if (agoraUid == 99999) {
            if (!TextUtils.isEmpty(event.getInviterId()) && event.getInviterId().equals(groupId)) {
                lanFrom = event.getSourceLan();
                lanTo = event.getDestLan();
                getSupportLanguage(true);
            }
        }

    }

    /**
     * status must be numeric text, or parseInt throws. For 10, a non-IM call starts the 60000 ms
     * and 90000 ms join timeouts, and an incoming one also switches to a waiting screen with only
     * refuse; the record is saved in every case. 3 (refused) ends the call, and 9 (agreed) starts
     * it with the event's uid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CallStatusEvent event) {
        int status = Integer.parseInt(event.getStatus());
        Log.d("呼叫返回", "status==" + event.getStatus());
        switch (status) {
            case 10:
                if (h5Callback && agoraUid != 99999) {//对方不在线
                    binding.tvWaitTips.setVisibility(View.VISIBLE);
                    binding.tvWaitTips.setText(R.string.等待好友加入);
                    binding.ivCallReceive.setVisibility(View.GONE);
                    binding.ivCallRefuse.setVisibility(View.VISIBLE);
                    binding.ivCallMute.setVisibility(View.GONE);
                    binding.ivCallHandsFree.setVisibility(View.GONE);
                    binding.ivCallSwitchTranslate.setVisibility(View.GONE);
                    binding.ivCallHangup.setVisibility(View.GONE);
                    binding.ivCallEdit.setVisibility(View.GONE);
                    setMessage();
                } else if (agoraUid != 99999) {
                    setMessage();

                }
                saveRecord();
                break;

            case 3: //拒绝

                isCloseMeeting = true;
                hasJoined = false;
                releaseData();
                finishAndRemoveTask();

                break;
            case 9: //同意加入
                startMeeting(true, event.getUid());
                break;
        }
    }

    private void startMeeting(boolean isRtcReceive, int uid) {

        // isRtcReceive true always takes the given uid as the remote one, while false only fills
        // it while it is 0. The first call does the one-time join setup; later calls only
        // re-render video with the remote view large.
        if (isRtcReceive) {
            remoteUserId = uid;
        } else {
            if (remoteUserId == 0) {
                remoteUserId = uid;
            }
        }
        // The friend data is looked up once, and not while friendId still holds "-100".
        if (friendListData == null && !friendId.equals("-100")) {
            friendListData = vm.checkIsFriend(friendId);
        }
        if (!isInit) {
            isInit = true;
            mHandler.post(timeCount);
            hasJoined = true;
            hasConnected = true;
            binding.ivLiveShare.setVisibility(View.GONE);
            if (h5Callback) {
                binding.ivCallReceive.setVisibility(View.GONE);
                binding.ivCallRefuse.setVisibility(View.GONE);
                binding.ivCallMute.setVisibility(View.VISIBLE);
                binding.ivCallHandsFree.setVisibility(View.VISIBLE);
                binding.ivCallSwitchTranslate.setVisibility(View.VISIBLE);
                binding.ivCallHangup.setVisibility(View.VISIBLE);
                binding.ivCallEdit.setVisibility(View.VISIBLE);
            }
            // Builds the translators here when the context arrived before the join.
            if (!hasInitTranslator) {
                initStsTranslate();
                initOtherTranslate(true);
            }
            binding.tvWaitTips.setVisibility(View.GONE);
            if (agoraUid != 99999) {
                ToastUtil.showShort(MeetingTranslateActivity.this, R.string.好友已加入聊天);
            } else {
                // IM calls report the join to the server instead of showing the joined toast.
                sendJoinToServer();
            }
            openSpeaker(true);
            if (callType.equals("video")) {
                bigUserId = 0;
                switchVideo(true);
            }
            // Once the call is live, caps the transcript height at the screen height minus 200 dp.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.rcvContent.getLayoutParams();
            layoutParams.matchConstraintMaxHeight = SystemUtil.getScreenSize(MeetingTranslateActivity.this)[1] - SystemUtil.dp2px(MeetingTranslateActivity.this, 200f);
            binding.rcvContent.setLayoutParams(layoutParams);
        } else {
            if (callType.equals("video")) {
                bigUserId = 0;
                switchVideo(true);
            }
        }

    }

    private void setMessage() {
        // Schedules a warning at 60000 ms and a hang-up at 90000 ms. Both check hasJoined when
        // they fire, and releaseData cancels them.
        Message msg = Message.obtain();
        msg.what = MS_H5_JOINSUCCEED;
        mHandler.sendMessageDelayed(msg, 90000);
        Message msg2 = Message.obtain();
        msg2.what = MS_H5_JOINSUCCEED_60;
        mHandler.sendMessageDelayed(msg2, 60000);
    }

    /**
     * 通知服务端加入 p2p 通话
     */
    private void sendJoinToServer() {
        // Publishes an addGroupMember request. The peer is the master, the topic number is
        // friendId joined to itself with "_", the speech language is toLanData, and content is a
        // nested JSON string holding the user's own uid.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("nickName", "");
        jsonObject.put("pinCode", "");
        jsonObject.put("imSpeechLang", toLanData.getCode());
        jsonObject.put("masterId", friendId);//对方ID
        jsonObject.put("topicNo", friendId + "_" + friendId);
        jsonObject.put("temporaryType", "p2p");//"p2p/group"
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("userId", uid);//我自己的ID
        jsonObject.put("content", jsonObject1.toJSONString());
        Log.d("发送消息", "jsonObject:::" + jsonObject.toJSONString());
        MQTTHelper.getInstance().pub(jsonObject.toJSONString(), "/group/addGroupMember", 1, null);
    }
}
