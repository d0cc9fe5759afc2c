/*
 * Binds RecordDetail rows into one of two layouts chosen by each item's itemType. Source and
 * target text are styled from KVManage settings. Taps and long presses on the row's icons and
 * texts go to the OfflineDialogueClickCallBack with the row's position and the view id. The caller
 * drives playback: startAnim marks a row as playing and stopAnim marks it stopped, and each
 * refreshes that row so convert switches its player icon between pause and start.
 */
package com.mirevel.baiguotong.modules.offline_translator.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.databinding.ItemOfflineMsgAppBinding
import com.mirevel.baiguotong.databinding.ItemOfflineMsgDeviceListenBinding
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.utils.SystemUtil

class OfflineListenerAdapter(private val asrListenerClickCallBack: OfflineDialogueClickCallBack) :
    BaseMultiItemQuickAdapter<RecordDetail, BaseViewHolder>(null) {
    /**
     * Row whose player icon reflects playback; -1 means none.
     */
    private var clickPosition = -1
    private var isStop = true

    /**
     * Only the new row is refreshed; a negative position just records the state without a redraw.
     */
    fun startAnim(clickPosition: Int) {
        this.clickPosition = clickPosition
        isStop = false
        if (clickPosition>-1) {
            notifyItemChanged(clickPosition)
        }
    }
    /**
     * Keeps clickPosition so the refreshed row draws the start icon; convert then resets it to -1.
     */
    fun stopAnim() {
        isStop = true
        if (clickPosition>-1) {
            notifyItemChanged(clickPosition)
        }
    }
    override fun convert(holder: BaseViewHolder, item: RecordDetail) {
        holder.getView<TextView>(R.id.source_text).apply {
            // Pads get the stored size plus 2sp. Color.parseColor below throws
            // IllegalArgumentException if KVManage returns an unparseable color string.
            textSize = if (SystemUtil.isPad(context)) KVManage.sourceSize() +2f else KVManage.sourceSize().toFloat()
            setTextColor(Color.parseColor(KVManage.sourceColor()))
            text = item.source
            visibility = if (KVManage.isShowOriginalText()) View.VISIBLE else View.GONE
        }
        holder.getView<TextView>(R.id.target_text).apply {
            textSize = if (SystemUtil.isPad(context)) KVManage.translateSize() +2f else KVManage.translateSize().toFloat()
            setTextColor(Color.parseColor(KVManage.translateColor()))
            text = item.target
        }
        // The edit icon and the second target line are hidden on every bind, whatever the item
        // type.
        holder.setGone(R.id.img_modify, true).setGone(R.id.target_text2, true)
        val imgCopy = holder.getView<ImageView>(R.id.img_copy)
        val imgEnlarge = holder.getView<ImageView>(R.id.img_enlarge)
        val imgPlayer = holder.getView<ImageView>(R.id.img_player)
        val imgModify = holder.getView<ImageView>(R.id.img_modify)
        val sourceText = holder.getView<TextView>(R.id.source_text)
        val targetText = holder.getView<TextView>(R.id.target_text)

        // Example: after startAnim(3), row 3 shows pause. After stopAnim, row 3 rebinds with the
        // start icon and clickPosition returns to -1, so a second stopAnim refreshes nothing.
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
        // Listeners read holder.layoutPosition at tap time, not bind time, so the callback gets
        // the row's current position even after rows shift.
        imgCopy.setOnClickListener {
            asrListenerClickCallBack.onItemChildClick(holder.layoutPosition, R.id.img_copy)
        }
        imgModify.setOnClickListener {
            asrListenerClickCallBack.onItemChildClick(holder.layoutPosition, R.id.img_modify)
        }

        imgEnlarge.setOnClickListener {
            asrListenerClickCallBack.onItemChildClick(holder.layoutPosition, R.id.img_enlarge)
        }
        imgPlayer.setOnClickListener {
            asrListenerClickCallBack.onItemChildClick(holder.layoutPosition, R.id.img_player)
        }
        // Returning true consumes the long press, so it does not also fire a click.
        imgCopy.setOnLongClickListener {
            asrListenerClickCallBack.onItemChildLongClick(holder.layoutPosition, R.id.img_copy)
            return@setOnLongClickListener true
        }
        sourceText.setOnLongClickListener {
            asrListenerClickCallBack.onItemChildLongClick(holder.layoutPosition, R.id.source_text)
            return@setOnLongClickListener true
        }
        targetText.setOnLongClickListener {
            asrListenerClickCallBack.onItemChildLongClick(holder.layoutPosition, R.id.target_text)
            return@setOnLongClickListener true
        }
    }

    /**
     * The type comes straight from RecordDetail.itemType. onCreateViewHolder maps 0 to the app
     * layout and every other value to the device-listen layout.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == 0) {
            BaseViewHolder(
                ItemOfflineMsgAppBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root
            )
        } else {
            BaseViewHolder(
                ItemOfflineMsgDeviceListenBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root
            )
        }
    }
}
