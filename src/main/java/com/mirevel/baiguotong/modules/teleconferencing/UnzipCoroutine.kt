/*
 * Extracts a downloaded record archive and routes the result. On success it shares the archive or
 * opens the detail screen, depending on activity.isExport. On failure it deletes the archive and
 * reports the error. It reads currentRecord, isExport, loadingPopup and mContext from
 * CloudRecordActivity, so currentRecord must be set before invoke or the !! throws.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.offline.viewmodel.unzip
import com.mirevel.baiguotong.modules.teleconferencing.entity.CloudRecord
import com.mirevel.baiguotong.utils.ToastUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UnzipCoroutine(
    private val activity: CloudRecordActivity,
    private val zipFile: File,
) {

    operator fun invoke() {
        // Remove previously extracted files of this record before unzipping again
        var textFile =
            File(BaiGuoTongApplication.getInstance().filesDir, "${activity.currentRecord!!.historyId}.srt")
        // For a historyId of 42, the files checked are 42.srt, 42.mp3 and 42.pdf directly in
        // filesDir.
        if (textFile.exists()) {
            textFile.delete()
        }
        var mp3File =
            File(BaiGuoTongApplication.getInstance().filesDir, "${activity.currentRecord!!.historyId}.mp3")
        if (mp3File.exists()) {
            mp3File.delete()
        }
        var pdfFile =
            File(BaiGuoTongApplication.getInstance().filesDir, "${activity.currentRecord!!.historyId}.pdf")
        if (pdfFile.exists()) {
            pdfFile.delete()
        }
        // unzip extracts into the archive's own directory, and parent!! throws if the path has
        // none.
        if (unzip(zipFile.path, zipFile.parent!!)) {
            if (activity.isExport) {
                // The popup dismissal and sharing run on the main dispatcher in the activity's
                // lifecycle scope, so they are cancelled if the activity is destroyed first.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.loadingPopup.dismiss()
                    activity.shareFile(zipFile)
                }
            } else {
                activity.toDetail()
            }
        } else {
            // The archive is deleted before the popup is dismissed and a long failure toast is
            // shown.
            if (zipFile.exists()) {
                zipFile.delete()
            }
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.loadingPopup.dismiss()
                ToastUtil.showLong(
                    activity.mContext,
                    activity.getString(R.string.下载失败)
                )
            }
        }
    }
}
