package com.mirevel.baiguotong.modules.live.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityLiveHomeBinding
import com.mirevel.baiguotong.dialogs.PayLiveDialog
import com.mirevel.baiguotong.dialogs.PayLiveTipsDialog
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.base.BaseFragmentAdapter
import com.mirevel.baiguotong.modules.data.bean.PayMethod
import com.mirevel.baiguotong.modules.data.event.PayGoogleEvent
import com.mirevel.baiguotong.modules.data.event.PayResultEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.live.beans.BloggerBean
import com.mirevel.baiguotong.modules.live.ui.fragments.AllBloggerFragment
import com.mirevel.baiguotong.modules.live.ui.fragments.FollowedBloggersFragment
import com.mirevel.baiguotong.modules.live.ui.fragments.LiveBloggerFragment
import com.mirevel.baiguotong.modules.live.utils.PageEventBuse
import com.mirevel.baiguotong.modules.live.utils.PageEventType
import com.mirevel.baiguotong.modules.live.utils.PayLiveListener
import com.mirevel.baiguotong.modules.live.viewmodel.LiveHomeModel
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

class LiveHomeActivity : BaseBindingActivity<ActivityLiveHomeBinding>(), PayLiveListener {

    /**
     * Holds the value 1005 until init reads the intent extra with the same default; 1005 selects
     * the apply flow, and any other value selects the check flow, both for the button text and for
     * the click target.
     */
    private var liveUserStatus: Int = 1005
    /**
     * Assigned in init before any observer is registered, so the payResponse observer can dismiss
     * it without a null check.
     */
    lateinit var loadingPopup: LoadingPopupView

    companion object {
        /**
         * Passes the status as the "liveUserStatus" extra, which init reads back with 1005 as its
         * fallback.
         */
        fun startPage(context: Context, liveUserStatus: Int) {
            context.startActivity(
                Intent(context, LiveHomeActivity::class.java)
                    .putExtra("liveUserStatus", liveUserStatus)
            )
        }
    }

    override fun createBinding(): ActivityLiveHomeBinding {
        hasLayoutTop = false
        return ActivityLiveHomeBinding.inflate(layoutInflater)
    }

    /**
     * Registration is guarded because EventBus throws on a duplicate register; onDestroy undoes it
     * with the same guard.
     */
    override fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        liveUserStatus = intent.getIntExtra("liveUserStatus", 1005)
        loadingPopup = XPopup.Builder(this).atView(binding?.viewPager2)
            .isCenterHorizontal(true)
            .asLoading(getString(R.string.loading_in))
        if (liveUserStatus == 1005) {
            binding.ivApply.text = getString(R.string.申请)
        } else {
            binding.ivApply.text = getString(R.string.查看)
        }
        // Tabs are built before the observers, so the pager and its fragments exist before any
        // payment or live-info result arrives.
        initTabLayout()
        initListener()
        initObserver()
    }

    private fun initListener() {
        binding.ivApply.setOnClickListener {
            if (liveUserStatus == 1005) {
                ApplyLiveActivity.startPage(this)
            } else {
                CheckApplyLiveActivity.startPage(this)
            }
        }
        binding.ivSearch.setOnClickListener {
            SearchBloggerActivity.startPage(this, pageType)
        }
        binding.ivBack.setOnClickListener { finish() }
    }

    /**
     * Filled in initTabLayout in the same order as fragments, so the index TabLayoutMediator
     * passes to setCusTab picks the title of the matching page.
     */
    private val titles: MutableList<String> = ArrayList()
    /**
     * Created when the activity is constructed, one instance per page, and handed to
     * BaseFragmentAdapter as the pager's page list.
     */
    private val fragments: MutableList<Fragment> = mutableListOf(
        AllBloggerFragment.newInstance(),
        LiveBloggerFragment.newInstance(),
        FollowedBloggersFragment.newInstance()
    )
    private fun initTabLayout() {
        titles.add(getString(R.string.全部博主))
        titles.add(getString(R.string.直播))
        titles.add(getString(R.string.关注))
        binding.viewPager2.adapter = BaseFragmentAdapter(supportFragmentManager, lifecycle, fragments)
        binding.viewPager2.offscreenPageLimit = 1
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            setCusTab(tab, position)
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Records the selected index so the search button opens SearchBloggerActivity for
                // the page now showing; it starts at 0, matching the first tab.
                pageType = tab!!.position
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private var pageType = 0
    private fun setCusTab(tab: TabLayout.Tab, position: Int) {
        var mTabView = LayoutInflater.from(this).inflate(R.layout.tab_view_bg, null)
        var textView: TextView? = mTabView.findViewById(R.id.tv_tabTitle)
        textView?.let {
            it.text = titles[position]
            // Only the first tab starts marked as selected; the same bold typeface is applied to
            // every tab.
            it.isSelected = position == 0
            it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        tab.customView = mTabView
    }

    private fun initObserver() {
        vm.myPayAccount.observe(this) {
            it?.let {
                // The balance is truncated to an Int and later compared with a live's charge in
                // showPayWay to choose between balance and external payment.
                totalAmount = it.balance.toInt()
                Log.d("支付", "totalAmount==$totalAmount;;")
            }
        }
        vm.payResponse.observe(this) { payResponse ->
            loadingPopup.smartDismiss()
            // On a SUCCESS code the order id is kept for the WeChat check in onResume, and the
            // channel chosen earlier in clickSure decides which SDK receives the pay params; other
            // channels do nothing here.
            if (payResponse?.resCode != null && "SUCCESS" == payResponse?.resCode) {
                payOrderId = payResponse.payOrderId
                var channel = payMethod?.payChannel
                if (channel == "WX_APP") {
                    checkWxResult = PayOrder.getInstance().wxPay(payResponse.payParams)
                } else if (channel == "ALIPAY_MOBILE") {
                    PayOrder.getInstance().aliPay(payResponse.payParams, this@LiveHomeActivity)
                }
            } else {
                ToastUtil.showLong(mContext, R.string.下单失败)
            }
        }
        vm.wxPayRespCode.observe(this) {
            it?.let {
                // Only code 2 counts as a WeChat payment success; any other non-null code shows
                // the failure or cancel message.
                if (it == 2) {
                    paySuccess()
                    ToastUtil.showLong(this, resources.getString(R.string.订单支付成功))
                } else {
                    ToastUtil.showLong(this, resources.getString(R.string.订单支付失败或者取消))
                }
            }
        }
        vm.payIsSuccessful.observe(this) {
            dismissPPW()
            if (it == true) {
                paySuccess()
                // The success toast appears only in the GOOGLE configuration, and only when
                // isBalance is false.
                if (Config.GOOGLE&&!isBalance){
                    ToastUtil.showLong(this,R.string.支付成功)
                }
            } else {
                ToastUtil.showLong(this, R.string.支付失败)
            }
        }
        vm.liveInfoState.observe(this) {
            it?.let {
                // A free live (charge 0) or status 1 opens the viewer directly; otherwise the
                // charge is kept in amountPay for a later PayGoogleEvent. For example, charge 500
                // with status 2 shows the tips dialog with "500" and isFreeTrial true.
                if (it.charge == 0 || it.status == 1) {
                    enterLive()
                } else {
                    isPay = true
                    amountPay = it.charge
                    showChargePPW(it.charge, it.status == 2)
                }
            }
        }
        // Loads the balance at start so totalAmount is set before showPayWay compares it with a
        // charge.
        vm.getPayAccount()
        vm.addLiveAd()
    }

    internal fun goToGooglePay() {
        // The amount and plan fields are sent empty, and PAY_CHAT is the pay type passed to
        // PayActivity.
        val intent = Intent(this, PayActivity::class.java)
            .putExtra("type", LxService.NONE)
            .putExtra("Amount", "")
            .putExtra("PlanName", "")
            .putExtra("planGoodsName", getString(R.string.点数充值))
            .putExtra("PLAN_MEAL", "")
            .putExtra("PAY_TYPE", PayType.PAY_CHAT)
        startActivity(intent)
        overridePendingTransition(R.anim.in_activity_anim, R.anim.out_activity_anim)
    }

    internal val vm: LiveHomeModel by viewModels()
    /**
     * Set by payLive before the live-info request, and read by enterLive, the pay calls and the
     * exit call after the viewer closes.
     */
    internal var currentBlogger: BloggerBean? = null
    /**
     * Needs currentBlogger with a non-null liveId and uid, as both are forced with !!; it also
     * clears isPay so later PayResultEvents no longer trigger paySuccess.
     */
    private fun enterLive() {
        // When nickname is null the run block is skipped and the title is left empty.
        var title = currentBlogger?.nickname?.run {
            this + getString(R.string.的直播)
        }.orEmpty()
        isPay = false
        liveResult.launch(Intent(this, LiveViewerActivity::class.java).putExtra("liveID", currentBlogger?.liveId!!)
            .putExtra("bloggerId", currentBlogger?.uid!!).putExtra("liveTopic", currentBlogger?.liveTopic)
            .putExtra("title", title))
    }

    /**
     * Registered in a property initializer, which runs while the activity is constructed; the
     * Activity Result API requires registration before the activity is started.
     */
    private val liveResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // When the viewer returns, for any result, every page is told to refresh, and the server
        // is then told the user left the current blogger's live.
        EventBus.getDefault().post(PageEventType(PageEventBuse.ALL_PAGE))
        try {
            currentBlogger?.let { vm.exitLive(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApplyLiveEvent(e: PageEventType) {
        // After an application is submitted, the button switches to the check flow; setting the
        // status to 0, which is anything but 1005, sends later clicks to CheckApplyLiveActivity.
        if (e.eventBuse == PageEventBuse.APP_LIVE_HOME) {
            binding.ivApply.text = getString(R.string.查看)
            liveUserStatus = 0
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: PayResultEvent) {
        // External payment results are acted on only while a live payment is pending, which
        // showPayWay or liveInfoState sets and paySuccess or enterLive clears.
        if (event.isSuccessful && isPay) {
            paySuccess()

        }
    }

    private var amountPay: Int = 0
    /**
     * EventBus chooses between the two onPayResultEvent methods by event type; this one pays the
     * charge stored from the last liveInfoState through pointPay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: PayGoogleEvent) {
        if (event.isSuccess) {
            vm.pointPay(
                MQTTHelper.uid,
                amountPay,
                currentBlogger?.liveId!!,
                currentBlogger?.uid!!
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Gives each of the three page fragment types this activity as its pay listener; any other
     * fragment is ignored.
     */
    fun addPay(fragment: Fragment) {
        when (fragment) {
            is AllBloggerFragment -> {
                fragment.setPayListener(this)
            }
            is LiveBloggerFragment -> {
                fragment.setPayListener(this)
            }
            is FollowedBloggersFragment -> {
                fragment.setPayListener(this)
            }
        }
    }

    override fun payLive(bean: BloggerBean, payInt: Int) {
        // Stored before the request, because the liveInfoState observer that answers it uses this
        // blogger to enter or pay; payInt is not used.
        currentBlogger = bean
        vm.getInfoByLive(
            MQTTHelper.uid,
            bean.liveId!!
        )
    }

    private fun showChargePPW(amount: Int, isFreeTrial: Boolean) {
        val dialog = PayLiveTipsDialog.newInstance(amount.toString(), isFreeTrial)
        dialog.setPayLiveTipsListener(object : PayLiveTipsDialog.PayLiveTipsListener {
            override fun clickListener(type: Int) {
                // Type 1 enters the live, type 2 starts the payment step in lifecycleScope with
                // the charge, and any other type does nothing.
                if (type == 1) {
                    enterLive()
                } else if (type == 2) {
                    lifecycleScope.launch(block = LiveHomeActivityShowChargePPWPayClosure(this@LiveHomeActivity, amount))
                }
            }
        })
        dialog.show(supportFragmentManager, "支付提示")
    }

    private var payLiveDialog: PayLiveDialog? = null
    internal var totalAmount: Int = 0
    internal var isBalance: Boolean = true
    private var payOrderId: String? = null
    private var payMethod: PayMethod? = null
    private var isPay = false
    /**
     * Starts the pay dialog: WX_APP and ALIPAY_MOBILE create an order whose reply arrives in the
     * payResponse observer, APP_PAY pays directly from the balance through pointPay, and any other
     * channel is ignored.
     */
    internal fun showPayWay(amount: Int) {
        isPay = true
        // True when the balance does not cover the charge; for example, a balance of 300 and an
        // amount of 500 give -200, so true.
        isBalance = totalAmount - amount < 0
        // The amount is divided by 100 to two places for display, so 500 becomes 5.
        var amountString = SystemUtil.div(amount, 100.0, 2).toString()
        // A visible dialog is reused; otherwise a new one is built with the current amount and
        // balance flag, and the click listener is attached again either way.
        if (payLiveDialog == null || !payLiveDialog!!.isVisible) {
            Log.d("支付", "isBalance==$isBalance;;")
            payLiveDialog = PayLiveDialog.newInstance(amountString, isBalance)
        }
        payLiveDialog?.let { dialog ->
            dialog.setClickPayListener(object : PayLiveDialog.ClickPayListener {
                override fun clickSure(payMethod: PayMethod) {
                    this@LiveHomeActivity.payMethod = payMethod
                    payMethod.payChannel?.let {
                        when (it) {
                            "WX_APP", "ALIPAY_MOBILE" ->
                                vm.rechargePoint(
                                    vm.createPointOrder(
                                        SystemUtil.div(amount, 100.0, 2),
                                        payMethod,
                                        PayUtil.getDefaultCurrency(),
                                        resources.getString(R.string.亲爱的翻译官充值),
                                        String.format(resources.getString(R.string.点数), amount),
                                        null,
                                        PayIpUtil.getLocalIpAddress(this@LiveHomeActivity),
                                        currentBlogger?.liveId!!.toString(),
                                        currentBlogger?.uid!!.toString()
                                    )
                                )
                            "APP_PAY" -> vm.pointPay(
                                MQTTHelper.uid,
                                amount,
                                currentBlogger?.liveId!!,
                                currentBlogger?.uid!!
                            )
                            else -> {}
                        }
                    }
                }
            })
        }
        // Shown only if not already added, so repeated calls do not add the same fragment twice.
        if (payLiveDialog?.isAdded != true) payLiveDialog?.show(supportFragmentManager, "支付方式弹窗")
    }

    /**
     * Clears the pending flag before entering, refreshes the balance for the next charge, and then
     * opens the viewer.
     */
    private fun paySuccess() {
        isPay = false
        vm.getPayAccount()
        enterLive()
    }

    /**
     * Set from the result of the WeChat SDK call; onResume uses it once when the user returns,
     * then clears it so the order is checked only once.
     */
    private var checkWxResult: Boolean = false
    override fun onResume() {
        super.onResume()
        if (checkWxResult) {
            checkWxResult = false
            // The check's answer comes back through the wxPayRespCode observer.
            payOrderId?.let { vm.checkWxPayResult(it) }
        }
    }

}
