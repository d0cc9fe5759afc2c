package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.CoroutineScope

internal class TeleconferenceTranslateViewModelSaveRecordDetailWriteRowClosure(
    private val viewModel: TeleconferenceTranslateViewModel,
    private val recordDetail: RecordDetail
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // While partial results keep arriving, the same row is updated; a final result starts a new row
        if (viewModel.lastPartial) {
            if (viewModel.first) {
                viewModel.first = false
                recordDetail.progressStart = System.currentTimeMillis()
            } else {
                // Each result is a new object, so the start of the row it overwrites is kept.
                recordDetail.progressStart = DatabaseManager.db.recordDetailDao.checkRecordDetail(viewModel.lastId)?.progressStart ?: System.currentTimeMillis()
            }
            // Reusing the previous row id makes the save overwrite the earlier partial entry.
            recordDetail.id = viewModel.lastId
        } else {
            // Id zero lets the save insert a new row for the next utterance.
            recordDetail.id = 0
            viewModel.first = true
            recordDetail.progressEnd = System.currentTimeMillis()
        }
        viewModel.lastId = DatabaseManager.db.recordDetailDao.save(recordDetail)
        // The flag records this result, so the next save decides whether to reuse its row.
        viewModel.lastPartial = recordDetail.partial
    }
}
