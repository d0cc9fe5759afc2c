/*
 * Lists bloggers matching a search box with pull-to-refresh and paging, lets the user follow them,
 * and takes the user into a blogger's live room or profile. Taps store the row index in
 * clickPosition, and the LiveHomeModel observers read that index back when their results arrive.
 * Entering a live room goes through live info, then per-user live state, then either entering
 * directly or a charge dialog and a payment flow by points, WeChat, Alipay or Google. A finished
 * payment comes back through observers, EventBus events or onResume and ends in paySuccess, which
 * enters the room. Leaving the room posts a refresh event and tells the model to exit.
 */
package com.mirevel.baiguotong.modules.live.ui

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.LiveListUtil
import com.mirevel.baiguotong.databinding.ActivitySearchBloggerBinding
import com.mirevel.baiguotong.dialogs.PayLiveDialog
import com.mirevel.baiguotong.dialogs.PayLiveTipsDialog
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.data.bean.PayMethod
import com.mirevel.baiguotong.modules.data.event.PayGoogleEvent
import com.mirevel.baiguotong.modules.data.event.PayResultEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.live.adapters.SearchBloggerAdapter
import com.mirevel.baiguotong.modules.live.beans.BloggerBean
import com.mirevel.baiguotong.modules.live.enums.StartPageEnum
import com.mirevel.baiguotong.modules.live.utils.PageEventBuse
import com.mirevel.baiguotong.modules.live.utils.PageEventType
import com.mirevel.baiguotong.modules.live.viewmodel.LiveHomeModel
import com.mirevel.baiguotong.modules.me.ambassador.WithdrawlLoadMore
import com.mirevel.baiguotong.modules.pay.bean.PayOrder
import com.mirevel.baiguotong.modules.pay.ui.PayActivity
import com.mirevel.baiguotong.modules.pay.util.PayIpUtil
import com.mirevel.baiguotong.modules.pay.util.PayType
import com.mirevel.baiguotong.modules.pay.util.PayUtil
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchBloggerActivity : BaseBindingActivity<ActivitySearchBloggerBinding>() {

    internal val liveModel: LiveHomeModel by viewModels()
    private lateinit var adapter: SearchBloggerAdapter

    /**
     * Row index of the last follow or item tap, shared by the click listeners and the observers
     * that resolve async results against adapter.data.
     */
    private var clickPosition = 0  //点击的位置

    /**
     * Assigned only in the liveInfoBean observer; the click listeners declare local vals of the
     * same name that leave this field untouched.
     */
    var currentBlogger: BloggerBean? = null //当前点击的进房开始直播的bean
    private var content = ""  //直播间标题

    lateinit var loadingPopup: LoadingPopupView
    /**
     * Set when a paid room or payment dialog is in progress and cleared on entry, so
     * PayResultEvent is only acted on during a payment.
     */
    private var isPay = false  //是否有支付流程
    /**
     * Charge taken from liveInfoState, reused when a Google payment event arrives.
     */
    private var amountPay = 0 //支付了多少钱
    /**
     * Point balance from myPayAccount, truncated to Int; showPayWay compares it with the charge.
     */
    var totalAmount = 0
        set(value) {
            field = value
        }

    override fun createBinding(): ActivitySearchBloggerBinding {
        //去除top bar
        hasLayoutTop = false
        return ActivitySearchBloggerBinding.inflate(layoutInflater)
    }

    /**
     * Sets up the loading popup, EventBus and adapter before initObserver and initListener, which
     * both need the lateinit adapter.
     */
    override fun init() {
        binding.editSearch.hint = resources.getString(R.string.搜索直播名称)
        loadingPopup = XPopup.Builder(this).atView(binding?.editSearch).isCenterHorizontal(true)
            .asLoading(getString(R.string.loading_in))
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding?.let {
            adapter = SearchBloggerAdapter()
            it.rcv.layoutManager = LinearLayoutManager(this)
            it.rcv.adapter = adapter
            adapter.loadMoreModule.loadMoreView = WithdrawlLoadMore()
            it.smartLayout?.autoRefresh()
            it.smartLayout?.isRefreshing
        }
        initObserver()
        initListener()
    }

    private fun initListener() {

        //下拉刷新
        binding.smartLayout?.setOnRefreshListener {
            binding.smartLayout?.isRefreshing
            // A refresh always restarts at page 1 with the current search text.
            page = 1
            liveModel.getAllBlogger(page, binding.editSearch.text.toString())
        }
        //加载更多
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Requests the next page; showPageList receives this page number when the data
            // arrives.
            page++
            liveModel.getAllBlogger(page, binding.editSearch.text.toString())
        }
        //点击关注
        adapter.setOnItemChildClickListener { _, _, position ->
            clickPosition = position
            val currentBlogger = adapter.data[clickPosition] as BloggerBean
            liveModel.clickFollow(currentBlogger)
        }
        //点击进房
        adapter.setOnItemClickListener { _, _, position ->
            if (fastClick()) return@setOnItemClickListener
            clickPosition = position
            val currentBlogger = adapter.getItem(clickPosition)
            // A null liveFlag counts as not live; for a live row, liveId must be non-null or the
            // !! throws.
            if (currentBlogger.liveFlag == true) {
                liveModel.getLiveInfo(currentBlogger.liveId!!)
            } else {
                // Bloggers who are not live open their profile instead, keyed by uid as a string.
                BloggerUserActivity.startPage(
                    this, StartPageEnum.CHECK_BLOGGER,
                    currentBlogger.uid.toString()
                )
            }
        }
        //输入框搜索
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each text change sends a page-1 search with the full box text.
            override fun afterTextChanged(s: Editable?) {
                page = 1
                liveModel.getAllBlogger(page, binding.editSearch.text.toString())
            }
        })
        // Clears the query and reloads page 1 with no search text.
        binding.ivDelete?.setOnClickListener {
            binding.editSearch.setText("")
            page = 1
            liveModel.getAllBlogger(page, binding.editSearch.text.toString())
        }
    }

    private fun initObserver() {
        //点击item，获取直播间bean成功
        liveModel.liveInfoBean.observe(this) {
            // Copies the topic into the clicked row's bean, which becomes currentBlogger; a null
            // result or topic throws here.
            currentBlogger = (adapter.data[clickPosition] as BloggerBean).apply {
                liveTopic = it?.topic!!
            }
            // Asks for this user's state in the room; the answer arrives in liveInfoState.
            liveModel.getInfoByLive(MQTTHelper.uid, currentBlogger?.liveId!!)
        }
        //获取所有直播间的数据成功
        liveModel.allBlogger.observe(this) {
            binding.smartLayout?.finishRefresh()
            // Passes the current page and total so the helper can decide between replacing and
            // appending the list.
            LiveListUtil<BloggerBean>().showPageList(
                it, page, liveModel.allTotalData.value, adapter
            )
        }
        //点击关注成功
        liveModel.clickSuccess.observe(this) {
            if (it!!) {
                val currentBloggerBean = adapter.data[clickPosition] as BloggerBean
                // Flips the follow flag, with null treated as not followed, then repaints just
                // that row.
                currentBloggerBean.followFlag = currentBloggerBean.followFlag != true
                adapter.notifyItemChanged(clickPosition)
                // This activity is also subscribed, so the post triggers its own auto refresh as
                // well as other pages'.
                EventBus.getDefault().post(PageEventType(PageEventBuse.ALL_PAGE))
            }
        }
        //获取账户点数
        liveModel.myPayAccount.observe(this) {
            it?.let {
                totalAmount = it.balance.toInt()
                Log.d("支付", "totalAmount==$totalAmount;;")
            }
        }
        //下单请求成功,拉起支付
        liveModel.payResponse.observe(this) {
            loadingPopup.smartDismiss()
            // Only resCode SUCCESS starts a payment; anything else, including null, shows the
            // order-failed toast.
            if (it?.resCode != null && it.resCode == "SUCCESS") {
                payOrderId = it.payOrderId
                when (payMethod?.payChannel) {
                    "WX_APP" -> checkWxResult = PayOrder.getInstance().wxPay(it.payParams)
                    "ALIPAY_MOBILE" -> PayOrder.getInstance().aliPay(it.payParams, this@SearchBloggerActivity)
                }
            } else
                ToastUtil.showLong(mContext, R.string.下单失败)
        }
        //获取微信支付返回成功的结果
        liveModel.wxPayRespCode.observe(this) {
            it?.let {
                // Code 2 is the only value treated as success; every other code shows the
                // failed-or-cancelled toast.
                if (it == 2) {
                    paySuccess()
                    ToastUtil.showLong(this, resources.getString(R.string.订单支付成功))
                } else {
                    ToastUtil.showLong(this, resources.getString(R.string.订单支付失败或者取消))
                }
            }
        }
        //订单查询状态
        liveModel.payIsSuccessful.observe(this) {
            if (it == true) {
                paySuccess()
                // The success toast is skipped when Config.GOOGLE is set.
                if (!Config.GOOGLE) ToastUtil.showLong(this, R.string.支付成功)
            } else {
                ToastUtil.showLong(this, R.string.支付失败)
            }
        }

        liveModel.liveInfoState.observe(this) {
            it?.let {
                // A paid room needs the dialog unless status is 1; status 2 marks a free trial,
                // e.g. charge 500 with status 0 shows the dialog for 500 without trial, while
                // status 1 enters directly.
                if (it.charge != 0 && it.status != 1) {
                    isPay = true
                    amountPay = it.charge
                    showChargePPW(it.charge,it.status == 2)
                } else {
                    enterLive()
                }
            }
        }

        // Loads the balance once at start so showPayWay has a value to compare.
        liveModel.getPayAccount()
    }

    /**
     * 进房
     */
    private fun enterLive() {
        // With no nickname the title is left empty.
        content = (if (currentBlogger?.nickname != null) currentBlogger?.nickname + getString(R.string.的直播) else null).orEmpty()
        isPay = false
        // Launched for a result so leaving the room runs the liveResult callback; liveId and uid
        // must be non-null.
        liveResult.launch(
            Intent(this, LiveViewerActivity::class.java)
                .putExtra("liveID", currentBlogger?.liveId!!)
                .putExtra("bloggerId", currentBlogger?.uid!!)
                .putExtra("liveTopic", currentBlogger?.liveTopic)
                .putExtra("title", content)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: PayResultEvent) {
        // Ignored unless a payment started here is still pending.
        if (event.isSuccessful && isPay) paySuccess()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: PayGoogleEvent) {
        if (event.isSuccess) {
            // A Google purchase success is followed by paying the room charge from points.
            liveModel.pointPay(
                MQTTHelper.uid,
                amountPay,
                currentBlogger?.liveId!!,
                currentBlogger?.uid!!
            )
        }
    }


    /**
     * No thread mode is given, so EventBus runs this on the posting thread.
     */
    @Subscribe
    fun onEventBus(event: PageEventType) {
        if (event.eventBuse == PageEventBuse.ALL_PAGE) {
            binding.smartLayout?.autoRefresh()
            binding.smartLayout?.isRefreshing
        }
    }

    /**
     * Registered as a property initializer, which runs during construction, before the activity
     * starts, as the result API needs.
     */
    private var liveResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        //退房后刷新当前页面
        EventBus.getDefault().post(PageEventType(PageEventBuse.ALL_PAGE))
        try {
            // Any exception from exitLive is printed and does not crash the callback.
            currentBlogger?.let { bean -> liveModel.exitLive(bean) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 页面所需参数
     */
    private var page = 1
    /**
     * Channel chosen in the payment dialog, read later by the payResponse observer.
     */
    private var payMethod: PayMethod? = null
    /**
     * True when the balance is below the charge, e.g. 300 against 500 gives -200, so true.
     */
    private var isBalance = true
    private var payStatus = 0    //0 未支付 1已支付 2试用

    /**
     * Set by the WeChat branch, consumed once in onResume together with payOrderId.
     */
    private var checkWxResult = false //是否需要检查微信支付结果
    private var payOrderId: String? = null
    override fun onResume() {
        super.onResume()
        if (checkWxResult) {
            // Cleared before the query so each WeChat payment is checked only once.
            checkWxResult = false
            if (payOrderId != null) {
                liveModel.checkWxPayResult(payOrderId!!)
            }
        }
    }

    /**
     * 前往google支付
     */
    fun goToGooglePay() {
        // Opens PayActivity for a points top-up with most plan extras empty.
        val intent = Intent(this, PayActivity::class.java)
        intent.putExtra("type", LxService.NONE)
        intent.putExtra("Amount", "")
        intent.putExtra("PlanName", "")
        intent.putExtra("planGoodsName", getString(R.string.点数充值))
        intent.putExtra("PLAN_MEAL", "")
        intent.putExtra("PAY_TYPE", PayType.PAY_CHAT)
        startActivity(intent)
        overridePendingTransition(R.anim.in_activity_anim, R.anim.out_activity_anim)
    }

    /**
     * 点击进房后进行点数充值
     */
    private fun showChargePPW(amount: Int, isFreeTrial: Boolean) {
        val dialog = PayLiveTipsDialog.newInstance(amount.toString(), isFreeTrial)
        dialog.setPayLiveTipsListener(object : PayLiveTipsDialog.PayLiveTipsListener {
            override fun clickListener(type: Int) {
                when (type) {
                    1 -> {
                        // Option 1 enters the room as a trial without paying.
                        payStatus = 2
                        enterLive()
                    }
                    // Option 2 runs the payment closure in the activity's lifecycle scope with the
                    // charge.
                    2 -> this@SearchBloggerActivity.lifecycleScope.launch {
                        SearchBloggerActivityShowChargePPWPayClosure(this@SearchBloggerActivity, amount)(this)
                    }
                }
            }
        })
        dialog.show(supportFragmentManager, "支付提示")
    }

    /**
     * 支付充值点数弹窗
     */
    private var payLiveDialog: PayLiveDialog? = null
    fun showPayWay(amount: Int) {
        isPay = true
        // Recomputed on each call from the latest totalAmount before the dialog is built.
        isBalance = (totalAmount - amount) < 0
        // Price string from SystemUtil.div with the amount, 100.0 and a scale of 2.
        val pay = SystemUtil.div(amount, 100.0, 2).toString()
        // A visible dialog is reused; otherwise a new one is built with the current price and
        // balance flag.
        if (payLiveDialog == null || !payLiveDialog!!.isVisible) {
            Log.d("支付", "isBalance==$isBalance;;")
            payLiveDialog = PayLiveDialog.newInstance(pay, isBalance)
        }
        payLiveDialog?.let {
            // The listener is set again on each call, so it captures the amount of the latest
            // call.
            it.setClickPayListener(object : PayLiveDialog.ClickPayListener {
                override fun clickSure(payWay: PayMethod) {
                    payMethod = payWay
                    payWay.payChannel?.let { channel ->
                        when (channel) {
                            "APP_PAY" -> liveModel.pointPay(
                                MQTTHelper.uid, amount,
                                currentBlogger?.liveId!!,
                                currentBlogger?.uid!!
                            )
                            "WX_APP", "ALIPAY_MOBILE" -> {
                                val price = SystemUtil.div(amount, 100.0, 2)
                                val currency = PayUtil.getDefaultCurrency()
                                val remark = resources.getString(R.string.亲爱的翻译官充值)
                                val name = resources.getString(R.string.点数)
                                // Fills the points format string with the amount for the order's
                                // goods name.
                                val goodsName = String.format(name, amount)
                                val ip = PayIpUtil.getLocalIpAddress(this@SearchBloggerActivity)
                                val request = liveModel.createPointOrder(
                                    price, payWay, currency, remark,
                                    goodsName, null,
                                    ip, currentBlogger?.liveId!!.toString(),
                                    currentBlogger?.uid!!.toString()
                                )
                                // Placing the order leads to payResponse, which starts the WeChat
                                // or Alipay client.
                                liveModel.rechargePoint(request)
                            }
                        }
                    }
                }
            })
        }

        payLiveDialog?.show(supportFragmentManager, "支付方式弹窗")
    }

    /**
     * Clears the pending flag, refreshes the balance, then enters the room.
     */
    private fun paySuccess() {
        isPay = false
        payStatus = 1
        liveModel.getPayAccount()
        enterLive()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Guarded the same way as the registration in init, so a second unregister is never
        // attempted.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {

        /**
         * Starts this screen with pageType added as an extra.
         */
        fun startPage(context: Context, pageType: Int) {
            val intent = Intent(context, SearchBloggerActivity::class.java)
                .putExtra("pageType", pageType)
            context.startActivity(intent)
        }

    }


}
