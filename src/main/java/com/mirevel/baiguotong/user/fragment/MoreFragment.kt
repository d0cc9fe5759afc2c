/*
 * Shows a three-column grid of tool tiles with an advertisement banner as the grid footer, and
 * opens the matching screen when a tile is tapped. Most taps first pass interceptCondition, which
 * runs a one-second debounce, a forced-update check, an in-call check, then network and login
 * checks through isClickAction. Observers on HomeViewModel open live-streaming pages, fill the
 * banner, and set the unread badge on the CALL tile. CaptureMenuViewModel's quota result either
 * shows a balance dialog or launches capture translation, and that screen's result starts a
 * background upload of saved history files. The EventBus handler also refreshes the CALL badge,
 * using counts from the local VoIP database.
 */
package com.mirevel.baiguotong.user.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.kpt_until.CheckUpdateUtil
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.core.extension.loadHeadFromUrlCircular
import com.mirevel.baiguotong.databinding.FragmentMoreBinding
import com.mirevel.baiguotong.databinding.ItemHomeFooterBinding
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.modules.capture.ui.CaptureMenuActivity
import com.mirevel.baiguotong.modules.capture.ui.CaptureTranslateActivity
import com.mirevel.baiguotong.modules.capture.viewmodel.CaptureMenuViewModel
import com.mirevel.baiguotong.modules.chatgpt.ChatGptActivity
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.file.ui.FileTranslateActivity
import com.mirevel.baiguotong.modules.home.model.Advertisement
import com.mirevel.baiguotong.modules.home.model.Tool
import com.mirevel.baiguotong.modules.home.model.ToolEnum
import com.mirevel.baiguotong.modules.home.vm.HomeViewModel
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig
import com.mirevel.baiguotong.modules.im.ui.activity.ChatChannelActivity
import com.mirevel.baiguotong.modules.im.ui.activity.ShareIMActivity
import com.mirevel.baiguotong.modules.listen.AsrListenerActivity
import com.mirevel.baiguotong.modules.live.enums.StartPageEnum
import com.mirevel.baiguotong.modules.live.ui.BloggerUserActivity
import com.mirevel.baiguotong.modules.live.ui.LiveHomeActivity
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment
import com.mirevel.baiguotong.modules.ocr.OcrTranslateActivity
import com.mirevel.baiguotong.modules.pay.ui.MyAccountPayActivity
import com.mirevel.baiguotong.modules.text.TextTranslateActivity
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.voip.db.ContactVoIPDBHelper
import com.mirevel.baiguotong.modules.voip.event.UpdateMessageVoIPEvent
import com.mirevel.baiguotong.modules.voip.ui.DialActivity
import com.mirevel.baiguotong.modules.web.WebViewActivity
import com.mirevel.baiguotong.user.adapter.UserSameAdapter
import com.mirevel.baiguotong.user.event.DrawEvent
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.QuotaUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.oss.OssManage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MoreFragment : BaseFragment<FragmentMoreBinding>() {

    private var clickPosition: Int = 0
    /**
     * Time of the last Listen tap in milliseconds. Only startListen sets it, so the one-second
     * block in interceptCondition only applies after a Listen tap.
     */
    var clickTime: Long = 0L
    /**
     * Supplies unread counts, banner ads and live-streamer status, which are all consumed by the
     * observers in initObserve.
     */
    val viewModel: HomeViewModel by viewModels()
    /**
     * Its quota LiveData decides whether addPubTopic runs or the balance dialog is shown.
     */
    val vm: CaptureMenuViewModel by viewModels()
    private lateinit var sameAdapter: UserSameAdapter
    private lateinit var footerBinding: ItemHomeFooterBinding


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMoreBinding.inflate(inflater, container, false)

    /**
     * Creates sameAdapter and footerBinding before initObserve runs, because both are lateinit and
     * the observers and banner listeners registered there use them.
     */
    override fun init() {
        viewModel.getUnRead()
        sameAdapter = UserSameAdapter()
        sameAdapter.setList(getItem())
        val manager = GridLayoutManager(context, 3)
        binding.rcvSame.layoutManager = manager
        binding.rcvSame.adapter = sameAdapter
        // Inflated against rcvSame with attachToRoot false, so the adapter can own the footer view
        // and place it after the last tile.
        footerBinding =
            ItemHomeFooterBinding.inflate(layoutInflater, binding.rcvSame, false)


        sameAdapter.setFooterView(footerBinding.root)
        // Each tile is a Tool, so the cast holds for every grid position the listener receives.
        sameAdapter.setOnItemClickListener { adapter, view, position ->
            goMyItem(adapter.getItem(position) as Tool)
        }
        initObserve()
        // The menu button only posts a DrawEvent and has no local effect; whatever subscribes to
        // that event reacts to it.
        binding.ivMenu.setOnClickListener { EventBus.getDefault().post(DrawEvent()) }
    }

    private fun initObserve() {
        // Handles the reply to checkLiveUserStatus, which only the LIVE tile triggers. Status 1
        // opens the streamer page, but only if bloggerId already has a value. Statuses 0, 2 and
        // 1005 open the live home and pass the code on. -1 shows a network error, and any other
        // value is passed as a string to ErrorCodesUtil.
        viewModel.liveUserStatus.observe(this) {
            when (it) {
                1 -> {
                    viewModel.bloggerId.value?.let { bloggerId1 ->
                        BloggerUserActivity.startPage(
                            requireContext(),
                            StartPageEnum.USER_BLOGGER,
                            bloggerId1.toString()
                        )
                    }
                }
                0, 2, 1005 -> {
                    LiveHomeActivity.startPage(requireContext(), it!!)
                }
                -1 -> {
                    ToastUtil.showShort(requireContext(), com.mirevel.baiguotong.R.string.网络异常)
                }
                else -> {
                    ErrorCodesUtil.getInstance().showErrorMsgCode(it.toString(), "", requireContext())
                }
            }
        }
        // A quota of 0 or less shows the balance dialog and closes the popup. A quota of 1 or more
        // moves on to addPubTopic, which launches the translation screen.
        vm.quota.observe(this) {
            if (it!! < 1) {
                showTipsText(TipsType.BALANCE_TIPS)
                dismissPPW()
            } else {
                addPubTopic()
            }
        }
        // Copies the total unread count into the first CALL tile and redraws only that tile. When
        // the language is not zh-CN there is no CALL tile, and nothing happens.
        viewModel.totalMsg.observe(this) {
            sameAdapter.data.firstOrNull { tool -> tool.type == ToolEnum.CALL }?.let { tool ->
                tool.num = it!!
                sameAdapter.notifyItemChanged(sameAdapter.data.indexOf(tool))
            }
        }

        viewModel.adList.observe(this) { rs ->
            if (!rs.isNullOrEmpty()) {
                footerBinding.xbanner.setBannerData(rs)
            }
        }
        // Only Advertisement models open a page, and the ad's url and content are passed to
        // WebViewActivity as "url" and "title".
        footerBinding.xbanner.setOnItemClickListener { _, model, _, _ ->
            if (model is Advertisement) {
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                startActivity(
                    intent.putExtra("url", model.url)
                        .putExtra("title", model.content)
                )
            }
        }
        // The !! on picture throws if an advertisement with no picture reaches the banner.
        footerBinding.xbanner.loadImage { _, model, view, _ ->
            if (model is Advertisement) (view as ImageView).loadHeadFromUrlCircular(
                model.picture!!,
                5f
            )
        }
        // Requests the ads only after the adList observer is attached, so the first result is not
        // missed.
        viewModel.getAd()
    }

    /**
     * Builds the tiles in display order. CALL is added only for zh-CN and CHAT_AI only when
     * Config.GOOGLE is set, so the grid has 8 to 10 tiles. For example, 10 tiles fill three rows
     * of three plus one tile on a fourth row.
     */
    private fun getItem(): List<Tool> {
        val list = ArrayList<Tool>()
        list.add(Tool(ToolEnum.TEXT, R.string.文字, R.drawable.icon_same_text))
        list.add(
            Tool(
                ToolEnum.CAMERA,
                R.string.拍照,
                R.drawable.icon_same_photograph
            )
        )
        list.add(
            Tool(
                ToolEnum.LISTEN,
                R.string.倾听,
                R.drawable.icon_same_listen
            )
        )
        list.add(
            Tool(ToolEnum.SIMULTANEOUS, R.string.跨应用同传, R.drawable.icon_same_transfer)
        )
        list.add(
            Tool(
                ToolEnum.FILE,
                R.string.文档翻译,
                R.drawable.icon_same_document
            )
        )
        if (AppUtil.languageType == "zh-CN") {
            list.add(Tool(ToolEnum.CALL, R.string.电话, R.drawable.icon_same_phone))
        }
        list.add(
            Tool(
                ToolEnum.VIDEO,
                R.string.视频通话,
                R.drawable.icon_same_video
            )
        )
        if (Config.GOOGLE) {
            list.add(Tool(ToolEnum.CHAT_AI, R.string.ChatGPTAI, R.drawable.icon_same_gpt))
        }
        list.add(Tool(ToolEnum.LIVE, R.string.直播, R.drawable.icon_same_live))
        list.add(
            Tool(
                ToolEnum.Speech_Recognitions,
                R.string.语音识别,
                R.drawable.icon_same_voice
            )
        )
        return list
    }


    /**
     * Every tile except CAMERA and LISTEN checks interceptCondition here. CAMERA and LISTEN run
     * the same check inside startOcr and startListen. Tool types not listed fall through to the
     * empty else branch.
     */
    private fun goMyItem(item: Tool) {
        when (item.type) {

            ToolEnum.CAMERA -> {
                startOcr()
            }
            ToolEnum.LISTEN -> {
                startListen()
            }
            ToolEnum.FILE -> {
                if (!interceptCondition()) return
                startActivity(Intent(context, FileTranslateActivity::class.java))

            }

            ToolEnum.VIDEO -> {
                if (!interceptCondition())
                    return
                // With Config.GOOGLE set the tile opens the chat channel screen. Otherwise it
                // opens the share screen with a title and shareMedia "MORE".
                if (Config.GOOGLE) {
                    startActivity(Intent(context, ChatChannelActivity::class.java))
                } else {
                    startActivity(
                        Intent(requireContext(), ShareIMActivity::class.java)
                            .putExtra(
                                "title",
                                resources.getString(com.mirevel.baiguotong.R.string.其他社交平台好友)
                            ).putExtra("shareMedia", "MORE")
                    )
                }
            }
            ToolEnum.CHAT_AI -> {
                if (!interceptCondition()) return
                startActivity(Intent(requireContext(), ChatGptActivity::class.java))
            }
            ToolEnum.CALL -> {
                if (!interceptCondition())
                    return
                startActivity(Intent(context, DialActivity::class.java))
            }
            ToolEnum.TEXT -> {
                if (!interceptCondition()) return
                startActivity(Intent(context, TextTranslateActivity::class.java))
            }
            ToolEnum.LIVE -> {
                // Nothing is opened here. For users whose roleId is "1" it only asks the view
                // model for the streamer status, and the liveUserStatus observer does the
                // navigation. Other roles get no response.
                if (interceptCondition()) {
                    val userInfo = currentUser
                    if (userInfo.roleId == "1") {
                        //验证当前主播状态
                        viewModel.checkLiveUserStatus()
                    }
                }
            }
            // The SIMULTANEOUS and Speech_Recognitions tiles both open CaptureMenuActivity. They
            // differ only in the SUBTYPE extra and in the isAsr flag, which only the speech tile
            // sets.
            ToolEnum.SIMULTANEOUS -> {
                if (interceptCondition()) {
                    startActivity(
                        Intent(
                            context,
                            CaptureMenuActivity::class.java
                        ).putExtra("SUBTYPE", "ACROSS")
                    )
                }
            }
            ToolEnum.Speech_Recognitions -> {
                if (interceptCondition()) {
                    startActivity(
                        Intent(
                            context,
                            CaptureMenuActivity::class.java
                        ).putExtra("SUBTYPE", "SIMULTANEOUS").putExtra(
                            "isAsr",
                            true
                        )
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * The checks stop at the first one that fails, so the user sees at most one message. The order
     * is: a tap within 1000 ms of clickTime is dropped silently, then forced update, then an
     * active call, then network and login.
     */
    private fun interceptCondition(): Boolean {
        if (System.currentTimeMillis() - clickTime < 1000) {
            return false
        }
        // Besides refusing the action, a forced update also shows the update prompt.
        if (Config.isForceUpdates) {
            ToastUtil.showLong(context, com.mirevel.baiguotong.R.string.请更新版本)
            CheckUpdateUtil(requireContext()).upDataVersionTips()
            return false
        }
        if (RTCConfig.is_calling) {
            ToastUtil.showLong(context, com.mirevel.baiguotong.R.string.您正在通话中不能使用该服务)
            return false
        }
        return isClickAction()
    }


    /**
     * Returns true only when the network is available and the current user has a non-empty access
     * token.
     */
    private fun isClickAction(): Boolean {
        if (!Config.availableNetwork) {
            ToastUtil.showLong(context, com.mirevel.baiguotong.R.string.网络异常)
            return false
        }
        // An expired login shows a message, opens the login page and finishes the host activity,
        // so the user does not come back to this screen.
        if (currentUser == null || currentUser.accessToken.isNullOrEmpty()) {

            ToastUtil.showLong(requireContext(), com.mirevel.baiguotong.R.string.登录已过期)
            SkipPageUtils.skipLogin2Page(requireContext())
            requireActivity().finish()
            return false
        }
        return true
    }

    private fun startOcr() {
        if (!interceptCondition()) return
        // Returns early when there is no current user, even after interceptCondition has passed.
        if (currentUser == null) return

        // The rationale text is built by inserting the photo label into the camera-permission
        // template. The callback gets true when the permission is granted, and only then opens
        // OCR.
        PermissionRepo.requestPex(
            requireActivity(),
            PermissionType.SING_CAMERA,
            String.format(
                getString(R.string.相机权限),
                getString(R.string.拍照)
            ),
            getString(R.string.不允许),
            getString(R.string.去开启)
        ) {
            if (it) {
                OcrTranslateActivity.startPage(this.requireContext())
            } else {
                getString(com.mirevel.baiguotong.R.string.拒绝权限统一提示).toastNative(
                    requireContext()
                )
            }
        }
    }

    private fun startListen() {
        if (!interceptCondition() || currentUser == null) return
        val appUtil = BaiGuoTongApplication.getInstance()
        // When a market rating is due, the rating prompt replaces the Listen flow and clickTime is
        // left unchanged.
        if (Config.needShowMarketScore) {
            appUtil.showEvaluation(binding.tvSame)
            return
        }
        // Sets clickTime before the quota request, so taps on any gated tile within one second are
        // ignored.
        clickTime = System.currentTimeMillis()
        // Passes the LISTEN service, the target activity and binding.tvSame to QuotaUtil. This
        // fragment does not open the Listen screen itself.
        QuotaUtil.getQuota(
            LxService.LISTEN,
            AsrListenerActivity::class.java,
            binding.tvSame
        )
    }


    /**
     * Used as the suffix of the SUBTYPE extra in addPubTopic. Nothing in this class assigns it.
     */
    private var subtype: String = ""

    /**
     * Called from the quota observer once the balance is at least 1. It closes the popup and then
     * launches through skipResult, so upLoadFile runs after the translation screen returns.
     */
    private fun addPubTopic() {
        dismissPPW()
        val intent = Intent(
            context,
            CaptureTranslateActivity::class.java
        )
        // SUBTYPE has the form "<service id>_<subtype>".
        intent.putExtra("SUBTYPE", mLxService.id().toString() + "_" + subtype)
        skipResult.launch(intent)
    }

    /**
     * 展示订购文本提示弹窗
     */
    private fun showTipsText(tipsType: TipsType, time: Int = 0) {
        val dialog: TextTipsDialog = TextTipsDialog.newInstanceTips(tipsType, time)
        dialog.setDialogParams(true)
        dialog.setClickTipsSureListener(object : TextTipsDialog.ClickTipsSureListener {
            override fun clickSure(clickType: Int) {
                // Only clickType 1 opens the payment screen. Any other value only closes the
                // dialog.
                if (clickType == 1) {
                    startActivity(Intent(context, MyAccountPayActivity::class.java))
                }
            }
        })

        dialog.show(childFragmentManager, "购买月套餐提示")
    }

    /**
     * Runs on the main thread because it changes adapter data and notifies the RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: UpdateMessageVoIPEvent?) {
        var unRead = ContactVoIPDBHelper.getInstance().unRead
        // Caps the badge at 99. For example, 150 unread shows as 99.
        if (unRead > 99) {
            unRead = 99
        }

        // Only proceeds when the adapter reports at least four items. Unlike the totalMsg
        // observer, it updates every CALL tile, not just the first.
        if (sameAdapter.itemCount >= 4) {
            for ((index, value) in sameAdapter.data.withIndex()) {
                if (value.type == ToolEnum.CALL) {
                    value.num = unRead
                    sameAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Registered while the fragment is being constructed, since activity-result launchers must be
     * registered before the fragment is started. The callback ignores the result code and always
     * tries the upload.
     */
    private val skipResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            upLoadFile()
        }

    /**
     * Stops without doing anything if filesDir/cross_history is not a directory, cannot be listed,
     * is empty, or the OSS token is not valid.
     */
    private fun upLoadFile() {
        val file = File(requireContext().filesDir.absolutePath + "/cross_history")
        if (!FileConvertUntil.isExistsDirectory(
                file
            ) || file.listFiles() == null
        ) return
        val files = file.listFiles()
        if (files.isNullOrEmpty()) return
        if (!OssManage.isValidToken()) return
        val uploadList = file.listFiles()
        // Runs the upload on the IO dispatcher in lifecycleScope, so the coroutine is cancelled
        // when the fragment's lifecycle is destroyed. The !! relies on listing the directory
        // succeeding again, as it did in the earlier checks.
        lifecycleScope.launch(Dispatchers.IO, block = MoreFragmentUpLoadFileClosure(uploadList!!))
    }

}
