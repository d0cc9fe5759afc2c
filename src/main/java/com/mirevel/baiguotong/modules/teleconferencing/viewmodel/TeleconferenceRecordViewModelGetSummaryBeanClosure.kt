/*
 * Looks up a summary row by summaryId and posts whatever getById returns to the view model's
 * summary LiveData for its observers.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import kotlinx.coroutines.CoroutineScope

internal class TeleconferenceRecordViewModelGetSummaryBeanClosure(
    private val summaryId: Int,
    private val viewModel: TeleconferenceRecordViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val byId = DatabaseManager.db.summaryDao.getById(summaryId)
        viewModel.summary.postValue(byId)

    }
}
