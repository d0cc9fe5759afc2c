/*
 * Requests the balance and hands back a ResponseResult instead of throwing for network or parse
 * failures. After a result arrives, its code decides the outcome: an empty code or 401 cancels the
 * scope the caller passed in, a few listed codes pass through silently, other non-ok codes show an
 * error on the main thread, and anything else is returned unchanged.
 */
package com.mirevel.baiguotong.modules.me.distributor.view_model

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.me.distributor.bean.DistributorBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 查询余额
 */
class ExtendViewModelGetBalanceApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<DistributorBean> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<DistributorBean> {
        val result: ResponseResult<DistributorBean>
        try {
            // toRequestBody turns the params map into the request body; a Throwable from the call
            // or from logging is caught below.
            result = params.toRequestBody().let { Api.get().getBalance(it) }
            Log.i("onResponse", "--onResponse: ${Gson().toJson(result)}")
        } catch (e: Throwable) {
            // Returning here guarantees result is assigned for the rest of the method.
            return ApiException.build(e).toResponse()
        }
        return try {
            when {
                // isEmpty is checked first so toInt never parses an empty string; a non-numeric
                // code such as "OK" throws, and the catch below returns result unprompted.
                result.code.isEmpty() || result.code.toInt() == 401 -> {
                    scope.cancel()
                    result
                }

                // 以下状态码不弹出错误提示
                result.code == "4007" -> {
                    result
                }

                result.code == "1214" -> {
                    result
                }

                result.code == "1215" -> {
                    result
                }

                result.code == "1226" -> {
                    result
                }

                !result.ok() -> {
                    result.apply {
                        // The closure runs on Main with this result and context; apply makes the
                        // branch yield result, not the closure's value.
                        withContext(
                            Dispatchers.Main,
                            ExtendViewModelGetBalanceShowErrorClosure(result, context)
                        )
                    }
                }

                else -> {
                    result
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            result
        }
    }
}
