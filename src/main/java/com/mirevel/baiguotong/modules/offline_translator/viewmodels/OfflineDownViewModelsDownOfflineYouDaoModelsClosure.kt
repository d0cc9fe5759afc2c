/*
 * Starts the download of one unfinished Youdao file for this resource, or reports success when
 * nothing is left. It checks the database records that share the resource's text code and takes
 * the first unfinished one. It starts that download asynchronously in the view model's download
 * scope. The returned Deferred is stored in deferredListMap under the resource id.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log

import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources
import com.mirevel.baiguotong.modules.offline_translator.beans.SmallOffline
import com.mirevel.baiguotong.modules.offline_translator.beans.StateCode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

//下载有道离线资源
class OfflineDownViewModelsDownOfflineYouDaoModelsClosure(
    private val offlineResources: OfflineResources,
    private val models: OfflineDownViewModels
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        //找到这个标识该服下的所有有道文件，找出下载没有完成的
        val offline: SmallOffline? =
            CommonDbManager.db.smallOffline.getTextCodeSmallList(offlineResources.textCode!!)?.firstOrNull { it.state == 0 || it.downSize != it.size }

        // A record counts as unfinished when its state is 0 or downSize differs from size, for
        // example 50 of 100. Each call starts at most one file.
        if (offline != null) {
            //未下载完毕

            Log.d("下载进度", "开始下载；；" + offline.type)
            // The type "google" uses downGoogleSingFile, and every other type uses
            // downYoDaoSingFile. Both get the same path, resource and record.
            if (offline.type == "google") {
                Log.d(
                    "下载进度",
                    "有道Google资源AA--" + offline.textCode.toString() + ";;" + offline.downSize + ";;" + offline.size
                )
                // The value 1 only marks that the download call returned.
                val deferred = models.downloadScope.async {
                    val filePath = offlineResources.downFilePath!!
                    models.downGoogleSingFile(filePath, offlineResources, offline)
                    1
                }
                // put replaces any Deferred already stored for the same id.
                models.deferredListMap.put(offlineResources.id.toInt(), deferred)
            } else {
                Log.d(
                    "下载进度",
                    "有道资源AA--" + offline.textCode.toString() + ";;" + offline.downSize + ";;" + offline.size + ";;" + offlineResources.size
                )
                val deferred = models.downloadScope.async {
                    val filePath = offlineResources.downFilePath!!
                    models.downYoDaoSingFile(filePath, offlineResources, offline)
                    1
                }
                models.deferredListMap.put(offlineResources.id.toInt(), deferred)
            }
        } else {
            // With no unfinished record, success is posted only when the resource state is 2.
            // postValue allows this from a background thread.
            if (offlineResources.state == 2) {
                models.stateCodeTips.postValue(StateCode.down_success)
                models.downProcess.postValue(2)
            }
        }
    }
}
