package com.mirevel.baiguotong.modules.dialogue

import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.BitmapUtil
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Lays the records out as an A4 PDF (source, then its translation) at filePath and posts it;
 * null is posted on any failure, and loading ends either way.
 */
internal class AutoDialogueViewModelExportPdfClosure(
    private val filePath: String?,
    private val list: List<RecordDetail>?,
    private val viewModel: AutoDialogueViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (filePath.isNullOrEmpty() || list.isNullOrEmpty()) {
                viewModel.exportFileResult.postValue(null)
                return
            }
            val target = File(filePath)
            val pdf = BitmapUtil.readPdf(list.toMutableList(), BaiGuoTongApplication.getInstance(), target.nameWithoutExtension)
            pdf.copyTo(target, overwrite = true)
            viewModel.exportFileResult.postValue(target)
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.exportFileResult.postValue(null)
        } finally {
            viewModel.hideLoading()
        }
    }
}
