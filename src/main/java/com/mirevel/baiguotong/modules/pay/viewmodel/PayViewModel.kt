/*
 * Runs the payment screens. It loads currencies, client tokens and amount info, builds order and
 * checkout parameter maps, and submits them, publishing each result through LiveData. Each request
 * is launched in viewModelScope and run on Dispatchers.IO through a closure object, and its result
 * is posted back; most failure paths post null or -1, so observers still see a final state. The
 * create* builders only assemble maps, and rechargePoint, rechargePlan, checkout and
 * googlePayCheckOut send those maps. checkout and googlePayCheckOut share reconnectCount,
 * currentParams and paypalRespCode, so a retry on one path counts against the other.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.common_utils.kpt_until.RASUtils
import com.mirevel.baiguotong.modules.data.base.BaseData
import com.mirevel.baiguotong.modules.data.bean.Currency
import com.mirevel.baiguotong.modules.data.bean.PayMethod
import com.mirevel.baiguotong.modules.history.BaseBean
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.modules.pay.bean.AmountInfo
import com.mirevel.baiguotong.modules.pay.bean.Discount
import com.mirevel.baiguotong.modules.pay.bean.PayResponse
import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail
import com.mirevel.baiguotong.modules.pay.util.PayDigestUtil
import com.mirevel.baiguotong.modules.pay.util.PayUtil
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Base64Utils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.UserUtils
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 付款相关
 */
class PayViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    private val tag = this.javaClass.name
    /**
     * Holds the currencies last fetched by getCurrencyList; the UI reads it only through
     * myCurrentList.
     */
    private val currencyList = MutableLiveData<List<Currency>>()
    /**
     * Written only by getAmountInfo, which posts null on failure, so observers must handle a null
     * AmountInfo.
     */
    private val myAmountInfo = MutableLiveData<AmountInfo>()
    fun amountInfo(): LiveData<AmountInfo> = myAmountInfo
    val myCurrentList: LiveData<List<Currency>> get() = currencyList

    fun getCurrencyList() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // after withContext returns. A null response also sets the list to null.
            val data = withContext(Dispatchers.IO, PayViewModelGetCurrencyListApiCallSpecialClosure())
            currencyList.value = data?.content
        }
    }

    var clientToKen = MutableLiveData<String?>()

    //获取ClientToken
    fun getClientToken() {
        viewModelScope.launch {
            try {
                val data = withContext(Dispatchers.IO, PayViewModelGetClientTokenApiCallNoTipsClosure(hashMapOf()))
                // okData() decides success; on any other response the token is posted as null
                // rather than left unchanged, so observers always get an answer.
                if (data.okData()) {
                    clientToKen.postValue(data.data)
                } else {
                    clientToKen.postValue(null)
                }
                Log.d("TAG", "getClientToken: $data")
            } catch (e: Exception) {
                e.printStackTrace()
                clientToKen.postValue(null)
            }
        }
    }

    var braintreeClientToke = MutableLiveData<String?>()

    //获取ClientToken
    fun getBraintreeClientToken() {
        viewModelScope.launch {
            try {
                val data = withContext(Dispatchers.IO, PayViewModelGetBraintreeClientTokenApiCallClosure(null, hashMapOf()))
                // Only a non-null token is posted. On a null token or an exception,
                // braintreeClientToke keeps its previous value and observers are not notified.
                data.data?.let {
                    braintreeClientToke.postValue(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun getAmountInfo() {
        viewModelScope.launch {
            try {
                // The query sends the OS, the user id, the UI language and the default currency
                // from PayUtil, so the amounts returned match the currency the user sees by
                // default.
                val map = HashMap<String, String>()
                map["os"] = "Android"
                map["userId"] = UserUtils.getUid()
                map["uilang"] = AppUtil.languageType
                map["currency"] = PayUtil.getDefaultCurrency().currency
                val data = withContext(Dispatchers.IO, PayViewModelGetAmountInfoApiCallClosure(null, map))
                myAmountInfo.postValue(data.data)
                Log.d("TAG", "getAmountInfo: $data")
            } catch (e: Exception) {
                e.printStackTrace()
                myAmountInfo.postValue(null)
            }
        }
    }

    var payResponse = MutableLiveData<PayResponse?>()
    fun rechargePoint(params: HashMap<String, String>) {
        viewModelScope.launch {
            // showLoading is paired with hideLoading in finally, so the loading state clears even
            // when the call throws.
            showLoading()
            try {
                val resp = withContext(Dispatchers.IO, PayViewModelRechargePointApiCallSpecialClosure(params))
                payResponse.postValue(resp)
            } catch (e: Exception) {
                e.printStackTrace()
                payResponse.postValue(null)
            } finally {
                hideLoading()
            }
            Log.d(tag, "rechargePoint:${payResponse.value}")
        }
    }

    fun rechargePlan(params: HashMap<String, Any>) {
        viewModelScope.launch {
            showLoading()
            try {
                // params values are typed Any, so this matches only the String "9".
                // createPlanOrder stores suiteId through toString, which gives that form.
                if (params["suiteId"] == "9") {
                    val datas = withContext(Dispatchers.IO, PayViewModelRechargePlanPurchaseTimeApiCallSpecialClosure(params))
                    // A 4022 code goes to showError and payResponse is not posted, so observers of
                    // payResponse get nothing for this attempt.
                    if (datas?.code == "4022") {
                        showError(datas.code)
                    } else {
                        payResponse.postValue(datas?.data)
                    }
                } else {
                    val datas = withContext(Dispatchers.IO, PayViewModelRechargePlanPurchaseApiCallSpecialClosure(params))
                    payResponse.postValue(datas?.data)
                }
            } catch (e: Exception) {
                payResponse.postValue(null)
                e.printStackTrace()
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * Retry budget shared by checkout and googlePayCheckOut; nothing in this class sets it back to
     * zero, so it carries across calls.
     */
    var reconnectCount = 0
    var currentParams = HashMap<String, Any>()
    var paypalRespCode = MutableLiveData<Int?>()

    var wxPayRespCode = MutableLiveData<Int?>()//microService--添加 微信回调

    fun checkout(params: HashMap<String, Any>, isCar: Boolean = false) {
        viewModelScope.launch {
            showLoading()
            try {
                // Calls with reconnectCount 0, 1 and 2 are sent; once it reaches 3, -1 is posted
                // instead. isCar skips the limit.
                if (reconnectCount < 3 || isCar) {
                    currentParams = params
                    val datas = withContext(Dispatchers.IO, PayViewModelCheckoutApiCallNoTipsClosure(params))
                    // A response counts as final when its code is "0" or "200", when currentParams
                    // is empty, or, with isCar, for any non-empty code. A non-numeric code makes
                    // toInt throw, which the catch turns into -1.
                    if (datas.code.isNotEmpty() && (datas.code == "0" || datas.code == "200" || this@PayViewModel.currentParams.isEmpty() || isCar)) {
                        paypalRespCode.postValue(datas.code.toInt())
                    } else {
                        // The retry reuses currentParams without isCar, so retries stay under the
                        // limit. It launches a new coroutine, and this call's finally hides the
                        // loading state right away.
                        reconnectCount++
                        checkout(this@PayViewModel.currentParams)
                    }
                } else {
                    paypalRespCode.postValue(-1)
                    hideLoading()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                paypalRespCode.postValue(-1)
            } finally {
                hideLoading()
            }
        }

    }

    // 信息上传给自己公司的服务器
    fun googlePayCheckOut(params: HashMap<String, Any>) {
        viewModelScope.launch {
            showLoading()
            try {
                // Only one attempt is allowed: a failed first call raises reconnectCount to 1, and
                // the recursive call then posts -1. If checkout has already raised the count, the
                // request is never sent.
                if (reconnectCount < 1) {
                    currentParams = params
                    Log.d("google支付", "CheckOut-->params==${params.keys}")
                    val datas = withContext(Dispatchers.IO, PayViewModelGooglePayCheckOutApiCallNoTipsClosure(params))
                    if (datas.code.isNotEmpty() && (datas.code == "0" || datas.code == "200" || this@PayViewModel.currentParams.isEmpty())) {
                        paypalRespCode.postValue(datas.code.toInt())
                    } else {
                        reconnectCount++
                        googlePayCheckOut(this@PayViewModel.currentParams)
                    }
                } else {
                    paypalRespCode.postValue(-1)
                    hideLoading()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                paypalRespCode.postValue(-1)
            } finally {
                hideLoading()
            }
        }

    }

    //充值点数的 订阅服务订单
    fun createPointOrder(
        amount: Double?,
        payMethod: PayMethod?,
        myCurrency: Currency,
        subject: String,
        body: String,
        myDiscount: Discount?,
        address: String,
        extraJson: String? = ""
    ): HashMap<String, String> {
        Log.d("套餐名称", "subject==$subject")
        val jsonParams = JSONObject()
        jsonParams["uid"] = MQTTHelper.uid
        // Whole points times 100, with the fraction dropped: an amount of 12.7 gives 1200, and a
        // null amount leaves point null.
        jsonParams["point"] = amount?.toInt()?.times(100)
        jsonParams["mchId"] = "10000000"//网关那边固定值
        // The merchant order number is the current time in milliseconds.
        jsonParams["mchOrderNo"] = System.currentTimeMillis().toString()//订单号
        // CREDIT_CARD is sent as BRAINTREE; a null payMethod becomes the string "null" through
        // toString.
        jsonParams["channelId"] =
            if (payMethod?.payChannel == "CREDIT_CARD") "BRAINTREE" else payMethod?.payChannel.toString()
        jsonParams["amount"] = money2cent(amount, myCurrency)
        jsonParams["currency"] = myCurrency.currency.toString()
        jsonParams["clientIp"] = address//IP
        jsonParams["device"] = "Android"
        jsonParams["subject"] = subject
        jsonParams["body"] = body
        jsonParams["notifyUrl"] =
            "http://pay-gateway.example:8765/getPayAccount"//回调通知地址
        jsonParams["param1"] = ""//待定参数1
        jsonParams["param2"] = ""//待定参数2
        val exTra = JSONObject()
        // liveId, bloggerId and goodsType are added only when extraJson parses as a JSON object.
        // Any other input is caught, and extra then carries at most discountId.
        if (!extraJson.isNullOrEmpty()) {
            try {
                val jsonObject = JSON.parse(extraJson) as JSONObject
                exTra["liveId"] = jsonObject["liveId"]
                exTra["bloggerId"] = jsonObject["bloggerId"]
                jsonParams["goodsType"] = "1"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        myDiscount?.id?.let { exTra["discountId"] = it }
        jsonParams["extra"] = exTra.toJSONString()
        Log.d("传入的参数", jsonParams.toString())
        // sign is set after every other field, so it is computed over the finished jsonParams.
        // Changing a field after this line would leave it out of the signature.
        jsonParams["sign"] = PayDigestUtil.getSign(jsonParams, "lx")
        val params = HashMap<String, String>()
        // The whole signed object goes as one JSON string under the single key "params".
        params["params"] = jsonParams.toJSONString()
        return params
    }

    //套餐订单
    fun createPlanOrder(
        amount: Double?,
        payMethod: PayMethod?,
        myCurrency: Currency,
        planItemDetail: PlanItemDetail?,
        myDiscount: Discount?,
        address: String,
        extraJson: String?,
        service: LxService,
        subject:String
    ): HashMap<String, Any> {
        Log.d("套餐名称", "subject==$subject")
        val params = HashMap<String, Any>()
        params["userId"] = MQTTHelper.uid
        params["suiteId"] = planItemDetail?.suiteId.toString()
        params["channel"] =
            if (payMethod?.payChannel == "CREDIT_CARD") "BRAINTREE" else payMethod?.payChannel.toString()
        params["subject"] = subject
        params["amount"] = money2cent(amount, myCurrency)
        params["currency"] = myCurrency.currency.toString()
        params["clientIp"] = address
        params["device"] = "Android"
        // duration == 0 can only be true when planItemDetail is non-null, which is why the point
        // branch reads it without null checks.
        val jsonData = if (planItemDetail?.duration == 0) {
            //点数套餐
            JSONObject().apply {
                put("point", planItemDetail.price)
                put("serviceId", service.id().toString())//添加业务type
                put("time", planItemDetail.time.toString())
                put("suiteId", planItemDetail.suiteId.toString())
                myDiscount?.id?.let { put("discountId", it) }
            }
        } else {
            //根据套餐id
                JSONObject().apply {
                put("suiteId", planItemDetail?.suiteId.toString())
                myDiscount?.id?.let { put("discountId", it) }
            }
        }
        params["extra"] = jsonData.toJSONString()
        // Any non-null extraJson, even an empty one, replaces the extra built above, discountId
        // included.
        extraJson?.let {
            params["extra"] = it
        }
        return params
    }


    /**
     * 转为大金额
     */
    private fun money2cent(amount: Double?, myCurrency: Currency): Long {
        // A currency without a rate falls back to 100.0.
        val rate = myCurrency.rate?.toDouble() ?: 100.0
        var moreAmount =
            (SystemUtil.div(amount!! * 100, rate, 2) * 100).toLong()
        val digits = myCurrency.hasNoDecimals()
        if (digits) {
            // Rounds up to a multiple of 100 in the smallest unit: 1234 becomes 1300 and 1200
            // stays 1200.
            moreAmount = BigDecimal(moreAmount).setScale(-2, BigDecimal.ROUND_UP).toLong()
        }
        return moreAmount
    }

    //应用所有套餐 物品付款
    fun createCheckoutParams(
        nonce: String,
        myCurrency: Currency,
        amount: Double?,
        myDiscount: Discount?,
        payOrderId: String?,
        payMethod: String,
        orderId: String = "",
        purchaseId: String = ""
    ): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        //该笔交易的金额，单位是分
        params["amount"] = getCheckAmount(myCurrency, amount, myDiscount)
        // payOrderId must be non-null, or this throws before the map is returned.
        params["payOrderId"] = payOrderId!!.toString()//订单号
        params["currency"] = myCurrency.currency.toString()
        params["param1"] = nonce
        params["uid"] = MQTTHelper.uid
        // For Google Pay, extra is added only when a third-party orderId is given, and nonce is
        // sent as the purchaseToken as well as param1.
        if (payMethod == "GOOGLE_PAY") {
            //这边添加一些json格式的内容：{"orderId":"xxx_orderId","purchaseToken":"xxx_token"}
            if (orderId.isNotEmpty()) {
                val json = JSONObject()
                json["orderId"] = orderId//第三方订单
                json["purchaseToken"] = nonce//purchaseToken
                json["purchaseId"] = purchaseId
                Log.d("google支付", "checkOut参数-->orderId=$orderId, purchaseId=$purchaseId")
                params["extra"] = json.toJSONString()
            }
        }
        // Card payments are marked through param2 so the server can tell them from other channels
        // sharing this builder.
        if (payMethod == "CREDIT_CARD") {
            params["param2"] = "Card"
        }

        return params
    }

    //应用所有套餐 物品付款
    fun createMallParams(
        nonce: String,
        currency: String,
        amountLog: Long,
        payOrderId: String?
    ): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["param1"] = nonce
        params["currency"] = currency
        // amountLog is sent unchanged, so the caller must already give it in the smallest currency
        // unit.
        params["amount"] = amountLog
        params["payOrderId"] = payOrderId!!.toString()
        params["uid"] = MQTTHelper.uid
        return params
    }

    //应用所有套餐 物品付款
    fun createGoogleParams(
        nonce: String,
        myCurrency: Currency,
        amount: Double?,
        myDiscount: Discount?,
        payOrderId: String?,
        payMethod: String,
        orderId: String = "",
        purchaseId: String = ""
    ): HashMap<String, Any> {
        // payOrderId is encrypted with RASUtils and Base64-encoded before it is sent.
        val payOrderEncry = RASUtils.encryption(payOrderId)
        val params = HashMap<String, Any>()
        params["amount"] = getCheckAmount(myCurrency, amount, myDiscount)
        //这边payOrderId也需要加密哦
        if (payOrderEncry != null && payOrderEncry.isNotEmpty()) {
            params["payOrderId"] = Base64Utils.encode(payOrderEncry)
            params["currency"] = myCurrency.currency.toString()
            params["param1"] = nonce
            params["uid"] = MQTTHelper.uid
            if (payMethod == "GOOGLE_PAY") {
                //这边添加一些json格式的内容：{"orderId":"xxx_orderId","purchaseToken":"xxx_token"}
                if (orderId.isNotEmpty()) {
                    val json = JSONObject()
                    json["orderId"] = orderId//第三方订单
                    json["purchaseToken"] = nonce//purchaseToken
                    json["purchaseId"] = purchaseId
                    Log.d("google支付", "checkOut参数-->orderId=$orderId, purchaseId=$purchaseId")
                    // The Google Pay extra JSON is encrypted and encoded the same way as
                    // payOrderId.
                    params["extra"] = Base64Utils.encode(RASUtils.encryption(json.toJSONString()))
                }
            }
            if (payMethod == "CREDIT_CARD") {
                params["param2"] = "Card"
            }
        } else {
            Log.d("Google支付", "createGoogleParams: payOrderId==$payOrderId;;$payOrderEncry")
            // When encryption gives null or nothing, an empty map is returned and the amount
            // computed above is dropped, so callers should check for an empty result.
            return HashMap()
        }
        return params
    }

    private fun getCheckAmount(
        myCurrency: Currency,
        amount: Double?,
        myDiscount: Discount?
    ): Long {
        // Same conversion as money2cent, including the 100.0 fallback rate and the round-up for
        // currencies without decimals, so both paths charge the same amount for the same input.
        val rate = myCurrency.rate?.toDouble() ?: 100.0
        var moreAmount =
            (SystemUtil.div(amount!! * 100, rate, 2) * 100).toLong()
        myDiscount?.amount?.toInt()?.let {
            val priceSub = amount - it
            SystemUtil.div(priceSub * 100, rate, 2)
        }
        val digits = myCurrency.hasNoDecimals()
        if (digits) {
            moreAmount = BigDecimal(moreAmount).setScale(-2, BigDecimal.ROUND_UP).toLong()
        }
        return moreAmount//单位分
    }

    /**
     * 校验 微信的支付结果
     */
    fun checkWxPayResult(payOrderId: String) {
        viewModelScope.launch {
            // The closure runs in this coroutine's scope and gets the ViewModel itself, so it can
            // post through this instance's LiveData.
            PayViewModelCheckWxPayResultClosure(payOrderId, this@PayViewModel).invoke(this)
        }
    }
}
