/*
 * Submits a live-streaming blogger application and loads the current user's blogger info, exposing
 * each outcome to observers through LiveData. Each request runs in viewModelScope and builds a
 * parameter map holding a millisecond timestamp as id and the MQTTHelper uid. It then switches to
 * Dispatchers.IO for the network call. applyBlogger posts the response's ok() to applySuccess, and
 * getBloggerInfo posts data to bloggerInfoLiveData only when okData() holds. The setters replace
 * the LiveData objects themselves, so observers attached to the old instance stop receiving
 * values.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.live.beans.BloggerInfoBean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApplyLiveModel : BaseViewModel() {

    /**
     * Receives the result of each finished application, except when the response code is "3122",
     * where only the loading indicator is hidden.
     */
    internal var applySuccess = MutableLiveData<Boolean>()

    private var bloggerInfoLiveData = MutableLiveData<BloggerInfoBean>()


    fun applyBlogger(
        nickname: String,
        contact: String,
        introduction: String,
        platform: String,
        wechat: String
    ) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            // Two calls within the same millisecond send the same id.
            params["id"] = System.currentTimeMillis()
            params["uid"] = MQTTHelper.uid
            params["nickname"] = nickname
            params["contact"] = contact
            params["introduction"] = introduction
            params["platform"] = platform
            params["wechat"] = wechat
            val res = withContext(Dispatchers.IO) {
                try {
                    Api.get().applyForLive(params.toRequestBody())
                        .also {
                            Log.i("onResponse", "--onResponse: ${Gson().toJson(it)}")
                        }
                } catch (e: Throwable) {
                    // Any thrown error is turned into a response object, so the code below still
                    // runs and res always holds a response.
                    return@withContext ApiException.build(e).toResponse<Any>()
                }.apply {
                    // 处理业务错误
                    try {
                        // An empty code or 401 cancels the coroutine, so nothing is posted
                        // afterwards; a non-numeric code makes toInt throw, and the catch below
                        // swallows it.
                        if (code.isEmpty() || code.toInt() == 401) {
                            cancel()
                        } else if (code != "4007" && code != "1214" && code !="1215" && code !="1226") {
                            if (!ok()) {
                                // The error message is shown on Dispatchers.Main with the
                                // application context.
                                withContext(Dispatchers.Main) {
                                    ErrorCodesUtil.getInstance()
                                        .showErrorMsgCode(
                                            this@apply.code,
                                            msg,
                                            BaiGuoTongApplication.getInstance()
                                        )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // With code "3122" applySuccess is left unchanged; with any other code that got past
            // the cancel, for example "4007", res.ok() is posted.
            if (res.code == "3122") {
                hideLoading()
            } else {
                applySuccess.postValue(res.ok())
            }
        }
    }

    fun getBloggerInfo() {
        viewModelScope.launch {
            try {
                val map = HashMap<String, Any>()
                map["id"] = System.currentTimeMillis()
                map["uid"] = MQTTHelper.uid
                // The map is wrapped in an AtomicReference and passed to the IO closure together
                // with null.
                val params = AtomicReference<HashMap<String, Any>?>(map)
                val res = withContext(
                    Dispatchers.IO,
                    ApplyLiveModelGetBloggerInfoApiCallClosure(null, params)
                )
                res.apply {
                    // A response that fails okData() posts nothing; exceptions from the call are
                    // only printed below.
                    if (okData()) {
                        bloggerInfoLiveData.postValue(data)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getApplySuccess(): MutableLiveData<Boolean> {
        return applySuccess
    }

    fun getBloggerInfo_2(): MutableLiveData<BloggerInfoBean> {
        return bloggerInfoLiveData
    }

    fun setApplySuccess(applySuccess: MutableLiveData<Boolean>) {
        this.applySuccess = applySuccess
    }

    fun setBloggerInfo(bloggerInfo: MutableLiveData<BloggerInfoBean>) {
        this.bloggerInfoLiveData = bloggerInfo
    }
}
