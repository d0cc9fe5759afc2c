/*
 * Saves the text in sb as a new Summary row and links it to the record that the summary closure
 * placed on the view model, then writes that record back. viewModel.record must already be set.
 */
package com.mirevel.baiguotong.modules.summary.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.chatgpt.Summary
import kotlinx.coroutines.CoroutineScope

internal class SummaryDetailViewModelSummarySaveClosure(
    private val viewModel: SummaryDetailViewModel,
    private val type: Int,
    private val sb: StringBuilder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val summary = Summary()
        summary.id = 0
        summary.lan = "${viewModel.record?.lanFrom}->${viewModel.record?.lanTo}"
        // Type 0 stores the text as source and any other type as target, matching how the chunks
        // were built.
        if (type == 0) {
            summary.source = sb.toString()
        } else {
            summary.target = sb.toString()
        }
        summary.service = viewModel.record!!.lxService
        summary.name = System.currentTimeMillis().toString()
        summary.timeStamp = viewModel.record?.createTime.toString()
        // The Long row id returned by insert is narrowed to Int and becomes the record's summaryId
        // before the record is updated.
        viewModel.record?.summaryId = DatabaseManager.db.summaryDao.insert(summary).toInt()
        DatabaseManager.db.teleconferenceRecordDao.updateObject(viewModel.record!!)
    }
}
