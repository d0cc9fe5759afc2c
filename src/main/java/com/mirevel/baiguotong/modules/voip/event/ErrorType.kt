package com.mirevel.baiguotong.modules.voip.event

/**
 * Carried by StopCaptureTranslateEvent to tell receivers why capture stopped.
 */
enum class ErrorType {
    /**初始化音频失败*/
    ERR_AUDIO,

    /**本地无对应资源*/
    ERR_RESOURCES,
    /**视频通话超时停止*/
    ERR_STOP,
    ERR_NETWORK,
    /**camera重试多次失败*/
    ERR_RECONNECT_MULTIPLE,
    /**视频通话失败*/
    ERR_FAIL,
    /**音频通话失败*/
    AUDIO_FAIL
}
