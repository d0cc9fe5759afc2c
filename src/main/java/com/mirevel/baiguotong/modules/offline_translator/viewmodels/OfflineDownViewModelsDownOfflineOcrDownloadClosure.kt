/*
 * Downloads the OCR zip from the URL in the response data and reports progress through
 * ocrDownState. Each callback posts 1, and 2 is posted once the reported byte count equals the
 * bean's size with a second argument of 1.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.modules.offline.model.DownLoadUrl
import com.mirevel.baiguotong.modules.offline.viewmodel.Downloader
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineOcrBean

import java.io.File

import kotlinx.coroutines.CoroutineScope

internal class OfflineDownViewModelsDownOfflineOcrDownloadClosure(
    private val data: ResponseResult<DownLoadUrl>,
    private val ocrZip: File,
    private val viewModel: OfflineDownViewModels,
    private val offOcrBean: OfflineOcrBean
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        // data.data is asserted non-null, so a response without data throws before any download
        // starts.
        val downloaderUtils = Downloader(data.data!!, ocrZip) { l, i ->
            viewModel.ocrDownState.postValue(1)
            Log.d("下载OCR","下载进度it=="+l+";;"+offOcrBean.size)
            if (l == offOcrBean.size && i == 1) {
                viewModel.ocrDownState.postValue(2)
            }
        }
        downloaderUtils.download()
        // The 1 is returned once download() returns, whatever the final state.
        return 1
    }
}
