package com.mirevel.baiguotong.modules.base

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base for view models that need network calls with shared error handling; showLoading and
 * hideLoading do nothing unless overridden.
 */
open class BaseViewModel : ViewModel() {

    open fun showLoading() {}

    open fun hideLoading() {}

    /**
     * 获取账号余额
     */
    fun getQuota(mLxService: LxService, serviceStr: String) {
        // Runs on viewModelScope, so the quota request is dropped when the view model is cleared.
        viewModelScope.launch(block = BaseViewModelGetQuotaClosure2(mLxService, this, serviceStr))
    }

    /**
     * Runs on the IO dispatcher; the result follows the same rules as apiCall.
     */
    suspend fun getServiceContextId(context: Context? = null, params: HashMap<String, String>): ResponseResult<String> =
        withContext(
            Dispatchers.IO,
            BaseViewModelGetServiceContextIdInvokeSuspendInlinedApiCallDefaultClosure1x1(context, params)
        )

    internal suspend inline fun apiCall(
        context: Context? = null,
        crossinline request: suspend () -> ResponseResult<String>
    ): ResponseResult<String> = withContext(Dispatchers.IO) {
        // Any Throwable from the request becomes a response built by ApiException, so apiCall
        // itself never rethrows a request failure.
        val responseResult = try {
            request().also { responseResult ->
                Log.i("onResponse", "--onResponse: ${Gson().toJson(responseResult)}")
            }
        } catch (e: Throwable) {
            return@withContext ApiException.build(e).toResponse()
        }
        try {
            // A non-numeric code makes toInt throw; the catch below then returns the raw result
            // with no message shown.
            if (responseResult.code.isEmpty() || responseResult.code.toInt() == 401) {
                // An empty code or 401 cancels this scope and skips the error message entirely.
                cancel()
                return@withContext responseResult
            }
            // These four codes never show the generic error message.
            if (responseResult.code != "4007" && responseResult.code != "1214" && responseResult.code != "1215" && responseResult.code != "1226") {
                if (!responseResult.ok()) {
                    // The message is shown on the main thread; without a context the application
                    // context is used.
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(
                            responseResult.code,
                            responseResult.msg,
                            context ?: BaiGuoTongApplication.getInstance()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        responseResult
    }
}
