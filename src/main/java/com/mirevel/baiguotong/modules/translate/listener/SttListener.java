package com.mirevel.baiguotong.modules.translate.listener;

/**
 * 语音转文字回调
 */
public interface SttListener {
    /**
     * 结果
     *
     * @param text 文字
     * @param code 转换结果
     */
    void onResult(String text, int code);

    /**
     * 开始
     */
    void start();

    /**
     * 结束
     */
    void stop();

    /**
     * 错误
     *
     * @param code 错误码
     */
    void onError(int code);
}
