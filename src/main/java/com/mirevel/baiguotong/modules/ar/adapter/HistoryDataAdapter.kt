/*
 * Binds recorded history entries to list rows. Each row shows the source text with comment
 * highlights, an optional secondary line, an optional translation, and a grid of attached photos
 * that opens in an image viewer. The seek property marks one row as playing: that row shows the
 * play icon and renders its texts in bold italic. Translations that are missing or equal to "{}"
 * show as an ellipsis with a translate icon.
 */
package com.mirevel.baiguotong.modules.ar.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.views.UnderLineColorSpan
import com.mirevel.baiguotong.modules.capture.adapters.CaptureImgAdapter
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

class HistoryDataAdapter : BaseQuickAdapter<RecordDetail, BaseViewHolder>(
    R.layout.item_history_details_list_adapter_layout,
) {

    /**
     * When true, the translation view is hidden on every row; this is applied after its text is
     * set.
     */
    var isAsr : Boolean = false
    private var pos: Int = -1

    var seek: Int
        get() = pos
        set(value) {
            // Only the previously playing row and the new one are redrawn, and negative positions
            // are skipped. For example, changing seek from 3 to 5 redraws rows 3 and 5, setting -1
            // only clears the old row, and setting the same value again does nothing.
            if (pos != value) {
                val old = pos
                pos = value
                if (old >=0) notifyItemChanged(old)
                if (value >=0) notifyItemChanged(value)
            }
        }

    /**
     * Long presses on the source text and taps on the translation or the label icon go to the
     * adapter's child listeners.
     */
    init {
        addChildLongClickViewIds(R.id.tv_source)
        addChildClickViewIds(R.id.tv_translation, R.id.ivLabel)
    }

    override fun convert(holder: BaseViewHolder, item: RecordDetail) {
        // The label icon shows only when the entry has comment content, and the play icon only on
        // the row whose position equals pos.
        holder.setGone(R.id.tv_en, item.enSubsidiary.isNullOrEmpty())
            .setGone(R.id.ivLabel, item.commentContent.isNullOrEmpty())
            .setVisible(R.id.ivPlaySource, holder.layoutPosition == pos)
            .setText(
                R.id.tv_translation,
                if (item.target.isNullOrEmpty()) {
                    getPlaceHolder(holder.getView(R.id.tv_translation))
                } else {
                    getTranslation(item.target!!, holder.getView(R.id.tv_translation))
                },
            ).setGone(R.id.tv_translation,isAsr)
        // The photo grid gets a fresh three-column layout and adapter on every bind, so a reused
        // row never shows another entry's photos.
        val chileRcv = holder.getView<RecyclerView>(R.id.rcvChild)
        if (item.photoPath.isNullOrEmpty()) {
            chileRcv.isVisible = false
        } else {
            chileRcv.isVisible = true
            chileRcv.layoutManager = GridLayoutManager(context, 3)
            val data = item.photoPath!!
            chileRcv.adapter = CaptureImgAdapter(data).apply {
                setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.ivCaptureImg -> {
                            // Opens a viewer over all of this entry's photos, starting at the
                            // tapped one and anchored to the row, with no save button.
                            XPopup.Builder(this@HistoryDataAdapter.context).watchView(holder.itemView)
                                .atView(holder.itemView).asImageViewer(
                                    view as ImageView,
                                    position,
                                    item.photoPath?.toList(),
                                    null,
                                    SmartGlideImageLoader(),
                                ).isShowSaveButton(false).show()
                        }
                    }
                }
            }
        }
        val isPlaying = pos == holder.layoutPosition
        // A target of "{}" counts as untranslated, so the placeholder set above stays in place and
        // is not overwritten.
        val hasTranslation = !item.target.isNullOrEmpty() && "{}" != item.target
        // Both branches set the texts again, either plain or bold italic, so a row that stops
        // playing loses its earlier styling.
        if (isPlaying) {
            if (hasTranslation) addItemPosition(item.target, holder.getView(R.id.tv_translation))
            addItemPosition(item.enSubsidiary, holder.getView(R.id.tv_en))
        } else {
            if (hasTranslation) addItemPosition(item.target, holder.getView(R.id.tv_translation), false)
            addItemPosition(item.enSubsidiary, holder.getView(R.id.tv_en), false)
        }
        addHighLight(item, holder.getView(R.id.tv_source), isPlaying)
    }

    /**
     * Puts a 50x50 px translate icon at the start of the view and returns an ellipsis as the
     * placeholder text.
     */
    private fun getPlaceHolder(tv: TextView): CharSequence {
        val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_moment_translate)
        drawable?.setBounds(0, 0, 50, 50)
        tv.setCompoundDrawables(drawable, null, null, null)
        return "……"
    }

    private fun getTranslation(translation: String, tv: TextView): CharSequence {
        if ("{}" == translation) {
            val drawable = AppCompatResources.getDrawable(tv.context, R.drawable.ic_moment_translate)
            drawable?.setBounds(0, 0, 50, 50)
            tv.setCompoundDrawables(drawable, null, null, null)
            return "……"
        }
        // Clears any icon left from an earlier bind of this reused view.
        tv.setCompoundDrawables(null, null, null, null)
        return translation
    }

    private fun addItemPosition(
        translation: String?,
        tv: TextView,
        isSettingSpan: Boolean = true,
    ) {
        // Bold italic covers the whole text only when styling is requested and the text is
        // non-empty. Otherwise the plain text, possibly null, is set.
        if (translation != null && translation.isNotEmpty() && isSettingSpan) {
            val spannableString = SpannableStringBuilder(translation)
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD_ITALIC),
                0,
                translation.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            tv.text = spannableString
        } else {
            tv.text = translation
        }
    }

    /**
     * Each comment is a "start,end" pair of character offsets. A pair gets a yellow background and
     * an underline only when 0 <= start < end <= source length; for example, "2,5" on a
     * 10-character source marks characters 2 to 4, and other pairs are skipped. An empty source
     * clears the view.
     */
    private fun addHighLight(
        item: RecordDetail,
        tv: TextView,
        isSettingSpan: Boolean,
    ) {
        if (item.source.isNullOrEmpty()) {
            tv.text = ""
        } else {
            val spannableString = SpannableStringBuilder(item.source)
            item.comments?.forEach {
                val start = it.split(",")[0].toInt()
                val end = it.split(",")[1].toInt()
                val span = BackgroundColorSpan(Color.parseColor("#F9FA92"))
                val underSpan = UnderLineColorSpan()
                if (start >= 0 && start < end) {
                    if (item.source!!.length >= end) {
                        spannableString.setSpan(
                            span,
                            start,
                            end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                        spannableString.setSpan(
                            underSpan,
                            start,
                            end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                    }
                }
            }
            if (isSettingSpan) {
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD_ITALIC),
                    0,
                    item.source!!.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            }
            tv.text = spannableString
        }
    }
}
