/*
 * Dispatches each incoming MQTT message to one handler, chosen by the last two segments of its
 * topic. That handler parses the JSON payload with fastjson or Gson, then writes local tables,
 * publishes follow-up requests through MQTTHelper, shows notifications or starts screens, and
 * posts EventBus events for the UI. Many replies mark success with status "0" and carry their data
 * in content, sometimes as a nested object and sometimes as a JSON string that is parsed a second
 * time. Some flows span several messages: a login confirmation publishes list requests whose
 * replies come back through handleMessage, and static fields tie replies to earlier requests, such
 * as addRequestId and shouldJump for a new friend's chat and lastAddGroupId for a joined public
 * group. parseMsgData and parseSupportMsgData normalize chat payloads so the stored sender is the
 * other party and the conversation key starts with this user's id; the exception is msgType "3"
 * and "5" payloads, which parseMsgData orients by toId.
 */
package com.mirevel.baiguotong.modules.im.mqtt;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lx.mqttlib.mqttv3.IMqttToken;
import com.lx.mqttlib.mqttv3.MqttException;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools;
import com.mirevel.baiguotong.common_utils.login.LoginManage;
import com.mirevel.baiguotong.events.CollectionDataEvent;
import com.mirevel.baiguotong.events.DistributorMessageEvent;
import com.mirevel.baiguotong.events.MomentEvent;
import com.mirevel.baiguotong.events.PageData;
import com.mirevel.baiguotong.events.VipRefundEvent;
import com.mirevel.baiguotong.hardpiece.event.HomeMessageEvent;
import com.mirevel.baiguotong.hardpiece.event.ReceiveUnBindEvent;
import com.mirevel.baiguotong.hardpiece.event.UnBindResultEvent;
import com.mirevel.baiguotong.hardpiece.room_db.ReceiveUnBindBean;
import com.mirevel.baiguotong.modules.customerservice.model.CustomerData;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.PayResultEvent;
import com.mirevel.baiguotong.modules.file.model.FileStatusEvent;
import com.mirevel.baiguotong.modules.home.NewMainHomeActivity;
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig;
import com.mirevel.baiguotong.modules.im.data.ContactInfoData;
import com.mirevel.baiguotong.modules.im.data.FindFriend;
import com.mirevel.baiguotong.modules.im.data.FriendData;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.data.GroupMemberInfo;
import com.mirevel.baiguotong.modules.im.data.TranslationData;
import com.mirevel.baiguotong.modules.im.data.UserInfo;
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper;
import com.mirevel.baiguotong.modules.im.db.GroupMemDBHelper;
import com.mirevel.baiguotong.modules.im.db.MsgDBHelper;
import com.mirevel.baiguotong.modules.im.db.MsgData;
import com.mirevel.baiguotong.modules.im.db.SupportData;
import com.mirevel.baiguotong.modules.im.db.SupportMsgDBHelper;
import com.mirevel.baiguotong.modules.im.enity.AddFriendEvent;
import com.mirevel.baiguotong.modules.im.enity.NewMessageEvent;
import com.mirevel.baiguotong.modules.im.event.AddFriendListEvent;
import com.mirevel.baiguotong.modules.im.event.AgentInfoEvent;
import com.mirevel.baiguotong.modules.im.event.AgentStatusEvent;
import com.mirevel.baiguotong.modules.im.event.CallMsgEvent;
import com.mirevel.baiguotong.modules.im.event.CallSettingEvent;
import com.mirevel.baiguotong.modules.im.event.CallStatusEvent;
import com.mirevel.baiguotong.modules.im.event.CreateGroupP2PEvent;
import com.mirevel.baiguotong.modules.im.event.DelFriendEvent;
import com.mirevel.baiguotong.modules.im.event.ErrorEvent;
import com.mirevel.baiguotong.modules.im.event.FindFriendEvent;
import com.mirevel.baiguotong.modules.im.event.ForwardCreateEvent;
import com.mirevel.baiguotong.modules.im.event.FriendListEvent;
import com.mirevel.baiguotong.modules.im.event.FriendLoginEvent;
import com.mirevel.baiguotong.modules.im.event.FriendLogoutEvent;
import com.mirevel.baiguotong.modules.im.event.GetEndpointEvent;
import com.mirevel.baiguotong.modules.im.event.GetSupporterEvent;
import com.mirevel.baiguotong.modules.im.event.GroupActionEvent;
import com.mirevel.baiguotong.modules.im.event.GroupMemberUpdateEvent;
import com.mirevel.baiguotong.modules.im.event.HideLoadingEvent;
import com.mirevel.baiguotong.modules.im.event.LiveGroupEvent;
import com.mirevel.baiguotong.modules.im.event.LiveMsgEvent;
import com.mirevel.baiguotong.modules.im.event.LiveNumEvent;
import com.mirevel.baiguotong.modules.im.event.LoginOutEvent;
import com.mirevel.baiguotong.modules.im.event.MessageUpdateEvent;
import com.mirevel.baiguotong.modules.im.event.MqttOnlineEvent;
import com.mirevel.baiguotong.modules.im.event.OtherLoginEvent;
import com.mirevel.baiguotong.modules.im.event.P2PEvent;
import com.mirevel.baiguotong.modules.im.event.PersonalInfoEvent;
import com.mirevel.baiguotong.modules.im.event.RemindEvent;
import com.mirevel.baiguotong.modules.im.event.SearchFriendEvent;
import com.mirevel.baiguotong.modules.im.event.SubsicSuccessEvent;
import com.mirevel.baiguotong.modules.im.event.SupportMsgStatus;
import com.mirevel.baiguotong.modules.im.event.TemporaryGroupInfoEvent;
import com.mirevel.baiguotong.modules.im.event.ToastEvent;
import com.mirevel.baiguotong.modules.im.event.TopicMsgEvent;
import com.mirevel.baiguotong.modules.im.event.UnReadEvent;
import com.mirevel.baiguotong.modules.im.event.UpdateGroupInfoEvent;
import com.mirevel.baiguotong.modules.im.event.UserInfoModifyEvent;
import com.mirevel.baiguotong.modules.im.event.UserJoinEvent;
import com.mirevel.baiguotong.modules.im.imConfig.TopicConfig;
import com.mirevel.baiguotong.modules.im.ui.activity.ChatNormalActivity;
import com.mirevel.baiguotong.modules.im.ui.activity.FriendListActivity;
import com.mirevel.baiguotong.modules.im.ui.activity.MeetingTranslateActivity;
import com.mirevel.baiguotong.modules.im.ui.activity.ModifyCallActivity;
import com.mirevel.baiguotong.modules.im.ui.activity.TemporaryChatActivity;
import com.mirevel.baiguotong.modules.live.event.CloseLiveEvent;
import com.mirevel.baiguotong.modules.meeting.event.ChatEvent;
import com.mirevel.baiguotong.modules.meeting.event.MeetingQuotaEvent;
import com.mirevel.baiguotong.modules.meeting.event.ScreenShareEvent;
import com.mirevel.baiguotong.modules.meeting.manager.MeetingManager;
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager;
import com.mirevel.baiguotong.modules.moment.model.Comment;
import com.mirevel.baiguotong.modules.moment.model.FollowBean;
import com.mirevel.baiguotong.modules.moment.model.LikeBean;
import com.mirevel.baiguotong.modules.moment.model.Notice;
import com.mirevel.baiguotong.modules.moment.model.OffLineNum;
import com.mirevel.baiguotong.modules.moment.model.Post;
import com.mirevel.baiguotong.modules.moment.model.PostComment;
import com.mirevel.baiguotong.modules.moment.model.ReportReason;
import com.mirevel.baiguotong.modules.moment.model.Topic;
import com.mirevel.baiguotong.modules.moment.model.UserDetail;
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail;
import com.mirevel.baiguotong.modules.voip.bean.CallMessage;
import com.mirevel.baiguotong.modules.voip.bean.EndpointResponse;
import com.mirevel.baiguotong.modules.voip.bean.ReceiveSMS;
import com.mirevel.baiguotong.modules.voip.bean.SubscribeInfo;
import com.mirevel.baiguotong.modules.voip.bean.SubscribeResp;
import com.mirevel.baiguotong.modules.voip.db.ContactVoIPDBHelper;
import com.mirevel.baiguotong.modules.voip.db.MessageVoIP;
import com.mirevel.baiguotong.modules.voip.db.MessageVoIPDBHelper;
import com.mirevel.baiguotong.modules.voip.event.CallInNotifyEvent;
import com.mirevel.baiguotong.modules.voip.event.DialSwitchModelEvent;
import com.mirevel.baiguotong.modules.voip.event.DismissEvent;
import com.mirevel.baiguotong.modules.voip.event.SayTimeEvent;
import com.mirevel.baiguotong.modules.voip.event.StartTranslateEvent;
import com.mirevel.baiguotong.modules.voip.event.UpdateMessageVoIPEvent;
import com.mirevel.baiguotong.room_db.addfriend.AddFriendHelp;
import com.mirevel.baiguotong.room_db.addfriend.AddFriendNewData;
import com.mirevel.baiguotong.room_db.friend.FriendBean;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.DifferentNotifications;
import com.mirevel.baiguotong.utils.LogSaveManager;
import com.mirevel.baiguotong.utils.MsgUtils;
import com.mirevel.baiguotong.utils.NotificationUtils;
import com.mirevel.baiguotong.utils.PinyinUtil;
import com.mirevel.baiguotong.utils.ServiceUtils;
import com.mirevel.baiguotong.utils.StorageUtils;
import com.mirevel.baiguotong.utils.UserUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no instance state: every member is static, so the fields here are shared by every call to
 * handleMessage and by any other class that reads or writes the public ones.
 */
public class MqttMessageHandler {

    /**
     * Shared Gson used by the post handlers together with TypeToken subclasses, so generic targets
     * such as List<Post> keep their element type at runtime. A Gson instance keeps no per-call
     * state, so this one copy serves every handler.
     */
    private static final Gson mGson = new Gson();

    /**
     * {@literal <}requestId,userId{@literal >}
     */
    public static String[] addRequestId = new String[2];

    /**
     * Set to true by doAddFriend and doAcceptFriend when a reply's id matches addRequestId[0].
     * doFriendList reads it, opens the chat for addRequestId[1] and clears it only once that
     * friend is found in the local table. While the friend is still missing, the flag stays set
     * for the next friend-list reply.
     */
    public static boolean shouldJump;

    /**
     * Read only after a successful group create in doGroupAction. When true, that path posts a
     * ForwardCreateEvent with the new group id and resets the flag instead of opening the chat
     * screen; this class never sets it to true itself.
     */
    public static boolean forwardCreate;

    public static int unReadCount;

    private static final String TAG = "MqttMessageHandler";

    /**
     * 通过 uid 判断是不是需要免打扰
     */
    public static Map<String, String> disturbMap = new ConcurrentHashMap<>();


    /**
     * Derives a two-segment key from the topic and compares it against the branches in order, so
     * exactly one handler receives the raw payload. Anything before the last two segments, such as
     * a user or group prefix, is discarded, so topics with different prefixes but the same ending
     * reach the same handler.
     */
    public static void handleMessage(String topic, String message) {

        Log.d(TAG, "handleMessage==>topic==" + topic + ";;message==" + new Gson().toJson(message));
        try {
            String sub_topic = "";
            // Example: "user_9/friend/getFriendList" splits into three parts and yields
            // "/friend/getFriendList". A topic without any "/" gives a one-element array, so
            // indexing length - 2 throws and the outer catch drops the message undispatched.
            String[] topicArray = topic.split("/");
            sub_topic = "/" + topicArray[topicArray.length - 2] + "/" + topicArray[topicArray.length - 1];
            if (sub_topic.equals("/voip/zoomTranslate")) {
                doVoIPZoomTranslate(message);
            } else if (sub_topic.equals("/voip/translatefs")) {
                doVoIPTranslate(message);
            } else if (sub_topic.equals("/friend/searchFriend")) {
                doSearchFriend(message);
            } else if (sub_topic.equals("/friend/addFriend")) {
                doAddFriend(message);
            } else if (sub_topic.equals("/friend/friendRequestRes")){
                doReceiveFriendRequest(message);
            } else if (sub_topic.equals("/friend/delFriend")) {
                doDelFriend(message);
            }  else if(sub_topic.equals("/friend/friendRequestList")) {
                doAddFriendList(message);
            } else if (sub_topic.equals("/friend/getFriendList")) {
                doFriendList(message);
            } else if (sub_topic.equals("/presence/otherAppOnline")) {
                EventBus.getDefault().post(new OtherLoginEvent());
            } else if (sub_topic.equals("/presence/friendLogin")) {
                doFriendLogin(message);
            } else if (sub_topic.equals("/friend/accept")) {
                doAcceptFriend(message);
            } else if (sub_topic.equals("/presence/friendLogout")) {
                doFriendLogout(message);
            } else if (sub_topic.equals("/call/calling")) {
                doAudioCall(message);
            } else if(sub_topic.equals("/call/callingBack")) {
                // The call-state replies share doAudioCallAck, which branches again on the key
                // passed as its second argument, so these key strings must stay identical to the
                // ones it compares.
                doAudioCallAck(message, sub_topic);
            } else if (sub_topic.equals("/call/refuse")) {
                doAudioCallAck(message, sub_topic);
            } else if (sub_topic.equals("/call/hangUp")) {
                doAudioCallAck(message, sub_topic);
            } else if (sub_topic.equals("/call/answer")) {
                doAudioCallAck(message, sub_topic);
            }else if (sub_topic.equals("/call/cancel")) {
                doAudioCallAck(message,sub_topic);
            } else if (sub_topic.equals("/call/sendMessage")) {
                doAudioCallTranslate(message);
            } else if (sub_topic.equals("/message/sendMessage")) {
                doSendMsg(message);
            } else if (sub_topic.equals("/message/messageOffline")) {
                doOfflineMsg(message);
            } else if (sub_topic.equals(TopicConfig.TOPIC_MODIFY_USERINFO_LANGUAGE)) {
                doModifyUserLanguage(message);
            } else if (sub_topic.equals(TopicConfig.TOPIC_MODIFY_USERINFO_VIP_LEVEL)) {
                doVipLevel(message);
            } else if (sub_topic.equals("/presence/login")) {
                doLoginInfo(message);
            } else if (sub_topic.contains(TopicConfig.TOPIC_MODIFY_USERINFO)) {
                // Both unbind notifications can only be reached inside this branch, so they are
                // dispatched only when their key also contains TopicConfig.TOPIC_MODIFY_USERINFO.
                // Any other key that lands here is treated as a profile change.
                if (sub_topic.equals("/userInfo/starrySkyIoTUnbindNotify")){
                    Log.d("mqtt通知换绑-->",message);
                    doReceiveUnBind(message);
                } else if (sub_topic.equals("/userInfo/starrySkyIoTUnbindResultNotify")){
                    Log.d("mqtt解绑结果通知-->",message);
                    doResultUnBind(message);
                } else {
                    doModifyUserInfo(message);
                }
            } else if (sub_topic.equals("/friend/updateFriend")) {
                doModifyFriendMark(message);
            } else if (sub_topic.contains("/message/getSupporter")) {
                doGetSupport(message);
            } else if(sub_topic.contains("/friend/addFriendRequest")) {
                doAddRequest(message);
            } else if (sub_topic.equals("/friend/getFriend")) {
                doGetFriend(message);
            } else if (sub_topic.equals("/friend/getAppUserInf")) {
                doGetFriend(message);
            } else if (sub_topic.equals("/group/updateGroup")) {
                updateGroupInfo(message);
            } else if (sub_topic.equals("/group/getGroup")) {
                doGetGroup(message);
            } else if (sub_topic.equals("/group/publicGroup")) {
                doGetPublicGroup(message);
            } else if (sub_topic.equals("/group/getGroupMember")) {
                doGetGroupMember(message);
            } else if (sub_topic.equals("/group/delGroupMember")) {
                // The three membership replies share doGroupAction. Its first argument selects
                // create, remove or invite handling and is also used as the toast text on the
                // posted event.
                doGroupAction("remove", message);
            } else if (sub_topic.equals("/group/addGroupMember")) {
                doGroupAction("invite", message);
            } else if (sub_topic.equals("/group/createGroup")) {
                doGroupAction("create", message);
            } else if (sub_topic.equals("/message/groupSendMessage")) {
                doGroupMsg(message);
            } else if (sub_topic.equals("/group/addGroup")) {
                doAddGroup(message);
            } else if (sub_topic.equals("/group/kicked")) {
                doOutGroup(message);
            } else if (sub_topic.equals("/call/onThePhone")) {
                doAudioCallAck(message, sub_topic);
            } else if (sub_topic.equals("/temporaryGroup/createTemporaryGroup")) {
                doCreateLiveGroup(message);
            } else if (sub_topic.equals("/group/temporaryGroupMember")) {
               doLiveNum(message);
            } else if (sub_topic.equals("/group/delGroup")) {
                doDelGroup(message);
            } else if (sub_topic.equals("/temporaryGroup/remind")) {
                doRemind(message);
            }else if (sub_topic.equals("/temporaryGroup/sendMessage")){
                // Temporary-group chat messages use the same handler as ordinary group messages.
                doGroupMsg(message);
            }else if (sub_topic.equals("/call/getEndpoint")) {
                doGetEndpoint(message);
            }else if (sub_topic.equals("userInfo/balanceNotify")) {
                doBalanceNotify(message);
            }else if (sub_topic.equals("/message/sendMessageRevoke")) {
                doMsgRevoke(message);
            } else if (sub_topic.equals("/message/sendMessageACK")) {
                doSendMsgAck(message);
            }else if (sub_topic.equals("/message/sendMessageReached")) {
                doSendMsgReached(message);
            }else if (sub_topic.equals("/voip/smsReceive")) {
                doReceiveSMS(message);
            }else if (sub_topic.equals("/voip/callinNotify")) {
                doCallInNotify(message);
            }else if (sub_topic.equals("/voip/subscribeNotify")) {
                doSubscribeNotify(message);
            }else if (sub_topic.equals("/audioTranslate/sendMessage") ||
                    sub_topic.equals("/audioTranslate/groupSendMessage")) {
                doSendAudioTranslate(message);
            }else if (sub_topic.equals("/voice/sayTime")) {
                doSayTime(message);
            }else if (sub_topic.equals("/voip/startTranslate")) {
                doStartTranslate(message);
            }else if (sub_topic.equals("/presence/connected")) {
                doVoIPConnected(message);
            } else if (sub_topic.equals("/call/translateMessage")) {
                doCallTranslateMessage(message);
            } else if (sub_topic.equals("/group/addPublicGroup")) {
                doAddPublicGroup(message);
            } else if (sub_topic.equals("/message/sendMessageReadFrom")) {
                doMsgRead(message);
            }else if (sub_topic.contains("/message/sendMessageToSupportACK")) {
                doMsgSupporAsk(message);
            }else if (sub_topic.contains("/message/sendMessageToSupport")) {
                doMsgSupport(message);
            }else if (sub_topic.contains("temporaryGroup/Quota")) {
                doTemporaryGroupQuota(message);
            }else if (sub_topic.contains("/group/screenSharing")) {
                doScreenSharing(message);
            } else if (sub_topic.equals("/presence/serviceBilling")) {
                doServiceBilling(message);
            } else if (sub_topic.equals("/call/setting")) {
                doCallSetting(message);
            } else if (sub_topic.equals("/friend/findFriends")) {
                doFindFriends(message);
            }else if (sub_topic.equals("/voip/agentStatus")) {
                doAgentStatus(message);
            }else if (sub_topic.equals("/voip/agentInfo")) {
                doAgentInfo(message);
            } else if (sub_topic.equals("/posts/getPostsModule")) {
                doPostModule(message);
            }else if (sub_topic.equals("/posts/getPostsList")) {
                doPostsList(message);
            }else if (sub_topic.equals("/posts/comment")) {
                doComment(message);
            }else if (sub_topic.equals("/posts/getCommentList")) {
                doCommentList(message);
            }else if (sub_topic.equals("/posts/getLikeList")) {
                doLikeList(message);
            }else if (sub_topic.equals("/posts/getTopicList")) {
                doTopicList(message);
            }else if (sub_topic.equals("/posts/delPosts")) {
                doDelPosts(message);
            }else if (sub_topic.equals("/posts/createTopic")) {
                deCrateTopic(message);
            }else if (sub_topic.equals("/posts/postsTranslation")) {
                doPostsTranslation(message);
            }else if (sub_topic.equals("/posts/createPosts")) {
                doCreatePosts(message);
            } else if (sub_topic.equals("/posts/getPostsInfo")) {
                doGetPostsInfo(message);
            } else if (sub_topic.equals("/posts/focus")) {
                doPostsFocus(message);
            } else if (sub_topic.equals("/posts/getFocusList")) {
                doFocusList(message);
            } else if (sub_topic.equals("/posts/postsSeen")) {
                doSeenList(message);
            } else if (sub_topic.equals("/posts/postsAudioTranslation")) {
                doAudioTranslation(message);
            } else if (sub_topic.equals("/posts/postsReasonList")) {
                doReasonList(message);
            } else if (sub_topic.equals("/posts/postsStick")) {
                doStick(message);
            } else if (sub_topic.equals("/posts/postsInformAgainst")) {
                doAgainst(message);
            }
            else if (sub_topic.equals("/posts/delComment")) {
                doDeleteComment(message);
            }
            else if (sub_topic.equals("/posts/setPostsBackground")) {
                doBackGround(message);
            } else if (sub_topic.equals("/posts/getPostsCollectList")) {
                doCollectionList(message);
            }else if (sub_topic.equals("/posts/setPostsCollect")) {
                doSetPostsCollect(message);
            } else if (sub_topic.equals("/posts/getPostsBlacklist")) {
                doGetBlackList(message);
            } else if (sub_topic.equals("/posts/postsOffLine")) {
                doPostsOffLine(message);
            }else  if (sub_topic.equals("/posts/getPostsOffLineList")) {
                doPostsOffLineList(message);
            } else if (sub_topic.equals("/posts/getPostsById")) {
                doPostById(message);
            }else if (sub_topic.equals("/posts/setOpenTranslation")) {
                doOpenTranslation(message);
            }else if (sub_topic.equals("/posts/postsBlacklist")) {
                doPostsBlacklist(message);
            } else if (sub_topic.equals("/fileManager/checkDocuments")) {
                doPostCheckDocuments(message);
            } else if (sub_topic.equals("/textLive/closeLive")) {
                doLiveCloseLive(message);
            } else if (sub_topic.equals("/textLive/memberChange")) {
                doLiveNumber(message);
            } else if (sub_topic.equals("/give/send_offline_bag")) {
                // The keys from here to the end carry no data that the client reads. Each one only
                // posts a fresh event so subscribers can reload their own state; two different
                // keys post SubsicSuccessEvent.
                EventBus.getDefault().post(new SubsicSuccessEvent());
            } else if (sub_topic.equals("/loginOut/userSingOut")) {
                EventBus.getDefault().post(new LoginOutEvent());
            } else if (sub_topic.equals("/voip/switchingModels")) {
                EventBus.getDefault().post(new DialSwitchModelEvent());
            } else if (sub_topic.equals("/refresh/refreshPhoneNumber")) {
                EventBus.getDefault().post(new SubsicSuccessEvent());
            } else if (sub_topic.equals("/apply/agency_apply")) {
                EventBus.getDefault().post(new DistributorMessageEvent());
            } else if (sub_topic.equals("/vipRefund/vipRefund")) {
                EventBus.getDefault().post(new VipRefundEvent());
            }

        }catch (Exception e) {
            // Any exception from parsing or from a handler ends here, including a handler
            // dereferencing a field the payload lacks. The message is then dropped, and any
            // database writes, publishes or events the handler made before the throw are not
            // undone.
            e.printStackTrace();
        }

    }

    private static void doResultUnBind(String message) {
        // Records an unbind result. The row is stored and a HomeMessageEvent posted before the uid
        // check, so both happen even when the payload has no uid. Only with a uid does it
        // acknowledge to the server and post an UnBindResultEvent carrying the allowUnbind flag
        // and the username.
        JSONObject jsonObject = JSONObject.parseObject(message);
        Log.d("mqtt解绑结果通知", "message->" + message);
        ReceiveUnBindBean receiveUnBindBean = parseReceiveUnBindBeanData(jsonObject);
        DatabaseManager.db.receiveUnBindDao().insert(receiveUnBindBean);
        EventBus.getDefault().post(new HomeMessageEvent(1,0));
        if (jsonObject.containsKey("uid")) {
            UnBindResultEvent unBindResultEvent = new UnBindResultEvent();
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("userId", MQTTHelper.uid);
            jsonObject2.put("fromId", jsonObject.getString("uid"));
            // The acknowledgement is published with QoS 2, so the broker delivers it exactly once.
            // It carries this user's uid as userId and the sender's uid as fromId; a failed
            // publish is ignored.
            MQTTHelper.getInstance().pub(jsonObject2.toJSONString(), "/userInfo/starrySkyIoTUnbindResultNotifyAck", 2, new MQTTHelper.IMqttCallback() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.d("mqtt解绑resultsAck--->", "是");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {

                }
            });
            if (jsonObject.containsKey("nickname")) {
                unBindResultEvent.setName(jsonObject.getString("nickname"));
            }
            unBindResultEvent.setBind(jsonObject.getBoolean("allowUnbind"));
            unBindResultEvent.setUsername(jsonObject.getString("username"));
            EventBus.getDefault().post(unBindResultEvent);

        }
    }

    private static void doReceiveUnBind(String message) {
        // Handles a request to unbind a device. With a uid present, it acknowledges with QoS 2,
        // posts a ReceiveUnBindEvent and then stores a ReceiveUnBindBean for the same request.
        // Without a uid, the payload is ignored entirely.
        JSONObject jsonObject = JSONObject.parseObject(message);
        Log.d("mqtt解绑", "message->" + message);
        if (jsonObject.containsKey("uid")) {
            ReceiveUnBindBean receiveUnBindBean = new ReceiveUnBindBean();
            ReceiveUnBindEvent receiveUnBindEvent = new ReceiveUnBindEvent();
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("userId", MQTTHelper.uid);
            jsonObject2.put("fromId", jsonObject.getString("uid"));
            MQTTHelper.getInstance().pub(jsonObject2.toJSONString(), "/userInfo/starrySkyIoTUnbindNotifyAck", 2, new MQTTHelper.IMqttCallback() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.d("mqtt解绑notifyAck--->", "是");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {

                }
            });
            // nickname is optional, so both the event and the stored row keep their default name
            // when it is absent.
            if (jsonObject.containsKey("nickname")) {
                receiveUnBindEvent.setName(jsonObject.getString("nickname"));
                receiveUnBindBean.setNickname(jsonObject.getString("nickname"));
            }
            receiveUnBindEvent.setDeviceId(jsonObject.getString("deviceId"));
            receiveUnBindEvent.setUid(jsonObject.getString("uid"));
            receiveUnBindEvent.setUsername(jsonObject.getString("username"));
            EventBus.getDefault().post(receiveUnBindEvent);
            receiveUnBindBean.setUsername(jsonObject.getString("username"));
            receiveUnBindBean.setDeviceId(jsonObject.getString("deviceId"));
            receiveUnBindBean.setAllowUnbind("4");
            receiveUnBindBean.setReceivedTime(System.currentTimeMillis());
            receiveUnBindBean.setUid(jsonObject.getString("uid"));
            receiveUnBindBean.setOnBind("0");
            receiveUnBindBean.setUserUid(MQTTHelper.uid);
            // Replaces the device-clock time set a few statements earlier with the payload's
            // timestamp field, so the stored time comes from the message rather than from arrival.
            receiveUnBindBean.setReceivedTime(jsonObject.getLong("timestamp"));
            receiveUnBindBean.setAllBind("0");
            DatabaseManager.db.receiveUnBindDao().insert(receiveUnBindBean);
        }
    }

    private static void doLiveNumber(String message) {
        // Forwards the member count unchanged as a string; payloads without a count field are
        // ignored.
        JSONObject jsonObject = JSONObject.parseObject(message);
        Log.d("直播A", "message->" + message);
        if (jsonObject.containsKey("count")) {
            LiveNumEvent liveNumEvent = new LiveNumEvent();
            liveNumEvent.setNum(jsonObject.getString("count"));
            EventBus.getDefault().post(liveNumEvent);
        }
    }

    /**
     * 关闭文转直播
     */
    private static void doLiveCloseLive(String message) {
        // Posts a CloseLiveEvent carrying the liveId; a payload without liveId posts nothing.
        Log.d("直播", "接受信息-->" + message);
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.containsKey("liveId")) {
            EventBus.getDefault().post(new CloseLiveEvent(jsonObject.getString("liveId")));
        }
    }

    private static void doVoIPZoomTranslate(String message) {
        // Maps a translation fragment into a RecordDetail and posts it without storing it.
        // setPartial receives true only when partial is exactly the string "0", so a missing field
        // or any other value gives false. The creation time is the device clock at arrival, not a
        // value from the payload.
        JSONObject jsonObject = JSON.parseObject(message);
        RecordDetail callMessage = new RecordDetail();
        callMessage.setSource(jsonObject.getString("source"));
        callMessage.setTarget(jsonObject.getString("targetText"));
        callMessage.setPartial("0".equals(jsonObject.getString("partial")));
        callMessage.setCreateTime(String.valueOf(System.currentTimeMillis()));
        EventBus.getDefault().post(callMessage);
    }

    private static void doPostsBlacklist(String message) {
        // On success, sets the follow flag of the FollowBean row for postsUid: true when type is
        // "1", false for any other type. It then posts a DelFriendEvent for the same uid; a
        // non-zero status changes nothing.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            JSONObject object = jsonObject.getJSONObject("content");
            String postsUid = object.getString("postsUid");
            String type = object.getString("type");
            DatabaseManager.INSTANCE.getDb().getFollowBeanDao().updateFocus(type.equals("1"), postsUid);
            EventBus.getDefault().post(new DelFriendEvent(postsUid));

        }
    }


    private static void doOpenTranslation(String message) {
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            JSONObject object = jsonObject.getJSONObject("content");
            boolean type = object.getBoolean("openTranslation");
            // The post is located by the content's id field, which the DAO treats as the sequence
            // id. getLongValue yields 0 when the field is absent, so such a payload targets
            // sequence id 0.
            long sequenceId = object.getLongValue("id");
            DatabaseManager.INSTANCE.getDb().getPostDao().updateOpenTranslation(sequenceId, type);
        }
    }

    private static void doPostById(String message) {
        // Saves the single post from content as received, without setting a display module id,
        // unlike the list handlers below.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            Post post = mGson.fromJson(jsonObject.getString("content"), new TypeToken<Post>() {
            }.getType());
            DatabaseManager.INSTANCE.getDb().getPostDao().save(post);
        }
    }

    private static void doPostsOffLine(String message) {
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            // Here content is a bare integer count, not an object. It is wrapped in an OffLineNum
            // and posted without being stored; a missing count reads as 0.
            int num = jsonObject.getIntValue("content");
            OffLineNum offLineNum = new OffLineNum();
            offLineNum.setNum(num);
            EventBus.getDefault().post(offLineNum);

        }


    }


    private static void doPostsOffLineList(String message) {
        // Stores one page of notices of a given type. Page 1 first deletes all stored notices of
        // that type; every received notice then gets the type and a row id derived from its page
        // and position.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            JSONObject object = jsonObject.getJSONObject("content");
            List<Notice> noticeList = mGson.fromJson(object.getString("postsOffline"), new TypeToken<List<Notice>>() {
            }.getType());
            int total = object.getIntValue("total");
            int pageNo = object.getIntValue("pageNo");
            int type = object.getIntValue("type");
            int size = noticeList.size();
            Log.d("MqttMessageHandler", "doPostsOffLineList: " + size);
            if (pageNo == 1) {
                DatabaseManager.INSTANCE.getDb().getNoticeDao().deleteByNoticeType(type);
            }
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    Notice notice = noticeList.get(i);
                    notice.setNoticeType(type);
                    // Ids assume 20 notices per page. Page 3, index 4 gives (3 - 1) * 20 + 4 + 1 =
                    // 45, so page 1 covers ids 1 to 20 and page 2 starts at 21. Ids from different
                    // pages stay distinct only while each page holds at most 20 items.
                    notice.setId(((long) (pageNo - 1) * 20L + (long) i + 1L));
                    Log.d("动态-->","第"+i+"条数据-->"+new Gson().toJson(notice));
                }
                DatabaseManager.INSTANCE.getDb().getNoticeDao().save(noticeList);
                // MomentEvent(1) is posted only for a non-empty page. An empty first page leaves
                // the type's notices deleted and posts no event.
                EventBus.getDefault().post(new MomentEvent(1));
            }
        }
    }

    private static void doGetBlackList(String message) {
        // Loads one page of blocked users into the FollowBean table, which doSeenList and
        // doFocusList also fill. Page 1 of any of the three clears the whole table, so the table
        // only holds whichever list was loaded last.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            JSONObject object = jsonObject.getJSONObject("content");
            List<FollowBean> followBeanList = mGson.fromJson(object.getString("blackList"), new TypeToken<List<FollowBean>>() {
            }.getType());
            int total = object.getIntValue("total");
            int pageNo = object.getIntValue("pageNo");
            Log.d("MqttMessageHandler", "doGetBlackList: " + followBeanList.size());
            if (pageNo == 1) {
                DatabaseManager.INSTANCE.getDb().getFollowBeanDao().delete();
            }
            if (followBeanList.size() > 0) {
                for (FollowBean bean : followBeanList) {
                    // Every blocked entry is saved with its focus flag set to true, the same flag
                    // that doPostsBlacklist later toggles by uid.
                    bean.setFocus(true);
                }
                DatabaseManager.INSTANCE.getDb().getFollowBeanDao().save(followBeanList);
            }
        }
    }


    private static void doSetPostsCollect(String message) {
        // Updates the collected flag of the post with this sequence id, true only for type "1",
        // and posts the matching toast. Any non-zero status posts the failure toast without
        // touching the database.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            JSONObject object = jsonObject.getJSONObject("content");
            String type = object.getString("type");
            long sequenceId = object.getLongValue("sequenceId");
            DatabaseManager.INSTANCE.getDb().getPostDao().updateCollection(sequenceId, "1".equals(type));
            if (("1").equals(type)) {
                EventBus.getDefault().post(new ToastEvent(R.string.收藏成功));
            } else {
                EventBus.getDefault().post(new ToastEvent(R.string.取消收藏));
            }
        } else {
            EventBus.getDefault().post(new ToastEvent(R.string.收藏失败));
        }
    }

    private static void doCollectionList(String message) {
        // Stores one page of collected posts under display module id -100. This keeps them apart
        // from feed rows stored under real module ids and from profile rows stored under -101.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            JSONObject object = jsonObject.getJSONObject("content");
            List<Post> postData = mGson.fromJson(object.getString("collectList"), new TypeToken<List<Post>>() {
            }.getType());
            // An empty or missing list posts CollectionDataEvent(0, PageData.NONE) and returns
            // before the page-1 delete, so collected posts cached earlier stay in the table.
            if (postData == null || postData.isEmpty()) {
                Log.d("MqttMessageHandler", "doCollectionList:  null");
                EventBus.getDefault().post(new CollectionDataEvent(0, PageData.NONE));
                return;
            }

            int total = object.getIntValue("total");
            int moduleId = object.getIntValue("moduleId");
            int pageNo = object.getIntValue("pageNo");
            Log.d("MqttMessageHandler", "doCollectionList: " + postData.size());
            if (pageNo == 1) {
                DatabaseManager.INSTANCE.getDb().getPostDao().deleteByShowModuleId(-100);
            }

            if (!postData.isEmpty()) {
                for (Post post : postData) {
                    post.setShowModuleId(-100);
                    // The collection and comment updates look posts up by sequence id, so each row
                    // copies its own id into that field before saving.
                    post.setSequenceId(post.getId());
                    post.setCollect(true);
                }
                DatabaseManager.INSTANCE.getDb().getPostDao().save(postData);
            }

            EventBus.getDefault().post(new CollectionDataEvent());
        }
    }

    private static void doBackGround(String message) {
        // On success, content is the new background value, and it is written to the profile row of
        // the current user (MQTTHelper.uid) before MomentEvent(0) is posted. Status "1" posts the
        // errorCode, and any other status is ignored.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            DatabaseManager.INSTANCE.getDb().getUserDetailDao().updateBackground(jsonObject.getString("content"), MQTTHelper.uid);
            EventBus.getDefault().post(new MomentEvent(0));
        } else if (jsonObject.getString("status").equals("1")) {
            String text = jsonObject.getString("errorCode");
            EventBus.getDefault().post(new ErrorEvent(text));
        }

    }

    private static void doDeleteComment(String message) {
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            JSONObject object = jsonObject.getJSONObject("content");
            long number = object.getLongValue("commentsNumber");
            long commentId = object.getLongValue("commentId");
            long postId = object.getLongValue("sequenceId");

            // Removes the comment row, then sets the parent post's count to the server's
            // commentsNumber instead of decrementing the stored value.
            DatabaseManager.INSTANCE.getDb().getCommentDao().deleteByCommentId(commentId);
            DatabaseManager.INSTANCE.getDb().getPostDao().updateComment(number, postId);
        }
    }

    private static void doStick(String message) {
        // On success, copies the stick value from lxPostsInfo onto the post and shows the cancel
        // toast when type is 0, or the success toast for any other type. Every non-zero status
        // shows the fixed limit toast, whatever error the server reported.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            JSONObject object = jsonObject.getJSONObject("content");
            long type = object.getLongValue("type");
            long sequenceId = object.getLongValue("sequenceId");
            JSONObject resjsonObject = object.getJSONObject("lxPostsInfo");
            long stick = resjsonObject.getIntValue("stick");
            DatabaseManager.INSTANCE.getDb().getPostDao().updateStick(sequenceId, stick);
            EventBus.getDefault().post(new ToastEvent(0L == type ? R.string.取消置顶 : R.string.置顶成功));
        } else {
            EventBus.getDefault().post(new ToastEvent(R.string.最多置顶5条));
        }
    }

    private static void doReasonList(String message) {
        // Replaces the whole report-reason table with the received list; the delete runs before
        // the save.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            List<ReportReason> reportReasons = mGson.fromJson(jsonObject.getString("content"), new TypeToken<List<ReportReason>>() {
            }.getType());
            Log.d("MqttMessageHandler", "doReasonList: " + reportReasons.size());
            DatabaseManager.INSTANCE.getDb().getReportReasonDao().delete();
            DatabaseManager.INSTANCE.getDb().getReportReasonDao().save(reportReasons);
        }
    }

    private static void doAudioTranslation(String message) {
        // Writes the transcript (content) and its translation onto the post with this sequence id.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            JSONObject object = jsonObject.getJSONObject("content");
            String content = object.getString("content");
            String translation = object.getString("translation");
            long sequenceId = object.getLongValue("sequenceId");
            DatabaseManager.INSTANCE.getDb().getPostDao().updateAudioTranslation(sequenceId, content, translation);
        }
    }

    private static void doSeenList(String message) {
        // Same page handling as doFocusList and doGetBlackList: page 1 clears the shared
        // FollowBean table. The received entries are saved as they come, without changing their
        // focus flag.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            JSONObject object = jsonObject.getJSONObject("content");
            List<FollowBean> followBeanList = mGson.fromJson(object.getString("seenList"), new TypeToken<List<FollowBean>>() {
            }.getType());
            int total = object.getIntValue("total");
            int pageNo = object.getIntValue("pageNo");
            Log.d("MqttMessageHandler", "doSeenList: " + followBeanList.size());
            if (pageNo == 1) {
                DatabaseManager.INSTANCE.getDb().getFollowBeanDao().delete();
            }
            DatabaseManager.INSTANCE.getDb().getFollowBeanDao().save(followBeanList);
        }
    }

    private static void doFocusList(String message) {
        // Loads one page of followed users. Like doSeenList, page 1 first empties the FollowBean
        // table that the three list handlers share.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            JSONObject object = jsonObject.getJSONObject("content");
            List<FollowBean> followBeanList = mGson.fromJson(object.getString("focusList"), new TypeToken<List<FollowBean>>() {
            }.getType());
            int total = object.getIntValue("total");
            int pageNo = object.getIntValue("pageNo");
            Log.d("MqttMessageHandler", "doFocusList: " + followBeanList.size());
            if (pageNo == 1) {
                DatabaseManager.INSTANCE.getDb().getFollowBeanDao().delete();
            }
            DatabaseManager.INSTANCE.getDb().getFollowBeanDao().save(followBeanList);
        }
    }

    private static void doPostsFocus(String message) {
        // Applies a follow (type "1") or unfollow (any other type) to both the profile table and
        // the FollowBean table, keeping the two stores in step for the same uid.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            JSONObject object = jsonObject.getJSONObject("content");
            String postsUid = object.getString("postsUid");
            String type = object.getString("type");
            DatabaseManager.INSTANCE.getDb().getUserDetailDao().updateFocus(type.equals("1"), postsUid);
            DatabaseManager.INSTANCE.getDb().getFollowBeanDao().updateFocus(type.equals("1"), postsUid);
        }
    }

    private static void doGetPostsInfo(String message) {
        // Loads one page of a single user's posts. Page 1 also carries the profile counters,
        // background and account age, which are merged onto the userInfo object before it is saved
        // as that user's UserDetail.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            JSONObject object = jsonObject.getJSONObject("content");
            List<Post> postList = mGson.fromJson(object.getString("result"), new TypeToken<List<Post>>() {
            }.getType());
            int total = object.getIntValue("total");
            int moduleId = object.getIntValue("moduleId");
            int pageNo = object.getIntValue("pageNo");

            if (pageNo == 1) {
                int postsNumber = object.getIntValue("postsNumber");
                int focusNumber = object.getIntValue("focusNumber");
                int fansNumber = object.getIntValue("fansNumber");
                int seeNumber = object.getIntValue("seeNumber");
                boolean isFocus = object.getBooleanValue("isFocus");
                String background = object.getString("background");
                int createDay = object.getIntValue("createDay");

                UserDetail userDetail = mGson.fromJson(object.getString("userInfo"), new TypeToken<UserDetail>() {
                }.getType());
                userDetail.setPostsNumber(postsNumber);
                userDetail.setFansNumber(fansNumber);
                userDetail.setFocusNumber(focusNumber);
                userDetail.setSeeNumber(seeNumber);
                userDetail.setFocus(isFocus);
                userDetail.setBackground(background);
                userDetail.setCreateDay(createDay);
                Log.d("查看数据", new Gson().toJson(userDetail));
                DatabaseManager.INSTANCE.getDb().getUserDetailDao().save(userDetail);
            }
            Log.d("MqttMessageHandler", "doGetPostsInfo: " + postList.size());
            if (postList.size() > 0) {
                for (Post d : postList) {
                    // -101 marks these rows as profile posts, separate from module feeds and from
                    // collected posts stored under -100.
                    d.setShowModuleId(-101);
                    Log.d("查看数据", "i==" + new Gson().toJson(d));
                }
                // All stored posts by the uid of the first received post are deleted before this
                // page is saved. The list's owner is therefore taken from its first element, and
                // an empty list skips both steps.
                DatabaseManager.INSTANCE.getDb().getPostDao().deleteByUid(postList.get(0).getUid());
                DatabaseManager.INSTANCE.getDb().getPostDao().save(postList);
            }

        }
    }

    private static void doCreatePosts(String message) {
        // Posts MomentEvent with the new post's status before anything is stored, then saves the
        // post under its own module id only when that status is non-zero. A null post or one
        // without a moduleId is dropped with no event.
        JSONObject jsonObject = JSONObject.parseObject(message);
        Log.d("测试MQTT-->", "doCreatePosts message-->" + message);
        if (jsonObject.getString("status").equals("0")) {
            Post post = mGson.fromJson(jsonObject.getString("content"), new TypeToken<Post>() {
            }.getType());
            if (post == null || post.getModuleId() == null) return;
            EventBus.getDefault().post(new MomentEvent(post.getStatus()));
            post.setShowModuleId(post.getModuleId());
            if (post.getStatus() != 0) {
                DatabaseManager.INSTANCE.getDb().getPostDao().save(post);
            }

        } else if (jsonObject.getString("status").equals("1")) {
            // A failed create posts a fixed error code followed by MomentEvent(0), the same pair
            // doComment posts on failure.
            EventBus.getDefault().post(new ErrorEvent("3105"));
            EventBus.getDefault().post(new MomentEvent(0));
        }

    }

    private static void doPostsTranslation(String message) {
        // One reply can carry a comment translation, a post translation or both. Each is applied
        // only when its id is above zero; a missing id reads as 0, which skips that update.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            JSONObject object = jsonObject.getJSONObject("content");
            int commentId = object.getIntValue("commentId");
            long sequenceId = object.getLongValue("sequenceId");
            String translation = object.getString("translation");
            if (commentId > 0) {
                DatabaseManager.INSTANCE.getDb().getCommentDao().updateTranslation(commentId, translation);
            }
            if (sequenceId > 0) {
                DatabaseManager.INSTANCE.getDb().getPostDao().updateTranslation(sequenceId, translation);
            }
        }
    }

    private static void deCrateTopic(String message) {
        // Posts the new topic built from subModuleId and subName, with an empty third field and 0,
        // followed by a TopicMsgEvent. Nothing is stored, so the topic table only changes on the
        // next topic-list reply.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            JSONObject object = jsonObject.getJSONObject("content");
            Topic topic = new Topic(object.getIntValue("subModuleId"), object.getString("subName"), "", 0);
            EventBus.getDefault().post(topic);
            EventBus.getDefault().post(new TopicMsgEvent());
        } else if (jsonObject.getString("status").equals("1")) {
            String text = jsonObject.getString("errorCode");
            EventBus.getDefault().post(new ErrorEvent(text));
        }

    }

    private static void doDelPosts(String message) {
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            // content here is the bare numeric id of the deleted post.
            int id = jsonObject.getIntValue("content");
            DatabaseManager.INSTANCE.getDb().getPostDao().deleteById(id);
        }
    }

    private static void doTopicList(String message) {
        // Replaces the whole topic table with the received list; the delete runs first.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            List<Topic> topics = mGson.fromJson(jsonObject.getString("content"), new TypeToken<List<Topic>>() {
            }.getType());
            Log.d("MqttMessageHandler", "doTopicList: " + topics.size());
            DatabaseManager.INSTANCE.getDb().getTopicDao().delete();
            DatabaseManager.INSTANCE.getDb().getTopicDao().save(topics);
        }
    }

    private static void doLikeList(String message) {
        JSONObject jsonObject = JSONObject.parseObject(message);
        // DismissEvent is posted before the status check, so the waiting UI is released on failure
        // too. On success, page 1 clears the entire like table, not only this post's likes.
        EventBus.getDefault().post(new DismissEvent());
        if (jsonObject.getString("status").equals("0")) {
            JSONObject object = jsonObject.getJSONObject("content");
            List<LikeBean> likeBeanList = mGson.fromJson(object.getString("likeList"), new TypeToken<List<LikeBean>>() {
            }.getType());
            Log.d("MqttMessageHandler", "doLikeList: " + likeBeanList.size());

            int total = object.getIntValue("total");
            int sequenceId = object.getIntValue("sequenceId");
            int pageNo = object.getIntValue("pageNo");
            if (pageNo == 1) {
                DatabaseManager.INSTANCE.getDb().getLikeDao().delete();
            }
            DatabaseManager.INSTANCE.getDb().getLikeDao().save(likeBeanList);
        }
    }

    private static void doCommentList(String message) {
        // On page 1, the post's stored comment total is set to the server total and that post's
        // stored comments are deleted; later pages only add rows. A null list skips both the size
        // log and the save.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            JSONObject object = jsonObject.getJSONObject("content");
            List<Comment> commentList = mGson.fromJson(object.getString("commentList"), new TypeToken<List<Comment>>() {
            }.getType());
            if (commentList != null)
                Log.d("MqttMessageHandler", "doCommentList: " + commentList.size());

            int total = object.getIntValue("total");
            int sequenceId = object.getIntValue("sequenceId");
            int pageNo = object.getIntValue("pageNo");
            if (pageNo == 1) {
                DatabaseManager.INSTANCE.getDb().getPostDao().updateComments(sequenceId, total);
                DatabaseManager.INSTANCE.getDb().getCommentDao().deleteBySequenceId(sequenceId);
            }
            if (commentList != null && commentList.size() > 0) {
                DatabaseManager.INSTANCE.getDb().getCommentDao().save(commentList);
            }

        }
    }

    private static void doComment(String message) {
        // After a comment or like, saves the returned comments and refreshes the post's counters.
        // When comments come back, each is also converted into a PostComment so the post row
        // stores them together with the new like and comment counts; otherwise only the counters
        // and like flag change.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            JSONObject object = jsonObject.getJSONObject("content");
            int likeNumber = object.getIntValue("likeNumber");
            int commentsNumber = object.getIntValue("commentsNumber");
            boolean like = object.getBooleanValue("like");
            int sequenceId = object.getIntValue("sequenceId");

            Log.d("MqttMessageHandler", "doComment: " + DatabaseManager.INSTANCE.getDb().getPostDao());
            List<Comment> commentList = mGson.fromJson(object.getString("lxPostsCommentList"), new TypeToken<List<Comment>>() {
            }.getType());
            List<PostComment> postComments = new ArrayList<>();
            if (commentList != null && commentList.size() > 0) {
                DatabaseManager.INSTANCE.getDb().getCommentDao().save(commentList);
                for (Comment comment : commentList) {
                    // Copies the Comment getters into PostComment's constructor order, turning the
                    // time into a string and the uid, sequence id and comment id into Long values.
                    PostComment postComment = new PostComment(String.valueOf(comment.getTime()), Long.valueOf(comment.getUid()), Long.valueOf(comment.getSequenceId()), comment.getName(),
                            comment.getMessage(), Long.valueOf(comment.getId()), comment.getType(), comment.getReplyName(), comment.getReplyUid());
                    postComments.add(postComment);
                }
                DatabaseManager.INSTANCE.getDb().getPostDao().updateComment(likeNumber, commentsNumber, like, sequenceId, postComments);

            } else {
                DatabaseManager.INSTANCE.getDb().getPostDao().updateComment(likeNumber, commentsNumber, like, sequenceId);
            }
        } else if (jsonObject.getString("status").equals("1")) {
            EventBus.getDefault().post(new ErrorEvent("3105"));
            EventBus.getDefault().post(new MomentEvent(0));
        }

    }

    private static void doPostsList(String message) {


        JSONObject jsonObject = JSONObject.parseObject(message);
        // HideLoadingEvent is posted before the status check, so loading UI closes on failure as
        // well.
        EventBus.getDefault().post(new HideLoadingEvent());
        Log.d("测试MQTT-->", "doPostsList message-->" + message);
        if (jsonObject.getString("status").equals("0")) {
            JSONObject object = jsonObject.getJSONObject("content");
            List<Post> postList = mGson.fromJson(object.getString("result"), new TypeToken<List<Post>>() {
            }.getType());
            int total = object.getIntValue("total");
            int moduleId = object.getIntValue("moduleId");
            int pageNo = object.getIntValue("pageNo");
            Log.d("MqttMessageHandler", "doPostList: " + postList.size());
            // Page 1 deletes the module's stored posts before saving. Each received post is tagged
            // with the module id, and the list is saved even when empty.
            if (pageNo == 1) {
                DatabaseManager.INSTANCE.getDb().getPostDao().deleteByShowModuleId(moduleId);
            }
            if (postList.size() > 0) {
                for (Post d : postList) {
                    d.setShowModuleId(moduleId);
                }

            }
            DatabaseManager.INSTANCE.getDb().getPostDao().save(postList);
        }


    }

    private static void doPostModule(String message) {
        // Replaces the whole module table with the received modules; the delete runs before the
        // save.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            List<com.mirevel.baiguotong.modules.moment.model.Module> moduleList = mGson.fromJson(jsonObject.getString("content"),
                    new TypeToken<List<com.mirevel.baiguotong.modules.moment.model.Module>>() {
            }.getType());
            Log.d("MqttMessageHandler", "doPostModule: " + moduleList.size());
            DatabaseManager.INSTANCE.getDb().getModuleDao().delete();
            DatabaseManager.INSTANCE.getDb().getModuleDao().saveModules(moduleList);
        }
    }

    private static void doAgentInfo(String message) {
        JSONObject jsonObject = JSONObject.parseObject(message);
        String lanFrom = jsonObject.getString("lanFrom");
        String lanTo = jsonObject.getString("lanTo");
        String sessionId = jsonObject.getString("sessionId");
        // Posted as sticky, so a subscriber that registers after this message still receives the
        // latest agent languages and session id.
        EventBus.getDefault().postSticky(new AgentInfoEvent(lanFrom, lanTo, sessionId));
    }

    private static void doAgentStatus(String message) {
        // Forwards the type field unchanged; there is no status check.
        JSONObject jsonObject = JSONObject.parseObject(message);
        String string = jsonObject.getString("type");
        EventBus.getDefault().post(new AgentStatusEvent(string));
    }

    private static void doFindFriends(String message) {
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            // content is a JSON string rather than a nested object here, so it is parsed a second
            // time before total and result are read.
            JSONObject content = JSONObject.parseObject(jsonObject.getString("content"));
            int total = content.getIntValue("total");
            List<FindFriend> friends = JSONArray.parseArray(content.getString("result"), FindFriend.class);
            EventBus.getDefault().post(new FindFriendEvent(total, friends));
        }
    }


    private static void doCallSetting(String message) {
        // No status check is made. content must be present, and translate is read as a Boolean
        // object that is null when the field is missing.
        JSONObject jsonObject = JSONObject.parseObject(message);
        CallSettingEvent event = new CallSettingEvent();
        JSONObject content = jsonObject.getJSONObject("content");
        event.setFriendId(content.getString("fromId"));
        event.setTranslate(content.getBoolean("translate"));
        EventBus.getDefault().post(event);
    }

    private static void doServiceBilling(String message) {
        // Answers a billing probe with status "1" when the payload's serviceId equals
        // Config.serviceId compared as text, and "0" otherwise. With Config.serviceId 42, a
        // payload id "42" gets "1", while "042" or a missing id gets "0".
        JSONObject jsonObject = JSONObject.parseObject(message);
        String id = jsonObject.getString("serviceId");
        Log.d("MqttMessageHandler", "doServiceBilling: " + id + " " + Config.serviceId);
        if (String.valueOf(Config.serviceId).equals(id)) {
            JSONObject object = new JSONObject();
            object.put("status", "1");
            MQTTHelper.getInstance().pub(
                    object.toJSONString(), "/presence/serviceBillingAck", 1
            );
        } else {
            JSONObject object = new JSONObject();
            object.put("status", "0");
            MQTTHelper.getInstance().pub(
                    object.toJSONString(), "/presence/serviceBillingAck", 1
            );
        }
    }

    private static void doBalanceNotify(String message) {

    }

    private static void doSendMsgReached(String message) {
        // Marks the message identified by friendId and sequenceId as reached. content is a JSON
        // string that is parsed again.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            JSONObject object = JSONObject.parseObject(jsonObject.getString("content"));
            MsgDBHelper.getInstance().setReadReached(object.getString("friendId"),object.getString("sequenceId"));
        }
    }

    private static void doScreenSharing(String message) {
        // Copies the four screen-share fields from the string-encoded content into one event; a
        // non-zero status posts nothing.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            JSONObject content = JSONObject.parseObject(jsonObject.getString("content"));
            ScreenShareEvent event = new ScreenShareEvent();
            event.setType(content.getString("type"));
            event.setStatus(content.getString("status"));
            event.setUserId(content.getString("userId"));
            event.setScreenId(content.getString("screenId"));
            EventBus.getDefault().post(event);
        }
    }

    private static void doTemporaryGroupQuota(String message) {
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            // time is read as a string and converted with Integer.valueOf. A non-numeric or
            // missing value throws, and handleMessage's catch drops the message.
            int num = Integer.valueOf(JSONObject.parseObject(jsonObject.getString("content")).getString("time"));
            EventBus.getDefault().post(new MeetingQuotaEvent(num));
        }
    }

    private static void doMsgRead(String message) {
        // Marks the matching chat message as read. When content also has an id, the support
        // message with that id and sequence id is updated through checkMessageReview with the
        // fixed flags "2" and "1".
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            JSONObject object = JSONObject.parseObject(jsonObject.getString("content"));
            MsgDBHelper.getInstance().setReadFrom(object.getString("friendId"), object.getString("sequenceId"));
            String id = object.getString("id");
            String sequenceId = object.getString("sequenceId");
            if (!TextUtils.isEmpty(id)) {
                SupportMsgDBHelper.getInstance().checkMessageReview(id, sequenceId, "2", "1");
            }

        }
    }

    /**
     * Group id from the last public-group join. doAddPublicGroup sets it, and doGetGroup clears it
     * once that group appears in a group list and its chat has been opened.
     */
    private static String lastAddGroupId;

    private static void doAddPublicGroup(String message) {
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.containsKey("content")) {
            try {
                // The id is stored before both list requests are published, so the getGroup reply
                // handled by doGetGroup can already find it. Any exception here, such as content
                // that is not an object, is swallowed without a log.
                lastAddGroupId = jsonObject.getJSONObject("content").getString("groupId");
                MQTTHelper.getInstance().pub(new JSONObject().toJSONString(), "/group/publicGroup", 1);
                MQTTHelper.getInstance().pub(new JSONObject().toJSONString(), "/group/getGroup", 1);
            } catch (Exception e) {

            }
        }
    }

    private static void doFriendLogin(String message) {
        JSONObject jsonObject = JSON.parseObject(message);
        String id = jsonObject.getJSONObject("content").getString("friendId");
        // A friendId that is empty or missing posts nothing.
        if (!TextUtils.isEmpty(id)) {
            EventBus.getDefault().post(new FriendLoginEvent(id));
        }
    }

    private static void doCallTranslateMessage(String message) {
        // Builds a call subtitle line from a translated utterance and posts it. This is also the
        // target of parseMsgData for payloads carrying lxServiceId, which passes their content
        // string here.
        JSONObject jsonObject = JSON.parseObject(message);
        CallMessage callMessage = new CallMessage();
        callMessage.setSource(jsonObject.getString("content"));
        String string = jsonObject.getString("translation");
        callMessage.setTarget(string);

        // The translation is split on a blank line. When exactly two parts result, the second
        // becomes the target and the first target2, so "A\n\nB" gives target "B" and target2 "A";
        // otherwise the whole text stays the target.
        String[] split = string.split("\n\n");
        if (split.length == 2) {
            callMessage.setTarget(split[1]);
            callMessage.setTarget2(split[0]);
        }

        // Here status "1" sets partial, whereas doVoIPTranslate sets it when partial equals "0";
        // the two payloads use different encodings.
        callMessage.partial = "1".equals(jsonObject.getString("status"));

        callMessage.setPhrases(false);
        callMessage.setFromRemote(true);
        callMessage.setTimeStamp(jsonObject.getString("createTime"));
        // type is 1 when the message carries a fromId equal to this user's uid, and 0 otherwise or
        // when fromId is absent.
        callMessage.setType(jsonObject.containsKey("fromId") && jsonObject.getString("fromId").equals(MQTTHelper.uid) ? 1 : 0);
        EventBus.getDefault().post(callMessage);
    }

    private static void doVoIPConnected(String message) {
        // Echoes the received payload unchanged to the acknowledgement topic.
        MQTTHelper.getInstance().pub(message, "/presence/connectedAck", 1);

    }

    private static void doStartTranslate(String message) {
        EventBus.getDefault().post(new StartTranslateEvent());
    }

    private static void doVipLevel(String message) {
        // Copies vip, svip and the expiry time onto the stored current user and saves the user
        // before posting PayResultEvent(0). An absent expiry is stored as the string "0" because
        // getLongValue returns 0.
        JSONObject jsonObject = JSON.parseObject(message);
        User user = UserUtils.getCurrent();

        user.setVip(jsonObject.getIntValue("vip"));
        Log.d("SVIP--->","vip信息："+jsonObject.getIntValue("svip"));
        user.setSvip(jsonObject.getIntValue("svip"));

        String vipTime = jsonObject.getLongValue("vipExpireTime") + "";
        user.setVipExpireTime(vipTime);
        UserUtils.saveUser(user);

        Log.d("mqtt消息vip通知", "vip信息："+message);
        EventBus.getDefault().post(new PayResultEvent(0));
    }

    private static void doSayTime(String message) {
        JSONObject jsonObject = JSON.parseObject(message);
        SayTimeEvent event = new SayTimeEvent();
        event.setId(jsonObject.getString("id"));
        event.setTime(jsonObject.getLongValue("time"));

        EventBus.getDefault().post(event);
    }

    private static void doVoIPTranslate(String message) {
        // partial is true only when the partial field is the string "0". type is 1 when the type
        // field is "local" and 0 for any other value; the time is the device clock at arrival.
        JSONObject jsonObject = JSON.parseObject(message);
        CallMessage callMessage = new CallMessage();
        callMessage.setSource(jsonObject.getString("source"));
        callMessage.setTarget(jsonObject.getString("targetText"));
        callMessage.partial = "0".equals(jsonObject.getString("partial"));
        callMessage.setPhrases(false);
        callMessage.setFromRemote(true);
        callMessage.setTimeStamp(String.valueOf(System.currentTimeMillis()));
        callMessage.setType(jsonObject.getString("type").equals("local") ? 1 : 0);
        EventBus.getDefault().post(callMessage);
    }

    private static void doSendAudioTranslate(String message) {
        // Merges a voice-message transcription into the stored message's JSON extra. Status "2"
        // replaces the partial text, while status "1" appends to finalText and clears the partial
        // text; for example, finalText "Hello " plus a final result "world" becomes "Hello world".
        // A messageId that is not stored is ignored.
        JSONObject jsonObject = JSON.parseObject(message);
        MsgData msgData = MsgDBHelper.getInstance().queryByMsgId(jsonObject.getString("messageId"));
        if (msgData != null) {
            String messageId = jsonObject.getString("messageId");
            String fromId = jsonObject.getString("fromId");
            String toId = jsonObject.getString("toId");
            String text = jsonObject.getString("result");
            String lan = jsonObject.getString("fromLan");
            String status = jsonObject.getString("status");
            JSONObject root = null;
            try {
                if (TextUtils.isEmpty(msgData.getJsonExtra())) {
                    root = new JSONObject();
                } else {
                    root = JSONObject.parseObject(msgData.getJsonExtra());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Extra JSON that fails to parse falls back to an empty object, which drops any
                // earlier transcription text.
                root = new JSONObject();
            }
            root.put("status", status);
            root.put("messageId", messageId);
            // The source language is converted with LanguageData.speech2text before being stored
            // as lan.
            root.put("lan", LanguageData.speech2text(lan));
            // A status other than "1" or "2" still writes status, messageId and lan but leaves
            // both texts as they were.
            if (status.equals("2")) {
                root.put("partialText", text);
            } else if (status.equals("1")) {
                if (!TextUtils.isEmpty(root.getString("finalText"))) {
                    root.put("finalText", root.getString("finalText") + text);
                } else {
                    root.put("finalText", text);
                }
                root.put("partialText", "");
            }
            msgData.setJsonExtra(root.toJSONString());
            MsgDBHelper.getInstance().update(msgData);
            MessageUpdateEvent event = new MessageUpdateEvent();
            event.setAudioTranslateId(msgData.getSender_id());
            event.setJsonExtra(root.toJSONString());
            // The conversation id is the other party: the recipient when this user sent the
            // message, otherwise the sender.
            event.setFriendId(msgData.getSender_id().equals(MQTTHelper.uid) ? msgData.getToId() : msgData.getSender_id());
            EventBus.getDefault().post(event);
        }
    }

    public static void doReceiveSMS(String message) {
        // Stores an incoming SMS as an unread received message, with type "3" when image urls are
        // present and "2" otherwise. The "+" is stripped from the source number, so "+123" is
        // stored as "123", and that number is passed to insertByNumber before the message is
        // inserted. The time is the device clock.
        ReceiveSMS receiveSMS = JSON.parseObject(message, ReceiveSMS.class);
        MessageVoIP messageVoIP = new MessageVoIP();
        messageVoIP.setContent(receiveSMS.getContent());
        messageVoIP.setTranslation(receiveSMS.getTranslation());
        messageVoIP.setTime(String.valueOf(System.currentTimeMillis()));
        if (receiveSMS.getImageUrls() != null) {
            messageVoIP.setMsgType("3");
            messageVoIP.setImgUrl(receiveSMS.getImageUrls());
        } else {
            messageVoIP.setMsgType("2");
        }

        messageVoIP.setIsRead("0");
        messageVoIP.setSendType("1");
        messageVoIP.setNumber(receiveSMS.getSrc().replace("+", ""));
        ContactVoIPDBHelper.getInstance().insertByNumber(receiveSMS.getSrc().replace("+", ""), "");
        MessageVoIPDBHelper.getInstance().insert(messageVoIP);
        EventBus.getDefault().post(new UpdateMessageVoIPEvent());
    }

    private static void doSendMsgAck(String message) {
        // On success, content is the server's sequence id for the local message id given in "id",
        // and updateMsgById stores it. On failure, the errorCode is posted together with the
        // message id when one is present.
        JSONObject jsonObject = JSONObject.parseObject(message);
        Log.d("加载数据-->", "message==" + message);
        if (jsonObject.getString("status").equals("0")) {
            String sequenceId = jsonObject.getString("content");
            String msgId = jsonObject.getString("id");
            MsgDBHelper.getInstance().updateMsgById(msgId, sequenceId);
        } else {
            String errorId = jsonObject.getString("errorCode");
            Log.d("加载数据-->", "errorCode==" + errorId);
            if (jsonObject.containsKey("id")) {
                String msgId = jsonObject.getString("id");
                EventBus.getDefault().post(new ErrorEvent(errorId, msgId));
            } else {
                EventBus.getDefault().post(new ErrorEvent(errorId));
            }

        }
    }

    private static void doMsgRevoke(String message) {
        JSONObject jsonObject = JSONObject.parseObject(message);
        // Recalls the stored message with this sequence id; a payload without sequenceId is
        // ignored.
        if (jsonObject.containsKey("sequenceId")) {
            String sequenceId = jsonObject.getString("sequenceId");
            MsgDBHelper.getInstance().recallMsg(sequenceId);

        }
    }


    private static void doSubscribeNotify(String message) {
        // The payload is not read; both cached subscription stores are cleared.
        StorageUtils<SubscribeResp> storageUtils = new StorageUtils<>(
                SubscribeResp.class, BaiGuoTongApplication.getInstance());
        storageUtils.clear();
        StorageUtils<SubscribeInfo> subscribeInfoStorageUtils = new StorageUtils<>(
                SubscribeInfo.class, BaiGuoTongApplication.getInstance());
        subscribeInfoStorageUtils.clear();
    }

    private static void doCallInNotify(String message) {
        Log.i("MqttMessageHandler", "doCallInNotify: " + message);
        // Reads the session id from sessionId, falling back to session when that is empty; minutes
        // is set only when present. The event is sticky, so a subscriber registered after this
        // message still receives it.
        JSONObject jsonObject = JSONObject.parseObject(message);
        Integer minutes = jsonObject.getInteger("minutes");
        String session = jsonObject.getString("sessionId");
        String callerId = jsonObject.getString("callerId");
        boolean reLogin = jsonObject.getBooleanValue("reLogin");
        if (TextUtils.isEmpty(session))
            session = jsonObject.getString("session");
        CallInNotifyEvent event = new CallInNotifyEvent();
        if (minutes != null)
            event.setMinute(minutes);
        event.setSession(session);
        event.setReLogin(reLogin);
        event.setCallerId(callerId);
        EventBus.getDefault().postSticky(event);

    }

    private static void doGetEndpoint(String message) {
        // content is a JSON string. It is parsed into an EndpointResponse and posted inside a
        // GetEndpointEvent without a status check.
        GetEndpointEvent event = new GetEndpointEvent();
        String content = JSONObject.parseObject(message).getString("content");
        Log.i("MqttMessageHandler", "doGetEndpoint: " + content);
        EndpointResponse endpointResponse = JSON.parseObject(content, EndpointResponse.class);
        Log.i("MqttMessageHandler", "doGetEndpoint: " + endpointResponse);
        event.setEndpointResponse(endpointResponse);
        EventBus.getDefault().post(event);
    }

    private static void doSearchFriend(String message) {
        // Parses content.result into FriendData objects and posts them without a status check or
        // storage.
        SearchFriendEvent event = new SearchFriendEvent();
        String result = JSONObject.parseObject(message).getJSONObject("content").getString("result");
        List<FriendData> friendData = JSONObject.parseArray(result, FriendData.class);
        event.setFriendData(friendData);
        EventBus.getDefault().post(event);
    }

    /**
     * 处理好友请求回复信息
     */
    private static void doReceiveFriendRequest(String message) {
        // Shows a notification for a reply to this user's friend request: status "0" uses the
        // refused texts and any other status the accepted ones, with the friend's name in front.
        // It then requests the friend list, group list and offline messages, reusing the received
        // object as the request body.
        JSONObject jsonObject = JSONObject.parseObject(message);
        String status = jsonObject.getJSONObject("content").getString("status");
        String friendName = jsonObject.getJSONObject("content").getString("friendName");
        if (TextUtils.isEmpty(friendName)) {
            friendName = "";
        }
        String title,showMessage;
        if ("0".equals(status)) {
            title = BaiGuoTongApplication.getInstance().getString(R.string.refuse_friend_title);
            showMessage =  friendName+ BaiGuoTongApplication.getInstance().getString(R.string.refuse_friend_content);
        } else {
            title = BaiGuoTongApplication.getInstance().getString(R.string.accept_friend_title);
            showMessage =  friendName + BaiGuoTongApplication.getInstance().getString(R.string.accept_friend_content);

        }
        Intent addFriendIntent = new Intent(BaiGuoTongApplication.getInstance(), FriendListActivity.class);
        // FLAG_CANCEL_CURRENT cancels any existing matching pending intent before creating this
        // one. FLAG_IMMUTABLE satisfies the rule on newer Android versions that every pending
        // intent declares its mutability.
        PendingIntent pendingIntent = PendingIntent.getActivity(BaiGuoTongApplication.getInstance(), 100,
                addFriendIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = NotificationUtils.getInstance().notifyMessage(666, pendingIntent,
                R.drawable.icon, R.drawable.icon, "addFriend", BaiGuoTongApplication.getInstance().getResources().getString(R.string.好友)
                , title, showMessage, 2, false, false, true);
        int count = FriendDBHelper.getInstance().getUnRead();
        DifferentNotifications.showBubble(BaiGuoTongApplication.getInstance(), notification, 666, count);
        MQTTHelper.getInstance().pub(jsonObject.toJSONString(), "/friend/getFriendList", 1);
        MQTTHelper.getInstance().pub(jsonObject.toJSONString(), "/group/getGroup", 1);
        // sendMessageId is added only after the first two publishes, so only the offline-message
        // request carries it.
        jsonObject.put("sendMessageId", "0");
        MQTTHelper.getInstance().pub(jsonObject.toJSONString(), "/message/messageOffline", 1);
        SupportMsgDBHelper.getInstance().queryAllMsg();
    }

    /**
     * 删除好友消息回复，删除未删除成功id，请求最新好友列表
     */
    private static void doDelFriend(String message) {
        // When the reply names a friend, that row is deleted locally; otherwise the full friend
        // list is requested again. DelFriendEvent is posted in both cases, with an empty or null
        // id in the second.
        JSONObject jsonObject = JSONObject.parseObject(message);
        String friendId = jsonObject.getJSONObject("content").getString("friendId");
        if (!TextUtils.isEmpty(friendId)) {
            FriendListData friendListData = new FriendListData();
            friendListData.setFriendId(friendId);
            FriendDBHelper.getInstance().deleteFriend(friendListData);
        } else {
            JSONObject jsonObject1 = new JSONObject();
            MQTTHelper.getInstance().pub(jsonObject1.toJSONString(), "/friend/getFriendList", 1);
        }
        EventBus.getDefault().post(new DelFriendEvent(friendId));
    }

    /**
     * 获取到个人信息
     */
    private static void doGetFriend(String message) {
        // Builds the profile through parseUserInfo and posts it; nothing is stored.
        JSONObject jsonObject = JSONObject.parseObject(message);
        Log.v("imdebug", "content  " + message);
        PersonalInfoEvent event = new PersonalInfoEvent();
        FriendListData friendListData = parseUserInfo(jsonObject.getJSONObject("content"));
        event.setData(friendListData);
        EventBus.getDefault().post(event);
    }

    /**
     * 返回请求好友列表
     */
    private static void doAddFriendList(String message) {
        // Copies the parsed requests into a new list, saves them through AddFriendHelp and posts
        // that same list.
        AddFriendListEvent event = new AddFriendListEvent();
        JSONObject object = JSONObject.parseObject(message);
        List<AddFriendNewData> friendDataList = new ArrayList<>(JSONArray.parseArray(object.getString("content"), AddFriendNewData.class));
        event.setAddFriendDataList(friendDataList);
        Log.d("返回数据-->", "doAddFriendList()-->" + new Gson().toJson(friendDataList));
        AddFriendHelp.INSTANCE.saveFriend(friendDataList);
        EventBus.getDefault().post(event);

    }

    /**
     * 处理添加好友回复，接收到id后并且相同，跳转到对应聊天页面
     */
    private static void doAddFriend(String message) {
        // For role "3" users, every friend-add reply also triggers an offline-message request and
        // a reload of the support message map. The reply id is then compared with addRequestId[0];
        // on a match, shouldJump is set so that the next friend-list reply opens the new friend's
        // chat.
        JSONObject jsonObject = new JSONObject();
        String role = "3";
        if (role.equals(MQTTHelper.roleId)) {
            jsonObject.put("sendMessageId", "0");
            MQTTHelper.getInstance().pub(jsonObject.toJSONString(), "/message/messageOffline", 1);
            SupportMsgDBHelper.getInstance().queryAllMsgMap();
        }
        JSONObject recData = JSONObject.parseObject(message);
        if (!recData.containsKey("id") || !recData.getString("id").equals(addRequestId[0])) {
            Log.i("MqttMessageHandler", "doAddFriend: fail" + addRequestId[0] + "  -- " + recData.getString("id"));
        } else {
            shouldJump = true;
            Log.i("MqttMessageHandler", "doAddFriend: successful");
        }
    }

    /**
     * 好友列表返回数据并保存本地
     */
    private static void doFriendList(String message) {
        // Stores the friend list under type "1", regroups stored messages by the refreshed friend
        // list and posts the list. If shouldJump is set, the friend in addRequestId[1] is looked
        // up and its chat opened; the flag is cleared only when that friend exists.
        FriendListEvent event = new FriendListEvent();
        String result = JSONObject.parseObject(message).getString("content");
        List<FriendListData> friendDataList = parseFriendList(result);
        event.setFriendDataList(friendDataList);
        Log.d("返回的大小", "list==" + friendDataList.size());
        FriendDBHelper.getInstance().insertFriend(friendDataList, "1");
        MsgDBHelper.getInstance().queryAllByFriendList(FriendDBHelper.getInstance().getListDataList());

        EventBus.getDefault().post(event);
        Log.d(TAG, new Gson().toJson(event) + ";;shouldJump==" + shouldJump);
        if (shouldJump) {
            FriendListData data = FriendDBHelper.getInstance().queryById(addRequestId[1]);
            if (data != null) {
                Log.i("ChatNormal", "AAA");
                shouldJump = false;
                Log.i("MqttMessageHandler", "doFriendList: go chat normal");
                Intent intent = ChatNormalActivity.newIntent(BaiGuoTongApplication.getInstance(), data);
                BaiGuoTongApplication.getInstance().startActivity(intent);
            } else {
                Log.i("MqttMessageHandler", "doFriendList: messageArrived " + addRequestId[1] + " could not found");
            }
        }
    }

    /**
     * 同意好友申请，返回已添加到列表，请求最新好友列表
     */
    private static void doAcceptFriend(String message) {
        // Applies an accept or reject result to the stored request. With errorCode "3010", the
        // stored status is then overwritten with "1" and nothing else follows. With status "1" and
        // no error code, the event asks for a jump, shouldJump is set if requestId matches
        // addRequestId[0], and the friend list is requested. The event is posted whenever content
        // exists.
        AddFriendEvent event = new AddFriendEvent();
        event.setNeedJump(false);
        JSONObject jsonObject = (JSONObject) JSON.parse(message);
        if (jsonObject.containsKey("content")) {
            String requestId = jsonObject.getJSONObject("content").getString("requestId");
            String status = jsonObject.getJSONObject("content").getString("status");
            // requestId must be numeric; Long.parseLong throws otherwise and the message is
            // dropped before any event is posted.
            AddFriendHelp.INSTANCE.updateStatus(status, Long.parseLong(requestId));
            if (jsonObject.containsKey("errorCode")) {
                if ("3010".equals(jsonObject.getString("errorCode"))) {
                    AddFriendHelp.INSTANCE.updateStatus("1", Long.parseLong(requestId));
                }
            } else if ("1".equals(status)) {
                event.setNeedJump(true);
                JSONObject jsonObject2 = JSONObject.parseObject(message);
                if (requestId.equals(addRequestId[0])) {
                    shouldJump = true;
                } else {
                    Log.i("MqttMessageHandler", "doAddFriend: fail" + addRequestId[0] + "  -- " + jsonObject2.getString("id"));
                }
                // The id field is removed before the received object is reused as the body of the
                // friend-list request.
                jsonObject.remove("id");
                Log.i("MqttMessageHandler", "doAddFriend: successful " + addRequestId.toString());
                Log.i("MqttMessageHandler", "doAcceptFriend TOPIC_FRIEND_LIST");
                MQTTHelper.getInstance().pub(jsonObject.toJSONString(), "/friend/getFriendList", 1);
            }
            Log.i("MqttMessageHandler", "doAcceptFriend event");

            EventBus.getDefault().post(event);
        }
    }

    private static void doFriendLogout(String message) {
        EventBus.getDefault().post(new FriendLogoutEvent());
    }

    /**
     * 处理来电邀请，通话中则回复占线
     */
    private static void doAudioCall(String message) {
        // Handles an incoming call invitation. When no call is active, it drops stale invites,
        // records the call in RTCConfig, shows a notification and starts the call screen. During a
        // call, it replies on "/call/onThePhone" and saves a call record instead.
        JSONObject jsonObject = (JSONObject) JSON.parse(message);
        //        提取值
        String fromId = jsonObject.getString("fromId");//发送id
        String dataId = jsonObject.getString("dataId");
        String contentType = jsonObject.getString("contentType");
        String msgType = jsonObject.getString("msgType");
        String channelId = jsonObject.getString("content");
        if (!RTCConfig.is_calling) {

            if (jsonObject.containsKey("id")) {
                // id is treated as the invite's send time in milliseconds. An invite is dropped
                // when it is at least 40 s older than the device clock, or when it was sent at
                // least 20 s before loginTime(). Example: id 1,000,000 with a clock of 1,045,000
                // is 45 s old and dropped; with login at 1,025,000 it is dropped as well, since 25
                // s is at least 20 s.
                if (System.currentTimeMillis() - Long.parseLong(jsonObject.getString("id")) >= 40000) {
                    return;
                }
                if (LoginManage.INSTANCE.loginTime() - Long.parseLong(jsonObject.getString("id")) >= 20000) {
                    return;
                }

            }
            // These RTCConfig fields are shared call state: doAudioCallAck compares later refuse
            // and cancel messages with channelId, and its answer branch overwrites to_id.
            RTCConfig.data_id = dataId;
            RTCConfig.to_id = fromId;

            RTCConfig.channelId = channelId;
            Log.d("MqttMessageHandler", "doAudioCall:  RTCConfig.channelId = " + RTCConfig.channelId);
            FriendListData friendListData = FriendDBHelper.getInstance().queryById(fromId);
            // An unknown caller gets a bare FriendListData holding only the id, so the name fields
            // used below may all be empty.
            if (friendListData == null) {
                friendListData = new FriendListData();
                friendListData.setFriendId(fromId);
            }
            // Call type 11 is used when contentType is "5" and 13 otherwise; msgType "11" marks an
            // interpreter call.
            int callType = 13;
            if ("5".equals(contentType)) {
                callType = 11;
            }
            Intent intent = new Intent(BaiGuoTongApplication.getInstance(), ModifyCallActivity.class);
            intent.putExtra("friend", friendListData);
            intent.putExtra("callType", callType);
            intent.putExtra("isInterpreter", msgType.equals("11"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // The caller name prefers the remark, then the nickname, then the user name.
            String callerName = !TextUtils.isEmpty(friendListData.getRemark())?friendListData.getRemark():(!TextUtils.isEmpty(friendListData.getNickname())?friendListData.getNickname():friendListData.getUserName());
            PendingIntent pendingIntent = PendingIntent.getActivity(BaiGuoTongApplication.getInstance(), 630, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = NotificationUtils.getInstance().notifyMessage(669, pendingIntent,
                    R.drawable.icon, R.drawable.icon, "receiveCall", BaiGuoTongApplication.getInstance().getString(R.string.video_call)
                    , BaiGuoTongApplication.getInstance().getString(R.string.video_call), callerName+" "+BaiGuoTongApplication.getInstance().getString(R.string.call_invite), 2, false, false, true);
            int count = FriendDBHelper.getInstance().getUnRead();
            DifferentNotifications.showBubble(BaiGuoTongApplication.getInstance(), notification, 669, count);
            // Both branches also start the call screen directly, in addition to the notification.
            // The interpreter branch first stores lanFrom and lanTo as JSON on the friend object
            // and uses lanFrom as the speech language.
            if (msgType.equals("11")) {
                JSONObject json = new JSONObject();
                json.put("lanFrom", jsonObject.getString("lanFrom"));
                json.put("lanTo", jsonObject.getString("lanTo"));
                friendListData.setInterpreterJson(json.toJSONString());
                friendListData.setImSpeechLang(jsonObject.getString("lanFrom"));
                ModifyCallActivity.startInterpreterCall(BaiGuoTongApplication.getInstance(), callType, friendListData);
            } else {
                ModifyCallActivity.startCall(BaiGuoTongApplication.getInstance(), callType, friendListData);
            }

        } else {
            // Busy reply: the same channel and dataId go back to the caller with contentType "5",
            // and a call record is saved using the same 11/13 mapping as the non-busy path.
            JSONObject object = new JSONObject();
            object.put("fromId", MQTTHelper.uid);
            object.put("toId", fromId);
            object.put("msgType", "1");
            object.put("contentType", "5");
            object.put("content", channelId);
            object.put("dataId", dataId);

            MQTTHelper.getInstance().pub(object.toJSONString(), "/call/onThePhone", 1, null);
            MsgUtils.saveCallMsg(fromId, "5".equals(contentType) ? 11 : 13, 2, "", channelId);
        }
    }


    private static void doAudioCallAck(String message, String tp) {
        // Handles call-state replies. A status other than "0" posts its errorCode and stops, but a
        // payload without any status continues. Each key then has its own effect; only refuse and
        // cancel are checked against the current channel, so a refusal or cancel for another
        // channel changes nothing.
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.containsKey("status")) {
            String status = jsonObject.getString("status");
            if (!"0".equals(status)) {
                String errorId = jsonObject.getString("errorCode");
                Log.d("电话回调-->", "doSendMsgAck()-->message==" + message + ";;tp==" + tp);
                EventBus.getDefault().post(new ErrorEvent(errorId));
                return;
            }
        }
        if (tp.equals("/call/callingBack")) {
            JSONObject data = (JSONObject) JSON.parse(message);
            // The caller side learns dataId and toId from this reply, the same fields the callee
            // side stores in doAudioCall.
            RTCConfig.data_id = data.getString("dataId");
            RTCConfig.to_id = data.getString("toId");
        } else if (tp.equals("/call/refuse")) {
            JSONObject data = (JSONObject) JSON.parse(message);
            //            挂断电话
            String content = data.getString("content");
            // content is the channel id; only a refusal for the current channel posts status "2".
            if (content.equals(RTCConfig.channelId)) {
                CallStatusEvent event = new CallStatusEvent();
                event.setStatus("2");
                EventBus.getDefault().post(event);
            }
        } else if (tp.equals("/call/hangUp")) {
            // Hang-up posts status "4" without comparing channels.
            CallStatusEvent event = new CallStatusEvent();
            event.setStatus("4");
            EventBus.getDefault().post(event);
        } else if (tp.equals("/call/answer")) {

            JSONObject data = (JSONObject) JSON.parse(message);
            //            加入用户
            UserJoinEvent event = new UserJoinEvent();
            event.setChatId(data.getString("content"));
            String fromId = data.getString("fromId");
            String toId = data.getString("toId");
            // The event is oriented so that fromId is the other party: when this user was fromId,
            // the two ids are swapped. RTCConfig.to_id is set to the other party in both cases.
            if (MQTTHelper.uid.equals(fromId)) {
                event.setFromId(toId);
                event.setToId(fromId);
                RTCConfig.to_id = toId;
            } else {
                event.setFromId(fromId);
                event.setToId(toId);
                RTCConfig.to_id = fromId;
            }
            EventBus.getDefault().post(event);
        } else if (tp.equals("/call/onThePhone")) {

            // Busy notice from the other side: status "7", with the channel id from content.
            CallStatusEvent event = new CallStatusEvent();
            event.setStatus("7");
            JSONObject data = (JSONObject) JSON.parse(message);
            event.setContent(data.getString("content"));
            EventBus.getDefault().post(event);

        } else if (tp.equals("/call/cancel")) {
            JSONObject data = (JSONObject) JSON.parse(message);
            //            挂断电话
            String content = data.getString("content");
            // A cancel for a different channel is only logged. A matching one is posted as sticky
            // status "6", so a subscriber that registers afterwards still receives it.
            if (!content.equals(RTCConfig.channelId)) {
                Log.d("MqttMessageHandler", "doAudioCallAck: " + content + " RTCConfig.channelId = " + RTCConfig.channelId);
                return;
            }
            Log.d("MqttMessageHandler", "doAudioCallAck: cancel " + RTCConfig.channelId);
            CallStatusEvent event = new CallStatusEvent();
            event.setStatus("6");
            EventBus.getDefault().postSticky(event);
        }
    }

    private static void doAudioCallTranslate(String message) {
        // Parses a chat message received during a call and posts it in a CallMsgEvent without
        // storing it. A service-translation payload is forwarded by parseMsgData and produces no
        // event here.
        JSONObject jsonObject = (JSONObject) JSON.parse(message);
        MsgData msgData = parseMsgData(jsonObject);
        if (msgData != null) {
            //            EventBus通知Activity
            CallMsgEvent event = new CallMsgEvent();
            event.setMsgData(msgData);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * 接收消息保存数据库，通知好友列表和聊天页面
     */
    private static void doSendMsg(String message) {
        // Stores an incoming direct message and notifies listeners. Messages from the two fixed
        // sender ids below first insert a prepared contact row, so they get a conversation even
        // when that contact is not a stored friend. Every path then inserts the message, posts a
        // MessageUpdateEvent and sends a reached receipt.
        MsgData msgData = parseMsgData(JSONObject.parseObject(message));
        if (msgData != null && msgData.getSender_id().equals("20200410000001177")) {
            Log.d("官方消息内容", msgData.getContent());
            List<FriendListData> friendListDataList = new ArrayList<>();
            FriendListData friendListData = new FriendListData("20200410000001177", "2", "0", TopicConfig.uid, "1", "",
                    TopicConfig.uid + "20200410000001177",
                    "", "1", "QINAIDEFANYIGUAN", BaiGuoTongApplication.getInstance().getString(R.string.亲爱的翻译官), "20200410000001177", BaiGuoTongApplication.getInstance().getString(R.string.亲爱的翻译官), "", "", "", 1,
                    AppUtil.languageType, "Q", "",
                    "", "", "", 0, "");
            friendListDataList.add(friendListData);
            FriendDBHelper.getInstance().insertFriend(friendListDataList, "1");
            MsgDBHelper.getInstance().insert(msgData);
            MessageUpdateEvent updateEvent = new MessageUpdateEvent();
            String type = msgData.getMessage_type();
            updateEvent.setMsgType(type);
            // The preview is the content for type "3", the translation for type "1", and left
            // unset for every other type.
            if ("3".equals(type)) {
                updateEvent.setContent(msgData.getContent());
            } else if ("1".equals(type)) {
                updateEvent.setContent(msgData.getTranslation());
            }
            updateEvent.setFriendId(msgData.getSender_id().equals(MQTTHelper.uid) ? msgData.getToId() : msgData.getSender_id());
            EventBus.getDefault().post(updateEvent);
            // The reached receipt is sent as soon as the message is stored, whether or not its
            // chat is open.
            MsgUtils.sendReadReached(msgData.getMessage_id(),msgData.getSender_id());
        } else if (msgData != null && msgData.getSender_id().equals("20230306001815795")) {
            List<FriendListData> friendListDataList = new ArrayList<>();
            FriendListData friendListData = new FriendListData("20230306001815795", "2", "0", TopicConfig.uid, "1", "",
                    TopicConfig.uid + "20230306001815795",
                    "", "1", "QINAIDEFANYIGUANKEFU", BaiGuoTongApplication.getInstance().getString(R.string.亲爱的翻译官), "20230306001815795", BaiGuoTongApplication.getInstance().getString(R.string.亲爱的翻译官), "", "", "", 1,
                    AppUtil.languageType, "Q", "",
                    "", "", "", 0, "");
            friendListDataList.add(friendListData);
            FriendDBHelper.getInstance().insertFriend(friendListDataList, "1");
            MsgDBHelper.getInstance().insert(msgData);
            MessageUpdateEvent updateEvent = new MessageUpdateEvent();
            String type = msgData.getMessage_type();
            updateEvent.setMsgType(type);
            if ("3".equals(type)) {
                updateEvent.setContent(msgData.getContent());
            } else if ("1".equals(type)) {
                updateEvent.setContent(msgData.getTranslation());
            }
            updateEvent.setFriendId(msgData.getSender_id().equals(MQTTHelper.uid) ? msgData.getToId() : msgData.getSender_id());
            EventBus.getDefault().post(updateEvent);
            MsgUtils.sendReadReached(msgData.getMessage_id(),msgData.getSender_id());
        } else {
            // msgData is null for service-translation payloads, which parseMsgData has already
            // forwarded, so there is nothing to store or notify here.
            if (msgData == null) {
                return;
            }
            MsgDBHelper.getInstance().insert(msgData);
            MessageUpdateEvent updateEvent = new MessageUpdateEvent();
            String type = msgData.getMessage_type();
            updateEvent.setMsgType(type);
            if ("3".equals(type)) {
                updateEvent.setContent(msgData.getContent());
            } else if ("1".equals(type)) {
                updateEvent.setContent(msgData.getTranslation());
            }
            updateEvent.setFriendId(msgData.getSender_id().equals(MQTTHelper.uid) ? msgData.getToId() : msgData.getSender_id());
            EventBus.getDefault().post(updateEvent);
            MsgUtils.sendReadReached(msgData.getMessage_id(),msgData.getSender_id());
            Log.d("好友消息内容------>", msgData.toString());
        }
        // The notification title is the sender's remark, or the nickname when the remark is empty.
        // If the sender is not a stored friend, both the title and the target id stay empty.
        String remark = "", friendId = "";
        List<FriendListData> list = FriendDBHelper.getInstance().getListDataList();
        for (FriendListData data : list) {
            if (data.getFriendId().equals(msgData.getSender_id())) {
                remark = data.getRemark();
                friendId = data.getFriendId();
                if (TextUtils.isEmpty(remark)) {
                    remark = data.getNickname();
                }
            }
        }
        //        不处于前台，进行通知栏通知
        if (ServiceUtils.shouldNotify()) {
            // The notification opens the home screen on page 1 with the message type and the
            // sender id in fromId; request code 100 and notification id 696 are shared with the
            // group and offline notifications.
            Intent intent = new Intent(BaiGuoTongApplication.getInstance(), NewMainHomeActivity.class);
            intent.putExtra("page", 1);
            intent.putExtra("type", "message");
            intent.putExtra("fromId", friendId);
            PendingIntent pendingIntent = PendingIntent.getActivity(BaiGuoTongApplication.getInstance(),
                    100, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = NotificationUtils.getInstance().notifyMessage(696, pendingIntent,
                    R.drawable.icon, R.drawable.icon, "unreadMsg", BaiGuoTongApplication.getInstance().getResources().getString(R.string.好友)
                    , remark, showNotifyContent(msgData), 2, false, false, true);
            int count = FriendDBHelper.getInstance().getUnRead();
            DifferentNotifications.showBubble(BaiGuoTongApplication.getInstance(), notification, 696, count);
        }

    }

    private static String showNotifyContent(MsgData msgData) {
        // Returns notification text: raw content for text and unlisted types, and a bracketed
        // label for voice, video call, card, voice call, file and video messages. Images use their
        // label without brackets.
        String content = msgData.getContent();
        switch (msgData.getMessage_type()) {
            case "2":
                content = "[" + BaiGuoTongApplication.getInstance().getString(R.string.语音) + "]";
                break;
            case "3":
                content = BaiGuoTongApplication.getInstance().getResources().getString(R.string.image);
                break;
            case "4":
                content = "[" + BaiGuoTongApplication.getInstance().getResources().getString(R.string.video_call) + "]";
                break;
            case "6":
                content = "[" + BaiGuoTongApplication.getInstance().getResources().getString(R.string.card) + "]";
                break;
            case "5":
                content = "[" + BaiGuoTongApplication.getInstance().getResources().getString(R.string.语音通话) + "]";
                break;
            case "9":
                content = "[" + BaiGuoTongApplication.getInstance().getResources().getString(R.string.文件) + "]";
                break;
            case "8":
                content = "[" + BaiGuoTongApplication.getInstance().getResources().getString(R.string.video) + "]";
                break;
            default:
                break;
        }
        return content;
    }

    private static void doGroupMsg(String msg) {
        // Handles group and temporary-group messages. Copies of this user's own messages are
        // skipped unless msgType is "5". msgType "5" messages are only posted as events; other
        // group messages are stored with a do-not-disturb status and may raise a notification.
        JSONObject msgObj = JSONObject.parseObject(msg);
        if (msgObj.getString("fromId").equals(MQTTHelper.uid) && !msgObj.getString("msgType").equals("5")) {
            return;
        }
        MsgData msgData = parseMsgData(msgObj);

        if (msgData != null) {
            if (msgObj.getString("msgType").equals("5")) {
                // contentType "14" goes out as a ChatEvent with contentFormat in extra. Other
                // msgType "5" content becomes a LiveMsgEvent whose toId is userId when present,
                // otherwise fromId.
                if ("14".equals(msgObj.getString("contentType"))) {
                    msgData.setExtra(msgObj.getString("contentFormat"));
                    EventBus.getDefault().post(new ChatEvent(msgData));
                } else {
                    LiveMsgEvent event = new LiveMsgEvent();
                    if (msgObj.containsKey("status")) {
                        msgData.setExtra(msgObj.getString("status"));
                    }

                    event.setId(msgObj.getLongValue("id"));
                    if (msgObj.containsKey("userId")) {
                        msgData.setToId(msgObj.getString("userId"));
                    } else {
                        msgData.setToId(msgObj.getString("fromId"));
                    }
                    msgData.setJsonExtra(msgObj.getString("contentFormat"));
                    event.setMsgData(msgData);
                    EventBus.getDefault().post(event);
                }
            } else {

                String status = "";
                if (msgData.getSender_id() == null || TextUtils.isEmpty(msgData.getSender_id())) {

                } else {
                    // The do-not-disturb status is cached per sender in disturbMap after the first
                    // database lookup, and an empty stored status becomes "0". A message without a
                    // sender keeps an empty status.
                    if (disturbMap.containsKey(msgData.getSender_id())) {
                        status = disturbMap.get(msgData.getSender_id());
                    } else {
                        FriendListData friendListData = FriendDBHelper.getInstance().queryById(msgData.getSender_id());
                        status = friendListData.getStatus();
                        if (TextUtils.isEmpty(status)) {
                            status = "0";
                        }
                        disturbMap.put(msgData.getSender_id(), status);
                    }
                }
                Log.d("接受的数据-->", new Gson().toJson(msgData));
                msgData.setNotDisturb(status);
                MsgDBHelper.getInstance().insert(msgData);
                // Status "1" still stores the message but suppresses the notification.
                if ("1".equals(status)) {
                    return;
                }
                if (ServiceUtils.shouldNotify()) {
                    Intent intent = new Intent(BaiGuoTongApplication.getInstance(), NewMainHomeActivity.class);
                    intent.putExtra("page", 1);
                    PendingIntent pendingIntent = PendingIntent.getActivity(BaiGuoTongApplication.getInstance(),
                            100, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    Notification notification = NotificationUtils.getInstance().notifyMessage(696, pendingIntent,
                            R.drawable.icon, R.drawable.icon, BaiGuoTongApplication.getInstance().getString(R.string.群消息), BaiGuoTongApplication.getInstance().getString(R.string.好友)
                            , BaiGuoTongApplication.getInstance().getString(R.string.unread_msg), BaiGuoTongApplication.getInstance().getString(R.string.unread_msg), 2, false, false, true);
                    int count = FriendDBHelper.getInstance().getUnRead();
                    DifferentNotifications.showBubble(BaiGuoTongApplication.getInstance(), notification, 696, count);
                }
            }
        }


    }

    private static void doAddGroup(String msg) {
        // Serves two uses. When content.description is "h5Callback", it opens a call screen for a
        // group created elsewhere; any other payload only requests the group list again.
        JSONObject jsonObject = JSONObject.parseObject(msg);
        JSONObject content = jsonObject.getJSONObject("content");
        if (content.containsKey("description")
                && "h5Callback".equals(content.getString("description"))) {
            String type = content.getString("callType");
            String friendIds = content.getString("friendIds");
            String groupId = content.getString("groupId");
            // callType "text" opens TemporaryChatActivity; any other value opens
            // MeetingTranslateActivity.
            Class classType = MeetingTranslateActivity.class;
            if (type.equals("text")) {
                classType = TemporaryChatActivity.class;
            }
            long time = content.getLongValue("id");

            // content.id is treated as a millisecond timestamp. A callback more than 90 s (90000
            // ms) old by the device clock is dropped.
            if (System.currentTimeMillis() - time > 90000) {
                Log.e(TAG, "doH5CallBack: too late");
                return;
            }

            Intent intent = new Intent(BaiGuoTongApplication.getInstance(), classType);
            intent.putExtra("groupNum", "2");
            intent.putExtra("groupId", groupId);
            intent.putExtra("callType", type);
            intent.putExtra("type", "p2p");
            intent.putExtra("topic", content.getString("topicNo"));
            intent.putExtra("startTime", System.currentTimeMillis());
            // The screen gets a ten-minute window: endTime is the current time plus 600000 ms.
            intent.putExtra("endTime", System.currentTimeMillis() + 600000);
            intent.putExtra("num", 2);
            // The language extras cross over: lanTo carries sourceLan and lanFrom carries destLan.
            intent.putExtra("lanTo", content.getString("sourceLan"));
            intent.putExtra("lanFrom", content.getString("destLan"));
            intent.putExtra("agoraUid", content.getIntValue("agoraUid"));
            intent.putExtra("friendIds", content.getString("friendIds"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // During an active call, the screen is not opened; a busy reply goes to friendIds with
            // the group id as both content and dataId.
            if (RTCConfig.is_calling) {
                JSONObject object = new JSONObject();
                object.put("fromId", MQTTHelper.uid);
                object.put("toId", friendIds);
                object.put("msgType", "1");
                object.put("contentType", "5");
                object.put("content", groupId);
                object.put("dataId", groupId);

                MQTTHelper.getInstance().pub(object.toJSONString(), "/call/onThePhone", 1, null);
            } else {
                Log.d("当前页面", "----doAddGroup---");
                BaiGuoTongApplication.getInstance().startActivity(intent);
            }
            return;
        } else {
            JSONObject object = new JSONObject();
            MQTTHelper.getInstance().pub(object.toJSONString(), "/group/getGroup", 1);
        }
    }

    private static void doOutGroup(String msg) {
        // Being removed from a group stops its topic subscription and deletes both the local group
        // row and its members; an empty group id does nothing.
        JSONObject jsonObject = JSONObject.parseObject(msg);
        JSONObject groupInfo = jsonObject.getJSONObject("content");
        String groupID = groupInfo.getString("groupId");
        if (!TextUtils.isEmpty(groupID)) {
            Log.i("imdebug", "outGroupID " + groupID);
            MQTTHelper.getInstance().unsub("group_" + groupID + "/#", null);
            FriendDBHelper.getInstance().deleteFriendById(groupID);
            GroupMemDBHelper.getInstance().deleteGroupMembers(groupID);
        }
    }

    private static void doOfflineMsg(String message) {
        // Stores offline messages. Anonymous users skip this entirely. Role "3" stores support
        // messages only. Other roles store chat messages, ensure contact rows exist for the two
        // fixed sender ids and show an unread summary. A general notification follows when the app
        // should notify and messages were found.
        User user = UserUtils.getCurrent();
        if (user.getLoginType().equals("Anonymous")) {
            return;
        }
        JSONObject jsonObject = (JSONObject) JSON.parse(message);
        boolean isShowNotify = true;
        String role = "3";
        List<MsgData> offlineData;
        List<SupportData> supportDataList;
        if (role.equals(MQTTHelper.roleId)) {
            Log.d("显示的数据", "获取数据----" + role);
            supportDataList = parseSupportMsgList(jsonObject.getString("content"));
            // An empty support list only disables the notification; the method still continues.
            if (supportDataList.size() <= 0) {
                isShowNotify = false;
            } else {
                Log.d("显示的数据", "开始插入---");
                SupportMsgDBHelper.getInstance().insert(supportDataList, true);
            }

        } else {
            JSONArray msgArray = JSONArray.parseArray(jsonObject.getString("content"));
            offlineData = parseMsgList(jsonObject.getString("content"));
            Log.d("显示的数据", "offlineData--->" + offlineData.size());
            // For other roles, an empty result returns at once with no notification. By then
            // parseMsgList has already stored any support messages it found.
            if (offlineData.size() <= 0) {
                return;
            } else {
                // The raw array is scanned alongside the parsed list to find the fixed sender ids,
                // and their contact rows are inserted before the messages.
                for (int i = 0; i < msgArray.size(); i++) {
                    JSONObject object = msgArray.getJSONObject(i);
                    String fromId = object.getString("fromId");
                    final String OFFICIAL_FRIEND_ID = "20200410000001177";
                    if (TextUtils.equals(fromId, OFFICIAL_FRIEND_ID)) {

                        String imgPath = "android.resource://" + BaiGuoTongApplication.getInstance().getPackageName() + "/2131231872";

                        List<FriendListData> friendListDataList = new ArrayList<>();
                        FriendListData friendListData = new FriendListData(OFFICIAL_FRIEND_ID, "2", "0", TopicConfig.uid, "1", "",
                                TopicConfig.uid + OFFICIAL_FRIEND_ID,
                                "", "1", "QINAIDEFANYIGUAN", BaiGuoTongApplication.getInstance().getString(R.string.亲爱的翻译官), TopicConfig.uid, BaiGuoTongApplication.getInstance().getString(R.string.亲爱的翻译官), "", imgPath, "", 1, AppUtil.languageType, "W", "", "", "", "", 0, "");
                        friendListDataList.add(friendListData);
                        FriendDBHelper.getInstance().insertFriend(friendListDataList, "1");
                        Log.d("是否收到1177官方消息--->", "是");
                        // continue here only skips the second fixed-id check for this entry.
                        continue;
                    }
                    final String OFFICIAL_FRIEND_ID_KEFU = "20230306001815795";
                    if (TextUtils.equals(fromId, OFFICIAL_FRIEND_ID_KEFU)) {

                        String imgPath = "android.resource://" + BaiGuoTongApplication.getInstance().getPackageName() + "/2131231872";

                        List<FriendListData> friendListDataList = new ArrayList<>();
                        FriendListData friendListData = new FriendListData(OFFICIAL_FRIEND_ID_KEFU, "2", "0", TopicConfig.uid, "1", "",
                                TopicConfig.uid + OFFICIAL_FRIEND_ID_KEFU,
                                "", "1", "QINAIDEFANYIGUANKEFU", BaiGuoTongApplication.getInstance().getString(R.string.亲爱的翻译官), TopicConfig.uid, BaiGuoTongApplication.getInstance().getString(R.string.亲爱的翻译官), "", imgPath, "", 1, AppUtil.languageType, "W", "", "", "", "", 0, "");
                        friendListDataList.add(friendListData);
                        FriendDBHelper.getInstance().insertFriend(friendListDataList, "1");
                        Log.d("是否收到5795官方消息--->", "是");
                    }
                }
            }

            MsgDBHelper.getInstance().insert(offlineData);
            // noticeUnreadMsg can show its own summary with notification id 667, while the general
            // notification below uses id 696, so both may appear together.
            noticeUnreadMsg();
        }
        if (ServiceUtils.shouldNotify() && isShowNotify) {
            Intent intent = new Intent(BaiGuoTongApplication.getInstance(), NewMainHomeActivity.class);
            intent.putExtra("page", 1);
            PendingIntent pendingIntent = PendingIntent.getActivity(BaiGuoTongApplication.getInstance(),
                    100, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = NotificationUtils.getInstance().notifyMessage(696, pendingIntent,
                    R.drawable.icon, R.drawable.icon, "addFriend", BaiGuoTongApplication.getInstance().getString(R.string.好友)
                    , BaiGuoTongApplication.getInstance().getString(R.string.unread_msg), BaiGuoTongApplication.getInstance().getString(R.string.unread_msg), 2, false, false, true);

            int count = FriendDBHelper.getInstance().getUnRead();
            DifferentNotifications.showBubble(BaiGuoTongApplication.getInstance(), notification, 696, count);
        }
    }

    private static void noticeUnreadMsg() {
        // Counts unread messages across all stored conversations. When there are any and the
        // activity named below is not running, it shows a summary with the count and one message
        // preview.
        int dataCount = 0;
        String remark, username = "";
        Map<String, List<MsgData>> map = MsgDBHelper.getInstance().getDataListMap();
        Iterator<Map.Entry<String, List<MsgData>>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            List<MsgData> data = iterator.next().getValue();
            if (data != null && data.size() > 0) {
                // Each list is walked from its end down to index 0, so the preview ends up as the
                // content of the lowest-index unread message in the last conversation visited. The
                // visiting order is whatever order the map from getDataListMap iterates in.
                for (int i = data.size() - 1; i >= 0; i--) {
                    if ("0".equals(data.get(i).getIs_read())) {
                        dataCount++;
                        username = data.get(i).getContent();
                    }
                }
            }
        }
        // The running check names the activity by a fixed class-name string, not by a class
        // reference.
        if (dataCount > 0 && !ServiceUtils.isActivityRunnint(BaiGuoTongApplication.getInstance(), "com.mirevel.baiguotong.ui.MainActivity")) {
            remark = username != null ? username : "";
            Intent intent = new Intent(BaiGuoTongApplication.getInstance(), NewMainHomeActivity.class);
            intent.putExtra("page", 1);
            PendingIntent pendingIntent = PendingIntent.getActivity(BaiGuoTongApplication.getInstance(),
                    166, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = NotificationUtils.getInstance().notifyMessage(667, pendingIntent,
                    R.drawable.icon, R.drawable.icon, "unreadMsg", BaiGuoTongApplication.getInstance().getString(R.string.unread_msg)
                    , BaiGuoTongApplication.getInstance().getString(R.string.unread_msg), BaiGuoTongApplication.getInstance().getString(R.string.unread_msg_front) + " " + dataCount + " " + BaiGuoTongApplication.getInstance().getString(R.string.unread_msg_tail) + "\n" + remark, 2, false, false, true);

            int count = FriendDBHelper.getInstance().getUnRead();
            DifferentNotifications.showBubble(BaiGuoTongApplication.getInstance(), notification, 667, count);
        }
    }

    /**
     * 修改好友语言返回
     */
    private static void doModifyUserLanguage(String message) {
        // Role "3" users ignore language changes. Otherwise, a missing friend id or language, or
        // an empty local friend list, triggers a full friend-list request, while a known friend
        // gets the new speech language saved and a NewMessageEvent posted. FriendListEvent is
        // posted in every non-role-3 case, using the list read at the start.
        JSONObject jsonObject = JSONObject.parseObject(message);
        String role = "3";
        if (!role.equals(MQTTHelper.roleId)) {
            JSONObject contentObj = jsonObject.getJSONObject("content");
            String friendId = contentObj.getString("friendId");
            String language = contentObj.getString("language");
            List<FriendListData> friendListData = FriendDBHelper.getInstance().getListDataList();

            if (TextUtils.isEmpty(friendId) || TextUtils.isEmpty(language)) {
                JSONObject jsonObject1 = new JSONObject();
                MQTTHelper.getInstance().pub(jsonObject1.toJSONString(), "/friend/getFriendList", 1);
            } else {
                if (friendListData != null && friendListData.size() > 0) {
                    for (int i = 0; i < friendListData.size(); i++) {
                        FriendListData data = friendListData.get(i);
                        if (friendId.equals(data.getFriendId())) {
                            data.setImSpeechLang(language);
                            FriendDBHelper.getInstance().insertFriend(data);
                            NewMessageEvent event = new NewMessageEvent();
                            event.setFriendId(friendId);
                            event.setLanguage(language);
                            EventBus.getDefault().post(event);
                            break;
                        }
                    }
                } else {
                    JSONObject jsonObject1 = new JSONObject();
                    MQTTHelper.getInstance().pub(jsonObject1.toJSONString(), "/friend/getFriendList", 1);
                }
            }
            FriendListEvent event = new FriendListEvent();
            event.setFriendDataList(friendListData);
            EventBus.getDefault().post(event);
        }
    }

    private static void doLoginInfo(String message) {

        try {
            // Subscribes to the topic named in the payload, then requests the role's initial data,
            // re-sends the avatar if it is marked for update, and posts MqttOnlineEvent. Errors
            // while reading the payload are caught locally, so the later steps still run.
            JSONObject jsonobj = JSONObject.parseObject(message);
            if (jsonobj.containsKey("content")) {
                JSONObject jsonobj2 = jsonobj.getJSONObject("content");
                if (jsonobj2.containsKey("clientId")) {
                    String clientid = jsonobj2.getString("clientId");
                }
                if (jsonobj2.containsKey("topic")) {
                    String topic = jsonobj2.getString("topic");
                    Log.d("doLoginInfo", "开始AA--" + topic);
                    // The "/#" wildcard subscribes to the named topic and every topic below it;
                    // the result is only logged.
                    MQTTHelper.getInstance().sub(topic + "/#", 1, new MQTTHelper.IMqttCallback() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            Log.d(TAG, "onSuccess: sub ");
                            Log.d("doLoginInfo", "sub success topic-->" + topic);
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            Log.w("doLoginInfo", "sub error : " + asyncActionToken.getException() + "--");
                        }
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        Log.i(TAG, "doLoginInfo: " + message + "--" + MQTTHelper.clientId);
        JSONObject object = new JSONObject();
        // Role "1" users request friends, groups, public groups and friend requests; role "3"
        // users only request offline messages and reload the support map. An empty or other role
        // requests nothing here.
        if (!TextUtils.isEmpty(MQTTHelper.roleId)) {
            if ("1".equals(MQTTHelper.roleId)) {
                // For role "1" in the background, this return also skips the avatar update and
                // MqttOnlineEvent below.
                if (!BaiGuoTongApplication.getInstance().isForeground()) {
                    Log.e(TAG, "doLoginInfo: do not get info is not in Foreground");
                    return;
                }
                MQTTHelper.getInstance().pub(
                        object.toJSONString(), "/friend/getFriendList", 1
                );
                MQTTHelper.getInstance().pub(
                        object.toJSONString(), "/group/getGroup", 1
                );
                MQTTHelper.getInstance().pub(
                        object.toJSONString(), "/group/publicGroup", 1
                );
                MQTTHelper.getInstance().pub(
                        object.toJSONString(), "/friend/friendRequestList", 1
                );
                // If either Config flag checked here is set, the offline post count (type "0") and
                // the post module list for the current language are requested as well.
                if (Config.GOOGLE || Config.temporaryReview) {
                    JSONObject object1 = new JSONObject();
                    object1.put("type", "0");
                    MQTTHelper.getInstance().pub(object1.toJSONString(), "/posts/postsOffLine", 1);
                    JSONObject object2 = new JSONObject();
                    object2.put("imLang", AppUtil.languageType);
                    MQTTHelper.getInstance().pub(object2.toJSONString(), "/posts/getPostsModule", 1);
                }

                // The same object served as the empty body for the earlier requests; sendMessageId
                // is added just before the offline request.
                object.put("sendMessageId", "0");
                MQTTHelper.getInstance().pub(object.toJSONString(), "/message/messageOffline", 1);
                SupportMsgDBHelper.getInstance().queryAllMsg();
            } else if ("3".equals(MQTTHelper.roleId)) {
                object.put("sendMessageId", "0");
                MQTTHelper.getInstance().pub(object.toJSONString(), "/message/messageOffline", 1);
                SupportMsgDBHelper.getInstance().queryAllMsgMap();
            }

        }

        User user = UserUtils.getCurrent();

        // A user marked for an avatar update has the avatar sent as a type "4" profile change. The
        // flag is cleared and saved whether or not that publish succeeds.
        if (user.isNeedUpdateImg()) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "4");
            jsonObject.put("content", user.getAvatar());
            jsonObject.put("fromId", MQTTHelper.uid);
            MQTTHelper.getInstance().pub(jsonObject.toJSONString(), TopicConfig.TOPIC_MODIFY_USERINFO, 1);
        }
        user.setNeedUpdateImg(false);
        UserUtils.saveUser(user);
        EventBus.getDefault().post(new MqttOnlineEvent());
    }

    private static void doModifyUserInfo(String message) {
        // On success, posts a UserInfoModifyEvent when content has a type field, using fromId as
        // the id when present. On failure, posts the errorCode. Parse errors are caught here
        // rather than in handleMessage.
        try {
            JSONObject jsonObject = JSONObject.parseObject(message);
            if (jsonObject.getString("status").equals("0")) {
                JSONObject jsonObj = jsonObject.getJSONObject("content");
                UserInfoModifyEvent event = new UserInfoModifyEvent();
                if (jsonObj != null) {
                    if (jsonObj.containsKey("type")) {
                        event.setModifyType(jsonObj.getString("type"));
                        event.setModifyContent(jsonObj.getString("content"));
                        if (jsonObj.containsKey("fromId")) {
                            event.setId(jsonObj.getString("fromId"));
                        }
                        EventBus.getDefault().post(event); // 个人信息修改通知
                    }
                }
            } else {
                String status = jsonObject.getString("errorCode");
                EventBus.getDefault().post(new ErrorEvent(status));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void doModifyFriendMark(String message) {
        // Status "1" posts the errorCode. Otherwise the remark is applied to the type "1" friend
        // row whose id field, not its friendId field, equals friendId. A UserInfoModifyEvent is
        // posted even when no row matched.
        JSONObject jsonObject = JSON.parseObject(message);
        if (jsonObject.getString("status").equals("1")) {
            String status = jsonObject.getString("errorCode").toString();
            EventBus.getDefault().post(new ErrorEvent(status));
            return;
        }
        JSONObject object = jsonObject.getJSONObject("content");
        String friendId = object.getString("friendId");
        String remark = object.getString("remark");
        List<FriendListData> dataList = FriendDBHelper.getInstance().getListDataList();
        for (FriendListData data : dataList) {
            if (data.getType().equals("1") && data.getId().equals(friendId)) {
                data.setRemark(remark);
                // The index name is the remark, else the nickname, else the user name. Its
                // pinyin's first character becomes the initial when it is a letter, so "zhangsan"
                // gives "z", while a name whose pinyin starts with a digit, or an empty pinyin,
                // gives "#".
                String all = PinyinUtil.getPinyin(TextUtils.isEmpty(remark) ? (TextUtils.isEmpty(data.getNickname()) ? data.getUserName() : data.getNickname()) : remark);
                String tag = TextUtils.isEmpty(all) ? "#" : String.valueOf(all.charAt(0));
                if (!tag.matches("[a-zA-Z]+")) {
                    tag = "#";
                }
                data.setPinYin(all);
                data.setInitials(tag);
                FriendDBHelper.getInstance().insertFriend(data);
                break;
            }
        }
        UserInfoModifyEvent event = new UserInfoModifyEvent();
        event.setModifyContent(remark);
        event.setId(friendId);
        EventBus.getDefault().post(event);
    }

    private static void doGetSupport(String message) {
        // Posts the assigned supporter's uid, name and language; nothing is stored.
        JSONObject jsonObject = JSONObject.parseObject(message);
        //        客服id
        String supporter_id = jsonObject.getJSONObject("content").getString("uid");
        String supporter_name = jsonObject.getJSONObject("content").getString("name");
        String lan = jsonObject.getJSONObject("content").getString("imLan");
        //        保存并通知
        GetSupporterEvent event = new GetSupporterEvent();
        event.setSupporter_id(supporter_id);
        event.setSupporter_name(supporter_name);
        event.setImLan(lan);
        EventBus.getDefault().post(event);

    }

    private static void doMsgSupporAsk(String message) {
        // Status "1" posts the errorCode, with the message id when one is present. Status "0"
        // posts a SupportMsgStatus for the sent support message, with the sequence id from content
        // and the fixed flags "2" and "0".
        JSONObject jsonObject = JSONObject.parseObject(message);
        Log.d("上传进度", "message==" + message);
        if (jsonObject.getString("status").equals("1")) {
            String errorId = jsonObject.getString("errorCode");
            if (jsonObject.containsKey("id")) {
                String msgId = jsonObject.getString("id");
                EventBus.getDefault().post(new ErrorEvent(errorId, msgId));
            } else {
                EventBus.getDefault().post(new ErrorEvent(errorId));
            }


        } else if (jsonObject.getString("status").equals("0")) {
            String msgId = jsonObject.getString("id");
            String sequenceId = jsonObject.getString("content");
            SupportMsgStatus supportMsgStatus = new SupportMsgStatus(msgId, sequenceId, "2", "0");
            EventBus.getDefault().post(supportMsgStatus);
        }
    }

    private static void doMsgSupport(String message) {
        // For roles other than "3", the support message is stored and both a MessageUpdateEvent
        // and the SupportData itself are posted. For role "3", it is mapped to CustomerData and
        // saved only when it is addressed to this user and not already stored; a message without
        // createTime is skipped.
        Log.d("本地数据-->", "doMsgSupport message==" + message);
        String role = "3";
        if (!role.equals(MQTTHelper.roleId)) {
            SupportData msgData;
            msgData = parseSupportMsgData(JSONObject.parseObject(message));
            SupportMsgDBHelper.getInstance().insert(msgData);
            MessageUpdateEvent updateEvent = new MessageUpdateEvent();
            String type = msgData.getMessage_type();
            updateEvent.setMsgType(type);
            if ("3".equals(type)) {
                updateEvent.setContent(msgData.getContent());
            } else if ("1".equals(type)) {
                updateEvent.setContent(msgData.getTranslation());
            }
            updateEvent.setFriendId(msgData.getSender_id().equals(MQTTHelper.uid) ? msgData.getToId() : msgData.getSender_id());
            Log.d("消息处理", "客服和本人的消息交互");
            EventBus.getDefault().post(updateEvent);
            EventBus.getDefault().post(msgData);

        } else {
            CustomerData customerData = parseCustomerMsgData(JSONObject.parseObject(message));
            if (!TextUtils.isEmpty(customerData.getMessageTime())) {
                // queryByMessageId receives the createTime value, since that is what
                // setMessageTime stored, so duplicates are detected by createTime.
                CustomerData oldData = DatabaseManager.INSTANCE.getDb().getCustomerDataDao().queryByMessageId(customerData.getMessageTime());
                if (TextUtils.equals(customerData.getToId(), MQTTHelper.uid) && oldData == null) {
                    DatabaseManager.INSTANCE.getDb().getCustomerDataDao().save(customerData);
                }
            }

        }

    }

    private static CustomerData parseCustomerMsgData(JSONObject jsonObject) {
        // messageId takes the payload's userId, while messageTime keeps createTime unchanged.
        CustomerData customerData = new CustomerData();
        String translation = jsonObject.getString("translation");
        String content = jsonObject.getString("content");
        customerData.setTranslation(translation);
        customerData.setContent(content);
        customerData.setHasRead("0");
        customerData.setLocalFile("");
        customerData.setTranslation(translation);
        customerData.setMessageId(jsonObject.getString("userId"));
        customerData.setMessageTime(jsonObject.getString("createTime"));
        customerData.setMessageType(jsonObject.getString("contentType"));
        //        发送者名字和语音信息
        customerData.setCustomImg(jsonObject.getString("customImg"));
        customerData.setCustomName(jsonObject.getString("customName"));
        customerData.setImLan(jsonObject.getString("imLan"));


        String sender_id = jsonObject.getString("fromId");
        String toId = jsonObject.getString("toId");
        customerData.setContentFormat(jsonObject.getString("contentFormat"));
        customerData.setToId(toId);
        customerData.setSenderId(sender_id);
        // unionId puts this user's id first whichever side sent the message. With A as this user,
        // A sending to B and B sending to A both give "AB", one key per conversation.
        if (MQTTHelper.uid.equals(sender_id)) {
            customerData.setUnionId(sender_id + toId);
        } else {
            customerData.setUnionId(toId + sender_id);
        }
        customerData.setMsgState("1");
        return customerData;
    }

    private static void doAddRequest(String message) {
        // Same steps as doAddFriendList, for a pushed friend request: copy the list, save it and
        // post it.
        AddFriendListEvent event = new AddFriendListEvent();
        JSONObject object = JSONObject.parseObject(message);
        List<AddFriendNewData> friendDataList = new ArrayList<>(JSONArray.parseArray(object.getString("content"), AddFriendNewData.class));
        event.setAddFriendDataList(friendDataList);
        Log.d("返回数据-->", "doAddRequest()-->" + friendDataList.size());
        AddFriendHelp.INSTANCE.saveFriend(friendDataList);
        EventBus.getDefault().post(event);
    }

    private static void updateGroupInfo(String message) {
        // Handles three kinds of group update, told apart by content keys. endTime marks a live
        // setting; type marks a meeting update with optional languages and inviter; otherwise the
        // local group row is updated with the new name, mark and status. Status "1" posts the
        // errorCode and returns without the event.
        UpdateGroupInfoEvent event = new UpdateGroupInfoEvent();
        try {
            JSONObject jsonObject = JSONObject.parseObject(message);
            if (jsonObject.getString("status").equals("1")) {
                String errorId = jsonObject.getString("errorCode");
                EventBus.getDefault().post(new ErrorEvent(errorId));
                return;
            }

            if (jsonObject.getJSONObject("content").containsKey("endTime")) {
                event.setType("live_setting");
            } else if (jsonObject.getJSONObject("content").containsKey("type")) {//会议群信息更新
                String type = jsonObject.getJSONObject("content").getString("type");
                event.setType(type);

                if (jsonObject.getJSONObject("content").containsKey("sourceLan")) {
                    event.setSourceLan(jsonObject.getJSONObject("content").getString("sourceLan"));
                }
                if (jsonObject.getJSONObject("content").containsKey("destLan")) {
                    event.setDestLan(jsonObject.getJSONObject("content").getString("destLan"));
                }
                if (jsonObject.getJSONObject("content").containsKey("inviterId")) {
                    event.setInviterId(jsonObject.getJSONObject("content").getString("inviterId"));
                }

            } else {
                //        采集数据
                String groupId = jsonObject.getJSONObject("content").getString("groupId");
                String groupName = jsonObject.getJSONObject("content").getString("groupName");
                String groupNickName = jsonObject.getJSONObject("content").getString("groupNickName");
                String groupMark = jsonObject.getJSONObject("content").getString("groupMark");
                String status = jsonObject.getJSONObject("content").getString("status");
                //        更新此人的用户信息
                FriendListData friendListData = FriendDBHelper.getInstance().queryById(groupId);
                // Name and mark are changed only when non-empty, but status is written even when
                // it is missing.
                if (friendListData != null) {
                    if (!TextUtils.isEmpty(groupMark)) {
                        friendListData.setRemark(groupMark);
                    }
                    if (!TextUtils.isEmpty(groupName)) {
                        friendListData.setNickname(groupName);
                    }
                    friendListData.setStatus(status);
                    FriendDBHelper.getInstance().updateFriend(friendListData);
                }
                //        处理保存请求数据
                if (!TextUtils.isEmpty(groupName)) {
                    event.setGroupName(groupName);
                }
                if (!TextUtils.isEmpty(groupNickName)) {
                    event.setGroupNickName(groupNickName);
                }
                if (!TextUtils.isEmpty(groupMark)) {
                    event.setGroupMark(groupMark);
                }
                event.setStatus(status);
            }
            // setSuccess(true) runs only when parsing completed; the event below is posted even
            // after an exception.
            event.setSuccess(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(event);
    }

    private static void doGetGroup(String message) {
        // Stores groups as type "2" after parseGroupList has subscribed to each group's topic. If
        // lastAddGroupId names one of them, that chat opens and the id is cleared, so the chat
        // opens only once.
        JSONObject jsonObject = JSONObject.parseObject(message);
        String result = jsonObject.getJSONObject("content").getString("imGroupList");
        List<FriendListData> friendDataList = parseGroupList(result,"1");

        FriendDBHelper.getInstance().insertFriend(friendDataList, "2");
        if (TextUtils.isEmpty(lastAddGroupId)) {
            return;
        }
        for (int i = 0; i < friendDataList.size(); i++) {
            FriendListData data = friendDataList.get(i);
            if (lastAddGroupId.equals(data.getFriendId())) {
                lastAddGroupId = "";
                Log.i("ChatNormal", "BBB");
                Intent intent = ChatNormalActivity.newIntent(BaiGuoTongApplication.getInstance(), data);
                BaiGuoTongApplication.getInstance().startActivity(intent);
                break;
            }
        }

    }

    private static void doGetPublicGroup(String message) {
        // Public groups are parsed without subscriptions (group type "0"). Each gets a placeholder
        // last message (the join prompt, the current time, no unread) and is stored as type "4";
        // then a MessageUpdateEvent keyed by this user's uid is posted.
        JSONObject jsonObject = JSONObject.parseObject(message);
        String result = jsonObject.getJSONObject("content").getString("imGroupList");
        List<FriendListData> friendDataList = parseGroupList(result,"0");
        for (FriendListData friendListData : friendDataList) {
            ContactInfoData contactInfoData = new ContactInfoData();
            contactInfoData.setFriendId(friendListData.getFriendId());
            contactInfoData.setLastMsgContent(BaiGuoTongApplication.getInstance().getResources().getString(R.string.点击加入));
            contactInfoData.setLastMsgTime(String.valueOf(System.currentTimeMillis()));
            contactInfoData.setUnReadCount(0);
            contactInfoData.setLastMsgType("1");
            friendListData.setData(contactInfoData);
            friendListData.setType("4");
        }

        FriendDBHelper.getInstance().insertFriend(friendDataList, "4");
        MessageUpdateEvent event = new MessageUpdateEvent();
        event.setFriendId(MQTTHelper.uid);
        EventBus.getDefault().post(event);
    }

    private static void doGetGroupMember(String message) {
        // A reply without content or without imGroupMemberList is ignored. Otherwise the members
        // are inserted, with an empty array inserting nothing, and a GroupMemberUpdateEvent is
        // posted.
        JSONObject js = JSONObject.parseObject(message);
        if (!js.containsKey("content")) return;
        if (!js.getJSONObject("content").containsKey("imGroupMemberList")) return;
        JSONArray jsonArray = js.getJSONObject("content").getJSONArray("imGroupMemberList");
        List<GroupMemberInfo> groupMemberInfoList = new ArrayList<>();
        if (jsonArray != null && jsonArray.size() > 0) {
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                GroupMemberInfo groupMemberInfo = parseGroupMemberInfo(jsonObject);
                groupMemberInfoList.add(groupMemberInfo);
            }
        }
        GroupMemDBHelper.getInstance().insert(groupMemberInfoList);
        EventBus.getDefault().post(new GroupMemberUpdateEvent());
    }

    /**
     * 群组相关操作
     */
    private static void doGroupAction(String type, String message) {
        // Handles create, invite and remove replies. Live and type "2" groups post a
        // LiveGroupEvent; p2p, text and meeting groups post a CreateGroupP2PEvent. Other
        // successful creates refresh groups and members and open the chat, while removes and
        // invites update the stored members. Every path that does not return early ends by
        // requesting public groups.
        Log.d("当前模块-->", "doGroupAction;;type==" + type + "message==" + message);
        JSONObject json = JSONObject.parseObject(message);
        String status = json.getString("status");
        String userIdArray = "", groupId = "", typeGroup = "";
        String[] userIds = null;
        try {
            if (json.containsKey("content")) {
                userIdArray = json.getJSONObject("content").getString("friendIds");
                groupId = json.getJSONObject("content").getString("groupId");
                if (json.getJSONObject("content").containsKey("type")) {
                    typeGroup = json.getJSONObject("content").getString("type");
                }
            } else {
                if (json.containsKey("errorCode")) {
                    EventBus.getDefault().post(new ErrorEvent(json.getString("errorCode")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Groups of type "live" or "2" skip the membership logic and, on success, become a
        // LiveGroupEvent below.
        if (!"live".equals(typeGroup) && !"2".equals(typeGroup)) {

            // Ids arrive comma-separated: "a,b" becomes ["a","b"] and "a" becomes ["a"]. An empty
            // value leaves userIds null, which skips the member updates.
            if (userIdArray != null && userIdArray.length() > 0 && userIdArray.contains(",")) {
                userIds = userIdArray.split(",");
            } else if (userIdArray != null && userIdArray.length() > 0) {
                userIds = new String[]{userIdArray};
            }

            //        通知
            GroupActionEvent event = new GroupActionEvent();
            UpdateGroupInfoEvent infoEvent = new UpdateGroupInfoEvent();
            if (json.getString("status").equals("0")) {
                event.setSuccess(true);
                infoEvent.setSuccess(true);

                boolean isMeetingGroup = false;
                if (json.getJSONObject("content").containsKey("type")) {
                    isMeetingGroup = json.getJSONObject("content").getString("type").equals("meeting");
                }
                // Creates, and any action on a meeting group, enter this block. For p2p, text and
                // meeting types it posts a CreateGroupP2PEvent and returns before the public-group
                // request.
                if ("create".equals(type) || isMeetingGroup) {
                    if (json.getJSONObject("content").containsKey("type")) {
                        String typeData = json.getJSONObject("content").getString("type");
                        if ("p2p".equals(typeData) || ("text".equals(typeData) || "meeting".equals(typeData))) {
                            // Removing a member from a meeting group returns here with no event at
                            // all.
                            if ("meeting".equals(typeData) && "remove".equals(type)) {
                                return;
                            }
                            Log.d("当前页面", "----onCreateGroupP2PEvent---");
                            CreateGroupP2PEvent p2PEvent = new CreateGroupP2PEvent();
                            p2PEvent.setType(type);

                            JSONObject content = json.getJSONObject("content");
                            p2PEvent.setShareLink(content.getString("shareLink"));
                            p2PEvent.setGroupId(content.getString("groupId"));
                            p2PEvent.setHostAgoraUid(content.getIntValue("hostAgoraUid"));
                            p2PEvent.setTopicNo(content.getString("topicNo"));
                            p2PEvent.setPinCode(content.getString("pinCode"));
                            p2PEvent.setAgoraUid(content.getIntValue("agoraUid"));
                            p2PEvent.setMeetingLan(content.getString("meetingLan"));
                            p2PEvent.setHost(content.getString("host"));
                            p2PEvent.setCallType(content.getString("callType"));
                            p2PEvent.setStartTime(content.getString("startTime"));
                            p2PEvent.setEndTime(content.getString("endTime"));
                            p2PEvent.setMeetingLanFrom(content.getString("meetingLanFrom"));
                            p2PEvent.setMeetingLanTo(content.getString("meetingLanTo"));
                            p2PEvent.setMeetingId(content.getString("meetingId"));
                            p2PEvent.setConferenceReservation(content.getString("conferenceReservation"));
                            p2PEvent.setMasterId(content.getString("masterId"));
                            p2PEvent.setPassword(content.getString("password"));

                            if (content.containsKey("groupInfo")) {
                                JSONObject groupInfo = content.getJSONObject("groupInfo");
                                p2PEvent.setScreenSharing(groupInfo.getString("screenSharing"));
                            }
                            EventBus.getDefault().post(p2PEvent);

                            // The meeting user list is cleared, then refilled from
                            // groupInfo.userInfo when that array is present.
                            MeetingManager.instance().clearUserInfoList();
                            if (json.getJSONObject("content").containsKey("groupInfo")) {
                                JSONArray array = json.getJSONObject("content").getJSONObject("groupInfo").getJSONArray("userInfo");
                                if (array != null) {
                                    List<UserInfo> userInfoList = array.toJavaList(UserInfo.class);
                                    MeetingManager.instance().setUserInfoList(userInfoList);
                                }
                            }

                            return;
                        }
                    }
                    //            获取群列表
                    JSONObject object = new JSONObject();
                    MQTTHelper.getInstance().pub(object.toJSONString(), "/group/getGroup", 1);
                    //            获取成员列表
                    json = json.getJSONObject("content");
                    getGroupMember(json.getString("id"));

                    // forwardCreate replaces opening the chat with a ForwardCreateEvent and is
                    // reset after a single use.
                    if (forwardCreate) {
                        ForwardCreateEvent forwardCreateEvent = new ForwardCreateEvent();
                        forwardCreateEvent.setGroupId(json.getString("id"));
                        EventBus.getDefault().post(forwardCreateEvent);
                        forwardCreate = false;
                    } else {
                        try {
                            Log.d("ChatNormal", "ChatNormal==" + BaiGuoTongApplication.activitiesCollector.get(BaiGuoTongApplication.activitiesCollector.size()-1).getLocalClassName());
                            String localcls = BaiGuoTongApplication.activitiesCollector.get(BaiGuoTongApplication.activitiesCollector.size()-1).getLocalClassName();
                            // If the top activity's class name contains FoundLiveActivity, the
                            // chat is not opened; an empty activity list throws and is caught
                            // here.
                            if(localcls.contains("FoundLiveActivity"))
                                return;
                            FriendListData data = new FriendListData();
                            data.setType("2");
                            data.setFriendId(json.getString("id"));
                            Intent intent = ChatNormalActivity.newIntent(BaiGuoTongApplication.getInstance(), data);
                            BaiGuoTongApplication.getInstance().startActivity(intent);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                }
            }
            event.setToastTxt(type);
            if (userIds != null && userIds.length > 0) {
                if ("remove".equals(type)) {
                    // A remove with typeGroup "0" also posts the info event and deletes the local
                    // group row. For every remove, the listed members are deleted and the group
                    // topic is unsubscribed.
                    if (typeGroup.equals("0")) {
                        EventBus.getDefault().post(infoEvent);
                        FriendDBHelper.getInstance().deleteFriendById(groupId);
                    }
                    GroupMemDBHelper.getInstance().deleteGroupMember(groupId, userIds);
                    unsubGroupMsgTopic(json.getJSONObject("content").getString("groupId"));

                } else if ("invite".equals(type)) {
                    // Invited users are looked up in the local friend table and converted into
                    // member rows for this group through coverFriend.
                    List<FriendListData> userList = FriendDBHelper.getInstance().queryById(userIds);
                    List<GroupMemberInfo> groupMemberInfoList = new GroupMemberInfo().coverFriend(groupId, userList);
                    GroupMemDBHelper.getInstance().insert(groupMemberInfoList);
                }
            }

            EventBus.getDefault().post(event);
        } else if (status.equals("0")) {
            LiveGroupEvent event = new LiveGroupEvent();
            JSONObject content = json.getJSONObject("content");
            event.setType(typeGroup);
            event.setNum(content.getString("number"));
            event.setId(content.getString("groupId"));

            event.setTopic(content.getString("topicNo"));
            event.setAgoraUid(content.getIntValue("agoraUid"));

            event.setShareLink(content.getString("shareLink"));
            event.setSubtype(content.getString("subtype"));

            if (content.containsKey("setParameters")) {
                event.setParameters(content.getString("setParameters"));
            }
            if (content.containsKey("topic")) {
                // A topic field, when present, overwrites the topicNo value set above.
                event.setTopic(content.getString("topic"));
            }
            if (content.containsKey("meetingNumber")) {
                event.setMeetingNumber(content.getString("meetingNumber"));
            }
            if (content.containsKey("startTime")) {
                event.setStartTime(content.getString("startTime"));
            }
            if (content.containsKey("endTime")) {
                event.setEndTime(content.getString("endTime"));
            }

            Log.d("当前模块-->", "doGroupAction==" + new Gson().toJson(event));
            EventBus.getDefault().post(event);
        }

        //         请求公开群列表
        JSONObject obj = new JSONObject();
        // Public groups are requested on every path that reaches this point, success or failure.
        MQTTHelper.getInstance().pub(obj.toJSONString(), "/group/publicGroup", 1, null);
    }

    private static void unsubGroupMsgTopic(String groupId) {
        // Uses the same wildcard pattern that parseGroupList subscribes to.
        MQTTHelper.getInstance().unsub("group_" + groupId + "/#", null);
    }

    /**
     * 请求群成员列表
     */
    private static void getGroupMember(final String groupId) {

        // The group's stored members are deleted when the publish succeeds, and doGetGroupMember
        // inserts the fresh list when the reply arrives. A failed publish leaves the old members
        // in place.
        JSONObject object = new JSONObject();
        object.put("groupId", groupId);
        MQTTHelper.getInstance().pub(object.toJSONString(), "/group/getGroupMember", 1, new MQTTHelper.IMqttCallback() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                //          清除群内所有人员
                GroupMemDBHelper.getInstance().deleteGroupMembers(groupId);
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {

            }
        });
    }

    private static void doCreateLiveGroup(String message) {
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            JSONObject contentObj = jsonObject.getJSONObject("content");
            LiveGroupEvent event = new LiveGroupEvent();
            event.setType("create");
            // contentObj and content read the same object; the event type is always "create".
            JSONObject content = jsonObject.getJSONObject("content");
            event.setNum(content.getString("number"));
            event.setId(content.getString("groupId"));
            event.setTopic(content.getString("topicNo"));
            event.setShareLink(content.getString("shareLink"));
            EventBus.getDefault().post(event);
        }
    }

    private static void doLiveNum(String message) {
        JSONObject jsonObject = JSONObject.parseObject(message);
        // Posts the meeting count, then, by group type, either a P2PEvent with the joining user's
        // ids or, for meetings, a TemporaryGroupInfoEvent with the host and the full user list.
        if (jsonObject.getString("status").equals("0")) {
            String num = jsonObject.getJSONObject("content").getJSONObject("groupInfo").getString("meetingNumber");
            LiveNumEvent event = new LiveNumEvent();
            event.setNum(num);
            EventBus.getDefault().post(event);

            String type = jsonObject.getJSONObject("content").getString("type");

            if ("p2p".equals(type) || "text".equals(type)) {
                P2PEvent p2PEvent = new P2PEvent();
                p2PEvent.setUserId(jsonObject.getJSONObject("content").getString("userId"));
                if (jsonObject.getJSONObject("content").containsKey("agoraUid")) {
                    p2PEvent.setAgoraUid(jsonObject.getJSONObject("content").getIntValue("agoraUid"));
                }
                EventBus.getDefault().post(p2PEvent);
            } else if ("meeting".equals(type)) {

                String hostAgoraUid = jsonObject.getJSONObject("content").getString("hostAgoraUid");
                String host = jsonObject.getJSONObject("content").getString("host");

                JSONArray jsonArray = jsonObject.getJSONObject("content").getJSONObject("groupInfo").getJSONArray("userInfo");
                List<UserInfo> userInfoList = jsonArray.toJavaList(UserInfo.class);

                TemporaryGroupInfoEvent event1 = new TemporaryGroupInfoEvent();
                event1.setAgoraUid(hostAgoraUid);
                event1.setHost(host);
                event1.setUserInfoList(userInfoList);
                EventBus.getDefault().post(event1);
            }
        }
    }

    private static void doDelGroup(String message) {
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            LiveGroupEvent event = new LiveGroupEvent();
            event.setType("del");
            // A missing group id is caught locally, so the "del" event is still posted, just
            // without an id.
            try {
                event.setId(jsonObject.getJSONObject("content").getString("groupId"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventBus.getDefault().post(event);
        }
    }

    private static void doRemind(String message) {
        JSONObject jsonObject = JSONObject.parseObject(message);
        if (jsonObject.getString("status").equals("0")) {
            // Forwards content.type in a RemindEvent; a non-zero status posts nothing.
            String type = jsonObject.getJSONObject("content").getString("type");
            RemindEvent event = new RemindEvent();
            event.setType(type);
            EventBus.getDefault().post(event);
        }
    }


    /**
     * 解析好友列表
     */
    private static List<FriendListData> parseFriendList(String data) {
        // Returns an empty list for null or empty data. Each element goes through parseFriendInfo,
        // which also writes a row to a separate friend table.
        List<FriendListData> friendDataList = new ArrayList<>();
        JSONArray jsonArray = JSONArray.parseArray(data);
        Log.d("返回的大小", "jsonArray==" + (jsonArray == null ? 0 : jsonArray.size()));
        if (jsonArray != null && jsonArray.size() > 0) {
            for (int i = 0; i < jsonArray.size(); i++) {
                FriendListData friendData = new FriendListData();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                //                对好友数据进行处理
                friendData = parseFriendInfo(jsonObject);
                friendDataList.add(friendData);
            }
        }
        return friendDataList;
    }

    /**
     * 解析个人资料
     */
    private static FriendListData parseUserInfo(JSONObject object) {
        // Profile fields are filled only when appUserInf is present, and the remark falls back to
        // the nickname when empty; id is set in every case.
        FriendListData friendBean = new FriendListData();
        if (object.containsKey("appUserInf")) {
            JSONObject appUserInf = object.getJSONObject("appUserInf");
            friendBean.setGender(appUserInf.getString("gender"));
            friendBean.setUiLang(appUserInf.getString("uiLang"));
            friendBean.setUserName(appUserInf.getString("userName"));
            friendBean.setAvatar(appUserInf.getString("avatar"));
            friendBean.setUid(appUserInf.getString("uid"));
            friendBean.setUserId(object.getString("userId"));
            friendBean.setOnLineStatus(object.getString("onLineStatus"));
            friendBean.setImSpeechLang(appUserInf.getString("imSpeechLang"));
            friendBean.setRoleId(appUserInf.getInteger("roleId"));
            if (object.containsKey("remark") && !TextUtils.isEmpty(object.getString("remark"))) {
                friendBean.setRemark(object.getString("remark"));
            } else {
                friendBean.setRemark(appUserInf.getString("nickname"));
            }
        }

        friendBean.setId(object.getString("id"));
        return friendBean;
    }

    /**
     * 解析好友信息
     */
    private static FriendListData parseFriendInfo(JSONObject jsonObject) {
        // Builds a type "1" friend row from appUserInf and the outer record, and stores the
        // friend's ip address and position in a separate table when friendId is numeric. The
        // remark is then set again from the outer record, so a missing outer remark clears the
        // value set inside the appUserInf block.
        FriendListData friendData = new FriendListData();
        FriendBean friendBean = new FriendBean();
        if (jsonObject.containsKey("appUserInf")) {
            JSONObject appUserInf = jsonObject.getJSONObject("appUserInf");
            friendData.setUiLang(appUserInf.getString("uiLang"));
            friendData.setUserName(appUserInf.getString("userName"));
            friendData.setAvatar(appUserInf.getString("avatar"));
            friendData.setUid(appUserInf.getString("uid"));
            friendData.setUserId(jsonObject.getString("userId"));
            friendData.setImSpeechLang(appUserInf.getString("imSpeechLang"));
            friendData.setRoleId(appUserInf.getInteger("roleId"));
            friendData.setLastLoginTime(appUserInf.getString("lastLoginTime"));
            if (jsonObject.containsKey("remark") && !TextUtils.isEmpty(jsonObject.getString("remark"))) {
                friendData.setRemark(jsonObject.getString("remark"));
            }
            if (appUserInf.containsKey("nickname") && !TextUtils.isEmpty(appUserInf.getString("nickname"))) {
                friendData.setNickname(appUserInf.getString("nickname"));
            } else {
                friendData.setUserName(appUserInf.getString("userName"));
            }
        }
        friendData.setCountryUrl(jsonObject.getString("countryFlag"));
        friendData.setRemark(jsonObject.getString("remark"));
        friendData.setId(jsonObject.getString("id"));
        friendData.setIsDelete(jsonObject.getString("isDelete"));
        friendData.setUserId(jsonObject.getString("userId"));
        friendData.setFriendId(jsonObject.getString("friendId"));
        friendData.setOnLineStatus(jsonObject.getString("onLineStatus"));
        // unionId is userId followed by friendId.
        friendData.setUnionId(jsonObject.getString("userId") + jsonObject.getString("friendId"));
        friendData.setType("1");
        try {
            if (!TextUtils.isEmpty(jsonObject.getString("friendId"))) {
                // A non-numeric friendId throws here and is caught, so only this separate insert
                // is skipped and the row is still returned.
                friendBean.setFriendId(Long.parseLong(jsonObject.getString("friendId")));
                friendBean.setIpAddress(jsonObject.getString("ipAddress"));
                friendBean.setPosition(jsonObject.getString("position"));
                DatabaseManager.INSTANCE.getDb().createFriendListDao().insert(friendBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The sort name is the remark, else the nickname, else the user name. Its first pinyin
        // character becomes the initial, and anything that is not a letter becomes "#".
        String pinYin;
        if (TextUtils.isEmpty(friendData.getNickname())) {
            pinYin = friendData.getUserName();
        } else {
            pinYin = friendData.getNickname();
        }
        String name = friendData.getRemark();
        if (TextUtils.isEmpty(name)) {
            name = pinYin;
        }


        String all = PinyinUtil.getPinyin(name);
        String tag = String.valueOf(all.charAt(0));
        if (!tag.matches("[a-zA-Z]+")) {
            tag = "#";
        }
        friendData.setPinYin(all);
        friendData.setInitials(tag);
        return friendData;
    }

    /**
     * 离线消息保存
     */
    private static List<MsgData> parseMsgList(String data) {
        // Splits offline messages. msgType 12 items from others become support messages, stored
        // here with an UnReadEvent; msgType 12 items sent by this user are dropped. All others go
        // through parseMsgData, and null results are dropped.
        List<MsgData> msgList = new ArrayList<>();
        JSONArray jsonArray = JSONArray.parseArray(data);
        List<SupportData> supportDataList = new ArrayList<>();
        if (jsonArray != null && jsonArray.size() > 0) {
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                MsgData msgData;
                if (jsonObject.getIntValue("msgType") == 12) {
                    String fromId = jsonObject.getString("fromId");
                    if (TextUtils.equals(fromId, MQTTHelper.uid)) {
                        continue;
                    }
                    SupportData supportData = parseSupportMsgData(jsonObject);
                    supportDataList.add(supportData);
                    continue;
                } else {
                    msgData = parseMsgData(jsonObject);
                }

                if (msgData != null) {
                    msgList.add(msgData);
                }
            }
        }
        Log.d("显示的数据", "supportDataList--->" + new GsonTools().toJson(supportDataList));
        if (!supportDataList.isEmpty()) {
            Log.d("显示的数据", "开始插入A---");
            SupportMsgDBHelper.getInstance().insert(supportDataList, true);
            EventBus.getDefault().post(new UnReadEvent());
        }
        return msgList;
    }

    private static List<SupportData> parseSupportMsgList(String data) {
        // Parses every item as a support message and keeps only those not sent by this user.
        List<SupportData> msgList = new ArrayList<>();
        JSONArray jsonArray = JSONArray.parseArray(data);
        if (jsonArray != null && jsonArray.size() > 0) {
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                SupportData msgData;
                msgData = parseSupportMsgData(jsonObject);
                String fromId = jsonObject.getString("fromId");
                Log.d("显示的数据", "fromId----" + fromId + ";;" + MQTTHelper.uid);
                if (!TextUtils.equals(fromId, MQTTHelper.uid)) {
                    Log.d("显示的数据", "添加数据---");
                    msgList.add(msgData);
                }

            }
        }
        return msgList;
    }

    private static MsgData parseMsgData(JSONObject jsonObject) {
        // Converts a chat payload into a MsgData. Payloads with lxServiceId are call translations:
        // their content string goes to doCallTranslateMessage and null is returned, so every
        // caller must handle null.
        if (jsonObject.containsKey("lxServiceId")) {
            doCallTranslateMessage(jsonObject.getString("content"));
            return null;
        }
        MsgData msgData = new MsgData();
        msgData.setIs_read("0");
        msgData.setLocalFile("");
        DateFormat format;
        // createTime in "yyyy-MM-dd HH:mm:ss" form is turned into epoch milliseconds in the device
        // time zone. A value that fails to parse, such as one already in milliseconds, is stored
        // as given.
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            msgData.setMessage_time("" + format.parse(jsonObject.getString("createTime")).getTime());
        } catch (Exception e) {
            msgData.setMessage_time("" + jsonObject.getString("createTime"));
        }
        // A missing contentType is treated as "1", the text type.
        if (!jsonObject.containsKey("contentType")) {
            msgData.setMessage_type("1");
        } else {
            msgData.setMessage_type(jsonObject.getString("contentType"));
        }
        msgData.setMessage_id(jsonObject.getString("userId"));

        String msgType = jsonObject.getString("msgType");

        if (msgType.equals("3") || msgType.equals("5")) {//从内容里面找自己语言对应的文本
            User user = UserUtils.getCurrent();
            // The user's speech language picks the translation: "zh-Hans" and "zh-CN" map to
            // "zh-Hans", and other codes keep the part before the first "-", so "en-US" becomes
            // "en".
            String imSpeechLang = user.getImSpeechLang();
            String lang;
            if ("zh-Hans".equals(imSpeechLang) || "zh-CN".equals(imSpeechLang)) {
                lang = "zh-Hans";
            } else {
                lang = user.getImSpeechLang().split("-")[0];
            }
            if (msgData.getMessage_type().equals("1")) {//文本

                if (!TextUtils.isEmpty(jsonObject.getString("translation"))) {
                    // msgType "5" text keeps the translation unchanged. msgType "3" text reads it
                    // as a TranslationData array, takes the entry for the chosen language and
                    // keeps any "en" entry separately. When the chosen language is itself "en",
                    // the first test matches, so translationEn stays unset.
                    if (msgType.equals("5")) {
                        msgData.setTranslation(jsonObject.getString("translation"));
                    } else {
                        try {
                            List<TranslationData> translationList = JSONObject.parseArray(jsonObject.getString("translation"),TranslationData.class);
                            for (TranslationData translationData : translationList) {
                                if (translationData.getTo().equals(lang)) {
                                    msgData.setTranslation(translationData.getText());
                                } else if (translationData.getTo().equals("en")) {
                                    msgData.setTranslationEn(translationData.getText());
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            } else {//其它
                msgData.setTranslation(jsonObject.getString("translation"));
            }

            // Here the sender becomes the payload's toId, toId becomes this user, extra keeps the
            // real fromId, and unionId is this user's id followed by toId.
            msgData.setSender_id(jsonObject.getString("toId"));
            msgData.setToId(MQTTHelper.uid);
            msgData.setExtra(jsonObject.getString("fromId"));
            msgData.setUnionId(MQTTHelper.uid + jsonObject.getString("toId"));

        } else {
            String sender_id = jsonObject.getString("fromId");
            String toId = jsonObject.getString("toId");
            // Other messages are stored from this user's side: the sender is always the other
            // party, and unionId starts with this user's id, as in parseSupportMsgData.
            if (MQTTHelper.uid.equals(sender_id)) {
                msgData.setSender_id(toId);
                msgData.setToId(sender_id);
                msgData.setUnionId(sender_id + toId);
            } else {
                msgData.setSender_id(sender_id);
                msgData.setToId(toId);
                msgData.setUnionId(toId + sender_id);
            }
            msgData.setTranslation(jsonObject.getString("translation"));
        }

        // Content types "4" and "5" store no content and set extra to "1", which replaces the
        // fromId kept in extra for msgType "3" and "5" payloads.
        if (msgData.getMessage_type().equals("5") || msgData.getMessage_type().equals("4")) {
            msgData.setExtra("1");
        } else {
            msgData.setContent(jsonObject.getString("content"));
        }
        msgData.setMsgState("1");
        // When userId is empty, the message id falls back to fromId.
        if (TextUtils.isEmpty(msgData.getMessage_id())) {
            msgData.setMessage_id(jsonObject.getString("fromId"));
        }

        return msgData;

    }

    private static SupportData parseSupportMsgData(JSONObject jsonObject) {
        // For text messages (contentType "1") with empty content, the translation is stored as the
        // content. The sender is oriented to the other party and unionId starts with this user's
        // id, but toId is kept exactly as sent.
        SupportData msgData = new SupportData();
        String translation = jsonObject.getString("translation");
        String content = jsonObject.getString("content");
        if ("1".equals(jsonObject.getString("contentType"))) {
            if (!TextUtils.isEmpty(content)) {
                msgData.setContent(content);
            } else {
                msgData.setContent(translation);
            }
        } else {
            msgData.setContent(content);
        }
        msgData.setTranslation(translation);
        msgData.setIs_read("0");
        msgData.setLocalFile("");
        msgData.setMessage_id(jsonObject.getString("userId"));
        msgData.setMessage_time(jsonObject.getString("createTime"));
        msgData.setMessage_type(jsonObject.getString("contentType"));
        //        发送者名字和语音信息
        msgData.setCustomImg(jsonObject.getString("customImg"));
        msgData.setCustomName(jsonObject.getString("customName"));
        msgData.setImLan(jsonObject.getString("imLan"));


        String sender_id = jsonObject.getString("fromId");
        String toId = jsonObject.getString("toId");
        if (MQTTHelper.uid.equals(sender_id)) {
            msgData.setSender_id(toId);
            msgData.setUnionId(sender_id + toId);
        } else {
            msgData.setSender_id(sender_id);
            msgData.setUnionId(toId + sender_id);
        }
        msgData.setToId(toId);
        msgData.setMsgState("1");
        return msgData;
    }

    private static List<FriendListData> parseGroupList(String data, final String groupType) {
        // Parses each group and, unless groupType is "0", subscribes to group_<id>/#. A failed
        // subscribe is only logged by the callback, and an MqttException while subscribing is
        // ignored; the group stays in the result either way.
        List<FriendListData> friendDataList = new ArrayList<>();
        JSONArray jsonArray = JSONArray.parseArray(data);
        if (jsonArray != null && jsonArray.size() > 0) {
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                final FriendListData data1 = parseGroupInfo(jsonObject);
                friendDataList.add(data1);
                if (groupType.equals("0")) continue;
                try {
                    //                    自动订阅
                    MQTTHelper.getInstance().sub("group_" + data1.getFriendId() + "/#", 1, new MQTTHelper.IMqttCallback() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            LogSaveManager.saveLog("订阅群消息成功 topic :group_" + data1.getFriendId() + "/#");
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            Log.v(TAG, "sub error : " + asyncActionToken.getException() + "--");
                            LogSaveManager.saveLog("sub fail : " + asyncActionToken.getException());
                        }
                    });
                } catch (MqttException e) {

                }
            }
        }
        return friendDataList;
    }

    private static FriendListData parseGroupInfo(JSONObject jsonObject) {
        // Builds a type "2" row for a group, with the group id as friendId and unionId set to this
        // user's id followed by the group id. The sort name and initial follow the same rule as
        // for friends.
        FriendListData data = new FriendListData();
        data.setFriendId(jsonObject.getString("id"));
        data.setAvatar(jsonObject.getString("group_img"));
        data.setNickname(jsonObject.getString("groupName"));
        data.setRemark(jsonObject.getString("groupMark"));
        // The group's userId field is stored in userName, which becomes the sort name when the
        // group has neither a name nor a mark.
        data.setUserName(jsonObject.getString("userId"));
        data.setStatus(jsonObject.getString("status"));
        data.setUserId(MQTTHelper.uid);
        data.setType("2");
        data.setUnionId(MQTTHelper.uid + data.getFriendId());
        String pinYin;
        if (TextUtils.isEmpty(data.getNickname())) {
            pinYin = data.getUserName();
        } else {
            pinYin = data.getNickname();
        }
        String name = data.getRemark();
        if (TextUtils.isEmpty(name)) {
            name = pinYin;
        }
        String all = PinyinUtil.getPinyin(name);
        String tag = String.valueOf(all.charAt(0));
        if (!tag.matches("[a-zA-Z]+")) {
            tag = "#";
        }
        data.setPinYin(all);
        data.setInitials(tag);
        return data;
    }

    private static GroupMemberInfo parseGroupMemberInfo(JSONObject jsonObject) {
        GroupMemberInfo data = new GroupMemberInfo();
        data.setGroupId(jsonObject.getString("groupId"));
        data.setUserId(jsonObject.getString("userId"));
        data.setImMark(jsonObject.getString("imMark"));
        data.setTuAcc(jsonObject.getString("tuAcc"));
        data.setImgPath(jsonObject.getString("imgPath"));
        // The member key is the group id followed by the user id.
        data.setUninonId(data.getGroupId() + data.getUserId());
        data.setCountryUrl(jsonObject.getString("countryFlag"));
        data.setRemark(jsonObject.getString("remark"));
        return data;
    }

    private static void doPostCheckDocuments(String message) {
        // Forwards the raw payload string unparsed.
        EventBus.getDefault().post(new FileStatusEvent(message));
    }


    private static ReceiveUnBindBean parseReceiveUnBindBeanData(JSONObject jsonObject) {
        // Builds the stored unbind result: allowUnbind true maps to "0", false to "1", and an
        // absent field leaves the value unset. The received time is always the device clock.
        ReceiveUnBindBean unBindBean = new ReceiveUnBindBean();
        unBindBean.setOnSelect("0");
        try {
            unBindBean.setReceivedTime(System.currentTimeMillis());
        }catch (Exception e){
            unBindBean.setReceivedTime(System.currentTimeMillis());
        }
        unBindBean.setDeviceId(jsonObject.getString("deviceId"));
        unBindBean.setUid(jsonObject.getString("uid"));
        unBindBean.setNickname(jsonObject.getString("nickname"));
        unBindBean.setUsername(jsonObject.getString("username"));
        unBindBean.setUserUid(MQTTHelper.uid);
        if (jsonObject.containsKey("allowUnbind")){
            if (jsonObject.getBoolean("allowUnbind")){
                unBindBean.setAllowUnbind("0");
            }else {
                unBindBean.setAllowUnbind("1");
            }
        }

        return unBindBean;
    }

    private static void doAgainst(String message) {

    }
}
