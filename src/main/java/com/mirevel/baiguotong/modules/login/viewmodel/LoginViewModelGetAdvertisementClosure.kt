/*
 * Fetches splash advertisements for one type in the current language and stores the response in
 * the view model's getAdvertisementResult. The request and the checks on its code run on the IO
 * dispatcher, and only the error message display switches to Main.
 */
package com.mirevel.baiguotong.modules.login.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.login.bean.AdvertisementSplash
import com.mirevel.baiguotong.utils.AppUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class LoginViewModelGetAdvertisementClosure(
	private val type: String,
	private val viewModel: LoginViewModel,
	private val context: Context?
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val map = hashMapOf<String, Any>(
			"types" to arrayListOf(type),
			"lan" to AppUtil.languageType
		)
		viewModel.getAdvertisementResult.value = withContext(Dispatchers.IO) {
			val tempResult: ResponseResult<List<AdvertisementSplash>>
			try {
				tempResult = Api.get().getAdvertisement(map.toRequestBody()).also {
					Log.i("onResponse", "--onResponse: ${Gson().toJson(it)}")
				}
			} catch (e: Throwable) {
				// A failed request does not throw: the exception becomes an error response, so
				// getAdvertisementResult still receives a value.
				return@withContext ApiException.build(e).toResponse<List<AdvertisementSplash>>()
			}
			try {
				// code 为空或 401 时取消当前协程
				if (tempResult.code.isEmpty() || tempResult.code.toInt() == 401) {
					// An empty code or 401 cancels the withContext scope instead of showing an
					// error message.
					cancel()
				} else {
					when (tempResult.code) {
						// 这些 code 不提示错误
						"4007", "1214", "1215", "1226" -> {
						}

						else -> {
							// For any other code, a response that is not ok shows its message on
							// Main, using the given context or else the application instance.
							if (!tempResult.ok()) {
								withContext(Dispatchers.Main) {
									ErrorCodesUtil.getInstance().showErrorMsgCode(
										tempResult.code,
										tempResult.msg,
										context ?: BaiGuoTongApplication.getInstance()
									)
								}
							}
						}
					}
				}
			} catch (e: Exception) {
				// A non-numeric code makes toInt throw. The exception is only printed here, and
				// tempResult is still returned.
				e.printStackTrace()
			}
			return@withContext tempResult
		}
	}
}
