/*
 * Loads one page of AR record details for a service context and publishes it to the view model.
 * The request runs on the IO dispatcher. There, exceptions become error results, empty or 401
 * codes cancel the work, and other non-ok codes show an error on the main thread, except the four
 * listed ones. A successful result then updates the total and posts the list, while anything else
 * posts null.
 */
package com.mirevel.baiguotong.modules.me.ar

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.me.bean.ARRecordDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class RecordARDetailViewModelGetRecordInfoClosure(
    private val serviceContextId: String,
    private val page: Int,
    private val viewModel: RecordARDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = HashMap<String, Any>()
        // The current time in milliseconds, so each request sends a different id.
        params["id"] = System.currentTimeMillis().toString()
        params["serviceContextId"] = serviceContextId
        params["pageSize"] = 20
        // Page size is fixed at 20, and the page number comes from the caller.
        params["pageNumber"] = page
        val result: ResponseResult<List<ARRecordDetail>> = withContext(Dispatchers.IO) {
            val result = try {
                val response = Api.get().getRecordInfo(params.toRequestBody())
                Log.i("onResponse", "--onResponse: ${Gson().toJson(response)}")
                response
            } catch (e: Throwable) {
                // Exceptions become a ResponseResult, so the checks below handle them like server
                // replies.
                return@withContext ApiException.build(e).toResponse()
            }
            try {
                // A code that isn't numeric throws here and is caught below, which skips the error
                // display.
                if (result.code.isEmpty() || result.code.toInt() == 401) {
                    cancel()
                } else if (result.code != "4007" && result.code != "1214" && result.code != "1215" && result.code != "1226") {
                    if (!result.ok()) {
                        withContext(
                            Dispatchers.Main,
                            RecordARDetailViewModelGetRecordInfoShowErrorClosure(result, null)
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            result
        }
        if (result.okData()) {
            Log.d("getRecordInfo:", result.toString())
            result.total?.let {
                if (it.isNotEmpty()){
                    viewModel.totalData.value = it.toInt()
                }
            }
            viewModel.recordDetailBean.postValue(result.data)

        } else {
            // Null tells observers the load failed, which they can distinguish from an empty list.
            viewModel.recordDetailBean.postValue(null)
        }
    }
}
