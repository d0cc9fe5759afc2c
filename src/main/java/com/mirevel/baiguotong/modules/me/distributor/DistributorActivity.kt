/*
 * Shows a distributor dashboard: a header with earnings and action buttons above a two-column grid
 * of mall goods, filtered by a chosen promotion area (CN, EN or ALL). That area also decides which
 * share targets are offered. On init, the area and language codes are resolved from stored
 * preferences and the app language, the header and adapter are built, observers are attached and
 * the first goods page is requested. The agency result from the view model either closes the
 * screen or fills the header and builds the invite text once, while goods results reset or extend
 * selectList. Refreshing or changing area resets pageNum to 1 and reloads agency data; load-more
 * only advances the page.
 */
package com.mirevel.baiguotong.modules.me.distributor

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.Gravity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityDistributorBinding
import com.mirevel.baiguotong.databinding.DistributorHeadBinding
import com.mirevel.baiguotong.dialogs.CopyLinkSuccessPopWindow
import com.mirevel.baiguotong.dialogs.TextListPopWindow
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.mall.MallActivity
import com.mirevel.baiguotong.modules.me.distributor.adapter.DistributorMallAdapter
import com.mirevel.baiguotong.modules.me.distributor.bean.DistributorBean
import com.mirevel.baiguotong.modules.me.distributor.bean.MallItemBean
import com.mirevel.baiguotong.modules.me.distributor.view_model.ExtendViewModel
import com.mirevel.baiguotong.modules.share.SharePopWindow
import com.mirevel.baiguotong.modules.web.WebViewActivity
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Base64Utils
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.utils.ImageUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import common.velmevel.util.AesUtil

class DistributorActivity : BaseBindingActivity<ActivityDistributorBinding>() {
    /**
     * Supplies the isShowLoading, agencyApplyResult and getMallListResult LiveData observed in
     * initObserver.
     */
    private val vm: ExtendViewModel by viewModels()
    private lateinit var distributorHeadBinding: DistributorHeadBinding
    private lateinit var adapter: DistributorMallAdapter
    /**
     * Set once in init: "CN" only when the stored countryIp is exactly "CN", otherwise "EN". It
     * goes to the adapter and is the default promotion area.
     */
    private lateinit var ip: String
    /**
     * One-based page number of the last goods request; any load that is not load-more sets it back
     * to 1.
     */
    private var pageNum = 1
    private val pageSize = 20
    /**
     * Goods shown in the grid, accumulated across pages and cleared whenever a result is not a
     * load-more result.
     */
    private val selectList = arrayListOf<MallItemBean>()
    private var bean: DistributorBean? = null
    private var textListPopWindow: TextListPopWindow? = null
    private var sharePopWindow: SharePopWindow? = null
    /**
     * Share target label to icon drawable, rebuilt by changeAreaTextAndMap on every area change; a
     * LinkedHashMap keeps the order in which targets are added.
     */
    private val map: LinkedHashMap<String, Int> = linkedMapOf()
    /**
     * Stays empty until the first agency result with status 1, and the invite button does nothing
     * while it is empty.
     */
    private var shareUrl = ""
    /**
     * Assigned only in openApp after the target app is found installed, so the dismiss listener's
     * clip reset does nothing before that.
     */
    private var clipboard: ClipboardManager? = null
    private var copyLinkSuccessPopWindow: CopyLinkSuccessPopWindow? = null
    /**
     * Reloads agency data whenever the withdrawal screen returns, whatever its result code, so the
     * header balances refresh.
     */
    private val withdrawalResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            vm.agencyApply(this, true)
        }

    override fun createBinding(): ActivityDistributorBinding {
        return ActivityDistributorBinding.inflate(layoutInflater)
    }

    override fun init() {
        setIvRight(R.drawable.icon_query)
        // Examples: stored "CN" gives ip "CN"; stored "US", an empty string or no value gives
        // "EN".
        val ipi = MMKVPreferencesUtils.getString("countryIp", "");
        ip = if (ipi.isNullOrEmpty()) {
            "EN"
        } else {
            if (MMKVPreferencesUtils.getString("countryIp", "") == "CN") "CN" else "EN"
        }
        // Any app language starting with "zh" (for example "zh-TW") gives "CN"; every other
        // language gives "EN".
        uiLanguageCode =
            if (AppUtil.languageType.startsWith("zh")) "CN" else "EN"
        // A previously saved area choice wins over ip; ip covers both the first launch and a null
        // return.
        distributorAreaCode =
            MMKVPreferencesUtils.getString("DISTRIBUTOR_AREA_CODE", ip) ?: ip

        // Order matters: initRcv inflates distributorHeadBinding, which changeAreaTextAndMap and
        // initClick use. Both codes above must already be set, because changeAreaTextAndMap and
        // the adapter read distributorAreaCode.
        initRcv()
        initObserver()
        initClick()
        // Pull-to-refresh reloads page 1 together with the agency data; load-more asks only for
        // the next page.
        binding.srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(isDra = true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(true, true)
            }

        })
        // The first goods request does not touch agency data, which onResume requests instead.
        vm.getMallList(this, pageNum, pageSize, uiLanguageCode, distributorAreaCode)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen; the agency observer finishes the activity unless the
        // status is 1.
        vm.agencyApply(this, true)
    }

    /**
     * The top-right query icon opens the distribution rules page in WebViewActivity, passing the
     * current app language as a query parameter.
     */
    override fun onIvRightClick() {
        super.onIvRightClick()
        val intent =
            Intent().apply {
                putExtra(
                    "url",
                    "https://www.sample-host.example/help/explain/distribution-rules.html?lan=${
                        AppUtil.languageType
                    }"
                )
                putExtra("title", getString(R.string.规则说明))
                setClass(this@DistributorActivity, WebViewActivity::class.java)
            }
        startActivity(intent)
    }

    /**
     * Clears map before filling it, so only the current area's targets remain. "CN" gets three
     * targets, "EN" five, and any other code, such as "ALL", gets all eight under the global
     * label.
     */
    private fun changeAreaTextAndMap() {
        map.clear()
        when (distributorAreaCode) {
            "CN" -> {
                distributorHeadBinding.tvChangeArea.text = getString(R.string.国内)
                map[getString(R.string.QQ)] = R.drawable.login_qq_icon
                map[getString(R.string.微信)] = R.drawable.login_vx_icon
                map[getString(R.string.微信朋友圈)] = R.drawable.icon_wechat_circle_friends
            }

            "EN" -> {
                distributorHeadBinding.tvChangeArea.text = getString(R.string.海外)
                map[getString(R.string.WhatsApp)] = R.drawable.whatsapp_1
                map[getString(R.string.Facebook)] = R.drawable.facebook_1
                map[getString(R.string.Skype)] = R.drawable.skype
                map[getString(R.string.Instagram)] = R.drawable.instagram
                map[getString(R.string.Twitter)] = R.drawable.twitter
            }

            else -> {
                distributorHeadBinding.tvChangeArea.text = getString(R.string.全球)
                map[getString(R.string.QQ)] = R.drawable.login_qq_icon
                map[getString(R.string.微信)] = R.drawable.login_vx_icon
                map[getString(R.string.微信朋友圈)] = R.drawable.icon_wechat_circle_friends
                map[getString(R.string.WhatsApp)] = R.drawable.whatsapp_1
                map[getString(R.string.Facebook)] = R.drawable.facebook_1
                map[getString(R.string.Skype)] = R.drawable.skype
                map[getString(R.string.Instagram)] = R.drawable.instagram
                map[getString(R.string.Twitter)] = R.drawable.twitter
            }
        }
    }

    private fun initRcv() {
        distributorHeadBinding = DistributorHeadBinding.inflate(layoutInflater)
        changeAreaTextAndMap()
        // Item width in pixels: half of the screen width after 45dp is taken off. Example: a width
        // of 1080 at density 3 gives (1080 - 135) / 2 = 472.5, which toInt truncates to 472.
        val size = ((BaiGuoTongApplication.screenWidth - 45 * resources.displayMetrics.density) / 2).toInt()
        adapter =
            DistributorMallAdapter(size, ip)
        // Kept in step with distributorAreaCode here and again in the area popup callback.
        adapter.countryCode = distributorAreaCode
        adapter.setHeaderView(distributorHeadBinding.root)
        binding.rcv.layoutManager = GridLayoutManager(this, 2)
        binding.rcv.adapter = adapter
        // Rapid repeat taps and items without a goodsId are ignored. The uid falls back from
        // currentUser to MQTTHelper.uid, then to an empty string.
        adapter.setOnItemClickListener { _, _, i ->
            if (fastClick()) return@setOnItemClickListener
            adapter.getItem(i).goodsId?.apply {
                val uid = currentUser?.uid ?: MQTTHelper.uid ?: ""
                MallActivity.startPage(
                    this@DistributorActivity,
                    this,
                    true,
                    distributorAreaCode,
                    uid,
                    true
                )
            }
        }
    }

    private fun initClick() {
        distributorHeadBinding.tvGoWithdraw.clickNoRepeat {
            // Launched through withdrawalResult rather than startActivity so that returning
            // refreshes the balances.
            withdrawalResult.launch(
                Intent(
                    this@DistributorActivity,
                    DistributorWithdrawalActivity::class.java
                )
            )
        }
        distributorHeadBinding.tvRebateRatio.clickNoRepeat {
            startActivity(
                Intent(
                    this@DistributorActivity,
                    RebateRatioActivity::class.java
                )
            )
        }
        distributorHeadBinding.tvShareLink.clickNoRepeat {
            val intent = Intent(this@DistributorActivity, ShareLinkActivity::class.java)
            // Passes the current area under the same key that is used to store it in preferences.
            intent.putExtra("DISTRIBUTOR_AREA_CODE", distributorAreaCode)
            startActivity(intent)
        }
        distributorHeadBinding.tvMyTeam.clickNoRepeat {
            startActivity(
                Intent(
                    this@DistributorActivity,
                    MyTeamActivity::class.java
                )
            )
        }
        distributorHeadBinding.tvInviteMembers.clickNoRepeat {
            // Ignored until an accepted agency result has built shareUrl.
            if (shareUrl.isEmpty()) return@clickNoRepeat
            inviteMembers()
        }
        distributorHeadBinding.tvCommissionDetail.clickNoRepeat {
            startActivity(
                Intent(
                    this@DistributorActivity,
                    CommissionListActivity::class.java
                )
            )
        }
        distributorHeadBinding.tvChangeArea.clickNoRepeat {
            this.showSelectPopup()
        }
    }

    private fun showSelectPopup() {
        // Prevents a second area popup from opening over one that is already showing.
        if (textListPopWindow != null && textListPopWindow!!.isShowing) return
        val strings = arrayListOf<String>().apply {
            add(getString(R.string.国内))
            add(getString(R.string.海外))
            add(getString(R.string.全球))
        }
        // The callback returns early when the already active area is picked, so nothing is saved
        // or reloaded. Otherwise it updates the adapter, header label and share targets, persists
        // the choice and reloads from page 1.
        textListPopWindow = TextListPopWindow(
            this,
            strings,
            getString(R.string.推广区域),
            null,
            distributorHeadBinding.tvChangeArea.text.toString()
        ) { it ->
            when (it) {
                getString(R.string.国内) -> {
                    if (distributorAreaCode == "CN") return@TextListPopWindow
                    distributorAreaCode = "CN"
                }

                getString(R.string.海外) -> {
                    if (distributorAreaCode == "EN") return@TextListPopWindow
                    distributorAreaCode = "EN"
                }

                getString(R.string.全球) -> {
                    if (distributorAreaCode == "ALL") return@TextListPopWindow
                    distributorAreaCode = "ALL"
                }
            }
            // A label matching none of the three branches leaves the code unchanged but still
            // falls through to the save and reload.
            adapter.countryCode = distributorAreaCode
            changeAreaTextAndMap()
            MMKVPreferencesUtils.putString("DISTRIBUTOR_AREA_CODE", distributorAreaCode)
            loadData()
        }
        textListPopWindow!!.isOutsideTouchable = true
        if (!textListPopWindow!!.isShowing) {
            textListPopWindow!!.showAtLocation(
                distributorHeadBinding.tvChangeArea,
                Gravity.BOTTOM,
                0,
                0
            )
        }
    }


    /**
     * Both WeChat labels send shareUrl as text through the SDK, to a chat or to the timeline.
     * Every other label opens CopyLinkSuccessPopWindow with the chosen label, shareUrl and a
     * closure built from that label and this activity.
     */
    private fun inviteMembers() {
        sharePopWindow =
            SharePopWindow(
                this@DistributorActivity, map
            ) { it ->
                when (it) {
                    getString(R.string.微信) -> {
                        toWechat(SendMessageToWX.Req.WXSceneSession)
                    }

                    getString(R.string.微信朋友圈) -> {
                        toWechat(SendMessageToWX.Req.WXSceneTimeline)
                    }

                    else -> {
                        copyLinkSuccessPopWindow = CopyLinkSuccessPopWindow(
                            this@DistributorActivity,
                            it,
                            shareUrl,
                            DistributorActivityInviteMembersOpenAppClosure(it, this@DistributorActivity)
                        )
                        copyLinkSuccessPopWindow!!.isFocusable = true
                        copyLinkSuccessPopWindow!!.isOutsideTouchable = false
                        copyLinkSuccessPopWindow!!.showAtLocation(
                            distributorHeadBinding.tvInviteMembers, Gravity.BOTTOM, 0, 0
                        )
                        // On dismiss, the clipboard is overwritten with an empty plain-text clip,
                        // but only once openApp has set clipboard.
                        copyLinkSuccessPopWindow?.setOnDismissListener {
                            clipboard?.setPrimaryClip(
                                ClipData.newPlainText(
                                    null,
                                    null
                                )
                            )
                        }
                    }

                }
            }
        sharePopWindow!!.showAtLocation(distributorHeadBinding.tvInviteMembers, Gravity.BOTTOM, 0, 0)
    }


    /**
     * The same shareUrl fills both the text object and the message description, and mScene picks
     * where the text is posted.
     */
    private fun toWechat(mScene: Int) {
        if (SystemUtil.isAppInstalled("com.tencent.mm", this)) { // com.tencent.mm这个字符串代表微信
            val api = BaiGuoTongApplication.api
            val req: SendMessageToWX.Req = SendMessageToWX.Req()
            val msg = WXMediaMessage()
            val text = WXTextObject(shareUrl)
            msg.mediaObject = text
            msg.description = shareUrl
            req.message = msg
            // The current time in milliseconds serves as the request's transaction identifier.
            req.transaction = System.currentTimeMillis().toString()
            req.scene = mScene
            api.sendReq(req)
        } else { //提示用户应用没有安装
            ToastUtil.showLong(this, getString(R.string.您手机没有安装对应应用))
        }
    }

    /**
     * Copies shareUrl to the clipboard before launching the app so it can be pasted there. If the
     * package has no launch intent, the clip is still set but nothing starts.
     */
    internal fun openApp(packageName: String) {
        if (SystemUtil.isAppInstalled(packageName, this)) {
            clipboard =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", shareUrl)
            clipboard!!.setPrimaryClip(clip)
            val resolveInfoList: Intent? = packageManager.getLaunchIntentForPackage(packageName)
            if (resolveInfoList != null) startActivity(resolveInfoList)
        } else { //提示用户应用没有安装
            ToastUtil.showLong(this, getString(R.string.您手机没有安装对应应用))
        }
    }


    private fun initObserver() {
        // The loading dialog follows isShowLoading: shown on true, dismissed on false.
        vm.isShowLoading.observe(this) {
            if (it) {
                DialogUtils.showLoading(this, R.string.加载中)
            } else {
                DialogUtils.dismiss()
            }
        }


        // A null result or any status other than 1 closes the screen.
        vm.agencyApplyResult.observe(this) { it ->
            if (it?.status != 1) {
                finish()
            } else {
                bean = it
                // Built only on the first accepted result, so later results never change it; a
                // missing name gives an empty prefix. The "inviteId=…&inviteName=…" string is
                // AES-encrypted with a constant key, and those bytes are Base64-encoded into the
                // param value.
                if (shareUrl.isEmpty()) {
                    shareUrl = (bean?.name ?: "") + getString(R.string.邀请你成为他的分销商团队成员点击链接加入吧) +
                            "\n" +
                            "https://invite.sample-host.example:8811/#/inviteFriends?" +
                            "param=${
                                Base64Utils.encode(
                                    AesUtil.encryptUnderAndroidO(
                                        "inviteId=${bean?.accountId}&inviteName=${
                                            bean?.name
                                        }", "YOUR_16BYTE_KEY_"
                                    ).toByteArray()
                                )
                            }"
                }
                // Runs on every accepted result, so the header always shows the latest amounts.
                initData()
            }
        }

        vm.getMallListResult.observe(this) {
            // Both calls are made so that whichever indicator, refresh or load-more, was active
            // gets stopped.
            binding.srl.finishRefresh()
            binding.srl.finishLoadMore()
            // A null isLoadMore counts as false, so refreshes and area changes clear the grid
            // before new rows arrive.
            if (!(it.isLoadMore ?: false)) {
                selectList.clear()
                adapter.notifyDataSetChanged()
            }
            if (it.okData()) {
                it.data?.list?.let {
                    selectList.addAll(it)
                    // Load-more stays enabled only after a full page: 20 items keep it on, 13 turn
                    // it off.
                    binding.srl.setEnableLoadMore(it.size >= pageSize)
                }
            } else {
                // On failure the message is shown and the list is set anyway, leaving it either
                // cleared or unchanged.
                ToastUtil.showLong(this, it.msg)
            }
            adapter.setList(selectList)
        }

    }

    /**
     * Server amounts are divided by 100 before display. Each total line formats personal plus team
     * to two decimals, while the personal and team lines show the raw Double. Example:
     * amountSumPersonal 12345 and amountSumTeam 5 give "123.45" and "0.05".
     */
    private fun initData() {
        ImageUtils.showHeadImage(
            this,
            currentUser.avatar,
            bean?.name,
            distributorHeadBinding.ivHead
        )
        bean?.let {
            distributorHeadBinding.tvName.text = it.name
            val performancePerson: Double = (it.amountSumPersonal ?: 0.0) / 100
            val performanceTeam: Double = (it.amountSumTeam ?: 0.0) / 100
            val canWithdrawPerson: Double = (it.amountDrawPersonal ?: 0.0) / 100
            val canWithdrawTeam: Double = (it.amountDrawTeam ?: 0.0) / 100
            val earningsToday: Double = (it.amountTodayPersonal ?: 0.0) / 100
            val earningsTodayTeam: Double = (it.amountTodayTeam ?: 0.0) / 100
            val earningsMonth: Double = (it.amountThisMonthPersonal ?: 0.0) / 100
            val earningsMonthTeam: Double = (it.amountThisMonthTeam ?: 0.0) / 100
            val earningsLastMonth: Double = (it.amountLastMonthPersonal ?: 0.0) / 100
            val earningsLastMonthTeam: Double = (it.amountLastMonthTeam ?: 0.0) / 100

            distributorHeadBinding.tvPerformance.text =
                "￥" + SystemUtil.numberFromate(performancePerson + performanceTeam, 2)
            distributorHeadBinding.tvPerformancePerson.text =
                getString(R.string.个人) + "：$performancePerson"
            distributorHeadBinding.tvPerformanceTeam.text =
                getString(R.string.团队) + "：$performanceTeam"
            distributorHeadBinding.tvCanWithdraw.text =
                "￥" + SystemUtil.numberFromate(canWithdrawPerson + canWithdrawTeam, 2)
            distributorHeadBinding.tvWithdrawPerson.text =
                getString(R.string.个人) + "：$canWithdrawPerson"
            distributorHeadBinding.tvWithdrawTeam.text =
                getString(R.string.团队) + "：$canWithdrawTeam"
            distributorHeadBinding.tvEarningsToday.text =
                SystemUtil.numberFromate(earningsToday + earningsTodayTeam, 2).toString()
            distributorHeadBinding.tvEarningsMonth.text =
                SystemUtil.numberFromate(earningsMonth + earningsMonthTeam, 2).toString()
            distributorHeadBinding.tvEarningsLastMonth.text =
                SystemUtil.numberFromate(earningsLastMonth + earningsLastMonthTeam, 2).toString()


        }
    }


    private lateinit var uiLanguageCode: String // UI多语言code --- CN，EN

    //  分销商区域 CN-国内，EN-国外，ALL-全球
    private lateinit var distributorAreaCode: String

    /**
     * isLoadMore only advances pageNum. Otherwise the page resets to 1 and agency data reloads,
     * with isDra passed to both calls.
     */
    private fun loadData(
        isLoadMore: Boolean = false,
        isDra: Boolean = false
    ) {
        if (isLoadMore) pageNum += 1 else {
            pageNum = 1
            vm.agencyApply(this, isDra)
        }
        vm.getMallList(
            this,
            pageNum,
            pageSize,
            uiLanguageCode,
            distributorAreaCode,
            isLoadMore,
            isDra
        )
    }

}
