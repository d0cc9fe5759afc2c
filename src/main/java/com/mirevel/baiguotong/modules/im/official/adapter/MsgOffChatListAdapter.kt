/*
 * Turns a flat list of official-account messages into one row per unionId when constructed. For
 * each account it keeps the message with the largest numeric message_time and counts the messages
 * whose read field is "1". Both are computed once from the given list, so later changes to that
 * list do not show. Binding shows a fixed icon and title, the newest text and time, the count
 * badge and the do-not-disturb icon. A tap first calls the listener set through
 * setIMClickItemListener and then opens OfficialActivity.
 */
package com.mirevel.baiguotong.modules.im.official.adapter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ChatsOfficialRecyclerItemBinding
import com.mirevel.baiguotong.modules.im.official.bean.MsgBean
import com.mirevel.baiguotong.modules.im.ui.activity.OfficialActivity
import com.mirevel.baiguotong.utils.DateUtil

/**
 * Official accounts above the conversation list: one row per account (the messages' unionId) with
 * its newest message and unread count; a tap opens the account's messages.
 */
class MsgOffChatListAdapter(private val activity: Activity?, list: List<MsgBean>) :
    RecyclerView.Adapter<MsgOffChatListAdapter.OfficialViewHolder>() {

    /**
     * maxByOrNull cannot return null here because groupBy yields only non-empty groups. A missing
     * or non-numeric message_time counts as 0. Example: times "100", null and "250" pick the "250"
     * message.
     */
    private val rows: List<MsgBean> = list.groupBy { it.unionId }.values.map { group ->
        group.maxByOrNull { it.message_time?.toLongOrNull() ?: 0L }!!
    }
    /**
     * The badge number is how many messages of the account have read equal to "1"; an account with
     * none gets 0, which hides the badge.
     */
    private val unread: Map<String?, Int> = list.groupBy { it.unionId }.mapValues { e -> e.value.count { it.read == "1" } }
    private var listener: ((MsgBean?) -> Unit)? = null

    fun setIMClickItemListener(listener: (MsgBean?) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfficialViewHolder =
        OfficialViewHolder(ChatsOfficialRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OfficialViewHolder, position: Int) {
        val item = rows[position]
        val context = holder.binding.root.context
        // Every row uses the same icon and title, and the grid and second unread marker are always
        // hidden; only text, time, badge and mute icon vary.
        holder.binding.nineGiv.visibility = View.GONE
        holder.binding.ivAvatar.setImageResource(R.drawable.icon)
        holder.binding.tvName.text = context.getString(R.string.亲爱的翻译官)
        holder.binding.tvLastMessage.text = item.content ?: ""
        holder.binding.tvMessageTime.text =
            if (TextUtils.isEmpty(item.message_time)) "" else DateUtil.stampToDate(item.message_time)
        val count = unread[item.unionId] ?: 0
        holder.binding.tvUnread.visibility = if (count > 0) View.VISIBLE else View.GONE
        holder.binding.tvUnread.text = count.toString()
        holder.binding.unRead.visibility = View.GONE
        holder.binding.imgDisturb.visibility = if (item.notDisturb == "1") View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener {
            // The listener receives the account's newest message before the activity starts.
            listener?.invoke(item)
            val intent = Intent(context, OfficialActivity::class.java)
            // OfficialActivity lists the translator notices for 1 and the second account for 2.
            intent.putExtra("msg_type", if (item.unionId == "20230904000046058") 2 else 1)
            context.startActivity(intent)
        }
    }

    class OfficialViewHolder(val binding: ChatsOfficialRecyclerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
