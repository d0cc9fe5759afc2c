/*
 * Base view model for offline translation screens: it keeps the device id, font size and scale
 * toggle, turns one tip action into a navigation event, and checks or activates downloaded offline
 * packages recorded in the local database. Every lookup first shortens language codes to the part
 * before "-", except "zh-CN". On a START result, processStateResult activates complete packages
 * not yet in state 2. checkPayAndDownLoadState reports whether packages for the current languages
 * are ready. setDeviceId must run first, since activation sends its id.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.compose.base.BaseComposeVM
import com.mirevel.baiguotong.core.extension.toStringRequestBody
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.offline.model.OfflineModel
import common.velmevel.translate.model.TranslateState
import common.velmevel.translate.result.StateResult
import common.velmevel.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

open class BaseOfflineVM : BaseComposeVM() {

    /**
     * Device id sent with each activation request; it is only set by setDeviceId.
     */
    protected var mAndroidID = MutableLiveData("")

    private val _showScale = mutableStateOf(false)
    val showScale: State<Boolean> = _showScale
    /**
     * Starts at 14 and is replaced by the size saved for the current service in setDeviceId.
     */
    private val _fontSize = mutableFloatStateOf(14f)
    val fontSize: State<Float> = _fontSize

    private val _navigationEvent = MutableLiveData<NavigationEvent>()
    val navigationEvent: LiveData<NavigationEvent> get() = _navigationEvent

    sealed class NavigationEvent {
        object NavigateToSecondActivity : NavigationEvent()
        object NavigateToDownloadOfflineActivity : NavigationEvent()
    }

    /**
     * Only the tip that asks for an offline package download posts navigation to the download
     * screen; the base handling still runs in every case.
     */
    override fun onActionTip() {
        if (_tip.value == R.string.download_offline_package_first) {
            _navigationEvent.value = NavigationEvent.NavigateToDownloadOfflineActivity
        }

        super.onActionTip()
    }

    /**
     * Success or server code "2003" both set the package to state 2 and persist it, so later START
     * results skip it. Any exception is logged and swallowed, leaving the state unchanged so a
     * later START retries.
     */
    private suspend fun activateOffline(it: OfflineModel) {
        try {
            val parmers = HashMap<String, String>()
            parmers["uid"] = MQTTHelper.uid
            parmers["packageId"] = it.id.toString()
            parmers["deviceId"] = mAndroidID.value.toString()
            val results = Api.get().activateOffline(parmers.toStringRequestBody())
            Log.d(TAG, "activateOffline: $results")
            if (results.ok() || results.code == "2003") {
                it.state = 2
                CommonDbManager.db.offlineModelDao.update(it)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "activateOffline: ${e.message}")
        }
    }

    protected fun processStateResult(result: StateResult) {
        Log.d(
            TAG,
            "processStateResult result state: ${result.serviceId} ${result.lanFrom} ${result.lanTo}"
        )
        // Only START is acted on; every other state is ignored.
        when (result.state) {
            TranslateState.START -> {
                doActionInIO {
                    // Rewrites the result in place, e.g. "en-US" becomes "en" while "zh-CN" stays
                    // whole, the same form the readiness checks use.
                    if (result.lanFrom != "zh-CN") result.lanFrom = result.lanFrom?.substringBefore("-")
                    if (result.lanTo != "zh-CN") result.lanTo = result.lanTo?.substringBefore("-")
                    Log.d(
                        TAG,
                        "processStateResult getByTypeAndLan before: ${result.serviceId} ${result.lanFrom} ${result.lanTo}"
                    )
                    // An nmt package is one row keyed by both languages; other services are keyed
                    // by source language only, and every complete, unactivated row found is
                    // activated.
                    if (result.serviceId == "nmt") {
                        val item = CommonDbManager.db.offlineModelDao
                            .getByTypeAndLanNmt(result.serviceId!!, result.lanFrom, result.lanTo)
                        item?.also {
                            if (it.state != 2 && it.size == it.downloaded) {
                                activateOffline(it)
                            }
                        }
                    } else {
                        val lists = CommonDbManager.db.offlineModelDao
                            .getAsrAndTts(result.serviceId!!, result.lanFrom) ?: return@doActionInIO
                        lists.forEach {
                            if (it.downloaded == it.size && it.state != 2) {
                                activateOffline(it)
                            }
                        }

                    }
                }
            }

            else -> {}

        }
    }


    fun setDeviceId(androId: String) {
        mAndroidID.value = androId
        // Size is stored as text per service, with "14.0" as the fallback.
        SPUtil.get("fontSize${mService.id()}", "14.0")?.also {
            _fontSize.floatValue = it.toFloat()
        }
    }

    /**
     * Returns 0 when not ready; nmt returns the package state, asr and tts return 1.
     */
    suspend fun checkPayAndDownLoadState(type: String): Int {
        return if (type == "nmt") {
            chePayAndDownNmt(type)
        } else
            chePayAndDownAsrAndTts(type)
    }

    /**
     * asr tts 离线包下载状态
     */
    private suspend fun chePayAndDownAsrAndTts(type: String) = withContext(Dispatchers.IO) {
        val lanFrom = lanFrom.value.code.run {
            if (this == "zh-CN") this else substringBefore("-")
        }

        // A shortened source needs every listed package complete, while "zh-CN" needs just one.
        // With two packages of which one is complete, "en" gives 0 and "zh-CN" gives 1.
        if (lanFrom != "zh-CN") {
            val list = CommonDbManager.db.offlineModelDao.getAsrAndTts(type, lanFrom)
            if (list.isNullOrEmpty()) 0 else if (list.find { it.downloaded != it.size } == null) 1 else 0
        } else {
            val list = CommonDbManager.db.offlineModelDao.getAsrAndTts(type, lanFrom)
            if (list.isNullOrEmpty()) 0 else if (list.find { it.downloaded == it.size } == null) 0 else 1
        }
    }

    /**
     * 翻译引擎离线包下载状态
     */
    private suspend fun chePayAndDownNmt(type: String) = withContext(Dispatchers.IO) {
        // Both directions must exist, be fully downloaded and have a positive state; the forward
        // package's state is returned. Forward state 2 and reverse state 1, both complete, give 2;
        // a missing reverse row gives 0.
        var lanFrom = lanFrom.value.code
        var lanTo = lanTo.value.code
        if (lanFrom != "zh-CN") lanFrom = lanFrom.substringBefore("-")
        if (lanTo != "zh-CN") lanTo = lanTo.substringBefore("-")
        val byTypeAndLanNmt =
            CommonDbManager.db.offlineModelDao.getByTypeAndLanNmt(type, lanFrom, lanTo)
        val byTypeAndLanNmt1 =
            CommonDbManager.db.offlineModelDao.getByTypeAndLanNmt(type, lanTo, lanFrom)
        if (byTypeAndLanNmt == null) return@withContext 0
        val toLan =
            if (byTypeAndLanNmt.downloaded == byTypeAndLanNmt.size && byTypeAndLanNmt.state > 0) {
                byTypeAndLanNmt.state
            } else 0
        if (byTypeAndLanNmt1 == null) return@withContext 0
        val fromLan =
            if (byTypeAndLanNmt1.downloaded == byTypeAndLanNmt1.size && byTypeAndLanNmt1.state > 0) {
                byTypeAndLanNmt1.state
            } else 0
        Log.d(TAG, "checkPayAndDownLoadState:$type $byTypeAndLanNmt $byTypeAndLanNmt1")
        return@withContext if (toLan == 0 || fromLan == 0) 0 else toLan
    }

    suspend fun checkUnzipSuccess(lan: String): Boolean = withContext(Dispatchers.IO) {
        val dbData = CommonDbManager.db.offlineModelsDao.getLanOffline(lan)
        // A missing row gives false, since both comparisons fail on null; otherwise true at state
        // 4, or at progress 1 unless the state is 2.
        return@withContext (dbData?.state == 4) || (dbData?.progress == 1f && dbData?.state != 2)
    }


    fun toggleScaleView() {
        _showScale.value = !_showScale.value
    }

    fun changeFontSize(it: Float) {
        _fontSize.floatValue = it
        // Saved under the key setDeviceId reads, so the size comes back on the next call.
        SPUtil.put("fontSize${mService.id()}", it.toString())
        Log.e(TAG, "changeFontSize: $it")
    }

    fun fontSize(): Float {
        return _fontSize.floatValue
    }
}
