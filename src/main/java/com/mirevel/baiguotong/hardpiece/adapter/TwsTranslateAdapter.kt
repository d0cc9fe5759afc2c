/*
 * Shows earbud-mode subtitle records as rows: source text with highlighted note ranges, the
 * translation or a waiting marker, and a four-column grid of screenshots that opens a full-screen
 * viewer. Text sizes, colours and whether the source is shown are read from KVManage on every
 * bind, so a settings change appears once rows are bound again. Taps on the translation and label,
 * and long presses on the source, reach BaseQuickAdapter's child click listeners.
 */
package com.mirevel.baiguotong.hardpiece.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.views.UnderLineColorSpan
import com.mirevel.baiguotong.modules.capture.adapters.CaptureImgAdapter
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.utils.SystemUtil

/**
 * 入耳模式 字幕
 */
class TwsTranslateAdapter(data: MutableList<RecordDetail>?, mLxService: String) :
    BaseQuickAdapter<RecordDetail, TwsTranslateAdapter.CaptureViewHolder>(R.layout.item_tws_translate, data) {

    init {
        // Only these ids are reported to setOnItemChildClickListener and
        // setOnItemChildLongClickListener.
        addChildClickViewIds(R.id.tv_translation, R.id.ivLabel)
        addChildLongClickViewIds(R.id.tv_source)
    }

    override fun convert(holder: CaptureViewHolder, item: RecordDetail) {
        if (SystemUtil.isPad(context)) {
            // On tablets the stored sizes grow by 2, so 16 becomes 18 sp, because setTextSize with
            // a float uses sp.
            holder.tvSource.textSize = KVManage.sourceSize() + 2f
            holder.tvTranslation.textSize = KVManage.translateSize() + 2f
        } else {
            holder.tvSource.textSize = KVManage.sourceSize().toFloat()
            holder.tvTranslation.textSize = KVManage.translateSize().toFloat()
        }
        // Color.parseColor throws IllegalArgumentException if a stored colour string cannot be
        // parsed.
        holder.tvSource.setTextColor(Color.parseColor(KVManage.sourceColor()))
        holder.tvTranslation.setTextColor(Color.parseColor(KVManage.translateColor()))
        //英文
        holder.tvEn.setTextColor(Color.parseColor(KVManage.translateColor()))

        addHighLight(item, holder.tvSource)

        val commentStr = item.commentContent

        // tv_en is filled but always hidden. ivLabel appears only when commentContent has text,
        // and the source is hidden when showing original text is off.
        holder.setText(R.id.tv_en, item.enSubsidiary.toString())
            .setGone(R.id.tv_en, true)
            .setGone(R.id.ivLabel, commentStr.isNullOrEmpty())
            .setGone(R.id.tv_source, !KVManage.isShowOriginalText())
            .setText(
                R.id.tv_translation,
                if (item.target.isNullOrEmpty()) {
                    // For an empty target, any icon left by a recycled row is cleared and one
                    // newline is shown, so the row keeps a line of height.
                    holder.tvTranslation.setCompoundDrawables(null, null, null, null)
                    getPlaceHolder(1)
                } else getTranslation(item.target!!, holder.getView(R.id.tv_translation))
            )
        //截图
        if (!item.photoPath.isNullOrEmpty()) {
            holder.rcvChild.visibility = View.VISIBLE
            // A new layout manager and CaptureImgAdapter are created on each bind, so every row
            // gets its own grid.
            holder.rcvChild.layoutManager = GridLayoutManager(context, 4)
            val adapter = CaptureImgAdapter(item.photoPath!!)
            holder.rcvChild.adapter = adapter
            // Tapping an image opens the XPopup viewer at the tapped position over all this
            // record's photo paths, with the save button hidden.
            adapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.ivCaptureImg) {
                    XPopup.Builder(context).watchView(holder.itemView)
                        .atView(holder.itemView)
                        .asImageViewer(
                            view as ImageView,
                            position, item.photoPath?.toList(), null, SmartGlideImageLoader()
                        )
                        .isShowSaveButton(false)
                        .show()
                }
            }
        } else {
            // The grid is hidden for rows without screenshots so a recycled row never shows stale
            // images.
            holder.rcvChild.visibility = View.GONE
        }
    }

    /**
     * 点位符换行
     */
    private fun getPlaceHolder(line: Int): String {
        // Builds a string of the given number of newlines; 1 gives "\n" and 0 gives an empty
        // string.
        val stringBuilder = StringBuilder()
        for (i in 0 until line) {
            stringBuilder.append("\n")
        }
        return stringBuilder.toString()
    }

    private fun getTranslation(translation: String, tv: TextView): CharSequence {
        // The literal "{}" marks a pending translation: a 50 by 50 pixel icon is put to the left
        // and an ellipsis is shown. Any other text clears that icon.
        if ("{}" == translation) {
            val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_moment_translate)
            drawable?.setBounds(0, 0, 50, 50)
            tv.setCompoundDrawables(drawable, null, null, null)
            return "……"
        }
        tv.setCompoundDrawables(null, null, null, null)
        return translation
    }

    private fun addHighLight(recordDetail: RecordDetail, tv: TextView) {
        // An empty source clears the text so a recycled row does not keep old spans.
        if (recordDetail.source.isNullOrEmpty()) {
            tv.text = ""
            return
        }
        val builder = SpannableStringBuilder(recordDetail.source)
        //背景色
        recordDetail.comments?.forEach {
            // Each comment is a "start,end" pair of character offsets. A missing comma or a
            // non-numeric part throws before any span is set.
            val startPos = it.split(",")[0].toInt()
            val endPos = it.split(",")[1].toInt()
            val fcs = BackgroundColorSpan(Color.parseColor("#F9FA92"))
            val fcs2 = UnderLineColorSpan()

            // A span is only applied when 0 <= start < end <= length. For example, "2,5" on a
            // 10-character source marks characters 2 to 4, while "5,5" or "3,12" are skipped.
            if (startPos in 0 until endPos && recordDetail.source!!.length >= endPos) {
                //笔记高亮显示字颜色：
                builder.setSpan(fcs, startPos, endPos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                //下划线
                builder.setSpan(fcs2, startPos, endPos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        tv.text = builder
    }

    /**
     * Looks up the four views once when the holder is created, so convert can use them on every
     * bind without a findViewById call.
     */
    inner class CaptureViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var tvTranslation: TextView = itemView.findViewById(R.id.tv_translation)
        var tvSource: TextView = itemView.findViewById(R.id.tv_source)
        var tvEn: TextView = itemView.findViewById(R.id.tv_en)
        var rcvChild: RecyclerView = itemView.findViewById(R.id.rcvChild)
    }


}
