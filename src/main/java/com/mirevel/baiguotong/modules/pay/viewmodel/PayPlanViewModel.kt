/*
 * Loads the data a payment-plan screen needs and hands each result to the UI through its own
 * LiveData field. Every fetch launches in viewModelScope, runs its request (most through a closure
 * object run on Dispatchers.IO), then posts either the result or a fallback, so observers get a
 * value even when a request fails. getPayAccount is the entry point that also starts the
 * client-token and Braintree-token fetches, but only when Config.GOOGLE is false. getPayPlanList
 * needs no network and returns a fixed catalogue.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.modules.data.bean.PayAccount
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.me.ambassador.bean.SpreaderInfoList
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.modules.pay.bean.Amount
import com.mirevel.baiguotong.modules.pay.bean.AmountInfo
import com.mirevel.baiguotong.modules.pay.bean.PayPlan
import com.mirevel.baiguotong.modules.pay.bean.PlanBalance
import com.mirevel.baiguotong.modules.pay.util.PayUtil
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.UserUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayPlanViewModel @Inject constructor(
  private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

  /**
   * Kept private so only this class posts to it; callers observe it through payAccount(), and it
   * receives null when the account request throws.
   */
  private var myPayAccount = MutableLiveData<PayAccount?>()
  var checkStatus = MutableLiveData<Boolean>()
  /**
   * Receives null, not an empty list, whenever there is nothing to show.
   */
  var listAmount = MutableLiveData<List<Amount>?>()
  var clientToKen = MutableLiveData<String?>()
  var braintreeClientToke = MutableLiveData<String?>()
  var buyPackageList = MutableLiveData<List<PlanBalance>?>()
  fun payAccount(): LiveData<PayAccount?> = myPayAccount

  /**
   * Builds a new list on each call, always in this order; LxService.NONE is the entry paired with
   * point recharge rather than a service package.
   */
  fun getPayPlanList(): List<PayPlan> {
    return listOf(
      PayPlan(LxService.NONE, R.string.点数充值, R.drawable.icon_point,
        R.string.通用点数提示),
      PayPlan(LxService.LIVE, R.string.高精同传套餐A, R.drawable.icon_simul_nor,
        R.string.高精同传套餐提示),
      PayPlan(LxService.LIVE_NORMAL, R.string.普通同传套餐, R.drawable.icon_fast_simul,
        R.string.普通同传套餐提示),
      PayPlan(LxService.ASR, R.string.语音识别高精套餐, R.drawable.icon_asr,
        R.string.语音识别套餐提示),
      PayPlan(LxService.LISTEN, R.string.倾听套餐, R.drawable.icon_listen,
        R.string.倾听套餐提示),
      PayPlan(LxService.MUTUAL_TRANSLATION, R.string.价优同传套餐, R.drawable.icon_moon_translation,
        R.string.修改包月同传说明),
      PayPlan(LxService.ASR_TRANSLATION, R.string.语音识别价优套餐, R.drawable.icon_moon_asr,
        R.string.修改包月语音识别说明)
    )
  }


  /**
   * The two token fetches are separate launches, so they run on their own and fail on their own.
   * An exception thrown before the Config check skips both of them.
   */
  fun getPayAccount() {
    viewModelScope.launch {
      try {
        val result = Api.get().getPayAccount(UserUtils.getUid())
        myPayAccount.postValue(result.content)
        if (!Config.GOOGLE) {
          getClientToken()
          getBraintreeClientToken()
        }
        Log.d("TAG", "getPayAccount: ${myPayAccount}.value")
      } catch (e: Exception) {
        e.printStackTrace()
        myPayAccount.postValue(null)
      }
    }
  }

  //查询是否有佣金收益
  fun checkCommission() {
    viewModelScope.launch {
      try {
        // The id is the current time in milliseconds, written as a decimal string.
        val map: MutableMap<String, String> = HashMap()
        map["id"] = (System.currentTimeMillis()).toString()
        map["userId"] = MQTTHelper.uid
        map["pageNo"] = ("0").toString()
        map["pageSize"] = ("100").toString()
        // The request map is passed to the closure, which runs as the IO block; its result is
        // checked back on the launching context.
        val result = withContext(Dispatchers.IO, PayPlanViewModelCheckCommissionApiCallNoTipsClosure(map))
        if (result.okData()) {
          val data = result.data as SpreaderInfoList?
          if (data != null && data.commission > 0) {
            checkStatus.postValue(false)
            return@launch
          }
        }
        checkStatus.postValue(true)
      } catch (e: Exception) {
        e.printStackTrace()
        checkStatus.postValue(false)
      }
    }
  }

  //查询点数充值金额列表
  fun getPointList() {
    viewModelScope.launch {
      try {
        val map: MutableMap<String, String> = HashMap()
        map["os"] = ("Android").toString()
        map["userId"] = UserUtils.getUid()
        map["uilang"] = AppUtil.languageType
        map["currency"] = PayUtil.getDefaultCurrency().currency
        // The currency comes from PayUtil's default, so the amounts returned follow that currency.
        val result = withContext(Dispatchers.IO, PayPlanViewModelGetPointListApiCallClosure(null, map))
        if (result.okData()) {
          val data = result.data as AmountInfo?
          val collection = data?.getAmountInfoResps
          // An empty amount list is treated like a failed request, so observers see null in both
          // cases.
          if (collection != null && collection.isNotEmpty()) {
            listAmount.postValue((result.data as AmountInfo?)?.getAmountInfoResps)
            return@launch
          }
        }
        listAmount.postValue(null)
      } catch (e: Exception) {
        e.printStackTrace()
        listAmount.postValue(null)
      }
    }
  }


  fun getClientToken() {
    viewModelScope.launch {
      try {
        val map: MutableMap<String, String> = HashMap()
        val result = withContext(Dispatchers.IO, PayPlanViewModelGetClientTokenApiCallClosure(null, map))
        (result.data as String?)?.let {
          clientToKen.postValue(it)
        }
        Log.d("TAG", "getClientToken: $result")
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }


  }

  fun getBraintreeClientToken() {
    viewModelScope.launch {
      try {
        val map: MutableMap<String, String> = HashMap()
        val result = withContext(Dispatchers.IO, PayPlanViewModelGetBraintreeClientTokenApiCallClosure(null, map))
        (result.data as String?)?.let {
          braintreeClientToke.postValue(it)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }


  }

  fun getBuyPackage() {
    viewModelScope.launch {
      try {
        val map: MutableMap<String, String> = HashMap()
        map["os"] = ("Android").toString()
        map["userId"] = UserUtils.getUid()
        val result = withContext(Dispatchers.IO, PayPlanViewModelGetBuyPackageApiCallClosure(null, map))
        if (result.okData()) {
          val data = result.data as List<PlanBalance>?
          if (data != null && data.isNotEmpty()) {
            var list =
              ((result.data as List<PlanBalance>?)?.filter { !it.expire && it.remaining > 0 })
            // Sorts with the descending comparator closure before trimming, so its order decides
            // which two packages survive.
            list = list?.sortedWith(PayPlanViewModelGetBuyPackageSortedByDescendingClosure())
            Log.d("当前的套餐", GsonTools().toJson(list))
            if (list != null) {
              // Caps the list at two entries. For example, five packages with one expired and one
              // at zero remaining leave three, and the first two after sorting are posted. If the
              // filter removes every entry, an empty list is posted rather than null.
              list = if (list.size > 2) {
                list.subList(0, 2)
              } else list
              buyPackageList.postValue(list)
              return@launch
            }
          }
        }
        // Reached when the response is not ok or its package list is null or empty.
        buyPackageList.postValue(null)
      } catch (e: Exception) {
        e.printStackTrace()
        buyPackageList.postValue(null)
      }
    }
  }

}
