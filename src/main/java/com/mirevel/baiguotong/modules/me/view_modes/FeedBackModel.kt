/*
 * Sends user feedback, first uploading the chosen local images and then posting the text, contact
 * and returned image URLs. The images upload in parallel as multipart requests, and each one that
 * succeeds gives a URL string. The feedback is then sent as one request body with the current
 * user's name, token and UI language. Loading is shown when the background coroutine starts and
 * hidden once the submit call returns. The outcome goes to feedBackSuccess as true or false.
 */
package com.mirevel.baiguotong.modules.me.view_modes

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.me.bean.LocalSourceBean
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.UserUtils
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class FeedBackModel : BaseViewModel() {

    /**
     * Set to true when the feedback call reports ok and false otherwise; postValue is used because
     * this runs on an IO coroutine.
     */
    var feedBackSuccess = MutableLiveData<Boolean>()

    fun upLoadFile(
        sourceImg: List<LocalSourceBean>,
        feedBackContent: String,
        contact: String
    ) {
        val list = ArrayList<LocalSourceBean>()
        // Images are kept only when the list has more than one entry, and the "localAdd" entry is
        // skipped. For example, [image, localAdd] uploads one image, but a one-item list uploads
        // nothing.
        if (sourceImg.size > 1) {
            sourceImg.forEach {
                if (it.sourceName != "localAdd") {
                    list.add(it)
                }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            val UrlList = ArrayList<String>()
            // Each image uploads in its own async child, and awaitAll returns the results in input
            // order. Empty strings from failed or missing files are dropped, so the feedback is
            // still sent without them.
            list.map {
                async(Dispatchers.IO) { upLoadImg(it.sourceUrl ?: "") }
            }.awaitAll().forEach {
                if (it.isNotEmpty())
                    UrlList.add(it)
            }
            submitFeedBack(feedBackContent, UrlList, contact)
        }
    }


    private suspend fun upLoadImg(filePah: String): String {
        val file = File(filePah)

        var dataResult = ""
        // An empty path or a file that does not exist skips the request and returns "".
        if (filePah.isNotEmpty() && FileConvertUntil.isExistsFile(filePah)) {
            val requestBody = file!!.asRequestBody("image/png".toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.name, "UTF-8"), requestBody)
            // The current time in milliseconds and the fixed text "feedback" are sent as
            // text/plain parts next to the file part.
            val timestamp: RequestBody =
                RequestBody.create("text/plain".toMediaTypeOrNull(), System.currentTimeMillis().toString())
            val param: RequestBody =
                RequestBody.create("text/plain".toMediaTypeOrNull(), "feedback")
            val result = withContext(
                Dispatchers.IO,
                FeedBackModelUpLoadImgApiCallNoTipsClosure(
                    part, timestamp,
                    param
                )
            )
            // The result's data becomes the URL only when okData passes; otherwise "" is returned.
            if (result.okData()) {
                dataResult = result.data.toString()
            }
        }
        Log.d("文件上传", "dataResult==" + dataResult)
        return dataResult
    }

    private suspend fun submitFeedBack(feedBackContent: String, listUrl: List<String>, contact: String) {
        val hashMap = HashMap<String, Any>()
        // The id is the current time in whole seconds as a string, so 12345678 ms becomes "12345".
        hashMap["id"] = (System.currentTimeMillis() / 1000).toString()
        hashMap["userName"] = UserUtils.getCurrent().userName
        hashMap["uiLang"] = AppUtil.languageType
        hashMap["accessToken"] = UserUtils.getCurrent().accessToken
        hashMap["feedback"] = feedBackContent
        // scores is the number of uploaded URLs. upLoadurls is the contentToString form of the
        // array, such as "[a, b]", or "[]" when there are none.
        hashMap["scores"] = listUrl.size
        hashMap["upLoadurls"] = listUrl.toTypedArray().contentToString()
        hashMap["contact"] = contact
        val result = withContext(Dispatchers.IO) {
            com.mirevel.baiguotong.api.apiCall {
                val trans = hashMap.toRequestBody()
                Api.get().feedback(trans)
            }
        }
        // Both branches hide loading before posting the result.
        if (result.ok()) {
            hideLoading()
            feedBackSuccess.postValue(true)
        } else {
            hideLoading()
            feedBackSuccess.postValue(false)
        }

    }

}
