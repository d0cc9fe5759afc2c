/*
 * Runs the chat screen for one conversation: one-to-one, group (type "2") or type "3", whose call
 * taps set up a meeting-style session instead of a direct call. It shows the cached message list
 * for the key uid + friendId through a ModifyChatAdapter. It sends text, voice, image, video, file
 * and contact-card messages by inserting a local MsgData row and publishing JSON to the
 * "/message/sendMessage" MQTT topic. Outgoing text may first go through server language detection
 * and up to three ITranslate sessions (forward, reverse, to English), all built from one
 * serviceContextId that getServiceContextId fetches asynchronously. Voice and video calls pass a
 * VPN tip, a quota lookup on CaptureTranslateViewModel and permission checks before a call screen
 * opens. EventBus subscribers, registered in init and unregistered in onDestroy, keep the list,
 * languages and titles in step with pushes.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.lx.mqttlib.mqttv3.IMqttToken;
import com.lx.mqttlib.mqttv3.MqttException;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil;
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.common_utils.kpt_until.SuiteQuotaUntil;
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils;
import com.mirevel.baiguotong.databinding.ActivityChatNormalBinding;
import com.mirevel.baiguotong.dialogs.ServerNodeDialog;
import com.mirevel.baiguotong.dialogs.TextTipsDialog;
import com.mirevel.baiguotong.dialogs.TipsType;
import com.mirevel.baiguotong.events.ChatVideoAudioEvent;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.capture.viewmodel.CaptureTranslateViewModel;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.CountryResultEvent;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.data.event.NetChangeEvent;
import com.mirevel.baiguotong.modules.home.NewMainHomeActivity;
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig;
import com.mirevel.baiguotong.modules.im.adapter.CommonFragmentPagerAdapter;
import com.mirevel.baiguotong.modules.im.adapter.ModifyChatAdapter;
import com.mirevel.baiguotong.modules.im.data.ContactInfoData;
import com.mirevel.baiguotong.modules.im.data.DraftHelper;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.data.GroupMemberInfo;
import com.mirevel.baiguotong.modules.im.db.ContactDBHelper;
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper;
import com.mirevel.baiguotong.modules.im.db.GroupMemDBHelper;
import com.mirevel.baiguotong.modules.im.db.MsgDBHelper;
import com.mirevel.baiguotong.modules.im.db.MsgData;
import com.mirevel.baiguotong.modules.im.enity.ChatFinishEvent;
import com.mirevel.baiguotong.modules.im.enity.ChatText;
import com.mirevel.baiguotong.modules.im.enity.MessageInfo;
import com.mirevel.baiguotong.modules.im.enity.NewMessageEvent;
import com.mirevel.baiguotong.modules.im.event.AddImgEvent;
import com.mirevel.baiguotong.modules.im.event.CreateGroupP2PEvent;
import com.mirevel.baiguotong.modules.im.event.DelFriendEvent;
import com.mirevel.baiguotong.modules.im.event.ErrorEvent;
import com.mirevel.baiguotong.modules.im.event.ForwardMsgFinishEvent;
import com.mirevel.baiguotong.modules.im.event.GroupActionEvent;
import com.mirevel.baiguotong.modules.im.event.GroupMemberUpdateEvent;
import com.mirevel.baiguotong.modules.im.event.MessageStatusEvent;
import com.mirevel.baiguotong.modules.im.event.MessageUpdateEvent;
import com.mirevel.baiguotong.modules.im.event.MsgStateChange;
import com.mirevel.baiguotong.modules.im.event.OtherLoginEvent;
import com.mirevel.baiguotong.modules.im.event.ShareFriendEvent;
import com.mirevel.baiguotong.modules.im.event.ShowEnglishEvent;
import com.mirevel.baiguotong.modules.im.event.UpdateGroupInfoEvent;
import com.mirevel.baiguotong.modules.im.event.UserInfoModifyEvent;
import com.mirevel.baiguotong.modules.im.imConfig.TopicConfig;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.im.ui.MediaStoreUtils;
import com.mirevel.baiguotong.modules.im.ui.UserInfoActivity;
import com.mirevel.baiguotong.modules.im.ui.fragment.ChatEmotionFragment;
import com.mirevel.baiguotong.modules.im.ui.fragment.ModifyChatFunctionFragment;
import com.mirevel.baiguotong.modules.im.widget.EmotionInputDetector;
import com.mirevel.baiguotong.modules.language.LanguageChoiceActivity;
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager;
import com.mirevel.baiguotong.modules.simultaneous.bean.TranslateModelBean;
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
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoData;
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoType;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.DifferentNotifications;
import com.mirevel.baiguotong.utils.EmojiUtil;
import com.mirevel.baiguotong.utils.ExecutorUtils;
import com.mirevel.baiguotong.utils.FileUtils;
import com.mirevel.baiguotong.utils.ForwardMsg;
import com.mirevel.baiguotong.utils.GlobalOnItemClickManagerUtils;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.MediaManager;
import com.mirevel.baiguotong.utils.MsgUtils;
import com.mirevel.baiguotong.utils.NotificationUtils;
import com.mirevel.baiguotong.utils.OpenFileUtil;
import com.mirevel.baiguotong.utils.PermissionUtil;
import com.mirevel.baiguotong.utils.PopupWindowUtils;
import com.mirevel.baiguotong.utils.QuotaUtil;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UploadFileUtil;
import com.mirevel.baiguotong.utils.UserUtils;
import com.wgd.gdcp.gdcplibrary.GDCompressC;
import com.wgd.gdcp.gdcplibrary.GDCompressImageListener;
import com.wgd.gdcp.gdcplibrary.GDConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatNormalActivity extends BaseBindingActivity<ActivityChatNormalBinding> {

    /**
     * Set in init from the system "status_bar_height" dimension; together with titleBarHeight it
     * marks where the visible chat area ends in onTranslateTextClick.
     */
    public static int statusBarHeight;
    /**
     * Top of the window content view plus 50 dp, computed in init; static, so the value is shared
     * by every instance of this screen.
     */
    public static int titleBarHeight;
    /**
     * Last unread total for which updateMsgReadState posted the unread-summary notification; it is
     * static so the value survives between chat screens and the same count is not posted twice.
     */
    static int size = 0;
    private final String TAG = "ChatNormalActivity";
    /**
     * Group member cache handed to the adapter by reference; it is final and only cleared and
     * refilled in place (init, groupUpdate), so the adapter keeps seeing current members.
     */
    private final List<GroupMemberInfo> members = new ArrayList<>();
    /**
     * Animated drawable chosen for the voice message being played: the left variant for the
     * friend's messages, the right variant for the user's own.
     */
    int animationRes = 0;
    /**
     * Static icon restored on the previous voice bubble when playback ends or another bubble is
     * tapped.
     */
    int res = 0;
    AnimationDrawable animationDrawable = null;
    /**
     * After initWidget this points at the adapter's own list (getMessageInfoList), so indexes used
     * here match adapter positions and list changes show up in both.
     */
    private List<MsgData> messageInfosLocal = new ArrayList<>();
    private CommonFragmentPagerAdapter adapter;
    private ModifyChatAdapter chatLocalAdapter;
    private ChatEmotionFragment chatEmotionFragment;
    private ModifyChatFunctionFragment chatFunctionFragment;
    private EmotionInputDetector mDetector;
    private ArrayList<Fragment> fragments;
    /**
     * A negative value means loadLocalData scrolls to the newest message; a non-negative one is
     * used once as the scroll target and then reset to -1.
     */
    private int scrollPosition = -1;
    /**
     * Voice bubble icon currently animating; the next voice tap resets it to res before a new
     * bubble is animated.
     */
    private ImageView animView;
    private CaptureTranslateViewModel vm;
    /**
     * Peer's IM speech language code and its short form: the short form is the part before the
     * first '-', except that codes starting with "zh" are kept whole (e.g. "en-US" gives "en",
     * "zh-TW" stays "zh-TW").
     */
    private String lanto = "", lanToTitle = "";
    /**
     * Same pair for the signed-in user's own language, defaulting to "zh-CN" in init when the user
     * has none set.
     */
    private String lanfrom = "", lanFromTitle = "";
    /**
     * textTranslate goes from the user's language to the peer's, reverseTranslate the other way,
     * and enTranslate from the user's language to English; initTranslate rebuilds all three
     * together.
     */
    private ITranslate textTranslate, reverseTranslate, enTranslate;
    /**
     * True only when neither language code starts with "en"; outgoing text then gets a second
     * English translation before it is sent.
     */
    private boolean needEnTranslate;
    private List<LanguageData> languageDataList;
    /**
     * Full-screen wait popup shown while a meeting-style session is being created; dismissing it
     * also cancels the pending 66-second timeout message.
     */
    private PopupWindow waitPPW;
    /**
     * Message whose call button was tapped in a type "3" chat; addPex and addPexTwo later pass it
     * to createGroup once permissions are granted.
     */
    private MsgData thrdMsaData;
    /**
     * jsonExtra of the message driving createGroup; pubCreateGroup and startGroup both read it, so
     * createGroup must have filled it first.
     */
    private JSONObject jsonObject;
    private FriendListData chat;
    /**
     * IMP2GMESSAGE for group chats and IMP2PMESSAGE otherwise; it selects which service context
     * getServiceContextId requests.
     */
    private LxService lxService;
    /**
     * Text of the message currently being sent, taken from the MessageInfo in sendMsgText.
     */
    private String finalReceive = "";
    private final int DISMISS_PPW = 1;
    private int screenHeight;
    /**
     * Read per user from shared preferences; while false, the next text message first goes through
     * detectionLanguageFirst, and after the first detection attempt it stays true.
     */
    private boolean detectionLanguage;
    private boolean showEnglish;
    /**
     * Key under which SuiteQuotaUntil stores the quota details; initObServer rebuilds it from the
     * chat type and the selected service before each use.
     */
    private String modeTips = "chatNormalVideo" + MMKVConstant.INSTANCE.getTranslateModel() + "_" + AppUtil.languageType;
    /**
     * A value of 0 after the quota lookup sends the flow to the free-trial duration check instead
     * of starting the call directly.
     */
    private int modelType = 0; //2 基础翻译下的服务节点 3国内节点 4国际加速
    private boolean isCallVideo = true;//是视频还是音频
    private LxService cliclService = LxService.IMCALLER;//本次具体服务，语音和视频服务
    private boolean isTipsNotice = false;//是否已经提示开启通知权限
    /**
     * Upload percentage of the video being sent; reset to 0 for each upload, and once it reaches
     * 100 later progress callbacks stop rewriting the message.
     */
    private int fileProgress = 0;
    /**
     * Built on the thread that creates the activity, so delayed posts run on the main thread; a
     * DISMISS_PPW message shows the network-error toast used as the create-session timeout.
     */
    Handler mhandler = new Handler(message -> {
        if (message.what == DISMISS_PPW) ToastUtil.showShort(ChatNormalActivity.this, R.string.网络异常);
        return false;
    });
    /**
     * Callbacks from ModifyChatAdapter rows; each receives a position in messageInfosLocal or the
     * row's MsgData and routes it to the matching action.
     */
    private final ModifyChatAdapter.onItemClickListener itemLocalClickListener = new ModifyChatAdapter.onItemClickListener() {
        @Override
        public void onHeaderClick(int itemPosition) {
            Log.d("添加点击事件", "onHeaderClick");

            // In group chats sender_id holds the group id, which equals chat.getFriendId(), and
            // extra holds the member id; so type 1 covers anything sent by the other side and type
            // 2 the user's own messages.
            int type = 1; // 1 other 2 myself
            if (messageInfosLocal.get(itemPosition).getSender_id().equals(chat.getFriendId())) {
                type = 1;
            } else type = 2;
            switch (type) {
                case 1:
                    // Group avatar tap: looks the member up by group id and member id and copies
                    // their fields into a FriendListData so the detail screen can open it like a
                    // friend entry.
                    if ("2".equals(chat.getType())) {
                        String senderId = messageInfosLocal.get(itemPosition).getSender_id();
                        String unionId = messageInfosLocal.get(itemPosition).getExtra();
                        GroupMemberInfo memberInfo = GroupMemDBHelper.getInstance().queryByGroupIdAndUnionId(senderId, unionId);
                        // A member missing from the local cache ends the tap with no feedback.
                        if (memberInfo == null) {
                            return;
                        }
                        FriendListData friendListData = new FriendListData();
                        friendListData.setRemark(memberInfo.getImMark());
                        friendListData.setAvatar(memberInfo.getImgPath());
                        friendListData.setUserName(memberInfo.getTuAcc());
                        friendListData.setUserId(memberInfo.getUserId());
                        friendListData.setFriendId(memberInfo.getUserId());
                        friendListData.setId(memberInfo.getTuAcc());
                        friendListData.setUid(memberInfo.getUserId());
                        friendListData.setCountryUrl(memberInfo.getCountryUrl());
                        Intent intent = DetailActivity.newIntent(ChatNormalActivity.this, friendListData, "fromGroup");
                        startActivity(intent);
                    } else if ("1".equals(chat.getType())) {
                        Intent intent = DetailActivity.newIntent(ChatNormalActivity.this, chat);
                        startActivity(intent);
                    }
                    break;
                case 2:
                    // Tapping the user's own avatar opens the user's profile screen.
                    startActivity(new Intent(ChatNormalActivity.this, UserInfoActivity.class));
                    break;
            }
        }

        @Override
        public void onCallClick(FriendListData friendListData, MsgData msgData) {
            Log.d("添加点击事件", "onCallClick");
            // Voice call request; the quota observer later reads isCallVideo to choose callClick
            // over videoClick.
            isCallVideo = false;
            // Type "3" chats keep the tapped message and use the meeting VPN key (code 1); other
            // chats use the IM VPN key (code 0).
            if ("3".equals(chat.getType())) {
                thrdMsaData = msgData;
                checkVpnResult(1);
            } else {
                checkVpnResult(0);
            }
        }

        @Override
        public void onVideoCallClick(FriendListData friendListData, MsgData msgData) {
            Log.d("添加点击事件", "onVideoCallClick");
            isCallVideo = true;
            if ("3".equals(chat.getType())) {
                thrdMsaData = msgData;
                checkVpnResult(1);
            } else {
                checkVpnResult(0);
            }
        }

        @Override
        public void onMultiSelectedState(int selectCount) {
            Log.d("添加点击事件", "onMultiSelectedState");
            if (binding.reply.root.isShown() || !binding.reply.root.isShown()) {
                binding.reply.root.setVisibility(View.GONE);
                binding.multiFunction.root.setVisibility(View.VISIBLE);
            }
            // The three icons get the content colour when at least one message is selected and the
            // muted sub-text colour when none is, and they are disabled at zero selections.
            @ColorInt int selectColor = ContextCompat.getColor(ChatNormalActivity.this, R.color.text_content);
            ColorStateList colorStateList = ColorStateList.valueOf(selectColor);
            int subColor = ContextCompat.getColor(ChatNormalActivity.this, R.color.text_sub);

            if (selectCount == 0) {
                colorStateList = ColorStateList.valueOf(subColor);
            }
            binding.multiFunction.imgCollection.setImageTintList(colorStateList);
            binding.multiFunction.imgShare.setImageTintList(colorStateList);
            binding.multiFunction.imgDelete.setImageTintList(colorStateList);
            binding.multiFunction.imgEmail.setImageTintList(colorStateList);

            binding.multiFunction.imgCollection.setEnabled(selectCount > 0);
            binding.multiFunction.imgShare.setEnabled(selectCount > 0);
            binding.multiFunction.imgDelete.setEnabled(selectCount > 0);
            binding.multiFunction.imgEmail.setEnabled(selectCount > 0);
            Log.i(TAG, "onMultiSelectedState: " + selectCount);
        }

        @Override
        public void onVideoClick(MsgData data) {
            Log.d("添加点击事件", "onVideoClick");
            // The message content is JSON whose "url" is the remote video; an existing local copy
            // recorded in localFile is preferred so playback needs no download.
            String url = JSON.parseObject(data.getContent()).getString("url");
            String localFile = data.getLocalFile();

            if (!TextUtils.isEmpty(localFile)) {
                if (new File(localFile).exists()) {
                    url = localFile;
                }
            }
            if (TextUtils.isEmpty(url)) return;
            PlayVideoActivity.Companion.startPage(mContext, url);
        }

        @Override
        public void onReEdit(String data) {
            Log.d("添加点击事件", "onReEdit");
            // Leaves multi-select mode first so the input bar is visible before the old text is
            // put back into it.
            hideFunction();
            binding.reply.editText.setText(data);
            SystemUtil.showSoftKeyboard(ChatNormalActivity.this, binding.reply.editText);
        }

        @Override
        public void onReSend(MsgData data) {
            Log.d("添加点击事件", "onReSend");
            // Only video messages (type "8") have a resend path; other types ignore the tap.
            if (data.getMessage_type().equals("8")) {
                reSendVideo(data);
            }
        }

        @Override
        public void onText3RdClick(MsgData msgData) {
            Log.d("添加点击事件", "onText3RdClick");
            // Starting a meeting-style session needs the network; without it a toast is shown and
            // nothing is published.
            if (!Config.availableNetwork) {
                ToastUtil.showLong(ChatNormalActivity.this, R.string.网络异常);
                return;
            }
            if ("3".equals(chat.getType())) {
                createGroup(msgData);
            }
        }

        @Override
        public void onTranslateText(MsgData msgData, String msg, String title, int position) {
            Log.d("添加点击事件", "onTranslateText");
            // The user's own message is translated into the peer's language; the request is
            // skipped when the message is already in lanto, when both sides are Chinese variants,
            // or in group chats.
            if (msgData.getSender_id().equals(MQTTHelper.uid)) { //我说的话 转译成对方话
                if (title.equals(lanto)) return;

                // 智能转译为zh-CN
                if (title.startsWith("zh") && lanto.startsWith("zh")) {
                    return;
                }

                if (chat.getType().equals("2")) return;

                // Without a session this tap is not translated: a session is rebuilt if the
                // context id is known (initTranslateAgain then hands msg on to
                // requestTextTranslate) or the context id is fetched again, and a network toast is
                // shown.
                if (textTranslate == null) {
                    //重新创建，防止未初始化
                    if (!TextUtils.isEmpty(serviceContextId)) {
                        initTranslateAgain(msg, false);
                    } else {
                        getServiceContextId();
                    }
                    runOnUiThread(() -> ToastUtil.showShort(ChatNormalActivity.this, R.string.网络异常));
                    return;
                }
                // The shared session's listener is replaced on each tap; results for other message
                // ids are ignored, and a result is written into the message's jsonExtra
                // "translation", saved, redrawn and scrolled to after 100 ms.
                textTranslate.setResultListener(new TextResultListener() {
                    @Override
                    public void onResult(TextResult data) {
                        super.onResult(data);
                        if (data.getId().equals(msgData.getMessage_id())) {
                            if (!TextUtils.isEmpty(data.getTarget())) {
                                JSONObject jsonObject = JSONObject.parseObject(msgData.getJsonExtra());
                                jsonObject.put("translation", data.getTarget());
                                msgData.setJsonExtra(jsonObject.toJSONString());
                                MsgDBHelper.getInstance().update(msgData);
                                chatLocalAdapter.notifyItemChanged(position);
                                mhandler.postDelayed(() -> {
                                    binding.chatListLocal.smoothMoveToPosition(position);
                                }, 100);
                            }
                        }
                    }
                });
                textTranslate.text2TextTranslate(msg, msgData.getMessage_id());
            } else {
                // Group chats build a separate session per tap for messages from others; after
                // init reports a state, billing starts and the text is sent, and the text listener
                // below stores the result under the matching message id.
                if (chat.getType().equals("2")) { //对方说的话转译成自己话
                    if (title.equals(lanfrom)) return;

                    // 智能转译为zh-CN
                    if (title.startsWith("zh") && lanfrom.startsWith("zh")) {
                        return;
                    }

                    if (TextUtils.isEmpty(serviceContextId)) {
                        Log.w(TAG, "onTranslateText: serviceContextId is null");
                        return;
                    }
                    ITranslate translate = BGTTranslate.getTranslate(serviceContextId);
                    String lanFrom = lanfrom;
                    String lanTo = lanfrom;
                    // 智能转译为zh-CN
                    if (lanFrom.equals("zh-Hans") || lanFrom.equals("zh-HK") || lanFrom.equals("zh-CN") || lanFrom.equals("wuu-CN") || lanFrom.equals("zh")) {
                        lanTo = "zh-CN";
                    } else {
                        lanTo = lanFromTitle;
                    }
                    translate.setResultListener(new StateResultListener() {
                        @Override
                        public void onResult(StateResult data) {
                            super.onResult(data);
                            if (data != null) {
                                translate.updateBilling(BillingStatus.START);
                            }
                            translate.text2TextTranslate(msg, msgData.getMessage_id());
                        }
                    });
                    translate.setResultListener(new TextResultListener() {
                        @Override
                        public void onResult(TextResult data) {

                            super.onResult(data);
                            if (data != null && !TextUtils.isEmpty(data.getTarget()) && data.getId().equals(msgData.getMessage_id())) {
                                JSONObject jsonObject = JSONObject.parseObject(msgData.getJsonExtra());
                                jsonObject.put("translation", data.getTarget());
                                msgData.setJsonExtra(jsonObject.toJSONString());
                                MsgDBHelper.getInstance().update(msgData);
                                chatLocalAdapter.notifyItemChanged(position);
                                mhandler.postDelayed(() -> {
                                    binding.chatListLocal.smoothMoveToPosition(position);
                                }, 100);
                            }

                        }
                    });
                    // The source language is the title reported for the message, not lanto,
                    // because group messages can come from members speaking different languages.
                    translate.init(buildParams(title, lanTo, LxService.TEXT));
                } else { //对方说话转译成自己
                    // One-to-one messages from the peer use the long-lived reverse session; if it
                    // is missing it is rebuilt or the context id is fetched again, and this tap
                    // only shows a toast.
                    if (reverseTranslate == null) {
                        //重新创建，防止未初始化
                        if (!TextUtils.isEmpty(serviceContextId)) {
                            initTranslate();
                        } else {
                            getServiceContextId();
                        }
                        runOnUiThread(() -> ToastUtil.showShort(ChatNormalActivity.this, R.string.网络异常));
                        return;
                    }
                    reverseTranslate.setResultListener(new TextResultListener() {
                        @Override
                        public void onResult(TextResult data) {
                            super.onResult(data);
                            if (data.getId().equals(msgData.getMessage_id())) {
                                if (!TextUtils.isEmpty(data.getTarget())) {
                                    JSONObject jsonObject = JSONObject.parseObject(msgData.getJsonExtra());
                                    jsonObject.put("translation", data.getTarget());
                                    msgData.setJsonExtra(jsonObject.toJSONString());
                                    MsgDBHelper.getInstance().update(msgData);
                                    Log.d(TAG, "onResult: position = " + position);
                                    chatLocalAdapter.notifyItemChanged(position);
                                    mhandler.postDelayed(() -> {
                                        binding.chatListLocal.smoothMoveToPosition(position);
                                    }, 100);
                                }
                            }
                        }
                    });
                    reverseTranslate.text2TextTranslate(msg, msgData.getMessage_id());
                }
            }
        }

        @Override
        public void onTranslateTextClick(TextView textView, int lo, int position) {
            Log.d("添加点击事件", "onTranslateTextClick");
            mhandler.postDelayed(() -> {
                // lo is the translated view's top on screen; if its bottom would pass the area
                // below the status and title bars (e.g. 2400 − 80 − 230 = 2090 px), the list
                // scrolls to the row; the 100 ms delay lets the view measure first.
                if (lo + textView.getMeasuredHeight() > screenHeight - statusBarHeight - titleBarHeight) {
                    int moveHei = textView.getMeasuredHeight() - (screenHeight - statusBarHeight - titleBarHeight);
                    binding.chatListLocal.smoothMoveToPosition(position);
                }
            }, 100);
        }

        @Override
        public void onFileClick(MsgData data, int position) {
            Log.d("添加点击事件", "onFileClick" + data.getLocalFile());
            try {
                // A message with no localFile has never been downloaded, so it is fetched and
                // opened afterwards.
                if (TextUtils.isEmpty(data.getLocalFile())) {
                    downloadFile(data, position, true);
                } else {
                    try {
                        // localFile is JSON {"url": path} when written by downloadFile but a plain
                        // path when written by sendMsgFile; a parse failure drops into the catch,
                        // which handles the plain form.
                        String url = JSON.parseObject(data.getLocalFile()).getString("url");
                        Intent intent = OpenFileUtil.openFile(mContext, url);
                        if (intent == null) {
                            ToastUtil.showShort(mContext, R.string.文件不存在);
                        } else {
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A localFile that is still a remote address is downloaded again rather
                        // than handed to a file viewer.
                        if (data.getLocalFile().startsWith("http")) {
                            downloadFile(data, position, true);
                            return;
                        }
                        String url = data.getLocalFile();
                        Intent intent = OpenFileUtil.openFile(mContext, url);
                        if (intent == null) {
                            ToastUtil.showShort(mContext, R.string.文件不存在);
                        } else {
                            startActivity(intent);
                        }
                    }
                }
            } catch (Exception e) {
                ToastUtil.showShort(mContext, R.string.文件不存在);
                e.printStackTrace();
            }
        }

        @Override
        public void onSaveFile(MsgData data, int position) {

            Log.d("添加点击事件", "onSaveFile");
            // An existing local copy only produces a toast showing where it is stored; otherwise
            // the file is downloaded without being opened.
            if (!TextUtils.isEmpty(data.getLocalFile())) {
                String url = JSON.parseObject(data.getLocalFile()).getString("url");
                File file = new File(url);
                if (file.exists()) {
                    ToastUtil.showShort(mContext, String.format(mContext.getString(R.string.已保存至), url));
                    return;
                }
            }
            downloadFile(data, position, false);
        }

        @Override
        public void onDetail(MsgData data, int position) {
            Log.d("添加点击事件", "onDetail");
            startActivity(new Intent(ChatNormalActivity.this, AudioVideoMsgActivity.class).putExtra("RECORD_ID", data.getMessage_id()));
        }

        @Override
        public void onHideKeyboard() {
            Log.d("添加点击事件", "onHideKeyboard");
        }

        @Override
        public void onImageClick(View v, int position) {
            Log.d("添加点击事件", "onImageClick==");
            // For image messages the content holds the picture path or URL; files flagged by
            // isCheckFile open in the viewer without a save button.
            String path = messageInfosLocal.get(position).getContent();
            boolean isTanDiFile = false;
            try {
                isTanDiFile = FileConvertUntil.INSTANCE.isCheckFile(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(path)) {
                new XPopup.Builder(mContext)
                        .watchView(v)
                        .atView(v)
                        .asImageViewer((ImageView) v, path, new SmartGlideImageLoader())
                        .isShowSaveButton(!isTanDiFile)
                        .show();
            }
        }

        @Override
        public void onCardClick(FriendListData data) {
            Log.d("添加点击事件", "onCardClick==" + chat.getType());
            // One-to-one cards carry the id in friendId, so uid is copied from it before the
            // detail screen reads uid.
            if ("1".equals(chat.getType())) {
                data.setUid(data.getFriendId());
            }
            startActivity(DetailActivity.newIntent(ChatNormalActivity.this, data, "share"));
        }

        @Override
        public void onVoiceClick(ImageView img, int position) {
            Log.d("添加点击事件", "onVoiceClick");
            // Voice playback needs the network; without it a toast is shown and nothing plays.
            if (!Config.availableNetwork) {
                ToastUtil.showLong(ChatNormalActivity.this, R.string.网络异常);
                return;
            }

            // Restores the previous bubble's static icon so only one bubble animates at a time.
            if (animView != null) {
                animView.setImageResource(res);
                animView = null;
            }
            int type = 1;
            if (messageInfosLocal.get(position).getSender_id().equals(chat.getFriendId())) {
                type = 1;
            } else type = 2;

            switch (type) {
                case 1:
                    animationRes = R.drawable.voice_left;
                    res = R.mipmap.icon_voice_left3;
                    break;
                case 2:
                    animationRes = R.drawable.voice_right;
                    res = R.mipmap.icon_voice_right3;
                    break;
            }

            animView = img;
            animView.setImageResource(animationRes);
            // The resources set just above are animation-list drawables, which is what makes this
            // cast valid.
            animationDrawable = (AnimationDrawable) img.getDrawable();

            // A tap while any clip plays pauses the player and stops the animation; otherwise the
            // clip starts on a worker thread and its completion callback restores the static icon
            // on the UI thread.
            if (MediaManager.isPlaying()) {
                MediaManager.pause();
                animationDrawable.stop();
            } else {
                animationDrawable.start();
                ExecutorUtils.getInstance().execute(() -> {
                    MediaManager.playSound(messageInfosLocal.get(position).getContent(), mediaPlayer -> {
                        runOnUiThread(() -> {
                            animView.setImageResource(res);
                        });
                    });
                });
            }
        }
    };
    /**
     * Language code suggested by the last language warning; kept in a field so the popup's click
     * handler can read it, and it keeps its old value when a new lookup finds nothing.
     */
    private String newLan = "";
    /**
     * Id of the last MessageStatusEvent handled, starting at "-1"; a repeat of the same id is
     * ignored.
     */
    private String id = "-1";

    /**
     * NEW_TASK lets non-activity contexts start the screen; CLEAR_TOP brings an existing instance
     * forward, in which case onNewIntent receives the new chat.
     */
    public static Intent newIntent(Context context, FriendListData chat) {
        Intent intent = new Intent(context, ChatNormalActivity.class);
        intent.putExtra("chat", chat);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Same as the two-argument form but adds a "type" string extra.
     */
    public static Intent newIntent(Context context, FriendListData chat, String type) {
        Intent intent = new Intent(context, ChatNormalActivity.class);
        intent.putExtra("chat", chat);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NetChangeEvent(NetChangeEvent event) {
        if (event != null) {
            if (event.isNormal()) {
                binding.tvNetworkStatus.setVisibility(View.GONE);
            } else {
                binding.tvNetworkStatus.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvNetworkStatus.setVisibility(View.GONE);
        }
    }

    @Override
    protected ActivityChatNormalBinding createBinding() {
        hasLayoutTop = false;
        hasLayoutLanguage = true;
        return ActivityChatNormalBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // Order matters here: chat must be read before anything uses it, and the language fields
        // must be set before showLanguage and getServiceContextId, whose callback builds the
        // translators from them.
        vm = ViewModelProviders.of(this).get(CaptureTranslateViewModel.class);
        EventBus.getDefault().register(this);
        // mLxService drives the language list and the quota request for calls; lxService below
        // drives the message service context.
        mLxService = LxService.IMCALLER;
        screenHeight = SystemUtil.getScreenSize(this)[1];
        detectionLanguage = sharePre.getBoolean("detectionLanguage" + uid, false);
        showEnglish = sharePre.getBoolean("show_english_translate" + uid, false);
        chat = getIntent().getParcelableExtra("chat");
        // For groups a member refresh is requested over MQTT; on publish success the cached
        // members for the group are deleted, and groupUpdate reloads them from the database
        // whenever a GroupMemberUpdateEvent arrives.
        if ("2".equals(chat.getType())) {
            members.clear();
            JSONObject object = new JSONObject();
            object.put("groupId", chat.getFriendId());
            MQTTHelper.getInstance().pub(object.toJSONString(), "/group/getGroupMember", 1, new MQTTHelper.IMqttCallback() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    GroupMemDBHelper.getInstance().deleteGroupMembers(chat.getFriendId());
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                }
            });
            members.addAll(GroupMemDBHelper.getInstance().queryByGroupId(chat.getFriendId()));
            lxService = LxService.IMP2GMESSAGE;
        } else {
            lxService = LxService.IMP2PMESSAGE;
        }
        String jsonString = new Gson().toJson(chat);
        Log.d("当前数据", jsonString);

        addFunctionData();
        scrollPosition = getIntent().getIntExtra("scrollPosition", -1);

        initWidget();
        setTopTitle();
        // A peer with no language set is treated as "en-US"; a user with none as "zh-CN".
        lanto = chat.getImSpeechLang() == null ? "en-US" : chat.getImSpeechLang();
        lanfrom = currentUser.getImSpeechLang();
        if (TextUtils.isEmpty(lanfrom)) {
            lanfrom = "zh-CN";
        }

        // Short forms feed the translators and the same-language checks, e.g. "ja-JP" gives "ja"
        // while "zh-HK" stays "zh-HK".
        if (!lanto.startsWith("zh")) {
            lanToTitle = lanto.split("-")[0];
        } else {
            lanToTitle = lanto;
        }

        if (!lanfrom.startsWith("zh")) {
            lanFromTitle = lanfrom.split("-")[0];
        } else {
            lanFromTitle = lanfrom;
        }

        // Reads the platform's status_bar_height dimension so statusBarHeight is known before any
        // translated row is measured.
        int resId_status = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId_status > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resId_status);
        } else {
            statusBarHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        }
        // Title bar bottom is taken as the content view's top plus a fixed 50 dp.
        titleBarHeight = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop() + SystemUtil.dp2px(mContext, 50);
        // Touches on the list close the emoji panel and the soft keyboard.
        binding.chatListLocal.setDispath(() -> {
            mDetector.hideEmotionLayout(false);
            mDetector.hideSoftInput();
        });
        showLanguage();
        getServiceContextId();

        // Restores the unsent text saved by onPause and puts the caret at its end.
        String draft = DraftHelper.getInstance().getDraft(chat);
        if (!TextUtils.isEmpty(draft)) {
            binding.reply.editText.setText(draft);
            binding.reply.editText.setSelection(draft.length());
        }
        // The language bar is only usable in one-to-one chats; for other types its views are
        // shrunk to 1 px height and hidden, and type "3" chats also lose the input bar and call
        // buttons.
        if ("1".equals(chat.getType())) {
            languageBinding.layerLanguage.setVisibility(View.VISIBLE);
            languageBinding.tvMe.setVisibility(View.VISIBLE);
        } else {
            if ("3".equals(chat.getType())) {
                binding.reply.root.setVisibility(View.GONE);
                binding.ivCall.setVisibility(View.GONE);
                binding.ivVideo.setVisibility(View.GONE);
                binding.ivMore.setVisibility(View.GONE);
            }
            languageBinding.ivSwitch.getLayoutParams().height = 1;
            languageBinding.tvMe.getLayoutParams().height = 1;
            languageBinding.tvFrom.getLayoutParams().height = 1;
            languageBinding.tvTo.getLayoutParams().height = 1;
            languageBinding.layerLanguage.setVisibility(View.INVISIBLE);
        }
        // Conversations with these two fixed ids get no input bar, call buttons or language bar.
        if (chat.getFriendId().equals("20200410000001177") || chat.getFriendId().equals("20230306001815795")) {
            binding.reply.root.setVisibility(View.GONE);
            binding.ivCall.setVisibility(View.GONE);
            binding.ivVideo.setVisibility(View.GONE);
            languageBinding.ivSwitch.getLayoutParams().height = 1;
            languageBinding.tvMe.getLayoutParams().height = 1;
            languageBinding.tvFrom.getLayoutParams().height = 1;
            languageBinding.tvTo.getLayoutParams().height = 1;
            languageBinding.layerLanguage.setVisibility(View.INVISIBLE);
        }

        onViewClicked();
        initObServer();
    }

    /**
     * Wires the call-quota chain: checkVpnResult asks for the quota; the first observer picks a
     * model and may ask for a node, save it or check trial time; the second confirms a chosen
     * node; the third shows the trial tip or starts the call.
     */
    private void initObServer() {
        vm.getSuiteQuotaBean().observe(this, suiteQuotaBean -> {
            // The storage key differs per service: "VideoCall" for type "3" chats, and for others
            // "chatNormalVideo" when the service id is 11 or "chatNormalAudio" otherwise, each
            // followed by the translate model and the app language type.
            if ("3".equals(chat.getType())) {
                modeTips = "VideoCall" + MMKVConstant.INSTANCE.getTranslateModel() + "_" + AppUtil.languageType;
            } else {
                if (cliclService.id() == 11) {
                    modeTips = "chatNormalVideo" + MMKVConstant.INSTANCE.getTranslateModel() + "_" + AppUtil.languageType;
                } else {
                    modeTips = "chatNormalAudio" + MMKVConstant.INSTANCE.getTranslateModel() + "_" + AppUtil.languageType;
                }
            }
            //获取本次请求模式
            modelType = suiteQuotaBean.canUseModel();
            //保存本次服务具体详情
            SuiteQuotaUntil.INSTANCE.saveSuiteQuotaBean(modeTips, suiteQuotaBean, modelType);
            // Model 2 asks the user to pick a node when the language pair is basic; otherwise it
            // becomes 4 when the bean reports available and 3 when not, and the stored model is
            // updated.
            if (modelType == 2) {
                //基础语种时弹出节点选择窗口
                if (SuiteQuotaUntil.INSTANCE.isBasicCode(lanto, lanfrom)) {
                    showNodeName();
                    return;
                }
                if (suiteQuotaBean.getAvailable() != null && suiteQuotaBean.getAvailable()) {
                    modelType = 4;
                } else {
                    modelType = 3;
                }
                //从新设置一下服务节点
                SuiteQuotaUntil.INSTANCE.upDataModelType(modeTips, modelType);
            }
            // Type "3" chats and any non-zero model start the call straight away; only model 0
            // goes on to the trial-duration check.
            if ("3".equals(chat.getType()) || modelType != 0) {
                clickVideoAndAudio(isCallVideo);
                return;
            }
            // 如果本次使用的是试用模式，就去判断用户是否看过试用弹框
            vm.getDuration(cliclService.id());
        });
        vm.getSuccessSubBean().observe(this, aBoolean -> {
            if (aBoolean) {
                //记录最后一次以什么模式点击发起服务
                SuiteQuotaUntil.INSTANCE.upDataLastUserType(modeTips, modelType);
                clickVideoAndAudio(isCallVideo);
            } else {
                ToastUtil.showLong(this, R.string.设置失败);
            }
        });
        // A null quota is reported as a network error; only the first entry is read: service 11
        // leads to the video tip, 9 to the audio tip, and any other id does nothing.
        vm.isDuration().observe(this, quota -> {
            if (quota == null) {
                ToastUtil.showLong(this, R.string.网络异常);
                return;
            }
            if (quota.get(0).getServiceId() == 11) {//视频
                // Positive free consumption means the user is on trial time, so the tip is shown
                // and the call starts only after confirmation.
                if (quota.get(0).getFreeConsume() > 0) {
                    showTip(TipsType.TRIAL_DURATION, quota.get(0).getFreeConsume(), 1);
                } else {
                    clickVideoAndAudio(isCallVideo);
                }
            } else if (quota.get(0).getServiceId() == 9) {//音频
                if (quota.get(0).getFreeConsume() > 0) {
                    showTip(TipsType.TRIAL_DURATION, quota.get(0).getFreeConsume(), 2);
                } else {
                    clickVideoAndAudio(isCallVideo);
                }
            }
        });
    }

    private void addFunctionData() {
        // Runs on a worker thread: loads the usage row for IM_CHAT (or a new one), bumps its click
        // count by one and stamps the current time, then writes it with insert in both cases.
        ExecutorUtils.getInstance().execute(() -> {
            FunctionInfoData functionInfoData = DatabaseManager.INSTANCE.getDb().getFunctionInfoDao().queryFunctionObj(FunctionInfoType.IM_CHAT.ordinal());
            if (functionInfoData == null) {
                functionInfoData = new FunctionInfoData();
            }
            functionInfoData.setClickFunctionTime(System.currentTimeMillis());
            int clickCount = functionInfoData.getClickInfoNumber();
            functionInfoData.setClickInfoNumber(clickCount + 1);
            functionInfoData.setFunctionInfoType(FunctionInfoType.IM_CHAT.ordinal());
            DatabaseManager.INSTANCE.getDb().getFunctionInfoDao().insert(functionInfoData);
        });
    }

    private void getServiceContextId() {
        // Asynchronous: on success it stores serviceContextId and rebuilds the translators; errors
        // are only logged, so the translators stay null and the send paths show a network toast
        // and retry.
        ServiceContextManage.getServiceContextId(currentUser.getUid(), lxService, chat.getFriendId(), new IContextListener() {
            @Override
            public void onError(String data) {
                Log.v(TAG, "get billing error");
            }

            @Override
            public void onResult(String data) {
                Log.v(TAG, "get billing success " + data);
                serviceContextId = data;
                initTranslate();
            }
        });
    }

    /**
     * Closes and rebuilds the forward and reverse sessions; e.g. lanfrom "zh-HK" and lanto "ja-JP"
     * give forward zh-CN→ja and reverse ja→zh-CN. Only the forward session starts billing from its
     * state listener.
     */
    private void initTranslate() {
        if (textTranslate != null) {
            textTranslate.close();
            textTranslate = null;
        }
        if (reverseTranslate != null) {
            reverseTranslate.close();
            reverseTranslate = null;
        }

        textTranslate = BGTTranslate.getTranslate(serviceContextId);

        String lanFrom = lanfrom;
        String lanTo = lanfrom;
        // 智能转译为zh-CN
        if (lanFrom.equals("zh-Hans") || lanFrom.equals("zh-HK") || lanFrom.equals("zh-CN") || lanFrom.equals("wuu-CN") || lanFrom.equals("zh")) {
            lanFrom = "zh-CN";
        } else {
            lanFrom = lanFromTitle;
        }

        if (lanto.equals("zh-Hans") || lanto.equals("zh-HK") || lanto.equals("zh-CN") || lanto.equals("wuu-CN") || lanto.equals("zh")) {
            lanTo = "zh-CN";
        } else {
            lanTo = lanToTitle;
        }
        textTranslate.setResultListener(new StateResultListener() {
            @Override
            public void onResult(StateResult data) {
                super.onResult(data);
                if (data != null) {
                    textTranslate.updateBilling(BillingStatus.START);
                }
            }
        });
        Log.d("当前语言", "lanFrom==" + lanFrom + ";;" + lanTo);
        textTranslate.init(buildParams(lanFrom, lanTo, LxService.TEXT));

        reverseTranslate = BGTTranslate.getTranslate(serviceContextId);
        reverseTranslate.init(buildParams(lanTo, lanFrom, LxService.TEXT));

        // Built last because it reuses the same serviceContextId and sets needEnTranslate, which
        // the send path reads.
        initEnTranslate();
    }

    /**
     * Rebuilds the English session: when either side's code starts with "en" no session is made
     * and needEnTranslate is false; otherwise, e.g. lanfrom "de-DE" with lanto "ja-JP", a de→en
     * session is made and needEnTranslate becomes true.
     */
    private void initEnTranslate() {
        if (enTranslate != null) {
            enTranslate.close();
            enTranslate = null;
        }

        String lanFrom = lanfrom;
        if (!lanfrom.equals("zh-Hans") && !lanfrom.equals("zh-HK") && !lanfrom.equals("zh-CN") && !lanfrom.equals("wuu-CN") && !lanfrom.equals("zh")) {
            lanFrom = lanFromTitle;
        } else {
            lanFrom = "zh-CN";
        }
        if (!lanto.equals("zh-Hans")) {
            if (lanto.equals("zh-CN")) {

            }
        }

        if (lanfrom.startsWith("en") || lanto.startsWith("en")) {
            needEnTranslate = false;
            return;
        }
        needEnTranslate = true;
        enTranslate = BGTTranslate.getTranslate(serviceContextId);
        enTranslate.setResultListener(new StateResultListener() {
            @Override
            public void onResult(StateResult data) {
                super.onResult(data);
                if (data != null) {
                    enTranslate.updateBilling(BillingStatus.START);
                }
            }
        });
        enTranslate.init(buildParams(lanFrom, "en", LxService.TEXT));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        if (chatLocalAdapter != null) {
            chatLocalAdapter.setPosition(x, y);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Passes the given codes to the forward session's close; the reverse and English sessions are
     * not touched here.
     */
    private void closeTranslate(String... code) {
        if (textTranslate != null) {
            textTranslate.close(code);
        }
    }

    /**
     * Loads the languages offered for mLxService; the callback may run off the main thread, so
     * labels change through runOnUiThread. tvTo shows the user's own language and tvFrom the
     * peer's.
     */
    private void showLanguage() {
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, languageData -> {
            languageDataList = languageData;
            LanCacheUtils.getInstance().checkInterNational(mLxService, languageDataList, fromLanData, toLanData);
            for (LanguageData data : languageDataList) {
                if (lanfrom.equals(data.getCode())) {
                    runOnUiThread(() -> {
                        languageBinding.tvTo.setText(data.getName());
                    });
                }
                if (lanto.equals(data.getCode())) {
                    runOnUiThread(() -> {
                        languageBinding.tvFrom.setText(data.getName());
                    });
                }
            }
        });
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void groupUpdate(GroupMemberUpdateEvent event) {
        members.clear();
        members.addAll(GroupMemDBHelper.getInstance().queryByGroupId(chat.getFriendId()));
    }

    /**
     * Builds the emoji and function pages, binds the input detector, creates the adapter and loads
     * the messages; onNewIntent calls it again, which replaces the fragments and the adapter.
     */
    private void initWidget() {
        fragments = new ArrayList<>();
        chatEmotionFragment = new ChatEmotionFragment();
        fragments.add(chatEmotionFragment);

        Bundle bundle = new Bundle();
        bundle.putString("userName", chat.getUserName());
        bundle.putParcelable("chat", chat);
        // Group chats hide the call buttons; the "mType" argument tells the function fragment
        // which set of actions to offer.
        if ("2".equals(chat.getType())) {
            bundle.putString("mType", "group");
            binding.ivVideo.setVisibility(View.GONE);
            binding.ivCall.setVisibility(View.GONE);
        } else {
            bundle.putString("mType", "normal");
            binding.ivVideo.setVisibility(View.VISIBLE);
            binding.ivCall.setVisibility(View.VISIBLE);
        }

        chatFunctionFragment = new ModifyChatFunctionFragment();
        chatFunctionFragment.setArguments(bundle);
        fragments.add(chatFunctionFragment);

        //init viewpager
        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        binding.reply.viewpager.setAdapter(adapter);
        binding.reply.viewpager.setCurrentItem(0);
        //绑定
        mDetector = EmotionInputDetector.with(this).setEmotionView(binding.reply.viewpager)
                .setViewPager(binding.reply.viewpager)
                .bindToContent(binding.chatListLocal)
                .bindToEditText(binding.reply.editText)
                .bindToEmotionButton(binding.reply.emotionButton)
                .bindToAddButton(binding.reply.emotionAdd, this)
                .bindToSendButton(binding.reply.emotionSend)
                .bindToVoiceButton(binding.reply.emotionVoice, this)
                .bindToVoiceText(binding.reply.voiceText)
                .bindToOnHideSoftKeyboardListener(new EmotionInputDetector.OnHideSoftKeyboardListener() {
                    @Override
                    public void OnHideSoftKeyboard() {
                        // When the keyboard or emoji panel opens or closes, the list jumps to the
                        // newest message after 200 ms, once the layout has settled.
                        if (messageInfosLocal != null && messageInfosLocal.size() > 0) {
                            mhandler.postDelayed(() -> {
                                binding.chatListLocal.scrollToPositionWithOffset(messageInfosLocal.size() - 1);
                            }, 200);
                        }
                    }

                    @Override
                    public void OnShowKeyboardOrEmotion() {
                        if (messageInfosLocal != null && messageInfosLocal.size() > 0) {
                            mhandler.postDelayed(() -> {
                                binding.chatListLocal.scrollToPositionWithOffset(messageInfosLocal.size() - 1);
                            }, 200);
                        }
                    }
                })

                .build();

        binding.reply.emotionVoice.setVisibility(View.VISIBLE);

        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance();
        globalOnItemClickManager.attachToEditText(binding.reply.editText);

        binding.chatListLocal.showLoading();

        // 加载消息
        chatLocalAdapter = new ModifyChatAdapter(this, chat, members, () -> {
            mDetector.hideEmotionLayout(false);
            mDetector.hideSoftInput();
            if (messageInfosLocal != null && messageInfosLocal.size() > 0) {
                binding.chatListLocal.scrollToPosition(messageInfosLocal.size() - 1);
            }
        });
        chatLocalAdapter.setCountry(country);
        chatLocalAdapter.setShowEnglish(showEnglish);
        // Aliasing the adapter's list keeps index lookups in this class aligned with adapter
        // positions.
        messageInfosLocal = chatLocalAdapter.getMessageInfoList();

        // Pull-to-refresh and load-more are switched off because the whole conversation comes from
        // the local cache at once.
        binding.chatListLocal.setFootLodText("");
        binding.chatListLocal.getRefreshLayout().setEnableLoadMore(false);
        binding.chatListLocal.getRefreshLayout().setEnableRefresh(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.chatListLocal.setLayoutManager(layoutManager);
        binding.chatListLocal.setAdapter(chatLocalAdapter);
        binding.chatListLocal.getRefreshLayout().setEnableLoadMore(false);
        chatLocalAdapter.addItemClickListener(itemLocalClickListener);
        loadLocalData();

        binding.ivBack.setOnClickListener(v -> {
            mDetector.hideEmotionLayout(false);
            mDetector.hideSoftInput();
            finish();
        });

        binding.ivMore.setOnClickListener(v -> {
            // Group chats open group settings, flagged as manager when the current uid equals the
            // chat's userName; other chats open the contact detail screen.
            if ("2".equals(chat.getType())) {
                Intent intent = new Intent();
                intent.setClass(this, GroupChatSettingActivity.class);

                boolean isManager = false;

                Bundle bundle1 = new Bundle();
                bundle1.putString("groupId", chat.getFriendId());
                bundle1.putString("groupName", chat.getNickname());
                bundle1.putString("groupMark", chat.getRemark());
                isManager = MQTTHelper.uid.equals(chat.getUserName());
                bundle1.putBoolean("isManager", isManager);
                intent.putExtras(bundle1);
                Log.d("群聊", "AAA--bundle1");
                startActivity(intent);
            } else {
                startActivity(ChatDetailActivity.newIntent(this, chat.getDisplayName(), chat.getAvatar(), chat.getFriendId()));
            }
        });
        binding.tvChatText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The preview line under the input only takes space when it holds text, which the
                // translation preview fills.
                if (s.length() > 0) {
                    binding.tvChatText.setVisibility(View.VISIBLE);
                } else {
                    binding.tvChatText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Appends one message on the UI thread and redraws the whole list; a null message or a
     * released adapter is ignored.
     */
    private void refreshLocalData(MsgData data) {
        runOnUiThread(() -> {
            if (data != null) {
                if (chatLocalAdapter != null) {
                    chatLocalAdapter.add(data);
                    chatLocalAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Reads name and url from the message content JSON; only network URLs are fetched, and the
     * target is DOWNLOAD_PATH, created if missing.
     */
    private void downloadFile(MsgData data, int position, boolean isOpen) {
        JSONObject jsonObject = JSON.parseObject(data.getContent());
        String name = jsonObject.getString("name");
        String url = jsonObject.getString("url");
        String fileType = jsonObject.getString("fileType");
        if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
            File fileCachePath = new File(AppUtil.DOWNLOAD_PATH);
            if (!fileCachePath.exists()) {
                fileCachePath.mkdirs();
            }
            // Rejects a name that would resolve outside the download folder, e.g. "../x", before
            // anything is written.
            if (name != null && !isInsideFolder(fileCachePath, name)) {
                ToastUtil.showShort(mContext, R.string.文件不存在);
                return;
            }
            OkHttpClientManager.getInstance()._downloadAsyn(url, fileCachePath.getAbsolutePath(), name, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtil.showShort(mContext, R.string.网络异常);
                }

                @Override
                public void onResponse(String response) {
                    Log.d(TAG, "downloadFile onResponse: " + response);
                    // localFile is stored as JSON {"url": full local path}, the form onFileClick
                    // and onSaveFile parse first.
                    JSONObject cacheObj = new JSONObject();
                    cacheObj.put("url", fileCachePath.getAbsolutePath() + File.separator + name);

                    data.setLocalFile(cacheObj.toJSONString());
                    MsgDBHelper.getInstance().update(data);
                    MsgDBHelper.getInstance().notify(data);
                    if (isOpen) {
                        Intent intent = OpenFileUtil.openFile(mContext, fileCachePath.getAbsolutePath() + File.separator + name);
                        if (intent == null) {
                            return;
                        } else {
                            startActivity(intent);
                        }
                    } else {
                        ToastUtil.showShort(mContext, String.format(mContext.getString(R.string.已保存至), fileCachePath.getAbsolutePath() + File.separator));
                    }
                }
            }, (progress) -> {
                // Each progress tick writes "progress" and "time" into the content JSON, saves it
                // and redraws the row unless the screen is closing; a reported value of -102400 is
                // recorded as 100.
                JSONObject msgData = JSON.parseObject(data.getContent());
                if (progress == -102400) {
                    msgData.put("progress", 100);
                } else {
                    msgData.put("progress", progress);
                }
                msgData.put("time", System.currentTimeMillis());
                data.setContent(msgData.toJSONString());

                MsgDBHelper.getInstance().update(data);
                runOnUiThread(() -> {
                    if (!isFinishing()) {
                        chatLocalAdapter.notifyItemChanged(position);
                    }
                });
            });
        }
    }

    /**
     * Compares canonical paths, so "." and ".." segments and links are resolved first; e.g. folder
     * /a/dl and name "../b" give /a/b, which lacks the "/a/dl/" prefix; a name that resolves to
     * the folder itself also fails, and an IOException returns false.
     */
    private static boolean isInsideFolder(File folder, String name) {
        try {
            String base = folder.getCanonicalPath();
            String target = new File(folder, name).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Final step of the quota flow; chooses the video or voice path from the stored flag.
     */
    private void clickVideoAndAudio(boolean isCallVideo) {
        if (isCallVideo) {
            videoClick();
        } else {
            callClick();
        }
    }

    /**
     * Offers two node choices: the first maps to model 3 and the second to 4; the choice is sent
     * to the view model, and its success LiveData starts the call.
     */
    private void showNodeName() {
        List<TranslateModelBean> list = new ArrayList<>();
        list.add(new TranslateModelBean(getString(R.string.价优同传)));
        list.add(new TranslateModelBean(getString(R.string.快速同传)));
        ServerNodeDialog serverNodeDialog = new ServerNodeDialog(list, "", false, null);
        serverNodeDialog.setServiceNodeListener((ServerNodeDialog.ServiceNodeListener<TranslateModelBean>) (data, selectPosition) -> {
            if (selectPosition == 0) {
                modelType = 3;
            } else {
                modelType = 4;
            }
            // Type "3" chats register the node for the meeting service; other chats register it
            // for the voice or video service chosen by the tap.
            if ("3".equals(chat.getType())) {//如果当前类型为会议的话，需要将去设置会议的节点
                vm.setSubBasicTranslation(LxService.MEETING.id(), modelType);
            } else {
                //设置当前服务的服务节点
                vm.setSubBasicTranslation(cliclService.id(), modelType);
            }
        });
        serverNodeDialog.show(getSupportFragmentManager(), "服务节点选择！");
    }

    private void videoClick() {
        if (!Config.availableNetwork) {
            ToastUtil.showLong(this, R.string.网络异常);
            return;
        }

        // Camera and microphone are both needed; without them a confirm dialog explains why and no
        // call starts.
        boolean checkPer = PermissionUtils.INSTANCE.checkPexCameraAndAudio(this);
        if (!checkPer) {
            String content = String.format(getString(R.string.录音相机通知权限), getString(R.string.音视频通话));
            new XPopup.Builder(this).atView(binding.ivBack).watchView(binding.ivBack).asConfirm(
                    getString(R.string.申请权限标题提示),
                    content,
                    getString(R.string.不允许), getString(R.string.去开启), () -> {
                        // The first "open" tap asks in-app and records that it did; later taps go
                        // to the system permission page. The flag key is the one callClick also
                        // uses.
                        if (!MMKVPreferencesUtils.INSTANCE.getBoolean("pex_chatFunVideo", false)) {
                            MMKVPreferencesUtils.INSTANCE.putBoolean("pex_chatFunVideo", true);
                            addPexTwo();
                        } else {
                            PermissionUtil.getInstance().jumpPermissionPage(mContext);
                        }
                    }, () -> {

                    }, false
            ).show();
            return;
        }
        addPexTwo();
    }

    private void addPexTwo() {
        // Even with permission granted, no new call starts while RTCConfig reports one in
        // progress; type "3" chats create a meeting-style session from the saved message, others
        // start a call with mode 14.
        PermissionUtils.INSTANCE.readCameraAndAudio(this, isGranted -> {
            if (isGranted) {
                if (RTCConfig.is_calling) {
                    ToastUtil.showShort(this, R.string.is_calling);
                    return;
                }

                if ("3".equals(chat.getType())) {
                    createGroup(thrdMsaData);
                } else {
                    ModifyCallActivity.startCall(ChatNormalActivity.this, 14, chat);
                }
            } else {
                ToastUtil.showShort(this, R.string.拒绝权限统一提示);
            }
        });
    }

    /**
     * Fills the shared jsonObject from the message's jsonExtra; parse errors are logged, and a
     * null result stops the flow before any popup is built.
     */
    private void createGroup(MsgData msgData) {
        try {
            jsonObject = JSONObject.parseObject(msgData.getJsonExtra());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jsonObject == null) return;

        //等待窗口
        View view = LayoutInflater.from(this).inflate(R.layout.voip_ppw_wait, null);
        TextView textView = view.findViewById(R.id.tv_tips);
        textView.setText(R.string.请稍等);
        waitPPW = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        waitPPW.setOnDismissListener(() -> {
            mhandler.removeMessages(DISMISS_PPW);
        });
        // Text-type sessions skip the quota check; others need a meeting quota: -1 shows the
        // maintenance toast and closes the wait popup, -2 stops silently, and any other result
        // goes on.
        if (jsonObject.getString("type").equals("text")) {
            pubCreateGroup();
            return;
        }
        QuotaUtil.getQuotaListener(LxService.MEETING, getTvTitle(), isServer -> {
            if (isServer == -1) {
                ToastUtil.showShort(this, R.string.server_maintenance);
                dismissPPW();
                return;
            }
            if (isServer == -2) { //余额不足
                return;
            }
            pubCreateGroup();
        });
    }

    /**
     * Posts the timeout first: if no CreateGroupP2PEvent arrives within 66,000 ms (66 s), the
     * handler shows a network toast; dismissing the popup removes the pending message.
     */
    private void pubCreateGroup() {
        mhandler.sendEmptyMessageDelayed(DISMISS_PPW, 66000);
        waitPPW.showAsDropDown(binding.tvTitle);

        JSONObject object = new JSONObject();
        // The session is fixed to two participants, and the stored languages are swapped: the
        // message's lanTo becomes sourceLan and its lanFrom becomes destLan.
        object.put("type", jsonObject.getString("type"));
        object.put("sizeLimit", 2);
        object.put("appVersion", AppUtil.getVerName(BaiGuoTongApplication.getInstance()));
        object.put("pinCode", jsonObject.getBoolean("hasPinCode"));
        object.put("sourceLan", jsonObject.getString("lanTo"));
        object.put("destLan", jsonObject.getString("lanFrom"));
        object.put("callType", jsonObject.getString("callType"));
        MQTTHelper.getInstance().pub(object.toJSONString(), "/group/createGroup", 1, null);
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onCreateGroupP2PEvent(CreateGroupP2PEvent event) {
        // Events without a share link are ignored, and only ones without a reservation close the
        // wait popup, subscribe to the new topic and open the session screen.
        if (TextUtils.isEmpty(event.getShareLink())) return;
        if (TextUtils.isEmpty(event.getConferenceReservation())) {
            if (waitPPW != null) {
                waitPPW.dismiss();
            }
            subTopic(event.getTopicNo());
            startGroup(event);
        }
    }


    private void startGroup(CreateGroupP2PEvent event) {
        // Text sessions open TemporaryChatActivity and others MeetingTranslateActivity; both read
        // the same extras.
        Class<?> clazz = MeetingTranslateActivity.class;
        if ("text".equals(jsonObject.getString("type"))) {
            clazz = TemporaryChatActivity.class;
        }
        Intent intent = new Intent(ChatNormalActivity.this, clazz);
        intent.putExtra("groupNum", "2");
        intent.putExtra("groupId", event.getGroupId());
        intent.putExtra("callType", jsonObject.getString("callType"));
        intent.putExtra("type", "p2p");
        intent.putExtra("topic", event.getTopicNo());
        intent.putExtra("startTime", System.currentTimeMillis());
        // End time is ten minutes after start: now + 600,000 ms.
        intent.putExtra("endTime", System.currentTimeMillis() + 600000);
        intent.putExtra("title", jsonObject.getString("title"));
        intent.putExtra("num", 2);
        intent.putExtra("lanFrom", jsonObject.getString("lanFrom"));
        intent.putExtra("lanTo", jsonObject.getString("lanTo"));
        intent.putExtra("lanFromText", jsonObject.getString("lanFromText"));
        intent.putExtra("lanToText", jsonObject.getString("lanToText"));
        intent.putExtra("agoraUid", event.getAgoraUid());
        intent.putExtra("shareMedia", jsonObject.getString("shareMedia"));
        intent.putExtra("hasPinCode", jsonObject.getBooleanValue("hasPinCode"));
        intent.putExtra("pinCode", event.getPinCode());
        intent.putExtra("shareDescription", jsonObject.getString("shareDescription"));
        intent.putExtra("shareLink", event.getShareLink());
        intent.putExtra("shareTitle", jsonObject.getString("shareTitle"));
        startActivity(intent);
    }

    private void subTopic(String topicNo) {
        try {
            // Subscribes at QoS 1; success and failure are only logged, and a thrown MqttException
            // is printed without further handling.
            MQTTHelper.getInstance().sub(topicNo, 1, new MQTTHelper.IMqttCallback() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.d(TAG, "onSuccess: sub ");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.w(TAG, "sub error : " + asyncActionToken.getException() + "--");
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    private void callClick() {
        if (!Config.availableNetwork) {
            ToastUtil.showLong(this, R.string.网络异常);
            return;
        }

        // Voice calls need only the microphone permission; the rationale dialog mirrors the video
        // path and uses the same flag key.
        boolean checkPer = PermissionUtils.INSTANCE.checkSingAudio(this);
        if (!checkPer) {
            String content = String.format(getString(R.string.录音和通知权限), getString(R.string.音视频通话));
            new XPopup.Builder(this).atView(binding.ivBack).watchView(binding.ivBack).asConfirm(
                    getString(R.string.申请权限标题提示),
                    content,
                    getString(R.string.不允许), getString(R.string.去开启), () -> {
                        if (!MMKVPreferencesUtils.INSTANCE.getBoolean("pex_chatFunVideo", false)) {
                            MMKVPreferencesUtils.INSTANCE.putBoolean("pex_chatFunVideo", true);
                            addPex();
                        } else {
                            PermissionUtil.getInstance().jumpPermissionPage(mContext);
                        }
                    }, () -> {

                    }, false
            ).show();
            return;
        }
        addPex();
    }

    private void addPex() {
        PermissionUtils.INSTANCE.requestSingAudio(this, isGranted -> {
            if (isGranted) {
                // If a call with this same friend is already running, the task whose base activity
                // name contains the call screen is moved to the front instead; a call with someone
                // else only shows a toast.
                if (RTCConfig.is_calling) {
                    if (chat.getFriendId().equals(RTCConfig.to_id)) {
                        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                        List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(Integer.MAX_VALUE);
                        for (int i = 0; i < taskInfoList.size(); i++) {
                            int index = taskInfoList.get(i).baseActivity.toShortString()
                                    .indexOf("com.mirevel.baiguotong/com.mirevel.baiguotong.uamodules.im.ui.activity.ModifyCallActivity");
                            if (index > -1) {
                                am.moveTaskToFront(taskInfoList.get(i).id, 1);
                            }
                        }
                        return;
                    }
                    ToastUtil.showShort(this, R.string.is_calling);
                    return;
                }

                if ("3".equals(chat.getType())) {
                    createGroup(thrdMsaData);
                } else {
                    // Other chats start a call with mode 12 here, against 14 in the video path.
                    ModifyCallActivity.startCall(ChatNormalActivity.this, 12, chat);
                }
            } else {
                ToastUtil.showShort(this, R.string.拒绝权限统一提示);
            }
        });
    }

    /**
     * The content url must still be a local file that exists; after upload the message is
     * published under its original id and its stored content updated, and a failed upload marks
     * progress -2.
     */
    private void reSendVideo(MsgData data) {
        try {
            JSONObject jsonObject = JSONObject.parseObject(data.getContent());
            String url = jsonObject.getString("url");
            File file = new File(url);
            String[] path = url.split("\\.");
            if (!file.exists()) {
                return;
            }

            UploadFileUtil.getInstance().uploadFile("video", file, urlFile -> {
                if (!TextUtils.isEmpty(urlFile)) {//成功
                    Log.v(TAG, "updateProgressData: finish");
                    jsonObject.put("progress", 100);
                    jsonObject.put("url", urlFile);
                    sendMsg(jsonObject, "8", path[path.length - 1], data.getMessage_id());
                    MsgData currentMsg = MsgDBHelper.getInstance().queryByMsgId(data.getMessage_id());
                    if (currentMsg != null) {
                        currentMsg.setContent(jsonObject.toJSONString());
                        MsgDBHelper.getInstance().update(currentMsg);
                    }
                    onlyRefreshData(currentMsg);
                } else {//失败
                    Log.i(TAG, "mqtt updateProgressData: finish");
                    jsonObject.put("progress", -2);
                    MsgData currentMsg = MsgDBHelper.getInstance().queryByMsgId(data.getMessage_id());
                    if (currentMsg != null) {
                        currentMsg.setContent(jsonObject.toJSONString());
                        MsgDBHelper.getInstance().update(currentMsg);
                    }
                    onlyRefreshData(currentMsg);
                }
            }, (totalSize, remainingBytes, done) -> {
                int progress = -1;
                if (totalSize > 0) {
                    if (done) {
                        progress = 100;
                    } else {
                        // Percent sent, e.g. total 1000 bytes with 250 remaining gives 750 × 100 /
                        // 1000 = 75; the multiply happens in long before the divide. A zero total
                        // leaves progress at -1.
                        progress = (int) ((totalSize - remainingBytes) * 100L / totalSize);
                    }
                }
                if (!isAvailableNetwork()) { //网络断开
                    Log.i(TAG, "MessageEventBus: 网络断开了");
                }
                jsonObject.put("progress", progress);
                Log.v(TAG, "updateProgressData:" + progress + "--" + remainingBytes + "  " + totalSize);
                updateProgressData(jsonObject.toJSONString(), "8", data.getMessage_id());
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDeleteWarning(View v) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_ppw_delete_msg, null);
        View llRoot = view.findViewById(R.id.root);
        View tvEdit = view.findViewById(R.id.tv_sure);
        View tvDraft = view.findViewById(R.id.tv_cancel);
        TextView tvContent = view.findViewById(R.id.tv_content);

        tvContent.setText(R.string.确认删除);
        PopupWindow popupWindow = PopupWindowUtils.getPopupWindowInCenter(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, v);

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Shifting by the anchor's negative screen y lines the full-screen popup up with the top
        // of the screen.
        popupWindow.showAtLocation(v, Gravity.TOP, 0, -location[1]);

        llRoot.setOnClickListener(view13 -> popupWindow.dismiss());

        tvDraft.setOnClickListener(view1 -> popupWindow.dismiss());

        tvEdit.setOnClickListener(view12 -> {
            popupWindow.dismiss();

            // Selected rows (state 2) are removed from the adapter's list and the database, using
            // iterator.remove to keep the loop valid while removing; all other rows are reset to
            // unselected.
            Iterator<MsgData> iterator = chatLocalAdapter.getMessageInfoList().iterator();
            while (iterator.hasNext()) {
                MsgData msgData = iterator.next();
                if (msgData.getSelectState() == 2) {
                    iterator.remove();
                    MsgDBHelper.getInstance().delete(msgData);
                } else {
                    msgData.setSelectState(0);
                }
            }
            chatLocalAdapter.notifyDataSetChanged();
            showInput();
        });
    }

    private void showInput() {
        binding.reply.root.setVisibility(View.VISIBLE);
        binding.multiFunction.root.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void MsgStateChange(MsgStateChange event) {
        if (event.getFriend().equals(chat.getFriendId())) {
            for (int i = messageInfosLocal.size() - 1; i >= 0; i--) {
                MsgData msgData = messageInfosLocal.get(i);
                if (msgData.getMessage_id().equals(event.getSequenceId())) {
                    msgData.setMsgState(event.getMsgState());
                    break;
                }
            }
        }
        chatLocalAdapter.notifyDataSetChanged();
    }

    //event 修改语言信息
    @Subscribe
    public void modifyEvent(NewMessageEvent content) {
        if (TextUtils.isEmpty(content.getFriendId())) return;
        if (content.getFriendId().equals(chat.getFriendId())) {
            chat.setImSpeechLang(content.getLanguage());
            lanto = content.getLanguage();
            lanToTitle = lanto.split("-")[0];
        }
        if (languageDataList != null) {
            for (LanguageData data : languageDataList) {
                if (lanto.equals(data.getCode())) {
                    runOnUiThread(() -> {
                        languageBinding.tvFrom.setText(data.getName());
                    });
                    break;
                }
            }
        }
        initTranslate();
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(OtherLoginEvent event) {
        finish();
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(AddImgEvent event) {
        // A false event hides the quick-send thumbnail; a true one scans for the latest local
        // image.
        if (!event.isAdd()) {
            binding.cardView.setVisibility(View.GONE);
            return;
        }
        addPer();
    }

    @Override
    public void finish() {
        super.finish();
        GlobalOnItemClickManagerUtils.getInstance().release();
        MediaManager.release();
    }

    @Subscribe
    public void shareFriend(ShareFriendEvent event) {
        String msg = JSONObject.toJSONString(event.getData());
        String sequenceId = String.valueOf(System.currentTimeMillis());
        updateData(msg, "6", sequenceId);
        sendMsgRatio(msg, "6", "6", sequenceId, "");
    }

    /**
     * Takes the cached list for the key uid + friendId from the message map (an empty list when
     * none), writes the newest message into the conversation list on a worker thread, marks
     * messages read, then scrolls.
     */
    private void loadLocalData() {
        binding.chatListLocal.finishLoading();
        Log.i(TAG, "recieveRemote loadLocalData: " + MsgDBHelper.getInstance().getDataListMap().size());

        List<MsgData> msgs = new ArrayList<>();
        for (Map.Entry entry : MsgDBHelper.getInstance().getDataListMap().entrySet()) {
            if (entry.getKey().equals(MQTTHelper.uid + chat.getFriendId())) {
                msgs = (List<MsgData>) entry.getValue();
                break;
            }
        }
        chatLocalAdapter.setData(msgs);
        ExecutorUtils.getInstance().execute(() -> {
            if (chatLocalAdapter != null) {
                if (chatLocalAdapter.getItemCount() < 1) return;
                MsgData msgData = chatLocalAdapter.getMessageInfoList().get(chatLocalAdapter.getItemCount() - 1);
                dupDataContactInfoData(msgData);
            }
        });
        chatLocalAdapter.notifyDataSetChanged();
        if (msgs != null) {
            Log.i(TAG, "recieveRemote msg size: " + msgs.size());
        }
        updateMsgReadState();

        // With no requested position it shows the newest message; otherwise it scrolls once to the
        // requested row and clears the request.
        if (scrollPosition < 0) {
            binding.chatListLocal.scrollToPositionWithOffset(chatLocalAdapter.getItemCount() - 1);
        } else {
            binding.chatListLocal.scrollToPositionWithOffset(scrollPosition);
            getIntent().putExtra("scrollPosition", "");
            scrollPosition = -1;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        chat = intent.getParcelableExtra("chat");
        if (chatLocalAdapter != null) {
            chatLocalAdapter.setFriendListData(chat);
        }
        chatFunctionFragment.setChat(chat);
        String scrollStr = intent.getStringExtra("scrollPosition");
        if (TextUtils.isEmpty(scrollStr)) {
            scrollPosition = -1;
        } else {
            scrollPosition = Integer.parseInt(scrollStr);
        }

        Bundle bundle = new Bundle();
        bundle.putString("userName", chat.getUserName());
        bundle.putParcelable("chat", chat);
        if ("2".equals(chat.getType())) {
            bundle.putString("mType", "group");
        } else {
            bundle.putString("mType", "normal");
        }
        chatFunctionFragment.setArguments(bundle);
        initWidget();

        loadLocalData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NotificationUtils.getInstance().cancelNoti(696);
        setTopTitle();
        NotificationUtils.getInstance().cancelNoti(667);
        if (!checkNotification() && !isTipsNotice) {
            isTipsNotice = true;
            mhandler.postDelayed(() -> {
                showPPW();
            }, 350);
        }
        if (BaiGuoTongApplication.getInstance().callShowScore) {
            BaiGuoTongApplication.getInstance().showEvaluation2(binding.tvChatText);
        }
    }

    /**
     * Shows a thumbnail of the newest local image unless its URL matches the one stored last time;
     * it hides after a configured delay, and tapping it sends the image through the same EventBus
     * path as picked images.
     */
    private void addPer() {
        MediaStoreUtils.INSTANCE.scanLocalImg(this, (data) -> {
            if (data.getSourceUrl().equals(MMKVPreferencesUtils.INSTANCE.getString("saveLocalImgUrl"))) {
                binding.cardView.setVisibility(View.GONE);
                return;
            }
            MMKVPreferencesUtils.INSTANCE.putString("saveLocalImgUrl", data.getSourceUrl());
            binding.cardView.setVisibility(View.VISIBLE);
            // MediaStore content URIs are loaded as URIs; other values are treated as file paths
            // and shown only if such a file exists.
            if (data.getSourceUrl().startsWith("content://media")) {
                Glide.with(this).load(Uri.parse(data.getSourceUrl())).error(R.drawable.bg_rectangle_radius_gray_5dp).placeholder(R.drawable.bg_rectangle_radius_gray_5dp)
                        .transform(new CenterCrop(), new RoundedCorners(SystemUtil.dp2px(this, 5))).into(binding.ivSendImgView);
            } else {
                File file = new File(data.getSourceUrl());
                if (file.exists() && file.isFile()) {
                    Glide.with(this).load(file).error(R.drawable.bg_rectangle_radius_gray_5dp).placeholder(R.drawable.bg_rectangle_radius_gray_5dp)
                            .transform(new CenterCrop(), new RoundedCorners(SystemUtil.dp2px(this, 5))).into(binding.ivSendImgView);
                }
            }
            mhandler.postDelayed(() -> binding.cardView.setVisibility(View.GONE), MMKVConstant.INSTANCE.getSecond_8());
            binding.ivSendImgView.setOnClickListener(view -> {
                binding.cardView.setVisibility(View.GONE);
                if (!Config.availableNetwork) {
                    ToastUtil.showLong(this, R.string.网络异常);
                    return;
                }

                if (FriendDBHelper.getInstance().queryById(chat.getFriendId()) == null) {
                    ToastUtil.showShort(this, R.string.not_friend);
                    return;
                }

                MessageInfo messageInfo = new MessageInfo();
                if ("2".equals(chat.getType())) {
                    messageInfo.setChatType("group");
                } else {
                    messageInfo.setChatType("normal");
                }

                messageInfo.setLocalPath(data.getSourceUrl());
                messageInfo.setImageUrl(data.getSourceUrl());
                messageInfo.setFileName(data.getSourceName());
                // 发送图片
                EventBus.getDefault().post(messageInfo);
            });
        });
    }

    /**
     * Opens the app's notification settings, passing the package and uid under several extra keys;
     * if that intent cannot start, the general app details page opens instead.
     */
    private void showPPW() {
        if (isFinishing()) return;
        PopupWindow tipsPPW = getTipsPPW(getString(R.string.通知权限), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    //打开手机中的【设置】->【应用管理】
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
            }
        });
        tipsPPW.showAsDropDown(binding.tvTitle);
    }

    private boolean checkNotification() {
        boolean isOpen = NotificationManagerCompat.from(this).areNotificationsEnabled();
        return isOpen;
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void MessageEventBus(final MessageInfo messageInfo) {
        if (!Config.availableNetwork) {
            ToastUtil.showLong(this, R.string.网络异常);
            return;
        }

        if (messageInfo == null) {
            return;
        }

        if (FriendDBHelper.getInstance().queryById(chat.getFriendId()) == null) {
            ToastUtil.showShort(this, R.string.not_friend);
            return;
        }

        if ("callChat".equals(messageInfo.getChatType())) {
            return;
        }
        if (!TextUtils.isEmpty(messageInfo.getImageUrl())) { //发送的是图片
            sendMsgPic(messageInfo);
        } else {
            if (!TextUtils.isEmpty(messageInfo.getFilepath())) {
                sendMsgAudio(messageInfo);
            } else {
                if (!TextUtils.isEmpty(messageInfo.getVideoUrl())) {
                    sendMsgVideo(messageInfo);
                } else {
                    if (messageInfo.getFilePathList() != null && !messageInfo.getFilePathList().isEmpty()) {
                        for (String path : messageInfo.getFilePathList()) {
                            sendMsgFile(path);
                        }
                    } else {
                        //文本
                        Log.d("发送消息", "———————>" + new Gson().toJson(messageInfo));
                        sendMsgText(messageInfo);
                    }
                }
            }
        }
    }

    /**
     * The local row, holding the file path and the duration in seconds, is inserted right away;
     * only a successful upload publishes the URL, e.g. 4500 ms becomes "4". A failed upload leaves
     * the local row unsent.
     */
    private void sendMsgAudio(MessageInfo messageInfo) {
        File file = new File(messageInfo.getFilepath());
        String[] path = messageInfo.getFilepath().split("\\.");
        long duration = messageInfo.getVoiceTime();
        String sequenceId = String.valueOf(System.currentTimeMillis());

        // 上传音频文件
        try {
            UploadFileUtil.getInstance().uploadFile("audio", file, (url) -> {
                if (!TextUtils.isEmpty(url)) {
                    sendMsg(url, "2", path[path.length - 1], "" + (duration / 1000), sequenceId);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateData(messageInfo.getFilepath(), "2", "" + duration / 1000, sequenceId);
    }

    /**
     * Compresses into the app's pictures folder, named after the last path segment plus ".png"
     * unless a file name is given; the compressed file is uploaded, but the extension sent comes
     * from the original URL.
     */
    private void sendMsgPic(MessageInfo messageInfo) {
        String sequenceId = String.valueOf(System.currentTimeMillis());
        String[] name = messageInfo.getImageUrl().split("/");
        String targetPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + name[name.length - 1] + ".png";
        if (!TextUtils.isEmpty(messageInfo.getFileName())) {
            targetPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + messageInfo.getFileName();
        }
        Log.i("发送图片消息", "real path" + messageInfo.getImageUrl() + "--" + targetPath);
        new GDCompressC(mContext, new GDConfig().setmPath(messageInfo.getImageUrl()).setSavePath(targetPath)
                , new GDCompressImageListener() {
            @Override
            public void OnSuccess(String path) {
                Log.i("发送图片消息", "path : " + path);
                // 上传图片文件
                try {
                    String[] split = messageInfo.getImageUrl().split("\\.");
                    UploadFileUtil.getInstance().uploadFile("img", new File(path), (url) -> {
                        if (!TextUtils.isEmpty(url)) {
                            Log.i("发送图片消息", "OnSuccess url : " + url);
                            sendMsgRatio(url, "3", split[split.length - 1], sequenceId, messageInfo.getTranslation());
                        } else {
                            //上传失败
                            Log.i("发送图片消息", "onResponse url ==: " + url);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnError(int index, String message) {
                Log.i(TAG, "OnError: code=" + index + " errorMsg=" + message);
                ToastUtil.showShort(mContext, R.string.发送失败);
            }
        });
        // The row showing the original image path is inserted before compression finishes, so it
        // appears at once.
        updateData(messageInfo.getImageUrl(), "3", sequenceId);
    }

    private void sendMsgText(MessageInfo messageInfo) {
        // Clears the translation preview line before sending.
        binding.tvChatText.setText(null);
        if (messageInfo.isEmotion()) { //是否为emoji表情
            finalReceive = messageInfo.getContent();
            // Emoji-only content and same-language pairs are sent untranslated; group chats also
            // send untranslated; one-to-one chats translate once detection is done, and otherwise
            // go through detection first.
            if (EmojiUtil.allContainsEmoji(finalReceive)) {
                sendResultToServer(finalReceive, "", chat.getFriendId(), "/message/sendMessage", String.valueOf(System.currentTimeMillis()));
            } else {
                if (lanToTitle.equals(lanFromTitle)) {
                    //同语言不翻译
                    sendResultToServer(finalReceive, "", chat.getFriendId(), "/message/sendMessage", String.valueOf(System.currentTimeMillis()));
                } else {
                    if (chat.getType().equals("2") || detectionLanguage) {
                        if (chat.getType().equals("2")) {
                            if (lanfrom.startsWith("en")) {
                                sendResultToServer(finalReceive, "", chat.getFriendId(), "/message/sendMessage", String.valueOf(System.currentTimeMillis()));
                            } else {
                                sendResultToServer(finalReceive, "", chat.getFriendId(), "/message/sendMessage", String.valueOf(System.currentTimeMillis()));
                            }
                        } else {
                            requestTextTranslate(finalReceive, false);
                        }
                    } else {
                        detectionLanguageFirst(finalReceive, false);
                    }
                }
            }
            return;
        }


        finalReceive = messageInfo.getContent();


        // Non-emoji text goes through language detection until it has run once; after that,
        // same-language pairs are sent as they are.
        if (!detectionLanguage) {
            detectionLanguageFirst(finalReceive, false);
        } else {
            // Treated as the same language when the short forms match, when both start with "zh"
            // (e.g. "zh-CN" and "zh-TW"), or when either is "wuu".
            if (lanToTitle.equals(lanFromTitle) || ((lanToTitle.startsWith("zh")) && lanFromTitle.startsWith("zh")) || (lanToTitle.equals("wuu") || lanFromTitle.equals("wuu"))) {
                //同语言不翻译
                sendResultToServer(finalReceive, "", chat.getFriendId(), "/message/sendMessage", String.valueOf(System.currentTimeMillis()));
                return;
            }
            if (!"2".equals(chat.getType())) {
                requestTextTranslate(finalReceive, false);
            } else {
                sendResultToServer(finalReceive, "", chat.getFriendId(), "/message/sendMessage", String.valueOf(System.currentTimeMillis()));
            }
        }
    }

    //发送视频
    private void sendMsgVideo(MessageInfo messageInfo) {
        File file = new File(messageInfo.getVideoUrl());
        String[] path = messageInfo.getVideoUrl().split("/");
        String sequenceId = String.valueOf(System.currentTimeMillis());
        if (!file.exists()) {
            return;
        }

        //判断文件超过30M
        if (messageInfo.getSize() > 31457280L) {
            JSONObject object = new JSONObject();
            object.put("url", messageInfo.getVideoUrl());
            object.put("width", messageInfo.getWidth());
            object.put("height", messageInfo.getHeight());
            object.put("duration", messageInfo.getDuration());
            object.put("size", messageInfo.getSize());
            object.put("firstFrame", messageInfo.getFirstFrame());
            //状态-1 提示文字 “已超过最大限制
            object.put("progress", -1);
            updateData(object.toJSONString(), "8", sequenceId);
            return;
        }

        fileProgress = 0;
        // 上传视频文件
        try {
            UploadFileUtil.getInstance().uploadFile("video", file, (url) -> {
                if (!TextUtils.isEmpty(url)) {//成功
                    Log.v(TAG, "updateProgressData: finish");
                    JSONObject object = new JSONObject();
                    object.put("url", url);
                    object.put("width", messageInfo.getWidth());
                    object.put("height", messageInfo.getHeight());
                    object.put("duration", messageInfo.getDuration());
                    object.put("size", messageInfo.getSize());
                    object.put("progress", 100);
                    object.put("firstFrame", messageInfo.getFirstFrame());
                    // On success the message is published under the same sequence id, and the
                    // stored row gets the uploaded URL plus the local path in localFile for
                    // offline playback.
                    sendMsg(object, "8", path[path.length - 1], sequenceId);
                    MsgData msgData = MsgDBHelper.getInstance().queryByMsgId(sequenceId);
                    if (msgData != null) {
                        msgData.setLocalFile(file.getAbsolutePath());
                        msgData.setContent(object.toJSONString());
                        MsgDBHelper.getInstance().update(msgData);
                    }
                    onlyRefreshData(msgData);
                } else {
                    //失败
                    Log.i(TAG, "updateProgressData: finish");
                    JSONObject object = new JSONObject();
                    object.put("url", messageInfo.getVideoUrl());
                    object.put("width", messageInfo.getWidth());
                    object.put("height", messageInfo.getHeight());
                    object.put("duration", messageInfo.getDuration());
                    object.put("size", messageInfo.getSize());

                    object.put("progress", -2);
                    object.put("firstFrame", messageInfo.getFirstFrame());
                    MsgData msgData = MsgDBHelper.getInstance().queryByMsgId(sequenceId);
                    if (msgData != null) {
                        msgData.setContent(object.toJSONString());
                        MsgDBHelper.getInstance().update(msgData);
                    }
                    onlyRefreshData(msgData);
                }
            }, (totalSize, remainingBytes, done) -> {
                JSONObject object = new JSONObject();
                object.put("url", messageInfo.getVideoUrl());
                object.put("width", messageInfo.getWidth());
                object.put("height", messageInfo.getHeight());
                object.put("duration", messageInfo.getDuration());
                object.put("size", messageInfo.getSize());
                object.put("firstFrame", messageInfo.getFirstFrame());
                // 上传完成后不再更新进度
                if (fileProgress < 100) {
                    if (totalSize > 0) {
                        if (done) {
                            fileProgress = 100;
                        } else {
                            fileProgress = (int) ((totalSize - remainingBytes) * 100L / totalSize);
                        }
                    } else {
                        fileProgress = -1;
                    }
                    if (!isAvailableNetwork()) { //网络断开
                        Log.i(TAG, "MessageEventBus: 网络断开了");
                    }
                    object.put("progress", fileProgress);
                    Log.v(TAG, "updateProgressData:" + fileProgress + "--" + remainingBytes + "  " + totalSize);
                    updateProgressData(object.toJSONString(), "8", sequenceId);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject object = new JSONObject();
        object.put("url", messageInfo.getVideoUrl());
        object.put("width", messageInfo.getWidth());
        object.put("height", messageInfo.getHeight());
        object.put("duration", messageInfo.getDuration());
        object.put("size", messageInfo.getSize());
        object.put("firstFrame", messageInfo.getFirstFrame());
        updateData(object.toJSONString(), "8", sequenceId);
    }

    /**
     * Sends one file; an empty path is ignored, a missing or empty file gets a toast, and anything
     * over 30 × 1024 × 1024 bytes is refused with the limit shown in readable form.
     */
    private void sendMsgFile(String path) {
        if (TextUtils.isEmpty(path)) return;
        File file = new File(path);
        if (file.exists() && file.length() != 0L) {
            if (file.length() > 31457280L) {
                String fileSize = Formatter.formatShortFileSize(mContext, 31457280L);
                ToastUtil.showShort(mContext, String.format(getString(R.string.文件大小不能超过), fileSize));
                return;
            }
            String sequenceId = String.valueOf(System.currentTimeMillis());
            String fileType = FileUtils.getFileType(file.getName());
            String fileSize = Formatter.formatShortFileSize(mContext, file.length());
            String fileName = file.getName();
            // 上传文件
            try {
                String[] split = path.split("\\.");
                UploadFileUtil.getInstance().uploadFile("file", file, (url) -> {
                    if (!TextUtils.isEmpty(url)) {//成功
                        Log.v(TAG, "updateProgressData: finish");
                        JSONObject object = new JSONObject();
                        object.put("name", fileName);
                        object.put("size", fileSize);
                        object.put("fileType", fileType);
                        object.put("url", url);
                        object.put("progress", 100);
                        // On success localFile is set to the plain absolute path; onFileClick
                        // handles this form in its fallback branch.
                        sendMsg(object, "9", split[split.length - 1], sequenceId);
                        MsgData msgData = MsgDBHelper.getInstance().queryByMsgId(sequenceId);
                        if (msgData != null) {
                            msgData.setLocalFile(file.getAbsolutePath());
                            msgData.setContent(object.toJSONString());
                            MsgDBHelper.getInstance().update(msgData);
                        }
                        onlyRefreshData(msgData);
                    } else {
                        //失败
                        Log.i(TAG, "updateProgressData: finish");
                        JSONObject object = new JSONObject();
                        object.put("name", fileName);
                        object.put("size", fileSize);
                        object.put("fileType", fileType);
                        object.put("url", path);
                        object.put("progress", -2);
                        MsgData msgData = MsgDBHelper.getInstance().queryByMsgId(sequenceId);
                        if (msgData != null) {
                            msgData.setContent(object.toJSONString());
                            MsgDBHelper.getInstance().update(msgData);
                        }
                        onlyRefreshData(msgData);
                    }
                }, (totalSize, remainingBytes, done) -> {
                    JSONObject object = new JSONObject();
                    object.put("name", fileName);
                    object.put("size", fileSize);
                    object.put("fileType", fileType);
                    object.put("url", path);
                    int progress = -1;
                    if (totalSize > 0) {
                        if (done) {
                            progress = 100;
                        } else {
                            progress = (int) ((totalSize - remainingBytes) * 100L / totalSize);
                        }
                    }
                    if (!isAvailableNetwork()) { //网络断开
                        Log.i(TAG, "MessageEventBus: 网络断开了");
                    }
                    object.put("progress", progress);
                    Log.v(TAG, "updateProgressData:" + progress + "--" + remainingBytes + "  " + totalSize);
                    updateProgressData(object.toJSONString(), "9", sequenceId);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONObject object = new JSONObject();
            object.put("name", fileName);
            object.put("size", fileSize);
            object.put("fileType", fileType);
            object.put("url", path);
            updateData(object.toJSONString(), "9", sequenceId);
        } else {
            ToastUtil.showShort(mContext, R.string.文件大小为零不发送);
        }
    }

    /**
     * The row may be null if the query missed; it is still passed on, and a released adapter is
     * skipped.
     */
    private void onlyRefreshData(MsgData data) {
        runOnUiThread(() -> {
            if (chatLocalAdapter != null) {
                chatLocalAdapter.updateMsgData(data);
                chatLocalAdapter.notifyDataSetChanged();
            }
        });
    }

    //更新数据
    private void updateProgressData(String msg, String messageType, String sequenceId) {
        // Called from upload callbacks: the database write happens on the calling thread and only
        // the redraw moves to the UI thread; a message not yet inserted is skipped.
        MsgData msgData = MsgDBHelper.getInstance().queryByMsgId(sequenceId);
        if (msgData == null) {
            return;
        }
        msgData.setContent(msg);
        MsgDBHelper.getInstance().update(msgData);
        runOnUiThread(() -> {
            if (chatLocalAdapter != null) {
                chatLocalAdapter.updateMsgData(msgData);
                chatLocalAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Inserts a local outgoing row in state "1", unread, with the content also used as localFile;
     * the current-millis sequence id serves as message id, time and translation.
     */
    private void updateData(String msg, String messageType, String sequenceId) {
        MsgData msgData = new MsgData();
        msgData.setMsgState("1");
        msgData.setUnionId(MQTTHelper.uid + chat.getFriendId());
        msgData.setContent(msg);
        msgData.setTranslation("" + sequenceId);
        msgData.setIs_read("0");
        msgData.setLocalFile(msg);
        msgData.setMessage_time("" + sequenceId);
        msgData.setMessage_type(messageType);
        msgData.setSender_id(MQTTHelper.uid);
        msgData.setToId(chat.getFriendId());
        msgData.setMessage_id(sequenceId);
        MsgDBHelper.getInstance().insert(msgData);
        refreshLocalData(msgData);
    }

    /**
     * Same as the other overload but stores the given translation; voice messages use it for their
     * duration in seconds.
     */
    private void updateData(String msg, String messageType, String translation, String sequenceId) {
        MsgData msgData = new MsgData();
        msgData.setMsgState("1");
        msgData.setUnionId(MQTTHelper.uid + chat.getFriendId());
        msgData.setContent(msg);
        msgData.setTranslation("" + translation);
        msgData.setIs_read("0");
        msgData.setLocalFile(msg);
        msgData.setMessage_time("" + sequenceId);
        msgData.setMessage_type(messageType);
        msgData.setSender_id(MQTTHelper.uid);
        msgData.setToId(chat.getFriendId());
        msgData.setMessage_id(sequenceId);
        MsgDBHelper.getInstance().insert(msgData);

        refreshLocalData(msgData);
    }

    /**
     * Translates text the user typed; justShow requests only fill the preview line, identified by
     * an id starting with "0", while sends use ids starting with "1".
     */
    private void requestTextTranslate(String msg, boolean justShow) {
        Log.v(TAG, "requestTextTranslate onResult 1 : " + justShow);
        // Without a session, one is rebuilt (initTranslateAgain retries this call once it is
        // ready) or the context id is fetched again, and a toast is shown.
        if (textTranslate == null) {
            //重新创建，防止未初始化
            if (!TextUtils.isEmpty(serviceContextId)) {
                initTranslateAgain(msg, justShow);
            } else {
                getServiceContextId();
            }
            runOnUiThread(() -> ToastUtil.showShort(this, R.string.网络异常));
            return;
        }

        String sequenceId = "" + System.currentTimeMillis();
        // The local row is inserted first with an empty translation; sendResultToServer later
        // inserts again under the same sequence id with the translation.
        MsgData msgData = new MsgData();
        msgData.setMsgState("1");
        msgData.setUnionId(MQTTHelper.uid + chat.getFriendId());
        msgData.setContent(msg);
        msgData.setTranslation("");
        msgData.setIs_read("0");
        msgData.setLocalFile("");
        msgData.setMessage_time(sequenceId);
        msgData.setMessage_type("1");
        msgData.setSender_id(MQTTHelper.uid);
        msgData.setToId(chat.getFriendId());
        msgData.setMessage_id(sequenceId);
        MsgDBHelper.getInstance().insert(msgData);

        // Preview requests that also need English go straight to the English session with no peer
        // translation.
        if (justShow && needEnTranslate) {
            translateEn(msg, "", justShow, sequenceId);
            return;
        }

        textTranslate.setResultListener(new TextResultListener() {
            @Override
            public void onResult(TextResult data) {
                super.onResult(data);
                String target = data.getTarget();
                String reason = data.getSource();

                if (TextUtils.isEmpty(target)) {
                    return;
                }
                if (TextUtils.isEmpty(reason)) {
                    return;
                }

                // A "0" id result is only a preview, shown only while the input box still has
                // text; it is never sent.
                if (data.getId().startsWith("0")) {
                    if (binding.reply.editText.getText().toString().length() > 0) {
                        binding.tvChatText.setText(target);
                    }
                    return;
                }
                if (needEnTranslate) {
                    translateEn(reason, target, justShow, sequenceId);
                } else {
                    sendResultToServer(reason, target, chat.getFriendId(), "/message/sendMessage", sequenceId);
                }
            }

            @Override
            public void onError(String errorCode) {
                super.onError(errorCode);
                // Any translation error rebuilds the session, which then calls this method again.
                initTranslateAgain(msg, justShow);
            }
        });
        String id = justShow ? ("0" + System.currentTimeMillis()) : ("1" + System.currentTimeMillis());
        textTranslate.text2TextTranslate(msg, id);
    }

    /**
     * Asks the gateway which language the text is in. A request error still translates and marks
     * detection done for this session only; a response stores the flag per user, and a null or
     * failed response sends nothing.
     */
    private void detectionLanguageFirst(String msg, boolean justShow) {
        Map<String, String> params = new HashMap<>();
        params.put("text", msg);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "keymanager/app/translate/detectionLanguage", params, new OkHttpClientManager.ResultCallback<BaseData<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                requestTextTranslate(msg, justShow);
                detectionLanguage = true;
            }

            @Override
            public void onResponse(BaseData<String> response) {
                sharePre.put("detectionLanguage" + uid, true);
                sharePre.commit();
                detectionLanguage = true;
                if (response == null) {
                    return;
                }
                if (response.ok()) {
                    String lan = response.data;
                    if (TextUtils.isEmpty(lan)) {
                        lan = currentUser.getImSpeechLang();
                    }
                    // Normalises the detected code (zh-Hans and zh-HK to zh-CN, zh-Hant to zh-TW)
                    // and compares it with the user's language in the same form, e.g. "en-US"
                    // gives "en".
                    lan = lan.equals("zh-Hans") || lan.equals("zh-HK") ? "zh-CN" : lan;
                    lan = lan.equals("zh-Hant") ? "zh-TW" : lan;

                    String title = lanfrom;
                    title = title.equals("zh-Hans") || title.equals("zh-HK") || title.equals("zh-CN") ? "zh-CN" : lanFromTitle;

                    if (lan.equals(title)) {
                        requestTextTranslate(msg, justShow);
                        return;
                    }

                    // A mismatch shows the warning and does not send the message.
                    showLanguageWarning(lan);
                }
            }
        });
    }

    /**
     * Maps the detected code to a full code: "en" becomes "en-US", anything else takes the first
     * list code that starts with it (e.g. "fr" to "fr-FR" if listed). It shows "own language -->>>
     * detected language" and, on tap, asks the server to switch.
     */
    private void showLanguageWarning(String language) {
        StringBuilder sb = new StringBuilder(getString(R.string.语言错误提示));
        String lan = language;
        lan = lan.equals("zh-Hans") || lan.equals("zh-HK") ? "zh-CN" : lan;
        lan = lan.equals("zh-Hant") ? "zh-TW" : lan;
        if (lan.equals("en")) {
            newLan = "en-US";
        } else {
            for (LanguageData data : languageDataList) {
                if (data.getCode().startsWith(lan)) {
                    newLan = data.getCode();
                    break;
                }
            }
        }


        if (TextUtils.isEmpty(newLan)) return;

        String targetString = "";
        String serverString = "";
        for (LanguageData data : languageDataList) {
            if (data.getCode().equals(newLan)) {
                serverString = data.getName();
            } else if (data.getCode().equals(lanfrom)) {
                targetString = data.getName();
            }
        }

        sb.append("\n").append(targetString).append(" -->>> ").append(serverString);
        PopupWindow tipsPPW = getTipsPPW(sb.toString(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyImLanguage(newLan);
            }
        });

        tipsPPW.showAsDropDown(binding.ivBack);
    }

    /**
     * Publishes a type "3" user-info change at QoS 1; local state follows only when the matching
     * UserInfoModifyEvent comes back in modifyUserInfo.
     */
    private void modifyImLanguage(String language) {
        JSONObject json = new JSONObject();
        json.put("type", "3");
        json.put("content", language);
        json.put("fromId", MQTTHelper.uid);
        MQTTHelper.getInstance().pub(json.toJSONString(), TopicConfig.TOPIC_MODIFY_USERINFO, 1);
    }

    /**
     * Second translation hop into English: finalText is the original text and source the
     * peer-language translation; the sent translation field is English, a blank line, then the
     * peer translation, e.g. "Hello\n\nBonjour".
     */
    private void translateEn(String finalText, String source, boolean justShow, String sequenceId) {
        enTranslate.setResultListener(new TextResultListener() {
            @Override
            public void onResult(TextResult data) {
                super.onResult(data);
                String target = data.getTarget();
                String reason = data.getSource();
                if (TextUtils.isEmpty(target)) {
                    return;
                }
                if (TextUtils.isEmpty(reason)) {
                    return;
                }

                if (data.getId().startsWith("0")) {
                    if (binding.reply.editText.getText().toString().length() > 0) {
                        binding.tvChatText.setText(target);
                    }
                    return;
                }
                if (needEnTranslate) {
                    sendEnResultToServer(finalText, target, source, chat.getFriendId(), "/message/sendMessage", sequenceId);
                } else {
                    sendResultToServer(finalText, source, chat.getFriendId(), "/message/sendMessage", sequenceId);
                }
            }

            @Override
            public void onError(String errorCode) {
                super.onError(errorCode);
                // An error rebuilds the English session, whose state callback repeats this
                // request.
                initEnTranslateAgain(finalText, source, justShow, sequenceId);
            }
        });
        String id = justShow ? ("0" + System.currentTimeMillis()) : ("1" + System.currentTimeMillis());
        enTranslate.text2TextTranslate(finalText, id);
    }

    /**
     * Rebuilds the English session and, after init reports a state, retries translateEn with the
     * same arguments; when either language is English it stops and clears needEnTranslate.
     */
    private void initEnTranslateAgain(String finalText, String source, boolean justShow, String sequenceId) {
        if (enTranslate != null) {
            enTranslate.close();
            enTranslate = null;
        }
        enTranslate = BGTTranslate.getTranslate(serviceContextId);

        String lanFrom = lanfrom;
        if (!lanfrom.equals("zh-Hans") && !lanfrom.equals("zh-HK") && !lanfrom.equals("zh-CN") && !lanfrom.equals("wuu-CN") && !lanfrom.equals("zh")) {
            lanFrom = lanFromTitle;
        } else {
            lanFrom = "zh-CN";
        }
        if (lanfrom.startsWith("en") || lanto.startsWith("en")) {
            needEnTranslate = false;
            return;
        }
        needEnTranslate = true;
        // 智能转译为zh-CN
        enTranslate.setResultListener(new StateResultListener() {
            @Override
            public void onResult(StateResult data) {
                super.onResult(data);
                if (data != null) {
                    textTranslate.updateBilling(BillingStatus.START);
                }
                translateEn(finalText, source, justShow, sequenceId);
            }
        });
        enTranslate.init(buildParams(lanFrom, "en", LxService.TEXT));
    }

    /**
     * Same payload and local row as sendResultToServer, except that the translation stored and
     * sent holds both the English and the peer-language text.
     */
    private void sendEnResultToServer(String finalText, String target, String source, String toId, String topic, String sequenceId) {
        JSONObject msgJson = new JSONObject();
        msgJson.put("fromId", MQTTHelper.uid);
        msgJson.put("toId", toId);
        msgJson.put("id", sequenceId);
        msgJson.put("msgType", chat.getType().equals("2") ? "3" : "1");
        msgJson.put("contentType", "1");
        msgJson.put("contentFormat", "");
        msgJson.put("content", finalText);
        msgJson.put("translation", target + "\n\n" + source);
        MQTTHelper.getInstance().pub(msgJson.toJSONString(), topic, 1);

        MsgData msgData = new MsgData();
        msgData.setMsgState("1");
        msgData.setUnionId(MQTTHelper.uid + toId);
        msgData.setContent(finalText);
        msgData.setTranslation(target + "\n\n" + source);
        msgData.setIs_read("0");
        msgData.setLocalFile("");
        msgData.setMessage_time(sequenceId);
        msgData.setMessage_type("1");
        msgData.setSender_id(MQTTHelper.uid);
        msgData.setToId(toId);
        msgData.setMessage_id(sequenceId);
        MsgDBHelper.getInstance().insert(msgData);
    }

    /**
     * Rebuilds the forward session from the current languages and, once init reports a state, runs
     * requestTextTranslate again with the waiting text.
     */
    private void initTranslateAgain(String msg, boolean justShow) {
        if (textTranslate != null) {
            textTranslate.close();
            textTranslate = null;
        }
        textTranslate = BGTTranslate.getTranslate(serviceContextId);

        String lanFrom = lanfrom;
        String lanTo = lanto;
        if (!lanfrom.equals("zh-Hans") && !lanfrom.equals("zh-HK") && !lanfrom.equals("zh-CN") && !lanfrom.equals("wuu-CN") && !lanfrom.equals("zh")) {
            lanFrom = lanFromTitle;
        } else {
            lanFrom = "zh-CN";
        }
        if (!lanto.equals("zh-Hans") && !lanto.equals("zh-HK") && !lanto.equals("zh-CN") && !lanto.equals("wuu-CN") && !lanto.equals("zh")) {
            lanTo = lanToTitle;
        } else {
            lanTo = "zh-CN";
        }
        // 智能转译为zh-CN
        textTranslate.setResultListener(new StateResultListener() {
            @Override
            public void onResult(StateResult data) {
                super.onResult(data);
                if (data != null) {
                    textTranslate.updateBilling(BillingStatus.START);
                }
                requestTextTranslate(msg, justShow);
            }
        });
        textTranslate.init(buildParams(lanFrom, lanTo, LxService.TEXT));
    }

    /**
     * Publishes a media or card message; for images with a ratio the translation field carries it,
     * otherwise the sequence id. msgType is "3" for groups and "1" otherwise.
     */
    private void sendMsgRatio(String msg, String message_type, String contentFormat, String sequenceId, String Ratio) {
        JSONObject msgJson = new JSONObject();
        msgJson.put("toId", chat.getFriendId());
        msgJson.put("fromId", MQTTHelper.uid);
        msgJson.put("type", "android");
        msgJson.put("lanFrom", "");
        msgJson.put("lanTo", "");
        //判断消息体类型 为3(图片)的时候为内容固定高、宽为 翻译转换
        if (TextUtils.equals(message_type, "3") && !TextUtils.isEmpty(Ratio)) {
            msgJson.put("translation", Ratio);
        } else {
            msgJson.put("translation", sequenceId);
        }
        msgJson.put("msgType", chat.getType().equals("2") ? "3" : "1");
        msgJson.put("contentType", message_type);
        msgJson.put("contentFormat", contentFormat);
        msgJson.put("content", msg);
        msgJson.put("id", sequenceId);
        MQTTHelper.getInstance().pub(msgJson.toJSONString(), "/message/sendMessage", 1);
    }

    /**
     * Content is the given object serialised to a string, so the server receives JSON nested
     * inside the message JSON.
     */
    private void sendMsg(JSONObject object, String message_type, String contentFormat, String sequenceId) {
        JSONObject msgJson = new JSONObject();
        msgJson.put("toId", chat.getFriendId());
        msgJson.put("fromId", MQTTHelper.uid);
        msgJson.put("type", "android");
        msgJson.put("lanFrom", "");
        msgJson.put("lanTo", "");
        msgJson.put("translation", sequenceId);
        msgJson.put("msgType", chat.getType().equals("2") ? "3" : "1");
        msgJson.put("contentType", message_type);
        msgJson.put("contentFormat", contentFormat);
        msgJson.put("content", object.toJSONString());
        Log.i(TAG, "sendMsg: " + object.toJSONString().length());
        msgJson.put("id", sequenceId);
        MQTTHelper.getInstance().pub(msgJson.toJSONString(), "/message/sendMessage", 1);
    }

    /**
     * Voice variant: adds the user's language as "imLan" and carries the duration in the
     * translation field.
     */
    private void sendMsg(String msg, String message_type, String contentFormat, String translation, String sequenceId) {
        JSONObject msgJson = new JSONObject();
        msgJson.put("toId", chat.getFriendId());
        msgJson.put("fromId", MQTTHelper.uid);
        msgJson.put("type", "android");
        msgJson.put("imLan", lanfrom);
        msgJson.put("lanTo", "");
        //下面translation代表时长
        msgJson.put("translation", translation);
        msgJson.put("msgType", chat.getType().equals("2") ? "3" : "1");
        msgJson.put("contentType", message_type);
        msgJson.put("contentFormat", contentFormat);
        msgJson.put("content", msg);
        msgJson.put("id", sequenceId);
        MQTTHelper.getInstance().pub(msgJson.toJSONString(), "/message/sendMessage", 1);
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void receiveRemote(MessageUpdateEvent event) {
        Log.d("加载数据-->", "接受远程数据-->" + new Gson().toJson(event));
        if (event.getFriendId().equals(chat.getFriendId())) { //消息有更新
            Log.d("显示页面", "AAAAAAA");
            loadLocalData();
        }

        if (!TextUtils.isEmpty(event.getAudioTranslateId()) && chat.getFriendId().equals(event.getFriendId())) {
            JSONObject jsonObject = JSONObject.parseObject(event.getJsonExtra());
            Log.d("显示页面", "jsonObject==" + jsonObject);
            if (jsonObject.getString("status").equals("0")) {
                String finalText = jsonObject.getString("finalText");
                String messageId = jsonObject.getString("messageId");
                String source = jsonObject.getString("lan");
                if (TextUtils.isEmpty(finalText)) {
                    return;
                }
                // The user's own speech goes to the peer's language unless it already is in it or
                // both are Chinese variants; the friend's speech goes to the user's language under
                // the same rules.
                if (event.getAudioTranslateId().equals(MQTTHelper.uid)) { //我说的话 转译成对方话
                    if (lanto.equals(source)) return;

                    // 智能转译为zh-CN
                    if (source.startsWith("zh") && lanto.startsWith("zh")) {
                        return;
                    }

                    requestTextTranslateMe(messageId, finalText);
                } else if (event.getAudioTranslateId().equals(chat.getFriendId())) {
                    if (source.equals(lanfrom)) return;

                    // 智能转译为zh-CN
                    if (source.startsWith("zh") && lanfrom.startsWith("zh")) {
                        return;
                    }

                    if (chat.getType().equals("2")) {
                        translateAudioFromGroup(messageId, finalText, source);
                    } else {
                        requestReverseTextTranslate(messageId, finalText);
                    }
                }
            }
        }
    }

    /**
     * Translates a group member's speech from its detected language into the user's language with
     * a new session, then saves the result into the message found by id, searching from the
     * newest.
     */
    private void translateAudioFromGroup(String messageId, String finalText, String source) {
        if (TextUtils.isEmpty(serviceContextId)) {
            Log.w(TAG, "onTranslateText: serviceContextId is null");
            return;
        }
        ITranslate translate = BGTTranslate.getTranslate(serviceContextId);
        String lanFrom = lanfrom;
        // 智能转译为zh-CN
        if (!lanfrom.equals("zh-Hans") && !lanfrom.equals("zh-HK") && !lanfrom.equals("zh-CN") && !lanfrom.equals("wuu-CN") && !lanfrom.equals("zh")) {
            lanFrom = lanFromTitle;
        } else {
            lanFrom = "zh-CN";
        }

        translate.setResultListener(new StateResultListener() {
            @Override
            public void onResult(StateResult data) {
                super.onResult(data);
                if (data != null) {
                    translate.updateBilling(BillingStatus.START);
                }
                translate.text2TextTranslate(finalText, messageId);
            }
        });
        translate.setResultListener(new TextResultListener() {
            @Override
            public void onResult(TextResult data) {

                super.onResult(data);
                if (data != null && !TextUtils.isEmpty(data.getTarget()) && data.getId().equals(messageId)) {
                    MsgData msgData = null;
                    int index = 0;
                    for (int i = messageInfosLocal.size() - 1; i >= 0; i--) {
                        if (messageInfosLocal.get(i).getMessage_id().equals(messageId)) {
                            msgData = messageInfosLocal.get(i);
                            index = i;
                            break;
                        }
                    }
                    if (msgData == null) {
                        Log.d(TAG, "onResult: msg is null");
                        return;
                    }
                    JSONObject jsonObject = JSONObject.parseObject(msgData.getJsonExtra());
                    jsonObject.put("translation", data.getTarget());
                    msgData.setJsonExtra(jsonObject.toJSONString());
                    MsgDBHelper.getInstance().update(msgData);
                    MsgDBHelper.getInstance().notify(msgData);
                    chatLocalAdapter.notifyItemChanged(index);
                    binding.chatListLocal.smoothMoveToPosition(index);
                }

            }
        });
        // The source is the transcript's detected language, not lanto, since group members may
        // speak different languages.
        translate.init(buildParams(source, lanFrom, LxService.TEXT));
    }

    /**
     * Translates the user's own transcript with the shared forward session; results whose numeric
     * id is below this request's id are dropped as stale.
     */
    private void requestTextTranslateMe(String messageId, String finalText) {
        if (textTranslate == null) return;
        String id = String.valueOf(System.currentTimeMillis());
        textTranslate.setResultListener(new TextResultListener() {
            @Override
            public void onResult(TextResult data) {
                super.onResult(data);
                if (Long.parseLong(data.getId()) < Long.parseLong(id)) {
                    Log.d(TAG, "onResult: is less " + data.getId());
                    return;
                }
                MsgData msgData = null;
                for (int i = messageInfosLocal.size() - 1; i >= 0; i--) {
                    if (messageInfosLocal.get(i).getMessage_id().equals(messageId)) {
                        msgData = messageInfosLocal.get(i);
                        break;
                    }
                }
                if (msgData == null) {
                    Log.d(TAG, "onResult: msg is null");
                    return;
                }
                Log.d(TAG, "onResult:1  " + messageId);
                JSONObject jsonObject = JSONObject.parseObject(msgData.getJsonExtra());
                jsonObject.put("translation", data.getTarget());
                msgData.setJsonExtra(jsonObject.toJSONString());
                MsgDBHelper.getInstance().update(msgData);
                MsgDBHelper.getInstance().notify(msgData);
                chatLocalAdapter.notifyDataSetChanged();
            }
        });
        textTranslate.text2TextTranslate(finalText, id);
    }

    /**
     * Same as requestTextTranslateMe but uses the reverse session for the friend's speech and
     * redraws only the changed row.
     */
    private void requestReverseTextTranslate(String messageId, String finalText) {
        if (reverseTranslate == null) return;
        String id = String.valueOf(System.currentTimeMillis());
        reverseTranslate.setResultListener(new TextResultListener() {
            @Override
            public void onResult(TextResult data) {
                super.onResult(data);
                if (Long.parseLong(data.getId()) < Long.parseLong(id)) {
                    Log.d(TAG, "onResult: is less " + data.getId());
                    return;
                }
                MsgData msgData = null;
                int index = 0;
                for (int i = messageInfosLocal.size() - 1; i >= 0; i--) {
                    if (messageInfosLocal.get(i).getMessage_id().equals(messageId)) {
                        msgData = messageInfosLocal.get(i);
                        index = i;
                        break;
                    }
                }
                if (msgData == null) {
                    Log.d(TAG, "onResult: msg is null");
                    return;
                }
                Log.d(TAG, "onResult: " + messageId);
                JSONObject jsonObject = JSONObject.parseObject(msgData.getJsonExtra());
                jsonObject.put("translation", data.getTarget());
                msgData.setJsonExtra(jsonObject.toJSONString());
                MsgDBHelper.getInstance().update(msgData);
                MsgDBHelper.getInstance().notify(msgData);
                chatLocalAdapter.notifyItemChanged(index);
            }
        });
        reverseTranslate.text2TextTranslate(finalText, id);
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void modifyInfoEvent(UpdateGroupInfoEvent event) {
        if (!TextUtils.isEmpty(event.getGroupMark()) && "2".equals(chat.getType())) { //修改群备注
            binding.tvTitle.setText(event.getGroupMark());

            chat.setRemark(event.getGroupMark());
        } else if (!TextUtils.isEmpty(event.getGroupName()) && "2".equals(chat.getType())) { //修改群名称
            chat.setNickname(event.getGroupName());

            setTopTitle();
        } else if (!TextUtils.isEmpty(event.getShowGroupNickName())) { //修改显示的群昵称
            chatLocalAdapter.updateShowGroupNickName(event.getShowGroupNickName());
        } else if (!TextUtils.isEmpty(event.getShowGroupNickName())) { //修改显示群名称
        } else if (!TextUtils.isEmpty(event.getGroupNickName())) { //修改我的群昵称

        } else if (!TextUtils.isEmpty(event.getStatus())) { //禁
        } else {
            if (!event.isSuccess()) {
                ToastUtil.showShort(this, R.string.失败);
            }
        }
    }

    /**
     * The special id "MORE" shows the invite label; group chats with no name, or with either
     * default group-chat name, show the localised group label.
     */
    private void setTopTitle() {
        String dname = chat.getDisplayName();
        if (chat.getFriendId().equals("MORE")) {
            dname = getString(R.string.邀请其他社交平台好友通话);
        }
        if ("2".equals(chat.getType())) {
            if (TextUtils.isEmpty(dname)) {
                binding.tvTitle.setText(R.string.群聊);
            } else {
                if (dname.equals("群聊") || dname.equals("Group chat")) {
                    binding.tvTitle.setText(R.string.群聊);
                } else {
                    binding.tvTitle.setText(dname);
                }
            }
        } else {
            binding.tvTitle.setText(dname);
        }
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(ChatFinishEvent event) {
        finish();
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(GroupActionEvent event) {
        if (event.isSuccess()) {
            languageBinding.ivSwitch.getLayoutParams().height = 1;
            languageBinding.tvMe.setVisibility(View.INVISIBLE);
            languageBinding.tvFrom.getLayoutParams().height = 1;
            languageBinding.tvTo.getLayoutParams().height = 1;
            languageBinding.layerLanguage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        if (hideFunction()) {
            return;
        }

        if (!mDetector.interceptBackPress()) {
            super.onBackPressed();
        }
    }

    /**
     * Returns true when multi-select was showing, after clearing all selections and restoring the
     * input bar.
     */
    private boolean hideFunction() {
        if (binding.multiFunction.root.isShown()) {
            for (MsgData msgData : chatLocalAdapter.getMessageInfoList()) {
                msgData.setSelectState(0);
            }
            chatLocalAdapter.notifyDataSetChanged();
            showInput();
            return true;
        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (chatLocalAdapter != null) {
            chatLocalAdapter.release();
            chatLocalAdapter = null;
        }
        closeTranslate("1");
        if (enTranslate != null) {
            enTranslate.close();
        }
        super.onDestroy();
        messageInfosLocal.clear();
        EventBus.getDefault().removeStickyEvent(this);
        EventBus.getDefault().unregister(this);
        if (waitPPW != null) {
            waitPPW.dismiss();
            waitPPW = null;
        }
        if (this.mhandler != null) {
            this.mhandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onPause() {
        updateMsgReadState();
        super.onPause();
        String draft = binding.reply.editText.getText().toString();

        DraftHelper.getInstance().saveDraft(draft, chat);
    }

    /**
     * Marks the chat read in the database and sends a read receipt only for the newest unread
     * incoming message with an id; then refreshes the unread-summary notification.
     */
    private void updateMsgReadState() {
        MsgDBHelper.getInstance().setRead(chat.getFriendId(), MQTTHelper.uid + chat.getFriendId());
        int msgSize = chatLocalAdapter.getMessageInfoList().size();
        for (int i = msgSize - 1; i >= 0; i--) {
            MsgData msgData = chatLocalAdapter.getMessageInfoList().get(i);
            if (msgData.getSender_id().equals(MQTTHelper.uid)) {
                continue;
            }
            if ("0".equals(msgData.getIs_read())) {
                String msgId = msgData.getMessage_id();
                if (TextUtils.isEmpty(msgId)) {
                    continue;
                }
                //表示最新一条未读消息
                MsgUtils.sendReadState(msgId, chat.getFriendId());
                break;
            }
        }

        //更新会话列表 红点
        int unRead = FriendDBHelper.getInstance().getUnRead();

        // No notification is posted when nothing is unread or when the total equals the last count
        // shown.
        if (unRead < 1) return;

        if (unRead == size) {
            return;
        }
        size = unRead;
        // Tapping the notification opens the home screen on page 1; request code 166 with
        // CANCEL_CURRENT replaces any earlier intent, and IMMUTABLE keeps the extras fixed.
        Intent launchIntent = new Intent(BaiGuoTongApplication.getInstance(), NewMainHomeActivity.class).putExtra("page", 1);
        PendingIntent contentIntent = PendingIntent.getActivity(BaiGuoTongApplication.getInstance(), 166, launchIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        Notification notification = NotificationUtils.getInstance().notifyMessage(
                667, contentIntent,
                R.drawable.icon, R.drawable.icon,
                "unreadMsg", BaiGuoTongApplication.getInstance().getString(R.string.unread_msg), BaiGuoTongApplication.getInstance().getString(R.string.unread_msg),
                BaiGuoTongApplication.getInstance().getString(R.string.unread_msg_front) + " " + unRead + " " + BaiGuoTongApplication.getInstance().getString(R.string.unread_msg_tail),
                2, false, false,
                true);

        DifferentNotifications.showBubble(BaiGuoTongApplication.getInstance(), notification, 667, unRead);
    }

    //发送消息
    private void sendResultToServer(String message, String translate, String toId, String topic, String sequenceId) {
        JSONObject msgJson = new JSONObject();
        msgJson.put("fromId", MQTTHelper.uid);
        msgJson.put("toId", toId);
        msgJson.put("id", sequenceId);
        msgJson.put("msgType", chat.getType().equals("2") ? "3" : "1");
        msgJson.put("contentType", "1");
        msgJson.put("contentFormat", "");
        msgJson.put("content", message);
        msgJson.put("translation", translate);
        MQTTHelper.getInstance().pub(msgJson.toJSONString(), topic, 1);

        MsgData msgData = new MsgData();
        msgData.setMsgState("1");
        msgData.setUnionId(MQTTHelper.uid + toId);
        msgData.setContent(message);
        msgData.setTranslation(translate);
        msgData.setIs_read("0");
        msgData.setLocalFile("");
        msgData.setMessage_time(sequenceId);
        msgData.setMessage_type("1");
        msgData.setSender_id(MQTTHelper.uid);
        msgData.setToId(toId);
        msgData.setMessage_id(sequenceId);
        MsgDBHelper.getInstance().insert(msgData);
        Log.d("违规信息", "开始发送信息-->" + id + ";;source==" + message);
    }

    @Subscribe
    public void modifyLanguage(LanguageTypeEvent event) {
        LanguageData data = event.getData();
        if (data == null) return;
        if (event.getChoice() != LxService.IMCALLER.id()) return;
        Log.i("liuchen", "fromName = " + "    fromCode = " + lanfrom);
        JSONObject json = new JSONObject();
        json.put("type", "3");
        json.put("content", data.getCode());
        json.put("fromId", MQTTHelper.uid);
        MQTTHelper.getInstance().pub(json.toJSONString(), TopicConfig.TOPIC_MODIFY_USERINFO, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyUserInfo(UserInfoModifyEvent event) {
        //更该语言
        if ("3".equals(event.getModifyType())) {
            if (chat != null && !TextUtils.isEmpty(chat.getType()) && !"3".equals(chat.getType())) {
                if (TextUtils.equals(MQTTHelper.uid, event.getId())) {
                    lanfrom = event.getModifyContent();
                    lanFromTitle = lanfrom.split("-")[0];
                    currentUser.setImSpeechLang(lanfrom);
                    //记录自己的IM 语种
                    UserUtils.saveUser(currentUser);
                } else if (TextUtils.equals(chat.getFriendId(), event.getId())) {
                    lanto = event.getModifyContent();
                    lanToTitle = lanto.split("-")[0];
                    chat.setImSpeechLang(lanto);
                    FriendDBHelper.getInstance().insertFriend(chat);
                }
                showLanguage();
                //根据语言初始化
                initTranslate();
            }
        }
    }

    //转发消息成功
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onForwardMsgFinishEvent(ForwardMsgFinishEvent event) {
        Toasters(getResources().getString(R.string.已发送));
        clearSelect();
    }

    /**
     * Clears all selections and swaps the multi-select bar back to the input bar.
     */
    private void clearSelect() {
        for (MsgData msgData : chatLocalAdapter.getMessageInfoList()) {
            msgData.setSelectState(0);
        }
        chatLocalAdapter.notifyDataSetChanged();

        binding.reply.root.setVisibility(View.VISIBLE);
        binding.multiFunction.root.setVisibility(View.GONE);
    }

    private void onViewClicked() {
        // Only text, image, card and video messages (types 1, 3, 6, 8) can be forwarded; if any
        // other type is selected, a warning is shown that still lets the user forward the
        // supported ones.
        binding.multiFunction.imgShare.setOnClickListener(view -> {
            //转发
            ForwardMsg.getInstance().clear();
            boolean showType = false;
            for (MsgData msgData : chatLocalAdapter.getMessageInfoList()) {
                if (msgData.getSelectState() == 2) {
                    if (msgData.getMessage_type().equals("1") || //文本
                            msgData.getMessage_type().equals("3") || //图片
                            msgData.getMessage_type().equals("6") || //名片
                            msgData.getMessage_type().equals("8") //视频
                    ) {
                        ForwardMsg.getInstance().insertForward(msgData);
                    } else {
                        showType = true;
                    }
                }
            }
            if (showType) {
                showWarning();
            } else {
                startForward();
            }
        });

        binding.multiFunction.imgDelete.setOnClickListener(view -> {
            //删除
            showDeleteWarning(binding.multiFunction.imgDelete);
        });

        binding.multiFunction.imgEmail.setOnClickListener(view -> {
            //邮件
            sendEmail();
        });

        // The title-bar call buttons always use the IM VPN key (code 0).
        binding.ivCall.setOnClickListener(view -> {
            isCallVideo = false;
            checkVpnResult(0);
        });

        binding.ivVideo.setOnClickListener(view -> {
            isCallVideo = true;
            checkVpnResult(0);
        });

        // Opens the language chooser for the user's own language; the choice returns as a
        // LanguageTypeEvent handled by modifyLanguage.
        languageBinding.tvTo.setOnClickListener(view -> {
            if ("3".equals(chat.getType())) return;
            if (RTCConfig.is_calling) {
                ToastUtil.showShort(mContext, R.string.is_calling_can_not_modify);
                return;
            }
            startActivity(new Intent(this, LanguageChoiceActivity.class).putExtra("type", "from").putExtra("languageChoiceType", LxService.IMCALLER.id()));
        });

        // The peer label and switch button are given no click action here.
        languageBinding.tvFrom.setOnClickListener(null);

        languageBinding.ivSwitch.setOnClickListener(null);
    }

    /**
     * 视频通话和音频通话点击时间统一处理方式
     *
     * @param code 0 音视频通话 1 会议
     */
    private void checkVpnResult(int code) {
        // Code 0 reads the IM VPN tip key and code 1 the meeting key; when a tip is due it is
        // shown first and this method runs again on confirmation.
        String vpnKey = "";
        if (code == 0) {
            vpnKey = MMKVConstant.INSTANCE.getIM_VPN();
        } else {
            vpnKey = MMKVConstant.INSTANCE.getVIDEO_VPN();
        }
        boolean isTips = KVManage.INSTANCE.isVpnTips(this, vpnKey);
        if (isTips) {
            showVpnTips(code);
        } else {
            if (code == 1) {//会议
                vm.subBasicTranslation(LxService.MEETING.id());
            } else {
                // Both branches request quota for mLxService; they differ only in the service
                // stored in cliclService, which later picks the storage key and node target.
                if (isCallVideo) {
                    cliclService = LxService.IMVIDEOCALLER;
                    vm.subBasicTranslation(mLxService.id());
                } else {
                    cliclService = LxService.IMCALLER;
                    vm.subBasicTranslation(mLxService.id());
                }

            }
        }
    }

    /**
     * Shows the VPN notice; its confirm button repeats the check with the same code.
     */
    private void showVpnTips(int code) {
        PopupWindow vpnTips = getTipsPPW(getString(R.string.温馨提示), getString(R.string.检测vpn提示内容), getString(R.string.我知道了), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkVpnResult(code);
            }
        });
        vpnTips.showAsDropDown(binding.ivBack);
    }


    /**
     * Gathers the selected messages for an email: text adds content, a newline and its
     * translation; voice and image add their http address or a FileProvider URI for the local
     * file. Selection is cleared afterwards.
     */
    private void sendEmail() {
        Intent intent = new Intent();
        StringBuilder stringBuilder = new StringBuilder();
        List<MsgData> msgDataList = chatLocalAdapter.getMessageInfoList();
        List<Uri> uriArray = new ArrayList<>();
        for (MsgData msgData : msgDataList) {
            if (msgData.getSelectState() == 2) {
                switch (msgData.getMessage_type()) {
                    case "1":
                        // Entries are appended with no separator between messages.
                        stringBuilder.append(msgData.getContent() + "\n" + msgData.getTranslation()); //转译返回结果
                        break;
                    case "2":
                        uriArray.add(msgData.getContent().startsWith("http://") ?
                                Uri.parse(msgData.getContent()) :
                                FileProvider.getUriForFile(this, "com.mirevel.baiguotong.provider", new File(msgData.getLocalFile()))
                        );
                        break;
                    case "3":
                        uriArray.add(msgData.getContent().startsWith("http://") ?
                                Uri.parse(msgData.getContent()) :
                                FileProvider.getUriForFile(this, "com.mirevel.baiguotong.provider", new File(msgData.getLocalFile()))
                        );
                        break;
                }
            }
        }
        intent.putExtra(Intent.EXTRA_EMAIL, "");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        if (stringBuilder.toString().length() > 0) intent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList<? extends Parcelable>) uriArray);


        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.setType("audio/*");
        intent.setType("file/*");
        intent.setType("message/rfc882");
        startActivity(Intent.createChooser(intent, getString(R.string.发送邮件)));
        clearSelect();
    }

    /**
     * ForwardFriendActivity picks the recipients; the messages themselves were already stored in
     * ForwardMsg.
     */
    private void startForward() {
        Intent intent = new Intent(this, ForwardFriendActivity.class);
        intent.putExtra("forward", true);
        startActivity(intent);
    }

    /**
     * Warns that some selected messages cannot be forwarded; confirming forwards the supported
     * ones gathered earlier.
     */
    private void showWarning() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_ppw_delete_msg, null);
        View llRoot = view.findViewById(R.id.root);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        View tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvContent = view.findViewById(R.id.tv_content);

        PopupWindow popupWindow = PopupWindowUtils.getPopupWindowInCenter(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, binding.tvTitle);

        tvContent.setText(R.string.转发提醒);
        tvSure.setText(R.string.发送);
        popupWindow.setElevation(35);

        int[] location = new int[2];
        binding.tvTitle.getLocationOnScreen(location);
        // Same top-of-screen alignment as showDeleteWarning.
        popupWindow.showAtLocation(binding.tvTitle, Gravity.TOP, 0, -location[1]);

        llRoot.setOnClickListener(view13 -> popupWindow.dismiss());

        tvCancel.setOnClickListener(view1 -> popupWindow.dismiss());

        tvSure.setOnClickListener(view12 -> {
            startForward();
            popupWindow.dismiss();
        });
    }


    @Subscribe
    public void onChatVideoAudioEvent(ChatVideoAudioEvent event) {
        if (event != null) {
            isCallVideo = event.isCallVideo();
            cliclService = event.getLxService();
            vm.subBasicTranslation(mLxService.id());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delFriendSuccess(DelFriendEvent event) {
        if (event == null || chat == null) return;
        if (event.getFriendId().equals(chat.getFriendId())) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatTextChange(ChatText event) {
        if (event == null || chat == null) return;
        if (TextUtils.isEmpty(event.content)) {
            binding.tvChatText.setText(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountryResultEvent(CountryResultEvent event) {
        chatLocalAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onMessageStatusEvent(MessageStatusEvent event) {
        if (id.equals(event.getId())) {
            return;
        }

        id = event.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        MsgDBHelper.getInstance().updateMessageStatus(id, event.getStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowEnglishEvent(ShowEnglishEvent event) {
        showEnglish = sharePre.getBoolean("show_english_translate" + uid, false);
        if (chatLocalAdapter != null) {
            chatLocalAdapter.setShowEnglish(showEnglish);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onError(ErrorEvent event) {
        if ("1202".equals(event.getMsg())) {
            List<MsgData> msgDataArrayList = new ArrayList<>();
            for (Map.Entry entry : MsgDBHelper.getInstance().getDataListMap().entrySet()) {
                if (entry.getKey().equals(MQTTHelper.uid + chat.getFriendId())) {
                    msgDataArrayList = (List<MsgData>) entry.getValue();
                    break;
                }
            }
            if (msgDataArrayList.size() > 0) {
                List<MsgData> messages = new ArrayList<>();
                for (int i = 0; i < msgDataArrayList.size(); i++) {
                    if (i == msgDataArrayList.size() - 1) {
                        MsgData data = msgDataArrayList.get(i);
                        data.setMsgState("3");
                        MsgDBHelper.getInstance().insert(data);
                    }
                    messages.add(msgDataArrayList.get(i));
                }
                MsgDBHelper.getInstance().upDataDataListMap(MQTTHelper.uid + chat.getFriendId(), messages);
            }

            MsgData data = new MsgData();
            data.setSender_id(MQTTHelper.uid);
            data.setMessage_id(String.valueOf(System.currentTimeMillis()));
            data.setMessage_time(String.valueOf(System.currentTimeMillis()));
            data.setToId(chat.getFriendId());
            data.setContent(getString(R.string.消息已发出但被对方拒收了));
            data.setMessage_type("-1");
            data.setMsgState("1");
            data.setUnionId(MQTTHelper.uid + chat.getFriendId());
            MsgDBHelper.getInstance().insert(data);
        } else if ("3105".equals(event.getMsg())) {
            Log.d("违规信息", event.getId());
            MsgDBHelper.getInstance().checkMessageReviewFailed(event.getId(), "3105");
        } else if ("1248".equals(event.getMsg())) {
            MsgDBHelper.getInstance().checkMessageReviewFailed(event.getId(), "1248");
        }
    }

    /**
     * Runs on a worker thread from loadLocalData: it makes the newest message the conversation
     * summary with zero unread, then asks for this friend's messages again.
     */
    private void dupDataContactInfoData(MsgData msgData) {
        int type = Integer.valueOf(msgData.getMessage_type());
        ContactInfoData contactInfoData = new ContactInfoData();
        if (msgData.getMsgState() != null && msgData.getMsgState().equals("7")) {
            contactInfoData.setLastMsgContent(getResources().getString(R.string.系统消息));
        } else {
            // State "7" shows the system-message label; types below 7 and type 18 show the
            // content, and other types show the translation field, e.g. type 3 shows the image
            // content while type 8 shows its translation field.
            contactInfoData.setLastMsgContent(type < 7 || type == 18 ? msgData.getContent() : msgData.getTranslation());
        }
        contactInfoData.setLastMsgTime(msgData.getMessage_time());
        contactInfoData.setUnReadCount(0);
        contactInfoData.setLastMsgType(msgData.getMessage_type());
        contactInfoData.setFriendId(chat.getFriendId());
        // 插入会话列表最新一条消息
        ContactDBHelper.getInstance().insert(contactInfoData);
        MsgDBHelper.getInstance().queryMsgByFriendId(chat.getFriendId());
    }

    /**
     * 视频通话和音频通话是否为第一次试用提示
     *
     * @param clickItem 1为视频提示 2为音频提示
     */
    private void showTip(TipsType type, int duration, int clickItem) {
        TextTipsDialog textTipsDialog = TextTipsDialog.Companion.newInstanceTips(type, duration);
        textTipsDialog.setClickTipsSureListener(choice -> {
            if (choice == 1) {
                if (clickItem == 1) {//视频呼叫
                    clickVideoAndAudio(true);
                } else if (clickItem == 2) { //音频呼叫
                    clickVideoAndAudio(false);
                }
            }
            textTipsDialog.dismissAllowingStateLoss();
        });
        textTipsDialog.show(getSupportFragmentManager(), "购买月套餐提示");
    }
}
