/*
 * Runs the dial-pad screen for translated phone calls. The user types or picks a number and a
 * destination country, and the activity shows a price, checks quota and permissions, gets a VoIP
 * endpoint and hands the call to the IVoIP implementation. Config.VoIP_TRANSLATE_BY_BACKEND
 * chooses between two routes. Line two gets a quota and a session over HTTP and logs in with the
 * current user's SIP credentials. Line one asks for an endpoint over MQTT and finishes in
 * onGetEndpointEvent with RSA-decrypted credentials. A dial runs clickCallDail, then the
 * LoginViewModel observers that pick a translation model, then pexTips, then getEndpoint(int),
 * then getEndpoint(String, String); the shared fields number, fromLanData/toLanData and waitPPW,
 * the Handler messages and the UserCostUtil singleton carry state between these asynchronous
 * steps.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.PhoneNumberToTimeZonesMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;
import com.lx.mqttlib.connect.MqttManager;
import com.lx.mqttlib.mqttv3.IMqttToken;
import com.lxj.xpopup.XPopup;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.App;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.audioManage.AudioManageUtil;
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools;
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.common_utils.kpt_until.SuiteQuotaUntil;
import com.mirevel.baiguotong.common_utils.pex.PermissionListener;
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils;
import com.mirevel.baiguotong.databinding.ActivityDialBinding;
import com.mirevel.baiguotong.dialogs.DialShareDialog;
import com.mirevel.baiguotong.dialogs.TextTipsDialog;
import com.mirevel.baiguotong.dialogs.TipsType;
import com.mirevel.baiguotong.events.ModelTypeEvent;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.country.CountryActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.bean.Country;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.data.db.CallContactDaoUtil;
import com.mirevel.baiguotong.modules.data.db.CountryDaoUtil;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.GetTokenEvent;
import com.mirevel.baiguotong.modules.data.event.GoAccountEvent;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper;
import com.mirevel.baiguotong.modules.im.event.GetEndpointEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.im.ui.activity.ChatNormalActivity;
import com.mirevel.baiguotong.modules.im.ui.activity.SearchFriendActivity;
import com.mirevel.baiguotong.modules.language.LanguageChoiceActivity;
import com.mirevel.baiguotong.modules.login.bean.DialBean;
import com.mirevel.baiguotong.modules.login.viewmodel.LoginViewModel;
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager;
import com.mirevel.baiguotong.modules.pay.ui.PlanBalanceActivity;
import com.mirevel.baiguotong.modules.share.SharePopWindow;
import com.mirevel.baiguotong.modules.translate.ArrearsEvent;
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage;
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;
import com.mirevel.baiguotong.modules.voip.adapter.DialAdapter;
import com.mirevel.baiguotong.modules.voip.adapter.SearchContactAdapter;
import com.mirevel.baiguotong.modules.voip.bean.CallContact;
import com.mirevel.baiguotong.modules.voip.bean.ContactDetail;
import com.mirevel.baiguotong.modules.voip.bean.DialDetail;
import com.mirevel.baiguotong.modules.voip.bean.Endpoint;
import com.mirevel.baiguotong.modules.voip.bean.EndpointResponse;
import com.mirevel.baiguotong.modules.voip.bean.TariffDetail;
import com.mirevel.baiguotong.modules.voip.db.ContactVoIP;
import com.mirevel.baiguotong.modules.voip.db.ContactVoIPDBHelper;
import com.mirevel.baiguotong.modules.voip.event.ConferenceEvent;
import com.mirevel.baiguotong.modules.voip.event.DialPageEvent;
import com.mirevel.baiguotong.modules.voip.event.DismissEvent;
import com.mirevel.baiguotong.modules.voip.event.ErrorEvent;
import com.mirevel.baiguotong.modules.voip.event.UpdateContactVoIP;
import com.mirevel.baiguotong.modules.voip.event.UpdateMessageVoIPEvent;
import com.mirevel.baiguotong.modules.voip.event.UpdateVoIPLanEvent;
import com.mirevel.baiguotong.modules.voip.impl.LinPhoneImpl;
import com.mirevel.baiguotong.modules.voip.interfaces.IVoIP;
import com.mirevel.baiguotong.modules.voip.utils.ContactsUtil;
import com.mirevel.baiguotong.modules.voip.utils.PhoneNumberInfo;
import com.mirevel.baiguotong.modules.voip.utils.UserCostUtil;
import com.mirevel.baiguotong.modules.voip.utils.UserSettings;
import com.mirevel.baiguotong.modules.voip.utils.UserSettingsUtil;
import com.mirevel.baiguotong.modules.web.WebViewActivity;
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoData;
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoType;
import com.mirevel.baiguotong.room_db.voip.ContactVoIpBean;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.BitmapUtils;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.DialogUtils;
import com.mirevel.baiguotong.utils.ExecutorUtils;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.MenuPopupWindowUtils;
import com.mirevel.baiguotong.utils.PermissionUtil;
import com.mirevel.baiguotong.utils.RASUtils;
import com.mirevel.baiguotong.utils.StorageUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ThreadUtils;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UmengEventUtil;
import com.mirevel.baiguotong.utils.UserUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import it.sauronsoftware.base64.Base64;

import java.io.InputStream;
import java.security.PrivateKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialActivity extends BaseBindingActivity<ActivityDialBinding> {

    private static final String TAG = "DialActivity";
    /**
     * Length in milliseconds of each key-press DTMF tone passed to ToneGenerator.startTone.
     */
    private static final int TONE_LENGTH_MS = 150;
    /**
     * Handler message codes. UPDATE_TEXT is 0x65 (101), so REQUEST_FOCUS is 102. SHOW_RECHARGE is
     * 104, so REFRESH_REGISTER is 105 and GO_CONFERENCE is 106. PROLOGUE uses 103, and the Handler
     * has no case for it.
     */
    private static final int UPDATE_TEXT = 0x65;
    private static final int REQUEST_FOCUS = UPDATE_TEXT + 1;
    // 展示充值弹窗
    private static final int SHOW_RECHARGE = 104;
    private static final int REFRESH_REGISTER = SHOW_RECHARGE + 1;
    private static final int GO_CONFERENCE = REFRESH_REGISTER + 1;

    /**
     * Channel id from the last successful MQTT endpoint reply. It is static, so it lasts beyond
     * this activity instance. It is added to the next getEndpoint request only when that request's
     * number differs from numberLast.
     */
    public static Integer channelId;

    public ITranslate ttsTranslate;

    /**
     * Device contacts, loaded on a worker thread once the contacts permission is granted. It is
     * null until then, and getContactName treats null as an empty list.
     */
    private List<ContactDetail> contactDetailList;

    private SearchContactAdapter searchContactAdapter;

    UserSettings userSettings;
    /**
     * Latest call-record matches for the typed digits. updaterSearch replaces it on the UI thread.
     */
    private List<CallContact> searchContactList;
    /**
     * Payload of the last successful GetEndpointEvent. updateSettings reads the encrypted user
     * name and server and the password from its endpoint.
     */
    private EndpointResponse.Data data;
    private IVoIP iVoIP;
    /**
     * Destination calling code without '+'. getEndpoint, getPrice, getDefaultCountry, upDataNumber
     * and the country picker result each rewrite it from tvCountryCode or from a chosen country
     * before they use it.
     */
    private String countryCode = "";
    /**
     * Number being dialled. getEndpoint(int) sets it to the country code plus the digits. The
     * quota, session and MQTT requests read this field, not their parameters, so it must be set
     * before they run. onConferenceEvent replaces it with a conference name.
     */
    private String number;
    /**
     * Number of the last successful MQTT endpoint reply. It is compared with number to decide
     * whether channelId is sent.
     */
    private String numberLast;
    private String type;
    /**
     * Number of the MQTT endpoint request in flight. onGetEndpointEvent reads it and then clears
     * it.
     */
    private String lastNumber;
    private int times;

    /**
     * Guards mToneGenerator, which initSound creates, playTone uses and onDestroy releases.
     */
    private final Object mToneGeneratorLock = new Object();
    /**
     * Copy of the system 'DTMF tone when dialing' setting, read once in initSound. It counts as on
     * when the setting is missing.
     */
    private boolean mDTMFToneEnabled;
    private ToneGenerator mToneGenerator;
    /**
     * Set by the first onResume that auto-dials the interpreter. The next onResume sees it and
     * leaves interpreter mode, so coming back to the screen does not dial the interpreter again.
     */
    private boolean hasInterpreter;
    // 开场白设置
    public static final int PROLOGUE = 103;
    /**
     * Static flag reset to true on each init and logged when an endpoint is requested.
     */
    public static boolean showPrologue = true;

    private LoginViewModel vm;
    /**
     * Translation model for the call: 0 without a subscription (trial-duration path), otherwise 2,
     * 3 or 4, set by the suite-quota observer or by ModelTypeEvent and sent through
     * setSubBasicTranslation.
     */
    private int modelType = 0;
    /**
     * Key under which SuiteQuotaUntil stores the quota and model choice. It is built once at
     * construction from the translate model and the UI language, so a model value M with zh-CN
     * gives 'dialM_zh-CN'.
     */
    private String modeTips = "dial" + MMKVConstant.INSTANCE.getTranslateModel() + "_" + AppUtil.languageType;
    /**
     * True when the screen opens as a network call. It hides both language pickers and adds
     * translateType 3 to the session request.
     */
    private boolean isNetWorkCall = false;

    @Override
    protected ActivityDialBinding createBinding() {
        return ActivityDialBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        isNetWorkCall = getIntent().getBooleanExtra("isNetWorkCall", false);
        MMKVPreferencesUtils.INSTANCE.putBoolean(MMKVConstant.INSTANCE.getIS_NETWORK_CALL(), isNetWorkCall);
        // Stores the network-call flag in MMKV before choosing the title. A network call has no
        // language pair to pick, so both language rows are hidden.
        if (isNetWorkCall) {
            setTvTitle(R.string.网络电话);
            binding.layerFrom.setVisibility(View.GONE);
            binding.layerTo.setVisibility(View.GONE);
        } else {
            setTvTitle(R.string.电话翻译);
        }
        setIvRight(R.drawable.ic_sms);
        vm = ViewModelProviders.of(this).get(LoginViewModel.class);
        topBinding.ivRight.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.text_title_bar)));
        // Every language lookup, cache tag and quota request below uses VOIPCALLER. It must be set
        // before initView and the language loaders run, because they read it.
        mLxService = LxService.VOIPCALLER;
        interpreterNumber = getIntent().getStringExtra("INTERPRETER_NUMBER");
        // An interpreter number turns on interpreter mode through Config.interpreter. '+' and '-'
        // are removed, so '+44-20' becomes '4420'. onResume then dials it once.
        if (!TextUtils.isEmpty(interpreterNumber)) {
            Config.interpreter = true;
            interpreterNumber = interpreterNumber.replace("+", "").replace("-", "");
        } else {
            Config.interpreter = false;
        }
        initView();
        // Initialises the LinPhone singleton here. Later, getEndpoint(int) re-initialises it if it
        // is not ready and asks the user to try again.
        iVoIP = LinPhoneImpl.getInstance();
        iVoIP.init();

        // Line choice saved in shared preferences. When it was never saved, it is true, which
        // means line two over HTTP.
        Config.VoIP_TRANSLATE_BY_BACKEND = sharePre.getBoolean("VoIP_TRANSLATE_BY_BACKEND", true);
        EventBus.getDefault().register(this);
        // Loads the VOIPCALLER language list in the device language and in en-US. Each callback
        // refreshes the labels only when checkInterNational returns true.
        getSpeechSupportLanguage();
        getSpeechSupportLanguageByEn();
        getDefaultCountry();
        showPrologue = true;
        getShareData();
        // UserCostUtil is a shared singleton. getEndpoint(int) sets the uid again before each
        // dial.
        UserCostUtil.getInstance().setUid(uid);
        // processIntent runs after getDefaultCountry because processNumber removes the country
        // code shown in tvCountryCode from an incoming number. That only works once a locally
        // stored country has filled the label.
        processIntent();
        initSound();
        setListener();
        unreadCall();
        initObservation();
        addFunctionData();
        // Requests the pay account so that point is known before a model is chosen. The
        // getMyPayAccount observer converts the balance.
        vm.getPayAccount();
        Log.d("点数--->", SuiteQuotaUntil.INSTANCE.isExistPoint("3") + "");
    }

    /**
     * Adds one use of the call-translation function to the Room table on a worker thread and
     * stamps the click time. A new record starts from its default count plus one. insert is used
     * for both new and existing rows.
     */
    private void addFunctionData() {
        ExecutorUtils.getInstance().execute(() ->
                {
                    FunctionInfoData data = DatabaseManager.INSTANCE.getDb().getFunctionInfoDao().queryFunctionObj(FunctionInfoType.CALL_TRANSLATE.ordinal());
                    if (data == null) {
                        data = new FunctionInfoData();
                    }
                    data.setClickFunctionTime(System.currentTimeMillis());
                    data.setClickInfoNumber(data.getClickInfoNumber() + 1);
                    data.setFunctionInfoType(FunctionInfoType.CALL_TRANSLATE.ordinal());
                    DatabaseManager.INSTANCE.getDb().getFunctionInfoDao().insert(data);
                }
        );
    }

    /**
     * Connects the LoginViewModel results to the dial flow. The suite-quota result picks a model.
     * A successful model set or a trial-duration answer continues to pexTips(2). The share and
     * pay-account results drive the share prompt and point.
     */
    private void initObservation() {
        vm.getSuiteQuotaBean().observe(this, suiteQuotaBean -> {
            Log.d("电话翻译", new GsonTools().toJson(suiteQuotaBean));
            // Without a subscription the call uses trial duration: model 0 and a duration query
            // for service 76, whose observer continues the dial.
            if (!suiteQuotaBean.getSubscribe()) {
                modelType = 0;
                // 未订阅时查询时长
                vm.getDuration(76);
                return;
            }
            // For a language pair outside the basic set, canUseModel 3 means the points are used
            // up. The code then shows recharge, hides the loading view and the wait popup, and
            // stops.
            if (!SuiteQuotaUntil.INSTANCE.isBasicCode(fromLanData.getCode(), toLanData.getCode())) {
                if (suiteQuotaBean.canUseModel() == 3) {
                    //提示点数不足
                    handler.sendEmptyMessage(SHOW_RECHARGE);
                    hideLoad();
                    runOnUiThread(() -> {
                        if (waitPPW != null)
                            waitPPW.dismiss();
                    });
                    return;
                }
            }
            // Model the user picked earlier; 999 means none was ever picked. Choices 0, 1 and 999
            // each send setSubBasicTranslation and return, so the getSuccessSubBean observer
            // continues the dial.
            int modelTypeSelect = MMKVPreferencesUtils.INSTANCE.getInt(MMKVConstant.INSTANCE.getMODEL_TYPE_SELECT(), 999);
            if (modelTypeSelect == 0) {
                modelType = 3;
                vm.setSubBasicTranslation(mLxService.id(), modelType);
                Log.d("电话翻译--->", "选中的模型--->" + modelTypeSelect + ";;;modelType === " + modelType);
                return;
            }
            if (modelTypeSelect == 1) {
                // Choice 1 uses model 4 only with more than one point. For example, point 1 falls
                // back to model 3.
                if (point > 1) {
                    modelType = 4;
                } else {
                    modelType = 3;
                }
                Log.d("电话翻译--->", "选中的模型--->" + modelTypeSelect + ";;;modelType === " + modelType);
                vm.setSubBasicTranslation(mLxService.id(), modelType);
                return;
            }
            // 尚未选择过模型
            if (modelTypeSelect == 999) {
                modelType = 3;
                Log.d("电话翻译--->", "选中的模型 999 --->" + modelTypeSelect + ";;;modelType === " + modelType);
                vm.setSubBasicTranslation(mLxService.id(), modelType);
                return;
            }
            // Any other stored choice takes the model the server allows and saves it under
            // modeTips.
            modelType = suiteQuotaBean.canUseModel();
            SuiteQuotaUntil.INSTANCE.saveSuiteQuotaBean(modeTips, suiteQuotaBean, modelType);

            // Model 2 on a basic pair is set directly. On any other pair it becomes 4 when
            // getAvailable is true and 3 otherwise, and the saved model is updated before the
            // branch below.
            if (modelType == 2) {
                //查看是否是基础语言
                if (SuiteQuotaUntil.INSTANCE.isBasicCode(fromLanData.getCode(), toLanData.getCode())) {
                    Log.d("电话翻译--->", "modelType == 2 选中的模型--->" + modelTypeSelect + ";;;modelType === " + modelType);
                    vm.setSubBasicTranslation(mLxService.id(), modelType);
                    return;
                } else {
                    Log.d("电话翻译--->", "modelType != 2选中的模型--->" + modelTypeSelect + ";;;modelType === " + modelType);
                    if (suiteQuotaBean.getAvailable() != null && suiteQuotaBean.getAvailable()) {
                        modelType = 4;
                    } else {
                        modelType = 3;
                    }
                    SuiteQuotaUntil.INSTANCE.upDataModelType(modeTips, modelType);
                }
            }
            // Model 0 takes the trial-duration path. Any other model goes straight to the
            // permission check and the dial.
            if (modelType == 0) {
                vm.getDuration(76);
            } else {
                pexTips(2);
            }

        });
        vm.getSuccessSubBean().observe(this, aBoolean -> {
            // On success, the chosen model is recorded as the last one used and the dial goes on
            // to the permission check. On failure, loading is hidden and a toast is shown.
            if (aBoolean) {
                Log.d("电话翻译", "getSuccessSubBean modelType === " + modelType);
                SuiteQuotaUntil.INSTANCE.upDataLastUserType(modeTips, modelType);
                pexTips(2);
            } else {
                hideLoad();
                ToastUtil.showLong(this, R.string.设置失败);
            }
        });

        vm.isDuration().observe(this, trialDurations -> {
            // Only the first trial entry is read. A positive free consumption shows the trial tip,
            // whose confirm button continues the dial. Zero continues at once.
            if (trialDurations.get(0).getFreeConsume() > 0) {
                showTips(TipsType.TRIAL_DURATION, trialDurations.get(0).getFreeConsume());
            } else {
                binding.editNum.requestFocus();
                pexTips(2);
            }
        });

        vm.getGetShareFlagResult().observe(this, (shareBean -> {
            // Shows the share dialog only when the flag is true and a share URL is present. The
            // dialog's action opens the WeChat target picker.
            if (shareBean == null || shareBean.getFlag() == null) {
                return;
            }
            if (shareBean.getFlag() && !TextUtils.isEmpty(shareBean.getShareUrl())) {
                DialShareDialog dialog = new DialShareDialog(this, "2", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        showSharePop(shareBean.getShareUrl());
                        return null;
                    }
                });
                dialog.show();
            }
        }));

        vm.getShareDialSuccessResult().observe(this, aBoolean -> {
            // After a share reward is confirmed, offers to open the plan balance screen.
            if (aBoolean) {
                // 分享成功后的回调
                DialogUtils.Companion.confirm(this, String.format(getString(R.string.已获得分享时长), "2"),
                        null, R.string.去查看, R.string.取消, Color.parseColor("#FFFFFF"), Color.parseColor("#855BFF"),
                        new Function1<View, Unit>() {
                            @Override
                            public Unit invoke(View view) {
                                // 跳转计划余额页面
                                startActivity(new Intent(DialActivity.this, PlanBalanceActivity.class));
                                return null;
                            }
                        }, null, null, null, false, null, null, true);
            }
        });

        vm.getMyPayAccount().observe(this, payAccount -> {
            if (payAccount == null || payAccount.balance == null)
                return;

            // The balance is divided by 100 to two decimals and cut to an int. For example,
            // balance 250 gives 2.5, so point is 2; a point above 1 allows model 4.
            point = (int) (SystemUtil.div(Double.valueOf(payAccount.balance), 100.0, 2));
        });
    }

    /**
     * Two WeChat targets in insertion order. The picker returns the tapped label, which becomes
     * scene 0 or 1 for toWechat.
     */
    private void showSharePop(String shareUrl) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        map.put(getString(R.string.微信), R.drawable.login_vx_icon);
        map.put(getString(R.string.微信朋友圈), R.drawable.icon_wechat_circle_friends);

        new SharePopWindow(this, map, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                if (s.equals(getString(R.string.微信))) {
                    toWechat(0, shareUrl);
                } else if (s.equals(getString(R.string.微信朋友圈))) {
                    toWechat(1, shareUrl);
                }
                return null;
            }
        }).showAtLocation(binding.scrollView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Scene 0 shares to a chat with a title and a description; any other scene shares to Moments
     * with the title only. WeChat must be installed, or a toast is shown instead.
     */
    private void toWechat(int mScene, String shareUrl) {
        if (SystemUtil.isAppInstalled("com.tencent.mm", this)) {

            WXWebpageObject webpageObject = new WXWebpageObject(shareUrl);

            WXMediaMessage msg = new WXMediaMessage(webpageObject);
            if (mScene == 0) {
                msg.title = getString(R.string.分享获得免费打电话翻译);
                msg.description = getString(R.string.用亲爱的翻译官打电话);
            } else {
                msg.title = getString(R.string.用亲爱的翻译官打电话);
            }

            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.app_share_mini);
            // The bundled thumbnail is converted to bytes for the message's thumbData.
            msg.thumbData = BitmapUtils.bmpToByteArray(thumb);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "share";
            req.message = msg;
            req.scene = mScene;

            BaiGuoTongApplication.api.sendReq(req);

            // Marks a pending share and its start time. onResume judges success by how long the
            // user was away.
            isClickWechat = true;
            goBackTime = System.currentTimeMillis();
        } else {
            ToastUtil.showLong(this, getString(R.string.您手机没有安装对应应用));
        }
    }

    @Override
    protected void onIvRightClick() {
        super.onIvRightClick();
        startActivity(new Intent(mContext, ModifyContactActivity.class));
    }

    /**
     * Loads the VOIPCALLER language list with en-US names. It refreshes the labels only when
     * checkInterNational returns true for the current pair.
     */
    private void getSpeechSupportLanguageByEn() {
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, "en-US", languageDataList -> {
            if (LanCacheUtils.getInstance().checkInterNational(mLxService, languageDataList, fromLanData, toLanData)) {
                handler.sendEmptyMessage(UPDATE_TEXT);
            }

        });
    }

    /**
     * Restores the per-service FROM and TO languages from LanCacheUtils and falls back to the
     * default speech languages. It then refreshes the labels. It runs at init and on each
     * UpdateVoIPLanEvent.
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
        LanCacheUtils.getInstance().checkInterNational(mLxService, languageDataList, fromLanData, toLanData);
        handler.sendEmptyMessage(UPDATE_TEXT);
    }

    private void initSound() {
        // Creates the tone generator once, on the music stream at volume 80, and points the volume
        // keys at that stream. If construction fails, the generator stays null, so playTone makes
        // no sound.
        mDTMFToneEnabled = Settings.System.getInt(getContentResolver(), Settings.System.DTMF_TONE_WHEN_DIALING, 1) == 1;
        synchronized (mToneGeneratorLock) {
            if (mToneGenerator == null) {
                try {
                    mToneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC,// 播放数字按键声音使用的音频流
                            80);// 设置播放音量
                    setVolumeControlStream(AudioManager.STREAM_MUSIC);// 在音量播放时改变的是媒体音量
                } catch (Exception e) {
                    e.printStackTrace();
                    mToneGenerator = null;
                }
            }
        }
    }

    /**
     * Sets up the keypad grid, the call-record search list, the price row and the country-code
     * label.
     */
    private void initView() {
        // The custom keypad is the only input, so the soft keyboard never opens for the number
        // field.
        binding.editNum.setShowSoftInputOnFocus(false);
        binding.editNum.setSingleLine(true);
        binding.mRcv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
        binding.mRcv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Three-column grid of the twelve keys from getDialList, with dividers in both directions.
        binding.mRcv.setLayoutManager(new GridLayoutManager(this, 3));
        DialAdapter adapter = new DialAdapter(getDialList());
        binding.mRcv.setAdapter(adapter);
        searchContactAdapter = new SearchContactAdapter(searchContactList);
        binding.rcvRecord.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvRecord.setAdapter(searchContactAdapter);
        // Tapping a search result fills the field with that number and dials at once through
        // clickCallDail.
        searchContactAdapter.setOnItemClickListener((adapter1, view, position) -> {
            String str = searchContactAdapter.getItem(position).getTelPhone().trim();
            // The leading '+' and all spaces are removed. When the result starts with the code
            // label's text, that code without '+' is removed once from the front.
            str = str.replaceAll("^(\\+)", "");//去掉地区标示，去掉所有空格。
            str = str.replaceAll(" ", "");
            String s = binding.tvCountryCode.getText().toString();
            if (!TextUtils.isEmpty(s) && str.startsWith(s)) {
                s = s.replace("+", "");
                binding.editNum.setText(str.replaceFirst(s, ""));
            } else {
                binding.editNum.setText(str);
            }
            Log.i(TAG, "initView: " + s);
            binding.editNum.setSelection(binding.editNum.getText().toString().length());
            binding.rcvRecord.setVisibility(View.GONE);
            binding.ivClose.setVisibility(View.GONE);
            binding.editNum.setSelection(binding.editNum.getText().toString().length());
            binding.editNum.performClick();
            clickCallDail();
        });
        // Digit keys insert at the cursor, or at the end when there is no selection, and play
        // their tone. '*' and '#' have num -1, so they insert nothing. Every press refreshes the
        // search list and the price.
        adapter.setOnItemClickListener((adapter12, view, position) -> {
            DialDetail dialDetail = (DialDetail) adapter12.getItem(position);
            if (dialDetail != null && dialDetail.num >= 0) {
                int start = binding.editNum.getSelectionStart();
                if (start == -1) {
                    start = binding.editNum.length();
                }
                if (start >= 0) {
                    binding.editNum.getEditableText().insert(start, String.valueOf(dialDetail.num));
                }
                playTone(dialDetail.num);
            }
            String editNum = binding.editNum.getText().toString();
            updaterSearch(editNum);
            getPrice();
        });
        // A long press on the 0 key inserts its letter '+' instead. Long presses on other keys
        // only refresh the price.
        adapter.setOnItemLongClickListener((adapter13, view, position) -> {
            DialDetail dialDetail = (DialDetail) adapter13.getItem(position);
            if (dialDetail != null && dialDetail.num == 0) {
                int start = binding.editNum.getSelectionStart();
                if (start == -1) {
                    start = binding.editNum.length();
                }
                if (start >= 0) {
                    binding.editNum.getEditableText().insert(start, String.valueOf(dialDetail.letter));
                }
                String editNum = binding.editNum.getText().toString();
                updaterSearch(editNum);
            }
            getPrice();
            return true;
        });
        // The price row is visible exactly when the price text is not empty, so getPrice hides it
        // by setting the text to null.
        binding.tvPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.layerPrice.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.ivClose.setOnClickListener(v -> {
            binding.rcvRecord.setVisibility(View.GONE);
            binding.ivClose.setVisibility(View.GONE);
        });
        // Opens the country picker with request code 0x0c, which onActivityResult handles.
        binding.tvCountryCode.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, CountryActivity.class);
            intent.putExtra("isCallPage", true);
            startActivityForResult(intent, 0x0c);
        });
    }

    /**
     * Without the contacts permission, shows a prompt. The first 'go enable' requests the
     * permission and sets Dial_contacts; later taps open the system permission page. With the
     * permission, contacts load on a worker thread while the add-contact screen opens.
     */
    private void pexContactTips() {
        if (!PermissionUtils.INSTANCE.checkContactsPex(this, 0)) {
            String tips = getString(R.string.新增联系人权限);
            new XPopup.Builder(this)
                    .atView(binding.ivAddContact)
                    .watchView(binding.ivAddContact)
                    .asConfirm(getString(R.string.申请权限标题提示), tips,
                            getString(R.string.不允许), getString(R.string.去开启),
                            () -> {
                                if (!MMKVPreferencesUtils.INSTANCE.getBoolean("Dial_contacts", false)) {
                                    MMKVPreferencesUtils.INSTANCE.putBoolean("Dial_contacts", true);
                                    PermissionUtils.INSTANCE.requestContactsPex(this, 0, b -> {
                                        if (b) {
                                            ExecutorUtils.getInstance().execute(() -> contactDetailList = new ContactsUtil(DialActivity.this).getContactsList());
                                            addContact();
                                        } else {
                                            ToastUtil.showLong(DialActivity.this, R.string.拒绝权限统一提示);
                                        }
                                    });
                                } else {
                                    PermissionUtil.getInstance().jumpPermissionPage(this);
                                }
                            }, () -> {
                            }, false)
                    .show();
        } else {
            ExecutorUtils.getInstance().execute(() -> contactDetailList = new ContactsUtil(DialActivity.this).getContactsList());
            addContact();
        }
    }

    /**
     * Gate before every dial. It hides loading first. With audio and call permission it goes on to
     * getEndpoint(type). Otherwise it shows the same prompt pattern, using the pex_AsrListener
     * flag, and a grant then continues the dial.
     */
    private void pexTips(int type) {
        hideLoad();

        if (PermissionUtils.INSTANCE.checkAudioAndCall(this)) {
            getEndpoint(type);
        } else {
            String tips = String.format(getString(R.string.录音电话通知权限), getString(R.string.电话));
            new XPopup.Builder(this)
                    .atView(binding.ivDial)
                    .watchView(binding.ivDial)
                    .asConfirm(getString(R.string.申请权限标题提示), tips,
                            getString(R.string.不允许), getString(R.string.去开启),
                            () -> {
                                if (!MMKVPreferencesUtils.INSTANCE.getBoolean("pex_AsrListener", false)) {
                                    MMKVPreferencesUtils.INSTANCE.putBoolean("pex_AsrListener", true);
                                    PermissionUtils.INSTANCE.requestAudioAndCall(this, new PermissionListener() {
                                        @Override
                                        public void permissionResult(boolean isSuccess) {
                                            if (isSuccess) {
                                                getEndpoint(type);
                                            } else {
                                                ToastUtil.showLong(DialActivity.this, R.string.拒绝权限统一提示);
                                            }
                                        }
                                    });
                                } else {
                                    PermissionUtil.getInstance().jumpPermissionPage(this);
                                }
                            }, () -> {
                            }, false)
                    .show();
        }
    }

    /**
     * Records burial point 13 and opens the system insert-contact screen with the typed number as
     * the phone. Any exception shows the not-supported toast.
     */
    private void addContact() {
        try {
            vm.addBurialPoints(13, "");
            Intent addIntent = new Intent(ContactsContract.Intents.Insert.ACTION, Uri.withAppendedPath(
                    Uri.parse("content://com.android.contacts"), "contacts"));
            addIntent.setType("vnd.android.cursor.dir/person");
            addIntent.setType("vnd.android.cursor.dir/contact");
            addIntent.setType("vnd.android.cursor.dir/raw_contact");
            addIntent.putExtra(ContactsContract.Intents.Insert.NAME, "");
            addIntent.putExtra(ContactsContract.Intents.Insert.PHONE, binding.editNum.getText().toString());
            startActivity(addIntent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(this, R.string.不支持);
        }
    }

    /**
     * Searches only when the field holds more than two characters; shorter input hides the list.
     * The query runs on the global pool. Results are dropped if the activity is finishing or the
     * field changed meanwhile, so a slow reply for '123' cannot replace the list for '1234'.
     */
    private void updaterSearch(String keyword) {
        if (binding.editNum.getText().toString().length() > 2) {
            ExecutorUtils.getInstance().getGlobalThreadPool().execute(() -> {
                List<CallContact> result = CallContactDaoUtil.getInstance().queryLikeNumber(keyword);
                runOnUiThread(() -> {
                    if (isFinishing()) return;
                    if (!keyword.equals(binding.editNum.getText().toString())) return;
                    searchContactList = result;
                    searchContactAdapter.setKeyWord(keyword);
                    if (searchContactList.size() > 0) {
                        binding.rcvRecord.setVisibility(View.VISIBLE);
                        binding.ivClose.setVisibility(View.VISIBLE);
                        searchContactAdapter.setList(searchContactList);
                    } else {
                        binding.rcvRecord.setVisibility(View.GONE);
                        binding.ivClose.setVisibility(View.GONE);
                    }
                });
            });
        } else {
            binding.rcvRecord.setVisibility(View.GONE);
            binding.ivClose.setVisibility(View.GONE);
        }
    }

    /**
     * Plays only when the system setting allows it and the ringer is in normal mode. Digits 0 to 9
     * map directly onto ToneGenerator's DTMF tones 0 to 9.
     */
    private void playTone(int tone) {
        // if not enabled, just return
        if (!mDTMFToneEnabled) return;
        // do not play tone if the ringer is silent or vibrating
        int ringerMode = AudioManageUtil.INSTANCE.getMAudioManager().getRingerMode();
        if (ringerMode == AudioManager.RINGER_MODE_SILENT || ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
            return;
        }
        // 同步锁
        synchronized (mToneGeneratorLock) {
            if (mToneGenerator == null) return;
            //按一个数字键开始播放指定的音调
            mToneGenerator.startTone(tone, TONE_LENGTH_MS);
        }
    }

    /**
     * Request code checked in onRequestPermissionsResult. states is the dial type passed to
     * getEndpoint(int) when the permission is granted.
     */
    private int REQUEST_READ_PHONE_STATE = 1001;

    private int states = 0;

    /**
     * First stage of a dial. It debounces, checks the network, uid and any leftover endpoint, and
     * normalises the number. It then collects number info and routes to the +86 warning or to
     * server validation. type is only logged.
     */
    private synchronized void getEndpoint(int type) {
        // Calls within 2000 ms of Config.CLICK_TIME are ignored. Later dial steps also stamp that
        // time, which extends the guard.
        if (SystemClock.elapsedRealtime() - Config.CLICK_TIME < 2000) {
            Log.d(TAG, "getEndpoint: 频繁点击");
            return;
        }
        Config.CLICK_TIME = SystemClock.elapsedRealtime();
        Log.d(TAG, "getEndpoint: 点击" + type);

        if (!isAvailableNetwork()) {
            return;
        }

        // An empty uid finishes the Activity and stops the dial.
        if (!TextUtils.isEmpty(uid)) {
            UserCostUtil.getInstance().setUid(uid);
        } else {
            finish();
            return;
        }

        // A leftover endpoint id means an earlier call was not released. It is released here and
        // the user is asked to retry instead of dialling.
        if (UserCostUtil.getInstance().getEndpointId() != null) {
            Log.d(TAG, "getEndpoint: 再次释放" + UserCostUtil.getInstance().getEndpointId());
            UserCostUtil.getInstance().releaseServer(this);
            ToastUtil.showShort(this, R.string.出错了请退出应用再试);
            return;
        }

        // A SIP stack that is not ready is re-initialised and this click is dropped, so the user
        // must press again.
        if (iVoIP != null && !iVoIP.isReady()) {
            iVoIP.init();
            Toasters(getResources().getString(R.string.请稍等));
            return;
        }

        // Trims the field and removes a leading '+' and all spaces. Empty input, or fewer than
        // four characters, ends the dial without a message.
        number = binding.editNum.getText().toString().trim();
        number = number.replaceAll("^(\\+)", "");//去掉地区标示，去掉所有空格。
        number = number.replaceAll(" ", "");
        if (TextUtils.isEmpty(number)) {
            return;
        }
        if (number.length() < 4) {
            return;
        }

        // Takes the code from the label, so '+44' becomes '44'. An empty code or one that
        // CountryDaoUtil does not know stops with a toast.
        countryCode = binding.tvCountryCode.getText().toString();
        if (TextUtils.isEmpty(countryCode)) {
            ToastUtil.showLong(this, R.string.请选择呼叫目的地);
            return;
        }
        countryCode = countryCode.replace("+", "");
        if (!CountryDaoUtil.getInstance().checkCountryCodeIsCorrect(countryCode)) {
            ToastUtil.showLong(this, R.string.国际电话区号不正确);
            return;
        }

        // processNumber rewrites the field without the code. The code is then put back in front
        // and every non-digit removed, so '+44 20 7946 0000' with '+44' selected becomes
        // '442079460000'.
        processNumber(number);
        number = binding.editNum.getText().toString();
        number = countryCode + number;
        number = filterNumber(number);

        // 获取号码信息，运营商、地区...
        try {
            // Fills PhoneNumberInfo with the carrier, the place and the destination's local time,
            // formatted in the first time zone found. A parse or lookup failure is only logged and
            // the dial continues with PhoneNumberInfo cleared or partly filled.
            PhoneNumberInfo.getInstance().clear();
            Phonenumber.PhoneNumber phoneNumber = PhoneNumberUtil.getInstance().parse(
                    number, PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(Integer.parseInt(countryCode)));
            PhoneNumberUtil.getInstance().isValidNumber(phoneNumber);
            List<String> timeZones = PhoneNumberToTimeZonesMapper.getInstance().getTimeZonesForNumber(phoneNumber);
            String carrier = PhoneNumberToCarrierMapper.getInstance().getNameForValidNumber(phoneNumber, Locale.getDefault());
            String address = PhoneNumberOfflineGeocoder.getInstance().getDescriptionForNumber(phoneNumber, Locale.getDefault());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone(timeZones.get(0)));
            String time = sdf.format(new Date());
            PhoneNumberInfo.getInstance().setTimeZone(time);
            // When the geocoder has no description, the selected country name is used.
            if (TextUtils.isEmpty(address)) {
                address = binding.tvCountry.getText().toString();
            }

            PhoneNumberInfo.getInstance().setInfo(carrier, address, time);
        } catch (Exception e) {
            Log.i(TAG, "getEndpoint: " + e);
        }

        // 中国号码提示
        if ("86".equals(countryCode)) {
            showWarning(uid, number);
        } else {
            checkPhoneNumber(countryCode, number);
        }
    }

    /**
     * Asks the gateway whether the number is valid, sending sysLan 'zh' only for zh-CN. isValid
     * '1' dials at once; any other value asks whether to dial anyway. A transport error or a
     * non-ok reply stops with 'number not supported'.
     */
    private void checkPhoneNumber(String countryCode, final String num) {
        Map map = new HashMap();
        map.put("number", num);
        map.put("countryCode", countryCode);
        map.put("userName", username);
        if (TextUtils.equals("zh-CN", AppUtil.languageType)) {
            map.put("sysLan", "zh");
        } else {
            map.put("sysLan", "en");
        }
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "keymanager/getPhoneNumberInfo",
                map, new OkHttpClientManager.ResultCallback<BaseData<DialBean>>() {
                    @Override
                    public void onError(Request request, Exception exception) {
                        dismissPPW();
                        ToastUtil.showLong(DialActivity.this, R.string.号码不支持);
                    }

                    @Override
                    public void onResponse(BaseData<DialBean> response) {
                        if (response.ok()) {
                            if (TextUtils.equals("1", response.data.isValid())) {
                                getEndpoint(uid, num);
                            } else {
                                showTipsToDial(uid, num);
                            }
                        } else {
                            dismissPPW();
                            ToastUtil.showLong(DialActivity.this, R.string.号码不支持);
                        }
                    }
                });
    }

    private void showWarning(String uid, String number) {
        // Confirming the warning goes on to the second dial stage with the full number.
        getTipsPPW(getString(R.string.中国号码提示), view -> getEndpoint(uid, number)).showAsDropDown(getTvTitle());
    }

    private void showTipsToDial(String uid, String number) {
        // Shows the number the server flagged. 'Continue dialling' goes on to the second stage
        // anyway.
        getTipsPPW(getString(R.string.温馨提示), getString(R.string.你呼叫的电话有误, number),
                getString(R.string.cancel), getString(R.string.继续拨打),
                view -> getEndpoint(uid, number)).showAsDropDown(getTvTitle());
    }

    /**
     * Second dial stage, shared by both lines and by the interpreter auto-dial from onResume. The
     * later requests read the number field, so callers set it first.
     */
    private void getEndpoint(String uid, String number) {

        lastNumber = number;
        Log.i(TAG, "getEndpoint: showPrologue= " + showPrologue);
        // 20秒后若仍未注册则刷新注册
        handler.sendEmptyMessageDelayed(REFRESH_REGISTER, 20 * 1000);

        // The registration refresh is already queued here and stays queued on this early return.
        // Only the wait popup's dismiss listener removes it. Both lines need a live MQTT
        // connection.
        if (!MqttManager.getInstance().isKeepConnect()) {
            Log.i(TAG, "getEndpoint: must wait for mqtt be connected");
            dismissPPW();
            ToastUtil.showLong(DialActivity.this, R.string.网络异常);
            return;
        }

        // Line two: a leftover endpoint is released and the dial stops. Otherwise the wait popup
        // opens and the quota check starts.
        if (Config.VoIP_TRANSLATE_BY_BACKEND) {
            if (UserCostUtil.getInstance().getEndpoint() != null) {
                dismissPPW();
                Log.i(TAG, "getEndpoint: must release Endpoint");
                ToastUtil.showLong(DialActivity.this, R.string.网络异常);
                UserCostUtil.getInstance().releaseServer(DialActivity.this);
                return;
            }
            getWaitPPW(getString(R.string.正在准备拨号中)).showAsDropDown(getTvTitle());
            waitPPW.setOnDismissListener(() -> handler.removeMessages(REFRESH_REGISTER));
            getQuotaFs();
            return;
        }

        // Line one: the endpoint is requested over MQTT after a service context is fetched.
        getWaitPPW(getString(R.string.正在准备拨号中)).showAsDropDown(getTvTitle());
        waitPPW.setOnDismissListener(() -> handler.removeMessages(REFRESH_REGISTER));
        getServiceContextIdByTranslateType();
    }

    /**
     * Picks the service: SAME_LANGUAGE when both languages match, US_PHONE_NUMBER when the code is
     * 1 (this overrides the first), otherwise mLxService. The context id is stored in UserCostUtil
     * and published with the number and location to /call/getEndpoint at QoS 2. The reply comes
     * back as a GetEndpointEvent.
     */
    private void getServiceContextIdByTranslateType() {
        LxService lxService = mLxService;
        if (fromLanData.getCode().equals(toLanData.getCode())) {
            lxService = LxService.SAME_LANGUAGE;
        }
        if (TextUtils.equals(binding.tvCountryCode.getText().toString().replace("+", ""), "1")) {
            lxService = LxService.US_PHONE_NUMBER;
        }
        ServiceContextManage.getServiceContextIdByTranslateType("", uid, lxService, "", new IContextListener() {
            @Override
            public void onError(String error) {
                ToastUtil.showLong(DialActivity.this, R.string.网络异常);
                waitPPW.dismiss();
            }

            @Override
            public void onResult(String serviceContextId) {
                if (serviceContextId == null) {
                    ToastUtil.showLong(DialActivity.this, R.string.网络异常);
                    waitPPW.dismiss();
                    return;
                }
                Log.i(TAG, "getEndpoint: 获取端点");
                JSONObject json = new JSONObject();
                json.put("userId", uid);
                json.put("targetNumber", number);
                json.put("contextId", serviceContextId);
                json.put("countryName", country);
                json.put("longitude", longitude);
                json.put("latitude", latitude);
                // channelId is reused only for a new number. Redialling the number of the last
                // successful reply leaves it out.
                if (!number.equals(numberLast)) {
                    if (channelId != null) {
                        json.put("channelId", channelId);
                    }
                }
                // A millisecond timestamp is used as the request id.
                json.put("id", String.valueOf(System.currentTimeMillis()));
                UserCostUtil.getInstance().setServerContextId(serviceContextId);
                Log.i(TAG, "getEndpoint: serviceContextId= " + serviceContextId);
                Log.i(TAG, "getEndpoint: " + json.toJSONString());
                MQTTHelper.getInstance().pub(json.toJSONString(), "/call/getEndpoint", 2, new MQTTHelper.IMqttCallback() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {

                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Log.i(TAG, "onFailure: " + exception);
                        // The failure path moves to the UI thread before it dismisses the popup
                        // and shows the toast.
                        runOnUiThread(() -> {
                            waitPPW.dismiss();
                            ToastUtil.showLong(DialActivity.this, R.string.网络异常);
                        });
                    }
                });
            }
        });
    }

    /**
     * Line-two quota check. The languages are sent crossed: lanFrom carries the target code and
     * lanTo the source code. A reply of at least one minute, for example '12', continues to
     * getVoIPSession. Zero, an empty reply or code 4007 offers recharge. Any other code shows its
     * error message.
     */
    private void getQuotaFs() {
        Map map = new HashMap();
        map.put("userId", uid);
        map.put("targetNumber", number);
        map.put("lxServiceId", mLxService.id());
        map.put("lanFrom", toLanData.getCode());
        map.put("lanTo", fromLanData.getCode());
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "keymanager/getFsQuota",
                map, new OkHttpClientManager.ResultCallback<BaseData<String>>() {
                    @Override
                    public void onError(Request request, Exception exception) {
                        dismissPPW();
                        ToastUtil.showLong(DialActivity.this, R.string.网络异常);
                    }

                    @Override
                    public void onResponse(BaseData<String> response) {
                        if (response == null) {
                            waitPPW.dismiss();
                            ToastUtil.showLong(DialActivity.this, R.string.网络异常);
                            return;
                        }
                        if (response.ok()) {
                            String minutes = response.data;
                            if (!TextUtils.isEmpty(minutes) && Integer.parseInt(minutes) >= 1) {
                                getVoIPSession(minutes);
                            } else {
                                showRechargePPW();
                            }
                        } else if ("4007".equals(response.code)) {
                            showRechargePPW();
                        } else {
                            dismissPPW();
                            ErrorCodesUtil.getInstance().showShotErrorCode(response.code, BaiGuoTongApplication.getInstance());
                        }
                    }
                });
    }

    /**
     * Requests the line-two session with the user's voice settings: gender, press-to-talk and TTS
     * playback. Press-to-talk is also kept in Config.VOIP_PRESS. The languages are crossed in the
     * same way as the quota request.
     */
    private void getVoIPSession(String minutes) {
        userSettings = UserSettingsUtil.getInstance().getUserSettings();
        Config.VOIP_PRESS = userSettings.isPressToTalk();
        Map map = new HashMap();
        map.put("userId", uid);
        map.put("number", number);
        map.put("os", "android " + Build.VERSION.SDK_INT);
        map.put("contextId", "");
        map.put("lanFrom", toLanData.getCode());
        map.put("lanTo", fromLanData.getCode());
        map.put("countryName", country);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("translated", true);

        map.put("gender", userSettings.isGender() ? "female" : "male");
        map.put("pressToTalk", Config.VOIP_PRESS);
        map.put("playTTS", userSettings.isPlayTTS());
        // Network calls add translateType 3.
        if (isNetWorkCall) {
            map.put("translateType", "3");
        }

        Log.d("拨打电话", "---需要显示播报---");
        // An interpreter call adds the interpreter's number and the agent id taken from the
        // launching intent.
        if (!TextUtils.isEmpty(interpreterNumber)) {
            map.put("agentNumber", interpreterNumber);
            map.put("agentId", getIntent().getStringExtra("INTERPRETER_AGENT_ID"));
        }
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoipFs/getVoipSession",
                map, new OkHttpClientManager.ResultCallback<BaseData<Endpoint>>() {
                    @Override
                    public void onError(Request request, Exception exception) {
                        waitPPW.dismiss();
                        ToastUtil.showShort(DialActivity.this, R.string.网络异常);
                    }

                    @Override
                    public void onResponse(BaseData<Endpoint> response) {
                        if (response == null) return;
                        if (response.ok()) {
                            // iVoIP is null after onDestroy, so it is fetched and initialised
                            // again before use.
                            if (iVoIP == null) {
                                iVoIP = LinPhoneImpl.getInstance();
                                iVoIP.init();
                            }
                            Endpoint endpoint = response.data;
                            User user = UserUtils.getCurrent();
                            endpoint.setName(user.getUid());
                            endpoint.setPassword(user.getSipPassword());
                            endpoint.setDomain(user.getFqdn() + ":" + user.getSipTlsPort());
                            endpoint.setLine("2");
                            // Normal calls turn agent mode off. When the number belongs to an app
                            // user (imUserId is set), they stop for the choice in showIMWarning.
                            // Interpreter calls turn agent mode on.
                            if (TextUtils.isEmpty(interpreterNumber)) {
                                iVoIP.setAgentMode(false);
                                if (!TextUtils.isEmpty(endpoint.getImUserId())) {
                                    showIMWarning(endpoint, minutes);
                                    return;
                                }
                            } else {
                                iVoIP.setAgentMode(true);
                            }
                            // After login and dial, the call details go into UserCostUtil. With
                            // the endpoint now stored, the next line-two request releases it and
                            // stops. The line flag and the click time are refreshed as well.
                            iVoIP.loginServer(endpoint);
                            iVoIP.dial(number, 1);
                            String cityCode = binding.tvCountryCode.getText().toString().replace("+", "");
                            iVoIP.setCityCode(cityCode);
                            iVoIP.setSessionId(endpoint.getSessionId());
                            Config.VoIP_TRANSLATE_BY_BACKEND = true;
                            UserCostUtil.getInstance().setDestination(binding.tvCountry.getText().toString());
                            UserCostUtil.getInstance().setCountryCode(binding.tvCountryCode.getText().toString().replace("+", ""));
                            UserCostUtil.getInstance().setFromLan(fromLanData.getCode());
                            UserCostUtil.getInstance().setToLan(toLanData.getCode());
                            UserCostUtil.getInstance().setPhoneNumber(number);
                            UserCostUtil.getInstance().setName(getContactName(number));
                            UserCostUtil.getInstance().setRemainingTime(minutes);
                            UserCostUtil.getInstance().setEndpoint(endpoint);
                            Config.CLICK_TIME = SystemClock.elapsedRealtime();
                        } else {
                            waitPPW.dismiss();
                            ToastUtil.showLong(DialActivity.this, R.string.服务正忙);
                        }
                    }
                });
    }

    /**
     * Confirm dials as a normal phone call, using the same steps as getVoIPSession. The other
     * choice stores and releases the session, then opens the chat with that user, or the friend
     * search when they are not a saved friend.
     */
    private void showIMWarning(Endpoint endpoint, String minutes) {
        getTipsPPW(getString(R.string.系统检测到对方号码是内部用户), view -> {
            endpoint.setLine("2");
            iVoIP.loginServer(endpoint);
            iVoIP.dial(number, 1);
            String cityCode = binding.tvCountryCode.getText().toString().replace("+", "");
            iVoIP.setCityCode(cityCode);
            iVoIP.setSessionId(endpoint.getSessionId());
            Config.VoIP_TRANSLATE_BY_BACKEND = true;
            UserCostUtil.getInstance().setDestination(binding.tvCountry.getText().toString());
            UserCostUtil.getInstance().setCountryCode(binding.tvCountryCode.getText().toString().replace("+", ""));
            UserCostUtil.getInstance().setFromLan(fromLanData.getCode());
            UserCostUtil.getInstance().setToLan(toLanData.getCode());
            UserCostUtil.getInstance().setPhoneNumber(number);
            UserCostUtil.getInstance().setName(getContactName(number));
            UserCostUtil.getInstance().setRemainingTime(minutes);
            UserCostUtil.getInstance().setEndpoint(endpoint);
            Config.CLICK_TIME = SystemClock.elapsedRealtime();
        }, view -> {
            UserCostUtil.getInstance().setEndpoint(endpoint);
            UserCostUtil.getInstance().releaseServer(mContext);
            FriendListData friendListData = FriendDBHelper.getInstance().queryById(endpoint.getImUserId());
            if (friendListData != null) {
                startActivity(ChatNormalActivity.newIntent(mContext, friendListData));
            } else {
                Intent intent = new Intent(mContext, SearchFriendActivity.class);
                intent.putExtra("imUserId", endpoint.getImUserId());
                startActivity(intent);
            }
        }).showAsDropDown(getTvTitle());
    }

    /**
     * Line-one reply to the MQTT request. The line flag is reset to false, so onResume shows line
     * one. Code 0 with data stores the channel id and either stops for insufficient time or
     * registers the call and dials through updateSettings. Any other code closes the popup, offers
     * recharge for 4007 or posts GetTokenEvent otherwise, and shows the code's message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEndpointEvent(GetEndpointEvent event) {
        Log.d("余额不足-->", new GsonTools().toJson(event));
        // lastNumber is kept in endpointNumber before it is cleared, so numberLast below records
        // the number of this successful reply for the channel-id check in
        // getServiceContextIdByTranslateType.
        String endpointNumber = lastNumber;
        lastNumber = null;
        Config.VoIP_TRANSLATE_BY_BACKEND = false;
        if (event == null || event.getEndpointResponse() == null) {
            if (waitPPW != null)
                waitPPW.dismiss();
            ToastUtil.showLong(DialActivity.this, R.string.出错了);
            return;
        }
        if (event.getEndpointResponse().getCode() == 0) {
            data = event.getEndpointResponse().getData();
            if (data != null) {
                //获取端点接口中返回的频道ID，用于下次呼叫
                channelId = data.getEndpoint().getChannelId();
                numberLast = endpointNumber;
                try {
                    // Zero remaining time, or any other value below one such as 0.5, shows
                    // recharge and stops.
                    if (data.getRemainingTime() == 0) {
                        Log.d("余额不足-->", "1");
                        handler.sendEmptyMessage(SHOW_RECHARGE);
                        ToastUtil.showLong(this, R.string.余额不足);
                        if (waitPPW != null) {
                            waitPPW.dismiss();
                        }
                        return;
                    } else if (data.getRemainingTime() != 0 && data.getRemainingTime() < 1) {
                        ToastUtil.showLong(this, R.string.余额不足);
                        Log.d("余额不足-->", "2");
                        handler.sendEmptyMessage(SHOW_RECHARGE);
                        if (waitPPW != null) {
                            waitPPW.dismiss();
                        }
                        return;
                    }
                    UserCostUtil.getInstance().setRemainingTime(String.valueOf(data.getRemainingTime()));
                    // Hands the regional, endpoint and record ids and the three prices to
                    // UserCostUtil as strings, along with the number and the contact name.
                    UserCostUtil.getInstance().initServer(number, getContactName(number), String.valueOf(data.getRegionId()), String.valueOf(data.getEndpoint().getId()),
                            String.valueOf(data.getRecordId()), String.valueOf(data.getIncomingPrice()), String.valueOf(data.getPrice()), String.valueOf(data.getServicePrice()));
                    Log.d(TAG, "onResponse: " + number + " endpoitId=" + data.getEndpoint().getId());
                    updateSettings(number);
                    Config.CLICK_TIME = SystemClock.elapsedRealtime();
                } catch (Exception e) {
                    Log.i(TAG, "Exception: " + e);
                    if (waitPPW != null)
                        waitPPW.dismiss();
                }
            } else {
                if (waitPPW != null) {
                    waitPPW.dismiss();
                }
            }
        } else {
            if (waitPPW != null) {
                waitPPW.dismiss();
            }
            if (event.getEndpointResponse().getCode() == 4007) {
                Log.d("余额不足-->", "3");
                handler.sendEmptyMessage(SHOW_RECHARGE);
            } else {
                EventBus.getDefault().post(new GetTokenEvent());
            }
            if (event.getEndpointResponse().getCode() == 0) {
                if (times < 2) {
                    times++;
                    pexTips(3);
                    return;
                } else {
                    times = 0;
                }
            }
            ErrorCodesUtil.getInstance().showLongErrorCode(String.valueOf(event.getEndpointResponse().getCode()), this);
        }
    }

    /**
     * Matches an optional 86 prefix followed by one of three forms. The first is a mobile number,
     * such as '8613812345678' (138 plus eight digits). The second is an area code followed by
     * eight digits. The third is a ten-digit 400 or 800 service number, such as '4006123456'.
     */
    private boolean validChinaPhoneNumber(String number) {
        String mobile = "^(86)?((13[0-9])|(14[579])|(15([0-3,5-9]))|(16[6])|(17[0135678])|(18[0-9]|19[89]))\\d{8}$";
        Pattern p1 = Pattern.compile(mobile);
        Matcher m1 = p1.matcher(number);
        Boolean isMobile = m1.matches();
        if (isMobile) {
            return true;
        }
        String telecom = "^(86)?(([1,2]\\d)|([3-9]\\d{2}))\\d{8}$";
        Pattern p2 = Pattern.compile(telecom);
        Matcher m2 = p2.matcher(number);
        boolean isTelecom = m2.matches();
        if (isTelecom) {
            return isTelecom;
        }
        String unicom = "^(86)?[4|8]00([6-9]|[0-1])\\d{6}";
        Pattern p3 = Pattern.compile(unicom);// 400 800 特殊号码
        Matcher m3 = p3.matcher(number);
        return m3.matches();
    }

    /**
     * Line-one login. The RSA private key is read from assets and decrypts the Base64 user name
     * and server of the endpoint; the password is used as received. A missing key, or any failure,
     * closes the wait popup without dialling. fromLan is stored as toLanData and toLan as
     * fromLanData.
     */
    private void updateSettings(String number) {
        try {
            InputStream is = getResources().getAssets().open("pkcs8_rsa_private_key.pem");
            PrivateKey privateKey = RASUtils.loadPrivateKey(is);
            if (privateKey == null) {
                if (waitPPW != null) {
                    waitPPW.dismiss();
                }
                return;
            }

            byte[] userNames = RASUtils.decryptData(Base64.decode(data.getEndpoint().getUserName().getBytes()), privateKey);
            byte[] servers = RASUtils.decryptData(Base64.decode(data.getEndpoint().getServer().getBytes()), privateKey);

            String userName = new String(userNames);
            String server = new String(servers);

            Endpoint endpoint = new Endpoint();
            endpoint.setName(userName);
            endpoint.setPassword(data.getEndpoint().getPassword());
            endpoint.setDomain(server);
            endpoint.setLine("1");
            iVoIP.loginServer(endpoint);
            iVoIP.dial(number, 1);
            String cityCode = binding.tvCountryCode.getText().toString().replace("+", "");
            iVoIP.setCityCode(cityCode);
            iVoIP.setAgentMode(false);
            UserCostUtil.getInstance().setDestination(binding.tvCountry.getText().toString());
            UserCostUtil.getInstance().setCountryCode(binding.tvCountryCode.getText().toString().replace("+", ""));
            UserCostUtil.getInstance().setFromLan(toLanData.getCode());
            UserCostUtil.getInstance().setToLan(fromLanData.getCode());
            UmengEventUtil.getInstance().pubVoipEvent2(countryCode + " " + binding.tvCountry.getText().toString());
            UmengEventUtil.getInstance().pubVoipEvent4();
        } catch (Exception e) {
            e.printStackTrace();
            if (waitPPW != null) {
                waitPPW.dismiss();
            }
        }
    }

    /**
     * Checks device contacts first, matching by suffix after removing spaces and '+'. A contact
     * '+44 20 7946 0000' becomes '442079460000' and matches that number. It then checks the VoIP
     * contact table and returns '' when neither has the number.
     */
    private String getContactName(String number) {
        for (ContactDetail contactDetail : contactDetailList != null ? contactDetailList : new ArrayList<ContactDetail>()) {
            if (!TextUtils.isEmpty(contactDetail.getTelPhone())) {
                String tel = contactDetail.getTelPhone().trim().replace(" ", "").replace("+", "");
                if (number.endsWith(tel)) {
                    return contactDetail.getName();
                }
            }
        }
        List<ContactVoIP> list = ContactVoIPDBHelper.getInstance().queryByNumber(number);
        if (!list.isEmpty()) {
            return list.get(0).getContactName();
        }
        return "";
    }

    /**
     * Only the confirm button (tv_sure) posts GoAccountEvent. The popup is anchored under the
     * from-language label.
     */
    private void showRechargePPW() {
        getTipsPPW(getString(R.string.余额不足), getString(R.string.充值提示), "", getString(R.string.立即充值), view -> {
            if (view.getId() == R.id.tv_sure) {
                EventBus.getDefault().post(new GoAccountEvent());
            }
        }).showAsDropDown(binding.tvFrom);
    }

    /**
     * Keeps digits only, so '+44 (20) 79-46' becomes '44207946'.
     */
    private String filterNumber(String number) {
        Pattern p = Pattern.compile("[^0-9]");
        return p.matcher(number).replaceAll("").trim();
    }

    /**
     * Keys in keypad order. num is inserted and played as a tone, and -1 marks '*' and '#'. The
     * letter string of the 0 key is what a long press inserts.
     */
    @NonNull
    private List<DialDetail> getDialList() {
        List<DialDetail> list = new ArrayList<>();
        list.add(new DialDetail(1, ""));
        list.add(new DialDetail(2, "ABC"));
        list.add(new DialDetail(3, "DEF"));
        list.add(new DialDetail(4, "GHI"));
        list.add(new DialDetail(5, "JKL"));
        list.add(new DialDetail(6, "MNO"));
        list.add(new DialDetail(7, "PQRS"));
        list.add(new DialDetail(8, "TUV"));
        list.add(new DialDetail(9, "WXYZ"));
        list.add(new DialDetail(-1, "*"));
        list.add(new DialDetail(0, "+"));
        list.add(new DialDetail(-1, "#"));
        return list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding != null) {
            // A cursor at the start, or no cursor, is moved to the end so that keypad input
            // appends.
            if (binding.editNum.getSelectionStart() < 1) {
                binding.editNum.setSelection(binding.editNum.getText().toString().length());
                binding.editNum.performClick();
            }
        }
        // isUpDataLan is false only after a DialPageEvent. The first resume after that stamps
        // time, which makes clickCallDail ignore the next 2500 ms, and re-enables language
        // updates.
        if (!isUpDataLan) {
            time = System.currentTimeMillis();
            isUpDataLan = true;
        }
        Log.i(TAG, "onResume: " + this);
        if (BaiGuoTongApplication.getInstance().callShowScore) {
            BaiGuoTongApplication.getInstance().showEvaluation2(getTvTitle());
        }
        // Interpreter mode always uses line two.
        if (!TextUtils.isEmpty(interpreterNumber)) {
            Config.VoIP_TRANSLATE_BY_BACKEND = true;
        }
        if (Config.VoIP_TRANSLATE_BY_BACKEND) {
            binding.tvLine.setText(R.string.线路二);
        } else {
            binding.tvLine.setText(R.string.线路一);
        }

        // The order matters. The first resume with an interpreter number dials it after 300 ms and
        // sets hasInterpreter. On a later resume, the block above clears the interpreter first, so
        // it is never dialled twice.
        if (hasInterpreter) {
            Config.interpreter = false;
            interpreterNumber = "";
        }
        if (!TextUtils.isEmpty(interpreterNumber) && !hasInterpreter) {
            hasInterpreter = true;
            handler.postDelayed(() -> {
                // number is set first because the later requests read the field.
                number = interpreterNumber;
                getEndpoint(uid, interpreterNumber);
            }, 300);
        }

        // A share counts as done when the user returned at least 1500 ms after leaving for WeChat.
        // For example, 3 s away reports success and claims the reward; a quicker return reports
        // failure.
        if (isClickWechat) {
            isClickWechat = false;
            if (System.currentTimeMillis() - goBackTime >= 1500) {
                ToastUtil.showLong(this, getString(R.string.分享成功));

                vm.shareDialSuccess(this);
            } else {
                ToastUtil.showLong(this, getString(R.string.分享失败));
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void getSpeechSupportLanguage() {
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, languageDataList -> {
            boolean isSpecialAcceptable = LanCacheUtils.getInstance().checkInterNational(mLxService, languageDataList, fromLanData, toLanData);
            this.languageDataList = languageDataList;
            if (isSpecialAcceptable) {
                handler.sendEmptyMessage(UPDATE_TEXT);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void processIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        ContactVoIP contactVoIP = intent.getParcelableExtra("contact");
        Log.d("processIntent===", "$contact电话===" + new GsonTools().toJson(contactVoIP));
        if (contactVoIP != null) {
            upDataNumber(contactVoIP);
            return;
        }
        number = intent.getStringExtra("number");
        type = intent.getStringExtra("from");
        Log.d("当前的联系", "number==" + number + ";;type==" + type);
        if (!TextUtils.isEmpty(number)) {
            if (!TextUtils.isEmpty(type)) {
                if (TextUtils.isEmpty(type)) {
                    Log.d("座机号-->", number);
                    binding.editNum.setText(number);
                } else {
                    //处理通讯录跳转过来的电话号码，需要判断下有无区号，
                    List<Country> countryList = CountryDaoUtil.getInstance().getCountryByNumber(number, false);
                    if (countryList != null && countryList.size() > 0) {
                        Country country = countryList.get(0);
                        String countryCode = country.getCountryCode();
                        binding.tvCountry.setText(country.getCountryName());
                        new StorageUtils<>(Country.class, this).saveByTag(countryList.get(0), username + Country.class.getName());
                        if (!TextUtils.isEmpty(countryCode)) {
                            binding.editNum.setText(number.replaceFirst(countryCode, ""));
                        } else {
                            binding.editNum.setText(number);
                        }
                    } else {
                        binding.editNum.setText(number);
                    }
                    type = null;
                }
            } else {
                // Without 'from', processNumber removes '+', spaces and the current code.
                processNumber(number.trim());
            }
        }
        if (intent.getScheme() != null && "tel".equals(intent.getScheme())) {
            Uri uri = intent.getData();
            if (uri != null) {
                processNumber(uri.toString().replaceFirst("tel:", ""));
            }
        }
    }

    /**
     * Looks up the stored contact on a worker thread and applies the result on the main thread.
     */
    private void upDataNumber(ContactVoIP contactVoIP) {
        ExecutorUtils.getInstance().execute(() -> {
            ContactVoIpBean bean = DatabaseManager.INSTANCE.getDb().getContactVoIpBeanDao().getContactVoIpBean(contactVoIP.getNumber(), AppUtil.languageType);

            ThreadUtils.getMainHandler().post(() -> {
                // Known contact: its name goes into the country label. Its language codes are
                // matched by code against the loaded list, then saved for this service and shown.
                // Nothing changes when the list has not loaded yet.
                if (bean != null) {
                    Log.d("processIntent===", "bean!==null");
                    if (!TextUtils.isEmpty(contactVoIP.getContactName())) {
                        binding.tvCountry.setText(contactVoIP.getContactName());
                    }
                    if (!TextUtils.isEmpty(contactVoIP.getLanFromCode()) || !TextUtils.isEmpty(contactVoIP.getLanToCode())) {
                        if (languageDataList != null) {
                            for (LanguageData languageData : languageDataList) {
                                if (languageData.getCode().equals(contactVoIP.getLanFromCode())) {
                                    fromLanData = languageData;
                                }
                                if (languageData.getCode().equals(contactVoIP.getLanToCode())) {
                                    toLanData = languageData;
                                }
                            }
                            LanCacheUtils.getInstance().saveItemByTag(fromLanData, mLxService.id() + "FROM");
                            LanCacheUtils.getInstance().saveItemByTag(toLanData, mLxService.id() + "TO");
                            Log.d("当前语言", "fromLanData==" + fromLanData.getName() + ";;--toLanData==" + toLanData.getName());
                            handler.sendEmptyMessage(UPDATE_TEXT);
                        }
                    }
                } else {
                    // Unknown contact: the country comes from the server list by calling code. The
                    // languages are matched by speech code from a newly loaded list, and an entry
                    // that matches both codes becomes the target language.
                    CountryDaoUtil.getInstance().getCountryListFromServer(AppUtil.languageType, countryList -> {
                        if (countryList != null && !countryList.isEmpty()) {
                            for (Country c : countryList) {
                                if (c.getCountryCode().equals(contactVoIP.getCountry())) {
                                    runOnUiThread(() -> {
                                        c.setUiLang(AppUtil.languageType);
                                        new StorageUtils<>(Country.class, this).saveByTag(c, username + Country.class.getName());
                                        binding.tvCountry.setText(c.getCountryName());
                                        countryCode = c.getCountryCode();
                                        Log.d("processIntent===", "getDefaultCountry c==" + new GsonTools().toJson(c));
                                    });
                                }
                            }
                        }
                    });

                    LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, languageDataList -> {
                        for (LanguageData languageData : languageDataList) {
                            if (TextUtils.equals(languageData.getSpeechCode(), contactVoIP.getLanToCode())) {
                                toLanData = languageData;
                            } else if (TextUtils.equals(languageData.getSpeechCode(), contactVoIP.getLanFromCode())) {
                                fromLanData = languageData;
                            }
                        }
                    });

                    handler.sendEmptyMessage(UPDATE_TEXT);
                }
                // A country code on the contact fills the code label and is removed once from the
                // number. For example, code '44' with '442079460000' gives '2079460000'. Without a
                // code, the whole number is used.
                if (!TextUtils.isEmpty(contactVoIP.getCountry())) {
                    countryCode = contactVoIP.getCountry();
                    binding.tvCountryCode.setText("+" + countryCode);
                    Log.d("座机号2-->", contactVoIP.getNumber().replaceFirst(countryCode, ""));
                    binding.editNum.setText(contactVoIP.getNumber().replaceFirst(countryCode, ""));
                } else {
                    Log.d("座机号3-->", contactVoIP.getNumber());

                    binding.editNum.setText(contactVoIP.getNumber());
                }
            });
        });
    }

    @SuppressLint("SetTextI18n")
    private void processNumber(String str) {
        str = str.replaceAll("^(\\+)", "");//去掉地区标示，去掉所有空格。
        str = str.replaceAll(" ", "");
        String s = binding.tvCountryCode.getText().toString();
        if (!TextUtils.isEmpty(s)) {
            s = s.replace("+", "");
            if (str.startsWith(s)) {
                str = str.replaceFirst(s, "");
            }
        }
        binding.editNum.setText(str);
    }

    @SuppressLint("SetTextI18n")
    private void getDefaultCountry() {
        try {
            Country country = new StorageUtils<>(Country.class, this).getItemByTag(username + Country.class.getName());
            if (country == null) return;
            Log.d("processIntent===", "getDefaultCountry country==" + new GsonTools().toJson(country) + ":;;" + AppUtil.languageType);
            if (AppUtil.languageType.equals(country.getUiLang())) {
                binding.tvCountry.setText(country.getCountryName());
                binding.tvCountryCode.setText("+" + country.getCountryCode());
                countryCode = country.getCountryCode();
            } else {
                Country c = CountryDaoUtil.getInstance().getCountryByCode(country.getCountryCode());
                if (c != null) {
                    c.setUiLang(AppUtil.languageType);
                    new StorageUtils<>(Country.class, this).saveByTag(c, username + Country.class.getName());
                    binding.tvCountry.setText(c.getCountryName());
                    binding.tvCountryCode.setText("+" + c.getCountryCode());
                    countryCode = c.getCountryCode();
                    Log.d("processIntent===", "getDefaultCountry country1==" + new GsonTools().toJson(c) + ":;;" + AppUtil.languageType);
                } else {
                    CountryDaoUtil.getInstance().getCountryListFromServer(AppUtil.languageType, countryList -> {
                        if (countryList != null && !countryList.isEmpty()) {
                            for (Country c1 : countryList) {
                                if (c1.getCountryCode().equals(country.getCountryCode())) {
                                    runOnUiThread(() -> {
                                        c1.setUiLang(AppUtil.languageType);
                                        new StorageUtils<>(Country.class, this).saveByTag(c1, username + Country.class.getName());
                                        binding.tvCountry.setText(c1.getCountryName());
                                        binding.tvCountryCode.setText("+" + c1.getCountryCode());
                                        countryCode = c1.getCountryCode();
                                        Log.d("processIntent===", "getDefaultCountry c==" + new GsonTools().toJson(c1));
                                    });
                                }
                            }
                        }
                    });
                    handler.sendEmptyMessage(REQUEST_FOCUS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<LanguageData> languageDataList;
    private String interpreterNumber;

    @SuppressLint("SetTextI18n")
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case UPDATE_TEXT:
                    binding.tvFrom.setText(fromLanData.getName());
                    binding.tvTo.setText(toLanData.getName());
                    Log.d("当前语言", "fromLanData==" + fromLanData.getCode() + ";;toLanData==" + toLanData.getCode());
                    break;
                case REQUEST_FOCUS:
                    binding.editNum.requestFocus();
                    break;
                case SHOW_RECHARGE:
                    showRechargePPW();
                    break;
                case REFRESH_REGISTER:
                    // Refreshes SIP registration only when it has not completed 20 s after the
                    // endpoint request.
                    if (iVoIP != null && !iVoIP.isRegistered()) {
                        Log.i(TAG, "handleMessage: linphone refreshRegisters");
                        iVoIP.refreshRegisters();
                    }
                    break;
                case GO_CONFERENCE:
                    Log.i(TAG, "onConferenceEvent: 准备拨号22 ");
                    // Dials the conference name stored by onConferenceEvent. onDestroy removes this
                    // message before it clears iVoIP.
                    iVoIP.dial(number, 1);
                    String cityCode = binding.tvCountryCode.getText().toString().replace("+", "");
                    iVoIP.setCityCode(cityCode);
                    break;
            }
            return false;
        }
    });

    /**
     * Wires the language rows, the keypad actions, the dial, country, line and back controls, and
     * the 'settings' title action.
     */
    public void setListener() {
        binding.layerFrom.setOnClickListener(v -> {
            // Languages are fixed in interpreter mode. If the list is not loaded yet, tapping
            // reloads it instead of opening the picker.
            if (!TextUtils.isEmpty(interpreterNumber)) {
                ToastUtil.showShort(mContext, R.string.译员模式下不能修改语言);
                return;
            }
            if (languageDataList == null || languageDataList.isEmpty()) {
                getSpeechSupportLanguage();
            } else {
                startActivity(new Intent(this, LanguageChoiceActivity.class)
                        .putExtra("type", "FROM")
                        .putExtra("languageChoiceType", mLxService.id())
                );
            }
        });
        binding.layerTo.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(interpreterNumber)) {
                ToastUtil.showShort(mContext, R.string.译员模式下不能修改语言);
                return;
            }
            if (languageDataList == null || languageDataList.isEmpty()) {
                getSpeechSupportLanguage();
            } else {
                startActivity(new Intent(this, LanguageChoiceActivity.class)
                        .putExtra("type", "TO")
                        .putExtra("languageChoiceType", mLxService.id())
                );
            }
        });
        binding.ivDelete.setOnClickListener(v -> {
            Editable editable = binding.editNum.getText();
            int start = binding.editNum.getSelectionStart();
            // Deletes the character before the cursor. At position 0 nothing is removed.
            if (start > 0) {
                editable.delete(start - 1, start);
            } else {
                editable.delete(0, 0);
            }
            updaterSearch(binding.editNum.getText().toString());
            getPrice();
        });
        binding.ivAddContact.setOnClickListener(v -> {
            pexContactTips();
        });
        binding.ivContact.setOnClickListener(v -> {
            startActivity(new Intent(this, ContactActivity.class).putExtra("type", "phone"));
        });
        binding.ivDial.setOnClickListener(v -> {
            // The dial button waits 10 s after App's dial time, and a displayed 0 becomes 1. For
            // example, 9.5 s elapsed leaves 500 ms, which is 0 whole seconds, so 1 is shown.
            if (System.currentTimeMillis() - App.Companion.getDialTime() < 10 * 1000) {
                int sec = (int) ((10 * 1000 - (System.currentTimeMillis() - App.Companion.getDialTime())) / 1000);
                ToastUtil.showLong(this, getString(R.string.请在多少时间后拨打, "" + (sec == 0 ? sec + 1 : sec)));
                return;
            }
            // The VPN warning comes first, and its button then runs clickCallDail.
            if (KVManage.INSTANCE.isVpnTips(this, MMKVConstant.INSTANCE.getCALL_VPN())) {
                showVpnTips();
                return;
            }
            clickCallDail();
        });
        binding.layerCountry.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, CountryActivity.class);
            intent.putExtra("isCallPage", true);
            startActivityForResult(intent, 0x0c);
        });
        // The line picker cannot be opened in interpreter mode.
        binding.layerLine.setOnClickListener(v -> {
            if (TextUtils.isEmpty(interpreterNumber))
                startActivity(new Intent(mContext, LineActivity.class));
        });
        // Back releases the SIP stack and the server session before finishing.
        topBinding.ivBack.setOnClickListener(v -> {
            if (iVoIP != null) {
                iVoIP.release();
            }
            UserCostUtil.getInstance().releaseServer(this);
            finish();
        });
        setTvRight(R.string.设置);
    }

    /**
     * Whole points from the pay account; more than one point allows model 4.
     */
    private int point;

    /**
     * Time of the last resume after a DialPageEvent; clickCallDail ignores clicks within 2500 ms
     * of it.
     */
    private Long time = 0L;

    /**
     * Entry point for a dial from the button, a search result or the VPN tip. It drops fast
     * repeats, clicks soon after a return from DialPageEvent and an empty field, then routes by
     * country code.
     */
    private void clickCallDail() {
        if (fastClick()) return;
        if (System.currentTimeMillis() - time < 2500) return;
        if (binding.editNum.getText().toString().isEmpty()) {
            ToastUtil.showLong(DialActivity.this, R.string.号码不能为空);
            return;
        }
        // With +86 selected, this click only clears the code and country labels. The next click
        // reaches getEndpoint(int), which asks for a destination.
        if (TextUtils.equals(binding.tvCountryCode.getText(), "+86")) {
            binding.tvCountryCode.setText("");
            binding.tvCountry.setText("");
        } else {
            binding.editNum.requestFocus();
            // +1 first sets basic translation through subBasicTranslation, and the quota observer
            // then picks the model. Other codes go straight to pexTips(2).
            if (binding.tvCountryCode.getText().toString().equals("+1")) {
                showLoading(getString(R.string.loading_in));
                vm.subBasicTranslation(mLxService.id());
            } else if (binding.tvCountryCode.getText().toString().equals("+1")) {
                showLoading(getString(R.string.loading_in));
                vm.getDuration(76);
            } else {
                pexTips(2);
            }
        }
    }


    /**
     * Its 'I know' button goes on with the dial.
     */
    private void showVpnTips() {
        getTipsPPW(getString(R.string.温馨提示), getString(R.string.检测vpn提示内容), getString(R.string.我知道了), view -> {
            clickCallDail();
        }).showAsDropDown(binding.ivDial);
    }


    @Override
    protected void onTvRightClick() {
        super.onTvRightClick();
        userSetting();
    }

    private boolean isClickWechat = false; // 是否点击了微信分享
    private long goBackTime = 0L; // 点击分享的时间

    /**
     * Confirm (value 1) continues the dial. The dialog is dismissed for any result.
     */
    private void showTips(TipsType type, int time) {
        TextTipsDialog dialog = TextTipsDialog.Companion.newInstanceTips(type, time);
        dialog.setDialogParams(true);
        dialog.setClickTipsSureListener(integer -> {
            if (integer == 1) {
                // 确认按钮
                binding.editNum.requestFocus();
                pexTips(2);
            }
            dialog.dismissAllowingStateLoss();
        });
        dialog.show(getSupportFragmentManager(), "试用时间提示");
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.i(TAG, "onActivityResult: ");
        // Country picker result (0x0c): updates the labels, removes the new code from the typed
        // number and saves the country, with only its code and name, as the user's default.
        if (Activity.RESULT_OK == resultCode && requestCode == 0x0c) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                String countryNameString = bundle.getString("countryName");
                String countryNumberString = bundle.getString("countryNumber");
                binding.tvCountry.setText(countryNameString);
                binding.tvCountryCode.setText("+" + countryNumberString);
                countryCode = countryNumberString;

                Country country = new Country();
                country.setCountryCode(countryCode);
                country.setCountryName(countryNameString);
                processNumber(binding.editNum.getText().toString());
                binding.tvCountry.setText(countryNameString);
                new StorageUtils<>(Country.class, this).saveByTag(country, username + Country.class.getName());
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
        // Unregisters first so no event runs while the rest is torn down. The server session is
        // released and any queued conference dial is removed.
        EventBus.getDefault().unregister(this);
        UserCostUtil.getInstance().releaseServer(this);
        handler.removeMessages(GO_CONFERENCE);
        if (iVoIP != null) {
            iVoIP.release();
            iVoIP = null;
        }
        // Releases the tone generator under the same lock playTone uses.
        synchronized (mToneGeneratorLock) {
            if (mToneGenerator != null) {
                mToneGenerator.release();
                mToneGenerator = null;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        Log.i(TAG, "finish: ");
    }

    /**
     * Runs on the posting thread. It ignores events for other services and every event while
     * isUpDataLan is false. FROM may carry both languages; TO sets only the target. The labels
     * refresh through the handler and the price is fetched again.
     */
    @Subscribe
    public void onLanguageEvent(LanguageTypeEvent event) {
        if (event.getChoice() != mLxService.id()) return;
        if (event.getData() != null && isUpDataLan) {
            Log.d("更改语言了", "----AA");
            if (event.getType().equals("FROM")) {
                fromLanData = event.getData();
                if (event.getToData() != null)
                    toLanData = event.getToData();
            } else if (event.getType().equals("TO")) {
                toLanData = event.getData();
            }
            handler.sendEmptyMessage(UPDATE_TEXT);
            getPrice();
        }
    }

    private boolean isUpDataLan = true;

    @Subscribe
    public void onUplanEvent(DialPageEvent event) {
        isUpDataLan = false;
    }

    @Subscribe
    public void UpdateVoIPLanEvent(UpdateVoIPLanEvent e) {
        Log.d("更改语言了", "----BB");
        getShareData();
        getPrice();
    }

    // 管理
    @SuppressLint("NonConstantResourceId")
    public void userSetting() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.开场白));
        list.add(getString(R.string.预设短语));
        list.add(getString(R.string.资费查询));
        list.add(getString(R.string.using_help));
        list.add(getString(R.string.默认设置));
        MenuPopupWindowUtils.getMenuPopupWindowAtLocation(topBinding.tvRight, list, (adapter, view, position) -> {
            String item = (String) adapter.getItem(position);
            if (item.equals(getString(R.string.设置号码))) {
                startActivity(new Intent(this, SetNumberActivity.class));
            } else if (item.equals(getString(R.string.开场白))) {
                startActivity(new Intent(this, NewPrologueActivity.class));
            } else if (item.equals(getString(R.string.预设短语))) {
                startActivity(new Intent(this, PromptActivity.class));
            } else if (item.equals(getString(R.string.购买号码))) {
                startActivity(new Intent(this, SearchNumberActivity.class));
            } else if (item.equals(getString(R.string.资费查询))) {
                startActivity(new Intent(this, TariffActivity.class));
            } else if (item.equals(getString(R.string.我的号码))) {
                startActivity(new Intent(this, MyNumberActivity.class));
            } else if (item.equals(getString(R.string.默认设置))) {
                startActivity(new Intent(this, CommonSettingsActivity.class));
            }else if (item.equals(getString(R.string.using_help))) {
                Intent intent = new Intent();
                if ("zh-CN".equals(AppUtil.languageType)) {
                    intent.putExtra("url", "https://help.example/help.html?lang=zh-CN");
                } else {
                    intent.putExtra("url","https://help.example/help.html?lang=en-us");
                }
                intent.setClass(this, WebViewActivity.class);
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissEvent(DismissEvent event) {
        if (waitPPW != null)
            waitPPW.dismiss();
    }

    /**
     * Runs on an EventBus background thread. It stores the conference name as number, sets a quota
     * of 1024, and lets the main-thread handler dial after 3 s.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onConferenceEvent(ConferenceEvent event) {
        number = event.conferenceName;
        Log.i(TAG, "onConferenceEvent: 准备拨号");
        if (iVoIP == null) {
            Log.i(TAG, "onConferenceEvent: 准备拨号 失败");
            ToastUtil.showShort(this, R.string.error);
            return;
        }
        UserCostUtil.getInstance().setRemainingTime("1024");// 会议额度
        Log.i(TAG, "onConferenceEvent: 准备拨号11");
        handler.sendEmptyMessageDelayed(GO_CONFERENCE, 3000);
    }

    /**
     * Needs a code and at least three typed characters; otherwise the price is cleared and its row
     * hidden. The target is the code plus the trimmed digits, for example '44' plus '2079' gives
     * '442079'.
     */
    public void getPrice() {
        countryCode = binding.tvCountryCode.getText().toString();
        if (TextUtils.isEmpty(countryCode) || binding.editNum.getText().toString().length() < 3) {
            binding.tvPrice.setText(null);
            return;
        }
        countryCode = countryCode.replace("+", "");
        Map map = new HashMap();
        String num = binding.editNum.getText().toString();//输入在编辑框的电话，
        num = num.trim();
        num = num.replaceAll("^(\\+)", "");//去掉地区标示，去掉所有空格。
        num = num.replaceAll(" ", "");
        map.put("targetNumber", countryCode + num);
        map.put("translated", "true");
        Log.d("DialActivity", "getPrice: " + map);
        OkHttpClientManager.getInstance()._postAsyn(Config.getGateWay() + "keymanager/getPriceWithTargetNumber", map
                , new OkHttpClientManager.ResultCallback<BaseData<TariffDetail>>() {
                    @Override
                    public void onError(Request request, Exception exception) {
                        binding.tvPrice.setText(null);
                    }

                    @Override
                    public void onResponse(BaseData<TariffDetail> response) {
                        if (response == null) {
                            binding.tvPrice.setText(null);
                            return;
                        }
                        if (response.ok()) {
                            try {
                                TariffDetail detail = response.data;
                                if (detail != null && !TextUtils.isEmpty(detail.getServicePrice())) {
                                    // A same-language pair uses the untranslated price. The
                                    // Chinese UI replaces the USD text with a yuan amount computed
                                    // by getPoint from the fen value.
                                    if (fromLanData.getCode().equals(toLanData.getCode())) {
                                        if (!TextUtils.isEmpty(detail.getNoTranslatedPriceUSD())) {
                                            binding.tvPrice.setText(String.format(getResources().getString(R.string.修改美元每分钟), detail.getNoTranslatedPriceUSD()));
                                            if (getString(R.string.app_lan).equals("简体中文")) {
                                                binding.tvPrice.setText(getPoint(detail.getNoTranslatedPrice()) + "人民币/每分钟");
                                            }
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(detail.getServicePriceUSD())) {
                                            binding.tvPrice.setText(String.format(getResources().getString(R.string.修改美元每分钟), detail.getServicePriceUSD()));
                                            if (getString(R.string.app_lan).equals("简体中文")) {
                                                binding.tvPrice.setText(getPoint(detail.getServicePrice()) + "人民币/每分钟");
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            binding.tvPrice.setText(null);
                        }
                    }
                });
    }

    /**
     * Divides by 100 to two decimals, so '150' gives '1.5' and '1234' gives '12.34'. An empty
     * input is returned as is.
     */
    public String getPoint(String point) {
        if (TextUtils.isEmpty(point)) {
            return point;
        }
        Double add = SystemUtil.div(Double.parseDouble(point), 100.0, 2);
        String localeStr = String.valueOf(add);
        return localeStr;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateMessageVoIPEvent updateMessageVoIPEvent) {
        unreadCall();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateContactVoIP event) {
        if (event.getMContact() != null) {
            Log.d("当前的联系", new GsonTools().toJson(event.getMContact()));
            Log.d("当前的联系", "UpdateContactVoIP---" + UserCostUtil.getInstance().getDestination());
            upDataNumber(event.getMContact());
        }
    }

    /**
     * This method and onArrearsEvent both receive each ArrearsEvent on the posting thread. This
     * one shows a toast and closes the screen, while the other queues the recharge popup.
     */
    @Subscribe
    public void onEvent(ArrearsEvent event) {
        Log.d("电话翻译", "ArrearsEvent event==");
        ToastUtil.showLong(this, R.string.余额不足);
        finish();
    }

    /**
     * The unread-call badge is capped at 99, so 150 unread shows 99; zero hides it.
     */
    private void unreadCall() {
        int unRead = ContactVoIPDBHelper.getInstance().getUnRead();
        if (unRead > 0) {
            binding.tvCallNum.setVisibility(View.VISIBLE);
            if (unRead > 99) {
                unRead = 99;
            }
            binding.tvCallNum.setText(String.valueOf(unRead));
        } else {
            binding.tvCallNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only REQUEST_READ_PHONE_STATE is handled. A grant retries getEndpoint with states.
        if (requestCode == REQUEST_READ_PHONE_STATE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getEndpoint(states);
            } else {
                ToastUtil.showLong(this, getString(R.string.拒绝权限统一提示));
            }
        }
    }

    /**
     * Model 3 is kept as 3. Any other model becomes 4 with more than one point and 3 otherwise.
     * mLxService is VOIPCALLER in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModelTypeEvent event) {
        Log.d("电话翻译模型选择--->", event.getModelType() + "");
        if (event.getModelType() == 3) {
            mLxService = LxService.VOIPCALLER;
            modelType = 3;
        } else {
            // 根据点数选择模型
            if (point > 1) {
                modelType = 4;
                mLxService = LxService.VOIPCALLER;
            } else {
                modelType = 3;
                mLxService = LxService.VOIPCALLER;
            }
        }
    }

    @Subscribe
    public void onArrearsEvent(ArrearsEvent event) {
        // 点数不足
        handler.sendEmptyMessage(SHOW_RECHARGE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ErrorEvent event) {
        showCallTimeoutDialog();
    }

    /**
     * A dialog that cannot be cancelled; only its confirm button closes it. The window background
     * is made transparent so that only the inflated layout is visible.
     */
    public void showCallTimeoutDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.xpp_dialog2, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvTitle.setText(R.string.温馨提示);
        tvContent.setText(getString(R.string.呼叫超时));
        tvConfirm.setText(getString(R.string.我知道了));
        tvConfirm.setOnClickListener(v -> dialog.dismiss());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
    }
}
