/*
 * Shows the error message for a suite quota response's code and msg through ErrorCodesUtil,
 * falling back to the application instance when context is null.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.events.SuiteQuotaBean
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

fun showApiErrorMsg(result: ResponseResult<SuiteQuotaBean>, context: Context?) {
    ErrorCodesUtil.getInstance().showErrorMsgCode(result.code, result.msg, context?: BaiGuoTongApplication.getInstance())
}
