/*
 * Loads one page of mall goods for the given area and country. It returns a ResponseResult whether
 * the request fails or succeeds. The paging and filter values come from the constructor rather
 * than a params map, so each instance describes a single page request. After the call, the
 * response code is checked as in the other API closures: an empty code or 401 cancels the caller's
 * scope, a set of listed codes is passed back silently, and other non-ok codes show a message on
 * the main thread.
 */
package com.mirevel.baiguotong.modules.me.distributor.view_model

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.me.distributor.bean.MallListBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 获取商城商品列表
 */
class ExtendViewModelGetMallListApiCallClosure(
    private val context: Context?,
    private val pageNumber: Int,
    private val pageSize: Int,
    private val area: String,
    private val country: String
) : suspend (CoroutineScope) -> ResponseResult<MallListBean> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<MallListBean> {
        val result: ResponseResult<MallListBean>
        try {
            // The leading 1 is passed unchanged; pageNumber and pageSize select the page, and area
            // and country filter it.
            result = Api.get().getMallList(
                1,
                pageNumber,
                pageSize,
                area,
                country
            )
            Log.i("onResponse", "--onResponse: ${Gson().toJson(result)}")
        } catch (e: Throwable) {
            // An early return keeps result definitely assigned below and converts the exception
            // into a ResponseResult.
            return ApiException.build(e).toResponse()
        }
        return try {
            when {
                // If the code is not numeric, toInt throws NumberFormatException, and the outer
                // catch returns result without a prompt.
                result.code.isEmpty() || result.code.toInt() == 401 -> {
                    // Calling cancel on a scope without a Job throws IllegalStateException, which
                    // the catch below also turns into returning result.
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

                // Since the listed codes are matched first, only other failing codes reach this
                // prompt.
                !result.ok() -> {
                    result.apply {
                        withContext(Dispatchers.Main) {
                            // This runs on Main and falls back to the application when context is
                            // null; apply still yields result.
                            ErrorCodesUtil.getInstance().showErrorMsgCode(
                                result.code,
                                result.msg,
                                context ?: BaiGuoTongApplication.getInstance()
                            )
                        }
                    }
                }

                else -> {
                    result
                }
            }
        } catch (e: Exception) {
            // Prints the exception and returns the response unchanged.
            e.printStackTrace()
            result
        }
    }
}
