/*
 * Unzips the downloaded offline packages listed for a language code into per-type folders under
 * fileZipPath, records each outcome in the database, and reports whether every attempt succeeded.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline.viewmodel.unzip
import java.io.File

suspend fun OfflineTextViewModel.zipYouDaoResource(code: String): Boolean {
    val list = CommonDbManager.db.smallOffline.getTextCodeSmallList(code)
    var allZipped = true
    list?.let { offlines ->
        // Only fully downloaded, not yet unzipped, non-Google packages
        val zipList =
            offlines.filter { it.type != "google" && it.zipSuccessState == 0 && it.downSize == it.size && it.state == 1 }
        for (offline in zipList) {
            // Each package type gets its own folder; mkdir creates only the last level, so the
            // yd_offline parent must already exist.
            val file = File("$fileZipPath/yd_offline/${offline.type}")
            Log.d(TAG, "file==" + file.absolutePath)
            if (!FileConvertUntil.isExistsDirectory(file)) {
                file.mkdir()
            }

            Log.d(TAG, "解压有道文件-->"+file.absolutePath+";;"+offline.downFilePath)
            // A failed unzip stores 0, so the package passes the filter again on the next call.
            offline.zipSuccessState =
                if (unzip(offline.downFilePath!!, file.absolutePath)) {
                    1
                } else {
                    allZipped = false
                    0
                }
            // Each row is saved right after its unzip, so earlier successes persist even if a
            // later package fails.
            CommonDbManager.db.smallOffline.upData(offline)
        }
    }
    // True when the query returns a list and no unzip failed, even if nothing was unzipped.
    return list != null && allZipped
}
