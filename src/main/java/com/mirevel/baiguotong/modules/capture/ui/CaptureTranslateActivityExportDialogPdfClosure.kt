package com.mirevel.baiguotong.modules.capture.ui

import com.mirevel.baiguotong.common_utils.kpt_until.BitmapUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CaptureTranslateActivityExportDialogPdfClosure(
    private val activity: CaptureTranslateActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws if the adapter or its data is null; the PDF is built from the adapter's current
        // list.
        val file: File = BitmapUtil.readPdf(activity.captureTranslateAdapter?.data!!, activity)
        // Hiding the loading state and sharing touch the UI, so they switch to the main thread.
        withContext(Dispatchers.Main) {
            activity.vm.hideLoading()
            activity.shareFile(file)
        }
    }
}
