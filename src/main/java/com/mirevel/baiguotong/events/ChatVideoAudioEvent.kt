package com.mirevel.baiguotong.events

import com.mirevel.baiguotong.modules.translate.manager.base.LxService

/**音视频通话事件*/
class ChatVideoAudioEvent(var isCallVideo: Boolean = false, var lxService: LxService)
