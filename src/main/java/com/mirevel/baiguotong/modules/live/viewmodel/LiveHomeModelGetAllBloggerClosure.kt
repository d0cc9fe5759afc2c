/*
 * Loads one page of bloggers matching a status and search text and publishes it to the model, with
 * the total into allTotalData and the list into allBlogger. The request map pairs the page number
 * with the MQTT uid and the shared page size, and the search runs on the IO dispatcher. A thrown
 * exception, an error response or a response whose list fails okListData all end with allBlogger
 * posted as null, so observers receive null instead of no update.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiExceptionResult
import com.mirevel.baiguotong.api.ResultList
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.live.beans.BloggerBean

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class LiveHomeModelGetAllBloggerClosure(
    private val status: String,
    private val searchText: String,
    private val pageNo: Int,
    private val model: LiveHomeModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val dataStr = HashMap<String, Any>()
            dataStr["uid"] = MQTTHelper.uid
            dataStr["status"] = status
            dataStr["searchText"] = searchText
            dataStr["pageNo"] = pageNo
            dataStr["pageSize"] = MMKVConstant.pageSize

            val result = withContext(Dispatchers.IO) {
                searchBloggers(dataStr)
            }
            Log.d("数据-->", Gson().toJson(result))
            // Both the response and the list inside it must pass; the safe call compared with true
            // also guarantees data is non-null, which the !! below relies on.
            if (result.okData() && result.data?.okListData() == true) {
                val bloggerList = result.data!!
                Log.d("数据-->", bloggerList.total.toString())
                model.allTotalData.value = bloggerList.total
                model.allBlogger.postValue(bloggerList.result)
            } else {
                model.allBlogger.postValue(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Posting null here as well keeps a failure from leaving observers with the previous
            // page's list.
            model.allBlogger.postValue(null)
        }
    }

    private suspend fun CoroutineScope.searchBloggers(dataStr: HashMap<String, Any>): ResultList<BloggerBean> {
        val t = kotlin.runCatching {
            val liveApi = Api.get()
            liveApi.searchBloggerInfo(dataStr.toRequestBody())
        }
        val list = t.getOrElse {
            // An error result built from the exception is returned early, so the code checks below
            // only see real responses.
            return ApiExceptionResult.build(it).toResponse()
        }
        kotlin.runCatching {
            Log.i(
                "onResponse",
                "--onResponse: " + Gson().toJson(list)
            )
        }.getOrElse {
            return ApiExceptionResult.build(it).toResponse()
        }
        try {
            // Unlike the leave-room call, the code here is an Int with no empty case, and 1226 is
            // not a silent code, so it falls through to the error message.
            if (list.code == 401 //token过期或登录另一端失败
            ) {
                cancel()
            } else if (list.code == 4007 || list.code == 1214 || list.code == 1215) { //无结果
            } else if (list.ok()) { //有结果
            } else {
                // The Int code is turned into a string because the error lookup takes the same
                // string form the leave-room closure passes.
                withContext(Dispatchers.Main) {
                    //接口返回错误码
                    ErrorCodesUtil.getInstance().showErrorMsgCode(
                        list.code.toString(),
                        list.msg,
                        BaiGuoTongApplication.getInstance()
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

}
