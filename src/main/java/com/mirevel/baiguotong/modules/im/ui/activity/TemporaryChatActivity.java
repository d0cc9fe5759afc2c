/*
 * Runs a temporary text chat with translation between two users. It reads the session and share
 * settings from the launching intent, subscribes to the session's MQTT topic, and shows an
 * animated tip while it waits for the friend to join. Two asynchronous loads must both finish
 * before a text translator is built: the supported-language list and the service context id. A
 * second translator into English is added when neither language is English. Typed text goes
 * through sendText, optionally translateEn, then sendResultToServer, which publishes it on the
 * topic. Incoming CallMessage events arrive through EventBus and are appended and stored; finish
 * closes the group and translators and saves a summary record.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.lx.mqttlib.mqttv3.IMqttToken;
import com.lx.mqttlib.mqttv3.MqttException;
import com.lxj.xpopup.XPopup;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityTemporaryChatBinding;
import com.mirevel.baiguotong.dialogs.BottomCopyDialog;
import com.mirevel.baiguotong.dialogs.ShareCopyDialog;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig;
import com.mirevel.baiguotong.modules.im.db.AudioVideoMsgDBHelper;
import com.mirevel.baiguotong.modules.im.db.MsgDBHelper;
import com.mirevel.baiguotong.modules.im.db.MsgData;
import com.mirevel.baiguotong.modules.im.enity.AudioVideoMsg;
import com.mirevel.baiguotong.modules.im.event.P2PEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.share.SHARE_MEDIA;
import com.mirevel.baiguotong.modules.share.ShareListener;
import com.mirevel.baiguotong.modules.share.ShareUtil;
import com.mirevel.baiguotong.modules.translate.BGTTranslate;
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage;
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener;
import com.mirevel.baiguotong.modules.translate.data.result.StateResult;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener;
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.BillingStatus;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;
import com.mirevel.baiguotong.modules.voip.adapter.CallMessageAdapter;
import com.mirevel.baiguotong.modules.voip.bean.CallMessage;
import com.mirevel.baiguotong.utils.ExecutorUtils;
import com.mirevel.baiguotong.utils.KeyboardChangeListener;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.PhrasesUtil;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TemporaryChatActivity extends BaseBindingActivity<ActivityTemporaryChatBinding> {
    /**
     * Created lazily by startAnimator and cancelled and nulled in finish.
     */
    private ValueAnimator valueAnimator;
    /**
     * Filled from the "groupNum" extra.
     */
    private String num = "";
    private String groupId = "";
    private String title = "";
    private final String TAG = "TemporaryChatActivity";
    private long startTime;
    private long endTime;
    private String type;
    private String callType;
    /**
     * Filled from the "num" extra.
     */
    private int member;
    private String topic;
    private List<CallMessage> messageList;
    private CallMessageAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private String lanFrom = "", lanTo = "";
    private String lanFromText = "", lanToText = "";
    private KeyboardChangeListener softKeyboardStateHelper;
    /**
     * One third of the screen height; the keyboard listener scrolls to the newest message only
     * when the keyboard margin exceeds it.
     */
    private int height;

    /**
     * Built by initTranslate from the two language codes and the service context id; sendText
     * needs it, and without it the typed text is dropped.
     */
    private ITranslate textTranslate;
    /**
     * Built by initEnTranslate with the target code and "en", and only when neither language code
     * starts with "en".
     */
    private ITranslate enTranslate;

    /**
     * Set by the service-context callback to record whether it already started the translator.
     * getLanguageData starts it only when this is false and a context id exists, so whichever of
     * the two async loads finishes second builds the translator.
     */
    private boolean hasInitTranslator;


    /**
     * True while enTranslate is in use. sendText then routes results through translateEn, and
     * processText skips type-1 bus messages.
     */
    private boolean needEnTranslate;
    /**
     * Read from preferences keyed by "show_english_translate" plus the uid, default false, and
     * handed to the adapter.
     */
    private boolean showEnglish;

    private List<LanguageData> languageDataList;
    private ShareUtil mShareUtil;
    private String fromClass = "";
    private String shareTitle;
    private String shareLink;
    private SHARE_MEDIA shareMedia;
    private boolean hasPinCode;
    private String shareDescription;

    private String pinCode;

    private String friendId;
    private String friendIds;
    /**
     * Four dot suffixes for the waiting tip, indexed by the animator value modulo 4.
     */
    private final String[] scoreText = {
            "     ",
            ".    ",
            ". .  ",
            ". . ."
    };


    @Override
    protected ActivityTemporaryChatBinding createBinding() {
        // Base-class flags are set here, before the layout binding is inflated.
        hasLayoutLanguage = true;
        hasMe = true;
        return ActivityTemporaryChatBinding.inflate(getLayoutInflater());
    }

    /**
     * True when the "friendIds" extra is non-empty, meaning the friend has already joined. init
     * sets it before loadData because loadData branches on it.
     */
    private boolean h5Callback = false;

    @Override
    protected void init() {
        // The service starts as MEETING. getSupportLanguage reads it as MEETING, and
        // getServiceContextId may later switch it to TEXT, which also changes which
        // LanguageTypeEvent choices onLanguageEvent accepts.
        mLxService = LxService.MEETING;
        friendIds = getIntent().getStringExtra("friendIds");
        h5Callback = !TextUtils.isEmpty(friendIds);
        showEnglish = sharePre.getBoolean("show_english_translate" + uid, false);
        mShareUtil = new ShareUtil(this);
        // Registered before any work that could post events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        height = SystemUtil.getScreenSize(this)[1] / 3;
        loadData();
        getSupportLanguage();
        initView();
        getServiceContextId();
        // With no friendIds this side is the inviter, so it shares the link and starts the waiting
        // animation; otherwise the friend is already in the chat.
        if (TextUtils.isEmpty(friendIds)) {
            initShare();
        } else {
            h5Callback = true;
        }
        addKeyboardChangeListener();
    }

    /**
     * The PIN text is built only when pinCode is non-empty and not the literal "false". WEIXIN
     * gets it without a leading line break, and only the WEIXIN path passes it on. Other media
     * show the bottom copy dialog with the link alone.
     */
    private void initShare() {
        String pinCodeText = "";
        if (!TextUtils.isEmpty(pinCode) && !"false".equals(pinCode)) {
            if (shareMedia.equals(SHARE_MEDIA.WEIXIN)) {
                pinCodeText = "PIN Code：" + pinCode + " ";
            } else {
                pinCodeText = "\nPIN Code：" + pinCode + " ";
            }
        }

        if (shareMedia.equals(SHARE_MEDIA.WEIXIN)) {
            mShareUtil.share(shareLink, shareTitle, pinCodeText, shareListener, shareMedia);
        } else {
            showBottomDialog(shareLink);
        }
        startAnimator();
        // The listener hides the keyboard on any touch of the list and returns false, so the list
        // still receives the touch and scrolls.
        binding.mRecyclerView.setOnTouchListener((v, event) -> {
            SystemUtil.hideSoftKeyboard(this, binding.editSend);
            return false;
        });
    }

    /**
     * The copy dialog is anchored to the waiting-tip view.
     */
    private void showBottomDialog(String link) {
        BottomCopyDialog bottomCopyDialog = new BottomCopyDialog(this, link);
        new XPopup.Builder(this)
                .watchView(binding.tvWaitTips)
                .atView(binding.tvWaitTips)
                .asCustom(bottomCopyDialog)
                .show();
    }

    /**
     * The copy dialog is shown centered with no anchor view, used from the title bar's right
     * button.
     */
    private void showCenterDialog(String link) {
        ShareCopyDialog shareCopyDialog = new ShareCopyDialog(this, link);
        new XPopup.Builder(this).asCustom(shareCopyDialog).show();
    }

    /**
     * Scrolls to the last message only when the keyboard is shown with a margin above height. For
     * example, a 1920-pixel screen gives height 640: a margin of 700 scrolls, 500 does not. With
     * an empty list the position is -1 and smoothMoveToPosition returns at once.
     */
    private void addKeyboardChangeListener() {
        softKeyboardStateHelper = new KeyboardChangeListener(this);
        softKeyboardStateHelper.setKeyBoardListener((isKG, keyboardMargin) -> {
            Log.i(TAG, "addKeyboardChangeListener: " + keyboardMargin + "--" + isKG);
            if (isKG && keyboardMargin > height) {
                smoothMoveToPosition(adapter.getItemCount() - 1);
            }
        });
    }

    /**
     * Matches each entry's text code against lanFrom and lanTo and skips entries with no code.
     * When codes are duplicated the later entry wins, and a code with no match leaves fromLanData
     * or toLanData as it was.
     */
    private void getLanguageData() {
        for (LanguageData data : languageDataList) {
            if (data.getTextCode() != null && data.getTextCode().equals(lanFrom)) {
                fromLanData = data;
            }
            if (data.getTextCode() != null && data.getTextCode().equals(lanTo)) {
                toLanData = data;
            }
        }
        if (fromLanData != null && toLanData != null && !hasInitTranslator && !TextUtils.isEmpty(serviceContextId)) {
            initTranslate();
        }
    }

    /**
     * Copies the session, language and share settings from the intent extras into fields.
     */
    private void loadData() {
        num = getIntent().getStringExtra("groupNum");
        callType = getIntent().getStringExtra("callType");
        type = getIntent().getStringExtra("type");
        topic = getIntent().getStringExtra("topic");
        groupId = getIntent().getStringExtra("groupId");
        startTime = getIntent().getLongExtra("startTime", 0);
        endTime = getIntent().getLongExtra("endTime", 0);
        member = getIntent().getIntExtra("num", 0);
        title = getIntent().getStringExtra("title");
        lanFrom = getIntent().getStringExtra("lanFrom");
        lanTo = getIntent().getStringExtra("lanTo");
        lanFromText = getIntent().getStringExtra("lanFromText");
        lanToText = getIntent().getStringExtra("lanToText");
        shareMedia = SHARE_MEDIA.convertToEmun(getIntent().getStringExtra("shareMedia"));
        shareLink = getIntent().getStringExtra("shareLink");
        pinCode = getIntent().getStringExtra("pinCode");
        shareTitle = getIntent().getStringExtra("shareTitle");
        hasPinCode = getIntent().getBooleanExtra("hasPinCode", false);
        shareDescription = getIntent().getStringExtra("shareDescription");
        fromClass = getIntent().getStringExtra("fromClass");
        Log.d("开始计费：", "fromClass==" + fromClass);

        // The channel id joins the MQTT uid, the share medium name and the current milliseconds.
        // saveRecord later uses it as the message id of the stored record.
        RTCConfig.channelId = MQTTHelper.uid + shareMedia.name() + System.currentTimeMillis();

        // In the friend-joined path the waiting tip is hidden at once, which also enables sending.
        if (!h5Callback) {
            languageBinding.tvFrom.setText(lanFromText);
            languageBinding.tvTo.setText(lanToText);
        } else {
            friendId = friendIds;
            binding.tvWaitTips.setVisibility(View.GONE);
            ToastUtil.showLong(this, R.string.好友已加入聊天);
        }
        try {
            // Subscribes with QoS 1 to every subtopic under the session topic. The success and
            // failure callbacks and any MqttException are ignored.
            MQTTHelper.getInstance().sub(topic + "/#", 1, new MQTTHelper.IMqttCallback() {
                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                }

                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                }
            });
        } catch (MqttException e) {
        }
    }

    /**
     * Requests a service context id for the current user; when a fromClass extra is present the
     * request is made for TEXT instead of MEETING.
     */
    private void getServiceContextId() {
        Log.d("开始计费", "mLxService==" + mLxService.id());
        if (!TextUtils.isEmpty(fromClass)) {
            mLxService = LxService.TEXT;
        }
        ServiceContextManage.getServiceContextId(currentUser.getUid(), mLxService, "", new IContextListener() {

            @Override
            public void onResult(String object) {
                // Stores the id and builds the translator here if both language entries are
                // already resolved. Otherwise it leaves hasInitTranslator false so that
                // getLanguageData builds it later.
                serviceContextId = object;
                if (fromLanData != null && toLanData != null) {
                    hasInitTranslator = true;
                    initTranslate();
                } else {
                    hasInitTranslator = false;
                }
            }

            @Override
            public void onError(String code) {
            }
        });
    }

    /**
     * Reuses one animator. Each 2000 ms run goes from 0 to 4 and repeats forever, and every update
     * appends scoreText[value % 4] to the tip string, so value 4 maps back to the blank suffix at
     * index 0.
     */
    private void startAnimator() {
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofInt(0, 4).setDuration(2000);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                binding.tvWaitTips.setText(getResources().getString(R.string.等待好友加入) + scoreText[value % scoreText.length]);
            });
        }
        valueAnimator.start();
    }

    /**
     * Shows the share link in a centered copy dialog.
     */
    @Override
    protected void onIvRightClick() {
        super.onIvRightClick();
        String pinCodeText = "";
        if (!TextUtils.isEmpty(pinCode) && !"false".equals(pinCode)) {
            if (shareMedia.equals(SHARE_MEDIA.WEIXIN)) {
                pinCodeText = "PIN Code：" + pinCode + " ";
            } else {
                pinCodeText = "\nPIN Code：" + pinCode + " ";
            }
        }
        showCenterDialog(shareLink);
    }

    /**
     * Sets up the title bar, the language labels and an empty message list with its adapter and
     * layout manager.
     */
    private void initView() {
        messageList = new ArrayList<>();
        setTvTitle(this.title);
        //设置右侧
        setIvRight(R.drawable.icon_share);
        ColorStateList buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.text_title_bar));
        topBinding.ivRight.setImageTintList(buttonTintList);

        languageBinding.tvFrom.setText(lanFromText);
        languageBinding.tvTo.setText(lanToText);


        adapter = new CallMessageAdapter(messageList);
        adapter.setShowEnglish(showEnglish);

        linearLayoutManager = new LinearLayoutManager(this);
        binding.mRecyclerView.setLayoutManager(linearLayoutManager);
        binding.mRecyclerView.setAdapter(adapter);
        // The input is cleared before the waiting-tip check, so text sent while the tip is still
        // visible is discarded rather than queued.
        binding.imgSend.setOnClickListener(v -> {
            if (binding.editSend.getText() != null) {
                String text = binding.editSend.getText().toString();
                if (!text.isEmpty()) {
                    binding.editSend.setText(null);
                    if (binding.tvWaitTips.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    sendText(text);
                }
            }
        });
        // Lists phrases for the target language's code and puts the chosen phrase into the input
        // field.
        binding.imgPhrase.setOnClickListener(v -> {
            PhrasesUtil.showTipsPPW(mContext, toLanData.getCode(), mLxService, "", (adapter1, view, position) -> {
                binding.editSend.setText(adapter1.getItem(position).toString());
            }).showAsDropDown(getTvTitle());
        });
    }

    /**
     * When the base class swaps the languages, the translators are rebuilt and the new pair is
     * published to the group; the method always returns false.
     */
    @Override
    public boolean exchangeLanguage() {
        if (super.exchangeLanguage()) {
            initTranslate();
            updateMeeting();
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        SystemUtil.hideSoftKeyboard(this, binding.editSend);
    }


    /**
     * Runs on the main thread; it records the joined friend's id and hides the waiting tip, which
     * unblocks sending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP2PEvent(P2PEvent event) {
        if (event != null && event.getUserId() != null) {
            friendId = event.getUserId();
            binding.tvWaitTips.setVisibility(View.GONE);
            ToastUtil.showLong(this, R.string.好友已加入聊天);
        }
    }

    /**
     * Type-1 messages from the bus are skipped while the English pass is active; translateEn adds
     * its own type-1 message directly to the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processText(CallMessage message) {
        if (needEnTranslate && message.getType() == 1) {
            return;
        }

        messageList.add(message);
        adapter.notifyDataSetChanged();
        smoothMoveToPosition(adapter.getItemCount() - 1);
        // Partial messages are shown but not stored; only final ones are converted and inserted
        // into the database on a background executor.
        if (!message.isPartial()) {
            AudioVideoMsg msg = new AudioVideoMsg();
            msg.convertFromCallMessage(message);
            ExecutorUtils.getInstance().execute(() -> AudioVideoMsgDBHelper.getInstance().insertMsg(msg));
        }
    }

    /**
     * 判断上一条和下一条是不是同一方发出的（都来自远端或都来自本地）
     */
    private boolean isSame(CallMessage msg, CallMessage message) {
        boolean isSame = false;
        if (msg.isFromRemote() && message.isFromRemote()) {
            isSame = true;
        } else if ((!msg.isFromRemote() && !message.isFromRemote())) {
            isSame = true;
        }
        return isSame;
    }

    /**
     * Scrolls so that the given adapter position comes into view; negative positions are ignored.
     */
    private void smoothMoveToPosition(int tag) {
        if (tag < 0) {
            return;
        }

        // 第一个可见位置
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        // 最后一个可见位置
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        if (tag <= firstItem) {
            binding.mRecyclerView.smoothScrollToPosition(tag);
        } else if (tag <= lastItem) {
            // With first visible 3, last visible 10 and tag 7, child index 4 is measured and the
            // list scrolls by its top, bringing it to the top edge. A tag of 12 falls into the
            // else branch instead.
            int top = binding.mRecyclerView.getChildAt(tag - firstItem).getTop();
            binding.mRecyclerView.smoothScrollBy(0, top);
        } else {
            binding.mRecyclerView.smoothScrollToPosition(tag);
        }
    }

    private void sendText(String text) {
        // The current time in milliseconds serves as the request id, so only the result carrying
        // the same id is acted on.
        String id = String.valueOf(System.currentTimeMillis());
        // With no translator the text is dropped and recovery starts: the context id is fetched
        // again if missing, otherwise the translators are rebuilt.
        if (textTranslate == null) {
            Log.w(TAG, "sendText: textTranslate is null");
            if (TextUtils.isEmpty(serviceContextId)) {
                getServiceContextId();
            } else {
                initTranslate();
            }
            return;
        }
        textTranslate.text2TextTranslate(text, id);
        textTranslate.setResultListener(new TextResultListener() {

            @Override
            public void onError(String errorCode) {
                super.onError(errorCode);
                // Any translation error rebuilds both translators for the next message.
                initTranslate();
            }

            @Override
            public void onResult(TextResult data) {
                super.onResult(data);
                if (data != null && id.equals(data.getId())) {
                    if (needEnTranslate) {
                        translateEn(data.getSource(), data.getTarget());
                    } else {
                        sendResultToServer(data.getSource(), data.getTarget());
                    }
                }
            }
        });
    }

    /**
     * Translates the original source into English and sends the English text, a blank line and the
     * first translation as the outgoing translation. The English text is also shown locally as a
     * type-1 message.
     */
    private void translateEn(final String source, String target) {
        String id = String.valueOf(System.currentTimeMillis());
        enTranslate.setResultListener(new TextResultListener() {
            @Override
            public void onResult(TextResult data) {
                super.onResult(data);
                if (data != null && id.equals(data.getId())) {
                    sendResultToServer(source, data.getTarget() + "\n\n" + target);
                    // The message list and adapter are updated on the UI thread.
                    runOnUiThread(() -> {

                        CallMessage message = new CallMessage();
                        message.setType(1);
                        message.setSource(source);
                        message.setTarget(target);
                        message.setTarget2(data.getTarget());
                        message.setPartial(false);
                        message.setPhrases(false);
                        message.setFromRemote(true);
                        message.setTimeStamp(String.valueOf(System.currentTimeMillis()));

                        messageList.add(message);
                        adapter.notifyDataSetChanged();
                        smoothMoveToPosition(adapter.getItemCount() - 1);
                    });

                }
            }

            @Override
            public void onError(String errorCode) {
                super.onError(errorCode);
                initEnTranslate();
            }
        });

        // The listener is attached before the request starts, and the result is matched by this
        // call's own timestamp id.
        enTranslate.text2TextTranslate(source, id);
    }

    /**
     * Publishes one text message with QoS 1 to the topic's "/call/translateMessage" subtopic. The
     * id and createTime both take the current milliseconds.
     */
    private void sendResultToServer(String source, String target) {
        // When both sides use the same language the translation field is sent empty.
        if (isSameLanguage()) {
            target = "";
        }
        JSONObject object = new JSONObject();
        object.put("createTime", System.currentTimeMillis());
        object.put("id", System.currentTimeMillis());
        object.put("fromId", MQTTHelper.uid);
        object.put("userId", MQTTHelper.uid);
        object.put("msgType", "1");
        object.put("contentType", "1");
        object.put("contentFormat", "1");
        object.put("content", source);
        object.put("translation", target);
        object.put("status", 2);
        MQTTHelper.getInstance().pubP2PMsg(object.toJSONString(), topic + "/call/translateMessage", 1, null);
    }

    /**
     * Treats two English variants as the same language: "en-US" and "en-GB" both start with "en"
     * and so return true.
     */
    private boolean isSameLanguage() {
        if (lanFrom.equals(lanTo)) {
            return true;
        }
        if (lanFrom.startsWith("en") && lanTo.startsWith("en")) {
            return true;
        }
        return false;
    }

    /**
     * 获取所有支持的语言
     */
    private void getSupportLanguage() {
        // Loads the supported languages for the current service. An empty or null result finishes
        // the activity; otherwise the entries are resolved and the labels are set on the UI
        // thread.
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, data -> {
            LanCacheUtils.getInstance().checkInterNational(mLxService, data, fromLanData, toLanData);
            languageDataList = data;
            if (languageDataList == null || languageDataList.isEmpty()) {
                finish();
                return;
            }
            getLanguageData();
            runOnUiThread(() -> {
                if (fromLanData != null) {
                    lanFromText = fromLanData.getName();
                }
                if (toLanData != null) {
                    lanToText = toLanData.getName();
                }
                if (fromLanData != null && toLanData != null) {
                    setLanguageText();
                }
            });
        });
    }

    /**
     * The cleanup runs after super.finish. It deletes the group, closes both translators, saves
     * the chat record and stops the animator.
     */
    @Override
    public void finish() {
        super.finish();
        closeMeeting();
        closeTranslate();
        if (enTranslate != null) {
            enTranslate.close();
            enTranslate = null;
        }
        saveRecord();
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
        PhrasesUtil.release();
    }

    /**
     * Publishes the session type and group id with QoS 1 to "/group/delGroup".
     */
    private void closeMeeting() {
        JSONObject object = new JSONObject();
        object.put("type", type);
        object.put("groupId", groupId);
        MQTTHelper.getInstance().pub(object.toJSONString(), "/group/delGroup", 1, null);
    }

    /**
     * Stores one summary message of type "30". Its JSON extra keeps the language and share
     * settings, and its content ends with the message count in brackets.
     */
    private void saveRecord() {
        MsgData data = new MsgData();
        data.setSender_id(MQTTHelper.uid);
        data.setMessage_type("30");

        JSONObject object = new JSONObject();
        object.put("lanFrom", lanFrom);
        object.put("lanTo", lanTo);
        object.put("lanFromText", lanFromText);
        object.put("lanToText", lanToText);
        object.put("shareTitle", shareTitle);
        object.put("shareMedia", shareMedia.name());
        object.put("shareDescription", shareDescription);
        object.put("hasPinCode", hasPinCode);
        object.put("type", "text");
        object.put("title", title);
        object.put("callType", callType);

        // For example, five messages give the first string resource followed by "[5" plus the
        // second string resource and "]".
        String content = getResources().getString(R.string.文字聊天翻译) + "[" + messageList.size() + getResources().getString(R.string.条) + "]";
        data.setContent(content);
        data.setJsonExtra(object.toJSONString());
        data.setToId(shareMedia.name());
        // Records of the same user and share medium share this union id, and the channel id made
        // in loadData becomes the message id.
        data.setUnionId(MQTTHelper.uid + shareMedia.name());
        data.setMessage_time(String.valueOf(System.currentTimeMillis()));
        data.setMessage_id(RTCConfig.channelId);

        MsgDBHelper.getInstance().insert(data);
    }

    /**
     * Accepts only events whose choice equals the current service id. A FROM event may also carry
     * the target entry, while a TO event replaces only the target.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageEvent(LanguageTypeEvent event) {
        if (event.getChoice() == mLxService.id() && event.getData() != null) {
            if (event.getType().equals("FROM")) {
                fromLanData = event.getData();
                if (event.getToData() != null) {
                    toLanData = event.getToData();
                }
            } else if (event.getType().equals("TO")) {
                toLanData = event.getData();
            }
            // When both entries are known, the codes and labels are refreshed, the translators are
            // rebuilt and the new pair is published; otherwise a failure toast is shown.
            if (fromLanData != null && toLanData != null) {
                lanFrom = fromLanData.getTextCode();
                lanTo = toLanData.getTextCode();
                lanFromText = fromLanData.getName();
                lanToText = toLanData.getName();
                languageBinding.tvFrom.setText(lanFromText);
                languageBinding.tvTo.setText(lanToText);
                initTranslate();
                updateMeeting();
            } else {
                ToastUtil.showShort(mContext, R.string.failed);
            }
        }
    }

    /**
     * Closes the current text translator first, then builds a new one only when both entries have
     * non-empty codes and a context id exists. lanFrom and lanTo are resynced from the entries.
     */
    private void initTranslate() {
        Log.d("开始计费：", "initTranslate");
        closeTranslate();
        if (fromLanData != null && !TextUtils.isEmpty(fromLanData.getTextCode()) && toLanData != null && !TextUtils.isEmpty(toLanData.getTextCode()) && !TextUtils.isEmpty(serviceContextId)) {
            lanFrom = fromLanData.getTextCode();
            lanTo = toLanData.getTextCode();

            textTranslate = BGTTranslate.getTranslate(serviceContextId);
            textTranslate.init(buildParams(toLanData.getTextCode(), fromLanData.getTextCode(), LxService.TEXT));
            initEnTranslate();
        }
    }

    /**
     * Any earlier English translator is closed and dropped before its replacement is built.
     */
    private void initEnTranslate() {
        Log.d("开始计费：", "initEnTranslate" + "==AA");
        if (enTranslate != null) {
            enTranslate.close();
            enTranslate = null;
        }
        if (fromLanData != null && !TextUtils.isEmpty(fromLanData.getTextCode()) && toLanData != null && !TextUtils.isEmpty(toLanData.getTextCode()) && !TextUtils.isEmpty(serviceContextId)) {
            Log.d("开始计费：", "initEnTranslate fromLanData==" + fromLanData.getTextCode() + ";;" + toLanData.getTextCode());
            // If either code starts with "en" no English pass is needed. For example, "zh" and
            // "ja" set needEnTranslate and build a translator from the target code to "en".
            if (fromLanData.getTextCode().startsWith("en") || toLanData.getTextCode().startsWith("en")) {
                needEnTranslate = false;
                Log.d("开始计费：", "initEnTranslate ==00");
                return;
            }
            Log.d("开始计费：", "initEnTranslate" + "==BB");
            needEnTranslate = true;
            enTranslate = BGTTranslate.getTranslate(serviceContextId);
            enTranslate.setResultListener(new StateResultListener() {

                @Override
                public void onResult(StateResult data) {
                    super.onResult(data);
                    // Billing is started on the first state result, and only when no fromClass
                    // extra was given.
                    if (data != null && TextUtils.isEmpty(fromClass)) {
                        enTranslate.updateBilling(BillingStatus.START);
                    }
                }
            });

            enTranslate.init(buildParams(toLanData.getTextCode(), "en", LxService.TEXT));
        }
    }

    /**
     * Only closes the text translator; the reference stays until initTranslate replaces it.
     */
    private void closeTranslate() {

        if (textTranslate != null) {
            textTranslate.close();
        }
    }

    /**
     * Publishes the language pair with QoS 1 to "/group/updateGroup". The target code goes out as
     * sourceLan and the source code as destLan.
     */
    private void updateMeeting() {
        JSONObject object = new JSONObject();
        object.put("groupId", groupId);
        object.put("sourceLan", toLanData.getTextCode());
        object.put("destLan", fromLanData.getTextCode());
        object.put("type", "text");

        MQTTHelper.getInstance().pub(object.toJSONString(), "/group/updateGroup", 1);
    }

    /**
     * Used only by the WEIXIN path in initShare; it shows toasts for success, failure and cancel.
     */
    private final ShareListener shareListener = new ShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
            Log.d(TAG, "onStart: " + shareMedia);

        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            ToastUtil.showLong(TemporaryChatActivity.this, R.string.分享成功);

        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            Log.d(TAG, "onError: " + shareMedia + throwable.getMessage());

            ToastUtil.showLong(TemporaryChatActivity.this, R.string.分享失败);
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            Log.d(TAG, "onCancel: " + shareMedia);
            ToastUtil.showLong(TemporaryChatActivity.this, R.string.取消分享);
        }
    };

    /**
     * Unregisters from EventBus and releases the keyboard listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (softKeyboardStateHelper != null) {
            softKeyboardStateHelper.destroy();
        }
    }
}
