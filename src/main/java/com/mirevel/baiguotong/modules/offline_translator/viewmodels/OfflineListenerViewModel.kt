/*
 * Runs the offline dialogue-listening screen. It stores translated dialogue rows in the record
 * table under the service tag "DIALOGUE_OFFLINE", unpacks downloaded offline language packs, and
 * plays synthesized audio files one after another. Most of the work is handed to closure objects
 * through doActionInIO or viewModelScope. The saving job links writes to reads: the record list
 * and TTS synthesis both wait for the latest detail save before they run. Playback relies on
 * audioToUploadQueue together with the isStatPlay flag, so that only one file starts at a time.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.MediaPlayerAudio
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.offline_translator.BaseOfflineViewModel
import com.mirevel.baiguotong.modules.offline_translator.OfflineLanUtils
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TzService
import common.velmevel.translate.result.TtsResult

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import velmevel.offline.translate.OfflineTts

class OfflineListenerViewModel : BaseOfflineViewModel() {
    internal var fileOutputStream: FileOutputStream? = null
    internal var fileZipPath: String? = null
    internal var isStatPlay = false
    internal var lastId = 0L
    internal var writerFile: File? = null
    val isCheckResource = MutableLiveData<Boolean>()
    var listRecordDetail = MutableLiveData<List<RecordDetail>>()
    var deleteSuccess = MutableLiveData<Boolean>()
    var playSuccess = MutableLiveData<Boolean>()
    /**
     * Holds the audio files waiting to play. playAudioMedia takes them from the front one at a
     * time, and clearAudio empties the queue.
     */
    internal val audioToUploadQueue = ConcurrentLinkedQueue<File>()
    /**
     * Only the most recent saveDetails job is kept here, because each call overwrites the one
     * before. Readers join it so they see that job's insert.
     */
    private var saving: Job? = null


    fun getRecordDetail() {
        viewModelScope.launch(Dispatchers.IO) {
            // Waiting on the last save means the posted list includes the row just written. If
            // nothing has been saved yet, the job is null and the query runs at once.
            saving?.join()
            val allRecordSource =
                DatabaseManager.db.recordDetailDao.getAllRecordSource("DIALOGUE_OFFLINE")
            listRecordDetail.postValue(allRecordSource)
        }
    }

    fun checkResource(textFromCode: String, textToCode: String) {
        doActionInIO(OfflineListenerViewModelCheckResourceClosure(textFromCode, textToCode, this))
    }

    /**
     * Unpacks the pack for code. On success it records zipSuccessState 1. On failure it deletes
     * the downloaded directory and resets this resource and each of its small entries to an
     * undownloaded state, so the pack can be fetched again. If downFilePath is null, nothing is
     * reset and false is returned.
     */
    internal suspend fun checkModelDownSuccess(
        code: String, offlineResources: OfflineResources
    ): Boolean {
        val zipSuccess = zipYouDaoResource(code)
        if (zipSuccess) {
            offlineResources.zipSuccessState = 1
            CommonDbManager.db.offlineResources.upData(offlineResources)

        } else {
            val path = offlineResources.downFilePath
            if (path != null) {
                FileConvertUntil.deleteFileDirectory(path)
                offlineResources.state = 0
                offlineResources.downSize = 0L
                offlineResources.downFilePath = null
                offlineResources.zipSuccessState = 0
                CommonDbManager.db.offlineResources.upData(offlineResources)
                // textCode must be non-null here, or this line throws.
                CommonDbManager.db.smallOffline.getTextCodeSmallList(offlineResources.textCode!!)
                    ?.forEach {
                        it.state = 0
                        it.downSize = 0L
                        CommonDbManager.db.smallOffline.upData(it)
                    }

            }
        }
        return zipSuccess
    }

    internal suspend fun zipYouDaoResource(code: String): Boolean =
        withContext(Dispatchers.IO) { unzipYouDaoOffline(code, this@OfflineListenerViewModel) }

    internal suspend fun zipGoogleResource(code: String): Boolean {
        // For "en" the method returns true without looking up any model.
        if (code == "en") return true
        //解压地址
        val name = "com.google.mlkit.translate.models"
        val googleModel = CommonDbManager.db.smallOffline.getGoogleModel(code, "google")
        val path =
            File(BaiGuoTongApplication.getInstance().noBackupFilesDir.path, name)
        // The checks run in order. A missing or empty path gives false. An already extracted model
        // gives true without unpacking. Otherwise the model is unpacked under noBackupFilesDir, in
        // the folder named above.
        return if (googleModel?.downFilePath.isNullOrEmpty()) {
            false
        } else if (OfflineLanUtils.isGoogleExitPath(code)) {
            true
        } else {
            Log.d(
                TAG, "google解压路径-->path==${googleModel?.downFilePath};;;-->${path.absolutePath}"
            )
            withContext(Dispatchers.IO) { unzipGoogleOffline(googleModel, path) }
        }


    }

    fun saveRecord(
        mSessionId: String,
        fromCode: String?,
        toCode: String?,
        file: File,
        tzService: TzService,
    ) {
        doActionInIO(OfflineListenerViewModelSaveRecordClosure(mSessionId, fromCode, toCode, file, tzService))
    }

    fun saveDetails(
        mSessionId: String,
        target: String,
        source: String,
        sourceState: Int,
        fromCode: String?,
        toCode: String?
    ) {
        // Storing this job makes later calls to getRecordDetail and synthesisTts wait for this
        // save to finish.
        saving = doActionInIO(OfflineListenerViewModelSaveDetailsClosure(target, source, mSessionId, sourceState, fromCode, toCode, this))

    }

    fun saveDetailsAndSynthesisTts(
        mSessionId: String, target: String, source: String, sourceState: Int,
        offlineTts: OfflineTts, fromCode: String?, toCode: String?
    ) {
        //保存
        doActionInIO {
            val recordDetail = RecordDetail()
            recordDetail.target = target
            recordDetail.source = source
            recordDetail.sessionId = mSessionId
            recordDetail.sourceState = sourceState
            recordDetail.lxService = "DIALOGUE_OFFLINE"
            recordDetail.partial = false
            recordDetail.fromLanSpeechCode = fromCode
            recordDetail.toLanSpeechCode = toCode
            // The value returned by save is passed, as text, as the first argument of
            // translateTts.
            val save = DatabaseManager.db.recordDetailDao.save(recordDetail)
            //合成tts
            if (target.isNotEmpty()) {
                Log.d("离线翻译结果", "synthesisTts---开始 ${recordDetail.target}")
                val offlineTranslatleService: ITranslate =
                    offlineTts as ITranslate
                offlineTranslatleService.translateTts(save.toString(), recordDetail.target.toString())
            }
            // This job is not stored in saving, so the refresh waits only for an earlier
            // saveDetails job, not for itself.
            getRecordDetail()
        }
    }

    fun synthesisTts(
        offlineTts: OfflineTts,
        sessionId: String
    ) {
        // The call inside runs the three-argument synthesisTts, not this method. It waits for any
        // pending detail save first.
        doActionInIO { saving?.join(); synthesisTts(sessionId, this@OfflineListenerViewModel, offlineTts) }
    }


    fun processTtsResult(absolutePath: String, result: TtsResult) {
        doActionInIO(OfflineListenerViewModelProcessTtsResultClosure(result, this, absolutePath))
    }

    /**
     * Resetting isStatPlay lets playAudioMedia start again. Queued files are dropped and the
     * player is released.
     */
    fun clearAudio() {
        isStatPlay = false
        audioToUploadQueue.clear()
        MediaPlayerAudio.releaseMediaPlayer()
    }

    //空闲时从队列取出下一个音频播放
    internal fun playAudioMedia() {
        // This launch uses the default main dispatcher, so the checks and the poll run on the main
        // thread.
        viewModelScope.launch {
            // A file starts only when the queue has items, no start is in progress, and the player
            // is idle. isStatPlay is set before polling so that a second call cannot start another
            // file; it stays true until something such as clearAudio resets it.
            if (audioToUploadQueue.isNotEmpty() && !isStatPlay && !MediaPlayerAudio.getIsPlay()) {
                isStatPlay = true
                Log.d("playAudio", "---l来了===---")
                val file = audioToUploadQueue.poll()
                if (file != null) {
                    MediaPlayerAudio.playAudio(
                        file.absolutePath,
                        OfflineListenerViewModelPlayAudioMediaPlayEndClosure(this@OfflineListenerViewModel),
                        false
                    )
                }
            }
        }
    }

    fun deleteFile(path: String) {
        viewModelScope.launch(
            block =  OfflineListenerViewModelDeleteFileClosure(path)
        )
    }

    /**
     * Removes every row tagged "DIALOGUE_OFFLINE" and then posts true to deleteSuccess. The record
     * list is not refreshed here.
     */
    fun deleteAllData() {
        viewModelScope.launch(Dispatchers.IO) {
            DatabaseManager.db.recordDetailDao.deleteByLxService("DIALOGUE_OFFLINE")
            deleteSuccess.postValue(true)
        }
    }

    fun deleteSingData(recordDetail: RecordDetail) {
        viewModelScope.launch(Dispatchers.IO,block = OfflineListenerViewModelDeleteSingDataClosure(recordDetail,this))
    }

    /**
     * Replaces any earlier path. The internal property can also be written directly.
     */
    fun setFileZipPath(fileZipPath: String) {
        this.fileZipPath = fileZipPath
    }

}
