/*
 * Loads one page of the spread ranking for the current user and stores it on the ambassador model.
 * The request runs on Dispatchers.IO with the same code checks as the exchange-number closure. An
 * empty code or 401 cancels the block, most other failures show the server message on the main
 * dispatcher, and request exceptions become a ResponseResult. Only a result passing okData updates
 * the model's total and ranking list.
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
import com.mirevel.baiguotong.modules.me.ambassador.bean.RankingBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class AmbassadorModelGetRankingListClosure(
    private val context: Context?,
    private val model: AmbassadorModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val map = java.util.HashMap<String, String>()
        map["id"] = System.currentTimeMillis().toString()
        map["userId"] = MQTTHelper.uid
        // The first page, pageNo "0", is asked for with up to 100 rows; no later page is requested
        // here.
        map["pageNo"] = "0"
        map["pageSize"] = "100"
        val result = withContext<ResponseResult<List<RankingBean>?>>(Dispatchers.IO) {
            val res: ResponseResult<List<RankingBean>?>
            try {
                res = Api.get().spreadRankingList(map.toRequestBody())
                Log.i("onResponse", "--onResponse: " + Gson().toJson(res))
            } catch (throwable: Throwable) {
                // A thrown request becomes a ResponseResult and skips the code checks, so only its
                // okData outcome matters below.
                return@withContext ApiException.build(throwable).toResponse()
            }
            try {
                //empty code or 401 stops this call's scope, other failures show the server message
                if (res.code.isEmpty() || res.code.toInt() == 401) {
                    // An empty code is caught before toInt. Cancelling the block's job makes
                    // withContext throw a CancellationException, so the model is never updated.
                    cancel()
                } else if (res.code != "4007" && res.code != "1214" && res.code != "1215"&& res.code !="1226") {
                    if (!res.ok()) {
                        // The message goes out on the main dispatcher, using the application
                        // instance when no context was passed.
                        withContext(Dispatchers.Main) {
                            ErrorCodesUtil.getInstance().showErrorMsgCode(
                                res.code,
                                res.msg,
                                context ?: BaiGuoTongApplication.getInstance()
                            )
                        }
                    }
                }

            } catch (e: Exception) {
                // A non-numeric code makes toInt throw; it is caught here, no message appears, and
                // res is still returned.
                e.printStackTrace()
            }
            res
        }
        if (result.okData()) {
            val total = result.total
            // total comes back as a string: "37" sets totalData to 37, while a null or "" total
            // leaves totalData unchanged.
            if (!total.isNullOrEmpty()) {
                model.totalData.value=result.total?.toInt()
            }
            // The list is posted even when total was missing.
            model.rankingBean.postValue(result.data)
        }
    }
}
