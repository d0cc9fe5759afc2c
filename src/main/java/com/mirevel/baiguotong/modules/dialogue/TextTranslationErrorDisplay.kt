/*
 * Shows the code and message of a failed response through ErrorCodesUtil.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.content.Context

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

//文本翻译错误信息显示处理
fun showTranslationError(res: ResponseResult<*>, context: Context?) {
    // A null context falls back to the application instance.
    ErrorCodesUtil.getInstance().showErrorMsgCode(
        res.code,
        res.msg,
        context ?: BaiGuoTongApplication.getInstance()
    )
}
