/*
 * Looks up the small offline records for a text code in the database and extracts each finished
 * download into a folder named by its type, under the view model's fileZipPathA.
 */
package com.mirevel.baiguotong.modules.offline_translator

import android.util.Log

import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline.viewmodel.unzip

import java.io.File

// 解压已下载完成但尚未解压的有道离线资源；没有记录时返回 false
fun zipYouDaoResource(code: String, model: BaseOfflineViewModel): Boolean {
    val list = CommonDbManager.db.smallOffline.getTextCodeSmallList(code) ?: return false
    // A record qualifies only if its type is not "google", zipSuccessState is 0, downSize equals
    // size and state is 1.
    val needsDowns = list.filter { it.type != "google" && it.zipSuccessState == 0 && it.downSize == it.size && it.state == 1 }

    for (smallOffline in needsDowns) {
        val file = File(model.fileZipPathA + "/yd_offline/" + smallOffline.type)
        Log.d(model.TAG, "file==" + file.absolutePath)
        if (!FileConvertUntil.isExistsDirectory(file)) {
            file.mkdir()
        }
        Log.d(model.TAG, "解压有道文件-->${file.absolutePath};;" + smallOffline.downFilePath)
        // A qualifying record with a null downFilePath throws here.
        unzip(smallOffline.downFilePath!!, file.absolutePath)
    }
    // Returns true whenever the list exists, even if no record qualified.
    return true
}
