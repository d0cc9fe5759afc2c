/*
 * Checks each package that has a size and a name against its file under basePath/type, then
 * unpacks it into that type directory. The first size mismatch returns false, so packages unpacked
 * before it stay unpacked. If offlinePackageInfos is null, the result is false. If the list
 * exists, the result is true, even when no package qualifies.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.util.Log

import com.mirevel.baiguotong.modules.offline.model.OfflineModels

import java.io.File

  suspend fun unzipFiles(models: OfflineModels, viewModel: DownloadOfflineViewModel): Boolean {
    var defResult = false
    models.offlinePackageInfos?.filter {
        it.size > 0 && !it.packageName.isNullOrEmpty()
    }?.let {
        defResult = true
        if (it.isEmpty()) {
            return@let
        }
        it.forEach {
            // The id prefix is added in the same way as when sizes are recorded, so the path
            // points at the same file.
            if ((it.type =="asr"|| it.type == "tts")&& !(it.packageName?.startsWith("${models.id}-")?:true)){
                // asr和tts的文件名加上模型id前缀
                it.packageName = "${models.id}-"+it.packageName
            }
           var path = viewModel.basePath + File.separator + it.type + File.separator + it.packageName
            Log.d(viewModel.TAG, "unzipFiles: ${path}")
            val file = File(path);
            // A missing file has length 0, and the size filter guarantees size is above 0, so a
            // missing file counts as a mismatch.
            if (file.length() != it.size) {
                Log.e(viewModel.TAG, "unzipFiles: ${path} download size is  ${File(path).length()} model size is ${it.size} ")
                return false
                // 入口已经做了size >0 的检测
            }
          Log.d("nmt","开始解压了----");
            val unzipPath = viewModel.basePath + File.separator + it.type
            unzip(path, unzipPath)
        }
    }
    return defResult
}
