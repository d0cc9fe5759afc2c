/*
 * Turns a shared document into a forwardable file message. It resolves the URI to a readable local
 * file, uploads it, and on success stores a file message in the ForwardMsg queue. Observers of
 * upFileResult get exactly one value per upFile call that reaches a result: false for a null URI,
 * an unusable file or an empty upload URL, and true once the message is queued.
 */
package com.mirevel.baiguotong.modules.im.viewmodel

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.text.format.Formatter
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.im.db.MsgData
import com.mirevel.baiguotong.utils.FileUtils
import com.mirevel.baiguotong.utils.ForwardMsg
import com.mirevel.baiguotong.utils.UploadFileUtil
import java.io.File
import java.net.URLDecoder

/**
 * Uploads a document shared into the app and puts it in the forward queue as a file message
 * (type "9"); upFileResult tells whether that worked.
 */
class ForwardFriendModel : BaseViewModel() {
    private val upFileResult = MutableLiveData<Boolean>()

    /**
     * Hands out the mutable LiveData itself; postValue is used throughout, so values may come from
     * the upload callback's thread.
     */
    fun getUpFileResult(): MutableLiveData<Boolean> = upFileResult

    fun upFile(fileUri: Uri?, context: Context, type: String?) {
        if (fileUri == null) {
            upFileResult.postValue(false)
            return
        }
        val name = fileUri.toString().split("/").last()
        val target = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), name).absolutePath
        // A file URI is read in place; any other scheme is first copied into the app's external
        // documents folder under that name, and a null copy result ends in false below.
        val path = if (fileUri.scheme == "file") fileUri.path else FileUtils.copyFileByResolver(context, fileUri, target)
        val file = path?.let { File(it) }
        // A missing file or a zero-length file fails here, before any upload is tried.
        if (file == null || !file.exists() || file.length() == 0L) {
            upFileResult.postValue(false)
            return
        }
        // If the name cannot be decoded, the raw file name is kept instead of failing.
        val fileName = runCatching { URLDecoder.decode(file.name, "utf-8") }.getOrDefault(file.name)
        val fileSize = Formatter.formatShortFileSize(context, file.length())
        val fileType = FileUtils.getFileType(file.name)
        // A null type falls back to "file".
        UploadFileUtil.getInstance().uploadFile(type ?: "file", file) { url ->
            if (url.isNullOrEmpty()) {
                upFileResult.postValue(false)
                return@uploadFile
            }
            val content = JSONObject()
            content["name"] = fileName
            content["size"] = fileSize
            content["fileType"] = fileType
            content["url"] = url
            content["progress"] = 100
            // This copies the entries into a new LinkedHashMap, so changing the url below leaves
            // content untouched. The sent content keeps the uploaded URL, while localFile points
            // at the original URI, with the same key order.
            val local = JSONObject(LinkedHashMap<String, Any?>(content))
            local["url"] = fileUri.toString()
            val msgData = MsgData()
            msgData.content = content.toJSONString()
            msgData.localFile = local.toJSONString()
            msgData.message_type = "9"
            ForwardMsg.getInstance().insertForward(msgData)
            upFileResult.postValue(true)
        }
    }
}
