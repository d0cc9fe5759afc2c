/*
 * Binds a copied list of FriendListData to chat rows. Group entries (type "2") show a nine-grid of
 * member avatars read from GroupMemDBHelper; other entries show a single head image. Each row
 * shows last-message text chosen by message type, a formatted time, and an unread badge whose form
 * depends on the do-not-disturb flag. loadNewData only swaps the contents; refreshing the view is
 * left to the caller.
 */
package com.mirevel.baiguotong.modules.im.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ChatsRecyclerItemBinding
import com.mirevel.baiguotong.modules.im.data.FriendListData
import com.mirevel.baiguotong.modules.im.db.GroupMemDBHelper
import com.mirevel.baiguotong.utils.DateUtil
import com.mirevel.baiguotong.utils.ImageUtils
import android.content.Context
import android.widget.ImageView

/**
 * The conversation list: one row per friend or group with its last message, time and unread
 * count; a tap hands the row's entry to the listener.
 */
class ModifyChatListAdapter(private val activity: Activity?, list: List<FriendListData?>) :
    RecyclerView.Adapter<ModifyChatListAdapter.ChatViewHolder>() {

    /**
     * Copying into an ArrayList means later changes to the caller's list do not reach the adapter
     * until loadNewData is called.
     */
    private val data: MutableList<FriendListData?> = ArrayList(list)
    private var listener: ((FriendListData?) -> Unit)? = null

    fun setIMClickItemListener(listener: (FriendListData?) -> Unit) {
        this.listener = listener
    }

    fun loadNewData(list: List<FriendListData?>) {
        data.clear()
        data.addAll(list)
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder =
        ChatViewHolder(ChatsRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        // A null entry returns early and leaves the holder's views as they were.
        val item = data[position] ?: return
        val context = holder.binding.root.context
        val name = item.displayName ?: ""
        holder.binding.tvName.text = name
        if ("2" == item.type) {
            holder.binding.ivAvatar.visibility = View.GONE
            holder.binding.nineGiv.visibility = View.VISIBLE
            @Suppress("UNCHECKED_CAST")
            val grid = holder.binding.nineGiv as com.mirevel.baiguotong.modules.im.widget.NineGridImageView<String>
            grid.setAdapter(object : NineGridImageViewAdapter<String>() {
                override fun onDisplayImage(context: Context, imageView: ImageView, s: String) {
                    Glide.with(context).load(s).placeholder(R.drawable.head_me).into(imageView)
                }
            })
            // Members come from the local database. When none are stored, the grid is set
            // INVISIBLE, keeping its space, and item.queryGroupMemberInfo is called.
            val members = GroupMemDBHelper.getInstance().queryByGroupId(item.friendId)
            if (members.isNullOrEmpty()) {
                holder.binding.nineGiv.visibility = View.INVISIBLE
                item.queryGroupMemberInfo()
            } else {
                // A null imgPath becomes an empty string, so the list keeps one entry per member.
                grid.setImagesData(members.map { it.imgPath ?: "" })
            }
        } else {
            holder.binding.nineGiv.visibility = View.GONE
            holder.binding.ivAvatar.visibility = View.VISIBLE
            ImageUtils.showHeadImage(context, item.avatar, name, holder.binding.ivAvatar)
        }
        val contact = item.data
        holder.binding.tvLastMessage.text = lastMessage(context, contact?.lastMsgType, contact?.lastMsgContent)
        holder.binding.tvMessageTime.text =
            if (TextUtils.isEmpty(contact?.lastMsgTime)) "" else DateUtil.stampToDate(contact!!.lastMsgTime)
        val unread = contact?.unReadCount ?: 0
        holder.binding.imgDisturb.visibility = if (item.isNotDisturb) View.VISIBLE else View.GONE
        if (item.isNotDisturb) {
            // A muted chat shows only a dot, not the count.
            holder.binding.tvUnread.visibility = View.GONE
            holder.binding.unRead.visibility = if (unread > 0) View.VISIBLE else View.GONE
        } else {
            holder.binding.unRead.visibility = View.GONE
            holder.binding.tvUnread.visibility = if (unread > 0) View.VISIBLE else View.GONE
            // Counts above 99 are capped: 150 shows as "99+", while 7 shows as "7".
            holder.binding.tvUnread.text = if (unread > 99) "99+" else unread.toString()
        }
        // The listener is read when the tap happens, so one set after binding still receives taps.
        holder.binding.root.setOnClickListener { listener?.invoke(item) }
    }

    private fun lastMessage(context: Context, type: String?, content: String?): String {
        val res = context.resources
        // Any type not listed, including null, falls back to the raw content, or to an empty
        // string when content is null.
        return when (type) {
            "2" -> "[" + res.getString(R.string.语音) + "]"
            "3" -> res.getString(R.string.image)
            "4" -> res.getString(R.string.video_call)
            "5" -> "[" + res.getString(R.string.voice_call) + "]"
            "6" -> res.getString(R.string.card)
            "8" -> "[" + res.getString(R.string.video) + "]"
            "9" -> "[" + res.getString(R.string.文件) + "]"
            "0" -> "[" + res.getString(R.string.撤回) + "]"
            else -> content ?: ""
        }
    }

    class ChatViewHolder(val binding: ChatsRecyclerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
