/*
 * Top-level helpers for ChatMessageFragment's message screen: the support chat entry and its
 * badge, the official-account row, the conversation list, and handling of scan results and camera
 * permission. They read and replace state held on the fragment, such as its binding and its chat,
 * channel, foot and official adapters. updateFriendList shows the conversations alone when a
 * friend or group chat exists. Otherwise it shows the share channels, with the conversations in a
 * footer list.
 */
package com.mirevel.baiguotong.modules.chat.fragment

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.common_utils.pex.PermissionListener
import com.mirevel.baiguotong.modules.im.adapter.ModifyChatListAdapter
import com.mirevel.baiguotong.modules.im.data.FriendListData
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper
import com.mirevel.baiguotong.modules.im.event.PersonalInfoEvent
import com.mirevel.baiguotong.modules.im.official.adapter.MsgOffChatListAdapter
import com.mirevel.baiguotong.modules.im.official.bean.MsgBean
import com.mirevel.baiguotong.modules.im.ui.activity.DetailActivity
import com.mirevel.baiguotong.modules.im.ui.activity.ScanActivity
import com.mirevel.baiguotong.modules.im.ui.activity.SupportChatActivity
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.UserUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens the support chat with the stored customer service contact; an expired login goes to the
 * login page instead.
 */
internal suspend fun openCustomService(fragment: ChatMessageFragment) = withContext(Dispatchers.Main) {
    // A detached fragment has no context, and the call then returns without doing anything.
    val context = fragment.context ?: return@withContext
    // A missing current user or an empty token counts as an expired login.
    if (UserUtils.getCurrent()?.accessToken.isNullOrEmpty()) {
        ToastUtil.showLong(context, R.string.登录已过期)
        SkipPageUtils.skipLogin2Page(context)
        fragment.requireActivity().finish()
        return@withContext
    }
    fragment.startActivity(SupportChatActivity.newIntent(context, LoginManage.customerServiceInfo()))
}

/**
 * Unread support messages on the customer service icon of the title bar.
 */
internal fun updateCustomServiceMsg(count: Int?, fragment: ChatMessageFragment) {
    // A null count counts as zero. For example, 150 shows "99+", 7 shows "7", and 0 hides the
    // badge.
    val num = count ?: 0
    fragment.binding.chatTitle.tvToolNum.text = if (num > 99) "99+" else num.toString()
    fragment.binding.chatTitle.tvToolNum.visibility = if (num > 0) View.VISIBLE else View.GONE
}

internal fun loadMsgBean(fragment: ChatMessageFragment): List<MsgBean>? = fragment.messageDao?.getMsgBean()

/**
 * Official accounts above the conversations; none hides the row.
 */
internal fun updateOfficialList(msgOffList: List<MsgBean>, fragment: ChatMessageFragment) {
    if (msgOffList.isEmpty()) {
        fragment.binding.officialRcv.visibility = View.GONE
        return
    }
    fragment.binding.officialRcv.visibility = View.VISIBLE
    // Each call builds a new adapter instead of reloading the old one.
    fragment.officialAdapter = MsgOffChatListAdapter(fragment.activity, msgOffList)
    fragment.binding.officialRcv.adapter = fragment.officialAdapter
}

/**
 * Fills msgFriendList with the conversations that have messages. With a friend or group chat
 * among them the list shows them; otherwise the share channels show, with the conversations
 * under them.
 */
internal fun updateFriendList(fragment: ChatMessageFragment, msgFriendList: MutableList<FriendListData>) {
    var hasChat = false
    // Only entries with data are listed. Type "4" entries don't set hasChat, so a list of only
    // those shows the share channels with them in the footer.
    for (data in FriendDBHelper.getInstance().listDataList) {
        if (data.data != null) {
            if ("4" != data.type) {
                hasChat = true
            }
            data.checkCombinationName()
            msgFriendList.add(data)
        }
    }
    Log.d("好友的消息条数------>", msgFriendList.size.toString())
    if (msgFriendList.isNotEmpty() && hasChat) {
        // The chat adapter is built once, and later calls reload it with the sorted list and
        // redraw it.
        if (fragment.chatAdapter == null) {
            fragment.chatAdapter = ModifyChatListAdapter(fragment.activity, fragment.sort(msgFriendList))
        } else {
            fragment.chatAdapter!!.loadNewData(fragment.sort(msgFriendList))
            fragment.chatAdapter!!.notifyDataSetChanged()
        }
        // The adapter is set on every call, so the list switches back from the channel adapter
        // once a chat appears.
        fragment.binding.mRcv.adapter = fragment.chatAdapter
    } else {
        // This branch uses channelAdapter, footView and footRcv without null checks, so they must
        // be set up before it runs.
        fragment.binding.mRcv.adapter = fragment.channelAdapter
        if (msgFriendList.isNotEmpty()) {
            // The footer is added only when none is present, so repeated calls keep a single
            // footer.
            if (fragment.channelAdapter!!.footerLayoutCount == 0) {
                fragment.channelAdapter!!.addFooterView(fragment.footView!!)
            }
            if (fragment.footAdapter == null) {
                fragment.footAdapter = ModifyChatListAdapter(fragment.activity, fragment.sort(msgFriendList))
                fragment.footRcv!!.adapter = fragment.footAdapter
            } else {
                fragment.footAdapter!!.loadNewData(fragment.sort(msgFriendList))
                fragment.footAdapter!!.notifyDataSetChanged()
            }
            fragment.footAdapter?.setIMClickItemListener { data -> fragment.addPre(data!!) }
        } else {
            // With no conversations at all, the footer is removed and only the channels show.
            fragment.channelAdapter!!.removeFooterView(fragment.footView!!)
        }
    }
    // A chat adapter left from an earlier call also gets the listener when this call took the
    // channel branch.
    fragment.chatAdapter?.setIMClickItemListener { data -> fragment.addPre(data!!) }
}

/**
 * A profile looked up by id (after scanning a friend's code) opens as a card to add.
 */
internal fun personalInfoUpdate(event: PersonalInfoEvent, fragment: Fragment) {
    val data = event.data ?: return
    // An empty friendId is filled from uid before the card opens.
    if (TextUtils.isEmpty(data.friendId)) {
        data.friendId = data.uid
    }
    fragment.startActivity(DetailActivity.newIntent(fragment.requireContext(), data, "share"))
}

internal fun onClipContent(fragment: ChatMessageFragment, teamId: String?, context: Context?) {
    if (teamId.isNullOrEmpty() || context == null) return
    ChatMessageScanTeamHandler(fragment, context).invoke(teamId)
}

internal fun cameraPermissionListener(fragment: ChatMessageFragment): PermissionListener = object : PermissionListener {
    // If permission is granted, ScanActivity opens through the fragment's scanResult launcher. If
    // it is denied, the shared refusal toast shows.
    override fun permissionResult(isSuccess: Boolean) {
        if (isSuccess) {
            fragment.scanResult.launch(Intent(fragment.requireContext(), ScanActivity::class.java))
        } else {
            ToastUtil.showLong(fragment.requireContext(), R.string.拒绝权限统一提示)
        }
    }
}

internal fun authorizationBindingCallback(fragment: ChatMessageFragment) = ChatMessageScanResultCallback(fragment)
