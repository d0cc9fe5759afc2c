/*
 * Runs the clone-video screen's network work. Each public method starts a coroutine on the IO
 * dispatcher, calls the backend and reports only by posting to one of the LiveData fields that the
 * UI observes. When a response carries code 4000, 4001, 4002 or 4003, the method calls
 * getRefreshToken. If that saves a new access token, upload, list, download and delete call
 * themselves again with the same arguments; otherwise a failure value is posted. getVideoList
 * merges server records with locally saved download rows and then loads the quota, while
 * downCloneVideo streams a file to disk, copies it to DCIM and records it in the database.
 */
package com.mirevel.baiguotong.modules.clone_video

import android.os.Environment
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.core.extension.toStringRequestBody
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.UserUtils
import java.io.File
import java.io.FileOutputStream
import java.util.HashMap
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class CloneVideoViewModel : BaseViewModel() {

    /**
     * Receives "SUCCESS", "FAIL", or the server's msg text when the failure code is not one of the
     * token codes.
     */
    var upLoadVideResult: MutableLiveData<String> = MutableLiveData()
    /**
     * Gets an empty list on every failure response, so observers cannot tell a failure from an
     * empty history.
     */
    var currentMonthList: MutableLiveData<List<CloneVideoBean>> = MutableLiveData()
    /**
     * True is posted only after the file is written, copied to DCIM and saved as a database row.
     */
    var downResult: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Null is posted for a non-OK response and for any exception.
     */
    var quotaRecordResult: MutableLiveData<QuotaRecordBean?> = MutableLiveData()
    var deleteResult: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * getRecordLast posts true when the latest records are still being generated, and also after a
     * successful token refresh.
     */
    var whetherToPoll: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Any method that finds Config.availableNetwork false posts true here and sends no request.
     */
    var errorNewWorkTips: MutableLiveData<Boolean> = MutableLiveData()

    fun upLoadVideo(
        file: File, toLan: String, isOpenText: Boolean
    ) {
        // viewModelScope cancels this work when the ViewModel is cleared.
        viewModelScope.launch(IO) {
            if (!Config.availableNetwork) {
                errorNewWorkTips.postValue(true)
                return@launch
            }
            try {
                val body = file.asRequestBody("multipart/form-data;charset=UTF-8".toMediaTypeOrNull())
                // The multipart form sends the file under "file" with its own name. It also sends
                // the target language, the uid, a millisecond "id" and needSubtitle as the text
                // "true" or "false".
                val requestBody = MultipartBody.Builder().addFormDataPart("file", file.name, body)
                    .addFormDataPart(
                        "lanTo", toLan
                    ).addFormDataPart(
                        "uid", UserUtils.getUid()
                    )
                    .addFormDataPart(
                        "id", System.currentTimeMillis().toString()
                    ).addFormDataPart(
                        "needSubtitle", isOpenText.toString()
                    )
                    .setType(MultipartBody.FORM).build()
                // The response exposes okData(), code and msg, which the branches below read.
                val response = withContext(IO, CloneVideoViewModelUpLoadVideoApiCallNoTipsClosure(requestBody))
                if (response.okData()) {
                    upLoadVideResult.postValue("SUCCESS")
                } else {
                    // A retry is a new launch from inside this coroutine, so this run ends right
                    // after starting it and posts nothing itself.
                    if (response.code == "4002" || response.code == "4001" || response.code == "4000" || response.code == "4003") {
                        if (getRefreshToken()) {
                            upLoadVideo(file, toLan, isOpenText)
                        } else {
                            upLoadVideResult.postValue("FAIL")
                        }
                    } else {
                        upLoadVideResult.postValue(response.msg)
                    }
                }

            } catch (e: Exception) {
                // Any exception, whether from building the body or from the call, is reported as
                // "FAIL".
                e.printStackTrace()
                upLoadVideResult.postValue("FAIL")
            }
        }
    }

    fun getVideoList() {
        viewModelScope.launch(IO) {
            if (!Config.availableNetwork) {
                errorNewWorkTips.postValue(true)
                return@launch
            }
            val map = HashMap<String, String>()
            map["uid"] = UserUtils.getUid()
            map["id"] = System.currentTimeMillis().toString()

            val response = withContext(IO, CloneVideoViewModelGetVideoListApiCallNoTipsClosure(map))
            val resultList = arrayListOf<CloneVideoBean>()
            if (response.okData()) {
                val list = response.data as List<CloneVideoBean>?
                if (!list.isNullOrEmpty()) {
                    Log.d("返回内容", "获取历史数据-->" + GsonTools().toJson(response.data))
                    for ((index, item) in list.withIndex()) {
                        // Each server record is matched to a saved download row by its id. This
                        // database read happens on the IO dispatcher.
                        val downCloneBean = DatabaseManager.db.downCloneVideoDao.getDownCloneBean(item.id)
                        if (downCloneBean != null) {
                            // Example: a row with state 1 whose file was since removed ends with
                            // downState 0 and no downPath. A record with no row keeps the server's
                            // values.
                            item.downState = downCloneBean.state
                            if (downCloneBean.path?.isNotEmpty() == true) {
                                //判断本地视频是否存在
                                val exists = FileConvertUntil.isExistsFile(downCloneBean.path!!)
                                if (exists) {
                                    item.downPath = downCloneBean.path
                                } else {
                                    item.downState = 0
                                }
                            } else {
                                item.downState = 0
                            }
                        }
                        resultList.add(item)
                    }
                }
                // An empty server list posts an empty list here. The quota is still fetched below.
                currentMonthList.postValue(resultList)
                // The quota is fetched only after a successful list response, not on failure
                // paths.
                getQuotaRecordVideo()
            } else {
                if (response.code == "4002" || response.code == "4001" || response.code == "4000" || response.code == "4003") {
                    if (getRefreshToken()) {
                        getVideoList()
                    } else {
                        currentMonthList.postValue(resultList)
                    }
                } else {
                    currentMonthList.postValue(resultList)
                }
            }
        }
    }

    fun downCloneVideo(bean: CloneVideoBean, currentDirFir: File) {
        viewModelScope.launch(IO) {
            if (!Config.availableNetwork) {
                errorNewWorkTips.postValue(true)
                return@launch
            }
            val map = HashMap<String, String>()
            map["id"] = System.currentTimeMillis().toString()
            map["uid"] = MQTTHelper.uid
            map["recordId"] = bean.id.toString()
            // The service answers a failed download, an expired token among them, with HTTP 200
            // and a JSON body whose string code says why; only a file comes with another type.
            val response = try {
                // A thrown exception from the request posts false and ends the coroutine before
                // any token check.
                Api.get().downloadRecordVideo(map.toStringRequestBody())
            } catch (e: Exception) {
                e.printStackTrace()
                downResult.postValue(false)
                return@launch
            }
            // A non-JSON body leaves code null, so a successful HTTP response with a file takes
            // the write branch.
            val code = if (response.body()?.contentType()?.subtype == "json") JSON.parseObject(response.body()!!.string())?.getString("code") else null
            if (!response.isSuccessful || code != null) {
                if ((code == "4002" || code == "4001" || code == "4000" || code == "4003")) {
                    if (getRefreshToken()) {
                        downCloneVideo(bean, currentDirFir)
                    } else {
                        downResult.postValue(false)
                    }
                } else {
                    downResult.postValue(false)
                }
            } else {
                // An empty or null file_name falls back to ".mp4"; otherwise FileConvertUntil
                // derives the ending from the name.
                var endVideoName = if (bean.file_name.isNullOrEmpty()) {
                    ".mp4"
                } else {
                    FileConvertUntil.getEndVideoName(bean.file_name!!)
                }
                // The local name is the current millisecond count plus the ending, e.g. 1234 and
                // ".mp4" give 1234.mp4 inside currentDirFir.
                val downPath = File(currentDirFir, System.currentTimeMillis().toString() + endVideoName)
                // A leftover file with the same name is removed before writing.
                if (FileConvertUntil.isExistsFile(downPath)) {
                    FileConvertUntil.deleteFile(downPath)
                }
                try {
                    val inputStream = response.body()!!.byteStream()
                    inputStream.use {
                    val outputStream = FileOutputStream(downPath)
                    outputStream.use {
                    // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                    val buffer = ByteArray(4096)
                    var bytesRead: Int
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                    outputStream.flush()
                    outputStream.close()
                    inputStream.close()
                    }
                    }
                    // The DCIM copy runs before the database insert, so a copy failure jumps to
                    // the catch and posts false without saving a row.
                    addDCMI(downPath.absolutePath)
                    val downCloneVideo = DownCloneVideo()
                    downCloneVideo.id = bean.id
                    downCloneVideo.path = downPath.absolutePath
                    // State 1 is the value that getVideoList reads back into downState for this
                    // record id.
                    downCloneVideo.state = 1
                    DatabaseManager.db.downCloneVideoDao.insert(downCloneVideo)
                    hideLoading()
                    downResult.postValue(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d("下载文件", "失败----" + e.message)
                    downResult.postValue(false)
                }
            }
        }
    }

    /**
     * Copies the downloaded video into the public DCIM directory under the same file name. It
     * suspends until the copy block on IO returns.
     */
    private suspend fun addDCMI(path: String) {

        val unProviderFile = File(path)

        // 获取系统的 DCIM 目录
        val dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absoluteFile

        // 创建目标文件路径
        val targetFile = "$dcimDir/${unProviderFile.name}"

        // 复制文件
        withContext(IO, CloneVideoViewModelAddDCMICopyFileClosure(path, targetFile))

    }

    /**
     * A null bean still sends a request, with recordId set to the text "null", because toString on
     * a null id gives that.
     */
    fun deleteVideo(bean: CloneVideoBean?) {
        viewModelScope.launch(IO) {
            try {
                if (!Config.availableNetwork) {
                    errorNewWorkTips.postValue(true)
                    return@launch
                }
                showLoading()
                val map = HashMap<String, String>()
                map["id"] = System.currentTimeMillis().toString()
                map["uid"] = MQTTHelper.uid
                map["recordId"] = bean?.id.toString()
                val response = Api.get().deleteRecordVideo(map.toStringRequestBody())
                Log.d("返回内容", "失败----" + GsonTools().toJson(response))
                // After a successful refresh the retry handles all posting, and the return stops
                // this run. If the refresh fails, the response's ok() result is posted.
                if (response.code == "4002" || response.code == "4001" || response.code == "4000" || response.code == "4003") {
                    if (getRefreshToken()) {
                        deleteVideo(bean)
                        return@launch
                    }
                }
                // The list is then reloaded, which also refreshes the quota.
                deleteResult.postValue(response.ok())
                getVideoList()
                hideLoading()
            } catch (e: Exception) {
                e.printStackTrace()
                // Only this exception path posts false. The loading state is hidden here too.
                deleteResult.postValue(false)
                hideLoading()
            }
        }

    }


    /**
     * Called only from getVideoList after a successful list response.
     */
    private fun getQuotaRecordVideo() {
        viewModelScope.launch(IO) {
            try {
                if (!Config.availableNetwork) {
                    errorNewWorkTips.postValue(true)
                    return@launch
                }
                val map = HashMap<String, String>()
                map["id"] = System.currentTimeMillis().toString()
                map["uid"] = MQTTHelper.uid
                val response = Api.get().getQuotaRecordVideo(map.toStringRequestBody())
                if (response.okData()) {
                    quotaRecordResult.postValue(response.data)
                } else {
                    quotaRecordResult.postValue(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                quotaRecordResult.postValue(null)
            }
        }
    }

    /**
     * Trades the stored loginToken for a new access token and saves it with the current time as
     * token_time. It returns false when there is no current user, the response is not OK, or
     * reading it throws.
     */
    private suspend fun getRefreshToken(): Boolean {
        val user = UserUtils.getCurrent() ?: return false
        val map = HashMap<String, String>()
        map["token"] = user.loginToken
        val refreshCall = Api.get().refreshToken(map.toStringRequestBody())
        try {
            if (refreshCall.okData()) {
                // The new access token is whatever data holds, converted to text.
                user.accessToken = refreshCall.data.toString()
                user.token_time = System.currentTimeMillis()
                UserUtils.saveUser(user)
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return false
    }

    fun getRecordLast() {
        viewModelScope.launch(IO) {
            if (!Config.availableNetwork) {
                errorNewWorkTips.postValue(true)
                return@launch
            }
            val map = HashMap<String, String>()
            map["uid"] = UserUtils.getUid()
            map["id"] = System.currentTimeMillis().toString()
            val response = withContext(IO, CloneVideoViewModelGetRecordLastApiCallNoTipsClosure(map))
            // Polling is judged only when the call succeeds and returns a non-empty list.
            if (response.okData() && !response.data.isNullOrEmpty()) {
                val data = response.data as List<CloneVideoBean>
                val last1 = arrayListOf<CloneVideoBean>()
                for ((_, it) in data.withIndex()) {
                    // The status of the first record decides for every pass, so last1 ends up
                    // holding either all records or none. Example: three records with
                    // data[0].status 2 give size 3, so true is posted.
                    when (data[0].status) {
                        2, 1 -> {//正在生成
                            last1.add(it)
                        }
                    }
                }
                whetherToPoll.postValue(last1.isNotEmpty())
            } else {
                if (response.code == "4002" || response.code == "4001" || response.code == "4000" || response.code == "4003") {
                    if (getRefreshToken()) {
                        // Unlike the other methods, this one does not call itself after a refresh.
                        // It posts true so the observer polls again.
                        whetherToPoll.postValue(true)
                    } else {
                        whetherToPoll.postValue(false)
                    }
                } else {
                    whetherToPoll.postValue(false)
                }
            }
        }
    }

}
