/*
 * Writes a dialogue's records to the text file at exportUrl and posts the File to
 * exportFileResult, or null on any failure. A file that already has content is left untouched and
 * handed to the existing-file closure on the main dispatcher.
 */
package com.mirevel.baiguotong.modules.dialogue

import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

import java.io.File
import java.io.FileWriter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AutoDialogueViewModelExportTxtClosure(
    private val exportUrl: String,
    private val recordDetailLists: List<RecordDetail>,
    private val viewModel: AutoDialogueViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Only write the file when it is missing or empty
            if (!FileConvertUntil.isExistsFile(exportUrl) || File(exportUrl).length() <= 0) {
                val file = File(exportUrl)
                val fileWriter = FileWriter(file)
                // Each record becomes its source line, then its target and a blank line when it
                // has one; source "Hi" with target "Hola" writes "Hi\nHola\n\n", and without a
                // target writes "Hi\n".
                for (recordDetail in recordDetailLists) {
                    fileWriter.write(
                        "${recordDetail.source}${
                            (if (recordDetail.target.isNullOrEmpty()) "\n" else {
                                "\n${recordDetail.target}\n\n"
                            })
                        }"
                    )
                }
                fileWriter.flush()
                fileWriter.close()
                viewModel.exportFileResult.postValue(file)
            } else {
                withContext(
                    Dispatchers.Main,
                    AutoDialogueViewModelExportTxtExistingFileClosure(viewModel, exportUrl)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.exportFileResult.postValue(null)
        } finally {
            // Runs after either branch and after a caught failure.
            viewModel.hideLoading()
        }
    }
}
