/*
 * Sends a suite-quota request with type 0 for the current MQTT user, then posts whether it
 * succeeded to the view model's successSubBean. The request, its JSON logging and the error
 * routing run on the IO dispatcher. Only the error message switches to Main. A call that throws is
 * turned into a ResponseResult by ApiException instead of failing the coroutine.
 */
package com.mirevel.baiguotong.modules.login.viewmodel

import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.events.SuiteQuotaBean
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 设置用户标准版（type 固定为 0）
 */
internal class LoginViewModelSetSubBasicTranslationClosure(
    private val lxServiceId: Int,
    private val modelType: Int,
    private val viewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val data = HashMap<String, Any>()
        data["userId"] = MQTTHelper.uid
        // The current time in milliseconds is the request id, so calls made at different moments
        // send different ids.
        data["id"] = System.currentTimeMillis()
        data["lxServiceId"] = lxServiceId
        data["type"] = 0
        // For example, modelType 3 sends available=false, and any other value, such as 1, sends
        // true.
        data["available"] = modelType != 3//modelType 为 3 时不可用

        val resultBean = withContext(Dispatchers.IO) {
            val resultBeans: ResponseResult<SuiteQuotaBean> = try {
                Api.get().suiteQuota(data.toRequestBody())
            } catch (t: Throwable) {
                return@withContext ApiException.build(t).toResponse<SuiteQuotaBean>()
            }
            val resultBean = resultBeans
            try {
                Log.i("onResponse", "--onResponse: " + Gson().toJson(resultBean))
            } catch (t: Throwable) {
                return@withContext ApiException.build(t).toResponse<SuiteQuotaBean>()
            }
            try {
                // A code that is not a number makes toInt throw. The catch below only prints it,
                // so the response is still returned.
                if (resultBeans.code.isEmpty()||resultBeans.code.toInt() == 401) {
                    // Cancels the coroutine running this IO block, so no error message is shown
                    // for an empty or 401 code.
                    this.cancel()
                } else if (resultBeans.code == "4007" || resultBeans.code == "1214" ||
                    resultBeans.code == "1215" || resultBeans.code == "1226"
                ) {//这些错误码不弹出提示
                } else {
                    if (resultBeans.ok().not()) {
                        withContext(Dispatchers.Main) {

                            ErrorCodesUtil.getInstance().showErrorMsgCode(
                                resultBeans.code, resultBeans.msg, BaiGuoTongApplication.getInstance()
                            )
                        }

                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
           return@withContext resultBeans
        }
        // Observers get false for any response that is not ok, including a converted exception.
        viewModel.successSubBean.postValue(resultBean.ok())
    }
}
