/*
 * Loads tariff prices for the current MQTT user and publishes a filtered list to observers through
 * LiveData. getTariffList launches in viewModelScope and runs requestTariffPrice on the IO
 * dispatcher. It keeps only entries whose serviceId passes isAddList, then posts the list with
 * postValue.
 */
package com.mirevel.baiguotong.modules.me.view_modes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.me.bean.Tariff
import com.mirevel.baiguotong.utils.Config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeeInquiryViewModel : BaseViewModel() {

    val list = MutableLiveData<List<Tariff>?>()

    fun getTariffList() {
        viewModelScope.launch {
            val hashMap = hashMapOf<String,Any>(Pair("uid", MQTTHelper.uid))
            val response = withContext(Dispatchers.IO) { requestTariffPrice(params = hashMap) }
            val data = response.data
            // Null is posted for a failed response or empty data, while a successful response
            // whose entries are all filtered out posts an empty list.
            if (response.okData() && !data.isNullOrEmpty()) {
                val olist = mutableListOf<Tariff>()
                data.forEach {
                    val serviceId = it.serviceId
                    if(isAddList(serviceId.toInt())){
                        olist.add(it)
                    }
                }
                list.postValue(olist)
            } else {
                list.postValue(null)
            }
        }
    }

    /**
     * serviceId 不显示的对应条件
     */
    private fun isAddList(serviceId:Int):Boolean{
        // Branches are tried in order, so 125 and 127 show even though the else branch hides ids
        // above 98. For example, 72 reaches else, misses every range and returns true, while 66
        // returns false from 66..71.
        return when(serviceId){
            125 , 127 -> true
            12, 13, 44-> false
            40-> false
            45, 50, 54, 53-> false
            63-> false
            // 仅 GOOGLE 版本显示
            57,58,59,60 -> {
                return Config.GOOGLE
            }
            67,68 -> false
            98 -> false
            else ->{
                if (serviceId in 66..71) return false
                if (serviceId in 73..74) return false
                if (serviceId in 77..96) return false
                // 大于98的不显示
                if (serviceId > 98) return false
                true
            }
        }
    }
}
