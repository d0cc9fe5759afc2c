/*
 * Binds each RecordDetail's source and target text into a list row, restyling size, colour and
 * visibility from KVManage settings on every bind. A single playing row and direction are held in
 * adapter state: addPlayAnimation marks a row and rebinds it, and stopAnimation clears the state
 * and rebinds all rows. During binding, convert starts the speaker AnimationDrawable that matches
 * the direction and resets the other one to its first frame. When isTop is set, every bound row is
 * flipped 180 degrees on both axes.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.utils.SystemUtil

/**
 * 翻译对话适配器
 * @param isShowPlayView 是否允许播放
 * @param isTop 是否上面翻转
 */
class AutoDialogueAdapter(
    var isShowPlayView: Boolean = false,
    var isTop: Boolean = false
) :
    BaseQuickAdapter<RecordDetail, AutoDialogueAdapter.AutoHolder>(
        R.layout.item_auto_dialogue
    ) {
    /**
     * Read together with playVoicePosition on each rebind to decide which row animates.
     */
    var isPlay = false
    /**
     * When true, both play icons are hidden; this check runs after the original-text visibility,
     * so it overrides that setting.
     */
    var type = false

    //正在播放的位置，-1 表示没有
    var playVoicePosition = -1

    //播放方向：0 播放源文本（from）图标，1 播放目标文本（to）图标
    var direction = 1

    init {
        // Registers both icons for child click callbacks, so the caller's listener receives taps
        // on either icon.
        addChildClickViewIds(
            R.id.ivPlayVideoFrom,
            R.id.ivPlayVideoTo
        )
    }

    /**
     * dir is 0 for the source icon and 1 for the target icon; only the row at position is rebound
     * here.
     */
    fun addPlayAnimation(position: Int, dir: Int) {
        Log.d("playAudio", "添加动画-->$dir;;$position")
        isPlay = true
        playVoicePosition = position
        direction = dir
        notifyItemChanged(position)
    }

    /**
     * notifyDataSetChanged defers the rebind, so by the time convert runs, isPlay is false and
     * playVoicePosition is -1, and every visible row takes the reset branch.
     */
    fun stopAnimation() {
        isPlay = false
        direction = 1
        notifyDataSetChanged() // 停止可见 Item 的动画
        playVoicePosition = -1
    }


    override fun convert(holder: AutoHolder, item: RecordDetail) {
        // Tablets get text two points larger than the stored size, e.g. a stored 16 becomes 18.
        if (SystemUtil.isPad(context)) {
            holder.tvFromTranslateSource.textSize = KVManage.sourceSize() + 2f
            holder.tvToTranslateSource.textSize = KVManage.translateSize() + 2f
        } else {
            holder.tvFromTranslateSource.textSize = KVManage.sourceSize().toFloat()
            holder.tvToTranslateSource.textSize = KVManage.translateSize().toFloat()
        }
        // Color.parseColor throws IllegalArgumentException if a stored value is not a valid colour
        // string.
        holder.tvFromTranslateSource.setTextColor(Color.parseColor(KVManage.sourceColor()))
        holder.tvToTranslateSource.setTextColor(Color.parseColor(KVManage.translateColor()))
        holder.ivPlayVideoFrom.visibility =
            if (KVManage.isShowOriginalText()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        holder.tvFromTranslateSource.visibility =
            if (KVManage.isShowOriginalText()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        holder.getView<View>(R.id.view_divider2).visibility =
            if (!KVManage.isShowOriginalText()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        Log.d("双语同传类型-->", "双语同传类型type:$type")
        // Both icons are hidden after their visibility was already set above.
        if (type) {
            holder.ivPlayVideoFrom.visibility = View.GONE
            holder.ivPlayVideoTo.visibility = View.GONE
        }
        holder.setText(R.id.tvFromTranslateSource, item.source)
            .setText(R.id.tvToTranslateSource, item.target)

        if (isShowPlayView) {
            kotlin.runCatching {
                // Example: after addPlayAnimation(3, 0), row 3 starts its source icon while its
                // target icon is stopped on frame 0.
                if (isPlay && holder.layoutPosition == playVoicePosition) {
                    // Posted so the drawable work runs on the UI thread after the pending layout
                    // pass.
                    holder.ivPlayVideoTo.post {
                        val animationDrawable = holder.ivPlayVideoTo.drawable as AnimationDrawable
                        val frameMin: Drawable = animationDrawable.getFrame(0)
                        // The animation restarts only when it is stopped or showing frame 0. In
                        // every other case, including a run already past frame 0, it is stopped
                        // and shown on frame 0.
                        if (direction == 1 && (!animationDrawable.isRunning || animationDrawable.current == frameMin)) {
                            animationDrawable.stop()
                            animationDrawable.start()
                        } else {
                            animationDrawable.stop()
                            animationDrawable.selectDrawable(0)
                        }
                    }

                    holder.ivPlayVideoFrom.post {
                        val animationDrawable =
                            holder.ivPlayVideoFrom.drawable as AnimationDrawable
                        val frameMin: Drawable = animationDrawable.getFrame(0)
                        if (direction == 0 && (!animationDrawable.isRunning || animationDrawable.current == frameMin)) {
                            animationDrawable.stop()
                            animationDrawable.start()
                        } else {
                            animationDrawable.stop()
                            animationDrawable.selectDrawable(0)
                        }
                    }
                } else {
                    // Rows that are not playing reset both icons, so recycled holders do not keep
                    // an old animation running.
                    holder.ivPlayVideoFrom.post {
                        val animationDrawable =
                            holder.ivPlayVideoFrom.drawable as AnimationDrawable
                        animationDrawable.stop()
                        animationDrawable.selectDrawable(0)
                    }

                    holder.ivPlayVideoTo.post {
                        val animationDrawable = holder.ivPlayVideoTo.drawable as AnimationDrawable
                        animationDrawable.stop()
                        animationDrawable.selectDrawable(0)
                    }
                }
            }.onFailure { it.printStackTrace() }
        }

    }

    /**
     * The rotation is applied after the base bind. It is only ever set here and never cleared.
     */
    override fun onBindViewHolder(holder: AutoHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (isTop) {
            holder.itemView.rotationX = 180f
            holder.itemView.rotationY = 180f
        }
    }

    /**
     * Looks up the four views once per holder so that convert can reuse them.
     */
    inner class AutoHolder(itemView: View) : BaseViewHolder(itemView) {
        val ivPlayVideoFrom = itemView.findViewById<ImageView>(R.id.ivPlayVideoFrom)
        val ivPlayVideoTo = itemView.findViewById<ImageView>(R.id.ivPlayVideoTo)
        val tvFromTranslateSource = itemView.findViewById<TextView>(R.id.tvFromTranslateSource)
        val tvToTranslateSource = itemView.findViewById<TextView>(R.id.tvToTranslateSource)

    }
}
