/*
 * Base adapter that keeps the selected items in selectedSet for subclasses to draw from. In
 * multi-select mode a click toggles an item; in single mode a click leaves exactly that item
 * selected.
 */
package com.mirevel.baiguotong.modules.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class SelectAdapter<T, B : BaseViewHolder>(
    private val layoutResId: Int,
    data: MutableList<T>? = null,
    var enableMultiSelect: Boolean = false
) : BaseQuickAdapter<T, B>(layoutResId, data) {


    val selectedSet = mutableSetOf<T>()

    override fun setOnItemClick(v: View, position: Int) {
        super.setOnItemClick(v, position)
        val itemData = this.data[position]
        if (enableMultiSelect) {
            if (itemData in selectedSet) {
                selectedSet.remove(itemData)
            } else {
                selectedSet.add(itemData)
            }
            notifyItemChanged(position)//refresh ui
        } else {
            // Old selections are redrawn by their index in data before the set is cleared, and
            // clicking the selected item again keeps it selected.
            selectedSet.forEach {
                notifyItemChanged(data.indexOf(it))
            }
            selectedSet.clear()
            selectedSet.add(itemData)
            notifyItemChanged(position)//refresh ui
        }
    }


    fun enableMultiSelect(enable: Boolean) {
        // The set is not cleared, so leaving multi-select keeps every earlier selection until the
        // next click.
        enableMultiSelect = enable
        notifyDataSetChanged()
    }

}
