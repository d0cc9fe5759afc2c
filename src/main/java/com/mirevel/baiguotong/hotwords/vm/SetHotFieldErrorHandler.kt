/*
 * Shows the error message for a response's code through ErrorCodesUtil. It uses the application
 * instance when no context is given.
 */
package com.mirevel.baiguotong.hotwords.vm

import android.content.Context

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

fun showSetHotFieldError(res: ResponseResult<*>, context: Context?) {
    ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, context ?: BaiGuoTongApplication.getInstance())
}
