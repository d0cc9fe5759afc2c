/*
 * Backs the customer service chat screen. It reads one conversation's CustomerData rows through
 * the customerDataDao, and sends text, image, voice and video messages to support over MQTT while
 * keeping a local copy of each one. Text is published and stored right away. Voice and video files
 * are uploaded through UploadFileUtil first, and the upload callbacks publish the returned URL.
 * For video, the stored row also records upload progress through the closures. Rows for one
 * conversation share a unionId made from MQTTHelper.uid followed by the other party's id, and each
 * sent row uses the current time in milliseconds as both its messageId and messageTime.
 */
package com.mirevel.baiguotong.modules.customerservice.viewmodel

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.customerservice.model.CustomerData
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.im.enity.MessageInfo
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.UploadFileUtil
import com.mirevel.baiguotong.utils.UserUtils
import com.wgd.gdcp.gdcplibrary.GDCompressC
import com.wgd.gdcp.gdcplibrary.GDConfig
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class CustomerServiceChatViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Read once when the ViewModel is created, so nickname, avatar and language values come from
     * that snapshot unless the field is reassigned.
     */
    var currentUser: User = UserUtils.getCurrent()
    /**
     * Each call builds a new Pager that loads rows 20 per page; the factory lambda gives Paging a
     * fresh DAO source for the unionId each time the old one is invalidated.
     */
    fun getCustomerServiceChatList(
        unionId: String
    ): Flow<PagingData<CustomerData>> =
        Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { DatabaseManager.db.customerDataDao.getCustomerDataByUnionId(unionId) }
        ).flow


    /**
     * Exposes the DAO's observable query for one conversation, so observers get updates from the
     * DAO rather than a single read.
     */
    fun queryByUnionId(
        unionId: String
    ): LiveData<CustomerData> {
        return DatabaseManager.db.customerDataDao.queryByUnionId(unionId)
    }

    /**
     * Runs the DAO lookup on the caller's thread and yields null when no row has that messageId.
     */
    fun queryByMessageId(
        messageId: String
    ): CustomerData? {
        return DatabaseManager.db.customerDataDao.queryByMessageId(messageId)
    }

    /**
     * Same as the messageId lookup, but keyed by the row id.
     */
    fun queryById(
        id: String
    ): CustomerData? {
        return DatabaseManager.db.customerDataDao.queryById(id)
    }

    fun update(
        customerData: CustomerData
    ) {
        return DatabaseManager.db.customerDataDao.update(customerData)
    }

    /**
     * Shared write path for the senders below, which call it from coroutines.
     */
    fun insertDb(customerData: CustomerData) {
        DatabaseManager.db.customerDataDao.save(customerData)
    }

    /**
     * 发送文本
     */
    fun sendResultToServer(
        source: String,
        target: String,
        senderId: String?,
        topic: String,
        contentType: String,
        messageType: String,
        imLan: String
    ) {
        // Millisecond timestamp used as both messageId and messageTime of the local row, so two
        // sends in the same millisecond get the same id.
        val chatTime = System.currentTimeMillis().toString()
        val jsonObject = JSONObject()
        jsonObject["fromId"] = MQTTHelper.uid
        jsonObject["toId"] = senderId
        jsonObject["msgType"] = messageType
        jsonObject["contentType"] = contentType
        jsonObject["contentFormat"] = ""
        jsonObject["content"] = source
        jsonObject["translation"] = target
        jsonObject["customImg"] = ""
        // The display name sent to support falls back to the uid when the nickname is empty.
        jsonObject["customName"] = if (TextUtils.isEmpty(currentUser.getNickname())) {
            currentUser.uid
        } else {
            currentUser.nickname
        }
        // The payload uses the imLan argument, while the local row stores currentUser.imSpeechLang
        // instead.
        jsonObject["imLan"] = imLan
        val customerBean = CustomerData()
        // Outgoing rows are stored as already read, with msgState "1", and the row's messageType
        // takes the contentType, not the messageType argument.
        customerBean.msgState = "1"
        customerBean.content = source
        customerBean.translation = target
        customerBean.hasRead = "1"
        customerBean.localFile = ""
        customerBean.messageId = chatTime
        customerBean.messageTime = chatTime
        customerBean.messageType = contentType
        customerBean.senderId = MQTTHelper.uid
        customerBean.toId = senderId
        customerBean.customName = ""
        customerBean.customImg = ""
        customerBean.imLan = currentUser.imSpeechLang
        // Conversation key, e.g. uid "a1" and senderId "b2" give "a1b2"; a null senderId is
        // concatenated as "a1null".
        customerBean.unionId = MQTTHelper.uid + senderId
        // The insert runs in GlobalScope, so it outlives the ViewModel, and it is not ordered
        // against the publish on the next line.
        GlobalScope.launch { insertDb(customerBean) }
        MQTTHelper.getInstance().pub(jsonObject.toJSONString(), topic, 1)
    }

    /**
     * [压缩图片]
     *
     * */
    fun sendPic(
        context: Context,
        messageInfo: MessageInfo,
        senderId: String?
    ) {
        // 对图片进行压缩
        val split: List<String> = messageInfo.imageUrl.split("/".toRegex())
        // 拼接数据进行压缩图片
        var realPath = "${context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}/${split[split.size - 1]}"
        // By default the compressed copy is saved in the app's pictures directory under the last
        // path segment of imageUrl, e.g. ".../DCIM/a.jpg" becomes "<pictures>/a.jpg".
        Log.i("ChatDebug", "real path" + messageInfo.imageUrl + "--" + realPath)
        // A non-empty fileName replaces that segment as the saved file's name.
        if (!TextUtils.isEmpty(messageInfo.fileName)) {
            realPath = "${context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}/${messageInfo.fileName}"
        }
        // The compressor reads imageUrl, writes realPath and reports to the closure, which holds
        // the message, the recipient and this ViewModel.
        GDCompressC(
            context.applicationContext,
            GDConfig()
                .setmPath(messageInfo.imageUrl) // 设置压缩图片路径
                .setSavePath(realPath), // 设置保存图片路径
            CustomerServiceChatViewModelSendPicClosure(messageInfo, senderId, this)
        )
    }

    /**
     * 上传语音并发送消息
     */
    fun sendMsgAudio(messageInfo: MessageInfo, senderId: String?) {
        val audioFile = File(messageInfo.filepath)
        // Splitting on dots makes the last piece the format, e.g. "rec.amr" gives "amr"; a path
        // without a dot yields the whole path.
        val split: List<String> = messageInfo.filepath.split("\\.".toRegex())
        val time = messageInfo.voiceTime
        // The timestamp is taken before the upload, so the id reflects when sending began, not
        // when the upload finished.
        val chatTime = System.currentTimeMillis().toString()
        // Exceptions thrown while the upload starts are logged and shown as a failed send.
        try {
            //上传语音发送，拿到返回链接
            UploadFileUtil.getInstance().uploadFile("audio", audioFile) { s ->
                if (!TextUtils.isEmpty(s)) {
                    // Only a non-empty URL leads to a publish and a stored row; an empty result
                    // sends and saves nothing and shows no toast.
                    val jsonObject = JSONObject()
                    jsonObject["toId"] = senderId
                    jsonObject["fromId"] = MQTTHelper.uid
                    jsonObject["type"] = "android"
                    jsonObject["imLan"] = currentUser.imSpeechLang
                    jsonObject["lanTo"] = ""
                    // voiceTime is in milliseconds and is sent as whole seconds, e.g. 4500 becomes
                    // "4".
                    jsonObject["translation"] = "" + time / 1000
                    // msgType "12" with contentType "2" marks a voice message; the local row
                    // repeats "2" as its messageType.
                    jsonObject["msgType"] = "12"
                    jsonObject["contentType"] = "2"
                    jsonObject["contentFormat"] = split[split.size - 1]
                    jsonObject["content"] = s
                    jsonObject["id"] = chatTime
                    MQTTHelper.getInstance().pub(
                        jsonObject.toJSONString()
                        , "/message/sendMessageToSupport"
                        , 1
                    )
                    // The row is built after publishing, and both content and localFile hold the
                    // uploaded URL rather than the local path.
                    val customerBean = CustomerData()
                    customerBean.translation = "" + time / 1000
                    customerBean.messageTime = chatTime
                    customerBean.msgState = "1"
                    customerBean.unionId = MQTTHelper.uid + senderId
                    customerBean.content = s
                    customerBean.hasRead = "1"
                    customerBean.localFile = s
                    customerBean.messageId = chatTime
                    customerBean.messageType = "2"
                    customerBean.senderId = MQTTHelper.uid
                    customerBean.toId = senderId
                    customerBean.customName = ""
                    customerBean.customImg = currentUser.avatar
                    customerBean.imLan = currentUser.imSpeechLang
                    GlobalScope.launch { insertDb(customerBean) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showToast(R.string.发送失败)
        }
    }

    /**
     * 发送视频
     *  senderId
     * @param messageInfo
     */
    fun sendMsgVideo(messageInfo: MessageInfo, senderId: String?) {
        // Shared by every progress callback of this upload; once it reaches 100, later callbacks
        // are ignored.
        var fileProgress = 0
        val videoFile = File(messageInfo.videoUrl)
        // The last segment of the video path is sent as contentFormat.
        val videoSplit: List<String> = messageInfo.videoUrl.split("/".toRegex())
        val chatTime = System.currentTimeMillis().toString()
        // A missing file returns without storing or sending anything.
        if (!videoFile.exists()) {
            return
        }
        //限制是30M,如果大于30M直接返回显示错误的
        if (messageInfo.size > 31457280L) {
            // Files over 30 MiB (30 × 1024 × 1024 = 31457280 bytes) are not uploaded; a row is
            // stored with progress -1 instead.
            val jsonObject = JSONObject()
            jsonObject["url"] = messageInfo.videoUrl
            jsonObject["width"] = messageInfo.width
            jsonObject["height"] = messageInfo.height
            jsonObject["duration"] = messageInfo.duration
            jsonObject["size"] = messageInfo.size
            jsonObject["firstFrame"] = messageInfo.firstFrame
            jsonObject["progress"] = -1
            val videoStr = jsonObject.toJSONString()
            insertVideoData(videoStr, "8", chatTime, senderId)
            return
        }
        //如果小于
        try {
            UploadFileUtil.getInstance().uploadFile("video", videoFile,
                { url ->
                    if (!TextUtils.isEmpty(url)) {
                        // On success only the MQTT message is sent; its content is this JSON with
                        // the remote URL and progress 100. This branch writes nothing to the
                        // database itself.
                        val data = JSONObject()
                        data["url"] = url
                        data["width"] = messageInfo.width
                        data["height"] = messageInfo.height
                        data["duration"] = messageInfo.duration
                        data["size"] = messageInfo.size
                        data["progress"] = 100
                        data["firstFrame"] = messageInfo.firstFrame
                        //发送MQTT消息,需要发送消息到后台
                        val jsonObject = JSONObject()
                        jsonObject["toId"] = senderId
                        jsonObject["fromId"] = MQTTHelper.uid
                        jsonObject["type"] = "android"
                        jsonObject["lanFrom"] = ""
                        jsonObject["lanTo"] = ""
                        // Here translation carries the timestamp, which also matches the id and
                        // the stored row's messageId.
                        jsonObject["translation"] = chatTime
                        jsonObject["msgType"] = "12"
                        jsonObject["contentType"] = "8"
                        jsonObject["contentFormat"] = videoSplit[videoSplit.size - 1]
                        jsonObject["content"] = data.toJSONString()
                        jsonObject["id"] = chatTime
                        MQTTHelper.getInstance().pub(
                            jsonObject.toJSONString(),
                            "/message/sendMessageToSupport",
                            1
                        )
                    } else {
                        // On an empty URL the local path is kept and progress -2 is handed to the
                        // insert closure along with chatTime and the recipient.
                        val data = JSONObject()
                        data["url"] = messageInfo.videoUrl
                        data["width"] = messageInfo.width
                        data["height"] = messageInfo.height
                        data["duration"] = messageInfo.duration
                        data["size"] = messageInfo.size
                        data["progress"] = -2
                        data["firstFrame"] = messageInfo.firstFrame
                        viewModelScope.launch(
                            block = CustomerServiceChatViewModelSendMsgVideoInsertClosure(
                                this@CustomerServiceChatViewModel, chatTime, data, senderId
                            )
                        )
                    }
                }
            ) { totalLength, remainedLength, isFinished ->
                val data = JSONObject()
                data["url"] = messageInfo.videoUrl
                data["width"] = messageInfo.width
                data["height"] = messageInfo.height
                data["duration"] = messageInfo.duration
                data["size"] = messageInfo.size
                data["firstFrame"] = messageInfo.firstFrame
                // Stops once a finished state has been recorded, so no later callback can
                // overwrite 100.
                if (fileProgress == 100) return@uploadFile
                var progress: Int
                // Percent done from the byte counts with integer division, e.g. total 1000 and
                // remaining 250 give 75; isFinished forces 100, and a non-positive total gives -1.
                if (totalLength > 0) progress =
                    if (isFinished) 100 else ((totalLength - remainedLength) * 100 / totalLength).toInt() else progress =
                    -1
                fileProgress = progress
                data["progress"] = fileProgress
                // Each callback launches its own coroutine with the progress closure, keyed by
                // chatTime, which carries the data JSON.
                viewModelScope.launch(
                    block = CustomerServiceChatViewModelSendMsgVideoProgressClosure(
                        this@CustomerServiceChatViewModel, chatTime, data
                    )
                )
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Runs after uploadFile returns or throws, so every existing file within the limit gets a
        // row; this JSON has no progress field.
        val jsonObject = JSONObject()
        jsonObject["url"] = messageInfo.videoUrl
        jsonObject["width"] = messageInfo.width
        jsonObject["height"] = messageInfo.height
        jsonObject["duration"] = messageInfo.duration
        jsonObject["size"] = messageInfo.size
        jsonObject["firstFrame"] = messageInfo.firstFrame
        val videoStr = jsonObject.toJSONString()
        insertVideoData(videoStr, "8", chatTime, senderId)
    }

    /**
     * 保存视频消息到数据库
     */
    internal fun insertVideoData(
        videoStr: String,
        type: String,
        chatTime: String,
        senderId: String?
    ) {
        // translation, messageTime and messageId all take chatTime, which is the same key the
        // video closures receive.
        val customerBean = CustomerData()
        customerBean.msgState = "1"
        customerBean.unionId = MQTTHelper.uid + senderId
        customerBean.content = videoStr
        customerBean.translation = "" + chatTime
        customerBean.hasRead = "1"
        customerBean.localFile = videoStr
        customerBean.messageTime = "" + chatTime
        customerBean.messageType = type
        customerBean.senderId = MQTTHelper.uid
        customerBean.toId = senderId
        customerBean.messageId = chatTime
        // Unlike the text and voice senders, this insert uses viewModelScope, so it is cancelled
        // if the ViewModel is cleared first.
        viewModelScope.launch { insertDb(customerBean) }
    }
}
