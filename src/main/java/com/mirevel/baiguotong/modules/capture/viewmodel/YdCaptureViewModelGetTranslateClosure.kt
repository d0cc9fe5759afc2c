/*
 * Requests a translator supplier from the API and, on success, publishes the translator id, scene
 * id and decrypted app key on the view model. Request parameters come from the RequestParams
 * payload, with null or empty fields sent as empty strings. The call and its status checks run on
 * the IO dispatcher, and the result is unpacked after the call returns. A non-ok response or any
 * failure while unpacking posts null to yd_AppKey, but a cancelled request posts nothing.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.translate.data.RequestParams
import com.mirevel.baiguotong.modules.translate.data.TranslatorSupplier
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.RASUtils
import it.sauronsoftware.base64.Base64
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class YdCaptureViewModelGetTranslateClosure(
    private val payload: RequestParams,
    private val model: YdCaptureViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val map = HashMap<String, Any>()
        map["lxServiceId"] = "52"
        // The id is the current time in milliseconds, so it changes from one request to the next.
        map["id"] = System.currentTimeMillis()
        map["os"] = "Android_3.1.47_" + if (Config.GOOGLE) "google" else "domestic"
        // Each let maps a null or empty field to an empty string, so the map never holds null.
        map["lanFrom"] = payload.lanFrom.let { if (it.isNullOrEmpty()) "" else it }
        map["latitude"] = payload.latitude.let { if (it.isNullOrEmpty()) "" else it }
        // The !! cannot throw, because the let has already replaced null with an empty string.
        map.put("countryName", payload.country.let { if (it.isNullOrEmpty()) "" else it }!!)
        map["lanTo"] = payload.lanTo.let { if (it.isNullOrEmpty()) "" else it }
        map["userId"] = MQTTHelper.uid
        map["longitude"] = payload.longitude.let { if (it.isNullOrEmpty()) "" else it }
        map.put("serviceContextId", payload.serviceContextId.let { if (it.isNullOrEmpty()) "" else it }!!)
        Log.d("YDTranslateAA", "params " + JSONObject.toJSONString(map))
        val code: ResponseResult<TranslatorSupplier> = withContext(Dispatchers.IO) {
            val res: ResponseResult<TranslatorSupplier> = try {
                val response = Api.get().getTranslate(map.toRequestBody())
                Log.i("onResponse", "--onResponse: " + Gson().toJson(response))
                response
            } catch (e: Throwable) {
                // A thrown call becomes a ResponseResult through ApiException, so the block
                // returns a result object instead of throwing.
                return@withContext ApiException.build(e).toResponse()
            }
            try {
                // An empty code or 401 cancels the coroutine, so withContext throws
                // CancellationException and nothing below runs. A non-numeric code makes toInt
                // throw, and the catch below only prints it.
                if (res.code.isEmpty() || res.code.toInt() == 401) {
                    cancel()
                } else if (res.code != "4007" && res.code != "1214" && res.code != "1215" &&
                    res.code != "1226" && !res.ok()
                ) {
                    // Codes 4007, 1214, 1215 and 1226 get no popup. Other non-ok codes show their
                    // message, with the display switched to the main thread.
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance()
                            .showErrorMsgCode(res.code, res.msg, BaiGuoTongApplication.getInstance())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            res
        }
        Log.d("YDTranslateAA", "getTranslate data== " + Gson().toJson(code))
        if (code.okData()) {
            try {
                // Only the first provider is read. Null data or an empty list throws, and the
                // catch then posts a null app key.
                val data = code.data?.providerList?.get(0)
                val metaData = data!!.metaData
                // resultJson holds the appKey field of the provider's metaData JSON, converted to
                // text.
                val resultJson = "" + JSONObject.parseObject(metaData)["appKey"]
                val translatorId = model.translatorId
                translatorId.postValue(code.data?.translatorId)
                val sceneId = model.sceneId
                sceneId.postValue(code.data?.sceneId)
                // The private key is read from the bundled asset on every call.
                val keyStr: InputStream =
                    BaiGuoTongApplication.getInstance().resources.assets.open("pkcs8_rsa_private_key.pem")
                val privateKey = RASUtils.loadPrivateKey(keyStr)
                // The appKey arrives RSA-encrypted and Base64-encoded.
                if (resultJson.isNotEmpty()) {
                    val decryptData = RASUtils.decryptData(
                        Base64.decode(
                            resultJson.toByteArray()
                        ), privateKey
                    )
                    // Kotlin's String(ByteArray) decodes the decrypted bytes as UTF-8.
                    val appKeyValue = String(decryptData)
                    model.yd_AppKey.postValue(appKeyValue)
                }
            } catch (e: Exception) {
                // A failure in parsing, key loading or decryption posts null, so observers see the
                // failure instead of a previous key.
                model.yd_AppKey.postValue(null)
                e.printStackTrace()
            }
        } else {
            // Non-ok responses, including those built from exceptions, also post null.
            model.yd_AppKey.postValue(null)
        }
    }
}
