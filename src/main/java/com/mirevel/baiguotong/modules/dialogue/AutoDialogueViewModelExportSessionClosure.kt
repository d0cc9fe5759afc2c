package com.mirevel.baiguotong.modules.dialogue

import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import kotlinx.coroutines.CoroutineScope

/**
 * Export of one session's records to destFilePath as the menu item chose: 0 text (.txt), 1 PDF
 * (.pdf), 2 subtitles (.srt). The file is named by service and session, so a second export of the
 * same session reuses it. With no records nothing is written and null is posted.
 */
internal class AutoDialogueViewModelExportSessionClosure(
    private val destFilePath: String,
    private val viewModel: AutoDialogueViewModel,
    private val sessionId: String,
    private val position: Int,
    private val lxString: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = DatabaseManager.db.recordDetailDao.getRecordSource(sessionId)
        if (list.isEmpty()) {
            viewModel.exportFileResult.postValue(null)
            viewModel.hideLoading()
            return
        }
        if (!FileConvertUntil.isExistsDirectory(destFilePath)) {
            FileConvertUntil.createFileDirectory(destFilePath)
        }
        val name = "$destFilePath/${lxString ?: "record"}_$sessionId"
        when (position) {
            0 -> viewModel.exportTxt("$name.txt", list)
            1 -> viewModel.exportPdf("$name.pdf", list)
            else -> viewModel.exportSrt("$name.srt", list)
        }
    }
}
