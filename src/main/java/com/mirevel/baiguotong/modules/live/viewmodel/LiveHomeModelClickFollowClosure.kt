/*
 * Builds a follow or unfollow request from the page type and blogger, sends it on the IO
 * dispatcher through LiveHomeModelClickFollowApiCallClosure, and posts whether the response was ok
 * to the model's clickSuccess.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.live.beans.BloggerBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LiveHomeModelClickFollowClosure(
    private val typePage: Int,
    private val bean: BloggerBean,
    private val model: LiveHomeModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map = HashMap<String, Any>()
        map["uid"] = MQTTHelper.uid
        // Page type 0 sends the numeric uid as a string; any other page type reads blogger and
        // throws if it is null.
        map["bloggerUid"] = if (typePage == 0) bean.uid.toString() else bean.blogger!!
        // "1" follows, "0" unfollows
        map["type"] = if (typePage != 1 && bean.followFlag != true) {
            "1"
        } else {
            "0"
        }
        val res = withContext(
            Dispatchers.IO,
            LiveHomeModelClickFollowApiCallClosure(null, map)
        )

        model.clickSuccess.postValue(res.ok())
    }

}
