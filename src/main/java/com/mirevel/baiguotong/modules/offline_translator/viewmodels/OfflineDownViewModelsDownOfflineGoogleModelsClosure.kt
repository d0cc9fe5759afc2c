/*
 * Starts or resumes downloading the Google offline model zip for one resource. The target is
 * downAbsolutePathPath/google_offline/<textCode>En/<textCode>_en.zip. Its current length is saved
 * as downSize, and if that equals size the resource is marked state 2 with no download. Otherwise
 * a DownloaderUtils job runs as an async task in viewModel.downloadScope and is kept in
 * deferredListMap under the resource id. downProcess gets 1 while work is under way, 2 on
 * completion and 0 when this block throws.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log

import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline.viewmodel.DownloaderUtils
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources
import com.mirevel.baiguotong.modules.offline_translator.beans.StateCode

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class OfflineDownViewModelsDownOfflineGoogleModelsClosure(
    private val offlineResources: OfflineResources,
    private val viewModel: OfflineDownViewModels
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            Log.d("下载进度", "开始下载Google--${offlineResources.id}")
            val googleOffDirs = File(viewModel.downAbsolutePathPath, "google_offline/" + offlineResources.textCode + "En")
            if (!FileConvertUntil.isExistsDirectory(googleOffDirs)) {
                googleOffDirs.mkdir()
            }
            val googleOfflineFile = File(googleOffDirs.absolutePath,"${offlineResources.textCode}_en.zip")
            Log.d("下载进度","googleOfflineFile=="+googleOfflineFile.absolutePath)
            offlineResources.downFilePath = googleOfflineFile.absolutePath
            // length() is 0 for a missing file, so a fresh download starts with downSize 0, while
            // a partly written zip keeps its current length.
            offlineResources.downSize = googleOfflineFile.length()
            CommonDbManager.db.offlineResources.upData(offlineResources)
            viewModel.downProcess.postValue(1)
            // Example: with size 5000, an existing 5000-byte zip skips the download, while a
            // 3000-byte zip goes to the else branch.
            if (offlineResources.size == offlineResources.downSize) {
                //下载完成
                offlineResources.state = 2
                CommonDbManager.db.offlineResources.upData(offlineResources)
                viewModel.downProcess.postValue(2)
                viewModel.stateCodeTips.postValue(StateCode.down_success)
            } else {
                Log.d("下载进度","downloadUrl=="+offlineResources.downloadUrl)
                // A null downloadUrl starts nothing; downProcess stays at 1 and no tip is posted.
                offlineResources.downloadUrl?.let { downloadUrl->
                    val deferred = viewModel.downloadScope.async {
                        val downloaderUtils = DownloaderUtils(downloadUrl, googleOfflineFile) { l, i ->
                            Log.d("下载进度","prcess=="+l+";;"+offlineResources.size)
                            viewModel.downProcess.postValue(1)
                            // Completion needs both the reported byte count to equal size and the
                            // second callback argument to be 1; any other callback only repeats 1.
                            if (l == offlineResources.size && i == 1) {
                                viewModel.downProcess.postValue(2)
                                viewModel.stateCodeTips.postValue(StateCode.down_success)
                            }
                        }
                        downloaderUtils.download()
                        1
                    }
                    // The surrounding try covers only the setup and starting the job; failures
                    // inside the async block are not handled by this catch.
                    viewModel.deferredListMap[offlineResources.id.toInt()] = deferred

                }

            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.d("下载进度","${"错误提示=="+exception.message}")
            // Reached for failures before the job starts, such as creating the file path or
            // updating the database.
            viewModel.downProcess.postValue(0)
            viewModel.stateCodeTips.postValue(StateCode.error_down)
        }
    }
}
