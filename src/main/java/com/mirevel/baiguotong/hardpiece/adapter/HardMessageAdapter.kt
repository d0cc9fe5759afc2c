/*
 * Renders each received bind or unbind notice as a list row: the title is picked by the item's
 * allowUnbind code, the time comes from receivedTime, and the agree and refuse buttons stay
 * visible only when allowUnbind is "4" and neither allBind nor onBind marks the request as
 * settled. convert fills all five title fields from the current item before choosing one. Then
 * onBind sets a coloured status label. Taps on either button pass the item to the one listener
 * given to setOnItemClickListener.
 */
package com.mirevel.baiguotong.hardpiece.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.hardpiece.room_db.ReceiveUnBindBean
import com.mirevel.baiguotong.utils.DateUtil

class HardMessageAdapter(mutableList: MutableList<ReceiveUnBindBean>) :
    BaseQuickAdapter<ReceiveUnBindBean, BaseViewHolder>(
        R.layout.hard_message_item,
        mutableList
    ) {

    /**
     * These title fields are overwritten on every convert call, so they only ever hold the strings
     * of the row bound last.
     */
    private var agreeTitle = ""
    private var successTitle = ""
    private var failTitle = ""
    private var refuseTitle = ""
    private var bindTitle = ""
    override fun convert(holder: BaseViewHolder, item: ReceiveUnBindBean) {
        // Each resource string is formatted with the nickname, or with the username when the
        // nickname is null; an empty nickname is still used.
        agreeTitle = context.getString(R.string.同意绑定用户的通知)
            .format(item.nickname ?: item.username)
        successTitle = context.getString(R.string.解绑成功的通知)
            .format(item.nickname ?: item.username)
        failTitle = context.getString(R.string.解绑失败的通知)
            .format(item.nickname ?: item.username)
        refuseTitle = context.getString(R.string.拒绝绑定用户的通知)
            .format(item.nickname ?: item.username)
        bindTitle = context.getString(R.string.用户需要绑定耳机的提示)
            .format(item.nickname ?: item.username)
        // Codes map to titles as follows: "1" is unbind failure, "2" is bind agreed, "3" is bind
        // refused, "4" is a pending bind request and "0" is unbind success.
        holder.setText(
            R.id.tv_name,
            when (item.allowUnbind) {
                "1" -> {
                    failTitle
                }

                "2" -> {
                    agreeTitle
                }

                "3" -> {
                    refuseTitle
                }

                "4" -> {
                    bindTitle
                }

                "0" -> {
                    successTitle
                }

                else -> {
                    TODO()
                }
            }
        )
            .setText(R.id.tv_message_time, DateUtil.stampToDate(item.receivedTime.toString()))

        // Both buttons are set on every bind, so a recycled row never keeps the previous item's
        // buttons.
        holder.setVisible(R.id.tv_agree, item.allowUnbind == "4")
        holder.setVisible(R.id.tv_refuse, item.allowUnbind == "4")

        val tvAgree = holder.getView<TextView>(R.id.tv_agree)
        val tvRefuse = holder.getView<TextView>(R.id.tv_refuse)

        // The status is cleared first so a recycled row drops another item's label; the blocks
        // below may then fill it again.
        holder.setText(R.id.tv_state, "")
        // An allBind of "1" hides both buttons even for a code "4" request and leaves the status
        // empty.
        if (item.allBind == "1") {
            tvAgree.visibility = View.GONE
            tvRefuse.visibility = View.GONE
            holder.setText(R.id.tv_state, "")
        }

        // An onBind of "1" shows the agreed label in the theme colour and "2" shows the refused
        // label in the hint colour; any other value leaves the earlier visibility as it is.
        if (item.onBind == "1") {
            tvAgree.visibility = View.GONE
            tvRefuse.visibility = View.GONE
            holder.setText(R.id.tv_state, context.getString(R.string.已同意))
            holder.setTextColor(R.id.tv_state, context.getColor(R.color.bg_theme))
        } else if (item.onBind == "2") {
            tvAgree.visibility = View.GONE
            tvRefuse.visibility = View.GONE
            holder.setText(R.id.tv_state, context.getString(R.string.已拒绝))
            holder.setTextColor(R.id.tv_state, context.getColor(R.color.text_hint))
        }

        // Listeners are set again on each bind so the lambda captures this row's current item, not
        // a recycled one.
        tvAgree.setOnClickListener {
            onItemAgreeClickListener?.onItemAgreeClick(item)
        }

        tvRefuse.setOnClickListener {
            onItemRefuseClickListener?.onItemRefuseClick(item)
        }

    }

    interface OnItemClickListener {
        fun onItemAgreeClick(item: ReceiveUnBindBean)
        fun onItemRefuseClick(item: ReceiveUnBindBean)
    }

    /**
     * setOnItemClickListener always assigns the same object to both fields; until it is called
     * both are null and taps do nothing.
     */
    private var onItemAgreeClickListener: OnItemClickListener? = null
    private var onItemRefuseClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemAgreeClickListener = listener
        this.onItemRefuseClickListener = listener
    }
}
