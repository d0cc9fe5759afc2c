/*
 * Wraps the Play Billing client in a process-wide singleton. init builds the client with a
 * purchase listener that turns response codes into PayListener calls, then starts the connection
 * with a stored state listener. queryPurchases waits for readiness through the mutex-guarded
 * retryGoogle, while queryProductDetails fails at once if the client is not connected; both report
 * through callbacks. buy launches the purchase flow, but for subscription offers it first looks
 * for an owned subscription in the same product group and shows a confirmation dialog instead.
 * init must run before the rest, since buy and subscriptionUpdate dereference the client with !!;
 * destroy clears the listeners and ends the connection.
 */
package com.mirevel.baiguotong.modules.pay.google

import android.app.Activity
import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.gson.Gson
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.IApi
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.modules.base.BaseActivity
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.UserUtils
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * As an object, all fields below are shared by every caller; a second init while the client is
 * still connected keeps the first Activity and listener.
 */
object GooglePayManger {

    /**
     * 持有 Activity 的弱引用，用于启动 billing flow、显示弹窗和获取 lifecycle
     */
    internal var weakReference: WeakReference<BaseActivity>? = null

   /**
    * Null until init builds it; destroy ends the connection but keeps this reference, so isReady
    * then reports false until init rebuilds the client.
    */
   internal var billingClient: BillingClient? = null
    /**
     * Receives the outcome of each purchase flow from the purchase listener built in init:
     * onPaySuccess, onCancel or onPayFail.
     */
    internal var listener: PayListener? = null
    internal const val TAG = "GooglePayManger"

    val mApi: IApi = Api.get()

    /**
     * Reset to an empty string right before each purchase flow that buy launches.
     */
    var status: String = ""

    /**
     * Parameters that subscriptionUpdate launches; while this is null, subscriptionUpdate does
     * nothing.
     */
    var updateParams: BillingFlowParams? = null
        /**
         * productType chooses the path: INAPP consumes the purchase, SUBS acknowledges it, and any
         * other value does nothing. callBack gets true only when Play answers OK.
         */
        fun handlePurchaseInaApp(purchase: Purchase?, realTime: Boolean, productType: String = "subs", callBack: ((Boolean) -> Unit)? = null) {
            if (purchase == null) return
            Log.d(TAG, "处理(内购待消费/订阅待确认)的交易")

            if (productType == BillingClient.ProductType.INAPP ) {
                // Consuming an in-app purchase lets the same item be bought again.
                val consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // Runs asynchronously when Play finishes the consume request; p1 is the consumed
                // purchase token.
                billingClient?.consumeAsync(consumeParams){  result, p1 ->
                    Log.d(TAG, "内购 确认结果: result==$result;;p1==$p1")
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        callBack?.invoke(true)
                    } else {
                        callBack?.invoke(false)
                    }
                }
            } else if (productType == BillingClient.ProductType.SUBS) {
                // Play rejects acknowledgement of a pending purchase, so only PURCHASED
                // subscriptions go further. Already acknowledged ones skip the call below.
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
                val isAcknowledged = purchase.isAcknowledged

                Log.d(TAG, "查询到待确认的订阅: ${purchase.products}")
                if (!isAcknowledged) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                    billingClient?.acknowledgePurchase(
                        acknowledgePurchaseParams.build()
                    ) { billingResult ->
                        val isOk = billingResult.responseCode == BillingClient.BillingResponseCode.OK
                        Log.d(TAG, "订阅 确认结果: $isOk")
                        if (isOk) {
                            callBack?.invoke(true)
                        } else {
                            callBack?.invoke(false)
                        }
                    }
                }
            }
        }
        /**
         * Set by init just before startConnection and reused by realRetry to reconnect; destroy
         * sets it back to null.
         */
        private var stateListener: BillingClientStateListener? = null

        /**
         * 查询消费/订阅 回调的是未消费/待确认的商品
         */
        suspend fun queryPurchases(productType: String = BillingClient.ProductType.SUBS, callBack: ((Purchase?) -> Unit)? = null) {
            // Both checks fail before init or after destroy. They also fail when init returned
            // early because subscriptions are unsupported, since stateListener stays null in that
            // case.
            if (billingClient == null || stateListener == null) {
                Log.e(TAG, "queryPurchases: billingClient null")
                return
            }
            // May suspend for up to about twenty seconds while it waits for the connection to
            // become ready.
            if (!retryGoogle()) {
                Log.e(TAG, "queryPurchases: BillingClient is not ready")
                return
            }
            val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(productType).build()
            // Only the first purchase is passed on. With two owned subscriptions, callBack gets
            // purchasesList[0]. A non-OK code or an empty list gives null.
            billingClient!!.queryPurchasesAsync(
                queryPurchasesParams
            ) { billingResult: BillingResult, purchasesList: List<Purchase> ->
                Log.d(TAG, "queryPurchases ${billingResult.responseCode};;purchasesList-->${purchasesList.size}")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                    && purchasesList.size > 0
                ) {
                    Log.d(TAG, "purchasesList==" + Gson().toJson(purchasesList))
                    val purchase = purchasesList[0]
                    callBack?.invoke(purchase)
                } else {
                    callBack?.invoke(null)
                }
            }
        }

        /**
         * 查询商品，结果通过 callBack 回调
         */

        suspend fun queryProductDetails(productId: String?, productType: String = "subs", callBack: (Boolean, List<ProductDetails>?) -> Unit) {
            // Unlike queryPurchases, this does not wait for the connection. If the client is not
            // connected, it reports (false, null) at once.
            if (!isReady()) {
                Log.e(TAG, "billingClient not ready")
                callBack(false, null)
                return
            }
            // A null or empty id fails before any request, so the callback still always fires
            // exactly once.
            if (productId.isNullOrEmpty()) {
                Log.e(TAG, "productId is empty")
                callBack(false, null)
                return
            }

            val product: QueryProductDetailsParams.Product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
            Log.d(TAG, "skuList==$productId")
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(listOf(product))
                .build()

            // Runs the query on the IO dispatcher. A null result leaves both values below null,
            // which leads to the failure callback.
            val result: ProductDetailsResult? = withContext(
                Dispatchers.IO,
                GooglePayMangerQueryProductDetailsResultClosure(queryProductDetailsParams)
            )
            val billingResult = result?.billingResult
            val productDetailsList = result?.productDetailsList


            // Success needs both an OK code and a non-empty list. An OK answer with no products
            // still reports (false, null).
            if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                //商品列表不为空则返回
                if (productDetailsList?.isNotEmpty() == true) {
                    Log.d(TAG, "查询google商品成功,queryProductDetails==" + Gson().toJson(productDetailsList[0]))
                    callBack.invoke(true, productDetailsList)
                    return
                }
            }
            //叫起回调
            Log.e(TAG, "查询google商品失败:queryProductDetails:${billingResult?.toString()}")
            callBack.invoke(false, null)
        }


        /**
         * Reuses the held Activity, so nothing happens once that Activity has been
         * garbage-collected or while updateParams is null.
         */
        fun subscriptionUpdate() {
            weakReference?.get()?.let { activity ->
                updateParams?.let { params ->
                    billingClient!!.launchBillingFlow(activity, params)
                }
            }
        }

        /**
         * 订阅
         *  @param act Activity
         *  @param productDetails 商品详情
         *  @param payOrderId 支付订单id
         */
        fun buy(
            act: Activity,
            productDetails: ProductDetails,
            payOrderId: String,
            onCheck: (Purchase) -> Unit
        ) {
            // 从ProductDetails中找到订阅优惠信息
            val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
            // The first offer's token exists only for subscription products. When it is null, the
            // product is launched directly in the final else branch, with no ownership or
            // membership check.
            val flowParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
            if (offerToken != null) {
                Log.d(TAG, "goole 订阅新商品 productId=${productDetails.productId}")
                // Checks owned subscriptions asynchronously, so the decision and the launch below
                // happen later, inside the query callback.
                flowParamsBuilder.setOfferToken(offerToken)
                val queryPurchasesParams =
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                        .build()
                // Holds the match found inside the callback so that the dialog closure can read it
                // later, after the user confirms.
                val purchase = AtomicReference<Purchase?>()
                // 查询所有的商品，判断是否订阅过，如果已经订阅过改为调用订阅续订
                billingClient!!.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchasesList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchasesList.size > 0) {
                        // A match means an owned subscription in the same product group as
                        // productDetails, as chosen by getPurchase.
                        purchase.set(getPurchase(productDetails.productId, purchasesList))
                    }
                    Log.d("Google 订阅", GsonTools().toJson(purchasesList).toString())
                    Log.d("Google 订阅", GsonTools().toJson(purchase.get()).toString())
                    // With a match, no flow is launched here; the confirm closure receives the
                    // builder, the owned purchase and onCheck. The dialog is shown only while the
                    // held Activity is still alive.
                    if (purchase.get() != null) {

                        val dialog = TextTipsDialog.newInstance(TipsType.SUBSCRIBE_TO)
                        dialog.setClickTipsSureListener(
                            GooglePayMangerBuyConfirmUpdateClosure(
                                flowParamsBuilder,
                                purchase,
                                onCheck
                            )
                        )
                        weakReference?.get()?.supportFragmentManager?.let { fragmentManager ->
                            dialog.show(fragmentManager, "订阅续订的提示")
                        }
                    } else {

                        // 其它情况，买新商品的也在这里。已是会员时不再购买会员商品。
                        val currentUser = UserUtils.getCurrent()
                        // The membership check applies only to these ids. Any other subscription
                        // id skips to the direct launch in the else branch.
                        if (productDetails.productId in listOf(
                                "month_vip",
                                "quarter_vip",
                                "year_vip",
                                "smonth_vip",
                                "quarter_svip",
                                "year_svip",
                                "dev_smonth_vip", "dev_quarter_svip", "dev_year_svip", "dev_month_vip", "dev_quarter_vip", "dev_year_vip"
                            )
                        ) {
                            // A user who is already VIP or SVIP gets no billing flow; a coroutine
                            // closure is launched on the Activity's lifecycleScope instead.
                            if (currentUser.isSVIP || currentUser.isVIP) {
                                weakReference?.get()?.lifecycleScope?.launch(block = GooglePayMangerBuyBoughtElsewhereClosure())

                            } else {
                                status = ""
                                val productDetailsParamsList = listOf(flowParamsBuilder.build())
                                val billingFlowParams =
                                    BillingFlowParams.newBuilder().setProductDetailsParamsList(
                                        productDetailsParamsList
                                    ).setIsOfferPersonalized(false).setObfuscatedAccountId(payOrderId)
                                        .build()
                                // The launch result is not read here; the outcome arrives later
                                // through the purchase listener set up in init.
                                billingClient!!.launchBillingFlow(act, billingFlowParams)
                            }

                        } else {
                            status = ""
                            val productDetailsParamsList = listOf(flowParamsBuilder.build())
                            val billingFlowParams =
                                BillingFlowParams.newBuilder().setProductDetailsParamsList(
                                    productDetailsParamsList
                                ).setIsOfferPersonalized(false).setObfuscatedAccountId(payOrderId)
                                    .build()
                            billingClient!!.launchBillingFlow(act, billingFlowParams)
                        }

                    }
                }
            } else {
                // Same launch as above, reached when the product has no subscription offer token.
                status = ""
                val productDetailsParamsList = listOf(flowParamsBuilder.build())
                val billingFlowParams =
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                        .setIsOfferPersonalized(false).setObfuscatedAccountId(payOrderId).build()
                billingClient!!.launchBillingFlow(act, billingFlowParams)
            }
        }

        /**
         * Returns the first purchase whose productId from originalJson belongs to the group listed
         * for newProductId. Example: for new "month_meal_31_20", an owned "month_meal_31_50"
         * matches, while "year_meal_31_40" does not. An unlisted newProductId gives a null group,
         * so nothing matches.
         */
        private fun getPurchase(
            newProductId: String, purchasesList: List<Purchase>
        ): Purchase? {
            try {
                Log.d("Google 订阅", "purchasesList === ${GsonTools().toJson(purchasesList)}")
                for (purchase in purchasesList) {
                    // Reads productId from the raw purchase JSON. A parse failure ends in the
                    // catch block and returns null, even if later purchases would have matched.
                    val item = JSONObject.parseObject(purchase.originalJson)
                    val originalProductId = item.getString("productId")
                    Log.d(
                        "Google 订阅",
                        "getPurchase  $originalProductId" + "  ;;;newProductId === $newProductId"
                    )
                    // The group is computed again for every purchase, although it depends only on
                    // newProductId.
                    val condition = when (newProductId) {
                        "month_vip", "quarter_vip", "year_vip" -> listOf(
                            "month_vip", "quarter_vip", "year_vip",
                            "smonth_vip", "quarter_svip", "year_svip",
                            "dev_smonth_vip", "dev_quarter_svip", "dev_year_svip"
                        )

                        "smonth_vip", "quarter_svip", "year_svip" -> listOf(
                            "smonth_vip", "quarter_svip", "year_svip",
                            "month_vip", "quarter_vip", "year_vip"
                        )

                        "dev_month_vip", "dev_quarter_vip", "dev_year_vip" -> listOf(
                            "dev_month_vip", "dev_quarter_vip", "dev_year_vip",
                            "dev_smonth_vip", "dev_quarter_svip", "dev_year_svip"
                        )

                        "dev_smonth_vip", "dev_quarter_svip", "dev_year_svip" -> listOf(
                            "dev_month_vip", "dev_quarter_vip", "dev_year_vip",
                            "dev_smonth_vip", "dev_quarter_svip", "dev_year_svip"
                        )

                        "month_meal_31_20", "month_meal_31_30", "month_meal_31_50", "month_meal_31_120" -> listOf("month_meal_31_20", "month_meal_31_30", "month_meal_31_50", "month_meal_31_120")
                        "year_meal_31_40", "year_meal_31_80", "year_meal_31_120" -> listOf("year_meal_31_40", "year_meal_31_80", "year_meal_31_120")
                        "month_meal_35_20", "month_meal_35_30", "month_meal_35_50", "month_meal_35_100" -> listOf("month_meal_35_20", "month_meal_35_30", "month_meal_35_50", "month_meal_35_100")
                        "year_meal_35_40", "year_meal_35_80", "year_meal_35_120" -> listOf("year_meal_35_40", "year_meal_35_80", "year_meal_35_120")
                        else -> null
                    }
                    if (condition?.contains(originalProductId) == true) {
                        // List order decides the result: the earliest matching purchase wins.
                        return purchase
                    }
                }
                return null
            } catch (e: Exception) {
                e.printStackTrace()
                e.message?.let { Log.e("Google 订阅", it) }
                return null
            }

        }

        fun dealAppExternalOrder() {
        }

        private fun payCancel() {
            listener?.onCancel()
        }

        /**
         * "GOOGLE_PAY" is passed to the listener with the purchase that reached the PURCHASED
         * state.
         */
        private fun paySuccess(currentPurchase: Purchase) {
            listener?.onPaySuccess("GOOGLE_PAY", currentPurchase)
        }

        /**
         * Makes concurrent retryGoogle callers wait in turn. A caller that gets the lock after
         * another one re-checks readiness first, and returns at once if the client is now
         * connected.
         */
        val mutex = Mutex()

        /**
         * The resolved string is used only for the log. The listener gets the resource id, or
         * R.string.下单失败 when err is null.
         */
        private fun payFail(@StringRes err: Int? = null) {
            val weakReference = weakReference
            val string = if (err == null) null else weakReference?.get()?.getString(err)
            Log.d(TAG, "google 支付失败:$string")
            listener?.onPayFail(err ?: R.string.下单失败)

        }

    /**
     * Returns early if the client is already connected. Otherwise it clears the old fields, holds
     * the new Activity, builds the client, checks subscription support and only then starts the
     * connection.
     */
    fun init(ctx: BaseActivity, listener: PayListener) {
            // 已就绪则不再初始化
            if (isReady()) return
            this.weakReference = null
            this.listener = null
            this.stateListener = null

            weakReference = WeakReference(ctx)

            // 跟随 Activity 生命周期
            weakReference?.get()?.lifecycle?.addObserver(GooglePayMangerInitClosure())
            this.listener = listener
            // Every finished purchase flow reaches this listener. Only the first purchase is
            // examined, and only PURCHASED counts as success; pending purchases and OK results
            // with no purchases go to payFail() with the default message.
            billingClient = BillingClient.newBuilder(ctx)
                .enablePendingPurchases() // 在此处注册监听器
                .setListener { result, purchases ->
                    Log.d(TAG, "initBillingClient:responseCode==${result.responseCode}")
                    when (result.responseCode) {
                        BillingResponseCode.OK -> {

                            if (!purchases.isNullOrEmpty()) {
                                Log.d(TAG, "购买成功 result==" + Gson().toJson(result) + ";;purchases==" + Gson().toJson(purchases))
                                val purchase = purchases[0]
                                Log.d(TAG, "initBillingClient==成功" + purchase?.purchaseState)
                                if (purchase?.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                    Log.d(TAG, "initBillingClient==成功")
                                    paySuccess(purchase)
                                } else {
                                    //处于挂起状态，这里可以提示用户等待挂起的订单完成
                                    payFail()
                                }
                            } else payFail()
                        }

                        BillingResponseCode.USER_CANCELED -> {
                            payCancel()
                        }
                        BillingResponseCode.SERVICE_UNAVAILABLE -> {
                            payFail(R.string.服务不可用)
                        }
                        // These three codes share one message.
                        BillingResponseCode.ITEM_UNAVAILABLE,BillingResponseCode.BILLING_UNAVAILABLE,BillingResponseCode.ITEM_NOT_OWNED-> {
                            payFail(R.string.不支持购买)
                        }
                        BillingResponseCode.SERVICE_DISCONNECTED -> {
                            payFail(R.string.服务未连接)
                        }
                        BillingResponseCode.SERVICE_TIMEOUT -> {
                            payFail(R.string.服务异常)
                        }
                        BillingResponseCode.ITEM_ALREADY_OWNED-> {
                            payFail(R.string.商品已拥有)
                        }
                        else -> payFail()
                    }
                }
                .build()
            // 检查设备是否支持商品订阅
            val supported = billingClient?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
            // When subscriptions are unsupported, the listener is told, and stateListener and the
            // connection are never set up.
            if (supported?.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
                Log.d(TAG, "googl 不支持订阅")
                listener.onPayFail(R.string.不支持google服务)
                return
            }
            // Stored before startConnection so that realRetry can reconnect with the same
            // listener.
            stateListener = GooglePayMangerInitBillingStateClosure()
            Log.d(TAG, "开始初始化 googl billingClient")
            billingClient?.startConnection(stateListener!!)
        }

        /**
         * Does nothing before init, after destroy, or when init stopped at the
         * subscription-support check.
         */
        internal fun realRetry() {
            if (stateListener != null && billingClient != null) billingClient!!.startConnection(stateListener!!)
        }

        /**
         * Polls readiness once per second. On the 10th unready check it starts one reconnect; on
         * the 20th it stops before sleeping. That adds up to at most 19 one-second delays. On
         * failure it shows a toast and returns false.
         */
        suspend fun retryGoogle():Boolean {
            return mutex.withLock {
                var isReady = isReady()
                var retry = 0 //10秒后重试，20秒后超时，
                while (!isReady) {
                    Log.w(TAG, "等待GooglePayManger 初始化")
                    retry++
                    if (retry==10) {
                        Log.w(TAG, "等待${retry}s GooglePayManger还未初始化完成,尝试重连")
                        realRetry()
                        isReady = false
                    }
                    if (retry >= 20) {
                        Log.w(TAG, "等待${retry}s GooglePayManger初始化 超时")
                        break
                    }
                    delay(1000)
                    isReady = isReady()
                }
                if (!isReady) {
                    ToastUtil.showLong(weakReference!!.get(),R.string.googlepay初始化失败_稍后再试)
                }
                Log.d(TAG, "GooglePayManger 初始化结果:$isReady")

                isReady
            }
        }

    /**
     * Keeps billingClient and weakReference. After endConnection, isReady returns false, so the
     * next init builds a new client.
     */
    fun destroy() {
            listener=null
                stateListener=null
            if (billingClient!=null){
                billingClient?.endConnection()
            }
        }
    /**
     * True only when a client exists and is currently connected.
     */
    fun isReady(): Boolean {
            return billingClient?.isReady == true
        }

}
