/*
 * Stops an offline resource download by cancelling its job, then saves the resource's state and
 * resets the shared progress value. The job is looked up in deferredListMap by the resource id,
 * and the database row is rewritten afterwards.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline_translator.OfflineLanUtils
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources
import kotlinx.coroutines.delay

//停止下载操作
suspend fun OfflineDownViewModels.stopDownOfflineAction(offlineResources: OfflineResources) {
    // Both branches do the same cancel-and-wait work. Only the log text differs.
    if (!OfflineLanUtils.isYouDaoResources(offlineResources.textCode)) {//google
        try {
            // If no job is stored under this id, the safe call leaves the cancel as a no-op.
            deferredListMap[offlineResources.id.toInt()]?.cancel()
            Log.d("下载进度", "取消google下载")
            delay(220L)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    } else {//有道
        try {
            deferredListMap[offlineResources.id.toInt()]?.cancel()
            Log.d("下载进度", "取消有道下载")
            delay(220L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // An unfinished download goes back to state 0 and a complete one to state 2. For example, size
    // 500 and downSize 120 give 0.
    offlineResources.state =
        if (offlineResources.size != offlineResources.downSize) 0 else 2
    CommonDbManager.db.offlineResources.insert(offlineResources)
    // Zero is posted so observers of downProcess drop the in-progress value.
    downProcess.postValue(0)

}
