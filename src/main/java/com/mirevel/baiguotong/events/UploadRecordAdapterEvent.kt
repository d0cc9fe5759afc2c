package com.mirevel.baiguotong.events

/** 云助手删除了所有 音频文件上传 */
class UploadRecordAdapterEvent
