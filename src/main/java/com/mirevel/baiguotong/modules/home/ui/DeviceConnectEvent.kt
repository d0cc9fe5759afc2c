package com.mirevel.baiguotong.modules.home.ui

/**
 * 设备连接通知
 */
class DeviceConnectEvent
