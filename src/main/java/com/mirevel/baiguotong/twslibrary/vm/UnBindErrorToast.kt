/*
 * Reports a failed unbind by passing the response's code and msg to ErrorCodesUtil, using the
 * application instance whenever the given context is null.
 */
package com.mirevel.baiguotong.twslibrary.vm

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

/**
 * @Description: 解除绑定接口报错提示
 */
class UnBindErrorToast(private val res: ResponseResult<Any>, private val context: Context?) {
    fun report() {
        ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, context ?: BaiGuoTongApplication.getInstance())
    }
}
