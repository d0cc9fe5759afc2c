/*
 * Downloads and unpacks an offline package for a given ABI, and exposes dialog, progress and
 * readiness state to Compose. checkSO looks at the target directory to decide whether to fetch.
 * downLoad asks the API for a download location, and realDownload streams the zip and updates
 * progress. When the full length arrives with status 1, the zip is unpacked beside itself,
 * "so_offline" is stored as 1 and canGo turns true. That stored flag seeds canGo when the view
 * model is created.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.util.Log

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.compose.base.BaseComposeVM
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.bean.ErrorMsg
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.offline.model.DownLoadUrl

import common.velmevel.util.SPUtil

import java.io.File
import java.util.HashMap

class OfflineMenuViewModel : BaseComposeVM() {
    private val _showDialog: MutableState<Boolean> = mutableStateOf(false)
    private var _canGo: MutableState<Boolean> = mutableStateOf(false)

    private val _progress: MutableFloatState = mutableFloatStateOf(0f)

    val showDialog: State<Boolean> get() = _showDialog
    val canGo: State<Boolean> get() = _canGo

    val progress: State<Float> get() = _progress

    /** The download progress in whole percent, as the progress dialog shows it. */
    val preLoading: State<Int> = derivedStateOf { (_progress.floatValue * 100).toInt() }

    init {
        // Replaces the state created at the field, so canGo starts true only if an earlier run
        // stored "so_offline" as 1.
        _canGo = mutableStateOf(SPUtil.get("so_offline", 0) == 1)
    }

    /**
     * A missing directory is created, canGo is cleared and a download starts. A directory with
     * zero or one entry is downloaded into again. With two or more entries the whole directory is
     * deleted and no download starts.
     */
    fun checkSO(path: String, abi: String) {
        if (!File(path).exists()) {
            File(path).run {
                mkdirs()
                createNewFile()
            }

            _canGo.value = false
            doActionInIO {
                downLoad(File(path, "offline.zip"), abi)
            }
        } else {
            val data = File(path).listFiles()?.size ?: 0
            Log.d(TAG, "checkSO:files $data")
            if (data == 0 || data == 1) {//so 为空/只有一个文件则下载so
                doActionInIO {
                    downLoad(File(path, "offline.zip"), abi)
                }
            } else {
                File(path).deleteRecursively()
                Log.d(TAG, "delete all : ${File(path).listFiles()?.size}")
            }
        }
    }

    private suspend fun downLoad(soUrlFile: File, cpuABI: String): Int {
        return try {
            val params = HashMap<String, Any>().apply {
                put("platform", "Android")
                put("uid", MQTTHelper.uid)
                put("abi", cpuABI)
                put("service", "offline")
            }
            with(Api.get().getSoDownloadUrl(params.toRequestBody())) {
                // On success, realDownload's result (0, or -1 on failure) becomes this method's
                // return value. A rejected response publishes its code and message through _error
                // and returns 0.
                if (okData()) {
                    realDownload(data!!, soUrlFile)
                } else {
                    _error.value = ErrorMsg(code, msg, "")
                    return 0
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            checkNetWork()
            Log.e(TAG, "getDownloadUrl: ${e.message}")
            return 0
        }
    }

    private suspend fun realDownload(downLoadUrl: DownLoadUrl, soUrlFile: File): Int {
        try {
            _progress.floatValue = 0f
            _showDialog.value = true
            Downloader(downLoadUrl, soUrlFile) { length, status ->
                Log.d(TAG, "realDownload: $length;;${downLoadUrl.length}")
                // Multiplying by 1f avoids integer division: 512 of 2048 bytes gives 0.25, which
                // preLoading shows as 25.
                _progress.floatValue = length * 1f / downLoadUrl.length
                if (length == downLoadUrl.length && status == 1) {
                    unzip(soUrlFile.path, soUrlFile.parent)
                    SPUtil.put("so_offline", 1)
                    _canGo.value = true
                    this@OfflineMenuViewModel.dismiss()
                }
            }.download()
        } catch (e: Exception) {
            Log.e(TAG, "realDownload error: $e")
            checkNetWork()
            e.printStackTrace()
            return -1
        }
        return 0
    }

    /**
     * Only hides the dialog; progress and canGo keep their values.
     */
    fun dismiss() {
        _showDialog.value = false
    }
}
