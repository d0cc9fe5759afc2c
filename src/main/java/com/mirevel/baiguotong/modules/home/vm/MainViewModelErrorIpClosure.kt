/*
 * Fetches an IpServiceBean from the API and, when okData passes and data is non-null, stores a
 * country value and passes the bean to LoginManage.saveIpInfo. invoke runs requestErrorIp on the
 * IO dispatcher and then acts on its result on the caller's dispatcher. requestErrorIp does the
 * call and turns any thrown error into a ResponseResult through ApiException. It also cancels its
 * receiving scope on an empty or 401 code, and runs MainViewModelErrorIpShowErrorClosure on the
 * main dispatcher for other non-ok codes outside a fixed set.
 */
package com.mirevel.baiguotong.modules.home.vm

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.user.bean.IpServiceBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/** 请求ip*/
internal class MainViewModelErrorIpClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val requestResult = withContext(Dispatchers.IO) {
            requestErrorIp()
        }
        Log.d("当前的IP","")
        if (requestResult.okData()) {
            val requestResultData = requestResult.data
            if (requestResultData != null) {
                if (!requestResultData.countryCode.isNullOrEmpty()) {
                    // Any non-empty code other than CN is stored as HK, so "US" becomes "HK" and
                    // "CN" stays "CN"; a null or empty code leaves the stored value unchanged.
                    MMKVPreferencesUtils.putString(MMKVConstant.MQTT_COUNTRY,if(requestResultData.countryCode != "CN") "HK" else "CN")
                }
                LoginManage.saveIpInfo(requestResultData)
            }
        }
    }
}

/** 请求ip*/
private suspend fun CoroutineScope.requestErrorIp(context: Context? = null):ResponseResult<IpServiceBean> {
    val response = try {
        val result = Api.get().getErrorIp()
        Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
        result
    } catch (throwable: Throwable) {
        // The early return skips the code checks below, so a failed call never reaches the error
        // closure.
        return ApiException.build(throwable).toResponse<IpServiceBean>()
    }
    try {
        // A non-numeric code makes toInt throw; the catch below absorbs it, and the response is
        // returned with no error display.
        if (response.code.isEmpty() || response.code.toInt() == 401) {
            cancel()
            return response
        }
        if (response.code != "4007" && response.code != "1214" && response.code != "1215" && response.code != "1226") {
            if (!response.ok()) {
                // context defaults to null and invoke passes none, so the error closure always
                // receives null here.
                withContext(Dispatchers.Main, MainViewModelErrorIpShowErrorClosure(response, context))
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return response
}
