package com.mirevel.baiguotong.modules.im.event

/**
 * 更新输入法类型
 */
class BasicModelTypeEvent(var modelTips: String)
