/*
 * Creates a long-duration Toast showing the response's code text with the application context. The
 * Toast is returned unshown for the caller to display.
 */
package com.mirevel.baiguotong.modules.base

import android.widget.Toast

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication

import kotlinx.coroutines.CoroutineScope

internal class BaseViewModelPostCode4007ToastClosure (private  val data : ResponseResult<*>) : suspend (CoroutineScope) -> Toast {
    override suspend fun invoke(scope: CoroutineScope): Toast {
        return Toast.makeText(BaiGuoTongApplication.getInstance(), data.code, Toast.LENGTH_LONG)
    }
}
