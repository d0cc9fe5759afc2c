package com.mirevel.baiguotong.events

/** 云助手上传录音 */
data class UploadRecordEvent(
    var sessionId :String?=null,
    var isSuccess: Boolean = true,
)
