package com.mirevel.baiguotong.common_utils.views.popups

import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.common_utils.kpt_until.BitmapUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RecordDetailBottomDialogInitViewSharePdfClosure(
    private val dialog: RecordDetailBottomDialog,
) : suspend (CoroutineScope) -> Unit {
    // Builds the PDF off the main thread, then hands it to the listener on the main thread.
    override suspend fun invoke(scope: CoroutineScope) {
        // The work is tied to the dialog's lifecycle rather than the passed scope, so it is
        // cancelled when the dialog is destroyed.
        dialog.lifecycleScope.launch(Dispatchers.IO) {
            // Both the adapter and the context must be non-null here, or this throws.
            val pdf = BitmapUtil.readPdf(dialog.adapter!!.data, dialog.context!!)
            withContext(Dispatchers.Main) { dialog.listenerUpDate?.sharePdf(pdf) }
        }
    }
}
