/*
 * Shows point amounts with one selected row and a bonus line whose text depends on the membership
 * flags. selectPosition records the choice, and convert marks the matching row and computes the
 * bonus from vipPoint.
 */
package com.mirevel.baiguotong.modules.pay.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.base.BaseActivity
import com.mirevel.baiguotong.modules.pay.bean.Amount
import java.math.BigDecimal
import java.math.RoundingMode

class BuyPointAdapter(val act: BaseActivity) :
    BaseQuickAdapter<Amount, BaseViewHolder>(R.layout.item_my_buy_point) {
    var isSvip = false
    var isVip = true
    /**
     * Starts at 0, so the first row is selected until selectPosition is called.
     */
    private var selectPositionPoint = 0 //选中的位置

    fun selectPosition(positionPoint: Int) {
        if (positionPoint != selectPositionPoint) {
            val pre = selectPositionPoint
            selectPositionPoint = positionPoint
            // Only the old and new rows are redrawn, so one loses and the other gains the selected
            // state.
            notifyItemChanged(pre)
            notifyItemChanged(selectPositionPoint)
        }
    }

    override fun convert(holder: BaseViewHolder, item: Amount) {
        holder.setText(R.id.tv, item.amount)
        holder.getView<View>(R.id.tv).isSelected = getItemPosition(item) == selectPositionPoint

        // A missing or non-numeric vipPoint counts as zero.
        val vipPoint = item.vipPoint?.toDoubleOrNull() ?: 0.00
        val pointStockProfit = vipPoint / 100
        // Divides by 100 and rounds half-up to two places. For example, vipPoint "1250" gives
        // 12.5, and with amount "100" the member branches show 112.5.
        val pointS = BigDecimal(pointStockProfit).setScale(2, RoundingMode.HALF_UP).toDouble()
        // isVip is checked first and starts true, so the isSvip branch runs only after isVip is
        // set to false.
        if (isVip) {
            holder.setBackgroundResource(R.id.iv_vip, R.drawable.icon_pay_vip)
            holder.setText(
                R.id.tv_vip_desc,
                (item.amount.toDouble() + pointS).toString() + act.getString(R.string.点)
            )
        } else if (isSvip) {
            holder.setBackgroundResource(R.id.iv_vip, R.drawable.icon_pay_svip)
            holder.setText(
                R.id.tv_vip_desc,
                (item.amount.toDouble() + pointS).toString() + act.getString(R.string.点)
            )
        } else {
            holder.setBackgroundResource(R.id.iv_vip, R.drawable.icon_pay_svip)
            holder.setText(
                R.id.tv_vip_desc,
                String.format(
                    act.getString(R.string.多加),
                    pointS.toString() + act.getString(R.string.点)
                )
            )
        }
    }
}
