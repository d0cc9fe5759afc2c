/*
 * Shows the message for a failed duration reply's code and text, using the application instance as
 * context when none is given.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.content.Context

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.bean.RemainingDurationBean
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

fun showGetDurationError(result: ResponseResult<List<RemainingDurationBean>>, context: Context?) {
    ErrorCodesUtil.getInstance()
        .showErrorMsgCode(result.code, result.msg, context ?: BaiGuoTongApplication.getInstance())
}
