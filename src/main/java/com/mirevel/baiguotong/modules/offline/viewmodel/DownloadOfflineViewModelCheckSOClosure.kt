/*
 * Asks the server for the offline SO library URL for one ABI and, when the answer is ok, hands
 * that URL to realDownloadSo with path/offline.zip as the target file.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import common.velmevel.util.SPUtil
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class DownloadOfflineViewModelCheckSOClosure(
    private val abi: String,
    private val path: String,
    private val viewModel: DownloadOfflineViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("开始检测SO库", "checkSO--开始下载")
        try {
            val params: MutableMap<String, Any> = HashMap()
            // The request body carries four fields: platform, the uid from MQTTHelper, abi and
            // service.
            params["platform"] = "Android"
            params["uid"] = MQTTHelper.uid
            params["abi"] = abi
            params["service"] = "offline"
            // A non-ok answer and any thrown exception, including one from realDownloadSo, both
            // end with so_offline set to 0 in SPUtil.
            val resultJson = Api.get().getSoDownloadUrl(params.toRequestBody())
            if (resultJson.okData()) {
                val desFile = File(path, "offline.zip")
                viewModel.realDownloadSo(resultJson.data!!, desFile)
            }else{
                Log.d("开始检测SO库", "下载失败了---" + resultJson.code)
                SPUtil.put("so_offline", 0)
            }
        } catch (e: Exception) {
            Log.d("开始检测SO库", "downLoad: e==" + e.message)
            SPUtil.put("so_offline", 0)
            e.printStackTrace()
        }
    }
}
