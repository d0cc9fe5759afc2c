/*
 * Deletes one teleconference record together with everything tied to it, in a fixed order: spot
 * images and their rows for the session, then the audio via the model, then the main record row,
 * then the detail rows for the session. A success or failure toast is shown on the main thread at
 * the end. Any exception stops the steps that remain, and the steps already done are not undone.
 */
package com.mirevel.baiguotong.modules.ar.viewModel

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.utils.ToastUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FileReceiverViewModelDeleteRecordByIdClosure(
    private val teleconferenceRecord: TeleconferenceRecord,
    private val model: FileReceiverViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
                try {
                    // Spot cleanup runs only when sessionId is non-null; with a null sessionId the
                    // code goes straight to the audio deletion.
                    teleconferenceRecord.sessionId?.let {
                        //先删除标记点
                        val list = DatabaseManager.db.imgSpotBeanDao.getListSpot(it)
                        list?.forEach {
                            // A file is deleted only when isCheckFile accepts its path, and the
                            // result of delete() is ignored, so the rows are still removed below.
                            if (FileConvertUntil.isCheckFile(it.imgFilePath)) {
                                File(it.imgFilePath).delete()
                            }
                        }
                        list?.let {
                            DatabaseManager.db.imgSpotBeanDao.deleteList(it)
                        }
                    }
                    //先删除音频
                    model.deleteRecordAudio(teleconferenceRecord)
                    // 删除主表数据
                    DatabaseManager.db.teleconferenceRecordDao.deleteById(teleconferenceRecord.id)
                    DatabaseManager.db.recordDetailDao.deleteBySessionId(teleconferenceRecord.sessionId?:"")
                    // The toast is switched to the main dispatcher because this block may run off
                    // the main thread.
                    withContext(Dispatchers.Main){
                        ToastUtil.showToast(R.string.删除成功)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main){
                        ToastUtil.showToast(R.string.操作失败)
                    }
                }
            }
}
