/*
 * Creates a live session. It fills a request map with the current MQTT uid, the given settings and
 * the current time in milliseconds, sends it as a request body on the IO dispatcher, and screens
 * the reply code. Thrown errors become ApiException responses, empty or 401 codes cancel, a few
 * listed codes pass silently, and other failures show their message on the main thread. On a
 * successful reply, the new live id is saved to MMKV and the bean is posted to mLiveBean.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.live.beans.LiveBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class LiveHomeModelCreateLiveClosure(
    private val platform: String,
    private val content: String,
    private val platformUrl: String,
    private val charge: Int,
    private val type: Int,
    private val model: LiveHomeModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map = HashMap<String, Any>()
        map["uid"] = MQTTHelper.uid
        map["platform"] = platform
        map["content"] = content
        map["platformUrl"] = platformUrl
        map["charge"] = charge
        map["type"] = type
        map["startTime"] = System.currentTimeMillis()

        // Each branch ends in a value or return@withContext, so errors arrive here as a response
        // rather than as exceptions.
        val res: ResponseResult<LiveBean> = withContext(Dispatchers.IO) {
            val result = try {
                val result = Api.get().createLive(map.toRequestBody())

                Log.i("onResponse", "--onResponse: " + Gson().toJson(result))

                result
            } catch (ex: Throwable) {
                return@withContext ApiException.build(ex).toResponse()
            }
            try {
                val code = result.code
                if (code.isNullOrEmpty() || code.toInt() == 401) {
                    // empty or 401 code cancels the calling scope
                    cancel()
                    return@withContext result
                }
                // these codes are returned without showing an error
                if (code == "4007" || code == "1214" || code == "1215" || code == "1226") {
                    return@withContext result
                }
                if ((!result.ok())) {
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(
                            result.code, result.msg,
                            BaiGuoTongApplication.getInstance()
                        )
                    }
                    return@withContext result
                }

            } catch (e: Exception) {
                // Reached when a non-numeric code makes toInt throw, after which the response is
                // returned as is.
                e.printStackTrace()
            }
            result
        }
        Log.d("返回数据",Gson().toJson(res))
        if (res.okData()) {
            // The id is stored only when present, but the data is posted on any okData reply.
            res.data?.liveId?.let {
                MMKVPreferencesUtils.putLong(MMKVConstant.LIVEINFOID, it)
            }
            model.mLiveBean.postValue(res.data)
        }
    }

}
