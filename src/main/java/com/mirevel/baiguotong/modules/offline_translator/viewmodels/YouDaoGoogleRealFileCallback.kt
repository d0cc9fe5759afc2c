/*
 * Builds the progress callback for one file download. Each call posts 1 to downProcess. Once
 * progress equals the expected size with state 1, it marks the SmallOffline finished in the
 * database and moves on to downOfflineYouDaoModels. The file argument is used only in the log.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources
import com.mirevel.baiguotong.modules.offline_translator.beans.SmallOffline
import java.io.File

//获取有道google真实资源成功
fun OfflineDownViewModels.youDaoGoogleRealFileCallback(
    file: File, smallOffline: SmallOffline, offlineResources: OfflineResources,
): ((process: Long, state: Int) -> Unit) = { process, state ->
    Log.d("下载进度", "有道Google资源下载进度--process->${process};;${file.absolutePath}")
    downProcess.postValue(1)
    if (process == smallOffline.size) {
        // Completion needs exact equality with smallOffline.size, and state must be 1. Progress of
        // 999 out of 1000, or any other state, leaves the record unchanged.
        if (state == 1) {
            Log.d("下载进度", "youDaoGoogleRealFile Google的下载成功--${smallOffline.textCode}")
            smallOffline.downSize = process
            smallOffline.state = 1
            CommonDbManager.db.smallOffline.upData(smallOffline)
            // The next stage reuses the same offlineResources, so the chain continues from this
            // resource.
            downOfflineYouDaoModels(offlineResources)
        }
    }
}
