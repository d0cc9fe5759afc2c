/*
 * Backs the live-streaming screens with LiveData for blogger lists, follow state, live creation
 * and closing, live details, point purchases and a live advert. Each public action starts a
 * coroutine in viewModelScope and either hands the work to a closure object that receives this
 * model or calls Api itself, then posts the outcome to a field the UI observes. For a point
 * purchase, createPointOrder builds a signed parameter map, with money2cent converting the amount,
 * and that map is then passed to rechargePoint, whose reply lands in payResponse.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.data.bean.Currency
import com.mirevel.baiguotong.modules.data.bean.PayAccount
import com.mirevel.baiguotong.modules.data.bean.PayMethod
import com.mirevel.baiguotong.modules.home.model.Advertisement
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.live.beans.BloggerBean
import com.mirevel.baiguotong.modules.live.beans.LiveBean
import com.mirevel.baiguotong.modules.live.beans.LiveInfoBean
import com.mirevel.baiguotong.modules.live.beans.LiveInfoState
import com.mirevel.baiguotong.modules.pay.bean.Discount
import com.mirevel.baiguotong.modules.pay.bean.PayResponse
import com.mirevel.baiguotong.modules.pay.util.PayDigestUtil
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.UserUtils
import java.math.BigDecimal
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveHomeModel : BaseViewModel() {

    var allBlogger = MutableLiveData<List<BloggerBean>>()
    var liveBlogger = MutableLiveData<List<BloggerBean>>()
    var followedBlogger = MutableLiveData<List<BloggerBean>>()
    var allTotalData = MutableLiveData<Int>()
    var liveTotalData = MutableLiveData<Int>()
    var followTotalData = MutableLiveData<Int>()
    var clickSuccess = MutableLiveData<Boolean>()
    var closeLiveSuccess = MutableLiveData<Boolean>()
    internal val mLiveBean = MutableLiveData<LiveBean>()
    /**
     * Read-only view of mLiveBean, so outside code observes liveBean while writes go through
     * mLiveBean.
     */
    var liveBean: LiveData<LiveBean?> = mLiveBean
    var liveInfoBean = MutableLiveData<LiveInfoBean>()
    var liveInfoState = MutableLiveData<LiveInfoState>()
    var payResponse= MutableLiveData<PayResponse?>()
    var payIsSuccessful = MutableLiveData<Boolean>()
    var wxPayRespCode = MutableLiveData<Int>()
    var myPayAccount = MutableLiveData<PayAccount>()
    var ads = MutableLiveData<Advertisement?>()

    /**
     * The loading and posting are done by the closure, which is given the launched coroutine
     * scope; searchText and status default to empty strings.
     */
    fun getAllBlogger(pageNo: Int, searchText: String = "", status: String = "") {
        viewModelScope.launch {
            LiveHomeModelGetAllBloggerClosure(status, searchText, pageNo, this@LiveHomeModel)(this)
        }
    }

    fun getLiveBlogger(pageNo: Int, searchText: String = "") {
        viewModelScope.launch {
            LiveHomeModelGetLiveBloggerClosure(searchText, pageNo, this@LiveHomeModel)(this)
        }
    }

    fun getFollowed(pageNo: Int) {
        viewModelScope.launch {
            LiveHomeModelGetFollowedClosure(pageNo, this@LiveHomeModel)(this)
        }
    }

    /**
     * typePage defaults to 0 and is passed unchanged to the closure together with the bean.
     */
    fun clickFollow(bean: BloggerBean, typePage: Int = 0) {
        viewModelScope.launch {
            LiveHomeModelClickFollowClosure(typePage, bean, this@LiveHomeModel)(this)
        }
    }

    fun createLive(content: String, platform: String, platformUrl: String, charge: Int, type: Int) {
        viewModelScope.launch {
            LiveHomeModelCreateLiveClosure(platform, content, platformUrl, charge, type, this@LiveHomeModel)(this)
        }
    }

    fun closeLive(liveId:String){
        viewModelScope.launch {
            // liveId must be numeric, because toLong throws for any other string before the
            // request is made; the call runs on the IO dispatcher and only its ok() flag is
            // posted.
            val apiResult = withContext(Dispatchers.IO) { com.mirevel.baiguotong.api.apiCall { Api.get().closeLive(liveId.toLong()) } }
            closeLiveSuccess.postValue(apiResult.ok())
        }
    }

    fun getInfoByLive(uid: String, liveId: Long) {
        viewModelScope.launch {
            val apiResult = withContext(Dispatchers.IO) { com.mirevel.baiguotong.api.apiCall{Api.get().getInfoByLive(uid,liveId.toString())} }
            // Only a successful result that carries data is posted; otherwise liveInfoState keeps
            // its previous value.
            if (apiResult.okData()) {
                liveInfoState.postValue(apiResult.data)
            }
        }
    }

    fun getLiveInfo(liveId: Long) {
        // Unlike the other actions, this coroutine starts directly on the IO dispatcher rather
        // than switching to it with withContext.
        viewModelScope.launch(Dispatchers.IO) {
            LiveHomeModelGetLiveInfoClosure(liveId, this@LiveHomeModel)(this)
        }
    }

    fun pointPay(uid: String, amount: Int, liveId: Long, bloggerId: Long) {
        viewModelScope.launch {
            LiveHomeModelPointPayClosure(uid, bloggerId, amount, liveId, this@LiveHomeModel)(this)
        }
    }

    fun getPayAccount() {
        viewModelScope.launch {
            try {
                // The request runs in the launched coroutine without withContext; any exception
                // posts null, so observers see the account cleared rather than left stale.
                val result = Api.get().getPayAccount(UserUtils.getUid())
                myPayAccount.postValue(result.content)
            } catch (e: Exception) {
                e.printStackTrace()
                myPayAccount.postValue(null)
            }
        }
    }

    fun createPointOrder(
        amount: Double?,
        payMethod: PayMethod?,
        myCurrency: Currency,
        subject: String,
        body: String,
        myDiscount: Discount?,
        address: String,
        liveId: String,
        bloggerId: String
    ): HashMap<String, String> {
        // Fields are collected into one JSON object, and the sign is computed from it near the
        // end, so every field has to be set before that line.
        val parameters = JSONObject()
        parameters["uid"] = MQTTHelper.uid
        // The point count is the amount truncated to Int and then multiplied by 100, so 12.7 gives
        // 1200; a null amount stores null.
        parameters["point"] = amount?.let { it.toInt()*100 }
        parameters["mchId"] = "10000000"
        // The merchant order number is the current epoch time in milliseconds, as text.
        parameters["mchOrderNo"] = System.currentTimeMillis().toString()
        // CREDIT_CARD is sent as BRAINTREE and any other channel is sent as is; a null payMethod
        // yields the text "null".
        parameters["channelId"] = if (payMethod?.payChannel == "CREDIT_CARD") "BRAINTREE" else payMethod?.payChannel.toString()
        parameters["amount"] = money2cent(amount, myCurrency)
        parameters["currency"] = myCurrency.currency.toString()
        parameters["clientIp"] = address
        parameters["device"] = "Android"
        parameters["subject"] = subject
        parameters["body"] = body
        parameters["notifyUrl"] = "http://production.example:8765/getPayAccount"
        parameters["param1"] = ""
        parameters["param2"] = ""
        // Extra carries liveId and bloggerId, plus discountId as an Int only when a discount with
        // an id is present; it is stored as a JSON string.
        val extra = JSONObject().apply {
            put("liveId", liveId)
            put("bloggerId", bloggerId)
            myDiscount?.id?.let { put("discountId", it.toInt()) }
        }
        parameters["goodsType"] = "1"
        parameters["extra"] = extra.toJSONString()
        Log.d("传入的参数",extra.toJSONString())
        parameters["sign"] = PayDigestUtil.getSign(parameters, "YOUR_PAY_SIGN_KEY")

        // The whole signed object is serialized under the single key "params".
        val map = HashMap<String, String>().apply {
            put("params", parameters.toJSONString())
        }
        return map
    }

    // Converts the amount to cents of the target currency; currencies without decimals are rounded up to whole units
    private fun money2cent(amount: Double?, myCurrency: Currency) = run {
        // A null rate falls back to 100.0. The amount is scaled by 10000, so 5.0 becomes 50000,
        // before it goes to SystemUtil.div with scale 2; toLong then drops any fraction.
        val rate = myCurrency.rate?.toDouble() ?: 100.0
        val value = SystemUtil.div(amount!! * 100 * 100, rate, 2).toLong()
        // setScale(-2, ROUND_UP) rounds up to the next multiple of 100, so 7143 becomes 7200 and
        // 7100 stays 7100.
        if (myCurrency.hasNoDecimals()) {
            value.toBigDecimal().setScale(-2, BigDecimal.ROUND_UP).toLong()
        } else {
            value
        }
    }

    fun rechargePoint(params: HashMap<String, String>) {
        viewModelScope.launch {
            showLoading()
            try {
                // The closure serves as the withContext block on the IO dispatcher. An exception
                // posts null, and the finally block runs hideLoading on every path.
                val result = withContext(Dispatchers.IO, LiveHomeModelRechargePointApiCallSpecialClosure(params))
                payResponse.postValue(result)
            } catch (e: Exception) {
                e.printStackTrace()
                payResponse.postValue(null)
            } finally {
                hideLoading()
            }
            // postValue delivers asynchronously, so the value logged here may not yet be the
            // response posted above.
            Log.d("支付", "rechargePoint:${payResponse.value}")
        }
    }

    fun checkWxPayResult(payOrderId: String) {
        viewModelScope.launch {
            LiveHomeModelCheckWxPayResultClosure(payOrderId, this@LiveHomeModel)(this)
        }
    }

    fun exitLive(currentBlogger: BloggerBean) {
        viewModelScope.launch {
            LiveHomeModelExitLiveClosure(currentBlogger, this@LiveHomeModel)(this)
        }
    }

    fun addLiveAd() {
        viewModelScope.launch {
            try {
                val hashMap = HashMap<String, String>()
                hashMap.put("lan", AppUtil.languageType)
                val result = withContext(Dispatchers.IO, LiveHomeModelAddLiveAdApiCallClosure(null, HashMap<String, Any>(hashMap)))
                // The first advert with type 1 and serviceId "live" is posted, and return@launch
                // ends the coroutine. When no entry matches, nothing is posted and ads keeps its
                // previous value.
                if (result.okData() && result?.data?.isNotEmpty() == true) {
                    result.data!!.forEachIndexed { index, it ->
                        if (it?.type == 1 && it?.serviceId == "live") {
                            ads.postValue(it)
                            return@launch
                        }
                    }
                } else {
                    // A failed result or an empty list clears the advert by posting null.
                    ads.postValue(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ads.postValue(null)
            }
        }
    }
}
