/*
 * Shows the message for a response's code and msg through ErrorCodesUtil, using the application as
 * context when the caller passes null.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

internal fun showLiveInfoError(result: ResponseResult<*>, context: Context?) {
    ErrorCodesUtil.getInstance().showErrorMsgCode(result.code, result.msg, context ?: BaiGuoTongApplication.getInstance())
}
