/*
 * Shows the chat home screen, which has shortcut buttons, a footer list of share channels, unread
 * badges and the official and friend conversation lists. The lists are refreshed on resume and
 * whenever EventBus delivers a related event. Most navigation handlers pass the same gates in
 * order (forced update, network, access token) before starting an activity. Database reads run in
 * lifecycleScope on the IO dispatcher and switch to Main before views are updated through helper
 * functions that receive this fragment. A scan-result launcher routes QR text to link handling,
 * login confirmation, account binding, friend lookup or card exchange.
 */
package com.mirevel.baiguotong.modules.im.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.lxj.xpopup.XPopup
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.CheckUpdateUtil
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils
import com.mirevel.baiguotong.databinding.FragmentChatBinding
import com.mirevel.baiguotong.events.OfficialDeleteEvent
import com.mirevel.baiguotong.modules.data.event.NetChangeEvent
import com.mirevel.baiguotong.modules.home.vm.HomeViewModel
import com.mirevel.baiguotong.modules.im.adapter.ChatChannelAdapter
import com.mirevel.baiguotong.modules.im.adapter.ModifyChatListAdapter
import com.mirevel.baiguotong.modules.im.data.FriendListData
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper
import com.mirevel.baiguotong.modules.im.db.SupportMsgDBHelper
import com.mirevel.baiguotong.modules.im.enity.AddFriendEvent
import com.mirevel.baiguotong.modules.im.enity.ChatChannel
import com.mirevel.baiguotong.modules.im.enity.HomeFinishEvent
import com.mirevel.baiguotong.modules.im.enity.NewMessageEvent
import com.mirevel.baiguotong.modules.im.event.AddFriendListEvent
import com.mirevel.baiguotong.modules.im.event.FriendListEvent
import com.mirevel.baiguotong.modules.im.event.GroupMemberUpdateEvent
import com.mirevel.baiguotong.modules.im.event.MessageUpdateEvent
import com.mirevel.baiguotong.modules.im.event.PersonalInfoEvent
import com.mirevel.baiguotong.modules.im.event.UnReadEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.im.official.adapter.MsgOffChatListAdapter
import com.mirevel.baiguotong.modules.im.official.bean.MsgBean
import com.mirevel.baiguotong.modules.im.official.db.FriendDao
import com.mirevel.baiguotong.modules.im.ui.activity.ChatNormalActivity
import com.mirevel.baiguotong.modules.im.ui.activity.ChooseFriendActivity
import com.mirevel.baiguotong.modules.im.ui.activity.DetailActivity
import com.mirevel.baiguotong.modules.im.ui.activity.FindFriendsActivity
import com.mirevel.baiguotong.modules.im.ui.activity.FriendListActivity
import com.mirevel.baiguotong.modules.im.ui.activity.ScanActivity
import com.mirevel.baiguotong.modules.im.ui.activity.SearchFriendActivity
import com.mirevel.baiguotong.modules.im.ui.activity.ShareIMActivity
import com.mirevel.baiguotong.modules.im.ui.activity.SupportChatActivity
import com.mirevel.baiguotong.modules.me.ExchangeCardActivity
import com.mirevel.baiguotong.modules.me.distributor.ApplyDistributorActivity
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.share.SHARE_MEDIA
import com.mirevel.baiguotong.room_db.addfriend.AddFriendHelp
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import com.mirevel.baiguotong.utils.AESCipher
import com.mirevel.baiguotong.utils.ClipboardContentUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.MenuPopupWindowUtils
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Collections

class HomeChatFragment : BaseFragment<FragmentChatBinding>() {

    /**
     * Assigned first thing in init. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var messageDao: FriendDao
    /**
     * viewModels() scopes HomeViewModel to this fragment, so agencyApplyResult and scanResultCode
     * share one instance.
     */
    val viewModel: HomeViewModel by viewModels()
    /**
     * Sent as the TEAM_ID extra whenever the agencyApplyResult observer opens
     * ApplyDistributorActivity.
     */
    var teamId = ""
    var chatAdapter: ModifyChatListAdapter? = null
    var officialAdapter: MsgOffChatListAdapter? = null
    var channelAdapter: ChatChannelAdapter? = null
    var footAdapter: ModifyChatListAdapter? = null
    var footRcv: RecyclerView? = null
    /**
     * Holds the inflated foot_im_channel layout, whose footRecyclerView displays channelAdapter.
     */
    var footView: View? = null
    /**
     * Written from the IO coroutine in getTalkList with the latest loadMsgBeans result.
     */
    private var msgBean: List<MsgBean>? = null
    private var statusBarHeight = 0 // 状态栏高度
    /**
     * Set in init to the top of the content view plus SystemUtil.dp2px(context, 50f).
     */
    private var titleBarHeight = 0

    companion object {
        fun newInstance(): HomeChatFragment {
            return HomeChatFragment()
        }
    }

    /**
     * Passes attachToParent = false, so the view is returned detached and the fragment machinery
     * adds it to the container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChatBinding {
        return FragmentChatBinding.inflate(inflater, container, false)
    }

    /**
     * Order matters here: channelAdapter must exist before initListener runs. Otherwise
     * channelAdapter?.setOnItemClickListener would silently do nothing and channel taps would be
     * ignored.
     */
    override fun init() {
        messageDao = (DatabaseManager.getDb().msgOffDao)
        // Looks up the platform dimen named status_bar_height by name and converts it to pixels.
        statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
        titleBarHeight = activity?.window?.findViewById<View>(android.R.id.content)?.top?.plus(SystemUtil.dp2px(context, 50f))!!
        // The customer-service icon is hidden only when MQTTHelper.roleId equals "3".
        binding.ivCustomerService.visibility = if (MQTTHelper.roleId == "3") View.GONE else  View.VISIBLE
        // The channel list is built once here, so an app installed while this fragment is alive
        // does not show up until init runs again.
        channelAdapter = ChatChannelAdapter(getChannelList())
        // Inflated with a null root, so the footer's root layout params are not applied at
        // inflation time.
        footView = LayoutInflater.from(context).inflate(R.layout.foot_im_channel, null)
        footRcv = footView?.findViewById(R.id.footRecyclerView)
        footRcv?.layoutManager = LinearLayoutManager(context)
        footRcv?.adapter = channelAdapter
        initListener()
        // A null result means no prior application exists, so the user goes straight to a blank
        // application screen. A non-null result is switched on its status.
        viewModel.agencyApplyResult.observe(this) { data ->

            if (data == null) {
                val intent = Intent(context, ApplyDistributorActivity::class.java)
                intent.putExtra("TEAM_ID", teamId)
                startActivity(intent)
            } else {
                // The when has no else branch, so a status outside 0–3 produces no toast and no
                // navigation.
                when (data.status) {
                    0 -> {
                        ToastUtil.showLong(context, getString(R.string.您已是分销商无法再加入团队))
                    }
                    //待审核
                    1 -> {
                        ToastUtil.showLong(context, getString(R.string.你已发送分销商申请不可加入对方团员))
                    }
                    //驳回
                    2 -> {
                        val intent = Intent(context, ApplyDistributorActivity::class.java)
                        // Besides type 1, the rejection reason travels as "title" and the earlier
                        // name, phone, country code and WeChat fields are passed back to the
                        // application screen.
                        intent.putExtra("type", 1)
                        intent.putExtra("title", data.reason)
                        intent.putExtra("TEAM_ID", teamId)
                        intent.putExtra("name", data.name)
                        intent.putExtra("phoneNumber", data.phoneNumber)
                        intent.putExtra("countryCode", data.countryCode)
                        intent.putExtra("wechatNumber", data.wechatNumber)
                        startActivity(intent)
                    }
                    //账号注销
                    3 -> {
                        ToastUtil.showLong(context, getString(R.string.该账号已注销))
                    }
                }
            }
        }
    }


    /**
     * Wires every click handler. It must run after channelAdapter is created in init.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun initListener() {
        // 搜索布局
        binding.tvSearch.setOnClickListener {
            // Each return@setOnClickListener leaves only this lambda. The first gate that fails
            // shows its toast and stops, so a forced update hides the network and login checks.
            if (Config.isForceUpdates){
                ToastUtil.showLong(requireContext(), R.string.请更新版本)
                CheckUpdateUtil(requireContext()).upDataVersionTips()
                return@setOnClickListener
            }
            if (!Config.availableNetwork) {
                ToastUtil.showLong(context, R.string.网络异常)
                return@setOnClickListener
            }
            // A null or empty access token counts as expired. The user is sent to login and the
            // host activity is finished, so nothing below runs.
            if (currentUser?.accessToken.isNullOrEmpty()) {
                ToastUtil.showLong(requireContext(), R.string.登录已过期)
                SkipPageUtils.skipLogin2Page(requireContext())
                requireActivity().finish()
                return@setOnClickListener
            }
            startActivity(Intent(activity, SearchFriendActivity::class.java))
        }

        // 客服
        binding.ivCustomerService.setOnClickListener {
            // Unlike the search button, the customer-service entry checks only the token and skips
            // the forced-update and network gates.
            if (currentUser?.accessToken.isNullOrEmpty()) {
                ToastUtil.showLong(requireContext(), R.string.登录已过期)
                SkipPageUtils.skipLogin2Page(requireContext())
                requireActivity().finish()
                return@setOnClickListener
            }

            startActivity(
                SupportChatActivity.newIntent(
                    activity,
                    LoginManage.customerServiceInfo()
                )
            )
        }

        // 客服
        binding.tvCustomerNum.setOnClickListener {
            // Same flow as the customer-service icon: a token check, then SupportChatActivity with
            // LoginManage.customerServiceInfo().
            if (currentUser?.accessToken.isNullOrEmpty()) {
                ToastUtil.showLong(requireContext(), R.string.登录已过期)
                SkipPageUtils.skipLogin2Page(requireContext())
                requireActivity().finish()
                return@setOnClickListener
            }
            startActivity(
                SupportChatActivity.newIntent(
                    activity,
                    LoginManage.customerServiceInfo()
                )
            )
        }

        // 好友
        binding.tvNewUserNum.setOnClickListener {
            // Both this counter and ivUser below open FriendListActivity after the same three
            // gates.
            if (Config.isForceUpdates){
                ToastUtil.showLong(requireContext(), R.string.请更新版本)
                CheckUpdateUtil(requireContext()).upDataVersionTips()
                return@setOnClickListener
            }
            if (!Config.availableNetwork) {
                ToastUtil.showLong(context, R.string.网络异常)
                return@setOnClickListener
            }
            if (currentUser?.accessToken.isNullOrEmpty()) {
                ToastUtil.showLong(requireContext(), R.string.登录已过期)
                SkipPageUtils.skipLogin2Page(requireContext())
                requireActivity().finish()
                return@setOnClickListener
            }
            startActivity(Intent(activity, FriendListActivity::class.java))

        }

        // 好友
        binding.ivUser.setOnClickListener {
            if (Config.isForceUpdates){
                ToastUtil.showLong(requireContext(), R.string.请更新版本)
                CheckUpdateUtil(requireContext()).upDataVersionTips()
                return@setOnClickListener
            }
            if (!Config.availableNetwork) {
                ToastUtil.showLong(context, R.string.网络异常)
                return@setOnClickListener
            }
            if (currentUser?.accessToken.isNullOrEmpty()) {
                ToastUtil.showLong(requireContext(), R.string.登录已过期)
                SkipPageUtils.skipLogin2Page(requireContext())
                requireActivity().finish()
                return@setOnClickListener
            }
            startActivity(Intent(activity, FriendListActivity::class.java))

        }

        // 添加
        binding.ivPlus.setOnClickListener {
            if (Config.isForceUpdates){
                ToastUtil.showLong(requireContext(), R.string.请更新版本)
                CheckUpdateUtil(requireContext()).upDataVersionTips()
                return@setOnClickListener
            }
            if (!Config.availableNetwork) {
                ToastUtil.showLong(context, R.string.网络异常)
                return@setOnClickListener
            }
            if (currentUser?.accessToken.isNullOrEmpty()) {
                ToastUtil.showLong(requireContext(), R.string.登录已过期)
                SkipPageUtils.skipLogin2Page(requireContext())
                requireActivity().finish()
                return@setOnClickListener
            }

            // The popup's item order fixes the positions handled below: 0 for add_contacts, 1 for
            // new_chat, 2 for scan. Reordering this list means reordering the when branches as
            // well.
            val list = ArrayList<String>()
            list.add(getString(R.string.add_contacts))
            list.add(getString(R.string.new_chat))
            list.add(getString(R.string.scan))
            MenuPopupWindowUtils.getMenuPopupWindowAtLocation(binding.ivPlus, list) { mAdapter, view, position ->
                    when (position) {
                        0 -> {
                            // The add_contacts entry opens ChooseFriendActivity with selectType
                            // "group".
                            val intent = Intent(activity, ChooseFriendActivity::class.java)
                            intent.putExtra("selectType", "group")
                            startActivity(intent)
                        }

                        1 -> {
                            startActivity(Intent(activity, SearchFriendActivity::class.java))
                        }
                        2 -> {
                            // Scanning first goes through the camera permission flow in
                            // addCameraPex.
                            addCameraPex()
                        }
                    }
                }
        }

        // 找朋友
        binding.tvFindFriend.setOnClickListener {
            if (Config.isForceUpdates){
                ToastUtil.showLong(requireContext(), R.string.请更新版本)
                CheckUpdateUtil(requireContext()).upDataVersionTips()
                return@setOnClickListener
            }
            if (!Config.availableNetwork) {
                ToastUtil.showLong(context, R.string.网络异常)
                return@setOnClickListener
            }
            if (currentUser?.accessToken.isNullOrEmpty()) {
                ToastUtil.showLong(requireContext(), R.string.登录已过期)
                SkipPageUtils.skipLogin2Page(requireContext())
                requireActivity().finish()
                return@setOnClickListener
            }
            startActivity(Intent(activity, FindFriendsActivity::class.java))
        }
        // A channel tap passes the three gates, then sends test users to login and finishes the
        // activity. Other users are routed by the tapped item's title.
        channelAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ChatChannel
            if (Config.isForceUpdates){
                ToastUtil.showLong(requireContext(), R.string.请更新版本)
                CheckUpdateUtil(requireContext()).upDataVersionTips()
                return@setOnItemClickListener
            }
            if (!Config.availableNetwork) {
                ToastUtil.showLong(context, R.string.网络异常)
                return@setOnItemClickListener
            }
            if (currentUser?.accessToken.isNullOrEmpty()) {
                ToastUtil.showLong(requireContext(), R.string.登录已过期)
                SkipPageUtils.skipLogin2Page(requireContext())
                requireActivity().finish()
                return@setOnItemClickListener
            }
            if (isTestUser){
                SkipPageUtils.skipLogin2Page(requireContext())
                requireActivity().finish()
            }else{
                item.let {
                    // The match is on the localized title string, which getChannelList sets from
                    // the same resource. The first item therefore always reaches
                    // FriendListActivity; every other item goes to ShareIMActivity.
                    if (it.title == this.resources.getString(R.string.我的好友)){
                        startActivity(Intent(activity, FriendListActivity::class.java))
                    }else{
                        startActivity(Intent(activity, ShareIMActivity::class.java)
                            .putExtra("title",it.title)
                            .putExtra("shareMedia",it.shareMedia.toString()))
                    }

                }
            }

        }
    }

    /**
     * Without camera permission, a confirm dialog is shown. The first confirm stores "pexCamera" =
     * true and requests the permission. Later confirms find the flag set and call
     * jumpPermissionPage instead of asking again. With permission granted, ScanActivity starts
     * through scanResult so its result returns to the launcher below.
     */
    private fun addCameraPex(){
        if (!PermissionUtils.checkSingCamera(requireActivity())){
            // 申请权限弹框

            val titlePex = getString(R.string.相机权限)
            // The permission message is a format pattern filled with the localized scan label.
            val name = String.format(titlePex, getString(R.string.scan))

            // The dialog is anchored to and watches tvTitle. Its cancel action is empty, and the
            // final false argument is passed through to XPopup's asConfirm.
            val builder = XPopup.Builder(requireContext()).atView(binding.tvTitle)
                .watchView(binding.tvTitle)
                .asConfirm(
                    getString(R.string.申请权限标题提示),
                    name,
                    getString(R.string.不允许),
                    getString(R.string.去开启),
                    {
                        if (MMKVPreferencesUtils.getBoolean("pexCamera",false)){
                            PermissionUtil.getInstance().jumpPermissionPage(requireContext());
                        }else{
                            // 申请 相机权限
                            MMKVPreferencesUtils.putBoolean("pexCamera",true)
                            PermissionUtils.requestSingCamera(requireActivity(),CameraPermissionListener(this))
                        }
                    },
                    {},
                    false
                )
            builder.show()
        }else{
            // 有权限进入
            scanResult.launch(Intent(requireContext(), ScanActivity::class.java))
        }
    }

    /**
     * Builds the footer channels. The my-friends entry is always first and the more entry always
     * last. Third-party entries are added between them only when Config.GOOGLE is true and the
     * matching package is installed. Example: with Config.GOOGLE false the list has 2 items; with
     * it true and two of the checked packages installed it has 4.
     */
    private fun getChannelList(): ArrayList<ChatChannel> {
        val channelList = ArrayList<ChatChannel>()

        // This entry gets no shareMedia. The click handler recognises it by title instead.
        val baiguotong = ChatChannel()
        baiguotong.title = this.resources.getString(R.string.我的好友)
        baiguotong.logo = R.drawable.icon_chat_itour
        channelList.add(baiguotong)
        if (Config.GOOGLE){
            // SystemUtil.isAppInstalled is checked against fixed package names. Each hit adds one
            // entry with its own title, logo and SHARE_MEDIA value.
            if (SystemUtil.isAppInstalled("com.tencent.mm", context)) {
                val wechat = ChatChannel()
                wechat.title = this.resources.getString(R.string.微信好友)
                wechat.logo = R.drawable.icon_chat_wechat
                wechat.shareMedia = SHARE_MEDIA.WEIXIN
                channelList.add(wechat)
            }
            if (SystemUtil.isAppInstalled("com.whatsapp", context)) {
                val whatsapp = ChatChannel()
                whatsapp.title = this.resources.getString(R.string.WhatsApp好友)
                whatsapp.logo = R.drawable.icon_chat_whatsapp
                whatsapp.shareMedia = SHARE_MEDIA.WHATSAPP
                channelList.add(whatsapp)
            }
            if (SystemUtil.isAppInstalled("com.facebook.orca", context)) {
                val facemessenger = ChatChannel()
                facemessenger.title = this.resources.getString(R.string.Facebook好友)
                facemessenger.logo = R.drawable.icon_chat_face_messenger
                facemessenger.shareMedia = SHARE_MEDIA.FACEBOOK_MESSENGER
                channelList.add(facemessenger)
            }
            if (SystemUtil.isAppInstalled("jp.naver.line.android",context)){
                val line = ChatChannel()
                line.title = this.resources.getString(R.string.Line好友)
                line.logo = R.drawable.icon_chat_line
                line.shareMedia = SHARE_MEDIA.LINE
                channelList.add(line)
            }
            if (SystemUtil.isAppInstalled("org.telegram.messenger",context)){
                val telegram = ChatChannel()
                telegram.title = this.resources.getString(R.string.Telegram好友)
                telegram.logo = R.drawable.icon_chat_telegram
                telegram.shareMedia = SHARE_MEDIA.TELEGRAM
                channelList.add(telegram)
            }
            if (SystemUtil.isAppInstalled("com.skype.raider",context)){
                val skype = ChatChannel()
                skype.title = this.resources.getString(R.string.Skype好友)
                skype.logo = R.drawable.icon_chat_other
                skype.shareMedia = SHARE_MEDIA.SKYPE
                channelList.add(skype)
            }
            if (SystemUtil.isAppInstalled("com.skype.rover",context)){
                val skype = ChatChannel()
                skype.title = this.resources.getString(R.string.Skype好友)
                skype.logo = R.drawable.icon_chat_other
                skype.shareMedia = SHARE_MEDIA.SKYPE
                channelList.add(skype)
            }
        }

        // The catch-all entry uses SHARE_MEDIA.MORE and the generic icon. It is added whatever the
        // installed apps are.
        val more = ChatChannel()
        more.title = this.resources.getString(R.string.更多)
        more.logo = R.drawable.icon_chat_other
        more.shareMedia = SHARE_MEDIA.MORE
        channelList.add(more)

        return channelList
    }


    /**
     * Default thread mode delivers on the poster's thread, so the view change is moved to Main. A
     * null event, or one with isNormal true, hides the offline banner.
     */
    @Subscribe
    fun netChangeEvent(netChangeEvent: NetChangeEvent?) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (binding != null) {
                if (netChangeEvent != null && !netChangeEvent.isNormal) {
                    binding.tvNetworkStatus.visibility = View.VISIBLE
                } else {
                    binding.tvNetworkStatus.visibility = View.GONE
                }
            }
        }
    }

    @Subscribe
    fun onEvent(finishEvent: HomeFinishEvent?) {
        // Closes the host activity when any component posts HomeFinishEvent.
        requireActivity().finish()
    }

    // 收到新消息处理
    @Subscribe
    fun onEvent(event: NewMessageEvent?) {
        // A new message refreshes both the unread badge and, for a logged-in non-test user, the
        // conversation list.
        updateUI()
    }

    /**
     * Delivered on the main thread. getTalkList still does its loading on IO.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun groupUpdate(event: GroupMemberUpdateEvent?) {
        getTalkList()
    }

    /**
     * This fragment is itself subscribed to UnReadEvent, so posting it also calls
     * onEvent(UnReadEvent) and addThread from there. Other UnReadEvent subscribers are notified as
     * well.
     */
    @Subscribe
    fun onUpdateRead(event: AddFriendListEvent?) {
        EventBus.getDefault().post(UnReadEvent())
        addThread()
    }


    @Subscribe
    fun addFriend(event: AddFriendEvent?) {
        EventBus.getDefault().post(UnReadEvent())
        addThread()
    }

    @Subscribe
    fun onEvent(event: UnReadEvent?) {
        // Re-reads the pending friend-request count and updates its badge.
        addThread()
    }

    /**
     * A message update refreshes three things in sequence: listeners of UnReadEvent, the support
     * unread badge, and the conversation lists.
     */
    @Subscribe
    fun refreshList(event: MessageUpdateEvent) {
        EventBus.getDefault().post(UnReadEvent())
        updateUnRead()
        getTalkList()
    }

    @Subscribe
    fun onRefreshEvent(event: FriendListEvent) {
        getTalkList()
    }

    @Subscribe
    fun officialDelete(event: OfficialDeleteEvent) {
        // Views are touched on Main because the default thread mode may deliver on a background
        // thread. After the adapter is notified, the official list is hidden.
        lifecycleScope.launch(Dispatchers.Main){
            officialAdapter?.notifyDataSetChanged()
            binding.officialRcv.visibility = View.GONE
        }
    }

    /**
     * When friendId is empty it is filled from uid before DetailActivity opens with "share". The
     * change is written into event.data itself, so anything else holding that object sees it.
     */
    @Subscribe
    fun onEvent(event: PersonalInfoEvent) {
        if (TextUtils.isEmpty(event.data.friendId)) {
            event.data.friendId = event.data.uid
        }
            startActivity(
                DetailActivity.newIntent(
                    activity,
                    event.data,
                    "share"
                )
            )

    }

    /**
     * The unread badge is refreshed for everyone. The conversation list loads only when
     * currentUser is non-null and isTestUser is false.
     */
    private fun updateUI() {
        updateUnRead()
        if (currentUser != null && !isTestUser) {
            getTalkList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume keeps badges and lists current after returning from chat or
        // detail screens.
        updateUI()
    }

    /**
     * Launched on IO: official messages are loaded and copied into list, then updateOfficialList
     * runs on Main. After that updateFriendList runs on Main with friendList.
     */
    private fun getTalkList() {
        Log.d("uid的内容------>", uid)
        val friendList = ArrayList<FriendListData>()


        val list = ArrayList<MsgBean>()

        lifecycleScope.launch(Dispatchers.IO){
            // async is awaited immediately, so this behaves like a direct sequential call of
            // loadMsgBeans.
            val msgBeanDeferred = async{loadMsgBeans(this@HomeChatFragment)}

            msgBean = msgBeanDeferred.await()

            // When loadMsgBeans returns null the official list is left unchanged, but the
            // friend-list update below still runs.
            msgBean?.let {
                list.clear()
                list.addAll(it)
                Log.d("官方的消息------>", list.toString())
                Log.d("官方的消息条数------>", list.size.toString())
                withContext(Dispatchers.Main){
                    updateOfficialList(this@HomeChatFragment,list)

                }
            }
            withContext(Dispatchers.Main){
                updateFriendList(this@HomeChatFragment,friendList)
            }
        }
    }



    /**
     * Friends whose type is anything but "4" open ChatNormalActivity. Type "4" sends no intent and
     * instead publishes the friendId as groupId to "/group/addPublicGroup" over MQTT.
     */
    fun addPre(mFriend: FriendListData){
        if (mFriend.type!="4"){
            var intent = ChatNormalActivity.newIntent(requireContext(), mFriend)
            requireContext().startActivity(intent)
        }else{
            // 跳转到公共群
            val data = JSONObject()
            data["groupId"] = mFriend.friendId
            MQTTHelper.getInstance().pub(data.toJSONString(), "/group/addPublicGroup",1,null)
        }
    }

    /**
     * Sorts a copy, so the caller's list is never reordered. Lists of 0 or 1 items are returned as
     * copies. Collections.sort is stable, so entries that LastMsgTimeComparator ranks equal keep
     * their input order.
     */
    fun sort(friendList: List<FriendListData>): List<FriendListData> {
        val list = ArrayList<FriendListData>()
        list.addAll(friendList)
        if (list.size > 1) {
            Collections.sort(list, LastMsgTimeComparator())
        }
        return list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so registration is guarded by
        // isRegistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering here pairs with onCreate, so no events reach this instance after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Counts unread support messages for MQTTHelper.uid on IO, then passes the count to
     * updateUnReadBadge on Main.
     */
    private fun updateUnRead() {
        try {
            lifecycleScope.launch(Dispatchers.IO){
                val unRead = SupportMsgDBHelper.getInstance().getUnRead(MQTTHelper.uid)
                withContext(Dispatchers.Main){
                    updateUnReadBadge(unRead,this@HomeChatFragment)

                }

            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Queries AddFriendHelp for the pending friend-request count on IO, then hands it to
     * updateThreadBadge on Main.
     */
    private fun addThread(){
        try {
            lifecycleScope.launch(Dispatchers.IO){
                val unRead = AddFriendHelp.queryUnread()
                withContext(Dispatchers.Main){
                    updateThreadBadge(this@HomeChatFragment,unRead)
                }
            }


        } catch (e: Throwable) {
            e.printStackTrace()
        }


    }

    /**
     * Looks up a friend in FriendDBHelper's cached list. A null or empty list yields null;
     * otherwise the first entry whose friendId matches is returned. Example: scanning the id of an
     * existing friend returns that entry, and an unknown id returns null.
     */
    private fun validate(friendId: String): FriendListData? {
        val listDataList = FriendDBHelper.getInstance().listDataList
        if (listDataList != null && listDataList.size > 0) {
            return listDataList.firstOrNull { it!!.friendId == friendId }
        }
        return null
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called while
     * the fragment is being created, not later from a click.
     */
    val scanResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        // Any result other than RESULT_OK, such as the user backing out of ScanActivity, is
        // ignored without a toast.
        if (it.resultCode == Activity.RESULT_OK){
            try {
                val bundle = it.data?.extras
                val scanResultAny = bundle?.getString("result_string")
                Log.v("qrscan", "result = " + scanResultAny)
                // Only non-empty text containing "?" is processed. Anything else shows the failure
                // toast.
                if (scanResultAny != null && scanResultAny.isNotEmpty() && scanResultAny.contains("?")) {
                    // && binds tighter than ||, so each of the three hash-route fragments is
                    // paired with its own startsWith("http") check. A match is handed to
                    // ClipboardContentUtil and the method returns.
                    if (scanResultAny.contains("/#/product/") && scanResultAny.startsWith("http")
                        || scanResultAny.contains("/#/inviteFriends?param=") && scanResultAny.startsWith("http") || scanResultAny.contains("/#/home?param=") && scanResultAny.startsWith(
                            "http"
                        )
                    ) {
                        context?.let {
                            // The teamId callback is the only non-null handler passed here. A
                            // non-null team id is forwarded to AgencyApplyInvoker.
                            ClipboardContentUtil.handleClipContent(
                                scanResultAny,
                                it, uid!!,
                                null,
                                null,
                                null,
                                { teamId -> if (teamId != null) AgencyApplyInvoker(this, it).invoke(teamId) },
                                null,
                                null
                            )
                        }
                        return@registerForActivityResult
                    }
                    // Example: "x?y?z" splits into [x, y, z]. The length test below reads
                    // result[1] ("y"), while decryption uses the last piece ("z").
                    val result = scanResultAny.split("?")
                    // A 32-character segment is forwarded unchanged to viewModel.scanResultCode.
                    if (result[1].length == 32) {
                        //二维码登陆
                        val code = result[1]
                        Log.v("qrscan", "code = $code")
                        viewModel.scanResultCode(code)
                    } else {
                        // The last query segment is decrypted with AESCipher. Decryption or parse
                        // errors fall through to the catch and show the unrecognised toast.
                        val content = AESCipher.aesDecryptString(
                            result[result.size - 1],
                            "1234"
                        )
                        // parseObject returns null for input that is not a JSON object, which
                        // leads to the failure toast.
                        val json = JSONObject.parseObject(content)
                        if (json != null) {
                            // The payload carries a "type" and a "content" field. "content" is
                            // used as a user id or as a token-bearing link.
                            val type = json.getString("type")
                            val userId = json.getString("content")
                            if (userId.startsWith("itourIt://s?token=")) {
                                //紧急用户登陆码
                                val map = LinkedHashMap<String, String>()
                                // LinkedHashMap keeps uid before accessToken in iteration order.
                                map["uid"] = uid
                                map["accessToken"] = userId.split("itourIt://s?token=")[1]
                                OkHttpClientManager.getInstance()._postBodyAsyn(Config.getGateWay() + "iTourUser/authorizationBinding", map, ScanResultCallback(this@HomeChatFragment))
                            } else {
                                if (type == "addFriend") {
                                    // A scanned id that is already a friend opens DetailActivity
                                    // directly. Otherwise the user info is requested over MQTT on
                                    // "/friend/getAppUserInf".
                                    val data = validate(userId)

                                    if (data != null) {
                                        startActivity(DetailActivity.newIntent(requireContext(), data))
                                        return@registerForActivityResult
                                    }
                                    val data1 = JSONObject()
                                    data1["friendId"] = userId
                                    MQTTHelper.getInstance().pub(data1.toJSONString(), "/friend/getAppUserInf", 1, null)
                                } else if (type == "exchange") {
                                    // An exchange code opens ExchangeCardActivity with type 0.
                                    startActivity(Intent(context, ExchangeCardActivity::class.java).putExtra("type", 0))
                                } else {
                                    ToastUtil.showLong(requireContext(), R.string.失败)
                                }
                            }
                        } else {
                            ToastUtil.showLong(requireContext(), R.string.失败)
                        }
                    }
                } else {
                    ToastUtil.showLong(requireContext(), R.string.失败)
                }
            } catch (e: java.lang.Exception) {
                // Any exception in this block, including a missing second split piece, a failed
                // decryption or a null content field, is logged and ends in the unrecognised
                // toast.
                e.printStackTrace()
                ToastUtil.showLong(requireContext(), R.string.无法识别)
                Log.e("qrscan", "onActivityResult: " + e.message)
            }
        }
    }
}
