/*
 * Backs a capture menu screen with four LiveData fields that coroutines in viewModelScope fill
 * from network results. Most fetch methods build a parameter map, run the request on
 * Dispatchers.IO through a closure object, check okData() on the result and post the transformed
 * data. getPriceWithService writes price tips into the caller's own HistoryItem list and posts
 * that same list back. getPriceList turns raw price strings into PriceExplainBean entries. Both
 * price paths share getPoint to scale raw prices, and results are delivered only through
 * postValue, so observers see them asynchronously.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.modules.data.bean.PayAccount
import com.mirevel.baiguotong.modules.home.model.Advertisement
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.modules.simultaneous.bean.HistoryItem
import com.mirevel.baiguotong.modules.teleconferencing.entity.PriceExplainBean
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.UserUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each public method launches its own coroutine and reports only through the LiveData fields
 * below, so callers observe those fields rather than reading return values.
 */
class CaptureMenuViewModel : BaseViewModel() {
    /**
     * Posted by getPriceWithService with the same list object the caller passed in, after its
     * matching items have had their tips set.
     */
    var itemList = MutableLiveData<List<HistoryItem>?>()
    /**
     * Set to the matching ad, or to null when the response is not ok, has no entries, or the
     * request throws.
     */
    var ads = MutableLiveData<Advertisement?>()
    /**
     * Holds the account content from the last getPayAccount call, or null after a failure.
     */
    var myPayAccount = MutableLiveData<PayAccount?>()
    /**
     * Posted only when the price response is ok and non-empty; failures leave the previous value
     * in place.
     */
    var listPrice = MutableLiveData<List<PriceExplainBean>?>()

    fun createHistoryItemList(
        explain: String,
        isAsr: Boolean = false,
        isAcross: Boolean = false,
        isBusinessAccount: Boolean = false
    ) {
        // All work runs inside the closure object, which receives the three flags, this view model
        // and the explain format string.
        viewModelScope.launch(
            block = CaptureMenuViewModelCreateHistoryItemListClosure(
                isAsr,
                isAcross,
                isBusinessAccount,
                this,
                explain
            )
        )
    }

    fun getPriceWithService(list: List<HistoryItem>, explain: String) {
        viewModelScope.launch {
            try {
                val params: HashMap<String, String> = HashMap()
                // The price query is keyed by the uid held in MQTTHelper, not by UserUtils as in
                // getPayAccount.
                params["uid"] = MQTTHelper.uid
                // The request runs on the IO dispatcher, and execution resumes in viewModelScope
                // before the result is processed.
                val result = withContext(
                    Dispatchers.IO,
                    CaptureMenuViewModelGetPriceWithServiceApiCallClosure(
                        null,
                        params
                    )
                )
                result.apply {
                    // When the response is not ok or has no entries, nothing is posted and
                    // itemList keeps its earlier value.
                    if (this.okData() && !data.isNullOrEmpty()) {
                        // serviceId is a string, so each LxService id is converted with toString
                        // before comparison. Entries whose id matches no branch, or no item in the
                        // list, are skipped.
                        data?.withIndex()?.forEach { request ->
                            when (request.value.serviceId) {
                                LxService.LIVE.id().toString() -> {
                                    getListBean(LxService.LIVE.id(), list)
                                        ?.let {
                                            // explain is used as a format pattern with the scaled
                                            // price as its single argument, and the result is
                                            // wrapped in parentheses. An empty price string is
                                            // passed through unchanged as the argument.
                                            it.tips =
                                                "(" + String.format(
                                                    explain,
                                                    getPoint(request.value.price)
                                                ) + ")"
                                        }
                                }

                                LxService.LIVE_NORMAL.id().toString() -> {
                                    getListBean(LxService.LIVE_NORMAL.id(), list)
                                        ?.let {
                                            it.tips =
                                                "(" + String.format(
                                                    explain,
                                                    getPoint(request.value.price)
                                                ) + ")"
                                        }
                                }

                                LxService.MINOR_LANGUAGE.id().toString() -> {
                                    getListBean(LxService.MINOR_LANGUAGE.id(), list)
                                        ?.let {
                                            it.tips =
                                                "(" + String.format(
                                                    explain,
                                                    getPoint(request.value.price)
                                                ) + ")"
                                        }
                                }

                                LxService.BILINGUAL.id().toString() -> {
                                    getListBean(LxService.BILINGUAL.id(), list)
                                        ?.let {
                                            it.tips =
                                                "(" + String.format(
                                                    explain,
                                                    getPoint(request.value.price)
                                                ) + ")"
                                        }
                                }

                                LxService.MUTUAL_TRANSLATION.id().toString() -> {
                                    getListBean(LxService.MUTUAL_TRANSLATION.id(), list)
                                        ?.let {
                                            it.tips =
                                                "(" + String.format(
                                                    explain,
                                                    getPoint(request.value.price)
                                                ) + ")"
                                        }
                                }

                                LxService.ASR.id().toString() -> {
                                    getListBean(LxService.ASR.id(), list)
                                        ?.let {
                                            it.tips =
                                                "(" + String.format(
                                                    explain,
                                                    getPoint(request.value.price)
                                                ) + ")"
                                        }
                                }

                                LxService.ASR_TRANSLATION.id().toString() -> {
                                    getListBean(LxService.ASR_TRANSLATION.id(), list)
                                        ?.let {
                                            it.tips =
                                                "(" + String.format(
                                                    explain,
                                                    getPoint(request.value.price)
                                                ) + ")"
                                        }
                                }

                                LxService.AI_TRANSLATE.id().toString() -> {
                                    getListBean(LxService.AI_TRANSLATE.id(), list)
                                        ?.let {
                                            it.tips =
                                                "(" + String.format(
                                                    explain,
                                                    getPoint(request.value.price)
                                                ) + ")"
                                        }
                                }

                            }
                        }
                        // The items are mutated in place, so the posted list is the caller's own
                        // list object.
                        itemList.postValue(list)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getListBean(itemId: Int, items: List<HistoryItem>): HistoryItem? {
        // Returns the first item whose id matches, or null when none does.
        return items.find {
            it.id == itemId
        }
    }

    private fun getPoint(point: String): String {
        if (point.isEmpty()) return point
        // The parsed value is passed to SystemUtil.div with divisor 100.0 and scale 2. Any
        // non-numeric, non-empty string throws, and the caller's catch block handles it.
        return SystemUtil.div(point.toDouble(), 100.0, 2).toString()
    }

    fun getCaptureAd(isCrossApp: Boolean) {
        viewModelScope.launch {
            try {
                val params: HashMap<String, String> = HashMap()
                params["lan"] = AppUtil.languageType
                val result = withContext(
                    Dispatchers.IO,
                    CaptureMenuViewModelGetCaptureAdApiCallClosure(
                        null,
                        params
                    )
                )
                result.apply {
                    // If data is null, the !! throws a NullPointerException, which the catch block
                    // turns into a null post.
                    if (this.okData() && data?.size!! > 0) {
                        data?.withIndex()?.forEach { request ->
                            if (isCrossApp && request.value.type == 1
                                && request.value.serviceId == "cross"
                            ) {
                                ads.postValue(request.value)
                                // forEach is inline, so this return leaves the whole apply block
                                // and stops the scan at the first match. If nothing matches, ads
                                // is not updated at all.
                                return@apply
                            }
                            // For the non-cross case, the first entry with type 1 and serviceId
                            // "tscy" is chosen instead.
                            if (!isCrossApp && request.value.type == 1
                                && request.value.serviceId == "tscy"
                            ) {
                                ads.postValue(request.value)
                                return@apply
                            }
                        }
                    } else ads.postValue(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Posting null on failure lets observers hide a previously shown ad.
                ads.postValue(null)
            }
        }
    }

    fun getPayAccount() {
        viewModelScope.launch {
            try {
                // Unlike the other fetches, this call is made directly in viewModelScope without
                // switching to Dispatchers.IO.
                val myAccount = Api.get().getPayAccount(UserUtils.getUid())
                myPayAccount.postValue(myAccount.content)
            } catch (e: Exception) {
                e.printStackTrace()
                myPayAccount.postValue(null)
            }
        }
    }


    /**
     * 查询当前价格
     */
    fun getPriceList() {
        // Builds one PriceExplainBean per response entry and posts the whole list only after every
        // entry has converted. A single bad price throws and discards the entire batch.
        viewModelScope.launch {
            try {
                val params: HashMap<String, String> = HashMap()
                params["uid"] = MQTTHelper.uid
                val result = withContext(
                    Dispatchers.IO,
                    CaptureMenuViewModelGetPriceListApiCallClosure(
                        null,
                        params
                    )
                )
                result.apply {
                    if (this.okData() && !data.isNullOrEmpty()) {
                        val price = ArrayList<PriceExplainBean>()
                        data?.withIndex()?.forEach { request ->
                            val caiBi: String =
                                (getPoint(request.value.price).toDouble() * 6000).toString()
                            Log.d("当前价格-->", request.value.serviceId + ";;")
                            val explain = PriceExplainBean()
                            // price receives the value scaled once by getPoint.
                            explain.price = getPoint(request.value.price)
                            // services 61 and 62 have fixed settlement prices
                            if (request.value.serviceId == "61") {
                                explain.settlementPrice = "399"
                            } else if (request.value.serviceId == "62") {
                                explain.settlementPrice = "99"
                            } else explain.settlementPrice = getPoint(caiBi)

                            // lxId keeps the raw serviceId string, so the bean can be matched back
                            // to its service.
                            explain.lxId = request.value.serviceId
                            Log.d("当前价格-->", GsonTools().toJson(explain) + ";;")
                            price.add(explain)
                        }
                        listPrice.postValue(price)
                    }
                }
            } catch (e: Exception) {
                // Exceptions are only printed here, and listPrice keeps whatever it held before.
                e.printStackTrace()
            }
        }
    }
}
