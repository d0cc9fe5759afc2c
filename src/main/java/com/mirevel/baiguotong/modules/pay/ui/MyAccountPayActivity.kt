/*
 * Runs the account page where a user picks a point-recharge amount and starts payment. The same
 * page shows the balance and the VIP banner, and links to withdrawal, recharge details, packages,
 * transfer, the VIP page and support chat. init registers for EventBus, picks sections by roleId,
 * asks PayPlanViewModel for the point and package lists, then wires listeners and observers. The
 * fields amount and planName are written by the point-list observer and by item clicks, and
 * goBuyPoint passes them to PayActivity. onResume refreshes the balance, and a successful
 * PayResultEvent redraws the VIP state.
 */
package com.mirevel.baiguotong.modules.pay.ui

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.core.extension.setOnDebouncingClickListener
import com.mirevel.baiguotong.databinding.ActivityMyAccountPayBinding
import com.mirevel.baiguotong.modules.base.BaseActivity
import com.mirevel.baiguotong.modules.data.event.PayResultEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.im.ui.activity.SupportChatActivity
import com.mirevel.baiguotong.modules.me.ambassador.WithdrawalActivity
import com.mirevel.baiguotong.modules.pay.activity.PackageRechargeActivity
import com.mirevel.baiguotong.modules.pay.adapter.BuyPackageAdapter
import com.mirevel.baiguotong.modules.pay.adapter.BuyPointAdapter
import com.mirevel.baiguotong.modules.pay.util.PayType
import com.mirevel.baiguotong.modules.pay.viewmodel.PayPlanViewModel
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.vip.VipActivity
import com.mirevel.baiguotong.modules.vip.viewmodel.VipViewModel
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.UserUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.getVipGiftPercentStr

@AndroidEntryPoint
class MyAccountPayActivity : Hilt_MyAccountPayActivity<ActivityMyAccountPayBinding>() {
    /**
     * Selected point amount; while it stays 0.0 the recharge button only shows a toast, so it must
     * be set by the list observer or an item click first.
     */
    private var amount=0.0
    @Inject
    lateinit var buyPackageAdapter:BuyPackageAdapter
    /**
     * Label sent to PayActivity as PlanName, built from the same selection as amount.
     */
    private var planName=""
    /**
     * Assigned in init before initVip runs, because initVip reads and redraws this adapter.
     */
    lateinit var buyPointAdapter: BuyPointAdapter
     val viewModel: PayPlanViewModel by viewModels()
    private val vipVM: VipViewModel by viewModels()

    override fun createBinding(): ActivityMyAccountPayBinding {
        hasLayoutTop = true
        return ActivityMyAccountPayBinding.inflate(layoutInflater)
    }

    override fun init() {
        // Matched by the unregister in onDestroy, so events stop once the page is gone.
        EventBus.getDefault().register(this)
        //判断是否是白名单用户
        setTvTitle(R.string.我的账户)
        // The stored CHECK_WHITE_USER flag only decides whether the transfer button appears;
        // onTvRightClick checks the role again.
        val isCheck = MMKVPreferencesUtils.getBoolean(MMKVConstant.CHECK_WHITE_USER, false)
        if (isCheck) {
            setTvRight(R.string.转账)
        }
        val isVisible = intent.getIntExtra("isVisible", 0)
        binding.tvCurrent.text = "(" + getString(R.string.当前余额2) + ")"
        binding.tvVipHead.text =
            if (currentUser.isVIP) getString(R.string.点数充值多赠, getVipGiftPercentStr())
            else getString(R.string.点数充值多赠SVP, getVipGiftPercentStr())
        if (isVisible == 1) {
            binding.layPackageDetails.visibility = View.GONE
            binding.btnPackage.visibility = View.GONE
        } else {
            binding.layPackageDetails.visibility = View.GONE
            binding.btnPackage.visibility = View.GONE
        }
        // Must come before initVip, which reads this adapter.
        buyPointAdapter = BuyPointAdapter(this@MyAccountPayActivity)

        // initVip reloads currentUser from UserUtils, so the role check below uses the stored
        // user.
        initVip()
        currentUser?.let {
            // Roles "5" and "6" get no recharge section and no list requests, so amount stays 0
            // for them.
            if (it.roleId == "5" || it.roleId == "6") {
                binding.layRecharg.visibility = View.GONE
                binding.btnRegister.visibility = View.GONE
                binding.btnPackage.visibility = View.GONE
                binding.layPackageDetails.visibility = View.GONE
            } else {
                Log.d("选择的点数", "---来了--获取点数=---")
                binding.layRecharg.visibility = View.VISIBLE
                binding.btnRegister.visibility = View.VISIBLE
                binding.rcvPackage.adapter = buyPackageAdapter
                binding.rcvPointList.adapter=buyPointAdapter
                // Results come back through buyPackageList and listAmount, observed in
                // initObserver.
                viewModel.getBuyPackage()
                viewModel.getPointList()

            }
        }
        initListener()
        initObserver()
    }

    /**
     * Reloads the user, passes the VIP and SVIP flags to the point adapter and redraws it, then
     * styles the banner. VIP is tested first, so a user with both flags gets the VIP look; SVIP
     * gets the purple look; anyone else gets the gray banner and an offer to join. It is called
     * again after a successful payment.
     */
    private fun initVip() {

        currentUser = UserUtils.getCurrent()
        buyPointAdapter.isVip = currentUser.isVIP
        buyPointAdapter.isSvip = currentUser.isSVIP
        buyPointAdapter.notifyDataSetChanged()
        binding.groupVip.visibility= View.VISIBLE

        if (currentUser.isVIP) {
            binding.btnBuyVip.text = getString(R.string.会员中心)
            binding.ivVipBg.setImageResource(R.drawable.mine_vip_bg)
            binding.tvVipHead.setTextColor(getColor(R.color.vip_text))
            binding.tvVipTip.setTextColor(getColor(R.color.vip_text))
            binding.tvVipTip.text = getString(R.string.立享充值优惠和各项权益)
        } else if (currentUser.isSVIP) {
            binding.btnBuyVip.text = getString(R.string.会员中心)
            binding.ivVipBg.setImageResource(R.drawable.icon_bg_purple)
            binding.tvVipHead.setTextColor(getColor(R.color.color_06006e))
            binding.tvVipTip.setTextColor(getColor(R.color.color_06006e))
            binding.tvVipTip.text = getString(R.string.立享充值优惠和各项权益)
        } else {
            binding.btnBuyVip.text = getString(R.string.立即开通)
            binding.ivVipBg.setImageResource(R.drawable.mine_vip_bg_gray)
            binding.tvVipHead.setTextColor(getColor(R.color.black))
            binding.tvVipTip.setTextColor(getColor(R.color.black))
            binding.tvVipTip.text =
                getString(R.string.开通SVIP) + "," + getString(R.string.立享充值优惠和各项权益)
        }
    }

    private fun initListener() {
        binding.apply {
            tvWithdrawal.setOnClickListener {
                startActivity(Intent(this@MyAccountPayActivity, WithdrawalActivity::class.java))
            }
            //查看充值明细
            tvCheckRechargeDetails.setOnClickListener {
                RechargeDetailsActivity.startPage(this@MyAccountPayActivity, 1)
            }
            //账户
            tvPointsAccount.setOnClickListener {
                RechargeDetailsActivity.startPage(this@MyAccountPayActivity, 1)
            }
            ivPointsAccount.setOnClickListener {
                RechargeDetailsActivity.startPage(this@MyAccountPayActivity, 1)
            }

            //点数充值下单
            btnRegister.setOnClickListener {
                // Guards against starting a payment with no amount chosen.
                if (amount > 0) {
                    goBuyPoint()
                } else
                    ToastUtil.showLong(this@MyAccountPayActivity, R.string.请选择充值金额)
            }

            //我的套餐
            tvMyPackage.setOnClickListener {
                startActivity(Intent(this@MyAccountPayActivity, PlanBalanceActivity::class.java))
            }
            ivMorePackage.setOnClickListener {
                startActivity(Intent(this@MyAccountPayActivity, PlanBalanceActivity::class.java))
            }
            //购买套餐
            btnPackage.setOnClickListener {
                startActivity(
                    Intent(
                        this@MyAccountPayActivity,
                        PackageRechargeActivity::class.java
                    )
                )
            }
            //切换余额余额
            buyPointAdapter.setOnItemClickListener { adapter, view, position ->
                val selectedAmount = buyPointAdapter.getItem(position).amount
                // Highlights the tapped row; the value is stored in the next lines.
                buyPointAdapter.selectPosition(position)
                // Throws if the item has no amount; otherwise the value is converted to Double for
                // the payment intent.
                amount = selectedAmount!!.toDouble()
                // planName formats the item's own amount value, not the converted Double.
                planName = String.format(getString(R.string.点数), selectedAmount)
                Log.d("选择的点数", "amount=${amount};;planName==${planName}")
            }
            //打开vip页面
            btnBuyVip.setOnDebouncingClickListener {
                startActivity(Intent(this@MyAccountPayActivity, VipActivity::class.java))
            }
            //联系客服
            carFloat.setOnClickListener {
                // For MQTTHelper roleId "3" the support button does nothing.
                if (MQTTHelper.roleId == "3") {
                    return@setOnClickListener
                } else {
                    // Support chat needs a non-empty access token; without one the user gets a
                    // toast, is sent to login, and this page closes.
                    if (currentUser != null && !currentUser!!.accessToken.isNullOrEmpty()) {
                        val intent2GoodsMsg = SupportChatActivity
                            .newIntent(this@MyAccountPayActivity, LoginManage.customerServiceInfo())
                        startActivity(intent2GoodsMsg)

                    } else {
                        ToastUtil.showLong(this@MyAccountPayActivity, R.string.登录已过期)
                        SkipPageUtils.skipLogin2Page(this@MyAccountPayActivity)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Binds the page to the view-model results. It also starts the commission check, but only for
     * role "1".
     */
    private fun initObserver() {
        // 观察余额变化
        viewModel.payAccount().observe(this) {
            // A null account means the balance is still loading: the spinner stays visible and the
            // balance text is blanked.
            if (it != null) {
                binding.progressBar.visibility=View.GONE
                // The raw balance goes through SystemUtil.div with 100.00 and scale 2 before it is
                // shown.
                binding.tvBalance.text = SystemUtil.div(java.lang.Double.valueOf(it.balance), 100.00, 2).toString()
            } else {
                binding.progressBar.visibility=View.VISIBLE
                binding.tvPoint1.visibility = View.INVISIBLE
                binding.tvBalance.text=" "
                lifecycleScope.launch { }
            }
        }
        viewModel.checkStatus.observe(this) {
            // A true checkStatus hides the withdrawal link.
            binding.tvWithdrawal.visibility = if (it) View.GONE else View.VISIBLE
        }
        // Only role "1" triggers checkCommission; every other role has the withdrawal link hidden
        // here.
        if (TextUtils.equals(currentUser.roleId, "1")) {
            viewModel.checkCommission()
        } else {
            binding.tvWithdrawal.visibility = View.GONE
        }

        //观察充值点数列表
        viewModel.listAmount.observe(this) {
            if (!it.isNullOrEmpty()) {
                buyPointAdapter.setList(it)
                // The first entry becomes the default selection, so recharge works without a tap.
                // For example, if the first amount is 50, amount becomes 50.0 and planName is the
                // 点数 string formatted with 50.
                val firstAmount = it[0].amount
                amount = firstAmount!!.toDouble()
                planName = String.format(getString(R.string.点数), firstAmount)
            } else {
                // An empty or null list shows the shared empty layout instead of rows.
                buyPointAdapter.setEmptyView(R.layout.empty_discount)
            }
        }
        //观察购买套餐列表
        viewModel.buyPackageList.observe(this) {
            if (!it.isNullOrEmpty()) {
                buyPackageAdapter.setList(it)
            } else {
                buyPackageAdapter.setEmptyView(R.layout.empty_discount)
            }
        }
        //更新vip状态
        vipVM.vipInfo.observe(this) {
            // Reloads the user before comparing, so the check uses the stored status and expiry.
            currentUser = UserUtils.getCurrent()
            // Saves only when the VIP status or expiry differs from what is stored.
            if (it != null && (it.status != currentUser!!.vip || it.expireTime != currentUser!!.vipExpireTime)) {
                Log.d("VIP订阅--->", it.status.toString())
                currentUser?.vip = it.status
                currentUser?.vipExpireTime = it.expireTime
                UserUtils.saveUser(currentUser!!)
            }
            // Checked separately for the SVIP status; both checks share the same expiry field, so
            // either one can rewrite vipExpireTime.
            if (it != null && (it.svipStatus != currentUser!!.svip || it.expireTime != currentUser!!.vipExpireTime)) {
                Log.d("VIP订阅--->", it.status.toString())
                currentUser?.svip = it.svipStatus
                currentUser?.vipExpireTime = it.expireTime
                UserUtils.saveUser(currentUser!!)
            }
        }
    }

    /**
     * Clears stale PayPal data, then opens PayActivity with the chosen amount and label as a
     * normal point recharge.
     */
    private fun goBuyPoint() {
        // 清空上次的支付数据
        sharePre.remove("PAYPAL_DATA").commit()
        val intent2Purchase = Intent(this@MyAccountPayActivity, PayActivity::class.java)
            .putExtra("type", LxService.NONE)
            .putExtra("Amount", amount)
            .putExtra("PlanName", planName)
            .putExtra("planGoodsName", getString(R.string.点数充值))
            .putExtra("PLAN_MEAL", "")
            .putExtra("PAY_TYPE", PayType.PAY_NORMAL)
        Log.d("选择的点数", "AA amount=${amount};;planName==${planName}")
        startActivity(intent2Purchase)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the balance updates after returning from payment or transfer.
        viewModel.getPayAccount()
    }

    override fun onTvRightClick() {
        super.onTvRightClick()
        currentUser?.apply {
            // Roles "5" and "6" cannot open the transfer page even when the button is shown.
            if (roleId != "5" && roleId != "6") {
                Log.d("开始转账", "点击跳转转账界面---账户页面过来的")
                startActivity(Intent(this@MyAccountPayActivity, TransferActivity::class.java))
            }
        }
    }

    /**
     * Delivered on the main thread because initVip changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: PayResultEvent) {
        if (event.isSuccessful) {
           // Only successful payments redraw, since initVip reloads the user that the payment may
           // have upgraded.
           initVip()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the spinner's animation before the page unregisters from EventBus.
        binding.progressBar.clearAnimation()
        EventBus.getDefault().unregister(this)
    }


}
