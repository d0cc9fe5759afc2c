/*
 * Reacts to an error result by its service id. tts errors are only logged; google, asr, nmt and
 * any unmatched id do nothing. A voskGoogle error shows a toast when the source and target codes
 * are equal. Otherwise it rebuilds the target language's resource from its stored download path,
 * stops translation, waits 2.5 seconds and initialises translation again.
 */
package com.mirevel.baiguotong.voskoffline

import android.content.Context
import android.util.Log
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.utils.ToastUtil
import common.velmevel.translate.result.ErrorResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class OfflineVoskActivityProcessErrorResultClosure(
    private val result: ErrorResult,
    private val activity: OfflineVoskActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (result.serviceId) {
            "google" -> {}
            "asr" -> {}
            "nmt" -> {}
            "tts" -> {
                Log.d("OfflineTts", "tts--合成错误")
            }
            "voskGoogle" -> {
                Log.d("翻译语言", "模型下载失败开始回调成功")
                if (activity.fromOfflineLanData?.code == activity.toOfflineLanData?.code) {
                    ToastUtil.showLong(activity as Context, R.string.不支持该语言对)
                    return
                }
                // The lookup and zipGoogleResource run on IO, and stopTranslate runs only after
                // that block has returned.
                withContext(Dispatchers.IO) {
                    val path = CommonDbManager.db.offlineResources
                        .checkOfflineResources(activity.toOfflineLanData?.code!!)?.downFilePath!!
                    activity.viewMode.zipGoogleResource(path, activity.toOfflineLanData?.code!!)
                }
                activity.stopTranslate(true)
                delay(2500L)
                activity.initTranslate()
            }
        }
    }
}
