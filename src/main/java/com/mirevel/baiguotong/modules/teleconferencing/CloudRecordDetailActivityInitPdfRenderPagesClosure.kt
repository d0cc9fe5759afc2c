/*
 * Flow body that turns the given file into a bitmap list through the activity's getPdfBitmapList
 * and emits that list as one value per collection.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

internal class CloudRecordDetailActivityInitPdfRenderPagesClosure(
    private val activity: CloudRecordDetailActivity,
    private val file: File
) : suspend (FlowCollector<List<Bitmap>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<Bitmap>>) {
        val bitmaps: List<Bitmap> = activity.getPdfBitmapList(file)

        collector.emit(bitmaps)
    }
}
