/*
 * Checks an offline package's model files before unzip. Models are loaded for the package id and
 * kept only if they have a positive size and a package name, then handled in order. Asr and tts
 * names get the id prefix, and the file at basePath/type/name must match the recorded size. Each
 * file that passes is handed to unzip with basePath/type as target. A null model list returns
 * false, and true means every file passed.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.util.Log

import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline.model.OfflineModel
import com.mirevel.baiguotong.modules.offline.model.OfflineModels

import java.io.File

import kotlinx.coroutines.CoroutineScope

internal class TranscribeViewModelUnzipFilesUnzipAllClosure(
    private val models: OfflineModels,
    private val viewModel: TranscribeViewModel
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val list: List<OfflineModel> =
            CommonDbManager.db.offlineModelDao.getAllModel(models.id)
                ?.filter { it.size > 0 && !it.packageName.isNullOrEmpty() } ?: return false
        Log.d(viewModel.TAG, "开始解压文件-----" + list.size + " ")
        for (item in list) {
            Log.d(viewModel.TAG, "开始解压文件-----packageName==" + item.packageName)
            if (item.type == "asr" || item.type == "tts") {
                val packageName = item.packageName
                // Names that already carry the prefix are left alone: with id 7, a.zip becomes
                // 7-a.zip, while 7-a.zip stays unchanged.
                if (packageName != null && !packageName.startsWith("${models.id}-")) {
                    item.packageName = "${models.id}-${item.packageName}"
                    Log.d(viewModel.TAG, "开始解压文件-----packageName==" + item.packageName + " ")
                }
            }
            val source =
                viewModel.basePath + File.separator + item.type + File.separator + item.packageName
            Log.d(viewModel.TAG, "unzipFiles: $source")
            // A missing file has length 0, which never equals a kept size, so it fails here. The
            // first mismatch returns false and later models are not unzipped.
            if (File(source).length() != item.size) {
                Log.e(
                    viewModel.TAG, "unzipFiles: "
                            + source + " download size is  " + File(source).length() + " model size is " + item.size + " "
                )
                return false
            }
            Log.d("nmt", "开始解压了----")
            val target = viewModel.basePath + File.separator + item.type
            unzip(source, target)

        }
        return true
    }

}
