/*
 * Enum of connection and session states reported while a service runs, from connecting through to
 * release.
 */
package com.mirevel.baiguotong.modules.translate.data;

public enum ResultState {
    /** 连接中 */
    CONNECTING,
    CONNECTED,
    /** 开始 */
    START,
    /** 主动停止 */
    STOP,
    CLOSING,
    /** 服务异常后停止 */
    CLOSE,
    DISCONNECT,
    /**  彻底结束关闭结束 */
    RELEASE,
    exChangSuccess,
    INITIALIZED_SUCCESS;
}
