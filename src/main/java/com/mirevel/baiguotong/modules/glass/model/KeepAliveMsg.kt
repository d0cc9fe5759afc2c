package com.mirevel.baiguotong.modules.glass.model

/**
 * The app's answer to the glasses' keep-alive check ("SUCCESS").
 */
data class KeepAliveMsg(val msg: String)
