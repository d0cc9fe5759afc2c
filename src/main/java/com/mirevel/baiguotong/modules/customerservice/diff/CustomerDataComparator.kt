/*
 * Tells DiffUtil, through the paging adapter, how to match CustomerData rows across list updates.
 * Two rows are the same item when their ids match, and a row is redrawn only when one of the
 * compared fields differs.
 */
package com.mirevel.baiguotong.modules.customerservice.diff

import androidx.recyclerview.widget.DiffUtil

import com.mirevel.baiguotong.modules.customerservice.model.CustomerData

object CustomerDataComparator : DiffUtil.ItemCallback<CustomerData>() {
    override fun areItemsTheSame(oldItem: CustomerData, newItem: CustomerData): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CustomerData, newItem: CustomerData): Boolean {

        // Each listed field is compared, so a change to a field left out here, such as imLan, will
        // not refresh a row whose id stays the same.
        return oldItem.messageId == newItem.messageId&&
                oldItem.content == newItem.content &&
                oldItem.localFile == newItem.localFile && oldItem.messageType == newItem.messageType &&
                oldItem.messageTime == newItem.messageTime &&
                oldItem.senderId == newItem.senderId && oldItem.hasRead == newItem.hasRead &&
                oldItem.extra == newItem.extra && oldItem.unionId == newItem.unionId &&
                oldItem.msgState == newItem.msgState && oldItem.translation == newItem.translation
                && oldItem.toId==newItem.toId&&oldItem.customName==newItem.customName
                &&oldItem.customImg==newItem.customImg
    }

    override fun getChangePayload(
        oldItem: CustomerData,
        newItem: CustomerData,
    ): Any? {
        // The default returns null, so a changed row gets a full rebind through bindTo instead of
        // a partial update.
        return super.getChangePayload(oldItem, newItem)
    }
}
