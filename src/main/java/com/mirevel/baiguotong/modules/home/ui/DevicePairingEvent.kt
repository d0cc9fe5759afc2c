package com.mirevel.baiguotong.modules.home.ui

/**
 * 设备配对事件通知
 */
class DevicePairingEvent(var type: Int = 1)
