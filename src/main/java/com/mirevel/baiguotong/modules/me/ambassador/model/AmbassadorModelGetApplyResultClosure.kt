/*
 * Loads the apply result with a one-item page request that runs through fetchApplyResult on the IO
 * dispatcher, and posts it to the model's applyResult only when the response carries data.
 */
package com.mirevel.baiguotong.modules.me.ambassador.model

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.me.ambassador.bean.SpreaderInfoList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AmbassadorModelGetApplyResultClosure(
    private val context: Context?,
    private val model: AmbassadorModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = HashMap<String, String>()
        params["id"] = System.currentTimeMillis().toString()
        params["userId"] = MQTTHelper.uid
        // pageNo 0 with pageSize 1 asks for a single record.
        params["pageNo"] = "0"
        params["pageSize"] = "1"
        val res = withContext(Dispatchers.IO) {
            fetchApplyResult(context, params)
        }
        // On failure applyResult keeps its old value, and showing any message is left to
        // fetchApplyResult.
        if (res.okData()) {
            (model.applyResult as MutableLiveData<SpreaderInfoList?>).postValue(res.data)
        }
    }
}
