/*
 * Hands a failed delete's code and message to ErrorCodesUtil for display, using the application
 * instance when no context is given and null values when the result is null.
 */
package com.mirevel.baiguotong.modules.file.vm

import android.content.Context

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

fun showDeleteFileError(res: ResponseResult<*>?, context: Context?) {
    ErrorCodesUtil.getInstance().showErrorMsgCode(
        res?.code,
        res?.msg,
        context ?: BaiGuoTongApplication.getInstance()
    )
}
