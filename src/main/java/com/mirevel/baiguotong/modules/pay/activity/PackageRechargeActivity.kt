/*
 * Shows a package recharge screen with a list of purchasable plans, loaded through
 * PayPlanViewModel, and a fixed list of package types that open detail or selection screens. init
 * runs view setup, click wiring and LiveData observation in that order. Plan loading depends on
 * the current user's roleId, both on first display and whenever a PayResultEvent arrives through
 * EventBus. The activity registers for those events in initView and unregisters in onDestroy.
 * Tapping a type item routes by AppUtil.languageType, and the floating button opens support chat
 * or sends an expired session back to login.
 */
package com.mirevel.baiguotong.modules.pay.activity

import android.content.Intent
import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.databinding.ActivityPackageRechargeBinding
import com.mirevel.baiguotong.modules.data.event.PayResultEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.im.ui.activity.SupportChatActivity
import com.mirevel.baiguotong.modules.me.bean.MyItem
import com.mirevel.baiguotong.modules.me.bean.MyItemEnum
import com.mirevel.baiguotong.modules.pay.adapter.PackageRechargeAdapter
import com.mirevel.baiguotong.modules.pay.adapter.PackageTypeAdapter
import com.mirevel.baiguotong.modules.pay.bean.PlanBalance
import com.mirevel.baiguotong.modules.pay.ui.PlanBalanceActivity
import com.mirevel.baiguotong.modules.pay.ui.PlanDetailActivity
import com.mirevel.baiguotong.modules.pay.viewmodel.PayPlanViewModel
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

@AndroidEntryPoint
class PackageRechargeActivity : Hilt_PackageRechargeActivity<ActivityPackageRechargeBinding>() {

    /**
     * Scoped to this activity; its buyPackageList and getBuyPackage are shared by the observer and
     * the event handler.
     */
    private val vm: PayPlanViewModel by viewModels()

    /**
     * Shows the purchasable plans, but is attached to rcvPackage only when the role check in
     * initView passes.
     */
    @Inject
    lateinit var buyPackageAdapter: PackageRechargeAdapter

    /**
     * Null until initView creates it; the safe call in initOnClickListener means its click
     * listener is set only if initView ran first.
     */
    private var adapter: PackageTypeAdapter? = null

    override fun createBinding(): ActivityPackageRechargeBinding =
        ActivityPackageRechargeBinding.inflate(layoutInflater)

    /**
     * Order matters: initView creates adapter before initOnClickListener binds to it. The LiveData
     * observer added last still receives a value already set once the activity is started.
     */
    override fun init() {
        initView()
        initOnClickListener()
        initObServer()
    }

    private fun initView() {
        // Paired with unregister in onDestroy, so onPayResultEvent is delivered only during the
        // activity's lifetime.
        EventBus.getDefault().register(this)
        setTvTitle(R.string.套餐充值)
        val userInfo = currentUser
        // With no user, or roleId "5" or "6", the plan adapter stays unattached and nothing is
        // fetched; onPayResultEvent repeats the same check.
        if (userInfo != null && userInfo.roleId != "5" && userInfo.roleId != "6") {
            binding.rcvPackage.adapter = buyPackageAdapter
            vm.getBuyPackage()
        }
        adapter = PackageTypeAdapter(getList())
        binding.rcv.adapter = adapter
    }

    private fun initOnClickListener() {

        // The cast holds because getList supplies only MyItem values.
        adapter?.setOnItemClickListener { adapter, _, position ->
            val item: MyItem = adapter.getItem(position) as MyItem
            goToMyItem(item)
        }
        binding.constraint.setOnClickListener { startActivity(Intent(this, PlanBalanceActivity::class.java)) }
        binding.carFloat.setOnClickListener {
            // When MQTTHelper.roleId is "3", the tap does nothing.
            if (MQTTHelper.roleId == "3") return@setOnClickListener
            val currentUser = currentUser
            // A missing user or an empty access token shows the expired-login toast, opens login
            // and closes this screen; otherwise chat opens with LoginManage's customer service
            // info.
            if (currentUser == null || currentUser.accessToken.isNullOrEmpty()) {
                ToastUtil.showLong(this, R.string.登录已过期)
                SkipPageUtils.skipLogin2Page(this)
                finish()
            } else {
                startActivity(SupportChatActivity.newIntent(this, LoginManage.customerServiceInfo()))
            }
        }
    }

    private fun initObServer() {
        // A null or empty result shows the empty_discount_pm layout and keeps the old data; a
        // non-empty one replaces the adapter's list.
        vm.buyPackageList.observe(this) { packages: List<PlanBalance>? ->
            if (packages != null && packages.isNotEmpty()) {
                buyPackageAdapter.setList(packages)
            } else {
                buyPackageAdapter.setEmptyView(R.layout.empty_discount_pm)
            }
        }
    }

    /**
     * Builds a single HIGH_PRECISION entry titled with the 快速同传 string.
     */
    private fun getList(): List<MyItem> {
        val list: MutableList<MyItem> = ArrayList()
        list.add(MyItem(MyItemEnum.HIGH_PRECISION, 0, R.string.快速同传))
        return list
    }

    /**
     * Each handled type follows one pattern. When languageType is exactly "zh-CN", it opens
     * PlanDetailActivity with the item's title and an LxService type; any other value opens
     * PackageSelectionActivity with a fixed lxId and a name string. For example, HIGH_PRECISION
     * under "en" would send lxId 31 and the 快速同传 text. Types without a branch do nothing.
     */
    private fun goToMyItem(myItem: MyItem) {
        when (myItem.type) {
            MyItemEnum.HIGH_PRECISION -> {
                if (AppUtil.languageType == "zh-CN") {
                    startActivity(
                        Intent(this, PlanDetailActivity::class.java)
                            .putExtra(
                                "title",
                                myItem.title
                            ).putExtra("type", LxService.LIVE)
                    )
                } else {
                    val mIntentPackageSelection = Intent(
                        this,
                        PackageSelectionActivity::class.java
                    )
                    mIntentPackageSelection.putExtra("lxId", 31)
                    mIntentPackageSelection.putExtra("namePackage", getString(R.string.快速同传))
                    startActivity(mIntentPackageSelection)
                }

            }

            MyItemEnum.ORDINARY -> {
                if (AppUtil.languageType == "zh-CN") {
                    startActivity(
                        Intent(this, PlanDetailActivity::class.java)
                            .putExtra(
                                "title",
                                myItem.title
                            ).putExtra("type", LxService.LIVE_NORMAL)
                    )
                } else {
                    val mIntentPackageSelection = Intent(
                        this,
                        PackageSelectionActivity::class.java
                    )
                    mIntentPackageSelection.putExtra("lxId", 35)
                    mIntentPackageSelection.putExtra("namePackage", getString(R.string.修改普通同传))
                    startActivity(mIntentPackageSelection)
                }

            }

            MyItemEnum.VOICE_ACCURACY -> {
                if (AppUtil.languageType == "zh-CN") {
                    startActivity(
                        Intent(this, PlanDetailActivity::class.java)
                            .putExtra(
                                "title",
                                myItem.title
                            ).putExtra("type", LxService.ASR)
                    )
                } else {
                    val mIntentPackageSelection = Intent(
                        this,
                        PackageSelectionActivity::class.java
                    )
                    mIntentPackageSelection.putExtra("lxId", 42)
                    mIntentPackageSelection.putExtra("namePackage", getString(R.string.语音识别高精))
                    startActivity(mIntentPackageSelection)
                }
            }

            else -> {}
        }
    }


    /**
     * Unregisters after super.onDestroy, matching the register call in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. After a payment result, it refetches plans so the observer in
     * initObServer refreshes the list, under the same role check as initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(payResultEvent: PayResultEvent) {
        val userInfo = currentUser
        if (userInfo != null && userInfo.roleId != "5" && userInfo.roleId != "6") {
            vm.getBuyPackage()
        }
    }
}
