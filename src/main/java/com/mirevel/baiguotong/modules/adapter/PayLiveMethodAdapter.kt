/*
 * Lists payment methods, with the selected row marked by a check image. When the balance flag is
 * set, the APP_PAY row shows the 当前余额不足 text in dark gray instead of its method name and hides its
 * check image.
 */
package com.mirevel.baiguotong.modules.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.data.bean.PayMethod

class PayLiveMethodAdapter : BaseQuickAdapter<PayMethod, BaseViewHolder>(
    R.layout.item_pay_live_method
) {
    /**
     * Position of the selected row; it starts at the first row.
     */
    private var selected: Int = 0

    fun setSelected(selected: Int) {
        val preIndex = this.selected
        // Redrawing both the old and the new row moves the mark; for example, going from 0 to 2
        // rebinds rows 0 and 2. Selecting the current row does nothing.
        if (selected != preIndex) {
            this.selected = selected
            notifyItemChanged(preIndex)
            notifyItemChanged(this.selected)
        }
    }

    private var isBalance = true
    override fun convert(helper: BaseViewHolder, item: PayMethod) {

        helper.getView<View>(R.id.img_right)
            .isSelected = getItemPosition(item) == selected
        val clickIsBalance = isBalance && item.payChannel == "APP_PAY"
        with(helper) {
            setImageResource(R.id.img_pay, item.imgId)
                .setVisible(R.id.img_right, !clickIsBalance)
            if (clickIsBalance) {
                setTextColor(R.id.tv_pay, Color.parseColor("#3f3f3f"))
                val txt = context.getString(R.string.当前余额不足)
                setText(R.id.tv_pay, txt)
            } else {
                setText(R.id.tv_pay, item.method)
                setTextColor(R.id.tv_pay, Color.parseColor("#FF1D123C"))
            }
        }
    }

    /**
     * Changes only the flag, so rows keep their look until the caller refreshes them.
     */
    fun isBalance(isBalance: Boolean) {
        this.isBalance = isBalance
    }
}
