/*
 * Fetches the current user's file translation list as a suspend function that receives the
 * caller's CoroutineScope. A thrown request error becomes an ApiException-built response.
 * Otherwise the status code decides: empty or 401 cancels that scope, four listed codes and
 * success pass silently, and any other code shows an error on the main thread. The response is
 * returned either way.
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
import com.mirevel.baiguotong.modules.file.model.FileTranslate
import com.mirevel.baiguotong.utils.UserUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 查询当前用户的文件翻译列表
 */
class FileTranslateViewModelGetDocumentsApiCallClosure(
        private val context: Context?,
) : suspend (CoroutineScope) -> ResponseResult<List<FileTranslate>> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<FileTranslate>> {

        val result = kotlin.runCatching {
            val response = Api.get().getDocuments( UserUtils.getUid().toLong() )
            Log.i("onResponse", "--onResponse: ${Gson().toJson(response)}")
            response
        }.getOrElse {
            // Non-local return from invoke, so a failed call skips every status check below.
            return ApiException.build(it).toResponse()
        }
        try {
            when {
                // The empty test short-circuits so toInt() never sees an empty code. A non-numeric
                // code throws NumberFormatException, which is caught below, and no message is
                // shown.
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
            e.printStackTrace()
        }
        return result
    }
}
