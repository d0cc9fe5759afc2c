/*
 * Shows the error message for a failed bind response's code and msg through ErrorCodesUtil, using
 * the application instance when no context is given.
 */
package com.mirevel.baiguotong.twslibrary.vm

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

class TwsBindErrorToast(private val res: ResponseResult<Any>, private val context: Context?) {
    fun report() {
        ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, context ?: BaiGuoTongApplication.getInstance())
    }
}
