/*
 * Wraps the card-detail request as a suspend function value taking a CoroutineScope, so callers
 * invoke it like a lambda to get a ResponseResult of cards. It posts params as a request body and
 * logs the response as JSON. An empty code or 401 cancels the given scope, a few codes stay
 * silent, and other non-ok codes show a message on the main thread. Any thrown error becomes an
 * error response through ApiException.
 */
package com.mirevel.baiguotong.modules.me.view_modes

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.me.bean.CardBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class ExchangeCardViewModelGetExchangeListApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, String>
) : suspend (CoroutineScope) -> ResponseResult<List<CardBean>?> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<CardBean>?> {
        return try {
            val result = Api.get().getCardDetail(params.toRequestBody())
            // If serializing the response for the log fails, the fetched result is dropped and an
            // error response is returned instead.
            try{
                Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
            }
            catch (e: Throwable){
                return ApiException.build(e).toResponse()
            }
            try {
                // A non-numeric code makes toInt() throw, and the catch below only prints it, so
                // the result is still returned.
                if (result.code.isEmpty() || result.code.toInt() == 401) {
                    scope.cancel()
                } else if (result.code == "4007" || result.code == "1214" || result.code == "1215" || result.code == "1226") {
                    // 这些错误码不弹出提示
                } else if (!result.ok()) {
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(result.code, result.msg, context
                            ?: BaiGuoTongApplication.getInstance(),)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            result
        } catch (e: Throwable) {
            ApiException.build(e).toResponse()
        }
    }
}
