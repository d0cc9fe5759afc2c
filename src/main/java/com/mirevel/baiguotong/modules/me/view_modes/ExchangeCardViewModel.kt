/*
 * Redeems a card number for the current user (MQTTHelper.uid) and publishes the outcome through
 * LiveData fields that observers watch. exchangeCode submits the card. On success it posts true
 * and starts exchangeCodeTwo to fetch the card type; on failure it posts false and the response
 * code to errCode. Either way it then reloads the user's card list through getExchangeList. Each
 * method wraps its request in doActionInIO and reports its result with postValue.
 */
package com.mirevel.baiguotong.modules.me.view_modes

import androidx.lifecycle.MutableLiveData
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.apiCall
import com.mirevel.baiguotong.api.apiCallNoTips
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.me.bean.CardBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExchangeCardViewModel : BaseViewModel() {
    var isExchangeSuccess: MutableLiveData<Boolean> = MutableLiveData()//兑卡是否成功
    var list: MutableLiveData<List<CardBean>> = MutableLiveData()
    /**
     * Holds the card type text from getCardType, or null when that request fails.
     */
    var exchangeCode: MutableLiveData<String> = MutableLiveData()


    fun exchangeCode(account: String) {
        doActionInIO {
            val params = HashMap<String, String>()
            params["userId"] = MQTTHelper.uid
            params["cardNo"] = account
            val data = apiCallNoTips { Api.get().getRecharger(params.toRequestBody()) }
            if (data.okData()) {
                isExchangeSuccess.postValue(true)
                // The card type is only fetched after a successful redemption.
                exchangeCodeTwo(account)
            } else {
                isExchangeSuccess.postValue(false)
                errCode.postValue(data.code)
            }
            // The list reloads after every attempt, including failed ones.
            getExchangeList()
        }
    }

    internal fun exchangeCodeTwo(account: String) {
        doActionInIO {
            val params = HashMap<String, String>()
            params["userId"] = MQTTHelper.uid
            params["cardNo"] = account
            val data = apiCall { Api.get().getCardType(params.toRequestBody()) }
            if (data.okData()) {
                exchangeCode.postValue(data.data)
            } else exchangeCode.postValue(null)
        }
    }


    fun getExchangeList() {
        doActionInIO {
            val params = HashMap<String, String>()
            params["userId"] = MQTTHelper.uid
            val data = withContext(
                Dispatchers.IO,
                ExchangeCardViewModelGetExchangeListApiCallClosure(null, params)
            )
            // The list is posted without an okData check.
            list.postValue(data.data)
        }
    }
}
