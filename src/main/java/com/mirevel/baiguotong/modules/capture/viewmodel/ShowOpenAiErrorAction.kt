/*
 * Passes a failed response's code and message to ErrorCodesUtil, which shows an error message.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

/**
 * OpenAI 翻译失败时弹出错误提示
 */
class ShowOpenAiErrorAction(
    private val res: ResponseResult<*>,
    private val context: Context?,
) {
    fun show() {
        // A null context falls back to the application instance.
        ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, context ?: BaiGuoTongApplication.getInstance())
    }
}
