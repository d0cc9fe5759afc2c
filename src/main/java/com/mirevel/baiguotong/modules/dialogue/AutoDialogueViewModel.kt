/*
 * Backs the dialogue recording screens: it loads, saves, deletes, exports and translates
 * conversation records. Each public method starts a coroutine in viewModelScope, so the work is
 * cancelled when the view model is cleared. Results return through the MutableLiveData fields,
 * which are posted from background threads. currentLxService is state shared between calls:
 * getRecordDetail and delete read it to decide which rows they touch, so callers must set it
 * first. Several methods pass this view model into a separate block object that runs inside the
 * launched coroutine.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.base.BaseFlowTtsViewModel
import com.mirevel.baiguotong.modules.data.bean.RemainingDurationBean
import com.mirevel.baiguotong.modules.data.bean.TextTranslationData
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoData
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AutoDialogueViewModel : BaseFlowTtsViewModel() {
    /**
     * Holds the latest rows from getRecordDetail, posted from the IO thread.
     */
    var listRecordDetail = MutableLiveData<List<RecordDetail>>()
    var exportFileResult = MutableLiveData<File>()
    var isDuration = MutableLiveData<List<RemainingDurationBean>>()
    /**
     * Stays BILINGUAL until a caller assigns the active service, and this value controls query and
     * delete scope.
     */
    var currentLxService: LxService = LxService.BILINGUAL  // app首次启动给默认值
    var translationData = MutableLiveData<TextTranslationData?>()
    var translationData2 = MutableLiveData<TextTranslationData?>()
    /**
     * getRecordDetail and upDataLastRecord take their own sessionId parameter, which hides this
     * field inside those methods.
     */
    var sessionId: String = "" // 本次的sessionId


    fun getRecordDetail(sessionId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            Log.d("双耳机对话--->", "currentLxService  === $currentLxService")
            // The two headset services and bilingual dialogue load every row tagged with the
            // service name, whatever sessionId is given. All other services filter by sessionId
            // alone.
            val data = if (currentLxService == LxService.HEADSET_ASR
                || currentLxService == LxService.HEADSET_ASR_FREE
                || currentLxService == LxService.BILINGUAL_DIALOGUE
            ){
                DatabaseManager.db.recordDetailDao.getAllRecordSource(currentLxService.name)
            }else {
                DatabaseManager.db.recordDetailDao.getRecordSource(sessionId)
            }
            // postValue is required here because the coroutine runs on IO. If several posts arrive
            // before the main thread handles them, observers see only the last one.
            listRecordDetail.postValue(data)
        }

    }

    fun saveRecord(
        fromLan: String?,
        toLan: String?,
        sessionId: String?,
        startRecordTime: Long,
        subheadTitle: String = "xxx",
        autoType: String?,  // robotService
        path: String,
        isBili: Boolean = false
    ) {
        // No dispatcher is given, so the block runs on viewModelScope's default, the main
        // dispatcher, rather than IO.
        viewModelScope.launch(
            block = AutoDialogueViewModelSaveRecordClosure(
                fromLan, toLan, sessionId, autoType, isBili, path, subheadTitle, startRecordTime
            )
        )
    }

    fun upDataLastRecord(
        sessionId: String,
        progressEnd: Long,
        targetResult: (errorCode: String, targetText: String?, srcText: String) -> Unit = AutoDialogueViewModelUpDataLastRecordClosure
    ) {
        // Runs on IO. The block receives this view model so it can reach its state.
        viewModelScope.launch(
            Dispatchers.IO,
            block = AutoDialogueViewModelUpDataLastRecordFinalizeClosure(sessionId, this, targetResult, progressEnd)
        )
    }

    fun saveRecordDetail(isBili: Boolean = false,detail: RecordDetail,
                         targetResult: (errorCode:String,targetText :String?,srcText:String) -> Unit = AutoDialogueViewModelSaveRecordDetailClosure) {
        // Runs on IO like upDataLastRecord, and isBili is forwarded into the block.
        viewModelScope.launch(
            Dispatchers.IO,
            block = AutoDialogueViewModelSaveRecordDetailMergeClosure(detail, this, targetResult, isBili)
        )
    }

    fun saveTalkRecordDetail(detail: RecordDetail,
                             targetResult: (errorCode:String,targetText :String?,srcText:String) -> Unit = AutoDialogueViewModelSaveTalkRecordDetailClosure) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = AutoDialogueViewModelSaveTalkRecordDetailReportClosure(detail, targetResult)
        )
    }

    internal fun modifyFinal(
        detail: RecordDetail,
        targetResult: (errorCode:String,targetText :String?,srcText:String) -> Unit = AutoDialogueViewModelModifyFinalClosure
    ) {
        // Unlike saveRecordDetail, this launch uses the main dispatcher.
        viewModelScope.launch(
            block = AutoDialogueViewModelModifyFinalTranslateClosure(detail, targetResult, this)
        )
    }

    fun addFunctionData() {
        viewModelScope.launch(Dispatchers.IO) {
            val type = FunctionInfoType.SIMULTANEOUS_BILINGUAL  //同传双语
            // This is a read-modify-write. If no row exists for the type, a new FunctionInfoData
            // is used. For example, a stored count of 3 becomes 4 and the click time becomes now.
            val functionInfoData = DatabaseManager.db.functionInfoDao.queryFunctionObj(type.ordinal)
                ?: FunctionInfoData()
            functionInfoData.functionInfoType = type.ordinal
            functionInfoData.clickInfoNumber += 1
            functionInfoData.clickFunctionTime = System.currentTimeMillis()
            DatabaseManager.db.functionInfoDao.insert(functionInfoData)
        }
    }


    /*删除*/
    fun delete(isDeleteAll: Boolean, id: Long = 0) {
        viewModelScope.launch(Dispatchers.IO) {
            // When deleting everything, every row tagged with currentLxService's name is removed
            // and id is ignored. Otherwise only the row matching id, default 0, is deleted.
            if (isDeleteAll) {
                DatabaseManager.db.recordDetailDao.deleteByLxService(currentLxService.name)
            } else {
                DatabaseManager.db.recordDetailDao.deleteById(id)
            }
        }
    }

    /*删除**/
    fun deleteFile(path: String) {
        viewModelScope.launch {
            // Any exception from the directory removal is only printed, so callers get no failure
            // signal.
            try {
                FileConvertUntil.deleteFileDirectory(path)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 查询剩余会话时长
    fun getDuration(serviceId: Int) {
        // Runs on the main dispatcher. The block gets this view model, which holds isDuration for
        // remaining-duration results.
        viewModelScope.launch(
            block = AutoDialogueViewModelGetDurationClosure(serviceId, this)
        )
    }

    fun export(lxString: String?, position: Int, serviceContextId: String, destFilePath: String) {
        viewModelScope.launch {
            // showLoading is called on the main thread before withContext moves to IO. The
            // coroutine then suspends until the export block finishes.
            showLoading()
            withContext(
                Dispatchers.IO,
                AutoDialogueViewModelExportSessionClosure(destFilePath, this@AutoDialogueViewModel, serviceContextId, position, lxString)
            )
        }
    }

    internal fun exportTxt(filePath: String?, list: List<RecordDetail>?) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = AutoDialogueViewModelExportTxtClosure(filePath.orEmpty(), list.orEmpty(), this)
        )
    }

    internal fun exportPdf(filePath: String?, list: List<RecordDetail>?) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = AutoDialogueViewModelExportPdfClosure(filePath, list, this)
        )
    }



    /**
     * 生成srt字幕文件
     * @param filePath 字幕文件路径
     * @param list 转写数据源
     */
    internal fun exportSrt(filePath: String?, list: List<RecordDetail>?) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = AutoDialogueViewModelExportSrtClosure(filePath, list, this)
        )
    }
    /**
     * Each call launches its own IO coroutine, so overlapping translations run at the same time
     * with no ordering between them.
     */
    fun textTranslation(fromLan: String, toLan: String, text: String) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = AutoDialogueViewModelTextTranslationClosure(fromLan, toLan, text, this)
        )
    }

    /**
     * Has the same shape as textTranslation but hands the work to a different block.
     * translationData2 is a second field beside translationData.
     */
    fun textTranslation2(fromLan: String, toLan: String, text: String) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = AutoDialogueViewModelTextTranslation2Closure(fromLan, toLan, text, this)
        )
    }


}
