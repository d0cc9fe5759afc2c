/*
 * Checks whether both resources of a language pair are downloaded and, where the source or target
 * is a Vosk resource according to OfflineLanUtils, unpacks the matching smallOffline model before
 * posting the verdict to viewModel.isCheckResource. Both offlineResources rows must exist and both
 * must be complete, with state 2 and size equal to downSize, before any unpacking starts. Unlike
 * the other resource check, zipSuccessState and checkModelDownSuccess play no part here. Each
 * return after showLoading posts a value and then calls hideLoading.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log

import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline_translator.OfflineLanUtils

import kotlinx.coroutines.CoroutineScope

//检查vosk的资源
internal class OfflineTranscribeViewModelsCheckResourceVoskClosure(
    private val textFromCode: String?,
    private val textToCode: String?,
    private val viewModel: OfflineTranscribeViewModels
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        Log.d("离线下载--->>", "textFromCode===$textFromCode;;;textToCode===$textToCode")

        // Null or empty codes return silently, so nothing is posted and no loading indicator is
        // shown.
        if (textFromCode == null || textFromCode.length <= 0) {
            return
        }

        if (textToCode == null || textToCode.length <= 0) {
            return
        }

        val fromOfflineResources =
            CommonDbManager.db.offlineResources.checkOfflineResources(textFromCode)

        val toOfflineResources = CommonDbManager.db.offlineResources.checkOfflineResources(textToCode)

        // 判断当前id是否已经存在数据库上
        if (toOfflineResources == null || fromOfflineResources == null) {
            Log.d("需要下载语音--->", "3")
            viewModel.isCheckResource.postValue(false)
            return
        }

        viewModel.showLoading()

        Log.d(
            "离线下载--->>",
            "offlineFrom.state===" + fromOfflineResources.state +
                    ";;;offlineFrom.size===" + fromOfflineResources.size +
                    ";;;offlineFrom.downSize===" + fromOfflineResources.downSize
        )

        // Both sides are tested together, so a single incomplete download sends the flow to the
        // else branch, which posts false.
        if ((toOfflineResources.state == 2 && toOfflineResources.size == toOfflineResources.downSize) &&
            (fromOfflineResources.state == 2 && fromOfflineResources.size == fromOfflineResources.downSize)
        ) {

            //如果是From->AA->To 非(AA->To、From->AA)
            if (OfflineLanUtils.isVoskResources(textFromCode)) {
                // Only a Vosk source needs its own model unpacked, and every other source goes
                // straight to the target checks.
                val fromOffline =
                    CommonDbManager.db.smallOffline.getGoogleModel(textFromCode, "google")
                val fromPath = fromOffline?.downFilePath
                if (fromPath == null) {
                    viewModel.isCheckResource.postValue(false)
                    viewModel.hideLoading()
                    return
                }
                val nameList =
                    viewModel.zipGoogleResource(fromPath, textFromCode)
                // A failed unpack posts false, which is the value of nameList, and stops before
                // the target is touched.
                if (!nameList) {
                    viewModel.isCheckResource.postValue(nameList)
                    viewModel.hideLoading()
                    return
                }
            }

            Log.d(
                "离线下载状态--->",
                toOfflineResources.state.toString() + ";;;" + toOfflineResources.size + ";;;" + toOfflineResources.downSize
            )

            if (toOfflineResources.state != 2 || toOfflineResources.size != toOfflineResources.downSize) {
                Log.d(viewModel.TAG, "文件受损---")
                Log.d("需要下载语音--->", "7")
                viewModel.isCheckResource.postValue(false)
                viewModel.hideLoading()
                return
            }

            // A non-Vosk target needs nothing beyond its complete download, so the pair counts as
            // ready.
            if (!OfflineLanUtils.isVoskResources(textToCode)) {
                viewModel.isCheckResource.postValue(true)
                viewModel.hideLoading()
                return
            }

            val toOfflineModel = CommonDbManager.db.smallOffline.getGoogleModel(
                textToCode,
                "google"
            )

            // A target without a Google model row or file path is reported as not ready.
            val toPath = toOfflineModel?.downFilePath
            if (toPath == null) {
                viewModel.isCheckResource.postValue(false)
                viewModel.hideLoading()
                return
            }
            // Example: with a Vosk source and a Vosk target, both complete and both with model
            // paths, the result is true only if both zipGoogleResource calls return true, because
            // the first false returns early.
            val isEnDislen = viewModel.zipGoogleResource(toPath, textToCode)

            viewModel.isCheckResource.postValue(isEnDislen)

            viewModel.hideLoading()

        } else {
            viewModel.isCheckResource.postValue(false)
            viewModel.hideLoading()
        }

    }
}
