/*
 * Binds discounts. Rows whose status is not 0, or is null, get a gray background. The check image
 * shows only on status-0 rows while fromPay is true. It is marked selected when the row's position
 * equals selectPos.
 */
package com.mirevel.baiguotong.modules.pay.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.pay.bean.Discount
import javax.inject.Inject

class DiscountAdapter @Inject constructor() :
    BaseQuickAdapter<Discount, BaseViewHolder>(R.layout.item_discount) {
    /**
     * -1 means no row is selected; changing it here does not redraw any row by itself.
     */
    var selectPos = -1
    var fromPay = true
    override fun convert(holder: BaseViewHolder, item: Discount) {
        val imageView = holder.setText(R.id.tv_amount, item.amount.toString())
            .setBackgroundResource(
                R.id.root,
                if (item.status != null && item.status == 0) {
                    R.color.transparent
                } else {
                    R.color.gray_color
                }
            ).getView<ImageView>(R.id.iv)
            imageView.isSelected = getItemPosition(item) == selectPos
            imageView.visibility =
                if (item.status != null && item.status == 0 && fromPay) View.VISIBLE else View.GONE

    }
}
