/*
 * Lists items with a name, an optional tips line and a button whose label and selected state
 * follow isHave. Taps on the button are registered as child clicks, so they go to the adapter's
 * child click listener and not to the row click listener.
 */
package com.mirevel.baiguotong.modules.me.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.bean.PexBean

import javax.inject.Inject

class PexListPageAdapter @Inject constructor() :
    BaseQuickAdapter<PexBean, BaseViewHolder>(R.layout.item_pex_list_page) {

    init {
        // Without this registration BaseQuickAdapter attaches no child click handler to
        // tvCanOverClick.
        addChildClickViewIds(R.id.tvCanOverClick)
    }

    override fun convert(holder: BaseViewHolder, item: PexBean) {
        holder.setText(R.id.tvCanOverPex, item.name)
            .setText(R.id.tvTips, item.tips)
            .setGone(R.id.tvTips, item.tips.isNullOrEmpty())
            .setText(
                R.id.tvCanOverClick,
                if (item.isHave) context.resources.getString(R.string.已开启) else context.resources.getString(
                    R.string.去开启
                )
            )
        // Both the label and the selected state come from the same isHave value, so they always
        // match.
        holder.getView<TextView>(R.id.tvCanOverClick).isSelected = item.isHave
    }
}
