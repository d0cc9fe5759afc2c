/*
 * Deletes one downloaded offline resource package and resets its database row to the
 * not-downloaded state. For resources where isYouDaoResources is false, downFilePath is one file.
 * Otherwise it is a directory, and the small-package rows under the same textCode are also
 * cleared. The resource row is reset and written even when downFilePath is null, and
 * delete_success is posted last.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources
import com.mirevel.baiguotong.modules.offline_translator.beans.StateCode

import java.io.File

import kotlinx.coroutines.CoroutineScope

/**
 * 删除单个离线资源包
 */
internal class OfflineDownViewModelsDeleteSourceClosure(
    private val offlineResources: OfflineResources,
    private val viewModel: OfflineDownViewModels
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val offlineResourcesDownFilePath = offlineResources.downFilePath
        if (offlineResourcesDownFilePath != null) {
            // textCode is asserted non-null, so a resource with a path but no textCode throws
            // before anything is deleted or reset.
            if (!viewModel.isYouDaoResources(offlineResources.textCode!!)) {
                if (FileConvertUntil.isExistsFile(offlineResourcesDownFilePath)) {
                    FileConvertUntil.deleteFile(offlineResourcesDownFilePath)
                }
            } else {
                val file = File(offlineResourcesDownFilePath)
                if (FileConvertUntil.isExistsDirectory(file)) {
                    FileConvertUntil.deleteFileDirectory(file.absolutePath)
                    // 删除之后需要，将对应的小包数据库都清空
                    val smallOffline = CommonDbManager.db.smallOffline
                    val textCodeSmallList =
                        smallOffline.getTextCodeSmallList(offlineResources.textCode!!)
                    textCodeSmallList?.forEach {
                        // A small package row with a null path has no file to delete, but is
                        // still reset.
                        it.downFilePath?.let { path -> FileConvertUntil.deleteFile(path) }
                        // Zero state, downSize and zipSuccessState with a null path mark a small
                        // package as not downloaded.
                        it.state = 0
                        it.downFilePath = null
                        it.downSize = 0
                        it.zipSuccessState = 0
                        CommonDbManager.db.smallOffline.upData(it)
                    }
                }
            }
        }
        // Unlike the small packages, the parent resource keeps its downFilePath after the reset.
        offlineResources.downSize = 0
        offlineResources.state = 0
        offlineResources.zipSuccessState = 0
        CommonDbManager.db.offlineResources.insert(offlineResources)
        viewModel.stateCodeTips.postValue(StateCode.delete_success)
    }
}
