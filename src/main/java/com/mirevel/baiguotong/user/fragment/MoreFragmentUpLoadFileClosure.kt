/*
 * Uploads each given file through OssManage, compressing .txt files with compressLogFile first and
 * sending other files unchanged.
 */
package com.mirevel.baiguotong.user.fragment

import android.util.Log
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.offline.viewmodel.compressLogFile
import com.mirevel.baiguotong.utils.oss.OssManage
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class MoreFragmentUpLoadFileClosure(private val listFile: Array<File>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listFile.forEachIndexed { index, file ->
            Log.d("uploadFile","upLoadFile=="+file.name)
            if (file.name.endsWith(".txt")){
                val fileCompress= compressLogFile(file)
                // A compressed result that is missing or has zero length is deleted, and the
                // original stays, not uploaded.
                if(!FileConvertUntil.isExistsFile(fileCompress)||fileCompress.length()<=0){ // 判断文件是否存在
                    FileConvertUntil.deleteFile(fileCompress)
                }else{
                    FileConvertUntil.deleteFile(file)// 删除原文件
                    // A null from initOss skips the upload, and the original was already deleted
                    // on the line before.
                    OssManage.initOss()?.asyncUploadFile(fileCompress)// 上传压缩包
                }
                // Works as a continue, so a .txt file is never uploaded raw.
                return@forEachIndexed
            }
            OssManage.initOss()?.asyncUploadFile(file)
        }
    }
}
