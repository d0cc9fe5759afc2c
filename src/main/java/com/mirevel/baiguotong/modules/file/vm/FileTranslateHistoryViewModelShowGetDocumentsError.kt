/*
 * Passes a failed document fetch's code and message to ErrorCodesUtil, falling back to the
 * application instance for a null context and to null fields for a null result.
 */
package com.mirevel.baiguotong.modules.file.vm

import android.content.Context

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

fun showGetDocumentsError(res: ResponseResult<*>?, context: Context?) {
    ErrorCodesUtil.getInstance().showErrorMsgCode(
        res?.code,
        res?.msg,
        context ?: BaiGuoTongApplication.getInstance()
    )
}
