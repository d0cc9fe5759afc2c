/*
 * Lists the message kinds, each tied to a distinct integer type from 0 through 8.
 */
package com.mirevel.baiguotong.modules.glass.control

enum class BleMsgType(val type: Int) {
    CONFIGURE_NETWORK(0),
    SYSTEM_SETTING(1),
    ACTIVITY_ROUTER(2),
    USER_INFO(3),
    SERVICE_CONTROL(4),
    MSG_RESP(5),

    //心跳
    KEEP_ALIVE(6),
    //投屏
    PROJECTION_SCREEN(7),

    //反向控制手机
    MSG_REVERSE(8)
}
