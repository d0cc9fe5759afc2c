/*
 * Shows the VIP or SVIP subscription plans, lets the user pick one, and starts the purchase either
 * through GooglePlanUtils or through PayActivity. init picks the tier from the current user, asks
 * VipViewModel for that tier's plans and registers observers. The vipPlan observer filters the
 * plans by price and preselects the first one, and showVipPack then rewrites the renewal line and
 * the rights row. The isSvIp flag is shared state: it decides which plans are requested, the price
 * whitelist, the rights rows, the header card and the name of the purchase. onResume and
 * pay-result events refetch the membership from the server, and the vipInfo observer writes any
 * change into the saved user.
 */
package com.mirevel.baiguotong.modules.vip

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.CheckedTextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.core.extension.setOnDebouncingClickListener
import com.mirevel.baiguotong.databinding.ActivityVipBinding
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.modules.adapter.SelectAdapter
import com.mirevel.baiguotong.modules.adapter.VipRightsAdapter
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.bean.VipInfoBean
import com.mirevel.baiguotong.modules.data.event.PayResultEvent
import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail
import com.mirevel.baiguotong.modules.pay.google.GooglePlanUtils
import com.mirevel.baiguotong.modules.pay.ui.PayActivity
import com.mirevel.baiguotong.modules.pay.util.PayType
import com.mirevel.baiguotong.modules.pay.util.PayUtil
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.vip.viewmodel.VipViewModel
import com.mirevel.baiguotong.modules.web.WebViewActivity
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.utils.MyClickableSpan
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.UserUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.getVipGiftPercentStr

/**
 * Receives EventBus pay results while it is alive, and routes the debounced taps on the back
 * button, subscribe button, renewal tip and agreement text through onClick.
 */
class VipActivity : BaseBindingActivity<ActivityVipBinding>(), View.OnClickListener {

    /**
     * Its vipPlan and vipInfo LiveData are observed in initData, and every plan request and
     * refresh goes through it.
     */
    private val viewModel: VipViewModel by viewModels()

    /** 会员套餐的adapter*/
    private lateinit var vipPackAdapter: SelectAdapter<VipInfoBean, BaseViewHolder>
    /**
     * When true, the VIP/SVIP tab pair is hidden and only the SVIP plans are offered.
     */
    private var isNewUser = false
    /**
     * Holds the rows built by list(); upDataTips later replaces row index 2 in place.
     */
    private val rightsAdapter = VipRightsAdapter()

    // 红色的Span
    private lateinit var redColorSpan: ForegroundColorSpan

    /**
     * True while the SVIP tab is active. It is read again later by the posted plan filter, the
     * 2-second pay refresh and goBuyPackage, so it must be set before those run.
     */
    private var isSvIp: Boolean = false

    //自动续订 true 开启 false 关闭
    private val autoRenewal = Config.GOOGLE

    /**
     * Copied from each vipInfo result and passed to createOrder. It stays null until the first
     * vipInfo arrives.
     */
    private var lastVipBuyChannelId: String? = null


    /**
     * One shared list that list() clears and refills, so every call returns this same instance.
     */
    private var list = mutableListOf<Triple<Int, Int, String>>()

    override fun createBinding(): ActivityVipBinding {
        // Clears the base class's hasLayoutTop flag for this screen.
        hasLayoutTop = false
        return ActivityVipBinding.inflate(layoutInflater)
    }

    override fun init() {
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initGoogle()//初始化谷歌支付SDK

        redColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_red))
        window.statusBarColor = ContextCompat.getColor(this, R.color.color_2e2e4c)
        setDarkStatusWhite(false)

        // Picks the tab: an SVIP user gets SVIP, a VIP-only user gets VIP, any other user gets
        // SVIP, and a shielded user gets a single SVIP title with no tab pair.
        isNewUser = LoginManage.isShieldByVip(currentUser)
        if (!isNewUser) {
            if (currentUser.isSVIP()) {
                binding.twoTitlesGroup.visibility = View.VISIBLE
                binding.tvTitle.visibility = View.GONE
                binding.tvTitleVip.text = getString(R.string.尊享VIP)
                binding.tvTitleSvip.text = getString(R.string.尊享SVIP)
                binding.tvTitleSvip.setTextColor(getColor(R.color.color_ffe4b3))
                isSvIp = true
                viewModel.getSVipPlan(this)
                initSVipText()
            } else {
                if (currentUser.isVIP()) {
                    binding.twoTitlesGroup.visibility = View.VISIBLE
                    binding.tvTitle.visibility = View.GONE
                    binding.tvTitleVip.text = getString(R.string.尊享VIP)
                    binding.tvTitleSvip.text = getString(R.string.尊享SVIP)
                    binding.tvTitleVip.setTextColor(getColor(R.color.color_ffe4b3))
                    isSvIp = false
                    viewModel.getVipPlan(this)
                    initVipText()
                } else {
                    binding.twoTitlesGroup.visibility = View.VISIBLE
                    binding.tvTitle.visibility = View.GONE
                    binding.tvTitleVip.text = getString(R.string.尊享VIP)
                    binding.tvTitleSvip.text = getString(R.string.尊享SVIP)
                    binding.tvTitleSvip.setTextColor(getColor(R.color.color_ffe4b3))
                    isSvIp = true
                    viewModel.getSVipPlan(this)
                    initSVipText()
                }
            }
        } else {
            binding.twoTitlesGroup.visibility = View.GONE
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = getString(R.string.尊享SVIP)
            binding.tvTitle.setTextColor(getColor(R.color.color_ffe4b3))
            isSvIp = true
            viewModel.getSVipPlan(this)
            initSVipText()
        }

        initOnClick()


        val rVipPrivacyPolicy = getString(R.string.付费会员服务协议)
        // Without auto renewal the second argument is an empty string, so the sentence carries
        // only the paid membership agreement.
        val rVipConfirm = if (autoRenewal) {
            getString(R.string.自动续费服务协议)
        } else {
            ""
        }
        val spannableString =
            SpannableString(getString(R.string.阅读并确认xx, rVipPrivacyPolicy, rVipConfirm))
        val rClickSpan = MyClickableSpan(callBack = {
            val url: String = if (AppUtil.languageType == "zh-CN") {
                "https://www.app-site.example/privacy/recharge.html?lan=cn"
            } else {
                "https://www.app-site.example/privacy/recharge.html?lan=en"
            }
            val i = Intent(this, WebViewActivity::class.java)
            i.putExtra("url", url)
            i.putExtra("title", getString(R.string.付费会员服务协议))
            startActivity(i)
            Log.d(TAG, "点击 rClickSpan:$it")
        })
        val aClickSpan = MyClickableSpan(callBack = {
            gotoRenewal(rVipConfirm)
            Log.d(TAG, "点击 aClickSpan:$it")
        })
        // The clickable spans are placed by finding each agreement name inside the formatted
        // sentence.
        val rVipStartIndex = spannableString.indexOf(rVipPrivacyPolicy)
        val aVipStartIndex = spannableString.indexOf(rVipConfirm)

        spannableString.setSpan(
            rClickSpan, rVipStartIndex,
            rVipStartIndex + rVipPrivacyPolicy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The renewal link span is added only when auto renewal is on, because otherwise its text
        // is empty.
        if (autoRenewal) {
            spannableString.setSpan(
                aClickSpan, aVipStartIndex,
                aVipStartIndex + rVipConfirm.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.cbAgreement.text = spannableString
        // ClickableSpans only receive taps when the TextView uses LinkMovementMethod.
        binding.cbAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvRenewalTip.isVisible = autoRenewal


        // Each cell shows the duration name, the currency symbol from currencyMap and the price
        // shown to two decimals. Its background is checked when the item is in selectedSet.
        vipPackAdapter = object : SelectAdapter<VipInfoBean, BaseViewHolder>(
            R.layout.item_vip_package
        ) {
            override fun convert(holder: BaseViewHolder, item: VipInfoBean) {
                holder.setText(R.id.tv_name, getNameByDuration(item.duration))
                holder.setText(R.id.tv_flag, PayUtil.currencyMap()[item.currency])
                holder.setText(
                    R.id.tv_price,
                    SystemUtil.getShowDouble2Scale(item.price).toString()
                )
                val tvBg = holder.getView<CheckedTextView>(R.id.tv_bg)
                tvBg.isChecked = selectedSet.contains(item)
            }
        }.apply {
            // This listener only refreshes the renewal text and rights row for the tapped plan. It
            // never modifies selectedSet, and onClick buys from selectedSet.
            setOnItemClickListener { adapter, view, position ->
                val item = vipPackAdapter.getItem(position)
                Log.d(TAG, "选择套餐:$item;;${GsonTools().toJson(item)}")
                showVipPack(item)
            }
        }
        //配置套餐
        binding.rvVipPack.layoutManager = GridLayoutManager(this, 3)
        binding.rvVipPack.adapter = vipPackAdapter

        //配置权益
        binding.rvRights.layoutManager = GridLayoutManager(this, 3)
        binding.rvRights.adapter = rightsAdapter
        list()
        vipPackAdapter.setEmptyView(R.layout.empty_discount)
        rightsAdapter.setEmptyView(R.layout.empty_discount)
        // list() reads isSvIp, so this has to run after the tier branch above has set it; SVIP
        // gives five rows and VIP gives four.
        rightsAdapter.setList(list())
        // The observers use vipPackAdapter and rightsAdapter, so they are registered only after
        // both adapters exist.
        initData()
    }

    private fun initOnClick() {
        binding.apply {
            ivBack.setOnDebouncingClickListener(this@VipActivity)
            bntSub.setOnDebouncingClickListener(this@VipActivity)
            tvRenewalTip.setOnDebouncingClickListener(this@VipActivity)
            cbAgreement.setOnDebouncingClickListener(this@VipActivity)
            // isSvIp is set before list() rebuilds the rights, so the SVIP-only row is dropped.
            // The new plan list arrives later through the vipPlan observer.
            tvTitleVip.setOnClickListener {
                tvTitleVip.setTextColor(getColor(R.color.color_ffe4b3))
                tvTitleSvip.setTextColor(getColor(R.color.white))
                initVipText()
                isSvIp = false
                viewModel.getVipPlan(this@VipActivity)
                rightsAdapter.setList(list())
            }
            // Mirrors the VIP tab: the header card, the flag, the plan request and the rights list
            // all switch to SVIP.
            tvTitleSvip.setOnClickListener {
                tvTitleSvip.setTextColor(getColor(R.color.color_ffe4b3))
                tvTitleVip.setTextColor(getColor(R.color.white))
                initSVipText()
                isSvIp = true
                viewModel.getSVipPlan(this@VipActivity)
                rightsAdapter.setList(list())
            }
        }
    }

    /**
     * An expiry that is null or not numeric falls back to 0. There are three header states: active
     * VIP with its expiry date, expired (vip == 2) in grey, or an invitation to join.
     */
    private fun initVipText(){
        val timeMills = currentUser.vipExpireTime?.toLongOrNull() ?: 0L
        if (currentUser.isVIP()) {
            val tvName = getString(
                R.string.VIP到期时间,
                SystemUtil.formatDateDay(timeMills)
            )
            val drawableLeft: Drawable =
                getDrawable(R.drawable.mine_vip_icon)!!
            setBinding(tvName,R.drawable.vip_card_bg,R.drawable.vip_card_r,drawableLeft,R.color.vip_text,R.color.vip_text)
        } else if (currentUser.vip == 2) {
            val tvName = getString(
                R.string.会员已过期,
                SystemUtil.formatDateDay(timeMills)
            )
            val drawableLeft: Drawable =
                getDrawable(R.drawable.mine_vip_icon_gray)!!
            setBinding(tvName,R.drawable.vip_card_bg_gray,R.drawable.vip_card_r_gray,drawableLeft,R.color.black,R.color.black)
        } else {
            val tvName = "${getString(R.string.开通VIP)},${getString(R.string.立享充值优惠和各项权益)}"
            val drawableLeft: Drawable =
                getDrawable(R.drawable.mine_vip_icon_gray)!!
            setBinding(tvName,R.drawable.vip_card_bg_gray,R.drawable.vip_card_r_gray,drawableLeft,R.color.black,R.color.black)
        }
    }

    /**
     * The same three states as initVipText but keyed on isSVIP() and svip == 2. It shares
     * vipExpireTime with the VIP header.
     */
    private fun initSVipText(){
        Log.d("SVIP--->","currentUser.isSVIP === ${currentUser.isSVIP()} ;;; ${currentUser.svip}")
        val timeMills = currentUser.vipExpireTime?.toLongOrNull() ?: 0L
        if (currentUser.isSVIP()) {
            val tvName = getString(
                R.string.SVIP到期时间,
                SystemUtil.formatDateDay(timeMills)
            )
            val drawableLeft: Drawable =
                getDrawable(R.drawable.icon_svip_purple)!!
            setBinding(tvName,R.drawable.icon_bg_purple,R.drawable.icon_svip_logo,drawableLeft,R.color.color_06006e,R.color.color_06006e)
        } else if (currentUser.svip == 2) {
            val tvName = getString(
                R.string.会员已过期,
                SystemUtil.formatDateDay(timeMills)
            )
            val drawableLeft: Drawable =
                getDrawable(R.drawable.icon_svip_black)!!
            setBinding(tvName,R.drawable.vip_card_bg_gray,R.drawable.icon_svip_nomoney,drawableLeft,R.color.black,R.color.black)
        } else {
            val tvName = getString(R.string.立即订阅成为SVIP会员)
            val drawableLeft: Drawable =
                getDrawable(R.drawable.icon_svip_black)!!
            setBinding(tvName,R.drawable.vip_card_bg_gray,R.drawable.icon_svip_nomoney,drawableLeft,R.color.black,R.color.black)
        }
    }

    /**
     * Refetches the membership on every return to the screen, for example coming back from
     * PayActivity, so the observer can update the saved user.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getVipByUserId()
    }

    /**
     * 初始化支付sdk
     */
    private fun initGoogle() {
        // The billing helper is initialised only in the auto-renewal mode, which is also the only
        // mode that calls createOrder.
        if (autoRenewal) {
            GooglePlanUtils.init(this)
        }
    }

    /**
     * Maps the plan length in days to a label, for example 90 becomes the quarterly renewal label
     * when autoRenewal is on or the three-month label when it is off. Any other duration, or null,
     * gives "".
     */
    private fun getNameByDuration(duration: Int?): String {
        return when (duration) {
            30 -> {
                if (autoRenewal) {
                    getString(R.string.连续包月)
                } else {
                    getString(R.string.一个月)
                }
            }

            90 -> {
                if (autoRenewal) {
                    getString(R.string.连续包季)
                } else {
                    getString(R.string.三个月)
                }
            }

            365 -> {
                if (autoRenewal) {
                    getString(R.string.连续包年)
                } else {
                    getString(R.string.十二个月)
                }
            }

            else -> ""
        }
    }

    private fun initData() {
        // Reloads the saved user first, then saves only when the server differs. If the status and
        // expiry both change, the first block saves both; the second block then sees the expiry
        // already equal and saves again only if svipStatus differs.
        viewModel.vipInfo.observe(this) {
            lastVipBuyChannelId = it.channelId
            //更新了没
            currentUser = UserUtils.getCurrent()
            if (it.status != currentUser.vip || it.expireTime != currentUser.vipExpireTime) {
                Log.d("VIP订阅--->", it.status.toString())
                currentUser.vip = it.status
                currentUser.vipExpireTime = it.expireTime
                UserUtils.saveUser(currentUser)
            }
            if (it.svipStatus != currentUser.svip || it.expireTime != currentUser.vipExpireTime) {
                Log.d("VIP订阅--->", it.status.toString())
                currentUser.svip = it.svipStatus
                currentUser.vipExpireTime = it.expireTime
                UserUtils.saveUser(currentUser)
            }
        }
        // A null list means the request failed and only shows a toast. For a non-null list the UI
        // work is posted to the RecyclerView, and isSvIp is read when the posted block runs.
        viewModel.vipPlan.observe(this) {
            if (it != null) {
                binding.rvVipPack.post {
                    // 只显示这几个价格的套餐
                    val openVipPrice = if (isSvIp) listOf(128, 348, 999) else listOf(49, 98, 299)
                    val showData = it.filter { openVipPrice.contains(it.price.toInt()) }
                    vipPackAdapter.setList(showData)
                    // The first plan that passes the filter is selected by default and sits at
                    // adapter position 0, hence notifyItemChanged(0). If nothing passes, nothing
                    // is selected and the subscribe button shows a toast.
                    showData.firstOrNull()?.let { first ->
                        vipPackAdapter.selectedSet.clear()
                        vipPackAdapter.selectedSet.add(first)
                        vipPackAdapter.notifyItemChanged(0)
                        showVipPack(first)
                    }
                }
                if (Config.GOOGLE) {
                    // The billing helper receives the full unfiltered plan list, not just the
                    // displayed subset.
                    GooglePlanUtils.dealExternalOrder(it.map { item -> item.toPlanItemDetail() }, null)
                }
            } else {
                ToastUtil.showLong(this@VipActivity, getString(R.string.数据获取失败))
            }
        }
    }

    /**
     * Opens the renewal agreement page in the language chosen by AppUtil.languageType, titled with
     * the text the caller passed in.
     */
    private fun gotoRenewal(vipConfirm: String) {
        val url: String = if (AppUtil.languageType == "zh-CN") {
            "https://www.app-site.example/privacy/member/zh.html"
        } else {
            "https://www.app-site.example/privacy/member/en.html"
        }
        val i = Intent(this@VipActivity, WebViewActivity::class.java)
        i.putExtra("url", url)
        i.putExtra("title", vipConfirm)
        startActivity(i)
    }

    /**
     * 显示选择的套餐
     */
    private fun showVipPack(item: VipInfoBean) {
        val autoRenewal = getString(R.string.自动续费)
        val money = SystemUtil.getShowDouble2Scale(item.price)
        val rVipMonth = getString(R.string.每期xx可取消, autoRenewal, "${PayUtil.currencyMap()[item.currency]}${money}")
        val spannableString = SpannableString(rVipMonth)
        // The spans are placed by searching for the label and the price inside the formatted
        // sentence.
        val startIndex = spannableString.indexOf(autoRenewal)
        spannableString.setSpan(
            redColorSpan, startIndex,
            startIndex + autoRenewal.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        val priceStr = "${PayUtil.currencyMap()[item.currency]}$money"
        if (priceStr.isNotEmpty()) {
            val startIndex = spannableString.indexOf(priceStr)
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD_ITALIC), startIndex,
                startIndex + priceStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(16, true), startIndex,
                startIndex + priceStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_red)), startIndex,
                startIndex + priceStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        binding.tvRenewalTip.text = spannableString
        // Adds a help icon at the end of the tip; tapping the tip is handled in onClick.
        val rightDrawable = ContextCompat.getDrawable(this, R.drawable.vip_help)
        binding.tvRenewalTip.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null, rightDrawable, null
        )
        // The rights row is kept in sync with the selected plan's duration.
        upDataTips(item)
    }

    private fun upDataTips(item: VipInfoBean) {
        // 30 days gives the monthly 600-minute text and 90 days the quarterly 1800-minute text.
        // Every other duration, including 365, gives the yearly 7200-minute text.
        val string = when (item.duration) {
            30 -> {
                getString(R.string.每月刷新600分钟)
            }

            90 -> {
                getString(R.string.每季刷新1800分钟)
            }

            else -> {
                getString(R.string.每年刷新7200分钟)
            }
        }
        // SVIP always shows the monthly text whatever the duration; the duration-based text is
        // used only for VIP.
        val value = Triple(
            R.drawable.vip_jiayou_icon,
            R.string.价优同传,
            if (isSvIp)
                getString(R.string.每月刷新600分钟)
            else
                string
        )
        // Index 2 is the 价优同传 row in both variants of list(), so this overwrites it in place.
        rightsAdapter.setData(2, value)
    }

    override fun onClick(v: View) {
        when (v) {
            //点击按钮
            binding.bntSub -> {
                // Checks run in order: role IDs "5" and "6" are refused, then the agreement
                // checkbox must be ticked, then a plan must be selected.
                if (currentUser?.roleId == "5" || currentUser?.roleId == "6") {
                    ToastUtil.showLong(this, getString(R.string.企业账号不能购买VIP))
                    return
                }
                if (!binding.checkBox.isChecked) {
                    val rVipPrivacyPolicy = getString(R.string.付费会员服务协议)
                    val rVipConfirm = if (autoRenewal) {
                        getString(R.string.自动续订协议)
                    } else {
                        ""
                    }
                    val tipStr = getString(R.string.阅读并确认xx, rVipPrivacyPolicy, rVipConfirm)
                    ToastUtil.showLong(
                        this, tipStr
                    )
                    return
                }

                // Buys the first item in selectedSet, which is normally the plan preselected by
                // the vipPlan observer.
                val data = vipPackAdapter.selectedSet.firstOrNull()
                if (data != null) {
                    Log.d("选中-->", "first == ${GsonTools().toJson(data)}")
                    val planDetail = data.toPlanItemDetail()
                    goBuyPackage(planDetail)
                } else {
                    ToastUtil.showLong(this, getString(R.string.请选择一个套餐))
                }
            }

            binding.tvRenewalTip -> {
                // In the auto-renewal mode the tip opens the unsubscribe instructions dialog;
                // otherwise it opens the renewal agreement page.
                if (Config.GOOGLE){
                    showTips()
                }else{
                    val rVipConfirm = getString(R.string.自动续订协议)
                    gotoRenewal(rVipConfirm)
                }
            }

            binding.cbAgreement -> {
                // Tapping the agreement text toggles the separate checkbox; the links inside it
                // open their pages through their own spans.
                binding.checkBox.isChecked = !binding.checkBox.isChecked
            }

            binding.ivBack -> {
                finish()
            }
        }
    }

    private fun goBuyPackage(planItemDetail: PlanItemDetail) {
        // The auto-renewal mode hands the plan and the last known channel ID to the billing helper
        // without checking the current tier.
        if (autoRenewal) {
            GooglePlanUtils.createOrder(planItemDetail, null, false, lastVipBuyChannelId)
        } else {//到第三方页面，直接购买
            // Direct purchase is refused for a user who is already SVIP or VIP; each gets only an
            // information dialog.
            if (currentUser.isSVIP()) {
                DialogUtils.confirm(this, getString(R.string.您已是SVIP), confirmText = R.string.确认, isHideCancel = true)
                return
            } else if (currentUser.isVIP()) {
                DialogUtils.confirm(this, getString(R.string.您已是VIP), confirmText = R.string.确认, isHideCancel = true)
            } else {
                //需要清除paypal的关联单据
                sharePre.remove("PAYPAL_DATA").commit()
                // For example, with isSvIp true and a duration of 90 the name is "SVIP" followed
                // by the three-month label. This branch runs only without auto renewal, so the
                // non-renewal labels are used.
                val name =
                    "${if (isSvIp) "SVIP" else "VIP"}${getNameByDuration(planItemDetail.duration)}"
                val i = Intent(this, PayActivity::class.java)
                    .putExtra("type", LxService.NONE)
                    .putExtra("Amount", planItemDetail.price)//金额
                    .putExtra("PlanName", name)
                    .putExtra(
                        "planGoodsName",
                        if (isSvIp) getString(R.string.SVIP会员订购) else getString(R.string.VIP会员订购)
                    )
                    .putExtra("PLAN_MEAL", "")
                    .putExtra("PAY_TYPE", PayType.PAY_NORMAL)
                    .putExtra("subject", name)
                // The full plan is passed alongside the separate amount and name extras.
                i.putExtra("PlanItemDetail", planItemDetail)
                startActivity(i)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters because init registered this instance; this balances the guarded register
        // call.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Requests fresh membership data, then after 2 seconds redraws the header from currentUser.
     * The header shows the new state only if the vipInfo observer has updated currentUser by then.
     * The delayed block is tied to lifecycleScope, so it is cancelled if the activity is destroyed
     * first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(payResultEvent: PayResultEvent) {
        viewModel.getVipByUserId()
        Log.d("SVIP--->","isSvIp === $isSvIp")
        lifecycleScope.launch(Dispatchers.Main) {
            delay(2000) //等待 2s 后刷新
            if (isSvIp){
                initSVipText()
            }else{
                initVipText()
            }
        }
    }

    /**
     * Applies one header state: the tip text, the card background, the right-hand badge, the left
     * icon of the heading and two text colour resources.
     */
    private fun setBinding(tvName:String, ivCardBg:Int, vipCardR:Int, drawableLeft:Drawable, tvVipHead:Int, tvVipTip:Int){
        binding.tvVipTip.text = tvName
        binding.ivCardBg.setImageResource(ivCardBg)
        binding.vipCardR.setImageResource(vipCardR)
        binding.tvVipHead.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
        binding.tvVipHead.setTextColor(getColor(tvVipHead))
        binding.tvVipTip.setTextColor(getColor(tvVipTip))
    }

    /**
     * Rows are points top-up, record sync, the 价优同传 row, an SVIP-only monthly points row at index
     * 3, and "more features". Index 2 is therefore always the row that upDataTips replaces.
     */
    private fun list(): MutableList<Triple<Int, Int, String>> {
        list.clear()
        list.add(Triple(R.drawable.vip_point_icon, R.string.点数充值, getString(R.string.多赠x,getVipGiftPercentStr())))
        list.add(Triple(R.drawable.vip_record_icon, R.string.记录同步, getString(R.string.手机电脑端同步)))
        list.add(Triple(R.drawable.vip_jiayou_icon, R.string.价优同传, getString(R.string.每月刷新600分钟)))
        if (isSvIp){
            list.add(Triple(R.drawable.icon_svip_gift, R.string.point, getString(R.string.每月刷新128点)))
        }
        list.add(Triple(R.drawable.vip_more_icon, R.string.更多功能, getString(R.string.敬请关注)))
        return list
    }

    /**
     * Shows the unsubscribe tips dialog; its confirm action is handled by
     * VipActivityShowTipsClosure, which is given the dialog.
     */
    private fun showTips() {
        val fragment = TextTipsDialog.newInstance(TipsType.UNSUVSCRIBE)
        fragment.setClickTipsSureListener(VipActivityShowTipsClosure(fragment))
        fragment.show(supportFragmentManager, "耳机已绑定的提示")
    }



}
