/*
 * Writes the records to a plain text file in order and posts the result for sharing; loading is
 * hidden either way.
 */
package com.mirevel.baiguotong.modules.me.ar

import com.mirevel.baiguotong.modules.me.bean.ARRecordDetail
import java.io.File
import java.io.FileWriter
import kotlinx.coroutines.CoroutineScope

/**
 * Writes each sentence and its translation, a blank line between pairs, and posts the file (null
 * on failure).
 */
internal class RecordARDetailViewModelExportTxtClosure(
    private val filePath: String?,
    private val list: List<ARRecordDetail>?,
    private val viewModel: RecordARDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val file = File(filePath!!)
            FileWriter(file).use { writer ->
                list.orEmpty().forEach {
                    writer.write(it.source.orEmpty())
                    // A record with no translation ends with a single newline and no blank line.
                    // Source "A" with target "B" becomes "A\nB\n\n", but "A" alone becomes "A\n".
                    writer.write(if (it.targetText.isNullOrEmpty()) "\n" else "\n${it.targetText}\n\n")
                }
            }
            viewModel.exportFileResult.postValue(file)
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.exportFileResult.postValue(null)
        } finally {
            viewModel.hideLoading()
        }
    }
}
