/*
 * Finds the offline package for the referenced language and hands it to the view model's
 * unZipResult.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline.model.OfflineModels

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

internal class TranscribeViewModelStartTranslateUnzipClosure(
    private val lan: AtomicReference<String?>,
    private val viewModel: TranscribeViewModel
) : suspend (CoroutineScope) -> Unit? {
    /**
     * Returns null when no package matches the language, otherwise Unit after unZipResult, and a
     * null language in the reference throws.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        //通过语种获取离线包id
        val offlinePkg: OfflineModels =
            CommonDbManager.db.offlineModelsDao.getLanOffline(lan.get()!!) ?: return null
        viewModel.unZipResult(offlinePkg)
        return Unit
    }

}
