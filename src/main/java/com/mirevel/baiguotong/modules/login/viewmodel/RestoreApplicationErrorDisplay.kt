/*
 * Shows a failed restore application response's code and message through ErrorCodesUtil, falling
 * back to the application context when none is given.
 */
package com.mirevel.baiguotong.modules.login.viewmodel

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

/**
 * 提交恢复申请错误弹窗提示
 */
fun showRestoreApplicationError(res: ResponseResult<*>, context: Context? = null) {
    ErrorCodesUtil.getInstance().showErrorMsgCode(
        res.code,
        res.msg,
        context ?: BaiGuoTongApplication.getInstance()
    )
}
