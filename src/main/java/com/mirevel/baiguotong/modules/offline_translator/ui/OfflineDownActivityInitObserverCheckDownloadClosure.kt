/*
 * Shows the loading popup, re-checks the selected language's offline record off the main thread,
 * then hides the popup and reports success. The check marks unsupported languages with the
 * "noVosk" path, unpacks the recorded download file, and writes the record back.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 显示加载 + 检查下载
 */
internal class OfflineDownActivityInitObserverCheckDownloadClosure(
    private val activity: OfflineDownActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadingPopups.show()
        withContext(Dispatchers.IO) {
            activity.checkDownloadResources()
        }
        // The popup stays up a fixed five seconds after the check returns, and the success toast
        // appears whatever the check found.
        delay(5000L)
        activity.loadingPopups.dismiss()
        ToastUtil.showLong(activity, R.string.下载成功)
    }
}

/**
 * 检测下载资源
 */
private suspend fun OfflineDownActivity.checkDownloadResources() {
    // textCode!! throws when no language bean is selected.
    val resources = CommonDbManager.db.offlineResources.checkOfflineResources(currentBean?.textCode!!)
    if (!supportedCodes.contains(resources?.textCode) && resources!=null) {
        resources.voskPath = "noVosk"
    }
    if (resources?.downFilePath != null) {
        viewMode.zipGoogleResource(resources.downFilePath!!, currentBean?.textCode!!)
    }
    if (resources != null) {
        CommonDbManager.db.offlineResources.upData(resources);
    }
}
