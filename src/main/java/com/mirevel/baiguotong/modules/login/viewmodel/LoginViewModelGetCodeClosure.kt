/*
 * Requests a verification code for a phone number, sending the type, UI language, refresh code,
 * session ID and country code, and reports the outcome through isVerifyCode. The request runs on
 * the IO dispatcher. The result is posted afterwards, and a failure also shows a short error for
 * its code.
 */
package com.mirevel.baiguotong.modules.login.viewmodel

import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.utils.AppUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 获取验证码
 * countryCode   国家号码
 * countryCodePhoneNum   ： 当前号码
 * */
class LoginViewModelGetCodeClosure(
	private val countryCodePhoneNum: String,
	private val type: String,
	private val refreshCode: String,
	private val sessionId: String,
	private val countryCode: String,
	private val viewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val map = hashMapOf<String, Any>(
			"userName" to countryCodePhoneNum,
			"type" to type,
			"uiLang" to AppUtil.languageType,
			"code" to refreshCode,
			"sessionId" to sessionId,
			"countryCode" to countryCode
		)
		var json: ResponseResult<Any> = withContext(Dispatchers.IO) {
			try {
				Api.get().getVerifyCode(map.toRequestBody())
			} catch (throwable: Throwable) {
				Log.d("ApiCaller", throwable.message.toString())
				// Any thrown error becomes an error response, so the ok check below treats it as a
				// failure.
				return@withContext ApiException.build(throwable).toResponse<Any>() // 异常捕获
			}.also {
				// This check covers both a received response and a converted error. An empty code
				// or 401 cancels the withContext scope.
				if (it.code.isEmpty() || it.code.toInt() == 401) {
					Log.e("ApiCaller", "request auth invalid")
					cancel()
				}
			}
		}

		if (json.ok()) {
			viewModel.isVerifyCode.postValue(true)
		} else {
			// A failure posts false, then shows the short error through the application instance,
			// since this closure holds no Context.
			viewModel.isVerifyCode.postValue(false)
			//提示错误信息
			ErrorCodesUtil.getInstance().showShotErrorCode(json.code, BaiGuoTongApplication.getInstance())
		}
	}
}
