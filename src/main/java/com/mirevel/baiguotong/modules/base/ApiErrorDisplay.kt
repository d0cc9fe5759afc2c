/*
 * Hands a failed response's code and message to the shared error-code display.
 */
package com.mirevel.baiguotong.modules.base

import android.content.Context

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

class ApiErrorDisplay(private val res: ResponseResult<*>, private val context: Context?) {
    fun show() {
        // A null context falls back to the application instance.
        ErrorCodesUtil.getInstance().showErrorMsgCode(
            res.code, res.msg, context
                ?: BaiGuoTongApplication.getInstance()
        )
    }
}
