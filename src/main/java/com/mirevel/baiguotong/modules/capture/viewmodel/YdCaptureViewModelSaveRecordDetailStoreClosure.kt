/*
 * Stores one transcription detail and keeps a run of partial results in a single row by using the
 * view model's lastPartial and lastId. When the previous save was partial, its id is reused, so
 * the new detail replaces it; otherwise the id is reset to 0. Afterwards the session's details are
 * reloaded, final text goes to a per-record history file, and a float-service refresh event is
 * posted.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import java.io.File
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.voip.event.RefreshFloatServiceDataEvent
import com.mirevel.baiguotong.utils.FileUtils
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

internal class YdCaptureViewModelSaveRecordDetailStoreClosure(
    private val viewModel: YdCaptureViewModel,
    private val detail: RecordDetail,
    private val startTime: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (viewModel.lastPartial) {
            detail.id = viewModel.lastId
        } else {
            detail.id = 0
        }
        // The id returned by the save is kept, so the next detail can reuse it if this one is
        // partial.
        viewModel.lastId = DatabaseManager.db.recordDetailDao.save(detail)
        viewModel.lastPartial = detail.partial

        val sessionId = detail.sessionId
        if (sessionId != null) {
            viewModel.getRecordDetail(sessionId)
        }

        val teleconferenceRecord = viewModel.teleconferenceRecord.value
        if (teleconferenceRecord != null) {
            // The name joins the user id, start time, service and subtype with underscores, for
            // example uid "u1", start "100", service "s" and subtype "t" give "u1_100_s_t".
            val filename = MQTTHelper.uid + "_" + startTime + "_" + teleconferenceRecord.lxService + "_" + teleconferenceRecord.subtype

            val filePath = FileUtils.createLogFile("cross_history", "$filename.txt")
            // Only final details are written, so a sentence reaches the file once rather than once
            // per partial update.
            if (!detail.partial && filePath != null) {
                viewModel.writeText(detail, File(filePath))
            }
        }

        EventBus.getDefault().post(RefreshFloatServiceDataEvent())
    }
}
