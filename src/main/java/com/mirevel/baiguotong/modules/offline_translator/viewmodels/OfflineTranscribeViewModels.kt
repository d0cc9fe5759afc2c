/*
 * Manages offline transcription and translation sessions: it unzips downloaded offline language
 * models, records whether unzipping worked in the offline-resource tables, and turns streaming
 * recognition and translation callbacks into sentence rows in the record table. The variable
 * lastResult links the callbacks: while the last stored row is partial, each new callback
 * overwrites that row, and a final callback closes it so the next one inserts a new row. After
 * every insert or update, getRecordDetail reloads the session on the IO dispatcher. Slow work runs
 * through doActionInIO or closure objects that keep a reference to this view model.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.offline_translator.BaseOfflineViewModel
import com.mirevel.baiguotong.modules.offline_translator.OfflineLanUtils
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import common.velmevel.translate.base.TzService
import common.velmevel.translate.result.AsrResult
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.StsResult
import common.velmevel.translate.result.TextResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.mirevel.baiguotong.modules.offline_translator.viewmodels.zipGoogleResource as unzipGoogleResource
import com.mirevel.baiguotong.modules.offline_translator.viewmodels.zipYouDaoResource as unzipYouDaoResource
import velmevel.offline.translate.OfflineTts

class OfflineTranscribeViewModels : BaseOfflineViewModel() {

    /**
     * The most recent sentence row saved by this view model. It is null until the first callback
     * arrives. It is shared by the ASR and STS paths, so whichever path runs next continues a row
     * that is still partial.
     */
    private var lastResult: RecordDetail? = null
    val isCheckResource = MutableLiveData<Boolean>()
    var listRecordDetail = MutableLiveData<List<RecordDetail>>()
    /**
     * Reading this before setFileZipPath has been called throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var fileZipPath: String

    fun setFileZipPath(fileZipPath: String) {
        this.fileZipPath = fileZipPath
    }

    fun getRecordDetail(sessionId: String) {
        // Launched on the IO dispatcher after every row insert or update, so the session reload
        // keeps up with each callback.
        viewModelScope.launch(
            Dispatchers.IO,
            block = OfflineTranscribeViewModelsGetRecordDetailClosure(sessionId, this)
        )
    }

    fun checkResource(
        isAsr: Boolean,
        textFromCode: String?,
        textToCode: String?
    ) = doActionInIO(OfflineTranscribeViewModelsCheckResourceClosure(isAsr, textFromCode, this, textToCode))

    fun checkResourceVosk(textFromCode: String?, textToCode: String?) =
        doActionInIO(OfflineTranscribeViewModelsCheckResourceVoskClosure(textFromCode, textToCode, this))


    /**
     * 判断下载的模型是为成功
     * @param offlineResources 模型信息。
     * @return true 才解压成功
     */
    internal suspend fun checkModelDownSuccess(
        code: String, offlineResources: OfflineResources
    ): Boolean {
        // On success, zipSuccessState is set to 1 and saved. On failure, nothing is reset unless
        // downFilePath is non-null. In that case the directory is deleted, the state, size, path
        // and zip flags are cleared, and every small resource with the same textCode has its state
        // and size reset to 0. A null textCode throws at the !! call.
        val success = zipYouDaoResource(code)
        if (success) {
            //解压成功，修改解压成功状态
            offlineResources.apply {
                this.zipSuccessState = 1
                Log.d(TAG, "--有道资源解压成功---")
                CommonDbManager.db.offlineResources.upData(this)
            }
        } else {
            //删除本地模型并重置下载状态
            offlineResources.downFilePath?.let {
                FileConvertUntil.deleteFileDirectory(it)
                offlineResources.apply {

                    this.state = 0
                    this.downSize = 0
                    this.downFilePath = null
                    this.zipSuccessState = 0
                    CommonDbManager.db.offlineResources.upData(this)
                    //遍历更改小资源的状态
                    CommonDbManager.db.smallOffline.getTextCodeSmallList(this.textCode!!)
                        ?.let { listOffline ->
                            listOffline.forEach {
                                it.state = 0
                                it.downSize = 0
                                CommonDbManager.db.smallOffline.upData(it)
                            }
                        }
                }
            }

        }
        return success
    }

    /**
     * 有道资源解压
     * @return true 解压成功
     */

    internal suspend fun zipYouDaoResource(code: String): Boolean {
        // Calls the top-level function imported under the alias unzipYouDaoResource, not this
        // member with the same name, so the call does not recurse.
        return withContext(
            Dispatchers.IO
        ) { unzipYouDaoResource(code) }

    }


    /**
     * google资源解压
     */
    suspend fun zipGoogleResource(path: String?, code: String?): Boolean {

        // ML Kit translation models are unpacked into a fixed folder under noBackupFilesDir.
        val target = File(
            BaiGuoTongApplication.getInstance().noBackupFilesDir.path,
            "com.google.mlkit.translate.models"
        )

        Log.d(TAG, "google解压路径-->path==${path};;;-->${target.absolutePath}")
        // mkdir creates only the last folder level. This step runs even when the early return
        // below skips unzipping.
        if (!FileConvertUntil.isExistsDirectory(target)) {
            target.mkdir()
        }
        // A null code throws here. If the model path already exists, the method returns true
        // without unzipping, and path is only forced non-null when unzipping is needed.
        if (OfflineLanUtils.isGoogleExitPath(code!!)) return true
        return withContext(
            Dispatchers.IO
        ) { unzipGoogleResource(path!!, target.absolutePath) }
    }

    internal fun isLanguageVs(textToCode: String, textFromCode: String): Boolean {
        // The result is true only when one side is "zh-CN" and the other is one of the codes that
        // isYouDaoResources accepts. For example, from "ja" to "zh-CN" gives true, while from "ja"
        // to "ko" gives false.
        return if (textToCode == "zh-CN") {
            isYouDaoResources(textFromCode)
        } else if (textFromCode == "zh-CN") {
            isYouDaoResources(textToCode)
        } else {
            false
        }
    }

    fun saveRecord(
        mSessionId: String, fromCode: String?, toCode: String?,
        file: File, tzService: TzService
    ) = doActionInIO {
        // The closure runs saveTeleconferenceRecord off the main thread through doActionInIO.
        saveTeleconferenceRecord(mSessionId, fromCode, toCode, file, tzService)
    }

    /**
     * 保存原文和译文断句
     */
    fun saveRecordDetail(
        result: BaseResult,
        mSessionId: String,
        progressEnd: Long,
        offlineTts: OfflineTts?,
        ttsCode: String,
        isSupport: Boolean = false
    ) = doActionInIO {
        saveRecordDetailResult(
            result,
            mSessionId, progressEnd, offlineTts, isSupport, ttsCode
        )
    }

    internal fun processGoogleTextResult(result: TextResult, mSessionId: String, progressEnd: Long) {

    }

    internal fun processStsResult(
        result: StsResult, mSessionId: String, progressEnd: Long, offlineTts: OfflineTts?,
        isSupport: Boolean = false, ttsCode: String
    ) {

        // Example callbacks: partial "hel", partial "hello", then final "hello world". The first
        // inserts a row. The next two overwrite that row, and the final one stamps progressEnd and
        // sets partial to false, so the following callback inserts a new row.
        if (lastResult != null) {
            if (lastResult!!.partial) {
                lastResult!!.source = result.source
                // Takes the first non-null value of the target map. The result is null if the map
                // is null or every value in it is null.
                lastResult!!.target = result.target?.values?.firstOrNull { it != null }
                Log.d("OfflineSts", "回调--${lastResult!!.target}")
                if (!result.partial) {
                    lastResult!!.progressEnd = progressEnd
                    // Speech is synthesized only once per sentence, on the final callback, and
                    // only when the target is non-empty and isSupport is true.
                    if (!lastResult!!.target.isNullOrEmpty() && isSupport) {
                        Log.d("OfflineTts", "--符合条件")
                        lastResult?.target?.let { target ->
                            Log.d("OfflineTts", "--开始合成--$target")
                            // The row id, as a string, is passed to translateTts together with the
                            // text and ttsCode.
                            offlineTts?.translateTts(lastResult?.id.toString(), target, ttsCode)
                        }
                    }
                }
                lastResult!!.partial = result.partial
                //缓存回调数据
                DatabaseManager.db.recordDetailDao.update(lastResult!!)
                getRecordDetail(mSessionId)
                return
            }
        }
        //不是中间句时，创建新句
        val recordDetail = RecordDetail()
        // The timestamp is only a temporary id, because the value returned by save replaces it
        // below.
        recordDetail.id = System.currentTimeMillis()
        recordDetail.sessionId = mSessionId
        recordDetail.source = result.source

        recordDetail.target = result.target?.values?.firstOrNull { it != null }

        recordDetail.fromLan = result.lanFrom.toString()
        recordDetail.toLan = result.lanTo.toString()
        recordDetail.partial = result.partial
        recordDetail.progressEnd = progressEnd
        // The id returned by the DAO is kept, so later update calls target this stored row.
        recordDetail.id = DatabaseManager.db.recordDetailDao.save(recordDetail)
        lastResult = recordDetail
        getRecordDetail(mSessionId)
    }

    /**
     * Follows the same partial-merge rules as processStsResult, but stores only the source text,
     * with no translation and no speech synthesis.
     */
    internal fun processAsrResult(
        result: AsrResult, mSessionId: String, progressEnd: Long
    ) {

        if (lastResult != null) {
            if (lastResult!!.partial) {
                lastResult!!.source = result.source
                if (!result.partial) {
                    lastResult!!.progressEnd = progressEnd
                }
                lastResult!!.partial = result.partial
                //缓存回调数据
                DatabaseManager.db.recordDetailDao.update(lastResult!!)
                getRecordDetail(mSessionId)
                return
            }
        }
        //不是中间句时，创建新句
        val recordDetail = RecordDetail()
        recordDetail.id = System.currentTimeMillis()
        recordDetail.sessionId = mSessionId
        recordDetail.source = result.source

        recordDetail.fromLan = result.lanFrom.toString()
        recordDetail.toLan = result.lanTo.toString()
        recordDetail.partial = result.partial
        recordDetail.progressEnd = progressEnd
        recordDetail.id = DatabaseManager.db.recordDetailDao.save(recordDetail)
        lastResult = recordDetail
        getRecordDetail(mSessionId)
    }


    /**
     * 有道离线资源
     * @param textCode 需要检查有道翻译
     */
    internal fun isYouDaoResources(textCode: String): Boolean {
        // The match is exact and case-sensitive. It is true only for "zh-CN", "ja", "ko" and "en".
        return if (textCode == "zh-CN") return true
        else if (textCode == "ja") return true
        else if (textCode == "ko") return true
        else textCode == "en"
    }

    /**
     * The closure runs initResourceCheck off the main thread through doActionInIO.
     */
    fun initResource(
        isAsr: Boolean,
        textFromCode: String?,
        textToCode: String?
    ) = doActionInIO { initResourceCheck(isAsr, textFromCode, textToCode) }


}
