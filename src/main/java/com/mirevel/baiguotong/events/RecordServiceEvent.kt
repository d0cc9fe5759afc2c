package com.mirevel.baiguotong.events

/**录音服务采集到的一段PCM音频 */
class RecordServiceEvent(var byteArray: ByteArray)
