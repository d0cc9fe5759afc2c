/*
 * Shows each RecordDetail as a capture row. Text sizes and colours come from KVManage settings,
 * and comment ranges in the source text get highlight spans. Whether the translation and secondary
 * lines appear depends on whether the service is a speech-recognition mode. Rows with photo paths
 * get a nested four-column grid of CaptureImgAdapter, and tapping an image opens an XPopup viewer
 * anchored to the row. Clicks on the ids registered in init reach listeners the host sets on the
 * base adapter.
 */
package com.mirevel.baiguotong.modules.capture.adapters

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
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
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.utils.SystemUtil

class CaptureTranslateAdapter(data: MutableList<RecordDetail>?, private var mLxService: String) :
    BaseQuickAdapter<RecordDetail, CaptureTranslateAdapter.CaptureViewHolder>(
        R.layout.item_capture_translate,
        data
    ) {
    /**
     * True only for "ASR" and "ASR_TRANSLATION". It is computed once at construction, so every row
     * uses the same branch in convert.
     */
    private var isAsr = mLxService == "ASR" || mLxService == "ASR_TRANSLATION"

    /**
     * BaseQuickAdapter forwards clicks on the translation text and label icon, and long clicks on
     * the source text, to the host's child listeners. Without these ids those listeners never
     * fire.
     */
    init {
        // 添加子控件的监听回调
        addChildClickViewIds(R.id.tv_translation, R.id.ivLabel)
        addChildLongClickViewIds(R.id.tv_source)
    }

    override fun convert(holder: CaptureViewHolder, item: RecordDetail) {
        // On tablets both sizes are the stored value plus 2, so a stored 16 becomes 18. Stored
        // colour strings must be parseable by Color.parseColor, which throws
        // IllegalArgumentException otherwise.
        if (SystemUtil.isPad(context)) {
            holder.tvSource.textSize = KVManage.sourceSize() + 2f
            holder.tvTranslation.textSize = KVManage.translateSize() + 2f
        } else {
            holder.tvSource.textSize = KVManage.sourceSize().toFloat()
            holder.tvTranslation.textSize = KVManage.translateSize().toFloat()
        }
        holder.tvSource.setTextColor(Color.parseColor(KVManage.sourceColor()))
        holder.tvTranslation.setTextColor(Color.parseColor(KVManage.translateColor()))
        holder.tvEn.setTextColor(Color.parseColor(KVManage.translateColor()))
        addHighLight(item, holder.tvSource)

        // In ASR modes only the source text shows, since isAsr is true here and both setGone calls
        // hide their views. The divider is hidden only on the last row, where layoutPosition
        // equals itemCount - 1.
        if (isAsr) {
            holder.setVisible(
                R.id.divider,
                holder.layoutPosition != itemCount - 1
            ).setGone(R.id.tv_en, isAsr)
                .setGone(R.id.tv_translation, isAsr)
                .setGone(R.id.ivLabel, item.commentContent.isNullOrEmpty())
        } else {
            // The secondary line is hidden when it is empty or when original text is turned off,
            // and the source is hidden in the latter case too. A null or empty target shows the
            // icon placeholder.
            holder.setText(R.id.tv_en, item.enSubsidiary.toString())
                .setGone(
                    R.id.tv_en,
                    TextUtils.isEmpty(item.enSubsidiary) || !KVManage.isShowOriginalText()
                )
                .setGone(R.id.ivLabel, item.commentContent.isNullOrEmpty())
                .setGone(R.id.tv_source, !KVManage.isShowOriginalText())
                .setText(
                    R.id.tv_translation,
                    if (item.target.isNullOrEmpty()) getPlaceHolder(holder.getView(R.id.tv_translation))
                    else getTranslation(item.target!!, holder.getView(R.id.tv_translation))
                )
        }
        // Both branches set visibility because holders are recycled, so a row without photos must
        // hide a grid left from an earlier item.
        if (item.photoPath.isNullOrEmpty()) {
            holder.rcvChild.visibility = View.GONE
        } else {
            holder.rcvChild.visibility = View.VISIBLE
            // A new layout manager and CaptureImgAdapter are created on every bind. The click
            // lambda captures this item, so the viewer opens this row's photo list at the tapped
            // position.
            holder.rcvChild.layoutManager = GridLayoutManager(context, 4)
            val adapter = CaptureImgAdapter(item.photoPath!!)
            holder.rcvChild.adapter = adapter
            adapter.setOnItemChildClickListener { _, view, position ->
                val id = view.id
                if (id == R.id.ivCaptureImg) {
                    XPopup.Builder(context)
                        .watchView(holder.itemView)
                        .atView(holder.itemView)
                        .asImageViewer(
                            view as ImageView,
                            position, item.photoPath?.toList(), null, SmartGlideImageLoader()
                        )
                        .isShowSaveButton(false)
                        .show()
                }
            }

        }
    }

    /**
     * Places a 50x50 translate icon as the left compound drawable and returns an ellipsis as the
     * text.
     */
    private fun getPlaceHolder(tv: TextView): CharSequence {
        val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_moment_translate)
        drawable?.setBounds(0, 0, 50, 50)
        tv.setCompoundDrawables(drawable, null, null, null)
        return "……"
    }

    /**
     * A target of exactly "{}" gets the same icon placeholder as a missing one. Any other text
     * clears the drawables so a recycled row doesn't keep the icon.
     */
    private fun getTranslation(translation: String, tv: TextView): CharSequence {
        if ("{}" == translation) {
            val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_moment_translate)
            drawable?.setBounds(0, 0, 50, 50)
            tv.setCompoundDrawables(drawable, null, null, null)
            return "……"
        }
        tv.setCompoundDrawables(null, null, null, null)
        return translation
    }

    /**
     * Each comments entry is "start,end" in character offsets. For example, "2,5" on "abcdefg"
     * marks "cde". Entries with a negative start, with start >= end or with end past the source
     * length are skipped. A missing comma or a non-numeric part throws.
     */
    private fun addHighLight(recordDetail: RecordDetail, tv: TextView) {
        if (recordDetail.source.isNullOrEmpty()) {
            tv.text = ""
            return
        }
        val builder = SpannableStringBuilder(recordDetail.source)
        if (recordDetail.comments != null) {
            for (commentStr in recordDetail.comments!!) {
                val start = commentStr.split(",")[0].toInt()
                val end = commentStr.split(",")[1].toInt()
                val backgroundSpan = BackgroundColorSpan(Color.parseColor("#F9FA92")) //背景色
                val underlineSpan = UnderLineColorSpan() //下划线

                if (start < 0 || start >= end) {
                    continue
                }
                // 标记得到始末位置
                if (recordDetail.source!!.length >= end) {
                    // With INCLUSIVE_EXCLUSIVE, text inserted at the start falls inside the span
                    // and text at the end does not.
                    builder.setSpan(backgroundSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) // 设置背景色（注意：设置时要用builder）
                    builder.setSpan(underlineSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)   // 下划线（注意：设置时要用builder）
                }
            }
        }
        tv.text = builder
    }

    inner class CaptureViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var tvTranslation: TextView = itemView.findViewById(R.id.tv_translation)
        var tvSource: TextView = itemView.findViewById(R.id.tv_source)
        var tvEn: TextView = itemView.findViewById(R.id.tv_en)
        var rcvChild: RecyclerView = itemView.findViewById(R.id.rcvChild)
    }
}
