/*
 * Exports one teleconference session. It loads the session's detail rows from the database, builds
 * SRT, PDF and audio files from them, uploads those files and posts the upload result to the view
 * model's exportFileResult. The class is a suspend function value, so callers must run it inside a
 * coroutine, and the scope argument is not used. If there are no rows or any step throws, it posts
 * null instead.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.common_utils.kpt_until.BitmapUtil
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

//会议记录导出
class TeleconferenceRecordViewModelExportClosure(
    private val sessionId: String,
    private val lxString: String?,
    private val viewModel: TeleconferenceRecordViewModel,
    private val record: TeleconferenceRecord,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val list =
            DatabaseManager.db.recordDetailDao.getRecordBySessionId2(sessionId)
        Log.d("写入数据-->", "lxString==" + lxString + ";;;list==" + Gson().toJson(list))
        // With no rows, no files are built, and the null result tells observers the export failed.
        if (list.isNullOrEmpty()) {
            withContext(Dispatchers.Main) { viewModel.exportFileResult.postValue(null) }
        } else {
            try {
                val arrayList = arrayListOf<File>()
                val fileSrt =
                    viewModel.exportSrt(record.sessionId.toString(), list.toMutableList())
                val filePdf = BitmapUtil.readPdf(list.toMutableList(), context, record.sessionId)
                val fileAudio = viewModel.exportAudio(record, record.sessionId.toString())
                // The SRT and audio files may be null and are then left out, but the PDF is always
                // added. The upload therefore gets one to three files, in SRT, PDF, audio order.
                fileSrt?.let { arrayList.add(it) }
                arrayList.add(filePdf)
                fileAudio?.let { arrayList.add(it) }
                val uploadFile = viewModel.upLoadFile(record.sessionId.toString(), arrayList)
                withContext(Dispatchers.Main) { viewModel.exportFileResult.postValue(uploadFile) }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) { viewModel.exportFileResult.postValue(null) }
            }
        }
    }
}
