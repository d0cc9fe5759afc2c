/*
 * Asks the API for IP service information and returns it, or logs the error and returns null when
 * the call throws any Throwable, so callers must handle a null result.
 */
package com.mirevel.baiguotong.modules.home.vm

import android.util.Log

import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.user.bean.IpServiceBean

import kotlinx.coroutines.CoroutineScope

class MainViewModelGetIpApiCallSpecialClosure : suspend (CoroutineScope) -> IpServiceBean? {

    override suspend fun invoke(scope: CoroutineScope): IpServiceBean? {
        return try {
            val result = Api.get().getIp()
            Log.d("ApiCaller", "apiCall: $result")
            result
        } catch (e: Throwable) {
            Log.e("ApiCaller", "request error", e)
            null
        }
    }
}
