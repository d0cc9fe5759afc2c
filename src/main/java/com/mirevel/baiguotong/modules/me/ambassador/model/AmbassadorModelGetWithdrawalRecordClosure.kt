/*
 * Fetches one page of the user's withdrawal records and stores them on the model. It follows the
 * same request, error-conversion and code-check path as the withdrawal request. Errors are shown
 * directly through ErrorCodesUtil rather than through a separate closure. Only a response that
 * passes okData updates the model; any other result leaves both LiveData values as they were.
 */
package com.mirevel.baiguotong.modules.me.ambassador.model

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.me.ambassador.bean.WithdrawDetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 提现明细
 */
internal class AmbassadorModelGetWithdrawalRecordClosure(
    private val page: Int,
    private val context: Context?,
    private val model: AmbassadorModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val map = HashMap<String, Any>()
        map["id"] = System.currentTimeMillis().toString()
        map["userId"] = MQTTHelper.uid
        // Page size is fixed at 20, so page N covers records 20(N-1)+1 to 20N, for example page 2
        // covers records 21 to 40.
        map["pageNo"] = page.toString()
        map["pageSize"] = "20"
        val res = withContext(Dispatchers.IO) {
            val res = try {
                val res = Api.get().getSpreadWithdrawDetail(map.toRequestBody())
                Log.i("onResponse", "--onResponse: " + Gson().toJson(res))
                res
            } catch (e: Throwable) {
                return@withContext ApiException.build(e).toResponse<List<WithdrawDetail>>()
            }
            try {
                // An empty or 401 code cancels the coroutine, so the model update below never
                // runs. Codes 4007, 1214, 1215 and 1226 suppress the error message.
                if (res.code.isEmpty() || res.code.toInt() == 401) {
                    cancel()
                    return@withContext res
                } else if (
                    res.code != "4007"
                    && res.code != "1214"
                    && res.code != "1215"
                    && res.code != "1226"
                ) {
                    if (!res.ok()) {
                        withContext(Dispatchers.Main) {
                            ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, context ?: BaiGuoTongApplication.getInstance())
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            res
        }
        // Requires okData, not just ok, before touching the model.
        if (res.okData()) {
            // The total is only set when the server sends one, so a missing total keeps the
            // previous count.
            if (!res.total.isNullOrEmpty()) {
                model.totalData.value = res.total?.toInt()
            }
            (model.withdrawDetail as MutableLiveData<List<WithdrawDetail>?>).postValue(res.data)
        }
    }
}
