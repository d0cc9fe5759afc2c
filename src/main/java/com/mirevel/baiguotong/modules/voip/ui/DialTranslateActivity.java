/*
 * Drives a VoIP call screen with two-way translation. init picks an LxService from intent and call
 * data, loads the language pair, shows the fragment for the call phase and requests a service
 * context id; its arrival opens the translators and arms the quota timer, which for incoming calls
 * waits for IncomingSubEvent. MyAudioListener feeds remote audio to fromTranslate and microphone
 * audio to toTranslate; results become CallMessage events on EventBus, and translated text is
 * synthesized and injected into the call through iVoIP. Backend or call-in mode sends control and
 * speech to gateway endpoints. hangup and onDestroy close translators, save the call record and
 * hang up.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.App;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.Condition;
import com.mirevel.baiguotong.common_utils.audioManage.AudioManageUtil;
import com.mirevel.baiguotong.common_utils.interfaces.TimerCallBack;
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.common_utils.kpt_until.MyTimer;
import com.mirevel.baiguotong.common_utils.kpt_until.SuiteQuotaUntil;
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils;
import com.mirevel.baiguotong.databinding.ActivityDialTranslateBinding;
import com.mirevel.baiguotong.events.AudioRoutingEvent;
import com.mirevel.baiguotong.events.AudioRoutingEventCallBack;
import com.mirevel.baiguotong.events.ProfileEvent;
import com.mirevel.baiguotong.events.SimultaneousTimeEvent;
import com.mirevel.baiguotong.events.SuiteQuotaBean;
import com.mirevel.baiguotong.events.VipRefundEvent;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.base.BaseFlowTtsViewModel;
import com.mirevel.baiguotong.modules.country.CountryActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.db.PromptMsgDBHelper;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.CountryResultEvent;
import com.mirevel.baiguotong.modules.data.event.HideTopMessageEvent;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.data.event.LoginEvent;
import com.mirevel.baiguotong.modules.data.event.NetSpeedEvent;
import com.mirevel.baiguotong.modules.data.event.PayResultEvent;
import com.mirevel.baiguotong.modules.home.NewMainHomeActivity;
import com.mirevel.baiguotong.modules.home.model.ToolEnum;
import com.mirevel.baiguotong.modules.home.ui.DeviceConnectEvent;
import com.mirevel.baiguotong.modules.im.event.AgentInfoEvent;
import com.mirevel.baiguotong.modules.im.event.AgentStatusEvent;
import com.mirevel.baiguotong.modules.im.event.OtherLoginEvent;
import com.mirevel.baiguotong.modules.im.event.ReStartMicroEvent;
import com.mirevel.baiguotong.modules.listen.PlayAudioUtil;
import com.mirevel.baiguotong.modules.login.viewmodel.LoginViewModel;
import com.mirevel.baiguotong.modules.translate.ArrearsEvent;
import com.mirevel.baiguotong.modules.translate.BGTTranslate;
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage;
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener;
import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.data.result.ITourStsResult;
import com.mirevel.baiguotong.modules.translate.data.result.StateResult;
import com.mirevel.baiguotong.modules.translate.data.result.StsResult;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.listener.ITourStsResultListener;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener;
import com.mirevel.baiguotong.modules.translate.listener.StsResultListener;
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;
import com.mirevel.baiguotong.modules.voip.adapter.DialAdapter;
import com.mirevel.baiguotong.modules.voip.bean.CallMessage;
import com.mirevel.baiguotong.modules.voip.bean.Conference;
import com.mirevel.baiguotong.modules.voip.bean.DialDetail;
import com.mirevel.baiguotong.modules.voip.bean.ReceiveData;
import com.mirevel.baiguotong.modules.voip.bean.TtsData;
import com.mirevel.baiguotong.modules.voip.event.CallDestroyEvent;
import com.mirevel.baiguotong.modules.voip.event.CallInAnswerEvent;
import com.mirevel.baiguotong.modules.voip.event.CallMeg;
import com.mirevel.baiguotong.modules.voip.event.CallStartedEvent;
import com.mirevel.baiguotong.modules.voip.event.CancelSendAudioEvent;
import com.mirevel.baiguotong.modules.voip.event.DialPageEvent;
import com.mirevel.baiguotong.modules.voip.event.DialShowEvent;
import com.mirevel.baiguotong.modules.voip.event.DialSwitchModelEvent;
import com.mirevel.baiguotong.modules.voip.event.EditResultEvent;
import com.mirevel.baiguotong.modules.voip.event.ErrorEvent;
import com.mirevel.baiguotong.modules.voip.event.ErrorType;
import com.mirevel.baiguotong.modules.voip.event.FinishCallEvent;
import com.mirevel.baiguotong.modules.voip.event.FloatServiceEvent;
import com.mirevel.baiguotong.modules.voip.event.FloatServiceTimeEvent;
import com.mirevel.baiguotong.modules.voip.event.IncomingEvent;
import com.mirevel.baiguotong.modules.voip.event.IncomingSubEvent;
import com.mirevel.baiguotong.modules.voip.event.StartTranslateEvent;
import com.mirevel.baiguotong.modules.voip.event.StopCaptureTranslateEvent;
import com.mirevel.baiguotong.modules.voip.event.TariffStartEvent;
import com.mirevel.baiguotong.modules.voip.event.TranslateEvent;
import com.mirevel.baiguotong.modules.voip.event.TtsErrorEvent;
import com.mirevel.baiguotong.modules.voip.event.TtsSourceEvent;
import com.mirevel.baiguotong.modules.voip.event.UpdateVoIPLanEvent;
import com.mirevel.baiguotong.modules.voip.impl.LinPhoneImpl;
import com.mirevel.baiguotong.modules.voip.interfaces.AudioListener;
import com.mirevel.baiguotong.modules.voip.interfaces.CallStateErrorListener;
import com.mirevel.baiguotong.modules.voip.interfaces.IVoIP;
import com.mirevel.baiguotong.modules.voip.ui.fragment.IncomingFragment;
import com.mirevel.baiguotong.modules.voip.ui.fragment.InviteFragment;
import com.mirevel.baiguotong.modules.voip.ui.fragment.NetWorkCallFragment;
import com.mirevel.baiguotong.modules.voip.ui.fragment.TranslateFragment;
import com.mirevel.baiguotong.modules.voip.ui.services.DialTranslateService;
import com.mirevel.baiguotong.modules.voip.ui.services.RefreshCallMsgEvent;
import com.mirevel.baiguotong.modules.voip.utils.PrologueUtils;
import com.mirevel.baiguotong.modules.voip.utils.TextOptimizationUtil;
import com.mirevel.baiguotong.modules.voip.utils.UserCostUtil;
import com.mirevel.baiguotong.modules.voip.utils.UserSettingsUtil;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.NetworkUtils;
import com.mirevel.baiguotong.utils.PermissionUtil;
import com.mirevel.baiguotong.utils.QuotaUtil;
import com.mirevel.baiguotong.utils.SocketUtil;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UmengEventUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

import javax.annotation.Nullable;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.linphone.LinphoneManager;
import org.linphone.LinphoneService;
import org.linphone.contacts.ContactsManager;
import org.linphone.contacts.LinphoneContact;
import org.linphone.core.Address;
import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.utils.LinphoneUtils;
import org.linphone.views.ContactAvatar;

/**
 * 电话翻译
 */
public class DialTranslateActivity extends BaseBindingActivity<ActivityDialTranslateBinding> implements CallStateErrorListener {

    /**
     * Set by AgentStatusEvent and cleared in finish; hangup keeps the activity open when it equals
     * "1" while iVoIP is in agent mode.
     */
    public static String agentType;
    private Chronometer callTimer;
    private TextView contactName;

    private static final String TAG = "DialTranslateActivity";
    private String type;
    private RelativeLayout avatarLayout;


    /**
     * Reconnect budgets for the left (remote) and right (microphone) streams: each error with code
     * "1" or "5" spends one and reopens the stream, and at zero only a failure toast is shown.
     * rightRetry is also spent by ERR_RESOURCES capture errors.
     */
    int leftRetry = 3;
    int rightRetry = 3;


    /**
     * Synthesized audio waiting to be injected into the call; filled by the audio-target observer
     * and drained one item per processAudio call, which also runs as microphone frames arrive.
     */
    private LinkedBlockingDeque<TtsData> ttsInDataDeque = new LinkedBlockingDeque<>();
    /**
     * fromTranslate receives the other party's audio from onAudioOther and toTranslate the local
     * microphone audio from onAudioMe; while either is null, frames wait in fromDeque or toDeque.
     */
    private ITranslate fromTranslate;
    private ITranslate toTranslate;
    /**
     * 1 while frames are 8 kHz, 2 while they are 16 kHz; setAudioType forces 2 together with 16000
     * sampling, and the audio listener updates it per frame.
     */
    private int audioType = 1;


    /**
     * LinPhoneImpl singleton used for audio callbacks, DTMF, mute state, sampling, session id and
     * hang-up.
     */
    private IVoIP iVoIP;

    private MyAudioListener myAudioListener;

    /**
     * False until TariffStartEvent arrives; quota timer ticks do nothing before that, and the
     * floating window is only offered once it is true.
     */
    private boolean tariffStart = false;

    /**
     * Set by the first CallDestroyEvent so later ones are ignored, and checked by initTranslate so
     * audio streams are not reopened after hang-up.
     */
    private boolean hasCallDestroyEvent;

    private MediaPlayer mRingerPlayer;

    /**
     * TTS runs under VOIPCALLER whatever service init picks below; its audio output is queued in
     * ttsInDataDeque.
     */
    private BaseFlowTtsViewModel ttsViewModel;

    private ImageView callPause;

    /**
     * Text translators, each created from serviceContextId by initTextTranslate when null and
     * closed by closeTextTranslate. fromTextTranslate handles edited text in translate,
     * phrasesTranslate preset phrases; the En and gambit ones are opened with "en" as one side of
     * the pair.
     */
    public ITranslate fromTextTranslateEn;
    public ITranslate fromTextTranslate;

    public ITranslate toTextTranslate;

    public ITranslate toTextTranslateEn;

    public ITranslate gambitToTextTranslate;
    public ITranslate gambitFromTextTranslate;
    public ITranslate phrasesTranslate;

    /**
     * Fragments for the call phases in fl_main, created on first use by showFragment and reused
     * afterwards.
     */
    private TranslateFragment translateFragment;
    private IncomingFragment incomingFragment;
    private InviteFragment inviteFragment;
    private NetWorkCallFragment netWorkCallFragment;
    private FragmentManager fragmentManager;

    private List<DialDetail> dialDetailList;

    /**
     * Length of each keypad tone played by the generator built in initDtmf.
     */
    private static final int TONE_LENGTH_MS = 150;

    /**
     * Created in initDtmf and released in onDestroy.
     */
    private ToneGenerator toneGenerator;

    /**
     * Keypad character to ToneGenerator tone; static, refilled by initDtmf on each creation, where
     * '#' maps to the pound tone and '*' to the star tone.
     */
    private static final HashMap<Character, Integer> mToneMap = new HashMap<>();

    /**
     * Only REFRESH_TRANSLATE is handled by mHandler's callback, where it rebuilds the text
     * translators.
     */
    private static final int MSG_COST_TIME = 1;
    private static final int MSG_TIME_TIPS = 2;
    private static final int TEST_MS = 3;
    private static final int REFRESH_TRANSLATE = 4;

    /**
     * Milliseconds of translation time granted for the current mode. The timer compares it with
     * quotaTime and calls switchBasic once less than getSecond_5() remains, except for isType 2.
     */
    private long remainingTime;

    /**
     * Wall-clock start of the screen, used for the rating threshold in onPause and the 15-second
     * grace period for incoming calls in onNetSpeedEvent.
     */
    private long initTime;

    private boolean isNetWorkCall;

    /**
     * modelType is the suite model from SuiteQuotaUntil and stays 0 unless getServiceContextId
     * reads it; switchBasic moves it from 1 or 4 to 3. modeType is the stored model selection, 999
     * when the preference is unset.
     */
    private int modelType;
    private int modeType;
    /**
     * Key for the suite time stored by SuiteQuotaUntil, built once when the activity object is
     * constructed from the translate model and the app language.
     */
    private String modeTips = "dial" + MMKVConstant.INSTANCE.getTranslateModel() + "_" + AppUtil.languageType;
    private LoginViewModel vm;
    /**
     * Service used to request basicContextId in getBasicContext.
     */
    private LxService basicService = LxService.BASIC_CALL_PHONE;
    /**
     * Kind of the last per-minute billing tick: 1 when the basic-eligible branch ran, 2 when the
     * other one ran; againDot reads it to decide whether a restarted timer keeps the current
     * minute.
     */
    private int currentDotType;
    /**
     * Milliseconds into the current billing minute: grows by getSecond_1() per tick and wraps to 0
     * once it reaches getMinute_1().
     */
    private long currentTime;
    private boolean isUsPhone;
    /**
     * 2 selects telephone translation; -1 when the intent has no value.
     */
    private int isType;
    /**
     * Result of canUseModel, possibly forced to 3 by the observer; the billing branch in the timer
     * reads it.
     */
    private int suQuota;
    /**
     * Hard limit for the call: when totalTime minus quotaTime falls below one timer tick,
     * ArrearsEvent is posted and the screen finishes. startQuota and switchBasic set it.
     */
    private Long totalTime = 0L;

    /**
     * Network speed thresholds for onNetSpeedEvent: maxSpeed when the microphone is translated
     * without press-to-talk, minSpeed otherwise; init sets both to 18.
     */
    private int maxSpeed = 20;
    private int minSpeed = 12;

    /**
     * Buffers for audio frames that arrive before the matching translator exists; drained in
     * arrival order ahead of the next frame once it does, and cleared in onDestroy.
     */
    private final LinkedBlockingDeque<ReceiveData> toDeque = new LinkedBlockingDeque<>();
    private final LinkedBlockingDeque<ReceiveData> fromDeque = new LinkedBlockingDeque<>();

    /**
     * Latest result of the ITour stream; updates carrying the same id are merged into it instead
     * of starting a new message.
     */
    private ITourStsResult lastStsResult;

    /**
     * Result listener for the ITour stream. Errors "1" and "5" reopen the left stream while
     * leftRetry lasts; results are merged by id and turned into a left-side message through
     * stsText.
     */
    private ITourStsResultListener ITourStsListener = new ITourStsResultListener() {
        @Override
        public void onError(@Nullable String errorCode) {
            super.onError(errorCode);
            if (TextUtils.equals(errorCode, "1") || TextUtils.equals(errorCode, "5")) {
                Log.d("电话翻译", "ITourStsResultListener errorCode==" + errorCode);
                if (leftRetry > 0) {
                    leftRetry--;
                    Log.d("电话翻译", "---ITourStsListener errorCode---" + errorCode);
                    initLeftTranslate();
                } else {
                    runOnUiThread(() -> ToastUtil.showShort(DialTranslateActivity.this, getResources().getString(R.string.connect_server_fail_prompt_toast) + "3"));
                }
            }
        }

        @Override
        public void onResult(@Nullable ITourStsResult data) {
            super.onResult(data);
            // Same id: non-empty source or target overwrite the stored ones. Example: id 7 arrives
            // first, is stored and sent as type 0; a second id 7 with partial "1" and target
            // "Hello" updates the text and is sent as type 1, which processText marks as not
            // partial.
            if (lastStsResult != null && data.getId() == lastStsResult.getId()) {
                if (!TextUtils.isEmpty(data.getSource())) {
                    lastStsResult.setSource(data.getSource());
                }
                if (!TextUtils.isEmpty(data.getTargetText())) {
                    lastStsResult.setTargetText(data.getTargetText());
                }
                if (TextUtils.equals(data.getPartial(), "1") && !TextUtils.isEmpty(data.getTargetText())) {
                    stsText(1, lastStsResult);
                } else {
                    stsText(0, lastStsResult);
                }
            } else {
                lastStsResult = data;
                stsText(0, lastStsResult);
            }
        }
    };

    /**
     * REFRESH_TRANSLATE closes and recreates the text translators. initTextTranslate re-arms it 9
     * minutes ahead on every call, so the rebuild repeats while the screen lives; onDestroy and
     * hangup drop pending messages.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == REFRESH_TRANSLATE) {
                closeTextTranslate();
                initTextTranslate();
            }
            return true;

        }
    });

    /**
     * True when translation runs on the backend or the call came in, fixed in init. It skips the
     * local billing branch of the timer and routes language changes to changeLanguage.
     */
    private boolean isGoBackstage;
    /**
     * Milliseconds counted by the quota timer since it last started; compared with totalTime and
     * remainingTime.
     */
    private Long quotaTime = 0L;


    @Override
    protected ActivityDialTranslateBinding createBinding() {
        hasLayoutTop = false;
        return ActivityDialTranslateBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void init() {
        // The network-call flag picks NetWorkCallFragment over TranslateFragment in
        // addResultFragment and in the incoming branch of showFragment.
        isNetWorkCall = MMKVPreferencesUtils.INSTANCE.getBoolean(MMKVConstant.INSTANCE.getIS_NETWORK_CALL(), false);
        callPause = findViewById(R.id.call_pause);
        callTimer = findViewById(R.id.call_timer);
        avatarLayout = findViewById(R.id.avatar_layout);
        contactName = findViewById(R.id.contact_name);
        vm = ViewModelProviders.of(this).get(LoginViewModel.class);
        vm.getPayAccount();
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new DialPageEvent());
        ttsViewModel = new ViewModelProvider(this).get(BaseFlowTtsViewModel.class);
        ttsViewModel.setMLxServer(LxService.VOIPCALLER);

        tariffStart = false;
        inCallIn = true;
        // type names the starting phase such as "Incoming" or "OutgoingStarted", and showFragment
        // uses it to pick the first page.
        type = getIntent().getStringExtra("type");
        isType = getIntent().getIntExtra("isType", -1);
        iVoIP = LinPhoneImpl.getInstance();
        modeType = MMKVPreferencesUtils.INSTANCE.getInt(MMKVConstant.INSTANCE.getMODEL_TYPE_SELECT(), 999);

        Log.i("电话翻译", "type==: " + type);
        Log.d("电话翻译", "---onOutgoingStarted==" + iVoIP.getPhoneNumber() + ";;iVoIP==" + iVoIP.getCityCode());
        // Service selection, checked in order: an incoming call is VOIPCALLEE whatever isType is;
        // else isType 2 is VOIP_TELEPHONE_TRANSLATION; else city code "1" is US_PHONE_NUMBER;
        // everything else is VOIPCALLER.
        if ("Incoming".equals(type)) {
            mLxService = LxService.VOIPCALLEE;
        } else if (isType == 2) {
            mLxService = LxService.VOIP_TELEPHONE_TRANSLATION;
        } else if (TextUtils.equals(iVoIP.getCityCode(), "1")) {
            mLxService = LxService.US_PHONE_NUMBER;
        } else {
            mLxService = LxService.VOIPCALLER;
        }
        //去电时 静音
        AudioManageUtil.INSTANCE.defStreamVolume(0);
        vm.subBasicTranslation(mLxService.id());//占用基础翻译

        // Global service id, reset to 0 in finish; getServiceContextId overrides it with 30 when
        // both languages are the same.
        Config.serviceId = mLxService.id();
        Config.VOIP_PRESS = UserSettingsUtil.getInstance().getUserSettings().isPressToTalk();
        initTime = System.currentTimeMillis();
        // Read once here; later changes to the two flags do not update it.
        isGoBackstage = Config.VoIP_TRANSLATE_BY_BACKEND || Config.CALL_IN;
        // Based on the cost record's country code, unlike the city-code check above;
        // getServiceContextId reads a suite model only with this true and local translation.
        isUsPhone = TextUtils.equals(UserCostUtil.getInstance().getCountryCode(), "1");
        Log.d("电话翻译", "---isUsPhone==" + isUsPhone);
        maxSpeed = 18;
        minSpeed = 18;

        // Call start for the cost record; onDestroy and hangup set the end time.
        UserCostUtil.getInstance().setStartTime(String.valueOf(System.currentTimeMillis()));
        // Order matters from here: initCostTip may finish early, getShareData must load the
        // languages before getServiceContextId reads them, and initListener must create the
        // listeners before any translator attaches them.
        initCostTip();
        getShareData();
        initListener();
        fragmentManager = getSupportFragmentManager();
        showFragment(type);
        getServiceContextId();
        initDtmf();
        initMap();

        myAudioListener = new MyAudioListener();
        // Frames start arriving now; if the translators are not open yet they are buffered in
        // fromDeque and toDeque.
        iVoIP.addAudioListener(myAudioListener);
        iVoIP.addCallStateErrorListener(this);
        UserCostUtil.getInstance().setError(null);//无错误
        // Seconds since the epoch; pubVoipEvent later receives the call length as the current
        // seconds minus this value.
        duration = System.currentTimeMillis() / 1000;
        setListener();

        initObserver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isPause decides in onHideTopMessageEvent whether the floating window may start.
        isPause = false;
        updateCallsList();
    }

    /**
     * Wires the dial panel: tapping its background hides it, the delete icon follows whether the
     * number field has text, the dial icon calls the translation agent, and the country code opens
     * CountryActivity, whose choice returns through CountryResultEvent.
     */
    private void setListener() {
        binding.clDial.setOnClickListener(v -> binding.clDial.setVisibility(View.GONE));
        binding.editNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.imgDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.imgDial.setOnClickListener(v -> callTranslateAgent());

        if (Config.interpreter) {
            binding.editNum.setHint(R.string.input_phone);
        }

        binding.imgDelete.setOnClickListener(v -> binding.editNum.setText(null));
        binding.tvCountryCode.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(mContext, CountryActivity.class);
            startActivity(intent);
        });

    }

    private void initObserver() {
        vm.getMyPayAccount().observe(this, payAccount -> {
            if (payAccount != null) {
                // The balance is passed through SystemUtil.div with 100.0 and 2, and the cast to
                // int drops any fraction; point then steers the billing choice in the timer.
                point = (int) SystemUtil.div(Double.valueOf(payAccount.balance), 100.0, 2);
            }
        });
        vm.getSuiteQuotaBean().observe(this, suiteQuotaBean -> {
            this.suiteQuotaBean = suiteQuotaBean;
            // When modeType is 0 or the unset default 999, any value but 1 is forced to 3:
            // canUseModel 2 with modeType 999 gives 3, while 1 stays 1. The final value is
            // reported back through setSubBasicTranslation.
            suQuota = suiteQuotaBean.canUseModel();

            Log.d("电话翻译", "有无套餐点数1 suQuota== " + suQuota);
            if ((modeType == 0 || modeType == 999) && suQuota != 1) {
                suQuota = 3;
            }
            vm.setSubBasicTranslation(mLxService.id(), suQuota);
            Log.d("电话翻译", "有无套餐点数2 suQuota== " + suQuota);
        });

        ttsViewModel.getErrorCodeTips().observe(this, tips -> ToastUtils.showLong(tips.intValue()));
        // Each synthesized pair of text and audio bytes is queued, then processAudio injects the
        // oldest item at once unless the microphone is muted.
        ttsViewModel.getAudioTarget().observe(this, pair -> {
            try {
                TtsData ttsData = new TtsData("", pair.getFirst(), pair.getSecond());
                ttsInDataDeque.offer(ttsData);
                Log.d("音频大小", "-->" + pair.getFirst() + ";;" + pair.getSecond().length);
                processAudio(EventBus.getDefault());
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * Shows the country dial prefix chosen in CountryActivity with a leading "+".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountryResultEvent(CountryResultEvent countryResultEvent) {
        binding.tvCountryCode.setText("+" + countryResultEvent.countryNumber);
    }

    /**
     * Pauses the call if it is the core's current call and resumes it if it is paused; calls in
     * other states, or a missing call or core, are left alone. The pause icon's selected state
     * follows.
     */
    private void togglePause(Call call) {
        Core core = LinphoneManager.getCore();
        if (call == null) return;
        if (core == null) return;

        if (call == core.getCurrentCall()) {
            call.pause();
            callPause.setSelected(true);
        } else if (call.getState() == Call.State.Paused) {
            call.resume();
            callPause.setSelected(false);
        }
    }

    /**
     * Asks the gateway to bring a translation agent into the session with country code plus
     * number, e.g. "+44" and "123" become "+44123". An empty country code stops with a toast; on
     * an ok reply agent mode is set and the dial and country controls are hidden.
     */
    private void callTranslateAgent() {
        String countryCode = binding.tvCountryCode.getText().toString();
        if (TextUtils.isEmpty(countryCode)) {
            ToastUtil.showShort(mContext, getString(R.string.国家编号));
            return;
        }
        targetNum = binding.editNum.getText().toString();

        Map<String, String> params = new HashMap<>();
        params.put("sessionId", iVoIP.getSessionId());
        params.put("targetNum", countryCode + targetNum);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoipFs/callTranslateAgent", params, new OkHttpClientManager.ResultCallback<BaseData<Conference>>() {
            @Override
            public void onResponse(BaseData<Conference> response) {
                if (response != null && response.ok()) {
                    iVoIP.setAgentMode(true);
                    binding.imgDial.setVisibility(View.GONE);
                    binding.tvCountryCode.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });

    }

    /**
     * Starts backend translation for the session; lanFrom carries toLanData's code and lanTo
     * fromLanData's code, the same mapping changeLanguage uses, and gender comes from user
     * settings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartTranslateEvent(StartTranslateEvent event) {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", iVoIP.getSessionId());
        params.put("lanFrom", toLanData.getCode());
        params.put("lanTo", fromLanData.getCode());
        params.put("gender", UserSettingsUtil.getInstance().getUserSettings().isGender() ? "female" : "male");

        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoipFs/start", params, new OkHttpClientManager.ResultCallback<Object>() {
            @Override
            public void onResponse(Object response) {

            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranslateEvent(TranslateEvent event) {
        if (event.isStart()) {
            startTranslate();
        } else {
            stopTranslate();
        }
    }

    /**
     * Fetches remaining quota minutes and arms the timer. Model 0 or a pair SuiteQuotaUntil does
     * not treat as basic uses the real quota: 12 minutes gives totalTime 720000 ms and
     * remainingTime currentTime plus 720000. Under one minute, a subscriber moves to model 3 and
     * the method runs again; others get a toast and the screen closes.
     */
    private void startQuota() {
        Log.d("startQuota", modelType + ";;;suiteQuotaBean.canUseModel() ===" + suQuota);
        if (modelType == 0 || !SuiteQuotaUntil.INSTANCE.isBasicCode(fromLanData.getCode(), toLanData.getCode())) {
            Log.d("电话翻译", "quota==---来了--");
            QuotaUtil.getQuotaFs(UserCostUtil.getInstance().getPhoneNumber(), mLxService, fromLanData.getCode(), toLanData.getCode(), quota -> {
                Log.d("电话翻译", "余额不足9 quota==" + quota);
                if (quota < 1) {

                    if (suiteQuotaBean.getSubscribe()) {
                        modelType = 3;
                        startQuota();
                    } else {
                        ToastUtil.showShort(mContext, R.string.余额不足);
                        finish();
                    }
                } else {
                    long quotaMS = quota * 60000L;
                    remainingTime = currentTime + quotaMS;
                    totalTime = quotaMS;
                    startQuotaDownTimer();
                }
            });

        } else {

            QuotaUtil.getQuotaFs(UserCostUtil.getInstance().getPhoneNumber(), mLxService, fromLanData.getCode(), toLanData.getCode(), quota -> {
                if (quota < 1 && modelType != 3) {
                    Log.d("电话翻译", "余额不足8 quota==" + quota);
                    ToastUtil.showShort(mContext, R.string.余额不足);
                    finish();
                } else {
                    remainingTime = 999 * 60 * 1000L;
                    totalTime = 999 * 60 * 1000L;
                    startQuotaDownTimer();
                }
            });
        }
    }

    /**
     * Applies simultaneous-interpretation time from the server, only for basic pairs in model 1 or
     * 4. A positive value in minutes becomes remainingTime, e.g. 3 gives 180000 ms, is stored
     * through upDataTime and re-arms the timer; zero or less drops to basic through switchBasic.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimultaneousTimeEvent(SimultaneousTimeEvent event) {
        if (event == null) return;
        if (!SuiteQuotaUntil.INSTANCE.isBasicCode(fromLanData.getCode(), toLanData.getCode()))
            return;
        //套餐时间 同传时间
        if (modelType != 1 && modelType != 4) return;

        if (event.getAvailableTime() > 0) {
            remainingTime = (event.getAvailableTime() * 60 * 1000L);
            SuiteQuotaUntil.INSTANCE.upDataTime(modeTips, modelType, event.getAvailableTime());
            Log.d("电话翻译", "---event 事件---" + remainingTime);
            startQuotaDownTimer();
        } else {
            //更改基础翻译
            Log.d("电话翻译", "onSimultaneousTimeEvent==");
            switchBasic();
        }

    }

    /**
     * The microphone-side stream is toggled: on the backend through translateToggle, locally by
     * opening or closing toTranslate.
     */
    private void startTranslate() {
        if (Config.VoIP_TRANSLATE_BY_BACKEND) {
            translateToggle(true);
        } else {
            Log.d("电话翻译", "---startTranslate initRightTranslate---");
            initRightTranslate();
        }

    }

    private void stopTranslate() {
        if (Config.VoIP_TRANSLATE_BY_BACKEND) {
            translateToggle(false);
        } else {
            closeRightTranslate();
        }

    }

    /**
     * Posts to iTourVoipFs/resume with LocalResume or to iTourVoipFs/pause with LocalPause;
     * replies and errors are ignored.
     */
    private void translateToggle(boolean translating) {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", iVoIP.getSessionId());
        params.put("translating", translating ? "LocalResume" : "LocalPause");
        String model = translating ? "resume" : "pause";

        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoipFs/" + model, params, new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
            @Override
            public void onResponse(BaseData<Object> response) {

            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * In backend mode keypad digits go to the gateway over HTTP with isAgent false instead of as
     * in-call tones.
     */
    private void sendDtmfInAgentMode(String dtmf) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", iVoIP.getSessionId());
        params.put("isAgent", false);
        params.put("digits", dtmf);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoipFs/dtmf", params, new OkHttpClientManager.ResultCallback<Object>() {
            @Override
            public void onResponse(Object response) {

            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Posts the number field to the gateway's Dialout endpoint for the current session.
     */
    private void dialOut() {
        String num = binding.editNum.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", iVoIP.getSessionId());
        params.put("targetNum", num);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoipFs/Dialout", params, new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
            @Override
            public void onResponse(BaseData<Object> response) {
                if (response != null) {
                    response.ok();
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Shows a call that is not the current one: contact name and avatar, or the address display
     * name when no contact matches. The pause button toggles this call, and the chronometer base
     * is set back by the call duration so it shows elapsed time, e.g. 65 seconds reads 01:05.
     */
    private void displayPausedCall(Call call) {
        Address address = call.getRemoteAddress();
        LinphoneContact contact = ContactsManager.getInstance().findContactFromAddress(address);
        if (contact == null) {
            String displayName = LinphoneUtils.getAddressDisplayName(address);
            contactName.setText(displayName);
            ContactAvatar.displayAvatar(displayName, avatarLayout);
        } else {
            contactName.setText(contact.getFullName());
            ContactAvatar.displayAvatar(contact, avatarLayout);
        }

        callPause.setOnClickListener(v -> togglePause(call));

        long base = SystemClock.elapsedRealtime() - call.getDuration() * 1000L;
        callTimer.setBase(base);
        callTimer.start();

    }

    /**
     * A stored id is reused unless the call is incoming: TTS is set up, same-language pairs set
     * serviceId 30, and a local US call reads its suite model, requesting basicContextId when it
     * is above 0. Translators open now unless the model is 3, where getBasicContext opens them;
     * quota starts either way.
     */
    private void getServiceContextId() {
        if (!TextUtils.isEmpty(UserCostUtil.getInstance().getServerContextId()) && !"Incoming".equals(type)) {
            serviceContextId = UserCostUtil.getInstance().getServerContextId();
            initBluetoothTtsTranslate();
            if (fromLanData.getCode().equals(toLanData.getCode())) {
                Config.serviceId = 30;
            }
            if (!isGoBackstage && isUsPhone) {
                modelType = SuiteQuotaUntil.INSTANCE.getSuiteType(modeTips);
                Log.d("电话翻译", "isGoBackstage---modelType==" + modelType);
                if (modelType > 0) {
                    //占用基础翻译
                    getBasicContext();
                }
            }
            if (modelType != 3) {
                Log.d("电话翻译", "-----没走 直接使用 上一个 getServiceContextId----");
                initTranslate();
            }
            startQuota();
            return;
        }
        // Otherwise a new id is requested; the service is SAME_LANGUAGE for equal codes, but city
        // code "1" without backend translation overrides that with US_PHONE_NUMBER.
        LxService service = this.mLxService;
        if (fromLanData.getCode().equals(toLanData.getCode())) {
            service = LxService.SAME_LANGUAGE;
        }
        if (TextUtils.equals(iVoIP.getCityCode(), "1") && !Config.VoIP_TRANSLATE_BY_BACKEND) {
            service = LxService.US_PHONE_NUMBER;
        }
        ServiceContextManage.getServiceContextIdByTranslateType("", uid, service, "", new IContextListener() {
            @Override
            public void onResult(String object) {
                //同语言
                if (fromLanData.getCode().equals(toLanData.getCode())) {
                    Config.serviceId = 30;
                }
                serviceContextId = object;
                Log.d("电话翻译", "ContextIdByTranslateType serviceContextId==" + serviceContextId);
                initBluetoothTtsTranslate();
                // Caller-side services start here; for VOIPCALLEE quota and translators start on
                // IncomingSubEvent.
                if (mLxService == LxService.VOIPCALLER || mLxService == LxService.US_PHONE_NUMBER || mLxService == LxService.VOIP_TELEPHONE_TRANSLATION) {
                    startQuota();
                    initTranslate();
                }
            }

            @Override
            public void onError(String errorCode) {
                // On failure the request is made again after 5 seconds; onDestroy removes a pending
                // retry.
                mHandler.postDelayed(() -> getServiceContextId(), 5000L);
                runOnUiThread(() -> ToastUtil.showShort(DialTranslateActivity.this, R.string.连接翻译官失败));
            }
        });
    }

    /**
     * Prepares streaming TTS for toLanData with the first non-empty of speech code, code and text
     * code; the last argument is 0 in backend or call-in mode and 1 otherwise.
     */
    private void initBluetoothTtsTranslate() {
        //蓝牙 tts 合成
        String ssCode = toLanData.getSpeechCode();
        if (TextUtils.isEmpty(ssCode)) {
            ssCode = toLanData.getCode();
            if (TextUtils.isEmpty(ssCode)) {
                ssCode = toLanData.getTextCode();
            }
        }
        ttsViewModel.initFlowTts(serviceContextId, toLanData, buildLocalTtsParams(ssCode, isGoBackstage ? 0 : 1));
    }

    /**
     * Empty until getBasicContext succeeds; the left stream and billing use it when the pair is
     * basic-eligible for the current model.
     */
    private String basicContextId = "";

    /**
     * Requests the basic-service context. In model 3 the left stream depends on it, so a result
     * calls initTranslate and a failure shows a toast; in other models the id is only stored.
     */
    private void getBasicContext() {
        ServiceContextManage.getServiceContextId(currentUser.getUid(), basicService, "", new IContextListener() {
            @Override
            public void onResult(String object) {
                basicContextId = object;
                if (modelType == 3) {
                    initTranslate();
                }
                Log.d("电话翻译", "basicContextId==" + basicContextId);
            }

            @Override
            public void onError(String errorCode) {
                if (modelType == 3) {
                    runOnUiThread(() -> ToastUtil.showShort(DialTranslateActivity.this, R.string.连接翻译官失败));
                }
            }
        });
    }


    /**
     * 播放拨号音
     */
    private synchronized void startRinging() {
        // Creates a looping player for the dial tone that runs until stopRinging; both methods are
        // synchronized so creation and release of mRingerPlayer do not interleave.
        try {
            mRingerPlayer = MediaPlayer.create(this, R.raw.voip_dial);
            mRingerPlayer.setLooping(true);
            mRingerPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止拨号声音
     */
    private synchronized void stopRinging() {
        // The player is released and cleared, so a repeated call skips this part; audio is
        // switched to the speaker on every call, with or without a player.
        if (mRingerPlayer != null) {
            mRingerPlayer.stop();
            mRingerPlayer.release();
            mRingerPlayer = null;
        }
        changeToSpeaker();
    }

    /**
     * Creates the two stream listeners; this must happen before initLeftTranslate or
     * initRightTranslate attach them.
     */
    private void initListener() {
        fromStsListener = new StsListener();
        toStsListener = new AutoStsListener();

    }

    private ResultListener<StsResult> fromStsListener;

    private ResultListener<StsResult> toStsListener;

    /**
     * 16 kHz sampling on iVoIP makes both audio callbacks upsample 8 kHz frames with
     * resampleMultiply2 before translation.
     */
    private void setAudioType() {
        iVoIP.setSampling(16000);
        audioType = 2;
    }

    private void initMap() {
        if (ttsMap == null) {
            ttsMap = new HashMap<>();
        }
        if (ttsStateMap == null) {
            ttsStateMap = new HashMap<>();
        }
        if (ttsInDataDeque == null) {
            ttsInDataDeque = new LinkedBlockingDeque<>();
        }
    }

    /**
     * Loads the language pair cached under the VOIPCALLER id with "FROM" and "TO", falling back to
     * the default speech languages; rerun on UpdateVoIPLanEvent.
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
    }

    /**
     * In backend or call-in mode only the text translators open; after a destroy event nothing
     * opens. Locally sampling goes to 16 kHz and the left stream opens; the right stream opens
     * here only without press-to-talk, otherwise TranslateEvent starts it.
     */
    private void initTranslate() {
        if (Config.VoIP_TRANSLATE_BY_BACKEND || Config.CALL_IN) {
            initTextTranslate();
            return;
        }
        if (hasCallDestroyEvent) {
            return;
        }
        setAudioType();
        initTextTranslate();
        Log.d("电话翻译", "---initTranslate initLeftTranslate---");
        initLeftTranslate();
        if (!Config.VOIP_PRESS) {
            Log.d("电话翻译", "---initTranslate initRightTranslate---");
            initRightTranslate();
        }
    }


    /**
     * toTranslate is created once and re-initialized on each call with auto-detection parameters
     * (DIL_AUTO, SIMULTANEOUS), then the text translators are ensured.
     */
    private void initRightTranslate() {
        Log.d("电话翻译", "---initRightTranslate---");
        if (toTranslate == null) {
            toTranslate = BGTTranslate.getTranslate(serviceContextId);
            toTranslate.setResultListener(toStsListener);
        }
        toTranslate.init(buildParamsAuto(fromLanData.getCode(), toLanData.getCode(), fromLanData.getCode(), toLanData.getCode(), fromLanData.getTextCode(), toLanData.getTextCode(), LxService.DIL_AUTO, ToolEnum.SIMULTANEOUS.name()));
        initTextTranslate();
    }

    /**
     * Reopens the remote-audio stream. Without a context id it re-requests one, shows a failure
     * toast ending in "4" and stops. The old translator is closed first, and a basic-eligible pair
     * uses basicContextId instead of serviceContextId.
     */
    private void initLeftTranslate() {
        if (TextUtils.isEmpty(serviceContextId)) {
            getServiceContextId();
            runOnUiThread(() -> ToastUtil.showShort(this, getResources().getString(R.string.connect_server_fail_prompt_toast) + "4"));
            return;
        }
        closeLeftTranslate();
        if (SuiteQuotaUntil.INSTANCE.isEligibleBasic(fromLanData.getCode(), toLanData.getCode(), modelType)) {
            fromTranslate = BGTTranslate.getTranslate(basicContextId);
            fromTranslate.setResultListener(fromStsListener);
            Log.d("电话翻译", "AAA--->basicContextId==" + basicContextId);
        } else {
            fromTranslate = BGTTranslate.getTranslate(serviceContextId);
            fromTranslate.setResultListener(fromStsListener);
            Log.d("电话翻译", "BBB--->serviceContextId==" + serviceContextId);
        }
        // A StateResultListener is registered as well: it keeps the scene id and on START makes
        // sure the text translators exist.
        fromTranslate.setResultListener(new StateResultListener() {
            @Override
            public void onResult(@Nullable StateResult data) {
                if (data != null) {
                    mSceneId = data.getState();
                }
            }

            @Override
            public void onState(ResultState state) {
                super.onState(state);
                if (state == ResultState.START) {

                    initTextTranslate();
                }
            }
        });
        Log.d("资源获取的modelType --->", "" + modelType);
        fromTranslate.init(buildParams(modelType, fromLanData.getCode(), toLanData.getCode(), mLxService));

    }

    /**
     * Creates each missing text translator on serviceContextId and keeps existing ones; without an
     * id it re-requests one and returns.
     */
    public void initTextTranslate() {
        Log.i(TAG, "initTextTranslate: 获取文本 语音翻译");
        if (TextUtils.isEmpty(serviceContextId)) {
            Log.i(TAG, "initTextTranslate: 获取文本 语音翻译 serviceId 为空 再次获取");
            getServiceContextId();
            return;
        }
        if (fromTextTranslate == null) {
            fromTextTranslate = BGTTranslate.getTranslate(serviceContextId);
            fromTextTranslate.init(buildParams(toLanData.getTextCode(), fromLanData.getTextCode(), LxService.TEXT));
        }

        //左侧说
        if (toTextTranslate == null) {
            toTextTranslate = BGTTranslate.getTranslate(serviceContextId);
            toTextTranslate.init(buildParams(fromLanData.getTextCode(), toLanData.getTextCode(), LxService.TEXT));

        }
        //左侧说 预设语
        if (phrasesTranslate == null) {
            phrasesTranslate = BGTTranslate.getTranslate(serviceContextId);
            phrasesTranslate.init(buildParams(AppUtil.languageType, fromLanData.getTextCode(), LxService.TEXT));
        }

        //都不等于en
        if (!fromLanData.getCode().startsWith("en") && !toLanData.getCode().startsWith("en")) {
            if (fromTextTranslateEn == null) {
                fromTextTranslateEn = BGTTranslate.getTranslate(serviceContextId);
                fromTextTranslateEn.init(buildParams(toLanData.getTextCode(), "en", LxService.TEXT));

            }
            if (toTextTranslateEn == null) {
                toTextTranslateEn = BGTTranslate.getTranslate(serviceContextId);
                toTextTranslateEn.init(buildParams(fromLanData.getTextCode(), "en", LxService.TEXT));

            }
        }
        if (gambitToTextTranslate == null) {
            gambitToTextTranslate = BGTTranslate.getTranslate(serviceContextId);
            gambitToTextTranslate.init(buildParams("en", toLanData.getTextCode(), LxService.TEXT));
        }

        if (gambitFromTextTranslate == null) {
            gambitFromTextTranslate = BGTTranslate.getTranslate(serviceContextId);
            gambitFromTextTranslate.init(buildParams("en", fromLanData.getTextCode(), LxService.TEXT));
        }

        // Rescheduled on every call, so the refresh fires 9 minutes (540000 ms) after the latest
        // one.
        mHandler.removeMessages(REFRESH_TRANSLATE);
        mHandler.sendEmptyMessageDelayed(REFRESH_TRANSLATE, 9 * 60 * 1000);
    }

    /**
     * Stops and closes with the given keys, then clears the field so the next open creates a new
     * translator; teardown passes "1", language switches pass none.
     */
    private void closeLeftTranslate(String... key) {
        if (fromTranslate != null) {
            fromTranslate.stop();
            fromTranslate.close(key);
            fromTranslate = null;
        }
    }

    private void closeRightTranslate(String... key) {
        if (toTranslate != null) {
            toTranslate.stop();
            toTranslate.close(key);
            toTranslate = null;
        }
    }

    /**
     * Closes and clears the text translators listed here so initTextTranslate builds them again
     * for the current pair.
     */
    private void closeTextTranslate() {
        if (fromTextTranslate != null) {
            fromTextTranslate.close();
            fromTextTranslate = null;
        }
        if (toTextTranslate != null) {
            toTextTranslate.close();
            toTextTranslate = null;
        }
        if (fromTextTranslateEn != null) {
            fromTextTranslateEn.close();
            fromTextTranslateEn = null;
        }
        if (toTextTranslateEn != null) {
            toTextTranslateEn.close();
            toTextTranslateEn = null;
        }
        if (gambitFromTextTranslate != null) {
            gambitFromTextTranslate.close();
            gambitFromTextTranslate = null;
        }
        if (gambitToTextTranslate != null) {
            gambitToTextTranslate.close();
            gambitToTextTranslate = null;
        }
    }


    private Map<String, TtsData> ttsMap;

    private Map<String, TtsState> ttsStateMap;

    /**
     * Speaks a CallMeg text aloud only when a head device is connected and both broadcast
     * conditions hold; audio goes to the speaker first, and TTS uses toLanData with "0", keyed by
     * the current time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playLeftText(CallMeg message) {
        if (!(AudioManageUtil.INSTANCE.isHeadDevice() && Condition.INSTANCE.isPariBroadcast() && Condition.INSTANCE.realBroadcast()))
            return;

        Log.d("返回结果", "processText---开始合成");
        changeToSpeaker();
        String translateId = "" + System.currentTimeMillis();
        ttsViewModel.translateTts(message.getMsg(), serviceContextId, toLanData, "0", translateId);
    }

    /**
     * Wraps a merged ITour result as a left-side StsResult. The target is keyed "zh-Hans" when
     * fromLanData is zh-CN and "en" otherwise; getTargetText takes the first entry, so the key
     * does not change the text shown.
     */
    private void stsText(int type, ITourStsResult centerStsResult) {
        Map<String, String> map = new HashMap<>();

        if (TextUtils.equals(fromLanData.getCode(), "zh-CN")) {
            map.put("zh-Hans", centerStsResult.getTargetText());
        } else {
            map.put("en", centerStsResult.getTargetText());
        }

        StsResult stsResult = new StsResult();
        stsResult.setType(type);
        stsResult.setSource(centerStsResult.getSource());
        stsResult.setDirection(0);
        stsResult.setTarget(map);
        processText(stsResult, false);
    }

    /**
     * Type 0 becomes a partial message, and direction becomes the message type (0 left, 1 right).
     * With autoResult the target is blank and only the source shows; otherwise an empty target
     * leaves the message's target unset. The message is posted on EventBus.
     */
    private void processText(StsResult data, boolean autoResult) {
        CallMessage message = new CallMessage();
        message.setPartial(data.getType() == 0);
        message.setOriginal(true);//属于咱们的消息

        message.setPhrases(false);
        if (autoResult) {
            message.setSource(data.getSource());
            message.setTarget("");
        } else {
            message.setSource(data.getSource());
            String target = getTargetText(data);
            if (!TextUtils.isEmpty(target)) {
                message.setTarget(target);
            }
        }

        message.setTimeStamp(String.valueOf(System.currentTimeMillis()));
        message.setType(data.getDirection());
        EventBus.getDefault().post(message);
    }

    /**
     * Returns the first value of the target map, or "" when it is empty or the literal text
     * "null": {"en":"null"} gives "", and an empty map also gives "".
     */
    private String getTargetText(StsResult data) {
        String target = "";
        Map<String, String> targetMap = data.getTarget();
        for (Map.Entry<String, String> entry : targetMap.entrySet()) {
            target = entry.getValue();
            break;
        }
        if (TextUtils.isEmpty(target) || target.equals("null")) {
            target = "";
        }
        return target;
    }


    /**
     * Applies the requested route and re-posts it as AudioRoutingEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateRoute(AudioRoutingEventCallBack event) {
        AudioManageUtil.INSTANCE.phoneAudioManage(event.getTypeRoute());
        Log.d("音频路由--->", "upDateRoute--> " + event.getTypeRoute());
        EventBus.getDefault().post(new AudioRoutingEvent(event.getTypeRoute()));
    }

    /**
     * A profile change sends audio back to the speaker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileEvent event) {
        Log.d("蓝牙连接", "ProfileEvent--->ProfileEvent--");
        changeToSpeaker();
    }

    /**
     * 切换至扬声器播放
     */
    private void changeToSpeaker() {
        // false selects the speaker route here and is announced as AudioRoutingEvent(false).
        AudioManageUtil.INSTANCE.phoneAudioManage(false);
        EventBus.getDefault().post(new AudioRoutingEvent(false));
    }

    /**
     * Injects one queued TTS item into the call. It is removed from the queue first, so with the
     * microphone muted that item is not played; only arrays longer than 44 bytes go through
     * addTtsAudio and are announced as TtsData with the source text.
     */
    private void processAudio(EventBus bus) {
        try {
            TtsData data = ttsInDataDeque.poll();
            if (data == null) {
                Log.d("音频大小", "一直为 null");
                return;
            }
            if (iVoIP != null) {
                if (iVoIP.isMicMuted()) {
                    Log.d("电话翻译", "processAudio---000");
                    Log.d("音频大小", "processAudio---000-》" + iVoIP.isMicMuted() + ";;" + iVoIP.isEditable() + ";;" + iVoIP.isTranslateMe());
                    return;
                }
                if (data.getAudioData().length > 44) {
                    Log.d("音频大小", "data==>" + data.getAudioData().length);
                    iVoIP.addTtsAudio(1, data.getAudioData(), data.getAudioData().length);
                    TtsData ssData = new TtsData(data.getSource(), "", data.getAudioData());
                    bus.post(ssData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the remaining minutes of the cost record into milliseconds, e.g. "3" gives 180000;
     * a result under 1000 ms, that is 0 or negative minutes, or an unparsable value finishes the
     * screen.
     */
    private void initCostTip() {

        try {
            remainingTime = Integer.parseInt(UserCostUtil.getInstance().getRemainingTime()) * 60 * 1000L;
            Log.d("电话翻译", "长时间--->remainingTime==" + remainingTime);
            if (remainingTime < 1000) {
                finish();
            }
        } catch (Exception e) {
            finish();
            Log.i(TAG, "onCreate: 出错挂断" + e);
        }
    }

    /**
     * Shows the fragment for a call phase in fl_main and hides the others. OutgoingStarted starts
     * the ring-back tone, the other phases stop it. commitAllowingStateLoss lets a phase change
     * commit even after the activity state was saved.
     */
    private void showFragment(String pause) {
        if (TextUtils.isEmpty(pause)) return;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (pause.equals("OutgoingStarted")) {
            if (translateFragment != null)
                fragmentTransaction.hide(translateFragment);
            if (incomingFragment != null)
                fragmentTransaction.hide(incomingFragment);
            if (inviteFragment == null) {
                inviteFragment = new InviteFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("isType", isType);
                inviteFragment.setArguments(bundle1);

                fragmentTransaction.add(R.id.fl_main, inviteFragment);
            } else fragmentTransaction.show(inviteFragment);
            startRinging();
        } else if (pause.equals("callStarted")) {
            if (inviteFragment != null)
                fragmentTransaction.hide(inviteFragment);
            if (incomingFragment != null)
                fragmentTransaction.hide(incomingFragment);

            // callin 0 marks an outgoing call that connected; CallInAnswer passes 1.
            Bundle bundle1 = new Bundle();
            bundle1.putInt("callin", 0);
            addResultFragment(fragmentTransaction, bundle1);

            stopRinging();

        } else if (pause.equals("Incoming")) {
            if (inviteFragment != null)
                fragmentTransaction.hide(inviteFragment);
            if (isNetWorkCall) {
                if (netWorkCallFragment != null)
                    fragmentTransaction.hide(netWorkCallFragment);
            } else {
                if (translateFragment != null)
                    fragmentTransaction.hide(translateFragment);
            }

            if (incomingFragment == null) {
                incomingFragment = new IncomingFragment();
                fragmentTransaction.add(R.id.fl_main, incomingFragment);
            } else fragmentTransaction.show(incomingFragment);
            stopRinging();
        } else if (pause.equals("CallInAnswer")) {
            if (inviteFragment != null)
                fragmentTransaction.hide(inviteFragment);
            if (incomingFragment != null)
                fragmentTransaction.hide(incomingFragment);

            Bundle bundle1 = new Bundle();
            bundle1.putInt("callin", 1);
            addResultFragment(fragmentTransaction, bundle1);
            stopRinging();


        }

        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows the result page: NetWorkCallFragment for network calls, TranslateFragment otherwise.
     * Each is created on first use; later, arguments are replaced only while the fragment is not
     * added.
     */
    private void addResultFragment(FragmentTransaction fragmentTransaction, Bundle bundle) {
        if (isNetWorkCall) {
            if (netWorkCallFragment == null) {
                netWorkCallFragment = new NetWorkCallFragment();
                netWorkCallFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.fl_main, netWorkCallFragment);
            } else {
                if (!netWorkCallFragment.isAdded()) {
                    netWorkCallFragment.setArguments(bundle);
                }
                fragmentTransaction.show(netWorkCallFragment);
            }
        } else {
            if (translateFragment == null) {
                translateFragment = new TranslateFragment();
                Log.d("是否进入拨打成功页面--->", "是的");
                bundle.putInt("isType", isType);
                translateFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.fl_main, translateFragment);
            } else {
                if (!translateFragment.isAdded()) {
                    translateFragment.setArguments(bundle);
                }
                fragmentTransaction.show(translateFragment);
            }
        }
    }

    /**
     * Builds the keypad and its tones. Each key appends to the number field and plays a 150 ms
     * tone; in backend mode the digit goes to the gateway, else into the call as DTMF.
     */
    private void initDtmf() {
        mToneMap.put('1', ToneGenerator.TONE_DTMF_1);
        mToneMap.put('2', ToneGenerator.TONE_DTMF_2);
        mToneMap.put('3', ToneGenerator.TONE_DTMF_3);
        mToneMap.put('4', ToneGenerator.TONE_DTMF_4);
        mToneMap.put('5', ToneGenerator.TONE_DTMF_5);
        mToneMap.put('6', ToneGenerator.TONE_DTMF_6);
        mToneMap.put('7', ToneGenerator.TONE_DTMF_7);
        mToneMap.put('8', ToneGenerator.TONE_DTMF_8);
        mToneMap.put('9', ToneGenerator.TONE_DTMF_9);
        mToneMap.put('0', ToneGenerator.TONE_DTMF_0);
        mToneMap.put('#', ToneGenerator.TONE_DTMF_P);
        mToneMap.put('*', ToneGenerator.TONE_DTMF_S);
        binding.rcvDial.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
        binding.rcvDial.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        binding.rcvDial.setLayoutManager(new GridLayoutManager(this, 3));

        dialDetailList = getDialList();
        DialAdapter dialAdapter = new DialAdapter(dialDetailList, true);
        binding.rcvDial.setAdapter(dialAdapter);

        // Tone volume 200 on speakerphone, otherwise 200 * 0.25 = 50.
        int vol = (int) (200 * (AudioManageUtil.INSTANCE.getMAudioManager().isSpeakerphoneOn() ? 1.0 : 0.25));
        final ToneGenerator generator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, vol);
        toneGenerator = generator;

        dialAdapter.setOnItemClickListener((adapter, view, position) -> {
            DialDetail dialDetail = dialAdapter.getItem(position);
            if (dialDetail != null) {
                switch (dialDetail.num) {
                    // -1 and -2 are the star and pound keys from getDialList.
                    case -1:
                        binding.editNum.getText().append("*");
                        generator.startTone(mToneMap.get('*'), TONE_LENGTH_MS);
                        if (Config.VoIP_TRANSLATE_BY_BACKEND) {
                            sendDtmfInAgentMode("*");
                        } else {
                            iVoIP.sendDtmf('*');
                        }

                        break;
                    case -2:
                        binding.editNum.getText().append("#");
                        generator.startTone(mToneMap.get('#'), TONE_LENGTH_MS);
                        if (Config.VoIP_TRANSLATE_BY_BACKEND) {
                            sendDtmfInAgentMode("#");
                        } else {
                            iVoIP.sendDtmf('#');
                        }

                        break;
                    default:
                        binding.editNum.getText().append(String.valueOf(dialDetail.num));
                        // Digits 0 to 9 have one-character strings, so the first character is the
                        // key; the 0 key labelled "+" still sends '0'.
                        generator.startTone(mToneMap.get(String.valueOf(dialDetail.num).subSequence(0, 1).charAt(0)), TONE_LENGTH_MS);
                        if (Config.VoIP_TRANSLATE_BY_BACKEND) {
                            sendDtmfInAgentMode(String.valueOf(dialDetail.num));
                        } else {
                            iVoIP.sendDtmf(String.valueOf(dialDetail.num).subSequence(0, 1).charAt(0));
                        }

                        break;
                }
            }
        });

    }

    /**
     * Twelve keys in phone order; with the three-column grid they form rows 1-3, 4-6, 7-9 and *,
     * 0, #.
     */
    private List<DialDetail> getDialList() {
        List<DialDetail> dialDetailList = new ArrayList<>();
        dialDetailList.add(new DialDetail(1, ""));
        dialDetailList.add(new DialDetail(2, "ABC"));
        dialDetailList.add(new DialDetail(3, "DEF"));
        dialDetailList.add(new DialDetail(4, "GHI"));
        dialDetailList.add(new DialDetail(5, "JKL"));
        dialDetailList.add(new DialDetail(6, "MNO"));
        dialDetailList.add(new DialDetail(7, "PQRS"));
        dialDetailList.add(new DialDetail(8, "TUV"));
        dialDetailList.add(new DialDetail(9, "WXYZ"));
        dialDetailList.add(new DialDetail(-1, "*"));
        dialDetailList.add(new DialDetail(0, "+"));
        dialDetailList.add(new DialDetail(-2, "#"));

        return dialDetailList;
    }

    /**
     * True between onPause and onResume.
     */
    private boolean isPause;

    private long duration;

    /**
     * Once the screen has been open past a threshold, the app flag for showing a rating is set: 10
     * minutes for same-language pairs, 5 otherwise, so pausing 6 minutes into an en-US to de-DE
     * call sets it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        if (!BaiGuoTongApplication.getInstance().hasShowEvaluation) {
            long evaluationTime;
            if (fromLanData.getCode().equals(toLanData.getCode())) {
                evaluationTime = 10 * 60 * 1000;//10分钟
            } else {
                evaluationTime = 5 * 60 * 1000;//5分钟
            }
            boolean canShow = System.currentTimeMillis() - initTime > evaluationTime;
            if (canShow) {
                BaiGuoTongApplication.getInstance().callShowScore = true;
            }
        }
    }

    /**
     * Exit paths end here: globals are reset, the backend flag is reloaded from preferences with
     * true as default, and the call is hung up.
     */
    @Override
    public void finish() {
        super.finish();
        Config.serviceId = 0;
        agentType = null;
        Config.VoIP_TRANSLATE_BY_BACKEND = sharePre.getBoolean("VoIP_TRANSLATE_BY_BACKEND", true);

        if (iVoIP != null) {
            iVoIP.hangup();
            Log.d("LinPhoneImpl", "---finish---");
            Log.i(TAG, "finish: ");
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown repeats hangup's work because finish can be reached without hangup: the timer
        // stops, all translators close, the call record is saved and the server released, then the
        // call is reported, the handler cleared and EventBus unregistered.
        IncomingFragment.sessionId = null;
        fromDeque.clear();
        toDeque.clear();
        MyTimer.INSTANCE.stopTimer();
        App.Companion.setDialTime(System.currentTimeMillis());
        closeLeftTranslate("1");
        closeRightTranslate("1");
        closeTextTranslate();
        stopServer();
        UserCostUtil.getInstance().setEndTime(String.valueOf(System.currentTimeMillis()));//通话 结束时间
        UserCostUtil.getInstance().setFromLan(fromLanData.getCode());
        UserCostUtil.getInstance().setToLan(toLanData.getCode());

        UserCostUtil.getInstance().saveCallRecord(this);

        UserCostUtil.getInstance().releaseServer(this);
        super.onDestroy();
        stopRinging();
        String prolOguStr = "";
        try {
            if (PrologueUtils.getInstance().getMsg() != null) {
                prolOguStr = PrologueUtils.getInstance().getMsg().getSource();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        UmengEventUtil.getInstance().pubVoipEvent(fromLanData.getCode(), toLanData.getCode(), iVoIP.getPhoneNumber(), prolOguStr, System.currentTimeMillis() / 1000 - duration);
        DialActivity.showPrologue = true;

        clearMap();
        Log.i(TAG, "onDestroy: ");
        iVoIP.hangup();
        Log.d("LinPhoneImpl", "---onDestroy---");

        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        iVoIP.removeAudioListener();
        iVoIP.removeCallStateErrorListener();
        myAudioListener = null;

        Config.interpreter = false;

        Log.d("音频输出--->", "5");
        PlayAudioUtil.INSTANCE.destroy();
        AudioManageUtil.INSTANCE.restoreAudio();
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    /**
     * Empties the TTS maps and the pending synthesized-audio queue.
     */
    private void clearMap() {
        if (ttsMap != null) {
            ttsMap.clear();
            ttsStateMap.clear();
            ttsInDataDeque.clear();
        }
    }

    /**
     * Toggles the dial panel; the agent dial button and country code appear only for interpreter
     * calls.
     */
    @Subscribe
    public void onDialShowEvent(DialShowEvent event) {
        if (binding.clDial.isShown()) {
            binding.clDial.setVisibility(View.GONE);
        } else {
            binding.clDial.setVisibility(View.VISIBLE);
            binding.imgDial.setVisibility(Config.interpreter ? View.VISIBLE : View.GONE);
            binding.tvCountryCode.setVisibility(Config.interpreter ? View.VISIBLE : View.GONE);
        }
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.clDial.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Call-state errors from iVoIP: id 0 only refreshes the call list. Otherwise the text, with
     * errorMsg appended when present, is stored as the call's error; the dialing network-pool
     * error posts ErrorEvent, and any other shows a long toast.
     */
    @Override
    public void onError(int stringId, String errorMsg) {
        Log.i(TAG, "onError: " + stringId);
        if (stringId == 0) {
            updateCallsList();
        } else {
            if (TextUtils.isEmpty(errorMsg)) {
                UserCostUtil.getInstance().setError(getResources().getString(stringId));
                if (stringId == R.string.voip_net_pool_tips_in_dialing) {
                    Log.d("拨打失败-->", "提示弹窗1");
                    EventBus.getDefault().post(new ErrorEvent());
                } else
                    ToastUtil.showLong(this, stringId);
            } else {
                UserCostUtil.getInstance().setError(getResources().getString(stringId) + errorMsg);

                if (stringId == R.string.voip_net_pool_tips_in_dialing) {
                    Log.d("拨打失败-->", "提示弹窗2");
                    EventBus.getDefault().post(new ErrorEvent());
                } else
                    ToastUtil.showLong(this, getResources().getString(stringId) + errorMsg);
            }

        }

    }

    /**
     * When Linphone is ready, each non-conference call that is not the current one is displayed as
     * paused, and the call bar is visible only if there is such a call. Conference calls are only
     * logged.
     */
    private void updateCallsList() {
        if (!LinphoneService.isReady()) {
            return;
        }
        Core core = LinphoneManager.getCore();
        if (core == null) {
            return;
        }
        Call currentCall = core.getCurrentCall();
        Call[] calls = core.getCalls();
        boolean hasPausedCall = false;
        boolean conferenceLogged = false;
        for (Call call : calls) {
            if (call.getConference() != null) {
                if (core.isInConference()) {
                    Log.i(TAG, "onResume:  111 " + call);
                } else if (!conferenceLogged) {
                    Log.i(TAG, "onResume:  222 " + call);
                    conferenceLogged = true;
                }
            } else if (call != currentCall) {
                displayPausedCall(call);
                Log.i(TAG, "onResume:  333 " + call);
                hasPausedCall = true;
            } else {
                Log.i(TAG, "onResume:  444 " + call);
            }
        }
        binding.call.setVisibility(hasPausedCall ? View.VISIBLE : View.GONE);
    }


    /**
     * Remote-side results (direction 0); only results with a non-empty target map become messages.
     */
    class StsListener extends StsResultListener {

        @Override
        public void onResult(@Nullable StsResult data) {
            if (data == null) return;
            data.setDirection(0);//left

            if (data != null && data.getTarget() != null && data.getTarget().size() > 0) {
                processText(data, false);
            }
        }

        /**
         * Codes "1" and "5" reopen the left stream while leftRetry lasts.
         */
        @Override
        public void onError(@Nullable String errorCode) {
            super.onError(errorCode);
            if (TextUtils.equals(errorCode, "1") || TextUtils.equals(errorCode, "5")) {
                if (leftRetry > 0) {
                    leftRetry--;
                    Log.d("电话翻译-->", "StsListener errorCode== " + errorCode);
                    initLeftTranslate();

                } else {
                    runOnUiThread(() -> ToastUtil.showShort(DialTranslateActivity.this, getResources().getString(R.string.connect_server_fail_prompt_toast) + "3"));
                }
            }
        }

    }

    /**
     * Results of the auto-detecting microphone stream, posted as right-side messages.
     */
    class AutoStsListener extends StsResultListener {

        @Override
        public void onResult(StsResult data) {
            super.onResult(data);
            Log.d("电话翻译", "AutoSts-->" + new GsonTools().toJson(data));

            data.setDirection(1);//right
            // When the detected language equals fromLanData, the message carries the source only
            // and nothing is spoken; otherwise the translation is shown and, for final results
            // (type 1) with text, spoken into the call through getTtsResult.
            if (TextUtils.equals(data.getFromLanSpeechCode(), fromLanData.getCode())) {
                processText(data, true);
                if (data.getType() == 1) {
                    Log.d("电话翻译", "---自己的不要合成tts--" + data.getSource());
                }
            } else {
                processText(data, false);
                if (data.getType() != 1) return;
                String target = getTargetText(data);

                if (TextUtils.isEmpty(target)) return;

                getTtsResult(target);
            }
        }

        @Override
        public void onState(ResultState state) {
            super.onState(state);
        }

        /**
         * Codes "1" and "5" reopen the right stream while rightRetry lasts.
         */
        @Override
        public void onError(@Nullable String error) {
            super.onError(error);
            if (TextUtils.equals(error, "1") || TextUtils.equals(error, "5")) {
                if (rightRetry > 0) {
                    rightRetry--;
                    Log.d("电话翻译", "---startTranslate--errorCode==" + error);
                    initRightTranslate();
                } else {
                    runOnUiThread(() -> ToastUtil.showShort(DialTranslateActivity.this, getResources().getString(R.string.connect_server_fail_prompt_toast) + "3"));
                }
            }
        }

    }


    /**
     * Marks the call as connected, letting the quota timer count from its next tick.
     */
    @Subscribe
    public void TariffStartEvent(TariffStartEvent event) {
        Log.d("电话翻译", "接通了 进入了页面了");
        tariffStart = true;
    }

    /**
     * Skipped while the incoming fragment is showing, where CallInAnswerEvent switches the page;
     * otherwise the gateway is told the call got through and the result page is shown.
     */
    @Subscribe
    public void onCallStartedEvent(CallStartedEvent event) {
        if (incomingFragment == null || incomingFragment.isHidden()) {
            notifyService();
            Log.d("电话翻译", "callStarted 接通了 进入了页面了");
            showFragment("callStarted");

        }
    }

    @Subscribe
    public void onIncomingCallEvent(IncomingEvent event) {
        Log.d("电话翻译", "IncomingCall 进入了页面了");
        showFragment("Incoming");
    }

    @Subscribe
    public void onCallInAnswerEvent(CallInAnswerEvent event) {
        showFragment("CallInAnswer");
        Log.d("电话翻译", "CallInAnswer 进入了页面了");
    }

    /**
     * Posts the user id to the gateway's voipGetThrough endpoint; failures are only logged.
     */
    private void notifyService() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", uid);

        OkHttpClientManager.getInstance()._postAsyn(Config.getGateWay() + "keymanager/voipGetThrough", params, new OkHttpClientManager.ResultCallback<Object>() {
            @Override
            public void onResponse(Object response) {

            }

            @Override
            public void onError(Request request, Exception e) {
                Log.i(TAG, "onError: " + e);
            }
        });

    }

    /**
     * Before CALL_TRANSLATE_START the call is torn down directly; after it, CallDestroyEvent is
     * posted so the one-time guard in onCallDestroyEvent applies.
     */
    @Subscribe
    public void onFinishCallEvent(FinishCallEvent event) {

        if (!Config.CALL_TRANSLATE_START) {
            hangup();
        } else {
            Log.d("LinPhoneImpl", "---onFinishCallEvent---A");
            EventBus.getDefault().post(new CallDestroyEvent());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallDestroyEvent(CallDestroyEvent event) {
        if (hasCallDestroyEvent) {
            return;
        }
        hasCallDestroyEvent = true;
        hangup();
    }

    /**
     * Ends the call from inside the app: closes the streams, saves and releases the cost record,
     * releases the context id and reports the call, then stops recording and hangs up. EventBus is
     * unregistered so no later event reaches this screen.
     */
    private void hangup() {
        closeLeftTranslate("1");
        closeRightTranslate("1");
        closeTextTranslate();
        UserCostUtil.getInstance().setEndTime(String.valueOf(System.currentTimeMillis()));//通话 结束时间
        UserCostUtil.getInstance().setFromLan(fromLanData.getCode());
        UserCostUtil.getInstance().setToLan(toLanData.getCode());
        UserCostUtil.getInstance().saveCallRecord(this);
        UserCostUtil.getInstance().releaseServer(this);
        stopRinging();
        Log.d("LinPhoneImpl", "---CallDestroyEvent---");
        releaseContextId();
        String prolOguStr = "";
        try {
            if (PrologueUtils.getInstance().getMsg() != null) {
                prolOguStr = PrologueUtils.getInstance().getMsg().getSource();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        UmengEventUtil.getInstance().pubVoipEvent(fromLanData.getCode(), toLanData.getCode(), iVoIP.getPhoneNumber(), prolOguStr, System.currentTimeMillis() / 1000 - duration);
        DialActivity.showPrologue = true;
        clearMap();
        Config.CALL_IN = false;
        mHandler.removeCallbacksAndMessages(null);
        if (iVoIP != null) {
            iVoIP.stopRecording();
            iVoIP.hangup();
            iVoIP.removeAudioListener();
            iVoIP.removeCallStateErrorListener();

        }
        EventBus.getDefault().unregister(this);
        myAudioListener = null;
        // An interpreter's call stays open for TranslateFragment's rating, whose buttons close it.
        if (!"1".equals(agentType) || iVoIP == null || !iVoIP.isAgentMode()) finish();
    }

    /**
     * Only changes from the VOIPCALLER chooser that carry data are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageEvent(LanguageTypeEvent event) {
        if (event.getChoice() != LxService.VOIPCALLER.id()) return;
        if (event.getData() == null) return;

        // A local call on a subscribed suite whose model is 3 may not switch: the cache is
        // restored and a toast explains.
        if (!isGoBackstage && suiteQuotaBean.getSubscribe() && suiteQuotaBean.canUseModel() == 3) {
            restoreLanguage();
            ToastUtil.showLong(this, R.string.高精时长已结束不支持切换);
            return;
        }

        if (Config.VoIP_TRANSLATE_BY_BACKEND || isGoBackstage) {
            changeLanguage(event);
            return;
        } else {

            // Local switch: save the new pair, close both streams, update the billing context when
            // the languages differ, then re-arm quota and reopen translation.
            Log.d("电话翻译", "----切换语言---");
            switchDataLan(event);
            closeLeftTranslate();
            closeRightTranslate();
            if (!fromLanData.getCode().equals(toLanData.getCode())) {
                updateServiceContextId();
            }
            startQuota();
            initTranslate();
        }

    }

    /**
     * Applies the chosen language; a FROM choice may also carry the other side. Text translators
     * are closed first because they were built for the old pair. Posting UpdateVoIPLanEvent(true)
     * also makes this activity reload the pair through getShareData.
     */
    private void switchDataLan(LanguageTypeEvent event) {
        closeTextTranslate();
        if (event.getType().equals("FROM")) {
            fromLanData = event.getData();
            if (event.getToData() != null)
                toLanData = event.getToData();
        } else if (event.getType().equals("TO")) {
            toLanData = event.getData();
        }
        LanCacheUtils.getInstance().saveItemByTag(fromLanData, LxService.VOIPCALLER.id() + "FROM");
        LanCacheUtils.getInstance().saveItemByTag(toLanData, LxService.VOIPCALLER.id() + "TO");
        EventBus.getDefault().post(new UpdateVoIPLanEvent(true, LxService.VOIPCALLER.id()));
    }

    /**
     * Rewrites the cache with the pair in use and posts UpdateVoIPLanEvent(false).
     */
    private void restoreLanguage() {
        LanCacheUtils.getInstance().saveItemByTag(fromLanData, LxService.VOIPCALLER.id() + "FROM");
        LanCacheUtils.getInstance().saveItemByTag(toLanData, LxService.VOIPCALLER.id() + "TO");
        EventBus.getDefault().post(new UpdateVoIPLanEvent(false, LxService.VOIPCALLER.id()));
    }

    /**
     * Sends serviceContextId to the billing service after a language switch; replies are ignored
     * and failures only logged.
     */
    private void updateServiceContextId() {
        Map<String, String> params = new HashMap<>();
        params.put("serviceContextId", serviceContextId);
        OkHttpClientManager.postBodyStringAsyn(Config.getGateWay() + "statistic/billing/updateServiceContextId", params, new OkHttpClientManager.ResultCallback<BaseData<String>>() {
            @Override
            public void onResponse(BaseData<String> response) {
            }

            @Override
            public void onError(Request request, Exception e) {
                Log.i(TAG, "onError: " + e);

            }
        });
    }

    /**
     * Reloads the language pair from the cache.
     */
    @Subscribe
    public void UpdateVoIPLanEvent(UpdateVoIPLanEvent updateEvent) {
        getShareData();
    }

    /**
     * Incoming calls start quota and translation when this event arrives.
     */
    @Subscribe
    public void inComingSubEvent(IncomingSubEvent event) {
        startQuota();
        initTranslate();
    }

    /**
     * Backend language change: a FROM choice keeps toLanData unless the event gives one, a TO
     * choice keeps fromLanData, and the server is asked. Code "0" returns minutes, e.g. "20" gives
     * 1,200,000 ms of remainingTime, and the pair is applied; "1227" and other failures restore
     * the cache.
     */
    private void changeLanguage(LanguageTypeEvent event) {
        LanguageData data = null, toData = null;
        Map<String, String> params = new HashMap<>();

        if (event.getType().equals("FROM")) {
            data = event.getData();
            if (event.getToData() != null) {
                toData = event.getToData();
            } else {
                toData = toLanData;
            }
        } else if (event.getType().equals("TO")) {
            data = fromLanData;
            toData = event.getData();
        }
        if (data == null || toData == null) return;

        params.put("sessionId", iVoIP.getSessionId());
        params.put("lanFrom", toData.getCode());
        params.put("lanTo", data.getCode());
        params.put("gender", UserSettingsUtil.getInstance().getUserSettings().isGender() ? "female" : "male");
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoipFs/changeLanguage", params, new OkHttpClientManager.ResultCallback<BaseData<String>>() {
            @Override
            public void onResponse(BaseData<String> response) {
                Log.d("电话翻译", "切换语言---" + new GsonTools().toJson(response));
                if (TextUtils.equals(response.code, "0")) {
                    remainingTime = Integer.parseInt(response.data) * 60 * 1000L;
                    switchDataLan(event);
                    initTranslate();
                } else if (TextUtils.equals(response.code, "1227")) {
                    ToastUtil.showLong(DialTranslateActivity.this, R.string.高精时长已结束不支持切换);
                    restoreLanguage();
                } else {
                    ToastUtil.showLong(DialTranslateActivity.this, R.string.操作失败);
                    restoreLanguage();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showLong(DialTranslateActivity.this, R.string.操作失败);
                restoreLanguage();
            }
        });

    }


    /**
     * @param resultEvent 编辑之后结果
     */
    @Subscribe
    public void onResultEvent(EditResultEvent resultEvent) {
        // A preset target found in PromptMsgDBHelper is spoken and posted directly; otherwise the
        // text is translated online.
        Log.d("电话翻译", "---onResultEvent==" + new GsonTools().toJson(resultEvent));
        String target = PromptMsgDBHelper.getInstance().getTarget(resultEvent.result, toLanData.getCode(), fromLanData.getCode());
        // Opening statements are sent as already-translated content together with their source
        // text.
        if (resultEvent.isOpeningStatement()) {
            Log.d("电话翻译", "发送开场白内容--" + resultEvent.result);
            translateGambit(resultEvent.result, resultEvent.source);

            return;
        }
        if (!TextUtils.isEmpty(target)) {
            getTtsResult(target);
            CallMessage message = new CallMessage();
            message.setSource(resultEvent.result);
            //继续设置翻译内容,是否打开右声道
            if (iVoIP.isTranslateMe() || resultEvent.isPhrases()) {
                message.setTarget(target);
            }
            message.partial = false;
            message.editSend = resultEvent.isPhrases();
            message.setTimeStamp(String.valueOf(System.currentTimeMillis()));
            message.setType(1);//右 逻辑右
            Log.d("电话发送消息", "onResultEvent==BBB;;message==" + new GsonTools().toJson(message));
            EventBus.getDefault().post(message);
        } else if (!TextUtils.isEmpty(resultEvent.result)) {
            if (resultEvent.isPhrases()) {
                Log.d("电话翻译", "onResultEvent==BBBC" + resultEvent.result);
                translatePhrases(resultEvent.result, resultEvent.isSpaceOptimization());
            } else {
                Log.d("电话翻译", "onResultEvent==AAA" + resultEvent.result);
                translate(resultEvent.result, true, resultEvent.isSpaceOptimization());
            }

        }
    }

    /**
     * Speaks the opening statement into the call and posts it as a final right-side message marked
     * as a prologue; the translation shows only when the microphone side is translated.
     */
    private void translateGambit(String content, String sourceContent) {
        getTtsResult(content);
        CallMessage message = new CallMessage();
        message.setSource(sourceContent);
        //继续设置翻译内容,是否打开右声道
        if (iVoIP.isTranslateMe()) {
            message.setTarget(content);
        }
        message.setOpenProlog(true);
        message.partial = false;
        message.setPhrases(false);
        message.setTimeStamp(String.valueOf(System.currentTimeMillis()));
        message.setType(1);

        EventBus.getDefault().post(message);
    }

    /**
     * Translates preset phrase text and, on the result, speaks and posts it as a phrase message.
     * isOptimization removes every space from source and target. Nothing happens while
     * phrasesTranslate is not open.
     */
    private void translatePhrases(String gambit, boolean isOptimization) {
        String id = String.valueOf(System.currentTimeMillis());
        if (phrasesTranslate == null) {
            return;
        }
        phrasesTranslate.text2TextTranslate(gambit, id);
        phrasesTranslate.setResultListener(new TextResultListener() {
            @Override
            public void onResult(TextResult data) {
                super.onResult(data);

                if (data == null) return;
                saveServiceLog(data.toString());
                getTtsResult(data.getTarget());
                CallMessage message = new CallMessage();
                if (isOptimization) {
                    message.setSource(gambit.replaceAll(" ", ""));
                } else {
                    message.setSource(gambit);
                }
                if (iVoIP.isTranslateMe()) {
                    if (isOptimization) {
                        message.setTarget(data.getTarget().replaceAll(" ", ""));
                    } else {
                        message.setTarget(data.getTarget());
                    }
                }
                message.partial = false;
                message.setPhrases(true);
                message.setTimeStamp(String.valueOf(System.currentTimeMillis()));
                message.setType(1);
                EventBus.getDefault().post(message);
            }
        });
    }

    /**
     * Reopens translation after a reconnect, but only while the network reports connected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void restartMicro(ReStartMicroEvent content) {
        if (!NetworkUtils.isConnected()) {
            return;
        }
        Log.d("电话翻译", "---restartMicro content---");
        initTranslate();
    }

    /**
     * Sets 999 minutes of remainingTime and tells the user about the automatic switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dialSwitchModelEvent(DialSwitchModelEvent content) {
        remainingTime = 999 * 60 * 1000L;
        ToastUtil.showLong(this, R.string.余额不足自动切换提示);
    }

    /**
     * Speaks the target only when the event carries source text.
     */
    @Subscribe
    public void onTtsSourceEvent(TtsSourceEvent editEvent) {
        if (!TextUtils.isEmpty(editEvent.getSource())) {
            getTtsResult(editEvent.getTarget());
        }

    }

    /**
     * Speaks translated text to the other party: the backend's say endpoint in backend or call-in
     * mode, else local TTS in fromLanData with "1", keyed by the current time. Empty text is
     * skipped on the local path.
     */
    private void getTtsResult(String target) {
        if (Config.VoIP_TRANSLATE_BY_BACKEND || Config.CALL_IN) {
            say(target);
        } else {
            Log.d("音频大小", "target==" + target + ";;fromLanData==" + fromLanData.getSpeechCode());
            if (TextUtils.isEmpty(target)) return;
            String translateId = "" + System.currentTimeMillis();
            ttsViewModel.translateTts(target, serviceContextId, fromLanData, "1", translateId);
        }
    }

    /**
     * Needs the cost record's endpoint for the session id and sends nothing without one; the text
     * passes through TextOptimizationUtil.handler first.
     */
    private void say(String content) {
        Map<String, String> params = new HashMap<>();
        if (UserCostUtil.getInstance().getEndpoint() == null) return;

        params.put("sessionId", UserCostUtil.getInstance().getEndpoint().getSessionId());
        params.put("content", TextOptimizationUtil.handler(content));
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoipFs/say", params, new OkHttpClientManager.ResultCallback<Object>() {
            @Override
            public void onResponse(Object response) {

            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Translates edited text with fromTextTranslate. The request id is "true" or "false" from
     * editSend, and results with another id are ignored. The result is spoken and posted as a
     * final right-side message, showing the target when the microphone side is translated or the
     * text was edited.
     */
    private void translate(String gambit, boolean editSend, boolean isOptimization) {
        String id = String.valueOf(editSend);
        if (fromTextTranslate == null) {
            return;
        }

        fromTextTranslate.text2TextTranslate(gambit, id);
        fromTextTranslate.setResultListener(new TextResultListener() {
            @Override
            public void onResult(TextResult data) {
                super.onResult(data);
                if (data == null) return;
                if (!id.equals(data.getId())) return;
                saveServiceLog(data.toString());//双向同传日志上报
                getTtsResult(data.getTarget());
                CallMessage message = new CallMessage();
                if (isOptimization) {
                    message.setSource(gambit.replaceAll(" ", ""));
                } else {
                    message.setSource(gambit);
                }
                if (iVoIP.isTranslateMe() || editSend) {
                    if (isOptimization) {
                        message.setTarget(data.getTarget().replaceAll(" ", ""));
                    } else {
                        message.setTarget(data.getTarget());
                    }
                }
                message.partial = false;
                message.editSend = editSend;
                message.setTimeStamp(String.valueOf(System.currentTimeMillis()));
                message.setType(1);
                EventBus.getDefault().post(message);
            }

            @Override
            public void onError(String error) {
                super.onError(error);

                try {
                    //编辑翻译失败 重新初始化文本翻译。
                    fromTextTranslate.init(buildParams(toLanData.getTextCode(), fromLanData.getTextCode(), LxService.TEXT));
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> ToastUtil.showLong(DialTranslateActivity.this, R.string.翻译失败));
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTtsErrorEvent(TtsErrorEvent errorEvent) {
        ToastUtil.showLong(this, getString(R.string.网络信号较差));
    }

    /**
     * On reconnect ReStartMicroEvent is posted, and restartMicro reopens translation.
     */
    @Override
    public void onNetChange(boolean isConnected) {
        super.onNetChange(isConnected);
        if (!isConnected) {
            Log.i(TAG, "onNetChange:网络断开");
        } else {
            Log.i(TAG, "onNetChange: 网络恢复");
            ReStartMicroEvent event = new ReStartMicroEvent();
            event.tag = "重连onNetConnected";
            EventBus.getDefault().post(event);

        }
    }

    /**
     * Balance after division; above 1 with suQuota not 1 bills the basic context.
     */
    private int point = 0;

    /**
     * True while a low-speed window is open; durationTime holds its start.
     */
    private boolean start;

    //开始时间
    private long durationTime;

    //最后一次重连
    private long lastReconnect = 0;

    /**
     * Watches network speed during a local call. Backend, call-in, the first 15 seconds of an
     * incoming call, a call not in progress, a shown paused-call bar, same-language and
     * English-to-English pairs are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetSpeedEvent(NetSpeedEvent event) {

        if (Config.VoIP_TRANSLATE_BY_BACKEND)
            return;
        if (Config.CALL_IN)
            return;
        if (iVoIP.isCallin() && (System.currentTimeMillis() - initTime < (15 * 1000)))
            return;
        if (!TranslateFragment.inCalling) return;

        if (binding != null && binding.call.isShown()) return;
        if (fromLanData != null && fromLanData.getCode().equals(toLanData.getCode()))
            return;
        if (fromLanData != null && fromLanData.getCode().startsWith("en") && toLanData.getCode().startsWith("en"))
            return;
        // The threshold is maxSpeed when the microphone is translated without press-to-talk,
        // minSpeed otherwise. A low reading opens a window; a low reading over 3000 ms later
        // records lastReconnect and closes it, and nothing counts for 10000 ms after. Speed 10 at
        // 0 s opens, at 2 s does nothing, at 3.5 s records; readings until 13.5 s are ignored.
        if (iVoIP.isTranslateMe() && !Config.VOIP_PRESS) {
            if (event.getNetSpeed() < maxSpeed) {

                if (!NetworkUtils.isConnected()) {
                    return;
                }
                if (System.currentTimeMillis() - lastReconnect < 10000) {
                    return;
                }
                if (!start) {

                    start = true;
                    durationTime = System.currentTimeMillis();
                } else {
                    if (System.currentTimeMillis() - durationTime > 3000) {
                        lastReconnect = System.currentTimeMillis();
                        Log.i(TAG, "onNetSpeedEvent: 1 speed=" + event.getNetSpeed());
                        Log.d("电话翻译", "onNetSpeedEvent: 1 speed=" + event.getNetSpeed());
                        start = false;
                    }
                }
            }
        } else {
            if (event.getNetSpeed() < minSpeed) {

                if (!NetworkUtils.isConnected()) {
                    return;
                }
                if (System.currentTimeMillis() - lastReconnect < 10000) {
                    return;
                }
                if (!start) {
                    start = true;
                    durationTime = System.currentTimeMillis();
                } else {
                    if (System.currentTimeMillis() - durationTime > 3000) {
                        lastReconnect = System.currentTimeMillis();
                        Log.i(TAG, "onNetSpeedEvent: 怠速重连2 speed=" + event.getNetSpeed());
                        Log.d("电话翻译", "onNetSpeedEvent: 怠速重连2 speed=" + event.getNetSpeed());
                        start = false;
                    }
                }
            }
        }


    }

    /**
     * Stores the agent status type read by hangup and calls dismissPPW.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgentStatusEvent(AgentStatusEvent event) {
        agentType = event.getType();
        dismissPPW();
    }

    /**
     * For agent users, finds the event's from and to codes among VOIPCALLER languages, applying
     * and caching each match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgentStatusEvent(AgentInfoEvent event) {
        if (currentUser.isAgent()) {
            LanguageDataDaoUtil.getInstance().getLanguageByService(LxService.VOIPCALLER, list -> {
                if (list == null) return;
                for (LanguageData data : list) {
                    if (event.getLanFrom().equals(data.getCode())) {
                        fromLanData = data;
                        LanCacheUtils.getInstance().saveItemByTag(data, LxService.VOIPCALLER.id() + "FROM");
                    }
                    if (event.getLanTo().equals(data.getCode())) {
                        toLanData = data;
                        LanCacheUtils.getInstance().saveItemByTag(data, LxService.VOIPCALLER.id() + "TO");
                    }
                }

            });
        }
    }

    /**
     * Shows the waiting popup under the dial panel while an interpreter is being called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConference(Conference conference) {
        getWaitPPW(getString(R.string.呼叫译员中请耐心等待))
                .showAsDropDown(binding.clDial);
    }

    /**
     * When againDot reports this minute already billed for the current kind and the call is local,
     * the running timer is kept: remainingTime gains what is left of the minute (getMinute_1() -
     * currentTime), quotaTime restarts at currentTime and currentTime at 0.
     */
    private void startQuotaDownTimer() {
        Log.d("电话翻译", "startQuotaDownTimer--;;totalTime==" + remainingTime);
        if (againDot() && !isGoBackstage) {
            remainingTime = remainingTime + (MMKVConstant.INSTANCE.getMinute_1() - currentTime);
            quotaTime = currentTime;
            currentTime = 0L;
            return;

        }
        quotaTime = 0L;
        currentTime = 0L;
        MyTimer.INSTANCE.stopTimer();
        // Otherwise both counters reset and a new timer fires every getSecond_1(). Ticks before
        // TariffStartEvent or without a context id do nothing.
        MyTimer.INSTANCE.startTimer(this, MMKVConstant.INSTANCE.getSecond_1(), new TimerCallBack() {
            @Override
            public void callBack(int i) {
                if (!tariffStart || TextUtils.isEmpty(serviceContextId)) return;
                Log.d("电话翻译", "真实的累计时间--" + quotaTime + ";;;isGoBackstage--" + isGoBackstage);

                // Local billing: currentTime runs through the minute, and at quotaTime 0 and each
                // whole getMinute_1() a billing tick goes to basicContextId or serviceContextId as
                // chosen below, with currentDotType recording the branch.
                if (!isGoBackstage) {

                    if (currentTime >= MMKVConstant.INSTANCE.getMinute_1()) {
                        currentTime = 0L;
                    }
                    currentTime += MMKVConstant.INSTANCE.getSecond_1();

                    if (quotaTime % MMKVConstant.INSTANCE.getSecond_3() == 0) {
                        vm.subBasicTranslation(mLxService.id());
                    }
                    if (quotaTime % MMKVConstant.INSTANCE.getMinute_1() == 0 || quotaTime == 0) {
                        // Basic-eligible pair: the basic context is billed when point is above 1
                        // and suQuota is not 1, or when point is 0 or less and suQuota is 3; any
                        // other case bills the high-precision serviceContextId.
                        if (SuiteQuotaUntil.INSTANCE.isEligibleBasic(fromLanData.getCode(), toLanData.getCode(), modelType)) {
                            currentDotType = 1;
                            if (point > 1 && suQuota != 1) {
                                Log.d("电话翻译 startQuotaDownTimer", "使用了基础同传打点计费1 basicContextId== " + basicContextId + ";;; 通用点数===>" + point);
                                ServiceContextManage.managementBilling(basicContextId, null);
                            } else if (point <= 0 && suQuota == 3) {
                                Log.d("电话翻译 startQuotaDownTimer", "使用了基础同传打点计费2 basicContextId== " + basicContextId + ";;; 通用点数===>" + point);
                                ServiceContextManage.managementBilling(basicContextId, null);
                            } else {
                                Log.d("电话翻译 startQuotaDownTimer", "使用了高精同传打点计费3 serviceContextId==" + serviceContextId);
                                ServiceContextManage.managementBilling(serviceContextId, null);
                            }
                        } else {
                            Log.d("电话翻译 startQuotaDownTimer", "使用了高精同传打点计费4 serviceContextId==" + serviceContextId);
                            currentDotType = 2;
                            ServiceContextManage.managementBilling(serviceContextId, null);
                        }
                    }
                }

                // quotaTime advances after billing, so the first tick bills at 0. With totalTime
                // 720000, once quotaTime is within one tick of it, ArrearsEvent is posted and the
                // screen finishes.
                quotaTime = quotaTime + MMKVConstant.INSTANCE.getSecond_1();
                if (quotaTime % MMKVConstant.INSTANCE.getSecond_3() == 0) {
                    vm.subBasicTranslation(mLxService.id());
                }
                Log.d("余额不足处理--->", "" + (totalTime - quotaTime));
                if (totalTime - quotaTime < MMKVConstant.INSTANCE.getSecond_1()) {
                    EventBus.getDefault().post(new ArrearsEvent());
                    finish();
                }

                // Falls back to basic shortly before remainingTime is spent, except for telephone
                // translation (isType 2).
                if (remainingTime - quotaTime < MMKVConstant.INSTANCE.getSecond_5() && isType != 2) {
                    switchBasic();
                }

            }
        });
    }

    private void releaseQuotaDownTimer() {
        quotaTime = 0L;
        currentTime = 0L;
        MyTimer.INSTANCE.stopTimer();
    }

    /**
     * True when the last billing tick was of the kind the current mode charges: model 0 gives
     * false, a non-basic pair needs kind 2, a basic pair needs kind 1 in model 3 and kind 2 in
     * other models.
     */
    private boolean againDot() {
        if (modelType == 0) return false;
        if (!SuiteQuotaUntil.INSTANCE.isBasicCode(fromLanData.getCode(), toLanData.getCode())) {
            return currentDotType == 2;
        }
        return modelType == 3 ? currentDotType == 1 : currentDotType == 2;
    }


    private void switchBasic() {
        Log.d("模型--->", "" + modelType);

        // Model 0, a non-basic pair or backend/call-in: a subscriber gets the basic service with
        // suQuota 3 and 999 minutes of totalTime; others see a toast, the timer stops and the call
        // ends, through FloatServiceTimeEvent(0) when the floating window is shown.
        if (modelType == 0 || !SuiteQuotaUntil.INSTANCE.isBasicCode(fromLanData.getCode(), toLanData.getCode()) || isGoBackstage) {
            Log.d("电话翻译", "余额不足4 quota==" + suiteQuotaBean.getSubscribe());
            if (suiteQuotaBean.getSubscribe()) {
                vm.setSubBasicTranslation(mLxService.id(), 3);//占用基础翻译
                totalTime = 999 * 60 * 1000L;
            } else {
                ToastUtil.showShort(mContext, R.string.余额不足);
                MyTimer.INSTANCE.stopTimer();
                if (isShowFloat) {
                    EventBus.getDefault().post(new FloatServiceTimeEvent(0L));
                } else finish();
            }
        } else {
            // Basic pair in model 1 or 4: stored suite time is zeroed, the model becomes 3, the
            // user is told, the left stream reopens on the basic context and startQuota re-arms
            // with 999 minutes, since model 3 is not closed for low quota.
            if (modelType != 1 && modelType != 4) return;
            SuiteQuotaUntil.INSTANCE.upDataTime(modeTips, modelType, 0L);
            modelType = 3;
            if (isShowFloat) {
                EventBus.getDefault().post(new FloatServiceTimeEvent(1L));
            } else ToastUtil.showShort(mContext, R.string.余额不足自动切换提示);
            initLeftTranslate();
            startQuota();
        }
    }

    /**
     * The floating window's insufficient-balance message ends the call; its back-to-screen message
     * stops the service.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishCallEvent(FloatServiceEvent event) {

        if (TextUtils.equals(event.getMsg(), "余额不足")) {
            Log.d("VOIP电话翻译--->", "余额不足2");
            MyTimer.INSTANCE.stopTimer();
            finish();
            return;
        }

        if (TextUtils.equals(event.getMsg(), "回到界面")) {
            stopServer();
        }

    }

    /**
     * While paused, the floating window starts only with overlay permission, a connected call and
     * audio and call permissions; in every other case the service is stopped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideTopMessageEvent(HideTopMessageEvent event) {
        if (isPause) {
            if (isCanDraw() && tariffStart && PermissionUtils.INSTANCE.checkAudioAndCall(this))
                startFloatWindowService();
            else
                stopServer();
        } else stopServer();
    }

    /**
     * Resource errors retry the right stream after 2.5 s while rightRetry lasts, spending one when
     * the retry runs; a plain failure retries after 5 s without a limit. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopCaptureTranslateEvent(StopCaptureTranslateEvent event) {
        if (event.getErrorType() == ErrorType.ERR_RESOURCES && rightRetry > 0) {
            closeRightTranslate();
            mHandler.postDelayed(() -> {
                rightRetry--;
                initRightTranslate();
            }, 2500L);
        } else if (event.getErrorType() == ErrorType.ERR_FAIL) {
            closeRightTranslate();
            mHandler.postDelayed(() -> initRightTranslate(), 5000L);
        }

    }


    private void startFloatWindowService() {
        // isShowFloat makes switchBasic report through the window instead of finishing.
        isShowFloat = true;
        startService(new Intent(this, DialTranslateService.class));
        // When translateFragment exists, its messages are passed to the floating window.
        if (translateFragment != null) {
            List<CallMessage> messages = translateFragment.getMessageList();
            EventBus.getDefault().post(new RefreshCallMsgEvent(messages));
        }
    }

    private void stopServer() {
        isShowFloat = false;
        stopService(new Intent(this, DialTranslateService.class));
    }

    private Boolean isCanDraw() {
        return PermissionUtil.getInstance().isCanDrawOverlays(this);
    }

    /**
     * Telephone translation (isType 2) needs headphones: a toast and the home activity follow,
     * while this screen is not finished here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(DeviceConnectEvent event) {
        if (isType == 2) {
            ToastUtil.showLong(DialTranslateActivity.this, getString(R.string.尚未连接耳机));
            startActivity(new Intent(DialTranslateActivity.this, NewMainHomeActivity.class));
        }
    }

    /**
     * Set by the suite-quota observer; read by startQuota, switchBasic and onLanguageEvent.
     */
    private SuiteQuotaBean suiteQuotaBean;

    /**
     * Number last sent to callTranslateAgent, without the country code.
     */
    private String targetNum;
    /**
     * True between startFloatWindowService and stopServer.
     */
    private boolean isShowFloat;

    /**
     * A new login ends the call.
     */
    @Subscribe
    public void login(LoginEvent msg) {
        hangup();
    }


    /**
     * A login elsewhere ends the call.
     */
    @Subscribe
    public void onOtherLoginEvent(OtherLoginEvent msg) {
        hangup();
    }

    /**
     * After a payment the quota is checked again; under one minute the task is closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResultEvent event) {
        QuotaUtil.getQuotaFs(UserCostUtil.getInstance().getPhoneNumber(), mLxService, fromLanData.getCode(), toLanData.getCode(), quota -> {
            Log.d("PayResultEvent", "quota==" + quota);
            if (quota < 1) {
                ToastUtil.showShort(mContext, R.string.余额不足);
                finishAndRemoveTask();
            }
        });
    }

    /**
     * Same check after a VIP refund.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VipRefundEvent event) {
        QuotaUtil.getQuotaFs(UserCostUtil.getInstance().getPhoneNumber(), mLxService, fromLanData.getCode(), toLanData.getCode(), quota -> {
            Log.d("VipRefundEvent", "quota==" + quota);
            if (quota < 1) {
                ToastUtil.showShort(mContext, R.string.余额不足);
                finishAndRemoveTask();
            }
        });
    }


    /**
     * Routes call audio to the translators. Both callbacks first forward buffered frames, then the
     * current one; when iVoIP samples at 16000, 8000 Hz frames are upsampled with
     * resampleMultiply2, and other rates pass unchanged.
     */
    private class MyAudioListener implements AudioListener {

        //麦克风
        @Override
        public void onAudioMe(@Nullable ReceiveData receiveData) {
            Log.d("电话翻", "onAudioMe--->receiveData==" + receiveData.length + ";;" + receiveData.sampling + ";;" + receiveData.type + ";;" + iVoIP.isTranslateMe() + ":;" + iVoIP.isMicMuted());
            if (receiveData == null || receiveData.length == 0) {
                return;
            }
            //关闭左侧说 不接收 语音数据
            if (!iVoIP.isTranslateMe()) {
                return;
            }
            // Microphone audio goes out only while not muted; with toTranslate null the frame is
            // buffered in toDeque.
            if (!iVoIP.isMicMuted()) {
                try {
                    if (toTranslate != null) {
                        Log.d("电话翻", "---AAA---toTranslate--$}");

                        while (!toDeque.isEmpty()) {
                            ReceiveData pollData = toDeque.poll();
                            if (pollData == null) {
                                break;
                            }
                            if (iVoIP.getSampling() == 16000) {
                                if (pollData.sampling == 8000) {
                                    toTranslate.sound2SoundTranslate(SocketUtil.resampleMultiply2(pollData.audio), false);
                                } else {
                                    toTranslate.sound2SoundTranslate(pollData.audio, false);
                                }
                            } else {
                                toTranslate.sound2SoundTranslate(pollData.audio, false);
                            }
                        }

                        if (iVoIP.getSampling() == 16000) {
                            if (receiveData.sampling == 8000) {
                                Log.d("电话翻", "AAA---8000");
                                toTranslate.sound2SoundTranslate(SocketUtil.resampleMultiply2(receiveData.audio), false);
                            } else {
                                Log.d("电话翻", "AAA---其他");
                                toTranslate.sound2SoundTranslate(receiveData.audio, false);
                            }
                        } else {
                            Log.d("电话翻", "AAA---" + iVoIP.getSampling());
                            toTranslate.sound2SoundTranslate(receiveData.audio, false);
                        }

                    } else {
                        toDeque.add(receiveData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Outside backend mode, each microphone frame also drains one pending TTS item, so
            // synthesized speech is injected at the pace of microphone frames.
            if (Config.VoIP_TRANSLATE_BY_BACKEND) {
                return;
            }
            if (ttsInDataDeque != null && ttsInDataDeque.size() > 0) {
                processAudio(EventBus.getDefault());
            }
            if (iVoIP.isMicMuted()) {
                return;
            }
            // audioType follows the frame rate; an 8 kHz frame sets it to 1 only when iVoIP is not
            // set to 16000.
            if (receiveData.sampling == 16000) {
                if (audioType != 2) {
                    audioType = 2;
                }
            } else if (receiveData.sampling == 8000) {
                if (audioType != 1 && iVoIP.getSampling() != 16000) {
                    audioType = 1;
                }
            }
        }


        /**
         * The remote side has no mute or translate-me check: frames go to fromTranslate, or to
         * fromDeque while it is closed.
         */
        @Override
        public void onAudioOther(@Nullable ReceiveData receiveData) {
            if (receiveData == null || receiveData.length == 0) {
                return;
            }
            if (receiveData.sampling == 16000) {
                if (audioType != 2) {
                    audioType = 2;
                }
            } else if (receiveData.sampling == 8000) {
                if (audioType != 1 && iVoIP.getSampling() != 16000) {
                    audioType = 1;
                }
            }
            if (fromTranslate != null) {
                while (!fromDeque.isEmpty()) {
                    ReceiveData pollData = fromDeque.poll();
                    if (pollData == null) {
                        break;
                    }
                    if (iVoIP.getSampling() == 16000) {
                        if (pollData.sampling == 8000) {
                            fromTranslate.sound2SoundTranslate(SocketUtil.resampleMultiply2(pollData.audio), false);
                        } else {
                            fromTranslate.sound2SoundTranslate(pollData.audio, false);
                        }
                    } else {

                        fromTranslate.sound2SoundTranslate(pollData.audio, false);
                    }
                }
                try {
                    if (iVoIP.getSampling() == 16000) {
                        if (receiveData.sampling == 8000) {
                            fromTranslate.sound2SoundTranslate(SocketUtil.resampleMultiply2(receiveData.audio), false);
                        } else {
                            fromTranslate.sound2SoundTranslate(receiveData.audio, false);
                        }
                    } else {
                        fromTranslate.sound2SoundTranslate(receiveData.audio, false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                fromDeque.add(receiveData);
            }
        }

    }

    @Subscribe
    public void onCancelSendAudioEvent(CancelSendAudioEvent modeEvent) {
    }

    /**
     * Value type of ttsStateMap.
     */
    enum TtsState {
        START, WAIT, END
    }

}
