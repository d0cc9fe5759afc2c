/*
 * Binds record rows much like the bottom adapter, but also tracks one current row through seek.
 * Unless listen mode is on, the current row gets a selected background, bold-italic source,
 * translation and extra lines, and a play icon when audio exists. All other rows are reset to a
 * white background and plain text, which matters because views are recycled. seek rebinds only the
 * old and new rows, while setting isExitAudio rebinds every row. Empty and "{}" targets both show
 * the translate icon with an ellipsis and are never made bold.
 */
package com.mirevel.baiguotong.modules.teleconferencing.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.StyleSpan
import android.view.View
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
import javax.inject.Inject

/**
 * 会议记录
 */
class RecordDetailAdapter @Inject constructor():
    BaseQuickAdapter<RecordDetail, RecordDetailAdapter.RecordDetailViewHolder>(R.layout.item_record_detail) {
    /**
     * isAsr and isListen are read on each bind; setting them does not refresh rows already shown.
     */
    var isAsr = false
    /**
     * When true, the current row keeps normal styling and its play icon stays hidden.
     */
    var isListen = false
    /**
     * Adapter position of the current row, -1 when there is none; written only through seek.
     */
    private var pos = -1

    // 是否存在音频文件
    var isExitAudio = true
    set(value) {
        // Any assignment, even of the same value, rebinds every row so all play icons follow it.
        field = value
        notifyDataSetChanged()
    }

    init {
        addChildLongClickViewIds(R.id.tv_source)
        // Translation and label taps go to the child click listener; source long presses go to the
        // child long-click listener.
        addChildClickViewIds(R.id.tv_translation,R.id.ivLabel)
    }
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n","NotifyDataSetChanged")
    override fun convert(holder: RecordDetailViewHolder, item: RecordDetail) {
        holder.tvSource.setTextColor(Color.parseColor(KVManage.sourceColor()))
        // context here is the adapter's; tablets get the stored size plus 2.
        holder.tvSource.textSize = if (SystemUtil.isPad(context)) KVManage.sourceSize()+2f else KVManage.sourceSize().toFloat()
        holder.tvTranslation.setTextColor(Color.parseColor(KVManage.translateColor()))
        holder.tvTranslation.textSize = if (SystemUtil.isPad(context)) KVManage.translateSize()+2f else KVManage.translateSize().toFloat()
        holder.tvEn.setTextColor(Color.parseColor(KVManage.translateColor()))
        holder.tvEn.textSize = if (SystemUtil.isPad(context)) KVManage.translateSize()+2f else KVManage.translateSize().toFloat()
        // Source is hidden only outside ASR mode with original text turned off, and translation is
        // hidden in ASR mode. The play icon needs three things: this row is current, listen mode
        // is off and audio exists. getTranslation or getPlaceHolder runs before setText and sets
        // or clears the icon as a side effect.
        holder.setGone(R.id.tv_en,item.enSubsidiary.isNullOrEmpty())
            .setGone(R.id.ivLabel,item.commentContent.isNullOrEmpty())
            .setVisible(R.id.ivPlaySource,(holder.layoutPosition == pos && !isListen && isExitAudio))
            .setText(R.id.tv_translation, if (!item.target.isNullOrEmpty()) getTranslation(item.target!!,holder.getView<TextView>(R.id.tv_translation)).toString() else getPlaceHolder(holder.getView<TextView>(R.id.tv_translation)).toString())
            .setGone(R.id.tv_translation, isAsr)
            .setGone(R.id.tv_source, !isAsr && KVManage.isShowOriginalText().not())
        // Find the RecyclerView for the image list
        val rcvChild = holder.getView<RecyclerView>(R.id.rcvChild)
        // A new grid and image adapter are built on every bind, so recycled rows never keep old
        // photos.
        if (!item.photoPath.isNullOrEmpty()){
            rcvChild.isVisible = true
            // Set the layout manager for the image list
            rcvChild.layoutManager = GridLayoutManager(context, 3)
            // Create an adapter for the image list and set it to the RecyclerView
            val adapter = CaptureImgAdapter(item.photoPath!!)
            rcvChild.adapter =adapter
            adapter.setOnItemChildClickListener  { _, view, position ->
                if (view.id == R.id.ivCaptureImg){
                    // Opens the viewer at the tapped index over the whole photo list, with saving
                    // turned off.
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
        // Selection is decided from the bound row's layout position; e.g. after seek = 4 only the
        // row bound at position 4 takes the styled branch.
        val isSettingSpan = pos == holder.layoutPosition
        // Empty and "{}" targets are excluded so the placeholder text and icon set above are not
        // overwritten.
        val hasTranslation = !item.target.isNullOrEmpty() && "{}" != item.target
        if (isSettingSpan && !isListen){
            // tv_en is always rewritten, so a null extra line clears text left from an earlier
            // bind.
            if (hasTranslation) addItemPosition(item.target,holder.getView<TextView>(R.id.tv_translation))
            addItemPosition(item.enSubsidiary,holder.getView<TextView>(R.id.tv_en))
            holder.setBackgroundResource(R.id.root, R.color.selectable_select_text_bg)
        }else{
            // Also runs for the current row in listen mode; it rewrites the text plain to drop
            // bold spans left on this recycled view.
            holder.setBackgroundResource(R.id.root, R.color.white)
            if (hasTranslation) addItemPosition(item.target,holder.getView<TextView>(R.id.tv_translation),false)
            addItemPosition(item.enSubsidiary,holder.getView<TextView>(R.id.tv_en),false)
        }
       // Passes the same flag, so the source line is bold-italic exactly when the other lines are,
       // except that the listen check is repeated inside.
       addHighLight(item,holder.getView<TextView>(R.id.tv_source),isSettingSpan)
    }

    /**
     * Used when target is empty and looks the same as the "{}" case; the 50 by 50 bounds are
     * needed because setCompoundDrawables draws only within bounds already set.
     */
    private fun getPlaceHolder(tv: TextView): CharSequence {
        val drawable = AppCompatResources.getDrawable(
            context,
            R.drawable.ic_moment_translate
        )
        if (drawable != null) {
            drawable.setBounds(0, 0, 50, 50)
        }
        tv.setCompoundDrawables(drawable,null,null,null)
        return "……"
    }
    /**
     * Clears the icon for real text so a recycled view does not keep the placeholder icon.
     */
    private fun getTranslation(translation: String,tv: TextView):CharSequence {
        return if ("{}" == translation) {
            val drawable = AppCompatResources.getDrawable(
                tv.context,
                R.drawable.ic_moment_translate
            )
            if (drawable != null) {
                drawable.setBounds(0, 0, 50, 50)
            }
            tv.setCompoundDrawables(drawable,null,null,null)
            "……"
        } else {
            tv.setCompoundDrawables(null,null,null,null)
            translation
        }
    }

    /**
     * Setting a new value notifies only the old and new rows; repeating the current value does
     * nothing. E.g. 2 to 5 rebinds rows 2 and 5, then 5 to -1 rebinds row 5 only.
     */
    var seek:Int
        get() = pos
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            val lastPosition = pos
            if (lastPosition != value) {
                pos = value
                if (lastPosition >= 0) {
                    notifyItemChanged(lastPosition)
                }
                if (value >= 0) {
                    notifyItemChanged(value)
                }
            }
        }

    /**
     * With isSettingSpan false, or null or empty text, the text is set plain, and null clears the
     * view; otherwise the whole string becomes bold-italic.
     */
    private fun addItemPosition(source: String?, tv: TextView, isSettingSpan: Boolean = true) {
        if (source.isNullOrEmpty() || !isSettingSpan) {
            tv.text = source
            return
        }
        val nickNameSp = SpannableStringBuilder(source)
        nickNameSp.setSpan(StyleSpan(Typeface.BOLD_ITALIC), 0, source.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tv.text = nickNameSp
    }

    /**
     * Comment entries follow the same "start,end" rule: a range is drawn only when 0 <= start <
     * end <= source length.
     */
    private fun addHighLight(recordDetail: RecordDetail, tv: TextView,isSettingSpan: Boolean = false) {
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
     // The bold-italic span covers the whole source on top of the comment spans, so both show on
     // the current row.
     if (isSettingSpan && !isListen)    highLightSp.setSpan(StyleSpan(Typeface.BOLD_ITALIC), 0, recordDetail.source!!.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tv.text = highLightSp
    }

    /**
     * Looks up the three text views once per holder so convert need not search for them on every
     * bind.
     */
    inner class RecordDetailViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var tvTranslation: TextView = itemView.findViewById(R.id.tv_translation)
        var tvSource: TextView = itemView.findViewById(R.id.tv_source)
        var tvEn: TextView = itemView.findViewById(R.id.tv_en)
    }
}
