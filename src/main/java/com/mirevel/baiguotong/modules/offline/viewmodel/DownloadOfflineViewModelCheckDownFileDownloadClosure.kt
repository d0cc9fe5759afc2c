/*
 * Runs the download of one OfflineModel file through downSingFile and decides what follows: a
 * result of 1 moves on with checkDownFile, while a result of 0 or a false isPause cancels the
 * current job, re-enables clicks and marks the current models with state 3.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.util.Log
import com.mirevel.baiguotong.modules.offline.model.OfflineModel
import kotlinx.coroutines.CoroutineScope

internal class DownloadOfflineViewModelCheckDownFileDownloadClosure(
    private val viewModel: DownloadOfflineViewModel,
    private val offlineModel: OfflineModel
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        with(viewModel) {
            Log.d(TAG, "----offlineModel---" + offlineModel.packageName)

            val downSingFile = downSingFile(offlineModel)
            // isPause is read only after the download returns; when it is false, the result is
            // dropped and 0 is returned, so the later checks always see isPause as true.
            if (!isPause) {
                deferredListMap[_currentOfflineModels.value!!.id]?.cancel()
                isClickAble = true
                updateModelsState(currentOfflineModels.value!!, 3)
                return 0
            }

            if (downSingFile == 1 && isPause) {
                // 下载成功>
                Log.d(TAG, "---下载成功，进行下一个文件下载----")
                checkDownFile()
            } else if (downSingFile == 0 && isPause) {
                Log.d(TAG, "---checkDownFileBB----")
                deferredListMap[_currentOfflineModels.value!!.id]?.cancel()
                isClickAble = true
                updateModelsState(currentOfflineModels.value!!, 3)
            }
            return  downSingFile;
        }
    }
}
