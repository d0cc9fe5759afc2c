/*
 * Shows the error for a failed follow-blogger response by passing its code and message to the
 * shared error-code helper.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

// 显示关注博主接口的错误信息
class ClickFollowShowError(private val res: ResponseResult<*>, private val context: Context?) {
    fun show() {
        // Uses the application context when no context was given.
        ErrorCodesUtil.getInstance().showErrorMsgCode(
            res.code,
            res.msg,
            context ?: BaiGuoTongApplication.getInstance(),
        )
    }
}
