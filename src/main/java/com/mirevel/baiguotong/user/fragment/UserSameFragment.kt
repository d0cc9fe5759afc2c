/*
 * Drives the simultaneous-interpretation home screen: the user picks a service tier, sees the
 * cached source and target languages for that tier, and starts a session after an audio permission
 * check and a quota check. The current tier (mLxService) and the language pair (fromLanData,
 * toLanData) are shared state that the click handlers, getShareData, setLanguageText and the
 * EventBus subscribers all read and rewrite. Language pairs are cached per tier under tags such as
 * "31FROM" and "31TO", so the tier must be set before the pair is loaded. The start path is
 * questAudio, then start, then vm.getQuota, then the quota observer, which either launches
 * CaptureTranslateActivity through skipResult or shows a tips dialog; on return, upLoadFile pushes
 * local history files.
 */
package com.mirevel.baiguotong.user.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.databinding.FragmentUserSameBinding
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.modules.capture.ui.CaptureExplainActivity
import com.mirevel.baiguotong.modules.capture.ui.CaptureTranslateActivity
import com.mirevel.baiguotong.modules.capture.viewmodel.CaptureMenuViewModel
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.data.event.VipEvent
import com.mirevel.baiguotong.modules.home.model.ToolEnum
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig
import com.mirevel.baiguotong.modules.im.data.FriendListData
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper
import com.mirevel.baiguotong.modules.im.event.UserInfoModifyEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.im.ui.activity.SupportChatActivity
import com.mirevel.baiguotong.modules.language.LanguageChoiceActivity
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment
import com.mirevel.baiguotong.modules.pay.activity.PackageRechargeActivity
import com.mirevel.baiguotong.modules.simultaneous.LiveSettingsActivity
import com.mirevel.baiguotong.modules.teleconferencing.TeleconferenceRecordActivity
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.socket.NettyClient
import com.mirevel.baiguotong.user.adapter.LanguageAdapter
import com.mirevel.baiguotong.user.bean.SameTypeBean
import com.mirevel.baiguotong.user.bean.SettingBean
import com.mirevel.baiguotong.user.event.DrawEvent
import com.mirevel.baiguotong.user.event.TextChangeEvent
import com.mirevel.baiguotong.user.manager.AutoLineFeedLayoutManager
import com.mirevel.baiguotong.utils.ImageUtils
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.MenuPopupWindowUtils
import com.mirevel.baiguotong.utils.StorageUtils
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.oss.OssManage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserSameFragment : BaseFragment<FragmentUserSameBinding>  (){
    /**
     * Holds a service id rather than a list position; it is written in start and saved with the
     * instance state so onSaveInstance can rebuild mLxService through LxService.getById.
     */
    private var clickPosition: Int = 0
    /**
     * Saved to and restored from the bundle under the key "SUBTYPE" alongside clickPosition.
     */
    private var subtype: String? = ""
    /**
     * Makes onResume register mUpdateUiReceiver only once per fragment instance, even though
     * resume runs many times.
     */
    private var receiverRegistered = false

    /**
     * Supplies the quota LiveData observed in initObserve, plus the getQuota and getPayAccount
     * requests.
     */
    val vm: CaptureMenuViewModel by viewModels()
    private lateinit var adapter: LanguageAdapter
    /**
     * Passed to addPubTopic by the quota observer, so the launched session subtype ends with this
     * enum's name.
     */
    var toolEnum = ToolEnum.SIMULTANEOUS

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentUserSameBinding {
        return FragmentUserSameBinding.inflate(inflater,container,false)
    }

    /**
     * Order matters: EventBus is registered before any event can arrive, and mLxService is
     * restored from the "SameLxService" key (default 31) before getShareData, which builds its
     * cache tags from mLxService.id().
     */
    override fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mLxService = LxService.getById(MMKVPreferencesUtils.getInt("SameLxService", 31))
        binding.sameText.text = getSameTitle(mLxService.id())

        getShareData()
        onclick()
        flowlayout()
        initObserve()
    }

    /**
     * Maps a service id to its display title; ids 44 and 61 share one label, and any unknown id
     * yields an empty title.
     */
    private fun getSameTitle(number: Int): String {
        val stringRes = when (number) {
            31 -> getString(R.string.高精同传)
            35 -> getString(R.string.修改普通同传)
            44 -> getString(R.string.价优同传)
            53 -> getString(R.string.小语种)
            61 -> getString(R.string.价优同传)
            else -> ""
        }
        return stringRes
    }

    /**
     * 同传切换联动
     */
    private fun flowlayout() {
        // Only four tiers are offered here, so the 44 branch in the click handler below is reached
        // only if this list changes.
        val sameTypes = mutableListOf<SameTypeBean>()
        sameTypes.add(SameTypeBean(getString(R.string.高精同传), 31))
        sameTypes.add(SameTypeBean(getString(R.string.修改普通同传), 35))
        sameTypes.add(SameTypeBean(getString(R.string.小语种), 53))
        sameTypes.add(SameTypeBean(getString(R.string.价优同传), 61))
         adapter = LanguageAdapter(sameTypes)
        binding.flowLayout.layoutManager = AutoLineFeedLayoutManager()
        binding.flowLayout.adapter = adapter
        adapter.setOnItemClickListener(object : LanguageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // 在这里处理item点击事件
                binding.sameText.text = adapter.getItem(position).title

                // Each branch swaps the tier and then reloads the language pair cached for it; a
                // type with no branch leaves mLxService unchanged, though it is still written back
                // below.
                when (sameTypes[position].type) {
                    31 -> {
                        mLxService = LxService.LIVE
                        getShareData()

                    }
                    35 -> {
                        mLxService = LxService.LIVE_NORMAL
                        getShareData()
                    }
                    44 -> {
                        mLxService = LxService.LIVE_CHEAP
                        Log.d("首页同传", "mLxService==${mLxService.id()}")
                        getShareData()
                    }
                    53 -> {
                        mLxService = LxService.MINOR_LANGUAGE
                        getShareData()
                    }
                    61 -> {
                        mLxService = LxService.MUTUAL_TRANSLATION
                        getShareData()
                    }
                }

                // Persisting the id here is what lets init restore the same tier the next time the
                // fragment is created.
                MMKVPreferencesUtils.putInt("SameLxService", mLxService.id())

            }
        })

    }

    private fun onclick(){

        // Both the avatar and the menu icon post the same DrawEvent; the drawer is opened by
        // whichever subscriber handles it.
        binding.ivSame.setOnClickListener {
            //开启抽屉
            EventBus.getDefault().post(DrawEvent())
        }

        binding.ivMenu.setOnClickListener {
            //开启抽屉
            EventBus.getDefault().post(DrawEvent())

        }
        binding.userSettings.setOnClickListener {

            //右上角设置弹框
            val popupWindowData :MutableList<SettingBean> = mutableListOf()
            popupWindowData.add(SettingBean(R.drawable.icon_setting_illustrate,
                getString(R.string.说明)))
            popupWindowData.add(SettingBean(R.drawable.icon_setting_common,
                getString(R.string.常用设置)))
            popupWindowData.add(SettingBean(R.drawable.icon_setting_package,
                getString(R.string.同传套餐)))
            popupWindowData.add(SettingBean(R.drawable.user_same_history,
                getString(R.string.同传历史记录)))

            // The chosen item is identified by comparing its title with the localized resource
            // strings, so these four branches only match while the titles stay identical to the
            // strings used to build popupWindowData.
            MenuPopupWindowUtils.getMenuPopupImageWindowAtLocation(
                binding.userSettings,
                popupWindowData,
                popupItemListener = { adapter, _, position ->
                    val entity = adapter.getItem(position) as SettingBean
                    when (entity.title) {
                        getString(R.string.说明) -> {
                            //说明
                            startActivity(Intent(context, CaptureExplainActivity::class.java))
                        }
                        getString(R.string.常用设置) -> {
                            //常用设置
                            startActivity(Intent(context, LiveSettingsActivity::class.java))
                        }
                        getString(R.string.同传套餐) -> {
                            //同传套餐
                            startActivity(Intent(context, PackageRechargeActivity::class.java))
                        }
                        getString(R.string.同传历史记录) -> {
                            //同传历史记录
                            val intent = Intent(context, TeleconferenceRecordActivity::class.java)
                            // Tells the record screen which kind of history to show.
                            intent.putExtra("LX_SERVICE_NAME", "SIMULTANEOUS")
                            startActivity(intent)
                        }
                    }
                }
            )
        }
        binding.floatImg.setOnClickListener {

            // Users whose MQTT role id is "3" get no action from the support button.
            if (MQTTHelper.roleId == "3"){
                return@setOnClickListener
            }
            // Without an access token, the user is sent to the login page and the host activity is
            // finished instead of opening support chat.
            if (currentUser != null && !TextUtils.isEmpty(currentUser.accessToken)) {
                startActivity(
                    SupportChatActivity.newIntent(
                        requireContext(),
                        LoginManage.customerServiceInfo()
                    )
                )
            } else {
                ToastUtil.showLong(requireContext(), R.string.登录已过期)
                SkipPageUtils.skipLogin2Page(requireContext())
                requireActivity().finish()
            }
        }

        binding.imgStart.setOnClickListener {

            questAudio() //同传
        }

        binding.textStart.setOnClickListener {
            questAudio() //同传
        }

        binding.ivSwitch.setOnClickListener {
            // Swapping is refused for MUTUAL_TRANSLATION because getShareData always resets that
            // tier to a fixed pair.
            if (mLxService == LxService.MUTUAL_TRANSLATION) {
                ToastUtil.showLong(context ,getString(R.string.不支持切换))

            }else{
                exchangeLanguage()

            }
        }

        //修改起始语言
        binding.tvFrom.setOnClickListener {
            // fastClick debounces repeated taps; both language pickers return early on a rapid
            // second tap.
            if (fastClick()) {
                return@setOnClickListener
            }
            // Tier 61 has a fixed language pair, so the picker is not opened.
            if (mLxService.id() == LxService.MUTUAL_TRANSLATION.id()) {
                ToastUtil.showShort(context, R.string.该功能不支持语言选择)
                return@setOnClickListener
            }
            // 启动语言选择页面

            val intent =
                Intent(context, LanguageChoiceActivity::class.java)
                    .putExtra("type", "FROM")
                    .putExtra("languageChoiceType", mLxService?.id() ?: 31)
            // The picker learns the tier through "languageChoiceType"; its answer comes back as a
            // LanguageTypeEvent, which onLanguageEvent accepts only when choice equals the current
            // id.
            startActivity(intent)
        }

        //修改目标语言
        binding.tvTo.setOnClickListener {
            if (fastClick()) {
                return@setOnClickListener
            }

            if (mLxService.id() == LxService.MUTUAL_TRANSLATION.id()) {
                ToastUtil.showShort(context, R.string.该功能不支持语言选择)
                return@setOnClickListener
            }

            // 启动语言选择页面
            val intent =
                Intent(context, LanguageChoiceActivity::class.java)
                    .putExtra("type", "TO")
                    .putExtra("languageChoiceType", mLxService?.id() ?: 31)
            startActivity(intent)
        }

    }

    /**
     * Tiers 62 and 61 read the quota on a separate scale: above 1000 starts the session, above 1
     * shows the trial-time dialog with the quota as the time, 0 to 1 asks for a purchase, and
     * negative values mean maintenance. For example, a quota of 500 on tier 61 shows
     * TRIAL_TIME_TIPS with 500. Every other tier starts when the quota is at least 1 and otherwise
     * shows the balance dialog, so 0.5 gives BALANCE_TIPS.
     */
    private fun initObserve() {
        vm.quota.observe(this) {
            if (mLxService.id() == 62 || mLxService.id() == 61) {
                if (it > 1000) addPubTopic(toolEnum)
                else if (it > 1) {
                    showTipsText(TipsType.TRIAL_TIME_TIPS, it.toInt())
                    // Each non-start branch closes the waiting popup that start opened;
                    // addPubTopic closes it itself.
                    dismissPPW()
                } else if (it >= 0) {
                    showTipsText(TipsType.PURCHASE_SUB_TIPS)
                    dismissPPW()
                } else {
                    dismissPPW()
                    ToastUtil.showShort(requireContext(), R.string.server_maintenance)
                }

            }else{
                if (it < 1) {
                    showTipsText(TipsType.BALANCE_TIPS)
                    dismissPPW()
                } else addPubTopic(toolEnum)
            }

        }
        // Requests the pay account once, when observers are being set up.
        vm.getPayAccount()
    }


    /**
     * 交换语言
     */
    fun exchangeLanguage(): Boolean {
        // Returns false when debounced, so callers can tell that no swap happened.
        if (fastClick()) return false
        val data = fromLanData
        fromLanData = toLanData
        toLanData = data
        // The swapped pair is stored under the current tier's tags, for example "35FROM" and
        // "35TO", so getShareData reloads it in swapped order.
        LanCacheUtils.getInstance().saveItemByTag(fromLanData, mLxService.id().toString() + "FROM")
        LanCacheUtils.getInstance().saveItemByTag(toLanData, mLxService.id().toString() + "TO")
        setLanguageText()
        Log.d("切换语言了", "---exchangeLanguage")
        return true
    }

    fun addPubTopic(toolEnum: ToolEnum) {
        dismissPPW()
        val intent = Intent(context, CaptureTranslateActivity::class.java)
        // The subtype joins the tier id and the tool name, for example "31_SIMULTANEOUS", and
        // isAutoStart asks the capture screen to begin at once.
        intent.putExtra("SUBTYPE", "${mLxService.id()}_${toolEnum.name}").putExtra("isAutoStart", true)
        skipResult.launch(intent)
    }

    /**
     * Registered in a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires; any result, whatever its code, triggers the history
     * upload.
     */
    private val skipResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        upLoadFile()
    }

    /**
     * 获取本地文件，保存上传服务器
     */
    private fun upLoadFile() {
        // Looks in filesDir/cross_history and uploads only when the directory exists, contains
        // files and the OSS token is valid; the upload runs on the IO dispatcher inside the
        // lifecycle scope.
        val path = File(requireContext().filesDir.absolutePath + "/cross_history")
        if (FileConvertUntil.isExistsDirectory(path) && path.listFiles() != null) {
            val files = path.listFiles()
            if (files != null && files.isNotEmpty() && OssManage.isValidToken()) {
                // The directory is listed again, and this second listing is the one handed to the
                // upload closure.
                val files1 = path.listFiles()
                lifecycleScope.launch(Dispatchers.IO, block = UserSameFragmentUpLoadFileClosure(files1))
            }
        }
    }

    private fun showTipsText(tipsType: TipsType, time: Int = 0) {
        // The dialog type and the optional time (used for trial minutes) come from the quota
        // observer; the confirm closure receives the type, this fragment and the dialog so it can
        // act for each case.
        val dialog = TextTipsDialog.newInstanceTips(tipsType, time)
        dialog.setDialogParams(true)
        dialog.setClickTipsSureListener(UserSameFragmentShowTipsTextClosure(tipsType, this, dialog))
        dialog.show(childFragmentManager, "购买月套餐提示")
    }

    /**
     * Guards against double taps and active RTC calls, shows the waiting popup under the title,
     * then asks for the quota; the session itself starts only when the observer in initObserve
     * sees a large enough quota.
     */
    private fun start(toolEnum: ToolEnum, lxService: LxService) {
        if (fastClick()) return

        if (RTCConfig.is_calling) {
            ToastUtil.showShort(context, R.string.您正在通话中不能使用该服务)
            return
        }

       getWaitPPW().showAsDropDown(binding.sameText)

        // An id of -1 falls back to LIVE, but clickPosition still records the id that was passed
        // in, so -1 can be saved in the state.
        mLxService = if (lxService.id() == -1) LxService.LIVE else lxService
        clickPosition = lxService.id()
        Log.d("首页同传", "mLxService==${mLxService.id()}")
        // The first argument is true only for ACROSS; questAudio always passes SIMULTANEOUS, so
        // from this screen it is false.
        vm.getQuota(toolEnum == ToolEnum.ACROSS, mLxService)

    }

    //用户变动
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoModifyEvent(event: UserInfoModifyEvent) {
        // Events can arrive after the fragment has detached, when StorageUtils would have no
        // context.
        if (context == null) return
        when (event.modifyType) {
            "2" -> {
                currentUser.nickname = event.modifyContent
                StorageUtils(User::class.java, context)
                    .save(currentUser)
            }
        }
    }

    //    广播用户退出之后要跳转的操作(销毁当前的页面，并且确保进入登录界面)
    private fun registerBoradcastReceiver() {
        val myIntentFilter = IntentFilter()
        // Only the "APP_LOGOUT" action is delivered to mUpdateUiReceiver.
        myIntentFilter.addAction("APP_LOGOUT")
        activity?.registerReceiver(mUpdateUiReceiver, myIntentFilter)
    }

    override fun onSaveInstance(savedInstanceState: Bundle?) {
        super.onSaveInstance(savedInstanceState)
        // On a restore, the tier is rebuilt from the saved id, so this takes precedence over the
        // MMKV value read in init.
        if (savedInstanceState != null) {
            clickPosition = savedInstanceState.getInt("clickPosition")
            subtype = savedInstanceState.getString("SUBTYPE")
            mLxService = LxService.getById(clickPosition)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("clickPosition", clickPosition)
        outState.putString("SUBTYPE", subtype)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: VipEvent?) {
        // Any VipEvent marks the cached user as VIP locally without checking the event contents.
        if (currentUser != null) currentUser.vip = 1
    }

    /**
     * 登出
     */
    private fun logout() {
        // The socket disconnect is pushed off the main thread.
        AsyncTask.execute {
            NettyClient.getInstance().disconnect()
        }
    }
    /**
     * Loads the cached pair for the current tier, falling back to the speech defaults. For tiers
     * 35 and 44 the target is replaced by the text default unless FIRST_TO is already set and a
     * cached target exists; the flag is then set. So the first visit to 35 resets the target,
     * while later visits keep the cached one. Tier 61 always gets the auto-dialogue defaults with
     * fixed labels. Every path writes the pair back to the cache.
     */
    private fun getShareData() {
        if (mLxService == null) mLxService = LxService.LIVE
        fromLanData =  LanCacheUtils.getInstance().getItemByTag(mLxService.id().toString() + "FROM")
        toLanData = LanCacheUtils.getInstance().getItemByTag(mLxService.id().toString() + "TO")
        if (fromLanData == null) {
            // 如果没有缓存数据，使用默认语言
            val defaultFrom = LanCacheUtils.getInstance().getDefaultLanguageFrom("speech")
            // The default is round-tripped through JSON to produce a LanguageData instance from
            // whatever type getDefaultLanguageFrom returns.
            fromLanData = GsonTools().fromJson(
                GsonTools().toJson(defaultFrom),
                com.mirevel.baiguotong.modules.data.dbbean.LanguageData::class.java
            )
        }
        if (mLxService.id() == 35 || mLxService.id() == 44) {
            if (MMKVPreferencesUtils.getBoolean(MMKVConstant.FIRST_TO,false) && toLanData !=null) {
            } else {
                val defaultToText = LanCacheUtils.getInstance().getDefaultLanguageTo("text")
                toLanData =
                    GsonTools().fromJson(
                        GsonTools().toJson(defaultToText),
                        LanguageData::class.java
                    )
                // FIRST_TO is a single flag shared by tiers 35 and 44, so setting it on one tier
                // also lets the other keep its cached target.
                MMKVPreferencesUtils.putBoolean(MMKVConstant.FIRST_TO,true)
            }
        } else {
            if (toLanData == null) {
                val defaultTo = LanCacheUtils.getInstance().getDefaultLanguageTo("speech")
                toLanData =
                    GsonTools().fromJson(
                        GsonTools().toJson(defaultTo),
                        LanguageData::class.java
                    )
            }
        }
        if (mLxService.id() == 61) {
            fromLanData =  LanCacheUtils.getInstance().getDefaultAutoDialogueFrom("speech")
            toLanData = LanCacheUtils.getInstance().getDefaultAutoDialogueTo("speech")
            LanCacheUtils.getInstance().saveItemByTag(fromLanData,mLxService.id().toString() + "FROM")
            LanCacheUtils.getInstance().saveItemByTag(toLanData, mLxService.id().toString() + "TO")
            // Labels are set from fixed strings instead of setLanguageText, so the from/to name
            // check there does not apply to this tier.
            binding.tvFrom.text = getText(R.string.english)
            binding.tvTo.text = getText(R.string.chinese)
        } else {
            LanCacheUtils.getInstance().saveItemByTag(fromLanData, mLxService.id().toString() + "FROM")
            LanCacheUtils.getInstance().saveItemByTag(toLanData, mLxService.id().toString() + "TO")
            setLanguageText()
        }

    }

    fun setLanguageText() {
        // The source label changes only when the two names differ; an identical pair shows a toast
        // and leaves the old source label on screen, while the target label is still updated.
        if (fromLanData != null && fromLanData.name != toLanData.name) {
            binding.tvFrom.text = fromLanData.name
        } else {
            ToastUtil.showLong(context, getString(R.string.该功能不支持语言选择))
        }
        if (toLanData != null) {
            binding.tvTo.text = toLanData.name
        }
        Log.d("切换语言了", "---" + fromLanData.name + ";;" + toLanData.name)
    }
    private fun questAudio() {

        // The permission rationale embeds the current tier title from sameText.
        val locationText =  String.format(getString(R.string.位置和录音权限), binding.sameText.text.toString())

        PermissionRepo.requestPex(
            requireActivity(),
            PermissionType.SING_AUDIO,
            locationText,
            getString(R.string.不允许),
            getString(R.string.去开启)
        ) {
            // Permission granted always starts SIMULTANEOUS with the current tier; on denial, the
            // same message is shown through both toast helpers.
            if (it) {
                start(ToolEnum.SIMULTANEOUS, mLxService)
            }else {
                ToastUtil.showLong(context, R.string.拒绝权限统一提示)
                getString(R.string.拒绝权限统一提示).toastNative(requireContext())
            }
        }

    }

    /**
     * Without a threadMode, EventBus delivers this on the posting thread; the event only applies
     * when its choice matches the current tier id.
     */
    @Subscribe
    fun onLanguageEvent(event: LanguageTypeEvent) {
        Log.d("TranslateAPI", Gson().toJson(event).toString())
        if (event.choice == mLxService.id() && event.data != null) {
            if (event.type == "FROM") {
                fromLanData = event.data
                // A FROM selection may carry a target too, so both sides can change from one
                // event.
                if (event.toData != null) {
                    toLanData = event.toData
                }
            } else if (event.type == "TO") {
                toLanData = event.data
            }
            setLanguageText()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTextLanguageEvent(event: TextChangeEvent) {
        binding.tvFrom.text = event.tvFrom
        binding.tvTo.text = event.tvTo
    }

    /**
     * Scans the stored friend list linearly and returns the first entry whose friendId matches, or
     * null for an empty list or no match.
     */
    private fun validate(friendId: String): FriendListData? {
        val dataList = FriendDBHelper.getInstance().getListDataList()
        if (dataList != null && dataList.isNotEmpty()) {
            for (data in dataList) {
                if (data.friendId == friendId) {
                    // 存在对应的好友数据
                    return data
                }
            }
        }
        return null
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered on the first resume only and unregistered in onDestroy. The
        // try block there covers the IllegalArgumentException thrown when a receiver is not
        // registered.
        if (!receiverRegistered) {
            registerBoradcastReceiver()
            receiverRegistered = true
        }

        // The header avatar is refreshed on every resume so nickname or avatar changes show up
        // after returning.
        ImageUtils.showHeadImage(
            context,
            currentUser.avatar,
            currentUser.nickname,
            binding.ivSame
        ) // 更新头像
    }

    /**
     * Teardown unregisters from EventBus, then unregisters the receiver, resets the Netty
     * reconnect count to 0 and disconnects through logout.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

        //取消广播的注册
        try {
            activity?.unregisterReceiver(mUpdateUiReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        NettyClient.getInstance().setReconnectNum(0)
        logout()
    }


    //退出登录
    private var mUpdateUiReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Log.d("UserSameFragment", "正常退出退出")
            if (action == "APP_LOGOUT") {
                NettyClient.getInstance().disconnect()
                requireActivity().finish()
                SkipPageUtils.skipLogin2Params(requireContext())
            }
        }
    }

}
