/*
 * Binds each translation entry to a row showing target and source text, with colours, source
 * visibility and size taken from settings that `upDataView` stores. `upDataPosition` tracks one
 * highlighted row in `playPosition`, and `convert` draws that row's text 1.5 times larger.
 * Settings are read only during binding, so they take effect on rows bound after the call.
 */
package com.mirevel.baiguotong.modules.me.ar

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.SystemUtil

class VerticalScreenAdapter(data: MutableList<ReverseTranslateTarget>?) : BaseQuickAdapter<ReverseTranslateTarget, BaseViewHolder>(R.layout.item_vertical_msg, data) {
    /**
     * -1 means no row is highlighted.
     */
    private var playPosition = -1
    private var isShow = false
    private var tvSizeInt = 1
    private var colorIntSource = 0
    private var colorIntTarget = 0


    /**
     * Refreshes only the rows whose highlight state changes: the old one and the new one. When
     * `isPlay` is false, the highlight is cleared and the given row is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun upDataPosition(playPosition: Int, isPlay: Boolean=true) {
        if (!isPlay){
            this@VerticalScreenAdapter.playPosition = -1
            Log.d("当前播放的位置", "--------$playPosition")
            if (playPosition>=0){
                notifyItemChanged(playPosition)
            }
        }else{
            val lastPo=this.playPosition
            this@VerticalScreenAdapter.playPosition=playPosition
            if (lastPo >= 0) {
                Log.d("当前播放的位置", "lastPo==$lastPo")
                notifyItemChanged(lastPo)
            }
            if (this.playPosition >= 0) {
                Log.d("当前播放的位置", "playPosition==$playPosition")
                // A new highlight at row 0 refreshes every row, not just one.
                if (this@VerticalScreenAdapter.playPosition == 0) {
                    notifyDataSetChanged()
                } else {
                    notifyItemChanged(this@VerticalScreenAdapter.playPosition)
                }
            }
        }

    }

    override fun convert(holder: BaseViewHolder, item: ReverseTranslateTarget) {
        holder
            .setText(R.id.tvTarget, item.msg)
            .setText(R.id.tvSource, item.source)
            .setTextColor(R.id.tvTarget, getColorId(colorIntTarget))
            .setTextColor(R.id.tvSource, getColorId(colorIntSource))
            .setVisible(R.id.tvSource, isShow)
        // Size in sp grows 2 per step. For example, step 1 gives 16, 24 when highlighted, and 26
        // on a pad.
        var vSizeA = (14 + (tvSizeInt * 2)).toFloat()
        if (holder.layoutPosition == playPosition) {
            Log.d("当前播放的位置", "vSizeA=${vSizeA};;$playPosition")
            vSizeA *= 1.5.toFloat()
        }
        if (SystemUtil.isPad(context)) {
            holder.getView<TextView>(R.id.tvSource).textSize = vSizeA + 2
            holder.getView<TextView>(R.id.tvTarget).textSize = vSizeA + 2
        } else {
            holder.getView<TextView>(R.id.tvSource).textSize = vSizeA
            holder.getView<TextView>(R.id.tvTarget).textSize = vSizeA
        }

    }

    /**
     * Maps a stored colour index to an ARGB int. The table has 23 entries, so valid indices are
     * 0–22; any other index throws.
     */
    private fun getColorId(colorInt: Int): Int {

        // 字体颜色
        val colorList = arrayListOf(
            Color.BLACK,
            0xff94d5de.toInt(),
            0xffb0eff4.toInt(),
            0xff098c99.toInt(),
            0xffff0000.toInt(),
            0xff00ff00.toInt(),
            0xff0000ff.toInt(),
            0xffffff00.toInt(),
            0xffff00ff.toInt(),
            0xffffa500.toInt(),
            0xff808080.toInt(),
            0xffa52a2a.toInt(),
            0xffffc0cb.toInt(),
            0xffb7e8bd.toInt(),
            0xff19caad.toInt(),
            0xff8cc7b5.toInt(),
            0xffa0eee1.toInt(),
            0xffbeedc7.toInt(),
            0xffd6d5b7.toInt(),
            0xffd1ba74.toInt(),
            0xffe6ceac.toInt(),
            0xffecad9e.toInt(),
            0xfff4606c.toInt(),
            )

        return colorList[colorInt]

    }

    /**
     * Only stores the values. Callers must refresh or set data for rows already bound to change.
     */
    fun upDataView(isShowSource: Boolean, tvSizeInt: Int, colorIntSource: Int, colorIntTarget: Int) {
        this.isShow = isShowSource
        this.colorIntSource = colorIntSource
        this.colorIntTarget = colorIntTarget
        this.tvSizeInt = tvSizeInt
    }

}
