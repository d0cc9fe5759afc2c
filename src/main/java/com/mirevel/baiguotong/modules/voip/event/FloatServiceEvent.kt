package com.mirevel.baiguotong.modules.voip.event

/**
 * What a floating window asks of the screen behind it, as text: "关闭", "回到界面", "余额不足",
 * "切换到同传界面,继续翻译", "切换到同传界面,暂停翻译", "录音初始化失败".
 */
class FloatServiceEvent(var msg: String)
