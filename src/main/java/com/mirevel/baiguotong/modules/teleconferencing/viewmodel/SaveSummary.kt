/*
 * Saves summary text for a teleconference record. If the record already has a summaryId, the
 * stored summary's source is overwritten and the record is re-saved. Otherwise a new summary row
 * is inserted, its id is attached to the record, and success is posted. Empty text only hides
 * loading.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.room_db.chatgpt.Summary

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TeleconferenceRecordViewModel.saveSummary(
    sb: StringBuilder,
    item: TeleconferenceRecord
) {
    // An existing summary is rewritten in place. An exception before the rewrite falls through to
    // creating a new summary below.
    var rewritten = false
    try {
        if (sb.isEmpty()) {
            hideLoading()
            return
        }
        item.summaryId?.apply {
            val summary = DatabaseManager.db.summaryDao.getById(this)
            withContext(Dispatchers.Main, TeleconferenceRecordViewModelSummarySetIdClosure(this@saveSummary, item))
            // A null lookup throws here, before anything is rewritten, so control falls through to
            // creating a fresh summary.
            summary!!.source = sb.toString()
            DatabaseManager.db.summaryDao.insert(summary)
            rewritten = true
            DatabaseManager.db.teleconferenceRecordDao.updateObject(item)
            withContext(Dispatchers.Main, TeleconferenceRecordViewModelSummarySuccessClosure(this@saveSummary, item))
            return
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still stops instead of inserting a new
        // summary.
        if (e is CancellationException || rewritten) throw e
        e.printStackTrace()
    }
    val summary = Summary()
    // Holds the language pair, for example lanFrom "en" and lanTo "zh" give "en->zh".
    summary.lan = "${item.lanFrom}->${item.lanTo}"
    summary.source = sb.toString()
    summary.service = item.lxService
    summary.name = System.currentTimeMillis().toString()
    summary.timeStamp = item.createTime.toString()
    // The row id returned by insert is narrowed to Int and stored on the record before the record
    // update, so the saved record points at the new summary.
    item.summaryId = DatabaseManager.db.summaryDao.insert(summary).toInt()
    withContext(Dispatchers.Main) { setSummaryId(item) }
    DatabaseManager.db.teleconferenceRecordDao.updateObject(item)
    summarySuccess.postValue(true)
}
