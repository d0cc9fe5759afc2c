package com.mirevel.baiguotong.events

/**
 * 判断是否需要回调给自动连接蓝牙
 */
class CheckConnectDeviceEvent(var result: Boolean = false, var type: Int = 0)
