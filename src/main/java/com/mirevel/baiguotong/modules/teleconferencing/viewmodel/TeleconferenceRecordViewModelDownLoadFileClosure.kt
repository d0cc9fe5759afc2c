/*
 * Downloads a file from the given url into the app's private files directory under downFileName.
 * It reports the result as a single-entry map posted on downLoadFileResult. Any downloader the
 * view model already holds is cancelled and replaced, so the view model keeps only the newest
 * request.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.hardpiece.utils.FileDownloader
import kotlinx.coroutines.CoroutineScope

import java.io.File

internal class TeleconferenceRecordViewModelDownLoadFileClosure(
    private val downFileName: String,
    private val viewModel: TeleconferenceRecordViewModel,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val downLoadPath = BaiGuoTongApplication.getInstance().filesDir.absolutePath +  File.separator + downFileName
        val file = File(downLoadPath)
        // The map key carries the outcome: true maps to the saved file, and false maps to null.
        val hashMap = hashMapOf<Boolean, File?>()
        viewModel.getDownloader()?.cancel(true)
        viewModel.setDownloader(FileDownloader(
            downLoadPath,
            object : FileDownloader.OnDownloadCompleteListener {
                override fun onDownloadComplete(success: Boolean) {
                    if (success) {
                        hashMap[true] = file
                        viewModel.downLoadFileResult.postValue(hashMap)
                    } else {
                        // On failure, a partial file left at the target path is deleted before the
                        // failure is posted.
                        if (file.exists()) {
                            file.delete()
                        }
                        hashMap[false] = null
                        viewModel.downLoadFileResult.postValue(hashMap)
                    }
                }
            }
        ))
        viewModel.getDownloader()?.execute(url)
    }
}
