/*
 * Fetches the chat video list and publishes it through LiveData. getVideo builds the request
 * fields, calls the API on the IO dispatcher, shows server error messages on the main thread, and
 * posts the list, or null when the result is not ok.
 */
package com.mirevel.baiguotong.modules.chat

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.utils.AppUtil
import common.velmevel.translate.extension.toRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoViewModel : BaseViewModel() {

	/**
	 * Observers receive the video list on success and null on any failed or non-ok result.
	 */
	public var videoData = MutableLiveData<List<ChatVideoBean>>()

	fun getVideo() {
		viewModelScope.launch {
			val map = hashMapOf<String, Any>()
			map["uiLan"] = AppUtil.languageType
			// Vivo devices always send area CN; other devices send the stored countryIp, or an
			// empty string if none is stored.
			if (LoginManage.isVivoDevice()) {
				map["area"] = "CN"
			} else {
				map["area"] = MMKVPreferencesUtils.getString("countryIp", "").toString()
			}
			map["scene"] = VideoScene.CHAT_VIDEO.id
			map["os"] = "android"
			Log.d("获取视频-->", GsonTools().toJson(map).toString())
			val result = withContext(Dispatchers.IO) {
				try {
					Api.get().getVideoList(map.toRequestBody()).apply {
						Log.i("onResponse", "--onResponse: " + Gson().toJson(this))
						try {
							// An empty or 401 code cancels the scope and returns early without
							// showing an error; a non-numeric code throws here and is caught
							// below.
							if (code.isEmpty() || code.toInt() == 401) {
								cancel()
								return@withContext this
							}
							// No error message is shown for these codes
							if (code != "4007" && code != "1214" && code != "1215" && code != "1226") {
								if (!ok()) {
									withContext(Dispatchers.Main) {
										ErrorCodesUtil.getInstance()
											.showErrorMsgCode(
												code,
												msg,
												BaiGuoTongApplication.getInstance()
											)
									}
								}
							}
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}
				} catch (e: Throwable) {
					// A failed call becomes an error response, so the okData check below still
					// runs.
					ApiException.build(e).toResponse()
				}
			}

			if (result.okData()) {
				videoData.postValue(result.data)
			} else {
				videoData.postValue(null)
			}
		}
	}
}
