/*
 * Unpacks each downloaded, not-yet-unpacked non-google package for a language code on the IO
 * dispatcher into fileZipPath/yd_offline/<type>. Each row's zipSuccessState becomes 1 on success
 * or stays 0 on failure, and the row is written back, so a later call retries only the failures.
 * It returns false when the list is null or any unzip fails; an empty filtered list returns true.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log

import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline.viewmodel.unzip

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File

internal suspend fun OfflineTranscribeViewModels.zipYouDaoResource(code: String): Boolean = withContext(Dispatchers.IO) {
    val small = CommonDbManager.db.smallOffline;
    val list = small.getTextCodeSmallList(code) ?: return@withContext false;
    var allZipped = true
    // 只解压已下载完成且尚未解压的有道资源
    val filter = list.filter {
        // Only rows with state 1 whose downSize equals size count as complete downloads.
        it.type != "google"
                && it.zipSuccessState == 0
                && it.downSize == it.size
                && it.state == 1
    };
    for (item in filter) {
        var file: File = File("$fileZipPath/yd_offline/${item.type}")
        Log.d(TAG, "file==${file.absolutePath}");
        // mkdir creates only the type directory itself, not its parents.
        if (!FileConvertUntil.isExistsDirectory(file)) {
            file.mkdir()
        }
        Log.d(TAG, "解压有道文件-->" + file.absolutePath + ";;" + item.downFilePath)
        val b = unzip(item.downFilePath!!, file.absolutePath);
        item.zipSuccessState = if (b) {
            1
        } else {
            allZipped = false
            0
        };
        // Each row is saved right after its own unzip, so results from earlier items persist even
        // if a later item fails.
        small.upData(item);
    }
    // True once the loop ends, unless an unzip failed.
    allZipped;
}
