/*
 * Binds favourite text entries into a list, showing source, target and a favourite icon, with
 * child clicks registered on the player and select icons. startAnim records the playing row and
 * refreshes it. stopAnim refreshes that same stored row, so it acts on whatever row the last
 * startAnim set.
 */
package com.mirevel.baiguotong.modules.offline_translator.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineTextBean

import javax.inject.Inject

class CollectTextAdapter @Inject constructor() : BaseQuickAdapter<OfflineTextBean, BaseViewHolder>(R.layout.item_offline_text_collect, null){

    /**
     * A value of -1 means no row. startAnim(-1) updates the flags but refreshes nothing.
     */
    private var clickPosition = -1
    private var isStop = true

    init {
        addChildClickViewIds(R.id.img_player, R.id.img_select)
    }

    fun startAnim(clickPosition:Int){
        this.clickPosition = clickPosition
        isStop = false
        if (clickPosition > -1) {
            notifyItemChanged(clickPosition)
        }
    }

    fun stopAnim(){
        isStop = true
        if (clickPosition > -1) {
            notifyItemChanged(clickPosition)
        }
    }


    override fun convert(holder: BaseViewHolder, item: OfflineTextBean) {
        // The player icon is hidden on every row. The divider is hidden only on the last row.
        holder.setText(R.id.tv_source, item?.source)
            .setText(R.id.tv_target, item?.target)
            .setImageResource(R.id.img_select,  if(item?.favoriteState == 1) R.drawable.img_collect_purple else  R.drawable.img_collect_nor)
            .setGone(R.id.img_player, true)
            .setVisible(R.id.divider, holder.getLayoutPosition() !=itemCount-1)

    }
}
