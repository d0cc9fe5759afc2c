/*
 * Wraps one API call as a suspending block for a view model to launch. It optionally shows
 * loading, awaits the response off the main thread, then branches on the ok flag or the code
 * string. Codes "3105" and "4007" each get their own prompt and pass that code to err. Any other
 * failure gets only a generic prompt. Exceptions are logged and passed to err as their message.
 */
package com.mirevel.baiguotong.modules.base

import android.util.Log

import com.mirevel.baiguotong.api.ResponseResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [request] on the IO dispatcher, hands the data to [resp] on success,
 * shows the error prompts on the main thread and always calls [end].
 */
internal class BaseViewModelPostLaunchClosure(
    private val isShowDialog: Boolean,
    private val model: BaseViewModel,
    private val request: suspend CoroutineScope.() -> ResponseResult<*>,
    private val resp: (data: Any?) -> Unit,
    private val isShowToast: Boolean,
    private val err: (String) -> Unit,
    private val end: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (isShowDialog) {
                model.showLoading()
            }

            val requestResult = withContext(
                Dispatchers.IO,
                BaseViewModelPostApiCallClosure(request, null)
            )
            if (isShowDialog) {
                model.hideLoading()
            }

            when {
                requestResult.ok() -> resp(requestResult.data)
                requestResult.code == "3105" -> {
                    if (isShowToast) {
                        withContext(Dispatchers.Main, BaseViewModelPostCode3105ToastClosure(requestResult))
                        // err runs only inside the isShowToast check, so with toasts off these
                        // codes reach neither resp nor err.
                        err("3105")
                    }
                }
                requestResult.code == "4007" -> {
                    if (isShowToast) {
                        withContext(Dispatchers.Main, BaseViewModelPostCode4007ToastClosure(requestResult))
                        err("4007")
                    }
                }
                else -> {
                    // Unlike the two coded branches, this one never calls err, so callers only see
                    // the prompt.
                    if (isShowToast) {
                        withContext(Dispatchers.Main, BaseViewModelPostErrorToastClosure(requestResult))
                    }
                }
            }
        } catch (exception: Exception) {
            Log.e("BaseViewModel", "post: ${exception.message}")
            // A null exception message becomes an empty string.
            err(exception.message ?: "")
        } finally {
            end()
        }
    }
}
