/*
 * Sends each given file through the client from OssManage.initOss, compressing .txt logs first and
 * uploading other files unchanged; an empty array does nothing.
 */
package com.mirevel.baiguotong.modules.home

import android.util.Log
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.offline.viewmodel.compressLogFile
import com.mirevel.baiguotong.utils.oss.OssManage
import java.io.File

internal fun NewMainHomeActivity.uploadFileList(listFile: Array<File>) {
    listFile.forEachIndexed { _, file ->
        Log.d("uploadFile", "upLoadFile==" + file.name)
        if (file.name.endsWith(".txt")) {
            val compress = compressLogFile(file) //日志压缩
            // Only a non-empty compressed copy replaces the log; otherwise the compressed output
            // is deleted and the original .txt stays on disk without being uploaded.
            if (FileConvertUntil.isExistsFile(compress) && compress.length() > 0) {
                FileConvertUntil.deleteFile(file)
                val initOss = OssManage.initOss() // 初始化oss
                initOss?.asyncUploadFile(compress)
            } else {
                FileConvertUntil.deleteFile(compress)
            }
        } else {
            val initOss = OssManage.initOss() // 初始化oss
            initOss?.asyncUploadFile(file)
        }
    }
}
