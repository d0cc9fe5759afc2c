/*
 * Binds each ToolBean to an item_product_introduction row, putting its title into the tv text view
 * and its resource id into the iv image view.
 */
package com.mirevel.baiguotong.modules.product_introduction.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.product_introduction.bean.ToolBean
import javax.inject.Inject

class ProductIntroductionAdapter @Inject constructor() :
    BaseQuickAdapter<ToolBean, BaseViewHolder>(R.layout.item_product_introduction) {
    override fun convert(holder: BaseViewHolder, item: ToolBean) {
        // setText returns the holder, so the image call applies to the same row.
        holder.setText(R.id.tv, item.title).setImageResource(R.id.iv, item.src)
    }
}
