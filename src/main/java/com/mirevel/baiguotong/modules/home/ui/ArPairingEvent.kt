package com.mirevel.baiguotong.modules.home.ui

/**
 * 首页配对事件通知
 */
class ArPairingEvent(var type: Int = 0)
