package com.mirevel.baiguotong.modules.teleconferencing

import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Back on the main thread with the PDF built from the lines: it is shared.
 */
internal class RecordDetailActivityShowMenuPopupSharePdfClosure(
    private val activity: RecordDetailActivity,
    private val file: File
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.shareHiddenFile(file)
    }
}
