/*
 * Collector that stores each emitted bitmap list on the activity, even an empty one, but passes
 * the list to the PDF adapter only when it is non-empty.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector

internal class CloudRecordDetailActivityInitPdfShowPagesClosure(private val activity: CloudRecordDetailActivity) : FlowCollector<List<Bitmap>>{

    override suspend fun emit(value: List<Bitmap>) {
        activity.bitmapList = value
        if (activity.bitmapList.isNullOrEmpty().not()){
            activity.cloudRecordPdfAdapter.setList(activity.bitmapList)
        }
    }
}
