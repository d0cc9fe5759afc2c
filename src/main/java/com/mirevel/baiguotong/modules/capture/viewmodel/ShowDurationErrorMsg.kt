/*
 * Shows the error text for a failed duration response through the shared error-code utility.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

fun showDurationErrorMsg(responseResult: ResponseResult<*>, context: Context?) {
    // A null context falls back to the application instance.
    ErrorCodesUtil.getInstance().showErrorMsgCode(
        responseResult.code, responseResult.msg, context ?: BaiGuoTongApplication.getInstance()
    )
}
