/*
 * Runs offline speech transcription with translation: a recorder streams PCM buffers into the
 * offline speech translator and a rolling ten-value energy meter, and streamed results are merged
 * into RecordDetail rows in the database. startTranslate must run first, because it checks the
 * downloaded and unzipped packages, sets the session file and id, and then starts recording and
 * the translator setup. Results come back through onBaseResult. When pair broadcast is on, final
 * translations can be synthesized into PCM files that are queued and played one at a time.
 * stopTranslate releases the recorder, both engines and any open output stream, so the next start
 * builds everything again.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.media.AudioManager
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.audioManage.AudioManageUtil
import com.mirevel.baiguotong.common_utils.kpt_until.MediaPlayerAudio
import com.mirevel.baiguotong.modules.data.bean.ErrorMsg
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.offline.model.OfflineModels
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.utils.AudioUtil
import com.mirevel.baiguotong.utils.ToastUtil
import common.velmevel.translate.Constant
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TzService
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StateResult
import common.velmevel.translate.result.StsResult
import common.velmevel.translate.result.TextResult
import common.velmevel.translate.result.TtsResult
import common.velmevel.util.AudioRecorder
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import velmevel.offline.translate.OfflineTts

/**
 * Sets mService to live offline translation at construction, and uses lanFrom, lanTo, _tip, _error
 * and the doAction helpers inherited from BaseOfflineVM.
 */
class TranscribeViewModel : BaseOfflineVM() {
    /**
     * Any existing recorder is stopped and replaced on each start and dropped on stop.
     */
    private var record: AudioRecorder? = null
    /**
     * Assigned only in saveRecord; processStsResult reads it when creating a row, so that must
     * come after a start has called saveRecord.
     */
    private lateinit var mSessionId: String
    /**
     * Points to the session's .pcm file. It is passed to AudioRecorder and measured by
     * getFileDuring.
     */
    internal var file: File? = null
    internal var offlineSts: ITranslate? = null
    /**
     * The row still being refined while partial is true. Cleared on stop, so the next session
     * begins a new row.
     */
    private var lastResult: RecordDetail? = null
    /**
     * Directory for synthesized PCM files. It stays empty until setFileAbsolutePath is called.
     */
    private var absolutePath: String = ""
    /**
     * The stream and file for the utterance being synthesized now. Both are created lazily on the
     * first non-silent chunk and reset on the last chunk or on stop.
     */
    private var fileOutputStream: FileOutputStream? = null
    private var writerFile: File? = null
    var offlineTts: OfflineTts? = null
    /**
     * Checked by playAudioMedia and set to true there before playback, so clips never overlap.
     */
    internal var isStatPlay = false
    private var mAudioManager: AudioManager? = null
    /**
     * Each recorder buffer goes to offlineSts with a millisecond timestamp as its id, then feeds
     * the meter. While offlineSts is still null, only the meter is updated.
     */
    private val onAudioData: (ByteArray) -> Unit = { buffer ->
        offlineSts?.translateSts(System.currentTimeMillis().toString(), buffer)
        calculateRMS(buffer)
    }

    init {
        mService = TzService.LIVE_OFFLINE//设置离线翻译
    }

    /**
     * Set to true once recording starts and to false in stopTranslate. toggleTranslate uses it to
     * choose between start and stop.
     */
    private val _hasStart = mutableStateOf(false)
    val hasStart: State<Boolean> get() = _hasStart

    /**
     * A fixed window of ten energy values, starting at zeros.
     */
    private val _getCurrentSoundEnergy = mutableStateOf<List<Float>>(List(10) { 0f })
    val getCurrentSoundEnergy: State<List<Float>> get() = _getCurrentSoundEnergy

    internal val basePath = Constant.PARENT_PATH + File.separator + "offline"

    /**
     * Stops Bluetooth SCO and forces the speakerphone, so audio comes out of the loudspeaker.
     */
    fun setFileAbsolutePath(absolutePath: String, mAudioManager: AudioManager) {
        this.absolutePath = absolutePath
        this.mAudioManager = mAudioManager
        mAudioManager.stopBluetoothSco()
        mAudioManager.isBluetoothScoOn = false
        //让声音可以自动从外放输出
        mAudioManager.isSpeakerphoneOn = true
    }

    /**
     * Pages of 20 records for the session, supplied by the closure's paging source.
     */
    fun getListById(mSessionId: String): Flow<PagingData<RecordDetail>> {
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = TranscribeViewModelGetListByIdClosure(mSessionId)
        ).flow
    }

    /**
     * 计算音频数据的均方根（RMS）
     */
    private fun calculateRMS(audioData: ByteArray) {
        val calculateRMS = AudioUtil.calculateRMS(audioData)
        Log.v(TAG, "calculateRMS: $calculateRMS")
        // Dropping the oldest value and appending keeps ten entries, e.g. [a..j] plus k gives
        // [b..k]. Assigning a new list notifies Compose.
        _getCurrentSoundEnergy.value = getCurrentSoundEnergy.value.drop(1) + calculateRMS
    }

    internal suspend fun startTranslate(sessionId: String) {
        //判断语音包是否已经下载完成，如果没有下载完成，弹框提示用户在离线语音包管理界面下载
        //如果下载成功，直接开启语音
        if (checkPayAndDownLoadState("asr") == 0) {
            _tip.value = R.string.download_offline_package_first//"请先下载离线翻译包"
            return
        }
        //判断翻译包是否下载
        if (checkPayAndDownLoadState("nmt") == 0) {
            _tip.value = R.string.download_offline_package_first//"请先下载离线翻译包"
            return
        }
        //判断解压是否完成
        val lan = AtomicReference<String?>()
        // Picks the non-Chinese side: zh-CN to en-US gives "en-US", which the mapping below turns
        // into "en". Other codes pass through unchanged.
        lan.set(if (lanFrom.value.code.startsWith("zh")) lanTo.value.code else lanFrom.value.code)
        lan.set(
            when (lan.get()) {
                "en-US" -> "en"
                "ja-JP" -> "ja"
                "ko-KR" -> "ko"
                else -> lan.get()
            }
        )
        Log.d(TAG, "lan==${lan.get()}")
        val unZipSuccess = checkUnzipSuccess(lan.get()!!)
        Log.d(TAG, "unZipSuccess==$unZipSuccess")
        // When checkUnzipSuccess returns true, the unzip closure runs on IO and the method returns
        // without recording. Recording starts only on the else branch.
        if (unZipSuccess) {
            // 文件夹存在且不为空
            withContext(Dispatchers.IO, TranscribeViewModelStartTranslateUnzipClosure(lan, this@TranscribeViewModel))
            return
        } else {
            //如果解压未成功，此时需要先取检查tts包是否下载,TTS包是否下载成功
            if (Condition.isPariBroadcast()) {
                //判断TTS包是否下载
                if (checkPayAndDownLoadState("tts") == 0) {
                    _tip.value = R.string.download_offline_package_first//"请先下载离线翻译包"
                    return
                }
            }
            _hasStart.value = true
            // Must run before the recorder is built, because it sets file and mSessionId.
            saveRecord(sessionId)
            // Stops any earlier recorder so two never capture at once.
            record?.stop()
            record = null
            record = AudioRecorder(file, onAudioData, true)
            record?.start()
            val request = BaseRequest()
            request.lanFrom = lanFrom.value.code.toString()
            request.lanTo = lanTo.value.code.toString()
            request.tzService = mService
            request.userId = Constant.userId
            // The translator is set up only when none exists, so it persists until stopTranslate
            // clears it.
            if (offlineSts == null) {
                doActionInIO(action = TranscribeViewModelStartTranslateInitStsClosure(this@TranscribeViewModel, request))
            }
            if (Condition.isPariBroadcast()) {
                doActionInIO(action = TranscribeViewModelStartTranslateInitTtsClosure(this@TranscribeViewModel))
            }
        }
    }

    /**
     * Dispatches on the result subtype. Any other type is ignored.
     */
    internal fun onBaseResult(baseResult: BaseResult) {
        if (baseResult is StsResult) {
            processStsResult(baseResult)
        } else if (baseResult is ErrorResult) {
            processErrorResult(baseResult)
        } else if (baseResult is StateResult) {
            processStateResult(baseResult)
        } else if (baseResult is TextResult) {
            processTextResult(baseResult)
        }
    }

    private fun processTextResult(result: TextResult) {
        // 在这里处理结果
        Log.d(TAG, "processTextResult: $result")
    }

    private fun processErrorResult(errorResult: ErrorResult) {
        // Posts the error and stops on the main dispatcher.
        doActionInMain {
            _error.value = ErrorMsg(
                errorResult.code,
                errorResult.msg,
                ""
            )
            stopTranslate()
        }
    }

    /**
     * Merges streaming results into one row per utterance. A partial "hel" creates a row, a
     * partial "hello" updates that row, and a final "hello world" updates it with partial set to
     * false, so the next result starts a new row.
     */
    private fun processStsResult(stsTranslate: StsResult) {
        if (lastResult != null && lastResult!!.partial) {
            lastResult!!.source = stsTranslate.source
            // target is a map; the first non-null value is used.
            lastResult!!.target = stsTranslate.target?.values?.firstOrNull { it != null }
            if (!stsTranslate.partial) {
                // The end position is recorded only when the final result arrives.
                lastResult!!.progressEnd = this.getFileDuring()
                // Synthesis needs non-empty text, pair broadcast, a connected Bluetooth device and
                // a head device.
                if (lastResult!!.target != null && lastResult!!.target!!.isNotEmpty() && Condition.isPariBroadcast()) {
                    if (Condition.isConnectBluetooth()) {
                        // 检查蓝牙耳机设备是否存在
                        if (AudioManageUtil.isHeadDevice()) {
                            Log.d("OfflineTts", "--符合条件")
                            offlineSynthesis(lastResult!!.target!!)
                        }
                    }
                }
            }
            // Copied after the checks above, so a final result leaves lastResult non-partial and
            // the next result takes the else branch.
            lastResult!!.partial = stsTranslate.partial
            val recordDetailDao = DatabaseManager.db.recordDetailDao
            recordDetailDao.update(lastResult!!)
        } else {
            val detail = RecordDetail()
            // This timestamp id is replaced by the id that save returns.
            detail.id = System.currentTimeMillis()
            detail.sessionId = mSessionId
            detail.source = stsTranslate.source
            detail.target = stsTranslate.target?.values?.firstOrNull { it != null }
            detail.fromLan = stsTranslate.lanFrom.toString()
            detail.toLan = stsTranslate.lanTo.toString()
            detail.partial = stsTranslate.partial
            val recordDetailDao = DatabaseManager.db.recordDetailDao
            detail.id = recordDetailDao.save(detail)
            lastResult = detail
        }
    }

    /**
     * Nulling each engine forces startTranslate to set it up again. Closing the stream drops the
     * current writerFile without queuing it.
     */
    suspend fun stopTranslate() {
        _hasStart.value = false
        record?.stop()
        record = null

        // 尝试释放模型资源
        offlineSts?.releaseTranslator()
        offlineSts = null

        offlineTts?.releaseTranslator()
        offlineTts = null

        fileOutputStream?.close()
        fileOutputStream = null
        writerFile = null
        lastResult = null
    }

    fun retryTranslate(mSessionId: String, type: Int) {
        // The retry logic for the given type lives in the closure.
        viewModelScope.launch(block = TranscribeViewModelRetryTranslateClosure(type, this@TranscribeViewModel, mSessionId))
    }

    fun toggleTranslate(mSessionId: String) {
        if (hasStart.value) {
            viewModelScope.launch {
                stopTranslate()
            }
        } else {
            viewModelScope.launch {
                startTranslate(mSessionId)
            }
        }
    }

    private fun saveRecord(sessionId: String) {
        // mkdir creates only the last directory, so the parent path must already exist.
        val file = File(Constant.PARENT_PATH, Constant.FILE_PATH)
        this.file = file
        if (!file.exists()) {
            file.mkdir()
        }
        this.file = File(file.absolutePath, "$sessionId.pcm")
        // mSessionId is set first, so results for a session whose recording already exists still
        // have it. Setup then returns early for such a session.
        this.mSessionId = sessionId
        // For a session whose recording already exists, the closure setup is skipped.
        if (this.file?.exists() == true) {
            return
        }
        doActionInIO(TranscribeViewModelSaveRecordClosure(sessionId, this@TranscribeViewModel))
    }

    internal suspend fun initTts() {
        Log.d("OfflineTts", "--初始化--")
        // A new engine per call. The TTS request leaves lanFrom empty, targets lanTo and has
        // autoplay off, so playback goes through the queue.
        offlineTts = OfflineTts()
        val request = BaseRequest()
        request.lanFrom = ""
        request.lanTo = this@TranscribeViewModel.lanTo.value.code.toString()
        request.tzService = TzService.TTS_OFFLINE
        request.autoPlayTTS = false
        request.userId = MQTTHelper.uid
        Log.d("OfflineTts", "初始化---offlineLanTo==" + this@TranscribeViewModel.lanTo.value.code)
        if (offlineTts != null) {
            offlineTts!!.initTranslate(request) { result ->
                if (result is TtsResult) {
                    Log.d("OfflineTts", "tts==" + result.isLast)
                    // 返回合成的音频
                    val audio = result.audio
                    if (audio != null) {
                        // The short copy is used only to test for silence; the original bytes are
                        // what get written.
                        val pcmArray: ShortArray = audio.map { it.toShort() }.toShortArray()
                        for (e in pcmArray) {
                            // The first non-zero sample marks the chunk as audible, so the whole
                            // chunk is written once and the loop breaks. A chunk like [0,0,5] is
                            // written, while all-zero chunks are skipped.
                            if (e.toInt() != 0) {
                                if (writerFile == null) {
                                    // Named with the current milliseconds plus "BB.pcm" inside
                                    // absolutePath.
                                    writerFile = File(
                                        absolutePath,
                                        System.currentTimeMillis().toString() + "BB.pcm"
                                    )
                                }
                                if (fileOutputStream == null) {
                                    //开启追加写
                                    fileOutputStream = FileOutputStream(writerFile, true)
                                }
                                fileOutputStream?.write(audio)
                                break
                            }
                        }
                    }

                    // On the last chunk the file is queued and the stream closed. The fields are
                    // reset so the next utterance gets a new file. If nothing audible came,
                    // writerFile is null and nothing is queued.
                    if (result.isLast) {
                        // 合成结束后切换
                        writerFile?.let { audioToUploadQueue.offer(it) }
                        fileOutputStream?.flush()
                        fileOutputStream?.close()
                        fileOutputStream = null
                        writerFile = null
                        playAudioMedia()
                    }
                }
            }
        }
    }

    // 文件上传队列
    private val audioToUploadQueue = ConcurrentLinkedQueue<File>()
    /**
     * Plays at most one queued file per call, and only when nothing is playing.
     */
    internal fun playAudioMedia() {
        viewModelScope.launch {
            if (audioToUploadQueue.isNotEmpty() && !isStatPlay && !MediaPlayerAudio.getIsPlay()) {
                //避免多段语音同时播放
                isStatPlay = true
                Log.d("playAudio", "l来了===")
                audioToUploadQueue.poll()?.let {
                    MediaPlayerAudio.playAudio(
                        it.absolutePath,
                        TranscribeViewModelPlayAudioMediaPlayEndClosure(this@TranscribeViewModel)
                    )
                }
            }
        }
    }

    private fun offlineSynthesis(text: String) {
        // The synthesis call runs on IO in the closure.
        viewModelScope.launch(Dispatchers.IO, block = TranscribeViewModelOfflineSynthesisClosure(text, this@TranscribeViewModel))
    }

    internal suspend fun unZipResult(item: OfflineModels) {
        // The dialog is shown for the duration of the unzip. The item's state becomes 2 on success
        // or 4 on failure, with a toast.
        _showDialog.value = true
        val unzipFiles = unzipFiles(item)
        if (unzipFiles) {
            item.state = 2
            CommonDbManager.db.offlineModelsDao.update(item)
        } else {
            item.state = 4
            CommonDbManager.db.offlineModelsDao.update(item)
            ToastUtil.showLong(
                BaiGuoTongApplication.getInstance(), R.string.离线文件初始化失败
            )
        }
        _showDialog.value = false
    }

    private var _showDialog = mutableStateOf(false)
    val showDialog: State<Boolean> get() = _showDialog
    fun dismiss() {
        _showDialog.value = false
    }

    /**
     * The unzip work runs on IO in the closure.
     */
    internal suspend fun unzipFiles(models: OfflineModels): Boolean =
        withContext(Dispatchers.IO, TranscribeViewModelUnzipFilesUnzipAllClosure(models, this@TranscribeViewModel))

    // 由PCM数据长度估算时长
    private fun getFileDuring(): Long {
        try {
            // A missing, empty or unreadable file, or any exception, gives 0.
            if (file != null && file!!.exists() && file!!.isFile && file!!.length() > 0) {
                // 获取 PCM 文件的大小
                val fileSizeInBytes = file!!.length() - 44//wav总共44字节大头
                // A 64,044-byte file gives 64,000 after the 44-byte header, then 64,000 / 16 / 2 =
                // 2000.
                return fileSizeInBytes / 16 / 2
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0L
    }
}
