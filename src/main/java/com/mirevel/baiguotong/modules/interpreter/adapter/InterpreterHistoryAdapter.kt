/*
 * Shows each InterpreterHistory record as one row of item_interpreter_history in a
 * BaseQuickAdapter list. convert fills the name, call type, start time, duration and language pair
 * texts. It hides the divider on the last row and the online indicator when the entry is offline,
 * then loads the avatar and flag images. getDuration and showType are helpers used only by
 * convert.
 */
package com.mirevel.baiguotong.modules.interpreter.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.core.extension.loadFromUrl
import com.mirevel.baiguotong.modules.interpreter.bean.InterpreterHistory
import com.mirevel.baiguotong.utils.SystemUtil
import javax.inject.Inject

class InterpreterHistoryAdapter @Inject constructor() :
    BaseQuickAdapter<InterpreterHistory, BaseViewHolder>(R.layout.item_interpreter_history) {
    override fun convert(holder: BaseViewHolder, item: InterpreterHistory) {
        // The row shows agentId whenever nickname is null or empty.
        holder.setText(
            R.id.tv_name,
            if (item.nickname.isNullOrEmpty()) item.agentId else item.nickname
        )
            .setText(R.id.tv_type, showType(item.type))
            .setText(
                R.id.tv_time,
                if (item.startTime.isNullOrEmpty()) "" else item.startTime?.let {
                    // The time text is set only for a non-empty startTime; otherwise it is the
                    // empty string.
                    SystemUtil.formatDateLong(
                        it
                    )
                }
            )
            .setText(
                R.id.tv_duration,
                getDuration(item)
            )
            .setText(R.id.tv_lan, "${item.lanFrom}-${item.lanTo}")
            .setVisible(R.id.divider, holder.bindingAdapterPosition != itemCount - 1)
            .setGone(R.id.onLineStatus, !item.online)
        // Avatar and flag loads run only when a URL exists; a recycled holder with a null URL
        // has its previous image cleared.
        if (item.avatar == null) holder.getView<ImageView>(R.id.iv_avatar).setImageDrawable(null)
        if (item.countryFlag == null) holder.getView<ImageView>(R.id.img_country).setImageDrawable(null)
        item.avatar?.let { avatar ->
            holder.getView<ImageView>(R.id.iv_avatar).loadFromUrl(
                avatar,
            )
        }
        item.countryFlag?.let {
            holder.getView<ImageView>(R.id.img_country).loadFromUrl(
                it,
            )
        }
    }

    /**
     * Both times are parsed by formatDateLong2, and the end value minus the start value is
     * formatted by formatDate2, so a missing endTime feeds whatever formatDateLong2 returns into
     * the subtraction.
     */
    private fun getDuration(item: InterpreterHistory): String {
        val formatDateLong2 = SystemUtil.formatDateLong2(item.startTime)
        val formatDateLong22 = SystemUtil.formatDateLong2(item.endTime)
        return SystemUtil.formatDate2(formatDateLong22 - formatDateLong2)
    }

    /**
     * Only codes 1, 2, 4 and 5 map to string resources; null, 3 and any other value give an empty
     * label.
     */
    private fun showType(type: Int?): String {
        return when (type) {
            1 -> context.getString(R.string.已接通)
            2 -> context.getString(R.string.未接通)
            5 -> context.getString(R.string.语音通话)
            4 -> context.getString(R.string.视频通话)
            else -> ""
        }
    }

}
