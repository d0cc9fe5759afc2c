/*
 * Writes the records as numbered subtitle cues, with the translation on a second line when
 * present, and posts the file, or null on failure. Loading is hidden in every case.
 */
package com.mirevel.baiguotong.modules.me.ar

import com.mirevel.baiguotong.modules.me.bean.ARRecordDetail
import com.mirevel.baiguotong.utils.DateUtil
import java.io.File
import java.io.FileWriter
import kotlinx.coroutines.CoroutineScope

/**
 * Subtitles: one cue per sentence, from its startTime to its time (milliseconds into the
 * session); a cue without times runs from where the previous one ended.
 */
internal class RecordARDetailViewModelExportSrtClosure(
    private val filePath: String?,
    private val list: List<ARRecordDetail>?,
    private val viewModel: RecordARDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val file = File(filePath!!)
            var lastEnd = 0L
            FileWriter(file).use { writer ->
                list.orEmpty().forEachIndexed { index, item ->
                    val start = item.startTime?.toLongOrNull() ?: lastEnd
                    // An end that is missing, unparseable or before the start collapses to the
                    // start. For example, startTime "3000" and time "2000" give a zero-length cue
                    // at 3000.
                    val end = item.time?.toLongOrNull()?.takeIf { it >= start } ?: start
                    // Cue numbers start at 1, and the times are narrowed to Int before formatting.
                    writer.write("${index + 1}\n${DateUtil.stampToDateDetail2(start.toInt())} --> ${DateUtil.stampToDateDetail2(end.toInt())}\n${item.source.orEmpty()}")
                    if (!item.targetText.isNullOrEmpty()) writer.write("\n${item.targetText}")
                    writer.write("\n\n")
                    lastEnd = end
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
