/*
 * Fills one conversation row from a CustomerData item and opens the chat screen when the row is
 * tapped. bindTo sets the unread marker, a preview of the last message, the other party's id, a
 * short timestamp and an avatar, then installs the click listener. showTextMessage chooses the
 * preview text from messageType. The row title and the chat extra pick the other party with the
 * same rule, so the two must change together.
 */
package com.mirevel.baiguotong.modules.customerservice.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mirevel.baiguotong.GlideApp
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.databinding.ItemCustomerTopBinding
import com.mirevel.baiguotong.modules.customerservice.CustomerServiceChatActivity
import com.mirevel.baiguotong.modules.customerservice.model.CustomerData
import com.mirevel.baiguotong.utils.UserUtils

import java.text.SimpleDateFormat
import java.util.Date

class CustomerTopViewHolder(val binding: ItemCustomerTopBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindTo(data: CustomerData) {
        with(binding) {
            // Only the exact string "0" shows the unread marker; any other value, null included,
            // hides it.
            if (data.hasRead == "0") {
                unRead.visibility = View.VISIBLE
            } else {
                unRead.visibility = View.GONE
            }
            showTextMessage(data,tvLastMessage,binding.root.context)
            // Shows the other party: when the signed-in user's uid equals senderId the row shows
            // toId, otherwise it shows senderId.
            tvName.text =
                if (UserUtils.getCurrent().uid ==data.senderId) data.toId else data.senderId
            tvMessageTime.text =
                SimpleDateFormat("MM-dd HH:mm").format(Date(data.messageTime?.toLong()!!))
            // A null or empty customImg falls back to the bundled head_me drawable; the Glide
            // request is tied to the application instance rather than to this view.
            if (!TextUtils.isEmpty(data.customImg)) {
                GlideApp.with(BaiGuoTongApplication.getInstance()).load(data.customImg).into(ivAvatar)
            } else {
                    ivAvatar.setImageResource(R.drawable.head_me)
            }
        }

        // The listener is set again on every bind so that it captures the item shown now, not the
        // item from an earlier use of this recycled row.
        binding.root.setOnClickListener {
            it.context.startActivity(
                 Intent(it.context, CustomerServiceChatActivity::class.java)
                    .putExtra("unionId", data.unionId)
                    .putExtra("senderId",  if(UserUtils.getCurrent().uid ==data.senderId) data.toId else data.senderId)
                    .putExtra("imLan", data.imLan ?: "zh-CN")
                    .putExtra("id", data.id.toString()))
        }
    }
    /**
     * Message types with media or card content become a bracketed label taken from string
     * resources, and types 19 and 23 share one label. Type 1 and any unknown type show the raw
     * content.
     */
    private fun showTextMessage(customer: CustomerData, tv: TextView,context:Context) {
        val type = customer.messageType
        when {
            type == "1" -> {
                tv.text = customer.content
            }
            type == "3" -> {
                tv.text ="["+ context.resources.getString(R.string.图片)+"]"
            }
            type == "2" -> {
                tv.text = "["+context.resources.getString(R.string.语音)+"]"
            }
            type == "19" -> {
                tv.text = "["+context.resources.getString(R.string.咨询订单详情)+"]"
            }
            type == "22" -> {
                tv.text = "["+context.resources.getString(R.string.确认收货地址)+"]"
            }
            type == "21" -> {
                tv.text = "["+context.resources.getString(R.string.催发货)+"]"
            }
            type == "23" -> {
                tv.text ="["+ context.resources.getString(R.string.咨询订单详情)+"]"
            }
            type == "24" -> {
                tv.text ="["+ context.resources.getString(R.string.商品推荐) +"]"
            }
            type == "26" -> {
                tv.text = "["+context.resources.getString(R.string.商品寄回提醒)+"]"
            }
            type == "8" -> {
                tv.text =  "["+context.resources.getString(R.string.video) +"]"
            }
            else -> {
                tv.text = customer.content
            }
        }
    }

}
