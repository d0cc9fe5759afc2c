package com.mirevel.baiguotong.events

/**message中仅识别 时间 */
class RecognitionTimeEvent(var msg :Long)
