/*
 * Fetches the missed incoming calls for one user and stores each one as a local VoIP message. The
 * request runs on Dispatchers.IO, where a failure is turned into a result object and a non-ok code
 * may trigger an error display on the main thread. The returned records then become MessageVoIP
 * rows one at a time. Any exception along the way is printed and swallowed.
 */
package com.mirevel.baiguotong.modules.home.vm

import android.util.Log

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.CountryDaoUtil
import com.mirevel.baiguotong.modules.voip.bean.CallInMissed
import com.mirevel.baiguotong.modules.voip.db.ContactVoIPDBHelper
import com.mirevel.baiguotong.modules.voip.db.MessageVoIP
import com.mirevel.baiguotong.modules.voip.db.MessageVoIPDBHelper
import com.mirevel.baiguotong.modules.voip.event.UpdateMessageVoIPEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * 获得未接听记录
 */
internal class MainViewModelGetCallInMissedListClosure(
    private val uid: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val paramJsonObject: HashMap<String, String> = HashMap()
            paramJsonObject["userId"] = uid

            val result: ResponseResult<List<CallInMissed>> = withContext(Dispatchers.IO) {
                val response = try {
                    Api.get().getCallInMissedList(paramJsonObject.toRequestBody()).also {
                        Log.i("onResponse", "--onResponse: " + Gson().toJson(it))
                    }
                } catch (e: Throwable) {
                    // A thrown network error is converted through ApiException into a result, so
                    // the code below still gets a ResponseResult rather than an exception.
                    return@withContext ApiException.build(e).toResponse()
                }
                try {
                    // an empty code or 401 cancels the request scope
                    if (response.code.isEmpty() || response.code.toInt() == 401) {
                        // cancel() here acts on the scope of this withContext block, not on the
                        // scope parameter of invoke.
                        cancel()
                        return@withContext response
                    }
                    // these codes are not shown as an error message
                    if (response.code != "4007" && response.code != "1214"
                        && response.code != "1215" && response.code != "1226"
                    ) {
                        if (!response.ok()) {
                            // The error display is switched to the main thread, with a closure
                            // object that receives the response as its block.
                            withContext(
                                Dispatchers.Main,
                                MainViewModelGetCallInMissedListShowErrorClosure(response, null)
                            )
                        }
                    }
                } catch (e: Exception) {
                    // A non-numeric code makes toInt throw. The exception lands here and is
                    // printed, and the response is still returned without any error display.
                    e.printStackTrace()
                }
                response
            }

            val data = result.data
            if (data != null) {
                for (i in data.indices) {
                    var messageVoIP: MessageVoIP
                    // insertByNumber is given the number and an empty name, and the returned
                    // contact's contactName becomes the message name.
                    val contact = ContactVoIPDBHelper.getInstance()
                        .insertByNumber(data[i].phoneNumber, "")

                    messageVoIP = MessageVoIP()
                    messageVoIP.isRead = "0"
                    // 查找国家
                    val dbCountryBeans = CountryDaoUtil.getInstance()
                        .getCountryByNumber(data[i].phoneNumber, false)
                    // Only the first country matching the number is used; with no match,
                    // countryArea stays unset.
                    if (dbCountryBeans != null && dbCountryBeans.size > 0) {
                        messageVoIP.countryArea = dbCountryBeans[0].countryName
                    }
                    messageVoIP.number = data[i].phoneNumber
                    messageVoIP.name = contact.contactName
                    messageVoIP.msgType = data[i].getType()

                    messageVoIP.time = data[i].createTime
                    messageVoIP.sendType = "1"
                    // Type "1" gets the fixed NotAnswered state and content, and type "2" carries
                    // a JSON message holding content and translation. Any other type leaves
                    // content unset.
                    if (data[i].getType() == "1") {
                        messageVoIP.callState = "NotAnswered"
                        messageVoIP.content = "NotAnswered"
                    } else if (data[i].getType() == "2") {
                        try {
                            val json = JSONObject.parseObject(data[i].message)
                            messageVoIP.content = json.getString("content")
                            messageVoIP.translation = json.getString("translation")
                        } catch (e: Exception) {
                            // A malformed message is printed, and the record is still inserted
                            // with its content and translation unset.
                            e.printStackTrace()
                        }
                    }
                    MessageVoIPDBHelper.getInstance().insert(messageVoIP)
                    // One event is posted per inserted record, so three records post three events.
                    EventBus.getDefault().post(UpdateMessageVoIPEvent())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
