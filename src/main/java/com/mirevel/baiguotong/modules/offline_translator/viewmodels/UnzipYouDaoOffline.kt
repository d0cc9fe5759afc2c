/*
 * Extracts every YouDao offline package for a language code that is fully downloaded but not yet
 * unzipped, and saves each outcome to the database. Matching records are first collected into a
 * list. Each one is then unzipped into a folder named after its type under the model's
 * fileZipPath, given a zipSuccessState of 1 or 0, and saved through upData.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline.viewmodel.unzip
import com.mirevel.baiguotong.modules.offline_translator.beans.SmallOffline
import java.io.File

/**
 * @Description :解压有道资源
 */
internal fun unzipYouDaoOffline(code: String, model: OfflineListenerViewModel): Boolean {
    // False when the lookup gives null or an unzip fails; an empty list still returns true.
    val textCodeSmallList = CommonDbManager.db.smallOffline.getTextCodeSmallList(code)
        ?: return false
    val unZipSmallList = ArrayList<SmallOffline>()
    var allZipped = true
    textCodeSmallList.forEach {
        // A record qualifies only when downSize equals size: with a size of 5000, a downSize of
        // 4000 is skipped.
        if (it.type != "google" && it.zipSuccessState == 0 && it.downSize == it.size && it.state == 1) {
            unZipSmallList.add(it)
        }
    }
    unZipSmallList.forEach {
        val file = File(model.fileZipPath + "/yd_offline/${it.type}")
        Log.d(model.TAG, "file==${file.absolutePath}")
        if (!FileConvertUntil.isExistsDirectory(file)) {
            file.mkdir()
        }
        Log.d(
            model.TAG,
            "解压有道文件-->${file.absolutePath};;${it.downFilePath}"
        )
        //解压文件
        it.zipSuccessState =
            if (unzip(it.downFilePath!!, file.absolutePath)) 1 else 0.also { allZipped = false }
        //更新
        CommonDbManager.db.smallOffline.upData(it)
    }
    return allZipped
}
