/*
 * Asks the server for the remaining duration of the package named by serviceId for the current
 * MQTT uid. It posts the result to the view model's isDuration, or posts null when okData() is
 * false. The request and its code checks run on the IO dispatcher, and error messages are shown on
 * the main thread.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.bean.RemainingDurationBean
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

//uid	string	用户uid
//serviceId	Integer	套餐ID
internal class TwsPhoneInterpretingViewModelGetDurationClosure(
    private val serviceId: Int,
    private val model: TwsPhoneInterpretingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The request body holds the MQTT helper's uid and the package ID, and toRequestBody turns
        // the map into the body.
        val map = HashMap<String, Any>()
        map["uid"] = MQTTHelper.uid
        map["serviceId"] = serviceId
        val               response     = withContext(Dispatchers.IO) {
            val response = try {
                val response = Api.get().getDuration(map.toRequestBody())
                Log.i("onResponse", "--onResponse: " + Gson().toJson(response))
                response
            } catch (e: Throwable) {
                // A thrown request error becomes a response built by ApiException, so the code
                // checks below are skipped and a response object still comes back.
                return@withContext ApiException.build(e).toResponse<List<RemainingDurationBean>>()
            }
            try {
                // A non-numeric code makes parseInt throw NumberFormatException, which the catch
                // below logs before the response is returned unchanged.
                if ("".equals(response.code) || Integer.parseInt(response.code) == 401) {
                    // This cancels the coroutine of the withContext block itself, not only this
                    // branch.
                    cancel()
                } else {
                    // These four codes never show an error message here, whether or not the
                    // response is ok.
                    if (response.code != "4007" && response.code != "1214" && response.code != "1215" && response.code != "1226") {
                        if (!response.ok()) {
                            withContext(Dispatchers.Main) {
                                ErrorCodesUtil.getInstance()
                                    .showErrorMsgCode(response.code, response.msg, BaiGuoTongApplication.getInstance())
                            }
                        }
                    }
                    return@withContext response
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached only after the cancel branch or a caught exception.
            response
        }
        // Observers always receive a value: data when okData() is true, otherwise null.
        if (response.okData()){
            model.isDuration.postValue(response.data)
        }else{
            model.isDuration.postValue(null)
        }
    }
}
