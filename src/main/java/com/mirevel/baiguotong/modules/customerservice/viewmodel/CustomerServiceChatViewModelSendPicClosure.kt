/*
 * Listener for the image compressor that sends a picture to support once compression succeeds.
 * OnSuccess uploads the compressed file, and a non-empty upload result is published over MQTT to
 * the support topic at QoS 1. A CustomerData record is then built and inserted into the local
 * database from GlobalScope.
 */
package com.mirevel.baiguotong.modules.customerservice.viewmodel

import android.text.TextUtils
import android.util.Log

import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.customerservice.model.CustomerData
import com.mirevel.baiguotong.modules.im.enity.MessageInfo
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.UploadFileUtil
import com.wgd.gdcp.gdcplibrary.GDCompressImageListener

import java.io.File

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CustomerServiceChatViewModelSendPicClosure internal constructor(
    private val messageInfo : MessageInfo,
    private val senderId : String?,
    private val model: CustomerServiceChatViewModel
) : GDCompressImageListener {

    override fun OnSuccess(path : String) {
        Log.i("picupload42", "path : $path")
        try {
            // The last dot-separated piece becomes contentFormat, e.g. "dir/photo.jpg" gives
            // ["dir/photo", "jpg"], so "jpg"; a path with no dot yields the whole path.
            val imgArray =
                messageInfo.imageUrl.split("\\.".toRegex()).toTypedArray()
            UploadFileUtil.getInstance().uploadFile(
                "img",
                File(path)
            ) {
                //发送到指定人
                if (!TextUtils.isEmpty(it)) {
                    // An empty or null upload result skips both the publish and the local insert,
                    // with no toast.
                    val jsonObject = JSONObject()
                    jsonObject["toId"] = senderId
                    jsonObject["fromId"] = MQTTHelper.uid
                    jsonObject["type"] = "android"
                    jsonObject["lanFrom"] = ""
                    jsonObject["lanTo"] = ""
                    jsonObject["msgType"] = "12"
                    jsonObject["contentType"] = "3"
                    jsonObject["contentFormat"] = imgArray[imgArray.size - 1]
                    // The payload carries the uploaded result, while the local record below keeps
                    // the original imageUrl.
                    jsonObject["content"] = it
                    jsonObject["customImg"] = ""
                    jsonObject["customName"] = ""
                    MQTTHelper.getInstance()
                        .pub(
                            jsonObject.toJSONString(),
                            "/message/sendMessageToSupport",
                            1
                        )
                    // messageId and messageTime read the clock separately, so they can differ by a
                    // millisecond.
                    val messageId = System.currentTimeMillis().toString() + ""
                    val data = CustomerData()
                    data.msgState = "1"
                    // unionId joins the own uid and senderId, e.g. "u1" and "s2" give "u1s2".
                    data.unionId = MQTTHelper.uid + senderId
                    // content and localFile both hold the local image path rather than the
                    // uploaded result.
                    data.content = messageInfo.imageUrl
                    data.translation = ""
                    data.hasRead = "1"
                    data.localFile = messageInfo.imageUrl
                    data.messageId = messageId
                    data.messageTime = System.currentTimeMillis().toString() + ""
                    data.messageType = "3"
                    data.senderId = MQTTHelper.uid
                    data.toId = senderId
                    data.customName = ""
                    data.customImg = ""
                    data.imLan = model.currentUser.imSpeechLang
                    // insertDb is suspending, and GlobalScope keeps the insert running even if the
                    // view model is cleared.
                    GlobalScope.launch {
                        model.insertDb(data)
                    }

                }
            }
        } catch (e: Exception) {
            // Exceptions that reach here are logged and a failure toast is shown.
            Log.e("picupload42", "send picture failed", e)
            ToastUtil.showToast(R.string.发送失败)
        }
    }

    override fun OnError(code: Int, errorMsg: String) {

    }

}
