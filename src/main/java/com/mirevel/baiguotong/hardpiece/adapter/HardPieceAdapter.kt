/*
 * Binds menu rows of icon, title and description, driven by two adapter-wide flags set from
 * outside. setAmplify adds top padding to the title and setFind reveals the tv_find marker on the
 * headphone upgrade row. The flags are only read in convert, so a change shows once rows are bound
 * again.
 */
package com.mirevel.baiguotong.hardpiece.adapter

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.bean.MyItemEnum
import com.mirevel.baiguotong.modules.me.bean.MyItemText

class HardPieceAdapter :
    BaseQuickAdapter<MyItemText, BaseViewHolder>(R.layout.item_hard_piece) {

    override fun convert(holder: BaseViewHolder, item: MyItemText) {
        val tv = holder.getView<TextView>(R.id.tv)
        // The padding is applied only when the flag is true and never reset, so it relies on the
        // flag staying fixed for the adapter's lifetime.
        if (isAmplify) {
            tv.setPadding(tv.paddingLeft, 14.dpToPx(context), tv.paddingRight, tv.paddingBottom)
        }
        // tv_find is visible only when the item's enum name is HEADPHONE_UPGRADE and setFind(true)
        // was called.
        holder.setImageResource(R.id.iv, item.icon)?.setText(R.id.tv, item.title)
            ?.setVisible(
                R.id.tv_find,
                item.type.name == "HEADPHONE_UPGRADE" && isFind //蓝牙耳机升级
            )
        val stringRes = item.text
        // The dual earphone row shows a fixed per-minute price. Other rows use their text
        // resource, where 0 means none and clears the field.
        if (item.type == MyItemEnum.Dual_Earphone_Conversation) {
            holder.setText(
                R.id.tv_illustrate,
                context.getString(R.string.点每分钟, "0.45")
            )
        } else if (stringRes != 0) {
            holder.setText(R.id.tv_illustrate, stringRes)
        } else {
            holder.setText(R.id.tv_illustrate, "")
        }

    }

    private var isAmplify = false
        private set
    private var isFind = false
        private set

    init {
        addChildClickViewIds()
    }

    /**
     * Converts dp to pixels, truncating the result; for example, 14 dp at density 2.0 gives 28.
     */
    fun Int.dpToPx(context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    fun setAmplify(amplify: Boolean) {
        isAmplify = amplify
    }

    fun setFind(hasVersion: Boolean) {
        isFind = hasVersion
    }
}
