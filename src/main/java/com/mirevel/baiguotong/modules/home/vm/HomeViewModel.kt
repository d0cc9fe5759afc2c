/*
 * Holds state for the home screen's tool tabs. The two tool lists are built once, when the
 * instance is constructed. Each fetch method launches in viewModelScope, calls Api or a local
 * database, and publishes the result with postValue to a LiveData the screens observe;
 * checkInstall alone sets its value directly. Some results have side effects: checkAccess writes
 * an MMKV flag and checkUnReadMessage posts an EventBus event. The badge and customer-service
 * methods hand off to Home2Fragment helpers.
 */
package com.mirevel.baiguotong.modules.home.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.apiCall
import com.mirevel.baiguotong.api.apiCallNoTips
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.events.DistributorApplyEvent
import com.mirevel.baiguotong.events.SuiteQuotaBean
import com.mirevel.baiguotong.modules.data.bean.Message
import com.mirevel.baiguotong.modules.data.bean.RemainingDurationBean
import com.mirevel.baiguotong.modules.home.model.Advertisement
import com.mirevel.baiguotong.modules.home.model.Tool
import com.mirevel.baiguotong.modules.home.model.ToolEnum
import com.mirevel.baiguotong.modules.home.ui.Home2Fragment
import com.mirevel.baiguotong.modules.home.ui.Home2FragmentSupportChatOpener
import com.mirevel.baiguotong.modules.home.ui.Home2FragmentToolNumberUpdate
import com.mirevel.baiguotong.modules.home.ui.Home2FragmentToolNumberUpdateWithLog
import com.mirevel.baiguotong.modules.im.db.SupportMsgDBHelper
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.me.distributor.bean.DistributorBean
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.modules.voip.db.ContactVoIPDBHelper
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoData
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoType
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.UserUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * State of the two tool tabs of the home screen: the tool grids, the banner, the recent functions,
 * the unread badges and the checks a tool runs before it opens (quota, subscription model, free
 * minutes, live blogger state, offline access).
 */
class HomeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * The home grid, one entry per tool the home tab opens. Calls are only offered for zh-CN, the AI
     * chat only in the Google build and customer service not to the service agents themselves.
     */
    val toolBoy: MutableList<Tool> = ArrayList<Tool>().apply {
        add(Tool(ToolEnum.SIMULTANEOUS, R.string.AI同传, R.drawable.icon_simul_nor))
        add(Tool(ToolEnum.ACROSS, R.string.面对面翻译, R.drawable.icon_same_transfer))
        add(Tool(ToolEnum.TEXT, R.string.文字, R.drawable.ic_tool_text))
        add(Tool(ToolEnum.CAMERA, R.string.拍照, R.drawable.ic_tool_camera))
        add(Tool(ToolEnum.DIALOGUE, R.string.对话, R.drawable.ic_tool_dialogue))
        add(Tool(ToolEnum.LISTEN, R.string.倾听, R.drawable.icon_same_listen))
        add(Tool(ToolEnum.FILE, R.string.文档翻译, R.drawable.ic_tool_file))
        add(Tool(ToolEnum.Speech_Recognitions, R.string.语音识别, R.drawable.icon_same_voice))
        add(Tool(ToolEnum.VIDEO, R.string.视频通话, R.drawable.icon_same_video))
        // The condition is read only at construction; for example, with languageType "en" the list
        // skips CALL and BUY_NUMBER, and every later tool sits two positions earlier.
        if (AppUtil.languageType == "zh-CN") {
            add(Tool(ToolEnum.CALL, R.string.电话翻译, R.drawable.icon_same_phone))
            add(Tool(ToolEnum.BUY_NUMBER, R.string.购买号码, R.drawable.icon_same_phone))
        }
        add(Tool(ToolEnum.AUTO_DIALOGUE, R.string.自动对话, R.drawable.ic_tool_dialogue))
        add(Tool(ToolEnum.BILINGUAL_DIALOGUE, R.string.双语对话, R.drawable.ic_tool_dialogue))
        add(Tool(ToolEnum.MEETING, R.string.会议翻译, R.drawable.icon_same_video))
        add(Tool(ToolEnum.TELECONFERENCE, R.string.电话会议, R.drawable.icon_same_phone))
        add(Tool(ToolEnum.INTERPRETER, R.string.在线译员, R.drawable.icon_same_voice))
        add(Tool(ToolEnum.WEBSITE, R.string.网页翻译, R.drawable.icon_same_text))
        // Like the language check, this is read once; the list does not change if Config.GOOGLE
        // changes afterwards.
        if (Config.GOOGLE) {
            add(Tool(ToolEnum.CHAT_AI, R.string.ChatGPTAI, R.drawable.icon_same_gpt))
        }
        add(Tool(ToolEnum.LIVE, R.string.直播, R.drawable.icon_same_live))
        add(Tool(ToolEnum.CLONE_VIDEO, R.string.克隆视频, R.drawable.icon_same_video))
        add(Tool(ToolEnum.HARDWARE, R.string.我的设备, R.drawable.icon_same_transfer))
        // String comparison: roleId "3" drops CUSTOMER_SERVICE, and any other value, null
        // included, keeps it.
        if (MQTTHelper.roleId != "3") {
            add(Tool(ToolEnum.CUSTOMER_SERVICE, R.string.在线客服, R.drawable.icon_same_voice))
        }
        add(Tool(ToolEnum.PRODUCT_INTRODUCTION, R.string.产品介绍, R.drawable.icon_same_document))
        add(Tool(ToolEnum.HOME_STAFF, R.string.家政服务, R.drawable.icon_home_shopping_tag))
    }

    /**
     * The "more" grid: the hubs the home grid does not open itself (chat, devices, offline packs and
     * the shop) and the offline text and photo translators. Hubs carry a subtitle.
     */
    val toolMore: MutableList<Tool> = arrayListOf(
        Tool(ToolEnum.CHAT, R.string.聊天, R.drawable.icon_same_video, subTitle = string(R.string.聊天说明)),
        Tool(ToolEnum.DEVICE, R.string.我的设备, R.drawable.icon_same_transfer, subTitle = string(R.string.我的设备说明)),
        Tool(ToolEnum.OFFLINE, R.string.离线翻译, R.drawable.icon_same_document),
        Tool(ToolEnum.TXT_TRANSLATE, R.string.文字, R.drawable.ic_tool_text),
        Tool(ToolEnum.PIC_TRANSLATE, R.string.拍照, R.drawable.ic_tool_camera),
        Tool(ToolEnum.SHOPPING_MALL, R.string.商城, R.drawable.icon_home_shopping_tag, subTitle = string(R.string.商城说明)),
    )

    /**
     * Null is allowed because the value comes straight from the response data when okData() holds.
     */
    val adList = MutableLiveData<List<Advertisement>?>()
    val funDataList = MutableLiveData<MutableList<FunctionInfoData>?>()
    val totalMsg = MutableLiveData<Int>()
    val totalCustomServiceMsg = MutableLiveData<Int>()
    val liveUserStatus = MutableLiveData<Int>()
    val bloggerId = MutableLiveData<Long>()
    val quotaBean = MutableLiveData<SuiteQuotaBean>()
    val successSubBean = MutableLiveData<Boolean>()
    val agencyApplyResult = MutableLiveData<DistributorBean?>()
    val checkAccessSuccess = MutableLiveData<Boolean>()
    val isInstall = MutableLiveData<Int>()
    val unReadMessage = MutableLiveData<Boolean>()
    /**
     * Private and mutable, but exposed read-only through isDuration, so only getDuration posts to
     * it.
     */
    private val duration = MutableLiveData<List<RemainingDurationBean>>()

    fun isDuration(): LiveData<List<RemainingDurationBean>> = duration

    /**
     * 首页轮播广告
     */
    fun getAd() {
        viewModelScope.launch {
            val params = hashMapOf<String, Any?>("lan" to AppUtil.languageType, "uid" to MQTTHelper.uid)
            val result = apiCallNoTips { Api.get().getAd(params.toRequestBody()) }
            // A failed request posts nothing, and observers keep the previous banner list.
            if (result.okData()) adList.postValue(result.data)
        }
    }

    /**
     * The three most used recent functions; IM chats are counted but not listed.
     */
    fun getRecentTool() {
        viewModelScope.launch(Dispatchers.IO) {
            // The DAO receives the enum's ordinal, so reordering FunctionInfoType changes the
            // value passed to the query.
            val list = DatabaseManager.getDb().functionInfoDao.queryObj(FunctionInfoType.IM_CHAT.ordinal)
            funDataList.postValue(list)
        }
    }

    /**
     * Unread call messages, shown on the CALL tool (at most 99).
     */
    fun getUnRead() {
        viewModelScope.launch(Dispatchers.IO) {
            val unRead = ContactVoIPDBHelper.getInstance().unRead
            // Clamps the badge: 150 unread calls post 99, and 12 post 12.
            totalMsg.postValue(if (unRead > 99) 99 else unRead)
        }
    }

    /**
     * Unread customer service messages, shown on the CUSTOMER_SERVICE tool.
     */
    fun getCustomService() {
        viewModelScope.launch(Dispatchers.IO) {
            // With no uid it returns without posting, so the badge keeps its last count.
            if (MQTTHelper.uid.isNullOrEmpty()) return@launch
            totalCustomServiceMsg.postValue(SupportMsgDBHelper.getInstance().getUnRead(MQTTHelper.uid))
        }
    }

    /**
     * Whether the account bought offline access; the answer is kept with the device flags that
     * Condition.isOffline reads.
     */
    fun checkAccess() {
        viewModelScope.launch {
            val params = hashMapOf<String, Any?>("uid" to MQTTHelper.uid)
            val result = apiCallNoTips { Api.get().checkAccess(params.toRequestBody()) }
            if (result.ok()) {
                // On success, the flag is true only if the returned data is non-empty; a failed
                // request leaves the stored flag as it was, and checkAccessSuccess is posted
                // false.
                MMKVPreferencesUtils.putBoolean(MMKVConstant.PURCHASE_PHONE, !result.data.isNullOrEmpty())
            }
            checkAccessSuccess.postValue(result.ok())
        }
    }

    /**
     * Unread messages; distributor application notices go to the distributor event instead.
     */
    fun checkUnReadMessage() {
        viewModelScope.launch {
            val params = hashMapOf<String, Any?>("uid" to UserUtils.getUid(), "uiLang" to AppUtil.languageType)
            val result = apiCallNoTips { Api.get().getMessageList(params.toRequestBody()) }
            val unread = arrayListOf<Message>()
            val agencyIds = StringBuilder()
            if (result.okData()) {
                result.data?.forEach {
                    // Only messages with status "0" count. For example, unread agency notices with
                    // ids 5 and 7 plus one other unread message give agencyIds "5,7," (trailing
                    // comma included) and an unread list of one.
                    if (it.status == "0" && it.extendfield == "agencyByApp") agencyIds.append(it.id).append(",")
                    if (it.status == "0" && it.extendfield != "agencyByApp") unread.add(it)
                }
            }
            // The event fires only when at least one agency notice was found; a failed request
            // posts no event and sets unReadMessage to false.
            if (agencyIds.isNotEmpty()) {
                EventBus.getDefault().post(DistributorApplyEvent(null, true, agencyIds.toString()))
            }
            unReadMessage.postValue(unread.isNotEmpty())
        }
    }

    /**
     * A 32 character code from a QR is a sign-in request of another client of this account.
     */
    fun scanResultCode(code: String) {
        viewModelScope.launch {
            // The code goes to the server unchanged, and a toast appears only when the server
            // accepts it.
            val result = apiCall { Api.get().scanQRSuccess(code) }
            if (result.ok()) {
                ToastUtil.showShort(BaiGuoTongApplication.getInstance(), R.string.succeeded)
            }
        }
    }

    /**
     * 查询主播状态: the blogger's review status (0 pending, 1 approved, 2 refused), 1005 when the
     * user never applied, -1 when the request failed.
     */
    fun checkLiveUserStatus() {
        viewModelScope.launch {
            val params = hashMapOf<String, Any?>("uid" to MQTTHelper.uid)
            // The request runs on the IO dispatcher; any exception posts -1 and ends the coroutine
            // before the response checks.
            val result = try {
                withContext(Dispatchers.IO) { Api.get().bloggerInfo(params.toRequestBody()) }
            } catch (e: Exception) {
                liveUserStatus.postValue(-1)
                return@launch
            }
            when {
                result.okData() -> {
                    // bloggerId is posted before the status, so an observer of the status can read
                    // the matching id.
                    bloggerId.postValue(result.data!!.uid)
                    liveUserStatus.postValue(result.data!!.status)
                }
                // A successful reply without data means the user never applied; any other code is
                // parsed as an Int, so "401" posts 401 and a non-numeric code posts -1.
                result.ok() -> liveUserStatus.postValue(1005)
                else -> liveUserStatus.postValue(result.code.toIntOrNull() ?: -1)
            }
        }
    }

    /**
     * 获取会员剩余时长
     */
    fun getDuration(serviceId: Int) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any?>("uid" to MQTTHelper.uid, "serviceId" to serviceId)
            val result = apiCall { Api.get().getDuration(params.toRequestBody()) }
            // Only the failure path calls hideLoading; a successful fetch posts the list and
            // leaves loading alone.
            if (result.okData()) duration.postValue(result.data)
            else hideLoading()
        }
    }

    /**
     * 查询用户是否订阅基础翻译: a failed query still posts a bean, marked unsuccessful.
     */
    fun subBasicTranslation(lxServiceId: Int) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any?>(
                "userId" to MQTTHelper.uid, "lxServiceId" to lxServiceId, "type" to 1, "available" to "true"
            )
            val result = apiCall { Api.get().suiteQuota(params.toRequestBody()) }
            if (result.okData()) {
                // The success flag is set on the returned bean before posting, which lets
                // observers tell a real quota from the empty fallback bean below.
                result.data!!.success = true
                quotaBean.postValue(result.data)
            } else {
                quotaBean.postValue(SuiteQuotaBean().apply { success = false })
            }
        }
    }

    /**
     * 设置用户订阅基础翻译的模型; model 3 is the one without availability.
     */
    fun subSetBasicTranslation(lxServiceId: Int, modelType: Int) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any?>(
                "userId" to MQTTHelper.uid, "lxServiceId" to lxServiceId, "type" to 0, "available" to (modelType != 3)
            )
            val result = apiCall { Api.get().suiteQuota(params.toRequestBody()) }
            successSubBean.postValue(result.ok())
        }
    }

    /**
     * 申请加入团队: null when the user never applied as distributor.
     */
    fun agencyApply(context: Context, teamId: String = "") {
        viewModelScope.launch {
            val params = hashMapOf<String, Any?>("accountId" to MQTTHelper.uid, "teamId" to teamId)
            val result = apiCall(context) { Api.get().agencyApply(params.toRequestBody()) }
            // A successful reply is posted even when its data is null; a failure posts nothing.
            if (result.ok()) agencyApplyResult.postValue(result.data)
        }
    }

    /**
     * Which shop app can open the shop: 0 Taobao, 1 JD, -1 neither.
     */
    fun checkInstall(context: Context) {
        // Sets the value directly rather than posting it, so this must be called on the main
        // thread; Taobao wins when both apps are installed.
        isInstall.value = when {
            SystemUtil.isAppInstalled("com.taobao.taobao", context) -> 0
            SystemUtil.isAppInstalled("com.jingdong.app.mall", context) -> 1
            else -> -1
        }
    }

    fun loadCustomerService(fragment: Home2Fragment) {
        Home2FragmentSupportChatOpener(fragment)()
    }

    fun callToolBadge(model: IndexedValue<Tool>, number: Int, fragment: Home2Fragment) {
        // The call badge goes through the logging variant; customerServiceBadge and
        // callNumberUpdate both use the plain updater.
        Home2FragmentToolNumberUpdateWithLog(model, number, fragment)()
    }

    fun customerServiceBadge(model: IndexedValue<Tool>, number: Int, fragment: Home2Fragment) {
        Home2FragmentToolNumberUpdate(model, number, fragment)()
    }

    fun callNumberUpdate(model: IndexedValue<Tool>, number: Int, fragment: Home2Fragment) {
        Home2FragmentToolNumberUpdate(model, number, fragment)()
    }

    /**
     * Resolved from the application context, so toolMore's subtitles use the app's locale at the
     * moment the view model is constructed.
     */
    private fun string(res: Int): String = BaiGuoTongApplication.getInstance().getString(res)
}
