/*
 * Hands a live-info response's code and message to the shared error-code helper, and falls back to
 * the application object when no context is given.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import android.content.Context

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.live.beans.LiveInfoBean

/**
 * @description 弹出提示
 */
fun showApiError(result: ResponseResult<LiveInfoBean>,context: Context?) {
    ErrorCodesUtil.getInstance().showErrorMsgCode(result.code, result.msg, context?: BaiGuoTongApplication.getInstance())
}
