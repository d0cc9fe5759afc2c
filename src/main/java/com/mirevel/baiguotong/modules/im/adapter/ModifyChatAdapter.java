package com.mirevel.baiguotong.modules.im.adapter;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Browser;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.mirevel.baiguotong.GlideApp;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.databinding.ItemMsgCallReceiveBinding;
import com.mirevel.baiguotong.databinding.ItemMsgCallSendBinding;
import com.mirevel.baiguotong.databinding.ItemMsgCardReceiveBinding;
import com.mirevel.baiguotong.databinding.ItemMsgCardSendBinding;
import com.mirevel.baiguotong.databinding.ItemMsgFileReceiveBinding;
import com.mirevel.baiguotong.databinding.ItemMsgFileSendBinding;
import com.mirevel.baiguotong.databinding.ItemMsgGroupVideoReceiveBinding;
import com.mirevel.baiguotong.databinding.ItemMsgLinkCardBinding;
import com.mirevel.baiguotong.databinding.ItemMsgPicReceiveBinding;
import com.mirevel.baiguotong.databinding.ItemMsgPicSendBinding;
import com.mirevel.baiguotong.databinding.ItemMsgRecallReceiveBinding;
import com.mirevel.baiguotong.databinding.ItemMsgRecallSendBinding;
import com.mirevel.baiguotong.databinding.ItemMsgText3rdBinding;
import com.mirevel.baiguotong.databinding.ItemMsgTextReceiveBinding;
import com.mirevel.baiguotong.databinding.ItemMsgTextSendBinding;
import com.mirevel.baiguotong.databinding.ItemMsgTipsSendBinding;
import com.mirevel.baiguotong.databinding.ItemMsgTransferReceiveBinding;
import com.mirevel.baiguotong.databinding.ItemMsgTransferSendBinding;
import com.mirevel.baiguotong.databinding.ItemMsgVideoCallReceiveBinding;
import com.mirevel.baiguotong.databinding.ItemMsgVideoCallSendBinding;
import com.mirevel.baiguotong.databinding.ItemMsgVideoReceiveBinding;
import com.mirevel.baiguotong.databinding.ItemMsgVideoSendBinding;
import com.mirevel.baiguotong.databinding.ItemMsgVoiceReceiveBinding;
import com.mirevel.baiguotong.databinding.ItemMsgVoiceSendBinding;
import com.mirevel.baiguotong.modules.customview.CircularProgressView;
import com.mirevel.baiguotong.modules.customview.PopupMenuWindows;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.im.data.ContactInfoData;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.data.FriendProfile;
import com.mirevel.baiguotong.modules.im.data.GroupMemberInfo;
import com.mirevel.baiguotong.modules.im.db.AudioVideoMsgDBHelper;
import com.mirevel.baiguotong.modules.im.db.ContactDBHelper;
import com.mirevel.baiguotong.modules.im.db.FriendProfileDBHelper;
import com.mirevel.baiguotong.modules.im.db.MsgDBHelper;
import com.mirevel.baiguotong.modules.im.db.MsgData;
import com.mirevel.baiguotong.modules.im.enity.ChatListMenu;
import com.mirevel.baiguotong.modules.im.event.MessageUpdateEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.im.ui.activity.ForwardFriendActivity;
import com.mirevel.baiguotong.modules.im.ui.activity.OfficialDetailsActivity;
import com.mirevel.baiguotong.modules.im.widget.BubbleImageView;
import com.mirevel.baiguotong.modules.im.widget.DstOutView;
import com.mirevel.baiguotong.modules.im.widget.imageloader.CornersTransform;
import com.mirevel.baiguotong.modules.im.widget.link.LinkMovementMethodEx;
import com.mirevel.baiguotong.modules.im.widget.link.URLSpanNoUnderline;
import com.mirevel.baiguotong.modules.voip.ui.DialActivity;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.BitmapUtils;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.ForwardMsg;
import com.mirevel.baiguotong.utils.ImageUtils;
import com.mirevel.baiguotong.utils.PopupWindowUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UserUtils;
import com.mirevel.baiguotong.utils.Utils;
import com.mirevel.baiguotong.utils.glide.GalleryCache;
import com.mirevel.baiguotong.utils.glide.TransformationUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends the raw RecyclerView.Adapter, so every holder arrives as a plain
 * RecyclerView.ViewHolder, and onBindViewHolder casts it according to the view type it recomputes
 * for the same position.
 */
public class ModifyChatAdapter extends RecyclerView.Adapter {
    private final String TAG = ModifyChatAdapter.class.getSimpleName();

    /**
     * The delete flow treats the last index as the conversation's latest message and rewrites the
     * contact preview from the entry before it when that one is removed.
     */
    private List<MsgData> messageInfoList = new ArrayList<>();
    /**
     * Searched in onBindViewHolder for the member whose userId equals a message's extra, which
     * then supplies the row's name, avatar and flag URL; the constructor stores the caller's list
     * as passed.
     */
    private List<GroupMemberInfo> members = new ArrayList<>();

    private onItemClickListener onItemClickListener;
    /**
     * The no-argument Handler constructor binds to the looper of the constructing thread, so the
     * adapter has to be created on a thread that has a looper.
     */
    public Handler handler;
    private LayoutInflater layoutInflater;
    private FriendListData friendListData;
    /**
     * Read once at construction; its nickname, user name and avatar fill every sent row, while
     * onBindViewHolder reads the user's country afresh through UserUtils.getCurrent().
     */
    private final User currentUser;
    /**
     * Bubble limits taken from the screen size at construction: 40% of the width for media, 50% of
     * the width for voice bubbles and 30% of the height for media. On a 1080 by 2400 screen these
     * are 432, 540 and 720 pixels.
     */
    private final int maxWidth;
    private final int maxVoiceWidth;
    private final int maxHeight;
    private Context context;
    /**
     * Marks, by message time, the videos whose first frame VideoTask has produced; release()
     * clears it and sets it to null.
     */
    private HashMap<String, Boolean> videoHashMap;
    /**
     * Holds rounded video thumbnails keyed by the message_time string, so two messages with the
     * same timestamp share one cache entry.
     */
    private GalleryCache galleryCache;
    /**
     * Holds the friend whose message menu is open; the popup's dismiss listener resets it to null.
     */
    private FriendListData selectFriend = null;
    private final OnHideSoftListener onHideSoftListener;
    /**
     * Country code used for the sender-side flag only when the current user's profile has no
     * country of its own.
     */
    private String country;
    /**
     * Cached nickname-visibility flag as "1" or "0"; an empty or null value makes showNickName()
     * read it again from the friend profile table.
     */
    private String showNickName;

    /**
     * Number of messages in selection state 2 during multi-selection; the multi-select menu entry
     * resets it to one and each toggle moves it up or down by one.
     */
    private final AtomicInteger totalSize = new AtomicInteger(0);
    /**
     * Smallest side a video bubble may have (80dp) and the side margin for GIF bubbles (10dp),
     * both in pixels.
     */
    private final int minSize;
    private final int margin;
    /**
     * Text view whose text carries the highlight while the menu is open; the dismiss listener
     * removes the highlight and clears this field.
     */
    private TextView selectTextView = null;

    /**
     * Message ids of voice rows whose transcript area the user opened; only membership matters,
     * the stored value is always "show". Nothing here removes entries, so an opened row stays
     * opened while the adapter lives.
     */
    private final Map<String, String> showAudioTranslate;
    /**
     * Message ids whose finished transcript has already been reported through
     * onTranslateTextClick, so that report happens once per message and not on every rebind.
     */
    private final Map<String, String> hadScrolled;

    /**
     * Sent-side view types run from 1 to 12 and received-side ones from 17 to 27. showMorePPW
     * relies on this split: msgType < 17 means a row the user sent, and msgType < 7 decides
     * whether copying takes the content or the translation.
     */
    private static final int MSG_TYPE_TXT_SEND = 1;
    private static final int MSG_TYPE_VOICE_SEND = 2;
    private static final int MSG_TYPE_PIC_SEND = 3;
    private static final int MSG_TYPE_VIDEO_SEND = 4;
    private static final int MSG_TYPE_CALL_SEND = 5;
    private static final int MSG_TYPE_CARD_SEND = 6;
    private static final int MSG_TYPE_RECALL_SEND = 7;
    private static final int MSG_TYPE_VIDEO_CALL_SEND = 8;
    private static final int MSG_TYPE_TEXT_3RD = 9;
    private static final int MSG_TYPE_FILE_SEND = 10;
    private static final int MSG_TYPE_TIPS_SEND = 11;
    private static final int MSG_TYPE_TRANSFER_SEND = 12;

    private static final int MSG_TYPE_TXT_RECEIVE = 17;
    private static final int MSG_TYPE_VOICE_RECEIVE = 18;
    private static final int MSG_TYPE_PIC_RECEIVE = 19;
    private static final int MSG_TYPE_VIDEO_RECEIVE = 20;
    private static final int MSG_TYPE_CALL_RECEIVE = 21;
    private static final int MSG_TYPE_CARD_RECEIVE = 22;
    private static final int MSG_TYPE_VIDEO_CALL_RECEIVE = 23;
    private static final int MSG_TYPE_RECALL_RECEIVE = 24;
    private static final int MSG_TYPE_FILE_RECEIVE = 25;
    private static final int MSG_TYPE_TRANSFER_RECEIVE = 26;
    private static final int MSG_TYPE_VOICE_GROUP = 27;
    /**
     * Last touch point stored by setPosition; showMorePPW places the menu from it and
     * setVoiceTranslate passes getY on to onTranslateTextClick.
     */
    private int getX;
    private int getY;
    /**
     * The most recently created message menu; the link callback checks it so that link taps are
     * ignored while it is showing.
     */
    private PopupMenuWindows ppw;
    /**
     * Returned only for text from the two fixed sender ids whose last http or https URL contains
     * r60 or k97.
     */
    private static final int MSG_TYPE_LINK_RECEIVE = 50;

    /**
     * When true, setTxtContent uses the English layout, and the copy entry copies the whole
     * translation without splitting it at a blank line.
     */
    private boolean showEnglish;

    /**
     * Shared by every message text view; the callback decides what a tapped link does. It reads
     * regex at tap time, after construction, so the field being declared further down does not
     * matter.
     */
    LinkMovementMethodEx linkMovementMethodEx = new LinkMovementMethodEx(new Function1<String, Boolean>() {
        @Override
        public Boolean invoke(String s) {
            // While the long-press menu is showing, any link tap is ignored and reports false, so
            // the press that opened the menu does not also follow a link.
            if (ppw != null && ppw.isShowing()) {
                return false;
            }
            Log.d("test", "onLinkClick: " + s);
            Pattern Regex = Pattern.compile(regex);
            Matcher matcher = Regex.matcher(s);
            // tel: links open the in-app dialer with the number after the prefix; this is the only
            // path that returns true.
            if (s.startsWith("tel:")) {
                Intent intent = new Intent(context, DialActivity.class);
                intent.putExtra("number", s.replaceFirst("tel:", ""));
                context.startActivity(intent);
                return true;
            }


            // Other links are followed only when they match the shared pattern, and links starting
            // with file: in any letter case are refused.
            if (Regex.matcher(s).find()) {
                if (s.regionMatches(true, 0, "file:", 0, 5)) {
                    return false;
                }
                Uri uri;
                if (s.startsWith("https://") || s.startsWith("http://") || s.startsWith("ftp://")) {
                    uri = Uri.parse(s);
                } else {
                    uri = Uri.parse("http://" + s);
                }

                // The application context replaces the adapter's context here, which is why
                // FLAG_ACTIVITY_NEW_TASK is needed for startActivity.
                Context context = BaiGuoTongApplication.getInstance();
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // When no installed app can open the URI, only a warning is logged and the tap has
                // no visible effect.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w("URLSpan", "Actvity was not found for intent, " + intent.toString());
                }
            }
            // Followed links and unmatched text both report false.
            return false;
        }
    });
    /**
     * Link pattern shared by the click callback and stripUnderlines. Any run of allowed characters
     * ending in a dot plus two or more allowed characters matches, so words such as notes.txt and
     * numbers such as 3.14 are treated as links as well.
     */
    private final String regex = "[(https?|ftp|file)://]?[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[.][-a-zA-Z0-9+&@#/%=~_|]{2,}";

    /**
     * Computes the screen-derived size limits and creates the caches once; the message list starts
     * empty until setData or the add methods fill it. members, the friend and the hide listener
     * are kept as passed.
     */
    public ModifyChatAdapter(Context context, FriendListData friendListData, List<GroupMemberInfo> members, OnHideSoftListener onHideSoftListener) {
        this.context = context;
        this.friendListData = friendListData;
        this.members = members;
        this.handler = new Handler();
        this.onHideSoftListener = onHideSoftListener;
        currentUser = UserUtils.getCurrent();
        maxWidth = (int) (SystemUtil.getScreenSize(context)[0] * 0.4);
        maxVoiceWidth = (int) (SystemUtil.getScreenSize(context)[0] * 0.5);
        maxHeight = (int) (SystemUtil.getScreenSize(context)[1] * 0.3);
        // At a density of 3, minSize is 240 pixels and margin 30 pixels.
        minSize = SystemUtil.dp2px(context, 80);
        margin = SystemUtil.dp2px(context, 10);
        videoHashMap = new HashMap<>();
        galleryCache = new GalleryCache();
        showAudioTranslate = new HashMap<>();
        hadScrolled = new HashMap<>();

        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Puts a page of messages in front of the current ones while keeping both orders: current [C,
     * D] with new [A, B] becomes [A, B, C, D]. Null or empty input changes nothing, and nothing is
     * notified, so the caller must refresh the RecyclerView.
     */
    public void addMessageInfoListFirst(List<MsgData> messageInfoList) {
        if (this.messageInfoList == null) {
            this.messageInfoList = new ArrayList<>();
        }
        if (messageInfoList != null && messageInfoList.size() > 0) {
            if (this.messageInfoList.size() > 0) {
                // The current entries are copied aside because the list is cleared and refilled in
                // place, which keeps the same list object that getMessageInfoList may already have
                // handed out.
                List<MsgData> priorFloorMsgDataList = new ArrayList<>(this.messageInfoList);
                this.messageInfoList.clear();
                this.messageInfoList.addAll(messageInfoList);
                this.messageInfoList.addAll(priorFloorMsgDataList);
                priorFloorMsgDataList.clear();
            } else {
                this.messageInfoList.addAll(messageInfoList);
            }
        }
    }

    /**
     * Appends one message at the end without notifying; the caller refreshes the view.
     */
    public void add(MsgData messageInfoList) {
        if (this.messageInfoList != null) {
            this.messageInfoList.add(messageInfoList);
        }
    }

    /**
     * Replaces the whole list in place without notifying; a null argument leaves the list empty.
     */
    public void setData(List<MsgData> messageInfo) {
        if (this.messageInfoList == null) {
            this.messageInfoList = new ArrayList<>();
        }
        this.messageInfoList.clear();
        if (this.messageInfoList != null && messageInfo != null) {
            this.messageInfoList.addAll(messageInfo);
        }
    }

    /**
     * Chooses the row kind from the sender and message_type. Messages from two fixed sender ids
     * are checked first and always laid out as received. Otherwise a sender equal to the friend id
     * gives a receive type and any other sender a send type; unknown types on either side, and
     * received type "1", fall through to MSG_TYPE_TXT_RECEIVE. onBindViewHolder and the delete
     * flow call this again, so the result must depend only on the message.
     */
    @Override
    public int getItemViewType(int position) {
        Regex Regex = new Regex("((http\\://|https\\://|ftp\\://|sftp\\://)|(www.))+((\\S+):(\\S+)@)?+(([a-zA-Z0-9\\.-]+\\.[a-zA-Z]{2,4})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(/[a-zA-Z0-9%:/-_\\?\\.'~]*)?");
        MsgData messageInfo = messageInfoList.get(position);
        String contentType = messageInfo.getMessage_type();
        // For these two senders only text of type "1" is examined further; every other type from
        // them is shown as a received text row.
        if (TextUtils.equals(messageInfo.getSender_id(), "20200410000001177") || TextUtils.equals(messageInfo.getSender_id(), "20230306001815795")) {
            if ("1".equals(contentType)) {
                // Text whose last http or https URL contains r60 or k97 becomes a link card; this
                // check runs before the transfer-marker check.
                if (Regex.containsMatchIn(messageInfo.getContent())){
                    if (getUrl(messageInfo.getContent())){
                        return MSG_TYPE_LINK_RECEIVE;
                    }
                }
                // Text containing the transfer marker becomes a received transfer row, which
                // setTransferContent fills with the part after the marker.
                if (messageInfo.getContent().contains("-lianxian向你转账-")) {
                    return MSG_TYPE_TRANSFER_RECEIVE;
                }
                if (Regex.containsMatchIn(messageInfo.getContent())) {
                    return MSG_TYPE_TXT_RECEIVE;
                }
            }
            return MSG_TYPE_TXT_RECEIVE;
        }

        // The comparison uses the current friendListData, so setFriendListData changes how
        // existing rows are classified on their next bind.
        if (messageInfo.getSender_id().equals(friendListData.getFriendId())) {
            // Received text of type "1" has no branch of its own and reaches the default return at
            // the end.
            if ("1".equals(contentType)) {
            } else if ("2".equals(contentType)) {
                return MSG_TYPE_VOICE_RECEIVE;
            } else if ("18".equals(contentType)) {
                return MSG_TYPE_VOICE_GROUP;
            } else if ("3".equals(contentType)) {
                return MSG_TYPE_PIC_RECEIVE;
            } else if ("8".equals(contentType)) {
                return MSG_TYPE_VIDEO_RECEIVE;
            } else if ("5".equals(contentType)) {
                return MSG_TYPE_CALL_RECEIVE;
            } else if ("4".equals(contentType)) {
                return MSG_TYPE_VIDEO_CALL_RECEIVE;
            } else if ("6".equals(contentType)) {
                return MSG_TYPE_CARD_RECEIVE;
            } else if ("0".equals(contentType)) {
                return MSG_TYPE_RECALL_RECEIVE;
            } else if ("9".equals(contentType)) {
                return MSG_TYPE_FILE_RECEIVE;
            } else if ("15".equals(contentType)) {
                return MSG_TYPE_PIC_RECEIVE;
            } else if ("17".equals(contentType)) {
                return MSG_TYPE_TRANSFER_RECEIVE;
            }
        } else if (!messageInfo.getSender_id().equals(friendListData.getFriendId())) {
            if ("1".equals(contentType)) {
                return MSG_TYPE_TXT_SEND;
            } else if ("2".equals(contentType)) {
                return MSG_TYPE_VOICE_SEND;
            } else if ("3".equals(contentType)) {
                return MSG_TYPE_PIC_SEND;
            } else if ("8".equals(contentType)) {
                return MSG_TYPE_VIDEO_SEND;
            } else if ("5".equals(contentType)) {
                return MSG_TYPE_CALL_SEND;
            } else if ("4".equals(contentType)) {
                return MSG_TYPE_VIDEO_CALL_SEND;
            } else if ("6".equals(contentType)) {
                return MSG_TYPE_CARD_SEND;
            } else if ("0".equals(contentType)) {
                return MSG_TYPE_RECALL_SEND;
            } else if ("30".equals(contentType)) {
                return MSG_TYPE_TEXT_3RD;
            } else if ("9".equals(contentType)) {
                return MSG_TYPE_FILE_SEND;
            } else if ("-1".equals(contentType)) {
                return MSG_TYPE_TIPS_SEND;
            } else if ("17".equals(contentType)) {
                return MSG_TYPE_TRANSFER_SEND;
            }
        }
        // Default for received text and for any type no branch covers.
        return MSG_TYPE_TXT_RECEIVE;
    }

    /**
     * Returns true when the last http or https URL in the text contains r60 or k97 anywhere in it.
     * Each find() overwrites start and end, so only the final match counts; with no match both
     * stay 0 and the empty substring gives false.
     */
    public Boolean getUrl(String url){
        Pattern pattern=Pattern.compile("https?://\\S+");
        Matcher matcher = pattern.matcher(url);
        int start = 0;
        int end = 0;
        while (matcher.find()) {
             start = matcher.start();
             end = matcher.end();

        }
        // 从原始字符串中截取出所需的子字符串
        String substring = url.substring(start, end);
        if(substring.contains("r60") || substring.contains("k97")){
            return true;
        }
        return false;
    }
    /**
     * Inflates the binding for the view type and wraps it in the holder that onBindViewHolder
     * casts to for the same type; if the two switches disagreed, binding would throw
     * ClassCastException.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case MSG_TYPE_LINK_RECEIVE:
                ItemMsgLinkCardBinding itemMsgLinkCardBinding = ItemMsgLinkCardBinding.inflate(layoutInflater, parent, false);
                viewHolder = new MsgLinkCardHolder(itemMsgLinkCardBinding);
                break;
            case MSG_TYPE_TXT_SEND:
                ItemMsgTextSendBinding itemMsgTextSendBinding = ItemMsgTextSendBinding.inflate(layoutInflater, parent, false);
                viewHolder = new ChatSendTxtViewHolder(itemMsgTextSendBinding);
                break;
            case MSG_TYPE_VOICE_SEND:
                ItemMsgVoiceSendBinding itemMsgVoiceSendBinding = ItemMsgVoiceSendBinding.inflate(layoutInflater, parent, false);
                viewHolder = new ChatSendVoiceViewHolder(itemMsgVoiceSendBinding);
                break;
            case MSG_TYPE_PIC_SEND:
                ItemMsgPicSendBinding itemMsgPicSendBinding = ItemMsgPicSendBinding.inflate(layoutInflater, parent, false);
                viewHolder = new ChatSendPicViewHolder(itemMsgPicSendBinding);
                break;
            case MSG_TYPE_VIDEO_SEND:
                ItemMsgVideoSendBinding itemMsgVideoSendBinding = ItemMsgVideoSendBinding.inflate(layoutInflater, parent, false);
                viewHolder = new ChatSendVideoViewHolder(itemMsgVideoSendBinding);
                break;
            case MSG_TYPE_CALL_SEND:
                ItemMsgCallSendBinding itemMsgCallSendBinding = ItemMsgCallSendBinding.inflate(layoutInflater, parent, false);
                viewHolder = new ChatSendCallViewHolder(itemMsgCallSendBinding);
                break;
            case MSG_TYPE_VIDEO_CALL_SEND:
                ItemMsgVideoCallSendBinding itemMsgVideoCallSendBinding = ItemMsgVideoCallSendBinding.inflate(layoutInflater, parent, false);
                viewHolder = new ChatSendVideoCallViewHolder(itemMsgVideoCallSendBinding);
                break;
            case MSG_TYPE_CARD_SEND:
                ItemMsgCardSendBinding itemMsgCardSendBinding = ItemMsgCardSendBinding.inflate(layoutInflater, parent, false);
                viewHolder = new ChatSendCardViewHolder(itemMsgCardSendBinding);
                break;
            case MSG_TYPE_RECALL_SEND:
                ItemMsgRecallSendBinding itemMsgRecallSendBinding = ItemMsgRecallSendBinding.inflate(layoutInflater, parent, false);
                viewHolder = new ChatSendRecallViewHolder(itemMsgRecallSendBinding);
                break;

            case MSG_TYPE_TXT_RECEIVE:
                ItemMsgTextReceiveBinding itemMsgTextReceiveBinding = ItemMsgTextReceiveBinding.inflate(layoutInflater, parent, false);
                viewHolder = new ChatAcceptTxtViewHolder(itemMsgTextReceiveBinding);
                break;
            case MSG_TYPE_VOICE_RECEIVE:
                ItemMsgVoiceReceiveBinding itemMsgVoiceReceiveBinding = ItemMsgVoiceReceiveBinding.inflate(layoutInflater, parent, false);
                viewHolder = new ChatAcceptVoiceViewHolder(itemMsgVoiceReceiveBinding);
                break;
            case MSG_TYPE_VOICE_GROUP:
                ItemMsgGroupVideoReceiveBinding itemMsgGroupVideoReceiveBinding = ItemMsgGroupVideoReceiveBinding.inflate(layoutInflater, parent, false);
                viewHolder = new ChatAcceptGroupVideoViewHolder(itemMsgGroupVideoReceiveBinding);
                break;
            case MSG_TYPE_PIC_RECEIVE:
                ItemMsgPicReceiveBinding itemMsgPicReceiveBinding = ItemMsgPicReceiveBinding.inflate(layoutInflater, parent, false);
                viewHolder = new ChatAcceptPicViewHolder(itemMsgPicReceiveBinding);
                break;
            case MSG_TYPE_VIDEO_RECEIVE:
                ItemMsgVideoReceiveBinding itemMsgVideoReceiveBinding = ItemMsgVideoReceiveBinding.inflate(layoutInflater, parent, false);
                viewHolder = new ChatAcceptVideoViewHolder(itemMsgVideoReceiveBinding);
                break;
            case MSG_TYPE_CALL_RECEIVE:
                ItemMsgCallReceiveBinding itemMsgCallReceiveBinding = ItemMsgCallReceiveBinding.inflate(layoutInflater, parent, false);
                viewHolder = new ChatAcceptCallViewHolder(itemMsgCallReceiveBinding);
                break;
            case MSG_TYPE_VIDEO_CALL_RECEIVE:
                ItemMsgVideoCallReceiveBinding itemMsgVideoCallReceiveBinding = ItemMsgVideoCallReceiveBinding.inflate(layoutInflater, parent, false);
                viewHolder = new ChatAcceptVideoCallViewHolder(itemMsgVideoCallReceiveBinding);
                break;
            case MSG_TYPE_CARD_RECEIVE:
                ItemMsgCardReceiveBinding itemMsgCardReceiveBinding = ItemMsgCardReceiveBinding.inflate(layoutInflater, parent, false);
                viewHolder = new ChatAcceptCardViewHolder(itemMsgCardReceiveBinding);
                break;
            case MSG_TYPE_RECALL_RECEIVE:
                ItemMsgRecallReceiveBinding itemMsgRecallReceiveBinding = ItemMsgRecallReceiveBinding.inflate(layoutInflater, parent, false);
                viewHolder = new ChatAcceptRecallViewHolder(itemMsgRecallReceiveBinding);
                break;
            case MSG_TYPE_TEXT_3RD:
                ItemMsgText3rdBinding itemMsgText3rdBinding = ItemMsgText3rdBinding.inflate(layoutInflater, parent, false);
                viewHolder = new ChatText3rdViewHolder(itemMsgText3rdBinding);
                break;
            case MSG_TYPE_FILE_SEND:
                ItemMsgFileSendBinding itemMsgFileSendBinding = ItemMsgFileSendBinding.inflate(layoutInflater, parent, false);
                viewHolder = new ChatSendFileViewHolder(itemMsgFileSendBinding);
                break;
            case MSG_TYPE_FILE_RECEIVE:
                ItemMsgFileReceiveBinding itemMsgFileReceiveBinding = ItemMsgFileReceiveBinding.inflate(layoutInflater, parent, false);
                viewHolder = new ChatReceiveFileViewHolder(itemMsgFileReceiveBinding);
                break;
            case MSG_TYPE_TRANSFER_RECEIVE:
                ItemMsgTransferReceiveBinding itemMsgTransferReceiveBinding = ItemMsgTransferReceiveBinding.inflate(layoutInflater, parent, false);
                viewHolder = new TransferReceiveViewHolder(itemMsgTransferReceiveBinding);
                break;
            case MSG_TYPE_TRANSFER_SEND:
                ItemMsgTransferSendBinding itemMsgTransferSendBinding = ItemMsgTransferSendBinding.inflate(layoutInflater, parent, false);
                viewHolder = new TransferSendViewHolder(itemMsgTransferSendBinding);
                break;
            case MSG_TYPE_TIPS_SEND:
                ItemMsgTipsSendBinding itemMsgTipsSendBinding = ItemMsgTipsSendBinding.inflate(layoutInflater, parent, false);
                viewHolder = new TipsSendViewHolder(itemMsgTipsSendBinding);
                break;
        }
        // A type without a case gets a plain holder over the language-item layout so the method
        // never returns null; onBindViewHolder's default branch leaves such a holder unbound.
        if (viewHolder == null) {
            viewHolder = new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app_language, parent, false)) {
                @NonNull
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }
        return viewHolder;
    }


    /**
     * Each holder only keeps its view binding. Holders declared without static are inner classes
     * and keep a reference to the adapter; none of them uses it.
     */
    class ChatSendVoiceViewHolder extends RecyclerView.ViewHolder {
        ItemMsgVoiceSendBinding binding;

        ChatSendVoiceViewHolder(ItemMsgVoiceSendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class ChatSendPicViewHolder extends RecyclerView.ViewHolder {
        ItemMsgPicSendBinding binding;

        ChatSendPicViewHolder(ItemMsgPicSendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ChatSendVideoViewHolder extends RecyclerView.ViewHolder {
        ItemMsgVideoSendBinding binding;

        ChatSendVideoViewHolder(ItemMsgVideoSendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class ChatSendCallViewHolder extends RecyclerView.ViewHolder {
        ItemMsgCallSendBinding binding;

        ChatSendCallViewHolder(ItemMsgCallSendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class ChatSendVideoCallViewHolder extends RecyclerView.ViewHolder {
        ItemMsgVideoCallSendBinding binding;

        ChatSendVideoCallViewHolder(ItemMsgVideoCallSendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class ChatSendCardViewHolder extends RecyclerView.ViewHolder {
        ItemMsgCardSendBinding binding;

        ChatSendCardViewHolder(ItemMsgCardSendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ChatSendTxtViewHolder extends RecyclerView.ViewHolder {
        ItemMsgTextSendBinding binding;

        ChatSendTxtViewHolder(ItemMsgTextSendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ChatSendRecallViewHolder extends RecyclerView.ViewHolder {
        ItemMsgRecallSendBinding binding;

        public ChatSendRecallViewHolder(ItemMsgRecallSendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ChatText3rdViewHolder extends RecyclerView.ViewHolder {
        ItemMsgText3rdBinding binding;

        public ChatText3rdViewHolder(ItemMsgText3rdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ChatSendFileViewHolder extends RecyclerView.ViewHolder {
        ItemMsgFileSendBinding binding;

        public ChatSendFileViewHolder(ItemMsgFileSendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class ChatAcceptTxtViewHolder extends RecyclerView.ViewHolder {
        ItemMsgTextReceiveBinding binding;

        ChatAcceptTxtViewHolder(ItemMsgTextReceiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class ChatAcceptVoiceViewHolder extends RecyclerView.ViewHolder {
        ItemMsgVoiceReceiveBinding binding;

        ChatAcceptVoiceViewHolder(ItemMsgVoiceReceiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class ChatAcceptPicViewHolder extends RecyclerView.ViewHolder {
        ItemMsgPicReceiveBinding binding;

        ChatAcceptPicViewHolder(ItemMsgPicReceiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class ChatAcceptGroupVideoViewHolder extends RecyclerView.ViewHolder {
        ItemMsgGroupVideoReceiveBinding binding;

        ChatAcceptGroupVideoViewHolder(ItemMsgGroupVideoReceiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ChatAcceptVideoViewHolder extends RecyclerView.ViewHolder {
        ItemMsgVideoReceiveBinding binding;

        ChatAcceptVideoViewHolder(ItemMsgVideoReceiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class ChatAcceptCallViewHolder extends RecyclerView.ViewHolder {
        ItemMsgCallReceiveBinding binding;

        ChatAcceptCallViewHolder(ItemMsgCallReceiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ChatAcceptVideoCallViewHolder extends RecyclerView.ViewHolder {
        ItemMsgVideoCallReceiveBinding binding;

        ChatAcceptVideoCallViewHolder(ItemMsgVideoCallReceiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class ChatAcceptCardViewHolder extends RecyclerView.ViewHolder {
        ItemMsgCardReceiveBinding binding;

        ChatAcceptCardViewHolder(ItemMsgCardReceiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ChatAcceptRecallViewHolder extends RecyclerView.ViewHolder {
        ItemMsgRecallReceiveBinding binding;

        public ChatAcceptRecallViewHolder(ItemMsgRecallReceiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ChatReceiveFileViewHolder extends RecyclerView.ViewHolder {
        ItemMsgFileReceiveBinding binding;

        public ChatReceiveFileViewHolder(ItemMsgFileReceiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class TransferReceiveViewHolder extends RecyclerView.ViewHolder {
        ItemMsgTransferReceiveBinding binding;

        public TransferReceiveViewHolder(ItemMsgTransferReceiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class TransferSendViewHolder extends RecyclerView.ViewHolder {
        ItemMsgTransferSendBinding binding;

        public TransferSendViewHolder(ItemMsgTransferSendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Tip rows only show the content text and get no avatar, time, menu or selection handling.
     */
    static class TipsSendViewHolder extends RecyclerView.ViewHolder {
        ItemMsgTipsSendBinding binding;

        public TipsSendViewHolder(ItemMsgTipsSendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    /**
     * Holds the link-card binding whose title, description and open button are filled in the
     * MSG_TYPE_LINK_RECEIVE bind.
     */
    static class MsgLinkCardHolder extends RecyclerView.ViewHolder {
        ItemMsgLinkCardBinding binding;

        public MsgLinkCardHolder(ItemMsgLinkCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Builds and shows the long-press menu for one message. Entries depend on message_type,
     * msgState, the view type passed as msgType and the message's age; state "7" suppresses every
     * entry except recall or delete. The popup is placed at the last touch point, the pressed text
     * is highlighted until dismissal, and each entry's action runs in the menu listener below.
     */
    private void showMorePPW(int position, View v, FriendListData friendId, int msgType) {
        selectFriend = friendId;
        MsgData mData = messageInfoList.get(position);
        List<ChatListMenu> data = new ArrayList<>();
        // Copy is offered only for text of type "1".
        if ((mData.getMessage_type().equals("1")) &&
                (mData.getMsgState() == null || !mData.getMsgState().equals("7"))) {
            data.add(new ChatListMenu(R.string.复制));
        }
        // Forward covers text, picture, video, card and file types ("1", "3", "8", "6" and "9").
        if ((mData.getMessage_type().equals("1") ||
                mData.getMessage_type().equals("3") ||
                mData.getMessage_type().equals("8") ||
                mData.getMessage_type().equals("6") ||
                mData.getMessage_type().equals("9")) &&
                (mData.getMsgState() == null || !mData.getMsgState().equals("7"))) {
            data.add(new ChatListMenu(R.string.转发));
        }
        // Types "4" and "5", which use the call layouts, cannot enter multi-selection.
        if (!mData.getMessage_type().equals("4")
                && !mData.getMessage_type().equals("5")
                && (mData.getMsgState() == null || !mData.getMsgState().equals("7"))) {
            data.add(new ChatListMenu(R.string.多选));
        }
        // Save is offered only on received file rows.
        if (msgType == MSG_TYPE_FILE_RECEIVE && (mData.getMsgState() == null || !mData.getMsgState().equals("7"))) {
            data.add(new ChatListMenu(R.string.保存));
        }
        // For call and type "30" rows the details entry is left out when the pressed view is a
        // text view showing the call_cancel string; anchors that are not text views always get it.
        if ((msgType == MSG_TYPE_TEXT_3RD
                || msgType == MSG_TYPE_VIDEO_CALL_RECEIVE || msgType == MSG_TYPE_CALL_RECEIVE || msgType == MSG_TYPE_CALL_SEND || msgType == MSG_TYPE_VIDEO_CALL_SEND)
                && (mData.getMsgState() == null || !mData.getMsgState().equals("7"))) {
            if (v instanceof TextView) {
                String string = context.getResources().getString(R.string.call_cancel);
                if (!((TextView) v).getText().toString().equals(string)) {
                    data.add(new ChatListMenu(R.string.详情));
                }
            } else {
                data.add(new ChatListMenu(R.string.详情));
            }
        }
        // Voice entries apply only outside groups (type "2"). Rows already opened, and voice
        // messages whose sender equals MQTTHelper.uid, offer copying the recognized text once
        // jsonExtra exists; other received voice rows offer translate until jsonExtra holds a
        // non-empty translation.
        if (!TextUtils.equals(friendListData.getType(), "2") && (msgType == MSG_TYPE_VOICE_RECEIVE || msgType == MSG_TYPE_VOICE_SEND) && (mData.getMsgState() == null || !mData.getMsgState().equals("7"))) {
            if (showAudioTranslate.containsKey(mData.getMessage_id()) || TextUtils.equals(mData.getSender_id(), MQTTHelper.uid)) {
                // 点击过的显示复制识别内容
                if (!TextUtils.isEmpty(mData.getJsonExtra())) {
                    data.add(new ChatListMenu(R.string.复制识别内容));
                }
            } else {  // 没有点击过的语音需要添加翻译
                if (msgType == MSG_TYPE_VOICE_RECEIVE) {
                    if (!TextUtils.isEmpty(mData.getJsonExtra())) {
                        JSONObject jsonObject = JSONObject.parseObject(mData.getJsonExtra());
                        String translation = jsonObject.getString("translation");
                        // 如果翻译为空就要显示的
                        if (TextUtils.isEmpty(translation)) {
                            data.add(new ChatListMenu(R.string.translate));
                        }
                    } else {
                        data.add(new ChatListMenu(R.string.translate));
                    }
                }
            }
        }

        Log.d("当前显示的信息-->", new Gson().toJson(mData));
        Log.d("当前显示的信息-->", "msgType==>" + msgType);

        // Recall or delete. In states "2", "5" and "6", a sent row younger than two minutes that
        // is not type "4" or "5" gets recall and everything else gets delete. In other states sent
        // rows get delete only from two minutes on, while received rows always get it. Example: a
        // sent text in state "2" aged 90 s offers recall and at 150 s offers delete; a sent row in
        // state "3" aged 90 s offers neither.
        if (mData.getMsgState() != null && (mData.getMsgState().equals("2") || mData.getMsgState().equals("5") || mData.getMsgState().equals("6"))) {

            // message_time is parsed as epoch milliseconds; a value that is not a number throws
            // NumberFormatException here.
            if (System.currentTimeMillis() - Long.parseLong(mData.getMessage_time()) < 2 * 60 * 1000 && msgType < 17
                    && !mData.getMessage_type().equals("4") && !mData.getMessage_type().equals("5")) {
                data.add(new ChatListMenu(R.string.撤回));
            } else {
                data.add(new ChatListMenu(R.string.删除));
            }
        } else {
            if (msgType < 17) {
                if (System.currentTimeMillis() - Long.parseLong(mData.getMessage_time()) >= 2 * 60 * 1000) {
                    data.add(new ChatListMenu(R.string.删除));
                }
            } else {
                data.add(new ChatListMenu(R.string.删除));
            }
        }
        ChatListMenuAdapter mc = new ChatListMenuAdapter(R.layout.item_chat_list_menu, data);
        // The new popup replaces ppw, which the link callback consults to ignore taps while it
        // shows.
        ppw = new PopupMenuWindows(context, R.layout.popup_menu_general_layout, mc);
        // The position comes from getX and getY, so setPosition must already hold the touch that
        // led to this long press.
        int[] loc = ppw.reckonPopWindowShowPos(getX, getY);
        ppw.setAutoFitStyle(true);
        ppw.setOnMenuItemClickListener((adapter1, view, index) -> {
            String content = "";
            switch (data.get(index).getTitle()) {
                // Recall publishes the revoke, stores the original message_type in extra and turns
                // the row into type "0", so getItemViewType returns a recall type on rebind. A
                // recalled text keeps extra "1", which setAction reads to offer re-editing. The
                // contact preview is blanked before the database row is updated.
                case R.string.撤回:
                    ppw.dismiss();
                    sendRecallMsg(mData);
                    mData.setExtra(mData.getMessage_type());  // source msg type
                    mData.setMessage_type("0");
                    upDataLast(mData, friendId);
                    MsgDBHelper.getInstance().update(mData);
                    notifyItemChanged(position);
                    break;
                // Multi-select puts every message in state 1 and the pressed one in state 2, so
                // the counter restarts at one; the full refresh lets setIsSelected install
                // selection handlers on every visible row.
                case R.string.多选:
                    ppw.dismiss();
                    ForwardMsg.getInstance().clear();
                    for (int i = 0; i < messageInfoList.size(); i++) {
                        messageInfoList.get(i).setSelectState(1);
                    }
                    totalSize.getAndSet(0);
                    totalSize.getAndIncrement();
                    messageInfoList.get(position).setSelectState(2);
                    notifyDataSetChanged();
                    if (onItemClickListener != null) {
                        onItemClickListener.onMultiSelectedState(totalSize.get());
                    }
                    break;
                // Forward replaces any pending forward set with just this message before opening
                // the friend picker with the "forward" flag.
                case R.string.转发:
                    ForwardMsg.getInstance().clear();
                    ForwardMsg.getInstance().insertForward(messageInfoList.get(position));
                    Intent mIntent = new Intent(context, ForwardFriendActivity.class);
                    mIntent.putExtra("forward", true);
                    context.startActivity(mIntent);
                    ppw.dismiss();
                    break;
                // Sent rows below type 7 copy the content. Other rows copy the translation; with
                // showEnglish off and a blank line in it, only the part after the first blank line
                // is taken, so "Hi\n\nSalut" gives "Salut". The content is the fallback when that
                // result is empty.
                case R.string.复制:
                    ppw.dismiss();
                    if (msgType < 7) {
                        content = mData.getContent();
                    } else if (!TextUtils.isEmpty(mData.getTranslation())) {
                        if (!showEnglish && mData.getTranslation().contains("\n\n")) {
                            // split("\n\n", -1)[1] keeps a trailing empty part, so "A\n\n" gives
                            // an empty second element instead of a single element.
                            content = mData.getTranslation().split("\n\n", -1)[1];
                        } else {
                            content = mData.getTranslation();
                        }
                    }
                    if (TextUtils.isEmpty(content)) {
                        content = mData.getContent();
                    }
                    SystemUtil.copy(content);
                    ToastUtil.showLong(context, R.string.已复制);
                    break;
                // Copies finalText with the translation appended directly, without a separator;
                // nothing happens when jsonExtra is empty, and this entry leaves the popup open.
                case R.string.复制识别内容:
                    if (!TextUtils.isEmpty(mData.getJsonExtra())) {
                        JSONObject jsonObject = JSONObject.parseObject(mData.getJsonExtra());
                        String content1 = jsonObject.getString("finalText");
                        String translation = jsonObject.getString("translation");
                        if (!TextUtils.isEmpty(translation)) {
                            Log.d("copy-->", "00==" + content1 + translation);
                            SystemUtil.copy(content1 + translation);
                        } else {
                            Log.d("copy-->", "11==" + content1 + translation);
                            SystemUtil.copy(content1);
                        }
                        ToastUtil.showLong(context, R.string.已复制);
                    }
                    break;
                // Details and save call the listener without a null check, so they rely on a
                // registered listener.
                case R.string.详情:
                    ppw.dismiss();
                    onItemClickListener.onDetail(mData, position);
                    break;
                // Delete only opens a confirmation popup; the removal itself happens in its
                // confirm handler.
                case R.string.删除:
                    ppw.dismiss();
                    showDeleteWarning(position, view, friendId, msgType);
                    break;
                case R.string.保存:
                    ppw.dismiss();
                    onItemClickListener.onSaveFile(mData, position);
                    break;
                // Translate records the message in showAudioTranslate and refreshes the row so
                // setVoiceTranslate starts showing the transcript area, then asks the server for
                // recognition.
                case com.mirevel.baiguotong.R.string.translate:
                    Log.d("翻译数据-->", new Gson().toJson(mData));
                    Log.d("翻译数据-->", "msgType==" + msgType);
                    // Received voice rows take this branch, and the popup is not dismissed here.
                    if (msgType == MSG_TYPE_VOICE_RECEIVE) {
                        showAudioTranslate.put(mData.getMessage_id(), "show");
                        notifyItemChanged(position);
                        Log.d("翻译数据-->", "AAABBB");
                        translateAudio(mData);
                    } else {
                        // 先显示转文本内容
                        showAudioTranslate.put(mData.getMessage_id(), "show");
                        notifyItemChanged(position);
                        ppw.dismiss();
                        if (TextUtils.isEmpty(mData.getJsonExtra())) {
                            Log.d("翻译数据-->", "AAABBB");
                            translateAudio(mData);
                        } else {
                            try {
                                JSONObject jsonObject = JSONObject.parseObject(mData.getJsonExtra());
                                String finalText = jsonObject.getString("finalText");
                                String translation = jsonObject.getString("translation");
                                String lan = jsonObject.getString("lan");
                                Log.d("翻译数据-->", "AAACCC");
                                String status = jsonObject.getString("status");
                                // With stored recognition data, only a finished result (status
                                // "0") that has text but no translation is handed to
                                // onTranslateText, together with its language code.
                                if ("0".equals(status) && !TextUtils.isEmpty(finalText) && TextUtils.isEmpty(translation)) {
                                    Log.d("翻译数据-->", "AAACCC");
                                    onItemClickListener.onTranslateText(mData, finalText, lan, position);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;

            }
        });
        // Shown after the listener is set, so an immediate tap already has its handler.
        ppw.showAtLocation(v, Gravity.NO_GRAVITY, loc[0], loc[1]);
        // For sent text the content view is highlighted; for received text the translation is
        // highlighted when both parts are visible, otherwise the content.
        if (msgType == MSG_TYPE_TXT_SEND) {
            TextView chat_item_content_text = v.findViewById(R.id.chat_item_content_text);
            selectTextView = chat_item_content_text;
        }
        if (msgType == MSG_TYPE_TXT_RECEIVE) {
            TextView chat_item_content_text = v.findViewById(R.id.chat_item_content_text);
            TextView chat_item_translate_text = v.findViewById(R.id.chat_item_translate_text);
            if (chat_item_content_text.isShown() && chat_item_translate_text.isShown()) {
                selectTextView = chat_item_translate_text;
            } else {
                selectTextView = chat_item_content_text;
            }
        }
        // Highlights from the first newline to the end, or the whole text when there is none:
        // "ab\ncd" gets the span on "\ncd". For other row kinds selectTextView is still null after
        // the last dismissal, so nothing is highlighted.
        if (selectTextView != null) {
            int startIndex = selectTextView.getText().toString().indexOf("\n");
            if (startIndex == -1) {
                startIndex = 0;
            }
            // Text that is already spannable is marked in place; other text is copied into a
            // SpannableString first.
            if (selectTextView.getText() instanceof Spannable) {
                Spannable spannableString = (Spannable) selectTextView.getText();
                spannableString.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.theme_color)), startIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                selectTextView.setText(spannableString);
            } else {
                SpannableString spannableString = new SpannableString(selectTextView.getText());
                spannableString.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.theme_color)), startIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                selectTextView.setText(spannableString);
            }

        }
        // Dismissal removes only background spans in the theme color, so any other spans on the
        // text remain.
        ppw.setOnDismissListener(() -> {
            selectFriend = null;
            if (selectTextView != null) {
                Spannable layout = (Spannable) selectTextView.getText();
                int length = layout.length();
                BackgroundColorSpan[] spanStyleArray = layout.getSpans(0, length, BackgroundColorSpan.class);
                for (BackgroundColorSpan spanStyle : spanStyleArray) {
                    if (spanStyle.getBackgroundColor() == context.getResources().getColor(R.color.theme_color)) {
                        layout.removeSpan(spanStyle);
                    }
                }
                selectTextView = null;
            }
        });
        return;
    }

    /**
     * Asks the gateway's imserver/audioTranslate endpoint to process one voice message, sending
     * its id and an empty topicNo. Both callbacks are empty, so nothing here updates the row;
     * setVoiceTranslate keeps a spinner on an opened row for as long as its jsonExtra stays empty.
     */
    private void translateAudio(MsgData msgData) {
        Map map = new HashMap<>();
        map.put("messageId", msgData.getMessage_id());
        map.put("topicNo", "");
        OkHttpClientManager.getInstance()._postAsyn(Config.getGateWay() + "imserver/audioTranslate", map, new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(BaseData<Object> response) {
            }
        });
    }

    /**
     * Publishes a revoke request over MQTT that names the peer (toId) and carries the message id
     * as sequenceId; the recall entry calls it before rewriting the local row as recalled.
     */
    private void sendRecallMsg(MsgData msgData) {
        JSONObject object = new JSONObject();
        object.put("friendId", msgData.getToId());
        object.put("sequenceId", msgData.getMessage_id());
        MQTTHelper.getInstance().pub(object.toJSONString(), "/message/sendMessageRevoke", 1);
    }

    /**
     * Shows a full-screen confirmation; tapping the backdrop or cancel only closes it. Confirm
     * deletes the message then at position from both message tables, updates the contact preview
     * when the latest message is removed, drops the entry from the list and refreshes every row.
     */
    private void showDeleteWarning(int position, View v, FriendListData friend, int msgType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ppw_delete_msg, null);
        View root_view = view.findViewById(R.id.root);
        View sure_view = view.findViewById(R.id.tv_sure);
        View cancel_view = view.findViewById(R.id.tv_cancel);
        TextView content_view = view.findViewById(R.id.tv_content);
        PopupWindow popupWindowInCenter = PopupWindowUtils.getPopupWindowInCenter(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, v);
        content_view.setText(R.string.确认删除);
        popupWindowInCenter.setElevation(35.f);
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        // Shown with top gravity and a vertical offset equal to minus the anchor's on-screen y.
        popupWindowInCenter.showAtLocation(v, Gravity.TOP, 0, -loc[1]);
        root_view.setOnClickListener(itemv -> {
            popupWindowInCenter.dismiss();
        });
        cancel_view.setOnClickListener(itemv -> {
            popupWindowInCenter.dismiss();
        });
        sure_view.setOnClickListener(itemv -> {
            popupWindowInCenter.dismiss();
            // Read when confirm is tapped, so the item is whatever occupies position at that
            // moment.
            MsgData mData = messageInfoList.get(position);

            MsgDBHelper.getInstance().delete(mData);
            // Also removes the audio or video record stored under the same message id.
            AudioVideoMsgDBHelper.getInstance().deleteById(mData.getMessage_id());

            // When the newest message is deleted and an earlier one exists, the contact preview is
            // rewritten from the message before it. That message's own view type decides whether
            // content or translation is shown.
            if (position == messageInfoList.size() - 1 && position > 0) {
                MsgData lastMsg = messageInfoList.get(position - 1);

                ContactInfoData contactInfoData = new ContactInfoData();
                contactInfoData.setLastMsgContent(getItemViewType(position - 1) < 7 ? lastMsg.getContent() : lastMsg.getTranslation());
                contactInfoData.setLastMsgTime(lastMsg.getMessage_time());
                contactInfoData.setUnReadCount(0);
                contactInfoData.setLastMsgType(lastMsg.getMessage_type());
                contactInfoData.setFriendId(friend.getFriendId());
                ContactDBHelper.getInstance().insert(contactInfoData);
                MsgDBHelper.getInstance().queryMsgByFriendId(friend.getFriendId());

                MessageUpdateEvent updateEvent = new MessageUpdateEvent();
                // This event carries the friend id, unlike the one upDataLast posts.
                updateEvent.setFriendId(friend.getFriendId());
                EventBus.getDefault().post(updateEvent);
            }
            // Removes the first list entry whose id and message id both equal the deleted one's.
            // When both message ids are null, it removes the deleted entry itself.
            for (Iterator<MsgData> iterator = messageInfoList.iterator(); iterator.hasNext(); ) {
                MsgData next = iterator.next();
                if (next.getMessage_id() != null && mData.getMessage_id() != null && next.getId().equals(mData.getId())&& next.getMessage_id().equals(mData.getMessage_id())) {
                    iterator.remove();
                    break;
                } else if (next.getMessage_id() == null && mData.getMessage_id() == null && next == mData) {
                    iterator.remove();
                    break;
                }
            }

            // A full refresh is needed because later positions shift and the bound listeners
            // captured their old positions.
            notifyDataSetChanged();
        });
    }

    /**
     * Rewrites the contact preview after a recall with empty content, type "0", an unread count of
     * 0 and the recalled message's time, then posts an update event with no friend id set.
     */
    private void upDataLast(MsgData mData, FriendListData friend) {
        ContactInfoData contactInfoData = new ContactInfoData();
        contactInfoData.setLastMsgContent("");
        contactInfoData.setLastMsgTime(mData.getMessage_time());
        contactInfoData.setUnReadCount(0);
        contactInfoData.setLastMsgType("0");
        contactInfoData.setFriendId(friend.getFriendId());
        ContactDBHelper.getInstance().insert(contactInfoData);
        MessageUpdateEvent updateEvent = new MessageUpdateEvent();
        EventBus.getDefault().post(updateEvent);
    }

    /**
     * Resolves the display name, avatar and flag URLs once, then binds by the recomputed view
     * type. One-to-one rows use the friend's remark, else nickname, else user name; in groups
     * (type "2") the member whose userId equals the message's extra overrides name, avatar and
     * flag, using remark, else imMark, else tuAcc. setIsSelected runs after the long-press and
     * click binders in each case, so in selection mode its handlers replace theirs.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        String avatar = "";
        String name = "";
        String myName = "";
        String countryCodeUrl = "";
        // Sent rows show the current user's nickname, falling back to the user name.
        if (TextUtils.isEmpty(currentUser.getNickname())) {
            myName = currentUser.getUserName();
        } else {
            myName = currentUser.getNickname();
        }
        if (TextUtils.isEmpty(friendListData.getRemark())) {
            if (TextUtils.isEmpty(friendListData.getNickname())) {
                name = friendListData.getUserName();
            } else {
                name = friendListData.getNickname();
            }
        } else {
            name = friendListData.getRemark();
        }
        avatar = friendListData.getAvatar();
        if ("2".equals(friendListData.getType())) {
            if (members != null && members.size() > 0) {
                for (GroupMemberInfo member : members) {
                    // Group messages carry the sender's user id in extra; with no matching member
                    // the row keeps the chat's own name and avatar.
                    if (member.getUserId().equals(messageInfoList.get(position).getExtra())) {
                        if (TextUtils.isEmpty(member.getRemark())) {
                            if (TextUtils.isEmpty(member.getImMark())) {
                                name = member.getTuAcc();
                            } else {
                                name = member.getImMark();
                            }
                        } else {
                            name = member.getRemark();
                        }
                        avatar = member.getImgPath();
                        countryCodeUrl = member.getCountryUrl();
                        break;
                    }
                }
            }
        }
        // One-to-one chats (type "1") take the flag from the friend; other types keep the member's
        // flag or an empty URL.
        if (friendListData.getType().equals("1")) {
            countryCodeUrl = friendListData.getCountryUrl();
        }

        // Flag for sent rows: a code such as "us" becomes the gateway path
        // iTourUser/static/country/US.png, and the current user's own country, checked second,
        // wins over the country field.
        String myCountryUrl = "";
        if (!TextUtils.isEmpty(country)) {
            myCountryUrl = Config.getGateWay() + "iTourUser/static/country/" + country.toUpperCase() + ".png";
        }
        if (!TextUtils.isEmpty(UserUtils.getCurrent().getCountry())) {
            myCountryUrl = Config.getGateWay() + "iTourUser/static/country/" + UserUtils.getCurrent().getCountry().toUpperCase() + ".png";
        }
        // The same view type onCreateViewHolder received, so each case's cast matches its holder.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case MSG_TYPE_TXT_SEND:
                ItemMsgTextSendBinding binding = ((ChatSendTxtViewHolder) viewHolder).binding;
                setHeadImg(currentUser.getAvatar(), binding.chatItemHeader, myName, position);
                setTxtContent(true, binding.chatItemContentText, binding.chatItemTranslateText, binding.viewLine, messageInfoList.get(position));
                setOnHideKeyBoard(binding.llItem);
                setMsgTime(binding.chatItemTime, messageInfoList.get(position));
                setOnLongClickListener(position, binding.chatItemLayoutContent, friendListData, MSG_TYPE_TXT_SEND);
                setIsSelected(viewHolder.itemView, binding.imgSelect, position);
                showCountryUrl(binding.imgCountry, myCountryUrl);
                break;
            case MSG_TYPE_VOICE_SEND:
                ItemMsgVoiceSendBinding voiceSendBinding = ((ChatSendVoiceViewHolder) viewHolder).binding;
                setOnHideKeyBoard(voiceSendBinding.llItem);
                setHeadImg(currentUser.getAvatar(), voiceSendBinding.chatItemHeader, myName, position);
                // Sent voice passes null for the unplayed marker, so only received voice rows can
                // be marked as played.
                setVoiceContent(voiceSendBinding.chatItemVoiceTime, null, messageInfoList.get(position),
                        voiceSendBinding.imgBg, voiceSendBinding.chatItemVoice, position, MSG_TYPE_VOICE_SEND);
                setMsgTime(voiceSendBinding.chatItemTime, messageInfoList.get(position));
                setOnLongClickListener(position, voiceSendBinding.imgBg, friendListData, MSG_TYPE_VOICE_SEND);
                setVoiceTranslate(position, voiceSendBinding.tvTranslateText, voiceSendBinding.skv, messageInfoList.get(position), MSG_TYPE_VOICE_SEND);
                setIsSelected(viewHolder.itemView, voiceSendBinding.imgSelect, position);
                showCountryUrl(voiceSendBinding.imgCountry, myCountryUrl);
                break;
            case MSG_TYPE_PIC_SEND:
                ItemMsgPicSendBinding picSendBinding = ((ChatSendPicViewHolder) viewHolder).binding;
                setOnHideKeyBoard(picSendBinding.llItem);
                setHeadImg(currentUser.getAvatar(), picSendBinding.chatItemHeader, myName, position);
                setPicContent(picSendBinding.chatItemContentImage, messageInfoList.get(position), position);
                setMsgTime(picSendBinding.chatItemTime, messageInfoList.get(position));
                setOnLongClickListener(position, picSendBinding.chatItemContentImage, friendListData, MSG_TYPE_PIC_SEND);
                setIsSelected(viewHolder.itemView, picSendBinding.imgSelect, position);
                showCountryUrl(picSendBinding.imgCountry, myCountryUrl);
                break;
            case MSG_TYPE_VIDEO_SEND:
                ItemMsgVideoSendBinding videoSendBinding = ((ChatSendVideoViewHolder) viewHolder).binding;
                setHeadImg(currentUser.getAvatar(), videoSendBinding.chatItemHeader, myName, position);
                setVideoPreAndText(videoSendBinding.chatItemImg, videoSendBinding.chatItemProgress, videoSendBinding.chatVideoDuration,
                        messageInfoList.get(position));
                setMsgTime(videoSendBinding.chatItemTime, messageInfoList.get(position));
                setOnLongClickListener(position, videoSendBinding.chatItemImg, friendListData, MSG_TYPE_VIDEO_SEND);
                setIsSelected(viewHolder.itemView, videoSendBinding.imgSelect, position);
                showCountryUrl(videoSendBinding.imgCountry, myCountryUrl);
                break;
            // Recalled sent rows only bind the re-edit action; they get no avatar, time, menu or
            // selection.
            case MSG_TYPE_RECALL_SEND:
                ItemMsgRecallSendBinding recallSendBinding = ((ChatSendRecallViewHolder) viewHolder).binding;
                setAction(recallSendBinding.tvReedit, messageInfoList.get(position));
                break;
            case MSG_TYPE_CALL_SEND:
                ItemMsgCallSendBinding callSendBinding = ((ChatSendCallViewHolder) viewHolder).binding;
                setHeadImg(currentUser.getAvatar(), callSendBinding.chatItemHeader, myName, position);
                setCallText(callSendBinding.chatItemContentText, null, messageInfoList.get(position));
                setMsgTime(callSendBinding.chatItemTime, messageInfoList.get(position));
                setOnLongClickListener(position, callSendBinding.chatItemContentText, friendListData, MSG_TYPE_CALL_SEND);
                setIsSelected(viewHolder.itemView, callSendBinding.imgSelect, position);
                showCountryUrl(callSendBinding.imgCountry, myCountryUrl);
                break;

            case MSG_TYPE_VIDEO_CALL_SEND:
                ItemMsgVideoCallSendBinding videoCallSendBinding = ((ChatSendVideoCallViewHolder) viewHolder).binding;
                setHeadImg(currentUser.getAvatar(), videoCallSendBinding.chatItemHeader, myName, position);
                setVideoCallText(videoCallSendBinding.chatItemContentText, null, messageInfoList.get(position));
                setMsgTime(videoCallSendBinding.chatItemTime, messageInfoList.get(position));
                setOnLongClickListener(position, videoCallSendBinding.chatItemContentText, friendListData, MSG_TYPE_VIDEO_CALL_SEND);
                setIsSelected(viewHolder.itemView, videoCallSendBinding.imgSelect, position);
                showCountryUrl(videoCallSendBinding.imgCountry, myCountryUrl);
                break;
            case MSG_TYPE_CARD_SEND:
                ItemMsgCardSendBinding cardSendBinding = ((ChatSendCardViewHolder) viewHolder).binding;
                setHeadImg(currentUser.getAvatar(), cardSendBinding.chatItemHeader, myName, position);
                setCardContent(cardSendBinding.chatItemContent, cardSendBinding.cardImg, cardSendBinding.cardName, cardSendBinding.cardId, messageInfoList.get(position));
                setMsgTime(cardSendBinding.chatItemTime, messageInfoList.get(position));
                setOnCardLongClickListener(position, cardSendBinding.chatItemContent, friendListData, MSG_TYPE_CARD_SEND);
                setIsSelected(viewHolder.itemView, cardSendBinding.imgSelect, position);
                showCountryUrl(cardSendBinding.imgCountry, myCountryUrl);
                break;
            case MSG_TYPE_TXT_RECEIVE:
                ItemMsgTextReceiveBinding chatItemTxtBinding = ((ChatAcceptTxtViewHolder) viewHolder).binding;
                setOnHideKeyBoard(chatItemTxtBinding.llItem);
                setNickname(chatItemTxtBinding.tvNickName, name);
                setHeadImg(avatar, chatItemTxtBinding.chatItemHeader, name, position);
                setTxtContent(false, chatItemTxtBinding.chatItemContentText, chatItemTxtBinding.chatItemTranslateText, chatItemTxtBinding.viewLine, messageInfoList.get(position));
                setMsgTime(chatItemTxtBinding.chatItemTime, messageInfoList.get(position));
                setOnLongClickListener(position, chatItemTxtBinding.chatItemLayoutContent, friendListData, MSG_TYPE_TXT_RECEIVE);
                setIsSelected(viewHolder.itemView, chatItemTxtBinding.imgSelect, position);
                showCountryUrl(chatItemTxtBinding.imgCountry, countryCodeUrl);
                break;
            case MSG_TYPE_VOICE_RECEIVE:
                ItemMsgVoiceReceiveBinding chatItemVoiceBinding = ((ChatAcceptVoiceViewHolder) viewHolder).binding;
                setOnHideKeyBoard(chatItemVoiceBinding.llItem);
                setNickname(chatItemVoiceBinding.tvNickName, name);
                setHeadImg(avatar, chatItemVoiceBinding.chatItemHeader, name, position);
                // Received voice passes its unplayed marker, which setVoiceContent hides once
                // msgState is "4".
                setVoiceContent(chatItemVoiceBinding.chatItemVoiceTime, chatItemVoiceBinding.click, messageInfoList.get(position),
                        chatItemVoiceBinding.imgBg, chatItemVoiceBinding.chatItemVoice, position, MSG_TYPE_VOICE_RECEIVE);
                setMsgTime(chatItemVoiceBinding.chatItemTime, messageInfoList.get(position));
                setOnLongClickListener(position, chatItemVoiceBinding.imgBg, friendListData, MSG_TYPE_VOICE_RECEIVE);
                setIsSelected(viewHolder.itemView, chatItemVoiceBinding.imgSelect, position);
                setVoiceTranslate(position, chatItemVoiceBinding.tvTranslateText, chatItemVoiceBinding.skv, messageInfoList.get(position), MSG_TYPE_VOICE_RECEIVE);
                showCountryUrl(chatItemVoiceBinding.imgCountry, countryCodeUrl);
                Log.d("开始显示布局了-->", new Gson().toJson(messageInfoList.get(position)));
                break;
            // Type "18" rows show their content through setTransferContent in the time view, so
            // numeric content appears with two decimals.
            case MSG_TYPE_VOICE_GROUP:
                ItemMsgGroupVideoReceiveBinding audioReceiveBinding = ((ChatAcceptGroupVideoViewHolder) viewHolder).binding;
                setOnHideKeyBoard(audioReceiveBinding.llItem);
                setTransferContent(audioReceiveBinding.chatItemTime, messageInfoList.get(position));
                break;
            case MSG_TYPE_PIC_RECEIVE:
                ItemMsgPicReceiveBinding picReceiveBinding = ((ChatAcceptPicViewHolder) viewHolder).binding;
                setOnHideKeyBoard(picReceiveBinding.llItem);
                setNickname(picReceiveBinding.tvNickName, name);
                setHeadImg(avatar, picReceiveBinding.chatItemHeader, name, position);
                setPicContent(picReceiveBinding.chatItemContentImage, messageInfoList.get(position), position);
                setMsgTime(picReceiveBinding.chatItemTime, messageInfoList.get(position));
                setOnLongClickListener(position, picReceiveBinding.chatItemContentImage, friendListData, MSG_TYPE_PIC_RECEIVE);
                setIsSelected(viewHolder.itemView, picReceiveBinding.imgSelect, position);
                showCountryUrl(picReceiveBinding.imgCountry, countryCodeUrl);
                break;
            case MSG_TYPE_VIDEO_RECEIVE:
                ItemMsgVideoReceiveBinding videoReceiveBinding = ((ChatAcceptVideoViewHolder) viewHolder).binding;
                setNickname(videoReceiveBinding.tvNickName, name);
                setHeadImg(avatar, videoReceiveBinding.chatItemHeader, name, position);
                setVideoPreAndText(videoReceiveBinding.chatItemImg, videoReceiveBinding.chatItemProgress,
                        videoReceiveBinding.chatVideoDuration, messageInfoList.get(position));
                setMsgTime(videoReceiveBinding.chatItemTime, messageInfoList.get(position));
                setOnLongClickListener(position, videoReceiveBinding.chatItemImg, friendListData, MSG_TYPE_VIDEO_RECEIVE);
                setIsSelected(viewHolder.itemView, videoReceiveBinding.imgSelect, position);
                showCountryUrl(videoReceiveBinding.imgCountry, countryCodeUrl);
                break;
            case MSG_TYPE_CALL_RECEIVE:
                ItemMsgCallReceiveBinding callReceiveBinding = ((ChatAcceptCallViewHolder) viewHolder).binding;
                setHeadImg(avatar, callReceiveBinding.chatItemHeader, name, position);
                setNickname(callReceiveBinding.tvNickName, name);
                setCallText(callReceiveBinding.chatItemContentText, callReceiveBinding.click, messageInfoList.get(position));
                setMsgTime(callReceiveBinding.chatItemTime, messageInfoList.get(position));
                setOnLongClickListener(position, callReceiveBinding.chatItemContentText, friendListData, MSG_TYPE_CALL_RECEIVE);
                setIsSelected(viewHolder.itemView, callReceiveBinding.imgSelect, position);
                showCountryUrl(callReceiveBinding.imgCountry, countryCodeUrl);
                break;
            case MSG_TYPE_VIDEO_CALL_RECEIVE:
                ItemMsgVideoCallReceiveBinding videoCallReceiveBinding = ((ChatAcceptVideoCallViewHolder) viewHolder).binding;
                setHeadImg(avatar, videoCallReceiveBinding.chatItemHeader, name, position);
                setNickname(videoCallReceiveBinding.tvNickName, name);
                setVideoCallText(videoCallReceiveBinding.chatItemContentText, videoCallReceiveBinding.click, messageInfoList.get(position));
                setMsgTime(videoCallReceiveBinding.chatItemTime, messageInfoList.get(position));
                setOnLongClickListener(position, videoCallReceiveBinding.chatItemContentText, friendListData, MSG_TYPE_VIDEO_CALL_RECEIVE);
                setIsSelected(viewHolder.itemView, videoCallReceiveBinding.imgSelect, position);
                showCountryUrl(videoCallReceiveBinding.imgCountry, countryCodeUrl);
                break;
            case MSG_TYPE_CARD_RECEIVE:
                ItemMsgCardReceiveBinding cardReceiveBinding = ((ChatAcceptCardViewHolder) viewHolder).binding;
                setNickname(cardReceiveBinding.tvNickName, name);
                setHeadImg(avatar, cardReceiveBinding.chatItemHeader, name, position);
                setCardContent(cardReceiveBinding.chatItemContent, cardReceiveBinding.cardImg, cardReceiveBinding.cardName, cardReceiveBinding.cardId, messageInfoList.get(position));
                setMsgTime(cardReceiveBinding.chatItemTime, messageInfoList.get(position));
                setOnCardLongClickListener(position, cardReceiveBinding.chatItemContent, friendListData, MSG_TYPE_CARD_RECEIVE);
                setIsSelected(viewHolder.itemView, cardReceiveBinding.imgSelect, position);
                showCountryUrl(cardReceiveBinding.imgCountry, countryCodeUrl);
                break;

            // Recall notices name the sender only in groups.
            case MSG_TYPE_RECALL_RECEIVE:
                ItemMsgRecallReceiveBinding recallReceiveBinding = ((ChatAcceptRecallViewHolder) viewHolder).binding;
                setRecallText(recallReceiveBinding.tvContent, name, friendListData.getType().equals("2"));
                break;
            // Type "30" rows report taps through onText3RdClick and get no selection binding.
            case MSG_TYPE_TEXT_3RD:
                ItemMsgText3rdBinding text3rdBinding = ((ChatText3rdViewHolder) viewHolder).binding;
                setHeadImg(currentUser.getAvatar(), text3rdBinding.chatItemHeader, myName, position);
                setText3RdText(text3rdBinding.chatItemContentText, messageInfoList.get(position).getContent());
                setOnClickListener(text3rdBinding.llItem, messageInfoList.get(position));
                setMsgTime(text3rdBinding.chatItemTime, messageInfoList.get(position));
                showCountryUrl(text3rdBinding.imgCountry, myCountryUrl);
                setOnLongClickListener(position, text3rdBinding.chatItemContentText, friendListData, MSG_TYPE_TEXT_3RD);
                break;
            case MSG_TYPE_FILE_SEND:
                ItemMsgFileSendBinding fileSendBinding = ((ChatSendFileViewHolder) viewHolder).binding;
                setOnHideKeyBoard(fileSendBinding.llItem);
                setHeadImg(currentUser.getAvatar(), fileSendBinding.chatItemHeader, myName, position);
                setMsgTime(fileSendBinding.chatItemTime, messageInfoList.get(position));
                setOnLongClickListener(position, fileSendBinding.llItem, friendListData, MSG_TYPE_FILE_SEND);
                setIsSelected(viewHolder.itemView, fileSendBinding.imgSelect, position);
                showCountryUrl(fileSendBinding.imgCountry, myCountryUrl);
                // setFileContent runs last here and installs its own click handlers on the file
                // card and the progress view.
                setFileContent(fileSendBinding.csl, fileSendBinding.imgFile, fileSendBinding.tvFileType, fileSendBinding.tvName, fileSendBinding.tvSize, fileSendBinding.dst, position);

                break;
            case MSG_TYPE_FILE_RECEIVE: {
                ItemMsgFileReceiveBinding fileReceiveBinding = ((ChatReceiveFileViewHolder) viewHolder).binding;
                setOnHideKeyBoard(fileReceiveBinding.llItem);
                setNickname(fileReceiveBinding.tvNickName, name);
                setHeadImg(avatar, fileReceiveBinding.chatItemHeader, name, position);
                setMsgTime(fileReceiveBinding.chatItemTime, messageInfoList.get(position));
                setOnLongClickListener(position, fileReceiveBinding.llItem, friendListData, MSG_TYPE_FILE_RECEIVE);
                setIsSelected(viewHolder.itemView, fileReceiveBinding.imgSelect, position);
                showCountryUrl(fileReceiveBinding.imgCountry, countryCodeUrl);
                setFileContent(fileReceiveBinding.csl, fileReceiveBinding.imgFile, fileReceiveBinding.tvFileType, fileReceiveBinding.tvName, fileReceiveBinding.tvSize, fileReceiveBinding.dst, position);
                break;
            }
            case MSG_TYPE_TRANSFER_RECEIVE:
                TransferReceiveViewHolder transferReceiveBinding = ((TransferReceiveViewHolder) viewHolder);
                setOnHideKeyBoard(transferReceiveBinding.binding.llItem);
                setNickname(transferReceiveBinding.binding.tvNickName, name);
                setHeadImg(avatar, transferReceiveBinding.binding.chatItemHeader, name, position);
                setTransferContent(transferReceiveBinding.binding.tvContent, messageInfoList.get(position));
                setOnLongClickListener(position, transferReceiveBinding.binding.llItem, friendListData, MSG_TYPE_TRANSFER_RECEIVE);
                setMsgTime(transferReceiveBinding.binding.chatItemTime, messageInfoList.get(position));
                setIsSelected(viewHolder.itemView, transferReceiveBinding.binding.imgSelect, position);
                showCountryUrl(transferReceiveBinding.binding.imgCountry, countryCodeUrl);
                break;
            case MSG_TYPE_TRANSFER_SEND:
                TransferSendViewHolder transferSendBinding = ((TransferSendViewHolder) viewHolder);
                setOnHideKeyBoard(transferSendBinding.binding.llItem);
                setHeadImg(currentUser.getAvatar(), transferSendBinding.binding.chatItemHeader, myName, position);
                setMsgTime(transferSendBinding.binding.chatItemTime, messageInfoList.get(position));
                setTransferContent(transferSendBinding.binding.tvContent, messageInfoList.get(position));
                setOnLongClickListener(position, transferSendBinding.binding.llItem, friendListData, MSG_TYPE_TRANSFER_SEND);
                setIsSelected(viewHolder.itemView, transferSendBinding.binding.imgSelect, position);
                showCountryUrl(transferSendBinding.binding.imgCountry, myCountryUrl);
                break;
            case MSG_TYPE_TIPS_SEND:
                TipsSendViewHolder tipsSendViewHolder = ((TipsSendViewHolder) viewHolder);
                // Tips show their content as plain text with no other binding.
                tipsSendViewHolder.binding.tvTips.setText(messageInfoList.get(position).getContent());
                break;
            // Builds the card from the last http or https URL in the text, the same one getUrl
            // tested: k97 chooses the title and r60 the description through getLinkCount.
            case MSG_TYPE_LINK_RECEIVE:
                MsgData msgData = messageInfoList.get(position);
                ItemMsgLinkCardBinding itemMsgLinkCardBinding = ((MsgLinkCardHolder) viewHolder).binding;
                String url = msgData.getContent();
                Pattern pattern=Pattern.compile("https?://\\S+");
                Matcher matcher = pattern.matcher(url);
                int start = 0;
                int end = 0;
                // Keeps the bounds of the final match; getItemViewType returns this type only when
                // getUrl found a URL containing r60 or k97, so the substring is not empty here.
                while (matcher.find()) {
                     start = matcher.start();
                     end = matcher.end();

                }
                // 从原始字符串中截取出所需的子字符串
                String substring = url.substring(start, end);
                // Either value is null when its parameter is absent.
                String r60 = getParameterValueFromUrl(substring,"r60");
                String k97 = getParameterValueFromUrl(substring,"k97");
                // Maps the k97 value to the number placed in the title format string. A value
                // outside 16 to 18 leaves the title text empty.
                title = null;
                if (TextUtils.equals(k97, "16")) {
                    title = "49";
                } else if (TextUtils.equals(k97, "17")) {
                    title = "89";
                } else if (TextUtils.equals(k97, "18")) {
                    title = "29";
                }
                itemMsgLinkCardBinding.linkTitle.setText(title == null ? null : String.format(context.getString(com.mirevel.baiguotong.R.string.月), title));
                // A missing or non-numeric r60 makes parseInt throw NumberFormatException, null
                // included, and the description is cleared.
                try {
                    itemMsgLinkCardBinding.linkContent.setText(getLinkCount(Integer.parseInt(r60)));
                } catch (NumberFormatException e) {
                    itemMsgLinkCardBinding.linkContent.setText(null);
                }
                // Up to API 28 the URL opens through an ACTION_VIEW intent; on later versions it
                // opens in OfficialDetailsActivity with the URL as the linkUrl extra.
                itemMsgLinkCardBinding.startUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                             intent = new Intent(Intent.ACTION_VIEW, Uri.parse(substring));
                        }else {
                            intent = new Intent(context, OfficialDetailsActivity.class);
                            intent.putExtra("linkUrl",substring);
                        }
                        context.startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }

    }
    /**
     * Looks up a parameter in the part after the last "?" or "#", or in the whole string when
     * neither occurs. For a string ending in "?r60=29&k97=16", asking for k97 checks "r60=29",
     * then "k97=16", and returns "16". The first matching key wins and an absent name gives null;
     * a value containing "=" is cut there, so "a=b=c" yields "b".
     */
    public static String getParameterValueFromUrl(String url, String parameterName) {
        String[] parts = url.split("[#?]");
        String fragment = parts[parts.length - 1];
        String[] params = fragment.split("&");
        for (String param : params) {
            // A pair without "=", or with an empty value, gives an empty string as its value.
            String[] keyValue = param.split("=");
            String key = keyValue[0];
            String value = keyValue.length > 1 ? keyValue[1] : "";
            if (key.equals(parameterName)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Maps the r60 number to one of three description strings for 29, 49 and 89; any other number
     * gives null, which clears the text view.
     */
    private String getLinkCount(int month){
        String linkCount = null;
        switch (month){
            case 29:
                 linkCount = context.getString(R.string.美国号码购买每月刷新150点);
                break;
            case 49:
                 linkCount = context.getString(R.string.每月刷新200点基础同传不限时长);
                break;
            case 89:
                 linkCount = context.getString(R.string.每月刷新500点基础同传不限时长送离线翻译包);
                break;

        }
        return linkCount;
    }

    /**
     * Scratch value for the link-card title, written and read only within one link-card bind.
     */
    private String title;

    /**
     * Shows either the text after the transfer marker, or the content as an amount with two
     * decimals in the default locale, so "12.5" shows "12.50". Any failure falls back to the raw
     * content: text ending in the marker splits into a single element and index 1 throws, as does
     * parsing content that is not a number.
     */
    private void setTransferContent(TextView tvContent, MsgData msgData) {
        try {
            if (msgData.getContent().contains("-lianxian向你转账-")) {
                tvContent.setText(msgData.getContent().split("-lianxian向你转账-")[1]);
            } else {
                tvContent.setText(String.format("%.2f", Double.parseDouble(msgData.getContent())));
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvContent.setText(msgData.getContent());
        }

    }

    /**
     * Reads name, size, fileType, progress and time from the content JSON; unparsable or null JSON
     * leaves the recycled views as they were. A progress of null or 100 and above hides the
     * progress overlay, 0 to 99 shows it, and a negative value shows the not-sent state.
     */
    private void setFileContent(ConstraintLayout csl, ImageView imgFile, TextView tvFileType, TextView tvName,
                                TextView tvSize, DstOutView dst, int position) {
        MsgData msgData = messageInfoList.get(position);
        JSONObject jsonObject;
        try {
            jsonObject = JSON.parseObject(msgData.getContent());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (jsonObject == null) {
            return;
        }
        Log.v(TAG, "setFileContent: ChatNormalActivity " + jsonObject.toJSONString());
        String name = jsonObject.getString("name");
        String size = jsonObject.getString("size");
        String fileType = jsonObject.getString("fileType");
        Integer progress = jsonObject.getInteger("progress");
        // getLongValue gives 0 when time is absent, and then the card never opens while a transfer
        // is in flight.
        Long time = jsonObject.getLongValue("time");
        int iconId = -1;
        tvName.setText(name);
        tvSize.setText(size);
        csl.setOnClickListener((v) -> {
            // In flight means progress is set and is neither 0 nor 100. Example: progress 40 with
            // a time 20 s in the past opens the file; 10 s in the past the tap does nothing.
            if (progress != null && progress != 100 && progress != 0) {
                // 判断是否超过 15 s
                if (time > 0) {
                    // 有进度，超过 15 s 才能点击。
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - time > 1000 * 15) {
                        onItemClickListener.onFileClick(msgData, position);
                    }
                }
            } else {
                onItemClickListener.onFileClick(msgData, position);
            }
        });
        // In the not-sent state a tap clears the flag; -2 asks the listener to resend, and other
        // negative values only play a random progress animation to between 0 and 94 percent over
        // 300 to 5299 ms.
        dst.setOnClickListener((v) -> {
            if (dst.isNotSend()) {
                dst.setNotSend(false);
                if (progress == -2) {
                    onItemClickListener.onReSend(msgData);
                } else {
                    dst.setProgress((int) (Math.random() * 95),
                            (long) (Math.random() * 5000 + 300));
                }
            } else {
                if (progress != null && progress != 100 && progress != 0) {

                } else {
                    onItemClickListener.onFileClick(msgData, position);
                }
            }
        });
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
        // DOC, PPT and XLS show an icon without a label; PDF, TXT and UNKNOWN also show the type
        // text. Other values leave the previous icon and label.
        switch (fileType) {
            case "DOC":
                iconId = R.drawable.icon_file_doc;
                tvFileType.setText(null);
                imgFile.setImageResource(iconId);
                break;
            case "PDF":
                iconId = R.drawable.icon_file_pdf;
                tvFileType.setText(fileType);
                imgFile.setImageResource(iconId);
                /*PDF显示*/
                break;
            case "PPT":
                iconId = R.drawable.icon_file_ppt;
                tvFileType.setText(null);
                imgFile.setImageResource(iconId);
                break;
            case "TXT":
                iconId = R.drawable.icon_file_unknown;
                tvFileType.setText(fileType);
                imgFile.setImageResource(iconId);
                break;
            case "XLS":
                iconId = R.drawable.icon_file_xls;
                tvFileType.setText(null);
                imgFile.setImageResource(iconId);
                break;
            case "UNKNOWN":
                iconId = R.drawable.icon_file_unknown;
                tvFileType.setText(fileType);
                imgFile.setImageResource(iconId);
                break;
            default:
        }
    }

    /**
     * Loads the flag image with Glide. Returning true from onLoadFailed tells Glide the failure is
     * handled, so the target's own failure handling is skipped; returning false on success lets
     * Glide set the drawable as usual.
     */
    private void showCountryUrl(ImageView imgCountry, String countryCodeUrl) {

        GlideApp.with(context).load(countryCodeUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                Log.i("TAG", "onLoadFailed: " + e);
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(imgCountry);
    }

    private void setText3RdText(TextView chatItemContentText, String content) {
        chatItemContentText.setText(content);
    }

    /**
     * Replaces the item's click listener with one that hands the message to onText3RdClick.
     */
    private void setOnClickListener(ConstraintLayout llItem, MsgData msgData) {
        llItem.setOnClickListener(v -> {
            onItemClickListener.onText3RdClick(msgData);
        });
    }

    /**
     * Visibility follows the cached group setting; the text is set either way.
     */
    private void setNickname(TextView tvNickname, String name) {
        tvNickname.setVisibility(showNickName() ? View.VISIBLE : View.GONE);
        tvNickname.setText(name);
    }

    /**
     * Lazily caches the show-nickname setting from the profile stored for the friend id; with no
     * stored profile names are shown. updateShowGroupNickName clears the cache so the next call
     * reads it again.
     */
    private boolean showNickName() {
        if (TextUtils.isEmpty(showNickName)) {
            FriendProfile fp = FriendProfileDBHelper.getInstance().queryById(friendListData.getFriendId());
            if (fp != null) {
                showNickName = fp.showNickName() ? "1" : "0";
            } else {
                showNickName = "1";
            }
        }
        return "1".equals(showNickName);
    }

    /**
     * Groups fill a format string with the resolved sender name; one-to-one chats use a fixed
     * string.
     */
    private void setRecallText(TextView tvContent, String name, boolean isGroup) {
        if (isGroup) {
            tvContent.setText(String.format(context.getResources().getString(R.string.撤回了一条消息), name));
        } else {
            tvContent.setText(context.getResources().getString(R.string.对方撤回了一条消息));
        }
    }

    /**
     * Fills the transcript area under a voice row from the recognition JSON in jsonExtra
     * (finalText, partialText, translation, status). Rows not recorded in showAudioTranslate hide
     * the area and spinner unless the early path below has already shown a received row's
     * translation.
     */
    private void setVoiceTranslate(int position, TextView tvTranslateText, SpinKitView skv, MsgData msgData, int msgType) {
        // With stored extra data, the recognized text and translation are shown whether or not
        // the row was expanded. This returns before the expanded-state logic only when a
        // translation exists.
        if (msgType == MSG_TYPE_VOICE_RECEIVE && !TextUtils.isEmpty(msgData.getJsonExtra())) {
            skv.setVisibility(View.GONE);
            JSONObject jsonObject = JSONObject.parseObject(msgData.getJsonExtra());
            String content1 = jsonObject.getString("translation");
            String finalText = jsonObject.getString("finalText");
            if (!TextUtils.isEmpty(content1)) {
                tvTranslateText.setVisibility(View.VISIBLE);
                if (!content1.equals(finalText)) {
                    tvTranslateText.setText(finalText + "\n" + content1);
                } else {
                    tvTranslateText.setText(finalText);
                }
                return;
            }
        }
        if (showAudioTranslate.containsKey(msgData.getMessage_id())) {
            tvTranslateText.setVisibility(View.VISIBLE);
            // On an opened row a long press on the transcript also opens the message menu.
            tvTranslateText.setOnLongClickListener(v -> {
                showMorePPW(position, tvTranslateText, friendListData, msgType);
                return false;
            });
            try {
                // No recognition data yet: the text is a run of spaces and the spinner shows.
                if (TextUtils.isEmpty(msgData.getJsonExtra())) {
                    tvTranslateText.setText("           ");
                    if (showAudioTranslate.containsKey(msgData.getMessage_id())) {
                        skv.setVisibility(View.VISIBLE);
                    }
                } else {
                    skv.setVisibility(View.GONE);
                    JSONObject jsonObject = JSONObject.parseObject(msgData.getJsonExtra());
                    String partialText = jsonObject.getString("partialText");
                    String finalText = jsonObject.getString("finalText");
                    String translation = jsonObject.getString("translation");
                    String status = jsonObject.getString("status");
                    // Status "0" is the finished result: the final text, plus the translation on a
                    // second line when the two differ.
                    if ("0".equals(status)) {
                        skv.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(translation)) {
                            tvTranslateText.setText(finalText);
                        } else if (!translation.equals(finalText)) {
                            tvTranslateText.setText(finalText + "\n" + translation);
                        } else {
                            tvTranslateText.setText(finalText);
                        }
                        // The first finished bind for each id reports the text view and getY
                        // through onTranslateTextClick and records the id, so later rebinds skip
                        // the report.
                        if (!hadScrolled.containsKey(msgData.getMessage_id())) {
                            onItemClickListener.onTranslateTextClick(tvTranslateText, getY, position);
                            Log.d("ModifyChatAdapter", "setVoiceTranslate: "+tvTranslateText.getLayoutParams().height+" "+getY);
                            hadScrolled.put(msgData.getMessage_id(), "1");
                        }
                    } else {
                        // While unfinished, the final text and the current partial text are joined
                        // and reported on every bind; "Hello" and " wor" show "Hello wor", and
                        // when both are empty the text is cleared.
                        if (TextUtils.isEmpty(finalText)) {
                            finalText = "";
                        }
                        if (!TextUtils.isEmpty(partialText)) {
                            finalText += partialText;
                        }
                        if (!TextUtils.isEmpty(finalText)) {
                            tvTranslateText.setText(finalText);
                        } else {
                            tvTranslateText.setText(null);
                        }
                        onItemClickListener.onTranslateTextClick(tvTranslateText, getY, position);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tvTranslateText.setVisibility(View.GONE);
            skv.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the re-edit button on a recalled sent message only when extra is "1", which the recall
     * entry stores for text, and the message is younger than five minutes; a tap passes the
     * original content to onReEdit.
     */
    private void setAction(TextView tvReedit, MsgData msgData) {
        if (!"1".equals(msgData.getExtra())) {
            tvReedit.setVisibility(View.GONE);
        } else {
            // 在 5 分钟以内
            long currentTimeMillis = System.currentTimeMillis();
            long setTime = Long.parseLong(msgData.getMessage_time());
            long delayTime = currentTimeMillis - setTime;
            if (delayTime < 1000 * 60 * 5) {
                // Posts a full refresh one millisecond past the five-minute mark so the button
                // disappears on time: a message 60 s old schedules it after 240001 ms. Every bind
                // within the window posts another one.
                new Handler(Looper.getMainLooper())
                        .postDelayed(() -> {
                            if (tvReedit != null) {
                                notifyDataSetChanged();
                            }
                        }, (1000 * 60 * 5) - delayTime + 1);
                tvReedit.setVisibility(View.VISIBLE);
                tvReedit.setOnClickListener(v -> {
                    onItemClickListener.onReEdit(msgData.getContent());
                });
            } else {
                tvReedit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * State 0 hides the selection mark, 1 shows an empty radio and 2 a checked one. Any state
     * above 0 means selection mode, and then the row's whole view tree gets toggle handlers, which
     * is why callers bind this after their click and long-press listeners.
     */
    private void setIsSelected(View itemView, ImageView imgSelect, int i) {
        MsgData messageInfo = messageInfoList.get(i);
        if (messageInfo.getSelectState() > 0) {
            addClickListener(itemView, i);
        }
        switch (messageInfo.getSelectState()) {
            case 0:
                imgSelect.setVisibility(View.GONE);
                break;
            case 1:
                imgSelect.setVisibility(View.VISIBLE);
                imgSelect.setImageResource(R.drawable.radio_btn_nor);
                break;
            case 2:
                imgSelect.setVisibility(View.VISIBLE);
                imgSelect.setImageResource(R.drawable.radio_btn_selected);
                break;
        }
    }

    /**
     * Recursively gives the view and every descendant a click that toggles between states 1 and 2
     * and adjusts totalSize, and a long-click that returns false in place of the menu opener.
     * Example: tapping an unselected row moves it to 2 and the count from 3 to 4, then reports 4.
     * Groups refresh only their item, while leaf views refresh the whole list.
     */
    private void addClickListener(View view, int position) {
        MsgData messageInfo = messageInfoList.get(position);
        view.setOnLongClickListener(view1 -> false);
        view.setOnClickListener(v -> {
            if (messageInfo.getSelectState() == 1) {
                messageInfo.setSelectState(2);
                totalSize.getAndIncrement();
            } else if (messageInfo.getSelectState() == 2) {
                messageInfo.setSelectState(1);
                totalSize.getAndDecrement();
            }
            notifyItemChanged(position);
            onItemClickListener.onMultiSelectedState(totalSize.get());
        });

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            final int N = group.getChildCount();
            for (int i = 0; i < N; i++) {
                View child = group.getChildAt(i);
                if (child instanceof ViewGroup) {
                    addClickListener(child, position);
                } else {
                    child.setOnClickListener(v -> {
                        if (messageInfo.getSelectState() == 1) {
                            messageInfo.setSelectState(2);
                            totalSize.getAndIncrement();
                        } else if (messageInfo.getSelectState() == 2) {
                            messageInfo.setSelectState(1);
                            totalSize.getAndDecrement();
                        }
                        notifyDataSetChanged();
                        onItemClickListener.onMultiSelectedState(totalSize.get());
                    });
                    child.setOnLongClickListener(view2 -> false);
                }
            }
        }
    }

    /**
     * Unlike setOnLongClickListener, this sets the menu opener on the card view itself only, not
     * on its children.
     */
    private void setOnCardLongClickListener(final int position, View longView, FriendListData friend, int msgType) {
        longView.setOnLongClickListener(v -> {
            showMorePPW(position, longView, friend, msgType);
            return true;
        });
    }

    /**
     * Sets the menu opener on the view and on its direct children, one level deep, so a long press
     * on a child still anchors the menu at the parent; returning true consumes the press so no
     * click follows it.
     */
    private void setOnLongClickListener(final int position, View longView, FriendListData friend, int msgType) {
        longView.setOnLongClickListener(v -> {
            showMorePPW(position, longView, friend, msgType);
            return true;
        });
        if (longView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) longView;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                viewGroup.getChildAt(i).setOnLongClickListener(v -> {
                    showMorePPW(position, longView, friend, msgType);
                    return true;
                });
            }

        }
    }

    /**
     * Shows the message time with a status icon. An empty msgState hides the time view while still
     * setting its text. States "2", "6", "5", "3" and "7" pick the sent, reached, read, resend and
     * violation drawables, and state "7" replaces the time with a system notice.
     */
    private void setMsgTime(TextView tvTime, MsgData msgData) {
        if (TextUtils.isEmpty(msgData.getMsgState())) {
            tvTime.setVisibility(View.GONE);
            tvTime.setText(stampToDate(msgData.getMessage_time()));
        } else {
            Log.d("返回数据-->", "AAA;;" + msgData.getMsgState());
            Drawable drawable = null;
            if ("2".equals(msgData.getMsgState())) {
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_msg_sent);
            } else if ("6".equals(msgData.getMsgState())) {
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_msg_reached);
            } else if ("5".equals(msgData.getMsgState())) {
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_msg_read);
            } else if ("3".equals(msgData.getMsgState())) {
                drawable = ContextCompat.getDrawable(context, R.drawable.msg_state_fail_resend);
            } else if ("7".equals(msgData.getMsgState())) {
                drawable = ContextCompat.getDrawable(context, R.drawable.icon_violation);
            }
            // Icons apply only to rows the user sent; a sender equal to the friend id clears the
            // chosen drawable.
            if (msgData.getSender_id().equals(friendListData.getFriendId())) {
                drawable = null;
            }
            if (drawable != null) {
                drawable.setBounds(0, 0, 50, 50);
            }
            if (msgData.getMsgState().equals("7")) {
                tvTime.setText(com.mirevel.baiguotong.R.string.系统消息提示);
            } else {
                tvTime.setText(stampToDate(msgData.getMessage_time()));
                // The tap handler checks the state when tapped and resends only in state "3",
                // republishing the stored content and translation with msgType "3" for groups and
                // "1" otherwise, and the local id as a string.
                tvTime.setOnClickListener(v -> {
                    if ("3".equals(msgData.getMsgState())) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("fromId", MQTTHelper.uid);
                        jsonObject.put("toId", msgData.getToId());
                        jsonObject.put("id", "" + msgData.getId());
                        jsonObject.put("msgType", friendListData.getType().equals("2") ? "3" : "1");
                        jsonObject.put("contentType", msgData.getMessage_type());
                        jsonObject.put("contentFormat", "");
                        jsonObject.put("content", msgData.getContent());
                        jsonObject.put("translation", msgData.getTranslation());
                        MQTTHelper.getInstance().pub(jsonObject.toJSONString(), "/message/sendMessage", 1);
                    }
                });
            }
            tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    /**
     * Tapping the row background asks the host to hide the keyboard; selection mode later replaces
     * this listener.
     */
    private void setOnHideKeyBoard(ConstraintLayout llItem) {
        llItem.setOnClickListener(v -> {
            onItemClickListener.onHideKeyboard();
        });
    }


    /**
     * Default text layout, used while showEnglish is off. Empty content shows the translation
     * alone, an empty translation shows the content alone, and with both the content shows above a
     * divider with the translation below.
     */
    public void setTxtContentNormal(TextView chatItemContentText, TextView chatItemTranslateText, TextView viewLine, MsgData msgData) {
        if (TextUtils.isEmpty(msgData.getContent())) {
            viewLine.setVisibility(View.GONE);
            chatItemTranslateText.setVisibility(View.GONE);
            chatItemContentText.setText(msgData.getTranslation());
            stripUnderlines(chatItemContentText);
            chatItemContentText.setMovementMethod(linkMovementMethodEx);
        } else {
            if (TextUtils.isEmpty(msgData.getTranslation())) {
                viewLine.setVisibility(View.GONE);
                chatItemTranslateText.setVisibility(View.GONE);
                chatItemContentText.setText(msgData.getContent());
                stripUnderlines(chatItemContentText);
                chatItemContentText.setMovementMethod(linkMovementMethodEx);
            } else {
                viewLine.setVisibility(View.VISIBLE);
                chatItemTranslateText.setVisibility(View.VISIBLE);

                chatItemContentText.setText(msgData.getContent());
                // A translation of exactly two blank-line-separated parts shows only the second,
                // so "Hi\n\nSalut" shows "Salut". Otherwise only its last newline is removed, so
                // "Hi\nSalut\n" shows "Hi\nSalut".
                String[] split = msgData.getTranslation().split("\n\n");
                if (split.length == 2) {
                    chatItemTranslateText.setText(split[1]);
                } else {
                    String target = msgData.getTranslation();
                    chatItemTranslateText.setText(replaceLast(target, "\n", ""));
                }
                // Both views are measured without limits and the divider takes the wider of the
                // two widths, so it spans both texts.
                int wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                chatItemContentText.measure(wSpec, hSpec);
                chatItemTranslateText.measure(wSpec, hSpec);
                int i = Math.max(chatItemContentText.getMeasuredWidth(), chatItemTranslateText.getMeasuredWidth());
                viewLine.setWidth(i);

                stripUnderlines(chatItemContentText);
                chatItemContentText.setMovementMethod(linkMovementMethodEx);
                stripUnderlines(chatItemTranslateText);
                chatItemTranslateText.setMovementMethod(linkMovementMethodEx);
            }
        }
    }

    /**
     * With showEnglish on, received rows (sendOrAccept false) show translationEn in place of the
     * content when it exists, and the translation view shows the whole translation minus its last
     * newline instead of the part after a blank line.
     */
    private void setTxtContent(boolean sendOrAccept, TextView chatItemContentText, TextView chatItemTranslateText,
                               TextView viewLine, MsgData msgData) {
        if (showEnglish) {
            if (TextUtils.isEmpty(msgData.getContent())) {
                viewLine.setVisibility(View.GONE);
                chatItemTranslateText.setVisibility(View.GONE);
                if (!sendOrAccept && !TextUtils.isEmpty(msgData.getTranslationEn())) {
                    chatItemContentText.setText(msgData.getTranslationEn());
                } else {
                    chatItemContentText.setText(msgData.getTranslation());
                }
                stripUnderlines(chatItemContentText);
                chatItemContentText.setMovementMethod(linkMovementMethodEx);
            } else {
                if (TextUtils.isEmpty(msgData.getTranslation())) {
                    viewLine.setVisibility(View.GONE);
                    chatItemTranslateText.setVisibility(View.GONE);
                    chatItemContentText.setText(msgData.getContent());
                    stripUnderlines(chatItemContentText);
                    chatItemContentText.setMovementMethod(linkMovementMethodEx);
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                    chatItemTranslateText.setVisibility(View.VISIBLE);

                    if (!sendOrAccept && !TextUtils.isEmpty(msgData.getTranslationEn())) {
                        chatItemContentText.setText(msgData.getTranslationEn());
                    } else {
                        chatItemContentText.setText(msgData.getContent());
                    }
                    String target = msgData.getTranslation();
                    chatItemTranslateText.setText(replaceLast(target, "\n", ""));
                    int wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    chatItemContentText.measure(wSpec, hSpec);
                    chatItemTranslateText.measure(wSpec, hSpec);
                    int i = Math.max(chatItemContentText.getMeasuredWidth(), chatItemTranslateText.getMeasuredWidth());
                    viewLine.setWidth(i);

                    stripUnderlines(chatItemContentText);
                    chatItemContentText.setMovementMethod(linkMovementMethodEx);
                    stripUnderlines(chatItemTranslateText);
                    chatItemTranslateText.setMovementMethod(linkMovementMethodEx);
                }
            }
        } else {
            setTxtContentNormal(chatItemContentText, chatItemTranslateText, viewLine, msgData);
        }
    }

    /**
     * Replaces the last occurrence through a regex: (?s) lets "." cross newlines and the lookahead
     * rejects any match followed later by another one, so "a\nb\nc" becomes "a\nbc". beReplacedStr
     * is used as a pattern, so regex metacharacters in it are not taken literally.
     */
    private String replaceLast(String targetStr, String beReplacedStr, String newStr) {
        return targetStr.replaceFirst("(?s)" + beReplacedStr + "(?!.*?" + beReplacedStr + ")", newStr);
    }

    /**
     * Turns links in a text view into spans without underlines. Matches of the shared regex first
     * become URLSpan, then every URLSpan is swapped for URLSpanNoUnderline over the same range. If
     * no link span exists, Linkify runs for email addresses and phone numbers through autoLinkMask
     * and those spans are swapped the same way. Text that neither matches nor is already spannable
     * is left alone.
     */
    private void stripUnderlines(TextView textView) {
        Pattern Regex = Pattern.compile(regex);
        if (Regex.matcher(textView.getText()).find()) {
            // Setting the text again with BufferType.SPANNABLE makes getText() return a Spannable
            // that can take spans in place.
            textView.setText(new SpannableString(textView.getText()), TextView.BufferType.SPANNABLE);
        }
        boolean b = textView.getText() instanceof Spannable;

        textView.getText();

        Log.v("tag", "stripUnderlines: " + b + "--" + textView.getText());
        if (textView.getText() instanceof Spannable) {
            Spannable s = (Spannable) textView.getText();
            Matcher matcher = Regex.matcher(s);
            while (matcher.find()) {
                String group = matcher.group();
                int start = matcher.start();
                int end = matcher.end();
                s.setSpan(new URLSpan(group), start, end, 0);
            }
            // Collects the spans just added together with any that were already present, such as
            // those from an earlier bind.
            URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);

            Log.v("daa", "stripUnderlines: " + textView.getText().toString() + " " + spans.length);
            for (URLSpan span : spans) {
                Log.v("TAG", "stripUnderlines:url =  " + span.getURL());
                int start = s.getSpanStart(span);
                int end = s.getSpanEnd(span);
                s.removeSpan(span);
                span = new URLSpanNoUnderline(span.getURL());
                s.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // The mask is cleared before setText so the text is not linkified again over the
            // swapped spans.
            if (spans.length > 0) {
                textView.setAutoLinkMask(0);
                textView.setText(s);
            } else {
                // Setting the mask and then the text makes TextView run Linkify for emails and
                // phone numbers; the mask goes back to 0 afterwards so later setText calls do not
                // relink.
                textView.setAutoLinkMask(Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
                textView.setText(s);
                // The view holds a new Spannable after setText with a mask, so it is fetched again
                // before its spans are swapped.
                s = (Spannable) textView.getText();
                spans = s.getSpans(0, s.length(), URLSpan.class);
                for (URLSpan span : spans) {
                    int start = s.getSpanStart(span);
                    int end = s.getSpanEnd(span);
                    s.removeSpan(span);
                    span = new URLSpanNoUnderline(span.getURL());
                    s.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                textView.setAutoLinkMask(0);
                textView.setText(s);
            }
        }
    }

    /**
     * Shows the voice length, stored in translation as seconds, with a ″ suffix and widens the
     * bubble with it. Received rows also have an unplayed marker (click) that is hidden once
     * msgState is "4". Taps on the bubble and on the icon behave alike.
     */
    private void setVoiceContent(TextView tvTime, View click, MsgData msgData, ImageView imgBg, ImageView ivVoice, int position, int msgType) {
        tvTime.setText(TextUtils.isEmpty(msgData.getTranslation()) ? "" : msgData.getTranslation() + "″");
        if (!TextUtils.isEmpty(msgData.getTranslation())) {
            try {
                long voiceTime = Long.parseLong(msgData.getTranslation());
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgBg.getLayoutParams();
                // Width is the minimum width plus 5dp per second for clips longer than 2 s, capped
                // at maxVoiceWidth: a 10 s clip adds 50dp, a 2 s clip adds nothing. A duration
                // that is not a number keeps the current width.
                layoutParams.width = Math.min(imgBg.getMinimumWidth() + SystemUtil.dp2px(context, voiceTime > 2 ? voiceTime * 5 : 0), maxVoiceWidth);
                imgBg.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (click != null) {
            if (!TextUtils.isEmpty(msgData.getMsgState()) && msgData.getMsgState().equals("4")) {
                click.setVisibility(View.GONE);
            } else {
                click.setVisibility(View.VISIBLE);
            }
        }
        // A tap while the marker shows stores state "4" and refreshes the row. In one-to-one chats
        // a received clip without recognition data also triggers translateAudio before
        // onVoiceClick.
        imgBg.setOnClickListener(v -> {
            if (click != null) {
                if (click.isShown()) {
                    msgData.setMsgState("4");
                    click.setVisibility(View.GONE);
                    MsgDBHelper.getInstance().update(msgData);
                    notifyItemChanged(position);
                }
            }
            if (!TextUtils.equals(friendListData.getType(), "2") && msgType == MSG_TYPE_VOICE_RECEIVE) {
                if (TextUtils.isEmpty(msgData.getJsonExtra())) {
                    // 如果为null，获取翻译和转文本内容
                    translateAudio(msgData);
                }
            }
            onItemClickListener.onVoiceClick(ivVoice, position);
        });
        ivVoice.setOnClickListener(v -> {
            if (click != null) {
                if (click.isShown()) {
                    msgData.setMsgState("4");
                    click.setVisibility(View.GONE);
                    MsgDBHelper.getInstance().update(msgData);
                    notifyItemChanged(position);
                }
            }
            if (!TextUtils.equals(friendListData.getType(), "2") && msgType == MSG_TYPE_VOICE_RECEIVE) {
                if (TextUtils.isEmpty(msgData.getJsonExtra())) {
                    // 如果为null，获取翻译和转文本内容
                    translateAudio(msgData);
                }
            }
            onItemClickListener.onVoiceClick(ivVoice, position);
        });
    }

    /**
     * The content is the image location; any ".gif" in it selects animated loading with
     * wrap-content size, side margins and a RESOURCE disk cache.
     */
    private void setPicContent(BubbleImageView iv, MsgData msgData, int position) {
        if (msgData.getContent().contains(".gif")) {
            iv.setGif(true);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv.getLayoutParams();
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.rightMargin = margin;
            layoutParams.leftMargin = margin;
            iv.setLayoutParams(layoutParams);
            GlideApp.with(context).asGif().load(msgData.getContent()).listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(iv);
        } else {
            iv.setGif(false);

            Log.d("图片连接", new Gson().toJson(msgData));
            // Other images load as bitmaps with placeholder and error images and a 10% thumbnail,
            // into a TransformationUtils target.
            GlideApp.with(context).asBitmap().load(msgData.getContent())
                    .error(R.drawable.def_pic_err)
                    .placeholder(R.drawable.def_pic)
                    .thumbnail(0.1f)
                    .into(new TransformationUtils(iv));
        }
        // Image taps report the bubble view and the row position.
        iv.setOnClickListener(v -> {
            onItemClickListener.onImageClick(iv, position);
        });

    }

    /**
     * The content is a FriendListData JSON; the card shows its nickname or user name, its friend
     * id and its avatar, and a tap passes it to onCardClick. A parse failure only logs, leaving
     * the recycled card views unchanged.
     */
    private void setCardContent(ConstraintLayout chatItemContent, ImageView cardImg, TextView cardName, TextView cardId,
                                MsgData msgData) {
        try {
            // This local friendListData shadows the adapter's field for the rest of the method.
            FriendListData friendListData = JSONObject.parseObject(msgData.getContent(), FriendListData.class);
            String name;
            if (TextUtils.isEmpty(friendListData.getNickname())) {
                name = friendListData.getUserName();
            } else {
                name = friendListData.getNickname();
            }
            ImageUtils.showHeadImage(context, friendListData.getAvatar(), name, cardImg);
            cardName.setText(name);
            cardId.setText(friendListData.getFriendId());
            chatItemContent.setOnClickListener(v -> {
                onItemClickListener.onCardClick(friendListData);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the avatar through ImageUtils with the name passed along, and reports the row position
     * on a tap.
     */
    private void setHeadImg(String url, ImageView chatItemHeader, String finalMyName, int i) {
        ImageUtils.showHeadImage(context, url, finalMyName, chatItemHeader);
        chatItemHeader.setOnClickListener(v -> {
            onItemClickListener.onHeaderClick(i);
        });
    }

    /**
     * Shows an audio call record. extra holds an outcome code from "1" to "7" that picks a fixed
     * string, and "3" shows the duration label followed by the content; an empty extra shows the
     * content as is, and other codes keep the previous text. The marker is invisible once msgState
     * is "4" and always for code "3".
     */
    private void setCallText(TextView chatItemContentText, View click, MsgData msgData) {
        // A tap while the marker shows stores state "4" without refreshing the row, then reports
        // the call with the friend and the message.
        chatItemContentText.setOnClickListener(v -> {
            if (click != null) {
                if (click.isShown()) {
                    msgData.setMsgState("4");
                    MsgDBHelper.getInstance().update(msgData);
                }
            }
            onItemClickListener.onCallClick(friendListData, msgData);
        });
        String callType = msgData.getExtra();
        if (TextUtils.isEmpty(callType)) {
            chatItemContentText.setText(msgData.getContent());
        } else {
            if (click != null) {
                click.setVisibility("4".equals(msgData.getMsgState()) ? View.INVISIBLE : View.VISIBLE);
            }
            if ("1".equals(callType)) {
                chatItemContentText.setText(context.getString(R.string.call_cancel));
            } else if ("2".equals(callType)) {
                chatItemContentText.setText(context.getString(R.string.call_canceled));
            } else if ("3".equals(callType)) {
                if (click != null) {
                    click.setVisibility(View.INVISIBLE);
                }
                chatItemContentText.setText(context.getString(R.string.通话时长) + " " + msgData.getContent());
            } else if ("4".equals(callType)) {
                chatItemContentText.setText(context.getString(R.string.call_hanguped));
            } else if ("5".equals(callType)) {
                chatItemContentText.setText(context.getString(R.string.call_hangup));
            } else if ("6".equals(callType)) {
                chatItemContentText.setText(context.getString(R.string.call_busy));
            } else if ("7".equals(callType)) {
                chatItemContentText.setText(context.getString(R.string.呼叫失败));
            }
        }
    }

    /**
     * Same scheme as setCallText with one more code, "8". Here the marker is visible only when
     * msgState is "2" and the code is not "3".
     */
    private void setVideoCallText(TextView chatItemContentText, View click, MsgData msgData) {
        chatItemContentText.setOnClickListener(v -> {
            if (click != null) {
                if (click.isShown()) {
                    msgData.setMsgState("4");
                    MsgDBHelper.getInstance().update(msgData);
                }
            }
            onItemClickListener.onVideoCallClick(friendListData, msgData);
        });
        String callType = msgData.getExtra();
        if (TextUtils.isEmpty(callType)) {
            chatItemContentText.setText(msgData.getContent());
        } else {
            if (click != null) {
                if ("2".equals(msgData.getMsgState()) && !"3".equals(callType)) {
                    click.setVisibility(View.VISIBLE);
                } else {
                    click.setVisibility(View.INVISIBLE);
                }
            }
            if ("1".equals(callType)) {
                chatItemContentText.setText(context.getString(R.string.call_cancel));
            } else if ("2".equals(callType)) {
                chatItemContentText.setText(context.getString(R.string.call_canceled));
            } else if ("3".equals(callType)) {
                chatItemContentText.setText(context.getString(R.string.通话时长) + " " + msgData.getContent());
            } else if ("4".equals(callType)) {
                chatItemContentText.setText(context.getString(R.string.call_hanguped));
            } else if ("5".equals(callType)) {
                chatItemContentText.setText(context.getString(R.string.call_hangup));
            } else if ("6".equals(callType)) {
                chatItemContentText.setText(context.getString(R.string.call_busy));
            } else if ("7".equals(callType)) {
                chatItemContentText.setText(context.getString(R.string.呼叫失败));
            } else if ("8".equals(callType)) {
                chatItemContentText.setText(context.getString(R.string.对话被拒绝));
            }
        }
    }


    /**
     * Background job that grabs a video's first frame with MediaMetadataRetriever, fits it to the
     * bubble limits, saves it to a file named by the message time, rounds its corners and caches
     * it; onPostExecute then sizes the image view and shows the frame with the duration.
     */
    class VideoTask extends AsyncTask<String, Integer, Bitmap> {

        private long duration;
        private final ImageView img;
        private final TextView tv;
        private final MsgData msgData;
        private Boolean hadShowed;

        public VideoTask(ImageView img, TextView tv, MsgData msgData) {
            this.img = img;
            this.tv = tv;
            this.msgData = msgData;
            // hadShowed is the completion mark stored earlier for this message time, or null when
            // there is none.
            if (videoHashMap != null && msgData != null && msgData.getMessage_time() != null) {
                this.hadShowed = videoHashMap.get(msgData.getMessage_time());
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            Log.i("TAG", "onProgressUpdate: doInBackground " + values);
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            Bitmap bitmap = null;
            Log.i("tag", "doInBackground: start" + msgData.getMessage_time());
            try {
                JSONObject jsonObject = JSON.parseObject(msgData.getContent());
                String video = jsonObject.getString("url");
                Integer getWidth = jsonObject.getInteger("width");
                Integer getHeight = jsonObject.getInteger("height");
                // A missing duration unboxes null and throws, which the catch below only logs.
                duration = jsonObject.getInteger("duration");

                // Remote URLs use the overload that takes request headers, here an empty map;
                // local paths use the plain overload.
                if (video.startsWith("http://") || video.startsWith("https://")) {
                    retriever.setDataSource(video, new HashMap<String, String>());
                } else {
                    retriever.setDataSource(video);
                }
                bitmap = retriever.getFrameAtTime();
                boolean scaled = false;
                // The fit keeps the aspect ratio with integer math: a 1920 by 1080 frame with
                // maxWidth 432 becomes 432 by 243 and then passes the height check when maxHeight
                // is 720.
                if (getWidth > maxWidth) {
                    getHeight = getHeight * maxWidth / getWidth;
                    getWidth = maxWidth;
                    scaled = true;
                }
                if (getHeight > maxHeight) {
                    getWidth = getWidth * maxHeight / getHeight;
                    getHeight = maxHeight;
                    scaled = true;
                }
                if (scaled) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, getWidth, getHeight, true);
                }
                FileUtil.saveBitmapByName(BaiGuoTongApplication.getInstance(), msgData.getMessage_time(), bitmap);
                // Corners are rounded after the file is saved, so the saved file keeps square
                // corners.
                bitmap = GalleryCache.bitmapRound(bitmap, SystemUtil.dp2px(context, 2));
                galleryCache.addBitmapToCache(msgData.getMessage_time(), bitmap);
                videoHashMap.put(msgData.getMessage_time(), true);
                Log.i("tag", "doInBackground: finish");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // release() declares IOException on newer platform versions; a failure is
                    // rethrown unchecked.
                    retriever.release();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            // After an exception the result is null or an unscaled frame, depending on the step
            // that failed.
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            try {
                // The same fit is applied again to the layout size, so an unscaled frame still
                // fits the limits.
                if (bitmap != null) {
                    int getWidth = bitmap.getWidth();
                    int getHeight = bitmap.getHeight();
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) img.getLayoutParams();
                    Log.v("tag", "setVideoPreAndText: width=" + getWidth + " height=" + getHeight + " duration=" + duration);

                    if (getWidth > maxWidth) {
                        getHeight = getHeight * maxWidth / getWidth;
                        getWidth = maxWidth;
                    }
                    if (getHeight > maxHeight) {
                        getWidth = getWidth * maxHeight / getHeight;
                        getHeight = maxHeight;
                    }
                    layoutParams.height = getHeight;
                    layoutParams.width = getWidth;
                    img.setLayoutParams(layoutParams);
                    Log.v("tag", "setVideoPreAndText: width=" + getWidth + " height=" + getHeight);

                    GlideApp.with(context).load(bitmap).thumbnail(0.1f).transform(new CornersTransform())
                            .placeholder(R.drawable.bg_video_holder)
                            .error(R.drawable.bg_video_holder)
                            .into(img);
                    tv.setText(Utils.formatTime(duration));
                    // Every thumbnail that arrives refreshes all rows.
                    notifyDataSetChanged();
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cancel(true);
            }
        }
    }

    /**
     * Binds a video bubble from the content JSON (width, height, duration, progress, firstFrame).
     * The click handler is set before parsing, so taps reach onVideoClick even when parsing fails.
     * The thumbnail comes from galleryCache by message time, else from the base64 firstFrame,
     * rounded and cached; with neither the view shows a plain red color.
     */
    private void setVideoPreAndText(ImageView img, CircularProgressView skv, TextView tv, MsgData msgData) {
        img.setOnClickListener(v -> {
            onItemClickListener.onVideoClick(msgData);
        });
        JSONObject jsonObject;
        try {
            jsonObject = JSON.parseObject(msgData.getContent());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (jsonObject == null) {
            return;
        }
        Integer getWidth = jsonObject.getInteger("width");
        Integer getHeight = jsonObject.getInteger("height");
        Integer getDuration = jsonObject.getInteger("duration");
        Integer progress = jsonObject.getInteger("progress");
        String firstFrame = jsonObject.getString("firstFrame");
        // Not-sent taps behave as in setFileContent: -2 resends, and other negative values play a
        // random progress animation.
        skv.setOnClickListener((v) -> {
            if (skv.isNotSend()) {
                skv.setNotSend(false);
                if (progress == -2) {
                    onItemClickListener.onReSend(msgData);
                } else {
                    skv.setProgress((int) (Math.random() * 95),
                            (long) (Math.random() * 5000 + 300));
                }
            }
        });
        Bitmap bitmap = galleryCache.getBitmapFromCache(msgData.getMessage_time());
        if (bitmap == null) {
            try {
                bitmap = BitmapUtils.base64ToBitmap(firstFrame);
                if (bitmap != null) {
                    Log.i("fff", "setVideoPreAndText: " + bitmap.getWidth() + " " + bitmap.getHeight());
                    bitmap = GalleryCache.bitmapRound(bitmap, SystemUtil.dp2px(context, 2));
                    galleryCache.addBitmapToCache(msgData.getMessage_time(), bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
        }
        // The duration label shows only for positive values.
        if (getDuration != null) {
            if (getDuration > 0) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(Utils.formatTime(getDuration));
            } else {
                tv.setVisibility(View.GONE);
            }
        } else {
            tv.setVisibility(View.GONE);
        }
        // A progress of null or 100 and above hides the overlay, 0 to 99 shows it, and a negative
        // value shows the not-sent state.
        if (progress == null) {
            skv.setVisibility(View.GONE);
        } else if (progress >= 100) {
            skv.setVisibility(View.GONE);
        } else if (progress >= 0) {
            skv.setVisibility(View.VISIBLE);
            skv.setProgress(progress);
        } else {
            skv.setVisibility(View.VISIBLE);
            skv.setNotSend(true);
        }
        // When either size is missing, both fall back to 65 by 90 dp.
        if (getWidth == null || getHeight == null) {
            getWidth = SystemUtil.dp2px(context, 65);
            getHeight = SystemUtil.dp2px(context, 90);
        }
        // The shorter side is scaled up to at least minSize, then the size is fitted to maxWidth
        // and maxHeight. At density 3 (minSize 240) a 120 by 200 video becomes 240 by 400 and fits
        // unchanged; 1920 by 1080 becomes 432 by 243.
        int size = Math.min(getWidth, getHeight);
        if (size < minSize && size > 0) {
            float k = minSize / (float) size;
            getWidth = Math.round(getWidth * k);
            getHeight = Math.round(getHeight * k);
        }
        if (getWidth > maxWidth) {
            getHeight = getHeight * maxWidth / getWidth;
            getWidth = maxWidth;
        }
        if (getHeight > maxHeight) {
            getWidth = getWidth * maxHeight / getHeight;
            getHeight = maxHeight;
        }
        // Non-positive sizes skip the layout change and keep the recycled size.
        if (getWidth > 0 && getHeight > 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) img.getLayoutParams();
            layoutParams.height = getHeight;
            layoutParams.width = getWidth;
            img.setLayoutParams(layoutParams);
        }
        if (bitmap == null) {
            img.setImageResource(R.color.red_color);
        } else {
            img.setImageBitmap(bitmap);
        }

    }

    /**
     * Drops both video caches. Binding a video row afterwards would dereference the null
     * galleryCache, so call this only once the list is no longer being bound.
     */
    public void release() {
        if (videoHashMap != null) {
            videoHashMap.clear();
            videoHashMap = null;
        }
        if (galleryCache != null) {
            galleryCache.release();
            galleryCache = null;
        }
    }

    /**
     * Copies new content into the first message whose message_time equals the given one, without
     * notifying; two messages with the same time resolve to the earlier one.
     */
    public void updateMsgData(MsgData msgData) {
        if (messageInfoList != null && !messageInfoList.isEmpty()) {
            for (Iterator<MsgData> iterator = messageInfoList.iterator(); iterator.hasNext(); ) {
                MsgData msgData1 = iterator.next();
                if (msgData.getMessage_time().equals(msgData1.getMessage_time())) {
                    msgData1.setContent(msgData.getContent());
                    break;
                }
            }
        }
    }

    /**
     * Clears the cached nickname flag so the next bind reads the profile again, and rebinds every
     * row.
     */
    public void updateShowGroupNickName(String setShowNickName) {
        showNickName = "";
        notifyDataSetChanged();
    }

    /**
     * Switches setTxtContent between its two text layouts and rebinds every row.
     */
    public void setShowEnglish(boolean showEnglish) {
        this.showEnglish = showEnglish;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messageInfoList.size();
    }

    /**
     * Formats an epoch-millisecond string. Today's times, in the device time zone, show only
     * HH:mm, and other days show the full yyyy/MM/dd HH:mm pattern. Empty or non-numeric input
     * gives an empty string.
     */
    public static String stampToDate(String s) {
        String res = "";
        try {
            if (!TextUtils.isEmpty(s)) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                Date date = new Date(new Long(s));
                boolean now = isNow(date);
                if (now) {
                    // The date and its trailing space are the first 11 characters of the pattern,
                    // so substring(11) keeps only the hours and minutes.
                    res = (new SimpleDateFormat("yyyy/MM/dd HH:mm")).format(date);
                    res = res.substring(11);
                    return res;
                } else {
                    res = format.format(date);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Same calendar day in the default time zone, compared as yyyy/MM/dd strings.
     */
    private static boolean isNow(Date date) {
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String nowTime = dateFormat.format(now);
        String oldTime = dateFormat.format(date);
        return oldTime.equals(nowTime);
    }


    /**
     * Callback supplied through the constructor and stored in onHideSoftListener.
     */
    public interface OnHideSoftListener {
        void onHideSoft();
    }

    /**
     * Host callbacks for row actions. Most are called without a null check, so a listener must be
     * registered through addItemClickListener before rows can be tapped or a transcript finishes.
     */
    public interface onItemClickListener {
        void onHeaderClick(int position);

        void onImageClick(View v, int position);

        void onVoiceClick(ImageView v, int position);

        void onHideKeyboard();

        void onCallClick(FriendListData friendListData, MsgData msgData);

        void onVideoCallClick(FriendListData friendListData, MsgData msgData);

        void onCardClick(FriendListData msgData);

        void onText3RdClick(MsgData msgData);

        void onVideoClick(MsgData msgData);

        void onFileClick(MsgData msgData, int position);

        void onTranslateText(MsgData mData, String finalText, String lan, int position);

        /**
         * Receives the transcript view and the stored touch y when a transcript is first finished,
         * and on every bind while it is still growing.
         */
        void onTranslateTextClick(TextView tvTranslateText, int getY, int position);

        void onDetail(MsgData msgData, int position);

        void onSaveFile(MsgData mData, int position);

        void onReSend(MsgData msgData);

        void onReEdit(String content);

        /**
         * Receives the current selection count after each change.
         */
        void onMultiSelectedState(int selectedNum);
    }

    public void addItemClickListener(onItemClickListener l) {
        onItemClickListener = l;
    }

    public FriendListData getFriendListData() {
        return friendListData;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it alter what is shown
     * and need a notify.
     */
    public List<MsgData> getMessageInfoList() {
        return messageInfoList;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Changes which sender id counts as the friend in getItemViewType and setMsgTime; nothing is
     * refreshed.
     */
    public void setFriendListData(FriendListData friendListData) {
        this.friendListData = friendListData;
    }

    /**
     * Stores the latest touch point, used to place the long-press menu and passed to
     * onTranslateTextClick.
     */
    public void setPosition(int getX, int getY) {
        this.getX = getX;
        this.getY = getY;
    }
}
