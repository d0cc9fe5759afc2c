package com.mirevel.baiguotong.dialogs

/**
 * Passed to TwsIndicateDialog through a Bundle as Serializable, which stores the constant by name;
 * renaming a constant breaks reading arguments saved under the old name.
 */
enum class TipsType {
    /**Tips窗口(带标题,两个按钮 悬浮窗授权前提示)*/
    PRE_CAN_DRAW_OVERLAYS,

    /**Tips窗口(带标题,两个按钮 录音权限授权前提示)*/
    PRE_RECORD_AUDIO,

    /**Tips窗口-长时间未操作提示*/
    LONG_TIME_NO_TRANSLATION,

    /*
    底部弹出框
    本店设备未开启直播，确认要播放吗？
     */
    LIVE_TIPS,
    /**
     * 文本翻译底部弹出
     * 节点服务器异常
     * **/
    NODE_SERVER_TIPS,
    /**
     * 文本翻译底部弹出
     * 无法连接服务器
     * **/
    NO_NET_SERVER_TIPS,

    /*
    * 首次添加订阅提示
    *
    * */
    PURCHASE_SUB_TIPS,

    /**
     * Constants are compared by identity, so their order matters only to code that uses ordinal.
     */
    TRIAL_TIME_TIPS,

    /**
     * 余额不足提示
     */
    BALANCE_TIPS,
    /*
    AI客服文本翻译合并弹出框
    确认从后面插入文本吗
     */
    MERGER_RECORD,

    /* 蓝牙链接提示 */
    BLUETOOTH_CONNECT,


    /**
     * 下载离线包提示框
     */
    DOWN_OFFLINE,
    /**
     * 下载OCR离线包提示框
     */
    DOWN_OFFLINE_OCR,

    /**
     * 下载LAN离线包提示框
     */
    DOWN_OFFLINE_LAN,
    /**
     * 数据删除提示
     */
    DELETE_DATA,

    /**
     * 离线包删除
     */
    DELETE_Offline_Package,
    /**
     * 体验时间用尽Tips提示
     */
    PEX_TIPS,
    /**
     * 离线包详情里面的过本服务查看详情
     */
    FREE_FEATURES,
    /**
     * 体验时长
     */
    TRIAL_DURATION,
    /**
     * 在线同传
     */
    ONLINE_SIMULTANEOUS_INTERPRETING,
    /**
     * 面对面交谈
     */
    FACE_TO_FACE_DIALOGUE,
    /**
     * 电话同传
     */
    TELEPHONE_INTERPRETING,
    /**
     *商务会话
     */
    OFFLINE_CONVERSATION,
    /**
     *拍照翻译
     */
    OFFLINE_PHOTOGRAPHY,
    /**
     *商务文本翻译
     */
    OFFLINE_TEXT_TRANSLATION,
    /**
     *会议同传
     */
    OFFLINE_SPEECH_RECOGNITION,
    /**
     *耳机说明书
     */
    HEADSET_HISTORY,

    /**
     *扫码连接
     */
    SCAN_CODE,
    /**
     *离线同传说明文档
     */
    Offline_Simultaneous_Interpreting,
    /**
     *离线包下载说明文档
     */
    Offline_Translation_Package_Download,
    /**
     *
     * 眼镜使用说明
     */
    AR_HISTORY,

    /*版本更新弹窗*/
    UPGRADE,
    /*系统弹窗翻译*/
    SYSTEM_PHONE_TRANSLATION,
    /*系统弹窗,开启悬浮窗权限,告知用户使用说明*/
    INSTRUCTIONS_FOR_USE,

    /*点击选品弹窗,告知用户跨语言推荐页使用*/
    CROSS_APPLICATION,

    /*文件下载中*/
    UPGRADE_PROGRESS,
    //解除绑定
    TWS_UNBIND,
    /**
     * Separate constants so callers can tell each unbind step apart, even though TwsIndicateDialog
     * sets nothing per type.
     */
    USER_TWS_UNBIND,
    SURE_TWS_UNBIND,
    //解除绑定成功
    UNBIND_SUCCESSFUL,
    //解除绑定失败
    UNBIND_FAILED,
    VIEW_MESSAGE,
    REFUSE_BINDING,
    //左耳机低电量
    LEFT_ELECTRIC,
    //右耳机低电量
    RIGHT_ELECTRIC,
    //左右耳机低电量
    DOUBLE_ELECTRIC,
    //二次链接
    TWICE_CONNECT,
    //未订阅
    SUBSCRIBE_TO,
    //未订阅实时翻译
    UNSUVSCRIBE,
    //长时无响应
    LONG_TIME_NORESPONSE,
    /**
     * Adding a constant needs no change in TwsIndicateDialog, whose when ends in an else branch.
     */
    VOIP_ERROR,
}
