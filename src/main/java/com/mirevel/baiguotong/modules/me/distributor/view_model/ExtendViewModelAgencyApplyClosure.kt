/*
 * Runs the agency-apply request as a suspend block that takes a CoroutineScope. When isDra is
 * false, it shows a loading indicator first. The request is sent and its response code is sorted
 * on the IO dispatcher. A successful payload is posted to the view model's agencyApplyResult.
 * Codes in a fixed set return quietly, while other non-ok codes show an error message on the main
 * thread.
 */
package com.mirevel.baiguotong.modules.me.distributor.view_model

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.me.distributor.bean.DistributorBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class ExtendViewModelAgencyApplyClosure(
    private val isDra: Boolean,
    private val viewModel: ExtendViewModel,
    private val context: Context?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!isDra) {
            viewModel.showLoading()
        }
        val params = HashMap<String, Any>()
        // The id is the current millisecond timestamp, so each call sends a new value alongside
        // the MQTT uid.
        params["id"] = System.currentTimeMillis()
        params["accountId"] = MQTTHelper.uid
        val result = withContext(Dispatchers.IO) {
            val result = try {
                val response = Api.get().agencyApply(params.toRequestBody())
                Log.i("onResponse", "--onResponse: ${Gson().toJson(response)}")
                response
            } catch (e: Throwable) {
                // A thrown network or parse error becomes a response built by ApiException and
                // skips the code checks below; only the ok check at the end then decides whether
                // anything is posted.
                return@withContext ApiException.build(e).toResponse()
            }
            try {
                // A non-numeric code such as "abc" makes toInt throw NumberFormatException; the
                // catch below then returns the result with no error message shown.
                if (result.code.isEmpty() || result.code.toInt() == 401) {
                    // Cancelling this scope makes withContext end with CancellationException, so
                    // the ok check and hideLoading below never run; the indicator is hidden here.
                    if (!isDra) {
                        viewModel.hideLoading()
                    }
                    this.cancel()
                    result
                } else if ("4007" == result.code || "1214" == result.code || "1215" == result.code || "1226" == result.code) {
                    // These codes are passed back without the error dialog; the final ok check
                    // still decides whether data is posted.
                    result
                } else {
                    if (!result.ok()) {
                        // The error message is shown on the main thread, falling back to the
                        // application instance when no context was given.
                        withContext(Dispatchers.Main) {
                            ErrorCodesUtil.getInstance().showErrorMsgCode(
                                result.code,
                                result.msg,
                                context ?: BaiGuoTongApplication.getInstance()
                            )
                        }
                    }
                    result
                }
            } catch (e: Exception) {
                e.printStackTrace()
                result
            }
        }
        // The exposed LiveData must really be a MutableLiveData for this cast. postValue is used
        // because it can be called from any thread.
        if (result.ok()) {
            (viewModel.agencyApplyResult as MutableLiveData<DistributorBean?>).postValue(result.data)
        }
        if (!isDra) {
            viewModel.hideLoading()
        }
    }
}
