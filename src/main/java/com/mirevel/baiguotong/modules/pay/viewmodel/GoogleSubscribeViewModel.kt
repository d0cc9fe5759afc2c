/*
 * Builds payment order and Google Play checkout parameter maps, sends requests to the backend from
 * coroutines, and publishes each outcome into one StateFlow of PayState. The two builders return
 * HashMap<String, Any> maps, the same type that createOrder and checkoutGooglePay take. Backend
 * calls run on Dispatchers.IO through helper closures that receive this view model. Every result
 * reaches observers through sendUiState, which replaces the current PayState with a changed copy,
 * so fields set by earlier results stay in place.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.Purchase
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.IApi
import com.mirevel.baiguotong.common_utils.kpt_until.RASUtils
import com.mirevel.baiguotong.modules.base.BaseActivity
import com.mirevel.baiguotong.modules.data.bean.Currency
import com.mirevel.baiguotong.modules.data.bean.PayMethod
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.modules.pay.bean.Discount
import com.mirevel.baiguotong.modules.pay.bean.IUiState
import com.mirevel.baiguotong.modules.pay.bean.PayResponse
import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail
import com.mirevel.baiguotong.modules.pay.bean.SuiteInfo
import com.mirevel.baiguotong.modules.pay.bean.SuiteInfoBean
import com.mirevel.baiguotong.modules.pay.google.GooglePayManger
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.Base64Utils
import com.mirevel.baiguotong.utils.SystemUtil

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoogleSubscribeViewModel : BaseViewModel() {

    internal val api: IApi = Api.get()



    /**
     * Read-only view of the state that observers collect; only this class writes to the mutable
     * flow behind it.
     */
    val uiStateFlow :StateFlow<PayState> get() = _uiStateFlow
    private val _uiStateFlow = MutableStateFlow(PayState())

    /**
     * Each field holds the latest result of one operation and stays null until that operation
     * reports. Because this is a data class, its generated copy lets one field change while the
     * others are kept.
     */
    data class PayState(val createOrder: PayResState? = null,
                        val userSuiteInfo: HasSubState? = null,
                        val packageList : PackageState? = null,
                        val currencyList : CurrencyState? = null,
                        val subResp :SubRespState? = null,
                        val planList : PlanListState? = null,
                        val subUserState : SubUserState? = null) : IUiState{

    }

    /**
     * The external flag is whatever the caller passed to createOrder. existOrder is true only when
     * the backend answered with code 4022.
     */
    class PayResState( val pResp: PayResponse?, val external: Boolean, val existOrder: Boolean)

    class HasSubState(val list: List<SuiteInfoBean>?){

    }
    class PackageState(val list: List<SuiteInfo>?){

    }

    class PlanListState(val list: List<SuiteInfo>?){

    }


    class CurrencyState(val list: List<Currency>){

    }

    class SubRespState(
        val success: Boolean
    ){

    }

    class SubUserState(
        val success: Boolean,
        val msg: String?,
    ){

    }


    private val MAX = 1
    /**
     * This counter lives on the instance and is never reset in this class, so retries are counted
     * across all calls to checkoutGooglePay. With MAX = 1, at most one backend retry ever happens.
     */
    private var retryCount = MAX

    fun checkoutGooglePay(payMethod: String, currentPurchase: Purchase, params: HashMap<String, Any>) {
        // Any other payment method is only logged and never sent to the backend.
        if (payMethod == "GOOGLE_PAY") {
            viewModelScope.launch(Dispatchers.IO){
                val r1 = withContext(Dispatchers.IO, GoogleSubscribeViewModelCheckoutGooglePayApiCallNoTipsClosure(this@GoogleSubscribeViewModel, params))
                // A null code becomes "-1", which matches no success code, so a missing code
                // counts as a failure.
                val code = r1.code ?:"-1"
                // On this first check, 60113 is accepted along with 200 and 0. The retry below
                // accepts only 200 and 0.
                val mayOk = AtomicReference<Boolean?>("200" == code || "0" == code || "60113" == code)
                Log.d(TAG, "google pay 后端验证结果:${mayOk.get()}")
                if (mayOk.get() == true) {
                    sendUiState(false, GoogleSubscribeViewModelCheckoutGooglePayFirstResultClosure(mayOk))
                }else{
                    // Re-check with the backend, waiting longer before each attempt
                    while (retryCount  > 0 && mayOk.get() != true){
                        // The backoff is the square of the attempt number in seconds. With MAX =
                        // 1, the first retry sets retryCount to 0, warmRe to 1 and interval to
                        // 1000 ms. With MAX = 3, the waits would be 1000, 4000 and 9000 ms.
                        retryCount--

                        val warmRe = MAX-retryCount
                        val interval = warmRe*warmRe*1000L

                        Log.d(TAG, "paySuccess Retry:$retryCount delay $interval ms")

                        delay(interval)
                        val r2 = withContext(Dispatchers.IO, GoogleSubscribeViewModelCheckoutGooglePayRetryApiCallNoTipsClosure(this@GoogleSubscribeViewModel, params))

                        val again = r2.code ?: "-1"
                        mayOk.set("200" == again || "0" == again)
                    }

                    if(mayOk.get() == true){
                        // The purchase is handed to GooglePayManger only when a retry succeeded.
                        // The first-check success path does not reach this call.
                        GooglePayManger.handlePurchaseInaApp(currentPurchase, true)
                    }

                    // The result is published whether or not the retries succeeded, so observers
                    // always get an outcome.
                    sendUiState(false, GoogleSubscribeViewModelCheckoutGooglePayRetryResultClosure(mayOk))

                }

            }
        }else{
            Log.e(TAG, "不是google 支付,不验证")
        }

    }

    fun createOrder(params: HashMap<String, Any> ,external: Boolean ) {

        // There is no dispatcher argument, so the result is handled on viewModelScope's main
        // dispatcher. Only the backend call moves to IO.
        viewModelScope.launch{
            val r1 = withContext(Dispatchers.IO, GoogleSubscribeViewModelCreateOrderApiCallSpecialClosure(this@GoogleSubscribeViewModel, params))
            if ("4022" == r1?.code) {
                sendUiState(false, GoogleSubscribeViewModelCreateOrderExistOrderClosure(external))

            } else {
                // A null response, or one without data, gives a null resCode and so falls into the
                // failed branch.
                val res = r1?.data?.resCode

                if (res == "SUCCESS") {

                    sendUiState(false, GoogleSubscribeViewModelCreateOrderSuccessClosure(r1, external))

                } else {
                    sendUiState(false, GoogleSubscribeViewModelCreateOrderFailedClosure(external))

                }

            }

        }
    }

    fun createGoogleCheckoutParams(
        nonce: String,
        myCurrency: Currency,
        amount: Double,
        payOrderId: String?,
        orderId: String ="",
        purchaseId: String = "",
        myDiscount: Discount? = null,
        payMethod: String ="GOOGLE_PAY",
        status: String,
    ): HashMap<String, Any> {

        val encrypt = RASUtils.encryption(payOrderId)
        val checkPrams = HashMap<String, Any>()
        val currency = myCurrency.currency
        // The amount is converted to minor units and rounded half-up to an integer, so 9.99
        // becomes 999. BigDecimal(double) keeps the exact binary value, so 1.005 becomes 100.
        val checkAmount = BigDecimal(amount).multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP)
        checkPrams["amount"] = checkAmount
        // The order id is encrypted with RASUtils.encryption and then Base64-encoded before it is
        // sent.
        checkPrams["payOrderId"] = Base64Utils.encode(encrypt)
        checkPrams["currency"] = currency.toString()
        checkPrams["param1"] = nonce
        checkPrams["uid"] = MQTTHelper.uid
        checkPrams["status"] = status
        // The encrypted extra block is added only for GOOGLE_PAY with a non-empty orderId. In it,
        // nonce is sent as purchaseToken, and nonce is also sent as param1.
        if (payMethod == "GOOGLE_PAY" && orderId.isNotEmpty()){
            val jsonObject = com.alibaba.fastjson.JSONObject()
            jsonObject["orderId"] = orderId //订单号
            jsonObject["purchaseToken"] = nonce
            jsonObject["purchaseId"] =purchaseId
            Log.d("google支付", "checkOut参数-->${jsonObject.toJSONString()}")
            checkPrams["extra"] = Base64Utils.encode(RASUtils.encryption(jsonObject.toJSONString()))
        }
        if (payMethod == "CREDIT_CARD"){
            checkPrams["param2"] = "Card" //刷卡
        }

        return checkPrams
    }

    private fun getCheckAmount(myCurrency: Currency, amount: Double?, myDiscount: Discount?): Long {
        var rateLocal: String? = myCurrency.rate
        val i = rateLocal?.toDouble() ?: 100.0
        var exchangeUSD = SystemUtil.div(amount!! * 100, i, 2)
        // result is fixed here, before the discount branch, so reassigning exchangeUSD afterwards
        // does not change the value returned.
        val result =(exchangeUSD * 100).toLong()
        myDiscount?.amount?.toInt()?.let {
            exchangeUSD = SystemUtil.div((amount.toDouble() - it) * 100,i,2)
        }
        return if (myCurrency.hasNoDecimals()) {
            // A scale of -2 with ROUND_UP rounds up to the next hundred, so 12345 becomes 12400
            // and 12300 stays 12300.
            BigDecimal(result).setScale(-2, BigDecimal.ROUND_UP).toLong()
        } else {
            result
        }
    }

    fun createPlanOrder(
        amount: Double,
        payMethod: PayMethod?,
        myCurrency: Currency,
        planItemDetail: PlanItemDetail,
        myDiscount: Discount?,
        address: String,
        service: LxService? = null,
        extraJson: String? = null): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["userId"] = MQTTHelper.uid
        params["suiteId"] = planItemDetail.suiteId.toString()
        // CREDIT_CARD is sent as BRAINTREE. A null payMethod gives the literal string "null".
        params["channel"] =if (payMethod?.payChannel == "CREDIT_CARD") "BRAINTREE" else payMethod?.payChannel.toString()
        params["currency"] = myCurrency.currency.toString()
        val ammountInt = BigDecimal(amount).multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP)
        params["amount"] = ammountInt
        params["clientIp"] = address
        params["device"] = "Android"

        when {
            // Plans with duration 0 also carry the price as point and the serviceId. A null
            // service turns serviceId into the string "null".
            planItemDetail.duration == 0 -> {
                val jsonObject = com.alibaba.fastjson.JSONObject()
                jsonObject["point"] = planItemDetail.price
                jsonObject["serviceId"] = service?.id().toString()
                jsonObject["suiteId"] = planItemDetail.suiteId.toString()
                myDiscount?.id?.let {
                    jsonObject["discountId"] = it.toInt()
                }
                params["extra"] = jsonObject.toJSONString()
            }
            else -> {
                val jsonObject = com.alibaba.fastjson.JSONObject()
                jsonObject["suiteId"] = planItemDetail.suiteId.toString()
                myDiscount?.id?.let {
                    jsonObject["discountId"] = it.toInt()
                }
                params["extra"] = jsonObject.toJSONString()
            }
        }

        // A non-null extraJson replaces whichever extra was built above.
        if (extraJson != null ){
            params["extra"] =   extraJson
        }

        return params
    }


    fun userCanSubUpdate(mAct: BaseActivity, purchase: Purchase, planItemDetail: PlanItemDetail){
        // The whole update flow runs inside the launched closure, which gets the plan, the
        // purchase, this view model and the activity.
        viewModelScope.launch(block = GoogleSubscribeViewModelUserCanSubUpdateClosure(planItemDetail, purchase, this, mAct))
    }

    internal fun sendUiState(dismissLoading: Boolean = true, copy: PayState.() -> PayState) {
        // The copy lambda receives the current PayState as its receiver. The PayState it returns
        // becomes the new value. The dismissLoading argument is not read here.
        _uiStateFlow.update { copy(_uiStateFlow.value) }
    }

}
