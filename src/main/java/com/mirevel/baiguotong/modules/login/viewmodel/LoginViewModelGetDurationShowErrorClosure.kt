/*
 * Shows the error message of a response that has already been received. It passes the code and
 * message to ErrorCodesUtil and uses the application instance when no Context is given. The scope
 * argument is not used.
 */
package com.mirevel.baiguotong.modules.login.viewmodel

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope

/** 显示接口返回的错误信息 */
class LoginViewModelGetDurationShowErrorClosure(
	private val res: ResponseResult<*>,
	private val context: Context?
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val errorCodesUtil = ErrorCodesUtil.getInstance()
		errorCodesUtil.showErrorMsgCode(res.code, res.msg, context ?: BaiGuoTongApplication.getInstance())
	}
}
