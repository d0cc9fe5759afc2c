/*
 * Extracts a downloaded package into a folder named after its type, below the app's download path,
 * and records whether extraction worked. zipSuccessState acts as a guard: only a value of 0
 * triggers extraction, and the outcome is written back to the database.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline.viewmodel.unzip
import com.mirevel.baiguotong.modules.offline_translator.beans.SmallOffline
import java.io.File

//解压有道文件
suspend fun OfflineDownViewModels.zipYouDaoAction(smallOffline: SmallOffline) {
    Log.d("下载进度", "开始解压文件-->AAA--" + smallOffline.zipSuccessState)
    // A record already marked 1 is skipped, so repeat calls do not unzip twice.
    if (smallOffline.zipSuccessState == 0) {
        // For example, type 3 gives downAbsolutePathPath/yd_offline/3.
        val zipDirect = File(
            "${downAbsolutePathPath}/yd_offline/${smallOffline.type}"
        )
        if (!FileConvertUntil.isExistsDirectory(zipDirect)) {
            // mkdir creates only the last directory, so yd_offline must already exist for this to
            // succeed.
            zipDirect.mkdir()
        }

        Log.d("下载进度", "开始解压文件-->${zipDirect.absolutePath};;${smallOffline.downFilePath}")
        // downFilePath must be set, or the !! throws here. A failed unzip stores 0, so a later
        // call will try again.
        smallOffline.zipSuccessState =
            if (unzip(smallOffline.downFilePath!!, zipDirect.absolutePath)) 1 else 0

        CommonDbManager.db.smallOffline.upData(smallOffline)
    }
}
