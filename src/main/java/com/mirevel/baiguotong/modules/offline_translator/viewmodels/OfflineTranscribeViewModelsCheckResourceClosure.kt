/*
 * Decides whether the offline resources for a language pair, or for one source language in
 * speech-recognition mode, are downloaded and unpacked, and publishes the verdict through
 * viewModel.isCheckResource. Resource rows come from CommonDbManager's offlineResources table, and
 * model file paths come from its smallOffline table. A resource counts as downloaded only when its
 * state is 2 and its size equals downSize. A zipSuccessState of 1 skips the
 * viewModel.checkModelDownSuccess step. Every path that calls showLoading posts a result before it
 * calls hideLoading, so the loading indicator always ends alongside a posted verdict.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log

import com.mirevel.baiguotong.modules.data.db.CommonDbManager

import kotlinx.coroutines.CoroutineScope

// 检查文件下载情况
internal class OfflineTranscribeViewModelsCheckResourceClosure(
    private val isAsr: Boolean,
    private val textFromCode: String?,
    private val viewModel: OfflineTranscribeViewModels,
    private val textToCode: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // In this mode only the source code matters, and textToCode is ignored.
        if (isAsr) {
            // A null or empty code returns without posting, so observers keep whatever
            // isCheckResource held before and no loading indicator appears.
            if (textFromCode == null || textFromCode.length <= 0) {
                return
            }

            val fromOfflineResources =
                CommonDbManager.db.offlineResources.checkOfflineResources(textFromCode)

            if (fromOfflineResources == null) {
                viewModel.isCheckResource.postValue(false)
                return
            }

            if (fromOfflineResources.state != 2 ||
                fromOfflineResources.size != fromOfflineResources.downSize
            ) {
                viewModel.isCheckResource.postValue(false)
                return
            }

            if (fromOfflineResources.zipSuccessState == 1) {
                viewModel.isCheckResource.postValue(true)
                return
            }

            // Loading is shown only at this point, after the cheap database checks, around the
            // call that may do slow work.
            viewModel.showLoading()
            val res = viewModel.checkModelDownSuccess(textFromCode, fromOfflineResources)
            viewModel.isCheckResource.postValue(res)
            viewModel.hideLoading()
            return
        }

        if (textFromCode == null || textFromCode.length <= 0) {
            return
        }

        if (textToCode == null || textToCode.length <= 0) {
            return
        }

        val fromOfflineResources =
            CommonDbManager.db.offlineResources.checkOfflineResources(textFromCode)

        val toOfflineResources =
            CommonDbManager.db.offlineResources.checkOfflineResources(textToCode)

        // Both rows must exist before anything is shown or unpacked, and one missing row is enough
        // to report false.
        if (toOfflineResources == null || fromOfflineResources == null) {
            viewModel.isCheckResource.postValue(false)
            return
        }

        viewModel.showLoading()

        if (fromOfflineResources.state == 2 && fromOfflineResources.size == fromOfflineResources.downSize) {
            Log.d(viewModel.TAG, "--开始解压From文件---")
            val res = if (fromOfflineResources.zipSuccessState == 1) {
                true
            } else {
                viewModel.checkModelDownSuccess(textFromCode, fromOfflineResources)
            }

            if (!res) {
                Log.d(viewModel.TAG, "--From文件解压失败---")
                viewModel.isCheckResource.postValue(false)
                viewModel.hideLoading()
                return
            }
        } else {
            viewModel.isCheckResource.postValue(false)
            viewModel.hideLoading()
            return
        }

        //如果是From->AA->To 非(AA->To、From->AA)
        if (textFromCode != "en") {
            val fromOffline =
                CommonDbManager.db.smallOffline.getGoogleModel(textFromCode, "google")
            val nameList =
                fromOffline?.downFilePath?.let { viewModel.zipGoogleResource(it, textFromCode) } ?: false
            if (!nameList) {
                viewModel.isCheckResource.postValue(false)
                viewModel.hideLoading()
                return
            }
        }

        if (toOfflineResources.state == 2 && toOfflineResources.size == toOfflineResources.downSize) {

            // When this check is false, zipGoogleResource alone decides the target and its result
            // is final, so the zipSuccessState and checkModelDownSuccess steps are skipped.
            if (!viewModel.isYouDaoResources(textToCode)) {
                Log.d(viewModel.TAG, "Google资源开始解压---")
                val nameList = viewModel.zipGoogleResource(toOfflineResources.downFilePath!!, textToCode)
                viewModel.isCheckResource.postValue(nameList)
                viewModel.hideLoading()
                return
            }

            Log.d(viewModel.TAG, "---开始解压to文件-----")
            val res = if (toOfflineResources.zipSuccessState == 1) {
                true
            } else {
                viewModel.checkModelDownSuccess(textToCode, toOfflineResources)
            }
            if (!res) {
                Log.d(viewModel.TAG, "有道解压失败---")
                viewModel.isCheckResource.postValue(false)
                viewModel.hideLoading()
                return
            }
        } else {
            Log.d(viewModel.TAG, "文件受损---")
            viewModel.isCheckResource.postValue(false)
            viewModel.hideLoading()
            return
        }

        Log.d(viewModel.TAG, "有道解压成功---")

        // When isLanguageVs holds for the pair, the unpacked target resource is enough and no
        // further model is looked up.
        if (viewModel.isLanguageVs(textFromCode, textToCode)) {
            viewModel.isCheckResource.postValue(true)
            viewModel.hideLoading()
            return
        }

        Log.d(viewModel.TAG, "开始解压Google的BB---" + toOfflineResources.downFilePath)

        // Example: for fr to en, once the fr resource and model and the en resource have passed
        // the steps above, an en target posts true here without a model lookup.
        if (textToCode == "en") {
            viewModel.isCheckResource.postValue(true)
            viewModel.hideLoading()
            return
        }

        val toOfflineModel = CommonDbManager.db.smallOffline.getGoogleModel(
            textToCode,
            "google"
        )

        // A target with no Google model row or file path posts false.
        val isEnDislen = toOfflineModel?.downFilePath?.let { viewModel.zipGoogleResource(it, textToCode) } ?: false

        // postValue hands the value to the main thread, and if several posts arrive before it
        // runs, observers see only the last one.
        viewModel.isCheckResource.postValue(isEnDislen)

        viewModel.hideLoading()
    }
}
