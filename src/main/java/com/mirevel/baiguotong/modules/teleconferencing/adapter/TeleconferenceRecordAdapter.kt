/*
 * Binds each TeleconferenceRecord to a list row with title, formatted date, a storage-type label
 * and a divider. Depending on batchOperation, a row shows either a selection radio or a "more"
 * button. The label reads as syncing while the record's session is in the application's
 * uploadAllList, and it is visible only to VIP or SVIP users.
 */
package com.mirevel.baiguotong.modules.teleconferencing.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.utils.SystemUtil
import javax.inject.Inject

class TeleconferenceRecordAdapter @Inject constructor() :
    BaseQuickAdapter<TeleconferenceRecord, BaseViewHolder>(R.layout.item_teleconference_record) {
    init {
        // Taps on these two views go to the child-click listener, not the item-click listener.
        addChildClickViewIds(R.id.root_item, R.id.history_more)
    }

    /**
     * Plain property with no refresh; rows switch between the radio and the more button only when
     * rebound.
     */
    var batchOperation = false
    var user: User? = null

    fun setCurrentUser(cUser: User) {
        this.user = cUser
        // Rebinds every row so the type label's visibility follows the new user's VIP status.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: TeleconferenceRecord) {
        // An empty recordType falls back to the 本地存储 string. A matching sessionId in uploadAllList
        // replaces either value with 同步中.
        var type = if (item.recordType.isNullOrEmpty()) {
            context.getString(R.string.本地存储)
        } else {
            item.recordType
        }

        if (!BaiGuoTongApplication.uploadAllList.isNullOrEmpty()) {
            val first =
                BaiGuoTongApplication.uploadAllList.firstOrNull { it.sessionId == item.sessionId }
            if (first != null) {
                type = context.getString(R.string.同步中)
            }
        }
        // A null user, or a user who is neither VIP nor SVIP, hides the type label.
        val isShowType = if (user == null) false else user!!.isVIP || user!!.isSVIP
        holder.setText(R.id.tv_lan, item.subheadTitle)
            .setText(R.id.tv_createTime, SystemUtil.formatDate(item.createTime))
            .setText(
                R.id.tv_type, type
            )
            .setVisible(
                R.id.tv_type, isShowType
            )
            .setVisible(
                R.id.divider,
                holder.layoutPosition != itemCount - 1
            )
            .setGone(
                R.id.iv_selected,
                !batchOperation
            )
            .setGone(R.id.history_more, batchOperation)
            .setImageResource(
                R.id.iv_selected,
                if (item.isSelect) R.drawable.radio_btn_selected else R.drawable.radio_btn_nor
            )
    }
}
