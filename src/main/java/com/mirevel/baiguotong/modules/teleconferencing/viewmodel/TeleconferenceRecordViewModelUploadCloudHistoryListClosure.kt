/*
 * Sends a batch of cloud records to the server and reports the outcome through the view model's
 * uploadCloudHistoryListResult LiveData. The request is built from a map and sent on the IO
 * dispatcher, and errors thrown inside that block are turned into an error response by
 * ApiException. Inside the block, a few codes are ignored, and other responses that are not ok
 * show a message on the main thread. Afterwards, the ok flag decides whether true or false is
 * posted.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.teleconferencing.entity.CloudRecord

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class TeleconferenceRecordViewModelUploadCloudHistoryListClosure internal constructor(
    private val records: List<CloudRecord>,
    private val viewModel: TeleconferenceRecordViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map = hashMapOf<String, Any>()
        // The current time in milliseconds serves as the request id.
        map["id"] = System.currentTimeMillis()
        map["uid"] = MQTTHelper.uid
        map["records"] = records
        val responseResult = withContext(Dispatchers.IO) {
            try {
                val api = Api.get()
                val requestBody = map.toRequestBody()
                val responseBody = api.uploadCloudHistoryList(requestBody)
                try {
                    Log.i("onResponse", "--onResponse: ${Gson().toJson(responseBody)}")
                    // 错误码为空或401时取消当前协程作用域
                    try {
                        // A non-numeric code makes toInt throw; the catch below only logs it, so
                        // no message is shown and the response is still returned.
                        if (responseBody.code.isEmpty() || responseBody.code.toInt() == 401) {
                            this.cancel()
                        } else {
                            // These four codes pass without any message; for every other code, the
                            // response is checked with ok().
                            if (responseBody.code == "4007"||responseBody.code == "1214"||responseBody.code == "1215"||responseBody.code == "1226") {
                                // 这些错误码不提示
                            } else {
                                if (!responseBody.ok()) {
                                    withContext(Dispatchers.Main) {
                                        ErrorCodesUtil.getInstance().showErrorMsgCode(responseBody.code,responseBody.msg,
                                            BaiGuoTongApplication.getInstance())
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Throwable) {
                    return@withContext ApiException.build(e).toResponse()
                }
                responseBody
            }catch (e:Throwable){
                return@withContext ApiException.build(e).toResponse()
            }
        }

        // A failed response outside the ignored codes can show two messages: the detailed one
        // shown above and the short code shown here.
        if (responseResult.ok()) {
            viewModel.uploadCloudHistoryListResult.postValue(true)
        } else {
            viewModel.uploadCloudHistoryListResult.postValue(false)
            ErrorCodesUtil.getInstance().showShotErrorCode(
                responseResult.code,
                BaiGuoTongApplication.getInstance()
            )
        }

    }
}
