/*
 * Renders each RecordDetail as source text, translation and an optional English line, with sizes
 * and colours taken from KVManage settings. Playback is tracked through pos: setSeek stores the
 * playing row and refreshes only the old and new rows. convert then compares each row's
 * layoutPosition with pos to set that row's texts in bold italic and show its play icon. isAsr
 * hides the translation lines, isListen turns off all playing styling, and isExitAudio controls
 * the play icon.
 */
package com.mirevel.baiguotong.modules.teleconferencing.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.views.UnderLineColorSpan
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.utils.SystemUtil
import javax.inject.Inject

class CloudRecordDetailAdapter @Inject constructor() :
    BaseQuickAdapter<RecordDetail, BaseViewHolder>(R.layout.item_record_detail) {

    /**
     * -1 means no row is playing. setSeek never notifies a negative position.
     */
    private var pos = -1//播放时定位

    var isAsr = false  //是否是ASR

    var isListen = false//是否是倾听

    var isExitAudio = true  //是否存在音频文件
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun convert(holder: BaseViewHolder, item: RecordDetail) {

        val isSelectedItem = pos == holder.layoutPosition  //播放时是否需要显示播放状态

        holder.getView<TextView>(R.id.tv_source).apply {
            // Uses the stored source size, plus 2 on tablets. For example, a setting of 16 becomes
            // 18 on a pad.
            textSize =
                if (SystemUtil.isPad(context)) KVManage.sourceSize().toFloat() + 2 else KVManage.sourceSize()
                    .toFloat()
            setTextColor(Color.parseColor(KVManage.sourceColor()))
            text = item.source
            // Source is hidden only on non-ASR rows when the original-text setting is off. ASR
            // rows always show it.
            visibility = if (!isAsr && !KVManage.isShowOriginalText()) View.GONE else View.VISIBLE
            // Runs after the plain text is assigned and replaces it with the spanned version.
            addHighLight(item, this, isSelectedItem)
        }
        holder.getView<TextView>(R.id.tv_translation).apply {
            textSize =
                if (SystemUtil.isPad(context)) KVManage.translateSize().toFloat() + 2 else KVManage.translateSize()
                    .toFloat()
            setTextColor(Color.parseColor(KVManage.translateColor()))

            // A null or empty target shows the ellipsis placeholder with an icon. A target of "{}"
            // gets the same placeholder through getTranslation.
            text =
                if (item.target.isNullOrEmpty()) getPlaceHolder(this) else getTranslation(
                    item.target!!,
                    this
                )

            visibility = if (!isAsr) View.VISIBLE else View.GONE
        }

        holder.getView<TextView>(R.id.tv_en).apply {
            textSize =
                if (SystemUtil.isPad(context)) KVManage.translateSize().toFloat() + 2 else KVManage.translateSize()
                    .toFloat()
            setTextColor(Color.parseColor(KVManage.translateColor()))
            text = item.enSubsidiary

            visibility = if (!isAsr && !item.enSubsidiary.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        // The label icon and child list are always hidden here. The play icon shows only on the
        // playing row, outside listen mode, when audio exists.
        holder.setGone(R.id.ivLabel, true)
            .setVisible(R.id.ivPlaySource, isSelectedItem && !isListen && isExitAudio)
            .setGone(R.id.rcvChild, true)

        // Excluding "{}" and empty targets leaves the placeholder ellipsis from above untouched.
        val hasTranslation = !item.target.isNullOrEmpty() && "{}" != item.target
        if (isSelectedItem && !isListen) {//该item正在被播放
            if (hasTranslation) addItemPosition(item.target, holder.getView(R.id.tv_translation))
            addItemPosition(item.enSubsidiary, holder.getView(R.id.tv_en))
        } else {
            // Rows that are not playing still get plain text reassigned, which drops bold italics
            // left on a recycled view.
            if (hasTranslation) addItemPosition(
                item.target,
                holder.getView(R.id.tv_translation),
                isSettingSpan = false
            )
            addItemPosition(item.enSubsidiary, holder.getView(R.id.tv_en), isSettingSpan = false)
        }
    }

    //添加高亮
    private fun addHighLight(recordDetail: RecordDetail, tv: TextView, isItemSelected: Boolean) {
        // Each comment entry is a "start,end" pair of character offsets. For example, "2,5" on
        // "abcdefg" marks "cde" with a yellow background and an underline span. Pairs with start <
        // 0, start >= end, or end beyond the source length are skipped.
        if (!recordDetail.source.isNullOrEmpty()) {
            val spannable = SpannableStringBuilder(recordDetail.source)
            // Null comments are treated as an empty list.
            for (s in recordDetail.comments ?: arrayListOf<String>()) {
                val start = s.split(",")[0].toInt()
                val end = s.split(",")[1].toInt()
                val bcSpan = BackgroundColorSpan(Color.parseColor("#F9FA92"))
                val ucSpan = UnderLineColorSpan()
                if (start >= 0 && start < end) {
                    if ((recordDetail.source?.length ?: 0) < end){
                        continue
                    }
                    spannable.setSpan(bcSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(ucSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }

            // On the playing row, bold italic covers the whole source on top of any comment spans.
            if (isItemSelected && !isListen) {//该item正在被播放且不是倾听
                val highLight = StyleSpan(Typeface.BOLD_ITALIC)
                spannable.setSpan(
                    highLight,
                    0,
                    recordDetail.source!!.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            tv.text = spannable
        } else {
            // Empty or null source clears the text, so a recycled view does not keep another row's
            // text.
            tv.text = ""
        }
    }


    /**
     * Puts a 50x50 icon at the start of the text and returns an ellipsis. The icon stays until
     * getTranslation clears it.
     */
    private fun getPlaceHolder(tv: TextView): CharSequence {
        val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_moment_translate)
        drawable?.setBounds(0, 0, 50, 50)
        tv.setCompoundDrawables(drawable, null, null, null)
        return "……"
    }

    //判断是否是占位符
    private fun getTranslation(translation: String, tv: TextView): CharSequence {
        return if ("{}" == translation) {
            val drawable = AppCompatResources.getDrawable(tv.context, R.drawable.ic_moment_translate)
            drawable?.setBounds(0, 0, 50, 50)
            tv.setCompoundDrawables(drawable, null, null, null)
            "……"
        } else {
            // Removes any placeholder icon left from an earlier bind of this recycled view.
            tv.setCompoundDrawables(null, null, null, null)
            translation
        }
    }

    /**
     * A repeated position is ignored. For example, moving from 3 to 7 rebinds row 3, which loses
     * its styling, and row 7, which gains it. Passing -1 rebinds only the old row, which clears
     * playback styling.
     */
    fun setSeek(position: Int) {
        if (pos == position) {
            return
        }
        val old = pos
        pos = position
        if (old >= 0) {
            notifyItemChanged(old)
        }
        if (position >= 0) {
            notifyItemChanged(position)
        }
    }

    /**
     * Returns the playing row index, or -1 when none is playing.
     */
    fun getSeek() = pos

    //正在播放时以粗斜体显示
    private fun addItemPosition(source: String?, tv: TextView, isSettingSpan: Boolean = true) {
        // When isSettingSpan is false, or the source is null or empty, the text is set plainly and
        // any earlier spans are lost.
        if (isSettingSpan && !source.isNullOrEmpty()) {
            val spannableStringBuilder = SpannableStringBuilder(source)
            val styleSpan = StyleSpan(Typeface.BOLD_ITALIC)
            spannableStringBuilder.setSpan(
                styleSpan,
                0,
                source.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tv.text = spannableStringBuilder
        } else {
            tv.text = source
        }
    }


}
