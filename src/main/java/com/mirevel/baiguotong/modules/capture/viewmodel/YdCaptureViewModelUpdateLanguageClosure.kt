/*
 * Sends the current user's source and target language for a group to the server on the IO
 * dispatcher. The response code decides what follows: an empty code or 401 cancels the work, a few
 * listed codes are returned silently, and any other failed code shows an error message on the main
 * thread. Exceptions are printed and swallowed, so callers never see a failure.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/** 更新当前用户在群组中的源语言和目标语言 */
internal class YdCaptureViewModelUpdateLanguageClosure(
    private val groupId: String,
    private val fromCode: String?,
    private val toCode: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val map = HashMap<String, String>()
            map["groupId"] = groupId
            map["userId"] = MQTTHelper.uid
            // A null code becomes the literal string "null" through Kotlin's nullable toString,
            // not an empty value.
            map["lanFrom"] = fromCode.toString()
            map["lanTo"] = toCode.toString()

            // The response returned from this block is discarded, because invoke returns Unit.
            withContext(Dispatchers.IO) {
                val resultContact = kotlin.runCatching {
                    Api.get().updateLanguage(map.toRequestBody())
                }.getOrElse {
                    // A request that throws is turned into a response by ApiException and returned
                    // early, skipping the code checks below.
                    return@withContext ApiException.build(it).toResponse()
                }

                kotlin.runCatching {
                    Log.i("onResponse", "--onResponse: " + Gson().toJson(resultContact))
                }.getOrElse {
                    return@withContext ApiException.build(it).toResponse()
                }

                try {
                    // parseInt throws on a non-numeric code such as "abc", which ends up in the
                    // catch below; an empty code is caught first by isEmpty.
                    if (resultContact.code.isEmpty() || Integer.parseInt(resultContact.code) == 401) {
                        this.cancel()
                        return@withContext resultContact
                    } else if (resultContact.code == "4007" || resultContact.code == "1214" || resultContact.code == "1215" || resultContact.code == "1226") {
                        return@withContext resultContact
                    }
                    if (!resultContact.ok()) {
                        // The message display runs on the main dispatcher, not IO.
                        withContext(Dispatchers.Main) {
                            ErrorCodesUtil.getInstance()
                                .showErrorMsgCode(
                                    resultContact.code,
                                    resultContact.msg,
                                    BaiGuoTongApplication.getInstance()
                                )
                        }
                        return@withContext resultContact
                    }
                    return@withContext resultContact
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@withContext resultContact
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
