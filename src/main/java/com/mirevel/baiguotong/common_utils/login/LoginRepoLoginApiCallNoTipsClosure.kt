/*
 * Sends the repo's paramsLogin as the login request body and returns the User result, turning any
 * thrown error into an error response.
 */
package com.mirevel.baiguotong.common_utils.login

import android.util.Log

import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.modules.data.bean.User

import common.velmevel.translate.extension.toRequestBody

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class LoginRepoLoginApiCallNoTipsClosure(private val repo: LoginRepo) :
	suspend (CoroutineScope) -> ResponseResult<User> {
	override suspend fun invoke(scope: CoroutineScope): ResponseResult<User> {
		return try {
			Api.get().login(repo.paramsLogin.toRequestBody())
		} catch (e: Throwable) {
			e.apply { Log.d("ApiCaller", message.toString()) }
			// Returning here skips the auth check below, so a failed request never cancels the
			// scope.
			return ApiException.build(e).toResponse()
		}.apply {
			// An empty or 401 code means invalid auth, and the caller's scope is cancelled.
			if (code.isEmpty() || code.toInt() == 401) {
				Log.e("ApiCaller", "request auth invalid")
				scope.cancel() // cancel the calling scope.
			}
		}
	}
}
