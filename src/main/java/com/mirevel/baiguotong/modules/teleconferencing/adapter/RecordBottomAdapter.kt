/*
 * Binds RecordDetail rows into the item_record_detail layout, styling the text lines from the size
 * and colour settings held in KVManage and adding 2 to both sizes on tablets. Each bind fills the
 * source line with comment ranges drawn as background plus underline spans. It also fills the
 * translation line or a placeholder, shows an optional extra line, and builds a three-column photo
 * grid that opens an image viewer on tap. The isAsr flag is read on every bind and switches the
 * row to source-only display.
 */
package com.mirevel.baiguotong.modules.teleconferencing.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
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
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.views.UnderLineColorSpan
import com.mirevel.baiguotong.modules.capture.adapters.CaptureImgAdapter
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.utils.SystemUtil

@SuppressLint("SetTextI18n")
class RecordBottomAdapter:  BaseQuickAdapter<RecordDetail,BaseViewHolder>(R.layout.item_record_detail) {

    /**
     * Setting this does not refresh rows already shown, so the host must notify the adapter itself
     * after changing it.
     */
    var isAsr = false
    init {
        // Clicks on ivLabel and long clicks on tv_source go to the adapter's child click and child
        // long-click listeners rather than being handled here.
        addChildClickViewIds(R.id.ivLabel)
        addChildLongClickViewIds(R.id.tv_source)
    }
    override fun convert(holder: BaseViewHolder, item: RecordDetail) {
        val tvSource = holder.getView<TextView>(R.id.tv_source)
        // Tablets get the stored size plus 2, e.g. a stored 16 becomes 18 there.
        tvSource.textSize = if (SystemUtil.isPad(tvSource.context)) KVManage.sourceSize()+2f else KVManage.sourceSize().toFloat()
        tvSource.setTextColor(Color.parseColor(KVManage.sourceColor()))
        tvSource.text = item.source
        // In ASR mode only the source line can show, so it always shows; otherwise it follows the
        // original-text setting.
        tvSource.isVisible = isAsr || KVManage.isShowOriginalText()
        // Replaces the plain text just set with a spanned copy that marks each valid comment
        // range.
        addHighLight(item,tvSource)
        val tvTranslation = holder.getView<TextView>(R.id.tv_translation)
        tvTranslation.textSize = if (SystemUtil.isPad(tvTranslation.context)) KVManage.translateSize()+2f else KVManage.translateSize().toFloat()
        tvTranslation.setTextColor(Color.parseColor(KVManage.translateColor()))
        // Clears any icon left on a recycled view; getTranslation puts it back only for a "{}"
        // target, and an empty target gets one newline from getPlaceHolder(1).
        tvTranslation.setCompoundDrawables(null,null,null,null)
        tvTranslation.text = if (!item.target.isNullOrEmpty()) getTranslation(item.target!!,tvTranslation).toString() else getPlaceHolder(1)
        tvTranslation.isVisible = !isAsr
        val tvEn = holder.getView<TextView>(R.id.tv_en)
        tvEn.textSize = if (SystemUtil.isPad(tvEn.context)) KVManage.translateSize()+2f else KVManage.translateSize().toFloat()
        tvEn.setTextColor(Color.parseColor(KVManage.translateColor()))
        tvEn.text = item.enSubsidiary
        // The extra line is hidden in ASR mode and whenever it has no text.
        tvEn.isVisible = !isAsr && !item.enSubsidiary.isNullOrEmpty()
        // The label icon shows only when the row carries comment text.
        holder.setGone(R.id.ivLabel,item.commentContent.isNullOrEmpty())
        // Find the RecyclerView for the image list
        val rcvChild = holder.getView<RecyclerView>(R.id.rcvChild)
        // A new layout manager and image adapter are built on every bind, so a recycled row never
        // keeps another record's photos.
        if (!item.photoPath.isNullOrEmpty()){
            rcvChild.isVisible = true
            // Set the layout manager for the image list
            rcvChild.layoutManager = GridLayoutManager(context, 3)
            // Create an adapter for the image list and set it to the RecyclerView
            val adapter = CaptureImgAdapter(item.photoPath!!)
            rcvChild.adapter =adapter
            // Tapping a photo opens the viewer at that photo's index over the whole list,
            // animating from the tapped view, with saving turned off.
            adapter.setOnItemChildClickListener  { _, view, position ->
                if (view.id == R.id.ivCaptureImg){
                    XPopup.Builder(context)
                        .watchView(holder.itemView)
                        .atView(holder.itemView)
                        .asImageViewer(
                            view as ImageView,  // Click view for displaying transition effect
                            position,  // Index of the image list
                            item.photoPath?.toList(),  // Image list
                            null,  // Event callback for image viewer
                            SmartGlideImageLoader()  // Image loader
                        ).isShowSaveButton(false).show()
                }
            }
        }else{
            rcvChild.isVisible = false
        }
    }

    /**
     * Each comments entry must be a "start,end" pair of integer character offsets into source. A
     * range is drawn only when 0 <= start < end <= source length; e.g. with source "hello world"
     * (11 chars), "0,5" marks "hello" and "6,12" is skipped. A null or empty source clears the
     * text instead.
     */
    private fun addHighLight(recordDetail: RecordDetail, tv: TextView) {
        if (recordDetail.source.isNullOrEmpty()) {
            tv.text = ""
            return
        }
        val highLightSp = SpannableStringBuilder(recordDetail.source)
        recordDetail.comments?.forEach {
            val start = it.split(",")[0].toInt()
            val end = it.split(",")[1].toInt()
            val backgroundColorSpan = BackgroundColorSpan(Color.parseColor("#F9FA92"))
            val underLineColorSpan = UnderLineColorSpan()
            if (start >= 0 && start < end && recordDetail.source!!.length >= end) {
                highLightSp.setSpan(backgroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                highLightSp.setSpan(underLineColorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        tv.text = highLightSp
    }

    /**
     * Returns lineCount newline characters, used as filler text when there is no translation.
     */
    private fun getPlaceHolder(lineCount: Int): String {
        return  StringBuilder().apply {
            for (i in 0 until lineCount){
                append("\n")
            }
        }.toString()
    }
    /**
     * A translation of exactly "{}" is shown as the translate icon plus an ellipsis; any other
     * text is shown unchanged with the icon removed.
     */
    private fun getTranslation(translation: String,tv: TextView):CharSequence {
        return if ("{}" == translation) {
            val drawable = AppCompatResources.getDrawable(
                tv.context,
                R.drawable.ic_moment_translate
            )
            if (drawable != null) {
                // Bounds are required here because setCompoundDrawables draws a drawable only
                // within bounds already set; the icon is 50 by 50 pixels.
                drawable.setBounds(0, 0, 50, 50)
            }
            tv.setCompoundDrawables(drawable,null,null,null)
            "……"
        } else {
            tv.setCompoundDrawables(null,null,null,null)
            translation
        }
    }
}
