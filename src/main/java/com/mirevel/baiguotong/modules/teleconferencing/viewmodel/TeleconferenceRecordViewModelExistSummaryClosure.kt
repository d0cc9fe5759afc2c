/*
 * Shows the loading state on the main thread before anything else. A record with no summary id
 * goes straight to summary generation. Otherwise the id is published, and the stored summary's
 * source decides whether to generate again or report success.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 判断总结是否存在
 * */
internal class TeleconferenceRecordViewModelExistSummaryClosure(
    private val item: TeleconferenceRecord,
    private val viewModel: TeleconferenceRecordViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            viewModel.showLoading()
        }
        if (item.summaryId == null) {
            viewModel.summary(item)
        } else {
            withContext(Dispatchers.Main) {
                viewModel.summaryId.value = item.summaryId
            }
            val source = DatabaseManager.db.summaryDao.getById(item.summaryId!!)?.source
            // Only a non-null but empty source triggers generation again. A missing summary row or
            // a null source leads to success being posted.
            if (source != null && source.isEmpty()) {
                viewModel.summary(item)
            } else {
                viewModel.summarySuccess.postValue(true)
            }
        }
    }
}
