/*
 * Uploads each file in the array to OSS, one after another. Files ending in .txt are compressed
 * into an archive first, and the archive is uploaded in place of the original.
 */
package com.mirevel.baiguotong.modules.capture.ui

import android.util.Log
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.offline.viewmodel.compressLogFile
import com.mirevel.baiguotong.utils.oss.OssManage
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class CaptureMenuActivityUpLoadFileClosure(
    private val listFile: Array<File>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for ((_, file) in listFile.withIndex()) {
            Log.d("uploadFile", "upLoadFile==${file.name}")
            // Text logs are compressed first; the original is removed once the archive is valid.
            if (file.name.endsWith(".txt")) {
                val zipFile = compressLogFile(file)
                // A missing or empty archive is deleted and nothing is uploaded, so the original
                // log is kept.
                if (FileConvertUntil.isExistsFile(zipFile) && zipFile.length() > 0) {
                    // The original is deleted before the upload starts, so if initOss returns
                    // null, only the archive remains.
                    FileConvertUntil.deleteFile(file)
                    OssManage.initOss()?.asyncUploadFile(zipFile)
                } else {
                    FileConvertUntil.deleteFile(zipFile)
                }
            } else {
                // Other files are uploaded as they are and are not deleted here.
                OssManage.initOss()?.asyncUploadFile(file)
            }
        }
    }

}
