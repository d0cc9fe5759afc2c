/*
 * Fetches the current user's translated documents and always returns a ResponseResult, converting
 * thrown failures through ApiException. The response code chooses what happens next: for a numeric
 * code other than 401, the four listed codes return silently, a success returns the list, and any
 * other failure shows an error on the main thread before returning. An empty code or a 401 code
 * cancels the calling scope and still returns the response.
 */
package com.mirevel.baiguotong.modules.file.vm

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.modules.file.model.FileTranslate
import com.mirevel.baiguotong.utils.UserUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.getDocumentsApiCall(context: Context?): ResponseResult<List<FileTranslate>>{
    val response: ResponseResult<List<FileTranslate>>
    try {
        // If the stored uid is not numeric, toLong() throws inside this try and the caller gets an
        // error result.
        response = Api.get().getDocuments(UserUtils.getUid().toLong())
    } catch (e: Throwable) {
        return ApiException.build(e).toResponse()
    }
    try {
        Log.i("onResponse", "--onResponse: ${Gson().toJson(response)}")
    } catch (e: Throwable) {
        return ApiException.build(e).toResponse()
    }
    try {
        // Because of the non-numeric check, toInt() can throw, and the catch prints it and returns
        // the unchanged response.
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
                        // Runs on the main dispatcher because the error display is UI work.
                        showGetDocumentsError(response,context)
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
