/*
 * Requests OSS key data with the caller's params and returns the ResponseResult. A throwing
 * request becomes an error result built by ApiException. An empty or 401 code cancels the scope
 * passed to invoke. Other codes that fail ok() show an error message on the main thread unless
 * they are one of four excluded codes, and the application instance is used when context is null.
 */
package com.mirevel.baiguotong.modules.home.vm

import android.content.Context
import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.utils.oss.OssBeanData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class MainViewModelGetOssKeyApiCallClosure(
        private val context: Context?,
        private val params: HashMap<String, String>,
    ) : suspend (CoroutineScope) -> ResponseResult<OssBeanData> {
    override suspend fun invoke(scope: CoroutineScope): ResponseResult<OssBeanData> {
        val result: ResponseResult<OssBeanData>
        try {
            result = Api.get().getOssKey(params.toRequestBody())
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        try {
            // 响应中含有临时凭证，只记录返回码
            Log.i("onResponse","--onResponse: "+ result.code)
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        try {
            //返回码为401，或者为空，取消网络请求
            if (result.code.isEmpty() || result.code.toInt() == 401) {
                // Unlike the live-info request, this cancels the scope the caller passed in, and
                // the result is still returned.
                scope.cancel()
            } else {
                if (result.code != "4007" && result.code !="1214" && result.code !="1215" && result.code != "1226")if (!result.ok()) withContext(Dispatchers.Main) {
                    ErrorCodesUtil.getInstance().showErrorMsgCode(result.code, result.msg,context?:BaiGuoTongApplication.getInstance())
                }
            }
        } catch (e: Exception) {
            // Any failure while checking the code, such as a non-numeric code, is only printed,
            // and the result is returned unchanged.
            e.printStackTrace()
        }
        return result
    }
}
