/*
 * Drives joining, re-entering, recording and leaving a teleconference for the UI. Each method
 * launches a coroutine in viewModelScope, builds a parameter map keyed by MQTTHelper.uid, runs the
 * request off the main thread and wraps it with showLoading and hideLoading from BaseViewModel.
 * Join and re-entry results reach observers through two LiveData pairs, where server code "4007"
 * is published as that literal string in place of an id.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.apiCall
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JoinTeleconferenceViewModel @Inject constructor(private val stateHandle: SavedStateHandle) :
    BaseViewModel() {

    private val sessionId = MutableLiveData<String?>()
    /**
     * Observers may receive a session id, null when the response is ok but has no id, or "4007".
     */
    var mSessionId: LiveData<String?> = sessionId
    private val reenterMeetingRespID = MutableLiveData<String?>()
    /**
     * Observers may receive the text form of the re-entry response data, or "4007".
     */
    var mReenterMeetingResp: LiveData<String?> = reenterMeetingRespID

    fun joinTeleconference(lanFrom: String, lanTo: String, meetingId: String, password: String) {

        viewModelScope.launch {
            showLoading()
            val map = hashMapOf<String, Any>()
            map["userId"] = MQTTHelper.uid
            map["lanFrom"] = lanFrom
            map["lanTo"] = lanTo
            map["meetingId"] = meetingId
            map["password"] = password
            map["translated"] = true
            try {
                // withContext runs the request on Dispatchers.IO and then returns to the launching
                // dispatcher, so the LiveData value can be set directly afterwards.
                val result = withContext(
                    Dispatchers.IO,
                    JoinTeleconferenceViewModelJoinTeleconferenceApiCallClosure(null, map)
                )
                hideLoading()
                // Any other failing code leaves sessionId unchanged, so observers get no signal
                // for it.
                if (result.okData()) {
                    sessionId.value = result.data?.sessionId
                } else if ("4007" == result.code) {
                    sessionId.value = "4007"
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // hideLoading is needed here too, because the try path only hides loading after a
                // result arrives.
                hideLoading()
            }
        }
    }

    fun reentryMeeting() {
        viewModelScope.launch {
            showLoading()
            val map = hashMapOf<String, Any>()
            map["userId"] = MQTTHelper.uid
            try {
                val result = withContext(
                    Dispatchers.IO,
                    JoinTeleconferenceViewModelReentryMeetingApiCallClosure(null, map)
                )
                hideLoading()
                if (result.okData()) {
                    // This stores the result of toString on the data, not a field of it.
                    reenterMeetingRespID.value = result.data.toString()
                } else if ("4007" == result.code) {
                    reenterMeetingRespID.value = "4007"
                }
            } catch (e: Exception) {
                e.printStackTrace()
                hideLoading()
            }
        }
    }

    fun saveRecord(
        fromLan: String?,
        toLan: String?,
        sessionId: String?,
        lxService: LxService
    ) {
        // The method itself returns nothing and sets no LiveData.
        viewModelScope.launch(
            block = JoinTeleconferenceViewModelSaveRecordClosure(fromLan, toLan, lxService, sessionId)
        )
    }


    fun exit() {
        viewModelScope.launch {
            val map = hashMapOf<String, Any>()
            map["userId"] = MQTTHelper.uid
            try {
                // Loading is shown inside try and hidden in finally, so it clears on success and
                // on failure. The apiCall result is discarded.
                showLoading()
                apiCall(params = map) {
                    Api.get().exitZoomMeeting(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                hideLoading()
            }
        }
    }
}
