/*
 * Collects the fields of a new moment post, uploads any chosen audio and pictures, and publishes
 * the finished post as JSON over MQTT. The setters fill a shared PostBean and two LiveData slots.
 * sendPost reads that state only when it runs, so every setter must be called before it. It
 * uploads the audio first and then the pictures, each returning a URL string, "" when nothing was
 * chosen, or "error". Only if neither upload returns "error" does it build the JSON and publish
 * it.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.me.bean.LocalSourceBean
import com.mirevel.baiguotong.modules.moment.model.Pois
import com.mirevel.baiguotong.modules.moment.model.PostBean
import com.mirevel.baiguotong.utils.UserUtils

import java.io.File
import java.net.URLEncoder
import java.util.Date
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AddMomentViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * Setters change this PostBean's fields in place and never reassign the LiveData value, so
     * observers of post are not notified of these edits.
     */
    private val post: MutableLiveData<PostBean> = MutableLiveData(PostBean())
    private val audio: MutableLiveData<String> = MutableLiveData()
    private val pic: MutableLiveData<List<LocalSourceBean>> = MutableLiveData()

    fun setContent(content: CharSequence?) {
        // A null CharSequence is stored as "" so the content field is never null after this call.
        post.value?.content = content?.toString() ?: ""
    }

    fun setTopic(subModuleId: Int?) {
        post.value?.subModuleId = subModuleId
    }

    fun setPois(pois: Pois?) {
        post.value?.pois = pois
    }

    fun setPic(picBean: List<LocalSourceBean>) {
        pic.value = picBean
        // The type depends on whether audio is already set at this moment: pictures alone give 2,
        // pictures plus audio give 4.
        if (audio.value.isNullOrEmpty()) {
            post.value?.type = 2
        } else {
            post.value?.type = 4
        }
    }

    fun setAudio(url: String?) {
        audio.value = url
        // Mirrors setPic: audio alone gives 3, and 4 when pictures are already present.
        if (pic.value.isNullOrEmpty()) {
            post.value?.type = 3
        } else {
            post.value?.type = 4
        }
    }

    fun setBase(imLang: String?, gender: String?, country: String?) {
        post.value?.imLang = imLang
        post.value?.gender = gender
        post.value?.country = country
    }


    fun sendPost() {
        // Both uploads run one after the other inside this coroutine; uploadAudio and uploadPic
        // each switch to the IO dispatcher for the network call.
        viewModelScope.launch {
            showLoading()
            val mAudio = uploadAudio()
            val pics = uploadPic()
            // "error" is the failure marker from either upload; an empty string means nothing was
            // uploaded and is still a success.
            if (mAudio != "error" && pics != "error") {
                val postBody = post.value
                val media = JSONObject()
                // Only non-empty results go into media. For example, audio "x" with no pictures
                // gives {"audio":"x"}, and with neither, media stays empty.
                if (mAudio.isNotEmpty() && pics.isNotEmpty()) {
                    media["audio"] = mAudio
                    media["pics"] = pics
                } else if (mAudio.isNotEmpty()) {
                    media["audio"] = mAudio
                } else if (pics.isNotEmpty()) {
                    media["pics"] = pics
                }
                var result = JSONObject()
                result["content"] = postBody?.content
                result["type"] = postBody?.type
                if (media.size > 0) {
                    // Media is embedded as a JSON string, not a nested object, and the key is left
                    // out entirely when nothing was uploaded.
                    result["media"] = media.toJSONString()
                }
                result["gender"] = postBody?.gender
                result["time"] = Date()
                result["country"] = postBody?.country
                result["imLang"] = postBody?.imLang
                result["sequenceId"] = postBody?.sequenceId
                // A null moduleId falls back to 1.
                result["moduleId"] = postBody?.moduleId ?: 1
                result["subModuleId"] = postBody?.subModuleId
                result["message"] = postBody?.message
                result["commentUid"] = postBody?.commentUid
                val pois = postBody?.pois
                if (pois != null) {
                    // Joins the point of interest as "name/address/location". For example, name A,
                    // address B and location C give "A/B/C".
                    result["position"] = "${pois.name}/${pois.address}/${pois.location}"
                }
                val post = result.toJSONString()
                // The serialized post goes to the "/posts/createPosts" topic.
                MQTTHelper.getInstance().pub(post, "/posts/createPosts", 1)
            } else {
                hideLoading()
                showError("error")
            }
        }
    }

    private suspend fun uploadPic(): String {
        val mPic: List<LocalSourceBean>? = pic.value
        // With no pictures selected, no request is made and "" tells sendPost there is nothing to
        // attach.
        if (mPic.isNullOrEmpty()) return ""
        val picList = HashMap<String, RequestBody>()
        Log.d("图片数据-->", "pic==" + mPic.size)
        for (it in mPic) {
            val picPath = it.sourceUrl
            if (!picPath.isNullOrEmpty()) {
                val file = File(picPath)
                // Paths that are missing or are not regular files are skipped silently, so the
                // request may carry only the id, type and uid parts.
                if (file.exists() && file.isFile) {
                    val requestFile: RequestBody = file.asRequestBody("image/png".toMediaTypeOrNull())
                    val filePart = URLEncoder.encode(file.name, "UTF-8")
                    // The map key carries the file name into the multipart part header
                    picList["file\"; filename=\"$filePart"] = requestFile
                }
            }

        }
        // The id part is the current time in milliseconds, sent as text.
        val id = System.currentTimeMillis().toString().toRequestBody("text/plain".toMediaTypeOrNull())
        picList["id"] = id

        val type = "jpg".toRequestBody("text/plain".toMediaTypeOrNull())
        picList["type"] = type
        val uid = UserUtils.getUid().toRequestBody("text/plain".toMediaTypeOrNull())
        picList["uid"] = uid
        val response: ResponseResult<String> =
            withContext(Dispatchers.IO, AddMomentViewModelUploadPicApiCallClosure(null, picList))
        // A response that passes okData with data gives that string, which becomes media["pics"].
        // Empty data gives "", and any other response gives "error".
        return if (response.okData()) {
            val data: String? = response.data
            if (data != null && data.isNotEmpty()) {
                data
            } else {
                ""
            }

        } else {
            "error"
        }
    }

    private suspend fun uploadAudio(): String {
        val it = audio.value
        // A null or empty audio path skips the upload and falls through to return "".
        if (it != null && it.isNotEmpty()) {
            val file = File(it)
            val requestFile: RequestBody = file.asRequestBody("image/png".toMediaTypeOrNull())
            val filePart = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.name, "UTF-8"), requestFile)
            val id = System.currentTimeMillis().toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val type = "audio".toRequestBody("text/plain".toMediaTypeOrNull())
            val response: ResponseResult<String> = withContext(Dispatchers.IO) {
                val context: Context? = null
                val result: ResponseResult<String>
                try {
                    result = Api.get().uploadSingleFile(filePart, id, type)
                    Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
                } catch (e: Throwable) {
                    // Any throwable from the call is converted into a ResponseResult, so a network
                    // failure reaches okData below instead of crashing the coroutine.
                    return@withContext ApiException.build(e).toResponse()
                }
                try {
                    // Empty code or 401 ends the request here and is returned to the caller
                    if (result.code.isEmpty() || result.code.toInt() == 401) {
                        return@withContext result
                    }
                    // Any other failing code shows its message on the main thread. The application
                    // instance is used because the local context is null.
                    if (result.code != "4007" && result.code != "1214"
                        && result.code != "1215" && result.code != "1226" && !result.ok()
                    ) {
                        withContext(Dispatchers.Main) {
                            ErrorCodesUtil.getInstance().showErrorMsgCode(
                                result.code,
                                result.msg,
                                context ?: BaiGuoTongApplication.getInstance()
                            )
                        }
                    }
                    result
                } catch (e: Exception) {
                    // This catch handles, for example, a non-numeric code that makes toInt throw;
                    // the raw result is still returned.
                    e.printStackTrace()
                    result
                }
            }
            // Same mapping as uploadPic: the data string, "" for empty data, or "error".
            return if (response.okData()) {
                val data: String? = response.data
                if (data != null && data.isNotEmpty()) {
                    data
                } else {
                    ""
                }

            } else {
                "error"
            }
        }
        return ""
    }

}
