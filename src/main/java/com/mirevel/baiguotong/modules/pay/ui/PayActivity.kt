/*
 * Takes one purchase and pays it through one of several channels: a points top-up, a plan or
 * VIP/SVIP order, or a web mall order passed in as JSON. The order channels are ALIPAY_*, WX_*,
 * Google Play Billing, PayPal through Braintree, and a Braintree card form. After init reads the
 * intent, either the billing client is connected or saved PayPal state is restored; then the UI,
 * PayViewModel observers and click listeners are set up. The recharge button asks the view model
 * for an order, the payResponse observer hands it to startPay, and each channel's success reaches
 * paySuccess, which posts a checkout. Results come back through paypalRespCode, wxPayRespCode and
 * PayResultEvent on EventBus. Pricing state (amount, myCurrency, myDiscount, payOrderId) is shared
 * by every builder, and PayPal state is saved to sharePre before checkout so a recreated activity
 * can resume.
 */
package com.mirevel.baiguotong.modules.pay.ui

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.Card
import com.braintreepayments.api.CardClient
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalCheckoutRequest
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalListener
import com.braintreepayments.api.UserCanceledException
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityPayBinding
import com.mirevel.baiguotong.modules.adapter.PayMethodAdapter
import com.mirevel.baiguotong.modules.adapter.PointAdapter
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.customview.PayPopupWindow
import com.mirevel.baiguotong.modules.data.bean.Currency
import com.mirevel.baiguotong.modules.data.bean.PayMethod
import com.mirevel.baiguotong.modules.data.event.PayResultEvent
import com.mirevel.baiguotong.modules.mall.MallActivity
import com.mirevel.baiguotong.modules.pay.bean.AmountInfo
import com.mirevel.baiguotong.modules.pay.bean.Discount
import com.mirevel.baiguotong.modules.pay.bean.PayOrder
import com.mirevel.baiguotong.modules.pay.bean.PayPalData
import com.mirevel.baiguotong.modules.pay.bean.PayResponse
import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail
import com.mirevel.baiguotong.modules.pay.util.PayIpUtil
import com.mirevel.baiguotong.modules.pay.util.PayResultListener
import com.mirevel.baiguotong.modules.pay.util.PayType
import com.mirevel.baiguotong.modules.pay.util.PayUtil
import com.mirevel.baiguotong.modules.pay.viewmodel.PayViewModel
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.web.WebViewActivity
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.utils.MultiLanguageUtil
import com.mirevel.baiguotong.utils.PayMethodUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import kotlin.math.ceil

/**
 * Acts as its own PayResultListener, so the card, PayPal and billing callbacks all end in
 * paySuccess, payFail, payCancel or affirm. It is also the BillingClientStateListener passed to
 * startConnection, so connection results arrive in onBillingServiceDisconnected and
 * onBillingSetupFinished.
 */
class PayActivity : BaseBindingActivity<ActivityPayBinding>(), PayResultListener,
    BillingClientStateListener {
    /**
     * Read from the "PlanItemDetail" extra and only forwarded to createPlanOrder; null when the
     * extra is absent.
     */
    private var planItemDetail: PlanItemDetail? = null
    /**
     * Forwarded unchanged to both order builders. getStringExtra returns null when "EXTRA_JSON" is
     * missing, so after initIntentData this is null rather than "" in that case.
     */
    private var extraJson: String? = ""
    private val tag = javaClass.name
    /**
     * Base price from which every displayed or charged total is derived as amount * 100 / currency
     * rate. It comes from the "Amount" extra, a tapped point item, or restored PayPal data.
     */
    var amount: Double? = 0.0
    /**
     * Filled by the myCurrentList observer; while still null, the method-click listener skips its
     * currency lookup.
     */
    private var currencyList: List<Currency>? = null
    private lateinit var methodAdapter: PayMethodAdapter
    /**
     * The selected channel. Its payChannel string decides the branch taken by startPay, the
     * recharge checks, the paypalRespCode observer and updateCurrency. It stays null on the
     * PAY_MALL screen.
     */
    private var payMethod: PayMethod? = null
    private var mealName: String = ""
    private var payGoodsName: String = ""
    /**
     * Authorization for the PayPal BraintreeClient, set by the clientToKen observer or restored
     * from saved PayPal data. While it is empty, startPay requests it and returns without paying.
     */
    private var clientToken: String = ""
    private var myDeviceData: String = ""
    private var payPalClient: PayPalClient? = null
    /**
     * Authorization for the card BraintreeClient. It is only assigned in the observer that also
     * creates cardBraintreeClient, so a non-empty value means that client exists.
     */
    private var cardClientToke: String = ""
    private var cardClient: CardClient? = null
    /**
     * Set from the DiscountActivity result or restored data. When its amount is present, that
     * amount is subtracted from amount before currency conversion.
     */
    private var myDiscount: Discount? = null
    /**
     * Starts at PayUtil's default, then changes through the currency popup, a method click, or the
     * automatic switch to USD for non-CNY channels.
     */
    private var myCurrency: Currency = PayUtil.getDefaultCurrency()
    private var currencyPPW: PopupWindow? = null
    /**
     * PAY_MALL switches to the web-order PayPal flow and skips Google Billing. PAY_CHAT shows the
     * points list. Any other value uses the normal order screen.
     */
    var payType = PayType.PAY_NORMAL
    /**
     * Order id returned by the server in startPay, or restored for PayPal. Google purchases and
     * the onResume check both need it.
     */
    private var payOrderId: String? = null
    val viewModel by viewModels<PayViewModel>()
    /**
     * Read from the "type" extra. It selects the product id format, the service label and whether
     * the recharge button creates a point order or a plan order.
     */
    private var service: LxService = LxService.NONE
    private var goodCount: Int = 0
    /**
     * Index picked in DiscountActivity, sent back on the next launch so that screen can show it;
     * -1 means none.
     */
    private var selectPos = -1
    /**
     * Runs only when DiscountActivity returns data. A missing "DISCOUNT" extra sets myDiscount to
     * null, which clears the discount. The total is then recomputed with the new discount.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            result.data?.let {
                myDiscount = it.getParcelableExtra("DISCOUNT")
                selectPos = it.getIntExtra("POSITION", -1)
                updateCurrency()
            }
        }
    /**
     * Set when a WX_* payment is handed off. onResume checks it once on return, then clears it so
     * the server query is not repeated.
     */
    private var checkWxResult = false
    /**
     * Products for the Google query. upDataSkuList replaces it with one points product;
     * queryProductDetails only builds a default entry when it is empty.
     */
    private val skuList: MutableList<QueryProductDetailsParams.Product> = mutableListOf()

    private var planName: String = ""
    private var subject: String = ""

    /** web交互过来的订单信息 */
    private var orderInfo: String? = null

    /**lateinit修饰的变量只能用于`var`属性变量，要创建lateinit 变量 必须 使用var 修饰*/
    internal lateinit var billingClient: BillingClient
    /**
     * Built in init before anything can dismiss it, and rebuilt in initDataUI for PAY_MALL.
     * Observers and the event handler call smartDismiss on it.
     */
    lateinit var loadingPopup: LoadingPopupView
    /**
     * Offer token of the first subscription offer of productDetails; stays null for in-app
     * products, which have no subscription offers.
     */
    private var offerTokenPD: String? = null
    /**
     * True when the saved PayPal data held a mall order. It stops initDataUI from re-reading
     * orderInfo from the intent and stops initOtherBrainTreeClient from launching a second
     * checkout.
     */
    private var isConfirmPayPalResult = false
    /**
     * Counts reconnect attempts. onBillingServiceDisconnected retries only while this is below 3;
     * queryPurchases also increments it when it reconnects.
     */
    private var failCount: Int = 0
    /**
     * First result of the last product query. It is null until that query succeeds, and buyInaApp
     * refuses to start while it is null.
     */
    private var productDetails: ProductDetails? = null

    private var isRepeatPurchase = false
    /**
     * Stored when the purchase listener sees PURCHASED. After the server confirms the order, the
     * paypalRespCode observer consumes it.
     */
    private var currentPurchase: Purchase? = null

    /** paypal 使用的 brainTree */
    private lateinit var otherBraintreeClient: BraintreeClient
    /**
     * Created when the braintreeClientToke observer fires; showCardForm only reaches CardClient
     * after that token is non-empty.
     */
    private lateinit var cardBraintreeClient: BraintreeClient
    /**
     * Clears the base class's hasLayoutTop flag before returning the inflated binding.
     */
    override fun createBinding(): ActivityPayBinding {
        hasLayoutTop = false
        return ActivityPayBinding.inflate(layoutInflater)
    }

    /**
     * Order matters here. The popup must exist before any observer dismisses it. initIntentData
     * must run first because payType comes from the intent, and retrievePayPalData may then switch
     * payType to PAY_MALL before initDataUI chooses a layout. Observers are registered before
     * listeners, so view-model requests fired during setup have subscribers.
     */
    override fun init() {
        // EventBus.register throws when the subscriber is already registered, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        loadingPopup =
            XPopup.Builder(this).atView(binding?.tvSelect).isCenterHorizontal(true)
                .dismissOnTouchOutside(false) // 禁止触摸弹窗周围区域关闭弹窗
                .dismissOnBackPressed(false) .asLoading(getString(R.string.loading_in))
        initIntentData()
        // Google builds use Play Billing for every non-mall order. Otherwise any state saved
        // before a PayPal browser switch is restored.
        if (Config.GOOGLE && payType != PayType.PAY_MALL) {
            initBillingClient()
        } else {
            retrievePayPalData()
        }
        initDataUI()
        initObserver()
        initListener()
    }

    /**
     * Requests amount info and shows the point options in a horizontal list. The observer passes
     * the adapter and this activity to PayActivityGetPointsListAmountInfoClosure.
     */
    private fun getPointsList() {
        viewModel.getAmountInfo()
        val adapter = PointAdapter(R.layout.item_plan_item_detail_two).apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                setSelected(position)
                binding?.btnRecharge?.isEnabled = true
                // The tapped item is parsed as a number, for example "100" gives 100.0. That value
                // becomes the new base price for updateCurrency. On Google builds it also becomes
                // the product id, for example "tyds_100_" plus the service id.
                amount = item.toDouble()
                Log.d("google支付", "amount==${amount}")
                updateCurrency()
                if (Config.GOOGLE && payType != PayType.PAY_MALL)
                    upDataSkuList()

            }
        }
        binding?.rcv?.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding?.rcv?.adapter = adapter
        viewModel.amountInfo().observe(this, Observer<AmountInfo?>(PayActivityGetPointsListAmountInfoClosure(adapter, this)))
    }

    @Suppress("DEPRECATION")
    private fun initIntentData() {
        intent.getSerializableExtra("type")?.let { service = it as LxService }
        payGoodsName = intent.getStringExtra("planGoodsName") ?: payGoodsName
        // A missing "PAY_TYPE" extra gives null. Casting null to the non-null PayType throws, so
        // the catch falls back to PAY_NORMAL.
        payType = try {
            intent.getSerializableExtra("PAY_TYPE") as PayType
        } catch (e: Exception) {
            e.printStackTrace()
            PayType.PAY_NORMAL
        }
        intent.getStringExtra("subject")?.let {
            subject = it
            Log.d("购买名称", "subject==$it")
        }
        // Defaults to 0.0 when "Amount" is absent, so every total then shows zero.
        amount = intent.getDoubleExtra("Amount", 0.0)
        goodCount = intent.getIntExtra("PLAN_GOOD_COUNT", 0)
        mealName = intent.getStringExtra("PLAN_MEAL") ?: mealName
        extraJson = intent.getStringExtra("EXTRA_JSON")
        intent.getParcelableExtra<PlanItemDetail>("PlanItemDetail")?.let {
            planItemDetail = it
        }
        intent.getStringExtra("PlanName")?.let {
            planName = it
            // The mall screen overwrites tvPlanName with a blank, so the name is shown only for
            // other pay types.
            if (payType != PayType.PAY_MALL) {
                binding.tvPlanName.text = planName
            }
            Log.d("选择的点数", "BB it==$it")
        }
    }

    /**
     * Picks one of three layouts. PAY_CHAT also loads point options. PAY_MALL shows only PayPal
     * and returns early, so payMethod, the saved-channel restore and the initial total are all
     * skipped for it.
     */
    private fun initDataUI() {
        if (payType == PayType.PAY_CHAT) {
            binding.tvTitle.text = getString(R.string.购买点数)
            binding.payTwo.visibility = View.VISIBLE
            binding.payOne.visibility = View.GONE
            binding.viewBg.setBackgroundResource(R.drawable.bg_color_radius_top_10dp)
            getPointsList()
        } else if (payType == PayType.PAY_MALL) { //处理web交互的情况
            Log.d("web交互数据", "payType==》${payType.name}")
            loadingPopup =
                XPopup.Builder(this).atView(binding?.tvSelect).isCenterHorizontal(true)
                    .dismissOnTouchOutside(false) // 禁止触摸弹窗周围区域关闭弹窗
                    .dismissOnBackPressed(false) .asLoading(getString(R.string.loading_in))
            // Shown while the mall flow waits for a PayPal token; the clientToKen observer or a
            // PayPal result dismisses it.
            loadingPopup.show()
            // When the mall order was restored from saved data, orderInfo already came from there,
            // so the intent is not read again.
            if (!isConfirmPayPalResult)
                orderInfo = intent?.getStringExtra("PAY_ORDERINFO")
            binding.payTwo.visibility = View.GONE
            binding.payOne.visibility = View.VISIBLE
            binding.layPayMoth.visibility = View.GONE
            binding.layerDiscount.visibility = View.GONE
            binding.layBottom.visibility = View.GONE
            binding.tvCurrencyRight.visibility = View.GONE
            binding.tvTitle.text = getString(R.string.购买商品)
            binding.tvPlanName.text = " "
            binding.tvService.text = planName
            methodAdapter = PayMethodAdapter(PayMethodUtils.getInstance().getPayPal(this))
            binding.rcvMethod.adapter = methodAdapter
            return
        } else {
            binding.viewBg.setBackgroundResource(R.color.bg_color)
            binding.tvTitle.text = getString(R.string.确认订单)
            binding.payOne.visibility = View.VISIBLE
            binding.payTwo.visibility = View.GONE
        }
        methodAdapter = PayMethodAdapter(PayMethodUtils.getInstance().getPayMethods(this))
        binding.rcvMethod.adapter = methodAdapter
        // Defaults to the first method. A channel saved by an earlier recharge click then
        // overrides it; if the channel matches more than once, the last matching index wins.
        payMethod = methodAdapter.getItem(0)
        val channel = MMKVPreferencesUtils.getString(MMKVConstant.payMethod_channel, "")
        if (!channel.isNullOrEmpty()) {
            methodAdapter.data.forEachIndexed { index, payMethod ->
                if (payMethod.payChannel == channel) {
                    methodAdapter.setSelected(index)
                    this.payMethod = methodAdapter.getItem(index)
                }
            }
        }
        // The first total uses the raw amount. For a currency without decimals it is rounded up,
        // for example 12.3 becomes 13.0. updateCurrency replaces this text once a currency or
        // discount is applied.
        binding.tvTotal.text =
            String.format(this.getString(R.string.合计), "¥${amount}")
        amount?.let {
            if (myCurrency.hasNoDecimals()) {
                binding.tvTotal.text =
                    String.format(
                        this.getString(R.string.合计),
                        "¥${ceil(it)}"
                    )
            }
        }

        // payGoodsName wins when non-empty. Otherwise NONE shows the points label, and other
        // services use their display name looked up by id.
        when (service) {
            LxService.NONE ->
                binding.tvService.text = payGoodsName.ifEmpty {
                    getString(R.string.点数充值)
                }
            else ->
                binding.tvService.text = payGoodsName.ifEmpty {
                    LxService.getDisplayName(this, service.id().toString())
                }
        }

        // The discount row is hidden for these services and always on Google builds, so no
        // discount can be chosen there.
        if (service == LxService.BUY_NUMBER || service == LxService.LIVE_CREATE || Config.GOOGLE ||
            service == LxService.ASR_TRANSLATION || service == LxService.MUTUAL_TRANSLATION
        ) {
            binding.layerDiscount.visibility = View.GONE
        }
        val payMethodChannel = payMethod?.payChannel

        // These four order channels and GOOGLE_PAY hide both currency views, so the user cannot
        // change currency for them.
        if (payMethod != null && (payMethodChannel == "WX_APP" || payMethodChannel == "ALIPAY_MOBILE"
                    || payMethodChannel == "WX_OPPO" || payMethodChannel == "ALIPAY_OPPO") || this.payMethod!!.payChannel == "GOOGLE_PAY"
        ) {
            binding.tvCurrency.visibility = View.INVISIBLE
            binding.tvCurrencyRight.visibility = View.INVISIBLE
        }
    }

    /**
     * Restores the JSON written by savePayPalData; an empty value means nothing was saved. A mall
     * entry restores only the order JSON and plan name and marks the result as pending, so no new
     * checkout starts. Other entries restore the full pricing state and rebuild the PayPal client.
     */
    private fun retrievePayPalData() {
        val str = sharePre.getString("PAYPAL_DATA", "")
        if (str!!.isEmpty()) return
        val payPalData = JSONObject.parseObject(str, PayPalData::class.java)
        clientToken = payPalData.clientToken
        Log.d("web交互数据", "clientTokenAA==$clientToken")
        if (payPalData.payType == PayType.PAY_MALL) {
            isConfirmPayPalResult = true
            orderInfo = payPalData.orderInfo
            payType = PayType.PAY_MALL
            planName = payPalData.planName
            // The client is created only with a token; otherwise the clientToKen observer creates
            // it later.
            if (clientToken.isNotEmpty()) {
                otherBraintreeClient = BraintreeClient(this, clientToken)
            }
            return
        }
        binding.tvPlanName.text = planName.ifEmpty { payPalData.planName }
        service = payPalData.service
        myCurrency = payPalData.currency
        myDiscount = payPalData.discount
        amount = payPalData.amount
        payOrderId = payPalData.payOrderId
        when (service) {
            LxService.NONE ->
                binding.tvService.text = payGoodsName.ifEmpty {
                    getString(R.string.点数充值)
                }
            else ->
                binding.tvService.text = payGoodsName.ifEmpty {
                    LxService.getDisplayName(this, service.id().toString())
                }
        }
        if (myDiscount != null) {
            binding.tvDiscount.text = "- ${getDiscountInCurrency()}"
        }
        // Runs after amount, currency and discount are restored, so the shown total matches the
        // saved payment.
        updateCurrency()
        Log.d("支付", "retrievePayPalData-->amount==${amount};;payOrderId==${payOrderId};;${payPalData.service.id()}")

        otherBraintreeClient = BraintreeClient(this, clientToken)
    }

    private fun initObserver() {
        // An empty token ends the mall flow with PayResultEvent(3) and finish, because that flow
        // can only pay by PayPal. A token is stored, a new client is built, and
        // initOtherBrainTreeClient attaches the listener, which for a mall order also starts
        // checkout.
        viewModel.clientToKen.observe(this) {
            if (it.isNullOrEmpty()) {
                loadingPopup.smartDismiss()
                if (payType == PayType.PAY_MALL) {
                    EventBus.getDefault().post(PayResultEvent(3))
                    finish()
                }
                return@observe
            }
            Log.d("web交互数据", "clientToken==$clientToken" + "\nclientToken2==$it")
            clientToken = it
            sharePre.put("CLIENT_AUTHORIZATION", clientToken)
            sharePre.commit()
            Log.d("web交互数据", "clientToken==$clientToken")
            otherBraintreeClient = BraintreeClient(this, clientToken)
            initOtherBrainTreeClient()
        }
        // A null token becomes "", and a client is still built with it.
        viewModel.braintreeClientToke.observe(this) {
            cardClientToke = it.orEmpty()
            sharePre.put("CLIENT_BRAINTREECLIENT", cardClientToke)
            sharePre.commit()
            cardBraintreeClient = BraintreeClient(this, cardClientToke)
        }

        // Tokens are fetched up front only for non-Google builds or mall orders. Otherwise
        // startPay and showCardForm fetch them when first needed.
        if (!Config.GOOGLE || payType == PayType.PAY_MALL) {
            viewModel.getClientToken()
            viewModel.getBraintreeClientToken()
        }

        // If the selected channel is GOOGLE_PAY, CREDIT_CARD or PAYPAL_APP while CNY is selected,
        // it switches to USD when the list has USD, because the recharge button rejects CNY for
        // those channels. The currency popup is rebuilt on each emission.
        viewModel.myCurrentList.observe(this) {
            currencyList = it
            when (payMethod?.payChannel) {
                "GOOGLE_PAY", "CREDIT_CARD", "PAYPAL_APP" -> {
                    if (myCurrency.currency == "CNY") {
                        currencyList?.let { list ->
                            list.find { c -> c.currency == "USD" }
                                ?.let { currency ->
                                    myCurrency = currency
                                    updateCurrency()
                                }
                        }
                    }
                }
            }
            currencyPPW =
                PayPopupWindow.getInstance()
                    .createCurrencyPopupWindow(this, it) { currency ->
                        myCurrency = currency
                        updateCurrency()
                    }
        }
        // Requested after its observer is attached, so the result is not missed.
        viewModel.getCurrencyList()
        // A resCode other than "SUCCESS" re-enables the button and shows a toast. A VIP or SVIP
        // purchase by a user who already has that level first shows a confirm dialog that hands
        // the response to a closure. Every other successful order goes straight to startPay.
        viewModel.payResponse.observe(this) { payResponse ->
            loadingPopup.smartDismiss()
            Log.d("下单返回", "payResponse==${payResponse.toString()}")
            if (payResponse?.resCode == null || payResponse.resCode != "SUCCESS") {
                binding.btnRecharge.isEnabled = true
                ToastUtil.showLong(mContext, R.string.下单失败)
                return@observe
            }
            if (payGoodsName == getString(R.string.VIP会员订购) && currentUser.isVIP) {
                DialogUtils.confirm(
                    this,
                    getString(R.string.温馨提示),
                    getString(R.string.您已是VIP会员),
                    onConfirmClick = PayActivityInitObserverVipConfirmClosure(this, payResponse)
                )
                return@observe
            }
            if (payGoodsName == getString(R.string.SVIP会员订购) && currentUser.isSVIP) {
                DialogUtils.confirm(
                    this,
                    getString(R.string.温馨提示),
                    getString(R.string.您已是SVIP会员),
                    onConfirmClick = PayActivityInitObserverSvipConfirmClosure(this, payResponse)
                )
                return@observe
            }
            startPay(payResponse)
        }
        viewModel.isShowLoading.observe(this) {
            // updateLoadingPopup is run from a Main-dispatcher coroutine.
            lifecycleScope.launch(Dispatchers.Main) {
                updateLoadingPopup(it)
            }
        }
        // Carries the checkout result; 200 or 0 means success. CREDIT_CARD clears the form, then
        // continues to the generic handling below. GOOGLE_PAY returns early: on success it
        // consumes the stored purchase, otherwise it reports failure. For the rest, a failure
        // shows a toast (a mall order also posts event 1 and finishes), and success posts
        // PayResultEvent(0), which onPayResultEvent also receives.
        viewModel.paypalRespCode.observe(this) {
            loadingPopup.smartDismiss()
            if (payMethod?.payChannel == "CREDIT_CARD") {
                clearCard()
            } else if (payMethod?.payChannel == "GOOGLE_PAY") {
                if (it == null || (it != 200 && it != 0)) {
                    Log.d("google支付", "再次确认 订单 失败了it==$it")
                    payFail(getString(R.string.订单支付失败或网络异常))
                } else
                    currentPurchase?.let { purchase -> handlePurchaseInaApp(purchase) }
                return@observe
            }
            if (it == null || (it != 200 && it != 0)) {
                if (PayType.PAY_MALL == payType) {
                    Log.d("web交互数据", "initOtherBrainTreeClient---${it}")
                    EventBus.getDefault().post(PayResultEvent(1))
                    ToastUtil.showLong(this, R.string.订单支付失败或网络异常)
                    finish()
                } else ToastUtil.showLong(this, R.string.订单支付失败或网络异常)
                return@observe
            }
            EventBus.getDefault().post(PayResultEvent(0))
            return@observe
        }
        // Result of the check made in onResume: 2 shows success and finishes, any other non-null
        // value reports failure or cancel.
        viewModel.wxPayRespCode.observe(this) {
            if (it != null)
                if (it == 2) {
                    ToastUtil.showLong(this, getString(R.string.订单支付成功))
                    finish()
                } else  ToastUtil.showLong(this, R.string.订单支付失败或者取消)
        }

        // Any emission is reported with the same already-purchased message.
        viewModel.errorData.observe(this) {
            getString(R.string.套餐已购买).toastNative(this)
        }
    }

    /**
     * Keeps the server order id, then hands off by channel. GOOGLE_PAY returns silently without an
     * order id and shows a toast when the billing client is not ready. PAYPAL_APP without a token
     * requests one and returns without paying. CREDIT_CARD opens the card form.
     */
    fun startPay(it: PayResponse) {
        payOrderId = it.payOrderId
        when (payMethod?.payChannel) {
            "ALIPAY_OPPO", "ALIPAY_MOBILE" -> {
                PayOrder.getInstance().aliPay(it.payParams, this)

            }
            "WX_APP", "WX_OPPO" -> {
                // The returned flag makes onResume query the result with payOrderId when the user
                // comes back.
                checkWxResult = PayOrder.getInstance().wxPay(it.payParams)
            }
            "GOOGLE_PAY" -> {
                Log.d(
                    "google支付",
                    "billingClient初始化是否成功-->${billingClient.isReady};;" +
                            "payOrderId==${payOrderId};;${skuList.size};;${payMethod?.payChannel}"
                )
                if (payOrderId.isNullOrBlank()) return
                if (billingClient.isReady && !payOrderId.isNullOrBlank()) {
                    buyInaApp()
                } else ToastUtil.showLong(this, R.string.下单失败)
            }
            "PAYPAL_APP" -> {
                if (clientToken.isEmpty()) {
                    viewModel.getClientToken()
                    return
                }
                paypal()
            }
            "CREDIT_CARD" -> {
                showCardForm()
            }
        }
    }

    /**
     * Wires the agreement link (its language follows AppUtil.languageType), the back button,
     * method selection, the currency popup, the recharge button and the discount picker.
     */
    private fun initListener() {
        binding.tvAgreementContent.text = "《${getString(R.string.用户充值协议内容)}》"
        binding.tvAgreementContent.setOnClickListener {
            val url = if (AppUtil.languageType == "zh-CN")
                "https://www.app-site.example/privacy/recharge.html?lan=cn"
            else "https://www.app-site.example/privacy/recharge.html?lan=en"
            this.startActivity(
                Intent(this, WebViewActivity::class.java)
                    .putExtra("url", url)
                    .putExtra("title", getString(R.string.用户充值协议内容))
            )
        }
        binding.ivBackPay.setOnClickListener { finish() }
        // Picking a method also moves to that method's currency when the loaded list contains it,
        // for example a method whose currencyName is "USD" selects the USD entry.
        methodAdapter.setOnItemClickListener { _, _, position ->
            payMethod = methodAdapter.getItem(position)
            methodAdapter.setSelected(position)
            currencyList?.let { list ->
                list.find { it.currency == payMethod?.currencyName }
                    ?.let {
                        myCurrency = it
                        updateCurrency()
                    }
            }
        }
        binding.tvCurrency.setOnClickListener {
            currencyPPW?.showAtLocation(binding.tvCurrency, Gravity.NO_GRAVITY, 0, 0)
        }
        // GOOGLE_PAY, PAYPAL_APP and CREDIT_CARD reject CNY before anything is sent. The channel
        // is then saved for the next visit. VIP and SVIP goods, or any service other than NONE and
        // LIVE_CREATE, create a plan order; the rest create a point order.
        binding.btnRecharge.setOnClickListener {
            when (payMethod?.payChannel) {
                "CREDIT_CARD" ->
                    if (myCurrency.currency == "CNY") {
                        ToastUtil.showShort(this, R.string.借记卡不支持人民币付款)
                        return@setOnClickListener
                    }
                "PAYPAL_APP" ->
                    if (myCurrency.currency == "CNY") {
                        ToastUtil.showShort(this, R.string.贝宝不支持人民币付款)
                        return@setOnClickListener
                    }
                "GOOGLE_PAY" ->
                    if (myCurrency.currency == "CNY") {
                        ToastUtil.showShort(this, R.string.google不支持人民币付款)
                        return@setOnClickListener
                    }
            }
            MMKVPreferencesUtils.putString(
                MMKVConstant.payMethod_channel,
                payMethod?.payChannel
            )

            /** 充值VIP SVIP或者套餐付款 */
            when {
                payGoodsName == getString(R.string.VIP会员订购)
                        || payGoodsName == getString(R.string.SVIP会员订购) -> {
                    buyPlan()
                    return@setOnClickListener
                }
            }
            /** 点数充值 */
            when (service) {
                LxService.NONE, LxService.LIVE_CREATE -> {
                    val map =
                        viewModel.createPointOrder(
                            amount,
                            payMethod,
                            myCurrency,
                            getString(R.string.点数充值),
                            String.format(getString(R.string.点数), amount.toString()),
                            myDiscount,
                            PayIpUtil.getLocalIpAddress(this),
                            extraJson
                        )
                    viewModel.rechargePoint(map)
                }
                else -> {
                    buyPlan()
                }
            }
        }
        binding.layerDiscount.setOnClickListener {
            // Passes the current selection so DiscountActivity can mark it; the result comes back
            // through launcher.
            launcher.launch(
                Intent(this, DiscountActivity::class.java)
                    .putExtra("POSITION", selectPos)
            )
        }
    }

    /**
     * Builds plan-order parameters from the current pricing state. The payResponse observer then
     * receives the result and calls startPay.
     */
    private fun buyPlan() {
        val map =
            viewModel.createPlanOrder(
                amount,
                payMethod,
                myCurrency,
                planItemDetail,
                myDiscount,
                PayIpUtil.getLocalIpAddress(this),
                extraJson, service, subject
            )
        viewModel.rechargePlan(map)
    }

    /**
     * Attaches the PayPal result listener to a new PayPalClient. Success goes to playMallCheckOut
     * for mall orders and to paySuccess("PAYPAL_APP") otherwise. A failure is ignored once the
     * activity is destroyed. Otherwise a mall order posts -1 for cancel or 1 for error and
     * finishes, while other orders show a cancel or failure toast.
     */
    private fun initOtherBrainTreeClient() {
        Log.d("web交互数据", "initOtherBrainTreeClient---")
        payPalClient = PayPalClient(this, otherBraintreeClient)
        payPalClient?.setListener(object : PayPalListener {
            override fun onPayPalSuccess(payPalAccountNonce: PayPalAccountNonce) {
                if (payType == PayType.PAY_MALL) {
                    Log.d("web交互数据", "playMallCheckOut---") //交互支付成功啊
                    playMallCheckOut(payPalAccountNonce.string)
                } else {
                    paySuccess("PAYPAL_APP", payPalAccountNonce.string)
                }
            }

            override fun onPayPalFailure(error: Exception) {
                Log.d("web交互数据", "initOtherBrainTreeClient---${error.message};;${isDestroyed}")
                if (isDestroyed) return
                if (error is UserCanceledException) {
                    if (payType == PayType.PAY_MALL) {
                        loadingPopup.smartDismiss()
                        EventBus.getDefault().post(PayResultEvent(-1))
                        finish()
                    } else {
                        payCancel()
                    }
                } else {
                    if (payType == PayType.PAY_MALL) {
                        loadingPopup.smartDismiss()
                        EventBus.getDefault().post(PayResultEvent(1))
                        finish()
                    } else {
                        payFail(error.message.toString())
                    }
                }
            }
        })
        // Only a fresh mall order starts checkout here; a restored one is already waiting for its
        // result. The amount and currency come from the order's "extraParams".
        if (payType == PayType.PAY_MALL && !isConfirmPayPalResult) {
            val jsonObject = JSON.parse(orderInfo) as JSONObject
            val extraParams = jsonObject.getJSONObject("extraParams")
            val currencyCode = extraParams.getString("currency")
            val actualAmount = extraParams.getString("actualAmount")
            // State is saved before the browser switch, so a recreated activity can rebuild the
            // PayPal client through retrievePayPalData.
            savePayPalData()
            val request = PayPalCheckoutRequest(actualAmount)
            Log.d(
                "web交互数据",
                "---AA---actualAmount==${actualAmount};;currencyCode==${currencyCode}"
            )
            request.currencyCode = currencyCode
            request.intent = "authorize"
            payPalClient?.clearActiveBrowserSwitchRequests(this)
            payPalClient?.tokenizePayPalAccount(this, request)
        }
    }

    /**
     * Sends the PayPal nonce with the order's currency, payOrderId and "amount" field. That amount
     * must be an integer string: "1999" becomes 1999, while "19.99" would throw
     * NumberFormatException.
     */
    private fun playMallCheckOut(payPalAccountNonce: String) {
        val jsonObject = JSON.parse(orderInfo) as JSONObject
        val payParams = jsonObject.getJSONObject("payParams")
        val extraParams = jsonObject.getJSONObject("extraParams")
        val currencyCode = extraParams.getString("currency")
        val payOrderIds = payParams.getString("payOrderId")
        val actualAmount = extraParams.getString("amount")
        viewModel.checkout(
            viewModel.createMallParams(
                payPalAccountNonce,
                currencyCode,
                actualAmount.toLong(),
                payOrderIds
            )
        )
    }

    /** InApp初始化*/
    private fun initBillingClient() {
        // Builds the client whose purchase listener handles the result of launchBillingFlow. On OK
        // it takes only the first purchase and acts only on PURCHASED, so a pending purchase
        // triggers nothing here. ITEM_ALREADY_OWNED calls affirm, which queries owned purchases so
        // they can be handled.
        billingClient = BillingClient.newBuilder(this)
            .setListener { p0, list ->
                Log.d("google支付", "responseCode状态==${p0.responseCode}")
                when (p0.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {  //支付成功
                        if (!list.isNullOrEmpty()) {
                            Log.d(
                                "google支付",
                                "initBillingClient p0==${Gson().toJson(p0)};;p1==${Gson().toJson(list)}"
                            )
                            val purchase = list[0]
                            Log.d(
                                "google支付",
                                "initBillingClient==成功" + purchase.purchaseState
                            )
                            if (purchase != null) {
                                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                    //付款成功了
                                    Log.d("google支付", "initBillingClient==成功")
                                    currentPurchase = purchase
                                    // Must match the id used in queryProductDetails. For example,
                                    // service NONE with amount 9.9 gives "tyds_9_" plus the
                                    // service id because toInt truncates; BUY_NUMBER always ends
                                    // in 12.
                                    val purchaseId = when (service) {
                                        LxService.NONE, LxService.LIVE_CREATE ->
                                            "tyds" + "_" + amount?.toInt() + "_" + service.id()
                                        LxService.BUY_NUMBER ->
                                            mealName + "_" + goodCount + "_" + 12
                                        else ->
                                            mealName + "_" + goodCount + "_" + service.id()
                                    }
                                    paySuccess(
                                        "GOOGLE_PAY",
                                        purchase.purchaseToken, "${purchase.orderId}", purchaseId
                                    )
                                }
                            } else payFail(getString(R.string.下单失败))
                        } else payFail(getString(R.string.下单失败))
                    }
                    BillingClient.BillingResponseCode.USER_CANCELED -> {
                        Log.d("google支付", "用户支付取消")
                        payCancel()
                    }
                    BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
                        ToastUtil.showLong(this, R.string.服务异常)
                    }
                    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                        ToastUtil.showLong(this, R.string.服务未连接)
                    }
                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
                    BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                        ToastUtil.showLong(this, R.string.不支持购买)
                    }
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        affirm()
                    }
                    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                        ToastUtil.showLong(this, R.string.服务不可用)
                    }
                    else -> {
                        Log.d("google支付", "用户支付失败")
                        payFail(getString(R.string.下单失败))
                    }
                }
            }
            .enablePendingPurchases()
            .build()
        // Connection results arrive in onBillingSetupFinished or onBillingServiceDisconnected of
        // this activity.
        billingClient.startConnection(this)
    }

    /**
     * Reconnects on each disconnect while failCount is below 3; after that only a toast is shown.
     */
    override fun onBillingServiceDisconnected() {
        Log.d("google支付", "onBillingServiceDisconnected google 支付连接失败了")
        if (failCount < 3) {
            billingClient.startConnection(this)
            failCount++
        } else {
            ToastUtil.showLong(this, R.string.计费服务)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d(
            "google支付",
            "初始化 成功 onBillingSetupFinished==${Gson().toJson(billingResult)}"
        )
        // Product details are needed before buyInaApp can run, and the purchase query picks up
        // purchases that were never consumed.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            queryProductDetails()
            queryPurchases()
        }
    }

    /** 点数 更新sKulist数据  */
    fun upDataSkuList() {
        // Replaces any earlier product so the query returns the newly tapped point amount, not the
        // old one.
        skuList.clear()
        val purchaseId =
            "tyds" + "_" + amount?.toInt() + "_" + service.id()
        skuList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(purchaseId).setProductType(BillingClient.ProductType.INAPP).build())
        queryProductDetails()
    }

    /**
     * Builds a default product id when none is queued, then queries asynchronously. Only the first
     * result is kept, and only when the response is OK and non-empty; otherwise the previous
     * productDetails stays.
     */
    private fun queryProductDetails() {
        if (skuList.isEmpty()) {
            val purchaseId = when (service) {
                LxService.NONE, LxService.LIVE_CREATE ->
                    "tyds" + "_" + amount?.toInt() + "_" + service.id()
                LxService.BUY_NUMBER ->
                    mealName + "_" + goodCount + "_" + 12
                else ->
                    mealName + "_" + goodCount + "_" + service.id()
            }
            skuList.add(
                QueryProductDetailsParams.Product.newBuilder().setProductId(purchaseId)
                    .setProductType(BillingClient.ProductType.INAPP).build()
            )
            Log.d("google支付", "skuList==${purchaseId};;")
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(skuList).build()
        billingClient.queryProductDetailsAsync(params) { billingResult, list ->
            Log.d(
                "google支付",
                "billingResult==${
                    Gson().toJson(billingResult)
                };;list=${Gson().toJson(list)}"
            )
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list.size > 0) {
                productDetails = list[0]
                Log.i("google支付", "productDetails==${Gson().toJson(productDetails)}")
                offerTokenPD = productDetails?.subscriptionOfferDetails?.get(0)?.offerToken
            }
        }
    }

    private fun queryPurchases() {
        // When not connected, it counts the attempt and reconnects; onBillingSetupFinished calls
        // this method again after a successful setup.
        if (!billingClient.isReady) {
            Log.e("google支付", "queryPurchases: BillingClient is not ready")
            failCount++
            billingClient.startConnection(this)
            return
        }
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP).build()
        billingClient.queryPurchasesAsync(params) { p0, purchasesList ->
            Log.d("google支付", "queryPurchases ${p0.responseCode};;purchasesList-->${purchasesList.size}")
            // Only the first owned purchase is handled, and isFinish is false so the screen stays
            // open.
            if (p0.responseCode == BillingClient.BillingResponseCode.OK && purchasesList.size > 0) {
                Log.d("google支付", "purchasesList==${Gson().toJson(purchasesList)}")
                val purchase = purchasesList[0]
                handlePurchaseInaApp(purchase,false)
            }
        }
    }

    /**
     * Launches the Play purchase sheet for the single queried in-app product, with no offer token.
     * The outcome arrives in the listener from initBillingClient.
     */
    private fun buyInaApp() {
        if (productDetails == null) {
            ToastUtil.showLong(this, R.string.支付失败)
            return
        }
        val productDetailsParams = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails!!)
                .build()
        )
        Log.d(
            "google支付",
            "productDetailsParamsList==${productDetailsParams.size};;payOrderId=${payOrderId}"
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParams)
            .setIsOfferPersonalized(false).build()
        billingClient.launchBillingFlow(this, billingFlowParams)
    }

    /** 处理InApp购买成功后的结果
     * @param isFinish 是否结束当前界面*/
    private fun handlePurchaseInaApp(purchase: Purchase, isFinish: Boolean = true) {
        // The consume result is handed to the package-level handlePurchaseResult on Main, together
        // with isFinish.
        val listener = ConsumeResponseListener { p0, p1 ->
            Log.d(
                "google支付",
                "handlePurchase p0==${Gson().toJson(p0)};;p1==${Gson().toJson(p1)}"
            )
            lifecycleScope.launch(Dispatchers.Main) {
                handlePurchaseResult(this@PayActivity, p0, isFinish)
            }
        }
        lifecycleScope.launch {
            // Qualified with the package so it calls the package-level function, not this member
            // of the same name.
            com.mirevel.baiguotong.modules.pay.ui.handlePurchaseInaApp(
                this@PayActivity,
                purchase,
                listener
            )
        }
    }

    /** billing订阅 */
    private fun buySub() {
        val productDetailsParams = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails!!)
                .setOfferToken(offerTokenPD!!).build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParams).setIsOfferPersonalized(false)
            .build()
        billingClient.launchBillingFlow(this, billingFlowParams)
    }

    /** 确认订阅购买 */
    private fun handlePurchaseSub(purchase: Purchase) {
        val params =
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        Log.d("google支付", "再次确认 订阅 handlePurchaseSub")
        billingClient.acknowledgePurchase(
            params
        ) { p0 ->
            Log.d("google支付", "支付成功-->${p0.responseCode}")
            lifecycleScope.launch(Dispatchers.Main) {
                com.mirevel.baiguotong.modules.pay.ui.handlePurchaseSub(this@PayActivity, p0)
            }
        }
    }

    /**
     * Opens the card form once the card token exists; otherwise it requests the token and returns.
     * The form is pre-filled with the number and expiry saved by the last successful tokenize. On
     * submit the card is tokenized: success saves those fields and calls
     * paySuccess("CREDIT_CARD"); an error clears the form and reports it.
     */
    private fun showCardForm() {
        if (cardClientToke.isEmpty()) {
            viewModel.getBraintreeClientToken()
            return
        }
        cardClient = CardClient(cardBraintreeClient)

        binding.constraintCard.visibility = View.VISIBLE
        binding.ivClose.setOnClickListener {
            clearCard()
        }
        binding.cardForm.expirationDateEditText.textInputLayoutParent?.hint =
            getString(
                R.string.bt_form_hint_expiration
            ) + "MM/YY"
        binding.cardForm
            .cardRequired(true)
            .expirationRequired(true)
            .cvvRequired(true)
            .postalCodeRequired(false)
            .actionLabel("Purchase")
            .setup(this)
        val cardNumber = MMKVPreferencesUtils.getString(MMKVConstant.Card_Number, "")
        val card_expirationDate =
            MMKVPreferencesUtils.getString(MMKVConstant.card_expirationDate, "")
        binding.cardForm.cardEditText.setText(cardNumber)
        binding.cardForm.expirationDateEditText.setText(card_expirationDate)
        binding.cardForm.setOnCardFormSubmitListener {
            viewModel.showLoading()
            SystemUtil.hideSoftKeyboard(this, binding.cardForm)
            val card = Card()
            card.number = binding.cardForm.cardNumber
            card.expirationDate =
                binding.cardForm.expirationMonth + "/" + binding.cardForm.expirationYear
            card.cvv = binding.cardForm.cvv
            cardClient?.tokenize(card) { tokenizeCardResult, error ->
                if (tokenizeCardResult != null) {
                    MMKVPreferencesUtils.putString(MMKVConstant.Card_Number, card.number)
                    MMKVPreferencesUtils.putString(
                        MMKVConstant.card_expirationDate,
                        card.expirationDate
                    )
                    paySuccess("CREDIT_CARD", tokenizeCardResult.string)
                }
                // Checked independently of the result, so a callback with a result and no error
                // only pays.
                if (error != null) {
                    clearCard()
                    payFail(error.message)
                }
            }
        }
    }

    /**
     * Also used by the paypalRespCode observer after a card checkout, so the form closes empty
     * whatever the result.
     */
    private fun clearCard() {
        binding.cardForm.closeSoftKeyboard()
        binding.cardForm.cardEditText.setText("")
        binding.cardForm.cvvEditText.setText("")
        binding.cardForm.expirationDateEditText.setText("")
        binding.constraintCard.visibility = View.GONE
    }

    /**
     * Converts the base price to the chosen currency with two decimals, for example amount 100,
     * discount 10 and rate 650 give 9000 / 650 = 13.85. A currency without decimals rounds up to
     * 14.0. The result is sent as the checkout amount, with the "authorize" intent.
     */
    private fun paypal() {
        savePayPalData()
        val currency = myCurrency
        val toPayAmount = if (myDiscount != null && myDiscount?.amount != null) {
            SystemUtil.div(
                (amount!! - myDiscount?.amount!!) * 100,
                currency.rate.toDouble(),
                2
            )
        } else {
            SystemUtil.div(amount!! * 100, currency.rate.toDouble(), 2)
        }
        val payUsd =
            if (myCurrency.hasNoDecimals()) ceil(toPayAmount) else toPayAmount

        Log.d("支付", "toPayAmount==${payUsd};;${myCurrency.currency}")

        val request = PayPalCheckoutRequest(payUsd.toString())
        request.currencyCode = myCurrency.currency
        request.intent = "authorize"
        payPalClient?.clearActiveBrowserSwitchRequests(this)
        payPalClient?.tokenizePayPalAccount(this, request)
    }

    /**
     * Mall orders store only the token, plan name and order JSON, with empty placeholders. Other
     * orders store the full pricing state and payOrderId, which paySuccess needs after a restore.
     */
    private fun savePayPalData() {
        val payPalData = if (payType == PayType.PAY_MALL) {
            PayPalData(
                clientToken,
                planName,
                LxService.NONE,
                Currency(),
                Discount(),
                0.0,
                "",
                PayType.PAY_MALL,
                orderInfo
            )
        } else {
            PayPalData(clientToken, planName, service, myCurrency, myDiscount, amount, payOrderId)
        }
        sharePre.put("PAYPAL_DATA", JSONObject.toJSONString(payPalData))
        sharePre.commit()
    }

    /**
     * Recomputes the shown total with the same formula as paypal, for example amount 50, no
     * discount and rate 100 give 50.0. It updates the discount line and currency label, hides the
     * currency views for CNY, and always hides them for GOOGLE_PAY.
     */
    fun updateCurrency() {
        val toPayAmount = if (myDiscount != null && myDiscount?.amount != null) {
            SystemUtil.div(
                (amount!! - myDiscount?.amount!!) * 100,
                myCurrency.rate!!.toDouble(),
                2
            )
        } else {
            SystemUtil.div(amount!! * 100, myCurrency.rate!!.toDouble(), 2)
        }

        // A removed discount must clear the old text, because the branch below only writes when a
        // discount exists.
        if (myDiscount == null)
            binding.tvDiscount.text = null
        if (myDiscount != null && myDiscount?.amount != null) {
            binding.tvDiscount.text =
                "${PayUtil.currencyMap()[myCurrency.currency].toString()}  - ${getDiscountInCurrency()}"
        }
        val payUsd = if (myCurrency.hasNoDecimals()) ceil(toPayAmount) else toPayAmount

        binding.tvTotal.text =
            String.format(
                this.getString(R.string.合计),
                "${PayUtil.currencyMap()[myCurrency.currency]}${payUsd}"
            )
        binding.tvCurrencyRight.text =
            if (MultiLanguageUtil.isCN()) myCurrency.currencyName + "(${PayUtil.currencyMap()[myCurrency.currency]})" else myCurrency.currency.uppercase(Locale.getDefault()) + "(${PayUtil.currencyMap()[myCurrency.currency]})"
        binding.tvCurrency.visibility =
            if (myCurrency.currency == "CNY") View.INVISIBLE else View.VISIBLE
        binding.tvCurrencyRight.visibility =
            if (myCurrency.currency == "CNY") View.INVISIBLE else View.VISIBLE
        if (payMethod?.payChannel == "GOOGLE_PAY") {
            binding.tvCurrency.visibility = View.INVISIBLE
            binding.tvCurrencyRight.visibility = View.INVISIBLE
        }
    }

    /**
     * Converts the discount the same way as the total. A null rate falls back to 100, leaving the
     * value unchanged, for example a discount of 10 stays 10.0.
     */
    private fun getDiscountInCurrency(): String =
        SystemUtil.div(
            (myDiscount!!.amount!! * 100.0),
            myCurrency.rate?.toDouble() ?: 100.0,
            2
        ).toString()

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later getIntent calls see the new extras; init is not run again.
        setIntent(intent)
    }

    /**
     * Runs on the main thread for events posted by this screen or others. Any event dismisses the
     * loading popup; only a successful one shows a toast and finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: PayResultEvent) {
        loadingPopup.smartDismiss()
        if (event.isSuccessful) {
            // 在这里处理支付成功
            handleMallActivitySuccess()
            ToastUtil.showLong(this, R.string.支付成功)
            finish()
        }
    }

    /**
     * Finishes this screen when a live MallActivity is still in the application's activity list.
     */
    private fun handleMallActivitySuccess() {
        val activitiesCollector = BaiGuoTongApplication.activitiesCollector
        val findLast =
            activitiesCollector?.findLast { value -> value != null && !value.isFinishing && value is MallActivity }
        if (findLast != null) {
            // 关闭当前活动
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
        // Checks the WX payment result once, when the user returns from the hand-off started in
        // startPay.
        if (checkWxResult) {
            checkWxResult = false
            payOrderId?.let { viewModel.checkWxPayResult(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same condition as init, because billingClient is only initialized on that path.
        if (Config.GOOGLE && payType != PayType.PAY_MALL) {
            if (billingClient.isReady) {
                billingClient.endConnection()
            }
        }
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Card and PayPal tokens are checked out directly; only the card call passes true. For
     * GOOGLE_PAY the parameters are built on IO, and an empty map aborts with a toast. A non-empty
     * map is handed to PayActivityPaySuccessCheckOutClosure on Main, and its result arrives
     * through paypalRespCode.
     */
    override fun paySuccess(payMethod: String, token: String, orderId: String, purchaseId: String) {
        when (payMethod) {
            "CREDIT_CARD" -> {
                viewModel.checkout(
                    viewModel.createCheckoutParams(
                        token,
                        myCurrency,
                        amount, myDiscount, payOrderId, payMethod
                    ),
                    true
                )
            }
            "PAYPAL_APP" -> {
                Log.d(
                    "支付",
                    "成功-->amount==${amount};;payOrderId==${payOrderId};;${service.id()}"
                )
                viewModel.checkout(
                    viewModel.createCheckoutParams(
                        token,
                        myCurrency,
                        amount, myDiscount, payOrderId, payMethod
                    )
                )
            }
            "GOOGLE_PAY" -> {
                lifecycleScope.launch(Dispatchers.IO) {
                    viewModel.showLoading()
                    Log.d(
                        "Google支付",
                        "paySuccess myCurrency==${myCurrency};;amount=${amount};;payOrderId=${payOrderId};;${orderId};;${purchaseId}"
                    )
                    val map =
                        viewModel.createGoogleParams(
                            token,
                            myCurrency,
                            amount,
                            myDiscount,
                            payOrderId,
                            payMethod, orderId, purchaseId
                        )
                    if (map.isEmpty()) {
                        ToastUtil.showLong(this@PayActivity, R.string.操作失败)
                        viewModel.hideLoading()
                        return@launch
                    }
                    withContext(Dispatchers.Main, PayActivityPaySuccessCheckOutClosure(this@PayActivity, map))
                }
            }
        }
    }

    /**
     * Falls back to the generic order-failure message when no message is given.
     */
    override fun payFail(msg: String?) {
        if (!msg.isNullOrEmpty())
            ToastUtil.showLong(this, msg)
        else ToastUtil.showLong(this, R.string.下单失败)
    }

    override fun payCancel() {
        ToastUtil.showLong(this, R.string.用户中途取消)
    }

    override fun checkOutPay() {
        Log.d("google支付", "checkOutPay-->")
    }

    /**
     * Reached on ITEM_ALREADY_OWNED. For GOOGLE_PAY it warns about an unconfirmed order and
     * re-queries owned purchases, so the first one can be handled without closing the screen.
     */
    override fun affirm() {
        Log.d("google支付", "affirm-->")
        when (payMethod?.payChannel) {
            "GOOGLE_PAY" -> {
                ToastUtil.showLong(this, R.string.未确认订单)
                queryPurchases()
            }
        }
    }

}
