/*
 * Loads one page of a user's follow or fans list and publishes the page total and entries to the
 * model. The call runs on the IO dispatcher. A thrown call becomes an error response. A returned
 * code of 401 cancels the block, 4007, 1214 and 1215 stay silent, and any other failure prompts on
 * the main thread. Observers of followedBlogger get the list on success, and null for a failure,
 * an empty or invalid page, or an exception.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiExceptionResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class BloggerUserModelGetFollowedClosure(
    private val uid: String,
    private val isFans: Boolean,
    private val pageNo: Int,
    private val model: BloggerUserModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val map = HashMap<String, Any>()
            map["uid"] =  uid
            // isFans selects type "0"; false selects "1".
            map["type"] = if(isFans) "0" else "1"
            map["pageNo"] = pageNo
            map["pageSize"] = MMKVConstant.pageSize
            val data = withContext(Dispatchers.IO) {
                val result = try {
                    val response = Api.get().followOrFansList(map.toRequestBody())
                    Log.i("onResponse", "--onResponse: "+Gson().toJson(response))
                    response
                }catch (e: Throwable) {
                    return@withContext ApiExceptionResult.build(e).toResponse()
                }
                try {
                    // Here code is compared as a number. Unlike the blogger-info request, 1226 is
                    // not in the silent list, so it prompts.
                    when (result.code) {
                        //这些错误码不提示
                        4007, 1214, 1215 -> {
                        }
                        401 -> {
                            cancel()
                        }
                        else -> {
                            if (!result.ok()) {
                                withContext(Dispatchers.Main) {
                                    //错误时统一提示
                                    ErrorCodesUtil.getInstance().showErrorMsgCode(result.code.toString(), result.msg, BaiGuoTongApplication.getInstance());
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                result
            }
            if (data.okData()) {
                val pageData = data.data
                // A null page or one failing okListData falls through to posting null, just like a
                // failed response.
                if (pageData != null && pageData.okListData()) {
                    // The total is set directly while the list is only posted, so the total is
                    // already current when list observers run.
                    model.followTotalData.value=pageData.total
                    model.followedBlogger.postValue(pageData.result)
                    // Returning keeps the null post below from overwriting the list just posted.
                    return
                }
            }
            model.followedBlogger.postValue(null)
        } catch (e: Exception) {
            e.printStackTrace()
            // Posting null here as well means list observers still get an answer when any step
            // throws.
            model.followedBlogger.postValue(null)
        }
    }
}
