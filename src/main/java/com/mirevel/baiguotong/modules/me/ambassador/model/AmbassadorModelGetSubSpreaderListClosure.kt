/*
 * Fetches one page of the current user's sub-spreaders and publishes it to the shared
 * AmbassadorModel. invoke sends the request on the IO dispatcher and turns a thrown error into a
 * response. For a failed response it shows the error through ErrorCodesUtil on the main thread.
 * When the result passes okData, it posts the list and sets the total.
 */
package com.mirevel.baiguotong.modules.me.ambassador.model

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.me.ambassador.bean.SubordinateInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class AmbassadorModelGetSubSpreaderListClosure(
    private val page: Int,
    private val context: Context?,
    private val model: AmbassadorModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = HashMap<String, String>()
        // The current time in milliseconds is the request id; page 2 is sent as pageNo "2" with a
        // fixed pageSize of "20".
        params["id"] = System.currentTimeMillis().toString()
        params["userId"] = MQTTHelper.uid
        params["pageNo"] = page.toString()
        params["pageSize"] = "20"
        val result: ResponseResult<List<SubordinateInfo>> = withContext(Dispatchers.IO) {

            val res: ResponseResult<List<SubordinateInfo>> = try {
                Api.get().getSubSpreaderDetail(params.toRequestBody()).apply {
                    Log.i("onResponse", "--onResponse: ${Gson().toJson(this)}")
                }
            } catch (error: Throwable) {
                // Converting the throwable keeps the result a ResponseResult, so the checks below
                // cover network and server failures alike.
                return@withContext ApiException.build(error).toResponse()
            }
            try {
                // The empty check runs before toInt so an empty code cannot throw there; a
                // non-numeric code still throws, and the catch below only prints it.
                if (res.code.isEmpty() || res.code.toInt() == 401) {
                    cancel()
                    return@withContext res
                }
                // these codes are not shown as an error message
                if (res.code != "4007" && res.code != "1214"
                    && res.code != "1215" && res.code != "1226"
                ) {
                    if (!res.ok()) {

                        withContext(Dispatchers.Main) {
                            // A null context falls back to the application instance, so the
                            // message can still be shown when the caller passed none.
                            ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, context ?: BaiGuoTongApplication.getInstance())
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            res
        }

        if (result.okData()) {
            val total = result.total
            if (!total.isNullOrEmpty()) {
                // total arrives as a string and is parsed only when present; the list is posted
                // even when no total comes back.
                model.totalData.value = total.toInt()
            }
            model.subSpreaderList.postValue(result.data)
        }
    }
}
