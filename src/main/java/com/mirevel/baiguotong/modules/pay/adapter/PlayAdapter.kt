/*
 * Lists purchasable plan options, each row showing the time, the price with a ¥ sign and the
 * R.string.单位人民币 suffix, and a name shared by all rows. A tap on a row's tv_play button is passed
 * to the OnPayButtonClickListener. Call setName before binding, because every row reads the same
 * name field.
 */
package com.mirevel.baiguotong.modules.pay.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail

class PlayAdapter : BaseQuickAdapter<PlanItemDetail, BaseViewHolder>(R.layout.item_play) {
    private var name: String? = null
    // 定义一个接口
    interface OnPayButtonClickListener {
        fun onPayButtonClick(item: PlanItemDetail)


    }

    // 设置接口引用
    private var onPayButtonClickListener: OnPayButtonClickListener? = null

    fun setOnPayButtonClickListener(listener: OnPayButtonClickListener) {
        this.onPayButtonClickListener = listener
    }
    private var textTime: String? = null

    override fun convert(holder: BaseViewHolder, item: PlanItemDetail) {
        val text =
        if (item.time == 744) context.getString(R.string.包月)
        else String.format(context.getString(R.string.某小时), item.time.toString())
        textTime = text
        holder
            .setText(R.id.tv_time, text)
            .setText(R.id.tv_price, "${"\u00a5"}${item.price}${context.resources.getString(R.string.单位人民币)}")
            .setText(R.id.tv_name, name)


        // The handler reads adapterPosition when tapped, so it reports the item currently at that
        // position rather than the one first bound. NO_POSITION, given while a row is being
        // removed, is ignored. Each bind replaces the handler on a recycled view.
        holder.getView<TextView>(R.id.tv_play).setOnClickListener {
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val item = getItem(position) // 获取点击的Item数据
                onPayButtonClickListener?.onPayButtonClick(item)
            }
        }
    }
    public fun setName(name: String) {
        this.name = name
    }
}
