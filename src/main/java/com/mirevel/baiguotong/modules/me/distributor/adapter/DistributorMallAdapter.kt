/*
 * Binds mall goods into cards sized to the column width passed at construction. The currency comes
 * from countryCode when that is "EN" or "CN", and otherwise from ip. Set countryCode before rows
 * bind, or refresh afterwards, for it to take effect. The cover is resized and then loaded with
 * Glide.
 */
package com.mirevel.baiguotong.modules.me.distributor.adapter

import android.graphics.Paint
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.view.BLImageView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.distributor.bean.MallItemBean

class DistributorMallAdapter(val width: Int, val ip: String): BaseQuickAdapter<MallItemBean, BaseViewHolder>(R.layout.item_distributor_mall) {
    /**
     * Empty by default, which leaves the price choice to ip.
     */
    var countryCode = ""
    init {
        addChildClickViewIds(R.id.bclContent, R.id.largeSoldOut)
    }
    override fun convert(holder: BaseViewHolder, item: MallItemBean) {
        holder.setText(R.id.tvName, item.goodsName)
        holder.getView<TextView>(R.id.tvOriginalPrice).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        val imageView = holder.getView<BLImageView>(R.id.iv)
        val layoutParams = imageView.layoutParams
        layoutParams.width = width
        if (countryCode == "EN") {
            // Height equals width here, e.g. 300 → 300f / 1 → 300, so covers are square in every
            // branch.
            layoutParams.height = (width * 1f / 1).toInt()
            // Foreign prices use abroadSellingPrice in US$, so 1999.0 prints "US$19.99".
            holder.setText(R.id.tvSellPrice, "US$${(item.abroadSellingPrice ?: 0.00) / 100}")
            holder.setText(R.id.tvOriginalPrice, "US$${(item.originalPrice ?: 0.00) / 100}")
        } else if(countryCode == "CN"){
            layoutParams.height = width
            holder.setText(R.id.tvSellPrice, "￥${(item.sellingPrice ?: 0.00)  / 100}")
            holder.setText(R.id.tvOriginalPrice, "￥${(item.originalPrice ?: 0.00) / 100}")
        }else{
            if (ip =="CN"){
                layoutParams.height = width
                holder.setText(R.id.tvSellPrice, "￥${(item.sellingPrice ?: 0.00) / 100 }")
                holder.setText(R.id.tvOriginalPrice, "￥${(item.originalPrice ?: 0.00) / 100}")
            }else{
                layoutParams.height = (width * 1f / 1).toInt()
                holder.setText(R.id.tvSellPrice, "US$${(item.abroadSellingPrice ?: 0.00) / 100}")
                holder.setText(R.id.tvOriginalPrice, "US$${(item.originalPrice ?: 0.00) / 100}")
            }
        }
        // Assigning the params back applies the new size before Glide loads into the view.
        imageView.layoutParams = layoutParams
        Glide.with(context).load(item.goodsCoverImg).into(imageView)
        holder.setText(R.id.tvTag, item.tag)
        // The sold-out overlay shows only when stockNum is exactly 0, so a null stock leaves it
        // hidden.
        holder.setVisible(R.id.largeSoldOut, item.stockNum == 0)
    }
}
