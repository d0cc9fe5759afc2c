/*
 * Loads one page of charge records for the current user and publishes it through the two LiveData
 * fields. getRechargeDetails starts a coroutine in viewModelScope; loadRechargeDetails builds the
 * request map, runs one of two API-call closures on the IO dispatcher, then posts the list and
 * total. An error, a non-ok reply or an empty page all post total 0 and a null list, so observers
 * see one reset state for each.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.data.bean.ChargeDetail
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.utils.AppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RechargeDetailsViewModel : BaseViewModel() {
    var list: MutableLiveData<List<ChargeDetail>> = MutableLiveData()
    var total: MutableLiveData<Int> = MutableLiveData()

    fun getRechargeDetails(page: Int, type: Int) {
        viewModelScope.launch { loadRechargeDetails(page, type) }
    }
}

private suspend fun RechargeDetailsViewModel.loadRechargeDetails(page: Int, type: Int) {
    try {

        val requestBody = HashMap<String, Any>().apply {
            put("pageNumber", page)
            put("pageSize", MMKVConstant.pageSize)
            put("username", MQTTHelper.uid)
            // only zh-CN and en-US are sent as they are, any other language falls back to en-US
            put("lan", if ((AppUtil.languageType == "zh-CN" || AppUtil.languageType == "en-US")) AppUtil.languageType else "en-US")
        }

        // Type 0 runs the PurchaseRecord closure; every other value, negatives included, falls to
        // the TopUpByPoint closure.
        val data = when(type){
            0->{
                withContext(Dispatchers.IO, RechargeDetailsViewModelGetRechargeDetailsPurchaseRecordApiCallClosure(null, requestBody))

            }
            else ->{
                withContext(Dispatchers.IO, RechargeDetailsViewModelGetRechargeDetailsTopUpByPointApiCallClosure(null, requestBody))
            }

        }


        if (data.okData()&& !data.data.isNullOrEmpty()) {

            if (!data.total.isNullOrEmpty()) {
                // A total such as "12a" makes toInt throw, and the catch below then posts 0 and
                // null even though the page itself was valid.
                total.postValue(data.total!!.toInt())
            }
            list.postValue(data.data!!)
        }else{
            total.postValue(0)
            list.postValue(null)
        }

    } catch (e: Exception) {
        e.printStackTrace()
        total.postValue(0)
        list.postValue(null)
    }

}
