/*
 * Runs the customer-support chat screen, backed by a local message table. Every visible message is
 * a row in SupportMsgDBHelper, and loadLocalData rebuilds the SupportChatAdapter list from it. The
 * isCustomerService flag picks the mode. In robot mode, typed text and tapped questions are stored
 * locally and answered through the view model's question and OpenAI LiveData. In human mode, text
 * is optionally translated and then published over MQTT to /message/sendMessageToSupport. Media
 * arrives as a MessageInfo event. A row keyed by a millisecond timestamp is inserted, the upload's
 * progress is written back into that row's JSON content, and the final URL is published. The order
 * in init matters: registration, intent data, mode, widgets, then chat info, which starts the
 * translator once a service context id arrives.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.lx.mqttlib.mqttv3.IMqttToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil;
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.common_utils.login.LoginManage;
import com.mirevel.baiguotong.databinding.ActivityChatNormalBinding;
import com.mirevel.baiguotong.events.MomentEvent;
import com.mirevel.baiguotong.events.RefreshSupportChatEvent;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.im.adapter.CommonFragmentPagerAdapter;
import com.mirevel.baiguotong.modules.im.adapter.SupportChatAdapter;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.data.GroupMemberInfo;
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper;
import com.mirevel.baiguotong.modules.im.db.GroupMemDBHelper;
import com.mirevel.baiguotong.modules.im.db.SupportData;
import com.mirevel.baiguotong.modules.im.db.SupportMsgDBHelper;
import com.mirevel.baiguotong.modules.im.enity.ChatFinishEvent;
import com.mirevel.baiguotong.modules.im.enity.MessageInfo;
import com.mirevel.baiguotong.modules.im.event.AddImgEvent;
import com.mirevel.baiguotong.modules.im.event.ErrorEvent;
import com.mirevel.baiguotong.modules.im.event.GetSupporterEvent;
import com.mirevel.baiguotong.modules.im.event.MessageUpdateEvent;
import com.mirevel.baiguotong.modules.im.event.RefreshLangeEvent;
import com.mirevel.baiguotong.modules.im.event.SupportMsgStatus;
import com.mirevel.baiguotong.modules.im.event.UserInfoModifyEvent;
import com.mirevel.baiguotong.modules.im.imConfig.TopicConfig;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.im.ui.MediaStoreUtils;
import com.mirevel.baiguotong.modules.im.ui.UserInfoActivity;
import com.mirevel.baiguotong.modules.im.ui.fragment.ChatEmotionFragment;
import com.mirevel.baiguotong.modules.im.ui.fragment.ModifyChatFunctionFragment;
import com.mirevel.baiguotong.modules.im.ui.model.RobotQuestionBean;
import com.mirevel.baiguotong.modules.im.viewmodel.SupportChatViewModel;
import com.mirevel.baiguotong.modules.im.widget.EmotionInputDetector;
import com.mirevel.baiguotong.modules.mall.MallDetail;
import com.mirevel.baiguotong.modules.summary.bean.OpenAIResp;
import com.mirevel.baiguotong.modules.translate.BGTTranslate;
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage;
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.DateUtil;
import com.mirevel.baiguotong.utils.EmojiUtil;
import com.mirevel.baiguotong.utils.FileUtils;
import com.mirevel.baiguotong.utils.GlobalOnItemClickManagerUtils;
import com.mirevel.baiguotong.utils.KeyboardChangeListener;
import com.mirevel.baiguotong.utils.MediaManager;
import com.mirevel.baiguotong.utils.NotificationUtils;
import com.mirevel.baiguotong.utils.OpenFileUtil;
import com.mirevel.baiguotong.utils.StorageUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UploadFileUtil;
import com.mirevel.baiguotong.utils.UserUtils;
import com.wgd.gdcp.gdcplibrary.GDCompressC;
import com.wgd.gdcp.gdcplibrary.GDCompressImageListener;
import com.wgd.gdcp.gdcplibrary.GDConfig;

import common.velmevel.util.GsonTools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps one conversation with the support account held in chat. The fields below are shared by the
 * UI callbacks, the EventBus handlers and the upload callbacks, so changing one affects all of
 * these paths.
 */
public class SupportChatActivity extends BaseBindingActivity<ActivityChatNormalBinding> {
    private ChatEmotionFragment chatEmotionFragment;
    private ModifyChatFunctionFragment chatFunctionFragment;

    private EmotionInputDetector mDetector;
    private ArrayList<Fragment> fragments;
    private CommonFragmentPagerAdapter adapter;
    private SupportChatAdapter chatLocalAdapter;
    /**
     * Supplies the robot question lists, the OpenAI answers and the interpreter-order check
     * results; initObserver turns each into adapter or database updates.
     */
    private SupportChatViewModel viewModel = new SupportChatViewModel();
    /**
     * Backs the adapter as the same list instance; loadLocalData clears and refills it, and the
     * adapter callbacks index into it by position, so positions stay valid only until the next
     * reload.
     */
    private final List<SupportData> messageInfosLocal = new ArrayList<>();

    /**
     * The voice bubble currently animating; onVoiceClick resets it to the static icon in res
     * before animating another bubble.
     */
    private ImageView animView;
    int animationRes = 0;//适配器中左右滑块的区分
    int res = 0;
    AnimationDrawable animationDrawable = null;        //播放语音动画
    private FriendListData chat;
    private MallDetail mallDetail;
    /**
     * Text currently being sent; it is set by the question tap, by MessageEventBus and by
     * initTranslate, then read by sendOtherMsg.
     */
    private String finalReceive = "";
    /**
     * pageLocalIndex starts at 1 and pageLocalCount is 1, so the refresh listener's index < count
     * test is false and pull-to-refresh only calls finishRefresh.
     */
    private int pageLocalIndex = 1;
    private final int pageLocalCount = 1;
    private ITranslate textTranslate;
    private final String TAG = "chatlog66";
    /**
     * Language prefixes before the first "-", e.g. "en-US" gives "en"; initTranslate falls back to
     * them for languages that are not Chinese.
     */
    private String lanToTitle = "", lanFromTitle = "";
    private KeyboardChangeListener mKeyboardChangeListener;
    /**
     * lanfrom is the user's language and lanto is the support account's language; when they are
     * equal, text is sent without translation.
     */
    private String lanto = "", lanfrom = "";
    /**
     * Message id that loadLocalData scrolls to when it is found in the adapter;
     * refreshLocalCurrent sets it for one load and clears it again.
     */
    private String currentFromId = "";
    private String mallDetailJson;
    /**
     * insertAutoReply adds its greeting only while this is false and sets it back to true after
     * inserting, so each false-to-true cycle yields one greeting.
     */
    private boolean isAddFirstTips = true;
    /**
     * loadMallDetail acts on 0 and 19, and sendMallDetail acts on 1.
     */
    private int actionMallDetail = 0;//0显示商品  19显示订单咨询  1自动发送商品
    /**
     * From the "type" extra: 1 forces human mode and loads the product card, and 2 picks the mode
     * from whether autoSendChatContent is empty; other values fall back to the stored preference.
     */
    private int type = 0;
    /**
     * True means messages go to a human agent over MQTT; false means the robot flow. Several paths
     * persist it under IS_CUSTOMER_SERVICE.
     */
    private boolean isCustomerService = false;
    /**
     * Row id returned by the last insert in the six-argument updateData; an update with isUpdate
     * true reuses it to overwrite that row instead of adding a new one.
     */
    private long id = -1L;
    private int problem;

    /**
     * Text sent automatically once the translator is ready; initTranslate clears it after the
     * first send so later re-initialisations do not resend it.
     */
    private String autoSendChatContent = "";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start the screen, and
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance in its task instead of
     * stacking a new one.
     */
    public static Intent newIntent(Context context, FriendListData chat) {
        Intent intent = new Intent(context, SupportChatActivity.class);
        intent.putExtra("chat", chat);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Same launch intent, plus a currentFromId extra naming a message.
     */
    public static Intent newIntent(Context context, FriendListData chat, String from) {
        Intent intent = new Intent(context, SupportChatActivity.class);
        intent.putExtra("chat", chat);
        intent.putExtra("currentFromId", from);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * The two base-class flags are set before inflating so they are in place when the base class
     * lays out its header and language bar.
     */
    @Override
    protected ActivityChatNormalBinding createBinding() {
        hasLayoutTop = false;
        hasLayoutLanguage = true;
        return ActivityChatNormalBinding.inflate(getLayoutInflater());
    }

    /**
     * The order is required. EventBus registers first so replies to the requests started below are
     * delivered. The intent data is read before the mode is decided because
     * refreshCustomerServiceUI reads type. initWidget creates the adapter and loads messages
     * before refreshChatInfo, because initCustomerServiceView inspects messageInfosLocal and
     * loadLocalData needs chatLocalAdapter. requestSupport runs last.
     */
    @Override
    protected void init() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        showHeadUI();
        initIntentData();
        refreshCustomerServiceUI();//根据客服配置，刷新UI

        initWidget();
        refreshChatInfo(true);
        initListener();
        initObserver();

        requestSupport();
    }

    /**
     * Shrinks the language controls to 1 px and hides their layer with INVISIBLE, which keeps the
     * layer's space in the layout while showing nothing.
     */
    private void showHeadUI() {
        languageBinding.ivSwitch.getLayoutParams().height = 1;
        languageBinding.tvMe.getLayoutParams().height = 1;
        languageBinding.tvFrom.getLayoutParams().height = 1;
        languageBinding.tvTo.getLayoutParams().height = 1;
        languageBinding.layerLanguage.setVisibility(View.INVISIBLE);
    }

    /**
     * chat is always taken from LoginManage's stored customer-service info; the extras only supply
     * the product JSON, the action, the type and the auto-send text. Missing string extras come
     * back null, and the TextUtils.isEmpty checks elsewhere treat null as empty.
     */
    private void initIntentData() {
        mLxService = LxService.IMCALLER;
        mallDetailJson = getIntent().getStringExtra("mallDetail");
        actionMallDetail = getIntent().getIntExtra("action", 0);
        type = getIntent().getIntExtra("type", 0);
        autoSendChatContent = getIntent().getStringExtra("autoSendChatContent");

        chat = LoginManage.INSTANCE.customerServiceInfo();
    }

    /**
     * Decides the starting mode and the switch button label. Example: type 0, stored preference
     * false and 2 unread support rows give human mode, because the unread check below overrides
     * the earlier choice.
     */
    private void refreshCustomerServiceUI() {
        // Counted before the mode is chosen, because a nonzero count forces human mode and setRead
        // then clears it.
        int count = SupportMsgDBHelper.getInstance().getUnRead(currentUser.getUid());
        if (type == 1) {
            isCustomerService = true;
        } else if (type == 2 && !TextUtils.isEmpty(autoSendChatContent)) {
            isCustomerService = false;
            binding.bclChangeCustomerService.setVisibility(View.VISIBLE);
        } else {
            isCustomerService = MMKVPreferencesUtils.INSTANCE.getBoolean("IS_CUSTOMER_SERVICE", false);
        }

        if (isCustomerService) {
            binding.tvChangeCustomerService.setText(getString(R.string.切换机器客服));
        } else {
            binding.tvChangeCustomerService.setText(getString(R.string.切换人工客服));
        }
        Log.d("客服消息", "unRead==" + count);
        // Unread rows mean a human agent has been writing, so human mode is forced, persisted and
        // the rows are marked read to stop the override firing again.
        if (count > 0) {
            MMKVPreferencesUtils.INSTANCE.putBoolean("IS_CUSTOMER_SERVICE", true);
            isCustomerService = true;
            binding.tvChangeCustomerService.setText(getString(R.string.切换机器客服));
            SupportMsgDBHelper.getInstance().setRead();
        }
    }

    /**
     * Derives both language codes, defaulting to "zh-CN" when null or empty. Prefix titles are
     * updated only for codes containing "-", so a code like "en" leaves the previous title, which
     * starts empty. Only init passes refreshFriend true; the event handlers pass false so the mode
     * setup and product auto-send are not repeated. Every call ends by requesting a new service
     * context, which rebuilds the translator.
     */
    private void refreshChatInfo(boolean refreshFriend) {
        lanto = (chat.getImSpeechLang() == null) ? "zh-CN" : chat.getImSpeechLang();
        lanfrom = currentUser.getImSpeechLang();
        if (TextUtils.isEmpty(lanfrom)) {
            lanfrom = "zh-CN";
        }
        if (lanto.contains("-")) {
            lanToTitle = lanto.split("-")[0];
        }
        if (lanfrom.contains("-")) {
            lanFromTitle = lanfrom.split("-")[0];
        }
        Log.d("客服消息", chat.getFriendId() + ";;lanto=" + lanto + ";;lanfrom==" + lanfrom);
        if (refreshFriend) {
            initCustomerServiceView();
            sendMallDetail();
        }
        // Each successful context request runs initTranslate again, which can also insert the
        // greeting and send pending auto-send text.
        getServiceContextId();
    }

    /**
     * 初始化点击与刷新监听
     */
    private void initListener() {
        // Hides the emotion panel and keyboard before finishing, so the screen does not close with
        // an input panel still attached.
        binding.ivBack.setOnClickListener(view -> {
            mDetector.hideEmotionLayout(false);
            mDetector.hideSoftInput();
            finish();
        });
        binding.ivMore.setOnClickListener(view -> {
            // Without a friend id there is no target for the detail page, so the tap is ignored.
            if (TextUtils.isEmpty(chat.getFriendId())) return;
            startActivity(ChatDetailActivity.newIntent(this, chat.getUserName(), chat.getAvatar(), chat.getFriendId(), 1));
        });
        // fastClick debounces repeated taps. Switching to robot mode also requests the root
        // questions (parent 0); they arrive asynchronously through the observer, usually after the
        // switch tip inserted here.
        binding.bclChangeCustomerService.setOnClickListener(view -> {
            if (fastClick()) return;
            if (isCustomerService) {
                isCustomerService = false;
                MMKVPreferencesUtils.INSTANCE.putBoolean("IS_CUSTOMER_SERVICE", false);
                binding.tvChangeCustomerService.setText(getString(R.string.切换人工客服));
                viewModel.getQuestionByParentId(0);

                insertChangeTips();
            } else {
                isCustomerService = true;
                MMKVPreferencesUtils.INSTANCE.putBoolean("IS_CUSTOMER_SERVICE", true);
                binding.tvChangeCustomerService.setText(getString(R.string.切换机器客服));
                insertChangeTips();
            }
        });
        // Sends the product card as message type "19": the local row is stored first, then the
        // same serialized product is published. Each call parses its own JSONObject from the Gson
        // output.
        binding.tvMallSend.setOnClickListener(view -> {
            if (chat != null) {
                String json = new GsonTools().toJson(mallDetail);
                insertMsgData(JSONObject.parseObject(json), chat.getFriendId(), "19");
                sendMsg(JSONObject.parseObject(json), "19", "", System.currentTimeMillis() + "");
                binding.layerMall.setVisibility(View.GONE);
            }
        });
        binding.ivMallClose.setOnClickListener(view -> binding.layerMall.setVisibility(View.GONE));
        // Same flow for the order-consult card, using message type "23".
        binding.tvMallOrderConsultSend.setOnClickListener(view -> {
            if (chat != null) {
                String json = new GsonTools().toJson(mallDetail);
                insertMsgData(JSONObject.parseObject(json), chat.getFriendId(), "23");
                sendMsg(JSONObject.parseObject(json), "23", "", System.currentTimeMillis() + "");
                binding.bclMallOrderConsult.setVisibility(View.GONE);
            }
        });
        binding.ivMallOrderConsultClose.setOnClickListener(view -> binding.bclMallOrderConsult.setVisibility(View.GONE));

        // Ignores pulls while a refresh is already running.
        binding.chatListLocal.setOnRefreshListener(refreshLayout -> {
            if (binding.chatListLocal.isSwipeLayoutRefreshing()) {
                return;
            }
            if (pageLocalIndex < pageLocalCount) {
                pageLocalIndex++;
                Log.d("本地数据-->", "loadLocalData 加载AAA");
                loadLocalData();
            } else {
                binding.chatListLocal.finishRefresh();
            }
        });
    }

    /**
     * The two insertRobotAutoReply overloads are picked by the LiveData value type: a question
     * list becomes a ROBOT_QUESTIONS row and an OpenAI response becomes an AI_RECEIVE row.
     * Order-check results come back as a (position, data) pair for a single-item update.
     */
    private void initObserver() {
        viewModel.getQuestionsList().observe(this, this::insertRobotAutoReply);
        viewModel.getOpenAIRespResult().observe(this, this::insertRobotAutoReply);
        viewModel.getCheckInterpreterOrderResult().observe(this, this::upDataLocal);
    }

    /**
     * Sets the mode and the switch visibility from type. In robot mode it then requests the root
     * questions, unless the newest local row is already a root-level question list shown today.
     * messageInfosLocal is already filled at this point because initWidget loaded it first.
     */
    private void initCustomerServiceView() {
        if (type == 1) {
            isCustomerService = true;
            loadMallDetail();
        } else if (type == 2) {
            if (!TextUtils.isEmpty(autoSendChatContent)) {
                isCustomerService = false;
                binding.bclChangeCustomerService.setVisibility(View.VISIBLE);
            } else {
                isCustomerService = true;
                binding.bclChangeCustomerService.setVisibility(View.GONE);
            }
        } else {
            binding.bclChangeCustomerService.setVisibility(View.VISIBLE);
        }

        if (!isCustomerService) {
            String lastTime = MMKVPreferencesUtils.INSTANCE.getString("LastLoginTime");
            String curTime = DateUtil.getTimeStr(System.currentTimeMillis(), "yyyy-MM-dd");
            // An empty history skips the check and always requests the root questions.
            if (!messageInfosLocal.isEmpty()) {
                SupportData o = messageInfosLocal.get(messageInfosLocal.size() - 1);
                // Text and media rows are not JSON question lists, so parsing them throws; the
                // empty catch lets the code fall through and request the root questions.
                try {
                    List<RobotQuestionBean> robotQuestionBeans = new GsonTools().fromJsonList(o.getContent(), RobotQuestionBean.class);
                    if (!robotQuestionBeans.isEmpty()) {
                        // Example: the newest row holds questions with parentId 0 and
                        // LastLoginTime equals today's yyyy-MM-dd string, so the method returns
                        // without a new request.
                        int parentId = robotQuestionBeans.get(0).getParentId();
                        //当天已展示过首层问题时不再重复请求
                        if (parentId == 0 && !TextUtils.isEmpty(lastTime) && lastTime.equals(curTime)) {
                            return;
                        }
                    }
                } catch (Exception e) {
                }
            }
            // Stores today's date so a reopen on the same day can skip the request above.
            MMKVPreferencesUtils.INSTANCE.put("LastLoginTime", curTime);
            viewModel.getQuestionByParentId(0);
        }
    }

    /**
     * Inserts a type "-1" notice from the support account, worded for the mode just entered.
     * insertWorkingHours may add a second row, and a single reload then shows both.
     */
    private void insertChangeTips() {
        String text = isCustomerService ? getString(R.string.已切换人工客服) : getString(R.string.已切换机器人客服);
        SupportData data = new SupportData();
        data.setUnionId(MQTTHelper.uid + chat.getFriendId());
        data.setContent(text);
        data.setTranslation("");
        data.setMessage_id(System.currentTimeMillis() + "");
        data.setMessage_time(System.currentTimeMillis() + "");
        data.setMessage_type("-1");
        data.setSender_id(chat.getFriendId());
        data.setToId(MQTTHelper.uid);
        data.setCustomName("Lily");
        data.setCustomImg("");
        data.setImLan(currentUser.getImSpeechLang());
        SupportMsgDBHelper.getInstance().insert(data);
        insertWorkingHours();//人工客服
        loadLocalData();
    }

    /**
     * Adds a type "1" notice from the support account only in human mode outside working hours. It
     * does not reload the list; its caller does.
     */
    private void insertWorkingHours() {
        if (isCustomerService) {//人工客服
            boolean isWorkingHours = KVManage.INSTANCE.isWorkingHours();
            if (!isWorkingHours) {
                String text = getString(R.string.人工客服工作时间提示);
                SupportData data = new SupportData();
                data.setUnionId(chat.getFriendId() + MQTTHelper.uid);
                data.setContent(text);
                data.setTranslation("");
                data.setMessage_id(System.currentTimeMillis() + "");
                data.setMessage_time(System.currentTimeMillis() + "");
                data.setMessage_type("1");
                data.setSender_id(chat.getFriendId());
                data.setToId(MQTTHelper.uid);
                data.setCustomName("Lily");
                data.setCustomImg("");
                data.setImLan(currentUser.getImSpeechLang());
                SupportMsgDBHelper.getInstance().insert(data);
            }
        }
    }

    /**
     * Stores the whole question list as JSON in one row; initCustomerServiceView later parses the
     * newest row back into RobotQuestionBean objects to read parentId. An empty or null list adds
     * nothing.
     */
    private void insertRobotAutoReply(List<RobotQuestionBean> robotQuestionBeans) {
        if (robotQuestionBeans == null || robotQuestionBeans.isEmpty()) {
            return;
        }
        SupportData data = new SupportData();
        data.setUnionId(MQTTHelper.uid + chat.getFriendId());
        data.setContent(new GsonTools().toJson(robotQuestionBeans));
        data.setMessage_id(System.currentTimeMillis() + "");
        data.setMessage_time(System.currentTimeMillis() + "");
        data.setMessage_type("ROBOT_QUESTIONS");
        data.setSender_id(chat.getFriendId());
        data.setToId(MQTTHelper.uid);
        data.setCustomName("Lily");
        data.setCustomImg("");
        data.setImLan(currentUser.getImSpeechLang());
        SupportMsgDBHelper.getInstance().insert(data);
        loadLocalData();
    }

    /**
     * Stores the answer text as an AI_RECEIVE row from the support account; a null response is
     * ignored.
     */
    private void insertRobotAutoReply(OpenAIResp response) {
        if (response == null) {
            return;
        }
        String robotAiAnswer = response.getAnswer();
        SupportData data = new SupportData();
        data.setUnionId(MQTTHelper.uid + chat.getFriendId());
        data.setContent(robotAiAnswer);
        data.setMessage_id(System.currentTimeMillis() + "");
        data.setMessage_time(System.currentTimeMillis() + "");
        data.setMessage_type("AI_RECEIVE");
        data.setSender_id(chat.getFriendId());
        data.setToId(MQTTHelper.uid);
        data.setCustomName("Lily");
        data.setCustomImg("");
        data.setImLan(currentUser.getImSpeechLang());
        SupportMsgDBHelper.getInstance().insert(data);
        loadLocalData();
    }

    /**
     * Shows the tapped question as the user's own type "12" message. It then requests the children
     * of that question (parentId equal to its id), so the next level of questions arrives through
     * the observer after it.
     */
    private void insertRobotAutoSend(RobotQuestionBean questionBean) {
        String time = System.currentTimeMillis() + "";
        SupportData data = new SupportData();
        data.setContent(questionBean.getContent());
        data.setMessage_id(time);
        data.setMessage_time(time);
        data.setMessage_type("12");
        data.setSender_id(MQTTHelper.uid);
        data.setToId(chat.getFriendId());
        data.setCustomName(TextUtils.isEmpty(chat.getRemark()) ? (TextUtils.isEmpty(chat.getNickname()) ? chat.getUserName() : chat.getNickname()) : chat.getRemark());
        data.setCustomImg("");
        data.setImLan(currentUser.getImSpeechLang());
        data.setUnionId(MQTTHelper.uid + chat.getFriendId());
        SupportMsgDBHelper.getInstance().insert(data);
        loadLocalData();

        viewModel.getQuestionByParentId(questionBean.getId());
    }

    /**
     * The Pair's first value is the adapter position to redraw, and its second value is the
     * updated row to put into the adapter's data.
     */
    private void upDataLocal(Pair<Integer, SupportData> response) {
        chatLocalAdapter.updateMsgData(response.getSecond());
        chatLocalAdapter.notifyItemChanged(response.getFirst());
    }

    /**
     * Parses the product JSON from the intent into MallDetail and fills one of two cards. Action 0
     * shows the product card, with the selling price passed through SystemUtil.div with 100 and 2
     * and prefixed by the unit. Action 19 shows the order card, with the total price treated the
     * same way and createTime read as epoch milliseconds. Any parse failure is caught and logged,
     * which can leave a card partly filled.
     */
    private void loadMallDetail() {
        try {
            if (!TextUtils.isEmpty(mallDetailJson)) {
                JSONObject mallObject = JSONObject.parseObject(mallDetailJson);
                mallDetail = mallObject.toJavaObject(MallDetail.class);
            }

            Log.d("web交互数据", "-->BB-" + new GsonTools().toJson(mallDetail));
            // Without product data neither card is shown.
            if (mallDetail == null) return;
            if (actionMallDetail == 0) {
                binding.layerMall.setVisibility(View.VISIBLE);
                if (mallDetail.getGoodsCoverImgList() != null && !mallDetail.getGoodsCoverImgList().isEmpty()) {
                    Glide.with(this).load(mallDetail.getGoodsCoverImgList().get(0)).into(binding.ivMall);
                }
                binding.tvMallContent.setText(mallDetail.getGoodsName());
                double div = SystemUtil.div(Double.parseDouble(mallDetail.getSellingPrice()), 100, 2);
                binding.tvMallPrice.setText(mallDetail.getUnit() + div);
            } else if (actionMallDetail == 19) {
                binding.bclMallOrderConsult.setVisibility(View.VISIBLE);
                Glide.with(this).load(mallDetail.getGoodsCoverImg()).into(binding.ivMallOrderConsult);
                binding.tvMallOrderConsultContent.setText(mallDetail.getGoodsName());
                double div = SystemUtil.div(Double.parseDouble(mallDetail.getTotalPrice()), 100, 2);
                String symbol = "￥";
                // The price symbol is "￥" unless the area is set to something other than "CN", in
                // which case it is "$".
                if (!TextUtils.isEmpty(mallDetail.getArea()) && !mallDetail.getArea().equals("CN")) {
                    symbol = "$";
                }
                binding.tvMallOrderConsultPrice.setText(symbol + div);
                binding.tvMallOrderConsultCount.setText(String.format(getString(R.string.总商品件数), "" + mallDetail.getTotalCount()));
                binding.tvMallOrderConsultOrder.setText("：" + mallDetail.getOrderNo());
                binding.tvMallOrderConsultTime.setText(DateUtil.getTimeStr(Long.parseLong(mallDetail.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Auto-sends the product as message type "21" when action is 1. It depends on loadMallDetail
     * having run first, which initCustomerServiceView does for type 1 just before this call.
     */
    private void sendMallDetail() {
        if (mallDetail != null && actionMallDetail == 1) {
            if (chat == null) return;
            Log.d("web交互数据", "---getSupporterEvent---");
            String json = new GsonTools().toJson(mallDetail);
            insertMsgData(JSONObject.parseObject(json), chat.getFriendId(), "21");
            sendMsg(JSONObject.parseObject(json), "21", "", System.currentTimeMillis() + "");
        }
    }

    /**
     * Inserts a greeting from the support account as an unread row with state "1"; it is skipped
     * when the support id is empty.
     */
    private void insertAutoReply() {
        if (!isAddFirstTips && !TextUtils.isEmpty(chat.getFriendId())) {//关于自动回复
            String text = getString(R.string.请问您有什么问题需要咨询吗);
            isAddFirstTips = true;
            SupportData data = new SupportData();
            data.setMsgState("1");
            data.setUnionId(MQTTHelper.uid + chat.getFriendId());
            data.setContent(text);
            data.setTranslation("");
            data.setIs_read("0");//手动设置未读
            data.setMessage_id(System.currentTimeMillis() + "");
            data.setMessage_time(System.currentTimeMillis() + "");
            data.setMessage_type("1");
            data.setSender_id(chat.getFriendId());
            data.setToId(MQTTHelper.uid);
            Log.d("上传进度", "客服ID" + chat.getFriendId());
            data.setCustomName("Lily");
            data.setCustomImg("");
            data.setImLan(currentUser.getImSpeechLang());
            SupportMsgDBHelper.getInstance().insert(data);
            loadLocalData();
        }
    }

    //请求客服
    private void requestSupport() {
        // Publishes this user's id to the getSupporter topic at QoS 1, without a callback.
        JSONObject request = new JSONObject();
        request.put("fromId", MQTTHelper.uid);
        MQTTHelper.getInstance().pub(request.toJSONString(), "/message/getSupporter", 1, null);
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        // The input panel's ViewPager has two pages: emoji at index 0, and the "more" functions
        // page, which receives the user name and mType "support".
        fragments = new ArrayList<>();
        chatEmotionFragment = new ChatEmotionFragment();
        fragments.add(chatEmotionFragment);

        SupportMsgDBHelper.getInstance().queryAllMsg();

        //添加“更多”页面
        chatFunctionFragment = new ModifyChatFunctionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userName", chat.getUserName());
        bundle.putString("mType", "support");
        chatFunctionFragment.setArguments(bundle);
        fragments.add(chatFunctionFragment);
        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        binding.reply.viewpager.setAdapter(adapter);
        binding.reply.viewpager.setCurrentItem(0);

        // The title falls back from the remark to the user name, then to the fixed name "Lily".
        if (!TextUtils.isEmpty(chat.getRemark())) {
            binding.tvTitle.setText(chat.getRemark());
        } else if (!TextUtils.isEmpty(chat.getUserName())) {
            binding.tvTitle.setText(chat.getUserName());
        } else {
            binding.tvTitle.setText("Lily");
        }

        //初始化表情布局
        //表情管理器
        mDetector = EmotionInputDetector.with(this)
                .setEmotionView(binding.reply.viewpager)//绑定表情面板
                .setViewPager(binding.reply.viewpager)//绑定ViewPager
                .bindToContent(binding.chatListLocal)//绑定内容区域
                .bindToEditText(binding.reply.editText)//绑定输入框
                .bindToEmotionButton(binding.reply.emotionButton)//绑定表情按钮
                .bindToAddButton(binding.reply.emotionAdd)//绑定更多按钮
                .bindToSendButton(binding.reply.emotionSend)//绑定发送按钮
                .bindToVoiceButton(binding.reply.emotionVoice, this)//绑定语音按钮
                .bindToVoiceText(binding.reply.voiceText)//绑定语音文字
                .bindToOnHideSoftKeyboardListener(new EmotionInputDetector.OnHideSoftKeyboardListener() {
                    // Both callbacks keep the newest message visible when the keyboard or emotion
                    // panel changes the list height.
                    @Override
                    public void OnHideSoftKeyboard() {
                        if (messageInfosLocal != null && messageInfosLocal.size() > 0)
                            binding.chatListLocal.scrollToPosition(messageInfosLocal.size() - 1);
                    }

                    @Override
                    public void OnShowKeyboardOrEmotion() {
                        if (messageInfosLocal != null && messageInfosLocal.size() > 0)
                            binding.chatListLocal.scrollToPosition(messageInfosLocal.size() - 1);
                    }
                }).build();

        // Makes the voice button visible.
        binding.reply.emotionVoice.setVisibility(View.VISIBLE);
        //软键盘变化监听
        mKeyboardChangeListener = new KeyboardChangeListener(this);
        // Scrolls to the bottom on every keyboard show or hide; the height is only logged.
        mKeyboardChangeListener.setKeyBoardListener((isShow, keyboardHeight) -> {
            if (messageInfosLocal != null && messageInfosLocal.size() > 0) {
                //软键盘变化时滚动到底部
                binding.chatListLocal.scrollToPosition(messageInfosLocal.size() - 1);
            }
            Log.d(TAG, "onKeyboardChange() called with: isShow = [" + isShow + "], keyboardHeight = [" + keyboardHeight + "]");
        });

        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance();
        globalOnItemClickManager.attachToEditText(binding.reply.editText);

        //添加数据
        binding.chatListLocal.showLoading();
        // Adapter callback: hides both input panels and scrolls to the newest message.
        chatLocalAdapter = new SupportChatAdapter(this, chat, () -> {
            mDetector.hideEmotionLayout(false);
            mDetector.hideSoftInput();
            if (messageInfosLocal != null && messageInfosLocal.size() > 0) {
                binding.chatListLocal.scrollToPosition(messageInfosLocal.size() - 1);
            }
        });
        binding.chatListLocal.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.chatListLocal.setAdapter(chatLocalAdapter);

        // Load-more is disabled; history only responds to pull-to-refresh at the top.
        binding.chatListLocal.getRefreshLayout().setEnableLoadMore(false);

        //设置Item监听
        chatLocalAdapter.addItemClickListener(itemLocalClickListener);

        // The first load runs only after the adapter is attached, because loadLocalData writes
        // into chatLocalAdapter.
        Log.d("本地数据-->", "loadLocalData 加载BBB");
        loadLocalData();
        binding.ivVideo.setVisibility(View.GONE);
        binding.ivCall.setVisibility(View.GONE);

        // Touching the list hides the emotion panel and the keyboard.
        binding.chatListLocal.setDispath(() -> {
            mDetector.hideEmotionLayout(false);
            mDetector.hideSoftInput();
        });
    }

    /**
     * Appends one row to the adapter without re-reading the table. It posts to the UI thread
     * because it is reached from upload and MQTT callbacks.
     */
    private void refreshLocalData(SupportData msgData) {
        Log.d("本地数据-->", "msgData==" + new Gson().toJson(msgData));
        runOnUiThread(() -> {
            Log.d("本地数据-->", new Gson().toJson(msgData));
            chatLocalAdapter.add(msgData);
            chatLocalAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Status 0 marks the newest row in getMsgList with state "7", and status 2 marks it with "3";
     * other statuses do nothing. The event carries no id, so the newest row is the one changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentEvent(MomentEvent event) {
        if (event.getStatus() == 0) {
            List<SupportData> mapData = SupportMsgDBHelper.getInstance().getMsgList();
            if (mapData.size() > 0) {
                SupportData msg = mapData.get(mapData.size() - 1);
                msg.setMsgState("7");
                SupportMsgDBHelper.getInstance().update(msg);
            }
            if (mDetector != null) {
                mDetector.hideEmotionLayout(false);
                mDetector.hideSoftInput();
            }
            loadLocalData();//更新数据
        } else if (event.getStatus() == 2) {
            Log.d("发送信息失败了", "-----");
            List<SupportData> mapData = SupportMsgDBHelper.getInstance().getMsgList();
            if (mapData.size() > 0) {
                SupportData msg = mapData.get(mapData.size() - 1);
                msg.setMsgState("3");
                SupportMsgDBHelper.getInstance().update(msg);
            }
            if (mDetector != null) {
                mDetector.hideEmotionLayout(false);
                mDetector.hideSoftInput();
            }
            loadLocalData();//更新数据
        }

    }

    /**
     * Sets state "7" on the named message for code "3105" and "3" for any other code; events
     * missing a code or an id are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEventEvent(ErrorEvent content) {
        if (TextUtils.isEmpty(content.getMsg()) || TextUtils.isEmpty(content.getId())) {
            return;
        }
        if (TextUtils.equals(content.getMsg(), "3105")) {
            SupportMsgDBHelper.getInstance().checkMessageReviewFailed(content.getId(), "7");
        } else {
            SupportMsgDBHelper.getInstance().checkMessageReviewFailed(content.getId(), "3");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgStateChangeEvent(ErrorEvent content) {
        if (TextUtils.isEmpty(content.getMsg()) || TextUtils.isEmpty(content.getId())) {
            return;
        }
        if (TextUtils.equals(content.getMsg(), "3105")) {
            SupportMsgDBHelper.getInstance().checkMessageReviewFailed(content.getId(), "7");
        } else {
            SupportMsgDBHelper.getInstance().checkMessageReviewFailed(content.getId(), "3");
        }
    }

    //本地客服消息删除
    private void addDeleteTips(int position) {
        // Opens a confirmation popup under the back button; on confirm it deletes the row at that
        // position in messageInfosLocal, then reloads.
        getTipsPPW(getString(R.string.是否删除), view -> {
            SupportData data = messageInfosLocal.get(position);
            SupportMsgDBHelper.getInstance().delete(data);
            ToastUtil.showLong(SupportChatActivity.this, R.string.删除成功);//获取当前位置，删除
            loadLocalData();//本地（注意，不服务器）
        }).showAsDropDown(binding.ivBack);
    }

    /**
     * Every callback reads rows from messageInfosLocal by the adapter position, so each position
     * refers to the list as of the last loadLocalData.
     */
    private final SupportChatAdapter.onItemClickListener itemLocalClickListener = new SupportChatAdapter.onItemClickListener() {

        // Side 1 is a bubble sent by the support account and side 2 is the user's own, which opens
        // their profile. For side 1, a chat of type "2" looks up a group member using the sender
        // id as the group id and the row's extra as the union id, and stops if none is found. A
        // chat of type "1" opens the support account's detail page.
        @Override
        public void onHeaderClick(int position) {
            int side = messageInfosLocal.get(position).getSender_id().equals(chat.getFriendId()) ? 1 : 2;
            Log.d(TAG, "onHeaderClick: " + side);
            switch (side) {
                case 1:
                    if ("2".equals(chat.getType())) {
                        String sendId = messageInfosLocal.get(position).getSender_id();
                        String unionId = messageInfosLocal.get(position).getExtra();
                        GroupMemberInfo groupMemberInfo = GroupMemDBHelper.getInstance().queryByGroupIdAndUnionId(sendId, unionId);
                        if (null == groupMemberInfo) {
                            return;
                        }
                        FriendListData listData = new FriendListData();
                        listData.setRemark(groupMemberInfo.getImMark());
                        listData.setAvatar(groupMemberInfo.getImgPath());
                        listData.setUserName(groupMemberInfo.getTuAcc());
                        listData.setUserId(groupMemberInfo.getUserId());
                        listData.setFriendId(groupMemberInfo.getUserId());
                        listData.setId(groupMemberInfo.getTuAcc());
                        listData.setUid(groupMemberInfo.getUserId());
                        listData.setCountryUrl(groupMemberInfo.getCountryUrl());

                        Intent intent = DetailActivity.newIntent(SupportChatActivity.this, listData, "fromGroup");
                        startActivity(intent);
                    } else if ("1".equals(chat.getType())) {
                        Intent intent = DetailActivity.newIntent(SupportChatActivity.this, chat);
                        startActivity(intent);
                    }
                    break;
                case 2:
                    startActivity(new Intent(SupportChatActivity.this, UserInfoActivity.class));
                    break;
            }
        }

        // Uses the local copy when it exists as a regular file, otherwise the content URL. The
        // save button is shown only when isCheckFile returns false or throws.
        @Override
        public void onImageClick(View view, int position) {
            String localFile = messageInfosLocal.get(position).getLocalFile();
            File file = new File(localFile);
            String url = messageInfosLocal.get(position).getContent();
            if (TextUtils.isEmpty(localFile) || !file.exists() || !file.isFile()) {
                localFile = url;
            }
            boolean isGif = false;
            try {
                isGif = FileConvertUntil.INSTANCE.isCheckFile(localFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            new XPopup.Builder(mContext)
                    .watchView(view)
                    .atView(view)
                    .asImageViewer((ImageView) view, localFile, new SmartGlideImageLoader())
                    .isShowSaveButton(!isGif)
                    .show();
        }

        // Resets the previously animated bubble, then picks the left or right animation by sender.
        // If anything is already playing, the tap pauses it and stops the animation rather than
        // starting the tapped clip. When a clip finishes, the completion listener restores the
        // static icon.
        @Override
        public void onVoiceClick(ImageView imageView, int position) {
            if (animView != null) {
                animView.setImageResource(res);
                animView = null;
            }
            int side = messageInfosLocal.get(position).getSender_id().equals(chat.getFriendId()) ? 1 : 2;

            switch (side) {
                case 1:
                    animationRes = R.drawable.voice_left;
                    res = R.mipmap.icon_voice_left3;
                    break;
                case 2:
                    animationRes = R.drawable.voice_right;
                    res = R.mipmap.icon_voice_right3;
                    break;
            }
            animView = imageView;
            animView.setImageResource(animationRes);
            animationDrawable = (AnimationDrawable) imageView.getDrawable();
            if (MediaManager.isPlaying()) {
                MediaManager.pause();
                animationDrawable.stop();
            } else {
                animationDrawable.start();
                MediaManager.playSound(messageInfosLocal.get(position).getContent(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        animView.setImageResource(res);
                    }
                });
            }
        }

        // Plays the URL stored in the content JSON unless the local file still exists as a regular
        // file; an empty URL opens nothing.
        @Override
        public void onVideoClick(SupportData data) {
            String videoUrl;
            JSONObject object = JSON.parseObject(data.getContent());
            videoUrl = object.getString("url");
            String localFile = data.getLocalFile();
            if (!TextUtils.isEmpty(localFile)) {
                File file = new File(localFile);
                if (file.exists() && file.isFile()) {
                    videoUrl = data.getLocalFile();
                }
            }

            if (TextUtils.isEmpty(videoUrl)) return;
            PlayVideoActivity.Companion.startPage(SupportChatActivity.this, videoUrl);
        }

        // A failed video upload keeps its local path in the content, which is what reSendVideo
        // reads.
        @Override
        public void onReSend(SupportData data) {//视频重新发送
            reSendVideo(data);
        }

        // An empty localFile means the file was never downloaded, so it is downloaded and opened.
        // downloadFile stores localFile as JSON {"url": path}, so that form is parsed first.
        // sendMsgFile stores a plain absolute path, which fails the parse and is opened directly.
        // A value starting with "http" is downloaded again.
        @Override
        public void onFileClick(SupportData data, int pos) {
            Log.d(TAG, "onFileClick: " + data);
            if (TextUtils.isEmpty(data.getLocalFile())) {
                downloadFile(data, pos, true);
            } else {
                try {//尝试
                    JSONObject tempObj = JSON.parseObject(data.getLocalFile());
                    String tempPath = tempObj.getString("url");

                    Intent intent = OpenFileUtil.openFile(mContext, tempPath);
                    if (intent == null) {
                        ToastUtil.showShort(mContext, R.string.文件不存在);
                    } else {
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (data.getLocalFile().startsWith("http")) { //重新下载
                        downloadFile(data, pos, true);
                    } else {//其他数据
                        String itemLocalFile = data.getLocalFile();
                        Intent intent = OpenFileUtil.openFile(mContext, itemLocalFile);
                        if (intent == null) {
                            ToastUtil.showShort(mContext, R.string.文件不存在);
                        } else {
                            startActivity(intent);
                        }
                    }
                }
            }
        }

        // In human mode the question text is sent like typed text, and translated first when the
        // two languages differ and it is not all emoji. In robot mode it is echoed locally and its
        // child questions are requested.
        @Override
        public void onQuestionClick(RobotQuestionBean item) {//点击机器问题，自动发送消息
            if (fastClick()) return;
            finalReceive = item.getContent();
            if (isCustomerService) {//人工客服
                if (lanfrom.equals(lanto) || EmojiUtil.allContainsEmoji(finalReceive)) {
                    Log.d("本地数据-->", "给客服发送消息 BB");
                    sendResultToServer(finalReceive, "", chat.getFriendId(), "/message/sendMessageToSupport",
                            "1", "1");
                } else {
                    Log.d("本地数据-->", "给客服发送消息 AA");
                    requestTextTranslate(finalReceive, "", "");
                }
            } else {
                insertRobotAutoSend(item);//机器人模板内容，直接显示
            }
        }

        // Only switches from robot to human; taps in human mode are ignored.
        @Override
        public void onChangeServiceClick() {
            if (isCustomerService) return;
            isCustomerService = true;
            binding.tvChangeCustomerService.setText(getString(R.string.切换机器客服));
            insertChangeTips();
        }

        @Override
        public void deleteData(int position) {
            addDeleteTips(position);
        }

        // The result comes back through getCheckInterpreterOrderResult to upDataLocal, which
        // redraws this position.
        @Override
        public void checkOrder(int position, String orderNo, SupportData data) {
            viewModel.checkInterpreterOrderResult(position, orderNo, data);
        }


    };
    /**
     * Last upload progress for the video being sent; sendMsgVideo resets it to 0, and once it
     * reaches 100 later progress callbacks are ignored.
     */
    private int fileProgress = 0;

    /**
     * Reads the name and URL from the row's content JSON and downloads only network URLs into
     * AppUtil.DOWNLOAD_PATH, creating the folder if needed. The name is reduced to its last
     * segment first, so the file lands directly in that folder. On success, localFile is stored as
     * JSON {"url": path}, which onFileClick parses. The file is then opened, or a toast shows the
     * folder when needOpen is false.
     */
    private void downloadFile(SupportData data, int position, boolean needOpen) {
        JSONObject object = JSON.parseObject(data.getContent());
        String fileName = baseFileName(object.getString("name"));
        String fileUrl = object.getString("url");
        object.getString("fileType");
        if (!TextUtils.isEmpty(fileUrl) && URLUtil.isNetworkUrl(fileUrl)) {
            File dir = new File(AppUtil.DOWNLOAD_PATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            OkHttpClientManager.getInstance()._downloadAsyn(fileUrl, dir.getAbsolutePath(), fileName,
                    new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            ToastUtil.showShort(mContext, R.string.网络异常);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.d(TAG, "downloadFile onResponse: " + response);
                            JSONObject localObj = new JSONObject();
                            localObj.put("url", dir.getAbsolutePath() + File.separator + fileName);
                            data.setLocalFile(localObj.toJSONString());
                            SupportMsgDBHelper.getInstance().update(data);
                            SupportMsgDBHelper.getInstance().notify(data);
                            if (needOpen) {
                                Intent intent = OpenFileUtil.openFile(mContext,
                                        dir.getAbsolutePath() + File.separator + fileName);
                                if (intent == null) {
                                    return;
                                }
                                startActivity(intent);
                            } else {
                                ToastUtil.showShort(mContext, String.format(mContext.getString(R.string.已保存至),
                                        dir.getAbsolutePath() + File.separator));
                            }
                        }
                    }, progress -> {
                        Log.d(TAG, "onDownloading: " + progress);
                        // Each progress tick rewrites the row's content JSON with progress and
                        // time and redraws the item at the position captured when the download
                        // started, skipping the redraw once the activity is finishing.
                        JSONObject progressObj = JSON.parseObject(data.getContent());
                        //-102400 视为下载完成
                        progressObj.put("progress", progress == -102400 ? 100 : progress);
                        progressObj.put("time", System.currentTimeMillis());
                        data.setContent(progressObj.toJSONString());
                        SupportMsgDBHelper.getInstance().update(data);
                        runOnUiThread(() -> {
                            if (!isFinishing()) {
                                chatLocalAdapter.notifyItemChanged(position);
                            }
                        });
                    });
        }
    }

    /**
     * Keeps only the last path segment, e.g. "docs/2/report.pdf" gives "report.pdf"; null stays
     * null.
     */
    private static String baseFileName(String name) {
        return name == null ? null : new File(name).getName();
    }

    /**
     * Sends a picked video as message type "8". A missing file returns without adding a row. A
     * file over 30 MiB gets a row with progress -1 and is never uploaded. Otherwise the upload
     * starts and the row is inserted right after it, keyed by time, so the callbacks that look the
     * row up by time can find it. Progress callbacks that run before that insert find no row and
     * change nothing.
     */
    private void sendMsgVideo(MessageInfo messageInfo) {//视频发送器
        File file = new File(messageInfo.getVideoUrl());
        // The last path segment is sent as contentFormat, e.g. "/sdcard/v/clip.mp4" gives
        // "clip.mp4".
        String[] type = messageInfo.getVideoUrl().split("/");
        String time = String.valueOf(System.currentTimeMillis());
        Log.d("视频长度", "-----" + new GsonTools().toJson(messageInfo));
        if (!file.exists()) {
            Log.d("视频长度", "----->exists");
            return;
        }
        // 30L * 1024 * 1024 is 31,457,280 bytes.
        if (messageInfo.getSize() > 30L * 1024 * 1024) {
            Log.d("视频长度", "----->视频超了==" + messageInfo.getSize());
            JSONObject dataObj = new JSONObject();
            dataObj.put("url", messageInfo.getVideoUrl());
            dataObj.put("width", messageInfo.getWidth());
            dataObj.put("height", messageInfo.getHeight());
            dataObj.put("duration", messageInfo.getDuration());
            dataObj.put("size", messageInfo.getSize());
            dataObj.put("firstFrame", messageInfo.getFirstFrame());
            dataObj.put("progress", -1);
            dataObj.put("id", time);
            updateData(dataObj.toJSONString(), "8", time);
            return;
        }


        //------正常流程
        try {
            fileProgress = 0;
            Log.d("上传进度", "上传次数--");
            UploadFileUtil.getInstance().uploadFile("video", file, url -> {
                        if (!TextUtils.isEmpty(url)) {
                            Log.v("发送视频-->", "updateProgressData: finish");
                            JSONObject dataObj = new JSONObject();
                            dataObj.put("url", url);
                            dataObj.put("width", messageInfo.getWidth());
                            dataObj.put("height", messageInfo.getHeight());
                            dataObj.put("duration", messageInfo.getDuration());
                            dataObj.put("size", messageInfo.getSize());
                            dataObj.put("progress", 100);//完成
                            dataObj.put("toId", chat.getFriendId());
                            dataObj.put("firstFrame", messageInfo.getFirstFrame());
                            // The time string goes into both the id and translation fields of the
                            // published message, linking it to the local row keyed by the same
                            // time.
                            sendMsg(dataObj, "8", type[type.length - 1], time);

                            SupportData entity = SupportMsgDBHelper.getInstance().queryByMsgId(time);
                            if (entity != null) {
                                entity.setLocalFile(file.getAbsolutePath());
                                entity.setContent(dataObj.toJSONString());
                                SupportMsgDBHelper.getInstance().update(entity);
                            }
                            runOnUiThread(() -> {
                                if (chatLocalAdapter != null) {
                                    // Runs on the UI thread; the row found by time, or null when
                                    // none matched, is handed to the adapter.
                                    chatLocalAdapter.updateMsgData(entity);
                                    chatLocalAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            Log.i(TAG, "updateProgressData: finish");
                            JSONObject dataObj = new JSONObject();
                            dataObj.put("url", messageInfo.getVideoUrl());
                            dataObj.put("width", messageInfo.getWidth());
                            dataObj.put("height", messageInfo.getHeight());
                            dataObj.put("duration", messageInfo.getDuration());
                            dataObj.put("size", messageInfo.getSize());
                            // Keeping the local path with progress -2 lets a later resend find the
                            // file.
                            dataObj.put("progress", -2);//失败
                            dataObj.put("firstFrame", messageInfo.getFirstFrame());

                            SupportData data = SupportMsgDBHelper.getInstance().queryByMsgId(time);
                            if (data != null) {
                                data.setContent(dataObj.toJSONString());
                                SupportMsgDBHelper.getInstance().update(data);
                            }
                            runOnUiThread(() -> {
                                if (chatLocalAdapter != null) {
                                    chatLocalAdapter.updateMsgData(data);
                                    chatLocalAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    },
                    (totalByte, currentByte, finish) -> {
                        //进度回调
                        JSONObject dataObj = new JSONObject();
                        dataObj.put("url", messageInfo.getVideoUrl());
                        dataObj.put("width", messageInfo.getWidth());
                        dataObj.put("height", messageInfo.getHeight());
                        dataObj.put("duration", messageInfo.getDuration());
                        dataObj.put("size", messageInfo.getSize());
                        dataObj.put("firstFrame", messageInfo.getFirstFrame());
                        boolean netWorkAvailable = isAvailableNetwork();
                        if (!netWorkAvailable) {
                            Log.i(TAG, "MessageEventBus: 网络断开了");
                        }
                        // Once 100 has been recorded, later ticks are ignored, so a finished bar
                        // is not overwritten.
                        if (fileProgress == 100) return;
                        int progress;
                        if (totalByte > 0) {
                            if (finish) {
                                progress = 100;
                            } else {
                                // The value written is (totalByte - currentByte) * 100 /
                                // totalByte, e.g. total 1000 and current 250 give 75; a total of 0
                                // or less gives -1.
                                progress = (int) ((totalByte - currentByte) * 100 / totalByte);
                            }
                            fileProgress = progress;
                        } else {
                            progress = -1;
                            fileProgress = progress;
                        }

                        if (!isAvailableNetwork()) {
                            Log.i(TAG, "MessageEventBus: 网络断开了");
                        }
                        dataObj.put("progress", progress);//进度条
                        Log.v(TAG, "updateProgressData:" + progress + "--" + currentByte + "  " + totalByte);
                        updateProgressData(dataObj.toJSONString(), "8", time);
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Creates the row keyed by time with the local path as url and no progress key; updateData
        // puts the same JSON in both content and localFile.
        JSONObject dataObj = new JSONObject();
        dataObj.put("url", messageInfo.getVideoUrl());
        dataObj.put("width", messageInfo.getWidth());
        dataObj.put("height", messageInfo.getHeight());
        dataObj.put("duration", messageInfo.getDuration());
        dataObj.put("size", messageInfo.getSize());
        dataObj.put("toId", chat.getFriendId());
        dataObj.put("firstFrame", messageInfo.getFirstFrame());
        updateData(dataObj.toJSONString(), "8", time);
    }

    /**
     * Uploads the video again from the url stored in the row's content. This works only while that
     * url is still a local path that exists, as it is after a failed upload. The original
     * message_id is kept, so every update lands on the same row. The format sent is the text after
     * the last ".", e.g. "clip.mp4" gives "mp4".
     */
    private void reSendVideo(SupportData data) {
        try {
            JSONObject dataObj = JSONObject.parseObject(data.getContent());
            String videoUrl = dataObj.getString("url");
            File file = new File(videoUrl);
            String type = videoUrl.split("\\.")[videoUrl.split("\\.").length - 1];
            if (!file.exists()) return;
            Log.d("上传进度", "重新发送视频");
            UploadFileUtil.getInstance().uploadFile("video", file,
                    url -> {
                        if (!TextUtils.isEmpty(url)) {
                            Log.v(TAG, "updateProgressData: finish");
                            dataObj.put("progress", 100);//完成
                            dataObj.put("url", url);
                            // Publishes with the original message_id as both the id and the
                            // translation fields.
                            sendMsg(dataObj, "8", type, data.getMessage_id());

                            SupportData entity = SupportMsgDBHelper.getInstance().queryByMsgId(data.getMessage_id());
                            if (entity != null) {
                                entity.setLocalFile(file.getAbsolutePath());
                                entity.setContent(dataObj.toJSONString());
                                SupportMsgDBHelper.getInstance().update(entity);
                            }
                            runOnUiThread(() -> {
                                if (chatLocalAdapter != null) {
                                    chatLocalAdapter.updateMsgData(entity);
                                    chatLocalAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            Log.i(TAG, "mqtt updateProgressData: finish");
                            dataObj.put("progress", -2);//失败

                            SupportData entity = SupportMsgDBHelper.getInstance().queryByMsgId(data.getMessage_id());
                            if (entity != null) {
                                entity.setContent(dataObj.toJSONString());
                                SupportMsgDBHelper.getInstance().update(entity);
                            }
                            runOnUiThread(() -> {
                                if (chatLocalAdapter != null) {
                                    chatLocalAdapter.updateMsgData(entity);
                                    chatLocalAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    },
                    (totalByte, currentByte, finish) -> {
                        // Uses the same progress formula as sendMsgVideo, but without the
                        // fileProgress guard.
                        int progress;
                        if (totalByte > 0) {
                            if (finish) {
                                progress = 100;
                            } else {
                                progress = (int) ((totalByte - currentByte) * 100 / totalByte);
                            }
                        } else {
                            progress = -1;
                        }

                        boolean netWorkAvailable = isAvailableNetwork();
                        if (!netWorkAvailable) {
                            Log.i(TAG, "MessageEventBus: 网络断开了");
                        }
                        dataObj.put("progress", progress);//进度条
                        Log.v(TAG, "updateProgressData:" + progress + "--" + currentByte + "  " + totalByte);
                        updateProgressData(dataObj.toJSONString(), "8", data.getMessage_id());
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * With roleId "3", the rows come from the map entry whose FriendListData has this chat's
     * friend id. With any other role, the single support list is used. A non-empty result sends
     * the read receipt. The list is then copied into messageInfosLocal, and the view scrolls to
     * currentFromId's row when that row is found, otherwise to the last item. Exceptions, such as
     * the adapter not yet existing, are caught and logged.
     */
    private void loadLocalData() {
        try {
            binding.chatListLocal.finishLoading();
            List<SupportData> list = new ArrayList<>();
            if ("3".equals(MQTTHelper.roleId)) {
                for (Map.Entry<FriendListData, List<SupportData>> mapData : SupportMsgDBHelper.getInstance().getMapData().entrySet()) {
                    if (chat.getFriendId().equals(mapData.getKey().getFriendId())) {
                        list = mapData.getValue();
                        break;
                    }
                }
            } else {
                list = SupportMsgDBHelper.getInstance().getMsgList();
            }
            if (list.size() > 0) {
                SupportMsgDBHelper.getInstance().sendMessageRead();
            }
            // Refills the same list instance the adapter already holds, so callbacks that index
            // messageInfosLocal see the same rows as the screen.
            messageInfosLocal.clear();
            messageInfosLocal.addAll(list);

            chatLocalAdapter.setData(messageInfosLocal);
            chatLocalAdapter.notifyDataSetChanged();
            Log.d("加载页面数据", "currentFromId=" + currentFromId);
            if (TextUtils.isEmpty(currentFromId) || chatLocalAdapter.getDataPosition(currentFromId) == -1) {
                Log.d("加载页面数据", "---position=00;;from=" + currentFromId);
                binding.chatListLocal.scrollToPosition(chatLocalAdapter.getItemCount() - 1);
            } else {
                int position = chatLocalAdapter.getDataPosition(currentFromId);
                Log.d("加载页面数据", "---position===" + position + ";;currentFromId==" + currentFromId);
                binding.chatListLocal.scrollToPosition(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels notification 696 and reloads, so messages stored while the screen was paused appear
     * on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        NotificationUtils.getInstance().cancelNoti(696);
        loadLocalData();
    }

    /**
     * Reloads the stored user and recomputes the languages with refreshFriend false, which skips
     * the product resend but still rebuilds the translator.
     */
    @Subscribe
    public void onEvent(RefreshLangeEvent messageEvent) {
        this.currentUser = UserUtils.getCurrent();
        refreshChatInfo(false);
    }


    /**
     * A false flag hides the image preview card; a true flag scans for a recent image to offer.
     */
    @Subscribe
    public void onEvent(AddImgEvent addImgEvent) {
        if (!addImgEvent.isAdd()) {
            binding.cardView.setVisibility(View.GONE);
        } else {
            addPer();
        }
    }

    private void addPer() {
        MediaStoreUtils.INSTANCE.scanLocalImg(this, bean -> {
            if (bean.getSourceUrl().equals(MMKVPreferencesUtils.INSTANCE.getString("saveLocalImgUrl"))) {
                binding.cardView.setVisibility(View.GONE);
                return;
            }
            MMKVPreferencesUtils.INSTANCE.putString("saveLocalImgUrl", bean.getSourceUrl());
            if (bean.getSourceUrl().startsWith("content://media")) {
                Glide.with(this).load(Uri.parse(bean.getSourceUrl()))
                        .error(R.drawable.bg_rectangle_radius_gray_5dp)
                        .placeholder(R.drawable.bg_rectangle_radius_gray_5dp)
                        .transform(new CenterCrop(), new RoundedCorners(SystemUtil.dp2px(this, 5f)))
                        .into(binding.ivSendImgView);
            } else {
                File file = new File(bean.getSourceUrl());
                if (file.exists() && file.isFile())
                    Glide.with(this).load(file)
                            .error(R.drawable.bg_rectangle_radius_gray_5dp)
                            .placeholder(R.drawable.bg_rectangle_radius_gray_5dp)
                            .transform(new CenterCrop(), new RoundedCorners(SystemUtil.dp2px(this, 5f)))
                            .into(binding.ivSendImgView);
            }

            // Hides the card after the delay given by MMKVConstant.getSecond_8(), whether or not
            // it was tapped.
            new Handler(Looper.myLooper()).postDelayed(() -> binding.cardView.setVisibility(View.GONE), MMKVConstant.INSTANCE.getSecond_8());
            binding.ivSendImgView.setOnClickListener(view -> {
                binding.cardView.setVisibility(View.GONE);
                if (!Config.availableNetwork) {//没有网络,不发送
                    ToastUtil.showLong(this, R.string.网络异常);
                    return;
                }
                FriendListData friend = FriendDBHelper.getInstance().queryById(chat.getFriendId());
                if (friend == null) {
                    ToastUtil.showShort(this, R.string.not_friend);
                    return;
                }
                MessageInfo message = new MessageInfo();
                message.setChatType("support");
                message.setLocalPath(bean.getSourceUrl());
                message.setImageUrl(bean.getSourceUrl());
                message.setFileName(bean.getSourceName());
                EventBus.getDefault().post(message);
            });
        });

    }


    /**
     * Handles only events whose chatType is empty or "support"; "callChat" and every other
     * non-empty type are ignored. The first non-empty field picks the branch: image URL, then
     * audio path, then video URL, then file list, with plain text as the fallback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(final MessageInfo content) {
        if ("callChat".equals(content.getChatType())) {
            return;
        } else if (!TextUtils.isEmpty(content.getChatType()) && !"support".equals(content.getChatType())) {
            return;
        }
        // One timestamp serves as the row id, the message id and the published id, so the later
        // failure marking and the sent message both point at this row.
        final Long time = System.currentTimeMillis();
        if (!TextUtils.isEmpty(content.getImageUrl())) {
            String type = content.getImageUrl().split("/")[content.
                    getImageUrl().split("/").length - 1];
            // The compressed copy goes into the app's Pictures folder, named after the last path
            // segment, e.g. ".../IMG_1.jpg" gives "Pictures/IMG_1.jpg", or named after the given
            // file name when one is set.
            String path = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + type;
            Log.i(TAG, "real path" + content.getImageUrl() + "--" + path);
            if (!TextUtils.isEmpty(content.getFileName())) {
                path = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + content.getFileName();
            }
            GDCompressC compressC = new GDCompressC(getApplicationContext(),
                    new GDConfig().setmPath(content.getImageUrl())
                            .setSavePath(path),
                    new GDCompressImageListener() {
                        // Uploads the compressed file and publishes its URL as message type "3",
                        // with the original name's text after the last "." as the format. An
                        // upload that returns no URL publishes nothing.
                        @Override
                        public void OnSuccess(String path) {
                            Log.i(TAG, "path : " + path);
                            try {
                                String[] typeTemp = content.getImageUrl().split("\\.");
                                UploadFileUtil.getInstance().uploadFile("img", new File(path), url -> {
                                    if (!TextUtils.isEmpty(url)) {//发送
                                        sendMsg(url, "3", typeTemp[typeTemp.length - 1], String.valueOf(time));
                                    }
                                });
                            } catch (Exception e) {
                                markImageFailed(time);
                            }
                        }

                        @Override
                        public void OnError(int errorCode, String msg) {
                            markImageFailed(time);
                        }
                    });
            // The local row is inserted and shown right away with the local image, while
            // compression and upload continue.
            SupportData data = new SupportData();
            data.setMsgState("1");
            data.setUnionId(MQTTHelper.uid + chat.getFriendId());
            data.setContent(content.getImageUrl());
            data.setTranslation("");
            data.setIs_read("0");//手动设置未读
            data.setId(time);
            data.setLocalFile(content.getImageUrl());
            data.setMessage_id(time + "");
            data.setMessage_time(time + "");
            data.setMessage_type("3");
            data.setSender_id(MQTTHelper.uid);
            data.setToId(chat.getFriendId());
            Log.d("上传进度", "客服ID" + chat.getFriendId());

            data.setCustomName(TextUtils.isEmpty(chat.getRemark()) ? (TextUtils.isEmpty(chat.getNickname()) ? chat.getUserName() : chat.getNickname()) : chat.getRemark());
            data.setCustomImg("");
            data.setImLan(currentUser.getImSpeechLang());
            SupportMsgDBHelper.getInstance().insert(data);
            Log.d("本地数据-->", "AAA");
            refreshLocalData(data);
        } else if (!TextUtils.isEmpty(content.getFilepath())) {
            sendMsgAudio(content);
        } else if (!TextUtils.isEmpty(content.getVideoUrl())) {
            Log.d("发送视频-->", "AAA");
            sendMsgVideo(content);
        } else if (content.getFilePathList() != null && !content.getFilePathList().isEmpty()) {
            // Each path goes through sendMsgFile separately, so each gets its own size checks, row
            // and upload.
            for (String url : content.getFilePathList()) {
                sendMsgFile(url);
            }
        } else {
            finalReceive = content.getContent();
            sendOtherMsg(true);
        }
    }

    /**
     * Translates only when the two languages differ, the text is not all emoji and refresh is
     * true. initTranslate passes false, so auto-send text always goes untranslated. Example:
     * "en-US" to "zh-CN" with "hello" and refresh true goes to requestTextTranslate.
     */
    private void sendOtherMsg(boolean refresh) {
        Log.d("本地数据-->", "MessageEventBus 给客服发送消息;;lanfrom==" + lanfrom + ";;;lanto==" + lanto + ";;finalReceive==" + finalReceive);
        if (!lanfrom.equals(lanto) && !EmojiUtil.allContainsEmoji(finalReceive) && refresh) {
            Log.d("本地数据-->", "给客服发送消息 AA");
            requestTextTranslate(finalReceive, "", "");
        } else {
            Log.d("本地数据-->", "给客服发送消息 BB finalReceive==" + finalReceive);
            sendResultToServer(finalReceive, "", chat.getFriendId(), "/message/sendMessageToSupport",
                    "1", "1");
        }
    }

    /**
     * Sends a local file as message type "9". Missing or empty files and files over 30 MiB are
     * rejected with a toast. The size is formatted for display (e.g. "1.2 MB") and stored as text.
     * On upload success the content gets the remote URL and progress 100, and localFile becomes
     * the plain absolute path. On failure the local path is kept with progress -2.
     */
    private void sendMsgFile(String url) {
        if (TextUtils.isEmpty(url)) return;
        File file = new File(url);
        if (!file.exists() || file.length() == 0) {
            ToastUtil.showShort(mContext, R.string.文件大小为零不发送);
            return;
        }
        if (file.length() > 30L * 1024 * 1024) {
            ToastUtil.showShort(mContext, String.format(getString(R.string.文件大小不能超过), Formatter.formatShortFileSize(mContext,
                    30L * 1024 * 1024)));
            return;
        }
        String time = String.valueOf(System.currentTimeMillis());
        String fileType = FileUtils.getFileType(file.getName());//文件类型
        String fileSize = Formatter.formatShortFileSize(mContext, file.length());//文件大小
        String fileName = file.getName();

        try {
            String[] typeTemp = url.split("\\.");
            UploadFileUtil.getInstance().uploadFile("file", file, result -> {
                if (!TextUtils.isEmpty(result)) {
                    Log.v(TAG, "updateProgressData: finish");
                    JSONObject dataJson = new JSONObject();
                    dataJson.put("name", fileName);
                    dataJson.put("size", fileSize);
                    dataJson.put("fileType", fileType);
                    dataJson.put("url", result);
                    dataJson.put("toId", chat.getFriendId());
                    dataJson.put("progress", 100);
                    sendMsg(dataJson, "9", typeTemp[typeTemp.length - 1], time);

                    SupportData data = SupportMsgDBHelper.getInstance().queryByMsgId(time);
                    if (data != null) {
                        data.setLocalFile(file.getAbsolutePath());
                        data.setContent(dataJson.toJSONString());
                        SupportMsgDBHelper.getInstance().update(data);
                    }
                    onlyRefreshData(data);
                } else {
                    Log.i(TAG, "updateProgressData: finish");
                    JSONObject dataJson = new JSONObject();
                    dataJson.put("name", fileName);
                    dataJson.put("size", fileSize);
                    dataJson.put("fileType", fileType);
                    dataJson.put("url", url);
                    dataJson.put("progress", -2);//失败

                    SupportData data = SupportMsgDBHelper.getInstance().queryByMsgId(time);
                    if (data != null) {
                        data.setContent(dataJson.toJSONString());
                        SupportMsgDBHelper.getInstance().update(data);
                    }
                    onlyRefreshData(data);
                }
            }, (totalByte, currentByte, finish) -> {
                JSONObject dataJson = new JSONObject();
                dataJson.put("name", fileName);
                dataJson.put("size", fileSize);
                dataJson.put("fileType", fileType);
                dataJson.put("url", url);
                int progress;
                if (totalByte > 0) {
                    if (finish) {
                        progress = 100;
                    } else {
                        progress = (int) ((totalByte - currentByte) * 100 / totalByte);
                    }
                } else {
                    progress = -1;
                }

                boolean netWorkAvailable = isAvailableNetwork();
                if (!netWorkAvailable) {
                    Log.i(TAG, "MessageEventBus: 网络断开了");
                }

                dataJson.put("progress", progress);//进度条
                Log.v(TAG, "updateProgressData:" + progress + "--" + currentByte + "  " + totalByte);
                updateProgressData(dataJson.toJSONString(), "9", time);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Creates the row keyed by time after the upload starts; updateData stores this JSON as
        // both content and localFile until the upload callback replaces them.
        JSONObject dataJson = new JSONObject();
        dataJson.put("name", fileName);
        dataJson.put("size", fileSize);
        dataJson.put("fileType", fileType);
        dataJson.put("url", url);
        dataJson.put("toId", chat.getFriendId());
        updateData(dataJson.toJSONString(), "9", time);
    }

    /**
     * Finds the image row by its timestamp id and sets state "3", then reloads on the UI thread
     * because the compress and upload callbacks may run elsewhere.
     */
    private void markImageFailed(Long time) {
        SupportMsgDBHelper.getInstance().checkMessageReviewFailed(String.valueOf(time), "3");
        runOnUiThread(this::loadLocalData);
    }

    /**
     * Posts the single-row update to the UI thread; a null row from a failed lookup is passed to
     * the adapter unchanged.
     */
    private void onlyRefreshData(SupportData data) {
        runOnUiThread(() -> {
            if (chatLocalAdapter != null) {
                chatLocalAdapter.updateMsgData(data);
                chatLocalAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Inserts a row in state "1" with the duration in whole seconds (4500 ms gives "4"),
     * remembering its id in the id field. After upload and MQTT success, the six-argument
     * updateData rewrites that row with state "2". Upload exceptions are ignored.
     */
    private void sendMsgAudio(MessageInfo content) {
        File file = new File(content.getFilepath());
        final String[] type = content.getFilepath().split("\\.");
        long duration = content.getVoiceTime();
        final String time = String.valueOf(System.currentTimeMillis());

        updateData(content.getFilepath(), "2", duration / 1000 + "", time, "1", false);
        try {
            UploadFileUtil.getInstance().uploadFile("audio", file, url -> {
                        if (!TextUtils.isEmpty(url)) {
                            sendMsg(url, "2", type[type.length - 1], duration / 1000 + "", time, content.getFilepath());
                        }
                    }
            );
        } catch (Exception e) {
        }
    }

    /**
     * Publishes an audio message. The duration string is sent in both the translation and id
     * fields, and imLan is the user's language. Only the success callback updates the row, using
     * the original local path and time. A failed publish leaves the row in state "1".
     */
    private void sendMsg(String url, String messageType, String type, String duration, String time, String data) {
        JSONObject dataJson = new JSONObject();
        dataJson.put("toId", chat.getFriendId());
        dataJson.put("fromId", MQTTHelper.uid);
        dataJson.put("type", "android");
        dataJson.put("imLan", lanfrom);
        dataJson.put("lanTo", "");
        dataJson.put("translation", duration);
        dataJson.put("msgType", "12");
        dataJson.put("contentType", messageType);
        dataJson.put("contentFormat", type);
        dataJson.put("content", url);
        dataJson.put("id", duration);

        MQTTHelper.getInstance().pub("", dataJson.toJSONString(), "/message/sendMessageToSupport", 1, new MQTTHelper.IMqttCallback() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                updateData(data, "2", duration, time, "2", true);
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            }
        });
    }

    /**
     * Inserts a new outgoing row in state "1" with data as both content and localFile, and time as
     * both message_id and translation. The message_id is what updateProgressData and the upload
     * callbacks use to find it.
     */
    private void updateData(String data, String messageType, String time) {
        SupportData entity = new SupportData();
        entity.setMsgState("1");
        entity.setUnionId(MQTTHelper.uid + chat.getFriendId());
        entity.setContent(data);
        entity.setTranslation(time + "");
        entity.setIs_read("0");//手动设置未读
        entity.setLocalFile(data);
        entity.setMessage_time(time + "");
        entity.setMessage_type(messageType);
        entity.setSender_id(MQTTHelper.uid);
        entity.setToId(chat.getFriendId());
        entity.setMessage_id(time);

        SupportMsgDBHelper.getInstance().insert(entity);
        Log.d("本地数据-->", "BBB;;;msgType=" + messageType + ";;content=" + data + ";;");
        refreshLocalData(entity);
    }

    /**
     * Replaces the content of the row with this message id and redraws on the UI thread; no
     * matching row means nothing happens.
     */
    private void updateProgressData(String data, String messageType, String time) {
        SupportData entity = SupportMsgDBHelper.getInstance().queryByMsgId(time);
        if (entity != null) {
            entity.setContent(data);
            SupportMsgDBHelper.getInstance().update(entity);
            runOnUiThread(() -> {
                if (chatLocalAdapter != null) {
                    chatLocalAdapter.updateMsgData(entity);
                    chatLocalAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 更新本地数据
     */
    private void updateData(String data, String messageType, String duration, String time, String msgState, boolean isUpdate) {
        // With isUpdate true and a stored id, the row with that id is overwritten. Otherwise a new
        // row is inserted and its id replaces the stored one. Both paths append the entity to the
        // adapter.
        SupportData entity = new SupportData();
        entity.setTranslation(duration + "");
        entity.setMessage_time(time + "");//发送时间
        entity.setMsgState(msgState);
        entity.setUnionId(MQTTHelper.uid + chat.getFriendId());
        entity.setContent(data);
        entity.setIs_read("0");//手动设置未读
        entity.setLocalFile(data);
        entity.setMessage_id(time);
        entity.setMessage_type(messageType);
        entity.setSender_id(MQTTHelper.uid);
        entity.setToId(chat.getFriendId());
        entity.setCustomName(TextUtils.isEmpty(chat.getRemark()) ? (TextUtils.isEmpty(chat.getNickname()) ? chat.getUserName() : chat.getNickname()) : chat.getRemark());
        entity.setCustomImg("");
        entity.setImLan(currentUser.getImSpeechLang());
        if (isUpdate && id != -1) {
            entity.setId(id);
            SupportMsgDBHelper.getInstance().update(entity);
        } else {
            id = SupportMsgDBHelper.getInstance().insert(entity);
        }
        Log.d("本地数据-->", "CCC");
        refreshLocalData(entity);
    }


    /**
     * Creates the translator for the current service context and normalises both codes. Worked
     * cases: "zh-Hans" becomes "zh-CN"; "zh-TW" falls back to its title "zh", which becomes
     * "zh-CN"; "en-US" becomes "en". It then may insert the greeting and send pending auto-send
     * text once, untranslated.
     */
    private void initTranslate() {
        textTranslate = BGTTranslate.getTranslate(serviceContextId);
        String lanFrom = lanfrom.equals("zh-Hans") ? "zh-CN" : lanfrom;
        String lanFromT = lanfrom.equals("zh-CN") ? "zh-CN" : lanFrom;
        String lanFrom2 = (lanFromT.equals("zh-CN") || lanFromT.equals("zh-Hans")) ? "zh-CN" : lanFromTitle;

        String lanTo = lanto.equals("zh-Hans") ? "zh-CN" : lanto;
        String lanToT = lanto.equals("zh-CN") ? "zh-CN" : lanTo;
        String lanTo2 = (lanToT.equals("zh-CN") || lanTo.equals("zh-CN")) ? "zh-CN" : lanToTitle;

        String formReal = lanFrom2.equals("zh") ? "zh-CN" : lanFrom2;
        String toReal = lanTo2.equals("zh") ? "zh-CN" : lanTo2;

        Log.d("本地数据-->", "给客服发送消息 lanFrom;;" + formReal + ":;lanTo==" + toReal);
        textTranslate.init(buildParams(formReal, toReal, LxService.TEXT));

        insertAutoReply();
        if (!TextUtils.isEmpty(autoSendChatContent)) {
            finalReceive = autoSendChatContent;
            sendOtherMsg(false);
            autoSendChatContent = "";
        }
    }

    /**
     * The language arguments are not read; the translator's own init settings decide the pair. If
     * the translator is not built yet, this call starts its setup, shows a network toast and sends
     * nothing. The listener is replaced on every call. A result with an empty source or target is
     * dropped; otherwise both are sent together as content and translation.
     */
    private void requestTextTranslate(String resultString, String languageFrom, String languageTo) {
        if (textTranslate == null) {
            if (!TextUtils.isEmpty(serviceContextId)) {
                initTranslate();
            } else {
                getServiceContextId();
            }
            runOnUiThread(() -> ToastUtil.showShort(this, R.string.网络异常));
            return;
        }

        textTranslate.setResultListener(new TextResultListener() {
            @Override
            public void onResult(TextResult result) {
                super.onResult(result);
                String target = result.getTarget();
                String source = result.getSource();
                if (TextUtils.isEmpty(target)) return;
                if (TextUtils.isEmpty(source)) return;
                Log.d("本地数据-->", "给客服发送消息BB textTranslate;;" + target);
                sendResultToServer(source, target, chat.getFriendId(), "/message/sendMessageToSupport",
                        "1", "1");
            }
        });
        textTranslate.text2TextTranslate(resultString, null);
    }

    /**
     * On success it stores the context id in the base-class field and rebuilds the translator. On
     * error it only logs, so textTranslate stays null and requestTextTranslate retries the request
     * on the next send.
     */
    private void getServiceContextId() {
        ServiceContextManage.getServiceContextId(currentUser.getUid(), LxService.IMP2PMESSAGE, chat.getFriendId(), new IContextListener() {
            @Override
            public void onError(String error) {
                Log.v(TAG, "get billing error");
            }

            @Override
            public void onResult(String ctxId) {
                Log.v(TAG, "get billing success " + ctxId);
                serviceContextId = ctxId;
                initTranslate();
            }
        });

    }

    /**
     * Publishes structured content such as video, file or product cards, serialised into the
     * content field. The duration argument fills both translation and id; no delivery callback is
     * attached.
     */
    private void sendMsg(final JSONObject data, final String messageType, String type, String duration) {
        JSONObject dataJson = new JSONObject();
        dataJson.put("toId", chat.getFriendId());
        dataJson.put("fromId", MQTTHelper.uid);
        dataJson.put("type", "android");
        dataJson.put("lanFrom", "");
        dataJson.put("lanTo", "");
        dataJson.put("translation", duration);
        dataJson.put("msgType", "12");
        dataJson.put("contentType", messageType);
        dataJson.put("contentFormat", type);//文本格式-文件格式
        dataJson.put("content", data.toJSONString());// 处理过的数据

        Log.i(TAG, "sendMsg: " + data.toJSONString().length());
        dataJson.put("id", duration);

        MQTTHelper.getInstance().pub(dataJson.toJSONString(), "/message/sendMessageToSupport", 1);

    }

    /**
     * Publishes a plain-string message such as an image URL, with the sender name taken from the
     * nickname or, when that is empty, the uid.
     */
    private void sendMsg(String data, String messageType, String type, String duration) {
        JSONObject dataJson = new JSONObject();
        dataJson.put("toId", chat.getFriendId());
        dataJson.put("fromId", MQTTHelper.uid);
        dataJson.put("type", "android");
        dataJson.put("lanFrom", "");
        dataJson.put("id", duration);
        dataJson.put("lanTo", "");
        dataJson.put("msgType", "12");
        dataJson.put("contentType", messageType);
        dataJson.put("contentFormat", type);
        dataJson.put("content", data);
        dataJson.put("customImg", "");
        dataJson.put("customName", TextUtils.isEmpty(currentUser.getNickname()) ? currentUser.getUid() : currentUser.getNickname());

        MQTTHelper.getInstance().pub(dataJson.toJSONString(), "/message/sendMessageToSupport", 1);
    }

    //是客服，需要单独接收以更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRemote(MessageUpdateEvent content) {
        // Reloads only for updates that name this chat's support id.
        if (chat == null || content == null) return;
        if (!TextUtils.equals(content.getFriendId(), chat.getFriendId())) return;
        loadLocalData();
    }

    /**
     * Lets other screens close this chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatFinishEvent event) {
        finish();
    }


    /**
     * The input detector consumes the back press while a panel is open; only when it declines does
     * the activity handle it.
     */
    @Override
    public void onBackPressed() {
        if (!mDetector.interceptBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Unregisters from EventBus so handlers are not called on a destroyed activity, and releases
     * the keyboard listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        messageInfosLocal.clear();
        EventBus.getDefault().removeStickyEvent(this);//移除stickyEvent
        EventBus.getDefault().unregister(this);

        if (mKeyboardChangeListener != null) {
            mKeyboardChangeListener.destroy();
        }
    }

    /**
     * Stores the outgoing text as a type "12" row, with state "1" set only in human mode. In robot
     * mode it then reloads and asks the OpenAI endpoint, whose answer returns through the observer
     * as an AI_RECEIVE row, and nothing goes over MQTT. In human mode it publishes to the given
     * topic with the device label, both texts and the support account's language.
     */
    private void sendResultToServer(String content, String translation, String sendId, String topic,
                                    String msgType, String from) {
        Log.d("本地数据-->", "给客服发送消息 开始存储了");
        String time = String.valueOf(System.currentTimeMillis());

        SupportData entity = new SupportData();
        if (isCustomerService) {
            entity.setMsgState("1");
        }
        entity.setContent(content);
        entity.setTranslation(translation);
        entity.setIs_read("0");//手动设置未读
        entity.setLocalFile("");
        entity.setMessage_id(time);
        entity.setMessage_time(time);
        entity.setMessage_type("12");
        entity.setSender_id(MQTTHelper.uid);
        entity.setToId(sendId);
        entity.setCustomName(TextUtils.isEmpty(chat.getRemark()) ? (TextUtils.isEmpty(chat.getNickname()) ? chat.getUserName() : chat.getNickname()) : chat.getRemark());
        entity.setCustomImg("");
        entity.setImLan(currentUser.getImSpeechLang());
        entity.setUnionId(MQTTHelper.uid + sendId);
        SupportMsgDBHelper.getInstance().insert(entity);

        if (!isCustomerService) {
            loadLocalData();
            viewModel.openAI(content);
            //插入机器人数据
            return;
        }

        String buildTypeFrom;
        // The label joins the device brand, model and OS release with fixed labels, adding
        // "_Google" when Config.GOOGLE is set; it is sent in contentFormat.
        if (Config.GOOGLE)
            buildTypeFrom = Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.RELEASE + "_3.1.47_" + 242 + "_Google";
        else
            buildTypeFrom = Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.RELEASE + "_3.1.47_" + 242;

        String labelFromString = "(" + getString(R.string.来自) + ":" + buildTypeFrom + ")";

        JSONObject dataJson = new JSONObject();
        dataJson.put("fromId", MQTTHelper.uid);
        dataJson.put("toId", sendId);
        dataJson.put("msgType", "12");
        dataJson.put("contentType", msgType);
        dataJson.put("id", time);
        dataJson.put("contentFormat", labelFromString);

        dataJson.put("content", content);
        dataJson.put("translation", translation);
        dataJson.put("customImg", "");
        dataJson.put("customName", TextUtils.isEmpty(currentUser.getNickname()) ? currentUser.getUid() : currentUser.getNickname());
        dataJson.put("imLan", chat.getImSpeechLang());
        MQTTHelper.getInstance().pub(dataJson.toJSONString(), topic, 1);
    }

    /**
     * Stores an outgoing card row in state "1" whose message type is the from argument. The caller
     * publishes separately, and this method does not reload the list.
     */
    private void insertMsgData(JSONObject data, String sendId, String from) {
        String time = String.valueOf(System.currentTimeMillis());
        SupportData entity = new SupportData();
        entity.setMsgState("1");
        entity.setContent(data.toJSONString());
        entity.setTranslation("");
        entity.setIs_read("0");//手动设置未读
        entity.setLocalFile("");
        entity.setMessage_id(time);
        entity.setMessage_time(time);
        entity.setMessage_type(from);
        entity.setSender_id(MQTTHelper.uid);
        entity.setToId(sendId);
        entity.setCustomName(TextUtils.isEmpty(chat.getRemark()) ? (TextUtils.isEmpty(chat.getNickname()) ? chat.getUserName() : chat.getNickname()) : chat.getRemark());
        entity.setCustomImg("");
        entity.setImLan(currentUser.getImSpeechLang());
        entity.setUnionId(MQTTHelper.uid + sendId);
        SupportMsgDBHelper.getInstance().insert(entity);
    }

    /**
     * Waits 800 ms, then loads with currentFromId set to the event's message id so the list
     * scrolls to it. It then clears the id so later loads scroll to the bottom again.
     */
    @Subscribe
    public void refreshLocalCurrent(RefreshSupportChatEvent event) {
        new Handler().postDelayed(() -> {
            showLoading();
            currentFromId = event.getMessageId();
            loadLocalData();
            hideLoad();
            currentFromId = "";
        }, 800);
    }


    /**
     * Acts only on language choices for the IMP2PMESSAGE service. It updates lanfrom and its
     * title, then publishes a type "3" change with the new code. The saved user is updated only
     * when a type "3" UserInfoModifyEvent comes back. The translator is not rebuilt here.
     */
    @Subscribe
    public void modifyLanguage(LanguageTypeEvent languageTypeEvent) {
        LanguageData languageData = languageTypeEvent.getData();
        if (languageData == null) return;
        if (languageTypeEvent.getChoice() != LxService.IMP2PMESSAGE.id()) return;
        lanfrom = languageData.getCode();
        lanFromTitle = lanfrom.split("-")[0];

        Log.i("chatlog", "fromName =     fromCode = " + lanfrom);

        JSONObject object = new JSONObject();
        object.put("type", "3");
        object.put("content", lanfrom);
        object.put("fromId", MQTTHelper.uid);
        MQTTHelper.getInstance().pub(object.toJSONString(), TopicConfig.TOPIC_MODIFY_USERINFO, 1);
    }

    /**
     * Saves the language picked in modifyLanguage to the stored user once the type "3" change is
     * reported.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyUserInfo(UserInfoModifyEvent event) {
        if ("3".equals(event.getModifyType())) {
            currentUser.setImSpeechLang(lanfrom);
            StorageUtils<User> modifyUser = new StorageUtils<>(User.class, this);
            modifyUser.save(currentUser);
        }
    }

    /**
     * Replaces chat with the support info for the reported language and recomputes languages
     * without resending the product, which also rebuilds the translator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSupporterEvent(GetSupporterEvent content) {
        chat = LoginManage.INSTANCE.upDataCustomerServiceInfo(content.getImLan());
        refreshChatInfo(false);
    }

    /**
     * Passes the id, sequence id, state and read flag to the database; events without an id are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void supportMsgStatusEvent(SupportMsgStatus event) {
        if (TextUtils.isEmpty(event.getId())) {
            return;
        }
        SupportMsgDBHelper.getInstance().checkMessageReview(event.getId(), event.getSequenceId(), event.getMsgState(), event.isReadMsg());
    }
}
