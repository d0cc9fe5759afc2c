/*
 * Shows mall goods as chat cards, with the name, a price converted from fen and the cover image
 * loaded by Glide.
 */
package com.mirevel.baiguotong.modules.im.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.mall.MallDetail
import com.mirevel.baiguotong.utils.SystemUtil

class MallGoodsItemAdapter(data: MutableList<MallDetail>) :
    BaseQuickAdapter<MallDetail, BaseViewHolder>(R.layout.item_msg_mall_goods, data) {
    init {
        // Taps on the csl view go to the adapter's child click listener rather than its item click
        // listener.
        this.addChildClickViewIds(R.id.csl)
    }

    override fun convert(helper: BaseViewHolder, item: MallDetail) {
        // The !! on sellingPrice throws if the price is null. For example, 1999 fen is shown as
        // ￥19.99.
        helper.setText(R.id.tvMallContent, item.goodsName).setText(  // 源数据为分所以要除以100
            R.id.tvMallPrice, "￥" + SystemUtil.div(
                item.sellingPrice!!.toDouble(), 100.0, 2  // 源数据为分所以要除以100
            )
        )
        val view = helper.getView<ImageView>(R.id.ivMall)
        Glide.with(context).load(item.goodsCoverImg).into(view)
    }


}
