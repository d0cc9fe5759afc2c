/*
 * Lists RecordDetail rows in two modes switched by isAsr. ASR mode shows only the source text,
 * with a divider between rows. Translation mode shows the translation, and shows the source only
 * when KVManage allows original text. Text size and color are read from KVManage on every bind,
 * and CaptureViewHolder caches the two TextViews per holder. Taps on the translation reach the
 * base adapter's child-click listener.
 */
package com.mirevel.baiguotong.modules.offline_translator.adapters

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.utils.SystemUtil

class OfflineTranscribeAdapter(data: MutableList<RecordDetail>?, var isAsr: Boolean) :
    BaseQuickAdapter<RecordDetail, OfflineTranscribeAdapter.CaptureViewHolder>(
        R.layout.item_offline_translate,
         data
    ) {

    init {
        addChildClickViewIds(R.id.tv_translation)
    }


     /**
     * 获取指定行的占位符
     */
    private fun getPlaceHolder(lineCount: Int): String {
        // Returns lineCount newlines; for example, 1 gives a single newline, so an empty target
        // still leaves blank space instead of empty text.
        val sb = StringBuilder()
        for (i in 0 until lineCount) {
            sb.append("\n")
        }
        return sb.toString()
    }

    override fun convert(holder: CaptureViewHolder, item: RecordDetail) {
        if (SystemUtil.isPad(context)){
            holder.tvSource.textSize = KVManage.sourceSize() + 2f
            holder.tvTranslation.textSize = KVManage.translateSize() + 2f
        }else{
            holder.tvSource.textSize = KVManage.sourceSize().toFloat()
            holder.tvTranslation.textSize = KVManage.translateSize().toFloat()
        }
        holder.tvSource.setTextColor(Color.parseColor(KVManage.sourceColor()))
        holder.tvTranslation.setTextColor(Color.parseColor(KVManage.translateColor()))
        val originalMode = KVManage.isShowOriginalText()
        holder.tvSource.visibility = if (originalMode || isAsr) View.VISIBLE else View.GONE
        if (isAsr) {
            // setVisible(false) leaves the last row's divider invisible but still taking up space.
            holder.setVisible(R.id.divider, holder.layoutPosition != itemCount - 1)
                .setText(R.id.tv_source, "${item.source}")
                .setGone(R.id.tv_translation, true)
        } else {
            // Clears any icon a recycled holder kept from an earlier "{}" row before
            // getTranslation may set it again.
            holder.tvTranslation.setCompoundDrawables(null, null, null, null)
            holder
                .setText(R.id.tv_source, "${item.source}")
                .setGone(R.id.tv_source, !KVManage.isShowOriginalText())
                .setText(
                    R.id.tv_translation,
                    if (item.target.isNullOrEmpty()) getPlaceHolder(1) else getTranslation(
                        item.target!!,
                        holder.getView(R.id.tv_translation)
                    ).toString()
                )
        }
    }

    /**
     * The exact text "{}" is shown as an icon followed by "……"; any other text is shown as is,
     * with no icon.
     */
    private fun getTranslation(translation: String, tv: TextView): CharSequence? {
        return if (("{}") == translation) {
            val mFontDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_moment_translate)
            // setCompoundDrawables uses the drawable's own bounds, so without these fixed 50-pixel
            // bounds the icon would draw nothing.
            mFontDrawable?.setBounds(
                0,
                0,
                50,
                50
            )
            tv.setCompoundDrawables(mFontDrawable, null, null, null)
            "……"
        } else {
            tv.setCompoundDrawables(null, null, null, null)
            translation
        }
    }

    /**
     * Looks up both TextViews once when the holder is created, so convert reuses them on each
     * rebind.
     */
    inner class CaptureViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var tvTranslation: TextView
        var tvSource: TextView


        init {
            tvTranslation = itemView.findViewById(R.id.tv_translation)
            tvSource = itemView.findViewById(R.id.tv_source)
        }
    }

}
