/*
 * Takes the first Vosk URL from the API response and stores it as the resource's voskPath. It
 * saves the resource to the database and then starts downloading that URL into asrOfflineFile.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources
import com.mirevel.baiguotong.voskoffline.VoskDownLoadUrl

import kotlinx.coroutines.CoroutineScope

import java.io.File

class OfflineDownViewModelsGetVoskPathDownloadClosure(
    private val offlineResources: OfflineResources,
    private val apiCall: ResponseResult<Array<VoskDownLoadUrl>>,
    private val models: OfflineDownViewModels,
    private val asrOfflineFile: File
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the first element is used. With null data voskPath becomes null, and the !! below
        // throws.
        offlineResources.voskPath = apiCall.data?.get(0)?.value
        // The path is saved before the download starts.
        CommonDbManager.db.offlineResources.upData(offlineResources)
        models.newDownloadModel(offlineResources.voskPath!!, asrOfflineFile, offlineResources)
    }
}
