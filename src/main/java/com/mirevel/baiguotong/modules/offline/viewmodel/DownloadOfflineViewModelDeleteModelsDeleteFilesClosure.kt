/*
 * Deletes the files of one OfflineModels item and resets its download state both in the database
 * and in the observed models list, then clears showDelete.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.util.Log
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline.model.OfflineModels
import com.mirevel.baiguotong.modules.offline.model.copyWithState
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class DownloadOfflineViewModelDeleteModelsDeleteFilesClosure(
    private val item: OfflineModels,
    private val viewModel: DownloadOfflineViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // Only packages with a positive size and a non-empty name are touched; size!! throws
            // if size is null.
            item.offlinePackageInfos?.filter {
                it.size!! > 0 && !it.packageName.isNullOrEmpty()
            }?.forEach {
                if (it.type == "asr" || it.type == "tts") {
                    // asr and tts names get the showDelete id prefixed once, for example id 5
                    // turns en.bin into 5-en.bin, and update then writes the changed name back.
                    if (it.packageName?.startsWith("${showDelete.value!!.id}-") == false) {
                        it.packageName = "${showDelete.value!!.id}-${it.packageName}"
                    }
                }
                val s = "$basePath${File.separator}${it.type}${File.separator}${it.packageName}"
                it.state = 0
                it.downloaded = 0
                CommonDbManager.db.offlineModelDao.update(it)
                val delete = File(s).delete()
                Log.e(TAG, "deleteModels: $delete $s")
            }
            // The list is replaced rather than edited, so observers of _models receive the
            // matching model with state 0.
            synchronized(_models) {
                _models.value = _models.value?.map {
                    if (it.id == showDelete.value?.id) {
                        it.copyWithState(0)
                    } else it
                }
            }

            showDelete.value!!.state = 0
            CommonDbManager.db.offlineModelsDao.update(showDelete.value!!)
            _showDelete.value = null
        }
    }
}
