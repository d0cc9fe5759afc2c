/*
 * Handles the outcome of uploading one audio file for the home activity: on success the local file
 * is deleted and the activity is asked to upload the next one, while on failure the same file is
 * put back on the activity's upload queue.
 */
package com.mirevel.baiguotong.modules.home

import android.util.Log
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.utils.oss.service.UpLoadListener
import java.io.File

/**
 * 音频文件上传回调
 */
class AudioFileUploadListener (
    private val sourceFile: File,
    private val activity: NewMainHomeActivity
) :
    UpLoadListener {
    override fun upLoad(isSuccess: Boolean, fileName: String?) {
        Log.d("uploadFile", "isSuccess$isSuccess;;上传音频 AudioFile--${sourceFile.name}")
        if (isSuccess) {
            //上传成功，删除源文件
            FileConvertUntil.deleteFile(sourceFile)
            //上传成功，上传其它通话文件
            activity.upLoadAudioFile()
            Log.d("uploadFile", "---AudioFile又来了--")
        } else {
            //上传失败，加入到上传队列
            activity.fileToUploadQueue.offer(sourceFile)
            Log.d("uploadFile", "---AudioFile失败结束--")
        }
    }

}
