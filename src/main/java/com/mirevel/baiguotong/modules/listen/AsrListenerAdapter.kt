/*
 * Shows speech records as a list in which each row carries source and translated text styled from
 * stored settings, plus copy, enlarge and play buttons whose taps are passed to the callback with
 * the row position. The record's itemType selects one of two row layouts. Playback state lives in
 * isPlay and playVoicePosition: addPlayAnimation and stopAnimation update these fields and request
 * a rebind, and convert then restarts or resets the play icon's frame animation for each bound
 * row.
 */
package com.mirevel.baiguotong.modules.listen

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.databinding.ItemSimultaneousMsgAppBinding
import com.mirevel.baiguotong.databinding.ItemSimultaneousMsgDeviceListenBinding
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.utils.SystemUtil

class AsrListenerAdapter(private val asrListenerClickCallBack: AsrListenerClickCallBack) :
    BaseMultiItemQuickAdapter<RecordDetail, BaseViewHolder>(null) {

    /**
     * 记录播放语音的位置
     */
    var playVoicePosition = -1

    /**
     * 是否正在播放
     */
    var isPlay = false

    /**
     * 增加播放动画
     */
    fun addPlayAnimation(position: Int) {
        Log.d("playAudio", "添加动画；；；position==" + position)
        isPlay = true
        // Only the new row is rebound here; convert then restarts its animation from the first
        // frame.
        playVoicePosition = position
        notifyItemChanged(position)
    }

    /**
     * 停止动画
     */
    fun stopAnimation() {
        Log.d("playAudio", "暂停动画；；；stopAnimation==" + playVoicePosition)
        isPlay = false
        // -1 means no row is playing, so there is nothing to rebind.
        if (playVoicePosition != -1) {
            notifyItemChanged(playVoicePosition)
            // Reset only after notifying, because the rebind call needs the old position as its
            // argument.
            playVoicePosition = -1
        }
    }

    override fun convert(holder: BaseViewHolder, item: RecordDetail) {
        val sourceText = holder.getView<TextView>(R.id.source_text)
        // On a tablet the stored size grows by 2, so a source size of 16 becomes 18f; elsewhere it
        // is used as is.
        val origin = if (SystemUtil.isPad(sourceText.context)) KVManage.sourceSize()
            .plus(2f) else KVManage.sourceSize().toFloat()
        sourceText.textSize = origin
        // parseColor throws IllegalArgumentException if the stored color string is not a valid
        // color.
        sourceText.setTextColor(Color.parseColor(KVManage.sourceColor()))
        sourceText.text = item.source
        sourceText.visibility = if (KVManage.isShowOriginalText()) View.VISIBLE else View.GONE

        val targetText = holder.getView<TextView>(R.id.target_text)

        val translate = if (SystemUtil.isPad(targetText.context)) KVManage.translateSize()
            .plus(2f) else KVManage.translateSize().toFloat()
        targetText.textSize = translate
        targetText.setTextColor(Color.parseColor(KVManage.translateColor()))
        targetText.text = item.target

        // The edit icon and the second translation line are hidden on every bind.
        holder.setGone(R.id.img_modify, true)
            .setGone(R.id.target_text2, true)

        val img_copy = holder.getView<ImageView>(R.id.img_copy)
        val img_enlarge = holder.getView<ImageView>(R.id.img_enlarge)
        val img_player = holder.getView<ImageView>(R.id.img_player)

        // Listeners are replaced on each bind, and layoutPosition is read at tap time, so the
        // callback gets the row's current position rather than the one at bind time.
        img_copy.setOnClickListener {
            asrListenerClickCallBack.onItemChildClick(holder.layoutPosition, img_copy)
        }

        // Returning true consumes the long press so no ordinary click follows it.
        img_copy.setOnLongClickListener {
            asrListenerClickCallBack.onItemChildLongClick(holder.layoutPosition, img_copy)
            true
        }

        img_enlarge.setOnClickListener {
            asrListenerClickCallBack.onItemChildClick(holder.layoutPosition, img_enlarge)
        }

        img_player.setOnClickListener {
            asrListenerClickCallBack.onItemChildClick(holder.layoutPosition, img_player)
        }

        runCatching {
            // While playing, only the row at playVoicePosition restarts its animation from frame
            // 0; all other rows are left as they are.
            if (isPlay) {
                Log.d("playAudio", "AAA--start-->" + holder.layoutPosition + ";;" + playVoicePosition)
                if (holder.layoutPosition == playVoicePosition) {
                    // Posted to the view's message queue, so the animation change runs after this
                    // bind returns; the cast expects the player icon to hold an AnimationDrawable.
                    img_player.post {
                        val animationDrawable = img_player.drawable as AnimationDrawable
                        animationDrawable.stop()
                        animationDrawable.selectDrawable(0) //取第一帧图片
                        animationDrawable.start()
                        Log.d("playAudio", "AAA--start")
                    }
                }
            } else {
                // When nothing is playing, every bound row stops its animation and shows the first
                // frame, which clears any animation left on a recycled row.
                Log.d("playAudio", "CCC--==" + holder.layoutPosition)
                img_player.post {
                    val animationDrawable = img_player.drawable as AnimationDrawable
                    animationDrawable.stop()
                    animationDrawable.selectDrawable(0) //取第一帧图片
                }
            }
        }.onFailure {
            it.printStackTrace()
        }


    }

    /**
     * The record's itemType becomes the viewType that onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int) = getItem(position).itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Type 0 uses the app message layout; any other value uses the device listen layout.
        return if (viewType == 0) {
            BaseViewHolder(
                ItemSimultaneousMsgAppBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            )
        } else {
            BaseViewHolder(
                ItemSimultaneousMsgDeviceListenBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            )
        }

    }
}
