/*
 * Runs as a suspending coroutine block that uploads each file in the array through OssManage,
 * compressing .txt files before upload and uploading all other files unchanged.
 */
package com.mirevel.baiguotong.user.fragment

import android.util.Log
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.offline.viewmodel.compressLogFile
import com.mirevel.baiguotong.utils.oss.OssManage
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class UserSameFragmentUpLoadFileClosure(private val listFile: Array<File>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Files are handled one by one in array order; an empty array does nothing.
        listFile.forEach {
            Log.d("uploadFile", "upLoadFile=="+it.name)
            if (it.name.endsWith(".txt")){
                // Text logs are uploaded compressed; the original goes only once the archive is usable
                val compressedFile = compressLogFile(it)
                // A missing or zero-length archive counts as failed: the original .txt stays and
                // the leftover archive is deleted.
                if (FileConvertUntil.isExistsFile(compressedFile) && compressedFile.length()>0){
                    FileConvertUntil.deleteFile(it)
                    // If initOss returns null, the safe call skips the upload.
                    OssManage.initOss()?.asyncUploadFile(compressedFile)
                }else {
                    FileConvertUntil.deleteFile(compressedFile)
                }
            }else {
                // Files that are not .txt are uploaded as they are, and nothing is deleted.
                OssManage.initOss()?.asyncUploadFile(it)
            }
        }
    }

}
