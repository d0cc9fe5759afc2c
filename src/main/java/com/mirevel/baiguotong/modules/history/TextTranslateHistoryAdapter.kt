/*
 * Binds text translation records into list rows with source and target text, a collect icon and a
 * play button. startAnim and stopAnim record the playing row in clickPosition and isStop, then
 * rebind only that row. convert reads that pair to show a pause or start icon, and it clears
 * clickPosition after it draws a stopped row. Rows whose targetTTS is not 1 show a no-sound icon
 * instead.
 */
package com.mirevel.baiguotong.modules.history

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.room_db.text_translate.TextTranslateBean

/**
 * 历史文本翻译
 *
 * **/
class TextTranslateHistoryAdapter : BaseQuickAdapter<TextTranslateBean, BaseViewHolder>(R.layout.item_text_translate_history, null),
    DraggableModule {
    /**
     * When true, convert hides the collect icon with setGone.
     */
    var isHistory = true

    private var clickPosition = -1
    private var isStop = true

    fun startAnim(clickPosition: Int) {
        this.clickPosition = clickPosition
        isStop = false
        // A value of -1 means no row, so nothing is rebound.
        if (clickPosition > -1) notifyItemChanged(clickPosition)
    }

    fun stopAnim() {
        isStop = true
        if (clickPosition > -1) notifyItemChanged(clickPosition)
    }

    init {
        // Clicks on these view ids reach the adapter's child-click listener.
        addChildClickViewIds(R.id.rl_item, R.id.img_player, R.id.img_select)
    }

    override fun convert(holder: BaseViewHolder, item: TextTranslateBean) {
        holder.setText(R.id.tv_source, item.sourceText)
            .setText(R.id.tv_target, item.targetText)
            .setImageResource(
                R.id.img_select,
                if (item.isCollection == 1) R.drawable.img_collect_purple else R.drawable.img_collect_nor
            )
            .setGone(R.id.img_select, isHistory)
            .setVisible(R.id.divider, holder.layoutPosition != itemCount - 1)
            .setGone(R.id.btv_type, true)
        val playerBtn = holder.getView<ImageView>(R.id.img_player)
        if (item.targetTTS == 1) {
            if (clickPosition == holder.layoutPosition) {
                if (!isStop) {
                    playerBtn.setImageResource(R.drawable.ic_player_pause)
                } else {
                    playerBtn.setImageResource(R.drawable.ic_player_start)
                    // Cleared here, so a later stopAnim with no startAnim rebinds no row.
                    clickPosition = -1
                }
            } else {
                playerBtn.setImageResource(R.drawable.ic_player_start)
            }
        }else{
            playerBtn.setImageResource(R.drawable.volume_no_played)
        }
    }
}
