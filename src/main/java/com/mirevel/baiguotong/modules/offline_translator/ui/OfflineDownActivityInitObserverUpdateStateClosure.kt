/*
 * Refreshes one language's offline download record from the files on disk and pushes it into the
 * list row at clickPosition. Database work and size scans run on the calling dispatcher, while row
 * updates and toasts switch to the main thread. A record with no file path skips the scan. A
 * finished download is promoted to state 2, saved, and triggers activation and unpacking before
 * the shared save and row refresh at the end.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline_translator.OfflineLanUtils
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources
import com.mirevel.baiguotong.utils.ToastUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新下载状态
 */
internal class OfflineDownActivityInitObserverUpdateStateClosure(
    private val activity: OfflineDownActivity,
    private val state: Int?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            val textCode = currentBean?.textCode
            // textCode!! throws when no language bean is selected.
            val resources = CommonDbManager.db.offlineResources.checkOfflineResources(textCode!!)

            // With no record or no file path there is nothing to measure, so the row is redrawn
            // with whatever was found, possibly null.
            if (resources == null || resources.downFilePath.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    applyDownResources(resources)
                }
                return
            }

            // YouDao resources also keep per-part rows in smallOffline, and each part is measured
            // and saved on its own.
            if (!OfflineLanUtils.isYouDaoResources(textCode)) {
                val downFile = File(resources.downFilePath!!)
                val downSize = FileConvertUntil.scanSonFile(downFile, ".zip") // 获取已下载大小

                resources.downSize = downSize // 更新已下载大小
            } else {
                val downloadedSize = FileConvertUntil.scanFileLength(File(resources.downFilePath!!), ".zip") // 获取已下载大小

                resources.downSize = downloadedSize.toLong() // 更新已下载大小

                val smallOfflines = CommonDbManager.db.smallOffline.getTextCodeSmallList(textCode)

                smallOfflines?.forEach { smallOffline ->
                    if (!smallOffline.downFilePath.isNullOrEmpty()) {
                        smallOffline.downSize = File(smallOffline.downFilePath).length() // 更新已下载大小
                        // A part counts as complete only when its file length equals its expected
                        // size: 2048 of 2048 gives 1, and 2000 of 2048 gives 0. A missing file has
                        // length 0.
                        smallOffline.state = if (smallOffline.downSize == smallOffline.size) {
                            1
                        } else {
                            0
                        }
                        CommonDbManager.db.smallOffline.upData(smallOffline)
                    }
                }
            }

            // The caller's state is applied first and throws if null. A complete size check below
            // overrides it with 2.
            resources.state = state!!

            if (resources.downSize == resources.size) {
                resources.state = 2
                if (!supportedCodes.contains(resources.textCode)) {
                    resources.voskPath = "noVosk"
                }
                // Saved before initResource reads the pair's records on its own thread; it writes
                // them back after unpacking, so an unsaved state 2 here would be lost.
                CommonDbManager.db.offlineResources.upData(resources)

                viewModel.isActivation(androId, currentBean!!.id)

                if (textCode == "zh-CN" || textCode == "en") {
                    viewModel.isActivation(androId, currentBean!!.id)
                    val fromLanOffResourceData = fromLanOfflineLanData
                    val toLanOffResourceData = toOfflineLanData

                    viewMode.initResource(false, fromLanOffResourceData?.code, toLanOffResourceData?.code)
                    initSts(textCode)
                }
                // Reads the record again rather than reusing resources, and its downFilePath!!
                // throws if that stored path is null.
                val fromResources = CommonDbManager.db.offlineResources.checkOfflineResources(currentBean?.textCode!!)
                if (fromResources!=null){
                    viewMode.zipGoogleResource(fromResources.downFilePath!!, currentBean?.textCode!!)
                }

                withContext(Dispatchers.Main) {
                    ToastUtil.showLong(activity, R.string.下载成功)
                }
            }
            // Only states 0 and 2 count as idle: a passed state of 1 with 60 of 100 bytes leaves
            // isDownloading true.
            isDownloading = resources.state != 0 && resources.state != 2

            CommonDbManager.db.offlineResources.upData(resources)

            withContext(Dispatchers.Main) {
                applyDownResources(resources)
            }
        }
    }
}

/**
 * Replaces the row's data only when a record exists, but always notifies the row so it redraws.
 */
private suspend fun OfflineDownActivity.applyDownResources(resources: OfflineResources?) {
        resources?.let {
            adapter?.setData(clickPosition, it)
        }
        adapter?.notifyItemChanged(clickPosition)
}
