/*
 * Submits a withdrawal by turning the params map into a request body, calling submitWithdraw and
 * logging the response as JSON. Any thrown error is turned into a response by ApiException and
 * returned at once. Otherwise the code is checked, and any other non-ok result is shown on the
 * main thread through SubmitWithdrawErrorHandler.
 */
package com.mirevel.baiguotong.modules.me.ambassador.model

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class AmbassadorModelSubmitWithdrawApiCallClosure(private val context: Context, private val params: HashMap<String, Any>) :
        suspend (CoroutineScope) -> ResponseResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<Any> {
        val result: ResponseResult<Any> = try {
            val api = Api.get()
            val body = params.toRequestBody()
            val response: ResponseResult<Any> = api.submitWithdraw(body)
            Log.i("onResponse", "--onResponse: " + Gson().toJson(response))
            response
        }catch (throwable: Throwable){
            return ApiException.build(throwable).toResponse()
        }

        try {
            // An empty code or 401 cancels the calling scope
            if(result.code.isEmpty() || result.code.toInt() == 401){
                scope.cancel()
                return result
            }

            // These codes are returned without showing an error message
            if (result.code == "4007" || result.code == "1214" || result.code == "1215" || result.code == "1226") {
                return result
            }
            if (!result.ok()) {
               // The handler is passed as the block of withContext, so its invoke runs on the main
               // thread.
               withContext(Dispatchers.Main, SubmitWithdrawErrorHandler(result, context))
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        return result
    }

}
