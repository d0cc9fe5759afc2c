/*
 * Uploads a document as a multipart body for translation and returns the server's response to the
 * caller. It does not switch to Dispatchers.IO itself, so the caller's dispatcher decides where
 * the request runs. Failed codes, apart from the few listed ones, are shown on the main thread
 * with the given context, or with the application when the context is null.
 */
package com.mirevel.baiguotong.modules.file.vm

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class FileTranslateViewModelDocumentTranslationApiCallClosure(
    private val context: Context?,
    private val multipartBody: MultipartBody
) : suspend (CoroutineScope) -> ResponseResult<String> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<String> {
        val data = try {
            val data = Api.get().documentTranslation(multipartBody)
            Log.i("onResponse", "--onResponse: ${Gson().toJson(data)}")
            try {
                // an empty code or 401 cancels this call's scope
                if (data.code.isEmpty() || data.code.toInt() == 401) {
                    // Cancellation is cooperative, so the caller's coroutine stops at its next
                    // suspension point. This call still returns data, because nothing suspends
                    // before the return.
                    scope.cancel()
                } else if (data.code != "4007" && data.code != "1214" && data.code != "1215" && data.code != "1226") {
                    // other failed codes are shown on the main thread
                    data?.let {
                        if (!it.ok()) {
                            withContext(Dispatchers.Main){
                                ErrorCodesUtil.getInstance().showErrorMsgCode(it.code,it.msg,context?:
                                BaiGuoTongApplication.getInstance())

                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            data;
        } catch (e: Throwable) {
            // A throwable from the upload or the logging is converted into a response, so callers
            // always get a ResponseResult back.
            ApiException.build(e).toResponse();
        }
        return data
    }
}
