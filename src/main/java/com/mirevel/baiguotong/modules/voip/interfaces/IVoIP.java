package com.mirevel.baiguotong.modules.voip.interfaces;

import com.mirevel.baiguotong.modules.voip.bean.Endpoint;

/**
 * Defines the operations of a call engine: registration, dialing, the audio path, translation and
 * recording.
 */
public interface IVoIP {

    /**
     * 初始化
     */
    void init();

    /**
     * 获取字幕编号
     *
     * @return 字幕
     */
    String getSessionId();

    /**
     * 设置字幕编号
     *
     * @param sessionId 字幕
     */
    void setSessionId(String sessionId);

    /**
     * 启动发号引擎
     *
     * @param server
     */
    void loginServer(Endpoint server);

    /**
     * 释放资源
     */
    void release();

    /**
     * 拨打号码
     *
     * @param number 号码
     * @param quality 电话质量
     */
    void dial(String number, int quality);

    /**
     * 取消拨打
     */
    void decline();

    /**
     * 接听电话
     *
     * @return true - 成功
     */
    boolean answer();

    /**
     * 挂电话
     */
    void hangup();

    /**
     * 是否 注册成功
     *
     * @return true - 注册成功
     */
    boolean isRegistered();

    /**
     * 通话中
     *
     * @return ture - 通话中
     */
    boolean inCalling();

    /**
     * 是否ready
     *
     * @return
     */
    boolean isReady();

    /**
     * 刷新注册
     */
    void refreshRegisters();

    /**
     * 是否在电话录音
     *
     * @return true - 电话中
     */
    boolean isRecording();

    /**
     * 打开或关闭电话扬声器
     *
     * @param enable
     */
    void enableSpeaker(boolean enable);

    /**
     * 是否打开了扬声器
     *
     * @return
     */
    boolean isSpeakerEnabled();

    /**
     * 是否呼叫进来
     *
     * @return
     */
    boolean isCallin();

    /**
     * 是否开启静音
     *
     * @param enable ture - 开启静音
     */
    void enableMic(boolean enable);

    /**
     * 是否为静音麦
     *
     * @return ture - 静音
     */
    boolean isMicMuted();

    /**
     * 获得来电电话号码
     *
     * @return
     */
    String getPhoneNumber();

    /**
     * 获得来电用户名
     *
     * @return
     */
    String getComingName();

    /**
     * 获取来电号码
     *
     * @return
     */
    String getComingNumber();

    /**
     * 获取网络质量 (上行)
     *
     * @return 0~5
     */
    float getCurrentQuality();

    /**
     * 翻译我
     *
     * @param translateMe
     */
    void enableTranslateMe(boolean translateMe);

    /**
     * 获取是否翻译我
     *
     * @return
     */
    boolean isTranslateMe();

    /**
     * 获取是否可以输入
     *
     * @return
     */
    boolean isEditable();

    /**
     * 输入内容，并且播放
     *
     * @param isStreaming
     */
    void editSend(boolean isStreaming);

    /**
     * 停止语音发送
     */
    void cancelSend();

    /**
     * 添加翻译后语音
     *
     * @param sessionId
     * @param data
     * @param mode
     */
    void addTtsAudio(int sessionId, byte[] data, int mode);

    /**
     * 开场白读音
     *
     * @param sessionId 开场白id
     * @param data      语音
     * @param mode      0-我翻译 1-他翻译
     */
    void addPrologueTtsAudio(int sessionId, byte[] data, int mode);

    /**
     * 启动语音录制
     */
    String startRecording();

    /**
     * 结束语音录制
     */
    void stopRecording();

    /**
     * 对对方发送Dtmf
     *
     * @param dtmf
     */
    void sendDtmf(char dtmf);

    /**
     * 客服模式 流程：接通后，对方默认不会说话，自己选择第一句说话内容即可
     *
     * @return
     */
    boolean isAgentMode();

    /**
     * 请设置后开始通话，不然出现不适
     *
     * @param agentMode 是否客服模式
     */
    void setAgentMode(boolean agentMode);

    /**
     * 语音监听
     *
     * @param audioListener
     */
    void addAudioListener(AudioListener audioListener);

    /**
     * 移除语音监听
     */
    void removeAudioListener();

    /**
     * 设置采样率
     *
     * @param sampling 通话质量 8000/16000/48000
     */
    void setSampling(int sampling);

    /**
     * 获取采样率
     *
     * @return 8000/16000/48000
     */
    int getSampling();

    /**
     * 添加异常状态回调
     */
    void addCallStateErrorListener(CallStateErrorListener errorListener);

    /**
     * 删除异常状态回调
     */
    void removeCallStateErrorListener();

    /**
     * 网络质量不好
     *
     * @return
     */
    boolean isNetWorkPoor();

    /**
     * 获取城市码
     *
     * @return
     */
    String getCityCode();

    /**
     * Sets the value that getCityCode returns.
     */
    void setCityCode(String cityCode);

    void setCodec(String code);
}
