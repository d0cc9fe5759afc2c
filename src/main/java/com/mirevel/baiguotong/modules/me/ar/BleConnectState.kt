package com.mirevel.baiguotong.modules.me.ar

/**
 * 蓝牙 连接状态
 */
class BleConnectState(
    var state:Int = 0
)
