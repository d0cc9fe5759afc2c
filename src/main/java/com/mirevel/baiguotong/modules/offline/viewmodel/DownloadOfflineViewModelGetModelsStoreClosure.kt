/*
 * Stores a fetched list of OfflineModels together with their packages, then rebuilds _models from
 * everything in the database and refreshes each model's downloaded file size.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.util.Log
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline.model.OfflineModelsAndPackages
import com.mirevel.baiguotong.modules.offline.model.OfflineModels
import kotlinx.coroutines.CoroutineScope

internal class DownloadOfflineViewModelGetModelsStoreClosure(
    private val list: List<OfflineModels>,
    private val viewModel: DownloadOfflineViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            list.forEach {
                Log.d(TAG, "getModels11 :$it  ${it.offlinePackageInfos}")
                CommonDbManager.db.offlineModelsDao.insertOfflineModelsAndPackages(
                    OfflineModelsAndPackages(it, it.offlinePackageInfos)
                )
            }
            Log.d(TAG, "offlineModelsDao getAll: ${CommonDbManager.db.offlineModelsDao.getAll()}")
            // The list is read from the database rather than from list, so rows stored earlier are
            // included; each model gets its packages attached.
            _models.value = CommonDbManager.db.offlineModelsDao.getAll().map {
                it.offlineModels.apply {
                    // A stored state of 1 is shown as 3 when the list is loaded.
                    if (state == 1) {
                        state = 3
                    }
                    offlinePackageInfos = it.offlinePackages
                }
            }



            //更新本地状态
            _models.value!!.forEach {
                // Runs after _models is set, once per model.
                upDateModelDownFileSize(it)
            }
        }
    }
}
