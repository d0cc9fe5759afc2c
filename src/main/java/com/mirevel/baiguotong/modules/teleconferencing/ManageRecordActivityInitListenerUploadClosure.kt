/*
 * Upload click action run as a suspending block.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import android.util.Log
import kotlinx.coroutines.CoroutineScope

/**
 * 上传录制文件
 */
internal class ManageRecordActivityInitListenerUploadClosure(
    private val activity: ManageRecordActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Logs the click time before delegating; the scope argument is unused.
        Log.d("上传云端文件", "开始点击-->" + System.currentTimeMillis())
        activity.uploadData()
    }
}
