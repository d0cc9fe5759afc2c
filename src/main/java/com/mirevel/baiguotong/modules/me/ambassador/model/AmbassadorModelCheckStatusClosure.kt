/*
 * Asks the server for the user's ambassador status on the IO dispatcher and publishes the outcome
 * to the model's checkStatus and info LiveData; a success posts the returned status and record,
 * while any failure posts only a status.
 */
package com.mirevel.baiguotong.modules.me.ambassador.model

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.me.ambassador.bean.SubordinateInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AmbassadorModelCheckStatusClosure(
    private val context: Context?,
    private val model: AmbassadorModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = HashMap<String, String>().apply {
            put("userId", MQTTHelper.uid)
            put("id", System.currentTimeMillis().toString())
        }
        // The API closure is a suspend (CoroutineScope) -> T, so it serves directly as the
        // withContext block.
        val res = withContext(
            Dispatchers.IO,
            AmbassadorModelCheckStatusApiCallClosure(context, params)
        )
        if (res.ok()) {
            model.checkStatus.postValue(res.data?.status)
            (model.info as MutableLiveData<SubordinateInfo?>).postValue(res.data)
        } else {
            // Codes 1214 and 1215 are reported as the status itself
            if (res.code == "1214" || res.code == "1215") {
                model.checkStatus.postValue(Integer.parseInt(res.code))
            } else {
                // -1 marks any failure other than 1214 or 1215; for example, code "500" posts -1
                // and then shows the server message.
                model.checkStatus.postValue(-1)
                ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, BaiGuoTongApplication.getInstance())
            }
        }
    }
}
