/*
 * Keeps the friends tab in step with the local friend store. Each refresh reads FriendDBHelper's
 * list, keeps entries of type "1", sorts them, and rebuilds the adapter, the letter index and the
 * online/total title. init publishes a friend-list request over MQTT and wires up the search box,
 * the letter bar and the buttons. updateUI runs on resume and on new messages. It also reads the
 * unread friend-request count on a background thread and shows it on the main thread. Searching
 * filters the same sorted list and passes the keyword to the adapter.
 */
package com.mirevel.baiguotong.modules.chat.fragment

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.FragmentChatFriendBinding
import com.mirevel.baiguotong.modules.customview.QuickIndexBar
import com.mirevel.baiguotong.modules.im.adapter.FriendListAdapter
import com.mirevel.baiguotong.modules.im.data.FriendListData
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper
import com.mirevel.baiguotong.modules.im.enity.NewMessageEvent
import com.mirevel.baiguotong.modules.im.event.FriendListEvent
import com.mirevel.baiguotong.modules.im.event.UserInfoModifyEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.im.ui.activity.AddFriendListActivity
import com.mirevel.baiguotong.modules.im.ui.activity.GroupListActivity
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment
import com.mirevel.baiguotong.room_db.addfriend.AddFriendHelp
import com.mirevel.baiguotong.utils.SystemUtil
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Friends tab of the chat hub: the friends (type "1") sorted by initial, online first within a
 * letter, with a letter index, a search box, the count of new friend requests and the way to the
 * groups.
 */
class ChatFriendFragment : BaseFragment<FragmentChatFriendBinding>() {

    /**
     * Created by the first initData and reused afterwards, so later lists replace its data instead
     * of creating a new adapter.
     */
    var friendListAdapter: FriendListAdapter? = null
    /**
     * Kept so the letter bar can scroll a chosen row to the top.
     */
    private var layoutManager: LinearLayoutManager? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChatFriendBinding {
        hasLayoutTop = true
        return FragmentChatFriendBinding.inflate(inflater, container, false)
    }

    override fun init() {
        layoutManager = LinearLayoutManager(context)
        binding.mRcv.layoutManager = layoutManager
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setTvTitle(getString(R.string.friend_list))
        // 请求好友列表
        MQTTHelper.getInstance().pub(JSONObject().toJSONString(), "/friend/getFriendList", 1)
        binding.tvGroup.setOnClickListener {
            // Hides the keyboard before leaving, so it does not stay open over the groups screen.
            SystemUtil.hideSoftKeyboard(context, it)
            startActivity(Intent(context, GroupListActivity::class.java))
        }
        binding.tvNewFriend.setOnClickListener {
            startActivity(Intent(context, AddFriendListActivity::class.java))
        }
        // Clearing the text fires onTextChanged, which hides this button and reloads the
        // unfiltered list.
        binding.ivDelete.setOnClickListener { binding.editSearch.setText("") }
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.ivDelete.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Every keystroke reloads and re-sorts the stored friends before filtering. Null
                // text counts as empty and shows all friends.
                searchByKey(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.quickIndexBar.setOnLetterUpdateListener(object : QuickIndexBar.OnLetterUpdateListener {
            override fun onLetterUpdate(letter: String) {
                binding.tvDisplay.text = letter
                binding.tvDisplay.visibility = View.VISIBLE
                val data = friendListAdapter?.data ?: return
                // "#" jumps to the first row instead of looking for a matching pinYin.
                if (letter == "#") {
                    layoutManager?.scrollToPositionWithOffset(0, 0)
                    return
                }
                // Picks the first row, in list order, whose pinYin begins with the chosen letter.
                // If no row matches, the scroll position is left unchanged.
                val index = data.indexOfFirst { !it.pinYin.isNullOrEmpty() && it.pinYin[0].toString() == letter }
                if (index >= 0) {
                    layoutManager?.scrollToPositionWithOffset(index, 0)
                }
            }

            override fun onHiddenLetter() {
                binding.tvDisplay.visibility = View.GONE
            }
        })
    }

    private fun searchByKey(key: String) {
        val friends = getFriendList(FriendDBHelper.getInstance().listDataList)
        // The contains checks are case-sensitive, and a null field never matches. For example, key
        // "An" matches nickname "Anna" but not "anna".
        val list = if (TextUtils.isEmpty(key)) friends else friends.filter {
            it.userName?.contains(key) == true || it.nickname?.contains(key) == true || it.remark?.contains(key) == true
        }
        initData(list, key)
    }

    /**
     * 筛选出好友,按首字母排序,同首字母时在线的排前面
     */
    fun getFriendList(list: List<FriendListData>): List<FriendListData> =
        list.filter { "1" == it.type }
            .sortedWith(ChatFriendFragmentGetFriendListByInitialsClosure().then(ChatFriendFragmentGetFriendListOnlineFirstClosure()))

    fun initData(data: List<FriendListData>, key: String) {
        // Counts online friends for the title. For example, 3 online out of 10 shown gives
        // "(3/10)" after the friend_list text.
        var active = 0
        // A sorted set drops duplicate initials and keeps the index letters in order. The bar then
        // offers only letters present in the current, possibly filtered, list.
        val letters = sortedSetOf<String>()
        for (user in data) {
            if (user.isOnLine) active++
            letters.add(user.initials.uppercase())
        }
        binding.quickIndexBar.setLETTERS(letters.toTypedArray())
        // The first call creates and attaches the adapter; later calls only swap its data and
        // keyword.
        if (friendListAdapter == null) {
            friendListAdapter = FriendListAdapter(activity, data)
            friendListAdapter!!.setKeyWord(key)
            binding.mRcv.adapter = friendListAdapter
        } else {
            friendListAdapter!!.setNewInstance(data)
            friendListAdapter!!.setKeyWord(key)
        }
        // The counts cover the list passed in, so during a search they describe the filtered
        // friends only.
        setTvTitle(getString(R.string.friend_list) + "(" + active + "/" + data.size + ")")
    }

    fun updateUI() {
        val list = getFriendList(FriendDBHelper.getInstance().listDataList)
        // The sorted list is built before the launch, and the closure receives it on the main
        // thread.
        lifecycleScope.launch(Dispatchers.Main, block = ChatFriendFragmentUpdateUIShowListClosure(list, this))
        addThread()
    }

    private fun addThread() {
        // The unread friend-request query runs on IO, and its result moves to Main because views
        // may only be touched there.
        lifecycleScope.launch(Dispatchers.IO) {
            val num = AddFriendHelp.queryUnread()
            launch(Dispatchers.Main, block = ChatFriendFragmentAddThreadBadgeClosure(this@ChatFriendFragment, num))
        }
    }

    //好友列表更新消息,收到后刷新好友列表
    @Subscribe
    fun onEvent(event: FriendListEvent?) {
        // With no threadMode given, EventBus calls this on the posting thread, so the work is
        // moved to Main.
        lifecycleScope.launch(Dispatchers.Main, block = ChatFriendFragmentOnEventClosure(event, this))
    }

    @Subscribe
    fun onEvent(event: UserInfoModifyEvent) {
        // Events missing the content or the id are dropped; the update for valid events runs on
        // IO.
        if (TextUtils.isEmpty(event.modifyContent) || TextUtils.isEmpty(event.id)) {
            return
        }
        lifecycleScope.launch(Dispatchers.IO, block = ChatFriendFragmentOnEventRemarkClosure(event))
    }

    //收到新消息时刷新列表
    @Subscribe
    fun onEvent(event: NewMessageEvent?) {
        // As with the other events, this may arrive off the main thread, so updateUI is dispatched
        // to Main.
        lifecycleScope.launch(Dispatchers.Main) { updateUI() }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume picks up friend changes made while another screen was in
        // front.
        updateUI()
    }

    override fun onPause() {
        super.onPause()
        SystemUtil.hideSoftKeyboard(context, binding.editSearch)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets multiSelect to 0 on every friend the adapter holds.
        friendListAdapter?.data?.forEach { it.multiSelect = 0 }
        // Unregisters so that EventBus stops delivering events to the destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
