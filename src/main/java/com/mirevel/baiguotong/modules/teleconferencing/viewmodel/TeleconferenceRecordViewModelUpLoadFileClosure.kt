/*
 * Upload callback that, on success, deletes the local zip file and stores the returned server file
 * name in the shared reference for the caller to read; a failed upload only logs and changes
 * nothing.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import android.util.Log

import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.utils.oss.service.UpLoadListener

import java.io.File
import java.util.concurrent.atomic.AtomicReference

class TeleconferenceRecordViewModelUpLoadFileClosure internal constructor(
    private val zipFileName: String,
    private val zipFile: File,
    private val serviceFilePath: AtomicReference<String?>
) : UpLoadListener {
    override fun upLoad(isSuccess: Boolean, fileName: String) {
        Log.d("uploadFile", "isSuccess$isSuccess;;上传历史记录$zipFileName")
        if (isSuccess) {
            //上传成功删除源文件
            FileConvertUntil.deleteFile(zipFile)
            serviceFilePath.set(fileName)
        }
    }

}
