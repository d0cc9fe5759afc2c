package com.mirevel.baiguotong.common_utils.kpt_until

/**
 * Holder of shared numeric constants and MMKV key names. Each key string must stay unchanged,
 * since a renamed key reads as absent and loses values stored under the old name.
 */
object MMKVConstant {
    val constant_0 = 0
    val page = constant_0
    val constant_1 = 1
    val constant_2 = 2
    val constant_3 = 3
    val constant_4 = 4

    val constant_5 = 5
    val constant_6 = 6
    val constant_7 = 7
    val constant_8 = 8
    val constant_9 = 9
    /**
     * Durations are in milliseconds: 3600000 ms = 60 min, and minute_3 = 180000 ms.
     */
    val hour_1 = 3600000
    val minute_1 = 60000
    val minute_3 = 60000 * 3

    val constant_11 = 11
    /**
     * Millisecond values. For example, second_8 = 8000 ms.
     */
    val second_1 = 1000
    val second_3 = 1000 * 3
    val second_5 = 1000 * 5
    val second_8 = 1000 * 8
    val second_10 = 1000 * 10
    /**
     * Byte sizes: threeM = 3 * 1048576 = 3145728 bytes, twoM = 2097152 bytes.
     */
    val threeM = 1024 * 1024 * 3
    val twoM = 1024 * 1024 * 2
    /**
     * One day in milliseconds: 1000 * 60 * 60 * 24 = 86400000. This is still within Int range, but
     * multiplying it by about 25 or more days overflows Int, so widen to Long first.
     */
    val oneDate = 1000 * 60 * 60 * 24
    /**
     * This is a String, not an Int, so it can be passed as a text parameter without conversion.
     */
    val pageSize = "20"
    val SELECT_NODE_SERVICE = "select_node_service"
    val SELECT_NODE_BACKEND = "SELECT_NODE_BACKEND"
    val NODE_LIST = "NODE_LIST"
    val GOOGLE_PARTIAL = "google_partial"
    val AUTO_ADD_FRIEND = "auto_add_friend"
    val OSS_BEAN = "OSS_BEAN"
    val OSS_BEAN_UPDATA = "OSS_BEAN_UPDATA"
    val OSS_ROLE = "OSS_ROLE"
    val OSS_ISVALID_TOKEN = "oss_isValid_Token"
    /**
     * The constant name and its key string differ ("LANGUAGE_TO_FRIST"). The stored key is the
     * string, so the name can be changed but the string cannot.
     */
    val FIRST_TO = "LANGUAGE_TO_FRIST"
    val LANGUAGE_TO = "LANGUAGE_TO"
    val LANGUAGE_FROM = "LANGUAGE_FROM"

    //签名
    val TYPE_MICR_STS = "type_micr_sts"

    //字体大小
    val FONT_SIZE = "Font_Size"

    //    历史记录
    val FILE_SUPPORT_TYPE = "file_support_type"
    val FILE_HISTORY = "file_history"

    //    转接电话
    val RELATION_MOBILE_TIME = "relation_mobile_time"
    val HISTORY_SESSIONID = "history_sessionId"
    val IS_DELETE = "is_delete_file"

    //    管理计费
    val MANAGEMENT_BILLING = "Management_Billing"

    val AUDION_TIPS = "audion_tips"


    val CAN_DRAW_OVERLAYS = "can_draw_overlays_tips"
    val SAVE_ASR = "save_asr"
    val CHECK_WHITE_USER = "check_white_user"
    val LocalFirst = "LocalFirst"//本地化翻译标识判断是否有引导页点击
    val NEW_MAIN_HOME_PRE = "new_main_home_pre"//本地化引导页
    val CAPTURE_PRE = "capture_pre"
    val CHAT_MODEL = "chat_model" //新的键值对管理模板

    //银行卡信息
    val Card_Number = "Card_Number"
    /**
     * This is a var, so reassigning it changes which key later reads and writes use.
     */
    var card_Number = "card_Number"
    var card_expirationDate = "card_expirationDate"
    var payMethod_channel = "payMethod_channel"

    //变速
    val LISTENER_VOICE_SPEED = "listener_voice_speed"
    val LIVE_VOICE_SPEED = "live_voice_speed"

    //    配对耳机
    val PAIR_EARPHONES = "PairEarphones"
    val AR_PAIR = "AR_PAIR"
    val PURCHASE_PHONE = "PurchasePhone"
    val TWS_HARD = "TWS_HARD"
    val CONNECT_TWS_HARD = "CONNECT_TWS_HARD"
    val PAIR_BROADCAST = "PairBroadcast"
    val BROADCAST_SEX = "BROADCAST_SEX"
    val open_en = "open_en" //是否同时开启英文识别

    //文本管理
    val open_recorder = "open_recorder" //是否录入聊天会话
    val show_original = "show_Original" //显示旧的对话
    val original_text_color = "original_text_color" //原文字体色
    val original_text_size = "original_text_size" //原文字体大小
    val translation_text_color = "translation_text_color" //译文字体色
    val translation_text_size = "translation_text_size" //译文文字大小

    //    我的蓝牙
    val frist_PAIR = "frist_PAIR" //第一次连接
    val device_pex_list = "device_pex_list" //已经连接设备的
    val CONNECT_DEVICE = "connect_device" //最近使用的
    val CONNECT_DEVICE_Name = "connect_device_name" //最近使用的
    val LIVEINFOID = "LIVEINFOID"
    val upDataContent = "UP_DATA_CONTENT" //远程升级

    //    线路
    val WAY_LINE = "way_line" //侧边栏
    val MSG_SET = "Set_Message_Notification" //消息通知
    val OCR_BEAN = "OCR_BEAN"
    val IS_NEW_VERSION = "IS_NEW_VERSION" //是否新版本


    val googleBindMobile = "Google_Bind_Mobile"
    val translateModel = "TranslateModel"
    val IS_NETWORK_CALL = "is_NetWork_Call"//是否开启拨号键盘部分翻译模式
    //开场白语音识别作为判断的开关使用
    val prologueMsgResult = "prologue_msg_result"
    val OPEN_PROLOGUE = "openPrologue"

    val SELECT_DIAL_POSITION = "SELECT_DIAL_POSITION"

    val LIVE_SETT_MODEL = "LIVE_SETT_MODEL"

    val MQTT_COUNTRY = "MQTT_Country"


    val ASR_FIRST_DIALOG = "ASR_FIRST_DIALOG"
    //    快捷广播
    val QUICK_BROADCAST = "QuickBroadcast"
    val deviceOaid = "deviceOaid"
    val MqttClientId_uuid = "MqttClientId_uuid"
    val FRIST_CHECK_VPN = "FRIST_CHECK_VPN"

    //    VPN线路选择
    val SIMULTANEOUS_VPN = "SIMULTANEOUS_VPN"
    val CALL_VPN = "CALL_VPN"
    val SPEECH_VPN = "SPEECH_VPN"
    val LISTEN_VPN = "LISTEN_VPN"
    val IM_VPN = "IM_VPN"
    val VIDEO_VPN = "VIDEO_VPN"
    val ACROSS_VPN = "ACROSS_VPN"
    val HARDWARE_VPN = "HARDWARE_VPN"

    val LAST_LOGIN_TYPE = "LAST_LOGIN_TYPE"
    val USD_RATE = "USD_RATE"
    val advertisingPlacement = "AdvertisingPlacement"

    val LEFT_SN = "LEFT_SN"
    val RIGHT_SN = "RIGHT_SN"

    val cloneVideoLan = "CloneVideoLan"

    val cloneVideoOpenText = "CloneVideoOpenText" //克隆视频OpenApi对话框标识

    val advertisementSplashBean = "AdvertisementSplashBean"

    //ar 配对成功跳入豆包界面
    val AR_Open= "ARProjectionOpen"
    //默认 显示hideam权益
    val VIP_RIGHTS = "VIP_RIGHTS"
    val AR_SHOW_SOURCE = "ar_show_source"
    val AR_FONT_SIZE = "ar_font_size"
    val AR_FONT_COLOR_SOURCE = "ar_font_color_original"
    val AR_FONT_COLOR_TARGET = "ar_font_color_target"

    //ar切换音色
    val AR_SWITCH_VOICE = "AR_SWITCH_VOICE"


    /**
     * Color choices as "#RRGGBB" strings. Callers that store a selection by index depend on this
     * order, so append new colors at the end rather than inserting or reordering.
     */
    val colors = arrayListOf(
        "#000000",
        "#0000ff",
        "#94D5DE",
        "#B0EFF4",
        "#098C99",
        "#ff0000",
        "#00ff00",
        "#ffff00",
        "#ff00ff",
        "#ffa500",
        "#808080",
        "#a52a2a",
        "#ffc0cb",
        "#B7E8BD",
        "#19CAAD",
        "#8CC7B5",
        "#A0EEE1",
        "#BEEDC7",
        "#D6D5B7",
        "#D1BA74",
        "#E6CEAC",
        "#ECAD9E",
        "#F4606C"
    )


    val MODEL_TYPE_SELECT = "MODEL_TYPE_SELECT"
    val SPEAKER_MODEL = "SPEAKER_MODEL"
    val FIELD = "FIELD"

    //攘外/安内
    val TALK_SOURCE= "TALK_SOURCE"
    val TALK_TARGET= "TALK_TARGET"

}
