/*
 * Copies an audio file into the copyAudio folder under filesDir, then rebuilds the activity's
 * upload queue from that folder and calls upLoadAudioFile. The queue is cleared first and refilled
 * with each file in the folder that passes FileConvertUntil.isExistsFile and has a non-zero
 * length, so files left there earlier are queued again. Entries that fail those checks are
 * deleted. Nothing happens when filePath is null or the source does not exist.
 */
package com.mirevel.baiguotong.modules.home

import android.util.Log

import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil

import java.io.File

class CopyAudioFileLogCoroutine(val filePath: String?, private val activity: NewMainHomeActivity) : HandlerSuspend {

    override suspend fun invoke() {
        if (filePath != null){
            if (FileConvertUntil.isExistsFile(filePath)){
                //如果copyAudio文件夹不存在就创建
                val dirPath = activity.filesDir.absolutePath+"/copyAudio"
                val dirFile = File(dirPath)
                if (!FileConvertUntil.isExistsDirectory(dirFile)) dirFile.mkdirs()

                val fileName = File(filePath).name
                val fPath = File(dirFile, fileName).absolutePath

                Log.d("uploadFile", "AudioFile sourceFileName==$fileName;;destFilePath=$fPath")
                val copyResult = FileConvertUntil.copyFile(filePath, fPath)
                activity.fileToUploadQueue.clear()
                val files = dirFile.listFiles()
                if (files != null && files.isNotEmpty()){
                    dirFile.listFiles()?.forEach { logFile ->
                        if (FileConvertUntil.isExistsFile(logFile) && logFile.length() > 0) {
                            // The destination file is queued only if the copy succeeded; when the
                            // copy fails, whatever sits at fPath is neither queued nor deleted.
                            if (logFile.absolutePath == fPath) {
                                if (copyResult) {
                                    //是自己要上传的那个文件
                                    activity.fileToUploadQueue.offer(logFile)
                                    Log.d("uploadFile", "--copyResult=${copyResult}")
                                }
                            } else {
                                activity.fileToUploadQueue.offer(logFile)
                                Log.d("uploadFile", "---AudioFile符合条件的文件--$logFile")
                            }
                        } else {
                            FileConvertUntil.deleteFile(logFile)
                        }
                    }
                    //上传队列中的音频文件
                    activity.upLoadAudioFile()
                }
            }
        }

    }
}
