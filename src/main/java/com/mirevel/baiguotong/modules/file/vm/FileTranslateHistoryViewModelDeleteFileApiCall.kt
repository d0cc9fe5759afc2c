/*
 * Sends a delete-documents request built from the given map and always hands back a
 * ResponseResult, turning thrown failures into error results through ApiException. A numeric code
 * other than 401 leads to one of three outcomes: the four listed codes return quietly, a
 * successful response returns directly, and any other failure is first shown to the user on the
 * main thread. An empty code or a 401 code cancels the calling scope, and the response is still
 * returned.
 */
package com.mirevel.baiguotong.modules.file.vm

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

suspend fun CoroutineScope.deleteFileApiCall(context: Context?, map:HashMap<String,Any>): ResponseResult<String>{
    val response: ResponseResult<String>
    try {
        // Network and body-conversion failures end up in the catch below, so callers see an error
        // result instead of an exception.
        response = Api.get().delDocuments(map.toRequestBody())
    } catch (e: Throwable) {
        return ApiException.build(e).toResponse()
    }
    try {
        // Serializing the response only for logging can still throw, and that is also turned into
        // an error result.
        Log.i("onResponse", "--onResponse: ${Gson().toJson(response)}")
    } catch (e: Throwable) {
        return ApiException.build(e).toResponse()
    }
    try {
        // A non-numeric code makes toInt() throw, which the catch below prints before falling
        // through to return the raw response.
        if (response.code.isNotEmpty() && response.code.toInt() != 401) {
            if (response.code == "4007" || response.code == "1214" || response.code == "1215" || response.code == "1226") {
                //这些错误码不提示
            } else {
                if (response.ok()) {
                    //服务器返回成功
                    return response
                } else {
                    //服务器返回失败
                    withContext(Dispatchers.Main) {
                        // Switching to the main dispatcher lets the error display touch the UI
                        // from this coroutine.
                        showDeleteFileError(response,context)
                    }
                    return response
                }
            }
        } else {
            //code为空或401
            cancel()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return response
}
