/*
 * Lets the user choose a text, voice or video invitation and a language pair, then asks the server
 * over MQTT to create a two-person group and forwards the result to the chat or meeting screen.
 * Pressing share runs the VPN tip, then the camera and microphone permission check for calls, then
 * the quota and model choice, and only then publishes the create-group request. The server's
 * answer arrives as a CreateGroupP2PEvent on EventBus, which builds the share text, copies it to
 * the clipboard and starts the next activity. The shared state across these steps is `type`, the
 * from and to languages, the invite strings (translated when the target is not English) and the
 * handler, which carries the 66 second timeout and the label refreshes.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSONObject;
import com.lx.mqttlib.mqttv3.IMqttToken;
import com.lx.mqttlib.mqttv3.MqttException;
import com.lxj.xpopup.XPopup;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils;
import com.mirevel.baiguotong.common_utils.kpt_until.SuiteQuotaUntil;
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils;
import com.mirevel.baiguotong.databinding.ActivityShareImBinding;
import com.mirevel.baiguotong.dialogs.ServerNodeDialog;
import com.mirevel.baiguotong.dialogs.TextTipsDialog;
import com.mirevel.baiguotong.dialogs.TipsType;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.capture.viewmodel.CaptureTranslateViewModel;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper;
import com.mirevel.baiguotong.modules.im.event.CreateGroupP2PEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager;
import com.mirevel.baiguotong.modules.share.SHARE_MEDIA;
import com.mirevel.baiguotong.modules.simultaneous.bean.TranslateModelBean;
import com.mirevel.baiguotong.modules.translate.BGTTranslate;
import com.mirevel.baiguotong.modules.translate.data.result.StateResult;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener;
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.BillingStatus;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoData;
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoType;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.ExecutorUtils;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.PermissionUtil;
import com.mirevel.baiguotong.utils.QuotaUtil;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareIMActivity extends BaseBindingActivity<ActivityShareImBinding> {
    /**
     * Message codes for `handler`: UPDATE_TEXT redraws the two language labels, DISMISS_PPW is the
     * create-group timeout, and SHARE_SUCCEED sets `hasSucceed`.
     */
    private static final int UPDATE_TEXT = 100, DISMISS_PPW = 2, SHARE_SUCCEED = 1;
    private CaptureTranslateViewModel vm;//翻译vm
    /**
     * "1" is text, "2" is audio and "3" is video. The default "3" matches the video button text
     * and the getDuration(11) call made in init.
     */
    private String type = "3";//会议类型
    private String pinCode, shareLink, shareTitle, title;
    private final String TAG = "ShareIMActivity";
    private String shareDescription = "";
    private final String source1 = "You have a message! Please click it.";
    private final String source2 = "You have an audio call request.";
    private final String source3 = "You have a video call request.";
    private final String descrip1 = "Please open it with a web browser.";
    /**
     * Built once when the activity is constructed and used as the key for every SuiteQuotaUntil
     * save and update in this screen.
     */
    private String modeTips = "VideoCall" + MMKVConstant.INSTANCE.getTranslateModel() + "_" + AppUtil.languageType;
    /**
     * Taken from canUseModel(). The value 2 is resolved to 3 or 4 either by the node dialog or by
     * availability, and getQuota receives `modelType == 3` as a flag.
     */
    private int modelType = 0;
    private SHARE_MEDIA shareMedia;

    private CreateGroupP2PEvent event;
    /**
     * Set by a SHARE_SUCCEED message and consumed by onStart, which then relaunches startGroup
     * once.
     */
    private boolean hasSucceed;
    /**
     * These start as English text and are replaced by initTranslate results when the target
     * language is not English. They are read when the create-group event arrives.
     */
    private String inviteText, inviteAudio, inviteVideo, inviteDescription;
    private ITranslate textTranslate;

    @Override
    protected ActivityShareImBinding createBinding() {
        return ActivityShareImBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // Registered first so that language and create-group events are received. It is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Must be set before getShareData, because the cached languages are looked up by tags
        // built from mLxService.id().
        mLxService = LxService.MEETING;
        inviteText = "You have a message! Please click it.";
        inviteAudio = "You have an audio call request.";
        inviteVideo = "You have a video call request.";
        inviteDescription = "Please open it with a web browser.";
        //获取vm
        vm = ViewModelProviders.of(this).get(CaptureTranslateViewModel.class);
        // Runs before the button text below is set, because it reads `title` from the intent, and
        // that title fills the format string.
        initView();
        getShareData();
        getDefaultLanguage();
        //设置分享文本
        binding.btnShare.setText(String.format(getResources().getString(R.string.邀请视频通话), title));
        //向第三方表插入数据
        if (FriendDBHelper.getInstance().needInsertThirdFriendList())
            FriendDBHelper.getInstance().insertFriend(getThirdFriendList(), "3");
        // Test users are sent to the login page and this activity is finished.
        if (isTestUser) {
            SkipPageUtils.INSTANCE.skipLogin2Page(this);
            finish();
        }
        //获取视频通话试用次数和套餐
        vm.getDuration(11);
        initObservers();
    }

    private void initObservers() {
        // A null list shows a network error. Otherwise the first entry is read, so at least one
        // entry is expected, and a trial tip appears only when its free consumption is above zero.
        vm.isDuration().observe(this, list -> {
            if (list == null) ToastUtil.showLong(this, R.string.网络异常);
            else if (list != null && list.get(0).getFreeConsume() > 0)
                showTip(TipsType.TRIAL_DURATION, list.get(0).getFreeConsume());
        });

        //套餐余额相关
        vm.getSuiteQuotaBean().observe(this, each -> {
            // When modelType is 2 and the pair is basic, the node dialog takes over and getQuota
            // waits for the subscription result. Otherwise 2 becomes 4 if getAvailable() is true
            // and 3 if not; for example, available false gives 3, and getQuota then gets the flag
            // true.
            modelType = each.canUseModel();
            SuiteQuotaUntil.INSTANCE.saveSuiteQuotaBean(modeTips, each, modelType);
            hideLoad();
            if (modelType == 2) {
                if (SuiteQuotaUntil.INSTANCE.isBasicCode(toLanData.getCode(), fromLanData.getCode())) {
                    showNodeName();
                    return;
                } else if (each.getAvailable() != null && each.getAvailable())
                    modelType = 4;
                else modelType = 3;
                SuiteQuotaUntil.INSTANCE.upDataModelType(modeTips, modelType);
            }
            getQuota();
        });

        // Fired after setSubBasicTranslation from the node dialog. Only success records the chosen
        // model and continues to the quota check.
        vm.getSuccessSubBean().observe(this, success -> {
            if (success) {
                SuiteQuotaUntil.INSTANCE.upDataLastUserType(modeTips, modelType);
                getQuota();
            } else ToastUtil.showLong(this, R.string.设置失败);
        });
    }

    /**
     * 构建第三方好友列表（用于插入数据库），第三方好友为通话类型
     */
    private List<FriendListData> getThirdFriendList() {
        // Builds eight entries of type "3", one per SHARE_MEDIA target. Each unionId is the uid
        // followed by the enum name, so uid "u1" with WEIXIN gives "u1WEIXIN". The two Skype
        // entries share a label and an avatar and differ only in friendId.
        List<FriendListData> list = new ArrayList<>();
        FriendListData data1 = new FriendListData();
        data1.setType("3");
        data1.setFriendId(SHARE_MEDIA.WEIXIN.name());
        data1.setUserId(MQTTHelper.uid);
        data1.setUserName(getResources().getString(R.string.微信好友));
        data1.setUnionId(MQTTHelper.uid + data1.getFriendId());
        data1.setAvatar(SystemUtil.drawable2Uri(R.drawable.icon_chat_wechat));
        list.add(data1);

        FriendListData data2 = new FriendListData();
        data2.setType("3");
        data2.setUserId(MQTTHelper.uid);
        data2.setFriendId(SHARE_MEDIA.WHATSAPP.name());
        data2.setUnionId(MQTTHelper.uid + data2.getFriendId());
        data2.setUserName(getResources().getString(R.string.WhatsApp好友));
        data2.setAvatar(SystemUtil.drawable2Uri(R.drawable.icon_chat_whatsapp));
        list.add(data2);

        FriendListData data3 = new FriendListData();
        data3.setType("3");
        data3.setUserId(MQTTHelper.uid);
        data3.setFriendId(SHARE_MEDIA.FACEBOOK_MESSENGER.name());
        data3.setUnionId(MQTTHelper.uid + data3.getFriendId());
        data3.setUserName(getResources().getString(R.string.Facebook好友));
        data3.setAvatar(SystemUtil.drawable2Uri(R.drawable.icon_chat_face_messenger));
        list.add(data3);

        FriendListData data4 = new FriendListData();
        data4.setType("3");
        data4.setUserId(MQTTHelper.uid);
        data4.setFriendId(SHARE_MEDIA.LINE.name());
        data4.setUnionId(MQTTHelper.uid + data4.getFriendId());
        data4.setUserName(getResources().getString(R.string.Line好友));
        data4.setAvatar(SystemUtil.drawable2Uri(R.drawable.icon_chat_line));
        list.add(data4);

        FriendListData data5 = new FriendListData();
        data5.setType("3");
        data5.setUserId(MQTTHelper.uid);
        data5.setFriendId(SHARE_MEDIA.TELEGRAM.name());
        data5.setUnionId(MQTTHelper.uid + data5.getFriendId());
        data5.setUserName(getResources().getString(R.string.Telegram好友));
        data5.setAvatar(SystemUtil.drawable2Uri(R.drawable.icon_chat_telegram));
        list.add(data5);

        FriendListData data6 = new FriendListData();
        data6.setType("3");
        data6.setUserId(MQTTHelper.uid);
        data6.setFriendId(SHARE_MEDIA.SKYPE.name());
        data6.setUnionId(MQTTHelper.uid + data6.getFriendId());
        data6.setUserName(getResources().getString(R.string.Skype好友));
        data6.setAvatar(SystemUtil.drawable2Uri(R.drawable.icon_chat_other));
        list.add(data6);

        FriendListData data7 = new FriendListData();
        data7.setType("3");
        data7.setUserId(MQTTHelper.uid);
        data7.setFriendId(SHARE_MEDIA.SKYPE_DOMESTIC.name());
        data7.setUnionId(MQTTHelper.uid + data7.getFriendId());
        data7.setUserName(getResources().getString(R.string.Skype好友));
        data7.setAvatar(SystemUtil.drawable2Uri(R.drawable.icon_chat_other));
        list.add(data7);

        FriendListData data8 = new FriendListData();
        data8.setType("3");
        data8.setUserId(MQTTHelper.uid);
        data8.setFriendId(SHARE_MEDIA.MORE.name());
        data8.setUnionId(MQTTHelper.uid + data8.getFriendId());
        data8.setUserName(getResources().getString(R.string.邀请其他社交平台好友通话));
        data8.setAvatar(SystemUtil.drawable2Uri(R.drawable.icon_chat_other));
        list.add(data8);
        return list;
    }

    private void initTranslate() {
        // Without a service context no translator is created and the invite strings keep their
        // current values.
        if (TextUtils.isEmpty(serviceContextId)) return;
        // Closes the previous session so that a language change does not leave two translators
        // delivering into the same fields.
        if (textTranslate != null) textTranslate.close();
        // An English target needs no translation, so the four strings are reset to their English
        // originals.
        if (toLanData.getCode().startsWith("en")) {
            inviteText = "You have a message! Please click it.";
            inviteAudio = "You have an audio call request.";
            inviteVideo = "You have a video call request.";
            inviteDescription = "Please open it with a web browser.";
        } else {
            textTranslate = BGTTranslate.getTranslate(serviceContextId);
            // Once the session reports its state, the scene id is stored, billing starts, and the
            // four English sentences are sent with ids "1" to "4". Those ids map to inviteText,
            // inviteAudio, inviteVideo and inviteDescription.
            textTranslate.setResultListener(new StateResultListener() {
                @Override
                public void onResult(StateResult data) {
                    super.onResult(data);
                    mSceneId = data.getState();
                    // finish() nulls textTranslate, so a late state callback after closing does
                    // nothing.
                    if (textTranslate == null) return;
                    textTranslate.updateBilling(BillingStatus.START);
                    textTranslate.text2TextTranslate("You have a message! Please click it.", "1");
                    textTranslate.text2TextTranslate("You have an audio call request.", "2");
                    textTranslate.text2TextTranslate("You have a video call request.", "3");
                    textTranslate.text2TextTranslate("Please open it with a web browser.", "4");
                }
            });
            textTranslate.setResultListener(new TextResultListener() {
                @Override
                public void onResult(TextResult data) {
                    super.onResult(data);
                    // A result is matched by its id. An empty target leaves the previous (English)
                    // value in place, so the invite text is never blanked.
                    if (data != null)
                        if (data.getId().equals("1") && !TextUtils.isEmpty(data.getTarget())) {
                            inviteText = data.getTarget();
                        } else if (data.getId().equals("2") && !TextUtils.isEmpty(data.getTarget())) {
                            inviteAudio = data.getTarget();
                        } else if (data.getId().equals("3") && !TextUtils.isEmpty(data.getTarget())) {
                            inviteVideo = data.getTarget();
                        } else if (data.getId().equals("4") && !TextUtils.isEmpty(data.getTarget())) {
                            inviteDescription = data.getTarget();
                        }

                }
            });
            // Translation goes from English into the to-language text code, matching the English
            // shortcut above; the two must be changed together.
            String toCode = toLanData.getTextCode();
            // Only starts the session; the four translation requests are sent from the state
            // listener above.
            textTranslate.init(buildParams("en", toCode, LxService.TEXT));
        }
    }

    private void initView() {
        title = getIntent().getStringExtra("title");
        // The target platform decides which click statistic is recorded, how the PIN is formatted
        // for WEIXIN, and it is passed on to the next screen.
        shareMedia = SHARE_MEDIA.convertToEmun(getIntent().getStringExtra("shareMedia"));
        addFunctionData(shareMedia);
        topBinding.tvTitle.setText(title);
        // Each choice sets `type`, rewrites the button text with `title`, and requests the
        // duration data for that call type.
        binding.rg.setOnCheckedChangeListener((group, checkedId) -> {
            //根据按钮id修改按钮文本
            switch (checkedId) {
                case R.id.rb_text:
                    type = "1";
                    binding.btnShare.setText(String.format(getResources().getString(R.string.邀请文字聊天), title));
                    vm.getDuration(16);
                    break;
                case R.id.rb_voice:
                    type = "2";
                    binding.btnShare.setText(String.format(getResources().getString(R.string.邀请音频通话), title));
                    vm.getDuration(9);
                    break;
                case R.id.rb_video:
                    type = "3";
                    binding.btnShare.setText(String.format(getResources().getString(R.string.邀请视频通话), title));
                    vm.getDuration(11);
                    break;
            }
        });
        // Every share attempt starts with the VPN check, which leads to createGroup only through
        // the steps that follow.
        binding.btnShare.setOnClickListener(view -> checkVpnResult());
        binding.layerFrom.setOnClickListener(view -> changeLanguageFrom());
        binding.layerTo.setOnClickListener(view -> changeLanguageTo());
    }

    private void checkVpnResult() {
        // The VPN tip's button calls this method again, so the check repeats until it passes. Text
        // chats skip the camera and microphone permission step.
        if (KVManage.INSTANCE.isVpnTips(this, MMKVConstant.INSTANCE.getVIDEO_VPN()))
            showVpnTips();
        else if (type.equals("1")) createGroup();
        else pexTips();

    }

    private void pexTips() {
        // On the first confirm the flag "pex_shareIM" is stored and the runtime request is made.
        // On later confirms the app settings page opens instead, because the flag persists in
        // MMKV. Declining does nothing.
        if (!PermissionUtils.INSTANCE.checkPexCameraAndAudio(this)) {
            String message;
            if (type.equals("3"))
                message = String.format(getString(R.string.录音相机通知权限), getString(R.string.video_call));
            else
                message = String.format(getString(R.string.录音相机通知权限), getString(R.string.voice_call));

            new XPopup.Builder(this).atView(binding.btnShare).watchView(binding.btnShare)
                    .asConfirm(getString(R.string.申请权限标题提示), message, getString(R.string.不允许),
                            getString(R.string.去开启), () -> {
                                if (!MMKVPreferencesUtils.INSTANCE.getBoolean("pex_shareIM", false)) {
                                    MMKVPreferencesUtils.INSTANCE.putBoolean("pex_shareIM", true);
                                    addPex();
                                } else PermissionUtil.getInstance().jumpPermissionPage(mContext);
                            }, () -> {
                    }, false).show();
        } else createGroup();
    }

    private void addPex() {
        // Only a grant continues to createGroup; a denial shows a toast and the user must press
        // share again.
        PermissionUtils.INSTANCE.readCameraAndAudio(this, granted -> {
            if (granted) createGroup();
            else ToastUtil.showShort(ShareIMActivity.this, R.string.拒绝权限统一提示);
        });
    }

    private void addFunctionData(SHARE_MEDIA shareMedia) {
        // Click statistics are written on a background thread. Any platform not listed falls back
        // to VIDEO_CALL_MORE. For example, WEIXIN loads the VIDEO_CALL_WECHAT row by ordinal, adds
        // one to its click count, sets the time and inserts it back. Because rows are keyed by
        // ordinal, reordering FunctionInfoType changes which row is used.
        ExecutorUtils.getInstance().execute(() ->
        {
            FunctionInfoType typeFunction = FunctionInfoType.VIDEO_CALL_MORE;
            switch (shareMedia) {
                case MORE:
                    typeFunction = FunctionInfoType.VIDEO_CALL_MORE;
                    break;
                case WEIXIN:
                    typeFunction = FunctionInfoType.VIDEO_CALL_WECHAT;
                    break;
                case FACEBOOK_MESSENGER:
                    typeFunction = FunctionInfoType.VIDEO_CALL_FACEBOOK_MESSENGER;
                    break;
                case LINE:
                    typeFunction = FunctionInfoType.VIDEO_CALL_LINE;
                    break;
                case WHATSAPP:
                    typeFunction = FunctionInfoType.VIDEO_CALL_WHATSAPP;
                    break;
                case SKYPE:
                    typeFunction = FunctionInfoType.VIDEO_CALL_SKYPE;
                    break;
                case SKYPE_DOMESTIC:
                    typeFunction = FunctionInfoType.VIDEO_CALL_SKYPE_DOMESTIC;
                    break;
                case TELEGRAM:
                    typeFunction = FunctionInfoType.VIDEO_CALL_TELEGRAM;
                    break;
            }
            FunctionInfoData data = DatabaseManager.INSTANCE.getDb().getFunctionInfoDao().queryFunctionObj(typeFunction.ordinal());
            if (data == null) data = new FunctionInfoData();
            data.setClickFunctionTime(System.currentTimeMillis());
            data.setClickInfoNumber(data.getClickInfoNumber() + 1);
            data.setFunctionInfoType(typeFunction.ordinal());
            DatabaseManager.INSTANCE.getDb().getFunctionInfoDao().insert(data);
        });
    }

    private void showVpnTips() {
        getTipsPPW(getString(R.string.温馨提示), getString(R.string.检测vpn提示内容),
                getString(R.string.我知道了), view -> {
                    checkVpnResult();
                }).showAsDropDown(binding.btnShare);
    }

    private void createGroup() {
        // The timeout is posted before the group request goes out; if no CreateGroupP2PEvent
        // arrives within 66 * 1000 ms (66 s), the wait popup is dismissed and a network error
        // toast is shown. It is cancelled when the event does arrive.
        handler.sendEmptyMessageDelayed(DISMISS_PPW, 66 * 1000);
        // Text chats publish at once. Calls show loading and request the basic translation package
        // for the meeting service; loading is hidden in the suite quota observer, which then
        // chooses the model.
        if (type.equals("1")) pubCreateGroup();
        else {
            showLoading(getString(R.string.loading_in));
            vm.subBasicTranslation(mLxService.id());
        }
    }

    private void getQuota() {
        // A result of -1 means server maintenance, so the wait state is dismissed. A result of -2
        // stops silently, and any other value goes on to publish the create-group request.
        QuotaUtil.getQuotaRetailListener(fromLanData.getCode(), toLanData.getCode(),
                mLxService, getTvTitle(), modelType == 3, s -> {
                    if (s == -1L) {
                        ToastUtil.showShort(ShareIMActivity.this, R.string.server_maintenance);
                        dismissPPW();
                    } else if (s == -2L) return;
                    else pubCreateGroup();
                });

    }

    private void showNodeName() {
        // Position 0 selects model 3 and any other position selects 4. The choice is sent with
        // setSubBasicTranslation, and its result comes back through getSuccessSubBean.
        List<TranslateModelBean> data = new ArrayList<>();
        data.add(new TranslateModelBean(getString(R.string.价优同传)));
        data.add(new TranslateModelBean(getString(R.string.快速同传)));
        ServerNodeDialog<TranslateModelBean> nodeDialog = new ServerNodeDialog<>(data, "", false, null);
        nodeDialog.setServiceNodeListener((bean, position) -> {
            if (position == 0) modelType = 3;
            else modelType = 4;
            vm.setSubBasicTranslation(mLxService.id(), modelType);
        });
        nodeDialog.show(getSupportFragmentManager(), "服务节点选择！");
    }

    private void pubCreateGroup() {
        // The wait popup stays up until onCreateGroupP2PEvent or the DISMISS_PPW timeout dismisses
        // it.
        getWaitPPW().showAsDropDown(getTvTitle());
        JSONObject object = new JSONObject();
        // Audio and video are both sent as "p2p" and are told apart only by callType. sourceLan
        // carries the to-language code and destLan the from-language code. The request is
        // published with QoS 1 on "/group/createGroup".
        object.put("type", type.equals("1") ? "text" : "p2p");
        object.put("sizeLimit", 2);
        object.put("appVersion", AppUtil.getVerName(BaiGuoTongApplication.getInstance()));
        object.put("pinCode", false);
        object.put("sourceLan", toLanData.getCode());
        object.put("destLan", fromLanData.getCode());
        object.put("callType", getCallType());
        MQTTHelper.getInstance().pub(object.toJSONString(), "/group/createGroup", 1, null);
    }

    /**
     * 获取type
     */
    private String getCallType() {
        // An unrecognised type falls back to "video".
        String callType = "video";
        switch (type) {
            case "3":
                //视频
                callType = "video";
                break;
            case "2":
                //语音
                callType = "audio";
                break;
            case "1":
                //文字
                callType = "text";
                break;
        }
        return callType;
    }


    /**
     * Constructed with the activity, so it runs on the main thread. That lets the EventBus
     * handlers post UI updates through it.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SHARE_SUCCEED:
                    hasSucceed = true;
                    break;
                case DISMISS_PPW:
                    dismissPPW();
                    ToastUtil.showShort(ShareIMActivity.this, R.string.网络异常);
                    break;
                case UPDATE_TEXT:
                    binding.tvFrom.setText(fromLanData.getName());
                    binding.tvTo.setText(toLanData.getName());
                    break;
            }
            return false;
        }
    });

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateGroupP2PEvent(CreateGroupP2PEvent event) {
        // Only events with a share link and no conference reservation are handled. Others are
        // ignored, and the pending timeout keeps running.
        if (!TextUtils.isEmpty(event.getShareLink()) && TextUtils.isEmpty(event.getConferenceReservation())) {
            this.event = event;
            //订阅自己的话题
            subTopic(event.getTopicNo());
            // For example, with PIN "1234", WEIXIN gets only "PIN Code：1234 ", while other
            // platforms get inviteDescription plus a newline and the same text. A PIN of "false"
            // counts as no PIN.
            shareDescription = inviteDescription;
            if (!TextUtils.isEmpty(event.getPinCode()) && !"false".equals(event.getPinCode())) {
                if (shareMedia.equals(SHARE_MEDIA.WEIXIN))
                    shareDescription = "PIN Code：" + event.getPinCode() + " ";
                else
                    shareDescription += ("\n" + "PIN Code：" + event.getPinCode() + " ");
                pinCode = event.getPinCode();
            }
            shareLink = event.getShareLink();
            // The title uses whatever invite strings are current at this moment, which means the
            // English defaults if translation has not finished.
            if (type.equals("1")) shareTitle = inviteText;
            else if (type.equals("2")) shareTitle = inviteAudio;
            else if (type.equals("3")) shareTitle = inviteVideo;
            // The timeout is removed before dismissing, so no network error toast follows a
            // successful create.
            handler.removeMessages(DISMISS_PPW);
            dismissPPW();
            Log.d("当前页面", "----onCreateGroupP2PEvent---");
            startGroup();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, and nulls the field so that pending translator callbacks stop
        // at their null checks.
        if (textTranslate != null) {
            textTranslate.close();
            textTranslate = null;
        }
    }

    private void subTopic(String topicNo) {
        try {
            // Subscribes with QoS 1 to the group topic returned by the server. A failure is only
            // logged, and startGroup still proceeds.
            MQTTHelper.getInstance().sub(topicNo, 1, new MQTTHelper.IMqttCallback() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    Log.d("ShareIMActivity", "onSuccess: sub ");
                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                    Log.w("ShareIMActivity", "sub error : " + iMqttToken.getException() + "--");
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    private void getShareData() {
        // The cache is keyed by the service id plus "FROM" or "TO"; when nothing is stored, the
        // speech defaults are used. The labels are refreshed through the handler.
        fromLanData = LanCacheUtils.getInstance().getItemByTag(mLxService.id() + "FROM");
        if (fromLanData == null)
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom("speech");
        toLanData = LanCacheUtils.getInstance().getItemByTag(mLxService.id() + "TO");
        if (toLanData == null) toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("speech");
        handler.sendEmptyMessage(UPDATE_TEXT);
    }

    private void getDefaultLanguage() {
        getSpeechSupportLanguage();
    }

    /**
     * 根据服务支持的语种校验当前语种，有变化时刷新显示
     */
    private void getSpeechSupportLanguage() {
        // The result arrives asynchronously. The labels are redrawn only when checkInterNational
        // reports that it adjusted the pair.
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, languageBeans -> {
            if (LanCacheUtils.getInstance().checkInterNational(
                    mLxService, languageBeans, fromLanData, toLanData))
                handler.sendEmptyMessage(UPDATE_TEXT);
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared before relaunching, so each success triggers only one restart of startGroup.
        if (hasSucceed) {
            hasSucceed = false;
            Log.d("当前页面", "----onStart---");
            startGroup();
        }
    }

    @Subscribe
    public void onLanguageEvent(LanguageTypeEvent event) {
        // This handler uses the default posting thread, so label updates go through the handler.
        // Events for other services are ignored. A FROM event may also carry a new to-language,
        // and initTranslate reruns so the invite texts follow the new target.
        if (event.getChoice() != mLxService.id()) return;
        if (event.getData() != null) {
            if (event.getType().equals("FROM")) {
                fromLanData = event.getData();
                if (event.getToData() != null) toLanData = event.getToData();
            } else if (event.getType().equals("TO")) toLanData = event.getData();
            initTranslate();
            handler.sendEmptyMessage(UPDATE_TEXT);
        }
    }

    private void startGroup() {
        Log.d("当前页面", "---startGroup---ShareIMActivity");
        // Needs `event` from onCreateGroupP2PEvent. Text chats open TemporaryChatActivity and
        // calls open MeetingTranslateActivity. endTime is 10 * 60 * 1000 = 600000 ms after now.
        // Text chats pass the text codes, while calls pass the speech codes.
        Class activityClass = MeetingTranslateActivity.class;
        if (type.equals("1")) activityClass = TemporaryChatActivity.class;
        Intent intent = new Intent(ShareIMActivity.this, activityClass);
        intent.putExtra("groupNum", "2");
        intent.putExtra("groupId", event.getGroupId());
        intent.putExtra("callType", getCallType());
        intent.putExtra("type", "p2p");
        intent.putExtra("topic", event.getTopicNo());
        intent.putExtra("startTime", System.currentTimeMillis());
        intent.putExtra("endTime", System.currentTimeMillis() + (10 * 60 * 1000));
        intent.putExtra("title", title);
        intent.putExtra("num", 2);
        intent.putExtra("lanFrom", type.equals("1") ? fromLanData.getTextCode() : fromLanData.getCode());
        intent.putExtra("lanTo", type.equals("1") ? toLanData.getTextCode() : toLanData.getCode());
        intent.putExtra("lanFromText", fromLanData.getName());
        intent.putExtra("lanToText", toLanData.getName());
        intent.putExtra("agoraUid", event.getAgoraUid());
        intent.putExtra("shareMedia", shareMedia.toString());
        intent.putExtra("hasPinCode", false);
        intent.putExtra("pinCode", pinCode);
        intent.putExtra("inviteDescription", inviteDescription);
        intent.putExtra("shareLink", shareLink);
        intent.putExtra("shareTitle", shareTitle);
        intent.putExtra("shareDescription", shareDescription);
        intent.putExtra("fromClass", "ShareIM");
        Log.d("返回连接-->", "shareLink==" + shareLink + ";;shareTitle==" + shareTitle + ";;shareDescription==" + shareDescription);
        Log.d("返回连接-->", "title==" + title);
        // The invitation is copied before the next screen opens, so it can be pasted into the
        // chosen platform. onDestroy clears it.
        SystemUtil.copy(shareText());//拷贝到剪贴板
        startActivity(intent);
    }

    private String shareText() {
        // The result is the title, then a newline and the link; either part is skipped when empty.
        // With only a link, it starts with the newline.
        String clipboardTxt = "";
        if (!TextUtils.isEmpty(shareTitle))
            clipboardTxt += shareTitle;
        if (!TextUtils.isEmpty(shareLink))
            clipboardTxt += "\n" + shareLink;
        return clipboardTxt;
    }

    private void showTip(TipsType tipsType, int usedTimes) {
        // The dialog's confirm button only dismisses it, allowing state loss.
        TextTipsDialog dialog = TextTipsDialog.Companion.newInstanceTips(tipsType, usedTimes);
        dialog.setClickTipsSureListener(which -> dialog.dismissAllowingStateLoss());
        dialog.show(getSupportFragmentManager(), "购买月套餐提示");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops late events from reaching a destroyed activity. Removing all
        // messages also cancels a pending timeout toast.
        EventBus.getDefault().unregister(this);
        clearClipboardData();
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    /**
     * description: 清理剪切板信息
     */
    private void clearClipboardData() {
        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Replaces the clip with an empty plain-text entry, so the copied invitation does not
            // stay on the clipboard. Failures are only printed.
            cmb.setPrimaryClip(ClipData.newPlainText(null, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
