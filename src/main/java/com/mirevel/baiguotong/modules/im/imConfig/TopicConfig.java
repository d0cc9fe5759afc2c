/*
 * Gathers the string codes used by the messaging layer: group type codes, message type codes, and
 * topic paths grouped by feature, such as presence, calls, friends, posts, groups and TWS binding.
 * Most existing notes mark whether a topic is published or subscribed. Nearly all values are
 * static final literals, which Java copies into each class that reads them, so changing one means
 * recompiling those readers. Every value is a String, so compare with equals rather than ==,
 * because text parsed from an incoming message is a separate object from the literal.
 */
package com.mirevel.baiguotong.modules.im.imConfig;

public final class TopicConfig {
    /**
     * This is the only one of the first three fields that is final, so its literal is a
     * compile-time constant. TOPIC_BASE and uid below start empty and can be reassigned by any
     * code.
     */
    public static final String id = "6666666";
    /**
     * A mutable static shared by every user of the class; nothing in this class writes it after
     * the initializer. It is neither final nor volatile, so a write on one thread is not
     * guaranteed to be visible on another without outside synchronization.
     */
    public static String TOPIC_BASE = "";
    /**
     * Follows the same rules as TOPIC_BASE: it is empty when the class loads, can be reassigned,
     * and is shared process-wide with no cross-thread visibility guarantee.
     */
    public static String uid = "";

    //群类型
    public static final String GROUP_TYPE_NORMAL = "1";
    /**
     * Group type codes overlap with message type codes. GROUP_TYPE_NORMAL shares "1" with
     * MSG_TYPE_P2P and MSG_TYPE_TEXT, so what "1" means depends on which field it was read from.
     */
    public static final String GROUP_TYPE_PUBLIC = "0";

    //消息类型
    public static final String MSG_TYPE_AUDIO = "2";
    /**
     * Message type codes are listed alphabetically by name, not by value. Several names share a
     * value: "1" for P2P and TEXT, "3" for GROUP and IMG, and "5" for CALL and LIVE. An equals
     * check cannot tell a pair apart, and one switch cannot list both members of a pair, because
     * duplicate case labels do not compile.
     */
    public static final String MSG_TYPE_CALL = "5";
    public static final String MSG_TYPE_CARD = "6";
    public static final String MSG_TYPE_FILE = "9";
    public static final String MSG_TYPE_GROUP = "3";
    public static final String MSG_TYPE_H5_CALLBACK = "20";
    public static final String MSG_TYPE_IMG = "3";
    public static final String MSG_TYPE_IMG_IOS = "15";
    public static final String MSG_TYPE_INTERPRETER = "11";
    public static final String MSG_TYPE_INTERPRETER_ORDER_DETAILS = "28";
    public static final String MSG_TYPE_LIVE = "5";
    public static final String MSG_TYPE_MALL_COLLECTION = "21";
    public static final String MSG_TYPE_MALL_CONFIRM_ADDRESS = "22";
    public static final String MSG_TYPE_MALL_DETAIL = "19";
    public static final String MSG_TYPE_MALL_GOODS_SEND_BACK = "26";
    public static final String MSG_TYPE_MALL_ORDER_CONSULT = "23";
    public static final String MSG_TYPE_MALL_RECOMMEND_GOODS = "24";
    public static final String MSG_TYPE_P2P = "1";
    public static final String MSG_TYPE_PARTIAL_TEXT = "7";
    public static final String MSG_TYPE_RECALL = "0";
    public static final String MSG_TYPE_SUPPORTER = "12";
    public static final String MSG_TYPE_TEXT = "1";
    /**
     * Message type values run from "-1" to "30". Among the message type fields here, none uses 10,
     * 16, 25, 27 or 29.
     */
    public static final String MSG_TYPE_TEXT_3RD = "30";
    public static final String MSG_TYPE_TEXT_CHAT = "14";
    public static final String MSG_TYPE_TEXT_TTS = "13";
    /**
     * The only negative code. As a String it matches only the exact text "-1", while
     * Integer.parseInt would turn it into -1.
     */
    public static final String MSG_TYPE_TIPS = "-1";
    public static final String MSG_TYPE_TRANSFER = "17";
    public static final String MSG_TYPE_VIDEO = "8";
    public static final String MSG_TYPE_VIDEO_CALL = "4";
    public static final String MSG_TYPE_VOICE_RECEIVE = "18";

    //注册登陆
    public static final String TOPIC_LOGIN = "/presence/login"; //发布
    public static final String TOPIC_FRIEND_LOGIN = "/presence/friendLogin";  //定阅
    public static final String TOPIC_FRIEND_LOGOUT = "/presence/friendLogout";  //定阅
    public static final String TOPIC_LOGOUT = "/presence/logout";  //发布
    public static final String TOPIC_LOGOUT_CLEAR = "/presence/destruction"; //发布清除用户连接    （注销）
    public static final String TOPIC_SERVICE_BILLING = "/presence/serviceBilling"; //发布计费
    /**
     * "/presence/serviceBilling" is a prefix of this path, as "/presence/connected" is of the
     * connected ack below. A startsWith test on the shorter topic would also accept its ack, so
     * match topics exactly.
     */
    public static final String TOPIC_SERVICE_BILLING_ACK = "/presence/serviceBillingAck"; //定阅 告知计费异常
    public static final String TOPIC_CALLED_LOGOUT = "/presence/otherAppOnline";  //定阅 被叫设备登出

    public static final String TOPIC_VOIP_CONNNECTED = "/presence/connected"; //发布第三方设备连接
    public static final String TOPIC_VOIP_CONNNECTED_ACK = "/presence/connectedAck"; //定阅 第三方设备连接ack

    //互动消息
    public static String TOPIC_MODIFY_USERINFO = "/userInfo"; //发布发布语言反馈;
    public static String TOPIC_MODIFY_USERINFO_LANGUAGE = "/userInfo/language";//定阅语言变更通知
    public static String TOPIC_MODIFY_USERINFO_VIP_LEVEL = "/userInfo/vipLevel"; //定阅 用户vip更新

    public static final String TOPIC_LOGINOUT_USERSINGOUT = "/loginOut/userSingOut"; //关闭其他登陆客户端，强制登陆

    //P2P
    public static final String TOPIC_AUDIO_CALL = "/call/calling"; //发布呼叫
    public static final String TOPIC_AUDIO_NO_ANSWER = "/call/noanswer"; //发布未接听
    public static final String TOPIC_AUDIO_CALL_CANCEL = "/call/cancel"; //发布取消呼叫
    public static final String TOPIC_AUDIO_ANSWER = "/call/answer"; //定阅 呼叫应答
    public static final String TOPIC_AUDIO_REFUSE = "/call/refuse";  //定阅/发布 呼叫拒绝
    public static final String TOPIC_CALL_BUSY = "/call/onThePhone"; //定阅忙线
    public static final String TOPIC_CALL_GET_ENDPOINT = "/call/getEndpoint"; //发布获取占线sign
    public static final String TOPIC_CALL_IN_NOTIFY = "/voip/callinNotify"; //定阅。云端优化被叫轮询
    public static final String TOPIC_CALL_SETTING = "/call/setting";  //定阅呼叫系统音
    public static final String TOPIC_REFRESHPHONENUMBER = "/refresh/refreshPhoneNumber"; //定阅，刷新phonenumber
    public static final String TOPIC_SUBSCRIBE_NOTIFY = "/voip/subscribeNotify"; //定阅alphalink充值推送

    //p2p语音翻译
    public static final String TOPIC_AUDIO_CALL_HANGUP = "/call/hangUp"; //发布挂断
    /**
     * "/call/callingBack" begins with the "/call/calling" path of TOPIC_AUDIO_CALL, so only an
     * exact match tells the two apart.
     */
    public static final String TOPIC_AUDIO_CALL_BACK = "/call/callingBack"; //发布回拨
    public static final String TOPIC_VOIP_STARTTRANSLATE = "/voip/startTranslate";//发布翻译请求
    public static final String TOPIC_SEND_AUDIO_TRANSLATE = "/call/sendMessage"; //定阅，发送翻译信息
    public static final String TOPIC_SEND_CALL_TRANSLATE_MESSAGE = "/call/translateMessage"; //发布 发送翻译音频
    public static final String TOPIC_SWITCHING_MODELS = "/voip/switchingModels";
    /**
     * Holds the same path as TOPIC_SWITCHING_MODELS, so both names match one topic. Changing only
     * one of them would split them.
     */
    public static final String TOPIC_VOIP_SWITCHING_MODELS = "/voip/switchingModels";//v-t-a 语音模式切换
    public static final String TOPIC_VOIP_AGENT_INFO = "/voip/agentInfo";
    public static final String TOPIC_VOIP_AGENT_STATUS = "/voip/agentStatus";
    public static final String TOPIC_VOIP_ZOOM_TRANSLATE = "/voip/zoomTranslate";

    //agency
    public static final String TOPIC_APPLY_AGENCY_APPLY = "/apply/agency_apply";  //发布 代理商申请

    //voip
    public static final String TOPIC_RECEIVE_SMS = "/voip/smsReceive";  //定阅短信
    public static final String TOPIC_VOIP_TRANSLATE = "/voip/translatefs";  //定阅通话文字


    //chat
    public static final String TOPIC_BALANCE_NOTIFY = "userInfo/balanceNotify";    //定阅余额不足通知
    public static final String TOPIC_TEMPORARYGROUP_QUOTA = "temporaryGroup/Quota"; //定阅 余额变动消息，该消息的接收者为非发起者，发起者，云端更新余额并且通知发起者的私人通道

    public static final String TOPIC_TEXT_LIVE_MEMBER_CHANGE = "/textLive/memberChange"; //定阅直播开启后的粉丝数量变化或者粉丝的状态变化
    public static final String TOPIC_TEXT_LIVE_CLOSE_LIVE = "/textLive/closeLive"; //定阅直播已关闭

    public static final String TOPIC_MESSAGE_MEETING = "/temporaryGroup/sendMessage"; //定阅 发送临时会议消息

    public static final String TOPIC_CREATE_LIVE_GROUP = "/temporaryGroup/createTemporaryGroup"; //发布创建于更新直播间

    public static final String TOPIC_LIVE_NUM = "/group/temporaryGroupMember"; //发布 参加
    public static final String TOPIC_DELETE_LIVE_GROUP = "/group/delGroup"; //发布删除直播间
    public static final String TOPIC_OUT_GROUP = "/group/kicked";    //定阅踢出群组

    public static final String TOPIC_REMIND_MEETING = "/temporaryGroup/remind";  //定阅 会议提醒

    public static final String TOPIC_FRIEND_LIST = "/friend/getFriendList";    //发布好友列表获取
    public static final String TOPIC_FIND_FRIEND = "/friend/findFriends";   //发布查找好友
    public static final String TOPIC_GROUP_INFO = "/getGroupInfo";  //定阅群信息

    /**
     * These four begin with '_' and hold a single name rather than a slash-separated path.
     */
    public static final String TOPIC_RECEIVE_MSG = "_receiveMsg";   //发布_receiveMsg
    public static final String TOPIC_VIDEO_RECEIVE = "_videoReceive";
    public static final String TOPIC_VIDEO_CALL = "_videoCall";
    public static final String TOPIC_GET_MSG_LIST = "_getMsgList";

    /**
     * "/message/sendMessage" is a prefix of TOPIC_SEND_MSG_SUPPORT, TOPIC_SEND_MSG_SUPPORT_ACK,
     * TOPIC_SEND_MESSAGE_REVOKE, TOPIC_SEND_MESSAGE_ACK, TOPIC_SET_REACHED_MESSAGE,
     * TOPIC_SET_READ_MESSAGE and TOPIC_SET_READ_MESSAGE_FROM. A prefix check on it would accept
     * all seven.
     */
    public static final String TOPIC_SEND_MSG = "/message/sendMessage"; //发布接收P2P消息
    public static final String TOPIC_SEND_GROUP_MSG = "/message/groupSendMessage"; //发布群组消息接口
    public static final String TOPIC_SEND_MSG_SUPPORT = "/message/sendMessageToSupport";    //发布发送对接口信息发布
    public static final String TOPIC_SEND_MSG_SUPPORT_ACK = "/message/sendMessageToSupportACK";  //发布ack
    public static final String TOPIC_SEND_MESSAGE_REVOKE = "/message/sendMessageRevoke"; //发布撤销消息

    public static final String TOPIC_SEND_MESSAGE_ACK = "/message/sendMessageACK";  //发布已接收消息

    public static final String TOPIC_SET_REACHED_MESSAGE = "/message/sendMessageReached"; // 发布订阅/发布消息接口/发布送达消息
    public static final String TOPIC_SET_READ_MESSAGE = "/message/sendMessageRead"; //发布订阅/发布消息接口/发布已读消息

    public static final String TOPIC_OFFLINE_MESSAGE = "/message/messageOffline";    //定阅 离线消息

    public static final String TOPIC_SEND_OFFLINE_BAG = "/give/send_offline_bag";

    public static final String TOPIC_AUTO_ADD_FRIEND = "/friend/autoAddFriend"; //定阅 自动添加好友消息不接收

    public static final String TOPIC_FRIEND_REQUEST_RES = "/friend/friendRequestRes";   //发布响应后台为其他用户的好友申请请求(拒绝)   //定阅好友信息(同意)

    public static final String TOPIC_ADD_FRIEND_REQUEST = "/friend/addFriendRequest";   //发布 发送好友添加请求

    public static final String TOPIC_ADD_FRIEND_LIST = "/friend/friendRequestList"; //发布用于获取添加好友请求

    public static final String TOPIC_ACCEPT_FRIEND = "/friend/accept";  //发布接受添加好友
    public static final String TOPIC_UPDATE_CATEGORY = "/friend/updateCategory";    //发布好友分类信息更新
    public static final String TOPIC_UPDATE_FRIEND = "/friend/updateFriend";  //发布修改好友信息

    public static final String TOPIC_DEL_FRIEND = "/friend/delFriend";  //发布删除好友
    public static final String TOPIC_SET_FRIENDS_STATUS = "/friend/setFriendsStatus";   //发布 订阅获取好友状态
    public static final String TOPIC_ADD_CATEGORY = "/friend/addCategory";  //发布添加好友分类
    public static final String TOPIC_DEL_CATEGORY = "/friend/delCategory";  //发布删除好友分类
    public static final String TOPIC_DEL_REQUEST_FRIEND = "/friend/delRequestFriend";   //发布删除好友申请

    //保存图片到云盘
    public static final String TOPIC_FILEMANAGER_CHECKDOCUMENTS = "/fileManager/checkDocuments"; //发布-空间不足检测

    public static final String TOPIC_SEARCH_FRIEND = "/friend/searchFriend";   //发布搜索添加好友请求

    public static final String TOPIC_GET_FRIEND = "/friend/getFriend";  //发布 获取某一联系人信息
    public static final String TOPIC_GET_APP_USERINFO = "/friend/getAppUserInf";    //发布 拉取好友筛选多语言

    /**
     * This path is a prefix of TOPIC_ADD_FRIEND_REQUEST, just as TOPIC_GET_FRIEND is of
     * TOPIC_FRIEND_LIST. Unlike most friend topics, it carries no direction note.
     */
    public static final String TOPIC_ADD_FRIEND = "/friend/addFriend";

    //朋友圈
    public static final String TOPIC_POSTS_FOCUS = "/posts/focus";  //发布 关注通知 订阅取消关注通知
    public static final String TOPIC_POSTS_GET_FOCUS_LIST = "/posts/getFocusList";  //发布  获取关注列表
    public static final String TOPIC_POSTS_CREATE_TOPIC = "/posts/createTopic";
    public static final String TOPIC_POSTS_GET_TOPIC_LIST = "/posts/getTopicList";  //发布获取话题列表
    public static final String TOPIC_POSTS_GET_POSTS_INFO = "/posts/getPostsInfo";  //发布获取我的朋友圈详情
    public static final String TOPIC_POSTS_STICK = "/posts/postsStick"; //朋友圈置顶
    public static final String TOPIC_POSTS_BLACKLIST = "/posts/postsBlacklist"; //朋友圈把他人加入黑名单
    public static final String TOPIC_POSTS_GET_BLACKLIST = "/posts/getPostsBlacklist"; //获取朋友圈黑名单
    public static final String TOPIC_POSTS_GET_POSTS_LIST = "/posts/getPostsList"; //获取朋友圈消息列表
    public static final String TOPIC_POSTS_GET_POSTS_MODULE = "/posts/getPostsModule";    //朋友圈模块
    public static final String TOPIC_POSTS_GET_LIKE_LIST = "/posts/getLikeList";    //获取点赞列表
    public static final String TOPIC_POSTS_GET_COMMENT_LIST = "/posts/getCommentList";    //获取评论列表
    public static final String TOPIC_POSTS_INFORM_AGAINST = "/posts/postsInformAgainst";   //朋友圈举报
    public static final String TOPIC_POSTS_CREATE_POSTS = "/posts/createPosts"; //发布朋友圈
    public static final String TOPIC_POSTS_POSTS_MESSAGE = "/posts/postsMessage";  //定阅接收消息
    public static final String TOPIC_POSTS_POSTSSEEN = "/posts/postsSeen";//定阅接收消息
    public static final String TOPIC_POSTS_COMMENT = "/posts/comment";  //朋友圈评论
    public static final String TOPIC_POSTS_DEL_COMMENT = "/posts/delComment";   //朋友圈 删除评论
    public static final String TOPIC_POSTS_DEL_POSTS = "/posts/delPosts";   //删除朋友圈
    public static final String TOPIC_POSTS_REASON_LIST = "/posts/postsReasonList";  //获取朋友圈举报理由
    public static final String TOPIC_SET_POSTS_BACKGROUND = "/posts/setPostsBackground";   //发布设置背景
    public static final String TOPIC_SET_POSTS_COLLECT = "/posts/setPostsCollect";
    public static final String TOPIC_GET_POSTS_COLLECT_LIST = "/posts/getPostsCollectList";
    public static final String TOPIC_GET_POSTS_OFF_LINE_LIST = "/posts/getPostsOffLineList";//获取离线朋友圈消息
    public static final String TOPIC_GET_POSTS_BY_ID = "/posts/getPostsById"; //发布 查询后台某条朋友圈
    public static final String TOPIC_POSTS_OFF_LINE = "/posts/postsOffLine";    //朋友圈离线留言
    public static final String TOPIC_POSTS_AUDIO_TRANSLATION = "/posts/postsAudioTranslation";   //朋友圈声音翻译
    public static final String TOPIC_POSTS_OPEN_TRANSLATION = "/posts/setOpenTranslation";   //设置朋友圈翻译开关
    public static final String TOPIC_POSTS_TRANSLATION = "/posts/postsTranslation";   //朋友圈翻译

    public static final String TOPIC_SET_READ_MESSAGE_FROM = "/message/sendMessageReadFrom";    //定阅是否被阅读APP上层订阅(在线)



    //定阅群部分***********************
    public static final String TOPIC_ADD_GROUP = "/group/addGroup"; //定阅创建群订阅

    public static final String TOPIC_ADD_PUBLIC_GROUP = "/group/addPublicGroup"; //定阅公共群订阅

    public static final String TOPIC_CREATE_GROUP = "/group/createGroup";   //发布创建分组

    /**
     * "/group/addGroupMember" extends TOPIC_ADD_GROUP's path, and TOPIC_GET_GROUP_MEMBER likewise
     * extends TOPIC_GET_GROUP. Only an exact comparison separates each pair.
     */
    public static final String TOPIC_ADD_GROUP_MEMBER = "/group/addGroupMember";    //发布 邀请群聊
    public static final String TOPIC_DELETE_GROUP_MEMBER = "/group/delGroupMember";  //发布删除群聊成员
    public static final String TOPIC_START_GROUP = "/group/startGroup"; //定阅接受拉启群信息

    public static final String TOPIC_UPDATE_GROUP_INFO = "/group/updateGroup";  //发布群组信息更新

    public static final String TOPIC_PUBLIC_GROUP = "/group/publicGroup";   //定阅 公共群信息(公共群历史消息记录定阅)

    public static final String TOPIC_GET_GROUP = "/group/getGroup"; //发布/定阅获取群信息
    public static final String TOPIC_GET_GROUP_MEMBER = "/group/getGroupMember";    //发布获取群成员
    public static final String TOPIC_GET_SUPPORT = "/message/getSupporter"; //发布查询平台建议信息

    public static final String TOPIC_Group_Quit = "/group/quitGroupChatMember"; //发布退出多人通话群聊
    public static final String TOPIC_Group_join = "/group/joinGroupChatMember"; //发布邀请加入多人通话群聊
    public static final String TOPIC_Group_ChatInfo = "/group/groupChatInfo";    //定阅多人通话群聊信息(加入通话后回,参与群聊人员列表、群聊相关参数等)
    public static final String TOPIC_Group_other_join = "/group/joinGroupChat"; //发布多人通话离线加入成功(针对离线情况下被邀请人接受后加入多人聊天)
    public static final String TOPIC_Group_other_Quit = "/group/quitGroupChat"; //发布多人通话离线退出成功(针对离线情况下被邀请人拒绝后退出多人聊天)
    public static final String TOPIC_Group_del = "/group/delGroupChat";//发布由发起人删除多人通话群聊(由发起人发起、删除群聊，其它成员收到定阅消息后结束多人通话)
    public static final String TOPIC_Group_Refuse = "/group/groupChatRefuse";   //发布拒绝加入多人通话群聊（多人通话群聊场景下选择拒绝，其余少于三人时自动挂断并退出）
    public static final String TOPIC_Group_Invite_Refuse = "/group/groupInvite";    //多人通话发布拒绝群聊邀请（多人聊天组收到的是取消邀请消息）
    /**
     * This path is a prefix of TOPIC_Group_ChatInfo and TOPIC_Group_Refuse. In the same way,
     * TOPIC_Group_Invite_Refuse is a prefix of TOPIC_Group_Invite, and the quit and join chat
     * paths are prefixes of their Member forms.
     */
    public static final String TOPIC_Group_Video = "/group/groupChat";  //多人通话
    public static final String TOPIC_Group_Invite = "/group/groupInviteMember"; //多人通话发布邀请成员接口

    public static final String TOPIC_VOICE_SAYTIME = "/voice/sayTime"; //定阅倒计时通知
    public static final String TOPIC_GROUPSENDMESSAGE_AUDIOTRANSLATE = "/audioTranslate/groupSendMessage";   //定阅/audioTranslate/groupSendMessage  定阅点击按钮消息

    //内部企业家群聊
    public static final String TOPIC_GROUP_SCREEN_SHARING = "/group/screenSharing";
    /**
     * Three topics end in /sendMessage under different roots (/call, /temporaryGroup and
     * /audioTranslate), so only the full path identifies one of them.
     */
    public static final String TOPIC_SENDMESSAGE_AUDIOTRANSLATE = "/audioTranslate/sendMessage";   //定阅/audioTranslate/sendMessage  定阅翻译语音消息
    public static final String TOPIC_IMSERVER_GETSYSTEMMESSAGE = "/imserver/getSystemMessage";   //定阅/imserver/getSystemMessage  获取后台添加的系统消息

    //TWS
    public static final String TOPIC_TWS_BINDING_RESULTS = "/userInfo/starrySkyIoTUnbindResultNotify";   //定阅/userInfo/starrySkyIoTUnbindResultNotify   App多设备登录时提示获取绑定结果
    /**
     * Each TWS notify path, ResultNotify and Notify, is a prefix of its Offline and Ack variants,
     * so all six need exact matching.
     */
    public static final String TOPIC_TWS_BINDING_RESULTS_OFFLINE = "/userInfo/starrySkyIoTUnbindResultNotifyOffline";  //定阅/userInfo/starrySkyIoTUnbindResultNotifyOffline    账号下的其他设备解绑TWS结果通知的离线消息
    public static final String TOPIC_TWS_BINDING_RESULTS_ACK = "/userInfo/starrySkyIoTUnbindResultNotifyAck";  //定阅/userInfo/starrySkyIoTUnbindResultNotifyAck   账号下的其他设备解绑TWS结果通知接收到接收回执
    public static final String TOPIC_TWS_CHANGE_BINDING = "/userInfo/starrySkyIoTUnbindNotify";  //定阅/userInfo/starrySkyIoTUnbindNotify    账号下的其他设备解绑TWS结果通知

    public static final String TOPIC_TWS_CHANGE_BINDING_OFFLINE = "/userInfo/starrySkyIoTUnbindNotifyOffline";//定阅/userInfo/starrySkyIoTUnbindNotifyOffline     账号下的其他设备解绑TWS结果通知的离线消息
    public static final String TOPIC_TWS_CHANGE_BINDING_ACK = "/userInfo/starrySkyIoTUnbindNotifyAck"; //定阅/userInfo/starrySkyIoTUnbindNotifyAck    账号下的其他设备解绑TWS结果通知接收到接收回执

    public static final String TOPIC_SVIP_REFUND = "/vipRefund/vipRefund";

    /**
     * The body is empty. A call only forces this class to be initialized if it was not already,
     * which runs the static field initializers above.
     */
    public static void init() {
    }

}
