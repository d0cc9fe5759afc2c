/*
 * Loads one page of commission records for the current user, at 20 records per page with type 1,
 * and feeds the model. The request runs on the IO dispatcher. A thrown error becomes a failure
 * response. An empty code or a 401 cancels the calling scope. Four listed codes pass without a
 * message. Other failures show an error on the main thread. Only an okData response updates the
 * model.
 */
package com.mirevel.baiguotong.modules.me.ambassador.model

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.me.ambassador.bean.CommissionInfoList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

// 分页获取佣金明细
internal class AmbassadorModelGetCommissionInquiryClosure(
    private val page: Int,
    private val context: Context?,
    private val model: AmbassadorModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val hashMap = HashMap<String, String>()
        hashMap["id"] = System.currentTimeMillis().toString()
        hashMap["userId"] = MQTTHelper.uid
        hashMap["pageNo"] = page.toString()
        hashMap["pageSize"] = "20"
        hashMap["type"] = "1"
        //佣金Api
        val response = withContext(Dispatchers.IO) {
            val responseBody = try {
                // Any Throwable, including a network failure, becomes a typed failure response, so
                // the code below always has a ResponseResult.
                val call = Api.get().getSelCommissions(hashMap.toRequestBody())
                Log.i("onResponse", "--onResponse: " + Gson().toJson(call))
                call
            } catch (e: Throwable) {
                return@withContext ApiException.build(e).toResponse<CommissionInfoList>()
            }
            try {
                // The empty check runs first, so toInt only sees a non-empty code. A non-numeric
                // code throws and falls to the catch, which returns the body as is.
                if (responseBody.code.isNullOrEmpty() || responseBody.code.toInt() == 401) {
                    // 未授权时取消当前请求作用域
                    cancel()
                    responseBody
                } else if (responseBody.code == "4007" || responseBody.code == "1214"
                    || responseBody.code == "1215" || responseBody.code == "1226"
                ) {
                    responseBody
                } else if (!responseBody.ok()) {
                    // Showing the message touches the UI, so this step switches to Main. When
                    // context is null, the application instance is used.
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance()
                            .showErrorMsgCode(
                                responseBody.code,
                                responseBody.msg,
                                context ?: BaiGuoTongApplication.getInstance()
                            )
                    }
                    responseBody
                } else {
                    responseBody
                }
            } catch (e: Exception) {
                e.printStackTrace()
                responseBody
            }
        }
        if(response.okData()){
            // A null or empty total leaves the previous count unchanged. A non-numeric total would
            // throw here.
            if(!response.total.isNullOrEmpty()){
                model.totalData.value = response.total?.toInt()
            }
            model.commission.postValue(response.data?.lxSpreadBillingList)
            // Only the first page, pageNo 0, replaces the summary info. Later pages update only
            // the commission list.
            if (page == 0) {
                model.commissionInfo.postValue(response.data)
            }
        }
    }
}
