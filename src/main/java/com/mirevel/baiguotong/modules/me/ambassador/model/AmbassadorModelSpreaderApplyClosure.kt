/*
 * Collects the applicant's name, birthday, country, email and job into a string map and sends it
 * through SpreaderApplyApiCall on the IO dispatcher. It sets the model's ambassador flag to true
 * only when the response is ok.
 */
package com.mirevel.baiguotong.modules.me.ambassador.model

import android.content.Context
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AmbassadorModelSpreaderApplyClosure(
        private val name: String,
        private val birthday: String,
        private val country: String,
        private val email: String,
        private val job: String,
        private val context: Context,
        ambassadorModel: AmbassadorModel
) : suspend (CoroutineScope) -> Unit {
    private val model: AmbassadorModel = ambassadorModel
    override suspend fun invoke(scope: CoroutineScope) {

        val params = HashMap<String, String>()
        // The request id is the current time in milliseconds, so two submissions in the same
        // millisecond share an id.
        params["id"]=System.currentTimeMillis().toString()
        params["userId"] = MQTTHelper.uid
        params["name"] = name
        params["birthday"] = birthday
        params["nationality"] = country
        params["email"] = email
        params["job"] = job

        val response=withContext(Dispatchers.IO, SpreaderApplyApiCall(context, params))

        if (response.ok()) {
            model.ambassador.postValue(true)
        }
    }
}
