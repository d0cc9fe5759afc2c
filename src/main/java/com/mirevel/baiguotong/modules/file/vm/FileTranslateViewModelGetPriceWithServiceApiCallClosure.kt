/*
 * Queries the Tariff list for a service as a suspend function that receives the caller's
 * CoroutineScope. The caller-supplied params map is sent as the request body, and a thrown error
 * becomes an ApiException-built response. Otherwise an empty or 401 code cancels that scope, codes
 * 4007, 1214, 1215, 1226 and success pass silently, and any other code shows its message on the
 * main thread before the response is returned.
 */
package com.mirevel.baiguotong.modules.file.vm

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.me.bean.Tariff
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 通过服务查询翻译套餐包
 */
class FileTranslateViewModelGetPriceWithServiceApiCallClosure(
        private val context: Context?,
        private val params: HashMap<String, Any>,
) : suspend (CoroutineScope) -> ResponseResult<List<Tariff>> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<Tariff>> {

        val result = kotlin.runCatching {
            val response = Api.get().getPriceWithService(params.toRequestBody())
            Log.i("onResponse", "--onResponse: ${Gson().toJson(response)}")
            response
        }.getOrElse {
            return ApiException.build(it).toResponse()
        }
        try {
            when {
                // cancel() marks the scope's job cancelled without throwing, so execution still
                // reaches return result below.
                result.code == "" || result.code.toInt() == 401 -> scope.cancel()
                result.code == "4007" || result.code == "1214" || result.code == "1215" || result.code == "1226" -> {
                    // 特殊错误码
                }
                else ->
                    when {
                        result.ok() -> {

                        }
                        else -> withContext(Dispatchers.Main) {
                            ErrorCodesUtil.getInstance().showErrorMsgCode(
                                result.code,
                                result.msg,
                                context ?: BaiGuoTongApplication.getInstance()
                            )
                        }
                    }
            }

        } catch (e: Exception) {
            // Only logs, so a failure in the checks, such as a non-numeric code, still returns the
            // server response unchanged.
            e.printStackTrace()
        }
        return result
    }
}
