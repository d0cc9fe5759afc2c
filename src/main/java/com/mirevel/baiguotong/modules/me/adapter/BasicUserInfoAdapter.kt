/*
 * Binds BasicUserInfo rows to item_base_user_info. Depending on isHead, each row shows either the
 * inventory text or an image loaded with Glide.
 */
package com.mirevel.baiguotong.modules.me.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.bean.BasicUserInfo
import javax.inject.Inject

class BasicUserInfoAdapter @Inject constructor() : BaseQuickAdapter<BasicUserInfo, BaseViewHolder>(R.layout.item_base_user_info) {
    init {
        // Registers tvCheckMore so that taps on it reach the adapter's child-click listener rather
        // than the row click.
        addChildClickViewIds(R.id.tvCheckMore)
    }
    override fun convert(holder: BaseViewHolder, item: BasicUserInfo) {
        // A state of 1 shows the 已收集状态 text with the count appended, so a count of 3 adds "(3次)".
        // Any other state shows 未收集状态.
        val strState = if (item.state==1){
            context.resources.getString(R.string.已收集状态)+"(${item.count}次)"
        }else{
            context.resources.getString(R.string.未收集状态)
        }
        holder.setText(R.id.tvInfoNameContent,item.nameInfo)
            .setText(R.id.tvInfoNameInventory,item.infoNameInventory)
            .setText(R.id.tvCollectState,strState)
            .setText(R.id.tvScenarioContent,item.scenarioContent)
            .setText(R.id.tvPurposeInventory,item.purposeInventory)
            .setGone(R.id.tvInfoNameInventory,item.isHead)
            .setGone(R.id.ivHeader,!item.isHead)
            .setGone(R.id.tvCheckMore,!item.isClickEnabled)
            // For head rows, infoNameInventory is used as the image source for ivHeader, while the
            // text view that would show it is hidden above.
            if (item.isHead){
                Glide.with(context).load(item.infoNameInventory).into(holder.getView<ImageView>(R.id.ivHeader))
            }
    }
}
