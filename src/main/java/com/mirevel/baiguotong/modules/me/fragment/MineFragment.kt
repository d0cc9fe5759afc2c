/*
 * Builds the account screen: avatar, name, balance, package count, a VIP card and a list of menu
 * entries that open other activities. init registers with EventBus, then builds views, click
 * handlers and LiveData observers in that order, because the click setup needs the adapter that
 * initView creates. Each onResume asks the two view models for VIP info, account balance, bought
 * packages and unread messages, and their observers write the results into the binding. The VIP
 * observer saves any changed VIP fields to the stored user before redrawing the card, and
 * initVipView always re-reads that stored user. Logout signs out of third-party providers and
 * calls the server, while a local APP_LOGOUT broadcast and onDestroy tear down the socket
 * connection.
 */
package com.mirevel.baiguotong.modules.me.fragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.facebook.AccessToken
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.CheckUpdateUtil
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils
import com.mirevel.baiguotong.core.extension.setOnDebouncingClickListener
import com.mirevel.baiguotong.databinding.FragmentMineBinding
import com.mirevel.baiguotong.events.DistributorApplyEvent
import com.mirevel.baiguotong.modules.data.base.BaseData
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.data.event.VipEvent
import com.mirevel.baiguotong.modules.home.vm.MainViewModel
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig
import com.mirevel.baiguotong.modules.im.data.FriendListData
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper
import com.mirevel.baiguotong.modules.im.event.UserInfoModifyEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.im.ui.UserInfoActivity
import com.mirevel.baiguotong.modules.login.RelationMobileActivity
import com.mirevel.baiguotong.modules.me.AboutActivity
import com.mirevel.baiguotong.modules.me.ContactUsActivity
import com.mirevel.baiguotong.modules.me.ExchangeCardActivity
import com.mirevel.baiguotong.modules.me.FeeInquiryActivity
import com.mirevel.baiguotong.modules.me.FeedBackImgActivity
import com.mirevel.baiguotong.modules.me.GeneralSettingsActivity
import com.mirevel.baiguotong.modules.me.HistoryListActivity
import com.mirevel.baiguotong.modules.me.MessageListActivity
import com.mirevel.baiguotong.modules.me.ambassador.ExperienceNumberActivity
import com.mirevel.baiguotong.modules.me.bean.MyItem
import com.mirevel.baiguotong.modules.me.bean.MyItemEnum
import com.mirevel.baiguotong.modules.me.distributor.ExtendMakeMoneyActivity
import com.mirevel.baiguotong.modules.me.share_good_gift.DownloadActivity
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment
import com.mirevel.baiguotong.modules.pay.activity.PackageRechargeActivity
import com.mirevel.baiguotong.modules.pay.ui.ConsumerDetailActivity
import com.mirevel.baiguotong.modules.pay.ui.MyAccountPayActivity
import com.mirevel.baiguotong.modules.pay.ui.PlanBalanceActivity
import com.mirevel.baiguotong.modules.pay.ui.RechargeDetailsActivity
import com.mirevel.baiguotong.modules.vip.VipActivity
import com.mirevel.baiguotong.modules.vip.viewmodel.VipViewModel
import com.mirevel.baiguotong.modules.web.WebViewActivity
import com.mirevel.baiguotong.socket.NettyClient
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import com.mirevel.baiguotong.user.adapter.DrawMyItemAdapter
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.ImageUtils
import com.mirevel.baiguotong.utils.StorageUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.UserUtils
import com.tencent.tauth.Tencent
import kotlinx.coroutines.launch
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment for the account page; currentUser, binding, fastClick and getTipsPPW come from
 * BaseFragment.
 */
class MineFragment : BaseFragment<FragmentMineBinding>() {

    /**
     * Scoped to this fragment, so it is its own instance; it supplies balance, service packages
     * and the unread-message flag observed in initObserver.
     */
    val viewModel by viewModels<MainViewModel>()

    /**
     * Supplies vipInfo; its request is re-sent on every resume.
     */
    private val vipVM by viewModels<VipViewModel>()

    /**
     * Created in initView; initOnClick and onDistributorApply both read it, so they depend on
     * initView having run first.
     */
    private lateinit var adapter: DrawMyItemAdapter

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineBinding = FragmentMineBinding.inflate(inflater, container, false)

    /**
     * Order matters: initOnClick attaches a listener to the adapter, which only exists once
     * initView has run.
     */
    override fun init() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        initOnClick()
        initObserver()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        //更新个人头像
        setPortrait()

        // The name label is set once here; nickname changes arrive later through
        // onUserInfoModifyEvent.
        binding.minName.text = currentUser.displayName
        // The menu is built once, from the user's role at this moment; later role changes do not
        // rebuild it, only onDistributorApply patches single entries.
        adapter = DrawMyItemAdapter(getMyItems())
        binding.rcv.adapter = adapter
    }

    private fun initOnClick() {
        // With no network, only the OFFLINE_TRANSLATE, HISTORY, ABOUT_US, CONTACT_US, SETTING and
        // Version entries get through, and they skip the token check. For example, offline plus
        // FEEDBACK shows a toast and opens nothing, while offline plus HISTORY reaches goToMyItem.
        // When online, a non-empty accessToken is required; otherwise the user is sent to login
        // and the host activity is finished.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as MyItem
            if (!Config.availableNetwork) {
                if (item.type != MyItemEnum.OFFLINE_TRANSLATE) {
                    if (item.type != MyItemEnum.HISTORY) {
                        if (item.type != MyItemEnum.ABOUT_US) {
                            if (item.type != MyItemEnum.CONTACT_US) {
                                if (item.type != MyItemEnum.SETTING) {
                                    if (item.type != MyItemEnum.Version) {
                                        ToastUtil.showLong(context, R.string.网络异常)
                                        return@setOnItemClickListener
                                    }
                                }
                            }
                        }
                    }
                }
                goToMyItem(item)
            } else if (currentUser != null && !TextUtils.isEmpty(currentUser.accessToken)) {
                goToMyItem(item)
            } else {
                ToastUtil.showLong(context, R.string.登录已过期)
                SkipPageUtils.skipLogin2Page(requireContext())
                requireActivity().finish()
            }
        }

        // Avatar tap: the network is checked first, then the token; a missing token sends the user
        // to login and closes the host activity instead of opening the profile.
        binding.minImg.setOnClickListener {
            if (!Config.availableNetwork) {
                ToastUtil.showLong(context, R.string.网络异常)
                return@setOnClickListener
            }
            if (currentUser != null && !TextUtils.isEmpty(currentUser.accessToken)) {
                startActivity(Intent(context, UserInfoActivity::class.java))
                return@setOnClickListener
            }
            ToastUtil.showLong(context, R.string.登录已过期)
            SkipPageUtils.skipLogin2Page(requireContext())
            requireActivity().finish()
        }

        // Same gate as the avatar tap, leading to the same profile screen.
        binding.minName.setOnClickListener {
            if (!Config.availableNetwork) {
                ToastUtil.showLong(requireContext(), R.string.网络异常)
                return@setOnClickListener
            }
            if (currentUser != null && !TextUtils.isEmpty(currentUser.accessToken)) {
                startActivity(Intent(context, UserInfoActivity::class.java))
                return@setOnClickListener
            }
            ToastUtil.showLong(requireContext(), R.string.登录已过期)
            SkipPageUtils.skipLogin2Page(requireContext())
            requireActivity().finish()
        }

        // Same network and token gate, leading to the message list.
        binding.minMessage.setOnClickListener {
            if (!Config.availableNetwork) {
                ToastUtil.showLong(requireContext(), R.string.网络异常)
                return@setOnClickListener
            }
            if (currentUser != null && !TextUtils.isEmpty(currentUser.accessToken)) {
                startActivity(Intent(requireContext(), MessageListActivity::class.java))
                return@setOnClickListener
            }
            ToastUtil.showLong(requireContext(), R.string.登录已过期)
            SkipPageUtils.skipLogin2Page(requireContext())
            requireActivity().finish()
        }

        // Logout needs a network connection, and fastClick drops rapid repeat taps so the logout
        // request is not sent twice.
        binding.loginOut.setOnClickListener {
            if (!Config.availableNetwork) {
                ToastUtil.showLong(context, R.string.网络异常)
                return@setOnClickListener
            }
            if (fastClick()) {
                return@setOnClickListener
            }
            //重置智能耳机变量
            MMKVPreferencesUtils.putBoolean(MMKVConstant.PAIR_EARPHONES, false)
            // Both earphone flags are cleared before logoutThird runs, so they stay cleared even
            // if logoutThird stops early because a call is active.
            MMKVPreferencesUtils.putBoolean(MMKVConstant.TWS_HARD, false)
            logoutThird()
        }

        // The balance figure and its caption open the same payment page, with no network or login
        // check.
        binding.minNum.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    MyAccountPayActivity::class.java
                )
            )
        }

        binding.tvMinNum.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    MyAccountPayActivity::class.java
                )
            )
        }

        // The package count and its caption both open the plan balance page.
        binding.minPage.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    PlanBalanceActivity::class.java
                )
            )
        }

        binding.tvMinPage.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    PlanBalanceActivity::class.java
                )
            )
        }

        // The debouncing listener stops repeated taps from stacking several VIP pages.
        binding.btnBuyVip.setOnDebouncingClickListener {
            startActivity(Intent(context, VipActivity::class.java))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initObserver() {
        // A null account leaves the previous figures on screen.
        viewModel.myPayAccount.observe(this) {
            if (it == null) return@observe
            // Keeps the balance in its raw unit, truncated to Int, while the label shows it
            // divided by 100 to two places; for example, 12345 is shown as 123.45.
            totalAmount = it.balance.toInt()
            binding.minNum.text = "${SystemUtil.div(it.balance.toDouble(), 100.00, 2)}"
        }
        // Counts usable services. An ordinary entry counts if it has not expired and has remaining
        // > 0. Suites 303, 304 and 305 count whenever they have not expired, even with nothing
        // remaining. Example: {303, remaining 0}, {10, remaining 5}, {11, remaining 0}, {12,
        // expired} gives 1 + 1, so the label shows "2". A null or empty list shows "0".
        viewModel.myServiceBalance.observe(this) { balances ->
            if (balances.isNullOrEmpty()) {
                binding.minPage.text = "0"
            } else {
                val page = balances.filter {
                    !it.expire && it.remaining > 0 && it.suiteId != 303 && it.suiteId != 304 && it.suiteId != 305
                }
                val packages = balances.filter {
                    (!it.expire) && (it.suiteId == 303 || it.suiteId == 304 || it.suiteId == 305)
                }
                binding.minPage.text = (page.size + packages.size).toString()
            }
        }
        viewModel.unReadMessage.observe(this) {
            // The !! means a null value posted here throws instead of hiding the badge.
            binding.ivMessage.visibility = if (it!!) View.VISIBLE else View.GONE
        }
        // Re-reads the stored user so the comparison is made against persisted data rather than
        // the possibly stale in-memory copy.
        vipVM.vipInfo.observe(this) {
            //vip订阅，同步到数据
            currentUser = UserUtils.getCurrent()
            // Saves only when the VIP status or expiry differs, which avoids a write on every
            // resume when nothing has changed.
            if (it != null && (it.status != currentUser.vip || it.expireTime != currentUser.vipExpireTime)) {
                Log.d("VIP订阅--->", "${it.status}")
                currentUser.vip = it.status
                currentUser.vipExpireTime = it.expireTime
                UserUtils.saveUser(currentUser)
            }
            // Runs after the block above may already have copied expireTime, so here it usually
            // fires only when the SVIP status differs. Example: same status but a new svipStatus
            // skips the first save and triggers this one.
            if (it != null && (it.svipStatus != currentUser.svip || it.expireTime != currentUser.vipExpireTime)) {
                Log.d("VIP订阅--->", "${it.status}")
                currentUser.svip = it.svipStatus
                currentUser.vipExpireTime = it.expireTime
                UserUtils.saveUser(currentUser)
            }
            // Launching in lifecycleScope ties the redraw to the fragment's lifecycle, so it is
            // cancelled once the fragment is destroyed.
            lifecycleScope.launch {
                initVipView()
            }
        }
    }

    /**
     * Builds the menu from the role. Roles "5" and "6" lose the recharge, package-purchase and
     * card entries. Role "1" also gets the promotion and coupon entries. With a null user, the
     * first check still passes because null differs from "5", so the recharge entries are added,
     * but the role block further down is skipped. An empty roleId behaves the same way.
     */
    private fun getMyItems(): MutableList<MyItem> {
        val list = mutableListOf<MyItem>()
        if (currentUser?.roleId != "5" && currentUser?.roleId != "6") {
            list.add(MyItem(MyItemEnum.DRAW_RECHARGE, R.drawable.draw_icon_recharge, R.string.点数充值))
            list.add(
                MyItem(
                    MyItemEnum.INTERPRETING,
                    R.drawable.icon_setting_package,
                    R.string.购买套餐
                )
            )
        }
        list.add(
            MyItem(
                MyItemEnum.DRAW_RECHARGE_DETAILS,
                R.drawable.draw_icon_recharge_details,
                R.string.购买记录
            )
        )
            // Consumption details are added for every role.
            list.add(MyItem(MyItemEnum.DRAW_CONSUMPTION_DETAILS,R.drawable.draw_icon_consumption_details,R.string.消费明细))

        list.add(
            MyItem(
                MyItemEnum.TARIFF,
                R.drawable.mine_price,
                R.string.资费查询
            )
        )
        list.add(MyItem(MyItemEnum.HISTORY, R.drawable.draw_icon_history, R.string.历史记录))
        // Needs a non-empty role that is neither "5" nor "6"; example: role "3" gets the recharge
        // card entry but no promotion or coupon entries.
        if (currentUser != null && !TextUtils.isEmpty(currentUser!!.roleId) && currentUser!!.roleId != "5" && currentUser!!.roleId != "6") {
            if (currentUser!!.roleId == "1") {
                list.add(
                    MyItem(
                        MyItemEnum.PROMOTION_AMBASSADOR,
                        R.drawable.promotion_ambassador,
                        R.string.推广赚钱
                    )
                )
                list.add(
                    MyItem(
                        MyItemEnum.EXPERIENCE_COUPON,
                        R.drawable.experience_coupon,
                        R.string.体验券
                    )
                )
            }
            list.add(MyItem(MyItemEnum.RECHARGE, R.drawable.mine_recharge, R.string.充值卡))
        }
        list.add(MyItem(MyItemEnum.FAQ, R.drawable.mine_faq, R.string.使用说明))
        list.add(MyItem(MyItemEnum.SHARE_APP, R.drawable.mine_share, R.string.分享))

        val item = MyItem(MyItemEnum.ABOUT_US, R.drawable.icon_draw_mins, R.string.about_us)
        // isShow drives the new-version marker on this entry; onDistributorApply replaces the
        // entry to refresh it.
        item.isShow = Config.hasNewVersion//是否有新版本
        list.add(item)

        list.add(MyItem(MyItemEnum.CONTACT_US, R.drawable.mine_contact_us, R.string.联系我们))
        list.add(MyItem(MyItemEnum.FEEDBACK, R.drawable.mine_feedback, R.string.意见反馈))
        list.add(MyItem(MyItemEnum.SETTING, R.drawable.mine_setting, R.string.通用设置))
        return list
    }


    /**
     * When Config.isForceUpdates is set, every entry, including the offline ones let through by
     * the click listener, only prompts for an update. Types with no branch here, such as
     * OFFLINE_TRANSLATE and Version, fall into else and do nothing.
     */
    private fun goToMyItem(item: MyItem) {
        if (Config.isForceUpdates) {
            ToastUtil.showLong(context, R.string.请更新版本)
            context?.let {
                CheckUpdateUtil(it).upDataVersionTips()
            }
            return
        }
        when (item.type) {
            // These entries repeat the network and token gate because the offline path in the
            // click listener lets items through without checking the token.
            MyItemEnum.DRAW_RECHARGE -> {
                if (!Config.availableNetwork) {
                    ToastUtil.showLong(context, R.string.网络异常)
                    return
                }
                if (currentUser != null && !TextUtils.isEmpty(currentUser!!.accessToken)) {
                    val intent = Intent(context, MyAccountPayActivity::class.java)
                    // The balance label opens the same activity without this extra, so the extra
                    // is what tells the two entry points apart.
                    intent.putExtra("isVisible", 1)
                    startActivity(intent)
                } else {
                    ToastUtil.showLong(context, R.string.登录已过期)
                    SkipPageUtils.skipLogin2Page(requireContext())
                    requireActivity().finish()
                }
            }
            MyItemEnum.INTERPRETING -> {
                //购买套餐
                startActivity(Intent(context, PackageRechargeActivity::class.java))
            }
            //交易记录
            MyItemEnum.DRAW_RECHARGE_DETAILS -> {

                if (!Config.availableNetwork) {
                    ToastUtil.showLong(context, R.string.网络异常)
                    return
                }
                if (currentUser != null && !TextUtils.isEmpty(currentUser!!.accessToken)) {
                    // Passes 0 as the page argument for purchase records.
                    RechargeDetailsActivity.startPage(requireContext(), 0)
                } else {
                    ToastUtil.showLong(context, R.string.登录已过期)
                    SkipPageUtils.skipLogin2Page(requireContext())
                    requireActivity().finish()
                }
            }
            //消费明细
            MyItemEnum.DRAW_CONSUMPTION_DETAILS -> {
                if (!Config.availableNetwork) {
                    ToastUtil.showLong(context, R.string.网络异常)
                    return
                }
                if (currentUser != null && !TextUtils.isEmpty(currentUser!!.accessToken)) {
                    startActivity(Intent(context, ConsumerDetailActivity::class.java))
                } else {
                    ToastUtil.showLong(context, R.string.登录已过期)
                    SkipPageUtils.skipLogin2Page(requireContext())
                    requireActivity().finish()
                }
            }
            MyItemEnum.TARIFF -> FeeInquiryActivity.startPage(requireContext())

            //历史记录
            MyItemEnum.HISTORY -> startActivity(Intent(context, HistoryListActivity::class.java))
            // messageId stays null until an onDistributorApply event stores one; isShow is that
            // entry's badge flag.
            MyItemEnum.PROMOTION_AMBASSADOR -> {
                val intent = Intent(context, ExtendMakeMoneyActivity::class.java)
                intent.putExtra("isShow", item.isShow)
                intent.putExtra("messageId", messageId)
                startActivity(intent)
            }
            //体验券
            MyItemEnum.EXPERIENCE_COUPON -> {
                // Opens nothing directly; the server decides, in getApplyResult, whether the
                // coupon page or the phone-binding prompt appears.
                getApplyResult()
            }
            //充值卡
            MyItemEnum.RECHARGE -> startActivity(Intent(
                context,
                ExchangeCardActivity::class.java
            ).putExtra("type", 0))

            //使用说明
            MyItemEnum.FAQ -> {
                val intent = Intent()
                // The help page URL comes from the stored user and is passed to the web view as
                // the "url" extra.
                val url = currentUser.url
                if (TextUtils.isEmpty(url)) {
                }

                intent.putExtra("url", url)
                context?.let { _it ->
                    intent.setClass(_it, WebViewActivity::class.java)
                }
                startActivity(intent)
            }
            //分享app
            MyItemEnum.SHARE_APP -> startActivity(
                Intent(
                    context,
                    DownloadActivity::class.java
                )
            )
            MyItemEnum.ABOUT_US -> startActivity(
                Intent(
                    context,
                    AboutActivity::class.java
                )
            )
            //联系我们
            MyItemEnum.CONTACT_US -> startActivity(
                Intent(
                    context,
                    ContactUsActivity::class.java
                )
            )
            //意见反馈
            MyItemEnum.FEEDBACK -> {
                // Opens feedback with 0 and an empty string as its extra arguments, and only while
                // the fragment has a context.
                context?.let { context -> FeedBackImgActivity.skipPage(context, 0, "" )}
            }
            MyItemEnum.SETTING -> startActivity(
                Intent(
                    context,
                    GeneralSettingsActivity::class.java
                )
            )
            else -> {}
        }
    }

    /**
     * Integer part of the last balance received from myPayAccount.
     */
    private var totalAmount: Int = 0

    /**
     * AsyncTask.execute runs the socket disconnect on the serial background executor, off the main
     * thread.
     */
    private fun logout() {
        AsyncTask.execute { NettyClient.getInstance().disconnect() }
    }

    /**
     * Every resume refreshes all server-backed parts of the page, so changes made in other screens
     * show up on return.
     */
    override fun onResume() {
        super.onResume()
        // The receiver is registered on the first resume and unregistered only in onDestroy.
        registerBoradcastReceiver()

        // Results reach the vipInfo observer, which may save the user and then redraw the VIP
        // card.
        vipVM.getVipByUserId()

        //获取账户余额
        viewModel.getPayAccount()
        //获取套餐余额
        viewModel.getBoughtList()
        //检查未读消息
        viewModel.checkUnReadMessage()

        // Redraws the avatar through ImageUtils with the nickname as well; setPortrait loads the
        // same view through Glide.
        ImageUtils.showHeadImage(
            context,
            currentUser.avatar,
            currentUser.nickname,
            binding.minImg
        )
        // Draws the card from the stored user right away; it is drawn again when the vipVM result
        // arrives.
        initVipView()

        Log.d("刷新-->", "我的页面")
    }

    /**
     * Loaded lazily on the first initVipView call and reused after that.
     */
    var drawable1: Drawable? = null
    var drawable2: Drawable? = null

    @SuppressLint("SetTextI18n", "StringFormatMatches")
    internal fun initVipView() {
        currentUser = UserUtils.getCurrent()
        if (drawable1 == null) {
            drawable1 = context?.getDrawable(R.drawable.mine_vip_icon)
        }
        if (drawable2 == null) {
            drawable2 = context?.getDrawable(R.drawable.mine_vip_icon_gray)
        }
        // A null or non-numeric expiry becomes 0, and that value is formatted for both the VIP and
        // SVIP expiry texts.
        val longValue = currentUser.vipExpireTime?.toLongOrNull() ?: 0
        Log.d("vip相关信息", "${currentUser?.vip};;${currentUser?.vipExpireTime}")
        if (currentUser.isVIP()) {
            binding.ivVipLogo.setImageResource(R.drawable.mine_vip_logo)
            binding.btnBuyVip.setText(R.string.会员中心)
            binding.tvVipTip.text = getString(R.string.立享充值优惠和各项权益)
            binding.tvVipTime.text = String.format(
                getString(R.string.VIP到期时间), SystemUtil.formatDateDay(longValue)
            )
            binding.ivVipBg.setImageResource(R.drawable.mine_vip_bg)
            binding.tvVipHead.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null)
            context?.let {
                binding.tvVipHead.setTextColor(it.getColor(R.color.vip_text))
            }
            context?.let {
                binding.tvVipTip.setTextColor(it.getColor(R.color.vip_text))
            }
        } else if (currentUser.vip == 2 || currentUser.svip == 2) {
            //已过期
            binding.ivVipLogo.setImageResource(R.drawable.mine_vip_logo_expr)
            binding.btnBuyVip.setText(R.string.立即开通)
            binding.tvVipTip.text =
                getString(R.string.开通SVIP) + "," + getString(R.string.立享充值优惠和各项权益)
            binding.tvVipTime.text = String.format(
                getString(R.string.会员已过期), SystemUtil.formatDateDay(longValue)
            )
            binding.ivVipBg.setImageResource(R.drawable.mine_vip_bg_gray)
            binding.tvVipHead.setCompoundDrawablesWithIntrinsicBounds(
                context?.getDrawable(R.drawable.icon_svip_black),
                null,
                null,
                null
            )
            context?.let {
                binding.tvVipHead.setTextColor(it.getColor(R.color.black))
            }
            context?.let {
                binding.tvVipTip.setTextColor(it.getColor(R.color.black))
            }
        } else {
            if (currentUser.isSVIP()) {
                binding.ivVipLogo.setImageResource(R.drawable.mine_vip_logo)
                binding.btnBuyVip.setText(R.string.会员中心)
                binding.tvVipTip.text = getString(R.string.立享充值优惠和各项权益)
                binding.tvVipTime.text = String.format(
                    getString(R.string.SVIP到期时间), SystemUtil.formatDateDay(longValue)
                )
                binding.ivVipBg.setImageResource(R.drawable.icon_bg_purple)
                binding.tvVipHead.setCompoundDrawablesWithIntrinsicBounds(
                    context?.getDrawable(R.drawable.icon_svip_purple),
                    null,
                    null,
                    null
                )
                context?.let {
                    binding.tvVipHead.setTextColor(it.getColor(R.color.color_06006e))
                }
                context?.let {
                    binding.tvVipTip.setTextColor(it.getColor(R.color.color_06006e))
                }
            } else {
                // This branch leaves tvVipTime's text as it was; only its visibility is set below,
                // from whether vipExpireTime is blank.
                binding.btnBuyVip.setText(R.string.立即开通)
                binding.ivVipLogo.setImageResource(R.drawable.mine_vip_logo_expr)
                binding.tvVipTip.text =
                    getString(R.string.开通SVIP) + "," + getString(R.string.立享充值优惠和各项权益)
                binding.ivVipBg.setImageResource(R.drawable.mine_vip_bg_gray)
                binding.tvVipHead.setCompoundDrawablesWithIntrinsicBounds(
                    context?.getDrawable(R.drawable.icon_svip_black),
                    null,
                    null,
                    null
                )
                context?.let {
                    binding.tvVipHead.setTextColor(it.getColor(R.color.black))
                }
                context?.let {
                    binding.tvVipTip.setTextColor(it.getColor(R.color.black))
                }
            }
        }
        // The whole group is shown only after its content has been filled in.
        binding.groupVip.visibility = View.VISIBLE
        binding.tvVipTime.visibility =
            if (currentUser?.vipExpireTime.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Per-instance flag; it is never reset, so each fragment instance registers at most once.
     */
    private var receiverRegistered = false

    /**
     * Registers on the activity, which is why onDestroy unregisters from the activity too.
     */
    private fun registerBoradcastReceiver() {
        if (receiverRegistered) return
        receiverRegistered = true
        val myIntentFilter = IntentFilter()
        myIntentFilter.addAction("APP_LOGOUT")
        // From Android 13 a runtime receiver takes an export flag; RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                mUpdateUiReceiver,
                myIntentFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(mUpdateUiReceiver, myIntentFilter)
        }
    }

    /**
     * 收到退出登录广播后断开连接并跳转登录页
     */
    var mUpdateUiReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Order: close the socket, finish the host activity, then open the login page.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Log.d("DownloadOfflineViewModel", "正常退出退出")
            if (action == "APP_LOGOUT") {
                NettyClient.getInstance().disconnect()
                requireActivity().finish()
                SkipPageUtils.skipLogin2Params(requireContext())
            }
        }
    }

    //更新昵称或头像Event接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoModifyEvent(event: UserInfoModifyEvent) {
        // Returns early when the fragment is detached, because StorageUtils needs a context.
        if (context == null) return
        //更新昵称
        if ("2" == event.modifyType) {
            binding.minName.text = event.modifyContent
            currentUser.nickname = event.modifyContent
            StorageUtils(User::class.java, context).save(currentUser)
        } else if ("1" == event.modifyType) {
            //更新头像
            currentUser.avatar = event.modifyContent
            if (TextUtils.isEmpty(currentUser.nickname)) {
                currentUser.userName
            }
            setPortrait()
            StorageUtils(User::class.java, context).save(currentUser)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: VipEvent?) {
        // Changes only the in-memory user; the stored value is updated by the next vipInfo result.
        currentUser?.vip = 1
    }

    /**
     * Set from the latest distributor event and forwarded to the promotion page.
     */
    private var messageId: String? = null
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDistributorApply(event: DistributorApplyEvent) {
        //刷新“关于我们”的新版本提示
        if (adapter.data.isNotEmpty()) {
            // Looks the entry up by type because the role decides its position; it can never be
            // first, since the purchase-records entry always comes before it.
            val index = adapter.data.indexOfFirst { it.type == MyItemEnum.ABOUT_US }
            if (index > 0) {
                val item = MyItem(MyItemEnum.ABOUT_US, R.drawable.icon_draw_mins, R.string.about_us)
                item.isShow = Config.hasNewVersion
                // Replaces the entry instead of mutating it, so the adapter redraws that row.
                adapter.setData(index, item)
            }
        }
        // An update-only event refreshes the version marker and stops here, leaving messageId and
        // the promotion badge unchanged.
        if (event.isUpData) return
        messageId = event.messageId

        // Finds the promotion row by its title resource and updates only its badge flag.
        adapter.data.forEachIndexed { index, item ->
            if (item.title == R.string.推广赚钱) {
                item.isShow = event.isShow
                adapter.notifyItemChanged(index)

            }
        }
    }

    /**
     * 设置用户头像
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setPortrait() {
        // Skipped while detached; the same drawable serves as placeholder and error image, so a
        // failed load still shows a default head.
        context?.let {
            Glide.with(it)
                .load(currentUser.avatar)
                .placeholder(R.drawable.head_me) // 默认图
                .error(R.drawable.head_me) // 有问题的图
                .into(binding.minImg)
        }
    }

    /**
     * Asks the server whether this user is a spreader, using the current millis as the request id
     * and the MQTT uid as the user id. ok() or code "1215" opens the coupon page, code "1214" asks
     * the user to bind a phone number, and other codes go to ErrorCodesUtil. A null response does
     * nothing, and a transport error shows a short toast.
     */
    private fun getApplyResult() {
        val params: MutableMap<String, Any> = HashMap()
        val id = System.currentTimeMillis()
        params["id"] = id
        val uid = MQTTHelper.uid
        params["userId"] = uid
        params["pageNo"] = "0"
        params["pageSize"] = "100"
        OkHttpClientManager.getInstance().postBodyAsyn(
            Config.getGateWay() + "iTourUser/checkSpreader", params,
            object : OkHttpClientManager.ResultCallback<BaseData<*>>() {
                override fun onError(request: Request, e: Exception) {
                    ToastUtil.showShort(context, R.string.网络连接出错)
                }

                override fun onResponse(response: BaseData<*>?) {
                    if (response != null) {
                        if (response.ok() || response.code == "1215") {
                            startActivity(
                                Intent(
                                    requireContext(), ExperienceNumberActivity::class.java
                                )
                            )
                        } else if (response.code == "1214") {
                            //返回1214, 提示关联手机号
                            showTips()
                        } else {
                            ErrorCodesUtil.getInstance().showLongErrorMsgCode(
                                response.code, response.msg, context
                            )
                        }
                    }
                }
            })

    }

    /**
     * Posting to the avatar view defers the popup until the view is laid out, so showAsDropDown
     * has an anchor; only the tv_sure button acts.
     */
    private fun showTips() {
        binding.minImg.post {
            getTipsPPW(
                getString(R.string.温馨提示),
                getString(R.string.关联手机号检测),
                getString(R.string.取消),
                getString(R.string.去关联)
            ) {
                if (it.id == R.id.tv_sure) {//去关联
                    val intent = Intent(context, RelationMobileActivity::class.java)
                    intent.putExtra("classType", 2)
                    startActivity(intent)
                }
            }.showAsDropDown(binding.minImg)
        }
    }


    /**
     * 执行三方登出
     */
    private fun logoutThird() {
        // An active call blocks the whole logout: no sign-out and no server call.
        if (RTCConfig.is_calling) {
            ToastUtil.showLong(context, R.string.请先挂断电话)
            return
        }
        // Signs out of the provider that matches loginType before the server session is ended.
        if (currentUser.loginType == "QQ") {
            val tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context)
            tencent.logout(context)
        }
        if (currentUser.loginType == "Facebook") {
            AccessToken.setCurrentAccessToken(null)
        }
        //调用登出接口
        val params: MutableMap<String, String> = HashMap()
        params["userName"] = currentUser.uid
        params["accessToken"] = currentUser.accessToken

        // Both outcomes clear local user data, reset the eligibility flag and go to login. Only a
        // successful response also destroys the MQTT connection, and only the response path clears
        // googleBindMobile and Shortcut_Type.
        OkHttpClientManager.postBodyStringAsyn(
            Config.getGateWay() + "iTourUser/logout",
            params,
            object : OkHttpClientManager.ResultCallback<BaseData<Any>?>() {
                override fun onError(request: Request, e: Exception) {
                    //接口失败,也走正常的清除本地数据流程
                    UserUtils.clear(currentUser.loginType)
                    SkipPageUtils.skipLogin2Params(requireContext())
                    KVManage.resetEligible()
                    requireActivity().finish()
                }

                override fun onResponse(ret: BaseData<Any>?) {
                    if (ret != null && ret.ok()) {
                        BaiGuoTongApplication.destroyMqtt()
                        MQTTHelper.getInstance().destruction()
                    }
                    //每次清除用户信息后，也清空免费用户标记
                    UserUtils.clear(currentUser.loginType)
                    if (Config.GOOGLE){
                        MMKVPreferencesUtils.putBoolean(MMKVConstant.googleBindMobile, false)
                    }
                    MMKVPreferencesUtils.putString("Shortcut_Type", null)
                    KVManage.resetEligible()
                    SkipPageUtils.skipLogin2Params(requireContext())
                    requireActivity().finish()
                }
            }
        )
    }

    /**
     * Scans the cached friend list in order and returns the first friend with a matching id, or
     * null when there is no match or the list is empty.
     */
    private fun validate(friendId: String): FriendListData? {
        val friendDB = FriendDBHelper.getInstance().listDataList
        if (friendDB != null && friendDB.size > 0) {
            for (friend in friendDB) {
                if (friend.friendId == friendId) {
                    return friend
                }
            }
        } else {
            return null
        }
        return null
    }

    /**
     * EventBus is unregistered so no events reach a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // unregisterReceiver throws if the receiver was never registered, for example when the
        // fragment never resumed, so the call is wrapped in a try.
        try {
            requireActivity().unregisterReceiver(mUpdateUiReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        NettyClient.getInstance().reconnectNum = 0 // 手动断开不重试连接
        logout()
    }

}
