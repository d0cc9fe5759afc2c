/*
 * Binds a fixed list of official-account messages into rows showing the app icon, the message text
 * and its formatted time. Each row's link is parsed from its jsonExtra while binding, and the
 * row's click listener captures that value. A tap opens the details screen only when a link was
 * found.
 */
package com.mirevel.baiguotong.modules.im.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ItemMsgText3rdBinding
import com.mirevel.baiguotong.modules.im.official.bean.MsgBean
import com.mirevel.baiguotong.modules.im.ui.activity.OfficialDetailsActivity
import com.mirevel.baiguotong.utils.DateUtil

/**
 * Messages of one official account, oldest first; a message carrying a link (jsonExtra "linkUrl")
 * opens it in OfficialDetailsActivity.
 */
class OfficialAdapter(private val context: Context, private val list: List<MsgBean>) :
    RecyclerView.Adapter<OfficialAdapter.MsgViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MsgViewHolder =
        MsgViewHolder(ItemMsgText3rdBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: MsgViewHolder, position: Int) {
        val item = list[position]
        holder.binding.chatItemHeader.setImageResource(R.drawable.icon)
        holder.binding.chatItemContentText.text = item.content ?: ""
        holder.binding.chatItemTime.text =
            if (TextUtils.isEmpty(item.message_time)) "" else DateUtil.stampToDate(item.message_time)
        // Any failure, such as invalid JSON or a parse that yields no object, ends as null through
        // runCatching. A bad jsonExtra therefore only leaves the row without a link.
        val link = item.jsonExtra?.let {
            runCatching { com.alibaba.fastjson.JSONObject.parseObject(it).getString("linkUrl") }.getOrNull()
        }
        // The listener is replaced on every bind, so a recycled holder never keeps the previous
        // row's link, and a row with no link ignores taps.
        holder.binding.llItem.setOnClickListener {
            if (!TextUtils.isEmpty(link)) {
                context.startActivity(Intent(context, OfficialDetailsActivity::class.java).putExtra("linkUrl", link))
            }
        }
    }

    class MsgViewHolder(val binding: ItemMsgText3rdBinding) : RecyclerView.ViewHolder(binding.root)
}
