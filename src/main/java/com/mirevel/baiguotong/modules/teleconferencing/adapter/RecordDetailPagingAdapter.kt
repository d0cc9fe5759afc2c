/*
 * Shows a paged list of RecordDetail rows, each with source text, an optional translation line, an
 * optional English line, a comment marker and a three-column grid of attached photos that opens a
 * full-screen viewer. Two row indexes drive the decoration: currentPlayPosition puts the play icon
 * on one row, and pos, set through seek, makes one row bold-italic. Both setters notify the old
 * and new rows, so onBindViewHolder rebuilds only those rows. Taps on the translation or label,
 * and long-presses on the source, all go to one OnItemClickListener with the row position and the
 * view.
 */
package com.mirevel.baiguotong.modules.teleconferencing.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bin.david.form.utils.DensityUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.views.UnderLineColorSpan
import com.mirevel.baiguotong.databinding.ItemRecordDetailBinding
import com.mirevel.baiguotong.modules.capture.adapters.CaptureAdapter
import com.mirevel.baiguotong.modules.capture.adapters.CaptureImgAdapter
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import javax.inject.Inject

class RecordDetailPagingAdapter @Inject constructor() :
    PagingDataAdapter<RecordDetail, RecyclerView.ViewHolder>(CaptureAdapter.diffCallback) {

    /**
     * Stays null until setOnItemClickListener is called; the safe calls in the click handlers then
     * do nothing.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    /**
     * Starts at 0, so the first row shows the play icon until setPosition moves it.
     */
    private var currentPlayPosition = 0

    /**
     * -1 means no row is emphasised; seek never notifies a negative index.
     */
    private var pos: Int = -1
    /**
     * A plain property with no refresh, so a change only shows on rows bound afterwards.
     */
    var isAsr: Boolean = false

    /**
     * Both the previous and the new row are refreshed, so only one row shows the play icon.
     */
    fun setPosition(position: Int) {
        val oldPosition = currentPlayPosition
        currentPlayPosition = position
        notifyItemChanged(oldPosition)
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a Paging placeholder, and such a row is left unbound.
        val item = getItem(position)
        item?.let {
            // onCreateViewHolder only creates ViewHolderText, so this cast holds for every row.
            holder as ViewHolderText

            // A commentPosition of -1 gives the default background; any other value gives the
            // theme colour.
            val bgResId =
                if (item.commentPosition == -1) R.color.bg_color else R.color.theme_color
            holder.root.setBackgroundResource(bgResId)

            holder.binding.ivPlaySource.visibility =
                if (position == currentPlayPosition) View.VISIBLE else View.GONE

            holder.binding.ivLabel.visibility = if (item.commentContent.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            holder.binding.tvEn.visibility =
                if (item.enSubsidiary.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            holder.binding.tvTranslation.visibility = if (isAsr) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // An empty or null target clears the icon and shows a single newline from
            // getPlaceHolder(1). Otherwise getTranslation picks the "{}" loading look or the plain
            // text.
            holder.binding.tvTranslation.text =
                if (item.target.isNullOrEmpty()) {
                    holder.binding.tvTranslation.setCompoundDrawables(null, null, null, null)
                    getPlaceHolder(1)
                } else {
                    getTranslation(item.target!!, holder.binding.tvTranslation).toString()
                }

            // Each handler captures this bind's position and is replaced on every rebind, so a
            // recycled view reports its current row.
            holder.binding.tvTranslation.setOnClickListener { v ->
                mOnItemClickListener?.onItemChildListener(
                    position,
                    v
                )
            }
            holder.binding.ivLabel.setOnClickListener { v ->
                mOnItemClickListener?.onItemChildListener(
                    position,
                    v
                )
            }
            holder.binding.tvSource.setOnLongClickListener { v ->
                mOnItemClickListener?.onItemChildListener(
                    position,
                    v
                )
                true
            }
            // A new GridLayoutManager and CaptureImgAdapter are made on every bind, so a recycled
            // holder never keeps another row's photos.
            if (!item.photoPath.isNullOrEmpty()) {
                holder.binding.rcvChild.visibility = View.VISIBLE
                holder.binding.rcvChild.layoutManager =
                    GridLayoutManager(holder.root.context, 3)
                val childAdapter = CaptureImgAdapter(item.photoPath!!)
                holder.binding.rcvChild.adapter = childAdapter
                // Here position is the index of the tapped photo within photoPath, not the row
                // index, so the viewer opens at that photo.
                childAdapter.setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.ivCaptureImg) {
                        val list = item.photoPath?.toList()
                        XPopup.Builder((holder as ViewHolderText).root.context)
                            .watchView(holder.itemView)
                            .atView(holder.itemView)
                            .asImageViewer(
                                view as ImageView?,
                                position,
                                list,
                                null,
                                SmartGlideImageLoader()
                            )
                            .isShowSaveButton(false)
                            .show()
                    }
                }
            } else {
                holder.binding.rcvChild.visibility = View.GONE
            }
            val isItemSelected = pos == position
            // "{}" counts as no translation, so the "……" loading text set above is kept. A real
            // target overwrites the text with the same string, in bold-italic only on the selected
            // row.
            val hasTranslation = !item.target.isNullOrEmpty() && "{}" != item.target
            if (isItemSelected) {
                if (hasTranslation) addItemPosition(item.target, holder.binding.tvTranslation)
                // A null enSubsidiary sets null text, which TextView shows as empty.
                addItemPosition(item.enSubsidiary, holder.binding.tvEn)
            } else {
                if (hasTranslation) addItemPosition(item.target, holder.binding.tvTranslation, false)
                addItemPosition(item.enSubsidiary, holder.binding.tvEn, false)
            }
            addHighLight(item, holder.binding.tvSource, isItemSelected)
        }
    }

    /**
     * When bool is true and str is non-empty, the whole string gets a BOLD_ITALIC span. Otherwise
     * str is set as plain text, null included.
     */
    private fun addItemPosition(str: String?, tv: TextView, bool: Boolean = true) {
        if (str != null && str.isNotEmpty() && bool) {
            val spannableStringBuilder = SpannableStringBuilder(str)
            val style = StyleSpan(Typeface.BOLD_ITALIC)
            spannableStringBuilder.setSpan(
                style, 0, str.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tv.text = spannableStringBuilder
        } else {
            tv.text = str
        }
    }

    /**
     * Returns lineCount newline characters, for example "\n" for 1 and "" for 0.
     */
    private fun getPlaceHolder(lineCount: Int): String {
        val sb = StringBuilder()
        for (i in 0 until lineCount) {
            sb.append("\n")
        }
        return sb.toString()
    }

    /**
     * setCompoundDrawables only draws a drawable that has bounds, so the icon is given 50x50 pixel
     * bounds first. Any other string clears the drawables so a recycled view drops an old icon.
     */
    private fun getTranslation(str: String, tv: TextView): CharSequence {
        return if ("{}" == str) {
            val drawable = AppCompatResources.getDrawable(
                tv.context,
                R.drawable.ic_moment_translate
            )
            drawable?.setBounds(0, 0, 50, 50)
            tv.setCompoundDrawables(drawable, null, null, null)
            "……"
        } else {
            tv.setCompoundDrawables(null, null, null, null)
            str
        }
    }

    /**
     * Rows match by id. Their contents count as equal when source, target, sessionId, createTime,
     * fromLan and toLan all match, so changes to other fields alone are not seen as changes.
     */
    object diffCallback : DiffUtil.ItemCallback<RecordDetail>() {
        override fun areItemsTheSame(oldItem: RecordDetail, newItem: RecordDetail): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: RecordDetail, newItem: RecordDetail): Boolean {
            return oldItem.source == newItem.source && oldItem.target == newItem.target &&
                    oldItem.sessionId == newItem.sessionId &&
                    oldItem.createTime == newItem.createTime
                    && oldItem.fromLan == newItem.fromLan && oldItem.toLan == newItem.toLan
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecordDetailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolderText(binding)
    }

    /**
     * Exposes the protected getItem to callers; returns null for a placeholder row.
     */
    fun getCaptureItem(position: Int): RecordDetail? {
        return getItem(position)
    }

    /**
     * Writing the current value does nothing. Otherwise each non-negative old or new index is
     * refreshed. For example, -1 to 4 notifies row 4 only, and 4 to 7 notifies rows 4 and 7.
     */
    var seek: Int
        get() = pos
        set(value) {
            if (pos != value) {
                val oldPos = pos
                pos = value
                if (oldPos >= 0) notifyItemChanged(oldPos)
                if (pos >= 0) notifyItemChanged(pos)
            }
        }

    /**
     * Each entry in comments is read as "start,end" integers. For example, "3,8" gives characters
     * 3 to 7 a yellow background and an UnderLineColorSpan. A pair is applied only when 0 <= start
     * < end <= source length; any other pair is skipped.
     */
    private fun addHighLight(recordDetail: RecordDetail, tv: TextView, bool: Boolean) {
        //设置选中并且有高亮
        if (!recordDetail.source.isNullOrEmpty()) {
            val spannableStringBuilder =
                SpannableStringBuilder(recordDetail.source)
            val comments = recordDetail.comments
            comments?.forEach {
                val highLightRes =
                    it.split(",")[0].toInt()
                val underLineRes =
                    it.split(",")[1].toInt()
                val highLight = BackgroundColorSpan(
                    Color.parseColor("#F9FA92")
                )
                val underLine = UnderLineColorSpan()
                if (highLightRes >= 0 && highLightRes < underLineRes && recordDetail.source!!.length >= underLineRes) {
                    spannableStringBuilder.setSpan(
                        highLight, highLightRes,
                        underLineRes, SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableStringBuilder.setSpan(
                        underLine, highLightRes,
                        underLineRes, SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // The selected row also gets bold-italic across the whole source, on top of any
            // highlights.
            if (bool) {
                val style = StyleSpan(Typeface.BOLD_ITALIC)
                spannableStringBuilder.setSpan(
                    style, 0,
                    recordDetail.source!!.length,
                    SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            tv.text = spannableStringBuilder
        } else {
            // Clears the text so a recycled view does not show another row's source.
            tv.text = ""
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * Sets the text size once, when the holder is created, so a new font setting only reaches
     * holders created afterwards.
     */
    inner class ViewHolderText(val binding: ItemRecordDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val textView: TextView = binding.tvSource
        val tvTranslation: TextView = binding.tvTranslation
        val root: ConstraintLayout = binding.root
        private var context: Context
        private var rcvChild: RecyclerView

        init {
            context = root.context
            rcvChild = binding.rcvChild
            val sp =
                context.getSharedPreferences("login_info", Context.MODE_PRIVATE)
            // A stored value of 0, which is also the default when the key is missing, is treated
            // as a scale of 1.
            var fontSize = sp.getFloat(
                "LIVETRANSLATEACTIVITY_FONT_SIZE",
                0f
            )
            if (fontSize == 0f) fontSize = 1f
            // The sp_16 dimension is turned from pixels back into sp and truncated to Int.
            // setTextSize takes sp, so this base is then multiplied by the scale.
            val size: Int = DensityUtils.px2sp(
                context,
                context.resources.getDimensionPixelSize(com.mirevel.baiguotong.R.dimen.sp_16)
            ).toInt()
            // The result is truncated, so a base of 16 with a scale of 1.3 gives 20.8, which
            // becomes 20. Only the source and translation views are scaled; tvEn keeps its layout
            // size.
            textView.textSize = (fontSize * size).toInt().toFloat()
            tvTranslation.textSize = (fontSize * size).toInt().toFloat()
        }
    }

    /**
     * The view passed in is the one clicked (tvTranslation, ivLabel or tvSource), so its id tells
     * the listener which action was taken.
     */
    interface OnItemClickListener {
        fun onItemChildListener(
            position: Int,
            view: View
        )
    }
}
