/*
 * Holds the pay plan screen's state in LiveData and fills it from network calls launched in
 * viewModelScope. Each loader builds a string map, runs the request on Dispatchers.IO, and hands
 * the response's data to its LiveData. Failures are caught and printed, not rethrown.
 * getAmountInfo does its request inline and shows server error messages on the main thread, while
 * the plan and token loaders pass their work to separate closure objects.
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
import com.mirevel.baiguotong.modules.pay.bean.AmountInfo
import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail
import com.mirevel.baiguotong.modules.pay.util.PayUtil
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.UserUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlanDetailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
): BaseViewModel(){


    /**
     * Backing holder for amountInfo(); null is posted when the request throws or the response
     * carries no data.
     */
    private val myAmountInfo = MutableLiveData<AmountInfo?>()
    fun amountInfo(): LiveData<AmountInfo?> = myAmountInfo

    /**
     * Public and mutable, unlike the other holders; planInfo() exposes it read-only.
     */
    val myPlanInfo = MutableLiveData<List<PlanItemDetail>?>()
    fun planInfo(): LiveData<List<PlanItemDetail>?> = myPlanInfo

    private val myClientToKen = MutableLiveData<String>()

    fun clientToken(): LiveData<String> = myClientToKen

    var braintreeClientToke = MutableLiveData<String>()


    fun getAmountInfo(){

        viewModelScope.launch {
            try {

                val map = HashMap<String,String>()

                map["os"] = "Android"

                map["userId"] = UserUtils.getUid()

                map["uilang"] = AppUtil.languageType


                // The currency is read from PayUtil's default at call time, so a later change of
                // default only affects later requests.
                map["currency"] = PayUtil.getDefaultCurrency().currency

                val result: ResponseResult<AmountInfo> = withContext(Dispatchers.IO) {

                    // If the call throws, the block returns at once with the ResponseResult built
                    // by ApiException, skipping the code checks below.
                    val res = try {
                        Api.get().getAmountInfo(map.toRequestBody()).also {
                            Log.i("onResponse", "--onResponse: " + Gson().toJson(it))
                        }
                    } catch (e: Throwable) {
                        return@withContext ApiException.build(e).toResponse()
                    }

                    // A non-numeric code makes toInt throw; the catch below swallows it, so for
                    // example code "abc" shows no message and res is still returned.
                    try {
                        // 空码或401时取消当前作用域
                        if (res.code.isEmpty() || res.code.toInt() == 401) {
                            cancel()
                            return@withContext res
                        }
                        // Codes 4007, 1214, 1215 and 1226 never trigger the generic error message,
                        // even when the response is not ok.
                        if (res.code != "4007" && res.code != "1214"
                            && res.code != "1215" && res.code != "1226") {
                            if (!res.ok()) {
                                // The message is shown on the main thread because the surrounding
                                // block runs on IO.
                                withContext(Dispatchers.Main) {
                                    ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, BaiGuoTongApplication.getInstance())
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    return@withContext res

                }

                // postValue hands the value to the main thread; a response without data posts
                // null.
                myAmountInfo.postValue(result.data)


                Log.d("TAG", "getAmountInfo: $result")

            }catch (e:Exception){
                e.printStackTrace()

                myAmountInfo.postValue(null)

            }



        }




    }



    fun getPlanByService(service: LxService){

        // The coroutine body is a closure object that receives the service and this view model.
        viewModelScope.launch(block = PlanDetailViewModelGetPlanByServiceClosure(service, this))


    }


    fun getClientToken(){


        viewModelScope.launch {
            try {


                val map = HashMap<String,String>()


                // The IO work is a separate closure object passed as the withContext block, given
                // a null first argument and the empty map.
                val result =   withContext(Dispatchers.IO,
                    PlanDetailViewModelGetClientTokenApiCallClosure(null, map))

                result.data?.let {
                    // Assigned with value rather than postValue because viewModelScope resumes
                    // here on the main thread; null data leaves the previous token unchanged.
                    myClientToKen.value = it
                }

                Log.d("TAG", "getClientToken: $result")

            }catch (e:Exception){
                e.printStackTrace()

            }



        }



    }


    /**
     * 获取Braintree的ClientToken
     * 仅在返回数据不为空时更新braintreeClientToke，异常会被捕获并打印
     */
    fun getBraintreeClientToken(){

        viewModelScope.launch {
            try {

                val map = HashMap<String,String>()


                val result =   withContext(Dispatchers.IO,
                    PlanDetailViewModelGetBraintreeClientTokenApiCallClosure(null, map))
                result.data?.let {
                    braintreeClientToke.postValue(it)
                }

            }catch (e:Exception){
                e.printStackTrace()
            }

        }

    }


}
