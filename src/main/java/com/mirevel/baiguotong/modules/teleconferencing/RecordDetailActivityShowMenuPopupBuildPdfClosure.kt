/*
 * Passes the detail adapter's items to BitmapUtil.readPdf under a name built from the activity's
 * lxString plus a yyyyMMddHHmmss stamp. It then runs the share closure with the returned file on
 * the main thread. The stamp comes from the record's createTime when formatDate2 gives a non-empty
 * value, and otherwise from a number in fileName.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import com.mirevel.baiguotong.common_utils.kpt_until.BitmapUtil
import com.mirevel.baiguotong.utils.SystemUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.internal.toLongOrDefault
import java.text.SimpleDateFormat
import java.util.Date

internal class RecordDetailActivityShowMenuPopupBuildPdfClosure(
    private val activity: RecordDetailActivity,
    private val fileName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 优先用记录创建时间命名，否则从文件名中解析时间戳
        val dateString = if (!activity.currentRecord?.createTime.isNullOrEmpty() && !SystemUtil.formatDate2(
                activity.currentRecord?.createTime, "yyyyMMddHHmmss"
            ).isNullOrEmpty()
        ) {
            SystemUtil.formatDate2(activity.currentRecord?.createTime, "yyyyMMddHHmmss")
        } else {
            // With an underscore, the second segment is read as epoch milliseconds. Non-numeric
            // text falls back to 0, so "abc_xyz" formats the epoch in the default time zone.
            if (fileName.contains("_"))
                SimpleDateFormat(
                    "yyyyMMddHHmmss"
                ).format(Date(fileName.split("_")[1].toLongOrDefault(0)))
            else
                SimpleDateFormat("yyyyMMddHHmmss").format(
                    Date(
                        fileName.toLongOrDefault(
                            0
                        )
                    )
                )

        }
        val lxString = "${activity.lxString}_${dateString}"
        val file = BitmapUtil.readPdf(
            activity.recordDetailAdapter.data, activity, lxString
        )
        // readPdf runs on the caller's dispatcher, and only the sharing step switches to Main.
        withContext(Dispatchers.Main, RecordDetailActivityShowMenuPopupSharePdfClosure(activity, file))
    }
}
