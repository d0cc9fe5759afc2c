/*
 * Sends the ambassador application map as a string request body to getSpreaderApply and logs the
 * response as JSON. Any thrown error is turned into a response by ApiException and returned at
 * once, skipping the code checks. For a non-ok code outside the listed ones,
 * AmbassadorModelSpreaderApplyShowErrorClosure is run on the main thread.
 * AmbassadorModelSpreaderApplyClosure then reads only ok() from the returned result.
 */
package com.mirevel.baiguotong.modules.me.ambassador.model

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toStringRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class SpreaderApplyApiCall(private val context: Context, private val params: HashMap<String, String>) :
        suspend (CoroutineScope) -> ResponseResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<Any> {
        val result: ResponseResult<Any> = try {
            val api = Api.get()
            val body = params.toStringRequestBody()
            val response: ResponseResult<Any> = api.getSpreaderApply(body)
            Log.i("onResponse", "--onResponse: " + Gson().toJson(response))
            response
        }catch (throwable: Throwable){
            return ApiException.build(throwable).toResponse()
        }

        try {
            // An empty code or 401 cancels the calling scope
            if(result.code.isEmpty() || result.code.toInt() == 401){
                // Cancels the scope this call was invoked with, which is the IO withContext scope
                // when it is called from AmbassadorModelSpreaderApplyClosure.
                scope.cancel()
                return result
            }

            // These codes are returned without showing an error message
            if (result.code == "4007" || result.code == "1214" || result.code == "1215" || result.code == "1226") {
                return result
            }
            if (!result.ok()) {
                withContext(Dispatchers.Main, AmbassadorModelSpreaderApplyShowErrorClosure(result, context))
            }
        }catch (e:Exception){
            // Also reached when a non-numeric code makes toInt throw.
            e.printStackTrace()
        }

        return result
    }

}
