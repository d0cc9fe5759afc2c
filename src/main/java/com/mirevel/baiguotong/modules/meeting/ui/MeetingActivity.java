/*
 * Runs one meeting call screen. `init` reads the intent extras, registers for EventBus and asks
 * for camera and audio permission; only after permission is granted does `onNeedsPermission`
 * create the RTC engine, join the channel and attach the control listeners. While `startSpeakFrom`
 * is on, audio reaching `onRecordCallBack` is streamed to an `ITranslate` session, and its sts and
 * stt results are published over MQTT to the meeting topic. Incoming `LiveMsgEvent`s feed a
 * subtitle line and the full-text list. `memberList` is shared with `MeetingManager` and the video
 * pager, and EventBus handlers add, remove or reorder entries as people join, leave or share
 * screens, while a main-looper handler runs subtitle hiding, the volume animation and a per-minute
 * billing report.
 */
package com.mirevel.baiguotong.modules.meeting.ui;

import static android.view.View.SYSTEM_UI_FLAG_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils;
import com.mirevel.baiguotong.databinding.ActivityMeetingBinding;
import com.mirevel.baiguotong.databinding.PpwMeetingChatBinding;
import com.mirevel.baiguotong.databinding.PpwMeetingServiceBinding;
import com.mirevel.baiguotong.databinding.PpwMeetingSettingBinding;
import com.mirevel.baiguotong.databinding.PpwShareMeetingBinding;
import com.mirevel.baiguotong.databinding.PpwTipsBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.im.RTC.AgoraIRTC;
import com.mirevel.baiguotong.modules.im.RTC.IAudioCallback;
import com.mirevel.baiguotong.modules.im.RTC.IRtcInterface;
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig;
import com.mirevel.baiguotong.modules.im.data.UserInfo;
import com.mirevel.baiguotong.modules.im.db.MsgData;
import com.mirevel.baiguotong.modules.im.event.AudioRouteChangedEvent;
import com.mirevel.baiguotong.modules.im.event.CallStatusEvent;
import com.mirevel.baiguotong.modules.im.event.LiveGroupEvent;
import com.mirevel.baiguotong.modules.im.event.LiveMsgEvent;
import com.mirevel.baiguotong.modules.im.event.TemporaryGroupInfoEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.meeting.adapter.ChatAdapter;
import com.mirevel.baiguotong.modules.meeting.adapter.FullTextAdapter;
import com.mirevel.baiguotong.modules.meeting.adapter.VideoFragmentAdapter;
import com.mirevel.baiguotong.modules.meeting.bean.Member;
import com.mirevel.baiguotong.modules.meeting.bean.MsgDataCache;
import com.mirevel.baiguotong.modules.meeting.event.ChatEvent;
import com.mirevel.baiguotong.modules.meeting.event.FinishShareEvent;
import com.mirevel.baiguotong.modules.meeting.event.HideMeEvent;
import com.mirevel.baiguotong.modules.meeting.event.MeetingQuotaEvent;
import com.mirevel.baiguotong.modules.meeting.event.MemberJoinEvent;
import com.mirevel.baiguotong.modules.meeting.event.MemberMediaUpdateEvent;
import com.mirevel.baiguotong.modules.meeting.event.ScreenShareEvent;
import com.mirevel.baiguotong.modules.meeting.event.ToggleScreenEvent;
import com.mirevel.baiguotong.modules.meeting.gles.component.Constant;
import com.mirevel.baiguotong.modules.meeting.manager.MeetingManager;
import com.mirevel.baiguotong.modules.meeting.service.ExternalVideoInputService;
import com.mirevel.baiguotong.modules.meeting.service.ShareFloatWindowService;
import com.mirevel.baiguotong.modules.recorder.AudioDataCallback;
import com.mirevel.baiguotong.modules.recorder.ILxRecorder;
import com.mirevel.baiguotong.modules.translate.BGTTranslate;
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage;
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener;
import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.data.result.StateResult;
import com.mirevel.baiguotong.modules.translate.data.result.StsResult;
import com.mirevel.baiguotong.modules.translate.data.result.SttResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener;
import com.mirevel.baiguotong.modules.translate.listener.StsResultListener;
import com.mirevel.baiguotong.modules.translate.listener.SttResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.LogSaveManager;
import com.mirevel.baiguotong.utils.PopupWindowFactory;
import com.mirevel.baiguotong.utils.PopupWindowUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetingActivity extends BaseBindingActivity<ActivityMeetingBinding>
        implements IAudioCallback, AudioDataCallback {

    /**
     * `what` codes for `mUIHandler`; every case in its `handleMessage` switch uses one of these
     * constants, and the billing and animation codes are also removed by code when a speaking
     * session ends.
     */
    private static final int MSG_UPDATE_TEXT = 0; //提示语
    private static final int MSG_UPDATE_LAN = 1; //语言栏
    private static final int MSG_RECOGNITION_START = 2;

    private static final int MSG_UPDATE_ANIMATION = 3; //更新动画
    private static final int MSG_START_ANIMATION = 4; //开始动画
    private static final int MSG_HIDE_SUBTITLE = 5; //隐藏字幕
    private static final int MSG_TOGGLE_SCREEN = 6; //切换全屏
    private static final int MSG_UPDATE_BILLING = 7; //更新计费时长

    /**
     * Used twice, in milliseconds: as the delay before each `MSG_HIDE_SUBTITLE` check and as the
     * quiet time since `lastTextTime` that must pass before the subtitle is cleared. A message at
     * t=0 schedules a check at t=3000. If another arrived at t=2000, that check sees only 1000 ms
     * and leaves the text, and the second message's own check decides later.
     */
    private static final long HIDE_FAST_TEXT_TIME = 3000;

    /**
     * `MsgData` extra value that marks a partial result; `onLiveMsgEvent` overwrites the row of a
     * message id whose cached entry still carries this value instead of appending a new row.
     */
    private final String PARTIAL = "1";

    /**
     * Stays null until camera and audio permission is granted, because only `onNeedsPermission`
     * creates it; the button listeners that call it are attached in that same method after
     * creation.
     */
    public IRtcInterface rtc;

    private final String TAG = "MeetingActivity";
    private final boolean mVideoMuted = false;
    /**
     * Flipped by `toggleFullscreen`; `init` posts a delayed `MSG_TOGGLE_SCREEN`, so the first
     * toggle 500 ms after start sets it true and slides the bars away.
     */
    private boolean mFullScreen = false;


    private String type;
    private String callType;
    private String meetingId;
    private String topic;
    private String groupId = "";
    private String lanFrom = "";
    private String lanTo = "";
    private String title;
    private String startTime;
    private String endTime;
    /**
     * Wall-clock time of the latest `LiveMsgEvent`, set even when the event carries no data;
     * `MSG_HIDE_SUBTITLE` measures against it.
     */
    private long lastTextTime;

    /**
     * `showAsr` and `showSts` say which result streams the speak button may start; with both off
     * the button refuses. `showSts` also chooses the session's target language and the "sts" or
     * "asr" type sent with billing.
     */
    private boolean showAsr = false;
    private boolean showEnglish;

    private boolean showSts = true;
    private boolean showSubtitle = true;
    /**
     * Set true just before `onNeedsPermission` runs, so on that path the
     * `MemberMediaUpdateEvent(0)` at its end is posted once the local member exists.
     */
    private boolean onRequestPermissionsResult;
    /**
     * True from `bindVideoService` until `unbindVideoService`; while set, the camera cannot be
     * turned off, the settings share item stops sharing instead of starting it, and `finish`
     * cancels the share on the server.
     */
    private boolean isInShare;
    /**
     * Read from the intent. When true, the user joined someone else's meeting: it picks the hangup
     * label and quit text, sends a member-leave message instead of deleting the group, skips the
     * HTTP delete, and places the host's tile at index 1.
     */
    private boolean fromJoin;

    /**
     * Remaining re-inits for the state listener's `onError` in `initStsTranslate`. Only that path
     * decrements it, so after three failures any later error there just logs and shows a toast.
     */
    int stsRetry = 3;

    /**
     * 服务器提交过的结果集
     */
    private final Map<String, MsgDataCache> msgStatusMap = new HashMap<>();

    /**
     * 服务端返回的音频结果集
     */
    private final List<MsgData> lists = new ArrayList<>();

    /**
     * A copy-on-write list, so the for-each loops in `onEvent` walk a snapshot and removing a
     * member inside the loop does not throw. The mute and camera handlers write to index 0 as the
     * local user's entry.
     */
    public CopyOnWriteArrayList<Member> memberList = new CopyOnWriteArrayList<>();

    /**
     * Both are filled in `init`. `statusBarHeight` pads the top bar and sets how far the
     * camera-switch button moves up when the bars hide.
     */
    public int statusBarHeight;
    public int titleBarHeight;

    private String meetingPwd;

    /**
     * True only while the push-to-talk view is held down.
     */
    private boolean keepPressing;
    /**
     * `startSpeakFrom` and `startSpeakTo` are kept exclusive: each click handler returns early
     * while the other flag is set. `onRecordCallBack` forwards audio only while `startSpeakFrom`
     * is true.
     */
    private boolean startSpeakFrom = false;
    private boolean startSpeakTo = false;
    public final boolean mTranslateOther = false;

    private List<LanguageData> languageDataList;
    /**
     * `fromTranslate` is replaced on every `initStsTranslate`. The type 1 listeners are registered
     * on it, and the type 0 sts listener is the variant that also updates the local result popup.
     */
    private ITranslate fromTranslate;
    ITranslate toTranslate;
    private ResultListener<SttResult> fromSttListener;
    private ResultListener<StsResult> fromStsListener;
    private ResultListener<StsResult> toStsListener;

    private ILxRecorder lxRecorder;

    /**
     * Chat messages that arrive before the chat popup is first built; it is passed to
     * `ChatAdapter` when `showChat` builds the popup.
     */
    private final List<MsgData> msgDataList = new ArrayList<>();
    private ChatAdapter chatAdapter;
    private VideoFragmentAdapter adapter;

    private FullTextAdapter fullTextAdapter;
    /**
     * Popup with `tvResult` and `ivRecordingIcon`, shown while push-to-talk is held.
     */
    private PopupWindowFactory mVoicePop;
    private long lastTime;

    private String shareLink;
    private String shareUrl;

    private VideoInputServiceConnection mServiceConnection;
    private ShareFloatServiceConnection mShareFloatServiceConnection;
    private ShareFloatWindowService shareFloatWindowService;

    /**
     * User id of whoever was sharing a screen when this screen opened, from the intent. Any
     * `ScreenShareEvent` clears it; while it is non-empty, `setupRemoteVideo` puts that user's
     * tile at index 1.
     */
    private String screenSharing;
    private String hostName;
    private String nickName;

    /**
     * Views inside the microphone popup, looked up once in `addListener`; the handler writes
     * recognition text and level into them.
     */
    private TextView tvResult;
    private ImageView ivRecordingIcon;
    private TextView tvUnread;
    private RecyclerView chatRcv;
    private RecyclerView fullRcv;

    /**
     * Language labels of the most recently opened service popup, kept so that `MSG_UPDATE_LAN` can
     * refresh them after a swap or a language change.
     */
    private TextView tv_meeting_lan;
    private TextView tv_my_lan;
    private PopupWindow chatPPW;

    private long time;
    /**
     * Start of the span not yet billed. Each billing report resets it, and so does each start of
     * speaking, so a report covers only time since the last report or start.
     */
    private long billingTime;


    @Override
    public void onAudioData(byte[] bytes) {

    }

    @Override
    public void onPlaybackFrame(byte[] bytes) {

    }

    /**
     * Once `ExternalVideoInputService` is bound, this asks the system for screen-capture consent;
     * the answer returns to `onActivityResult` under `PROJECTION_REQ_CODE`.
     */
    private class VideoInputServiceConnection implements ServiceConnection {

        VideoInputServiceConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager)
                    getSystemService(MEDIA_PROJECTION_SERVICE);
            Intent intent = mediaProjectionManager.createScreenCaptureIntent();
            startActivityForResult(intent, PROJECTION_REQ_CODE);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    }

    @Override
    protected ActivityMeetingBinding createBinding() {
        hasLayoutTop = false;
        return ActivityMeetingBinding.inflate(getLayoutInflater());
    }

    /**
     * Order matters here: the intent data must be read before `initView` and the permission
     * request, and `mLxService` must be set before `getServiceContextId` and
     * `getSpeechSupportLanguage`, because both pass it along.
     */
    @Override
    protected void init() {

        // Lets content draw under the status bar while keeping the bar visible; the top bar is
        // padded by `statusBarHeight` below so its controls stay clear of it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            getWindow().setAttributes(lp);
        }
        // Starts the billing span when the screen opens; the first speaking start resets it again.
        billingTime = SystemClock.elapsedRealtime();
        mLxService = LxService.MEETING_NEW;
        // Publishes the active service id in shared config; `finish` sets it back to 0.
        Config.serviceId = mLxService.id();
        showEnglish = sharePre.getBoolean("show_english_translate" + uid, false);
        getIntentData();
        EventBus.getDefault().register(this);
        // Passes `memberList` to `MeetingManager` before any member has been added here.
        MeetingManager.instance().initMemberList(memberList);
        initView();

        // Switches to the manager's user list; `onTemporaryGroupInfoEvent` later clears and
        // refills this same object in place.
        userInfoList = MeetingManager.instance().getUserInfoList();
        // Listeners built with type 1 publish results with `nickName` and are the ones attached to
        // `fromTranslate`. The type 0 one also shows text through `doResult` and publishes with an
        // empty nickname.
        fromStsListener = new StsListener(1);
        fromSttListener = new SttListener(1);
        toStsListener = new StsListener(0);
        // Fetches `serviceContextId` asynchronously; until it arrives, the speak button shows a
        // network toast and asks again.
        getServiceContextId();
        getDefaultLanguage();

        // Looks up the platform's `status_bar_height` dimension by name and reads it in pixels.
        statusBarHeight =
                getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // Top of the content view plus 50 dp.
        titleBarHeight = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop() + SystemUtil.dp2px(mContext, 50);
        binding.cslTop.setPadding(0, statusBarHeight, 0, 0);


        // Marks a call as active; `onDestroy` clears it again.
        RTCConfig.is_calling = true;
        Log.d(TAG, "onCreate: 2");
        // RTC setup and every control listener wait on this permission result.
        addPex();
        Log.d("MeetingActivity", "onCreate: 3");
        // Both branches show only the speakFrom button and differ only in the hangup label.
        if (!fromJoin) {
            binding.speakFrom.setVisibility(View.VISIBLE);
            binding.speakTo.setVisibility(View.GONE);
            binding.tvPressTalk.setVisibility(View.GONE);
            binding.ivCallHangup.setText(R.string.结束);
        } else {
            binding.speakFrom.setVisibility(View.VISIBLE);
            binding.speakTo.setVisibility(View.GONE);
            binding.tvPressTalk.setVisibility(View.GONE);
            binding.ivCallHangup.setText(R.string.quit);
        }
        // Guards run in order: muted, the other speak mode active, no context id yet (which
        // triggers a refetch), no service enabled. Only when all pass does the click toggle
        // speaking.
        binding.speakFrom.setOnClickListener(v -> {
            if (binding.ivAudioMute.isSelected()) {
                ToastUtil.showShort(MeetingActivity.this, R.string.mute);
                return;
            }

            if (startSpeakTo) {
                return;
            }
            if (TextUtils.isEmpty(serviceContextId)) {
                ToastUtil.showShort(MeetingActivity.this, R.string.网络异常);
                getServiceContextId();
                return;
            }
            if (!showSts && !showAsr) {
                ToastUtil.showShort(MeetingActivity.this, R.string.请打开转写服务或翻译服务);
                return;
            }
            startSpeakFrom = !startSpeakFrom;
            if (startSpeakFrom) {
                // A new billing span starts here. `MSG_UPDATE_BILLING` then reports each full
                // minute while speaking continues, and `closeSpeakFrom` reports the remainder.
                billingTime = SystemClock.elapsedRealtime();
                initStsTranslate();
                // `MSG_START_ANIMATION` re-posts itself on every pass, so the level animation
                // keeps running until its messages are removed.
                mUIHandler.sendEmptyMessage(MSG_START_ANIMATION);
                binding.speakFrom.startWave();
                mUIHandler.sendEmptyMessageDelayed(MSG_UPDATE_BILLING, TIME_INTERVAL);
            } else {
                // `closeSpeakFrom` stops translation, the wave, the billing timer and reports the
                // time left over; the animation loop is removed separately just after.
                closeSpeakFrom();
                mUIHandler.removeMessages(MSG_START_ANIMATION);
            }
        });
        // This mode only toggles the wave and bills the elapsed time on stop; it opens no
        // translation session.
        binding.speakTo.setOnClickListener(v -> {
            if (startSpeakFrom) {
                return;
            }
            startSpeakTo = !startSpeakTo;
            if (startSpeakTo) {
                billingTime = SystemClock.elapsedRealtime();
                binding.speakTo.startWave();
            } else {
                binding.speakTo.stopWave();
                updateMeetingBilling(0);

            }
        });

        getDownloadShareUrl();

        // First toggle to full screen, 500 ms after start.
        mUIHandler.sendEmptyMessageDelayed(MSG_TOGGLE_SCREEN, 500);
        Log.d(TAG, "onCreate: 4");
    }


    /**
     * On refusal only a toast is shown, so `rtc` stays null and the meeting controls never get
     * their listeners.
     */
    private void addPex() {
        PermissionUtils.INSTANCE.readCameraAndAudio(MeetingActivity.this, isGrant -> {
            if (!isGrant) {
                ToastUtil.showLong(MeetingActivity.this, R.string.请开启相机及存储权限);
                return;
            }
            onRequestPermissionsResult = true;
            onNeedsPermission();
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d("MeetingActivity", "host" + " onConfigurationChanged: orientation = " + newConfig.orientation);
    }

    /**
     * Clears `startSpeakFrom` first, so `onRecordCallBack` stops forwarding audio before the
     * session is closed.
     */
    private void closeSpeakFrom() {
        startSpeakFrom = false;
        closeStsTranslate();
        binding.speakFrom.stopWave();
        mUIHandler.removeMessages(MSG_UPDATE_BILLING);
        updateMeetingBilling(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onCreate: 5");
    }

    /**
     * Saves the download URL in preferences under "downloadUrl" plus uid. `showShareMeeting` reads
     * it from there, so a URL saved on an earlier visit is used while this request is still
     * pending. Network errors are ignored.
     */
    private void getDownloadShareUrl() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", uid);
        map.put("groupId", groupId);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourUser/getDownloadUrl", map,
                new OkHttpClientManager.ResultCallback<BaseData<String>>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(BaseData<String> response) {
                        if (response == null) {
                            return;
                        }

                        if (response.ok()) {
                            shareUrl = response.data;
                            sharePre.put("downloadUrl" + uid, shareUrl);
                            sharePre.commit();
                        }
                    }
                });
    }

    /**
     * The pager's page count is set through `adapter.setItemCount` whenever `memberList` changes;
     * the tab mediator gives the tabs no text.
     */
    private void initView() {
        adapter = new VideoFragmentAdapter(this);
        binding.vpVideo.setAdapter(adapter);
        new TabLayoutMediator(binding.tab, binding.vpVideo, (tab, position) -> {

        }).attach();
    }

    /**
     * On success, the id is stored for `initStsTranslate`. On error there is only a toast, and the
     * speak button calls this again while the id is empty.
     */
    private void getServiceContextId() {

        ServiceContextManage.getServiceContextId(uid, mLxService, "", new IContextListener() {
            @Override
            public void onError(String errorCode) {
                ToastUtil.showShort(MeetingActivity.this, R.string.连接翻译官失败);
            }

            @Override
            public void onResult(String serviceContextId) {
                MeetingActivity.this.serviceContextId = serviceContextId;
                Log.i(TAG, "  onResult:getServiceContextId =  " + MeetingActivity.this.serviceContextId);
                if (!fromJoin) {
                    startTranslateMeeting();
                }
            }
        });
    }

    private void getDefaultLanguage() {
        getSpeechSupportLanguage();
    }


    private int agoraUid;
    private int hostAgoraUid;

    /**
     * Missing string extras come back null and missing int extras 0. `callType` is later compared
     * with `equals` in `addListener`, `onNeedsPermission` and `setupRemoteVideo`, and `groupId` in
     * `liveNum`, so the intent must carry both.
     */
    private void getIntentData() {
        type = getIntent().getStringExtra("type");
        callType = getIntent().getStringExtra("callType");
        meetingId = getIntent().getStringExtra("meetingId");
        meetingPwd = getIntent().getStringExtra("meetingPwd");
        topic = getIntent().getStringExtra("topic");

        agoraUid = getIntent().getIntExtra("agoraUid", 0);
        groupId = getIntent().getStringExtra("groupId");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        title = getIntent().getStringExtra("title");

        lanFrom = getIntent().getStringExtra("lanFrom");
        lanTo = getIntent().getStringExtra("lanTo");
        shareLink = getIntent().getStringExtra("shareLink");
        fromJoin = getIntent().getBooleanExtra("fromJoin", false);
        nickName = getIntent().getStringExtra("nickName");
        hostAgoraUid = getIntent().getIntExtra("hostAgoraUid", 0);
        screenSharing = getIntent().getStringExtra("screenSharing");

        binding.tvTitle.setText(meetingId);

        // Starts the call timer from this moment.
        long time = SystemClock.elapsedRealtime();
        binding.tvCallTime.setBase(time);
        binding.tvCallTime.start();
    }

    /**
     * `size` is the number of rows appended to `lists` and the next row index. `doResult` fills
     * `partialText` and `finalText` for the popup, and push-to-talk resets both to empty on each
     * press.
     */
    private int size;
    private String partialText;
    private String finalText;


    public void closeTranslate() {
        if (toTranslate != null) {
            toTranslate.close();
        }
    }

    /**
     * Local RTC uid, recorded from `CallStatusEvent` status 10; it is sent as screenId in share
     * requests and treated as the local tile when members are sorted.
     */
    private int mUid;
    private int unReadChat;

    /**
     * Called only from `onNeedsPermission`, after `rtc` exists, because every control here calls
     * into it.
     */
    private void addListener() {


        binding.ivCallHangup.setOnClickListener(view -> showQuitWarning());

        // Selected means muted. The state is sent to rtc, written into the local member's
        // `enableAudio` (0 when selected) and broadcast, and a running speaking session is closed
        // because muted audio should not be translated.
        binding.ivAudioMute.setOnClickListener(view -> {
            binding.ivAudioMute.setSelected(!binding.ivAudioMute.isSelected());
            rtc.openAudio(binding.ivAudioMute.isSelected());
            if (memberList.isEmpty()) {
                return;
            }
            memberList.get(0).enableAudio = binding.ivAudioMute.isSelected() ? 0 : 1;
            EventBus.getDefault().post(new MemberMediaUpdateEvent(0));

            if (binding.ivAudioMute.isSelected() && startSpeakFrom) {
                closeSpeakFrom();
            }
        });
        // Hands-free starts selected, and each tap passes the new state to `rtc.muteSpeak`.
        binding.ivCallHandsFree.setSelected(true);
        binding.ivCallHandsFree.setOnClickListener(view -> {
            binding.ivCallHandsFree.setSelected(!binding.ivCallHandsFree.isSelected());
            rtc.muteSpeak(binding.ivCallHandsFree.isSelected());
        });

        binding.ivAudioMute.setSelected(false);
        // Selected only for video calls; for any other call type the tap returns early, so the
        // camera can never be turned on.
        binding.ivCallVideo.setSelected(callType.equals("video"));
        binding.ivCallVideo.setOnClickListener(view -> {
            if (isInShare) {
                ToastUtil.showShort(this, R.string.正在屏幕共享中不可关闭摄像头);
                return;
            }
            if (!callType.equals("video")) {
                return;
            }
            binding.ivCallVideo.setSelected(!binding.ivCallVideo.isSelected());
            rtc.openVideo(binding.ivCallVideo.isSelected());
            if (memberList.isEmpty()) {
                return;
            }
            memberList.get(0).enableVideo = binding.ivCallVideo.isSelected() ? 1 : 0;
            EventBus.getDefault().post(new MemberMediaUpdateEvent(0));
        });

        binding.ivCallSwitchCamera.setOnClickListener(view -> {
            binding.ivCallSwitchCamera.setSelected(!binding.ivCallSwitchCamera.isSelected());
            rtc.switchCamera();
        });

        binding.ivMeetingService.setOnClickListener(view -> showMeetingService());
        binding.clMoreSetting.setOnClickListener(view -> showMoreSetting());
        binding.tvTitle.setOnClickListener(view -> showMeetingInfo());
        binding.bg.setOnClickListener(view -> binding.bg.setVisibility(View.GONE));


        // Built once; `tvResult` and `ivRecordingIcon` point into this view for the rest of the
        // screen's life.
        View view = View.inflate(this, R.layout.layout_microphone_meeting, null);

        mVoicePop = new PopupWindowFactory(this, view,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        tvResult = view.findViewById(R.id.tv_result);
        ivRecordingIcon = view.findViewById(R.id.iv_recording_icon);
        // DOWN shows the popup, clears the text, opens a session, starts the level loop and a
        // billing span; UP or CANCEL undoes each step and bills. Returning true consumes DOWN,
        // which is what makes UP and CANCEL reach this listener.
        binding.tvPressTalk.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    keepPressing = true;
                    mVoicePop.showAtLocation(v, Gravity.CENTER, 0, 0);
                    tvResult.setText(getResources().getString(R.string.正在准备中));
                    finalText = "";
                    partialText = "";
                    initStsTranslate();
                    mUIHandler.sendEmptyMessage(MSG_START_ANIMATION);
                    billingTime = SystemClock.elapsedRealtime();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    keepPressing = false;
                    mVoicePop.dismiss();
                    closeStsTranslate();
                    mUIHandler.removeMessages(MSG_START_ANIMATION);
                    updateMeetingBilling(0);
                    break;
            }
            return true;
        });

        // Any non-idle scroll state hides both bars immediately (duration 0). The value is also
        // kept so `onToggleScreenEvent` ignores taps while paging.
        binding.vpVideo.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                pageScrollState = state;
                if (pageScrollState > 0) {
                    binding.cslTop.animate().translationY(-binding.cslTop.getMeasuredHeight()).setDuration(0);
                    binding.clsBottom.animate().translationY(binding.clsBottom.getMeasuredHeight()).setDuration(0);
                    binding.ivCallSwitchCamera.animate().translationY(-statusBarHeight - SystemUtil.dp2px(MeetingActivity.this, 40)).setDuration(0);
                }
            }
        });
    }

    /**
     * Latest `ViewPager2` scroll state; 0 is idle.
     */
    private int pageScrollState = 0;

    @Override
    public void onBackPressed() {
        // Back opens the quit prompt instead of closing, so leaving always goes through `finish`
        // and its reporting.
        showQuitWarning();
    }

    /**
     * Only the message text depends on `fromJoin`. Confirming calls `finish`, which sends the
     * leave or close message.
     */
    private void showQuitWarning() {
        PpwTipsBinding tipsBinding = PpwTipsBinding.inflate(getLayoutInflater());
        if (fromJoin) {
            tipsBinding.tvContent.setText(R.string.离开会议说明);
            tipsBinding.tvCancel.setText(R.string.取消);
            tipsBinding.tvSure.setText(R.string.sure);
        } else {
            tipsBinding.tvContent.setText(R.string.结束会议说明);
            tipsBinding.tvCancel.setText(R.string.取消);
            tipsBinding.tvSure.setText(R.string.sure);
        }
        PopupWindow popupWindowInCenter = PopupWindowUtils.getPopupWindowInCenter(tipsBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, binding.tvTitle);
        popupWindowInCenter.showAtLocation(binding.tvTitle, Gravity.CENTER, 0, 0);
        tipsBinding.tvCancel.setOnClickListener(view -> popupWindowInCenter.dismiss());
        tipsBinding.tvSure.setOnClickListener(view -> {
            finish();
            popupWindowInCenter.dismiss();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToggleScreenEvent(ToggleScreenEvent event) {
        if (pageScrollState == 0) {
            toggleFullscreen();
        }
    }

    /**
     * Screen sharing is offered only while the camera is on. `tvUnread` keeps the badge in this
     * popup, so `onSubscribe` can update it while the popup is open.
     */
    private void showMoreSetting() {
        PpwMeetingSettingBinding settingBinding = PpwMeetingSettingBinding.inflate(getLayoutInflater());
        settingBinding.getRoot().setTag("Animation");

        PopupWindow popupWindowInCenter = PopupWindowUtils.getPopupWindowInCenter(settingBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, binding.tvTitle);

        settingBinding.setting.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, MeetingSettingActivity.class);
            startActivity(intent);
        });

        if (!binding.ivCallVideo.isSelected()) {
            settingBinding.shareScreen.setVisibility(View.GONE);
        }


        // A second tap while sharing stops the share through `joinAgain` instead of sending a new
        // request.
        settingBinding.shareScreen.setOnClickListener(v -> {
            popupWindowInCenter.dismiss();
            if (isInShare) {
                joinAgain();
            } else {
                requestShareScreen();
            }
        });
        settingBinding.shareMeeting.setOnClickListener(v -> {
            popupWindowInCenter.dismiss();
            showShareMeeting();
        });

        settingBinding.chat.setOnClickListener(v -> {
            popupWindowInCenter.dismiss();
            showChat();
        });


        tvUnread = settingBinding.tvUnread;
        settingBinding.tvUnread.setVisibility(unReadChat > 0 ? View.VISIBLE : View.INVISIBLE);
        settingBinding.tvUnread.setText(String.valueOf(unReadChat));
        settingBinding.tvCancel.setOnClickListener(v -> popupWindowInCenter.dismiss());
    }

    /**
     * A new `ChatAdapter` is built over `msgDataList` on each open. From then on `chatAdapter` is
     * non-null, so `onSubscribe` adds incoming messages through it. Opening the popup resets the
     * unread count.
     */
    private void showChat() {
        PpwMeetingChatBinding chatBinding = PpwMeetingChatBinding.inflate(getLayoutInflater());
        chatBinding.getRoot().setTag("animation");
        chatPPW = PopupWindowUtils.getPopupWindowInCenter(chatBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, binding.tvTitle);

        chatBinding.close.setOnClickListener(v -> {
            SystemUtil.hideSoftKeyboard(
                    MeetingActivity.this,
                    chatBinding.edit
            );
            chatPPW.dismiss();
        });

        chatAdapter = new ChatAdapter(msgDataList);
        chatRcv = chatBinding.mRecyclerView;
        chatBinding.mRecyclerView.setAdapter(chatAdapter);

        chatBinding.send.setOnClickListener(v -> {
            String content = chatBinding.edit.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                sendChatToMeeting(content);
                chatBinding.edit.setText(null);
            }
        });

        chatPPW.showAsDropDown(binding.tvTitle);
        if (chatAdapter.getItemCount() > 0) {
            chatRcv.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
        }
        unReadChat = 0;
        binding.tvUnread.setVisibility(View.INVISIBLE);
    }

    /**
     * Publishes to the meeting topic's `sendMessage` path. The id is the current time in
     * milliseconds, and `contentFormat` carries the sender's nickname.
     */
    private void sendChatToMeeting(String content) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromId", MQTTHelper.uid);
        jsonObject.put("toId", groupId);
        jsonObject.put("id", String.valueOf(System.currentTimeMillis()));
        jsonObject.put("msgType", "5");
        jsonObject.put("contentType", "14");
        jsonObject.put("contentFormat", nickName); // 发送者昵称
        jsonObject.put("content", content);
        jsonObject.put("status", "2");
        jsonObject.put("translation", "");
        MQTTHelper.getInstance().pubP2PMsg(jsonObject.toJSONString(), topic + "/temporaryGroup/sendMessage", 1, null);

    }

    /**
     * Only messages with item type 0 are counted as unread, and only while the chat popup has
     * never been built or is hidden. Both badges, the popup's and the screen's, are kept in step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(ChatEvent chatEvent) {
        if (chatAdapter != null) {
            chatAdapter.addData(chatEvent.msgData);
            chatRcv.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
        } else {
            msgDataList.add(chatEvent.msgData);
        }
        if (chatEvent.msgData.getItemType() == 0) {
            if (chatPPW == null) {
                unReadChat++;
            } else if (!chatPPW.isShowing()) {
                unReadChat++;
            }
            if (tvUnread != null) {
                tvUnread.setText(String.valueOf(unReadChat));
                tvUnread.setVisibility(unReadChat > 0 ? View.VISIBLE : View.INVISIBLE);
            }
            binding.tvUnread.setVisibility(unReadChat > 0 ? View.VISIBLE : View.INVISIBLE);
            binding.tvUnread.setText(String.valueOf(unReadChat));
        }
    }



    /**
     * The server must accept the request before the capture service is bound. A refusal shows the
     * error text mapped from its code, and a failed or empty response shows a network toast.
     */
    private void requestShareScreen() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", uid);
        map.put("groupId", groupId);
        map.put("screenId", mUid);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "imserver/screenSharing", map,
                new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtil.showShort(MeetingActivity.this, R.string.网络异常);
                    }

                    @Override
                    public void onResponse(BaseData<Object> response) {
                        if (response == null) {
                            ToastUtil.showShort(MeetingActivity.this, R.string.网络异常);
                            return;
                        }

                        if (response.ok()) {
                            startSharingScreen();
                        } else {
                            ErrorCodesUtil.getInstance().showShotErrorCode(
                                    response.code, BaiGuoTongApplication.getInstance()
                            );
                        }
                    }
                });

    }

    private void startSharingScreen() {
        bindVideoService();
    }

    /**
     * Tells the server that sharing stopped; the reply is ignored.
     */
    private void cancelShareScreen() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", uid);
        map.put("groupId", groupId);
        map.put("screenId", mUid);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "imserver/cancelScreenSharing", map,
                new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(BaseData<Object> response) {

                    }
                });
    }

    /**
     * The Android and iOS lines both use the URL from preferences. Copy joins all six text lines
     * with newlines, in display order.
     */
    private void showShareMeeting() {
        String url = sharePre.getString("downloadUrl" + uid, null);
        PpwShareMeetingBinding shareMeetingBinding = PpwShareMeetingBinding.inflate(getLayoutInflater());
        shareMeetingBinding.getRoot().setTag("Animation");
        PopupWindow popupWindowInCenter = PopupWindowUtils.getPopupWindowInCenter(shareMeetingBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, binding.tvTitle);
        shareMeetingBinding.tvWeb.setText(String.format(getResources().getString(R.string.web_link), shareLink));
        shareMeetingBinding.tvAndroid.setText(String.format(getResources().getString(R.string.android_link), url));
        shareMeetingBinding.tvIos.setText(String.format(getResources().getString(R.string.ios_link), url));
        shareMeetingBinding.tvRoomName.setText(String.format(getResources().getString(R.string.meeting_name), meetingId));
        shareMeetingBinding.tvName.setText(String.format(getResources().getString(R.string.invited_by), UserUtils.getCurrent().getDisplayName()));
        shareMeetingBinding.tvPwd.setText(String.format(getResources().getString(R.string.meeting_pwd),
                TextUtils.isEmpty(meetingPwd) ? "" : meetingPwd
        ));

        shareMeetingBinding.btnCopy.setOnClickListener(v -> {
            String text = shareMeetingBinding.tvRoomName.getText() + "\n" +
                    shareMeetingBinding.tvPwd.getText() + "\n" +
                    shareMeetingBinding.tvName.getText() + "\n" +
                    shareMeetingBinding.tvWeb.getText() + "\n" +
                    shareMeetingBinding.tvAndroid.getText() + "\n" +
                    shareMeetingBinding.tvIos.getText();
            SystemUtil.copy(text);
            Toasters(getResources().getString(R.string.已复制));
            popupWindowInCenter.dismiss();
        });
        shareMeetingBinding.btnCancel.setOnClickListener(v -> popupWindowInCenter.dismiss());
    }

    /**
     * Needs `serviceContextId`; without it nothing happens. The previous session is closed first,
     * so only one is live. The target language is the to language when `showSts` is on, and
     * otherwise the from language again, so a stt-only session runs from→from.
     */
    private void initStsTranslate() {
        if (TextUtils.isEmpty(serviceContextId)) {
            return;
        }
        closeStsTranslate();
        fromTranslate = BGTTranslate.getTranslate(serviceContextId);
        fromTranslate.setResultListener(new StateResultListener() {
            @Override
            public void onResult(StateResult stateResult) {
                if (stateResult != null) {
                    // Keeps the state value in the base class's `mSceneId`.
                    mSceneId = stateResult.getState();
                }
            }

            @Override
            public void onError(String errorCode) {
                Log.i(TAG, " fromTranslate onError: " + errorCode);
                // Re-inits the same object with the same language rule while retries remain; once
                // they run out, it logs and shows a toast on the UI thread.
                if (stsRetry > 0) {
                    stsRetry--;
                    fromTranslate.init(buildParams(
                            fromLanData.getCode(), showSts ? toLanData.getCode() : fromLanData.getCode(), mLxService
                    ));
                } else {
                    LogSaveManager.saveLog("MeetingActivity" + "from init fail");
                    runOnUiThread(() -> ToastUtil.showShort(MeetingActivity.this, R.string.connect_server_fail_prompt_toast));
                }
            }
        });
        fromTranslate.setResultListener(fromStsListener);
        fromTranslate.setResultListener(fromSttListener);

        String toLan = showSts ? toLanData.getCode() : fromLanData.getCode();
        fromTranslate.init(buildParams(fromLanData.getCode(), toLan, mLxService));
    }


    /**
     * Closes the session but keeps the reference, so later calls close the same object again.
     */
    private void closeStsTranslate() {
        if (null != fromTranslate) {
            fromTranslate.close();
        }
    }

    /**
     * `closeMeeting` is guarded by `hasLive`, so its call from `onDestroy` after this does nothing
     * more. A running speaking session is billed, and an active share is cancelled.
     */
    @Override
    public void finish() {
        super.finish();
        Config.serviceId = 0;
        Config.FINISH_TIME = System.currentTimeMillis();
        closeMeeting();
        if (startSpeakFrom) {
            closeSpeakFrom();
        }
        if (isInShare) {
            cancelShareScreen();
        }
        if (lxRecorder != null) {
            lxRecorder.stopRecord();
            lxRecorder.release();
        }
        closeStsTranslate();
        closeTranslate();
    }


    /**
     * Opens the service popup over a dim background that its dismiss listener hides. Swapping
     * languages is refused while speaking, because the running session was set up with the old
     * pair.
     */
    private void showMeetingService() {
        binding.bg.setVisibility(View.VISIBLE);
        PpwMeetingServiceBinding serviceBinding = PpwMeetingServiceBinding.inflate(getLayoutInflater());

        PopupWindow popupWindowInCenter = PopupWindowUtils.getPopupWindowInCenter(serviceBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, binding.tvTitle);
        serviceBinding.getRoot().setOnClickListener(view -> popupWindowInCenter.dismiss());
        tv_meeting_lan = serviceBinding.tvMeetingLan;
        tv_my_lan = serviceBinding.tvMyLan;

        serviceBinding.imgSwitch.setOnClickListener(view -> {

            if (startSpeakFrom) {
                ToastUtil.showShort(MeetingActivity.this, R.string.说话中不支持切换);
                return;
            }

            // Swaps the two languages; the popup labels are set directly, and `MSG_UPDATE_LAN`
            // relabels the speak buttons.
            LanguageData data = fromLanData;
            fromLanData = toLanData;
            toLanData = data;
            tv_meeting_lan.setText(toLanData.getName());
            tv_my_lan.setText(fromLanData.getName());
            mUIHandler.sendEmptyMessage(MSG_UPDATE_LAN);

            if (!fromJoin) {
                startTranslateMeeting();
            }
        });

        tv_meeting_lan.setText(toLanData.getName());
        tv_my_lan.setText(fromLanData.getName());

        serviceBinding.scSubtitle.setChecked(showSubtitle);
        serviceBinding.scSts.setChecked(showSts);
        serviceBinding.scAsr.setChecked(showAsr);
        // Each switch closes a running session before its flag changes, so the closing billing
        // report still carries the type the session ran with.
        serviceBinding.scAsr.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (startSpeakFrom) {
                closeSpeakFrom();
            }

            showAsr = isChecked;

        });

        serviceBinding.scSts.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (startSpeakFrom) {
                closeSpeakFrom();
            }
            showSts = isChecked;
        });

        // Affects only messages that arrive later; text already shown stays until it is hidden.
        serviceBinding.scSubtitle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            showSubtitle = isChecked;
        });

        serviceBinding.tvFullText.setOnClickListener(v -> {
            binding.bg.setVisibility(View.GONE);
            showFullText();
            popupWindowInCenter.dismiss();
        });
        serviceBinding.tvCancel.setOnClickListener(v -> {
            popupWindowInCenter.dismiss();
        });

        popupWindowInCenter.showAsDropDown(binding.tvTitle);
        popupWindowInCenter.setOnDismissListener(() -> binding.bg.setVisibility(View.GONE));
    }

    /**
     * Reorders texts so `content` is in the from language. Each translation key is checked with
     * `isSameTextLan`; for from {"en":"hi"} with from language en-US, content becomes "hi" and
     * translation becomes the original content. A key matching the to language keeps the original
     * as content. A later key overrides an earlier one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onLiveMsgEvent(LiveMsgEvent liveMsgEvent) {
        lastTextTime = System.currentTimeMillis();
        if (liveMsgEvent == null ||
                liveMsgEvent.getMsgData() == null) {
            return;
        }

        MsgData msgData = liveMsgEvent.getMsgData();
        msgData.setMessage_time(String.valueOf(System.currentTimeMillis()));
        String translation = msgData.getTranslation();
        String source = msgData.getContent();

        if (!TextUtils.isEmpty(translation)) {
            JSONObject jsonObject = JSONObject.parseObject(translation);
            for (String key : jsonObject.keySet()) {
                if (isSameTextLan(key, fromLanData.getCode())) {
                    source = jsonObject.getString(key);
                    translation = msgData.getContent();
                } else if (isSameTextLan(key, toLanData.getCode())) {
                    source = msgData.getContent();
                    translation = jsonObject.getString(key);
                }
            }
            msgData.setContent(source);
            msgData.setTranslation(translation);
        }

        // Rows by message id. A new partial id is appended and then updated in place. A new final
        // id is appended below. An id whose cached entry is partial is overwritten in its row,
        // even by the final result. An id whose cached entry is already final appends a new row.
        // For example, A partial, A partial, A final gives one row.
        MsgDataCache cache;
        if (msgStatusMap.containsKey(msgData.getMessage_id())) {
            cache = msgStatusMap.get(msgData.getMessage_id());
        } else {
            cache = new MsgDataCache();
            cache.setIndex(size);
            cache.setMsgData(msgData);

            if (msgData.getExtra().equals(PARTIAL)) {
                lists.add(msgData);
                size++;
            }
        }

        if (cache.getMsgData().getExtra().equals(PARTIAL)) {
            cache.setMsgData(msgData);
            lists.get(cache.getIndex()).setContent(msgData.getContent());
            lists.get(cache.getIndex()).setTranslation(msgData.getTranslation());
            lists.get(cache.getIndex()).setExtra(msgData.getExtra());
            lists.get(cache.getIndex()).setJsonExtra(msgData.getJsonExtra());
        } else {
            cache.setMsgData(msgData);
            lists.add(msgData);
            cache.setIndex(size);
            size++;
        }

        if (null != fullTextAdapter) {
            fullTextAdapter.notifyDataSetChanged();
            fullRcv.scrollToPosition(fullTextAdapter.getItemCount() - 1);
        }
        msgStatusMap.put(msgData.getMessage_id(), cache);
        // `jsonExtra` is shown as the line's label. Each message schedules its own hide check,
        // which clears the text only once no message has arrived for `HIDE_FAST_TEXT_TIME`.
        if (showSubtitle) {
            binding.tvFast.setVisibility(View.VISIBLE);
            mUIHandler.sendEmptyMessageDelayed(MSG_HIDE_SUBTITLE, HIDE_FAST_TEXT_TIME);
            if (TextUtils.isEmpty(msgData.getTranslation())) {
                binding.tvFast.setText(msgData.getJsonExtra() + ":\n" + msgData.getContent());
            } else if (TextUtils.isEmpty(msgData.getContent())) {
                binding.tvFast.setText(msgData.getJsonExtra() + ":\n" + msgData.getTranslation());
            } else {
                binding.tvFast.setText(msgData.getJsonExtra() + ":\n" + msgData.getContent() + "\n" + msgData.getTranslation());
            }
        } else {
            binding.tvFast.setVisibility(View.GONE);
        }
    }


    /**
     * Sharing ended from outside the screen: the capture service is unbound, the server and the
     * tiles are reset through `joinAgain`, and `SystemUtil.setToTop` is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishShareEvent(FinishShareEvent finishShareEvent) {
        isInShare = false;
        unbindVideoService();
        joinAgain();
        ToastUtil.showShort(this, R.string.已结束分享);
        SystemUtil.setToTop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioRouteChangedEvent(AudioRouteChangedEvent audioRouteChangedEvent) {
        // Routing 0 and 2 show the headset icon, 1 the speaker-off icon, and any other value the
        // speaker-on icon.
        switch (audioRouteChangedEvent.getRouting()) {
            case 0:
            case 2:
                binding.ivCallHandsFree.setImageResource(R.drawable.ic_headset);
                break;
            case 1:
                binding.ivCallHandsFree.setImageResource(R.drawable.ic_speaker_off);
                break;
            default:
                binding.ivCallHandsFree.setImageResource(R.drawable.ic_speaker_on);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageEvent(LanguageTypeEvent languageTypeEvent) {
        // Ignores events for other services and events without data; the type "FROM" or "TO" picks
        // which side is replaced, then the labels are refreshed.
        if (languageTypeEvent.getChoice() != mLxService.id()) {
            return;
        }
        if (languageTypeEvent.getData() == null) {
            return;
        }

        if (languageTypeEvent.getType().equals("FROM")) {
            fromLanData = languageTypeEvent.getData();
        } else if (languageTypeEvent.getType().equals("TO")) {
            toLanData = languageTypeEvent.getData();
        }
        if (!fromJoin) {
            startTranslateMeeting();
        }
        mUIHandler.sendEmptyMessage(MSG_UPDATE_LAN);

    }

    /**
     * Compares a text-language key with a speech code. Examples: ("zh-Hans","zh-CN") and
     * ("zh-Hant","zh-TW") are true; ("en","en-US") is true because only the part before the first
     * dash is compared; ("zh-Hans","zh-TW") falls through to that compare, and "zh" ≠ "zh-Hans"
     * gives false.
     */
    private boolean isSameTextLan(String textLan, String speechLan) {
        if (textLan.equals("zh-Hans") && speechLan.equals("zh-CN")) {
            return true;
        } else if (textLan.equals("zh-Hant") && (speechLan.equals("zh-HK") || speechLan.equals("zh-TW"))) {
            return true;
        } else {
            String[] strings = speechLan.split("-");
            return textLan.equals(strings[0]);
        }
    }

    /**
     * The adapter is built over `lists` itself, so the `notifyDataSetChanged` call in
     * `onLiveMsgEvent` refreshes it. `fullTextAdapter` stays non-null after the popup closes.
     * Every edit in the search box is passed to `setKey`.
     */
    private void showFullText() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.ppw_full_text, null);
        view.setTag("Animation");
        PopupWindow popupWindowInCenter = PopupWindowUtils.getPopupWindowInCenter(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, binding.tvTitle);
        view.findViewById(R.id.img_close).setOnClickListener(v -> popupWindowInCenter.dismiss());
        @SuppressLint("CutPasteId") EditText et = view.findViewById(R.id.edit_search);

        fullRcv = view.findViewById(R.id.mRcv);
        fullTextAdapter = new FullTextAdapter(R.layout.item_full_text, lists);
        fullRcv.setAdapter(fullTextAdapter);

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                fullTextAdapter.setKey(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * The host line shows `title`, and tapping the link copies it only when it is non-empty.
     * Tapping the root closes the popup, and dismissing it hides the dim background.
     */
    private void showMeetingInfo() {
        binding.bg.setVisibility(View.VISIBLE);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.ppw_meeting_info, null);
        view.setTag("Animation");
        PopupWindow popupWindowInCenter = PopupWindowUtils.getPopupWindowInCenter(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, binding.tvTitle);
        view.findViewById(R.id.root).setOnClickListener(v -> popupWindowInCenter.dismiss());

        TextView tv_meeting_id = view.findViewById(R.id.tv_meeting_id);
        TextView tv_meeting_pwd = view.findViewById(R.id.tv_meeting_pwd);
        TextView tv_start_time = view.findViewById(R.id.tv_start_time);
        TextView tv_share_link = view.findViewById(R.id.tv_share_link);
        TextView tv_host = view.findViewById(R.id.tv_host);

        tv_meeting_id.setText(meetingId);
        tv_meeting_pwd.setText(meetingPwd);
        tv_host.setText(title);
        tv_start_time.setText(SystemUtil.formatDate(startTime));
        tv_share_link.setText(shareLink);
        tv_share_link.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(shareLink)) {
                SystemUtil.copy(shareLink);
                ToastUtil.showShort(this, R.string.已复制);
            }
        });
        popupWindowInCenter.showAsDropDown(binding.tvTitle);
        popupWindowInCenter.setOnDismissListener(() -> binding.bg.setVisibility(View.GONE));
    }

    //获取客户端支持语音语言列表
    private void getSpeechSupportLanguage() {
        // `checkInterNational` receives the current language pair, which may still be null on the
        // first call. After that, exact code matches for the intent's `lanFrom` and `lanTo`
        // replace either side, and `MSG_UPDATE_LAN` relabels the buttons.
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, languages -> {
            languageDataList = languages;
            LanCacheUtils.getInstance().checkInterNational(mLxService, languageDataList, fromLanData, toLanData);
            for (LanguageData language : languageDataList) {
                if (language.getCode().equals(lanFrom)) {
                    fromLanData = language;
                }
                if (language.getCode().equals(lanTo)) {
                    toLanData = language;
                }
            }
            mUIHandler.sendEmptyMessage(MSG_UPDATE_LAN);

        });
    }

    /**
     * Slides both bars off screen by their measured height over 200 ms, and moves the
     * camera-switch button up by the status bar height plus 40 dp; the other branch returns all
     * three to rest.
     */
    private void toggleFullscreen() {
        mFullScreen = !mFullScreen;

        if (mFullScreen) {
            binding.cslTop.animate().translationY(-binding.cslTop.getMeasuredHeight()).setDuration(200);
            binding.clsBottom.animate().translationY(binding.clsBottom.getMeasuredHeight()).setDuration(200);
            binding.ivCallSwitchCamera.animate().translationY(-statusBarHeight - SystemUtil.dp2px(this, 40)).setDuration(200);
        } else {
            binding.cslTop.animate().translationY(0).setDuration(200);
            binding.clsBottom.animate().translationY(0).setDuration(200);
            binding.ivCallSwitchCamera.animate().translationY(0).setDuration(200);
        }


    }

    /**
     * Reports milliseconds since `billingTime` and then resets it; a positive `time` reports
     * exactly `TIME_INTERVAL`. Speaking 150 s gives timer reports of 60000 at 60 s and at 120 s,
     * and a stop report of about 30000, about 150000 in all. The type follows `showSts` at the
     * moment of reporting, and the reply is ignored.
     */
    public void updateMeetingBilling(long time) {
        long escape = SystemClock.elapsedRealtime() - billingTime;
        billingTime = SystemClock.elapsedRealtime();
        if (time > 0) {
            escape = TIME_INTERVAL;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("time", escape);
        map.put("type", showSts ? "sts" : "asr");
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "imserver/setTime", map,
                new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(BaseData<Object> response) {

                    }
                });
    }

    private void showOrHideStatusBar(boolean fullScreen) {
        View decorView = getWindow().getDecorView();
        if (fullScreen) {
            decorView.setSystemUiVisibility(SYSTEM_UI_FLAG_FULLSCREEN |
                    SYSTEM_UI_FLAG_HIDE_NAVIGATION |  // hide nav bar
                    SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | // hide status bar
                    SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            }
        } else {
            decorView.setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                getWindow().setAttributes(lp);
            }
        }

    }

    /**
     * Runs only after permission is granted. For video calls video is enabled before `answer`
     * joins the `meetingId` channel as `agoraUid`. The local member is appended with audio on and
     * video matching the call type, and the pager count follows the list.
     */
    void onNeedsPermission() {
        Log.d(TAG, "onNeedsPermission: ");

        Log.d(TAG, "onCreate: 6");

        rtc = new AgoraIRTC("meeting");
        rtc.rtcInit();
        rtc.setAudioCallback(this);
        addListener();

        if (callType.equals("video")) {
            rtc.enableVideo();
        }
        rtc.answer(meetingId, agoraUid);
        MeetingManager.instance().initRtc(rtc);

        Member member = new Member();
        member.uid = agoraUid;
        member.userId = uid;
        member.userName = UserUtils.getCurrent().getDisplayName();
        member.enableVideo = callType.equals("video") ? 1 : 0;
        member.enableAudio = 1;

        memberList.add(member);
        adapter.setItemCount(memberList.size());
        if (onRequestPermissionsResult) {
            EventBus.getDefault().post(new MemberMediaUpdateEvent(0));
        }
        Log.d(TAG, "onCreate: 7");
    }


    /**
     * `getStatus` is parsed as an int, so a non-numeric status throws. Status 9 adds a remote
     * tile, 3 handles a departure, and 10 records the local uid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CallStatusEvent status) {
        switch (Integer.parseInt(status.getStatus())) {
            case 9:
                setupRemoteVideo(status.getUid());
                break;
            case 3:
                // When the host leaves, this screen closes. For a uid of 0 nothing is removed, yet
                // the tile count is still refreshed and `MemberJoinEvent` posted.
                if (status.getUid() != 0) {
                    if (status.getUid() == hostAgoraUid) {
                        ToastUtil.showShort(this, R.string.会议已结束);
                        finish();
                        return;
                    }
                    Log.d(TAG, "onEvent: remove 1 host " + status.getUid());
                    for (Member member : memberList) {
                        if (member.uid == status.getUid()) {
                            Log.d(TAG, "onEvent:remove host" + status.getUid() + " " + member.uid);
                            memberList.remove(member);
                            break;
                        }
                    }
                }

                Log.d(TAG, "onEvent:host leave uid is " + status.getUid() + " mUid is " + mUid + " size= " + memberList.size());
                for (Member member : memberList) {
                    Log.d(TAG, "onEvent: host quite for " + member.uid);
                }
                Log.d("TAG", "host" + " initLarge: hostAgoraUid = " + hostAgoraUid);

                adapter.setItemCount(memberList.size());
                EventBus.getDefault().post(new MemberJoinEvent());
                break;
            case 10:
                mUid = status.getUid();
                break;
        }
    }

    /**
     * Diffs the old and new rosters by uid and shows who left and who joined. The variable `join`
     * holds the leavers and `quite` the joiners. With old {A,B,me} and new {B,me,C}, it shows A
     * leaving and C joining, then replaces the stored roster.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTemporaryGroupInfoEvent(TemporaryGroupInfoEvent temporaryGroupInfoEvent) {
        if (isFinishing()) {
            return;
        }
        Log.d(TAG, "onTemporaryGroupInfoEvent: " + "host " + temporaryGroupInfoEvent.getAgoraUid());

        if (!TextUtils.isEmpty(temporaryGroupInfoEvent.getAgoraUid())) {
            hostAgoraUid = Integer.parseInt(temporaryGroupInfoEvent.getAgoraUid());
        }
        hostName = temporaryGroupInfoEvent.getHost();
        Log.d(TAG, "onTemporaryGroupInfoEvent: " + userInfoList.size() + " getUserInfoList size is " + temporaryGroupInfoEvent.getUserInfoList().size());

        if (!userInfoList.isEmpty()) {
            List<UserInfo> join = listCompare(userInfoList, temporaryGroupInfoEvent.getUserInfoList());
            boolean canHint = false;
            String leaveName = "";
            for (UserInfo info : join) {
                String name;
                if (!TextUtils.isEmpty(info.getNickname())) {
                    name = info.getNickname();
                } else {
                    name = info.getUserName();
                }

                // The first name equal to `nickName` is taken as the local user and skipped; any
                // later entry with the same name is listed. Names are joined with "、".
                if (!canHint && name.equals(nickName)) {
                    canHint = true;
                } else {
                    if (!TextUtils.isEmpty(leaveName)) {
                        leaveName += "、" + name;
                    } else {
                        leaveName = name;
                    }
                }
            }
            Log.d(TAG, "onTemporaryGroupInfoEvent: 退出 " + leaveName + " " + nickName);
            if (!TextUtils.isEmpty(leaveName)) {
                ToastUtil.showShort(this, String.format(getResources().getString(R.string.某某退出了会议), leaveName));
            }


            List<UserInfo> quite = listCompare(temporaryGroupInfoEvent.getUserInfoList(), userInfoList);

            canHint = false;
            String joinName = "";
            for (UserInfo info : quite) {
                String name;
                if (!TextUtils.isEmpty(info.getNickname())) {
                    name = info.getNickname();
                } else {
                    name = info.getUserName();
                }
                if (!canHint && name.equals(nickName)) {
                    canHint = true;
                } else {

                    if (!TextUtils.isEmpty(joinName)) {
                        joinName += "、" + name;
                    } else {
                        joinName = name;
                    }
                }
            }
            Log.d(TAG, "onTemporaryGroupInfoEvent: 加入 " + joinName + " " + nickName);
            if (!TextUtils.isEmpty(joinName)) {
                ToastUtil.showShort(this, String.format(getResources().getString(R.string.某某加入了会议), joinName));
            }
            userInfoList.clear();
            userInfoList.addAll(temporaryGroupInfoEvent.getUserInfoList());

        } else {
            List<UserInfo> quite = listCompare(temporaryGroupInfoEvent.getUserInfoList(), userInfoList);

            boolean canHint = false;
            String joinName = "";
            for (UserInfo info : quite) {
                String name;
                if (!TextUtils.isEmpty(info.getNickname())) {
                    name = info.getNickname();
                } else {
                    name = info.getUserName();
                }
                if (!canHint && name.equals(nickName)) {
                    canHint = true;
                } else {

                    if (!TextUtils.isEmpty(joinName)) {
                        joinName += "、" + name;
                    } else {
                        joinName = name;
                    }
                }
            }
            Log.d(TAG, "onTemporaryGroupInfoEvent: 2加入 " + joinName + " " + nickName);

            if (!TextUtils.isEmpty(joinName)) {
                ToastUtil.showShort(this, String.format(getResources().getString(R.string.某某加入了会议), joinName));
            }
            userInfoList.addAll(temporaryGroupInfoEvent.getUserInfoList());
        }
    }

    /**
     * Returns the entries of the first list whose uid is missing from the second, keeping their
     * order and any duplicates; a uid map keeps it linear in the total size.
     */
    private List<UserInfo> listCompare(List<UserInfo> menuOneList, List<UserInfo> resourceList) {
        Map<Object, Integer> resourceId = new HashMap<>(resourceList.size());
        List<UserInfo> diffList = new ArrayList<>();
        for (UserInfo userInfo : resourceList) {
            resourceId.put(userInfo.getUid(), 1);
        }
        for (UserInfo userInfo : menuOneList) {
            if (resourceId.get(userInfo.getUid()) == null) {
                diffList.add(userInfo);
            }
        }
        return diffList;
    }

    private List<UserInfo> userInfoList = new ArrayList<>();

    /**
     * All UI timers run on the main looper. For `MSG_UPDATE_ANIMATION`, `arg1` is already clamped
     * to 20..100, so the drawable level runs from 20*6000/100+3000 = 4200 up to 9000.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mUIHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_LAN:
                    SystemUtil.modifyTextShow(MeetingActivity.this, binding.speakFrom, binding.speakTo,
                            fromLanData.getName(), toLanData.getName());

                    if (tv_meeting_lan != null && tv_my_lan != null) {
                        tv_meeting_lan.setText(toLanData.getName());
                        tv_my_lan.setText(fromLanData.getName());
                    }
                    break;
                case MSG_RECOGNITION_START:
                    if (null != tvResult) {
                        tvResult.setText(R.string.请说话我在听);
                    }
                    break;
                case MSG_UPDATE_TEXT:
                    if (null != tvResult) {
                        tvResult.setText(finalText + partialText);
                    }
                    break;
                case MSG_UPDATE_ANIMATION:
                    binding.speakFrom.setVolume(msg.arg1);
                    ivRecordingIcon.getDrawable().setLevel(msg.arg1 * 6000 / 100 + 3000);
                    break;

                case MSG_START_ANIMATION:
                    // Polls one buffer per pass and re-posts at once, so the loop keeps running
                    // until `MSG_START_ANIMATION` messages are removed; an empty deque yields
                    // null, which `createAnimation` ignores.
                    byte[] buffers = audiosDeque.poll();
                    createAnimation(buffers);

                    sendEmptyMessage(MSG_START_ANIMATION);
                    break;
                case MSG_HIDE_SUBTITLE:
                    // Hides only if no newer message has arrived within `HIDE_FAST_TEXT_TIME`;
                    // otherwise the newer message's own check decides.
                    long time = System.currentTimeMillis() - lastTextTime;
                    if (time > HIDE_FAST_TEXT_TIME) {
                        binding.tvFast.setText(null);
                        binding.tvFast.setVisibility(View.GONE);
                    }
                    break;
                case MSG_TOGGLE_SCREEN:
                    toggleFullscreen();
                    break;
                case MSG_UPDATE_BILLING:
                    // Bills exactly one interval and schedules the next tick; `closeSpeakFrom`
                    // removes these and bills the remainder.
                    updateMeetingBilling(TIME_INTERVAL);
                    sendEmptyMessageDelayed(MSG_UPDATE_BILLING, TIME_INTERVAL);
                    break;
            }
        }
    };

    /**
     * Clearing all handler messages stops the billing and animation loops. `rtc` is destroyed only
     * if permission had created it, then the meeting topic is unsubscribed and `is_calling`
     * cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindVideoService();
        closeMeeting();

        if (mUIHandler != null) {
            mUIHandler.removeCallbacksAndMessages(null);
        }

        if (null != rtc) {
            rtc.rtcDestroy();
        }
        MeetingManager.instance().clear();
        MQTTHelper.getInstance().unsub(topic + "/#", null);
        RTCConfig.is_calling = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * The name and user id come from the roster entry whose `field1` equals the uid. If nothing
     * matches, `userName` and `userId` are left unset.
     */
    private void setupRemoteVideo(int uid) {
        Log.d(TAG, "setupRemoteVideo:host 加入 " + uid + " screenSharing is " + screenSharing);

        // Uids strictly between 1000 and 2000 get no tile; for example, 1500 is skipped while 1000
        // and 2000 are added.
        if (uid < 2000 && uid > 1000) {
            return;
        }

        Member member = new Member();
        member.uid = uid;
        for (UserInfo info : userInfoList) {
            if (info.getField1().equals(String.valueOf(uid))) {
                if (!TextUtils.isEmpty(info.getNickname())) {
                    member.userName = info.getNickname();
                } else {
                    member.userName = info.getUserName();
                }
                member.userId = String.valueOf(info.getUid());
                break;
            }
        }

        if (callType.equals("video")) {
            member.enableVideo = 1;
        }

        // Index 1, just after the first entry, goes to the user who was sharing at start or, for a
        // joiner, to the host; everyone else is appended.
        if (!TextUtils.isEmpty(screenSharing)) {
            if (member.userId.equals(screenSharing)) {
                memberList.add(1, member);
            } else {
                memberList.add(member);
            }
        } else {
            if (member.uid == hostAgoraUid && fromJoin) {
                memberList.add(1, member);
            } else {
                memberList.add(member);
            }
        }

        for (Member member1 : memberList) {
            Log.d("MeetingActivity", "onEvent: " + "host 加入 for " + member1.uid + " " + member1.userId + " " + member1.userName);
        }

        Log.d("MeetingActivity", "setupRemoteVideo:host 加入 " + uid + " " + hostAgoraUid);

        adapter.setItemCount(memberList.size());
    }

    /**
     * Turns little-endian 16-bit audio into samples (an odd trailing byte is dropped) and sends
     * one level message per 80-sample frame. 320 bytes give 160 samples and two messages. 200
     * bytes give 100 samples, a full frame and then a 20-sample frame, after which the method
     * returns. Each level is clamped to 20..100.
     */
    private void createAnimation(byte[] audio) {
        if (audio == null || audio.length == 0) {
            return;
        }
        int frame = 80;
        short[] audios = new short[frame];
        int read = 0;
        short[] bytes = new short[audio.length / 2];
        ByteBuffer.wrap(audio).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(bytes);
        while (read < bytes.length) {
            if ((read + frame) < bytes.length) {
                System.arraycopy(bytes, read, audios, 0, frame);
                read = read + frame;
            } else {
                int tempFrame = bytes.length - read;
                System.arraycopy(bytes, read, audios, 0, tempFrame);
                frame = tempFrame;
                read = bytes.length;
            }
            Message message = Message.obtain();
            message.what = MSG_UPDATE_ANIMATION;
            message.arg1 = (int) calcDecibelLevel(audios, frame);
            if (message.arg1 < 20) {
                message.arg1 = 20;
            } else if (message.arg1 > 100) {
                message.arg1 = 100;
            }
            mUIHandler.sendMessage(message);

            if (frame < 80) {
                return;
            }
        }
    }

    /**
     * One billing tick, 60000 ms.
     */
    private static final long TIME_INTERVAL = 60000;
    /**
     * A thread-safe deque, so `onRecordCallBack` can add buffers while the main-thread handler
     * polls them without extra locking.
     */
    private final LinkedBlockingDeque<byte[]> audiosDeque = new LinkedBlockingDeque<>();

    @Override
    public void onRecordCallBack(byte[] audio) {
        // Forwards audio only when a session exists, is connected and `startSpeakFrom` is on; the
        // same buffer is also queued to drive the level animation.
        if (fromTranslate != null && fromTranslate.isConnect() && startSpeakFrom) {
            fromTranslate.sound2SoundTranslate(audio, false
            );
            audiosDeque.add(audio);
        }
    }

    /**
     * Type 1 adds to `finalText` and clears the partial; any other type replaces `partialText`.
     * Finals "Hello " then partial "wor" show "Hello wor"; a later final "world" shows "Hello
     * world".
     */
    private void doResult(int type, String text) {
        if (type == 1) {
            partialText = "";
            finalText = finalText + text;
        } else {
            partialText = text;
        }
        mUIHandler.sendEmptyMessage(MSG_UPDATE_TEXT);
    }


    /**
     * Returns 10·log10 of the sum of squares divided by `size`. A full 80-sample frame of value
     * 100 gives 80·10000/80 = 10000, that is 40. Silence gives log10(0) = -Infinity, which the int
     * cast in `createAnimation` turns into `Integer.MIN_VALUE`, and that is clamped up to 20.
     */
    private double calcDecibelLevel(short[] data, int size) {
        long sum = 0;
        for (int index = 0; index < data.length; ++index) {
            sum += data[index] * data[index];
        }
        return Math.log10((double) sum / size) * 10;
    }


    /**
     * Type 1 handles this user's own speech: results need both a source and a target and are
     * published with `nickName`. Type 0 also shows text through `doResult`, clears the targets
     * when sts is off and publishes with an empty nickname.
     */
    class StsListener extends StsResultListener {

        private final int type;

        public StsListener(int type) {
            this.type = type;
        }

        @Override
        public void onResult(StsResult stsResult) {
            super.onResult(stsResult);
            if (stsResult == null) {
                return;
            }
            if (type == 0) {
                String source = stsResult.getSource();
                Map<String, String> target = stsResult.getTarget();
                int resultState = stsResult.getType();
                if (TextUtils.isEmpty(source)) {
                    return;
                }
                if (target == null || target.isEmpty()) {
                    return;
                }

                if (!showSts) {
                    target.clear();
                }
                doResult(resultState, source);
                sendResultToServer(source, JSONObject.toJSONString(target), "", resultState);
            } else {
                String source = stsResult.getSource();
                Map<String, String> target = stsResult.getTarget();
                int resultState = stsResult.getType();
                Log.d(TAG, "onResult: type = " + resultState);
                if (target == null || target.isEmpty()) {
                    return;
                }
                if (TextUtils.isEmpty(source)) {
                    return;
                }

                sendResultToServer(source, JSONObject.toJSONString(target), nickName,
                        resultState);
            }
        }

        /**
         * For type 1 an error reopens the session; `initStsTranslate` closes the current one
         * first.
         */
        @Override
        public void onError(String errorCode) {
            super.onError(errorCode);
            if (type == 1) {
                initStsTranslate();
            }
        }

        /**
         * `START` connects the matching session, and `CLOSING` or `CLOSE` disconnects it; type 1
         * maps to `fromTranslate` and any other type to `toTranslate`.
         */
        @Override
        public void onState(ResultState resultState) {
            super.onState(resultState);
            switch (resultState) {
                case START:
                    if (type == 1) {
                        if (fromTranslate != null) {
                            fromTranslate.connect();
                        }
                    } else {
                        if (toTranslate != null) {
                            toTranslate.connect();
                        }
                    }

                    break;
                case CLOSING:
                case CLOSE:
                    if (type == 1) {
                        fromTranslate.disConnect();
                    } else {
                        toTranslate.disConnect();
                    }
                    break;
            }
        }
    }


    /**
     * Empty content is dropped. Status is "2" when the result type is 1 and "1" for any other
     * type. `translation` holds the target map as JSON, or "" for stt.
     */
    private void sendResultToServer(String content, String translation, String contentFormat, int resultState) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromId", MQTTHelper.uid);
        jsonObject.put("toId", groupId);
        jsonObject.put("id", String.valueOf(System.currentTimeMillis()));
        jsonObject.put("msgType", "5");
        jsonObject.put("contentType", "1");
        jsonObject.put("contentFormat", contentFormat); // 发送者昵称
        jsonObject.put("content", content); // 源文内容
        jsonObject.put("status", resultState == 1 ? "2" : "1");
        jsonObject.put("translation", translation); //  翻译 sts 字幕翻译json

        MQTTHelper.getInstance().pubP2PMsg(jsonObject.toJSONString(), topic + "/temporaryGroup/sendMessage", 1, null);

    }


    private void startTranslateMeeting() {
    }

    private boolean isSameLanguage() {
        if (lanFrom.equals(lanTo)) {
            return true;
        }
        return lanFrom.startsWith("en") && lanTo.startsWith("en");
    }

    private boolean hasLive = false;

    /**
     * `hasLive` makes this run once even though both `finish` and `onDestroy` call it. A joiner
     * publishes a member removal; the host publishes a group delete and also calls the HTTP
     * delete.
     */
    private void closeMeeting() {
        if (hasLive) {
            return;
        }
        hasLive = true;
        JSONObject jsonObject = new JSONObject();
        if (fromJoin) {
            jsonObject.put("groupId", groupId);
            jsonObject.put("type", "1");
            jsonObject.put("temporaryType", "meeting");
            jsonObject.put("masterId", groupId);
            MQTTHelper.getInstance().pub(jsonObject.toJSONString(), "/group/delGroupMember", 1);
        } else {
            jsonObject.put("type", type);
            jsonObject.put("groupId", groupId);
            MQTTHelper.getInstance().pub(jsonObject.toJSONString(), "/group/delGroup", 1, null);
        }

        closeMeetingByHttp();
    }

    /**
     * Only the host deletes the group over HTTP; the reply is ignored.
     */
    private void closeMeetingByHttp() {
        if (fromJoin) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("userId", uid);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "imserver/delGroup", map,
                new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(BaseData<Object> response) {
                    }
                });
    }

    /**
     * Every event clears the start-time sharer, so later joins are not pinned to index 1. Only
     * type "0" events are handled. Events about this user, or about users missing from the roster,
     * are ignored. `getUserId` must be numeric for the `Long` parse.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenShareEvent(ScreenShareEvent screenShareEvent) {
        screenSharing = "";
        if ("0".equals(screenShareEvent.getType())) {
            long userId = Long.parseLong(screenShareEvent.getUserId());
            if (uid.equals(String.valueOf(userId))) {
                return;
            }

            UserInfo userInfo = null;
            for (UserInfo info : userInfoList) {
                if (String.valueOf(info.getUid()).equals(screenShareEvent.getUserId())) {
                    userInfo = info;
                    break;
                }
            }

            if (userInfo == null) {
                return;
            }

            String userName = "";
            if (!TextUtils.isEmpty(userInfo.getNickname())) {
                userName = userInfo.getNickname();
            } else {
                userName = userInfo.getUserName();
            }

            if (screenShareEvent.hasStart()) {
                Log.d(TAG, "host onScreenShareEvent: " + userInfo.getUid() + " " + userInfo.getNickname());
                Log.d(TAG, "host onScreenShareEvent: " + userId);

                ToastUtil.showShort(this, String.format(getResources().getString(R.string.某某开始分享屏幕), userName));
                String screenId = screenShareEvent.getScreenId();
                // The comparator ranks only by its first argument: the local uid sorts before
                // others, the sharer next (its `screenId` and `inSharing` are set as a side
                // effect), and for a joiner the host next. Any other pair returns 0, and
                // `Collections.sort` is stable, so those members keep their order.
                Collections.sort(memberList, (o1, o2) -> {
                    if (o1.uid == mUid) {
                        return -1;
                    }

                    if (o1.userId.equals(String.valueOf(userId))) {
                        o1.screenId = Integer.valueOf(screenId);
                        o1.inSharing = 1;
                        if (o2.uid == mUid) {
                            return 1;
                        }
                        return -1;
                    } else {
                        o1.inSharing = 0;
                        if (fromJoin && o1.uid == hostAgoraUid) {
                            if (o2.uid == mUid || o2.userId.equals(String.valueOf(userId))) {
                                return 1;
                            }
                            return -1;
                        }
                        return 0;
                    }

                });

                adapter.setItemCount(memberList.size());

                EventBus.getDefault().post(new MemberMediaUpdateEvent(1));
                EventBus.getDefault().post(new HideMeEvent(true));
            } else if (screenShareEvent.hasStop()) {
                // Clears every sharing flag while ordering the local uid first and, for a joiner,
                // the host next. The media update is skipped when the host stopped, matched by
                // `field1` against `hostAgoraUid`.
                Collections.sort(memberList, (o1, o2) -> {
                    o1.inSharing = 0;
                    o2.inSharing = 0;
                    if (o1.uid == mUid) {
                        return -1;
                    }
                    if (fromJoin && o1.uid == hostAgoraUid) {
                        if (o2.uid == mUid) {
                            return 1;
                        }
                        return -1;
                    }
                    return 0;
                });

                adapter.setItemCount(memberList.size());
                EventBus.getDefault().post(new HideMeEvent(false));
                if (!userInfo.getField1().equals(String.valueOf(hostAgoraUid))) {
                    EventBus.getDefault().post(new MemberMediaUpdateEvent(1));
                }
                ToastUtil.showShort(this, String.format(getResources().getString(R.string.某某结束分享屏幕), userName));
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void liveNum(LiveGroupEvent content) {
        // A "del" event for this group ends the call and removes the whole task.
        if ("del".equals(content.getType())) {
            if (groupId.equals(content.getId())) {
                ToastUtil.showLong(this, getString(R.string.通话结束));
                finishAndRemoveTask();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeetingQuotaEvent(MeetingQuotaEvent meetingQuotaEvent) {
        // Less than one minute of quota left ends the meeting through `finish`.
        if (meetingQuotaEvent.getMinute() < 1) {
            ToastUtil.showLong(this, R.string.余额不足);
            finish();
        }
    }

    /**
     * Reached only from the settings popup, whose listener is attached after `rtc` exists.
     * `isInShare` is set before binding, and `Constant.ENGINE` hands the engine to the capture
     * service.
     */
    private void bindVideoService() {
        isInShare = true;
        Constant.ENGINE = rtc.getRtcEngine();
        Intent intent = new Intent();
        intent.setAction("com.share.screen");
        intent.setClass(this, ExternalVideoInputService.class);
        intent.setPackage(getPackageName());
        mServiceConnection = new VideoInputServiceConnection();
        bindService(intent, mServiceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Cancels the share on the server, unbinds the services, then after one second posts a media
     * update for the local tile.
     */
    public void joinAgain() {
        cancelShareScreen();
        unbindVideoService();
        mUIHandler.postDelayed(() -> {
            EventBus.getDefault().post(new MemberMediaUpdateEvent(0));
        }, 1000);
    }

    /**
     * Clears `isInShare` whether or not anything is bound. `unbindService` throws on a connection
     * that is not bound, and the catch keeps such a failure from leaving the screen.
     */
    private void unbindVideoService() {
        try {
            isInShare = false;
            if (mServiceConnection != null) {
                unbindService(mServiceConnection);
                mServiceConnection = null;
            }

            if (shareFloatWindowService != null) {
                unbindService(mShareFloatServiceConnection);
                mShareFloatServiceConnection = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void needAlert() {
        showFloatWindow();
    }

    void AlertDenied() {
        ToastUtil.showLong(this, getString(R.string.setting_float_window_permission_text));
    }

    /**
     * If the user refuses screen-capture consent, the share is undone through `joinAgain`.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PROJECTION_REQ_CODE) {
            if (resultCode == RESULT_OK) {
                try {
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    float dh = dm.heightPixels - 1920.0f;
                    float dw = dm.widthPixels - 1080.0f;
                    float rate;
                    if (dh < dw) {
                        rate = dw / dm.widthPixels;
                    } else {
                        rate = dh / dm.heightPixels;
                    }
                    dm.heightPixels -= dm.heightPixels * rate;
                    dm.widthPixels -= dm.widthPixels * rate;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                joinAgain();
            }
        }
    }

    /**
     * On connect it shows the floating window and moves the meeting task to the back. On
     * disconnect it ends sharing and restores the tiles.
     */
    private class ShareFloatServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "onServiceConnected: ");
            isInShare = true;
            ShareFloatWindowService.MyBinder myBinder = (ShareFloatWindowService.MyBinder) service;
            shareFloatWindowService = myBinder.getService();
            shareFloatWindowService.showWindow();
            moveTaskToBack(true);

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "onServiceDisconnected: ");
            isInShare = false;
            unbindVideoService();
            joinAgain();
        }
    }

    /**
     * Request code that `VideoInputServiceConnection` starts the capture consent with and
     * `onActivityResult` checks.
     */
    private final int PROJECTION_REQ_CODE = 4;

    private VideoEncoderConfiguration.ORIENTATION_MODE curMirrorMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE;

    /**
     * Binds `ShareFloatWindowService`; the connection above shows the window once bound.
     */
    private void showFloatWindow() {
        Intent intent = new Intent(this, ShareFloatWindowService.class);
        mShareFloatServiceConnection = new ShareFloatServiceConnection();
        bindService(intent, mShareFloatServiceConnection, BIND_AUTO_CREATE);//启动floating service
    }

    private void setVideoConfig(int mEncodingPreferenceIndex, int width, int height) {
        curMirrorMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE;
        Log.d("MeetingActivity", "SDK encoding ->width:" + width + ",height:" + height);

        Constant.ENGINE.setVideoEncoderConfiguration(
                new VideoEncoderConfiguration(
                        new VideoEncoderConfiguration.VideoDimensions(width, height),
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                        0,
                        curMirrorMode
                )
        );
    }

    /**
     * Same split as `StsListener` without targets: type 0 also updates the popup through
     * `doResult` and publishes with an empty nickname, while type 1 publishes with `nickName` and
     * reopens the session on error.
     */
    class SttListener extends SttResultListener {

        private final int type;

        public SttListener(int type) {
            this.type = type;
        }

        @Override
        public void onResult(SttResult sttResult) {
            super.onResult(sttResult);
            if (sttResult == null) {
                return;
            }
            if (type == 0) {
                String source = sttResult.getSource();
                int resultState = sttResult.getType();
                if (TextUtils.isEmpty(source)) {
                    return;
                }
                doResult(resultState, source);
                sendResultToServer(source, "", "", resultState);

            } else {
                String source = sttResult.getSource();
                int resultState = sttResult.getType();
                if (TextUtils.isEmpty(source)) {
                    return;
                }

                sendResultToServer(source, "", nickName, resultState);
            }
        }

        @Override
        public void onError(String errorCode) {
            super.onError(errorCode);
            if (type == 1) {
                initStsTranslate();
            }
        }

        @Override
        public void onState(ResultState resultState) {
            super.onState(resultState);
            switch (resultState) {
                case START:
                    if (type == 1) {
                        if (fromTranslate != null) {
                            fromTranslate.connect();
                        }
                    } else {
                        if (toTranslate != null) {
                            toTranslate.connect();
                        }
                    }

                    break;
                case CLOSING:
                case CLOSE:
                    if (type == 1) {
                        fromTranslate.disConnect();
                    } else {
                        toTranslate.disConnect();
                    }
                    break;
            }
        }
    }
}
