package com.mirevel.baiguotong.modules.im.event

/**
 * 退出登录，游客模式
 */
class LoginOutEvent
