package com.mirevel.baiguotong.modules.dialogue

import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * The text file of this session was written by an earlier export, so it is shared as it is.
 */
internal class AutoDialogueViewModelExportTxtExistingFileClosure(
    private val viewModel: AutoDialogueViewModel,
    private val exportUrl: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.exportFileResult.postValue(File(exportUrl))
    }
}
