package com.mirevel.baiguotong.modules.offline.model

/**
 * 检查离线包
 */
data class OfflineCheckResp(var isDownload: Boolean)
