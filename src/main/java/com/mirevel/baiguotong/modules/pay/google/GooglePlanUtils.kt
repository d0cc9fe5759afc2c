/*
 * Runs a Google Play subscription purchase from one shared singleton that holds the current
 * activity only through a weak reference. init must run first, because it sets up billing, the
 * view model and the state collectors that mAct and viewModel depend on. createOrder records the
 * plan, amount and service, then asks the backend for an order. startOrder receives that order's
 * result and either opens the Play billing flow or, for a purchase made outside the app, goes
 * straight to backend verification. The pending payOrderId links the order to the billing callback
 * in checkOutOrder, and each billing outcome hides the loading indicator.
 */
package com.mirevel.baiguotong.modules.pay.google

import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.base.BaseActivity
import com.mirevel.baiguotong.modules.data.bean.Currency
import com.mirevel.baiguotong.modules.data.bean.PayMethod
import com.mirevel.baiguotong.modules.pay.bean.Discount
import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail
import com.mirevel.baiguotong.modules.pay.util.PayUtil
import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.NetworkUtils
import com.mirevel.baiguotong.utils.ToastUtil
import java.lang.ref.WeakReference
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object GooglePlanUtils {
    internal var planItemDetail: PlanItemDetail? = null
    internal var amount = 0.0
    internal var myCurrency: Currency = PayUtil.getDefaultCurrency()
    /**
     * Built once from the currency at object creation, so a later change to myCurrency does not
     * change this currency code.
     */
    internal var payMethod: PayMethod = PayMethod("google play", "GOOGLE_PAY", 2, myCurrency.currency)
    internal var myDiscount: Discount? = null
    internal var viewModel: GoogleSubscribeViewModel? = null
    internal val TAG = "GooglePlanUtils"
    /**
     * Set by startOrder and cleared after checkout is sent; while it is null, checkOutOrder
     * ignores success callbacks.
     */
    internal var payOrderId: String? = null

    /**
     * Purchase made outside the app that is waiting for backend verification; it is assigned only
     * by the external-order query callback.
     */
    internal var externalPur: Purchase? = null
    private var weakReference: WeakReference<BaseActivity>? = null
    /**
     * Only recorded here; nothing in this object reads it back.
     */
    private var lastVipBuyChannelId: String? = null // 记录最后下单的购买通道id
    private var extraJson: String = ""
    private var service: LxService = LxService.NONE
    /**
     * Billing callbacks. A success goes to backend verification with its channel, while a failure
     * or cancellation shows a toast and ends the loading state.
     */
    private val googlePayListener = object : PayListener {
        override fun onInitFinish(success: Boolean) {
            hideLoad()
            if (!success) {
                mAct?.showMsg(mAct!!.getString(R.string.googlepay初始化失败))
            }
        }

        override fun onPaySuccess(channel: String, purchase: Purchase) {
            Log.d(TAG, "google 支付成功")
            checkOutOrder(purchase, channel)
        }

        override fun onPayFail(resId: Int) {
            ToastUtil.showLong(mAct!!, resId)
            hideLoad()
        }

        override fun onCancel() {
            ToastUtil.showLong(mAct!!, R.string.用户中途取消)
            hideLoad()
        }

    }

    fun init(ctx: BaseActivity) {
        GooglePlanUtils.weakReference = null
        weakReference = WeakReference(ctx)
        // Billing setup runs before initUiState, and both need the activity reference set just
        // above.
        initGooglePay()
        weakReference?.get()?.lifecycle?.addObserver(GooglePlanUtilsInitClosure())
        initUiState()
    }

    val mAct: BaseActivity?
        get() = weakReference?.get()

    private fun initUiState() {
        val ac = mAct ?: return
        Log.d(TAG, "initUiState")
        viewModel = ViewModelProvider(ac).get(GoogleSubscribeViewModel::class.java)
        // All three collectors run in the activity's lifecycleScope, so they are cancelled when
        // that activity is destroyed.
        ac.lifecycleScope.launch(block = GooglePlanUtilsInitUiStateClosure())
        ac.lifecycleScope.launch(block = GooglePlanUtilsInitUiStateSubRespClosure())
        ac.lifecycleScope.launch(block = GooglePlanUtilsInitUiStateSubUserClosure(ac))
    }

    /**
     * A null or empty payOrderId means the backend order failed. External orders fail silently,
     * without a toast.
     */
    internal suspend fun startOrder(state: GoogleSubscribeViewModel.PayResState) {
        val res = state.pResp

        payOrderId = res?.payOrderId
        if (!payOrderId.isNullOrEmpty()) {
            if (!state.external) {
                val isReady = GooglePayManger.isReady()
                // Relies on createOrder having stored the plan before the order was requested.
                val productId = planItemDetail!!.productId
                Log.d(TAG, "下单成功 google开启支付payOrderId:${payOrderId},productId:$productId ,google ready:$isReady")
                if (isReady) {
                    showLoading()
                    // The product details are handed to the buy closure, which starts the billing
                    // flow for this product.
                    GooglePayManger.queryProductDetails(productId) { billingResult, productDetailsList ->
                        GooglePlanUtilsStartOrderBuyClosure(billingResult, productDetailsList)
                    }
                } else {
                    hideLoad()
                    ToastUtil.showLong(mAct!!, R.string.googlepay初始化失败_稍后再试)
                }
            } else { // app外部发起的交易 不需要用户再次发起支付，后端验证交易即可
                Log.d(TAG, "APP外部产生的交易 已创建订单externalPur:$externalPur payOrderId:$payOrderId")
                // If there is no stored external purchase, there is nothing to verify, so only the
                // loading indicator is cleared.
                externalPur?.let {
                    checkOutOrder(it, "GOOGLE_PAY")
                } ?: kotlin.run { hideLoad() }
            }
        } else {
            hideLoad()
            Log.e(TAG, "payOrderId 为空")
            if (!state.external) {
                ToastUtil.showLong(mAct!!, R.string.下单失败)
            }
        }

    }

    private fun checkOutOrder(purchase: Purchase, channel: String) {
        // Expects the purchase to carry at least one product, because first() throws on an empty
        // list.
        val productId = purchase.products.first()
        Log.d(TAG, "开启后端验证交易:$productId")
        payOrderId?.let { orderId ->
            showLoading()
            val params = viewModel?.createGoogleCheckoutParams(
                purchase.purchaseToken, myCurrency, amount, orderId, purchase.orderId.toString(), productId, myDiscount, channel, GooglePayManger.status
            )
            // If viewModel is null, params is null and the function returns here, leaving
            // payOrderId set.
            viewModel?.checkoutGooglePay(channel, purchase, params ?: return)
            // Cleared so a repeated success callback for the same order is not verified twice.
            payOrderId = null
        } ?: kotlin.run {
            // APP外部发起的交易不予处理
            Log.d(TAG, "收到支付成功回调,是APP端外部发起的交易,不予处理")
        }
    }

    fun dealExternalOrder(planList: List<PlanItemDetail>, service: LxService?) {
        Log.d(TAG, "开始查询 APP外部产生的交易")

        // Does nothing if the activity has already been released or collected.
        mAct?.lifecycleScope?.launch(block = GooglePlanUtilsDealExternalOrderClosure(planList, service))
    }

    fun createOrder(planItemDetail: PlanItemDetail, service: LxService? = null, external: Boolean = false, vipBuyChannelId: String? = null) {
        Log.d(TAG, "开始下单: ${planItemDetail.productId}")
        lastVipBuyChannelId = vipBuyChannelId
        val productId = planItemDetail.productId

        // Changes the caller's PlanItemDetail in place, so the renamed id stays in the list it
        // came from.
        if (productId == "month_svip") {
            planItemDetail.productId = "smonth_vip"
        }
        GooglePlanUtils.planItemDetail = planItemDetail
        // A null service keeps the previous value, but the order below is built from the parameter
        // itself.
        service?.let {
            this.service = it
        }
        amount = planItemDetail.price
        // The whole order request is skipped when viewModel has not been created by init.
        viewModel?.viewModelScope?.launch {
            showLoading(if (external) mAct!!.getString(R.string.处理APP外部订单) else null)
            //如果google 支付初始化失败 那么不予提交订单
            val initSuccess = GooglePayManger.retryGoogle()
            if (initSuccess.not()) {
                ToastUtil.showLong(mAct!!, R.string.googlepay初始化失败)
                // cancel() only marks the coroutine as cancelled. hideLoad still runs because no
                // suspension point follows before the return.
                cancel()
                hideLoad()
                return@launch
            }
            // Falls back to an empty string when no IP address is found.
            val cip = NetworkUtils.getIPAddress(true) ?: ""
            val orderParam = viewModel?.createPlanOrder(
                amount, payMethod, myCurrency, planItemDetail, myDiscount, cip, service
            )
            viewModel?.createOrder(orderParam!!, external)
        }
    }

    internal fun showLoading(msg: String? = null) {
        mAct?.showLoading(msg)
    }

    internal fun hideLoad() {
        mAct?.hideLoad()
    }

    private fun initGooglePay() {
        // Skipping setup when billing is already ready avoids showing a loading dialog that no
        // init callback would close.
        if (GooglePayManger.isReady()) return
        val ac = mAct ?: return
        ac.showLoading(ac.getString(R.string.loading_in))
        GooglePayManger.init(ac, googlePayListener)
    }

    /**
     * Once this runs, mAct is null, so the loading and toast helpers that use ?. do nothing until
     * init is called again.
     */
    internal fun release() {
        // 释放
        weakReference?.clear()
        weakReference = null
    }


}
