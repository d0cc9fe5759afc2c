package com.mirevel.baiguotong.events

/**复制音频日志*/
class CopyAudioLogEvent(var filePath: String?)
