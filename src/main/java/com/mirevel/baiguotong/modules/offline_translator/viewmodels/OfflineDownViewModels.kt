/*
 * Downloads and tracks the offline resources used by the translator: language packs, an OCR
 * package and voice-model zips. Resources with the text code zh-CN, ko, ja or en take the Youdao
 * path, which fetches a signed URL per package from the API and hands it to Downloader; every
 * other code takes the Google path, a zip fetched from a stored URL with DownloaderUtils.
 * setDownFilePath must run first, because all target paths are built from downAbsolutePathPath and
 * the Youdao request needs androId. Progress and failures reach the UI through the LiveData
 * fields, posted from IO threads, while OCR jobs are kept in deferredListMap so they can be
 * cancelled later.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil.deleteFile
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil.deleteFileDirectory
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil.deleteSonFileDirectory
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil.isExistsDirectory
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil.isExistsFile
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.offline.model.DownLoadUrl
import com.mirevel.baiguotong.modules.offline.viewmodel.Downloader
import com.mirevel.baiguotong.modules.offline.viewmodel.DownloaderUtils
import com.mirevel.baiguotong.modules.offline_translator.BaseOfflineViewModel
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineOcrBean
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources
import com.mirevel.baiguotong.modules.offline_translator.beans.SmallOffline
import com.mirevel.baiguotong.modules.offline_translator.beans.StateCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class OfflineDownViewModels : BaseOfflineViewModel() {
    /**
     * Every failure path in this class posts StateCode.error_down here; no other code is posted.
     */
    val stateCodeTips = MutableLiveData<StateCode>()
    /**
     * Set to 1 when a download starts and 0 when one fails; postValue is used because callers run
     * on IO threads.
     */
    val downProcess = MutableLiveData<Int>()
    /**
     * OCR progress: 1 while downloading, 2 once the zip on disk matches the expected size, 0 after
     * a failure.
     */
    val ocrDownState = MutableLiveData<Int>()

    /**
     * A scope of its own, separate from viewModelScope; SupervisorJob keeps one failed async
     * download from cancelling the others.
     */
    internal val downloadScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Maps an OCR bean id to its running download, so a later stop or restart can cancel that
     * exact job.
     */
    internal var deferredListMap = hashMapOf<Int, Deferred<Int>>()

    /**
     * Root folder for all downloads; stays null until setDownFilePath is called.
     */
    internal var downAbsolutePathPath: String? = null
    private var androId: String? = null

    /**
     * Stores the root and creates its google_offline and yd_offline subfolders; mkdir makes one
     * level only, so the root itself must already exist.
     */
    fun setDownFilePath(downFilePath: String, androId: String) {
        this.downAbsolutePathPath = downFilePath
        val googleFilePath = "${downAbsolutePathPath}/google_offline/"
        val youdaoFilePath = "${downAbsolutePathPath}/yd_offline/"
        if (!isExistsDirectory(googleFilePath))
            File(googleFilePath).mkdir()
        if (!isExistsFile(youdaoFilePath))
            File(youdaoFilePath).mkdir()
        this.androId = androId
    }

    /**
     * Chooses the vendor path by text code; on the Youdao path the resource is marked state 1 and
     * saved before any package is fetched, so the UI shows it as started.
     */
    fun downOfflineResources(offlineResources: OfflineResources) {
        viewModelScope.launch(Dispatchers.IO) {
            val code = offlineResources.textCode!!
            if (isYouDaoResources(code)) {
                val fileDirectory =
                    File(downAbsolutePathPath, "yd_offline/${offlineResources.textCode}_offline")
                if (!isExistsDirectory(fileDirectory))
                    fileDirectory.mkdir()
                offlineResources.downFilePath = fileDirectory.absolutePath
                offlineResources.state = 1
                CommonDbManager.db.offlineResources.upData(offlineResources)
                downProcess.postValue(1)
                Log.d("下载进度", "--downOfflineResources--主动开始--")
                downOfflineYouDaoModels(offlineResources)
            } else {
                downOfflineGoogleModels(offlineResources)
            }
        }
    }

    /**
     * @Description
     * 有道下载
     */
    internal fun downOfflineYouDaoModels(offlineResources: OfflineResources) {
        doActionInIO(OfflineDownViewModelsDownOfflineYouDaoModelsClosure(offlineResources, this))
    }

    /**
     * @Description
     * 下载单个有道文件
     */
    internal suspend fun downYoDaoSingFile(
        parentFilePath: String,
        offlineResources: OfflineResources,
        smallOffline: SmallOffline
    ) {
        // Any exception here, including a missing androId or a network error, is turned into
        // error_down and progress 0 instead of propagating.
        try {
            if (!smallOffline.packageName.isNullOrEmpty()) {
                val file = File(parentFilePath, smallOffline.packageName!!)
                deleteSonFileDirectory(parentFilePath)
                // The bytes already on disk become downSize; if they exceed the expected size, the
                // folder is removed and the count restarts at 0 (for example 1200 bytes against a
                // size of 1000).
                smallOffline.downSize = file.length()
                smallOffline.state = 0
                smallOffline.downFilePath = file.absolutePath
                if (smallOffline.downSize > smallOffline.size) {
                    deleteFileDirectory(parentFilePath)
                    smallOffline.downSize = 0L
                }
                CommonDbManager.db.smallOffline.upData(smallOffline)
                downProcess.postValue(1)
                val params = hashMapOf<String, Any>().apply {
                    this["platform"] = "Android"
                    // Throws if setDownFilePath was never called; the catch below reports that as
                    // a download error.
                    this["deviceId"] = androId!!
                    this["uid"] = MQTTHelper.uid
                    this["packageId"] = smallOffline.id
                    this["version"] = "1"
                }
                Api.get().getDownloadUrl(params.toRequestBody()).apply {
                    // The real transfer starts only when the response is OK and carries a URL
                    // object; anything else counts as a failed download.
                    if (this.okData() && data != null) {
                        val lastDown = data!!
                        youDaoRealFile(file, lastDown, smallOffline, offlineResources)
                    } else {
                        downProcess.postValue(0)
                        stateCodeTips.postValue(StateCode.error_down)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            stateCodeTips.postValue(StateCode.error_down)
            downProcess.postValue(0)
        }
    }


    /**
     * @Description
     * 小语种 google下载
     */
    internal suspend fun downGoogleSingFile(
        parentFilePath: String,
        offlineResources: OfflineResources,
        smallOffline: SmallOffline
    ) {
        // Target path example: textCode "de" gives google_offline_deEn/de_en.zip under
        // parentFilePath.
        val googleFileDir =
            File(parentFilePath, "google_offline_${offlineResources.textCode}En")
        if (!isExistsDirectory(googleFileDir))
            googleFileDir.mkdir()
        val file = File(googleFileDir.absolutePath, "${offlineResources.textCode}_en.zip")
        smallOffline.downFilePath = file.absolutePath
        // When the zip is absent, downSize keeps whatever value the bean already had.
        if (isExistsFile(file))
            smallOffline.downSize = file.length()
        // Equal sizes mean the zip is complete, so the package is marked state 1, saved and not
        // downloaded again.
        if (smallOffline.downSize == smallOffline.size) {
            smallOffline.state = 1
            CommonDbManager.db.smallOffline.upData(smallOffline)
            return
        } else if (smallOffline.downSize > smallOffline.size) {
            deleteFile(file)
            smallOffline.state = 0
        }
        CommonDbManager.db.smallOffline.upData(smallOffline)
        val url = smallOffline.path
        // With no stored URL nothing is downloaded and no error is posted; the bean is only saved.
        if (url != null)
            youDaoGoogleRealFile(file, url, smallOffline, offlineResources)
    }

    /**
     * @Description
     * 下載有道
     */
    private suspend fun youDaoRealFile(
        file: File,
        downloader: DownLoadUrl,
        smallOffline: SmallOffline,
        offlineResources: OfflineResources
    ) {
        try {
            // The callback object receives the package and its resource so it can update them as
            // the transfer progresses or ends.
            Downloader(
                downloader,
                file,
                youDaoRealFileCallback(smallOffline, offlineResources)
            ).download()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("下载进度", "e==--${e.message}")
            stateCodeTips.postValue(StateCode.error_down)
            downProcess.postValue(0)
        }
    }


    /**
     * @Description
     * 解压有道
     */
    internal fun zipYouDao(smallOffline: SmallOffline) {
        // Extraction runs on the IO helper so archive work stays off the main thread.
        doActionInIO { zipYouDaoAction(smallOffline) }
    }

    /**
     * @Description
     * 下載谷歌
     */
    private suspend fun youDaoGoogleRealFile(
        file: File,
        url: String,
        smallOffline: SmallOffline,
        offlineResources: OfflineResources
    ) {
        try {
            // Same error handling as the Youdao path, but driven by a plain URL string instead of
            // a DownLoadUrl.
            DownloaderUtils(
                url,
                file,
                youDaoGoogleRealFileCallback(file, smallOffline, offlineResources)
            ).download()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("下载进度", "e==--${e.message}")
            stateCodeTips.postValue(StateCode.error_down)
            downProcess.postValue(0)
        }
    }


    /**
     * @Description
     * 小语种谷歌下载
     */
    private fun downOfflineGoogleModels(offlineResources: OfflineResources) {
        doActionInIO(OfflineDownViewModelsDownOfflineGoogleModelsClosure(offlineResources, this))
    }

    /**
     * @Description
     * 暂停下载
     */
    fun stopDownOffline(offlineResources: OfflineResources) {
        doActionInIO { stopDownOfflineAction(offlineResources) }
    }

    /**
     * @Description
     * 删除/部分完成后删除
     */
    fun deleteSource(offlineResources: OfflineResources) {
        doActionInIO(OfflineDownViewModelsDeleteSourceClosure(offlineResources, this))
    }

    /**
     * Only these four exact codes use Youdao; any other code, such as "fr" or "zh-TW", uses the
     * Google path.
     */
    internal fun isYouDaoResources(textCode: String): Boolean =
        textCode == "zh-CN" || textCode == "ko" || textCode == "ja" || textCode == "en"


    /**
     * @Description
     * 下载OCR
     */
    fun downOfflineOcr(offOcrBean: OfflineOcrBean) {
        // Completion is checked twice: first against the stored size, to skip the request when
        // ocr.zip is already whole, then against the length reported by the server.
        doActionInIO {
            try {
                ocrDownState.postValue(1)
                offOcrBean.state = 1
                val fileDirectory = File(downAbsolutePathPath, "yd_offline")
                if (!isExistsDirectory(fileDirectory))
                    fileDirectory.mkdir()
                val file = File(fileDirectory.absolutePath, "ocr.zip")
                if (isExistsFile(file))
                    offOcrBean.downSize = file.length()
                offOcrBean.path = file.absolutePath
                // The size != 0 guard stops a bean whose size is still unknown (0) with no file
                // (downSize 0) from counting as finished.
                if (offOcrBean.downSize == offOcrBean.size && offOcrBean.size != 0L) {
                    offOcrBean.state = 2
                    MMKVPreferencesUtils.putParcelable(MMKVConstant.OCR_BEAN, offOcrBean)
                    ocrDownState.postValue(2)
                    return@doActionInIO
                } else
                    MMKVPreferencesUtils.putParcelable(MMKVConstant.OCR_BEAN, offOcrBean)
                val paramsa = hashMapOf<String, Any>().apply {
                    this["service"] = "offline"
                    this["platform"] = "Android"
                    this["uid"] = MQTTHelper.uid
                    this["abi"] = "ocr"
                    this["version"] = "1"
                }
                val responseResult = withContext(
                    Dispatchers.IO,
                    OfflineDownViewModelsDownOfflineOcrApiCallClosure(null, paramsa)
                )
                if (responseResult.okData()) {
                    // If data is null the !! throws; the catch then posts state 0 and error_down.
                    val lastDown = (responseResult.data as DownLoadUrl?)!!
                    // The server length replaces the stored size; for example, a 5000-byte file on
                    // disk and a length of 5000 means finished with no download.
                    offOcrBean.size = lastDown.length
                    MMKVPreferencesUtils.putParcelable(MMKVConstant.OCR_BEAN, offOcrBean)
                    if (offOcrBean.downSize == offOcrBean.size && offOcrBean.size != 0L) {
                        offOcrBean.state = 2
                        MMKVPreferencesUtils.putParcelable(MMKVConstant.OCR_BEAN, offOcrBean)
                        ocrDownState.postValue(2)
                        return@doActionInIO
                    }
                    deferredListMap[offOcrBean.id]?.cancel()
                    // Started as async in downloadScope, so the transfer outlives this block and
                    // can be cancelled through the map.
                    val deferred = downloadScope.async(
                        block = OfflineDownViewModelsDownOfflineOcrDownloadClosure(
                            responseResult,
                            file,
                            this@OfflineDownViewModels,
                            offOcrBean
                        )
                    )
                    // The job is stored by bean id so stopOcrBean can cancel it; a second start
                    // for the same id cancels the earlier job before replacing the entry.
                    deferredListMap[offOcrBean.id] = deferred
                } else {
                    ocrDownState.postValue(0)
                    stateCodeTips.postValue(StateCode.error_down)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ocrDownState.postValue(0)
                stateCodeTips.postValue(StateCode.error_down)
            }
        }
    }

    /**
     * @Description
     * 取消 OCR下载
     */
    fun stopOcrBean(ocrBean: OfflineOcrBean) {
        // Cancels the stored job, waits 220 ms, then rebuilds the bean's state from the file on
        // disk rather than from the job.
        doActionInIO {
            try {
                deferredListMap[ocrBean.id]?.cancel()
                Log.d("下载OCR", "取消OCR下载")
                delay(220)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ocrBean.zipSuccess = 0
            ocrBean.state = 0
            // The length is read after the delay; an empty path counts as 0 bytes, and a file
            // already at full size returns the bean to state 2.
            ocrBean.downSize = if (ocrBean.path.isNotEmpty()) File(ocrBean.path).length() else 0L
            if (ocrBean.downSize == ocrBean.size && ocrBean.size != 0L) ocrBean.state = 2
            MMKVPreferencesUtils.putParcelable(MMKVConstant.OCR_BEAN, ocrBean)
            modelsOcr.postValue(true)
        }
    }

    /**
     * @Description
     * 删除OCR下载
     */
    fun deleteOcrBean(ocrBean: OfflineOcrBean) {
        doActionInIO(OfflineDownViewModelsDeleteOcrBeanClosure(ocrBean, this))
    }

    /**
     * Only drops the references to the stored jobs; the Deferred downloads themselves are not
     * cancelled here.
     */
    override fun onCleared() {
        super.onCleared()
        deferredListMap.clear()
    }

    /**
     * @Description
     * 获取VOSK
     */
    fun getVoskPath(textCode: String, offlineResources: OfflineResources) {
        // Runs on viewModelScope and moves the request and the download onto Dispatchers.IO;
        // mkdirs also creates offline/ if it is missing.
        viewModelScope.launch {
            val fileDirectory =
                File(downAbsolutePathPath, "offline/vosk/")
            if (!isExistsDirectory(fileDirectory))
                fileDirectory.mkdirs()
            val file = File(fileDirectory, "model-$textCode.zip")
            val paramsa = hashMapOf<String, Any>().apply {
                this["mainKey"] = "vosk"
                // The subKey mapping is zh-CN to "cn" and vi to "vn"; eo sends no subKey, and
                // every other code is sent unchanged, such as "de" as "de".
                if (textCode == "zh-CN") this["subKey"] = "cn"
                else if (textCode == "vi") this["subKey"] = "vn"
                else if (textCode == "eo") else {
                    this["subKey"] = textCode
                }
            }
            val result = withContext(
                Dispatchers.IO
            ) { voskPathApiCall(null, paramsa) }
            // A null or non-OK result ends the call quietly; no error state is posted for it.
            if (result != null && result.okData()) {
                withContext(
                    Dispatchers.IO,
                    OfflineDownViewModelsGetVoskPathDownloadClosure(
                        offlineResources,
                        result,
                        this@OfflineDownViewModels,
                        file
                    )
                )
            }
        }
    }


}
