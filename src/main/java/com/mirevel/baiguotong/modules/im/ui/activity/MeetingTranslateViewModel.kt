/*
 * Manages the meeting translation subscription requests and publishes their outcome through
 * LiveData. Work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 * setSubBasicTranslation builds a request map and awaits suiteQuotaRequest on the IO dispatcher.
 * It then posts true or false to successSubBean depending on whether the response is ok.
 * suiteQuotaRequest turns thrown exceptions into error responses and shows a server error message
 * for most failure codes.
 */
package com.mirevel.baiguotong.modules.im.ui.activity

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.events.SuiteQuotaBean
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.data.FriendListData
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeetingTranslateViewModel : BaseViewModel() {

    internal val quotaBean = MutableLiveData<SuiteQuotaBean>()

    val successSubBean = MutableLiveData<Boolean>()

    /**
     * The coroutine body comes from a separate closure object holding the service id and this
     * ViewModel.
     */
    fun subBasicTranslation(lxServiceId: Int) {
        viewModelScope.launch(
            block = MeetingTranslateViewModelSubBasicTranslationClosure(lxServiceId, this@MeetingTranslateViewModel)
        )
    }


    /**
     * Same as the single-argument overload, but the closure also receives the friend id.
     */
    fun subBasicTranslation(lxServiceId: Int, friendId: String) {
        viewModelScope.launch(
            block = MeetingTranslateViewModelSubBasicTranslationFriendClosure(friendId, lxServiceId, this@MeetingTranslateViewModel)
        )
    }



    fun setSubBasicTranslation(lxServiceId: Int, modelType: Int) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()
            params["userId"] = MQTTHelper.uid
            // The id is the current epoch time in milliseconds.
            params["id"] = System.currentTimeMillis()
            params["lxServiceId"] = lxServiceId
            params["type"] = 0
            // Only modelType 3 sends available as false; for example, modelType 1 sends true.
            params["available"] = modelType != 3

            // A null context makes any error message use the application instance.
            val result = suiteQuotaRequest(params, null)
            if (result.ok()) {
                successSubBean.postValue(true)
            } else {
                successSubBean.postValue(false)
            }
        }
    }


    /**
     * A null or empty friendId returns null without querying the database.
     */
    fun checkIsFriend(friendId: String?): FriendListData? {
        return if (friendId != null && friendId.isNotEmpty()) {
            FriendDBHelper.getInstance().queryById(friendId)
        } else null
    }

    fun getSuiteQuotaBean(): MutableLiveData<SuiteQuotaBean> {
        return quotaBean
    }

    private suspend fun suiteQuotaRequest(
        params: HashMap<String, Any>,
        context: Context?
    ): ResponseResult<SuiteQuotaBean> {
        return withContext(Dispatchers.IO) {
            var result: ResponseResult<SuiteQuotaBean>
            try {
                result = Api.get().suiteQuota(params.toRequestBody())
            } catch (e: Throwable) {
                // Network or parsing failures are converted by ApiException into a response, so
                // the caller still gets a result to test with ok().
                return@withContext (ApiException.build(e).toResponse())
            }
            try {
                Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
            } catch (e: Throwable) {
                return@withContext (ApiException.build(e).toResponse())
            }
            try {
                // A non-numeric code makes toInt throw NumberFormatException. The catch below only
                // prints it, skips the message step and still returns the result.
                if (result.code.isEmpty() || result.code.toInt() == 401) {
                    // Cancelling the withContext job makes withContext throw CancellationException
                    // instead of returning. As a result, setSubBasicTranslation posts nothing for
                    // an empty or 401 code.
                    cancel()
                    return@withContext result
                }
                // Responses with these four codes never show an error message, whatever their ok()
                // state.
                if (result.code != "4007" &&
                    result.code != "1214" &&
                    result.code != "1215" &&
                    result.code != "1226"
                ) {
                    if (!result.ok()) {
                        // The message is shown from the main dispatcher while the rest of the
                        // block stays on IO.
                        withContext(Dispatchers.Main) {
                            ErrorCodesUtil.getInstance().showErrorMsgCode(
                                result.code,
                                result.msg,
                                context ?: BaiGuoTongApplication.getInstance()
                            )
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return@withContext result
        }
    }

}
