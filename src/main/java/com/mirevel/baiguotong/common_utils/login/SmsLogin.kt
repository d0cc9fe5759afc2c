/*
 * Asks the server whether a phone number can use SMS login, running the call on the IO dispatcher
 * and posting the response's success flag to isSMSLoginData. A failed response is also posted
 * whole to errorCode, and a thrown call error is first turned into a response by ApiException.
 */
package com.mirevel.baiguotong.common_utils.login

import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.core.extension.toRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class BaseLoginViewModelGetSMSLoginClosure(
    private val phoneNum: String?,
    private val countryCode: String?,
    private val viewModel: BaseLoginViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val map = HashMap<String, String>().apply {
            // toString turns a null number or country code into the text "null" rather than
            // leaving the key out.
            put("phoneNo", phoneNum.toString())
            put("countryCode", countryCode.toString())
        }
        withContext(Dispatchers.IO) {
            val res = try {
                Api.get().isSMSLogin(map.toRequestBody())
            } catch (e: Throwable) {
                Log.d("ApiCaller", e.message.toString())
                return@withContext ApiException.build(e).toResponse()
            }
            // An empty code or 401 means the session is no longer valid
            if (res.code.isEmpty() || res.code.toInt() == 401) {
                Log.e("ApiCaller", "request auth invalid")
                cancel()
            }
            res
        }.run {
            viewModel.isSMSLoginData.postValue(ok())
            if (!this.ok()) {
                viewModel.errorCode.postValue(this)
            }
        }
    }
}
