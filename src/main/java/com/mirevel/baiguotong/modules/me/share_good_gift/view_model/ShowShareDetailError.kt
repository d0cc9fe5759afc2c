/*
 * Shows the message for a failed share detail response through ErrorCodesUtil, passing the code
 * and msg. When no context is given, the application instance is used instead.
 */
package com.mirevel.baiguotong.modules.me.share_good_gift.view_model

import android.content.Context

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

/**
 * 分享明细列表错误处理内部函数
 */
internal fun showShareDetailError(res: ResponseResult<*>, context: Context?) {
    ErrorCodesUtil.getInstance().showErrorMsgCode(res.code,res.msg, context?:BaiGuoTongApplication.getInstance())
}
