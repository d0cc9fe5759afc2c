/*
 * Drives the offline-package screen: it loads package groups from the local database, fetches the
 * server list and downloads, resumes, pauses, unpacks and deletes each group's files. The UI
 * observes `models`, `currentOfflineModels`, `showDelete`, `stopDown` and `showDialog`, and calls
 * `clickDown`, `pauseModel` and `deleteModels`. A download starts in `clickDown`, then goes
 * through `checkDownFile`, `downSingFile`, `getDownloadUrl` and `realDownload`. Only one group is
 * active at a time, held in `_currentOfflineModels`, and most download steps dereference it with
 * `!!`. `isClickAble` blocks repeated clicks until a step resets it, and `deferredListMap` holds
 * the running download job for each group so it can be cancelled.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.os.Build
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.core.extension.toStringRequestBody
import com.mirevel.baiguotong.modules.data.bean.ErrorMsg
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.offline.model.DownLoadUrl
import com.mirevel.baiguotong.modules.offline.model.OfflineModel
import com.mirevel.baiguotong.modules.offline.model.OfflineModels
import com.mirevel.baiguotong.modules.offline.model.copyWithState
import common.velmevel.translate.Constant
import common.velmevel.util.SPUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class DownloadOfflineViewModel : BaseOfflineVM() {

    internal val _models = MutableStateFlow<List<OfflineModels>?>(null)
    val models: StateFlow<List<OfflineModels>?> = _models

    internal val _currentOfflineModels = MutableStateFlow<OfflineModels?>(null)
    val currentOfflineModels: StateFlow<OfflineModels?> = _currentOfflineModels

    val downSuccess = MutableLiveData<Boolean>()

    /**
     * Downloads run on IO under a SupervisorJob, so one failed download does not cancel the
     * others; this scope is separate from `viewModelScope`, so jobs end only through
     * `deferredListMap`.
     */
    private val downloadScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Keyed by group id; storing a new job under the same id replaces the old one without
     * cancelling it.
     */
    internal var deferredListMap = HashMap<Int, Deferred<Int>>() //添加一个存储的Map来存储当前的状态
    internal var isPause: Boolean = false //是否暂停下载

    init {
        doActionInIO {
            _models.value = CommonDbManager.db.offlineModelsDao.getAll().map {
                // No download survives a restart, so any group saved as downloading (1) is shown
                // as paused (3) and can be resumed with a click.
                if (it.offlineModels.state == 1) { //下载中的状态改为暂停
                    it.offlineModels.state = 3
                }
                // The Room relation holds the packages separately; they are attached here because
                // later steps read `offlinePackageInfos`.
                it.offlineModels.offlinePackageInfos = it.offlinePackages
                it.offlineModels
            }
        }
    }

    internal val basePath = "${Constant.PARENT_PATH}${File.separator}offline"

    internal val _showDelete = MutableStateFlow<OfflineModels?>(null)
    val showDelete: StateFlow<OfflineModels?> = _showDelete

    fun dismissShowDelete() {
        _showDelete.value = null
    }

    private val _stopDown = MutableStateFlow<List<OfflineModels>?>(null)
    val stopDown: StateFlow<List<OfflineModels>?> = _stopDown

    fun clearStopDown() {
        _stopDown.value = null
    }

    /**
     * Compose state for the unpacking dialog, set in `unZipResult`.
     */
    private var _showDialog = mutableStateOf(false)//是否显示弹窗
    val showDialog: State<Boolean>
        get() = _showDialog

    fun dismiss() {
        _showDialog.value = false
    }


    fun getModels() {
        post({
            Api.get().getOfflineModels(
                hashMapOf(
                    "platform" to "Android",
                    "deviceId" to mAndroidID.value.toString(),
                    "uid" to MQTTHelper.uid
                ).toStringRequestBody()
            )
        }, {
            // A null result leaves the current list unchanged; a non-null one is stored on IO by
            // the closure.
            it?.let {
                doActionInIO(DownloadOfflineViewModelGetModelsStoreClosure(it, this))
            }
        })
    }

    /**
     * 根据下载情况更新文件大小
     */
    internal fun upDateModelDownFileSize(models: OfflineModels) {
        // Runs the two-argument overload on IO, passing this view model so it can update state
        // here.
        doActionInIO { upDateModelDownFileSize(models, this@DownloadOfflineViewModel) }
    }

    /**
     * Set to false when a click is accepted, and set back to true on every path that ends or hands
     * off the step, so quick repeat taps are ignored.
     */
    internal var isClickAble = true
    /**
     * 点击下载
     */
    fun clickDown(item: OfflineModels) {
        // A true result from `checkNetWork()` also drops the click, as does a click made while an
        // earlier one is still being handled.
        if (checkNetWork() || !isClickAble) {
            Log.d(TAG, "--屏蔽点击--")
            return
        }
        isPause = true
        isClickAble = false
        Log.d(TAG, "--开始点击--${item.id};;${item.state}")
        if (item.state == 2) {//安装成功
            _showDelete.value = item
            isClickAble = true
            Log.d(TAG, "---删除提示----")
            return
        }

        // A click on a different group is only acted on when the current group is paused (3);
        // otherwise it is ignored, except for the case below.
        if (_currentOfflineModels.value != null && (_currentOfflineModels.value!!.id != item.id) && (_currentOfflineModels.value!!.state != 3) //点击另一项时，只有暂停下载时才能切换
        ) {
            if (_currentOfflineModels.value!!.state == 1) {//下载中
                val list = arrayListOf<OfflineModels>()
                list.add(_currentOfflineModels.value!!)
                list.add(item)
                // Emits the running group first and the clicked group second, so the UI can ask
                // whether to stop the first and then switch.
                _stopDown.value = list
                isClickAble = true
                return
            }
            isClickAble = true
            return
        }
        _currentOfflineModels.value = item
        //点击单项的时候，更新一次文件大小
        Log.d(TAG, "--点击更新文件大小--")
        upDateModelDownFileSize(item)
        when (item.state) {
            // Ready (0) and paused (3) both start or resume; the download continues from the bytes
            // already on disk.
            0, 3 -> {
                Log.d(TAG, "---开始下载----")
                updateModelsState(item, 1) //下载中
                checkDownFile()
            }

            1 -> {
                Log.d(TAG, "---暂停下载----")
                updateModelsState(item, 3) //暂停下载
                isClickAble = true
                // Cancels the stored job for this group; partial files stay on disk for a later
                // resume.
                deferredListMap[_currentOfflineModels.value!!.id]?.cancel()
            }

            2, 4 -> {
                Log.d(TAG, "---删除提示----")
                _showDelete.value = item
                isClickAble = true
            }
        }
    }

    /**
     * 暂停
     */
    fun pauseModel() {
        try {
            _currentOfflineModels.value?.let {
                deferredListMap[it.id]?.cancel()
                updateModelsState(it, 3) //更新离线包状态 暂停
            }
            isClickAble = true
            isPause = false
        } catch (e: Exception) {
            e.printStackTrace()
            isClickAble = true
            isPause = false
        }
    }

    internal fun checkDownFile() {
        // Picks the first package that is not installed, has a known size and is not fully
        // downloaded. For example, sizes 100 and 200 with 100 and 50 downloaded selects the second
        // package.
        val offlineModel = _currentOfflineModels.value!!.offlinePackageInfos?.firstOrNull {
            it.state != 2 && it.size > 0 && it.size != it.downloaded
        }

        if (offlineModel != null) {
            doActionInIO {
                Log.d(TAG, "---checkDownFileAA----")
                val deferred = downloadScope.async(
                    block = DownloadOfflineViewModelCheckDownFileDownloadClosure(this@DownloadOfflineViewModel, offlineModel)
                )
                // Stored under the current group's id so `pauseModel`, a pause click or
                // `onCleared` can cancel it.
                deferredListMap[_currentOfflineModels.value!!.id] = deferred
            }
        } else {
            // Nothing is left to fetch, so the click lock is released and the sizes are
            // recalculated from disk.
            isClickAble = true
            Log.d(TAG, "--全部下载成功了--可以校验一下当前的进度")
            upDateModelDownFileSize(_currentOfflineModels.value!!)
        }
    }


    /**
     * 下载离线包
     */
    internal suspend fun downSingFile(offlineModel: OfflineModel): Int {
        // Speech packages get the group id as a prefix, e.g. group 5 and "a.zip" become "5-a.zip";
        // the `startsWith` check stops a second prefix on retry.
        if (offlineModel.type == "asr" || offlineModel.type == "tts") {
            val packageName = offlineModel.packageName
            if (packageName != null && !packageName.startsWith("${_currentOfflineModels.value!!.id}-")) {
                offlineModel.packageName =
                    "${_currentOfflineModels.value!!.id}-${offlineModel.packageName}"
            }
        }
        val path = "${Constant.PARENT_PATH}/offline/${offlineModel.type}/"
        val realFile = File(path, "" + offlineModel.packageName)
        try {
            if (!FileConvertUntil.isExistsFile(realFile)) {
                // An empty file is created so that `length()` below returns 0 instead of the
                // download restarting from an unknown state.
                realFile.createNewFile()
            }
            offlineModel.state = 1
            if (realFile.length() != offlineModel.size) {
                // The current length of the file becomes the resume point and is stored before the
                // URL is requested.
                offlineModel.downloaded = realFile.length()
                CommonDbManager.db.offlineModelDao.update(offlineModel)
                CommonDbManager.db.offlineModelsDao.getById(_currentOfflineModels.value!!.id)?.let {
                    upDateModelDownFileSize(it)
                }
                return getDownloadUrl(offlineModel, realFile)
            } else {
                //当前下载好了文件
                offlineModel.downloaded = offlineModel.size
                CommonDbManager.db.offlineModelDao.update(offlineModel)
                CommonDbManager.db.offlineModelsDao.getById(_currentOfflineModels.value!!.id)?.let {
                    upDateModelDownFileSize(it)
                }
                isClickAble = true
                return 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
            checkNetWork()
            isClickAble = true
            // Any I/O or database failure returns 0, the same failure code used by the network
            // path.
            return 0
        }
    }

    /**
     * 获取下载链接
     */
    private suspend fun getDownloadUrl(model: OfflineModel, realFile: File): Int {
        val result = Api.get()
            .getDownloadUrl(
                hashMapOf<String, Any?>(
                    "platform" to "Android",
                    "deviceId" to mAndroidID.value.toString(),
                    "uid" to MQTTHelper.uid,
                    "packageId" to model.id
                ).toRequestBody()
            )
        if (result.okData()) {
            // The click lock is released before the transfer, so a pause click can cancel a
            // download in progress.
            isClickAble = true
            // A successful response is assumed to carry data; `!!` throws if it does not.
            return realDownload(result.data.run { this!! }, realFile, model)
        } else {
            isClickAble = true
            _error.value = ErrorMsg(result.code, result.msg, "")
            return 0
        }
    }

    private suspend fun realDownload(
        downLoadUrl: DownLoadUrl,
        realFile: File,
        model: OfflineModel
    ): Int {
        try {
            // Progress callbacks go through the lambda, which gets the package and this view
            // model; any exception ends with 0 and a network check.
            Downloader(downLoadUrl, realFile, RealDownloadProgressLambda(model, this)).download()
        } catch (e: Exception) {
            e.printStackTrace()
            checkNetWork()
            return 0
        }
        model.state = 1
        CommonDbManager.db.offlineModelDao.update(model)
        return 1
    }


    /**
     * 解压下载好的离线包并更新状态
     */
    internal suspend fun unZipResult(item: OfflineModels) {
        // The dialog stays up while unpacking and is hidden on both outcomes.
        _showDialog.value = true
        if (unzipFiles(item)) {
            Log.d(TAG, "下载成功以后解压也成功了")
            updateModelsState(item, 2)//安装成功
            _currentOfflineModels.value = null
            _showDialog.value = false
        } else {
            Log.d(TAG, "下载成功以后解压失败的")
            // A failed unpack removes the group's files and resets it to ready (0), so the next
            // click downloads it again from the start.
            deleteModels(item)
            updateModelsState(item, 0)//准备下载(重新下载一次)
            _currentOfflineModels.value!!.state = 0
            _showDialog.value = false
        }
    }

    /**
     * 修改离线包状态
     */
    internal fun updateModelsState(item: OfflineModels, state: Int) {
        item.state = state
        // The database write runs on IO, while the in-memory list below is replaced at once.
        doActionInIO { updateModelsState(item) }
        // Locks the read-map-write of the list, because callers run on both main and IO threads.
        synchronized(_models) {
            _models.value = _models.value?.map {
                if (it.id == item.id) {
                    Log.d(TAG, "updateModelsState ${it.id} state:${state} ")
                    // The matching entry is replaced with a copy and a new list is assigned, so
                    // collectors of `models` receive an update.
                    it.copyWithState(state)
                } else {
                    it
                }
            }
        }
    }

    /**
     * Returns bytes on disk divided by total expected bytes. For example, sizes 100 and 300 with
     * files of 50 and 0 bytes give 50/400 = 0.125. Returns 0 when the total is 0 or there are no
     * packages, and creates missing folders as it goes.
     */
    internal fun getOverallProgressProgress(models: OfflineModels): Float {
        var totalSize = models.offlinePackageInfos?.sumByLong { it.size } ?: 0L
        val file = File(Constant.PARENT_PATH, "offline")
        if (!file.exists()) {
            file.mkdir()
        }
        var fileSize = 0L
        models.offlinePackageInfos?.forEach {
            val child = File(file.absolutePath, "" + it.type)
            if (!child.exists()) child.mkdir()
            val realFile = File(child.absolutePath, "" + it.packageName)
            if (FileConvertUntil.isExistsFile(realFile)) {
                fileSize += realFile.length()
                Log.d("下载的文件大小", "更新大小--file2==${realFile.length()};;${realFile.absolutePath}")
            }
        }
        return if (totalSize > 0) {
            fileSize.toFloat() / totalSize
        } else {
            0f
        }
    }

    private fun Iterable<OfflineModel>.sumByLong(selector: (OfflineModel) -> Long): Long {
        var sum = 0L
        for (element in this) {
            sum += selector(element)
        }
        return sum
    }

    fun deleteModels() {
        // Deletes the group currently shown in the delete prompt; does nothing if no prompt is
        // open.
        showDelete.value?.let {
            doActionInIO {
                deleteModels(it)
            }
        }
    }


    private suspend fun deleteModels(item: OfflineModels) {
        withContext(Dispatchers.IO) {
            DownloadOfflineViewModelDeleteModelsDeleteFilesClosure(item, this@DownloadOfflineViewModel).invoke(this)
        }
    }

    private suspend fun unzipFiles(models: OfflineModels): Boolean {
        Log.d(TAG, "开始解压文件--unzipFiles--- ")
        return withContext(Dispatchers.IO) {
            unzipFiles(models, this@DownloadOfflineViewModel)
        }
    }


    internal var absolutePath: String = ""
    fun getABI(path: String) {
        // Turns the path into its normalized `File` string; only the last folder level is created
        // below.
        val parentFile = "${File(path)}"

        val file = File("${parentFile}/so_offline/")
        if (!FileConvertUntil.isExistsDirectory(file)) {
            file.mkdir()
        }
        absolutePath = file.absolutePath
        Log.d("开始检测SO库", "----${file.absolutePath}")
    }

    private fun phoneABI(): String {
        var abi = "v7"
        val abis = Build.SUPPORTED_ABIS
        // `return@forEach` only skips the rest of that lambda call, so the loop continues, but the
        // result is still "v8" if any ABI is arm64-v8a.
        abis?.forEach {
            Log.d(TAG, "getABI: $it")
            if (it == "arm64-v8a") {
                abi = "v8"
                return@forEach
            }
        }
        return abi
    }

    private fun checkSO(path: String, abi: String) {
        Log.d("开始检测SO库", "checkSO:abi $abi;;path=$path")
        // Downloading starts only when the existing library folder fails the check.
        if (!isDownUnZipSuccess(path)) {
            doActionInIO(DownloadOfflineViewModelCheckSOClosure(abi, path, this))
        }
    }

    internal fun realDownloadSo(downLoadUrl: DownLoadUrl, realFile: File) {
        viewModelScope.launch(Dispatchers.IO) {
            realDownloadSo(realFile, downLoadUrl, this@DownloadOfflineViewModel)
        }
    }

    internal fun isDownUnZipSuccess(path: String): Boolean {
        val file = File(path)
        val abi = phoneABI()
        Log.d("开始检测SO库", "isDownUnZipSuccess==>path=${path};;abi=${abi}")
        try {
            if (FileConvertUntil.isExistsDirectory(file)) {
                // A folder counts as complete only when it holds exactly 7 entries for v7 or 9 for
                // v8; any other count deletes the folder so it is fetched again.
                if (abi == "v7" && !file.listFiles().isNullOrEmpty() && file.listFiles()?.size == 7) {
                    file.listFiles()?.forEach {
                        Log.d("开始检测SO库", "v7 每个SO库的大小==>${it.length()};;${it.absolutePath}")
                    }
                    // Writes the success flag to preferences, together with the version value the
                    // other branches also write.
                    SPUtil.put("so_offline", 1)
                    SPUtil.put("so_offline_version", 242)
                    return true
                }
                if (abi == "v8" && !file.listFiles().isNullOrEmpty() && file.listFiles()?.size == 9) {
                    file.listFiles()?.forEach {
                        Log.d("开始检测SO库", "v8 每个SO库的大小==>${it.length()};;${it.absolutePath}")
                    }
                    SPUtil.put("so_offline", 1)
                    SPUtil.put("so_offline_version", 242)
                    return true
                }
                Log.d("开始检测SO库", "检测到abi=${abi}SO类型未下载成功，重新下载---")
                FileConvertUntil.deleteFileDirectory(path)
                SPUtil.put("so_offline", 0)
                SPUtil.put("so_offline_version", 242)
                return false
            }
        } catch (e: Exception) {
            Log.d("开始检测SO库", "校验失败--e=${e.message}")
            FileConvertUntil.deleteFileDirectory(path)
            SPUtil.put("so_offline", 0)
            SPUtil.put("so_offline_version", 242)
            e.printStackTrace()
        }
        // A missing folder returns false without deleting anything or changing preferences.
        return false
    }


    override fun onCleared() {
        super.onCleared()
        // Cancels every stored download job and empties the map, since `downloadScope` is not
        // cancelled with the view model.
        runBlocking {
            deferredListMap.entries.forEach {
                it.value.cancel()
            }
            deferredListMap.clear()
        }

    }
}
