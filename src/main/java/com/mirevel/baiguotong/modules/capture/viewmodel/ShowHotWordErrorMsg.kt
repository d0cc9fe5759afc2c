/*
 * Shows the error text for a failed hot-word response through the shared error-code utility.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

fun showHotWordErrorMsg(responseResult: ResponseResult<*>, context: Context?) {
    // When context is null, the application instance is used instead.
    ErrorCodesUtil.getInstance().showErrorMsgCode(
        responseResult.code, responseResult.msg, context ?: BaiGuoTongApplication.getInstance()
    )
}
