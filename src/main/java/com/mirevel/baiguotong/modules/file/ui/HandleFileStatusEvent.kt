/*
 * Applies a file status message to the document list. It parses JSON holding status and fileId,
 * refreshes the documents when status is 2, and updates the matching row.
 */
package com.mirevel.baiguotong.modules.file.ui

import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.modules.file.model.FileStatusEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FileTranslateActivity.handleFileStatusEvent(event: FileStatusEvent) {
    if (event.message.isNotEmpty()){
        val jsonObject: JSONObject = JSONObject.parseObject(event.message)
        val status = jsonObject["status"]
        val fileId = jsonObject["fileId"]
        // An empty list returns here, so even a status of 2 triggers no refresh.
        if (adapter.data.isEmpty()) return
        // Fields are converted through their string form, so a missing key becomes "null" and the
        // conversion throws.
        val mFileId = "$fileId".toLong()
        val mStatus = "$status".toInt()
        if (mStatus == 2) {
            viewModel.getDocuments()
        }
        for ((index, data) in adapter.data.withIndex()) {
            if (data.id == mFileId) {
                adapter.data[index].status = mStatus
                withContext(Dispatchers.Main){
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
