/*
 * Fetches one blogger's details and publishes them to the model's bloggerInfo. The request runs on
 * the IO dispatcher. A thrown call becomes an error response, while a returned code is checked to
 * cancel the block, stay silent, or prompt on the main thread. Only a response passing okData
 * reaches the model.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.core.extension.toRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 *博主详情
 */
internal class BloggerUserModelGetBloggerInfoClosure(
    private val bloggerId: String,
    private val model: BloggerUserModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val map = HashMap<String, Any>()
            // The id entry carries the current time in milliseconds, while the blogger itself goes
            // under uid.
            map["id"] = System.currentTimeMillis()
            map["uid"] = bloggerId
            val data = withContext(Dispatchers.IO) {
                val result = try {
                    val response = Api.get().bloggerInfo(map.toRequestBody())
                    Log.i("onResponse", "--onResponse: "+Gson().toJson(response))
                    response
                }catch (e: Throwable) {
                    // Returning here skips the code checks below, so a call that throws never
                    // prompts.
                    return@withContext ApiException.build(e).toResponse()
                }
                try {
                   // isEmpty is tested first so toInt never sees an empty code. A non-numeric code
                   // makes toInt throw, and the catch below swallows it, so the result is still
                   // returned.
                   if (result.code.isEmpty() || result.code.toInt() == 401) {
                       cancel()
                   }else if (result.code != "4007"&&result.code != "1214"&&result.code != "1215"&&result.code != "1226") {
                       if (!result.ok()) {
                        //错误时统一提示
                        withContext(Dispatchers.Main, BloggerUserModelGetBloggerInfoShowErrorClosure(result, null))
                       }
                   }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                result
            }
            // On failure nothing is posted, so bloggerInfo keeps its previous value.
            if (data.okData()) {
                model.bloggerInfo.postValue(data.data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
