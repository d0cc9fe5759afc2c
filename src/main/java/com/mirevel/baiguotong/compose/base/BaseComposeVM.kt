/*
 * Holds a screen's source and target language as Compose state and saves them through SPUtil under
 * "lanFrom" or "lanTo" plus the mService id, so each service keeps its own pair. getDefaultValue
 * loads the saved pair. updateLanguage and exchangeLanguage change both the state and the saved
 * copy, then post an EventRetry. The remaining methods reset or set the inherited error and tip
 * state.
 */
package com.mirevel.baiguotong.compose.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.events.EventRetry
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.data.bean.ErrorMsg
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.utils.NetworkUtils
import common.velmevel.translate.base.TzService
import common.velmevel.util.SPUtil
import org.greenrobot.eventbus.EventBus

open class BaseComposeVM : BaseViewModel() {
    /**
     * Its id is part of every storage key, so set it before calling getDefaultValue or changing a
     * language; until then the keys use the NONE id.
     */
    var mService: TzService = TzService.NONE

    /**
     * This starting pair stays in place until getDefaultValue finds saved values.
     */
    private val _lanFrom: MutableState<LanguageData> = mutableStateOf(LanguageData("英语", "en-US"))
    private val _lanTo: MutableState<LanguageData> = mutableStateOf(LanguageData("中文", "zh-CN"))
    val lanFrom: State<LanguageData>
        get() = _lanFrom
    val lanTo: State<LanguageData>
        get() = _lanTo

    /**
     * Resets the error and tip to the same values as dismissError; it does not repeat any request
     * itself.
     */
    fun retry() {
        _error.value = ErrorMsg("", "", "")
        _tip.value = 0
    }

    fun dismissError() {
        _error.value = ErrorMsg("", "", "")
        _tip.value = 0
    }

    fun getDefaultValue() {
        // A side with nothing saved comes back null and keeps its current value.
        val qcLanguageFrom: LanguageData? = SPUtil.get("lanFrom" + mService.id(), LanguageData::class.java)
        val qcLanguageTo: LanguageData? = SPUtil.get("lanTo" + mService.id(), LanguageData::class.java)
        qcLanguageFrom?.let {
            _lanFrom.value = qcLanguageFrom
        }
        qcLanguageTo?.let {
            _lanTo.value = qcLanguageTo
        }
    }

    open fun updateLanguage(it: LanguageData) {
        // id 1 marks the source language, anything else the target language
        if (it.id.toInt() == 1) {
            SPUtil.put("lanFrom" + mService.id(), it)
            _lanFrom.value = it
        } else {
            SPUtil.put("lanTo" + mService.id(), it)
            _lanTo.value = it
        }
        // Posted only after both the state and the saved copy have changed.
        EventBus.getDefault().post(EventRetry())
    }

    open fun exchangeLanguage() {
        // Swapped through temp, then both sides are saved; for example, en-US to zh-CN becomes
        // zh-CN to en-US.
        val temp = _lanTo.value
        _lanTo.value = _lanFrom.value
        _lanFrom.value = temp
        SPUtil.put("lanFrom" + mService.id(), _lanFrom.value)
        SPUtil.put("lanTo" + mService.id(), _lanTo.value)
        EventBus.getDefault().post(EventRetry())
    }

    // Returns true and posts an error when there is no network connection
    fun checkNetWork(): Boolean {
        // When connected, it returns false and leaves the error untouched.
        if (!NetworkUtils.isConnected()) {
            _error.value = ErrorMsg(
                "Network error", BaiGuoTongApplication.getInstance()
                    .getString(R.string.网络断开), ""
            )
            return true
        }
        return false
    }

    /**
     * Open so subclasses can add behavior; the base version only clears the tip.
     */
    open fun onActionTip() {
        _tip.value = 0
    }

    fun onDismissTip() {
        _tip.value = 0
    }

}
