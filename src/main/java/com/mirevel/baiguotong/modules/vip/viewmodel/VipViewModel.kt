/*
 * Loads VIP plan lists and the current user's VIP status on IO coroutines in viewModelScope.
 * Successful results are published through LiveData with postValue, and failed plan loads show a
 * toast on the main thread. getVipPlan and getVipByUserId hand the network call to closure objects
 * run by withContext. getSVipPlan builds its request inline, logs the response and routes error
 * codes through ErrorCodesUtil. A companion helper reads cached VIP rights JSON from MMKV without
 * touching the network.
 */
package com.mirevel.baiguotong.modules.vip.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.bean.VipInfoBean
import com.mirevel.baiguotong.modules.data.bean.VipBean
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipViewModel : BaseViewModel() {

    /**
     * Both getVipPlan and getSVipPlan post here, so whichever call finishes last decides the value
     * observers see.
     */
    val vipPlan: MutableLiveData<List<VipInfoBean>> = MutableLiveData()
    /**
     * Set only on success in getVipByUserId, so a failed call leaves the previous value in place.
     */
    val vipInfo: MutableLiveData<VipBean> = MutableLiveData()

    fun getVipPlan(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = withContext(
                Dispatchers.IO,
                VipViewModelGetVipPlanApiCallClosure(null)
            )
            if (result.okData()) {
                vipPlan.postValue(result.data!!)
            } else {
                // The localized fallback is used only when msg is null; an empty server message is
                // still shown as is.
                val errorMsg = result.msg ?: context.getString(R.string.数据获取失败)
                withContext(Dispatchers.Main, VipViewModelGetVipPlanErrorToastClosure(context, errorMsg))
            }
        }
    }

    fun getSVipPlan(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) {
                val response = try {
                    val request = HashMap<String, Any>()
                    request["userId"] = MQTTHelper.uid
                    request["os"] = "Android"
                    // The body carries userId from MQTTHelper, the fixed os string and version 1.
                    request["version"] = 1
                    Api.get().getVipInfo(request.toRequestBody()).also {
                        Log.i("onResponse", "--onResponse: ${Gson().toJson(it)}")
                    }
                } catch (th: Throwable) {
                    // Any throwable from building the body or calling the API becomes an error
                    // response, so the success and toast branches below still run.
                    return@withContext ApiException.build(th).toResponse()
                }
                try {
                    // An empty code or 401 cancels the request scope
                    if (response.code.isEmpty() || response.code.toInt() == 401) {
                        // A non-numeric code such as "abc" makes toInt throw
                        // NumberFormatException, which the catch below only prints before the
                        // response is returned.
                        cancel()
                        return@withContext response
                    } else if (response.code != "4007" && response.code != "1214" && response.code != "1215" && response.code != "1226") {
                        if (!response.ok()) {
                            withContext(Dispatchers.Main) {
                                // The application instance is passed here, so this message does
                                // not depend on the context given to getSVipPlan.
                                ErrorCodesUtil.getInstance().showErrorMsgCode(
                                    response.code, response.msg,
                                    BaiGuoTongApplication.getInstance()
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@withContext response
            }
            if (result.okData()) {
                vipPlan.postValue(result.data!!)
            } else {
                val errorMsg = result.msg ?: context.getString(R.string.数据获取失败)
                withContext(Dispatchers.Main) {
                    ToastUtil.showLong(context, errorMsg)
                }
            }
        }
    }

    fun getVipByUserId() {
        viewModelScope.launch(Dispatchers.IO) {
            val params: MutableMap<String, Any> = HashMap()
            params["userId"] = MQTTHelper.uid
            // The id is the current time in milliseconds, so each request sends a different value.
            params["id"] = System.currentTimeMillis()
            val result = withContext(
                Dispatchers.IO,
                VipViewModelGetVipByUserIdApiCallClosure(null, params)
            )
            if (result.okData()) {
                vipInfo.postValue(result.data!!)
            }
        }
    }

    companion object {
        fun getCacheVipRights(): List<VipInfoBean.DescriptionDTO> {
            val json: String? = MMKVPreferencesUtils.getString(MMKVConstant.VIP_RIGHTS)
            // Null, empty or whitespace-only JSON returns an empty list without parsing.
            if (json.isNullOrBlank()) {
                return emptyList()
            }
            val type = object : TypeToken<List<VipInfoBean.DescriptionDTO>>() {}.type
            val list = GsonTools().fromJson<List<VipInfoBean.DescriptionDTO>>(json, type);
            // Both a null parse result and an empty list are returned as a new empty list.
            return if (list.isNullOrEmpty()) {
                emptyList()
            } else {
                list
            }
        }
    }
}
