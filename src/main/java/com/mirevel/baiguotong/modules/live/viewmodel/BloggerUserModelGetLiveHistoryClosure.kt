/*
 * Loads one page of a blogger's live-stream history and publishes it to the model's LiveData. The
 * request runs on the IO dispatcher. There, a failed call becomes an error response, a 401 cancels
 * the block, and any other non-ok code that is not ignored is shown on the main thread. The model
 * then gets either the page list with its total, or null on any failure.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiExceptionResult
import com.mirevel.baiguotong.api.ResultList
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.live.beans.LiveInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class BloggerUserModelGetLiveHistoryClosure(
    private val bloggerId: String,
    private val pageNo: Int,
    private val model: BloggerUserModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val params = HashMap<String, Any>()
            // id is the current time in milliseconds, so each request carries a new value.
            params["id"] = System.currentTimeMillis()
            params["uid"] = bloggerId
            params["pageNo"] = pageNo
            params["pageSize"] = MMKVConstant.pageSize

            val responseBody: ResultList<LiveInfoBean> = withContext(Dispatchers.IO) {
                val response = try {
                    Api.get().getLiveHistory(params.toRequestBody())
                } catch (e: Throwable) {
                    // A failed call becomes an error response instead of throwing, so the code
                    // checks below still run on it.
                    return@withContext ApiExceptionResult.build(e).toResponse()
                }
                try {
                    Log.i("onResponse", "--onResponse: " + Gson().toJson(response))
                } catch (e: Throwable) {
                    return@withContext ApiExceptionResult.build(e).toResponse()
                }
                try {
                    when (response.code) {
                        401 -> return@withContext response.also {
                            // Here cancel() uses the withContext block's own scope receiver, so it
                            // cancels that block's job, not the scope passed to invoke.
                            cancel() //取消当前的协程
                        }
                        else -> if (response.code == 4007 || response.code == 1214 || response.code == 1215) {
                            //忽略的错误码
                        } else if (!response.ok()) {
                            // Only codes other than 4007, 1214 and 1215 that fail ok() reach here;
                            // the error closure is run on the main thread.
                            withContext(
                                Dispatchers.Main,
                                BloggerUserModelGetLiveHistoryShowErrorClosure(response)
                            )
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@withContext response
            }
            if (responseBody.okData() && responseBody.data?.okListData() == true) {
                // The total is set at once, while the list is only posted, so by the time liveList
                // observers run the new total is already in place.
                model.liveTotalData.value =  responseBody.data?.total
                model.liveList.postValue(responseBody.data?.result)
            } else {
                // If okData or okListData is false, null is posted so observers can tell the load
                // ended without data.
                model.liveList.postValue(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, including one thrown out of the IO block, also ends with a null list.
            model.liveList.postValue(null)
        }
    }
}
