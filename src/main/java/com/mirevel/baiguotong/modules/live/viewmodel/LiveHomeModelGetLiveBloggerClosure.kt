/*
 * Loads one page of live bloggers matching a search text: the closure builds the request map, runs
 * bloggerSearchCall on the IO dispatcher, then publishes the total and the list to the model's
 * LiveData.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LiveHomeModelGetLiveBloggerClosure(
    private val searchText: String,
    private val pageNo: Int,
    private val model: LiveHomeModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val map = hashMapOf<String, Any>()
            map["uid"] = MQTTHelper.uid
            map["status"] = "1"
            map["searchText"] = searchText
            map["pageNo"] = pageNo
            map["pageSize"] = MMKVConstant.pageSize
            val result = withContext(Dispatchers.IO) {
                bloggerSearchCall(this, map)
            }
            // Both the response and its list must be ok; otherwise observers receive null.
            when (result.okData() && result.data?.okListData() == true) {
                true -> {
                    // Set directly, which LiveData permits only on the main thread, whereas the
                    // list is posted.
                    model.liveTotalData.value = result.data?.total
                    model.liveBlogger.postValue(result.data?.result)
                }

                else -> {
                    model.liveBlogger.postValue(null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Thrown errors also end in null.
            model.liveBlogger.postValue(null)
        }
    }
}
