package com.mirevel.baiguotong.modules.im.event

/**
 * 音视频错误回调
 */
data class RtcErrorEvent(var msg: String? = null, var code: Int? = null)
