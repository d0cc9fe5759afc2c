/*
 * Renders a customer-support chat in a RecyclerView, one row per SupportData in an in-memory list.
 * getItemViewType compares each message's sender with MQTTHelper.uid and switches on its
 * message_type string to choose a layout, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder repeats the same classification and fills the views, often by parsing the
 * message content as JSON or markdown. Taps, long presses, resends and order checks are passed to
 * one onItemClickListener, which must be set with addItemClickListener before rows bind, because
 * several bind paths call it directly. The list mutators (addMessageInfoListFirst, add, setData,
 * updateMsgData) and setFriendData call no notify method, so the caller must notify the adapter
 * after each change.
 */
package com.mirevel.baiguotong.modules.im.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.mirevel.baiguotong.GlideApp;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools;
import com.mirevel.baiguotong.databinding.ItemAiReceiveBinding;
import com.mirevel.baiguotong.databinding.ItemChatAcceptBinding;
import com.mirevel.baiguotong.databinding.ItemChatSendBinding;
import com.mirevel.baiguotong.databinding.ItemChatTimeStampBinding;
import com.mirevel.baiguotong.databinding.ItemMsgFileReceiveBinding;
import com.mirevel.baiguotong.databinding.ItemMsgFileSendBinding;
import com.mirevel.baiguotong.databinding.ItemMsgInterpreterOrderDetailsBinding;
import com.mirevel.baiguotong.databinding.ItemMsgInterpreterSendBinding;
import com.mirevel.baiguotong.databinding.ItemMsgMallDetailsBinding;
import com.mirevel.baiguotong.databinding.ItemMsgMallOrderConsultSendBinding;
import com.mirevel.baiguotong.databinding.ItemMsgMallRecommendGoodsReceiveBinding;
import com.mirevel.baiguotong.databinding.ItemMsgMallSendBackReceiveBinding;
import com.mirevel.baiguotong.databinding.ItemMsgMallSureBinding;
import com.mirevel.baiguotong.databinding.ItemMsgMallUrgeShipmentSendBinding;
import com.mirevel.baiguotong.databinding.ItemMsgTipsBinding;
import com.mirevel.baiguotong.databinding.ItemMsgTransferReceiveBinding;
import com.mirevel.baiguotong.databinding.ItemMsgVideoReceiveBinding;
import com.mirevel.baiguotong.databinding.ItemMsgVideoSendBinding;
import com.mirevel.baiguotong.databinding.ItemRobotQuestionsBinding;
import com.mirevel.baiguotong.modules.chatgpt.adapter.MarkViewUntil;
import com.mirevel.baiguotong.modules.customview.CircularProgressView;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.db.MsgData;
import com.mirevel.baiguotong.modules.im.db.SupportData;
import com.mirevel.baiguotong.modules.im.db.SupportMsgDBHelper;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.im.ui.activity.ForwardFriendActivity;
import com.mirevel.baiguotong.modules.im.ui.model.RobotQuestionBean;
import com.mirevel.baiguotong.modules.im.widget.DstOutView;
import com.mirevel.baiguotong.modules.interpreter_reservation.InterpreterOrderBean;
import com.mirevel.baiguotong.modules.mall.MallActivity;
import com.mirevel.baiguotong.modules.mall.MallBean;
import com.mirevel.baiguotong.modules.mall.MallDetail;
import com.mirevel.baiguotong.modules.mall.MallOrderAddressBean;
import com.mirevel.baiguotong.utils.BitmapUtils;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.DateUtil;
import com.mirevel.baiguotong.utils.ExecutorUtils;
import com.mirevel.baiguotong.utils.ForwardMsg;
import com.mirevel.baiguotong.utils.ImageUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UserUtils;
import com.mirevel.baiguotong.utils.Utils;
import com.mirevel.baiguotong.utils.glide.GalleryCache;

import io.noties.markwon.Markwon;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The adapter is declared with a raw RecyclerView.Adapter, so onBindViewHolder casts each holder
 * itself. Those casts work only because the holder type created in onCreateViewHolder and the
 * switch in onBindViewHolder both come from the same getItemViewType result for a position.
 */
public class SupportChatAdapter extends RecyclerView.Adapter {

    /**
     * Keeps the last long-press popup so that showXpopu can refuse to open a second menu while one
     * is still on screen.
     */
    private BasePopupView xPopup;
    /**
     * Backing list whose indexes are the adapter positions. It starts non-null and the add methods
     * change this same instance, so the reference returned by getMessageInfoList stays in step
     * with what the adapter shows.
     */
    private List<SupportData> messageInfoList = new ArrayList<>();
    /**
     * RecyclerView view-type ids. Each value must be distinct, because onCreateViewHolder and
     * onBindViewHolder switch on them to pick the holder class and the binding code.
     */
    private final int CHAT_ITEM_TYPE_RECEIVE = 0;
    private final int CHAT_ITEM_TYPE_SEND = 1;
    private final int CHAT_ITEM_TIME_STAMP = 2;
    private final int CHAT_ITEM_TYPE_RECEIVE_VIDEO = 3;//接收视频
    private final int CHAT_ITEM_TYPE_SEND_VIDEO = 4;//发送视频

    private final int CHAT_ITEM_TYPE_RECEIVE_FILE = 5;//接受文件
    private final int CHAT_ITEM_TYPE_SEND_FILE = 6;//发送文件
    private final int CHAT_ITEM_TYPE_RECEIVE_TRANSFER = 7;//接受转账

    private final int CHAT_ITEM_TYPE_SEND_MALL_DETAIL = 8;//商城商品详情
    private final int CHAT_ITEM_TYPE_RECEIVE_ADDRESS = 9;//收货地址
    private final int CHAT_ITEM_TYPE_SEND_DELIVERY = 10;//催发货
    private final int CHAT_ITEM_TYPE_MALL_ORDER_CONSULT = 11;//订单咨询

    private final int CHAT_ITEM_TYPE_MALL_RECEIVE_RECOMMEND_GOODS = 12;//接受商品推荐
    private final int CHAT_ITEM_TYPE_MALL_RECEIVE_SEND_BACK = 13;//退货、退款、换货


    private final int CHAT_ITEM_TYPE_TIPS = 14;//温馨提示
    private final int CHAT_ITEM_TYPE_QUESTIONS = 15;//常用问题
    private final int CHAT_ITEM_TYPE_AI_RECEIVE = 16;//ai机器人回复

    /**
     * These two ids are view types only. Message type "28" maps to
     * MSG_TYPE_INTERPRETER_ORDER_DETAILS when it was received and to
     * CHAT_ITEM_TYPE_SEND_ORDER_DETAILS when the current user sent it.
     */
    private final int MSG_TYPE_INTERPRETER_ORDER_DETAILS = 28;//预约通过通知
    private final int CHAT_ITEM_TYPE_SEND_ORDER_DETAILS = 29;//预约详情


    private final Context context;
    /**
     * Supplies the avatar and user name for the plain received text, image and voice rows.
     * setFriendData can replace it, and the new value shows from the next bind.
     */
    private FriendListData friendListData;
    /**
     * Upper bounds for the video preview in setVideoPreAndText, set in the constructor to 40% of
     * the screen width and 30% of the screen height. A 1080 px wide screen, for example, gives
     * maxWidth = (int)(1080 * 0.4) = 432.
     */
    private final int maxWidth;
    private final int maxHeight;
    /**
     * 80 dp in pixels. setVideoPreAndText uses it as the lower bound for the shorter side of a
     * video preview.
     */
    private final int minSize;
    /**
     * Caches rounded first-frame bitmaps keyed by message_time, so each video preview is decoded
     * from base64 only once and reused when its row is rebound.
     */
    private final GalleryCache galleryCache;
    /**
     * Built with the no-argument constructor, so it belongs to the Looper of the thread that
     * creates the adapter. That thread must therefore have a Looper.
     */
    public Handler handler;
    private final OnHideSoftListener onHideSoftListener;
    /**
     * Captured once at construction. onBindViewHolder compares each sender id with its uid to
     * decide whose avatar and name to show.
     */
    private User currentUser;
    private onItemClickListener onItemClickListener;
    private final LayoutInflater layoutInflater;

    /**
     * Screen-based size limits are computed once here, not per bind. The constructor must run on a
     * thread with a Looper because it creates a Handler.
     */
    public SupportChatAdapter(Context context, FriendListData friendListData, OnHideSoftListener onHideSoftListener) {
        this.context = context;
        maxWidth = (int) (SystemUtil.getScreenSize(context)[0] * 0.4);
        maxHeight = (int) (SystemUtil.getScreenSize(context)[1] * 0.3);
        minSize = SystemUtil.dp2px(context, 80);
        galleryCache = new GalleryCache();
        this.friendListData = friendListData;
        handler = new Handler();
        this.onHideSoftListener = onHideSoftListener;
        this.currentUser = UserUtils.getCurrent();
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Prepends an older page in front of the current messages. It copies the current items, clears
     * the list, then appends the new page followed by the copy, so existing [C, D] with new [A, B]
     * becomes [A, B, C, D]. A null or empty page leaves the list unchanged.
     */
    public void addMessageInfoListFirst(List<SupportData> chatMsgInfoList) {
        if (messageInfoList == null) {
            messageInfoList = new ArrayList<>();
        }
        if (chatMsgInfoList != null && chatMsgInfoList.size() > 0) {
            if (messageInfoList.size() > 0) {
                List<SupportData> temp = new ArrayList<>(messageInfoList);
                messageInfoList.clear();
                messageInfoList.addAll(chatMsgInfoList);
                messageInfoList.addAll(temp);
                temp.clear();
            } else {
                messageInfoList.addAll(chatMsgInfoList);
            }
        }
    }

    /**
     * Appends at the end, where the newest message is shown. The caller still has to notify the
     * adapter for the row to appear.
     */
    public void add(SupportData msgData) {
        if (null != messageInfoList)
            messageInfoList.add(msgData);
    }

    /**
     * Replaces the contents but keeps the same list object, so references obtained earlier from
     * getMessageInfoList stay valid. chatMsgInfoList must not be null, because ArrayList.addAll
     * would throw after the list has already been cleared.
     */
    public void setData(List<SupportData> chatMsgInfoList) {
        if (messageInfoList == null) {
            messageInfoList = new ArrayList<>();
        }
        messageInfoList.clear();
        if (null != messageInfoList)
            messageInfoList.addAll(chatMsgInfoList);
    }

    //根据消息ID获取消息下标---小于0就是没找到
    public int getDataPosition(String messageId) {
        // Linear scan that returns the first index whose message_id matches. TextUtils.equals
        // makes a null id match only another null, and -1 means no match. Every comparison is
        // logged, so the cost grows with the list size.
        Log.d("加载页面数据", "---getDataPosition=" + messageInfoList.size());
        for (int i = 0; i < messageInfoList.size(); i++) {
            SupportData chatMsgInfo = messageInfoList.get(i);
            Log.d("加载页面数据", "---getDataPosition=" + chatMsgInfo.getMessage_id() + ";;messageId==" + messageId);
            if (TextUtils.equals(chatMsgInfo.getMessage_id(), messageId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        SupportData chatMsgInfo = messageInfoList.get(position);
        String message_type = chatMsgInfo.getMessage_type();//消息类型
        String msgSenderID = chatMsgInfo.getSender_id();
        // A missing sender is turned into "" so the equals call below cannot throw. Such a message
        // then goes to the receive branch unless MQTTHelper.uid is itself empty.
        msgSenderID = TextUtils.isEmpty(msgSenderID) ? "" : msgSenderID;
        if (msgSenderID.equals(MQTTHelper.uid)) {
            //发送的
            switch (message_type) {
                case "8":
                    return CHAT_ITEM_TYPE_SEND_VIDEO;
                case "9"://发送文件
                    return CHAT_ITEM_TYPE_SEND_FILE;
                case "19":
                    return CHAT_ITEM_TYPE_SEND_MALL_DETAIL;
                case "21":
                    return CHAT_ITEM_TYPE_SEND_DELIVERY;
                case "23":
                    return CHAT_ITEM_TYPE_MALL_ORDER_CONSULT;
                case "28"://发送预约详情
                    return CHAT_ITEM_TYPE_SEND_ORDER_DETAILS;
                default:
                    return CHAT_ITEM_TYPE_SEND;
            }
        } else {
            //接收的
            switch (message_type) {
                case "8":
                    return CHAT_ITEM_TYPE_RECEIVE_VIDEO;
                case "9"://接收文件
                    return CHAT_ITEM_TYPE_RECEIVE_FILE;
                case "-1":
                    return CHAT_ITEM_TYPE_TIPS;
                case "17":
                    return CHAT_ITEM_TYPE_RECEIVE_TRANSFER;
                case "22":
                    return CHAT_ITEM_TYPE_RECEIVE_ADDRESS;
                case "24":
                    return CHAT_ITEM_TYPE_MALL_RECEIVE_RECOMMEND_GOODS;
                case "26":
                    return CHAT_ITEM_TYPE_MALL_RECEIVE_SEND_BACK;
                case "28"://预约详情
                    return MSG_TYPE_INTERPRETER_ORDER_DETAILS;
                case "ROBOT_QUESTIONS": {
                    return CHAT_ITEM_TYPE_QUESTIONS;
                }
                case "AI_RECEIVE": {
                    return CHAT_ITEM_TYPE_AI_RECEIVE;
                }

            }
        }
        // Received text, image ("3" and "15") and voice messages all use this plain received
        // layout, and onBindViewHolder tells them apart by message_type.
        return CHAT_ITEM_TYPE_RECEIVE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each value getItemViewType can return has a case below. An id with no case would leave
        // viewHolder null.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case CHAT_ITEM_TYPE_SEND:
                viewHolder = new ChatSendViewHolder(ItemChatSendBinding.inflate(LayoutInflater.from(context), parent, false));
                break;
            case CHAT_ITEM_TYPE_RECEIVE:
                viewHolder = new ChatAcceptViewHolder(ItemChatAcceptBinding.inflate(LayoutInflater.from(context), parent, false));
                break;

            case CHAT_ITEM_TIME_STAMP:
                viewHolder = new ChatTimeStampViewHolder(ItemChatTimeStampBinding.inflate(LayoutInflater.from(context), parent, false));
                break;
            case CHAT_ITEM_TYPE_SEND_VIDEO:
                viewHolder = new ChatSendVideoViewHolder(ItemMsgVideoSendBinding.inflate(layoutInflater, parent, false));
                break;
            case CHAT_ITEM_TYPE_RECEIVE_VIDEO:
                viewHolder = new ChatAcceptVideoViewHolder(ItemMsgVideoReceiveBinding.inflate(layoutInflater, parent, false));
                break;
            case CHAT_ITEM_TYPE_RECEIVE_FILE://接受文件
                viewHolder = new ChatReceiveFileViewHolder(ItemMsgFileReceiveBinding.inflate(layoutInflater, parent, false));
                break;
            case CHAT_ITEM_TYPE_SEND_FILE://发送文件
                viewHolder = new ChatSendFileViewHolder(ItemMsgFileSendBinding.inflate(layoutInflater, parent, false));
                break;
            case CHAT_ITEM_TYPE_RECEIVE_TRANSFER:
                viewHolder = new TransferReceiveViewHolder(ItemMsgTransferReceiveBinding.inflate(layoutInflater, parent, false));
                break;
            case CHAT_ITEM_TYPE_SEND_MALL_DETAIL:
                viewHolder = new MallDetailViewHolder(ItemMsgMallDetailsBinding.inflate(layoutInflater, parent, false));
                break;

            case CHAT_ITEM_TYPE_SEND_DELIVERY:
                viewHolder = new MallUrgeShipmentViewHolder(ItemMsgMallUrgeShipmentSendBinding.inflate(layoutInflater, parent, false));
                break;
            case CHAT_ITEM_TYPE_MALL_ORDER_CONSULT:
                viewHolder = new MallOrderConsultSendViewHolder(ItemMsgMallOrderConsultSendBinding.inflate(layoutInflater, parent, false));
                break;

            case CHAT_ITEM_TYPE_MALL_RECEIVE_RECOMMEND_GOODS:
                viewHolder = new MallRecommendGoodsReceiveViewHolder(ItemMsgMallRecommendGoodsReceiveBinding.inflate(layoutInflater, parent, false));
                break;
            case CHAT_ITEM_TYPE_MALL_RECEIVE_SEND_BACK:
                //退货、退款、换货
                viewHolder = new MallSendBackReceiveViewHolder(ItemMsgMallSendBackReceiveBinding.inflate(layoutInflater, parent, false));
                break;

            case CHAT_ITEM_TYPE_RECEIVE_ADDRESS:
                viewHolder = new MallViewHolder(ItemMsgMallSureBinding.inflate(layoutInflater, parent, false));
                break;
            case CHAT_ITEM_TYPE_TIPS:
                viewHolder = new TipsViewHolder(ItemMsgTipsBinding.inflate(layoutInflater, parent, false));
                break;
            case CHAT_ITEM_TYPE_QUESTIONS:
                viewHolder = new RobotQuestionsViewHolder(ItemRobotQuestionsBinding.inflate(layoutInflater, parent, false));
                break;
            case MSG_TYPE_INTERPRETER_ORDER_DETAILS:
                viewHolder = new InterpreterOrderDetailsViewHolder(ItemMsgInterpreterOrderDetailsBinding.inflate(layoutInflater, parent, false));
                break;
            case CHAT_ITEM_TYPE_SEND_ORDER_DETAILS:
                viewHolder = new InterpreterSendViewHolder(ItemMsgInterpreterSendBinding.inflate(layoutInflater, parent, false));
                break;

            case CHAT_ITEM_TYPE_AI_RECEIVE:
                viewHolder = new AiReceiveViewHolder(ItemAiReceiveBinding.inflate(layoutInflater, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The nickname is read again on every bind, while the avatar comes from the currentUser
        // captured in the constructor.
        String currentNickName = UserUtils.getCurrent().getDisplayName();
        SupportData chatMsgInfo = messageInfoList.get(position);
        // Defaults for the received rows that call setHeadImg. When the sender is the current
        // user, the user's own avatar and nickname replace them. Otherwise an empty URL and a
        // fixed default name are passed on to ImageUtils.
        String imgUrl = "";
        String displayName = "Lily";
        boolean contains = TextUtils.equals(chatMsgInfo.getSender_id(), currentUser.getUid());
        if (contains) {
            imgUrl = currentUser.getAvatar();
            displayName = currentNickName;
        }
        if (chatMsgInfo == null)
            return;
        Log.d("显示数据", new Gson().toJson(chatMsgInfo));
        Log.d("TTT-->", "" + getItemViewType(position));
        // getItemViewType is recomputed here rather than read from the holder. Each cast below
        // relies on it giving the same answer that created this holder.
        switch (getItemViewType(position)) {
            case CHAT_ITEM_TYPE_RECEIVE:
                ChatAcceptViewHolder acceptViewHolder = (ChatAcceptViewHolder) holder;
                // Tapping anywhere on the row asks the host to hide the soft keyboard.
                acceptViewHolder.binding.llAccept.setOnClickListener(v -> onHideSoftListener.onHideSoft());
                acceptViewHolder.binding.chatItemDate.setText(stampToDate(chatMsgInfo.getMessage_time()));
                ImageUtils.showHeadImage(context, friendListData.getAvatar(), friendListData.getUserName(), acceptViewHolder.binding.chatItemHeader);
                acceptViewHolder.binding.chatItemHeader.setOnClickListener(v -> onItemClickListener.onHeaderClick(position));
                Log.d("显示数据", "AA-->" + new Gson().toJson(chatMsgInfo));


                // Types "3" and "15" are both drawn as an image. Glide loads the content string at
                // a fixed 150 × 150 override and shows a placeholder and an error drawable. Only
                // the image view stays visible.
                if (chatMsgInfo.getMessage_type().equals("3") || chatMsgInfo.getMessage_type().equals("15")) {
                    //收到的图片
                    acceptViewHolder.binding.chatItemVoice.setVisibility(View.GONE);
                    acceptViewHolder.binding.chatItemLayoutContent.setVisibility(View.GONE);
                    acceptViewHolder.binding.chatItemVoiceTime.setVisibility(View.GONE);
                    acceptViewHolder.binding.chatItemContentText.setVisibility(View.GONE);
                    acceptViewHolder.binding.chatItemContentImage.setVisibility(View.VISIBLE);
                    GlideApp.with(context).load(chatMsgInfo.getContent())
                            .error(R.drawable.def_pic_err)
                            .placeholder(R.drawable.def_pic)
                            .override(150, 150)
                            .into(acceptViewHolder.binding.chatItemContentImage);
                    acceptViewHolder.binding.chatItemContentImage.setOnClickListener(
                            v -> onItemClickListener.onImageClick(acceptViewHolder.binding.chatItemContentImage, position)
                    );
                    // Long-press type 3 gives a menu with delete only, because showXpopu adds copy
                    // just for type 1.
                    addOnLongClick(acceptViewHolder.binding.chatItemContentImage, position, 3);
                } else if (chatMsgInfo.getMessage_type().equals("1")) {
                    //接收文字
                    acceptViewHolder.binding.chatItemLayoutContent.setOnClickListener(null);
                    // For received text, the content goes in the secondary translate line under a
                    // divider, and the translation goes in the main text view.
                    if (!TextUtils.isEmpty(chatMsgInfo.getContent())) {
                        acceptViewHolder.binding.viewLine.setVisibility(View.VISIBLE);
                        acceptViewHolder.binding.chatItemTranslateText.setVisibility(View.VISIBLE);
                        acceptViewHolder.binding.chatItemTranslateText.setText(chatMsgInfo.getContent());

                    } else {
                        acceptViewHolder.binding.viewLine.setVisibility(View.GONE);
                        acceptViewHolder.binding.chatItemTranslateText.setVisibility(View.GONE);
                    }


                    // If the user's IM speech language is "zh-CN", the main text and the divider
                    // are hidden, so only the content line shows. For any other language both
                    // lines are visible. getImSpeechLang must not return null here.
                    if (UserUtils.getCurrent().getImSpeechLang().equals("zh-CN")) {
                        acceptViewHolder.binding.chatItemContentText.setVisibility(View.GONE);
                        acceptViewHolder.binding.chatItemContentText.setText(chatMsgInfo.getTranslation());
                        acceptViewHolder.binding.viewLine.setVisibility(View.GONE);
                    } else {
                        acceptViewHolder.binding.chatItemContentText.setVisibility(View.VISIBLE);
                        acceptViewHolder.binding.chatItemContentText.setText(chatMsgInfo.getTranslation());
                    }

                    acceptViewHolder.binding.chatItemVoice.setVisibility(View.GONE);
                    acceptViewHolder.binding.chatItemLayoutContent.setVisibility(View.VISIBLE);
                    acceptViewHolder.binding.chatItemVoiceTime.setVisibility(View.GONE);
                    acceptViewHolder.binding.chatItemContentImage.setVisibility(View.GONE);
                    addOnLongClick(acceptViewHolder.binding.chatItemLayoutContent, position, 1);
                } else if (chatMsgInfo.getMessage_type().equals("2")) {
                    //接收的声音信息
                    acceptViewHolder.binding.viewLine.setVisibility(View.GONE);
                    acceptViewHolder.binding.chatItemTranslateText.setVisibility(View.GONE);
                    acceptViewHolder.binding.chatItemVoice.setVisibility(View.VISIBLE);
                    acceptViewHolder.binding.chatItemLayoutContent.setVisibility(View.VISIBLE);
                    acceptViewHolder.binding.chatItemContentText.setVisibility(View.GONE);
                    acceptViewHolder.binding.chatItemVoiceTime.setVisibility(View.VISIBLE);
                    // For voice the translation field holds the duration. "7" is shown as 7″, and
                    // an empty value shows nothing.
                    acceptViewHolder.binding.chatItemVoiceTime.setText(!TextUtils.isEmpty(chatMsgInfo.getTranslation()) ? (chatMsgInfo.getTranslation() + "″") : "");
                    acceptViewHolder.binding.chatItemContentImage.setVisibility(View.GONE);
                    // Tapping the bubble hands the voice icon view to the host, so the host can
                    // animate it while the clip plays.
                    acceptViewHolder.binding.chatItemLayoutContent.setOnClickListener(
                            v -> onItemClickListener.onVoiceClick(acceptViewHolder.binding.chatItemVoice, position)
                    );

                    addOnLongClick(acceptViewHolder.binding.chatItemVoice, position, 2);
                }


                break;
            case CHAT_ITEM_TYPE_SEND:
                ChatSendViewHolder sendViewHolder = (ChatSendViewHolder) holder;
                sendViewHolder.binding.llSend.setOnClickListener(v -> onHideSoftListener.onHideSoft());
                sendViewHolder.binding.chatItemDate.setText(stampToDate(chatMsgInfo.getMessage_time()));
                // Sent rows take the avatar from currentUser and pass MQTTHelper.uid as the name
                // argument to ImageUtils.
                ImageUtils.showHeadImage(context, currentUser.getAvatar(), MQTTHelper.uid, sendViewHolder.binding.chatItemHeader);
                sendViewHolder.binding.chatItemHeader.setOnClickListener(v -> onItemClickListener.onHeaderClick(position));

                // Sent bubbles handle "3" as an image, "12" as text and "2" as voice, each setting
                // the visibility of every sub-view itself, because holders are reused across these
                // types.
                if (chatMsgInfo.getMessage_type().equals("3")) {
                    //发送的图片
                    sendViewHolder.binding.chatItemVoice.setVisibility(View.GONE);
                    sendViewHolder.binding.chatItemLayoutContent.setVisibility(View.GONE);
                    sendViewHolder.binding.chatItemVoiceTime.setVisibility(View.GONE);
                    sendViewHolder.binding.chatItemContentText.setVisibility(View.GONE);
                    sendViewHolder.binding.chatItemContentImage.setVisibility(View.VISIBLE);
                    GlideApp.with(context).load(chatMsgInfo.getContent())
                            .error(R.drawable.def_pic_err)
                            .placeholder(R.drawable.def_pic)
                            .override(150, 150)
                            .into(sendViewHolder.binding.chatItemContentImage);
                    sendViewHolder.binding.chatItemContentImage.setOnClickListener(
                            v -> onItemClickListener.onImageClick(sendViewHolder.binding.chatItemContentImage, position)
                    );
                    addOnLongClick(sendViewHolder.binding.chatItemContentImage, position, 3);
                } else if (chatMsgInfo.getMessage_type().equals("12")) {
                    //发送的文字--------显示翻译的文字
                    if (!TextUtils.isEmpty(chatMsgInfo.getTranslation())) {
                        sendViewHolder.binding.viewLine.setVisibility(View.VISIBLE);
                        sendViewHolder.binding.chatItemTranslateText.setVisibility(View.VISIBLE);
                        sendViewHolder.binding.chatItemTranslateText.setText(chatMsgInfo.getTranslation());

                    } else {
                        sendViewHolder.binding.viewLine.setVisibility(View.GONE);
                        sendViewHolder.binding.chatItemTranslateText.setVisibility(View.GONE);
                    }
                    //发送的原文
                    sendViewHolder.binding.chatItemLayoutContent.setOnClickListener(null);
                    sendViewHolder.binding.chatItemContentText.setText(chatMsgInfo.getContent());
                    sendViewHolder.binding.chatItemVoice.setVisibility(View.GONE);
                    sendViewHolder.binding.chatItemContentText.setVisibility(View.VISIBLE);
                    sendViewHolder.binding.chatItemLayoutContent.setVisibility(View.VISIBLE);
                    sendViewHolder.binding.chatItemVoiceTime.setVisibility(View.GONE);
                    sendViewHolder.binding.chatItemContentImage.setVisibility(View.GONE);
                    //发送的内容长按显示操作项
                    addOnLongClick(sendViewHolder.binding.chatItemLayoutContent, position, 1);
                } else if (chatMsgInfo.getMessage_type().equals("2")) {
                    sendViewHolder.binding.chatItemVoice.setVisibility(View.VISIBLE);
                    sendViewHolder.binding.chatItemLayoutContent.setVisibility(View.VISIBLE);
                    sendViewHolder.binding.chatItemContentText.setVisibility(View.GONE);
                    sendViewHolder.binding.chatItemVoiceTime.setVisibility(View.VISIBLE);
                    sendViewHolder.binding.chatItemVoiceTime.setText(!TextUtils.isEmpty(chatMsgInfo.getTranslation()) ? (chatMsgInfo.getTranslation() + "″") : "");
                    sendViewHolder.binding.chatItemContentImage.setVisibility(View.GONE);
                    sendViewHolder.binding.chatItemLayoutContent.setOnClickListener(
                            v -> onItemClickListener.onVoiceClick(sendViewHolder.binding.chatItemVoice, position)
                    );

                    //发送的长按显示操作项
                    addOnLongClick(sendViewHolder.binding.chatItemLayoutContent, position, 2);
                }

                // The progress view is hidden first. senMessageState then decides whether the
                // state icon and the state text appear.
                sendViewHolder.binding.chatItemProgress.setVisibility(View.GONE);
                // The voice-time view is passed as the state text view. When the message has a
                // state, its text is replaced by the time-and-status line.
                senMessageState(sendViewHolder.binding.chatItemFail, sendViewHolder.binding.chatItemVoiceTime, messageInfoList.get(position));

                break;

            case CHAT_ITEM_TIME_STAMP:
                ChatTimeStampViewHolder timeStampViewHolder = (ChatTimeStampViewHolder) holder;
                timeStampViewHolder.binding.llChatItemDate.setOnClickListener(v -> onHideSoftListener.onHideSoft());
                // The timestamp row formats message_id with stampToDate, so for these rows the id
                // must be a numeric millisecond string.
                timeStampViewHolder.binding.chatItemDate.setText(stampToDate(chatMsgInfo.getMessage_id()));
                break;
            case CHAT_ITEM_TYPE_SEND_VIDEO: {
                ChatSendVideoViewHolder s = (ChatSendVideoViewHolder) holder;
                // Both send-video labels start hidden. sendFail shows chatItemTime again, but only
                // for states "3" and "7".
                s.binding.chatItemTime.setVisibility(View.GONE);
                s.binding.imgCountry.setVisibility(View.GONE);
                //加载头像
                setHeadImg(currentUser.getAvatar(), s.binding.chatItemHeader, currentNickName, position);
                //视频预览图
                setVideoPreAndText(s.binding.chatItemImg, s.binding.chatItemProgress, s.binding.chatVideoDuration, messageInfoList.get(position), s.binding.chatItemFail);
                s.binding.chatItemTime.setVisibility(View.GONE);
                sendFail(s.binding.chatItemTime, messageInfoList.get(position));
                // Long-press type 8 gives a delete-only menu. The same 8 also marks a video in
                // changMsgData.
                addOnLongClick(s.binding.chatItemImg, position, 8);
            }
            break;


            case CHAT_ITEM_TYPE_RECEIVE_VIDEO: {
                ChatAcceptVideoViewHolder holder1 = (ChatAcceptVideoViewHolder) holder;
                ItemMsgVideoReceiveBinding binding = holder1.binding;
                binding.imgCountry.setVisibility(View.GONE);
                binding.chatItemTime.setVisibility(View.GONE);
                //加载头像
                setHeadImg(imgUrl, binding.chatItemHeader, displayName, position);
                //视频预览图
                setVideoPreAndText(binding.chatItemImg, binding.chatItemProgress, binding.chatVideoDuration, messageInfoList.get(position), null);
                addOnLongClick(binding.chatItemImg, position, 8);
            }
            break;


            case CHAT_ITEM_TYPE_RECEIVE_FILE:
                //收文件
                ChatReceiveFileViewHolder fileViewHolder = (ChatReceiveFileViewHolder) holder;
                ItemMsgFileReceiveBinding binding = fileViewHolder.binding;
                // imgUrl and displayName are the current user's only when the sender id equals
                // currentUser's uid. Otherwise the row gets the empty avatar and default name.
                setHeadImg(imgUrl, binding.chatItemHeader, displayName, position);
                // Name, size, type icon and transfer progress all come from the JSON in the
                // message content. See setFileContent.
                setFileContent(binding.csl, binding.imgFile, binding.tvFileType, binding.tvName, binding.tvSize, binding.dst, position);
                addOnLongClick(binding.csl, position, 9);
                break;
            case CHAT_ITEM_TYPE_SEND_FILE:
                //发送文件
                ChatSendFileViewHolder sendFileViewHolder = (ChatSendFileViewHolder) holder;
                ItemMsgFileSendBinding sendBinding = sendFileViewHolder.binding;
                setHeadImg(imgUrl, sendBinding.chatItemHeader, displayName, position);
                setFileContent(sendBinding.csl, sendBinding.imgFile, sendBinding.tvFileType, sendBinding.tvName, sendBinding.tvSize, sendBinding.dst, position);
                // Only the send-file row gets the failure or violation label. The receive row has
                // no sendFail call.
                sendFail(sendBinding.chatItemTime, messageInfoList.get(position));
                addOnLongClick(sendBinding.csl, position, 9);
                break;

            case CHAT_ITEM_TYPE_RECEIVE_TRANSFER://收转账
                TransferReceiveViewHolder receiveTransfer = (TransferReceiveViewHolder) holder;
                ItemMsgTransferReceiveBinding viewBinding = receiveTransfer.binding;
                viewBinding.imgCountry.setVisibility(View.GONE);
                viewBinding.chatItemTime.setVisibility(View.GONE);
                // The content is a plain number string, shown with two decimals when it parses.
                setTransferContent(viewBinding.tvContent, messageInfoList.get(position));
                setHeadImg(imgUrl, viewBinding.chatItemHeader, displayName, position);
                break;
            case CHAT_ITEM_TYPE_SEND_MALL_DETAIL://商城商品
                MallDetailViewHolder mallViewHolder = (MallDetailViewHolder) holder;
                MallDetail mallDetail = null;
                setHeadImg(currentUser.getAvatar(), mallViewHolder.binding.chatItemHeader, currentNickName, position);


                // Any parse or format failure in this block is printed and ends the binding for
                // this row early. Views not set yet keep whatever this recycled holder showed
                // before.
                try {
                    if (!TextUtils.isEmpty(chatMsgInfo.getContent())) {
                        String localFile = chatMsgInfo.getContent();
                        GsonTools gsonTools = new GsonTools();
                        // The content is a MallDetail JSON object. The first cover image, the
                        // goods name and the selling price fill the card.
                        mallDetail = gsonTools.fromJson(localFile, MallDetail.class);
                        Log.d("web交互数据", "详情-->" + new Gson().toJson(mallDetail));
                        if (mallDetail != null) {
                            if (mallDetail.getGoodsCoverImgList() != null && !mallDetail.getGoodsCoverImgList().isEmpty()) {
                                Glide.with(context).load(mallDetail.getGoodsCoverImgList().get(0)).into(mallViewHolder.binding.ivMall);
                            }
                            mallViewHolder.binding.tvMallContent.setText(mallDetail.getGoodsName());
                            // sellingPrice is stored as an integer amount and divided by 100.0, so
                            // a stored 12990 is shown as 129.9 after the prefix. The prefix is "￥"
                            // unless the goods carry their own unit.
                            double price = SystemUtil.div(Double.parseDouble(mallDetail.getSellingPrice()), 100.0, 2);
                            String areaName = "￥";

                            if (!TextUtils.isEmpty(mallDetail.getUnit())) {
                                areaName = mallDetail.getUnit();
                            }
                            mallViewHolder.binding.tvMallPrice.setText(areaName + price);
                            mallViewHolder.binding.chatItemDate.setText(stampToDate(chatMsgInfo.getMessage_id()));
                            // Effectively-final copy for the lambda, because mallDetail is
                            // assigned more than once and cannot be captured directly.
                            MallDetail finalMallDetail3 = mallDetail;
                            // Tapping the goods name opens the mall goods page with the goods id
                            // as a string and false as the third argument.
                            mallViewHolder.binding.tvMallContent.setOnClickListener(v -> MallActivity.Companion.startPage(context, finalMallDetail3.getGoodsId() + "", false));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CHAT_ITEM_TYPE_RECEIVE_ADDRESS:
                MallViewHolder mallOrder = (MallViewHolder) holder;
                setHeadImg(imgUrl, mallOrder.binding.chatItemHeader, displayName, position);

                try {
                    Log.d("web交互数据", "订单内容-->" + new GsonTools().toJson(chatMsgInfo));
                    if (!TextUtils.isEmpty(chatMsgInfo.getContent())) {
                        String localFile = chatMsgInfo.getContent();
                        GsonTools gsonTools = new GsonTools();
                        // The content is a MallBean order. The card shows the first item's cover
                        // and name, the total item count, the total price and the delivery
                        // address.
                        MallBean mallBean = gsonTools.fromJson(localFile, MallBean.class);
                        if (mallBean != null) {
                            List<MallDetail> orderItems = mallBean.getOrderItems();
                            if (orderItems != null && !orderItems.isEmpty()) {
                                MallDetail mallDetail1 = orderItems.get(0);
                                Glide.with(context).load(mallDetail1.getGoodsCoverImg()).into(mallOrder.binding.ivMall);
                                mallOrder.binding.tvMallContent.setText(mallDetail1.getGoodsName());
                                // Counts are summed across every order item, not just the first
                                // one, so items with counts 2 and 3 show 5 in total.
                                int goodsCount = 0;
                                for (int i = 0; i < orderItems.size(); i++) {
                                    goodsCount += orderItems.get(i).getGoodsCount();
                                }
                                String areaName = "￥";

                                // The currency sign is "$" when the area is set to anything other
                                // than "CN", and "￥" when the area is "CN" or empty. The
                                // order-consult, urge-shipment and return rows use the same rule.
                                if (!TextUtils.isEmpty(mallDetail1.getArea()) && !mallDetail1.getArea().equals("CN")) {
                                    areaName = "$";
                                }
                                double price = SystemUtil.div(mallBean.getTotalPrice(), 100.0, 2);

                                mallOrder.binding.tvMallPrice.setText(areaName + price);
                                mallOrder.binding.tvNumber.setText(String.format(context.getString(R.string.总商品件数), "" + goodsCount));
                            }

                            MallOrderAddressBean orderAddress = mallBean.getOrderAddress();
                            if (orderAddress != null) {
                                mallOrder.binding.tvConsigneeName.setText(orderAddress.getUserName());
                                mallOrder.binding.tvPhoneNumber.setText(orderAddress.getUserPhone() + "(" + context.getString(R.string.号码保护中) + ")");
                                mallOrder.binding.tvAddress.setText(orderAddress.getProvinceName() + orderAddress.getCityName() + orderAddress.getRegionName() + orderAddress.getDetailAddress());
                            }


                            // The extra field holds the confirmation state. Empty means not yet
                            // confirmed: the sure button is active, and change-address shows
                            // unless the area code is "830000". "1" keeps the sure button active
                            // but hides change-address. Any other value, such as the "2" written
                            // on click, shows the disabled confirmed state.
                            if (TextUtils.isEmpty(chatMsgInfo.getExtra())) {
                                mallOrder.binding.tvSure.setEnabled(true);
                                mallOrder.binding.tvSure.setSelected(false);
                                mallOrder.binding.tvSure.setText(context.getString(R.string.sure));
                                if (orderAddress != null && orderAddress.getAreaCode() != null && orderAddress.getAreaCode().equals("830000")) {
                                    mallOrder.binding.tvChangeAddress.setVisibility(View.INVISIBLE);
                                } else {
                                    mallOrder.binding.tvChangeAddress.setEnabled(true);
                                    mallOrder.binding.tvChangeAddress.setSelected(false);
                                    mallOrder.binding.tvChangeAddress.setVisibility(View.VISIBLE);
                                }

                            } else {
                                if (chatMsgInfo.getExtra().equals("1")) {
                                    mallOrder.binding.tvSure.setEnabled(true);
                                    mallOrder.binding.tvSure.setSelected(false);
                                    mallOrder.binding.tvSure.setText(context.getString(R.string.sure));
                                    mallOrder.binding.tvChangeAddress.setVisibility(View.INVISIBLE);
                                } else {
                                    mallOrder.binding.tvSure.setText(context.getString(R.string.已确认));
                                    mallOrder.binding.tvSure.setSelected(true);
                                    mallOrder.binding.tvSure.setEnabled(false);
                                    mallOrder.binding.tvChangeAddress.setVisibility(View.INVISIBLE);
                                }

                            }


                            // Confirming updates the in-memory message and the views at once, then
                            // writes the message through SupportMsgDBHelper on an ExecutorUtils
                            // thread so the database call stays off the UI thread. Rebinding later
                            // reads extra "2" and shows the confirmed state.
                            mallOrder.binding.tvSure.setOnClickListener(v -> {
                                chatMsgInfo.setExtra("2");
                                mallOrder.binding.tvSure.setText(context.getString(R.string.已确认));
                                mallOrder.binding.tvSure.setSelected(true);
                                mallOrder.binding.tvSure.setEnabled(false);
                                mallOrder.binding.tvChangeAddress.setVisibility(View.INVISIBLE);
                                ExecutorUtils.getInstance().execute(() -> {
                                    SupportMsgDBHelper.getInstance().insert(chatMsgInfo);
                                });

                            });

                            // Change-address passes the address id, area code and order number to
                            // the mall page. Tapping the details area opens that order.
                            mallOrder.binding.tvChangeAddress.setOnClickListener(v -> MallActivity.Companion.startPage2(context, orderAddress.getAddressId() + "", orderAddress.getAreaCode(), mallBean.getOrderNo()));
                            mallOrder.binding.layerDetails.setOnClickListener(v -> MallActivity.Companion.startPage3(context, mallBean.getOrderNo()));

                        }
                    }

                    // The date is set even when the content is empty, but it is skipped if
                    // anything earlier in the try block threw.
                    mallOrder.binding.chatItemDate.setText(stampToDate(chatMsgInfo.getMessage_time()));

                } catch (Exception e) {
                    e.printStackTrace();

                }


                break;

            case CHAT_ITEM_TYPE_TIPS:
                TipsViewHolder tipsViewHolder = (TipsViewHolder) holder;
                tipsViewHolder.binding.chatItemTips.setText(chatMsgInfo.getContent());
                break;
            case CHAT_ITEM_TYPE_QUESTIONS:
                RobotQuestionsViewHolder questionsViewHolder = (RobotQuestionsViewHolder) holder;
                // Rows from a previous binding are removed first, so a recycled holder does not
                // pile up question rows.
                questionsViewHolder.binding.llContent.removeAllViews();
                // The content is a JSON array of RobotQuestionBean. Each entry becomes one
                // inflated row: an answer rendered as markdown, or a numbered question that can be
                // tapped.
                List<RobotQuestionBean> robotQuestionBeans = new GsonTools().fromJsonList(chatMsgInfo.getContent(), RobotQuestionBean.class);
                //是否有非叶子节点
                boolean isContainsLeaf = false;
                for (int i = 0; i < robotQuestionBeans.size(); i++) {
                    RobotQuestionBean bean = robotQuestionBeans.get(i);
                    View vv = layoutInflater.inflate(R.layout.item_robot_questions_content, null);
                    TextView tv = vv.findViewById(R.id.tv);
                    View chatItemLine = vv.findViewById(R.id.chatItemLine);
                    ImageView chatItemIv = vv.findViewById(R.id.chatItemIv);
                    // isLeaf() == 0 marks an answer. It is rendered as markdown in the title
                    // colour and sets isContainsLeaf, which hides the default prompt below.
                    if (bean.isLeaf() == 0) {
                        Markwon markwon = MarkViewUntil.INSTANCE.createMarkView();
                        tv.setTextColor(context.getColor(R.color.title_color));
                        markwon.setMarkdown(tv, bean.getContent());

                        String content = bean.getContent();
                        isContainsLeaf = true;
                        // When the markdown mentions the QR image path, getLink pulls out every
                        // parenthesised string and the first one containing that path is loaded
                        // under a divider line. If none is found, the divider and image stay
                        // hidden.
                        if (content.contains("images/rasa/QR.png")) {
                            List<String> images = getLink(content);
                            String imageUrl = "";
                            if (!images.isEmpty()) {
                                for (int j = 0; j < images.size(); j++) {
                                    if (images.get(j).contains("images/rasa/QR.png")) {
                                        imageUrl = images.get(j);
                                        break;
                                    }
                                }
                                if (TextUtils.isEmpty(imageUrl)) {
                                    chatItemLine.setVisibility(View.GONE);
                                    chatItemIv.setVisibility(View.GONE);
                                } else {
                                    chatItemLine.setVisibility(View.VISIBLE);
                                    chatItemIv.setVisibility(View.VISIBLE);
                                    Glide.with(context).load(imageUrl).into(chatItemIv);
                                }
                            } else {

                                chatItemLine.setVisibility(View.GONE);
                                chatItemIv.setVisibility(View.GONE);
                            }
                        } else {
                            chatItemLine.setVisibility(View.GONE);
                            chatItemIv.setVisibility(View.GONE);

                        }


                    } else {
                        // Numbering uses the index across the whole list, answers included. Beans
                        // [answer, question, question] therefore show "2." and "3.". A tap passes
                        // the bean itself to onQuestionClick.
                        tv.setText((i + 1) + "." + bean.getContent());
                        tv.setTextColor(context.getColor(R.color.btn_register_pressed));
                        tv.setOnClickListener(v -> onItemClickListener.onQuestionClick(bean));
                        chatItemLine.setVisibility(View.GONE);
                        chatItemIv.setVisibility(View.GONE);
                    }

                    questionsViewHolder.binding.llContent.addView(vv);
                }


                // With no answer row, the header shows a fixed prompt string. With at least one
                // answer row, the header is hidden.
                if (isContainsLeaf) {
                    questionsViewHolder.binding.chatItemContentText.setVisibility(View.GONE);
                } else {
                    questionsViewHolder.binding.chatItemContentText.setVisibility(View.VISIBLE);
                    questionsViewHolder.binding.chatItemContentText.setText(context.getString(R.string.小伙伴));
                }

                break;

            case CHAT_ITEM_TYPE_SEND_DELIVERY: {
                //催发货
                Log.d("web交互数据", "催发货-->" + new Gson().toJson(messageInfoList.get(position)));
                MallUrgeShipmentViewHolder urgeShipmentViewHolder = (MallUrgeShipmentViewHolder) holder;
                setHeadImg(currentUser.getAvatar(), urgeShipmentViewHolder.binding.chatItemHeader, currentNickName, position);
                try {
                    if (!TextUtils.isEmpty(chatMsgInfo.getContent())) {
                        String content = chatMsgInfo.getContent();
                        // The content is a MallDetail JSON object. Its order number, goods count,
                        // total price and creation time fill a three-line text block.
                        MallDetail detail = new GsonTools().fromJson(content, MallDetail.class);
                        Log.d("web交互数据", "催发货-->" + new Gson().toJson(detail));
                        if (detail != null) {
                            String name = "￥";
                            if (!TextUtils.isEmpty(detail.getArea()) && !detail.getArea().equals("CN")) {
                                name = "$";
                            }
                            // totalPrice is a numeric string divided by 100.0. A value that does
                            // not parse throws into the catch and leaves the text unset.
                            double price = SystemUtil.div(Double.parseDouble(detail.getTotalPrice()), 100.0, 2);
                            String msg = name + price;
                            String s = String.format(context.getString(R.string.共几件商品), "" + detail.getGoodsCount()) + "，" + String.format(context.getString(R.string.合计), msg);
                            String builder = context.getString(R.string.订单号) + "：" + detail.getOrderNo() + "\n" +
                                    s + "\n" +
                                    context.getString(R.string.交易时间) + "：" + DateUtil.getTimeStr(Long.valueOf(detail.getCreateTime()), "yyyy-MM-dd HH:mm:ss");
                            urgeShipmentViewHolder.binding.tvReceivingGoods.setText(builder);
                        }
                        urgeShipmentViewHolder.binding.chatItemDate.setText(stampToDate(chatMsgInfo.getMessage_time()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            break;
            case CHAT_ITEM_TYPE_MALL_ORDER_CONSULT: {
                //订单咨询
                Log.d("web交互数据", "订单咨询-->" + new Gson().toJson(messageInfoList.get(position)));
                MallOrderConsultSendViewHolder holder1 = (MallOrderConsultSendViewHolder) holder;
                setHeadImg(currentUser.getAvatar(), holder1.binding.chatItemHeader, currentNickName, position);
                try {
                    if (!TextUtils.isEmpty(chatMsgInfo.getContent())) {
                        String content = chatMsgInfo.getContent();
                        // The content is a MallDetail JSON object with the order summary. The
                        // "look" link opens the order page by its number.
                        MallDetail detail = new GsonTools().fromJson(content, MallDetail.class);
                        if (detail != null) {
                            Glide.with(context).load(detail.getGoodsCoverImg()).into(holder1.binding.ivMallOrderConsult);
                            holder1.binding.tvMallOrderConsultContent.setText(detail.getGoodsName());
                            double price = SystemUtil.div(Double.parseDouble(detail.getTotalPrice()), 100.0, 2);
                            String areaName = "￥";
                            if (!TextUtils.isEmpty(detail.getArea()) && !detail.getArea().equals("CN")) {
                                areaName = "$";
                            }
                            holder1.binding.tvMallOrderConsultPrice.setText(areaName + price);
                            holder1.binding.tvMallOrderConsultCount.setText(String.format(context.getString(R.string.总商品件数), "" + detail.getTotalCount()));
                            holder1.binding.tvMallOrderConsultOrder.setText(detail.getOrderNo());
                            // createTime must be a millisecond string. A value that does not parse
                            // throws into the catch, so the click listener below is not attached
                            // on this bind.
                            holder1.binding.tvMallOrderConsultTime.setText(DateUtil.getTimeStr(Long.valueOf(Long.parseLong(detail.getCreateTime())), "yyyy-MM-dd HH:mm:ss"));
                            holder1.binding.tvMallOrderConsultLook.setOnClickListener(v -> MallActivity.Companion.startPage3(context, "" + detail.getOrderNo()));
                        }
                        holder1.binding.chatItemDate.setText(stampToDate(chatMsgInfo.getMessage_time()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            break;


            case CHAT_ITEM_TYPE_MALL_RECEIVE_RECOMMEND_GOODS: {
                //接受商品推荐
                MallRecommendGoodsReceiveViewHolder holder1 = (MallRecommendGoodsReceiveViewHolder) holder;
                setHeadImg(imgUrl, holder1.binding.chatItemHeader, displayName, position);
                try {
                    Log.d("web交互数据", "订单内容-->" + new GsonTools().toJson(chatMsgInfo));
                    if (!TextUtils.isEmpty(chatMsgInfo.getContent())) {
                        GsonTools gsonTools = new GsonTools();
                        // The content is a JSON array, parsed through a TypeToken so that the
                        // elements come back as MallDetail and not as generic maps.
                        List<MallDetail> mallDetails = gsonTools.fromJson(chatMsgInfo.getContent(), new TypeToken<List<MallDetail>>() {
                        }.getType());
                        if (mallDetails != null && !mallDetails.isEmpty()) {
                            // A new layout manager and a new MallGoodsItemAdapter are attached on
                            // every bind. Tapping an item opens that goods page.
                            holder1.binding.rcv.setLayoutManager(new LinearLayoutManager(context));
                            MallGoodsItemAdapter adapter = new MallGoodsItemAdapter(mallDetails);
                            adapter.setOnItemClickListener((adapter1, view, position1) -> {
                                MallDetail item = (MallDetail) adapter1.getItem(position1);
                                MallActivity.Companion.startPage(context, item.getGoodsId() + "", false);
                            });
                            holder1.binding.rcv.setAdapter(adapter);
                        }
                    }
                    holder1.binding.chatItemDate.setText(stampToDate(chatMsgInfo.getMessage_time()));

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            break;
            case CHAT_ITEM_TYPE_MALL_RECEIVE_SEND_BACK:

                MallSendBackReceiveViewHolder sendBackReceiveViewHolder = (MallSendBackReceiveViewHolder) holder;
                setHeadImg(imgUrl, sendBackReceiveViewHolder.binding.chatItemHeader, displayName, position);
                try {
                    Log.d("web交互数据", "订单内容-->" + new GsonTools().toJson(chatMsgInfo));
                    if (!TextUtils.isEmpty(chatMsgInfo.getContent())) {
                        String content = chatMsgInfo.getContent();
                        // The content is one MallDetail. The sure button opens the return flow
                        // with the order number and goods id, and the details area opens the
                        // order.
                        MallDetail detail = new GsonTools().fromJson(content, MallDetail.class);
                        Glide.with(context).load(detail.getGoodsCoverImg()).into(sendBackReceiveViewHolder.binding.ivMall);
                        sendBackReceiveViewHolder.binding.tvMallContent.setText(detail.getGoodsName());
                        sendBackReceiveViewHolder.binding.tvNumber.setText(String.format(context.getString(R.string.总商品件数), "" + detail.getGoodsCount()));
                        // sellingPrice is divided by 100.0 for display, with the same currency
                        // rule as the other mall rows.
                        double price = SystemUtil.div(Double.parseDouble(detail.getSellingPrice()), 100.0, 2);
                        String name = "￥";
                        if (!TextUtils.isEmpty(detail.getArea()) && !detail.getArea().equals("CN")) {
                            name = "$";
                        }
                        sendBackReceiveViewHolder.binding.tvMallPrice.setText(name + price);
                        sendBackReceiveViewHolder.binding.tvSure.setOnClickListener(v -> MallActivity.Companion.startPage4(context, detail.getOrderNo(), detail.getGoodsId() + ""));
                        sendBackReceiveViewHolder.binding.layerDetails.setOnClickListener(v -> MallActivity.Companion.startPage3(context, detail.getOrderNo()));
                    }
                    sendBackReceiveViewHolder.binding.chatItemDate.setText(stampToDate(chatMsgInfo.getMessage_time()));


                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

            case CHAT_ITEM_TYPE_AI_RECEIVE:
                AiReceiveViewHolder receiveViewHolder = (AiReceiveViewHolder) holder;
                setHeadImg(imgUrl, receiveViewHolder.binding.chatItemHeader, displayName, position);
                Markwon markwon = MarkViewUntil.INSTANCE.createMarkView();
                // The whole content, including any marker text, is rendered as markdown at the end
                // of this case.
                String content = chatMsgInfo.getContent();


                // The "<cs>" marker is checked before the QR image path, so a reply containing
                // both shows only the change-service button, which calls onChangeServiceClick.
                // Each branch sets all three extra views because holders are reused.
                if (content.contains("<cs>")) {
                    receiveViewHolder.binding.chatItemLine.setVisibility(View.VISIBLE);
                    receiveViewHolder.binding.chatItemIv.setVisibility(View.GONE);
                    receiveViewHolder.binding.chatItemTvChange.setVisibility(View.VISIBLE);
                    receiveViewHolder.binding.chatItemTvChange.setOnClickListener(v -> onItemClickListener.onChangeServiceClick());

                } else if (content.contains("images/rasa/QR.png")) {
                    // Uses the same lookup as the robot question rows: the first parenthesised
                    // string that contains the QR path is loaded into the image view.
                    List<String> images = getLink(content);
                    String imageUrl = "";
                    if (!images.isEmpty()) {
                        for (int j = 0; j < images.size(); j++) {
                            if (images.get(j).contains("images/rasa/QR.png")) {
                                imageUrl = images.get(j);
                                break;
                            }
                        }
                        if (TextUtils.isEmpty(imageUrl)) {
                            receiveViewHolder.binding.chatItemLine.setVisibility(View.GONE);
                            receiveViewHolder.binding.chatItemIv.setVisibility(View.GONE);
                            receiveViewHolder.binding.chatItemTvChange.setVisibility(View.GONE);
                        } else {

                            receiveViewHolder.binding.chatItemLine.setVisibility(View.VISIBLE);
                            receiveViewHolder.binding.chatItemIv.setVisibility(View.VISIBLE);
                            receiveViewHolder.binding.chatItemTvChange.setVisibility(View.GONE);
                            Glide.with(context).load(imageUrl).into(receiveViewHolder.binding.chatItemIv);
                        }
                    } else {

                        receiveViewHolder.binding.chatItemLine.setVisibility(View.GONE);
                        receiveViewHolder.binding.chatItemIv.setVisibility(View.GONE);
                        receiveViewHolder.binding.chatItemTvChange.setVisibility(View.GONE);
                    }
                } else {
                    receiveViewHolder.binding.chatItemLine.setVisibility(View.GONE);
                    receiveViewHolder.binding.chatItemIv.setVisibility(View.GONE);
                    receiveViewHolder.binding.chatItemTvChange.setVisibility(View.GONE);
                }


                markwon.setMarkdown(receiveViewHolder.binding.chatItemContentText, content);

                break;
            case MSG_TYPE_INTERPRETER_ORDER_DETAILS: {
                //预约审核通过
                InterpreterOrderDetailsViewHolder baseViewHolder = (InterpreterOrderDetailsViewHolder) holder;
                setHeadImg(imgUrl, baseViewHolder.binding.chatItemHeader, displayName, position);
                try {
                    if (!TextUtils.isEmpty(chatMsgInfo.getContent())) {
                        String content1 = chatMsgInfo.getContent();
                        GsonTools gsonTools = new GsonTools();
                        // The content is an InterpreterOrderBean JSON object. Its status chooses
                        // among the rejected, payable or paid button states below.
                        InterpreterOrderBean orderBean = gsonTools.fromJson(content1, InterpreterOrderBean.class);

                        baseViewHolder.binding.tvAddress.setVisibility(View.VISIBLE);
                        baseViewHolder.binding.tvSure.setVisibility(View.VISIBLE);
                        // For status 3 the button is disabled and shows the rejection text. The
                        // message shown is the reason if present, else the remarks, else a default
                        // string.
                        if (orderBean.getStatus() == 3) {
                            baseViewHolder.binding.tvSure.setSelected(true);
                            baseViewHolder.binding.tvSure.setEnabled(false);
                            baseViewHolder.binding.tvSure.setText(context.getString(R.string.未通过审核));
                            String remarks = TextUtils.isEmpty(orderBean.getReason()) ? orderBean.getRemarks() : orderBean.getReason();
                            if (TextUtils.isEmpty(remarks)) {
                                remarks = context.getString(R.string.审核未通过请联系客服了解详情);
                                baseViewHolder.binding.tvAddress.setText(remarks);
                            } else {
                                baseViewHolder.binding.tvAddress.setText(remarks);
                            }


                        } else if (orderBean.getStatus() == 1 || orderBean.getStatus() == 4) {
                            baseViewHolder.binding.tvSure.setSelected(false);
                            baseViewHolder.binding.tvSure.setEnabled(true);
                            baseViewHolder.binding.tvSure.setText(context.getString(R.string.去支付));
                            // This is called every time the row binds, including rebinds caused by
                            // scrolling or notifications, so the listener must be set and must
                            // tolerate repeated calls for the same position.
                            onItemClickListener.checkOrder(position, orderBean.getId(), chatMsgInfo);
                            String remarks = context.getString(R.string.预约审核通过支付提示);
                            baseViewHolder.binding.tvAddress.setText(remarks);
                            baseViewHolder.binding.tvSure.setOnClickListener(v -> {
                                if (orderBean.getStatus() == 4) {
                                    ToastUtils.showLong(context.getString(R.string.会议已过期));
                                    return;
                                }
                                if (!Config.availableNetwork) {
                                    ToastUtils.showLong(context.getString(R.string.网络异常));
                                    return;
                                }
                                MallActivity.Companion.startPage5(context, orderBean.getId());
                            });
                        } else {
                            //3 不通过 1未支付 2已支付 4已过期
                            baseViewHolder.binding.tvAddress.setVisibility(View.GONE);
                            baseViewHolder.binding.tvAddress.setText("");
                            baseViewHolder.binding.tvSure.setSelected(true);
                            baseViewHolder.binding.tvSure.setEnabled(false);
                            baseViewHolder.binding.tvSure.setText(context.getString(R.string.已支付));
                        }


                        // startTime is expected in epoch milliseconds and is formatted as
                        // yyyy/MM/dd. If it does not parse, the raw string is shown instead.
                        try {
                            String data = SystemUtil.formatDateDay(Long.valueOf(orderBean.getStartTime()), "yyyy/MM/dd");
                            baseViewHolder.binding.tvMallContent.setText(data);
                        } catch (Exception e) {
                            e.printStackTrace();

                            String data = orderBean.getStartTime();
                            baseViewHolder.binding.tvMallContent.setText(data);
                        }

                        if (TextUtils.isEmpty(orderBean.getRemarks())) {
                            baseViewHolder.binding.tvMallContent2.setVisibility(View.GONE);
                        } else {
                            baseViewHolder.binding.tvMallContent2.setVisibility(View.VISIBLE);
                            baseViewHolder.binding.tvMallContent2.setText(orderBean.getRemarks());
                        }

                        // The amount is converted to a string and back to a double before dividing
                        // by 100.0, so a stored 5000 shows as ￥50.0. The currency here is always
                        // "￥".
                        double price = SystemUtil.div(Double.parseDouble(orderBean.getAmount() + ""), 100.0, 2);
                        baseViewHolder.binding.tvMallPrice.setText("￥" + price);
                        // mediaType 0 shows the audio tag icon. Every other value shows the video
                        // tag icon.
                        if (orderBean.getMediaType() == 0) {
                            baseViewHolder.binding.ivMall.setImageResource(R.drawable.ic_msg_audio_tag);
                        } else {
                            baseViewHolder.binding.ivMall.setImageResource(R.drawable.ic_msg_video_tag);
                        }
                    }
                    baseViewHolder.binding.chatItemDate.setText(stampToDate(chatMsgInfo.getMessage_time()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case CHAT_ITEM_TYPE_SEND_ORDER_DETAILS: {
                InterpreterSendViewHolder baseViewHolder = (InterpreterSendViewHolder) holder;
                setHeadImg(imgUrl, baseViewHolder.binding.chatItemHeader, displayName, position);
                // This branch has no outer try like the received variant does. A failure while
                // parsing the content or the amount propagates out of onBindViewHolder. Only the
                // date formatting is guarded.
                String content1 = chatMsgInfo.getContent();
                GsonTools gsonTools = new GsonTools();
                InterpreterOrderBean orderBean = gsonTools.fromJson(content1, InterpreterOrderBean.class);
                try {
                    String data = SystemUtil.formatDateDay(Long.valueOf(orderBean.getStartTime()), "yyyy/MM/dd");
                    baseViewHolder.binding.tvMallContent.setText(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    String data = orderBean.getStartTime();
                    baseViewHolder.binding.tvMallContent.setText(data);
                }
                double price = SystemUtil.div(Double.parseDouble(orderBean.getAmount() + ""), 100.0, 2);
                baseViewHolder.binding.tvMallPrice.setText("￥" + price);
                if (orderBean.getMediaType() == 0) {
                    baseViewHolder.binding.ivMall.setImageResource(R.drawable.ic_msg_audio_tag);
                } else {
                    baseViewHolder.binding.ivMall.setImageResource(R.drawable.ic_msg_video_tag);
                }


                baseViewHolder.binding.chatItemDate.setText(stampToDate(chatMsgInfo.getMessage_time()));
                // Status 0 shows the booking-success title and hint and hides the button. Any
                // other status shows the payment-success title and the button and hides the hint.
                if (orderBean.getStatus() == 0) {
                    baseViewHolder.binding.tvReceivingGoods.setText(context.getString(R.string.预约成功通知));
                    baseViewHolder.binding.tvSure.setVisibility(View.GONE);
                    baseViewHolder.binding.tvAddress.setVisibility(View.VISIBLE);
                    baseViewHolder.binding.tvAddress.setText(R.string.预约成功通知提示);
                } else {
                    baseViewHolder.binding.tvReceivingGoods.setText(context.getString(R.string.预约支付成功));
                    baseViewHolder.binding.tvSure.setVisibility(View.VISIBLE);
                    baseViewHolder.binding.tvAddress.setVisibility(View.GONE);

                }

            }
            break;
        }
    }

    /**
     * Collects every substring between "(" and the next ")" in order. The lazy match stops at the
     * first closing parenthesis, so "![q](img/images/rasa/QR.png) then (note)" yields
     * ["img/images/rasa/QR.png", "note"], and "(a(b)c)" yields just "a(b".
     */
    private List<String> getLink(String htmlText) {
        List<String> imageLinks = new ArrayList<>();
        Pattern pattern = Pattern.compile("\\((.*?)\\)");
        Matcher matcher = pattern.matcher(htmlText);
        while (matcher.find()) {
            imageLinks.add(matcher.group(1));
        }
        return imageLinks;
    }


    /**
     * 长按操作
     */
    private void addOnLongClick(View itemView, int position, int msgType) {
        // Returning true consumes the long press so the normal click does not also fire.
        itemView.setOnLongClickListener(v -> {
            // The position captured at bind time identifies the message when the press happens.
            // msgType decides which menu entries are offered.
            showXpopu(itemView, position, msgType);
            return true;
        });
    }

    private void showXpopu(View view, int position, int msgType) {
        // The message is read here, before the menu opens, and the copy and forward handlers use
        // this snapshot.
        SupportData chatMsgInfo = messageInfoList.get(position);
        List<String> list1 = new ArrayList<>();
        // Only type 1 (text) gets a copy entry. Every long-pressable row gets delete.
        if (msgType == 1) {
            //是文字的时候----可以复制
            list1.add(context.getString(R.string.复制));
        }
        list1.add(context.getString(R.string.删除));

        // While an earlier popup is still showing, a new long press does nothing, so menus never
        // stack.
        if (xPopup != null && xPopup.isShow()) {
            return;
        }
        String[] list = list1.toArray(new String[list1.size()]);
        xPopup = new XPopup.Builder(context)
                .watchView(view)
                .atView(view)
                .asAttachList(list, null,
                        (con, text) -> {
                            // The tapped text is compared with the same string resources used to
                            // build the menu, so matching works in any app language.
                            if (TextUtils.equals(text, context.getString(R.string.复制))) {
                                String content = "";
                                // The copied text is the content, followed by a newline and the
                                // translation when there is one. If the content is empty, nothing
                                // is copied and the not-supported toast appears, even when a
                                // translation exists.
                                if (!TextUtils.isEmpty(chatMsgInfo.getContent())) {
                                    content = chatMsgInfo.getContent();
                                    if (!TextUtils.isEmpty(chatMsgInfo.getTranslation())) {
                                        content = content + "\n" + chatMsgInfo.getTranslation();
                                    }
                                }

                                //复制
                                if (!TextUtils.isEmpty(content)) {
                                    SystemUtil.copy(content);
                                    ToastUtil.showLong(context, R.string.已复制);
                                } else {
                                    //toast--不能复制
                                    ToastUtil.showLong(context, R.string.该信息不支持复制);
                                }
                            } else if (TextUtils.equals(text, context.getString(R.string.删除))) {
                                // The adapter does not remove the item itself. The host's
                                // deleteData must update the list and notify the adapter.
                                onItemClickListener.deleteData(position);
                            } else if (TextUtils.equals(text, context.getString(R.string.转发))) {
                                //转发
                                ForwardMsg.getInstance().clear();
                                ForwardMsg.getInstance().insertForward(changMsgData(chatMsgInfo, msgType));
                                Intent intent = new Intent(context, ForwardFriendActivity.class);
                                intent.putExtra("forward", true);
                                context.startActivity(intent);
                            }
                        });
        xPopup.show();

    }

    private MsgData changMsgData(SupportData chatMsgInfo, int msgType) {
        MsgData msgInfo = new MsgData();
        msgInfo.setContent(chatMsgInfo.getContent());
        msgInfo.setMsgState(chatMsgInfo.getMsgState());
        if (msgType == 8) {
            //视频
            msgInfo.setLocalFile(chatMsgInfo.getContent());
        } else {
            msgInfo.setLocalFile(chatMsgInfo.getLocalFile());
        }
        // The message type written to the forwarded MsgData is the long-press msgType, not the
        // original message_type, so a video long-pressed as 8 is stored as "8".
        msgInfo.setMessage_type(msgType + "");
        msgInfo.setLocalFile(chatMsgInfo.getLocalFile());
        msgInfo.setTranslation(chatMsgInfo.getTranslation());
        return msgInfo;
    }


    //发送消息状态
    private void senMessageState(ImageView imageView, TextView stateView, SupportData msgData) {
        // An empty state returns before any view is touched, so the icon and state text keep
        // whatever visibility they had before.
        if (TextUtils.isEmpty(msgData.getMsgState())) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        stateView.setVisibility(View.VISIBLE);
        // Every state line starts with the current device time formatted yyyy-MM-dd HH:mm:ss, not
        // the message time, followed by a newline and a status label.
        String nowTime = SystemUtil.formatDate4(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // "1" means sending: the icon is hidden and only the sending label shows.
        if (msgData.getMsgState().equals("1")) {
            //发送中
            imageView.setVisibility(View.GONE);
            stateView.setText(nowTime + "\n" + context.getString(R.string.正在发送));
            return;
        }
        // "2" means delivered. The read icon and read label replace the delivered ones only when
        // is_read is "1", and is_read must not be null in this state.
        if (msgData.getMsgState().equals("2")) {
            //已经送达
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_msg_reached);
            if (msgData.getIs_read().equals("1")) {
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_msg_read);
                //已读
                stateView.setText(R.string.消息已读);
                stateView.setText(nowTime + "\n" + context.getString(R.string.消息已读));
            } else {
                stateView.setText(nowTime + "\n" + context.getString(R.string.已发送));
            }
            imageView.setImageDrawable(drawable);
            return;
        }
        // "3" means failed. The resend icon appears with the failure label.
        if (msgData.getMsgState().equals("3")) {
            //失败
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.msg_state_fail_resend);
            if (drawable != null) {
                drawable.setBounds(0, 0, 50, 50);
            }
            stateView.setText(nowTime + "\n" + context.getString(R.string.发送失败));
            imageView.setImageDrawable(drawable);
            return;
        }
        // "7" means a violation notice. The violation icon appears with the system-notice label.
        if (msgData.getMsgState().equals("7")) {
            //违规提示
            stateView.setText(nowTime + "\n" + context.getString(R.string.系统消息提示));
            imageView.setImageResource(R.drawable.icon_violation);
            return;
        }
        //正常
        imageView.setVisibility(View.GONE);
        stateView.setText(nowTime);
    }


    //发送失败提示
    private void sendFail(TextView tvFail, SupportData supportData) {
        // Only states "7" and "3" show the label with a right-side icon. Any other state, empty
        // included, leaves the label exactly as the caller set it.
        if (TextUtils.isEmpty(supportData.getMsgState())) {
            return;
        }
        if (supportData.getMsgState().equals("7")) {
            tvFail.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_violation);
            if (drawable != null)
                drawable.setBounds(0, 0, 50, 50);
            tvFail.setText(R.string.系统消息提示);
            // The drawable sits at the right end of the text, so the status icon follows the
            // label.
            tvFail.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else if (supportData.getMsgState().equals("3")) {
            tvFail.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.msg_state_fail_resend);
            if (drawable != null)
                drawable.setBounds(0, 0, 50, 50);

            tvFail.setText(R.string.发送失败);
            tvFail.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    /**
     * 文件设置内容
     */
    private void setFileContent(ConstraintLayout csl, ImageView imgFile, TextView tvFileType, TextView tvName, TextView tvSize, DstOutView dst, int position) {
        // The message content must be a JSON object with name, size, fileType, progress and time.
        // If it fails to parse or is null, the method returns before any view is updated.
        SupportData chatMsgInfo = messageInfoList.get(position);

        JSONObject jsonObject = null;

        try {
            String localFile = chatMsgInfo.getContent();
            jsonObject = JSON.parseObject(localFile);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (jsonObject == null) {
            return;
        }
        String name = jsonObject.getString("name");
        String size = jsonObject.getString("size");
        String fileType = jsonObject.getString("fileType");
        // progress may be null. time comes through getLongValue, which returns 0 when the key is
        // missing, so timestamp is never null.
        Integer progress = jsonObject.getInteger("progress");
        Long timestamp = jsonObject.getLongValue("time");
        tvName.setText(name);
        tvSize.setText(size);

        csl.setOnClickListener((v) -> {
            // While a transfer is unfinished (progress is set and is neither 0 nor 100), taps are
            // ignored unless a positive timestamp is more than 15 s old. With time set 20 000 ms
            // ago, 20 000 > 15 000, so the tap reaches onFileClick.
            if (progress != null && progress != 100 && progress != 0) {//传输未结束
                if (timestamp <= 0 || System.currentTimeMillis() - timestamp <= 15 * 1000) {//15秒未传输结束，允许点击
                    return;
                }
            }
            onItemClickListener.onFileClick(chatMsgInfo, position);
        });
        dst.setOnClickListener((v) -> {
            // When the overlay is in the not-ready state, a tap clears that state. For progress -2
            // the message is handed to onReSend. Otherwise the overlay animates to a random value
            // under 95 over roughly 0.3 to 5.3 seconds.
            if (dst.isNotSend()) {//未就绪
                dst.setNotSend(false);
                if (progress == -2) {//传输失败
                    onItemClickListener.onReSend(chatMsgInfo);
                } else {
                    dst.setProgress((int) (Math.random() * 95), (long) (300 + Math.random() * 5 * 1000));//模拟就绪
                }
            } else if (progress == null || progress == 100 || progress == 0) {//传输结束
                onItemClickListener.onFileClick(chatMsgInfo, position);
            }
        });

        // Null or 100 and above hides the overlay. 0 to 99 shows the ring at that value. A
        // negative value shows the overlay in its not-ready state.
        if (progress == null) {
            dst.setVisibility(View.GONE);
        } else if (progress >= 100) {
            dst.setVisibility(View.GONE);
        } else if (progress >= 0) {
            dst.setVisibility(View.VISIBLE);
            dst.setProgress(progress);
        } else {
            dst.setVisibility(View.VISIBLE);
            dst.setNotSend(true);
        }
        // PDF, UNKNOWN and TXT show their type text next to the icon, while DOC, XLS and PPT clear
        // the text and rely on the icon alone. fileType must be present, because a switch on a
        // null String throws.
        switch (fileType) {
            case "PDF":
                imgFile.setImageResource(R.drawable.icon_file_pdf);
                tvFileType.setText(fileType);
                break;
            case "DOC":
                tvFileType.setText(null);
                imgFile.setImageResource(R.drawable.icon_file_doc);
                break;
            case "XLS":
                tvFileType.setText(null);
                imgFile.setImageResource(R.drawable.icon_file_xls);
                break;
            case "PPT":
                tvFileType.setText(null);
                imgFile.setImageResource(R.drawable.icon_file_ppt);
                break;
            case "UNKNOWN":
            case "TXT":
                imgFile.setImageResource(R.drawable.icon_file_unknown);
                tvFileType.setText(fileType);
                break;
        }

    }

    //转账处理
    private void setTransferContent(TextView tvContent, SupportData supportData) {
        try {
            // A numeric amount is shown with two decimals, so "12.5" becomes "12.50", using the
            // default locale's decimal separator. Text that does not parse is shown unchanged.
            double v = Double.parseDouble(supportData.getContent());
            tvContent.setText(String.format("%.2f", v));
        } catch (Exception e) {
            e.printStackTrace();
            tvContent.setText(supportData.getContent());
        }
    }

    @Override
    public int getItemCount() {
        // The list is never null after construction, so the size can be read directly.
        return messageInfoList.size();
    }

    /*
       时间戳转化为日期
   */
    public static String stampToDate(String time) {
        // time must be a millisecond number string. A null or non-numeric value throws
        // NumberFormatException to the caller. The pattern puts "yyyy/MM/dd " in the first 11
        // characters, so substring(11) keeps just "HH:mm".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        long lt = new Long(time);
        Date date = new Date(lt);
        if (isNow(date)) {
            return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(date).substring(11);
        }
        return simpleDateFormat.format(date);
    }

    /**
     * Both dates are formatted to the minute and compared as strings. Only messages from the
     * current clock minute get the time-only label, and every earlier message shows the full date.
     */
    private static boolean isNow(Date date) {
        //当前时间
        Date now = new Date();
        //当前时间（精确到分钟）
        SimpleDateFormat sfd = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        String nowDay = sfd.format(now);

        //对比的时间
        String day = sfd.format(date);
        return day.equals(nowDay);
    }

    /**
     * Shared by the rich row types. It loads the avatar and makes a tap on it report the row
     * position to onHeaderClick.
     */
    private void setHeadImg(String imgUrl, ImageView imageView, String currentNickName, int position) {
        ImageUtils.showHeadImage(context, imgUrl, currentNickName, imageView);
        imageView.setOnClickListener(v -> onItemClickListener.onHeaderClick(position));
    }


    // 视频设置
    private void setVideoPreAndText(ImageView imgVideoPre, CircularProgressView progressView, TextView duration, SupportData chatMsgInfo, ImageView imgState
    ) {
        //播放视频
        imgVideoPre.setOnClickListener(v -> onItemClickListener.onVideoClick(chatMsgInfo));
        JSONObject jsonObject = null;
        try {
            String localFile = chatMsgInfo.getContent();
            jsonObject = JSON.parseObject(localFile);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (jsonObject == null) {
            return;
        }
        // The preview starts at 120 × 180 dp before the limits are applied. With a density of 3
        // that is 360 × 540 px, which on a 1080 × 2340 screen stays under both caps of 432 and
        // 702.
        Integer imgWidth = Utils.dp2px(context, 120);
        Integer imgHeight = Utils.dp2px(context, 180);
        // duration must be present in the JSON, because the seconds > 0 check unboxes it.
        Integer seconds = jsonObject.getInteger("duration");
        Integer progress = jsonObject.getInteger("progress");
        String firstFrame = jsonObject.getString("firstFrame");
        progressView.setOnClickListener((v) -> {
            // The ring click follows the same rule as the file overlay: -2 triggers onReSend, and
            // any other not-ready value starts a random simulated progress.
            if (progressView.isNotSend()) {//未就绪
                progressView.setNotSend(false);
                if (progress == -2) {//传输失败
                    onItemClickListener.onReSend(chatMsgInfo);
                } else {
                    progressView.setProgress((int) (Math.random() * 95), (long) (300 + 5 * 1000 * Math.random()));//模拟就绪
                }
            }
        });
        Bitmap scaleBitmap = null;
        // The cache key is message_time, so each video's rounded first frame is decoded and stored
        // once. Later binds reuse the cached bitmap. A null decode result is not cached.
        Bitmap bitmap = galleryCache.getBitmapFromCache(chatMsgInfo.getMessage_time());
        if (bitmap != null) {
            scaleBitmap = bitmap;
        } else {
            scaleBitmap = BitmapUtils.base64ToBitmap(firstFrame);
            if (scaleBitmap != null) {
                Log.i("fff", "setVideoPreAndText: " + scaleBitmap.getWidth() + " " + scaleBitmap.getHeight());
                scaleBitmap = GalleryCache.bitmapRound(scaleBitmap, SystemUtil.dp2px(context, 2));
                galleryCache.addBitmapToCache(chatMsgInfo.getMessage_time(), scaleBitmap);
            }
        }

        // Positive durations are shown through Utils.formatTime. A duration of 0 or less hides the
        // label.
        if (seconds > 0) {
            duration.setVisibility(View.VISIBLE);
            duration.setText(Utils.formatTime(seconds));
        } else {
            duration.setVisibility(View.GONE);
        }
        // Null or 100 and above hides the ring. 0 to 99 shows that progress. A negative value
        // shows the not-ready state that the click handler above responds to.
        if (progress == null) {
            progressView.setVisibility(View.GONE);
        } else if (progress >= 100) {
            progressView.setVisibility(View.GONE);
        } else if (progress >= 0) {
            progressView.setVisibility(View.VISIBLE);
            progressView.setProgress(progress);
        } else {
            progressView.setVisibility(View.VISIBLE);
            progressView.setNotSend(true);
        }


        int size = Math.min(imgWidth, imgHeight);
        // Enlarging applies only when the shorter side is positive and smaller than minSize.
        if (size < minSize && size > 0) {
            float scale = minSize / size;
            if (imgWidth < imgHeight) {
                //宽小
                imgWidth = Math.round(imgWidth * scale);
                imgHeight = Math.round(imgHeight * scale);
            } else {
                //高小
                imgWidth = Math.round(imgWidth * scale);
                imgHeight = Math.round(imgHeight * scale);
            }
        }
        // Width is capped first and height second, each time scaling the other side with integer
        // arithmetic (multiply before divide) to keep the aspect ratio. With maxWidth 288, 360 ×
        // 540 becomes 288 × 432.
        if (imgWidth > maxWidth) {
            imgHeight = imgHeight * maxWidth / imgWidth;
            imgWidth = maxWidth;
        }
        if (imgHeight > maxHeight) {
            imgWidth = imgWidth * maxHeight / imgHeight;
            imgHeight = maxHeight;
        }
        // The cast requires the preview's parent to be a ConstraintLayout in both video layouts.
        // Zero or negative sizes leave the existing layout params untouched.
        if (imgWidth > 0 && imgHeight > 0) {
            ViewGroup.LayoutParams layoutParams = imgVideoPre.getLayoutParams();
            ((ConstraintLayout.LayoutParams) layoutParams).height = imgHeight;
            ((ConstraintLayout.LayoutParams) layoutParams).width = imgWidth;
            imgVideoPre.setLayoutParams(layoutParams);
        }
        if (imgState != null) {
            // Only state "2" shows the tick. Any other state makes it INVISIBLE, which keeps its
            // space so the bubble does not shift.
            if (TextUtils.equals(chatMsgInfo.getMsgState(), "2")) {
                imgState.setVisibility(View.VISIBLE);
                imgState.setImageResource(R.drawable.icon_ringht_tag);
            } else {
                imgState.setVisibility(View.INVISIBLE);
            }
        }
        // The bitmap is set last, and a null result clears whatever image this recycled view
        // showed before.
        imgVideoPre.setImageBitmap(scaleBitmap);

    }

    /**
     * Finds the first message with the same message_time and copies only its content, for example
     * a newer JSON whose progress setFileContent or setVideoPreAndText will read on the next bind.
     * messageInfo's time must not be null, and the caller must notify the adapter.
     */
    public void updateMsgData(SupportData messageInfo) {
        if (messageInfoList == null || messageInfoList.isEmpty()) {
            return;
        }
        for (SupportData item : messageInfoList) {
            if (messageInfo.getMessage_time().equals(item.getMessage_time())) {
                item.setContent(messageInfo.getContent());
                break;
            }
        }

    }

    /**
     * Holds a single listener, and a later call replaces the earlier one. Several bind paths call
     * it without a null check, so it must be set before the first bind.
     */
    public void addItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 发送的文字、语音、图片
     */
    class ChatSendViewHolder extends RecyclerView.ViewHolder {

        /**
         * The binding is kept so onBindViewHolder can reach child views directly. This holder is a
         * non-static inner class and so keeps a reference to the adapter, unlike the static
         * holders below.
         */
        ItemChatSendBinding binding;

        ChatSendViewHolder(ItemChatSendBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }


    /**
     * 接收的文字、语音、图片
     */
    class ChatAcceptViewHolder extends RecyclerView.ViewHolder {
        ItemChatAcceptBinding binding;

        ChatAcceptViewHolder(ItemChatAcceptBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }

    /**
     * 时间戳Item绑定类
     */
    public class ChatTimeStampViewHolder extends RecyclerView.ViewHolder {
        ItemChatTimeStampBinding binding;

        public ChatTimeStampViewHolder(ItemChatTimeStampBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }


    /**
     * Holds the sent-video binding. Its chatItemFail view doubles as the delivery tick in
     * setVideoPreAndText.
     */
    class ChatSendVideoViewHolder extends RecyclerView.ViewHolder {
        ItemMsgVideoSendBinding binding;

        ChatSendVideoViewHolder(ItemMsgVideoSendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    class ChatAcceptVideoViewHolder extends RecyclerView.ViewHolder {
        ItemMsgVideoReceiveBinding binding;

        ChatAcceptVideoViewHolder(ItemMsgVideoReceiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * 接收文件
     */
    static class ChatReceiveFileViewHolder extends RecyclerView.ViewHolder {
        /**
         * A static holder that only carries its binding. The file, mall, tips, question and
         * interpreter holders below follow the same pattern.
         */
        ItemMsgFileReceiveBinding binding;

        public ChatReceiveFileViewHolder(ItemMsgFileReceiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * 发文件
     */
    static class ChatSendFileViewHolder extends RecyclerView.ViewHolder {
        ItemMsgFileSendBinding binding;

        public ChatSendFileViewHolder(ItemMsgFileSendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * 收转账
     */
    static class TransferReceiveViewHolder extends RecyclerView.ViewHolder {
        ItemMsgTransferReceiveBinding binding;

        public TransferReceiveViewHolder(ItemMsgTransferReceiveBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }


    /**
     * 商城商品详情
     */
    static class MallDetailViewHolder extends RecyclerView.ViewHolder {
        ItemMsgMallDetailsBinding binding;

        public MallDetailViewHolder(ItemMsgMallDetailsBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }


    /**
     * 请求地址
     */
    static class MallViewHolder extends RecyclerView.ViewHolder {
        ItemMsgMallSureBinding binding;

        public MallViewHolder(ItemMsgMallSureBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }

    /**
     * 发送 催发货
     */
    static class MallUrgeShipmentViewHolder extends RecyclerView.ViewHolder {
        ItemMsgMallUrgeShipmentSendBinding binding;

        public MallUrgeShipmentViewHolder(ItemMsgMallUrgeShipmentSendBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }

    /**
     * 发送 订单咨询
     */
    static class MallOrderConsultSendViewHolder extends RecyclerView.ViewHolder {
        ItemMsgMallOrderConsultSendBinding binding;

        public MallOrderConsultSendViewHolder(ItemMsgMallOrderConsultSendBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }

    /**
     * 接受 商品推荐
     */
    static class MallRecommendGoodsReceiveViewHolder extends RecyclerView.ViewHolder {
        ItemMsgMallRecommendGoodsReceiveBinding binding;

        public MallRecommendGoodsReceiveViewHolder(ItemMsgMallRecommendGoodsReceiveBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }

    /**
     * 接受 退货、退款、换货
     */
    static class MallSendBackReceiveViewHolder extends RecyclerView.ViewHolder {
        ItemMsgMallSendBackReceiveBinding binding;

        public MallSendBackReceiveViewHolder(ItemMsgMallSendBackReceiveBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }

    /**
     * 温馨提示
     */
    static class TipsViewHolder extends RecyclerView.ViewHolder {
        ItemMsgTipsBinding binding;

        public TipsViewHolder(ItemMsgTipsBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }

    /**
     * 常见问题
     */
    static class RobotQuestionsViewHolder extends RecyclerView.ViewHolder {
        ItemRobotQuestionsBinding binding;

        public RobotQuestionsViewHolder(ItemRobotQuestionsBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }

    /**
     * ai回复
     */
    static class AiReceiveViewHolder extends RecyclerView.ViewHolder {
        ItemAiReceiveBinding binding;

        public AiReceiveViewHolder(ItemAiReceiveBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }


    /**
     * 口译服务预约 审核单号
     */
    static class InterpreterOrderDetailsViewHolder extends RecyclerView.ViewHolder {
        ItemMsgInterpreterOrderDetailsBinding binding;

        public InterpreterOrderDetailsViewHolder(ItemMsgInterpreterOrderDetailsBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }


    /**
     * 口译服务预约 支付成功
     */
    static class InterpreterSendViewHolder extends RecyclerView.ViewHolder {
        ItemMsgInterpreterSendBinding binding;

        public InterpreterSendViewHolder(ItemMsgInterpreterSendBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }

    //Item点击事件
    public interface onItemClickListener {
        //更换人工客服
        void onChangeServiceClick();


        //常用问题
        void onQuestionClick(RobotQuestionBean robotQuestionBean);

        //发送失败重试
        void onReSend(SupportData chatMsgInfo);

        //点击头像
        void onHeaderClick(int position);

        //播放语音
        void onVoiceClick(ImageView voiceAnim, int position);

        //点击视频
        void onVideoClick(SupportData chatMsgInfo);

        //图片
        void onImageClick(View view, int position);

        /**
         * Called by a tap on the file card once any running transfer is finished or stale, and by
         * a tap on the overlay once the transfer has ended.
         */
        void onFileClick(SupportData chatMsgInfo, int position);

        /**
         * Receives the row position from the long-press menu. The implementation owns removing the
         * item and notifying the adapter.
         */
        void deleteData(int position);

        /**
         * The first argument is the adapter position of the interpreter order row, followed by the
         * order id and the message. It fires during binding of every payable or expired order row.
         */
        void checkOrder(int checkOrder, String id, SupportData messageInfo);
    }


    //软件键盘隐藏
    public interface OnHideSoftListener {
        /**
         * Called from taps on received, sent and timestamp rows so the host can close the
         * keyboard.
         */
        void onHideSoft();
    }


    /**
     * Returns the live backing list, not a copy. Changes made through it show on the next notify
     * without going through setData.
     */
    public List<SupportData> getMessageInfoList() {
        return messageInfoList;
    }

    /**
     * Only the plain received text, image and voice rows read this data, and they pick up the
     * change the next time they bind.
     */
    public void setFriendData(FriendListData friendListData) {
        this.friendListData = friendListData;
    }
}
