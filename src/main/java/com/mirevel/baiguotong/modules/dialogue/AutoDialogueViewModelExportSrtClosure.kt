/*
 * Writes session records as a subtitle file and posts the File, or null if skipped or failed, to
 * exportFileResult; finally hides loading either way.
 */
package com.mirevel.baiguotong.modules.dialogue

import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.utils.DateUtil
import java.io.File
import java.io.FileWriter
import kotlinx.coroutines.CoroutineScope

/**
 * Writes the records as SRT subtitles at filePath: cue n runs from the previous record's end to
 * this record's progressEnd and shows its source and, when present, its translation.
 */
internal class AutoDialogueViewModelExportSrtClosure(
    private val filePath: String?,
    private val list: List<RecordDetail>?,
    private val viewModel: AutoDialogueViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // This early return still runs finally, so loading is hidden.
            if (filePath.isNullOrEmpty() || list.isNullOrEmpty()) {
                viewModel.exportFileResult.postValue(null)
                return
            }
            val file = File(filePath)
            // use closes the writer even when a write throws; existing file content is replaced.
            FileWriter(file).use { fw ->
                var lastTime = 0L
                list.forEachIndexed { index, detail ->
                    fw.write("${index + 1}\n")
                    // Each cue starts where the previous one ended, from 0: ends 3000 and 7000
                    // give 0→3000 then 3000→7000, both narrowed to Int.
                    fw.write(DateUtil.stampToDateDetail2(lastTime.toInt()) + " --> " + DateUtil.stampToDateDetail2(detail.progressEnd.toInt()) + "\n")
                    // A null source writes empty text, but the cue and its number are still
                    // written.
                    fw.write(detail.source ?: "")
                    if (!detail.target.isNullOrEmpty()) fw.write("\n${detail.target}")
                    fw.write("\n\n")
                    lastTime = detail.progressEnd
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
