/*
 * Builds the progress callback for a downloaded package. Every tick posts 1 to downProcess. When
 * progress reaches smallOffline.size with state 1, the record is saved as finished, the next
 * download stage starts, and the package is handed to zipYouDao.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources
import com.mirevel.baiguotong.modules.offline_translator.beans.SmallOffline

//获取真实yudao下载文件对象成功
fun OfflineDownViewModels.youDaoRealFileCallback(
    smallOffline: SmallOffline,
    offlineResources: OfflineResources,
): ((process: Long, state: Int) -> Unit) = { process, state ->
    Log.d(
        "下载进度",
        "有道资源下载进度--process->${process};;${smallOffline.size};;${offlineResources.size};;${smallOffline.packageName}"
    )
    downProcess.postValue(1)
    if (process == smallOffline.size) {
        // Both checks must pass. Reaching the size with a state other than 1 does nothing.
        if (state == 1) {
            Log.d("下载进度", "有道资源下载成功--${smallOffline.textCode};;")
            smallOffline.downSize = process
            smallOffline.state = 1
            // The record is saved with state 1 before unzipping, so the row reads as downloaded
            // even while extraction is pending.
            CommonDbManager.db.smallOffline.upData(smallOffline)

            // The next stage is started before zipYouDao is called, not after extraction.
            downOfflineYouDaoModels(offlineResources)
            Log.d("下载进度", "开始解压文件-->AAA--000")
            zipYouDao(smallOffline)
        }
    }
}
