/*
 * Builds a paged cloud-record search request and publishes the result on the view model when run
 * as a coroutine body. The parameters are gathered in the caller's context. The call itself runs
 * on the IO dispatcher through TeleconferenceRecordViewModelGetCloudHistoryListApiCallClosure.
 * setValue runs after withContext returns.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TeleconferenceRecordViewModelGetCloudHistoryListClosure(
    private val searchName: String,
    private val onlyAndroid: Boolean?,
    private val subtype: String,
    private val pageNumber: Int?,
    private val pageSize: Int?,
    private val viewModel: TeleconferenceRecordViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = HashMap<String, Any>()
        // The current time in milliseconds serves as the request id.
        val id: Long = System.currentTimeMillis()
        params.put("id", id)
        params.put("uid", MQTTHelper.uid)
        params.put("searchName",searchName)

        // If onlyAndroid is false or null, serviceType and os are sent as empty strings rather
        // than left out.
        params.put("serviceType",if(onlyAndroid == true) subtype else "")
        params.put("os",if(onlyAndroid == true)  "android" else "")
        // A null page number or page size is sent as an empty string.
        params.put("pageNumber",pageNumber?:"")
        params.put("pageSize",pageSize?:"")

        viewModel.getCloudRecordListResult.setValue(
            withContext(
                Dispatchers.IO,
                TeleconferenceRecordViewModelGetCloudHistoryListApiCallClosure(null, params)
            ));

    }
}
