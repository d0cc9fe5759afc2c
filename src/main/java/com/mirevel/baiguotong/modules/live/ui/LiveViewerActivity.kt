/*
 * Runs the viewer screen of a live broadcast: it reads the live id, blogger id, title and message
 * topic from the intent, subscribes to that topic, and asks the view model to add the user as a
 * live member. When the membership arrives it loads live info, account, messages and starts a
 * countdown coroutine. Message lists come from view model LiveData and are diffed into the
 * adapter, auto-scrolling only while the user is not dragging. Payment starts in showPayWay and
 * can end through several LiveData and EventBus paths; each success path cancels job, hides the
 * pay views and sets the member status to 1. onPause, onResume and HideTopMessageEvent together
 * show or stop the floating live window service.
 */
package com.mirevel.baiguotong.modules.live.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityLiveViewerBinding
import com.mirevel.baiguotong.databinding.DialogBottomBinding
import com.mirevel.baiguotong.databinding.PpwMenuListBinding
import com.mirevel.baiguotong.dialogs.PayLiveDialog
import com.mirevel.baiguotong.modules.adapter.SettingsAdapter
import com.mirevel.baiguotong.modules.customview.CustomBottonDialog
import com.mirevel.baiguotong.modules.data.bean.PayMethod
import com.mirevel.baiguotong.modules.data.bean.SettingsBean
import com.mirevel.baiguotong.modules.data.event.HideTopMessageEvent
import com.mirevel.baiguotong.modules.data.event.PayGoogleEvent
import com.mirevel.baiguotong.modules.data.event.PayResultEvent
import com.mirevel.baiguotong.modules.im.event.LiveMsgEvent
import com.mirevel.baiguotong.modules.im.event.LiveNumEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.live.adapters.DiffLiveMsgCallback
import com.mirevel.baiguotong.modules.live.adapters.LiveNewViewerAdapter
import com.mirevel.baiguotong.modules.live.beans.AddLiveMember
import com.mirevel.baiguotong.modules.live.beans.LiveInfoBean
import com.mirevel.baiguotong.modules.live.beans.LiveViewerMsg
import com.mirevel.baiguotong.modules.live.event.CloseLiveEvent
import com.mirevel.baiguotong.modules.live.viewmodel.LiveViewerViewModel
import com.mirevel.baiguotong.modules.pay.bean.PayOrder
import com.mirevel.baiguotong.modules.pay.ui.PayActivity
import com.mirevel.baiguotong.modules.pay.util.PayIpUtil
import com.mirevel.baiguotong.modules.pay.util.PayType
import com.mirevel.baiguotong.modules.pay.util.PayUtil
import com.mirevel.baiguotong.modules.share.SHARE_MEDIA
import com.mirevel.baiguotong.modules.share.ShareListener
import com.mirevel.baiguotong.modules.share.ShareUtil
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.voip.event.FloatServiceTimeEvent
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.PopupWindowUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class LiveViewerActivity : Hilt_LiveViewerActivity<ActivityLiveViewerBinding>() {

    /**
     * Message adapter, injected by Hilt; init sets its diff callback before attaching it to the
     * list.
     */
    @Inject
    lateinit var adapter: LiveNewViewerAdapter
    val vm by viewModels<LiveViewerViewModel>()
    private lateinit var managerLinearLayout: LinearLayoutManager
    private var liveID: Long = 0
    private var liveBloggerId: Long = 0
    /**
     * True while the user has scrolled away from the newest message; while set, new message lists
     * are ignored by the msgList observer.
     */
    private var isDragRecyclerView = false
    /**
     * One-shot flag set by dataBottoming so the next non-empty message list is applied and
     * scrolled to the end regardless of drag state.
     */
    private var isToBottom = false
    private var title: String = ""
    private var liveTopic: String = ""
    /**
     * Set by the myPayAccount observer: true when no account arrived or the balance, cut to an
     * Int, is below the live amount; e.g. balance 3.7 and amount 5 give 3 - 5 < 0, so true.
     */
    private var isBalance: Boolean = true
    private var payLiveDialog: PayLiveDialog? = null
    /**
     * Countdown coroutine started for each membership result; every payment-success path and the
     * close-live event cancel it.
     */
    var job: Job? = null
    internal var isPayLive: Boolean = false
    /**
     * Set in onPause and cleared in onResume; decides whether the floating window may be shown or
     * must be stopped.
     */
    internal var isPause = false
    internal var addLiveMember: AddLiveMember? = null
    var liveInfoBean: LiveInfoBean? = null
    private var payMethod: PayMethod? = null
    private var payOrderId: String? = null
    /**
     * Set when a WeChat payment call was started, so the next onResume asks the server for that
     * order's result.
     */
    private var checkWxResult = false
    private var settingsAdapter: SettingsAdapter? = null
    private var mShareUtil: ShareUtil? = null
    private var dialog: CustomBottonDialog? = null

    override fun createBinding(): ActivityLiveViewerBinding {
        // Set before inflating so the base class sees it.
        hasLayoutTop = false
        return ActivityLiveViewerBinding.inflate(layoutInflater)
    }

    override fun init() {
        // Registered first so events posted during the rest of setup already reach the
        // subscribers.
        EventBus.getDefault().register(this)
        // Missing extras become the text of toString on null rather than an empty string.
        title = intent.getStringExtra("title").toString()
        liveID = intent.getLongExtra("liveID", 0)
        liveBloggerId = intent.getLongExtra("bloggerId", 0)
        liveTopic = intent.getStringExtra("liveTopic").toString()
        binding.tvLiveNumber.text = String.format(getString(R.string.直播总人数), "0")
        binding.tvLiveNumber.visibility = View.VISIBLE
        managerLinearLayout = LinearLayoutManager(this)
        // Items fill from the bottom, so a short chat list sits against the lower edge like a chat
        // log.
        managerLinearLayout.stackFromEnd = true
        binding.rcv.layoutManager = managerLinearLayout
        adapter.setDiffCallback(DiffLiveMsgCallback())
        binding.rcv.adapter = this.adapter
        binding.rcv.animation = null
        MQTTHelper.getInstance().sub(liveTopic, 1, LiveViewerActivityInitClosure())
        vm.mLiveId = liveID
        // Observed here, before initObserver sends the addLiveMember request, so the first result
        // is not missed.
        vm.addLiveMember.observe(this) { data ->
            data?.let {
                it.liveId = liveID
                it.bloggerId = liveBloggerId
                // A positive amount marks the live as paid; initData reads this flag to colour the
                // title.
                isPayLive = it.amount > 0
                initData()
                vm.getLiveInfo(it.liveId)
                vm.getPayAccount()
                vm.getMsgList(it.liveId)
                // Status 2 on a paid live shows the pay button.
                if (it.status == 2 && isPayLive) {
                    binding.payNew.visibility = View.VISIBLE
                }
                // The closure gets the member object directly, because the addLiveMember field is
                // only assigned after this block.
                job = lifecycleScope.launch(block = LiveViewerActivityInitTrialCountdownClosure(this@LiveViewerActivity, it))
            }
            // Assigned after the block, so code run inside the block that reads the field sees the
            // previous value.
            addLiveMember = data
        }
        initObserver()
        initListener()
    }

    /**
     * Appends the paid label to the title and colours it red from its first index to the end; if
     * the title itself contains that label text, the red starts inside the title.
     */
    private fun initData() {
        if (isPayLive) {
            val str =
                SpannableString(title + getString(R.string.付费))
            str.setSpan(
                ForegroundColorSpan(Color.RED),
                str.indexOf(getString(R.string.付费)),
                str.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvTitle.text = str
        } else
            binding.tvTitle.text = title
    }

    /**
     * Turns seconds into the paid-live countdown text with minutes unpadded and seconds padded to
     * two digits; e.g. 125 gives min 2 and second 5, shown as 2:05, and 7 gives 0:07.
     */
    internal fun changTime(time: Int): String {
        var min = time / 60
        val sec = if (min >= 1) {
            val second = time - min * 60
            if (second >= 10) second.toString() else "0$second"
        } else {
            min = 0
            if (time >= 10) time.toString() else "0$time"
        }
        return "${getString(R.string.付费直播)}：$min:$sec"
    }

    private fun initListener() {
        binding.run {
            tvFontSize.setOnClickListener {
                initFontSizeDialog()
            }

            ivRight.setOnClickListener {
                showRightPop()
            }
            // The pay dialog opens only for a paid live whose status is not 1.
            payNew.setOnClickListener {
                if (addLiveMember?.status != 1 && isPayLive)
                    showPayWay()
            }
            // Tracks whether the user left the bottom: dragging always sets the flag, and any
            // other state clears it only when the last item is visible, toggling the
            // jump-to-bottom button to match.
            rcv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
                    super.onScrollStateChanged(recyclerView, state)
                    if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                        ivBottom.visibility = if (isLastItem()) View.GONE else View.VISIBLE
                        isDragRecyclerView = true
                    } else {
                        if (isLastItem()) {
                            ivBottom.visibility = View.GONE
                            isDragRecyclerView = false
                        } else {
                            ivBottom.visibility = View.VISIBLE
                            isDragRecyclerView = true
                        }
                    }
                    Log.d("滑动", "state==$state;;isDragRecyclerView==$isDragRecyclerView;;${isLastItem()}")
                }
            })
            ivBottom.setOnClickListener {
                dataBottoming()
            }
        }
    }

    /**
     * Subscribes to all view model LiveData and then sends the membership and settings requests,
     * so each result has an observer when it arrives.
     */
    private fun initObserver() {
        vm.msgList.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                return@observe
            }
            // Bottom request from dataBottoming: apply the list and scroll, then clear the flag.
            if (isToBottom) {
                isToBottom = false
                binding.ivBottom.visibility = View.GONE
                adapter.setDiffNewData(list) {
                    moveBottom(list)
                }
                return@observe
            }
            if (isDragRecyclerView) {
                return@observe
            }
            // At the bottom the list is applied, and after the diff it scrolls down only if the
            // user still is not dragging and no more than two items lie past the last visible one;
            // e.g. last visible 18 with 20 items scrolls, with 21 it does not.
            if (isLastItem()) {
                adapter.setDiffNewData(list) {
                    if (!isDragRecyclerView && lastVisibleItem() >= 0 && adapter.itemCount <= lastVisibleItem() + 2) {
                        binding.ivBottom.visibility = View.GONE
                        moveBottom(list)
                    }
                }
            } else {
                // Not at the bottom but within two items of the end: apply and follow. Otherwise
                // the list is not applied and only the button is shown; the newer messages arrive
                // on the next fetch, such as dataBottoming.
                if (adapter.itemCount <= lastVisibleItem() + 2) {
                    adapter.setDiffNewData(list) {
                        binding.ivBottom.visibility = View.GONE
                        moveBottom(list)
                    }
                    return@observe
                }
                binding.ivBottom.visibility = View.VISIBLE
            }
        }

        vm.myPayAccount.observe(this) {
            isBalance = when {
                it != null -> {
                    // Throws if no membership has been stored yet when the account arrives.
                    it.balance.toInt() - addLiveMember?.amount!! < 0f
                }
                else -> {
                    true
                }
            }
        }
        vm.liveBean.observe(this) {
                liveInfoBean = it
        }
        vm.payResponse.observe(this) {
            // Only a SUCCESS result code starts the payment SDK; anything else, including a null
            // response, shows the order-failed toast.
            if (it?.resCode != null && it.resCode == "SUCCESS") {
                payOrderId = it.payOrderId
                if (payMethod?.payChannel == "WX_APP") {
                    // The returned flag is kept so onResume checks this order once the user comes
                    // back from WeChat.
                    checkWxResult = PayOrder.getInstance().wxPay(it.payParams)
                } else if (payMethod?.payChannel == "ALIPAY_MOBILE") {
                    PayOrder.getInstance().aliPay(it.payParams, this)
                }
            } else {
                ToastUtil.showLong(mContext, R.string.下单失败)
            }
        }
        vm.wxPayRespCode.observe(this) {
            it?.let {
                // Code 2 from the WeChat result check counts as paid; any other code shows the
                // failed-or-cancelled toast.
                if (it == 2) {
                    job?.cancel()
                    binding.tvRemain.visibility = View.GONE
                    binding.payNew.visibility = View.GONE
                    addLiveMember?.status = 1
                    ToastUtil.showLong(this, resources.getString(R.string.订单支付成功))
                } else {
                    ToastUtil.showLong(this, resources.getString(R.string.订单支付失败或者取消))
                }
            }

        }
        vm.payIsSuccessful.observe(this) {
            // Only true counts as success; false or null shows the failure toast.
            if (it == true) {
                job?.cancel()
                binding.tvRemain.visibility = View.GONE
                binding.payNew.visibility = View.GONE
                addLiveMember?.status = 1
                job?.cancel()
                ToastUtil.showLong(this, R.string.支付成功)
            } else
                ToastUtil.showLong(this, R.string.支付失败)
        }
        // Requests the membership whose result drives the observer set up in init.
        vm.addLiveMember(MQTTHelper.uid, liveID)
        vm.settBean.observe(this) { model ->
            model?.let {
                if (it.isNotEmpty()) {
                    // The adapter is created only for a non-empty settings list, so until then the
                    // menu popup gets a null adapter.
                    settingsAdapter = SettingsAdapter(model)
                }

            }
        }
        // Scene "56" matches the font-size key prefix used by initFontSizeDialog.
        vm.getSettings(this, "56")

    }

    /**
     * Clears the drag flag and marks the next list for a forced scroll, then refetches; used by
     * the bottom button and onResume.
     */
    private fun dataBottoming() {
        isDragRecyclerView = false
        isToBottom = true
        vm.getMsgList(liveID)
    }

    private fun moveBottom(list: MutableList<LiveViewerMsg>) {
        try {
            // Scrolls only when the adapter already holds exactly this list, so a stale callback
            // cannot jump to a wrong position.
            if (adapter.itemCount == list.size) {
                managerLinearLayout.scrollToPosition(adapter.itemCount - 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With an empty list the last visible position is NO_POSITION (-1) and itemCount - 1 is -1, so
     * an empty list counts as at the bottom.
     */
    private fun isLastItem(): Boolean {
        val lastVisibleItem = managerLinearLayout.findLastVisibleItemPosition()
        return lastVisibleItem >= managerLinearLayout.itemCount - 1
    }

    private fun lastVisibleItem(): Int {
        return managerLinearLayout.findLastVisibleItemPosition()
    }

    private fun showRightPop() {
        val ppwBinding = PpwMenuListBinding.inflate(LayoutInflater.from(mContext))
        val pop = PopupWindowUtils.getPopupWindow(
            ppwBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        pop.elevation = 35f
        if (ppwBinding.root.tag != null) {
            pop.setBackgroundDrawable(ColorDrawable(-0x50000000))
            pop.animationStyle = R.style.main_menu_animstyle
        }
        pop.showAsDropDown(binding.ivRight, 0, 0, 0)
        ppwBinding.mRcv.adapter = settingsAdapter
        // A new ShareUtil is made each time the menu opens.
        mShareUtil = ShareUtil(this)
        settingsAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as SettingsBean
            // Sharing runs only when the live info has a non-empty share URL; the popup is
            // dismissed after any item click either way.
            liveInfoBean?.shareUrl?.let {
                val title = String.format(resources.getString(R.string.同传邀请标题), currentUser.displayName)
                if (!TextUtils.isEmpty(it)) {
                    // Builds the share text from the platform name, platform link, iOS link and a
                    // liveId line for Android users.
                    val content = "${String.format(
                        getString(R.string.我在平台直播),
                        liveInfoBean!!.platform
                    )}\n" +
                            "${getString(R.string.直播平台连接)}:${liveInfoBean!!.platformUrl}\n" +
                            "${getString(R.string.ios用户)}\n$it\n" +
                            "${getString(R.string.Android用户)}liveId=$liveID"
                    mShareUtil!!.share(
                        content,
                        title,
                        "",
                        shareListener,
                        bean.shareMedia
                    )
                }
            }
            pop.dismiss()
        }
    }

    private fun initFontSizeDialog() {
        // font size is stored per scene, "56" being the live viewer scene
        val fontSize = MMKVPreferencesUtils.getInt(
            "56_${MMKVConstant.FONT_SIZE}",
            1
        )
        val bind = DialogBottomBinding.inflate(layoutInflater)
        bind.fsvFontSize.defaultPosition = fontSize
        bind.fsvFontSize.setChangeCallbackListener { position ->
            MMKVPreferencesUtils.putInt(
                "56_${MMKVConstant.FONT_SIZE}",
                position
            )
            adapter.changSize("56_${MMKVConstant.FONT_SIZE}")
            adapter.notifyDataSetChanged()
            if (adapter.itemCount > 0) {
                binding.rcv.scrollToPosition(adapter.itemCount - 1)
            }
        }
        // The dialog is built only on the first call; later calls show that same instance.
        if (null == dialog) dialog = CustomBottonDialog(
            this,
            bind.root, R.style.ActionSheetDialogStyle
        )
        dialog?.show()

    }

    /**
     * Picks the payment flow. In Google builds, when isBalance is false the confirmation leads to
     * point payment, otherwise the user goes to PayActivity. In other builds a PayLiveDialog
     * offers WeChat, Alipay or point payment.
     */
    internal fun showPayWay() {
        val balance = addLiveMember?.amount?.toDouble()
        // The displayed price comes from SystemUtil.div of the amount by 100.0 with scale 2; the
        // member must already be loaded or this throws.
        val bal = SystemUtil.div(balance!!, 100.0, 2).toString()
        if (Config.GOOGLE) {
            if (!isBalance) {
                showGoogleTips(addLiveMember?.amount!!)
            } else
                goToGooglePay()
            return
        }
        // A new dialog is made only when none exists or the old one is not visible; the click
        // listener is attached again every time.
        if (payLiveDialog == null || !payLiveDialog!!.isVisible) {
            Log.d("支付", "isBalance==$isBalance;;")
            payLiveDialog = PayLiveDialog.newInstance(bal, isBalance)
        }
        payLiveDialog?.setClickPayListener(object : PayLiveDialog.ClickPayListener {
            override fun clickSure(payMethod: PayMethod) {
                this@LiveViewerActivity.payMethod = payMethod
                when (payMethod.payChannel) {
                    "WX_APP", "ALIPAY_MOBILE" -> {
                        val price = SystemUtil.div(addLiveMember?.amount!!.toDouble(), 100.0, 2)
                        val currency = PayUtil.getDefaultCurrency()

                        val content = resources.getString(R.string.亲爱的翻译官充值)
                        val title = String.format(resources.getString(R.string.点数), bal)
                        val ip = PayIpUtil.getLocalIpAddress(this@LiveViewerActivity)
                        // The live id is sent as the service type and the blogger id as the object
                        // id of the order.
                        val serviceType = liveID.toString()
                        val objectId = liveBloggerId.toString()
                        vm.rechargePoint(
                            vm.createPointOrder(
                                price,
                                payMethod,
                                currency,
                                content,
                                title,
                                null,
                                ip,
                                serviceType,
                                objectId
                            )
                        )
                    }
                    "APP_PAY" -> {
                        vm.pointPay(
                            MQTTHelper.uid,
                            addLiveMember?.amount!!,
                            liveID,
                            liveBloggerId
                        )
                    }
                }
            }
        })
        // Skips showing if the fragment is already added, which avoids adding the same fragment
        // twice.
        if (payLiveDialog?.isAdded != true) payLiveDialog?.show(
            supportFragmentManager,
            "支付方式弹窗"
        )
    }

    private fun goToGooglePay() {
        startActivity(
            Intent(this, PayActivity::class.java)
                .putExtra("type", LxService.NONE)
                .putExtra("Amount", "")
                .putExtra("PlanName", "")
                .putExtra("planGoodsName", getString(R.string.点数充值))
                .putExtra("PLAN_MEAL", "")
                .putExtra("PAY_TYPE", PayType.PAY_CHAT)
        )
        overridePendingTransition(R.anim.in_activity_anim, R.anim.out_activity_anim)
    }

    private fun showGoogleTips(amount: Int) {
        getTipsPPW(
            getString(R.string.温馨提示),
            String.format(getString(R.string.Google付费说明), SystemUtil.div(amount.toDouble(), 100.0, 2).toString()),
            getString(R.string.取消),
            getString(R.string.去支付)
        ) {
            // Only the confirm button triggers the point payment.
            if (it.id == R.id.tv_sure) {
                vm.pointPay(
                    MQTTHelper.uid,
                    addLiveMember?.amount!!,
                    liveID,
                    liveBloggerId
                )
            }
        }.showAsDropDown(binding.rcv)
    }

    /**
     * Runs on the posting thread. A message is added only when the member may watch (status not 0,
     * or a free live) and the message is addressed to this live's blogger id.
     */
    @Subscribe
    fun onLiveMsgEvent(msg: LiveMsgEvent) {
        if (addLiveMember != null && (addLiveMember!!.status != 0 || addLiveMember!!.amount == 0)
            && msg.msgData.toId == addLiveMember?.bloggerId.toString()
        ) {
            vm.addMsg(msg.msgData)
        }
    }
    /**
     * After a successful Google purchase the points are spent on this live through pointPay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: PayGoogleEvent) {
        if (event.isSuccess) {
            vm.pointPay(
                MQTTHelper.uid,
                addLiveMember?.amount!!,
                liveID,
                liveBloggerId
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: PayResultEvent) {
        if (event.isSuccessful()) {
            job?.cancel()
            binding.tvRemain.visibility = View.GONE
            binding.payNew.visibility = View.GONE
            addLiveMember?.status = 1
        }
    }

    /**
     * Runs on the posting thread; tipsDialog switches to the main thread itself before touching
     * views.
     */
    @Subscribe
    fun onCloseLiveEvent(event: CloseLiveEvent) {
        if (event.liveId == liveID.toString()) {
            job?.cancel()
            tipsDialog()
            // Tells other listeners of FloatServiceTimeEvent, including this activity, that the
            // live closed by posting 1.
            EventBus.getDefault().post(FloatServiceTimeEvent(1))
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveNum(content: LiveNumEvent) {
        // An empty count is shown as 0.
        if (TextUtils.isEmpty(content.num)) {
            content.num = "0"
        }
        binding.tvLiveNumber.text = String.format(getString(R.string.直播总人数), content.num)
    }

    @Subscribe
    fun onFloatEvent(event: FloatServiceTimeEvent) {
        // Only a 0 value reacts: after 850 ms the show-pay closure runs on the main thread.
        if (event.msg == 0L) {
            lifecycleScope.launch {
                delay(850L)
                withContext(Dispatchers.Main, LiveViewerActivityOnFloatEventShowPayClosure(this@LiveViewerActivity))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideTopMessageEvent(event: HideTopMessageEvent) {
        // Moves to a floating window only when the member may watch, the screen is paused and
        // overlay drawing is allowed.
        if (addLiveMember != null && (addLiveMember!!.status != 0 || addLiveMember!!.amount == 0)
            && isPause && isCanDraw()
        ) {
            startFloatWindowService()
            moveTaskToBack(true)
        }
    }

    internal fun isCanDraw(): Boolean {
        return PermissionUtil.getInstance().isCanDrawOverlays(this)
    }

    /**
     * Checks overlay permission again, so the service never starts without it.
     */
    private fun startFloatWindowService() {
        if (isCanDraw()) {
            val intent = Intent(this, FloatWindowLiveService::class.java)
            intent.putExtra("liveId", liveID)
            startService(intent)
        }
    }

    private fun tipsDialog() {
        lifecycleScope.launch(Dispatchers.Main) {
            getTipsPPW(
                getString(R.string.温馨提示),
                getString(R.string.直播间已经关闭了),
                getString(R.string.取消),
                getString(R.string.退出)
            ) {
                if (it.id == R.id.tv_sure) {
                    finish()
                }
            }.showAsDropDown(binding.rcv)
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the floating window: the service is stopped only if it could have been
        // started.
        if (isPause && isCanDraw()) {
            stopService(Intent(this, FloatWindowLiveService::class.java))
        }
        isPause = false
        // Every resume refetches messages and jumps to the newest one.
        dataBottoming()

        // Checked once per started WeChat payment; the flag is cleared before the query so it is
        // not repeated.
        if (checkWxResult) {
            checkWxResult = false
            payOrderId?.let {
                vm.checkWxPayResult(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the floating service on every destroy, whether or not it was started.
        stopService(Intent(this, FloatWindowLiveService::class.java))
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only cancel and error produce toasts; start and result are ignored.
     */
    private val shareListener = object : ShareListener {
        override fun onCancel(platform: SHARE_MEDIA) {
            ToastUtil.showLong(this@LiveViewerActivity, R.string.取消分享)
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            ToastUtil.showLong(this@LiveViewerActivity, R.string.分享失败)
        }

        override fun onResult(platform: SHARE_MEDIA) {

        }

        override fun onStart(platform: SHARE_MEDIA) {

        }
    }

}
