/*
 * Loads the current user's discounts and exposes them to observers through a read-only LiveData.
 * getDiscountList sends the uid as a request body on the IO dispatcher and turns a thrown error
 * into a ResponseResult. It shows a message for failing codes other than the listed ones, then
 * publishes the response data.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.modules.pay.bean.Discount
import com.mirevel.baiguotong.utils.UserUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiscountViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Backing state that myDiscount exposes only as LiveData, so callers cannot write to it.
     */
    private var discount = MutableLiveData<List<Discount>>()

    fun myDiscount(): LiveData<List<Discount>> {
        return discount
    }

    fun getDiscountList() {
        viewModelScope.launch {
            var params = HashMap<String, String>()
            params["uid"] = UserUtils.getUid()
            val response: ResponseResult<List<Discount>> = withContext(Dispatchers.IO) {
                val result = try {
                    Api.get().getDiscountRoll(params.toRequestBody()).also {
                        Log.i("onResponse", "--onResponse: " + Gson().toJson(it))
                    }
                } catch (e: Throwable) {
                    // A thrown call failure skips the code checks below and is delivered as an
                    // error response instead.
                    return@withContext ApiException.build(e).toResponse()
                }
                try {
                    // The empty check short-circuits, so toInt never sees an empty code. A
                    // non-numeric code such as "E1" throws, is caught below, and the result is
                    // still returned.
                    if (result.code.length == 0 || result.code.toInt() == 401) {
                        cancel()
                    } else if (result.code == "4007" || result.code == "1214" || result.code == "1215" || result.code == "1226") {
                        // no error message for these codes
                    } else if (!result.ok()) {
                        withContext(Dispatchers.Main) {
                            ErrorCodesUtil.getInstance().showErrorMsgCode(
                                result.code,
                                result.msg,
                                BaiGuoTongApplication.getInstance()
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                result
            }

            // This runs on the main thread through viewModelScope, which setValue requires.
            discount.value = response.data
        }
    }
}
