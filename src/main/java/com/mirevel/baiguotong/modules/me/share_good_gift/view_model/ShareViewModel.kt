/*
 * Fetches share-related data for the current user and publishes it through LiveData fields that
 * the UI observes. Each request runs in viewModelScope and sends a map built around MQTTHelper.uid
 * as a request body on the IO dispatcher. A thrown error is turned into a ResponseResult through
 * ApiException, so failures follow the same path as server replies. An empty or 401 code cancels
 * the request scope, so nothing is posted; other failures may show an error message on the main
 * thread.
 */
package com.mirevel.baiguotong.modules.me.share_good_gift.view_model

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.voip.bean.ShareBean
import com.mirevel.baiguotong.modules.voip.bean.ShareDetailBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareViewModel : BaseViewModel(){
    /**
     * Set only by getShareCode, and only when the reply passes okData(); a failed call leaves the
     * last value in place.
     */
    var getShareCodeResult = MutableLiveData<ShareBean>()
    var getShareDetailListResult = MutableLiveData<ResponseResult<List<ShareDetailBean>>>()
    var getShareRankingListResult = MutableLiveData<ResponseResult<List<ShareDetailBean>>>()
    /**
     * Posted by getDownSharUrl, which posts the reply's data even when it is null.
     */
    var downSharUrl=MutableLiveData<String>()

    fun getShareCode(
        context: Context,
        isNeedShow: Boolean = true,
    ) {
        viewModelScope.launch {
            if (isNeedShow) showLoading()
            val params = HashMap<String, Any>().apply {
                // The current time in milliseconds, so each call sends a different id.
                this["id"] = System.currentTimeMillis()
                this["uid"] = MQTTHelper.uid
            }
            val listResult: ResponseResult<ShareBean> = withContext(Dispatchers.IO) {
                val result: ResponseResult<ShareBean> = try {
                    Api.get().getShareCode(params.toRequestBody()).apply {
                        Log.i("onResponse", "--onResponse: ${Gson().toJson(this)}")
                    }
                } catch (e: Throwable) {
                    // Returning here skips the code checks below, so a transport failure shows no
                    // error message and only yields the mapped ResponseResult.
                    return@withContext ApiException.build(e).toResponse()
                }
                result.apply {
                    try {
                        // empty code or 401: the request is no longer authorized
                        if (code.isEmpty() || code.toInt() == 401) {
                            // Loading must be hidden here because cancelling ends the coroutine
                            // before the final hideLoading call can run.
                            if (isNeedShow) hideLoading()
                            // Cancels the withContext scope, so withContext throws and nothing
                            // after it in this launch runs, including the post of the result.
                            cancel()
                        }
                        // these codes get no generic error message
                        else if (code != "4007" &&
                            code != "1214" &&
                            code != "1215" &&
                            code != "1226" &&
                            !ok()
                        ) {
                            // The message is shown on the main thread because this block runs on
                            // the IO dispatcher.
                            withContext(Dispatchers.Main) {
                                ErrorCodesUtil.getInstance().showErrorMsgCode(code, msg, context)
                            }
                        }
                    } catch (e: Exception) {
                        // A non-numeric code makes toInt() throw; it is only logged here, and the
                        // reply still goes on to the okData() check.
                        e.printStackTrace()
                    }
                }
            }
            if (listResult.okData()) {
                getShareCodeResult.postValue(listResult.data!!)
            }
            if (isNeedShow) hideLoading()
        }
    }

    fun getShareDetailList(context: Context, pageIndex: Int, pageSize: Int, isLoadMore: Boolean = false) {
        // The coroutine body is a separate block object built from the paging arguments, the
        // context and this view model.
        viewModelScope.launch(
            block = ShareViewModelGetShareDetailListClosure(pageIndex, pageSize, context, isLoadMore, this)
        )
    }

    fun getShareRankingList(context: Context, pageIndex: Int, pageSize: Int, isLoadMore: Boolean = false) {
        viewModelScope.launch(
            block = ShareViewModelGetShareRankingListClosure(pageIndex, pageSize, context, isLoadMore, this)
        )
    }
    fun getDownSharUrl() {
        viewModelScope.launch {
            val params = HashMap<String, Any>().apply {
                this["userId"] = MQTTHelper.uid
            }
            val listResult: ResponseResult<String> = withContext(Dispatchers.IO) {
                val result: ResponseResult<String> = try {
                    Api.get().getDownSharUrl(params.toRequestBody())
                } catch (e: Throwable) {
                    Log.d("ApiCaller", e.message.toString())
                    return@withContext ApiException.build(e).toResponse()
                }
                result.apply {
                    // Same empty-or-401 rule as getShareCode, but with no loading to hide and no
                    // error message for other codes.
                    if (code.isEmpty() || code.toInt() == 401) {
                        Log.e("ApiCaller", "request auth invalid")
                        cancel()
                    }
                }
            }
            // Runs for every reply that was not cancelled, so a failed call posts whatever data
            // its ResponseResult holds, possibly null.
            downSharUrl.postValue(listResult.data)
        }
    }
}
