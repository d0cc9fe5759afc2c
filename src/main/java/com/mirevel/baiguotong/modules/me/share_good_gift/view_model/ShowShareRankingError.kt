/*
 * Shows the error for a failed share ranking response using its code and msg. A null context is
 * replaced by the BaiGuoTongApplication instance, so the util always gets a context.
 */
package com.mirevel.baiguotong.modules.me.share_good_gift.view_model

import android.content.Context

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

/**
 * 分享排行列表错误处理内部函数
 */
internal fun showShareRankingError(res: ResponseResult<*>, context: Context?) {
    ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, context?: BaiGuoTongApplication.getInstance())
}
