/*
 * Looks up earlier uploads with the same base name and file type, then on the main thread either
 * shows a tips dialog for the first match or uploads the file.
 */
package com.mirevel.baiguotong.modules.file.ui

import android.net.Uri
import android.util.Log
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FileTranslateActivity.checkRepeatSubmitFile(displayName: String,fileType:String,pp:String,uri: Uri){
    Log.d("翻译数据", "displayName==$displayName")
    // Keeps only the text before the first dot, so "report.v2.pdf" becomes "report".
    var tempFileName=displayName
    if (displayName.contains(".")){
        tempFileName = displayName.split(".")[0]
    }
    var finalFileType=fileType
    var mList = DatabaseManager.db.fileUpLoadDao.checkObj(
        tempFileName, fileType
    )!!
    // No match: also look for the same file stored under the "x" variant of its type
    if (mList.isEmpty() && !fileType.endsWith("x")){
        finalFileType = "${fileType}x"
        mList = DatabaseManager.db.fileUpLoadDao.checkObj(
            tempFileName, finalFileType
        )!!
    }
    // If both lookups come back empty, the upload goes ahead under the caller's type, not the "x"
    // variant.
    if (mList.isEmpty()){
        finalFileType = fileType
    }

    withContext(Dispatchers.Main){
        loadingPopup.smartDismiss()
        if (mList.isNotEmpty()){
            Log.d("翻译数据", "displayName==AA")
            for (data in mList){
                // Only the first match is stored in fileUpLoadData before the dialog opens,
                // because the loop breaks after one pass.
                fileUpLoadData = data
                showFileTipsDialog(finalFileType,pp, uri)
                break
            }
        }else{
            Log.d("翻译数据", "displayName==BB")
            upLoadFile(finalFileType,pp, uri)
        }
    }

}
