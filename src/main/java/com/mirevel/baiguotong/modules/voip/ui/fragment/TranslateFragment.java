/*
 * Runs the in-call translation screen of a VoIP call. It shows the current language pair, a list
 * of recognised and translated utterances that arrives as CallMessage events, and controls for
 * translation, speaker, mute, hang-up, keypad, typed text and microphone restart. Setup happens in
 * two stages: onCreateView picks the translation service and registers the phone-state and
 * EventBus listeners, then onViewCreated loads the languages, builds the list and the call record,
 * and wires the buttons. The main-looper Handler mHandler is the shared hub; background
 * subscribers post wave, show and hide messages to it, and it also runs the quality and
 * hint-colour polling loops. Final utterances are stored through CallMsgDBHelper under the
 * recordId of the CallRecord inserted at start, and a CallDestroyEvent ends everything by stopping
 * the recording and finishing the activity.
 */
package com.mirevel.baiguotong.modules.voip.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.audioManage.AudioManageUtil;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.databinding.FragmentDialTranslateBinding;
import com.mirevel.baiguotong.databinding.PpwInterpreterInformationBinding;
import com.mirevel.baiguotong.databinding.PpwSatisfactionSurveyBinding;
import com.mirevel.baiguotong.databinding.PpwTranslateResultBinding;
import com.mirevel.baiguotong.events.AudioRoutingEvent;
import com.mirevel.baiguotong.events.AudioRoutingEventCallBack;
import com.mirevel.baiguotong.modules.base.BaseFragment;
import com.mirevel.baiguotong.modules.customview.SpeakButton;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.im.event.AgentInfoEvent;
import com.mirevel.baiguotong.modules.im.event.AgentStatusEvent;
import com.mirevel.baiguotong.modules.im.event.ReStartMicroEvent;
import com.mirevel.baiguotong.modules.language.LanguageChoiceActivity;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;
import com.mirevel.baiguotong.modules.voip.adapter.CallMessageAdapter;
import com.mirevel.baiguotong.modules.voip.bean.CallMessage;
import com.mirevel.baiguotong.modules.voip.bean.CallState;
import com.mirevel.baiguotong.modules.voip.bean.Conference;
import com.mirevel.baiguotong.modules.voip.bean.InterpreterPrice;
import com.mirevel.baiguotong.modules.voip.bean.TtsData;
import com.mirevel.baiguotong.modules.voip.db.CallMsg;
import com.mirevel.baiguotong.modules.voip.db.CallMsgDBHelper;
import com.mirevel.baiguotong.modules.voip.db.CallRecord;
import com.mirevel.baiguotong.modules.voip.db.CallRecordDBHelper;
import com.mirevel.baiguotong.modules.voip.event.CallDestroyEvent;
import com.mirevel.baiguotong.modules.voip.event.CallMeg;
import com.mirevel.baiguotong.modules.voip.event.DialShowEvent;
import com.mirevel.baiguotong.modules.voip.event.EditResultEvent;
import com.mirevel.baiguotong.modules.voip.event.FinishCallEvent;
import com.mirevel.baiguotong.modules.voip.event.SayTimeEvent;
import com.mirevel.baiguotong.modules.voip.event.TariffStartEvent;
import com.mirevel.baiguotong.modules.voip.event.TranslateEvent;
import com.mirevel.baiguotong.modules.voip.event.TtsSourceEvent;
import com.mirevel.baiguotong.modules.voip.event.UpdateVoIPLanEvent;
import com.mirevel.baiguotong.modules.voip.impl.LinPhoneImpl;
import com.mirevel.baiguotong.modules.voip.interfaces.IVoIP;
import com.mirevel.baiguotong.modules.voip.ui.DialActivity;
import com.mirevel.baiguotong.modules.voip.ui.DialTranslateActivity;
import com.mirevel.baiguotong.modules.voip.ui.services.RefreshCallMsgEvent;
import com.mirevel.baiguotong.modules.voip.utils.PrologueUtils;
import com.mirevel.baiguotong.modules.voip.utils.TextOptimizationUtil;
import com.mirevel.baiguotong.modules.voip.utils.UserCostUtil;
import com.mirevel.baiguotong.modules.voip.utils.UserSettingsUtil;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.KeyboardChangeListener;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.PhrasesUtil;
import com.mirevel.baiguotong.utils.PopupWindowUtils;
import com.mirevel.baiguotong.utils.SocketUtil;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UmengEventUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TranslateFragment extends BaseFragment {
    private final String TAG = TranslateFragment.class.getSimpleName();
    /**
     * Set true in onViewCreated once the polling loops start, and set back to false by every
     * CallDestroyEvent. Because it is static, other classes can read it without holding this
     * fragment.
     */
    public static boolean inCalling;
    public static boolean showTranslate = true;
    /**
     * Message codes handled by mHandler. UPDATE_TEXT copies the names of fromLanData and toLanData
     * into the two labels. It is posted after each change to the pair, so the labels are always
     * written on the main thread, even when the change came from a callback.
     */
    private static final int UPDATE_TEXT = 0;
    private LinearLayoutManager linearLayoutManager;
    /**
     * 播放TTS开始,显示动画
     */
    private static final int SHOW_ANIMATION = 1;
    /**
     * TTS播完隐藏动画
     */
    private static final int HIDE_ANIMATION = 2;
    /**
     * 更新音柱
     */
    private static final int UPDATE_ANIMATION = 3;
    private static final int UPDATE_SPEED = 4;
    private static final int SHOW_NOT_GOOD = 5;

    /**
     * 发文字
     */
    private static final int SEND_TEXT = 6;
    /**
     * 软键盘
     */
    private static final int TOGGLE_SOFT_INPUT = 7;
    /**
     * 倒计时
     */
    private static final int COUNT_DOWN_TIME = 8;
    /**
     * 发送TTS
     */
    private static final int TTS_DELAY = 9;

    /**
     * CALL_QUALITY re-posts itself every 1000 ms. NETWORK_QUALITY re-posts itself every 3000 ms
     * until backend translation is on.
     */
    private static final int CALL_QUALITY = 10;
    private static final int NETWORK_QUALITY = 11;
    /**
     * INPUT_WARNING and INPUT_WARNING_OFF together make the input hint blink dark for 3 s of every
     * minute.
     */
    private static final int INPUT_WARNING = 12;
    private static final int INPUT_WARNING_OFF = 13;
    /**
     * Scheduled by callInterpreter for the end of the prepaid interpreter minutes. When it fires,
     * it ends the call through the hang-up button.
     */
    private static final int BALANCE_LOWER = 14;
    public long countDownTime;

    private FragmentDialTranslateBinding binding;
    /**
     * Read from MMKV, defaulting to true when never set. Together with firstPrologue, it decides
     * whether the first time translation is switched on also sends the opening sentence.
     */
    private boolean needPrologue; //开场白
    private PhoneStateListener phoneStateListener;
    private TelephonyManager telephonyManager;
    private CallMessageAdapter adapter;
    private List<CallMessage> messageList;

    private IVoIP iVoIP;
    private SpeakButton imgTranslate;
    private ImageView imgDial;
    private ImageView imgHandsFree;
    private ImageView imgSilence;
    private ImageView imgHangup;


    /**
     * Row id of the CallRecord inserted in init. Every CallMsg stored during the call points to
     * it, and UserCostUtil receives it too.
     */
    private long recordId;

    private PopupWindow tipDialPPW;
    private ITranslate rightTextTranslate;
    private ITranslate leftTextTranslate;
    private ITranslate toTextTranslate;

    /**
     * Bound to the main looper so that handleMessage can touch views, even when the message comes
     * from an ASYNC EventBus subscriber. removeCallbacksAndMessages(null) in onCallDestroyEvent
     * and onDestroyView stops all of its self-rescheduling loops at once.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_ANIMATION:
                    binding.layerAnimation.setVisibility(View.VISIBLE);
                    binding.mSpeakBtn.startWave();
                    break;
                case HIDE_ANIMATION:
                    binding.layerAnimation.setVisibility(View.GONE);
                    binding.mSpeakBtn.stopWave();
                    // A String obj here is the source text sent by onTTSdata. It is removed from
                    // the input box when the box is not editable, or when a queued send-click
                    // token can be taken. Because of short-circuit evaluation, poll runs only in
                    // the editable case, so each typed send clears at most one spoken prefix.
                    if (msg.obj instanceof String) {
                        if (!iVoIP.isEditable() || (clickSendQue.poll() != null)) {
                            String content = (String) msg.obj;
                            if (!TextUtils.isEmpty(content)) {
                                try {
                                    // Only a matching prefix is deleted, so text typed after the
                                    // spoken part survives. For example, a box holding "hello
                                    // there" with content "hello" is left as " there".
                                    if (binding.editSend.getText().toString().startsWith(content)) {
                                        binding.editSend.getText().delete(0, content.length());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    break;
                case UPDATE_ANIMATION:
                    binding.mSpeakBtn.setVolume(msg.arg1);
                    break;
                case UPDATE_TEXT:
                    binding.tvFrom.setText(fromLanData.getName());
                    binding.tvTo.setText(toLanData.getName());
                    break;

                case UPDATE_SPEED:
                    sendEmptyMessageDelayed(UPDATE_SPEED, 2000);
                    break;
                case SHOW_NOT_GOOD:
                    ToastUtil.showLong(getContext(), R.string.网络信号较差);
                    break;
                case SEND_TEXT:
                    // A visible cursor means the user is still editing, so the automatic send
                    // waits. The keyboard listener hides the cursor again when the keyboard
                    // closes.
                    if (binding.editSend.isCursorVisible()) {
                        return;
                    }
                    // Sends only if the box still holds exactly the snapshot taken by sendDelay,
                    // so text changed in the meantime is not sent. Resetting readySend to an empty
                    // string stops the same text being posted twice.
                    if ((SystemClock.elapsedRealtime() - Config.translateTime >= 0)) {
                        String s = binding.editSend.getText().toString();
                        if (!TextUtils.isEmpty(s)) {
                            if (readySend.equals(s)) {
                                readySend = "";
                                String content = TextOptimizationUtil.handler(s);
                                EditResultEvent editResultEvent = new EditResultEvent(content);
                                // The flag tells the receiver whether TextOptimizationUtil changed
                                // the text, for example by adjusting spaces.
                                editResultEvent.setSpaceOptimization(!s.equals(content));
                                EventBus.getDefault().post(editResultEvent);
                            }
                        }
                    }
                    break;
                case TOGGLE_SOFT_INPUT:
                    // Arrives 300 ms after the input box is tapped. By then the tap has been
                    // handled, so the forced show of the keyboard takes effect.
                    if (getActivity() != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(binding.editSend, InputMethodManager.SHOW_FORCED);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    }
                    break;
                case TTS_DELAY:
                    // Uses the same snapshot check as SEND_TEXT, but sends the text for
                    // translation instead. It leaves readySend unchanged.
                    if ((SystemClock.elapsedRealtime() - Config.translateTime >= 0)) {
                        String s = binding.editSend.getText().toString();
                        if (!TextUtils.isEmpty(s)) {
                            if (readySend.equals(s)) {
                                translateSend();
                            }
                        }
                    }
                    break;
                case CALL_QUALITY:
                    // Polled once per second while the call lives. The icon changes only when the
                    // whole-number part of the quality changes.
                    float currentQuality = iVoIP.getCurrentQuality();
                    updateQualityOfSignalIcon(currentQuality);
                    sendEmptyMessageDelayed(CALL_QUALITY, 1000);
                    break;
                case NETWORK_QUALITY:
                    // Returning before the re-post ends the NETWORK_QUALITY loop for good in
                    // backend translation mode.
                    if (Config.VoIP_TRANSLATE_BY_BACKEND) {
                        return;
                    }
                    iVoIP.isNetWorkPoor();
                    sendEmptyMessageDelayed(NETWORK_QUALITY, 3000);
                    break;
                case INPUT_WARNING:
                    // Each INPUT_WARNING restores the hint colour 3 s later and schedules itself
                    // again 60 s later. The cycle runs until the handler's messages are removed.
                    binding.editSend.setHintTextColor(getContext().getColor(R.color.black));
                    sendEmptyMessageDelayed(INPUT_WARNING_OFF, 3000);
                    sendEmptyMessageDelayed(INPUT_WARNING, 60 * 1000);
                    break;
                case INPUT_WARNING_OFF:
                    binding.editSend.setHintTextColor(getContext().getColor(R.color.text_hint));
                    break;
                case BALANCE_LOWER:
                    ToastUtil.showShort(getContext(), getResources().getString(R.string.余额不足电话即将自动挂断));
                    // performClick reuses the hang-up listener, which hangs up, records the
                    // hang-up side and posts FinishCallEvent.
                    imgHangup.performClick();
                    break;
            }

        }
    };
    /**
     * Set once, by the first CallDestroyEvent. After that, the send and refresh buttons do
     * nothing.
     */
    private boolean hasCallDestroyEvent;
    /**
     * Tracks the keyboard state reported by the keyboard listener. showMenu hides the keyboard
     * only while this is true.
     */
    private boolean keyboardShow = false;
    /**
     * Send clicks less than 1500 ms after the last accepted one are ignored.
     */
    private long lastClickTime;
    private KeyboardChangeListener softKeyboardStateHelper;
    private PopupWindow functionPPW;

    private TextView tvResult;
    private PopupWindow ppwResult;

    /**
     * Time of the last accepted tap on a language button (swap, from or to), in elapsedRealtime
     * milliseconds. A new tap within downTime ms of it is rejected with a toast.
     */
    private long countDown;
    private final long downTime = 20;
    /**
     * Read from the fragment arguments. A value of 1 selects the VOIPCALLEE service and, for agent
     * users, starts with translation deselected.
     */
    private int callin = 0;
    public static String name;
    /**
     * Sent as phoneNumber in the interpreter price request.
     */
    public static String number;

    private PopupWindow interpreterPPW;
    /**
     * Each accepted send click adds one token. HIDE_ANIMATION consumes one to decide whether to
     * strip the spoken text from the input box.
     */
    private LinkedBlockingQueue<Boolean> clickSendQue;

    private PopupWindow satisfactionPPW;
    private ClipboardManager mClipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener;
    /**
     * Wall-clock time of the last accepted refresh. Further taps within 6000 ms are ignored.
     */
    private long lastClick;
    /**
     * The latest CallMessage flagged as the opening prologue. When the input box holds its exact
     * source text, a send replays the prologue instead of sending it as ordinary text.
     */
    private CallMessage openPrologMsg;
    /**
     * Snapshot of the input text taken by sendDelay. SEND_TEXT and TTS_DELAY act only when the box
     * still equals it.
     */
    private String readySend;
    /**
     * From the fragment arguments. A value of 2 forces the VOIPCALLER service and starts with the
     * speaker off.
     */
    private int isType;
    /**
     * One third of the screen height. The keyboard counts as shown only when it is taller than
     * this.
     */
    private int height;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentDialTranslateBinding.inflate(inflater, container, false);
        iVoIP = LinPhoneImpl.getInstance();
        //电话监听
        telephonyManager = (TelephonyManager) requireActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // When the phone's own call goes off-hook, the VoIP call is hung up, the hang-up side is
        // recorded, FinishCallEvent is posted and the host activity is closed. requireActivity
        // throws if the fragment has already detached.
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                super.onCallStateChanged(state, phoneNumber);
                if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    iVoIP.hangup();
                    UserCostUtil.getInstance().setHangupSide(true);
                    EventBus.getDefault().post(new FinishCallEvent());
                    requireActivity().finish();
                }
            }
        };
        // Removed again in onDestroy with LISTEN_NONE.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        // With no arguments, callin and isType keep their default 0, which leads to the caller
        // branch below.
        if (getArguments() != null) {
            callin = getArguments().getInt("callin");
            isType = getArguments().getInt("isType");
        }
        Log.d("mLxService===isType", "" + isType);
        // Exactly one of the two menu stubs is inflated before iniView runs. The findViewById
        // lookups there then see that menu's views, and a view absent from it comes back null,
        // which is why tvPress is null-checked later.
        if (Config.VOIP_PRESS) {
            binding.menuPress.inflate();
        } else {
            binding.menuNor.inflate();
        }
        // Service choice: isType 2 gives VOIPCALLER. Otherwise the callee gets VOIPCALLEE, and a
        // caller gets US_PHONE_NUMBER when the city code is exactly "1", else VOIPCALLER.
        // mLxService is later passed to the phrases popup.
        if (isType == 2) {
            // 选择语言用的语言
            Log.d("是否是蓝湾设备", "" + isType);
            mLxService = LxService.VOIPCALLER;
        }else {
            Log.d("是否是蓝湾设备", "不是" + isType);
            if (callin == 1) {
                mLxService = LxService.VOIPCALLEE;
            } else {
                if (TextUtils.equals(iVoIP.getCityCode(), "1")) {
                    mLxService = LxService.US_PHONE_NUMBER;
                } else {
                    mLxService = LxService.VOIPCALLER;
                }
            }
        }
        Log.d("mLxService===VOIP_TELEPHONE_TRANSLATION", "" + mLxService);
        iniView(binding.getRoot());
        EventBus.getDefault().register(this);
        DialActivity.channelId = null;
        // Created here, before onViewCreated wires the send button that fills it.
        clickSendQue = new LinkedBlockingQueue<>();
        // MMKV read with true as the default, so the prologue is on unless turned off.
        needPrologue = MMKVPreferencesUtils.INSTANCE.getBoolean(MMKVConstant.INSTANCE.getOPEN_PROLOGUE(), true);
        return binding.getRoot();
    }

    /**
     * Caches the menu views that setListener and init use. It then re-anchors the recycler's
     * bottom to csl_menu, so the list ends above whichever menu was inflated.
     */
    private void iniView(View view) {
        imgTranslate = view.findViewById(R.id.img_translate);
        imgDial = view.findViewById(R.id.img_dial);
        imgHandsFree = view.findViewById(R.id.img_handsFree);
        imgSilence = view.findViewById(R.id.img_silence);
        imgHangup = view.findViewById(R.id.img_hangup);
        tvPress = view.findViewById(R.id.tv_press);
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) binding.mRcv.getLayoutParams();
        layoutParams.bottomToTop = R.id.csl_menu;
        binding.mRcv.setLayoutParams(layoutParams);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().post(new TariffStartEvent());
        // Marks the call as answered in UserCostUtil and stores the current epoch milliseconds, as
        // a string, as its second timestamp.
        UserCostUtil.getInstance().setCallState(CallState.Answered);
        UserCostUtil.getInstance().setSecondTime(String.valueOf(System.currentTimeMillis()));
        UmengEventUtil.getInstance().pubVoipEvent6();
        // getShareData must run before init: init writes the language codes into the CallRecord,
        // and the listeners read fromLanData and toLanData.
        getShareData();
        init();
        click();
        addKeyboardChangeListener();
        registerClipEvents();
        // Computed after addKeyboardChangeListener, but the listener reads it only when a keyboard
        // change arrives, so it is set by then.
        height = SystemUtil.getScreenSize(getContext())[1] / 3;
        // processText ignores every CallMessage until this flag is set.
        Config.CALL_TRANSLATE_START = true;
        prologueMsg = PrologueUtils.getInstance().getMsg();
        AudioManageUtil.INSTANCE.defStreamVolume(0);
        DrawerLayout side_menu = view.findViewById(R.id.side_menu);
        RelativeLayout scm = view.findViewById(R.id.side_menu_content);
        // With Config.TYPE 0, the side menu content is hidden and the drawer starts locked closed.
        // The listener below unlocks it while it is open, so it can be swiped shut, and locks it
        // again on close.
        if (Config.TYPE == 0) {
            scm.setVisibility(View.GONE);
        }
        CallStatsFragment callStatsFragment = null;
        // The stats fragment is looked up in the enclosing fragment manager. It gets the drawer
        // only if it is found.
        if (getFragmentManager() != null) {
            callStatsFragment = (CallStatsFragment) getFragmentManager().findFragmentById(R.id.call_stats_fragment);
        }
        if (callStatsFragment != null) {
            callStatsFragment.setDrawer(side_menu, scm);
        }
        if (Config.TYPE == 0) {
            side_menu.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            side_menu.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                }

                @Override
                public void onDrawerOpened(@NonNull View drawerView) {
                    side_menu.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                }

                @Override
                public void onDrawerClosed(@NonNull View drawerView) {
                    side_menu.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                }
            });
        }

        mHandler.sendEmptyMessageDelayed(CALL_QUALITY, 1000);
        mHandler.sendEmptyMessageDelayed(NETWORK_QUALITY, 3000);
        inCalling = true;
        mHandler.sendEmptyMessage(INPUT_WARNING);
        // When the call is already in agent mode, the end-of-call survey logic treats it as an
        // interpreter call.
        hasCallInterpreter = iVoIP.isAgentMode();
        // Push-to-talk: after a 1 s delay, translation is first posted as stopped. Then holding
        // tvPress enables own-speech translation, opens the result popup and posts start. Lifting
        // or cancelling reverses all three. Returning true consumes the whole gesture.
        if (Config.VOIP_PRESS && tvPress != null) {
            mHandler.postDelayed(() -> {
                TranslateEvent translateEvent = new TranslateEvent();
                translateEvent.setStart(false);
                EventBus.getDefault().post(translateEvent);
                tvPress.setOnTouchListener((v, event) -> {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            iVoIP.enableTranslateMe(true);
                            showTranslateDialog();
                            TranslateEvent translateEvent1 = new TranslateEvent();
                            translateEvent1.setStart(true);
                            EventBus.getDefault().post(translateEvent1);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            hideTranslateDialog();
                            TranslateEvent translateEvent2 = new TranslateEvent();
                            translateEvent2.setStart(false);
                            iVoIP.enableTranslateMe(false);
                            EventBus.getDefault().post(translateEvent2);
                            break;
                    }
                    return true;
                });
            }, 1000);
        }
    }

    private void hideTranslateDialog() {
        if (ppwResult != null && ppwResult.isShowing()) {
            ppwResult.dismiss();
        }
    }

    /**
     * The popup is built on first use, through PopupWindowUtils, and on later presses it is shown
     * again under tvFrom. Its text is cleared each time, so processText's type-1 results fill it
     * fresh for each press.
     */
    private void showTranslateDialog() {
        if (ppwResult == null) {
            PpwTranslateResultBinding ppwBinding = PpwTranslateResultBinding.inflate(getLayoutInflater());
            tvResult = ppwBinding.tv;
            ppwResult = PopupWindowUtils.getPopupWindowInCenter(ppwBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, binding.tvFrom);
        } else {
            ppwResult.showAsDropDown(binding.tvFrom);
        }
        tvResult.setText(null);
    }

    private void registerClipEvents() {
        mClipboardManager = (ClipboardManager) BaiGuoTongApplication.getInstance().getSystemService(
                Context.CLIPBOARD_SERVICE);

        /**
         * 剪切板监听回调
         */
        mOnPrimaryClipChangedListener = () -> {
            // On any clipboard change while the view lives, the first item's text replaces the
            // input box and the cursor is shown, which also pauses SEND_TEXT. Copying a message
            // from the long-press menu lands here too.
            if (mClipboardManager.hasPrimaryClip() && mClipboardManager.getPrimaryClip().getItemCount() > 0) {
                CharSequence addedText = mClipboardManager.getPrimaryClip().getItemAt(0).getText();
                binding.editSend.setText(addedText);
                binding.editSend.setCursorVisible(true);
            }
        };

        if (mClipboardManager != null)
            mClipboardManager.addPrimaryClipChangedListener(mOnPrimaryClipChangedListener);
    }

    private void addKeyboardChangeListener() {
        softKeyboardStateHelper = new KeyboardChangeListener(getActivity());
        softKeyboardStateHelper.setKeyBoardListener((isShow, keyboardHeight) -> {
            // Both branches call editSend(true) and enable the send button. Only a keyboard taller
            // than a third of the screen counts as shown: on a 2400 px screen, height is 800, so
            // an open 600 px keyboard takes the hidden branch.
            if (isShow && keyboardHeight > height) {
                keyboardShow = true;
                iVoIP.editSend(true);
                binding.imgSend.setEnabled(true);
                binding.imgSend.setVisibility(View.VISIBLE);
            } else {
                binding.editSend.setVisibility(View.VISIBLE);
                keyboardShow = false;
                iVoIP.editSend(true);
                binding.imgSend.setEnabled(true);
                // Hiding the cursor when the keyboard closes lets SEND_TEXT proceed again.
                binding.editSend.setCursorVisible(false);
            }
        });
    }

    private TextView tvPress;

    private void click() {
        binding.editSend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon appears only while the box has text.
                if (s.length() > 0) {
                    binding.imgDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.imgDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    @Override
    public void onDestroy() {
        PhrasesUtil.release();
        super.onDestroy();
        iVoIP.hangup();
        UserCostUtil.getInstance().setHangupSide(true);
        EventBus.getDefault().post(new FinishCallEvent());
        EventBus.getDefault().unregister(this);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    /**
     * Blocks duplicate interpreter calls. It is cleared on a request error, on a non-ok response,
     * or by an AgentStatusEvent of type "0".
     */
    private boolean hasClick;

    private void init() {
        binding.elapsedTime.start();
        messageList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getContext());
        binding.mRcv.setLayoutManager(linearLayoutManager);
        adapter = new CallMessageAdapter(messageList);
        binding.mRcv.setAdapter(adapter);
        // The backend is told the starting translate state from user settings. In non-press mode,
        // a callee who is an agent then has the button deselected, and enableTranslateMe below
        // follows the button, not the setting.
        imgTranslate.setSelected(UserSettingsUtil.getInstance().enableTranslate());
        translateToggle(UserSettingsUtil.getInstance().enableTranslate());
        if (!Config.VOIP_PRESS && imgTranslate.isSelected()) {
            if (callin == 1 && currentUser.isAgent()) {
                imgTranslate.stopWave();
                imgTranslate.setSelected(false);
            } else {
                imgTranslate.startWave();
            }
        }

        // The speaker starts off for isType 2 or when a headset is attached, and otherwise follows
        // the user setting. The chosen state is posted so that audio routing matches the icon.
        if (isType == 2) {
            imgHandsFree.setSelected(false);
        } else if (AudioManageUtil.INSTANCE.isHeadDevice()) {
            imgHandsFree.setSelected(false);
        } else {
            imgHandsFree.setSelected(UserSettingsUtil.getInstance().getUserSettings().isHandsFree());
        }

        EventBus.getDefault().post(new AudioRoutingEventCallBack(imgHandsFree.isSelected()));


        imgSilence.setSelected(iVoIP.isMicMuted());
        iVoIP.enableTranslateMe(imgTranslate.isSelected());
        binding.imgSend.setEnabled(true);
        // The touch point is recorded on down. An up within 5 px on both axes counts as a tap and
        // hides the keyboard: down at (100,200) and up at (103,204) is a tap, while up at
        // (100,210) is a scroll. Returning false leaves scrolling to the list.
        binding.mRcv.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {    //滑动
                scrollX = event.getX();
                scrollY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP && v.getId() != 0) {
                if (Math.abs(scrollX - event.getX()) > 5 || Math.abs(scrollY - event.getY()) > 5) {//是移动
                } else {    //不是移动,是点击事件
                    showMenu();
                }
            }
            return false;
        });
        // The adapter calls this listener to keep the newest row in view.
        adapter.setListener(i -> smoothMoveToPosition(adapter.getItemCount() - 1));
        adapter.addChildClickViewIds(R.id.tv_1, R.id.tv_2);
        adapter.addChildLongClickViewIds(R.id.tv_1, R.id.tv_2);
        adapter.setOnItemLongClickListener((baseQuickAdapter, view, position) -> {
            CallMessage item = (CallMessage) baseQuickAdapter.getItem(position);
            if (item != null) {
                showFunctionPPW(item, view);
            }
            return true;
        });
        adapter.setOnItemClickListener((adapter, view, position) -> showMenu());
        adapter.setOnItemChildClickListener((adapter, view, position) -> showMenu());
        // lanFrom gets toLanData's code and lanTo gets fromLanData's code. The same order is used
        // for every CallMsg row, so records stay consistent. The file returned by startRecording
        // is stored with the record.
        CallRecord record = new CallRecord();
        record.setDate(System.currentTimeMillis());
        record.setLanFrom(toLanData.getCode());
        record.setLanTo(fromLanData.getCode());
        record.setRecordFile(iVoIP.startRecording());
        recordId = CallRecordDBHelper.getInstance().insert(record);
        UserCostUtil.getInstance().setCallRecordId(recordId);

        setListener();
    }

    /**
     * Despite its name, this only hides the soft keyboard, and only while it is shown.
     */
    private void showMenu() {
        if (keyboardShow) {
            SystemUtil.hideSoftKeyboard(getContext(), binding.editSend);
        }
    }

    /**
     * A new focusable popup is built for every long press. It offers copy (which also fills the
     * input box through the clipboard listener), delete and resend.
     */
    private void showFunctionPPW(CallMessage item, View view) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.voip_ppw_function, null);
        functionPPW = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        functionPPW.setOutsideTouchable(true);
        TextView tvCopy = contentView.findViewById(R.id.tv_copy);
        TextView tvDelete = contentView.findViewById(R.id.tv_delete);
        TextView tvResend = contentView.findViewById(R.id.tv_resend);

        tvCopy.setOnClickListener(v -> {
            mClipboardManager.setPrimaryClip(ClipData.newPlainText(null, item.getSource()));
            functionPPW.dismiss();
        });

        // Removes the first message equal to the pressed one, then tells other listeners about the
        // new list and redraws.
        tvDelete.setOnClickListener(v -> {
            CallMessage del = null;
            for (CallMessage callMessage : messageList) {
                if (callMessage.equals(item)) {
                    del = callMessage;
                    break;
                }
            }
            if (del != null) {
                messageList.remove(del);
            }
            EventBus.getDefault().post(new RefreshCallMsgEvent(messageList));
            adapter.notifyDataSetChanged();
            functionPPW.dismiss();
        });

        tvResend.setOnClickListener(v -> {
            if (item == null) {
                return;
            }
            // With stored audio, the audio is queued again on channel 1, a TtsData is posted to
            // drive the wave animation, and the item is appended to the list again. Without audio,
            // the source text goes back through the typed-text path.
            if (item.getAudio() != null) {
                iVoIP.addTtsAudio(1, item.getAudio(), item.getAudio().length);
                TtsData data = new TtsData(item.getSource(), item.getTarget(), item.getAudio());
                EventBus.getDefault().post(data);
                messageList.add(item);
                adapter.notifyDataSetChanged();
            } else {
                EventBus.getDefault().post(new EditResultEvent(item.getSource()));
            }
            EventBus.getDefault().post(new RefreshCallMsgEvent(messageList));
            functionPPW.dismiss();
        });

        if (getContext() == null) {
            return;
        }
        int ppwWidth = SystemUtil.dp2px(getContext(), 78);
        int[] location = new int[2];
        int[] screenSize = SystemUtil.getScreenSize(getContext());
        view.getLocationOnScreen(location);
        int statusBarHeight = SystemUtil.getStatusBarHeight(getContext());

        // The popup sits at the right screen edge, one popup width above the view when there is
        // room below the status bar, else at the top. For example, with 78 dp = 234 px, a view at
        // y 600 and a 72 px status bar: 528 > 234, so the popup's y is 366.
        if ((location[1] - statusBarHeight) > ppwWidth) {
            functionPPW.showAtLocation(view, Gravity.TOP | Gravity.LEFT, (screenSize[0] - ppwWidth), location[1] - ppwWidth);
        } else {
            functionPPW.showAtLocation(view, Gravity.TOP | Gravity.LEFT, (screenSize[0] - ppwWidth), 0);
        }
    }

    /**
     * Always reads the VOIPCALLER FROM and TO cache tags, whatever mLxService is, and falls back
     * to the default speech languages. The labels are refreshed through the handler.
     */
    private void getShareData() {
        fromLanData = LanCacheUtils.getInstance().getItemByTag(LxService.VOIPCALLER.id() + "FROM");
        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom2("speech");
        }
        toLanData = LanCacheUtils.getInstance().getItemByTag(LxService.VOIPCALLER.id() + "TO");
        if (toLanData == null) {
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("speech");
        }
        mHandler.sendEmptyMessage(UPDATE_TEXT);
    }

    private float scrollX;
    private float scrollY;

    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;

    /**
     * Samples the kilobytes received by the app's uid and re-posts itself every 1000 ms. If two
     * samples share a timestamp, the divisor falls back to the timestamp itself to avoid dividing
     * by zero. 500 KB over 1000 ms gives 500 * 1000 / 1000 = 500.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            long totalRxBytes = getTotalRxBytes();
            long timeStamp = System.currentTimeMillis();
            long speed = ((totalRxBytes - lastTotalRxBytes) * 1000 / (timeStamp == lastTimeStamp ? timeStamp : (timeStamp - lastTimeStamp)));
            lastTimeStamp = timeStamp;
            lastTotalRxBytes = totalRxBytes;
            mHandler.postDelayed(runnable, 1000);
        }
    };


    private long getTotalRxBytes() {
        // TrafficStats.UNSUPPORTED maps to 0. Otherwise the byte count is divided by 1024 with
        // integer division.
        return TrafficStats.getUidRxBytes(BaiGuoTongApplication.getInstance().getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getUidRxBytes(BaiGuoTongApplication.getInstance().getApplicationInfo().uid) / 1024);
    }

    private int mDisplayedQuality;

    /**
     * Redraws only when the whole-number part changes. A quality of 3.7 shows indicator 3, and a
     * following 3.2 truncates to the same 3, so it is skipped. The thresholds go from at least 4
     * down to below 1.
     */
    private void updateQualityOfSignalIcon(float currentQuality) {
        int newQuality = (int) currentQuality;
        if (newQuality == mDisplayedQuality) {
            return;
        }
        if (currentQuality >= 4.0f) {
            binding.imgCallQuality.setImageResource(R.drawable.call_quality_indicator_4);
        } else if (currentQuality >= 3.0f) {
            binding.imgCallQuality.setImageResource(R.drawable.call_quality_indicator_3);
        } else if (currentQuality >= 2.0f) {
            binding.imgCallQuality.setImageResource(R.drawable.call_quality_indicator_2);
        } else if (currentQuality >= 1.0f) {
            binding.imgCallQuality.setImageResource(R.drawable.call_quality_indicator_1);
        } else {
            binding.imgCallQuality.setImageResource(R.drawable.call_quality_indicator_0);
        }
        mDisplayedQuality = (int) currentQuality;
    }

    public void setListener() {
        // Swapping does nothing when both sides share a code. It is refused in agent mode when
        // agentType is empty or "1", and it is rate-limited. Both sides are then saved under the
        // VOIPCALLER tags, the labels are refreshed and a LanguageTypeEvent is posted.
        binding.imgSwitch.setOnClickListener(v -> {
            Log.d("VOIP电话翻译", fromLanData.getCode() + ";;;;" + toLanData.getCode());
            if (fromLanData.getCode().equals(toLanData.getCode())) {
                return;
            }
            if (iVoIP.isAgentMode() && (TextUtils.isEmpty(DialTranslateActivity.agentType) || "1".equals(DialTranslateActivity.agentType))) {
                ToastUtil.showShort(getContext(), R.string.译员模式下不能修改语言);
                return;
            }
            if (SystemClock.elapsedRealtime() - countDown < downTime) {
                ToastUtil.showLong(getContext(), R.string.请不要频繁点击);
                return;
            }
            countDown = SystemClock.elapsedRealtime();
            LanguageData temp = fromLanData;
            fromLanData = toLanData;
            toLanData = temp;

            LanCacheUtils.getInstance().saveItemByTag(fromLanData, LxService.VOIPCALLER.id() + "FROM");
            LanCacheUtils.getInstance().saveItemByTag(toLanData, LxService.VOIPCALLER.id() + "TO");
            mHandler.sendEmptyMessage(UPDATE_TEXT);
            sendEvent();

        });
        // Has the same agent-mode and rate-limit guards as the swap button. It opens the language
        // picker for the FROM side of the VOIPCALLER pair.
        binding.tvFrom.setOnClickListener(v -> {
            if (iVoIP.isAgentMode() && (TextUtils.isEmpty(DialTranslateActivity.agentType) || "1".equals(DialTranslateActivity.agentType))) {
                ToastUtil.showShort(getContext(), R.string.译员模式下不能修改语言);
                return;
            }
            if (SystemClock.elapsedRealtime() - countDown < downTime) {
                ToastUtil.showLong(getContext(), R.string.请不要频繁点击);
                return;
            }
            countDown = SystemClock.elapsedRealtime();
            startActivity(new Intent(getContext(), LanguageChoiceActivity.class)
                    .putExtra("type", "FROM")
                    .putExtra("languageChoiceType", LxService.VOIPCALLER.id())
            );
        });
        binding.tvTo.setOnClickListener(v -> {
            if (iVoIP.isAgentMode() && (TextUtils.isEmpty(DialTranslateActivity.agentType) || "1".equals(DialTranslateActivity.agentType))) {
                ToastUtil.showShort(getContext(), R.string.译员模式下不能修改语言);
                return;
            }
            if (SystemClock.elapsedRealtime() - countDown < downTime) {
                ToastUtil.showLong(getContext(), R.string.请不要频繁点击);
                return;
            }
            countDown = SystemClock.elapsedRealtime();
            startActivity(new Intent(getContext(), LanguageChoiceActivity.class)
                    .putExtra("type", "TO")
                    .putExtra("languageChoiceType", LxService.VOIPCALLER.id()));
        });

        imgDial.setOnClickListener(v -> EventBus.getDefault().post(new DialShowEvent()));

        // The toasts name the pair as to then from. In backend mode the server is told to resume
        // or pause; otherwise a TranslateEvent is posted. The very first switch-on with
        // needPrologue sends the prologue, and firstPrologue is cleared even if that attempt
        // returns early.
        imgTranslate.setOnClickListener(v -> {
            imgTranslate.setSelected(!imgTranslate.isSelected());
            if (imgTranslate.isSelected()) {
                imgTranslate.startWave();
                imgTranslate.setText(null);
                String tip = String.format(getResources().getString(R.string.打开某某到某某的翻译), toLanData.getName(), fromLanData.getName());
                ToastUtil.showShort(getContext(), tip);
            } else {
                imgTranslate.stopWave();
                imgTranslate.setText(R.string.translate);
                String tip = String.format(getResources().getString(R.string.关闭某某到某某的翻译), toLanData.getName(), fromLanData.getName());
                ToastUtil.showShort(getContext(), tip);
            }
            if (Config.VoIP_TRANSLATE_BY_BACKEND) {
                translateToggle(imgTranslate.isSelected());
            } else {
                TranslateEvent translateEvent = new TranslateEvent();
                translateEvent.setStart(imgTranslate.isSelected());
                EventBus.getDefault().post(translateEvent);
            }
            iVoIP.enableTranslateMe(imgTranslate.isSelected());

            if (!imgTranslate.isSelected()) {
                binding.layerAnimation.setVisibility(View.GONE);
            } else {
                binding.layerInput.setVisibility(View.VISIBLE);
                binding.editSend.setCursorVisible(false);
            }
            if (firstPrologue && needPrologue) {
                firstPrologue = false;
                translateSendFrom();
            }
            adapter.updateTranslateState(imgTranslate.isSelected(), false, false);
        });

        imgHangup.setOnClickListener(v -> {
            iVoIP.hangup();
            UserCostUtil.getInstance().setHangupSide(true);
            EventBus.getDefault().post(new FinishCallEvent());
        });
        // A headset forces the speaker off. Otherwise, when the icon matches the real speakerphone
        // state, the icon flips and the new route is posted. If the two disagree because a route
        // change has not applied yet, the icon is resynced to the real state: selected with the
        // speaker already off becomes deselected, with a toast.
        imgHandsFree.setOnClickListener(v -> {
            if (fastClick()) {
                return;
            }
            Log.d("音频路由", "-----是否带耳机了==" + (AudioManageUtil.INSTANCE.isHeadDevice() + ";;imgHandsFree==" + imgHandsFree.isSelected()) + ";;" + (AudioManageUtil.INSTANCE.getMAudioManager().isSpeakerphoneOn()));
            if (AudioManageUtil.INSTANCE.isHeadDevice()) {
                EventBus.getDefault().post(new AudioRoutingEventCallBack(false));
                ToastUtil.showLong(requireContext(), R.string.存在其他声源);
                imgHandsFree.setSelected(false);
            } else {
                if (imgHandsFree.isSelected() == AudioManageUtil.INSTANCE.getMAudioManager().isSpeakerphoneOn()) {
                    imgHandsFree.setSelected(!imgHandsFree.isSelected());
                    EventBus.getDefault().post(new AudioRoutingEventCallBack(imgHandsFree.isSelected()));
                } else {
                    imgHandsFree.setSelected(AudioManageUtil.INSTANCE.getMAudioManager().isSpeakerphoneOn());
                    ToastUtil.showLong(getContext(), R.string.请不要频繁点击);
                    EventBus.getDefault().post(new AudioRoutingEventCallBack(imgHandsFree.isSelected()));
                }
            }
        });

        imgSilence.setOnClickListener(v -> {
            imgSilence.setSelected(!imgSilence.isSelected());
            // The mic is on while the mute icon is not selected. Muting also ends the wave
            // animation.
            iVoIP.enableMic(!imgSilence.isSelected());
            if (iVoIP.isMicMuted()) {
                mHandler.sendEmptyMessage(HIDE_ANIMATION);
            }
            if (!imgSilence.isSelected()) {
                iVoIP.isEditable();
            }
        });


        binding.imgSend.setOnClickListener(v -> {
            if (hasCallDestroyEvent) {
                return;
            }
            // Accepted at most once per 1500 ms. The cursor is hidden even when the box is empty.
            if (SystemClock.elapsedRealtime() - lastClickTime > 1500) {
                lastClickTime = SystemClock.elapsedRealtime();
                String content = binding.editSend.getText().toString();
                binding.editSend.setCursorVisible(false);
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // If the box holds the open-prologue source, the prologue is replayed:
                // re-translated when the languages were switched since, else resent with its
                // stored target and source. The cursor is shown again, and the box and click queue
                // are left untouched.
                if (openPrologMsg != null && !TextUtils.isEmpty(openPrologMsg.source) &&
                        !TextUtils.isEmpty(openPrologMsg.target) && TextUtils.equals(openPrologMsg.source, content)) {
                    if (openPrologMsg.isSwitchLan()) {
                        translateSendFrom();
                    } else {
                        sendGambit(openPrologMsg.target, openPrologMsg.source);
                    }
                    binding.editSend.setCursorVisible(true);
                    return;
                }

                String optimiseContent = TextOptimizationUtil.handler(content);
                EditResultEvent event = new EditResultEvent(optimiseContent);
                event.setSpaceOptimization(!content.equals(optimiseContent));
                EventBus.getDefault().post(event);
                // Clearing the box and queuing a token lets HIDE_ANIMATION strip any spoken prefix
                // for exactly this click.
                binding.editSend.setText("");
                try {
                    clickSendQue.put(true);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        binding.imgCancel.setOnClickListener(v -> {
            iVoIP.cancelSend();
            mHandler.sendEmptyMessage(HIDE_ANIMATION);
        });

        binding.imgPhrase.setOnClickListener(v -> showTipsPPW());


        // The cursor is shown at once and again after 300 ms, and the keyboard is forced up by
        // TOGGLE_SOFT_INPUT. While the cursor is visible, SEND_TEXT is held back.
        binding.editSend.setOnClickListener(v -> {
            mHandler.sendEmptyMessageDelayed(TOGGLE_SOFT_INPUT, 300);
            binding.editSend.setCursorVisible(true);
            mHandler.postDelayed(() -> binding.editSend.setCursorVisible(true), 300);
        });

        binding.cslMain.setOnClickListener(v -> showMenu());
        binding.mRcv.setOnClickListener(v -> showMenu());

        binding.imgDelete.setOnClickListener(v -> {
            try {
                binding.editSend.setText(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        binding.imgRefresh.setOnClickListener(v -> {
            if (hasCallDestroyEvent) {
                return;
            }
            // Limited to one restart per 6000 ms of wall-clock time. It spins the icon and posts
            // ReStartMicroEvent, and in backend mode it also asks the server to restart
            // translation.
            if (System.currentTimeMillis() - lastClick > 6000) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.refresh_rotate);
                binding.imgRefresh.startAnimation(animation);
                lastClick = System.currentTimeMillis();
                EventBus.getDefault().post(new ReStartMicroEvent());
                if (Config.VoIP_TRANSLATE_BY_BACKEND) {
                    refreshTranslate();
                }
            }
        });
    }

    /**
     * Posts the uid and current session id to the restart endpoint. Both callbacks are empty, so
     * the outcome is not shown.
     */
    private void refreshTranslate() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("sessionId", iVoIP.getSessionId());
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoipFs/restart", map, new OkHttpClientManager.ResultCallback<BaseData<InterpreterPrice>>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(BaseData<InterpreterPrice> response) {
            }
        });
    }

    /**
     * Builds a two-layer oval LayerDrawable: the top layer in the theme colour is inset by padding
     * on every side over the bottom oval. The bottom paint's colour 0xFFFFFF has a zero alpha
     * byte, so that layer is transparent.
     */
    private Drawable getLayerDrawable(int padding) {
        Drawable mDrawable1 = null;
        OvalShape mOval0Shpae = new OvalShape();
        OvalShape mOval1Shpae = new OvalShape();

        ShapeDrawable mShapeDrawable0 = new ShapeDrawable(mOval0Shpae);
        mShapeDrawable0.setPadding(0, 0, 0, 0);
        mShapeDrawable0.getPaint().setStyle(Paint.Style.FILL);
        mShapeDrawable0.getPaint().setColor(0xFFFFFF);

        ShapeDrawable mShapeDrawable1 = new ShapeDrawable(mOval1Shpae);
        mShapeDrawable1.setPadding(0, 0, 0, 0);
        mShapeDrawable1.getPaint().setStyle(Paint.Style.FILL);
        mShapeDrawable1.getPaint().setColor(getContext().getColor(R.color.text_theme));

        Drawable[] maskarray = new Drawable[2];
        maskarray[0] = mShapeDrawable0;
        maskarray[1] = mShapeDrawable1;

        LayerDrawable mMaskLayerDrawable = new LayerDrawable(maskarray);
        mMaskLayerDrawable.setLayerInset(1, padding, padding, padding, padding);
        mDrawable1 = mMaskLayerDrawable;
        return mDrawable1;
    }

    /**
     * 获取译员价格信息
     */
    private void getInterpreterInfo() {

        // A same-language pair and an active interpreter mode are both rejected before any
        // request. Only an ok response opens the price popup; other codes are silent.
        if (fromLanData.getCode().equals(toLanData.getCode())) {
            ToastUtil.showShort(getContext(), R.string.同种语言不支持);
            return;
        }
        if (Config.interpreter) {
            ToastUtil.showShort(getContext(), R.string.当前已处于译员模式);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("uiLang", AppUtil.languageType);
        map.put("lanFrom", fromLanData.getCode());
        map.put("lanTo", toLanData.getCode());
        map.put("phoneNumber", number);
        map.put("type", "1");
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "imserver/getAgentPrice", map, new OkHttpClientManager.ResultCallback<BaseData<InterpreterPrice>>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showShort(getContext(), R.string.网络异常);
            }

            @Override
            public void onResponse(BaseData<InterpreterPrice> response) {
                if (response == null) {
                    ToastUtil.showShort(getContext(), R.string.网络异常);
                } else {
                    if (response.ok()) {
                        showInterpreter(response.data);
                    }

                }
            }
        });
    }

    /**
     * Shows price and balance scaled through getPoint, and the remaining minutes. Confirming needs
     * at least 6 minutes: "5" shows a toast, "12" calls an interpreter. An empty price shows the
     * unsupported toast instead.
     */
    private void showInterpreter(InterpreterPrice data) {
        if (data != null && !TextUtils.isEmpty(data.price)) {
            PpwInterpreterInformationBinding ppwBinding = PpwInterpreterInformationBinding.inflate(getLayoutInflater());
            ppwBinding.tvPrice.setText(String.format(getResources().getString(R.string.点每分钟), getPoint(data.price)));
            ppwBinding.tvBalance.setText(String.valueOf(getPoint(data.balance)));
            ppwBinding.tvMinuteRemain.setText(String.valueOf(data.time));
            interpreterPPW = new PopupWindow(ppwBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            interpreterPPW.showAsDropDown(binding.tvFrom);

            ppwBinding.tvSure.setOnClickListener(v -> {
                if (TextUtils.isEmpty(data.time)) {
                    ToastUtil.showShort(getContext(), R.string.余额不足);
                    return;
                }
                if (!TextUtils.isEmpty(data.time) && Integer.parseInt(data.time) < 6) {
                    ToastUtil.showShort(getContext(), R.string.余额不足);
                    return;
                }
                if (fastClick()) {
                    return;
                }
                callInterpreter(data);
                interpreterPPW.dismiss();
            });
            ppwBinding.tvCancel.setOnClickListener(v -> interpreterPPW.dismiss());

        } else {
            ToastUtil.showShort(getContext(), R.string.不支持);
        }
    }

    /**
     * Empty or null input is returned unchanged. Otherwise the amount is parsed as a double and
     * passed to SystemUtil.div with divisor 100 and scale 2.
     */
    public String getPoint(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return amount;
        }
        double aDouble = Double.parseDouble(amount);
        return String.valueOf(SystemUtil.div(aDouble, 100, 2));
    }


    /**
     * 满意度调查
     */
    private void satisfactionSurvey() {
        // Both buttons close the survey and then finish the activity. Only the confirm button
        // posts the rating bar value.
        PpwSatisfactionSurveyBinding ppwBinding = PpwSatisfactionSurveyBinding.inflate(getLayoutInflater());
        satisfactionPPW = new PopupWindow(ppwBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        satisfactionPPW.showAsDropDown(binding.tvFrom);

        ppwBinding.tvSure.setOnClickListener(v -> {
            setSatisfaction(String.valueOf(ppwBinding.rb.getRating()), "");
            satisfactionPPW.dismiss();
            showCallDestroyPPW();
        });

        ppwBinding.tvCancel.setOnClickListener(v -> {
            satisfactionPPW.dismiss();
            showCallDestroyPPW();
        });
    }

    /**
     * Sends the score with the language pair swapped, like the call records.
     */
    private void setSatisfaction(String s, String desc) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("agentId", uid);
        map.put("score", s);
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
     * 呼叫译员
     */
    private void callInterpreter(InterpreterPrice data) {
        // Works only on the backend translation line. hasCallInterpreter is set before the
        // duplicate check, so even a rejected second tap marks the call for the survey.
        if (!Config.VoIP_TRANSLATE_BY_BACKEND) {
            ToastUtil.showShort(getContext(), R.string.呼叫译员仅支持主线路);
            return;
        }
        hasCallInterpreter = true;
        if (hasClick) {
            ToastUtil.showShort(getContext(), R.string.当前已处于译员模式或正在呼叫译员);
            return;
        }
        hasClick = true;
        Map map = new HashMap<>();
        map.put("sessionId", iVoIP.getSessionId());
        map.put("isAgent", true);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoipFs/callTranslateAgent", map, new OkHttpClientManager.ResultCallback<BaseData<Conference>>() {
            @Override
            public void onError(Request request, Exception e) {
                hasClick = false;
                ToastUtil.showShort(getContext(), R.string.网络异常);
            }

            @Override
            public void onResponse(BaseData<Conference> response) {
                if (response == null) {
                    ToastUtil.showShort(getContext(), R.string.网络异常);
                } else {
                    // On success the call enters agent mode, the Conference data is posted, and
                    // BALANCE_LOWER is scheduled for the prepaid minutes: "12" gives 12 * 60 *
                    // 1000 = 720000 ms. The trailing 1000l makes the last multiply long.
                    if (response.ok()) {
                        iVoIP.setAgentMode(true);
                        EventBus.getDefault().post(response.data);
                        if (!TextUtils.isEmpty(data.time)) {
                            mHandler.sendEmptyMessageDelayed(BALANCE_LOWER, Integer.parseInt(data.time) * 60 * 1000l);
                        }
                    } else {
                        hasClick = false;
                        ErrorCodesUtil.getInstance().showShotErrorCode(response.code, getContext());
                    }
                }
            }
        });
    }

    /**
     * Selected maps to the resume path with LocalResume, and deselected to pause with LocalPause.
     * Responses are ignored.
     */
    private void translateToggle(boolean selected) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", iVoIP.getSessionId());
        map.put("translating", selected ? "LocalResume" : "LocalPause");
        String path = selected ? "resume" : "pause";
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoipFs/" + path, map, new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(BaseData<Object> response) {
            }
        });
    }

    /**
     * 发送切换语言的事件
     */
    private void sendEvent() {
        Log.d("VOIP电话翻译", "切换语音");
        LanguageTypeEvent event = new LanguageTypeEvent();
        event.setData(fromLanData);
        event.setType("FROM");
        event.setChoice(LxService.VOIPCALLER.id());
        event.setToData(toLanData);
        EventBus.getDefault().post(event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processText(CallMessage textResult) {
        if (!Config.CALL_TRANSLATE_START) {
            return;
        }
        if (textResult.type == 1) {
            if (tvResult != null) {
                tvResult.setText(textResult.source);
            }
        }
        if (textResult.isOpenProlog()) {
            openPrologMsg = textResult;
        }
        boolean flag = true;
        for (CallMessage msg : messageList) {
            if (!(msg.isPartial() && (textResult.getType() == msg.getType()) && isSame(msg, textResult))) {
                continue;
            }
            flag = false;
            msg.setSource(textResult.getSource());
            // An empty target or target2 in the update keeps the text already shown.
            if (!TextUtils.isEmpty(textResult.getTarget())) {
                msg.setTarget(textResult.getTarget());
            }
            if (!TextUtils.isEmpty(textResult.getTarget2())) {
                msg.setTarget2(textResult.getTarget2());
            }
            msg.partial = textResult.isPartial();
            msg.setTimeStamp(textResult.getTimeStamp());
            break;
        }
        if (flag) {
            messageList.add(textResult);
        }
        EventBus.getDefault().post(new RefreshCallMsgEvent(messageList));
        adapter.notifyDataSetChanged();
        smoothMoveToPosition(adapter.getItemCount() - 1);
        addRecord(textResult);
        if (Config.VoIP_TRANSLATE_BY_BACKEND) {
            return;
        }
        textResult.getItemType();

    }

    private long partialTimeMe;
    private long partialTimeLeft;

    /**
     * Type 0 is stored as the other party (me=false) and also posts its target as a CallMeg. A
     * partial message only stamps the start time, and a final one inserts a row spanning from the
     * last partial stamp to now. A final message with no earlier partial keeps the previous stamp,
     * or 0 at first.
     */
    private void addRecord(CallMessage msg) {
        if (msg.type == 0) {
            if (!msg.partial) {
                CallMsg item = new CallMsg();
                item.setDate(System.currentTimeMillis());
                item.setRecordId(recordId);
                item.setSource(msg.source);
                item.setTarget(msg.target);
                item.setTarget2(msg.target2);
                item.setReverse(msg.reverse);
                item.setMe(false);
                item.setLanFrom(toLanData.getCode());
                item.setLanTo(fromLanData.getCode());
                item.setEndTime(System.currentTimeMillis());
                item.setStartTime(partialTimeLeft);
                CallMsgDBHelper.getInstance().insertMsg(item);
                EventBus.getDefault().post(new CallMeg(msg.target));
            } else {
                partialTimeLeft = System.currentTimeMillis();
            }
        } else {
            if (!msg.partial) {
                CallMsg item = new CallMsg();
                item.setDate(System.currentTimeMillis());
                item.setRecordId(recordId);
                item.setSource(msg.source);
                item.setTarget(msg.target);
                item.setTarget2(msg.target2);
                item.setReverse(msg.reverse);
                item.setMe(true);
                item.setLanFrom(toLanData.getCode());
                item.setLanTo(fromLanData.getCode());
                item.setEndTime(System.currentTimeMillis());
                item.setStartTime(partialTimeMe);
                CallMsgDBHelper.getInstance().insertMsg(item);
            } else {
                partialTimeMe = System.currentTimeMillis();
            }
        }

    }

    /**
     * Two messages match when both come from the remote side or both are local.
     */
    private boolean isSame(CallMessage msg, CallMessage t1) {
        if (msg.isFromRemote() && t1.isFromRemote()) {
            return true;
        } else if (!msg.isFromRemote() && !t1.isFromRemote()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks the backend to speak the optimised text in the current endpoint's session. Nothing is
     * sent when UserCostUtil has no endpoint yet.
     */
    private void say(String str) {
        HashMap<String, String> map = new HashMap<>();
        if (UserCostUtil.getInstance().getEndpoint() == null) {
            return;
        }
        map.put("sessionId", UserCostUtil.getInstance().getEndpoint().getSessionId());
        map.put("content", TextOptimizationUtil.handler(str));
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoipFs/say", map, new OkHttpClientManager.ResultCallback<Object>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {

            }
        });

    }

    /**
     * 文字翻译
     */
    private void translateSend() {
        final String text = binding.editSend.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final String id = String.valueOf(System.currentTimeMillis());
        toTextTranslate = ((DialTranslateActivity) getActivity()).fromTextTranslate;
        toTextTranslate.text2TextTranslate(text, id);
        toTextTranslate.setResultListener(new TextResultListener() {
            @Override
            public void onResult(TextResult dataFrom) {
                super.onResult(dataFrom);
                String source = dataFrom.getSource();
                String target = dataFrom.getTarget();
                if (TextUtils.isEmpty(source)) {
                    return;
                }
                if (source.equals(text) && id.equals(dataFrom.getId())) {
                    TtsSourceEvent ttsSourceEvent = new TtsSourceEvent(source, text);
                    EventBus.getDefault().post(ttsSourceEvent);
                }
            }
        });
    }

    /**
     * 开场白翻译
     */
    private void translateSendFrom() {
        // Builds the opening sentence in both languages, branching on toLanData. English or
        // Chinese targets use the fixed sentence in the box, and the other side is fixed or
        // translated through the activity's prologue translator. Any other target is translated
        // first and then paired the same way. When a needed translator is missing, the activity is
        // asked to create it and this attempt is dropped.
        if (TextUtils.equals(toLanData.getCode(), fromLanData.getCode())) {
            return;
        }

        if (TextUtils.equals(toLanData.getCode(), "en-US")) {
            binding.editSend.setText("I'm going to use a translator to talk to you, is that okay?");
            if (TextUtils.equals(fromLanData.getCode(), "zh-CN")) {
                sendGambit("我将使用翻译软件和你聊天，可以吗？", "I'm going to use a translator to talk to you, is that okay?");
            } else {
                leftTextTranslate = ((DialTranslateActivity) getActivity()).gambitFromTextTranslate;

                if (leftTextTranslate == null) {
                    ((DialTranslateActivity) getActivity()).initTextTranslate();
                    return;
                }

                // The empty id means this result is not filtered by request id; the next result
                // from this translator is taken as the prologue text.
                leftTextTranslate.text2TextTranslate("I'm going to use a translator to talk to you, is that okay?", "");

                leftTextTranslate.setResultListener(new TextResultListener() {
                    @Override
                    public void onResult(TextResult dataFrom) {
                        super.onResult(dataFrom);
                        sendGambit(dataFrom.getTarget(), "I'm going to use a translator to talk to you, is that okay?");
                    }
                });
            }
        } else if (TextUtils.equals(toLanData.getCode(), "zh-CN")) {
            binding.editSend.setText("我将使用翻译软件和你聊天，可以吗？");
            if (TextUtils.equals(fromLanData.getCode(), "en-US")) {
                sendGambit("I'm going to use a translator to talk to you, is that okay?", "我将使用翻译软件和你聊天，可以吗？");
            } else {
                leftTextTranslate = ((DialTranslateActivity) getActivity()).gambitFromTextTranslate;

                if (leftTextTranslate == null) {
                    ((DialTranslateActivity) getActivity()).initTextTranslate();
                    return;
                }

                leftTextTranslate.text2TextTranslate("I'm going to use a translator to talk to you, is that okay?", "");

                leftTextTranslate.setResultListener(new TextResultListener() {
                    @Override
                    public void onResult(TextResult dataFrom) {
                        super.onResult(dataFrom);
                        sendGambit(dataFrom.getTarget(), "我将使用翻译软件和你聊天，可以吗？");
                    }
                });
            }
        } else {
            rightTextTranslate = ((DialTranslateActivity) getActivity()).gambitToTextTranslate;

            if (rightTextTranslate == null) {
                ((DialTranslateActivity) getActivity()).initTextTranslate();
                return;
            }

            rightTextTranslate.text2TextTranslate("I'm going to use a translator to talk to you, is that okay?", "");

            rightTextTranslate.setResultListener(new TextResultListener() {
                @Override
                public void onResult(TextResult dataFrom) {
                    super.onResult(dataFrom);
                    // The target-language translation goes into the input box before the second
                    // side is worked out, so a send click can replay it through openPrologMsg.
                    binding.editSend.setText(dataFrom.getTarget());
                    if (TextUtils.equals(fromLanData.getCode(), "en-US")) {
                        sendGambit("I'm going to use a translator to talk to you, is that okay?", dataFrom.getTarget());
                    } else if (TextUtils.equals(fromLanData.getCode(), "zh-CN")) {
                        sendGambit("我将使用翻译软件和你聊天，可以吗？", dataFrom.getTarget());
                    } else {
                        leftTextTranslate = ((DialTranslateActivity) getActivity()).gambitFromTextTranslate;

                        if (leftTextTranslate == null) {
                            ((DialTranslateActivity) getActivity()).initTextTranslate();
                            return;
                        }

                        leftTextTranslate.text2TextTranslate("I'm going to use a translator to talk to you, is that okay?", "");

                        leftTextTranslate.setResultListener(new TextResultListener() {
                            @Override
                            public void onResult(TextResult dataFrom1) {
                                super.onResult(dataFrom1);
                                sendGambit(dataFrom1.getTarget(), dataFrom.getTarget());
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * The first argument carries the text for the fromLanData side and the second the toLanData
     * side, as the branches above pass them. Clearing switchLan means a later replay resends
     * stored text instead of translating again.
     */
    private void sendGambit(String tage, String source) {
        if (prologueMsg != null) {
            prologueMsg.setSwitchLan(false);
        }
        EditResultEvent event = new EditResultEvent(tage, true, source);
        event.setSpaceOptimization(false);
        EventBus.getDefault().post(event);
    }


    /**
     * 文字翻译，改变实时翻译内容
     */
    private void updateTranslate() {
        final String text = binding.editSend.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        final String id = String.valueOf(System.currentTimeMillis());
        if (getActivity() == null) {
            return;
        }
        toTextTranslate = ((DialTranslateActivity) getActivity()).fromTextTranslate;
        if (toTextTranslate == null) {
            return;
        }
        toTextTranslate.text2TextTranslate(text, id);
        toTextTranslate.setResultListener(new TextResultListener() {
            @Override
            public void onResult(TextResult dataFrom) {
                super.onResult(dataFrom);
                String source = dataFrom.getSource();
                String target = dataFrom.getTarget();
                if (TextUtils.isEmpty(source)) {
                    return;
                }
                if (source.equals(text) && id.equals(dataFrom.getId())) {
                    binding.tvTranslateText.setText(target);
                }
            }
        });
    }

    /**
     * A negative position, as with an empty list giving -1, is ignored. A target above the view
     * scrolls to it; a visible target is scrolled up by its child's top: with first 3, last 8 and
     * target 5, child index 2's top is used. Anything below scrolls to it.
     */
    private void smoothMoveToPosition(int scrollPosition) {
        if (scrollPosition < 0) {
            return;
        }
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        if (scrollPosition <= firstItem) {
            if (scrollPosition < 0) {
                scrollPosition = 0;
            }
            binding.mRcv.smoothScrollToPosition(scrollPosition);
        } else if (scrollPosition <= lastItem) {
            int top = binding.mRcv.getChildAt(scrollPosition - firstItem).getTop();
            binding.mRcv.smoothScrollBy(0, top);
        } else {
            binding.mRcv.smoothScrollToPosition(scrollPosition);
        }

    }

    /**
     * Records the send time and snapshots the box text, then queues SEND_TEXT and TTS_DELAY.
     * COUNT_DOWN_TIME is queued only if not already pending.
     */
    private void sendDelay() {
        Config.translateTime = SystemClock.elapsedRealtime();
        readySend = binding.editSend.getText().toString();
        mHandler.sendEmptyMessageDelayed(SEND_TEXT, 0);
        if (!mHandler.hasMessages(COUNT_DOWN_TIME)) {
            mHandler.sendEmptyMessage(COUNT_DOWN_TIME);
        }
        mHandler.sendEmptyMessageDelayed(TTS_DELAY, 0);

    }

    /**
     * Offers phrases for the toLanData code and the chosen service. A picked phrase is posted as
     * an EditResultEvent, the same path as typed text.
     */
    private void showTipsPPW() {
        PopupWindow tipsPPW = PhrasesUtil.showTipsPPW(getContext(), toLanData.getCode(), mLxService, "", (adapter, view, position) -> {
            String s = (String) adapter.getItem(position);
            if (!TextUtils.isEmpty(s)) {
                EditResultEvent event = new EditResultEvent(s);
                EventBus.getDefault().post(event);
            }
        });
        tipsPPW.showAsDropDown(binding.tvFrom);
    }

    private boolean firstPrologue = true;
    private CallMessage prologueMsg;

    /**
     * The prologue row appears at once. After the delay it is spoken only if the fragment is still
     * added and visible, translation of own speech is on and the mic is unmuted. The backend
     * speaks it through say; otherwise half-resampled audio is queued while the original audio
     * drives the wave.
     */
    private void sendPrologue(int delay) {
        messageList.add(prologueMsg);
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new RefreshCallMsgEvent(messageList));
        smoothMoveToPosition(adapter.getItemCount() - 1);
        mHandler.postDelayed(() -> {
            if (!isAdded() || !isVisible()) {
                return;
            }
            if (!iVoIP.isTranslateMe() || iVoIP.isMicMuted()) {
                return;
            }
            if (Config.VoIP_TRANSLATE_BY_BACKEND) {
                say(prologueMsg.getTarget());
                insertPrologue();
            } else {
                insertPrologue();
                byte[] audioData = prologueMsg.getAudio();
                audioData = SocketUtil.resampleHalf(audioData);
                iVoIP.addPrologueTtsAudio(1, audioData, audioData.length);
                TtsData data = new TtsData(prologueMsg.getSource(), prologueMsg.getTarget(), prologueMsg.getAudio());
                EventBus.getDefault().post(data);
            }
        }, delay);

    }

    /**
     * Stored as the user's own line with start and end both set to now.
     */
    private void insertPrologue() {
        CallMsg item = new CallMsg();
        item.setDate(System.currentTimeMillis());
        item.setRecordId(recordId);
        item.setSource(prologueMsg.getSource());
        item.setTarget(prologueMsg.getTarget());
        item.setTarget2(prologueMsg.getTarget2());
        item.setReverse(prologueMsg.reverse);
        item.setMe(true);
        item.setLanFrom(toLanData.getCode());
        item.setLanTo(fromLanData.getCode());
        item.setEndTime(System.currentTimeMillis());
        item.setStartTime(System.currentTimeMillis());
        CallMsgDBHelper.getInstance().insertMsg(item);
    }


    /**
     * 收到语音
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onTTSdata(TtsData ttsdata) {
        if (ttsdata == null || ttsdata.getAudioData() == null || ttsdata.getAudioData().length == 0) {
            Log.d("音频大小", "-->发送得音频大小空的");
            mHandler.sendEmptyMessage(HIDE_ANIMATION);
            return;
        }
        mHandler.sendEmptyMessage(SHOW_ANIMATION);
        Log.d("音频大小", "-->存在大小开始显示动画-->" + ttsdata.getAudioData().length);
        short[] sms = new short[80];
        int i = 0;
        byte[] audioData = ttsdata.getAudioData();
        if (audioData == null) {
            return;
        }
        int len = audioData.length / 2;
        short[] shorts = new short[len];
        ByteBuffer.wrap(audioData).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);
        while (i < len) {
            int tail = i + 80;
            int size;
            if (tail < len) {
                size = 80;
            } else {
                size = len - i;
            }
            System.arraycopy(shorts, i, sms, 0, size);
            try {
                if (size == 80) {
                    Thread.sleep(10);
                } else {
                    Thread.sleep((size / 80) * 10);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Message msg = Message.obtain();
            msg.what = UPDATE_ANIMATION;
            msg.arg1 = (int) calcDecibelLevel(sms, size);
            if (msg.arg1 < 20) {
                msg.arg1 = 20;
            } else if (msg.arg1 > 100) {
                msg.arg1 = 100;
            }
            mHandler.sendMessage(msg);
            i = tail;
            if (size < 80) {
                break;
            }
        }
        Message message = Message.obtain();
        message.what = HIDE_ANIMATION;
        Log.d("音频大小", "-->动画结束");
        // Carrying the source text lets HIDE_ANIMATION strip it from the input box.
        message.obj = ttsdata.getSource();
        mHandler.sendMessage(message);
    }

    /**
     * 准备翻译 声音
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onSayTimeEvent(SayTimeEvent event) {
        mHandler.sendEmptyMessage(SHOW_ANIMATION);
        long time = event.getTime();
        for (int i = 0; i < time; i += 10) {
            Message msg = Message.obtain();
            msg.what = UPDATE_ANIMATION;
            msg.arg1 = (int) ((Math.random() * (100 - 20) + 20));
            if (msg.arg1 < 20) {
                msg.arg1 = 20;
            } else if (msg.arg1 > 100) {
                msg.arg1 = 100;
            }
            mHandler.sendMessage(msg);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Message message = Message.obtain();
        message.what = HIDE_ANIMATION;
        mHandler.sendMessage(message);
    }

    /**
     * Set by agent mode at start or by calling an interpreter. Together with agentType "1", it
     * makes call end show the satisfaction survey.
     */
    private boolean hasCallInterpreter;

    /**
     * Returns 10·log10 of the summed squared samples over len. 80 samples of 1000 each give 8e7 /
     * 80 = 1e6, so log10 is 6 and the result is 60. A larger level means a louder frame.
     */
    private double calcDecibelLevel(short[] sms, int len) {
        long lsum = 0;
        for (int ii = 0; ii < sms.length; ii++) {
            lsum += (long) (sms[ii] * sms[ii]);
        }
        return 10 * Math.log10((double) lsum / len);
    }

    /**
     * 更新语言显示
     */
    @Subscribe
    public void UpdateVoIPLanEvent(UpdateVoIPLanEvent event) {
        if (prologueMsg != null) {
            prologueMsg.setSwitchLan(true);
        }
        binding.editSend.setText("");
        getShareData();
    }

    /**
     * 更新路由界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateRoute(AudioRoutingEvent event) {
        if (AudioManageUtil.INSTANCE.isHeadDevice()) {
            imgHandsFree.setSelected(false);
        } else {
            imgHandsFree.setSelected(event.getTypeRoute());
        }
    }

    /**
     * 是否已经显示关闭通话了
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallDestroyEvent(CallDestroyEvent event) {
        inCalling = false;
        if (hasCallDestroyEvent) {
            return;
        }
        iVoIP.stopRecording();
        hasCallDestroyEvent = true;
        mHandler.removeCallbacksAndMessages(null);
        if (hasCallInterpreter && "1".equals(DialTranslateActivity.agentType)) {
            satisfactionSurvey();
        } else {
            showCallDestroyPPW();
        }
        binding.elapsedTime.stop();
    }

    private void showCallDestroyPPW() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (tipDialPPW != null) {
            tipDialPPW.dismiss();
        }
        PhrasesUtil.release();
        mHandler.removeCallbacksAndMessages(null);
        if (functionPPW != null) {
            functionPPW.dismiss();
        }
        if (satisfactionPPW != null) {
            satisfactionPPW.dismiss();
        }
        if (interpreterPPW != null) {
            interpreterPPW.dismiss();
        }
        if (softKeyboardStateHelper != null) {
            softKeyboardStateHelper.destroy();
        }

        if (mClipboardManager != null) {
            if (mOnPrimaryClipChangedListener != null)
                mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
            mOnPrimaryClipChangedListener = null;
            mClipboardManager = null;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgentStatusEvent(AgentStatusEvent event) {
        // Type "0" allows another interpreter call.
        if (event.getType().equals("0")) {
            hasClick = false;
        } else if (event.getType().equals("1")) {

        }
    }

    @Subscribe(sticky = true)
    public void onAgentStatusEvent(AgentInfoEvent event) {
        if (!currentUser.isAgent()) {
            return;
        }
        LanguageDataDaoUtil.getInstance().getLanguageByService(LxService.VOIPCALLER, list -> {
            if (list == null) {
                return;
            }
            for (LanguageData l : list) {
                if (event.getLanFrom().equals(l.getCode())) {
                    fromLanData = l;
                    LanCacheUtils.getInstance().saveItemByTag(l, LxService.VOIPCALLER.id() + "FROM");
                }
                if (event.getLanTo().equals(l.getCode())) {
                    toLanData = l;
                    LanCacheUtils.getInstance().saveItemByTag(l, LxService.VOIPCALLER.id() + "TO");
                }
            }
            mHandler.sendEmptyMessage(UPDATE_TEXT);
        });

    }

    /**
     * Returns the live list the adapter shows, so changes made through it appear after the next
     * refresh.
     */
    public List<CallMessage> getMessageList() {
        return messageList;
    }
}
