package com.mirevel.baiguotong.twslibrary.enums

enum class SendCommand(val value: Int) {
    GET_VERSION(0x6500),//获取版本
    GET_CALL_STATUS(0x6100), // 获取设备的状态，是否来电话、是否通话
    GET_DEVICE_STATUS(0x6505), // 获取设备状态
    GET_DEVICE_SN(0x650B), //获取设备sn码
    GET_DEVICE_MAC(0x651f), //获取设备 mac 地址
    /**
     * Same id as ReceiveCommand.GET_DEVICE_STATUS, unlike the 0x6505 request.
     */
    GET_DEVICE_STATUS_RESPONSE(0x6504), // 设备状态通知（可以是主动通知也可以是点了获取设备状态后的返回）
    CALL_INCOMING(0x6005), // 电话来的时候推送到设备
    CALL_PARAMS(0x600f), // 给设备推送电话号码
    CALL_CONNECTED(0x6010), // 通话链接成功
    CALL_HANGUP(0x6011), // 挂断电话
    CALL_FINISH(0x6006), // 手机端取消拒接设备来话
    CALL_AUDIO_DATA_START(0x600b), // 开启数据传输通道，此时双方可以给对方发送pcm 数据了  8K
    CALL_AUDIO_DATA_STOP(0x600c), // 结束数据传输通道
    /**
     * Shares id 0x6013 with ReceiveCommand.CALL_REQUEST_RECORD.
     */
    CALL_REQUEST_RECORD(0x6013), //请求录音。目前只是设置step,为0开始录音，为1结束录音
    START_RECORD(0x6205), // app调用此接口 打开耳机的录音功能
    STOP_RECORD(0x6206), //app调用此接口 关闭耳机的录音功能
    STOP_RECORD_BY_DEVICE(0x6207),
    MUTE_HFP(0x6406), // 设置hfp静音
    NO_MUTE_HFP(0x6407), // 设置取消hfp静音
    GET_HFP_MUTE_STATUS(0x6408), // 获取hfp静音状态
    ENABLE_8K(0x6409), // 打开关闭通话8k音频数据包发送
    GET_8K_STATUS(0x640e), // 获取是否处于8K 模式 0代表16K模式 1代表8K模式
    SET_CALL_TYPE(0x640a), //设置切换到音乐/在线对话
    TOGGLE_RECORD_MUSIC(0x640f), //录制电脑的声音
    FORCE_STOP_RECORD_MUSIC(0x6410), //强制停止录音
    REGISTER_MUSIC_START(0x6411), //注册音乐播放开始，可以翻译音频
    MUSIC_STATUS_RESP(0x6412), //注册音乐播放开始，可以翻译音频返回
    MUSIC_TAG_RESP(0x6415), // 设置指令的音乐response标记
    TEST(0x6604),
    TEST_GET(0x660a),
    CHANGE_MAIN_SLAVE(0x6A01), // 切换左右耳机
    START_ADVERTISEMENT_MODE(0x6A02), //进入按键配对
    GET_PAIRED_HISTORY(0x6A11), // 获取配对的设备
    CHANGE_PHONE(0x6A12), // 切换到指定的手机
    CONNECT_UNPAIRED_PHONE(0x6A13), // 连接一个未配对的设备
    GET_WHO_USE_SPEAKER(0x6A14), // 发送方获取谁现在使用它的喇叭
    WHO_USE_SPEAKER_RESP(0x6A15),
    SET_EQ_MODE(0x6A68), //设置Eq模式
    GET_EQ_MODE(0x6A69),
    SET_GAME_MODE(0x6A6A), //设置游戏模式
    GET_GAME_MODE(0x6A6B),
    START_FAR_FIELD_RECORD(0x6A75), //开启远场录音（将两个左右耳的麦克风同时录制下来）
    STOP_FAR_FIELD_RECORD(0x6A76), // 关闭远场录音
    /**
     * Ids 0x6A77 and 0x6A78 also appear in ReceiveCommand as device-to-app messages.
     */
    FAR_FIELD_RECORD_RESP(0x6A77), // 远场录音信息2次,包括耳机上传 pcm音频
    FAR_FIELD_RECORD_STATUS_RESP(0x6A78), //远场录音结束
    ENABLE_LONG_PRESS_RECORD(0x6A81), // app向设备发送是否开启长按录音
    SET_LONG_PRESS_RECORD(0x6A89),
    GET_LONG_PRESS_RECORD(0x6A8A),

    IN_CIRCUIT_DEBUGGING(0x6602),// 板端联调

}
