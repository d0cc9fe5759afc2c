/*
 * Shows language titles and colours the chosen one, with the choice kept in SharedPreferences
 * rather than in memory. Each bind reads the stored position from "MyPrefs", which is 0 by
 * default, so the first row is highlighted until a choice is saved. A click on another row stores
 * its position, tells the listener, redraws every row and saves the clicked title in a separate
 * preferences file.
 */
package com.mirevel.baiguotong.user.adapter

import android.content.Context
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.user.bean.SameTypeBean

class LanguageAdapter(mutableList: MutableList<SameTypeBean>) : BaseQuickAdapter<SameTypeBean, BaseViewHolder>(
    R.layout.item_user_language_text, mutableList) {
    private var itemClickListener: OnItemClickListener? = null
    private var selectedPosition = 0

    /**
     * apply writes to disk later, but the in-memory value changes at once, so the next
     * getSelectedPosition already returns the new position.
     */
    fun saveSelectedPosition(context: Context, selectedPosition: Int) {
        val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt("selectedPosition", selectedPosition)
        editor.apply()
    }

    fun getSelectedPosition(context: Context): Int {
        val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        return sharedPreferences.getInt("selectedPosition", 0)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun convert(holder: BaseViewHolder, item: SameTypeBean) {
        holder.setText(R.id.lable_text, item.title)

        // The stored value is compared with the adapter position, so the highlight follows
        // position, not title; reordering the list moves it to another language.
        if (holder.adapterPosition == getSelectedPosition(holder.itemView.context)) {
            holder.setTextColor(R.id.lable_text, Color.parseColor("#855BFF"))
        } else {
            holder.setTextColor(R.id.lable_text, Color.BLACK)
        }

        holder.itemView.setOnClickListener {
            val clickedPosition = holder.adapterPosition
            val context = holder.itemView.context

            // Clicking the row that is already chosen does nothing, and the listener is not
            // called.
            if (clickedPosition != getSelectedPosition(context)){
                saveSelectedPosition(
                    holder.itemView.context,
                    clickedPosition
                )
                itemClickListener?.onItemClick(clickedPosition)
                // A full redraw is needed because both the old and the new row must change colour.
                notifyDataSetChanged()

                // 保存被选中的标题到SharedPreferences
                val editor = this@LanguageAdapter.context.getSharedPreferences("SameTile", Context.MODE_PRIVATE).edit()
                editor.putString("sameTitle", item.title)
                editor.apply()
            }

        }

    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
