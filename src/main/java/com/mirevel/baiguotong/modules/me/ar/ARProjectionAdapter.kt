/*
 * Binds each ReverseTranslateTarget into a row that shows its msg and its source text. Both are
 * styled from settings passed in through upDataView, and the one row that upDataPosition marks as
 * playing is drawn larger. Colors come from a fixed 23-entry list, indexed by the stored color
 * positions.
 */
package com.mirevel.baiguotong.modules.me.ar

import android.util.Log
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.SystemUtil

class ARProjectionAdapter(data: MutableList<ReverseTranslateTarget>?) :
    BaseQuickAdapter<ReverseTranslateTarget, BaseViewHolder>(R.layout.item_ar_project_msg, data) {
    /**
     * -1 means no row is marked; convert compares each row's layout position with this value to
     * decide whether to enlarge it.
     */
    private var playPosition = -1 // 正在播放那一条？
    private var isShow = false
    /**
     * Both color fields are indexes into the getColorId list, so they must stay in 0..22 or
     * binding a row throws.
     */
    private var colorIntTarget = 0
    private var colorIntSource = 0
    /**
     * Font step; convert turns it into tvSizeInt*2+14 as a TextView size, so the default 1 gives
     * 16.
     */
    private var tvSizeInt = 1

    /**
     * With isPlay false, clears the mark and redraws only the position passed in, not the row
     * marked before. With isPlay true, redraws the previously marked row and then the new one, so
     * the enlargement moves. A negative position then only clears the mark after redrawing the old
     * row.
     */
    fun upDataPosition(playPosition: Int, isPlay:Boolean = true) {
        if (!isPlay){
            this.playPosition = -1
            Log.d("当前播放的位置","--------$playPosition")
            if (playPosition>=0){
                notifyItemChanged(playPosition)
            }
        } else { // 播放中
            val lastPo = this.playPosition
            this.playPosition = playPosition
            if (lastPo >= 0) { // 取消上一个
                Log.d("当前播放的位置","lastPo==$lastPo")
                notifyItemChanged(lastPo)
            }
            if (this.playPosition >= 0) { // 播放中的
                Log.d("当前播放的位置","playPosition==$playPosition")
                // Position 0 redraws the whole list instead of a single row.
                if (this.playPosition == 0) {
                    notifyDataSetChanged()
                } else {
                    notifyItemChanged(this.playPosition)
                }
            }
        }

    }

    override fun convert(holder: BaseViewHolder, item: ReverseTranslateTarget) {
        holder.setText(R.id.tvTarget, item.msg)
            .setText(R.id.tvSource, item.source)
            .setTextColor(R.id.tvTarget, getColorId(colorIntTarget))
            .setTextColor(R.id.tvSource, getColorId(colorIntSource))
            .setVisible(R.id.tvSource, isShow)
        // Example: tvSizeInt 2 gives 18, and the playing row becomes 27. On a tablet, 2 is added
        // after the scaling, giving 29.
        val vSize = tvSizeInt * 2 + 14
        var vSizeA = vSize.toFloat()
        if (holder.layoutPosition == playPosition) {
            Log.d("当前播放的位置","vSizeA=$vSizeA;;$playPosition")
            vSizeA *= 1.5f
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
     * Maps a stored color position to a color int; positions outside 0..22 throw
     * IndexOutOfBoundsException. The list holds the same values in the same order as
     * ARSettingActivity.colors.
     */
    private fun getColorId(colorInt: Int): Int {
        val colors = arrayListOf(
            -16777216, -7023138, -5181452, -16151399,
            -65536, -16711936, -16776961,
            -256, -65281,
            -23296, -8355712, -5952982, -16181, -4724547,
            -15086931, -7551051, -6230303, -4264505, -2697801,
            -3032460, -1651028, -1266274, -761748,
        )
        return colors[colorInt]
    }

    /**
     * Only stores the new style. Nothing here notifies the adapter, so rows already on screen keep
     * their old look until they are bound again.
     */
    fun upDataView(isShowSource: Boolean, tvSizeInt: Int, colorIntSource: Int, colorIntTarget: Int) {
        isShow = isShowSource
        this.colorIntSource = colorIntSource
        this.colorIntTarget = colorIntTarget
        this.tvSizeInt = tvSizeInt

    }

}
