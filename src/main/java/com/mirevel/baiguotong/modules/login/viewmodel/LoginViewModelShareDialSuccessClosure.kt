/*
 * Tells the server that a dial was shared by the current MQTT user and posts the outcome as a
 * boolean to shareDialSuccessResult. On the IO dispatcher, any thrown error becomes a
 * ResponseResult through ApiException. The response is logged as JSON, and failing codes are shown
 * on the main thread unless they are empty, 401 or silenced.
 */
package com.mirevel.baiguotong.modules.login.viewmodel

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

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class LoginViewModelShareDialSuccessClosure(
    private val context: Context?,
    private val viewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val data = HashMap<String, Any>()
        // A millisecond timestamp serves as the request id.
        data["id"] = System.currentTimeMillis()
        data["uid"] = MQTTHelper.uid

        val resultBean = withContext(Dispatchers.IO) {
            val resultBeans: ResponseResult<Any> = try {
                Api.get().shareDialSuccess(data.toRequestBody())
            } catch (t: Throwable) {
                return@withContext ApiException.build(t).toResponse<Any>()
            }
            val resultBean = resultBeans
            try {
                Log.i("onResponse", "--onResponse: " + Gson().toJson(resultBean))
            } catch (t: Throwable) {
                return@withContext ApiException.build(t).toResponse<Any>()
            }
            try {
                // An empty or 401 code cancels this coroutine. A non-numeric code throws inside
                // toInt and is only printed by the catch below.
                if (resultBeans.code.isEmpty() || resultBeans.code.toInt() == 401) {
                    this.cancel()
                } else if (resultBeans.code == "4007" || resultBeans.code == "1214" ||
                    resultBeans.code == "1215" || resultBeans.code == "1226"
                ) {//这些错误码不弹出提示
                } else {
                    if (resultBeans.ok().not()) {
                        withContext(Dispatchers.Main) {

                            ErrorCodesUtil.getInstance().showErrorMsgCode(
                                resultBeans.code,
                                resultBeans.msg,
                                context ?: BaiGuoTongApplication.getInstance()
                            )
                        }

                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return@withContext resultBeans

        }
        // Success here is judged by okData(), while the error display above uses ok(). Any other
        // result, including a converted exception, posts false.
        if(resultBean.okData()){
            viewModel.shareDialSuccessResult.postValue(true)
        }else viewModel.shareDialSuccessResult.postValue(false)
    }
}
