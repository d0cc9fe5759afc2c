package com.mirevel.baiguotong.modules.login.bean

/**
 * EventBus event carrying the authorization code returned by the WeChat login callback.
 */
class WeChatCode(var code: String?)
