/*
 * Shows saved OfflineTextBean translations with source, target, a favorite icon chosen by
 * favoriteState, and a player icon. Taps on the player and favorite icons reach the base adapter's
 * child-click listener. Playback state follows the same startAnim/stopAnim pattern as the listener
 * adapter. Rows whose ttsCode fails the OfflineLanUtils check always show the no-audio icon.
 */
package com.mirevel.baiguotong.modules.offline_translator.adapters

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.offline_translator.OfflineLanUtils
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineTextBean
import javax.inject.Inject

class OfflineTextAdapter @Inject constructor() :
    BaseQuickAdapter<OfflineTextBean, BaseViewHolder>(R.layout.item_offline_text_collect, null) {

    private var clickPosition = -1
    private var isStop = true
    /**
     * Registering these ids is what makes the base adapter's child-click listener fire for them.
     */
    init {
        addChildClickViewIds(R.id.img_player, R.id.img_select)
    }

    fun startAnim(clickPosition: Int) {
        this.clickPosition = clickPosition
        isStop = false
        if (clickPosition>-1) {
            notifyItemChanged(clickPosition)
        }
    }
    fun stopAnim() {
        isStop = true
        if (clickPosition>-1) {
            notifyItemChanged(clickPosition)
        }
    }
    override fun convert(holder: BaseViewHolder, item: OfflineTextBean) {
        val imgPlayer = holder.getView<ImageView>(R.id.img_player)
        holder.setText(R.id.tv_source, item.source)
        // Only favoriteState 1 gets the purple icon; any other value shows the unselected one. The
        // last row's divider is made invisible.
        holder.setText(R.id.tv_target, item.target)
            .setImageResource(
                R.id.img_select,
                if (item.favoriteState == 1) R.drawable.img_collect_purple
                else R.drawable.img_collect_nor
            ).setVisible(R.id.divider, holder.layoutPosition != itemCount - 1)
        // Unplayable rows skip the clickPosition check, so clickPosition is not reset here even
        // when it points at this row.
        if (!OfflineLanUtils.isYouDaoResources(item.ttsCode)) {
            imgPlayer.setImageResource(R.drawable.volume_no_played)
        }else{
            if (clickPosition == holder.layoutPosition) {
                if (!isStop){
                    imgPlayer.setImageResource(R.drawable.ic_player_pause)
                }else{
                    imgPlayer.setImageResource(R.drawable.ic_player_start)
                    clickPosition = -1
                }
            }else{
                imgPlayer.setImageResource(R.drawable.ic_player_start)
            }
        }
    }
}
