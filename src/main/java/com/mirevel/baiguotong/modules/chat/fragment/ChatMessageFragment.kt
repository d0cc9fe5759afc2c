/*
 * Runs the chat home screen. It shows the signed-in user in the header, builds a list of share
 * channels from the messaging apps installed on the device, and wires the search, channel,
 * add-friend and header taps, most of them behind the same update, network and login checks.
 * EventBus events, plus onResume, trigger getTalkList, which loads message beans on the IO
 * dispatcher and then updates the official and friend lists on the main thread. HomeViewModel
 * reports the customer-service unread count and the distributor-application status through
 * LiveData observed in initListener. A scan returned through scanResult is routed as a web link, a
 * 32-character code, or an encrypted JSON payload for account binding, adding a friend or
 * exchanging cards.
 */
package com.mirevel.baiguotong.modules.chat.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.lxj.xpopup.XPopup
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.CheckUpdateUtil
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils
import com.mirevel.baiguotong.databinding.FragmentChatMessageBinding
import com.mirevel.baiguotong.events.OfficialDeleteEvent
import com.mirevel.baiguotong.modules.chat.HomeChatActivity
import com.mirevel.baiguotong.modules.data.event.NetChangeEvent
import com.mirevel.baiguotong.modules.home.vm.HomeViewModel
import com.mirevel.baiguotong.modules.im.adapter.ChatChannelAdapter
import com.mirevel.baiguotong.modules.im.adapter.ModifyChatListAdapter
import com.mirevel.baiguotong.modules.im.data.FriendListData
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper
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
import com.mirevel.baiguotong.modules.im.ui.UserInfoActivity
import com.mirevel.baiguotong.modules.im.ui.activity.ChatNormalActivity
import com.mirevel.baiguotong.modules.im.ui.activity.ChooseFriendActivity
import com.mirevel.baiguotong.modules.im.ui.activity.DetailActivity
import com.mirevel.baiguotong.modules.im.ui.activity.ScanActivity
import com.mirevel.baiguotong.modules.im.ui.activity.SearchFriendActivity
import com.mirevel.baiguotong.modules.im.ui.activity.ShareIMActivity
import com.mirevel.baiguotong.modules.me.ExchangeCardActivity
import com.mirevel.baiguotong.modules.me.distributor.ApplyDistributorActivity
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.share.SHARE_MEDIA
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import com.mirevel.baiguotong.utils.AESCipher
import com.mirevel.baiguotong.utils.ClipboardContentUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.ImageUtils
import com.mirevel.baiguotong.utils.MenuPopupWindowUtils
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.Collections

/**
 * Most fields are nullable vars because they are only assigned once init runs, or later from
 * coroutines, not at construction.
 */
class ChatMessageFragment : BaseFragment<FragmentChatMessageBinding>() {

    /**
     * Built in init from getChannelList and given its click listener in initListener, so it must
     * be assigned before initListener runs.
     */
    var channelAdapter: ChatChannelAdapter? = null

    /**
     * Inflated from foot_im_channel with no parent, so its layout params are not resolved against
     * any container at inflation time.
     */
    var footView: View? = null

    /**
     * Hosts channelAdapter with a vertical LinearLayoutManager.
     */
    var footRcv: RecyclerView? = null

    /**
     * The viewModels delegate creates the HomeViewModel lazily on first access and scopes it to
     * this fragment, so it survives configuration changes with it.
     */
    val viewModel by viewModels<HomeViewModel>()

    var chatAdapter: ModifyChatListAdapter? = null
    var footAdapter: ModifyChatListAdapter? = null

    var officialAdapter: MsgOffChatListAdapter? = null
    /**
     * Last list returned by loadMsgBean; it is written from the IO coroutine in getTalkList.
     */
    private var msgBean: List<MsgBean>? = null
    var messageDao: FriendDao? = null
    /**
     * Both heights are in pixels and are filled in init.
     */
    private var statusBarHeight = 0
    private var titleBarHeight = 0
    /**
     * Sent as the TEAM_ID extra whenever ApplyDistributorActivity is opened from the agency-apply
     * observer; it starts empty.
     */
    var teamId = ""

    /**
     * This is an instance method, so a caller needs an existing fragment to get a new one; the new
     * fragment gets an empty arguments bundle.
     */
    fun newInstance(): ChatMessageFragment {
        val args = Bundle()
        val fragment = ChatMessageFragment()
        fragment.setArguments(args)
        return fragment
    }

    /**
     * Inflates with the fragment's own layoutInflater and ignores both parameters, so the root is
     * not attached to container here.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChatMessageBinding {
        return FragmentChatMessageBinding.inflate(layoutInflater)
    }

    override fun init() {
        // Keeps a DAO reference from the shared DatabaseManager database.
        messageDao = DatabaseManager.db.msgOffDao

        // Looks up the platform dimen by name, then converts it to pixels with
        // getDimensionPixelSize.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeight = resources.getDimensionPixelSize(resourceId)
        // contentView!! throws if the fragment is not attached to an activity window at this
        // point.
        val contentView = activity?.window?.findViewById<View>(android.R.id.content)
        // 获取内容View的top值，加上50dp作为标题栏高度
        val contentTop = contentView!!.top

        // Adds 50dp, converted through SystemUtil.dp2px, to the content view's top offset; for
        // example, a top of 0 plus 150 pixels of converted dp gives 150.
        titleBarHeight = contentTop + SystemUtil.dp2px(context, 50F)

        // currentUser!! throws if no user is signed in when init runs.
        binding.chatTitle.tvName.text = currentUser!!.displayName
        ImageUtils.showHeadImage(
            context,
            currentUser!!.avatar,
            currentUser!!.nickname,
            binding.chatTitle.ivHeader
        )

        // Starts the customer-service request; its count comes back through totalCustomServiceMsg,
        // which is observed in initListener.
        viewModel.getCustomService()
        channelAdapter = ChatChannelAdapter(getChannelList())
        footView = LayoutInflater.from(context).inflate(R.layout.foot_im_channel, null)
        footRcv = footView?.findViewById(R.id.footRecyclerView)

        footRcv?.layoutManager = LinearLayoutManager(context)
        footRcv?.adapter = channelAdapter

        // The tap is handled off the main thread: openCustomService runs in an IO coroutine tied
        // to the fragment's lifecycle.
        binding.chatTitle.ivCustomer.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                openCustomService(this@ChatMessageFragment)
            }
        }

        // Called last so that channelAdapter already exists; otherwise the ?. call in initListener
        // would quietly skip attaching the item listener.
        initListener()
    }

    /**
     * The search, channel and add-friend handlers share one gate order: a forced update shows the
     * update tip, no network shows a toast, and a null or empty access token sends the user to
     * login and finishes the activity.
     */
    private fun initListener() {
        binding.tvSearch.setOnClickListener {
            // The update check comes first, so the update prompt appears even when the device is
            // offline.
            if (Config.isForceUpdates) {
                ToastUtil.showLong(requireContext(), R.string.请更新版本)
                CheckUpdateUtil(requireContext()).upDataVersionTips()
                return@setOnClickListener
            }
            if (!Config.availableNetwork) {
                ToastUtil.showLong(context, R.string.网络异常)
                return@setOnClickListener
            }
            // A user whose accessToken is null or empty is treated the same as a missing user.
            if (currentUser != null && currentUser!!.accessToken?.isNotEmpty() == true) {
                startActivity(
                    Intent(
                        activity,
                        SearchFriendActivity::class.java
                    )
                )
            } else {
                ToastUtil.showLong(requireContext(), R.string.登录已过期)
                SkipPageUtils.skipLogin2Page(requireContext())
                requireActivity().finish()
            }
        }
        channelAdapter?.setOnItemClickListener { adapter, view, position ->
            val chatChannel = adapter.getItem(position) as ChatChannel
            if (Config.isForceUpdates) {
                ToastUtil.showLong(requireContext(), R.string.请更新版本)
                CheckUpdateUtil(requireContext()).upDataVersionTips()
                return@setOnItemClickListener
            }
            if (!Config.availableNetwork) {
                ToastUtil.showLong(context, R.string.网络异常)
                return@setOnItemClickListener
            }
            if (currentUser != null && currentUser!!.accessToken?.isNotEmpty() == true) {
                // A test user is sent to login even when holding a valid token.
                if (isTestUser) {
                    SkipPageUtils.skipLogin2Page(requireContext())
                    requireActivity().finish()
                } else if (chatChannel.title == resources.getString(R.string.我的好友)) {
                    (activity as HomeChatActivity)!!.movePosition()
                } else {
                    // shareMedia travels as its string form, so the receiver has to map it back
                    // itself.
                    startActivity(
                        Intent(activity, ShareIMActivity::class.java)
                            .putExtra("title", chatChannel.title)
                            .putExtra("shareMedia", chatChannel.shareMedia.toString())
                    )
                }
            } else {
                ToastUtil.showLong(requireContext(), R.string.登录已过期)
                SkipPageUtils.skipLogin2Page(requireContext())
                requireActivity().finish()
            }
        }
        binding.chatTitle.ivAddFriend.setOnClickListener {
            if (Config.isForceUpdates) {
                ToastUtil.showLong(requireContext(), R.string.请更新版本)
                CheckUpdateUtil(requireContext()).upDataVersionTips()
                return@setOnClickListener
            }
            if (!Config.availableNetwork) {
                ToastUtil.showLong(context, R.string.网络异常)
                return@setOnClickListener
            }
            if (currentUser != null && currentUser!!.accessToken?.isNotEmpty() == true) {
                // Menu order fixes the positions handled below: add_contacts is 0, new_chat is 1
                // and scan is 2.
                val menuChat: MutableList<String> = ArrayList()
                val contacts = getString(R.string.add_contacts)
                menuChat.add(contacts)
                val newChat = getString(R.string.new_chat)
                menuChat.add(newChat)
                val scan = getString(R.string.scan)
                menuChat.add(scan)
                MenuPopupWindowUtils.getMenuPopupWindowAtLocation(
                    binding.chatTitle.ivAddFriend,
                    menuChat
                ) { adapter, view1, position ->
                    when (position) {
                        // The first menu entry opens ChooseFriendActivity with selectType set to
                        // group.
                        0 -> {
                            val friends = Intent(activity, ChooseFriendActivity::class.java)
                            friends.putExtra("selectType", "group")
                            startActivity(friends)
                        }

                        1 -> {
                            startActivity(
                                Intent(
                                    activity,
                                    SearchFriendActivity::class.java
                                )
                            )
                        }

                        // Scanning goes through the camera-permission flow rather than launching
                        // ScanActivity directly.
                        2 -> {
                            addCameraPex()
                        }
                    }
                }
            } else {
                ToastUtil.showLong(requireContext(), R.string.登录已过期)
                SkipPageUtils.skipLogin2Page(requireContext())
                requireActivity().finish()
            }
        }
        // The header avatar tap opens UserInfoActivity without the update, network or login gates.
        binding.chatTitle.ivHeader.setOnClickListener {
            startActivity(Intent(requireContext(), UserInfoActivity::class.java))
        }

        val result: LiveData<Int> = viewModel.totalCustomServiceMsg
        // The observer hands each count to updateCustomServiceMsg inside a main-dispatcher
        // coroutine.
        result.observe(this, Observer { integer ->
            lifecycleScope.launch(Dispatchers.Main) {
                updateCustomServiceMsg(integer, this@ChatMessageFragment)
            }
        })

        // A null result means no application exists. Status 0 means already a distributor, 1
        // pending review, 2 rejected, which reopens the form prefilled with the earlier fields and
        // reason, and 3 a cancelled account. Any other status does nothing.
        viewModel.agencyApplyResult.observe(this, Observer {
            if (it == null) {//我要加盟
                val intent = Intent(context, ApplyDistributorActivity::class.java)
                intent.putExtra("TEAM_ID", teamId)
                startActivity(intent)
            } else if (it.status == 0) {//0  已经是分销商
                ToastUtil.showLong(context, getString(R.string.您已是分销商无法再加入团队))
            } else if (it.status == 1) {//1  提交申请未审核
                ToastUtil.showLong(context, getString(R.string.你已发送分销商申请不可加入对方团员))
            } else if (it.status == 2) {//2  申请分销商失败查看
                val intent = Intent(context, ApplyDistributorActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra("title", it.reason)
                intent.putExtra("TEAM_ID", teamId)
                intent.putExtra("name", it.name)
                intent.putExtra("phoneNumber", it.phoneNumber)
                intent.putExtra("countryCode", it.countryCode)
                intent.putExtra("wechatNumber", it.wechatNumber)
                startActivity(intent)
            }else if(it.status == 3){//3  账号注销
                ToastUtil.showLong(context, getString(R.string.该账号已注销))
            }
        })
    }

    /**
     * When permission is missing, the dialog's confirm button requests the permission only the
     * first time; every later confirm opens the system permission page instead. The cancel button
     * does nothing.
     */
    private fun addCameraPex() {
        val hasCamera = PermissionUtils.checkSingCamera(requireActivity())
        if (!hasCamera) {
            var content = getString(R.string.相机权限)
            // Fills the placeholder in the 相机权限 text with the scan label.
            content = String.format(content, getString(R.string.scan))
            XPopup.Builder(requireContext())
                .atView(binding.chatTitle.tvName)
                .watchView(binding.chatTitle.tvName)
                .asConfirm(
                    getString(R.string.申请权限标题提示),
                    content, getString(R.string.不允许), getString(R.string.去开启),
                    {
                        // The pexCamera flag is stored through MMKV, so it persists across
                        // launches and the in-app request is only ever made once.
                        if (!MMKVPreferencesUtils.getBoolean("pexCamera", false)) {
                            MMKVPreferencesUtils.putBoolean("pexCamera", true)
                            PermissionUtils.requestSingCamera(
                                requireActivity(),
                                cameraPermissionListener(this)
                            )
                        } else {
                            PermissionUtil.getInstance().jumpPermissionPage(requireContext())
                        }
                    },
                    {

                    }, false
                ).show()
        } else {
            // With permission already granted, ScanActivity starts and its answer is handled by
            // scanResult.
            scanResult.launch(
                Intent(
                    requireContext(),
                    ScanActivity::class.java
                )
            )
        }
    }

    /**
     * Always starts with the in-app friends entry and ends with More. The third-party entries are
     * added only when Config.GOOGLE is set, one for each installed package checked. For example,
     * with only WhatsApp and Line installed the list is friends, WhatsApp, Line, More.
     */
    private fun getChannelList(): List<ChatChannel?> {
        val itemList: MutableList<ChatChannel?> = arrayListOf()
        //itour
        val chatChannelItour = ChatChannel()
        // This entry gets no shareMedia; the item click identifies it by this title.
        chatChannelItour.title = resources.getString(R.string.我的好友)
        chatChannelItour.logo = R.drawable.icon_chat_itour
        itemList.add(chatChannelItour)
        if (Config.GOOGLE) {
            //微信
            if (SystemUtil.isAppInstalled("com.tencent.mm", context)) {
                val chatChannelWechat = ChatChannel()
                chatChannelWechat.title = resources.getString(R.string.微信好友)
                chatChannelWechat.logo = R.drawable.icon_chat_wechat
                chatChannelWechat.shareMedia = SHARE_MEDIA.WEIXIN
                itemList.add(chatChannelWechat)
            }
            //whatapps
            if (SystemUtil.isAppInstalled("com.whatsapp", context)) {
                val chatChannelWhatapps = ChatChannel()
                chatChannelWhatapps.title = resources.getString(R.string.WhatsApp好友)
                chatChannelWhatapps.logo = R.drawable.icon_chat_whatsapp
                chatChannelWhatapps.shareMedia = SHARE_MEDIA.WHATSAPP
                itemList.add(chatChannelWhatapps)
            }
            //Face Messenger
            if (SystemUtil.isAppInstalled("com.facebook.orca", context)) {
                val chatChannelFaceMessenger = ChatChannel()
                chatChannelFaceMessenger.title = resources.getString(R.string.Facebook好友)
                chatChannelFaceMessenger.logo = R.drawable.icon_chat_face_messenger
                chatChannelFaceMessenger.shareMedia = SHARE_MEDIA.FACEBOOK_MESSENGER
                itemList.add(chatChannelFaceMessenger)
            }
            //line
            if (SystemUtil.isAppInstalled("jp.naver.line.android", context)) {
                val chatChannelLine = ChatChannel()
                chatChannelLine.title = resources.getString(R.string.Line好友)
                chatChannelLine.logo = R.drawable.icon_chat_line
                chatChannelLine.shareMedia = SHARE_MEDIA.LINE
                itemList.add(chatChannelLine)
            }

            //telegram
            if (SystemUtil.isAppInstalled("org.telegram.messenger", context)) {
                val chatChannelLine = ChatChannel()
                chatChannelLine.title = resources.getString(R.string.Telegram好友)
                chatChannelLine.logo = R.drawable.icon_chat_telegram
                chatChannelLine.shareMedia = SHARE_MEDIA.TELEGRAM
                itemList.add(chatChannelLine)
            }

            //skype
            if (SystemUtil.isAppInstalled("com.skype.raider", context)) {
                val chatChannelLine = ChatChannel()
                chatChannelLine.title = resources.getString(R.string.Skype好友)
                chatChannelLine.logo = R.drawable.icon_chat_skype
                chatChannelLine.shareMedia = SHARE_MEDIA.SKYPE
                itemList.add(chatChannelLine)
            }
            //skype
            if (SystemUtil.isAppInstalled("com.skype.rover", context)) {
                val chatChannelSkype = ChatChannel()
                chatChannelSkype.title = resources.getString(R.string.Skype好友)
                chatChannelSkype.logo = R.drawable.icon_chat_skype
                chatChannelSkype.shareMedia = SHARE_MEDIA.SKYPE
                itemList.add(chatChannelSkype)
            }
        }
        //more
        val chatChannelMore = ChatChannel()
        chatChannelMore.title = resources.getString(R.string.更多)
        chatChannelMore.logo = R.drawable.icon_chat_other
        chatChannelMore.shareMedia = SHARE_MEDIA.MORE
        itemList.add(chatChannelMore)
        return itemList
    }


    @Subscribe
    fun netChangeEvent(event: NetChangeEvent?) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Registration lasts from onCreate to onDestroy, so events can arrive while no view
            // exists; this check covers that gap.
            if (binding == null) {
                return@launch
            } else if (event != null && !event.isNormal()) {
                binding.tvNetworkStatus.visibility = View.VISIBLE
            } else {
                binding.tvNetworkStatus.visibility = View.GONE
            }
        }
    }

    @Subscribe
    fun onEvent(event: HomeFinishEvent?) {
        // requireActivity throws if the event arrives after the fragment has detached.
        requireActivity().finish()
    }

    @Subscribe
    fun onEvent(event: NewMessageEvent?) {
        // Goes through updateUI, so nothing reloads without a user or for a test user.
        updateUI()
    }

    @Subscribe
    fun groupUpdate(event: GroupMemberUpdateEvent?) {
        // Reloads directly, skipping the user checks in updateUI.
        getTalkList()
    }

    @Subscribe
    fun onUpdateRead(event: AddFriendListEvent?) {
        // Re-posts an UnReadEvent so its subscribers recount unread items.
        EventBus.getDefault().post(UnReadEvent())
    }

    @Subscribe
    fun addFriend(event: AddFriendEvent?) {
        EventBus.getDefault().post(UnReadEvent())
    }

    @Subscribe
    fun refreshList(event: MessageUpdateEvent) {
        // The customer-service data is refreshed only when MQTTHelper.uid is set; the unread
        // recount and list reload happen either way.
        if (!TextUtils.isEmpty(MQTTHelper.uid)) {
            viewModel.getCustomService();
        }
        EventBus.getDefault().post(UnReadEvent())
        getTalkList()
    }

    @Subscribe
    fun onRefreshEvent(event: FriendListEvent) {
        getTalkList()
    }

    @Subscribe
    fun officialDelete(event: OfficialDeleteEvent) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The adapter is refreshed first, then the official list is hidden outright.
            officialAdapter?.notifyDataSetChanged()
            binding.officialRcv.visibility = View.GONE
        }
    }

    @Subscribe
    fun onEvent(event: PersonalInfoEvent) {
        lifecycleScope.launch(Dispatchers.Main) {
            personalInfoUpdate(event, this@ChatMessageFragment)
        }
    }

    /**
     * Shared by onResume and NewMessageEvent; test users never load the talk list.
     */
    private fun updateUI() {
        if (currentUser != null && !isTestUser) {
            getTalkList()
        }
    }

    /**
     * 获取聊天列表
     */
    private fun getTalkList() {
        Log.d("uid的内容------>", uid)

        // This list is created empty outside the coroutine and passed empty to updateFriendList.
        val sourceFriends: MutableList<FriendListData> = ArrayList()
        val officialBean = arrayListOf<MsgBean>()
        lifecycleScope.launch(Dispatchers.IO) {
            //公众号
            val msgBeanDefer = async {
                loadMsgBean(this@ChatMessageFragment)
            }
            msgBean = msgBeanDefer.await()
            // When loadMsgBean returns null, the official list keeps its old data, but the friend
            // list is still updated below.
            if (msgBean != null) {
                officialBean.clear()
                officialBean.addAll(msgBean!!)
                // Both list updates switch to Main, because they touch views.
                withContext(Dispatchers.Main) {
                    updateOfficialList(officialBean, this@ChatMessageFragment)
                }
            }

            withContext(Dispatchers.Main) {
                updateFriendList(this@ChatMessageFragment, sourceFriends)
            }
        }
    }

    /**
     * A friend type other than "4" opens a one-to-one chat. Type "4" instead publishes a join
     * request with the groupId over MQTT and opens no screen.
     */
    fun addPre(mFriend: FriendListData) {
        if (mFriend.type != "4") {//单聊
            val intent = ChatNormalActivity.newIntent(requireContext(), mFriend)
            requireContext().startActivity(intent)
        } else {//加入群聊
            val `object` = JSONObject()
            `object`["groupId"] = mFriend.friendId
            MQTTHelper.getInstance()
                .pub(`object`.toJSONString(), "/group/addPublicGroup", 1, null)
        }
    }

    /**
     * Entries with no lastMsgTime sort first, and the rest sort newest first. For example, times
     * 5, 9 and null end up in the order null, 9, 5.
     */
    private class SortComparator : Comparator<FriendListData?> {
        override fun compare(user1: FriendListData?, user2: FriendListData?): Int {
            //根据创建时间进行排序
            val time1 = user1?.data?.lastMsgTime
            val time2 = user2?.data?.lastMsgTime
            if (time1 == null && time2 == null) return 0
            if (time1 == null) return -1
            if (time2 == null) return 1
            return time2.compareTo(time1)
        }
    }

    /**
     * Sorts a new copy, so the caller's list is never reordered; lists of zero or one item come
     * back as an unsorted copy.
     */
    fun sort(list: List<FriendListData?>): List<FriendListData?> {
        val mData: MutableList<FriendListData?> = ArrayList()
        mData.addAll(list)
        //如果list大小大于1时才进行排序
        if (mData.size > 1) {
            //Collections.sort()方法来对list进行排序，需要传入一个Comparator
            Collections.sort(mData, SortComparator())
        }
        return mData
    }

    /**
     * Does a linear scan of the friends cached in FriendDBHelper and returns the first entry with
     * a matching friendId. It returns null when the list is null, empty, or has no match;
     * mFriend!! throws on a null entry.
     */
    private fun validate(friendId: String): FriendListData? {
        val dbHelper: FriendDBHelper = FriendDBHelper.getInstance()
        val mFriends: List<FriendListData?>? = dbHelper.listDataList
        if (mFriends != null && mFriends.size > 0) {
            for (mFriend in mFriends) {
                if (mFriend!!.friendId == friendId) {
                    return mFriend
                }
            }
        }
        return null
    }

    override fun onResume() {
        super.onResume()
        // Reloads the talk list whenever the fragment returns to the foreground.
        updateUI()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws when an object is registered twice, so the isRegistered check keeps this
        // call idempotent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API requires.
     */
    val scanResult: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
        try {
            val bundle = result.data?.extras
            val handleType = bundle?.getString("result_string")
            Log.v("devuser01", "result = $handleType")
            // Every accepted scan text must contain "?"; null, empty or question-mark-free text
            // shows the failure toast.
            if (handleType == null || handleType.isEmpty() || !handleType.contains("?")) {
                ToastUtil.showLong(requireContext(), R.string.失败)
                return@registerForActivityResult
            }
            // Links that start with http and carry one of the three hash routes go to
            // ClipboardContentUtil, with onClipContent as the callback.
            if ((handleType.contains("/#/product/") && handleType.startsWith("http"))
                || (handleType.contains("/#/inviteFriends?param=") && handleType.startsWith("http"))
                || (handleType.contains("/#/home?param=") && handleType.startsWith("http"))
            ) {
                this@ChatMessageFragment.context?.let {
                    ClipboardContentUtil.handleClipContent(
                        handleType, it,
                        uid, null,null,null,{ onClipContent(this, it, context) }
                    )
                }

                return@registerForActivityResult
            }
            val result: List<String> = handleType.split("?")
            // A text exactly 32 characters long has the part after its first "?" sent as a code.
            // For example, "?" at index 10 leaves a 21-character code for scanResultCode.
            if (handleType.length == 32) {
                val code = result[1]
                Log.v("devuser01", "code = $code")
                viewModel.scanResultCode(code)
                return@registerForActivityResult
            } else {
                // Any other text has the segment after its last "?" decrypted by AESCipher with
                // the given key argument, then parsed as JSON.
                val content = AESCipher.aesDecryptString(result[result.size - 1], "1234")
                val json: JSONObject? = JSONObject.parseObject(content)
                if (json != null) {
                    val type = json.getString("type")
                    val id = json.getString("content")
                    // An id starting with this prefix is an account-binding request and skips the
                    // type checks below.
                    if (id.startsWith("itourIt://s?token=")) {
                        val params: MutableMap<String, String> = LinkedHashMap()
                        params["uid"] = uid
                        params["accessToken"] = id.split("itourIt://s?token=")[1]
                        // The uid and token are posted to the gateway's authorizationBinding path;
                        // the response goes to authorizationBindingCallback.
                        OkHttpClientManager.getInstance()._postBodyAsyn(
                            Config.getGateWay() + "iTourUser/authorizationBinding",
                            params, authorizationBindingCallback(this)
                        )
                        return@registerForActivityResult
                    }
                    if (type == "addFriend") {
                        // A friend already in the local database opens straight into
                        // DetailActivity; otherwise a user-info request with the friendId is
                        // published over MQTT.
                        val user: FriendListData? = validate(id)
                        if (user != null) {
                            startActivity(DetailActivity.newIntent(requireContext(), user))
                        } else {
                            val payload = JSONObject()
                            payload["friendId"] = id
                            MQTTHelper.getInstance()
                                .pub(
                                    payload.toJSONString(),
                                    "/friend/getAppUserInf",
                                    1,
                                    null
                                )
                        }
                    } else if (type == "exchange") {
                        startActivity(
                            Intent(
                                this@ChatMessageFragment.context,
                                ExchangeCardActivity::class.java
                            ).apply {
                                this.putExtra("type", 0)
                            })
                    } else {
                        ToastUtil.showLong(requireContext(), R.string.失败)
                    }
                } else {
                    ToastUtil.showLong(requireContext(), R.string.失败)
                    return@registerForActivityResult
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showLong(requireContext(), R.string.无法识别)
            Log.e("devuser01", "onActivityResult: " + e.message)
        }
    }
}
