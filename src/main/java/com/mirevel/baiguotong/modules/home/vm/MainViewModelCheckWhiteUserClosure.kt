/*
 * Runs the white-list check for the uid held by MQTTHelper and stores the outcome as a Boolean in
 * MMKV. The request runs on the IO dispatcher, and a thrown request error becomes an error
 * response through ApiException rather than escaping. Whatever path is taken, a value is always
 * written, with false as the fallback.
 */
package com.mirevel.baiguotong.modules.home.vm

import android.util.Log

import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Asks the server whether the current user is on the white list and stores the answer.
 */
internal class MainViewModelCheckWhiteUserClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userIsWhite = try {
            val params = HashMap<String, String>()
            params["uid"] = MQTTHelper.uid
            val result = withContext(Dispatchers.IO) {
                return@withContext kotlin.runCatching {
                    return@runCatching Api.get()
                        .checkWhiteUser(params.toRequestBody())
                }.getOrElse {
                    Log.d("ApiCaller", "${it.message}")
                    return@withContext ApiException.build(it).toResponse()
                }.also {
                    // An empty or 401 code means the login is no longer valid
                    if (it.code.isEmpty()
                        || it.code.toInt() == 401
                    ) {
                        Log.e("ApiCaller", "request auth invalid")
                        // This cancels the withContext scope, so withContext throws
                        // CancellationException when its block ends, and the catch below stores
                        // false.
                        cancel()
                    }
                }
            }
            // True only when okData passes and data is exactly true, so a null data gives false.
            result.okData() && result.data == true
        } catch (e: Exception) {
            // This also catches a non-numeric code such as "abc", whose toInt throws
            // NumberFormatException.
            false
        }
        MMKVPreferencesUtils.putBoolean(MMKVConstant.CHECK_WHITE_USER, userIsWhite)
    }
}
