/*
 * Asks the API for IP service information and returns it, or null when the call throws; the scope
 * argument is unused.
 */
package com.mirevel.baiguotong.modules.login.viewmodel

import android.util.Log

import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.user.bean.IpServiceBean

import kotlinx.coroutines.CoroutineScope

class LoginViewModelGetIpApiCallSpecialClosure : suspend (CoroutineScope) -> IpServiceBean? {

    override suspend fun invoke(scope: CoroutineScope): IpServiceBean? {
        return try {
            var response = Api.get().getIp()
            Log.d("ApiCaller", "apiCall: $response")
            // This inner return leaves invoke directly, so the try expression's value only matters
            // on the catch path.
            return response
        } catch (e: Throwable) {
            // Errors are logged and yield null
            Log.e("ApiCaller", "request error", e)
            null
        }
    }
}
