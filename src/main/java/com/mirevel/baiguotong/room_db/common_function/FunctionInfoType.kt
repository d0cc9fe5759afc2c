package com.mirevel.baiguotong.room_db.common_function

//常用功能

//常用功能 Type枚举
//取值取对应值的下标即可
enum class FunctionInfoType {
    /**
     * Stored values are these positions in order, starting at 0. Inserting, removing or reordering
     * entries changes what rows already saved in the database mean.
     */
    SIMULTANEOUS_LIVE,//同传直播
    SIMULTANEOUS_YD,//同传一对多
    SIMULTANEOUS_LIVE_NORMAL,//同传直播普通模式

    SIMULTANEOUS_LIVE_CHEAP,//同传直播 低消模式
    SIMULTANEOUS_ASR, //同传实时转录
    SIMULTANEOUS_SMALL, //同传悬浮框
    SIMULTANEOUS_MUTUAL_TRANSLATION, //同传互译模式
    SIMULTANEOUS_ASR_TRANSLATION, //同传转录翻译
    SIMULTANEOUS_BILINGUAL,//同传双语对照


    ACROSS_LIVE,//异传直播
    ACROSS_YD,//异传一对多
    ACROSS_LIVE_NORMAL,//异传直播普通模式

    ACROSS_LIVE_CHEAP,//异传直播 低消模式
    ACROSS_ASR,//异传实时转录
    ACROSS_SMALL,//异传悬浮框
    ACROSS_MUTUAL_TRANSLATION,//异传互译模式
    ACROSS_ASR_TRANSLATION,//异传转录翻译

    BLOGGER_LIVE,//博主直播功能
    SHORT_MESSAGE,//短信
    HISTORY_RECORD,//历史记录

    VIDEO_CALL_WHATSAPP,
    VIDEO_CALL_WECHAT,
    VIDEO_CALL_FACEBOOK_MESSENGER,

    VIDEO_CALL_LINE,
    VIDEO_CALL_SKYPE,
    VIDEO_CALL_SKYPE_DOMESTIC,

    VIDEO_CALL_TELEGRAM,
    VIDEO_CALL_MORE,//更多
    CALL_TRANSLATE,//拨号翻译
    /**
     * Its position is 31. Add new entries only after it.
     */
    IM_CHAT//IM聊天
}
