/*
 * Runs the home screen: a tool grid whose header holds shortcut icons and a list of recent
 * functions, an ad banner, and a title showing the cached text-translation language pair. Each tap
 * is sent to a feature screen after shared guards (interceptCondition, isClickAction).
 * Capture-style functions go through startCapture, which stores mLxService and toolEnum and asks
 * HomeViewModel for quota; the quota observer then shows a prompt or calls addPubTopic. Listen
 * takes a longer path through subscription, model choice and free-duration lookups before
 * startListen. QR scan results return through scanResult and are dispatched by their content.
 * EventBus events, registered in initView and unregistered in onDestroy, update call state and
 * badges and handle sign-out.
 */
package com.mirevel.baiguotong.modules.home.ui

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lx.mqttlib.connect.MqttManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.extension.refusePx
import com.mirevel.baiguotong.common_utils.kpt_until.CheckUpdateUtil
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils
import com.mirevel.baiguotong.common_utils.kpt_until.SuiteQuotaUntil
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.core.extension.loadHeadFromUrlCircular
import com.mirevel.baiguotong.databinding.FragmentHome2Binding
import com.mirevel.baiguotong.databinding.ItemHomeHeaderBinding
import com.mirevel.baiguotong.dialogs.LanHomeTextDialog
import com.mirevel.baiguotong.dialogs.ServerNodeDialog
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.dialogs.VipRightsTipDialog
import com.mirevel.baiguotong.events.DistributorMessageEvent
import com.mirevel.baiguotong.hardpiece.event.DisconnectEvent
import com.mirevel.baiguotong.hardpiece.event.PhoneCallEvent
import com.mirevel.baiguotong.modules.base.BaseActivity
import com.mirevel.baiguotong.modules.capture.ui.CaptureMenuActivity
import com.mirevel.baiguotong.modules.capture.ui.CaptureTranslateActivity
import com.mirevel.baiguotong.modules.chat.fragment.personalInfoUpdate
import com.mirevel.baiguotong.modules.chatgpt.ChatGptActivity
import com.mirevel.baiguotong.modules.clone_video.CloneVideoActivity
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.dialogue.AutoDialogueActivity
import com.mirevel.baiguotong.modules.dialogue.AutoDialogueViewModel
import com.mirevel.baiguotong.modules.dialogue.BilingualActivity
import com.mirevel.baiguotong.modules.dialogue.DialogueActivity
import com.mirevel.baiguotong.modules.file.ui.FileTranslateActivity
import com.mirevel.baiguotong.modules.glass.view.GlassActivity
import com.mirevel.baiguotong.modules.home.adapter.FunctionInfoAdapter
import com.mirevel.baiguotong.modules.home.adapter.ToolAdapter
import com.mirevel.baiguotong.modules.home.model.Advertisement
import com.mirevel.baiguotong.modules.home.model.Tool
import com.mirevel.baiguotong.modules.home.model.ToolEnum
import com.mirevel.baiguotong.modules.home.vm.HomeViewModel
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig
import com.mirevel.baiguotong.modules.im.data.FriendListData
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper
import com.mirevel.baiguotong.modules.im.event.CallStatusEvent
import com.mirevel.baiguotong.modules.im.event.LoginOutEvent
import com.mirevel.baiguotong.modules.im.event.MessageUpdateEvent
import com.mirevel.baiguotong.modules.im.event.PersonalInfoEvent
import com.mirevel.baiguotong.modules.im.event.UnReadEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.im.ui.activity.ChatChannelActivity
import com.mirevel.baiguotong.modules.im.ui.activity.DetailActivity
import com.mirevel.baiguotong.modules.im.ui.activity.ScanActivity
import com.mirevel.baiguotong.modules.im.ui.activity.ShareIMActivity
import com.mirevel.baiguotong.modules.interpreter.InterpreterListActivity
import com.mirevel.baiguotong.modules.listen.AsrListenerActivity
import com.mirevel.baiguotong.modules.live.enums.StartPageEnum
import com.mirevel.baiguotong.modules.live.ui.BloggerUserActivity
import com.mirevel.baiguotong.modules.live.ui.LiveHomeActivity
import com.mirevel.baiguotong.modules.mall.MallActivity
import com.mirevel.baiguotong.modules.mall.SpeechModeActivity
import com.mirevel.baiguotong.modules.me.ExchangeCardActivity
import com.mirevel.baiguotong.modules.me.HistoryListActivity
import com.mirevel.baiguotong.modules.me.distributor.ApplyDistributorActivity
import com.mirevel.baiguotong.modules.meeting.ui.MeetingMenuActivity
import com.mirevel.baiguotong.modules.ocr.OcrTranslateActivity
import com.mirevel.baiguotong.modules.product_introduction.ProductIntroductionActivity
import com.mirevel.baiguotong.modules.share.SHARE_MEDIA
import com.mirevel.baiguotong.modules.simultaneous.bean.TranslateModelBean
import com.mirevel.baiguotong.modules.teleconferencing.TeleconferenceMenuActivity
import com.mirevel.baiguotong.modules.text.TextTranslateActivity
import com.mirevel.baiguotong.modules.translate.data.TextSingleData
import com.mirevel.baiguotong.modules.translate.data.TextTranslateSingleData
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.voip.db.ContactVoIPDBHelper
import com.mirevel.baiguotong.modules.voip.event.CallDestroyEvent
import com.mirevel.baiguotong.modules.voip.event.UpdateMessageVoIPEvent
import com.mirevel.baiguotong.modules.voip.impl.LinPhoneImpl
import com.mirevel.baiguotong.modules.voip.ui.DialActivity
import com.mirevel.baiguotong.modules.voip.ui.DialListPageActivity
import com.mirevel.baiguotong.modules.voip.ui.ModifyContactActivity
import com.mirevel.baiguotong.modules.voip.ui.SearchNumberActivity
import com.mirevel.baiguotong.modules.web.WebPageTranslationActivity
import com.mirevel.baiguotong.modules.web.WebViewActivity
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoData
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoType
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import com.mirevel.baiguotong.utils.AESCipher
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.ClipboardContentUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.DateUtil
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.QuotaUtil
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.UserUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class Home2Fragment : Hilt_Home2Fragment<FragmentHome2Binding>() {

    /**
     * Main source of home data (tools, ads, quota, badges, subscriptions); most observers in
     * initObservers read from it, and most tool taps end in one of its requests.
     */
    val viewModel: HomeViewModel by viewModels()
    /**
     * Used here only for the two prompt translations started from the header listen icon; its
     * translationData and translationData2 results feed talkSource and a toast.
     */
    private val vm: AutoDialogueViewModel by viewModels()

    /**
     * Adapter for the main tool grid; initView attaches the header row to it, holding the
     * recent-function list and the shortcut icons.
     */
    @Inject
    lateinit var adapter: ToolAdapter
    /**
     * Null until initView inflates it; the listeners set through ?. in initListener would be
     * skipped without error if initView had not run first.
     */
    private var headerBinding: ItemHomeHeaderBinding? = null
    /**
     * Timestamp of the last listen start, or whatever setClickTime writes; interceptCondition
     * refuses taps within 1500 ms of it. It starts at 0, so the first tap is never debounced.
     */
    private var clickTime: Long = 0

    /**
     * Kept so that a second title tap while the dialog is visible does not open another copy.
     */
    private var titleDialog: LanHomeTextDialog? = null
    /**
     * Listen source and target languages, set by getListenerLan and read by the quotaBean observer
     * and startListen; initTitleView uses locals with the same names and does not touch these.
     */
    private var toLanListener: LanguageData? = null
    private var fromLanListener: LanguageData? = null


    /**
     * True while PhoneCallEvent reports a connected call and cleared by DisconnectEvent; it blocks
     * the CALL tool.
     */
    private var isCall: Boolean = false
    /**
     * Main-looper handler created in initView; onDestroy removes any pending callbacks and nulls
     * it.
     */
    private var mHandler: Handler? = null
    /**
     * Spinner popup created in initView and shown or hidden by the isShowLoading observer, so
     * initObservers must run after initView or this lateinit access throws.
     */
    private lateinit var loadingPopup: LoadingPopupView

    /**
     * Adapter for the recent-function list inside the header; its taps go to addItemClick.
     */
    @Inject
    lateinit var adapterClick: FunctionInfoAdapter
    /**
     * Id of the LxService last passed to startCapture; saved in onSaveInstanceState so that
     * onSaveInstance can restore mLxService.
     */
    private var clickPosition = 0


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHome2Binding =
        FragmentHome2Binding.inflate(inflater, container, false)


    /**
     * Order matters: initView creates the header binding, the loading popup and the adapters that
     * initListener and initObservers use. refreshLastLoginTime runs once per init, not on each
     * resume.
     */
    override fun init() {
        initView()

        initListener()
        initObservers()

        refreshLastLoginTime()
    }

    private fun initView() {
        mHandler = Handler(Looper.getMainLooper())
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The loading popup cannot be closed by an outside touch, only by back or by the
        // isShowLoading observer.
        loadingPopup = XPopup.Builder(requireContext())
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading(
                " ",
                R.layout.xpopup_center_impl_loading,
                LoadingPopupView.Style.Spinner
            )

        binding.rcv.setAnimation(null)

        binding.rcv.adapter = adapter
        // Inflated with the grid as parent but not attached; setHeaderView then places it above
        // the tool items.
        headerBinding = ItemHomeHeaderBinding.inflate(layoutInflater, binding.rcv, false)
        adapter.setHeaderView(headerBinding?.root!!)
        headerBinding?.rcvClick?.adapter = adapterClick
        headerBinding?.rcvClick?.setAnimation(null)
        // The tool list is posted to the grid's message queue, so it is set after the current
        // layout pass.
        binding.rcv.post {
            adapter.setNewInstance(viewModel.toolBoy)
        }
        // Also called again when the language dialog closes and when text translation returns, so
        // the title follows the cached pair.
        initTitleView()

        // The label is hidden when LoginManage's device check returns true.
        if (LoginManage.isHuaweiDevice()){
            binding.tv.visibility=View.GONE
        }
        // Any app language other than zh-CN hides both the label and the ad banner; the banner
        // still receives data but stays invisible.
        if (AppUtil.languageType!="zh-CN"){
            binding.tv.visibility=View.GONE
            binding.xbanner.visibility=View.GONE
        }
    }

    //标题栏显示翻译语言
    public fun initTitleView() {
        // Reads the text-translation pair stored under the TEXT service id plus FROM or TO. A
        // missing side falls back to the text defaults and is saved, so later reads find it in the
        // cache. These locals shadow the fields, so the listen pair is left as it was.
        var fromLanListener = LanCacheUtils.getInstance().getItemByTag(LxService.TEXT.id().toString() + "FROM");
        var toLanListener = LanCacheUtils.getInstance().getItemByTag(LxService.TEXT.id().toString() + "TO");
        if (fromLanListener == null) {
            fromLanListener = LanCacheUtils.getInstance().getDefaultLanguageFrom("text");
            LanCacheUtils.getInstance().saveItemByTag(fromLanListener, LxService.TEXT.id().toString() + "FROM");
        }
        if (toLanListener == null) {
            toLanListener = LanCacheUtils.getInstance().getDefaultLanguageTo("text");
            LanCacheUtils.getInstance().saveItemByTag(toLanListener, LxService.TEXT.id().toString() + "TO");
        }
        isMultiline(fromLanListener.name,toLanListener.name)
    }

    /**
     * Chooses one or two lines for the title: it joins both names with a slash and breaks after
     * the slash only when the text is wider than the view.
     */
    private fun isMultiline(fromLan: String, toLan: String) {
        val string="$fromLan/$toLan"
        // Posted so that the width is read after layout; before layout the width is 0, and any
        // text would count as too wide.
        binding.tvTitle.post {
            val measuredWidth = binding.tvTitle.width
            val textPaint = Paint().apply {
                textSize = binding.tvTitle.textSize
            }
            // Example: with a view 300 px wide and text measured at 340 px, the title becomes
            // "From/" and "To" on two lines; at 260 px it stays on one line.
            val textWidth = textPaint.measureText(string)
            if (textWidth > measuredWidth) {
                binding.tvTitle.text="$fromLan/\n$toLan"
            } else {
                binding.tvTitle.text=string
            }
        }
    }

    /**
     * Reloads the current user on every resume, so the VIP check below uses the latest stored
     * user.
     */
    override fun onResume() {
        super.onResume()
        currentUser = UserUtils.getCurrent()
        if (currentUser.isVIP() || currentUser.isSVIP()) {
            // A missing, empty or non-numeric expiry becomes 0 before the three-day check.
            val expireTime: Long =  currentUser.vipExpireTime.takeIf { !it.isNullOrEmpty() }?.toLongOrNull()?:0
            showBeforeExpiration3Days(expireTime)
        }
    }

    /**
     * Wires every tap on the home screen; most feature taps pass through interceptCondition or
     * isClickAction before any screen opens.
     */
    private fun initListener() {
        binding.tvTitle.setOnClickListener {
            // isVisible compares as false while titleDialog is null, so the first tap always opens
            // the dialog.
            if (titleDialog?.isVisible==true) return@setOnClickListener
            titleDialog = LanHomeTextDialog(LxService.TEXT)
            // Closing the dialog rereads the cached pair, so a language picked there appears in
            // the title.
            titleDialog!!.setLanHomeTextListener(object : LanHomeTextDialog.LanHomeTextListener {
                override fun dismissView() {
                    initTitleView()
                }
            })
            titleDialog?.show(childFragmentManager, "笔记总的内容显示")

        }
        // Banner taps open the ad's url in WebViewActivity, with the ad content as the title;
        // other model types do nothing.
        binding.xbanner.setOnItemClickListener { _, model, _, _ ->
            when (model) {
                is Advertisement -> {
                    startActivity(
                        Intent(
                            requireContext(),
                            WebViewActivity::class.java
                        ).putExtra("url", model.url)
                            .putExtra("title", model.content)
                    )

                }
            }
        }

        binding.xbanner.loadImage { _, model, view, _ ->
            when (model) {
                is Advertisement -> {
                    (view as ImageView).loadHeadFromUrlCircular(model.picture!!, 5f)
                }
            }
        }
        // Recent-function taps look up the item by position and pass it to addItemClick, which
        // runs its own network and login checks.
        adapterClick.setOnItemClickListener { _, _, i ->
            val item = adapterClick.getItem(i)
            addItemClick(item)
        }
        // Each ToolEnum opens its own screen, with a different gate per tool. Most use
        // interceptCondition; BUY_NUMBER, WEBSITE and TELECONFERENCE use only isClickAction, and
        // MEETING uses it after an RTC call check. HARDWARE, PRODUCT_INTRODUCTION and HOME_STAFF
        // open with no check, and LISTEN and BILINGUAL_DIALOGUE go into their own flows.
        adapter.setOnItemClickListener { adapter, view, i ->
            val model = adapter.getItem(i) as Tool
            when (model.type) {
                ToolEnum.SIMULTANEOUS -> {
                    if (interceptCondition()) {
                        startActivity(
                            Intent(
                                getContext(), CaptureMenuActivity::class.java
                            ).putExtra("SUBTYPE", "SIMULTANEOUS")
                        )
                    }
                }
                // Opens the same menu as SIMULTANEOUS, with isAsr set to true.
                ToolEnum.Speech_Recognitions -> {
                    if (interceptCondition()) {
                        startActivity(
                            Intent(
                                getContext(), CaptureMenuActivity::class.java
                            ).putExtra("SUBTYPE", "SIMULTANEOUS").putExtra("isAsr", true)
                        )
                    }
                }
                ToolEnum.ACROSS -> {
                    if (interceptCondition()) {
                        startActivity(
                            Intent(
                                getContext(),
                                CaptureMenuActivity::class.java
                            ).putExtra("SUBTYPE", "ACROSS")
                        )
                    }
                }
                ToolEnum.FILE -> {
                    if (interceptCondition()) {
                        startActivity(
                            Intent(
                                getContext(),
                                FileTranslateActivity::class.java
                            )
                        )
                    }
                }
                // A connected phone call blocks this tool with a toast before the shared checks
                // run.
                ToolEnum.CALL -> {
                    if (isCall) {
                        ToastUtil.showLong(
                            getContext(),
                            R.string.您正在通话中不能使用该服务
                        )
                        return@setOnItemClickListener
                    }
                    if (interceptCondition()) {
                        startActivity(
                            Intent(
                                getContext(),
                                DialListPageActivity::class.java
                            )
                        )
                    }
                }
                // The interpreter list checks only for an active RTC call, not for network or
                // login.
                ToolEnum.INTERPRETER -> {
                    if (RTCConfig.is_calling) {
                        ToastUtil.showShort(
                            getContext(),
                            com.mirevel.baiguotong.R.string.您正在通话中不能使用该服务
                        )
                    } else {
                        startActivity(
                            Intent(
                                getContext(),
                                InterpreterListActivity::class.java
                            )
                        )
                    }

                }
                // Listen runs its own chain: the startListener checks, then the languages,
                // subscription and free-duration lookups, and only then startListen.
                ToolEnum.LISTEN -> {
                    startListener()
                }
                ToolEnum.VIDEO -> {
                    if (interceptCondition()) {
                        startActivity(
                            Intent(
                                requireContext(),
                                ChatChannelActivity::class.java
                            )
                        )
                    }
                }
                ToolEnum.TEXT -> {
                    if (interceptCondition()) {
                        // Launched for a result so that the title refreshes on return.
                        textTranslateResult.launch(
                            Intent(
                                requireContext(),
                                TextTranslateActivity::class.java
                            )
                        )
                    }
                }
                ToolEnum.CAMERA -> {
                    if (interceptCondition()) {
                        startOcr()
                    }
                }
                ToolEnum.DIALOGUE -> {
                    if (interceptCondition()) {
                        startDialogue()
                    }
                }
                // Only users whose roleId is 1 start the live status check, and the liveUserStatus
                // observer picks the screen; other roles get no response.
                ToolEnum.LIVE -> {
                    if (interceptCondition()){
                       if (currentUser.roleId=="1") viewModel.checkLiveUserStatus()
                    }
                }
                ToolEnum.AUTO_DIALOGUE -> {
                    if (interceptCondition()) {
                        startActivity(
                            Intent(
                                getContext(),
                                AutoDialogueActivity::class.java
                            )
                        )
                    }

                }
                ToolEnum.BUY_NUMBER -> {
                    if (isClickAction()) {
                        startActivity(
                            Intent(
                                getContext(),
                                SearchNumberActivity::class.java
                            )
                        )
                    }
                }
                ToolEnum.MEETING -> {
                    if (RTCConfig.is_calling) {
                        ToastUtil.showShort(
                            getContext(),
                            com.mirevel.baiguotong.R.string.您正在通话中不能使用该服务
                        )
                    } else {
                        if (isClickAction()) {
                            startActivity(
                                Intent(
                                    getContext(),
                                    MeetingMenuActivity::class.java
                                )
                            )
                        }
                    }
                }
                ToolEnum.WEBSITE -> {
                    if (isClickAction()) {
                        startActivity(
                            Intent(
                                getContext(),
                                WebPageTranslationActivity::class.java
                            )
                        )
                    }
                }
                ToolEnum.TELECONFERENCE -> {
                    if (isClickAction()) {
                        startActivity(
                            Intent(
                                getContext(),
                                TeleconferenceMenuActivity::class.java
                            )
                        )
                    }
                }
                ToolEnum.HARDWARE -> { //硬件
                    startActivity(Intent(getContext(), GlassActivity::class.java))
                }
                ToolEnum.CHAT_AI -> {
                    if (interceptCondition()) {
                        startActivity(
                            Intent(
                                requireContext(),
                                ChatGptActivity::class.java
                            )
                        )
                    }
                }
                // The network is checked first, so its toast appears even when the
                // interceptCondition debounce would drop the tap without a message.
                ToolEnum.CLONE_VIDEO -> {
                    if (!Config.availableNetwork) {
                        ToastUtil.showLong(requireContext(),R.string.网络异常)
                        return@setOnItemClickListener
                    }
                    if (interceptCondition()) {
                        startActivity(
                            Intent(
                                requireContext(),
                                CloneVideoActivity::class.java
                            )
                        )
                    }
                }

                ToolEnum.CUSTOMER_SERVICE -> {//客服
                    // roleId 3 gets no response at all; a missing user or token sends the user to
                    // login and finishes the activity.
                    if (MQTTHelper.roleId == "3") return@setOnItemClickListener
                    if (currentUser==null|| currentUser.accessToken.isNullOrEmpty()) {
                        ToastUtil.showLong(requireContext(),R.string.登录已过期)
                        SkipPageUtils.skipLogin2Page(requireContext())
                        requireActivity().finish()
                        return@setOnItemClickListener
                    }

                    lifecycleScope.launch(Dispatchers.Main) { viewModel.loadCustomerService(this@Home2Fragment) }
                }
                ToolEnum.PRODUCT_INTRODUCTION->{//产品介绍
                    context?.run { startActivity(Intent(this, ProductIntroductionActivity ::class.java)) }
                }
                ToolEnum.HOME_STAFF->{
                    startActivity(
                        Intent(
                            requireContext(),
                            MallActivity::class.java
                        )
                            .putExtra("typeWeb", 1)
                    )
                }
                ToolEnum.BILINGUAL_DIALOGUE->{
                    // Manual bilingual dialogue goes through startCapture, so quota is checked
                    // first and addPubTopic then opens BilingualActivity.
                    startCapture(ToolEnum.BILINGUAL_DIALOGUE,LxService.BILINGUAL_DIALOGUE)
                }
                else -> {}
            }
        }

        // The scan button asks for camera permission first; the scanner opens only when it is
        // granted.
        binding.ivHomeScan.setOnClickListener {
            addCameraPex()
        }
        // Shows the wait popup and translates a fixed prompt from zh-CN into the stored talk
        // source (default en-US) and the talk target (default zh-CN); the second result closes the
        // popup.
        headerBinding?.ivListener?.setOnClickListener {
            getWaitPPW().showAsDropDown(binding.tvTitle)
            textTranslationFrom("zh-CN",MMKVPreferencesUtils.getString(MMKVConstant.TALK_SOURCE,"en-US").toString())
            textTranslationTo("zh-CN",MMKVPreferencesUtils.getString(MMKVConstant.TALK_TARGET,"zh-CN").toString())
        }
        headerBinding?.tvTextTranslate?.setOnClickListener {
            if (interceptCondition()) {
                textTranslateResult.launch(Intent(requireContext(), TextTranslateActivity::class.java))
            }
        }
        // Unlike the text shortcut above, this goes straight to startOcr, which runs
        // interceptCondition itself.
        headerBinding?.ivCamera?.setOnClickListener {
            startOcr()
        }
    }

    /**
     * First prompt translation; the result arrives in vm.translationData and is stored in
     * talkSource.
     */
    private fun textTranslationFrom(fromLan: String, toLan: String) {
        vm.textTranslation(fromLan, toLan, "点按麦克风图标即可说话")
    }

    /**
     * Second prompt translation; the result arrives in vm.translationData2, which closes the wait
     * popup and shows the text in a toast.
     */
    private fun textTranslationTo(fromLan: String, toLan: String) {
        vm.textTranslation2(fromLan, toLan, "点按麦克风图标即可说话")
    }

    /** The home asked for a scanned friend's profile; answers to other screens' asks are theirs. */
    private var friendAsked = false

    /**
     * Declared as a property initializer because activity-result launchers must be registered
     * before the fragment is created. A scanned string is sent on by its content: web links with
     * known routes, appLive share links, an encrypted payload, or a 32-character code.
     */
    private val scanResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                try {
                    val bundle = result.data?.extras
                    val resultA = bundle?.getString("result_string")
                    Log.v("liuchen66", "resultA = " + resultA)
                    // Every accepted string must contain "?", so the split further down has at
                    // least two parts and split[1] exists.
                    if (resultA.isNullOrEmpty() || !resultA.contains("?")) {
                        ToastUtil.showLong(
                            requireContext(),
                            R.string.失败
                        )
                        return@registerForActivityResult
                    }
                    if (resultA != null) {
                        // http links whose hash route is /product/, inviteFriends or home go to
                        // ClipboardContentUtil; its agency-apply callback opens the returned URL
                        // in WebViewActivity.
                        if (resultA.startsWith("http")&& (resultA.contains("/#/product/")||resultA.contains("/#/inviteFriends?param=")||resultA.contains("/#/home?param="))) {
                            context?.run {
                                ClipboardContentUtil.handleClipContent(resultA, this, uid, onAgencyApplyResult = {
                                    startActivity(Intent(this, WebViewActivity::class.java).putExtra("url", it.toString()))
                                })
                            }
                            return@registerForActivityResult
                        }
                        // Strings containing appLive/share?room= open SpeechModeActivity with the
                        // whole scanned string as shareLink.
                        if (resultA.contains("appLive/share?room=")) {
                            startActivity(
                                Intent(
                                    requireContext(),
                                    SpeechModeActivity::class.java
                                )
                                    .putExtra(
                                        "shareLink",
                                        resultA
                                    )
                            )

                        } else {
                            // Example: "a?b" splits into [a, b]; if b has exactly 32 characters it
                            // goes to scanResultCode, and any other length goes to decryption.
                            // With more than one "?", the length test uses the second part but
                            // decryption uses the last one.
                            val split = resultA.split("?").toTypedArray()
                            if (!(split.isNotEmpty() && split[1].length == 32)) {
                                // AESCipher output is parsed as JSON with type and content fields.
                                // A thrown error lands in the catch below; a null parse result
                                // shows the failure toast.
                                val message = AESCipher.aesDecryptString(split[split.size - 1], "1234")
                                val jsonObject = JSONObject.parseObject(message)
                                if (jsonObject != null) {
                                    val type: String? = jsonObject.getString("type")
                                    val content: String = jsonObject.getString("content")
                                    //用户授权
                                    if (content!!.startsWith("itourIt://s?token=")) {
                                        // Content with the fixed token prefix posts the current
                                        // uid and the text after that prefix to the gateway's
                                        // iTourUser/authorizationBinding; only an error gives the
                                        // user feedback.
                                        val body: MutableMap<String, String?> = LinkedHashMap()
                                        body["uid"] = uid
                                        body["accessToken"] = content.split("itourIt://s?token=").toTypedArray()[1]
                                        OkHttpClientManager.getInstance()
                                            ._postBodyAsyn(Config.getGateWay() + "iTourUser/authorizationBinding", body, object : OkHttpClientManager.ResultCallback<String>() {
                                                override fun onError(request: Request?, e: Exception?) {
                                                    ToastUtil.showLong(requireContext(), R.string.失败)
                                                }

                                                override fun onResponse(response: String?) {
                                                }
                                            })
                                    } else if (type == "addFriend") {
                                        // Friend ids already in the local friend table open
                                        // DetailActivity directly, with no server request.
                                        val friendListData = validate(content)
                                        if (friendListData != null) {
                                            startActivity(DetailActivity.newIntent(requireContext(), friendListData))
                                        } else {
                                            // As the app's other friend lookups (search, find friends): nothing is asked while the
                                            // app is (re)joining the message server, as it does once more just after sign-in, and
                                            // the user is told.
                                            if (!MqttManager.getInstance().isKeepConnect) {
                                                ToastUtil.showLong(requireContext(), R.string.网络异常)
                                                MQTTHelper.getInstance().offlineCheck()
                                                return@registerForActivityResult
                                            }
                                            // Set before publishing so that the PersonalInfoEvent
                                            // handler accepts the reply.
                                            friendAsked = true
                                            val jsObject = JSONObject()
                                            jsObject["friendId"] = content
                                            MQTTHelper.getInstance().pub(jsObject.toJSONString(), "/friend/getAppUserInf", 1, null)
                                        }
                                    } else if (type == "exchange") {
                                        // exchange payloads open ExchangeCardActivity with type 0;
                                        // any other type shows the failure toast.
                                        startActivity(
                                            Intent(getContext(), ExchangeCardActivity::class.java)
                                                .putExtra("type", 0)
                                        )
                                    } else {
                                        ToastUtil.showLong(
                                            requireContext(),
                                            R.string.失败
                                        )
                                    }
                                } else {
                                    ToastUtil.showLong(
                                        requireContext(),
                                        R.string.失败
                                    )
                                }
                                return@registerForActivityResult
                            }
                            // Reached only when the second part is exactly 32 characters long.
                            Log.v("liuchen66", "code = " + split[1])
                            viewModel.scanResultCode(split[1])
                        }
                    }
                } catch (e: Exception) {
                    // Any exception thrown in the dispatch above, including decryption, JSON or
                    // index errors, ends here in a single toast.
                    e.printStackTrace()
                    ToastUtil.showLong(
                        requireContext(),
                        R.string.无法识别
                    )
                    Log.e("liuchen66", "onActivityResult: " + e.message)
                }
            }
        }

    /**
     * The result itself is not read; returning from text translation only refreshes the title,
     * since the language pair may have changed there.
     */
    private val textTranslateResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
           initTitleView()
        }
    /**
     * Listen model choice. It starts at 2, is replaced by quotaBean.canUseModel(), and may become
     * 3 or 4 in the subscription path or in showNodeName; startListen passes modelType == 3 to
     * QuotaUtil.
     */
    private var modelType :Int=2
    /**
     * Key for the stored suite quota data, built once when the fragment is constructed from
     * MMKVConstant.translateModel and the app language at that moment.
     */
    private var modeTips="asrListener_${MMKVConstant.translateModel}_${AppUtil.languageType}"
    /**
     * Passed as TEAM_ID to ApplyDistributorActivity; empty by default, and nothing in this file
     * assigns it.
     */
    var teamId = ""
    /**
     * Attaches every LiveData to this fragment and then starts the first loads; later results
     * arrive through these observers.
     */
    private fun initObservers() {
        vm.translationData.observe(this) {
           // Takes the text of the first translation in the first entry of the JSON array; an
           // empty array, or an item that is not TextTranslateSingleData, throws.
           val  source = (JSON.parseArray(it!!.result, TextSingleData::class.java)[0].translations[0] as TextTranslateSingleData).text
            talkSource=source
        }
        vm.translationData2.observe(this) {translateData->
            val translatedList= JSON.parseArray(translateData!!.result, TextSingleData::class.java)
            // target is only logged; the toast shows the same translated text.
            var target =(translatedList[0].translations[0] as TextTranslateSingleData).text
            Log.d("进入的语言-->","source == $talkSource ;; target == $target")
            // Runs in lifecycleScope, so the dismiss and the toast are dropped if the fragment is
            // destroyed first.
            lifecycleScope.launch {
                dismissPPW()
                ToastUtil.showLong(requireContext(), (translatedList[0].translations[0] as TextTranslateSingleData).text)
            }
        }

        // Live status codes: -1 is a network toast; 0, 2 and 1005 open LiveHomeActivity with the
        // code; 1 opens the blogger page when bloggerId is set; anything else goes to
        // ErrorCodesUtil.
        viewModel.liveUserStatus.observe(this) {
            when(it){
                -1-> ToastUtil.showShort(requireContext(), R.string.网络异常)
                0,2,1005-> LiveHomeActivity.startPage(requireContext(), it)
                1->  viewModel.bloggerId.value?.let { id->  BloggerUserActivity.startPage(requireContext(),StartPageEnum.USER_BLOGGER, id.toString())}
                else->ErrorCodesUtil.getInstance().showErrorMsgCode(it.toString(), "", requireContext())
            }
        }


        // Result of startCapture's getQuota. Below 1 the capture does not start: the wait popup
        // closes, and either VipRightsTipDialog (when LoginManage.isShowVipDialog allows it) or
        // the balance tips appear. Example: 0 takes the prompt path; 1 or more calls addPubTopic
        // with the mLxService and toolEnum that startCapture stored.
        viewModel.quota.observe(this) {
            if (it!! < 1L) {
                dismissPPW()
                if (LoginManage.isShowVipDialog(mLxService, currentUser)) {
                    if (context != null) {
                        // The context check runs before activity is cast to BaseActivity; the
                        // dialog's confirm button runs the pay action built for this fragment.
                        VipRightsTipDialog(activity as BaseActivity, 2) {
                            Home2FragmentMyAccountPayAction(this)()
                        }.apply {
                            setText(getString(R.string.订阅SVIP使用600分钟))
                            binding.btnRight.text = getString(R.string.立即订阅)
                            binding.btnCancel.text = getString(R.string.暂不订阅去充值)
                            show()
                        }
                    }
                } else {
                    showTipsText( mLxService ,TipsType.BALANCE_TIPS)
                }
                return@observe
            }
            addPubTopic(this.mLxService, toolEnum)
        }
        // Quota errors: "-1" gives a network toast, and any other code is shown through
        // ErrorCodesUtil together with the pair's second value.
        viewModel.errorQuota.observe(this) {
            if (it.first == "-1") {
                ToastUtil.showLong(requireContext(), getString(R.string.网络异常))
            } else {
                ErrorCodesUtil.getInstance().showErrorMsgCode(it.first, it.second, requireContext())
            }

        }
        // A null or empty ad list leaves the banner showing what it already had.
        viewModel.adList.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            binding.xbanner.setBannerData(it)
        }
        // A null or empty list hides the recent-function row; an empty non-null list is still set
        // as the adapter's data.
        viewModel.funDataList.observe(this) {
            headerBinding?.rcvClick?.visibility =
                if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (it != null) adapterClick.setNewInstance(it)
        }
        // Finds the first CALL tool in the grid and lets the view model update its badge from the
        // message total; with no CALL tool, nothing changes.
        viewModel.totalMsg.observe(this) {
            for (model in adapter.data.withIndex()) {
                if (model.value.type == ToolEnum.CALL) {
                    lifecycleScope.launch(Dispatchers.Main) { viewModel.callToolBadge(model, it, this@Home2Fragment) }
                    break
                }
            }
        }

        // Same search for the first CUSTOMER_SERVICE tool, whose badge follows the
        // customer-service message total.
        viewModel.totalCustomServiceMsg.observe(this) {
            for (model in adapter.data.withIndex()) {
                if (model.value.type == ToolEnum.CUSTOMER_SERVICE) {
                    lifecycleScope.launch(Dispatchers.Main){ viewModel.customerServiceBadge(model, it, this@Home2Fragment)}
                    break
                }
            }
        }
        // Free-duration check for listen, reached when there is no subscription. If the first
        // entry's freeConsume is above 0, trial-duration tips show with that value; a null or
        // empty list, or 0, starts listening directly.
        viewModel.isDuration().observe(this) {
            viewModel.hideLoading()
            if (it != null && it.isNotEmpty() && it[0].freeConsume >0){
                showTipsText(LxService.LISTEN,TipsType.TRIAL_DURATION,it[0].freeConsume)
            }else {
                startListen()
            }
        }
        // Subscription result for listen; the bean and its model type are stored under modeTips.
        // With a subscription and model 2, languages that SuiteQuotaUntil counts as basic open the
        // model picker, and otherwise available picks 4 or 3. Without a subscription, the
        // free-duration lookup runs instead.
        viewModel.quotaBean.observe(this){
           modelType = it.canUseModel()
            SuiteQuotaUntil.saveSuiteQuotaBean(modeTips,it,modelType)
            if (it.subscribe) {//存在订阅

                viewModel.hideLoading()
                if (modelType == 2){
                    if (SuiteQuotaUntil.isBasicCode(toLanListener?.code,fromLanListener?.code)){
                        showNodeName()
                        return@observe
                    }
                    // Example: available == true gives 4, while false or null gives 3; the value
                    // is saved before listening starts.
                    modelType=if (it.available==true) 4 else 3
                    SuiteQuotaUntil.upDataModelType(modeTips,modelType)
                }
                startListen()
            }else{//免费额度
                viewModel.getDuration(LxService.LISTEN.id())
            }
        }
        // Reply to the subSetBasicTranslation call in showNodeName. Only a true result saves
        // modelType, but listening starts in both cases with the chosen value.
        viewModel.successSubBean.observe(this){
            viewModel.hideLoading()
            if (it==true){
                Log.d("模型选择","设置成功--》modelType==$modelType")
                SuiteQuotaUntil.upDataModelType(modeTips,modelType)
                startListen()
            }else{//设置失败显示免费免费的
                startListen()
            }

        }
        // The view model drives this popup around its requests; hiding uses smartDismiss.
        viewModel.isShowLoading.observe(this){
            if (it==true){
                loadingPopup.show()
            }else{
                loadingPopup.smartDismiss()
            }
        }
        // Distributor application lookup. No record opens the application form with teamId;
        // statuses 0, 1 and 3 show toasts; status 2 reopens the form as type 1 with the earlier
        // reason and contact fields; any other status does nothing.
        viewModel.agencyApplyResult.observe(this@Home2Fragment) { result ->
            if (result == null) {//没有申请记录
                startActivity(
                    Intent(
                        getContext(),
                        ApplyDistributorActivity::class.java
                    ).apply { putExtra("TEAM_ID", teamId) })
            } else {
                when (result.status) {
                    0 -> {
                        ToastUtil.showLong(
                            getContext(), getString(
                                R.string.您已是分销商无法再加入团队
                            )
                        )
                    }
                    1 -> {
                        ToastUtil.showLong(
                            getContext(), getString(
                                R.string.你已发送分销商申请不可加入对方团员
                            )
                        )
                    }
                    2 -> {
                        startActivity(
                            Intent(
                                getContext(),
                                ApplyDistributorActivity::class.java
                            ).apply {
                                putExtra("type", 1)
                                putExtra("title", result.reason)
                                putExtra("TEAM_ID", teamId)
                                putExtra("name", result.name)
                                putExtra("phoneNumber", result.phoneNumber)
                                putExtra("countryCode", result.countryCode)
                                putExtra("wechatNumber", result.wechatNumber)
                            })
                    }
                    3 -> {
                        ToastUtil.showLong(
                            getContext(),
                            getString(R.string.该账号已注销)
                        )
                    }
                }
            }
        }
        // The first loads start only after every observer above is attached.
        viewModel.getAd()
        viewModel.getRecentTool()
        viewModel.getUnRead()
        viewModel.getCustomService()
        viewModel.checkAccess()
        viewModel.checkUnReadMessage()
    }

    /**
     * Once per day per user, this resets the customer-service flag and the Show3Days flag. The
     * stored value is the current date in yyyy-MM-dd joined to the uid by an underscore, so a new
     * day or a different user counts as a change.
     */
    private fun refreshLastLoginTime() {
        val lastLoginTime = MMKVPreferencesUtils.getString("LastLoginTime${currentUser.uid}")
        val gmTime = DateUtil.getTimeStr(System.currentTimeMillis(), "yyyy-MM-dd") + "_" + currentUser.uid
        if (lastLoginTime != gmTime) {
            MMKVPreferencesUtils.putBoolean("IS_CUSTOMER_SERVICE",false)
            MMKVPreferencesUtils.putString("LastLoginTime" + currentUser.uid, gmTime);
            MMKVPreferencesUtils.putBoolean("Show3Days" + currentUser.uid, false);
        }
    }

    /**
     * Shows an expiry reminder when SystemUtil.getOffectDay(expireTs, now) is between 0 and 3. The
     * Show3Days flag limits it to once until refreshLastLoginTime sees a new day.
     */
    private fun showBeforeExpiration3Days(expireTs: Long) {
        Log.d("过期时间--->","expireTs == $expireTs")
        val days = SystemUtil.getOffectDay(expireTs, System.currentTimeMillis());
        Log.d("过期时间--->","days == $days")
        // Example: a value of 2 is formatted into the days text as "2"; a value of 0 uses the
        // other string with no number.
        if (days in 0..3) {
            //判断是否是VIP显示还是svip显示
            if (MMKVPreferencesUtils.getBoolean("Show3Days" + currentUser.uid, false)) return
            // The flag is written after a dialog path runs, so later resumes skip the reminder
            // until it is reset.
            activity?.let {
                if (currentUser.isVIP()) {
                    VipRightsTipDialog(activity as BaseActivity, 1).apply {
                        setText((if (days > 0) getString(R.string.VIP3天后到期).format(days.toString()) else getString(R.string.VIP即将到期))).apply {
                            binding.btnRight.setText(R.string.立即订阅)
                            binding.btnCancel.setText(R.string.我知道了)
                        }
                        show()
                    }
                } else if (currentUser.isSVIP()) {
                    VipRightsTipDialog(activity as BaseActivity, 2).apply {
                        setText((if (days > 0) getString(R.string.SVIP3天后到期).format(days.toString()) else getString(R.string.SVIP即将到期))).apply {
                            binding.btnRight.setText(R.string.立即订阅)
                            binding.btnCancel.setText(R.string.我知道了)
                        }
                        show()
                    }
                }
                MMKVPreferencesUtils.putBoolean("Show3Days" + currentUser.uid, true)
            }
        }
    }


    /**
     * Gate for listen, checked in order: showEvaluation when Config.needShowMarketScore is set,
     * then network, then an RTC call. After that comes either the getTipsPPW popup when
     * KVManage.isVpnTips returns true (its button continues the same way), or loading plus
     * getListenerLan.
     */
    private fun startListener() {
        if (Config.needShowMarketScore) {
            BaiGuoTongApplication.getInstance().showEvaluation(binding.tvTitle)
            return
        }
        if (!Config.availableNetwork) {
            ToastUtil.showLong(requireContext(),R.string.网络断开)
            return
        }
        if (RTCConfig.is_calling) {
            ToastUtil.showLong(requireContext(),R.string.您正在通话中不能使用该服务)
            return
        }
        if (KVManage.isVpnTips(requireContext(), MMKVConstant.LISTEN_VPN)) {//是否已显示
            showVpnTips()
        } else {
            viewModel.showLoading()
            getListenerLan()
        }

    }

    /**
     * Camera permission first, then the scanner; a denial goes to refusePx.
     */
    private fun addCameraPex() {
        PermissionRepo.requestPex(
            requireActivity(),
            PermissionType.SING_CAMERA,
            String.format(getString(R.string.相机权限), getString(R.string.scan)),
            getString(R.string.不允许), getString(R.string.去开启)
        ) { isGranted ->
            if (isGranted) {
                scanResult.launch(Intent(getContext(), ScanActivity::class.java))
            } else {
                refusePx(requireContext())
            }
        }
    }

    /**
     * Opens a recent function. Network and login are checked here, and capture types then go
     * through startCapture, which runs interceptCondition again. Types are matched against
     * FunctionInfoType ordinals, so stored values depend on that enum's order.
     */
    private fun addItemClick(item: FunctionInfoData) {
        if (!Config.availableNetwork){
            ToastUtil.showLong(requireContext(), R.string.网络异常); return
        }
        if (currentUser==null|| currentUser.accessToken.isNullOrEmpty()) {
            ToastUtil.showLong(requireContext(),R.string.登录已过期)
            SkipPageUtils.skipLogin2Page(requireContext())
            requireActivity().finish()
            return
        }
        when (item.functionInfoType) {
            FunctionInfoType.SIMULTANEOUS_LIVE.ordinal -> startCapture(ToolEnum.SIMULTANEOUS, LxService.AI_TRANSLATE)//同传-》极优
            FunctionInfoType.SIMULTANEOUS_LIVE_NORMAL.ordinal -> startCapture(ToolEnum.SIMULTANEOUS, LxService.LIVE_NORMAL)//同传-》快速
            FunctionInfoType.SIMULTANEOUS_LIVE_CHEAP.ordinal -> startCapture(ToolEnum.SIMULTANEOUS,LxService.MUTUAL_TRANSLATION)//同传-》廉价
            FunctionInfoType.SIMULTANEOUS_ASR.ordinal -> startCapture(ToolEnum.SIMULTANEOUS, LxService.ASR)//同传识别
            FunctionInfoType.SIMULTANEOUS_SMALL.ordinal -> startCapture(ToolEnum.SIMULTANEOUS, LxService.MINOR_LANGUAGE)//同传-》小语种
            FunctionInfoType.SIMULTANEOUS_MUTUAL_TRANSLATION.ordinal -> startCapture(ToolEnum.SIMULTANEOUS, LxService.MUTUAL_TRANSLATION)//同传-》互译
            FunctionInfoType.SIMULTANEOUS_ASR_TRANSLATION.ordinal -> startCapture(ToolEnum.SIMULTANEOUS, LxService.ASR_TRANSLATION)//同传-》纯识别+翻译
            FunctionInfoType.SIMULTANEOUS_BILINGUAL.ordinal -> startCapture(ToolEnum.SIMULTANEOUS, LxService.BILINGUAL)//同传-》自动对话
            FunctionInfoType.ACROSS_LIVE.ordinal ->  startCapture(ToolEnum.ACROSS, LxService.LIVE)//面对面》极优
            FunctionInfoType.ACROSS_LIVE_NORMAL.ordinal -> startCapture(ToolEnum.ACROSS, LxService.LIVE_NORMAL)//面对面》快速
            FunctionInfoType.ACROSS_LIVE_CHEAP.ordinal -> startCapture(ToolEnum.ACROSS, LxService.MUTUAL_TRANSLATION)//面对面》廉价
            // ACROSS_ASR and ACROSS_ASR_TRANSLATION start with ToolEnum.SIMULTANEOUS, so getQuota
            // receives false for across, and addPubTopic builds an _ASR subtype for them.
            FunctionInfoType.ACROSS_ASR.ordinal -> startCapture(ToolEnum.SIMULTANEOUS, LxService.ASR)//面对面》ASR
            FunctionInfoType.ACROSS_SMALL.ordinal -> startCapture(ToolEnum.ACROSS, LxService.MINOR_LANGUAGE)//面对面》小语种
            FunctionInfoType.ACROSS_MUTUAL_TRANSLATION.ordinal -> startCapture(ToolEnum.ACROSS, LxService.MUTUAL_TRANSLATION)//面对面》互译
            FunctionInfoType.ACROSS_ASR_TRANSLATION.ordinal -> startCapture(ToolEnum.SIMULTANEOUS, LxService.ASR_TRANSLATION)//面对面》纯识别+翻译
            FunctionInfoType.SHORT_MESSAGE.ordinal -> startActivity(Intent(requireContext(), ModifyContactActivity::class.java))//短信
            FunctionInfoType.HISTORY_RECORD.ordinal -> startActivity(Intent(requireContext(), HistoryListActivity::class.java))//记录
            FunctionInfoType.VIDEO_CALL_WHATSAPP.ordinal -> {//WhatsApp视频通话
                startShareIm(SHARE_MEDIA.WHATSAPP, resources.getString(R.string.WhatsApp好友))
            }
            FunctionInfoType.VIDEO_CALL_WECHAT.ordinal -> {//微信视频通话
                startShareIm(SHARE_MEDIA.WEIXIN, resources.getString(R.string.微信好友))
            }
            FunctionInfoType.VIDEO_CALL_FACEBOOK_MESSENGER.ordinal -> {//Facebook Messenger视频通话
                startShareIm(SHARE_MEDIA.FACEBOOK_MESSENGER, resources.getString(R.string.Facebook好友))
            }
            FunctionInfoType.VIDEO_CALL_LINE.ordinal -> {//Line视频通话
                startShareIm(SHARE_MEDIA.LINE, resources.getString(R.string.Line好友))
            }
            FunctionInfoType.VIDEO_CALL_TELEGRAM.ordinal -> {//Telegram视频通话
                startShareIm(SHARE_MEDIA.TELEGRAM, resources.getString(R.string.Telegram好友))
            }
            FunctionInfoType.VIDEO_CALL_SKYPE.ordinal -> {//Skype视频通话
                startShareIm(SHARE_MEDIA.SKYPE, resources.getString(R.string.Skype好友))
            }
            FunctionInfoType.VIDEO_CALL_SKYPE_DOMESTIC.ordinal -> {//Skype Domestic视频通话
                startShareIm(SHARE_MEDIA.SKYPE_DOMESTIC, resources.getString(R.string.Skype好友))
            }
            FunctionInfoType.VIDEO_CALL_MORE.ordinal -> {//其他视频通话好友
                startShareIm(SHARE_MEDIA.MORE, resources.getString(R.string.其他社交平台好友))
            }
            // Call translation also needs interceptCondition to pass before the dial screen opens.
            FunctionInfoType.CALL_TRANSLATE.ordinal -> {
                if (interceptCondition()) handlCallTranslate()
            }
        }

    }


   /**
    * Opens the dial screen directly; its only caller in this file checks interceptCondition first.
    */
   fun handlCallTranslate(){
       startActivity(
           Intent(
               requireContext(),
               DialActivity::class.java
           )
       )
   }

    /**
     * Text of the first prompt translation, written by the translationData observer and only
     * logged in this file.
     */
    internal var talkSource: String? = null
    /**
     * Loads the listen language pair into the fields, using the speech defaults for a missing side
     * without saving them. It then requests the listen subscription, whose answer arrives in the
     * quotaBean observer.
     */
    private fun getListenerLan() {
        fromLanListener = LanCacheUtils.getInstance().getItemByTag(LxService.LISTEN.id().toString() + "FROM");
        toLanListener = LanCacheUtils.getInstance().getItemByTag(LxService.LISTEN.id().toString() + "TO");
        if (fromLanListener == null) fromLanListener = LanCacheUtils.getInstance().getDefaultLanguageFrom("speech");
        if (toLanListener == null) toLanListener = LanCacheUtils.getInstance().getDefaultLanguageTo("speech");
        viewModel.subBasicTranslation(LxService.LISTEN.id())
    }

    /**
     * Model picker with two entries: position 0 maps to 3 and any other position to 4. The choice
     * is recorded as the last user type and sent with subSetBasicTranslation, whose reply arrives
     * in successSubBean.
     */
    private fun showNodeName() {
        val dataList: ArrayList<TranslateModelBean> = ArrayList<TranslateModelBean>()
        dataList.add(TranslateModelBean(getString(R.string.价优同传)))
        dataList.add(TranslateModelBean(getString(R.string.快速同传)))
        ServerNodeDialog<TranslateModelBean>(dataList).apply {
            setDialogParams(true)
            setServiceNodeListener(object : ServerNodeDialog.ServiceNodeListener<TranslateModelBean> {
                override fun nodeName(selectNode: TranslateModelBean, position: Int) {
                    modelType = if (position == 0) 3 else 4
                    SuiteQuotaUntil.upDataLastUserType(modeTips, modelType)
                    viewModel.subSetBasicTranslation(LxService.LISTEN.id(), modelType)
                }
            })
        }.show(childFragmentManager, "服务节点选择！")
    }

    /**
     * Tips popup anchored to the scan icon; its button continues to getListenerLan with loading
     * shown.
     */
    private fun showVpnTips() {
        getTipsPPW(
            getString(R.string.温馨提示),
            getString(R.string.检测vpn提示内容),
            getString(R.string.我知道了)
        ) {
            viewModel.showLoading()
            getListenerLan()
        }.showAsDropDown(binding.ivHomeScan)
    }

     /**
      * Final listen step. Once interceptCondition passes, clickTime is set so that another start
      * within 1500 ms is refused. QuotaUtil then checks quota for the LISTEN pair and opens
      * AsrListenerActivity, with the flag true when modelType is 3.
      */
     fun startListen() {
        if (interceptCondition()) {
            Log.d("模型选择","startListen modelType==$modelType")
            if (currentUser!=null) {
                clickTime = System.currentTimeMillis()
                QuotaUtil.getQuotaRetail(
                    fromLanListener?.code,
                    toLanListener?.code,
                    LxService.LISTEN,
                    AsrListenerActivity::class.java,
                    binding.tvTitle, modelType == 3
                )
            }
        }
    }
    /**
     * Same guard, then showEvaluation if Config.needShowMarketScore is set; otherwise a quota
     * check for DIALOGUE that opens DialogueActivity.
     */
    private fun startDialogue(){
        if (!interceptCondition()){
            return
        }
        if (currentUser!=null) {
            if (Config.needShowMarketScore){
                BaiGuoTongApplication.getInstance().showEvaluation(binding.tvTitle)
            }else{
                QuotaUtil.getQuota(LxService.DIALOGUE, DialogueActivity::class.java, binding.tvTitle)
            }
        }
    }
    /**
     * Guard first, then camera permission; a grant opens OcrTranslateActivity and a denial goes to
     * refusePx.
     */
    fun startOcr() {
        if (!interceptCondition()){
            return
        }
        if (currentUser!=null) {
            PermissionRepo.requestPex(
                requireActivity(),
                PermissionType.SING_CAMERA,
                String.format(getString(R.string.相机权限), getString(R.string.拍照)),
                getString(R.string.不允许), getString(R.string.去开启)
            ) { isGranted ->
                if (isGranted) {
                    OcrTranslateActivity.startPage(requireContext())
                } else {
                    refusePx(requireContext())
                }
            }

        }
    }

    /**
     * Shared gate for feature taps, checked in order: a silent 1500 ms debounce from clickTime,
     * Config.isForceUpdates (toast plus CheckUpdateUtil tips), an RTC call, then the network and
     * login checks in isClickAction. Example: with clickTime at 10000, a tap at 11200 is 1200 ms
     * later and is refused without a message; at 11600 the checks continue.
     */
    fun interceptCondition():Boolean{
        if ((System.currentTimeMillis() - clickTime) < 1500) return false //防重复点击
        if (Config.isForceUpdates) {
            ToastUtil.showLong(getContext(),R.string.请更新版本)
            CheckUpdateUtil(requireContext()).upDataVersionTips()
            return false
        }
        if (RTCConfig.is_calling) {
            ToastUtil.showLong(getContext(),R.string.您正在通话中不能使用该服务)
            return false
        }
      return   isClickAction()
    }
    /**
     * Network first, then login. A null user or empty token shows a toast, opens the login page
     * and finishes the host activity, so the home screen closes as well.
     */
    private fun isClickAction():Boolean{
        if (!Config.availableNetwork){
            ToastUtil.showLong(getContext(), R.string.网络异常); return  false
        }
        if (currentUser==null|| currentUser.accessToken.isNullOrEmpty()) {
            ToastUtil.showLong(requireContext(),R.string.登录已过期)
            SkipPageUtils.skipLogin2Page(requireContext())
            requireActivity().finish()
            return false
        }
        return true
    }


    /**
     * Saves the id of the last capture service under clickPosition.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("clickPosition", clickPosition)
    }

    /**
     * Restores mLxService from the saved id, so a later quota result still targets the same
     * service after recreation.
     */
    override fun onSaveInstance(savedInstanceState: Bundle?) {
        super.onSaveInstance(savedInstanceState)
        if (savedInstanceState != null) {
            mLxService = LxService.getById(savedInstanceState.getInt("clickPosition"))
        }
    }

    /**
     * Tool chosen by the last startCapture; the quota observer reads it in place of an argument.
     */
    var toolEnum =ToolEnum.SIMULTANEOUS

    /**
     * Starts the quota path for capture-style features. The wait popup shows first, and mLxService
     * and toolEnum are stored because the quota observer reads them later. A refused tap closes
     * the popup at once.
     */
    fun startCapture(toolEnum: ToolEnum, lxService: LxService) {
        clickPosition = lxService.id()
        getWaitPPW().showAsDropDown(binding.tvTitle)
        mLxService = lxService
        this.toolEnum=toolEnum
        if (interceptCondition()) {
            viewModel.getQuota(toolEnum == ToolEnum.ACROSS, this.mLxService)
        } else {
            dismissPPW()
        }
    }

    /**
     * Opens the screen once quota has passed: BILINGUAL goes to AutoDialogueActivity,
     * BILINGUAL_DIALOGUE to BilingualActivity, and every other service to CaptureTranslateActivity
     * with a SUBTYPE built from the service id.
     */
    internal fun addPubTopic(lxService: LxService, toolEnum: ToolEnum) {
        dismissPPW()
        if (lxService === LxService.BILINGUAL) {//自动对话
            startActivity(
                Intent(
                    requireActivity(),
                    AutoDialogueActivity::class.java
                )
            )
        } else if(lxService===LxService.BILINGUAL_DIALOGUE) {//人工对话
            startActivity(
                Intent(
                    requireActivity(),
                    BilingualActivity::class.java
                )
            )
        }else{
            val intent = Intent(
                requireActivity(),
                CaptureTranslateActivity::class.java
            )
            // Example: an ASR or ASR_TRANSLATION service with id n gets "n_ASR"; any other service
            // with id n under ACROSS gets "n_ACROSS".
            if (lxService === LxService.ASR || lxService === LxService.ASR_TRANSLATION) {
                intent.putExtra("SUBTYPE", "${lxService.id()}_ASR")
            } else {
                intent.putExtra("SUBTYPE", "${lxService.id()}_${toolEnum.name}")
            }
            startActivity(intent)
        }
    }

    /**
     * Passes the display title and the SHARE_MEDIA constant's name string to ShareIMActivity.
     */
    fun startShareIm(shareMedia: SHARE_MEDIA, title: String) {
        startActivity(
            Intent(
                requireContext(),
                ShareIMActivity::class.java
            ).putExtra("title", title).putExtra(
                "shareMedia",
                shareMedia.name
            )
        )
    }

    /** A scanned friend's code asked for their profile (/friend/getAppUserInf): it opens once the home is on top again. */
    @Subscribe
    fun onEvent(event: PersonalInfoEvent) {
        // EventBus delivers this on the posting thread; the coroutine moves to main and waits for
        // RESUMED. An event that arrives with no pending request is dropped.
        lifecycleScope.launch(Dispatchers.Main) {
            withResumed {
                if (friendAsked) {
                    friendAsked = false
                    personalInfoUpdate(event, this@Home2Fragment)
                }
            }
        }
    }

    /**
     * A VoIP message change refreshes the CALL tool's unread count.
     */
    @Subscribe
    fun onEvent( event: UpdateMessageVoIPEvent?) {
        upCallNumber()
    }

    /**
     * Reads the unread VoIP count on IO and caps it at 99 (150 shows as 99), then updates the
     * badge of the first CALL tool back on main.
     */
    private fun upCallNumber() {
        lifecycleScope.launch(Dispatchers.IO) {
            var nuRead = ContactVoIPDBHelper.getInstance().unRead
            if (nuRead > 99) nuRead = 99
            for (model in adapter.data.withIndex()) {
                if (model.value.type == ToolEnum.CALL) {//对外通话
                    lifecycleScope.launch(Dispatchers.Main) { viewModel.callNumberUpdate(model, nuRead, this@Home2Fragment) }
                    break
                }
            }
        }
    }

    /**
     * Linear search of the local friend table for friendId; the first match wins, and a null or
     * empty table or no match returns null.
     */
    private fun validate(friendId: String): FriendListData? {
        val list = FriendDBHelper.getInstance().listDataList
        if (list != null && list.isNotEmpty()) {
            for (data in list) {
                if (data.friendId == friendId) {
                    return data
                }
            }
        }
        return null
    }

    /**
     * Tips dialog. time defaults to 0 and, in this file, carries a value only for the
     * trial-duration tips. Its confirm goes to a listener built from the tips type, this fragment,
     * the service and the dialog.
     */
    private fun showTipsText(lxService: LxService, tipsType: TipsType, time: Int = 0) {
        TextTipsDialog.newInstanceTips(tipsType,time).apply {
            setDialogParams(true)
            setClickTipsSureListener(Home2FragmentTipsSureListener(tipsType, this@Home2Fragment, lxService, this))
        }.show(childFragmentManager, "购买提示")
    }


    /**
     * Closes the wait popup when the screen stops, so it is not left showing.
     */
    override fun onStop() {
        super.onStop()
        dismissPPW()
    }

    /**
     * Removes handler callbacks and unregisters from EventBus, matching the setup in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mHandler != null) {
            mHandler!!.removeCallbacksAndMessages(null)
            mHandler = null
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Chat message updates reload customer-service data only when MQTTHelper.uid is set.
     */
    @Subscribe
    fun supportChatEvent(event: MessageUpdateEvent) {
        if (!TextUtils.isEmpty(MQTTHelper.uid)) {
            viewModel.getCustomService()
        }
    }

    /**
     * Delivered on the main thread. It first ends an RTC call with a CallStatusEvent of status "3"
     * and posts CallDestroyEvent for an incoming VoIP call, then shuts down the app's session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginOutEvent(event: LoginOutEvent) {
        if (RTCConfig.is_calling) {
            val callStatusEvent = CallStatusEvent()
            callStatusEvent.status = "3"
            EventBus.getDefault().post(callStatusEvent)
        }
        if (LinPhoneImpl.getInstance().isCallin) {
            EventBus.getDefault().post(CallDestroyEvent())
        }
        // Runs in lifecycleScope, so the teardown, including MQTT shutdown, clearing of user and
        // login state and the jump to login that finishes the activity, is skipped if the fragment
        // is already destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            ToastUtil.showLong(requireContext(),getString(R.string.该账号注销申请已通过))
            BaiGuoTongApplication.destroyMqtt()
            MQTTHelper.getInstance().destruction()
            UserUtils.clear(currentUser.loginType)
            if (Config.GOOGLE) MMKVPreferencesUtils.putBoolean(MMKVConstant.googleBindMobile, false)
            KVManage.saveLoginType("")
            KVManage.resetEligible()
            SkipPageUtils.skipLogin2Params(requireContext())
            requireActivity().finish()
        }

    }


    /**
     * Tracks whether a phone call is connected, for the CALL tool check.
     */
    @Subscribe
    fun isCallEvent(event: PhoneCallEvent) {
        this.isCall = event.isCallConnected
    }

    /**
     * Distributor messages trigger a new unread-message check.
     */
    @Subscribe
    fun onDistributorMessage(event: DistributorMessageEvent) {
        viewModel.checkUnReadMessage()
    }

    /**
     * Unread changes reload customer-service data when MQTTHelper.uid is set, the same as
     * supportChatEvent.
     */
    @Subscribe
    fun onEvent(event: UnReadEvent?) {
        if (!TextUtils.isEmpty(MQTTHelper.uid)) {
            viewModel.getCustomService()
        }
    }

    /**
     * Any DisconnectEvent clears the call flag, whatever call it refers to.
     */
    @Subscribe
    fun disConnect(event: DisconnectEvent) {
        this.isCall = false
    }
    /**
     * Exposes the debounce timestamp; setClickTime moves the 1500 ms window that
     * interceptCondition uses.
     */
    public fun getClickTime(): Long {
        return clickTime
    }
    public fun setClickTime(clickTime: Long) {
        this.clickTime = clickTime
    }
}
