/*
 * Loads the current user's basic info on an IO coroutine and publishes it through the list
 * LiveData. The request is keyed by MQTTHelper.uid. Failed responses show an error message on the
 * main thread, except for a few codes that stay silent. An empty or 401 code cancels the request
 * scope instead.
 */
package com.mirevel.baiguotong.modules.me.view_modes

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.me.bean.BasicInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class ListInfoViewModel:BaseViewModel() {
    /**
     * Observers must handle null as well as a list, because null is posted whenever the result has
     * no usable data.
     */
    var list:MutableLiveData<List<BasicInfo>> = MutableLiveData()

    fun getOwnInfo() {
        doActionInIO {
            // The uid must be set in MQTTHelper before this runs, since it is the only field sent.
            val map = hashMapOf<String,String>(
                "uid" to MQTTHelper.uid
            )
            val result: ResponseResult<List<BasicInfo>> = withContext(Dispatchers.IO){
                val response: ResponseResult<List<BasicInfo>>
                try {
                    response = Api.get().getOwnInfo(map.toRequestBody())
                    Log.i("onResponse", "--onResponse: ${Gson().toJson(response)}")
                }catch (e:Throwable){
                    // A thrown failure becomes an error response and bypasses the code checks
                    // below.
                    return@withContext ApiException.build(e).toResponse()
                }
                // Errors from parsing the code or showing the message are only printed, so the
                // response is still returned.
                try {
                    if ((response.code.isEmpty() || response.code.toInt() == 401)) {
                        // This cancels the withContext scope, not the view model.
                        cancel()
                    } else {
                        if (response.code == "4007" || response.code == "1214" || response.code == "1215" || response.code == "1226") {
                            // no error message is shown for these codes
                        } else if (!response.ok()) {
                            // The message is shown on the main thread with the application
                            // instance as context.
                            withContext(Dispatchers.Main) {
                                ErrorCodesUtil.getInstance().showErrorMsgCode(
                                    response.code,
                                    response.msg,
                                    BaiGuoTongApplication.getInstance()
                                )
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                response
            }
            if (result.okData()) {
                // postValue is needed because this runs off the main thread; LiveData delivers the
                // value on the main thread.
                list.postValue(result.data)
            } else {
                list.postValue(null)
            }
        }
    }

}
