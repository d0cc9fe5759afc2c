/*
 * Requests an OSS URL for a key by sending a multipart form, then posts the response to the view
 * model's getOssUrlResult. The request, the response logging and the code check all run on the IO
 * dispatcher. If the call throws, the error is turned into a UrlBean-typed error response. Codes
 * other than the listed silent ones, and responses that are not ok, show an error message before
 * the response is returned.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.teleconferencing.entity.UrlBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody

internal class TeleconferenceRecordViewModelGetOssUrlClosure(
    private val key: String,
    private val viewModel: TeleconferenceRecordViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("name", key)
            .addFormDataPart("id", System.currentTimeMillis().toString())
            .build()
        viewModel.getOssUrlResult.postValue(withContext(Dispatchers.IO) {
            val result = try {
                Api.get()
                    .getOssUrl(requestBody)
                    .also {
                        Log.i("onResponse", "--onResponse: " + Gson().toJson(it))
                    }
            } catch (e: Throwable) {
                // Failures of the call itself do not propagate: the error response is what gets
                // posted.
                return@withContext ApiException.build(e).toResponse<UrlBean>()
            }
            try {
                // An empty code or 401 cancels this IO block's coroutine instead of showing a
                // message. A null result or code, or a non-numeric code such as "abc", throws
                // here. That exception is only logged, and the response is still returned.
                if (result!!.code!!.isEmpty() || result.code!!.toInt() == 401) {
                    this@withContext.cancel();
                } else if (result.code == "4007"
                    || result.code == "1214"
                    || result.code == "1215"
                    || result.code == "1226"
                ) {
                    // no error message is shown for these codes
                } else if (!result.ok()) {
                    // Switches to the main thread only to show the message, then resumes on IO to
                    // return the result.
                    withContext(Dispatchers.Main) {
                        result.code?.let {
                            ErrorCodesUtil.getInstance().showErrorMsgCode(
                                it, result.msg,
                                BaiGuoTongApplication.getInstance()
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            result
        })
    }
}
