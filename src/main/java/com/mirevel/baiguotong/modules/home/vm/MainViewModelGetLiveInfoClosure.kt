/*
 * Fetches the details of one live stream by liveId and publishes them to the view model's
 * liveInfoBean. The closure puts liveId into a request map and runs requestLiveInfo on the IO
 * dispatcher. It posts the data only when the result passes okData. requestLiveInfo turns any
 * throwing request or log step into an error ResponseResult built by ApiException. It cancels its
 * scope on an empty or 401 code, and otherwise shows an error message on the main thread for codes
 * that fail ok().
 */
package com.mirevel.baiguotong.modules.home.vm

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.live.beans.LiveInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 获取直播详情
 */
internal class MainViewModelGetLiveInfoClosure(
    private val liveId: String,
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; requestLiveInfo takes the withContext block as its receiver.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val params = hashMapOf<String,String>()
        params["liveId"] = liveId
        val result=withContext(Dispatchers.IO){
            // With a null context, any error message uses the application instance.
            requestLiveInfo(params,null)
        }
        // postValue may be called from any thread, and a failed result leaves the current value in
        // place.
        if (result.okData()){
            (viewModel.liveInfoBean as MutableLiveData<LiveInfoBean>).postValue(result.data)
        }
    }
}

//请求直播详情
private suspend fun CoroutineScope.requestLiveInfo(
    params: HashMap<String, String>,
    context: Context?
): ResponseResult<LiveInfoBean> {
    val result: ResponseResult<LiveInfoBean>
    try {
        result = Api.get().getLiveInfo(params.toRequestBody())
    } catch (e: Throwable) {
        return ApiException.build(e).toResponse()
    }
    try {
        Log.i("onResponse","--onResponse: "+ Gson().toJson(result))
    } catch (e: Throwable) {
        return ApiException.build(e).toResponse()
    }
    try {
        //返回码为401，或者为空，取消网络请求
        if (result.code.isEmpty() || result.code.toInt() == 401) {
            // The receiver is the withContext scope, so this cancels that IO block.
            cancel()
        } else {
            // Codes 4007, 1214, 1215 and 1226 never show a message; other codes show one only when
            // ok() is false.
            if (result.code != "4007" && result.code !="1214" && result.code !="1215" && result.code != "1226")if (!result.ok()) withContext(Dispatchers.Main) {
                ErrorCodesUtil.getInstance().showErrorMsgCode(result.code, result.msg,context?:BaiGuoTongApplication.getInstance())
            }
        }
    } catch (e: Exception) {
        // A non-numeric code makes toInt throw and ends up here, so the result is returned with no
        // cancel and no message.
        e.printStackTrace()
    }
    return result
}
