/*
 * Feeds live caption messages from paged data into rows that show a source line and its
 * translation. The font size is derived from a stored level when the adapter is created, and can
 * be recomputed later. DiffUtil identifies a row by id plus liveId and rebinds it when its text or
 * partial flag changes. Each bind applies the size to three text views and then fills two of them.
 */
package com.mirevel.baiguotong.modules.live.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ItemCaptureTranslateBinding
import com.mirevel.baiguotong.modules.live.beans.LiveViewerMsg
import com.mirevel.baiguotong.utils.SystemUtil
import javax.inject.Inject

class LiveViewerAdapter @Inject constructor() :
    PagingDataAdapter<LiveViewerMsg, BaseViewHolder>(
        diff
    ) {
    /**
     * Replaced in init by the stored setting; it only matters if changSize is never run.
     */
    private var vSize = 16f

    init {
        // The key is the FONT_SIZE constant with "55_" in front of it, so this screen keeps its
        // own font level.
        changSize("55_" + MMKVConstant.FONT_SIZE)
    }

    /**
     * Only rows bound after this call get the new size; it requests no refresh on its own.
     */
    fun changSize(key: String) {
        // Each stored level adds 2 to a base of 14. The default level 1 gives 16, and level 3
        // gives 20.
        vSize = (14 + MMKVPreferencesUtils.getInt(key, 1) * 2).toFloat()
    }

    companion object {
        val diff = object : DiffUtil.ItemCallback<LiveViewerMsg>() {
            override fun areItemsTheSame(oldItem: LiveViewerMsg, newItem: LiveViewerMsg): Boolean {
                // Identity ignores text, so a caption growing under the same id updates one row in
                // place instead of replacing it.
                return oldItem.id == newItem.id
                        && oldItem.liveId == newItem.liveId
            }

            override fun areContentsTheSame(
                oldItem: LiveViewerMsg,
                newItem: LiveViewerMsg
            ): Boolean {
                // partial is compared too, so a row whose text is unchanged but which turns from
                // partial to final is still rebound.
                return (oldItem.id == newItem.id
                        && oldItem.liveId == newItem.liveId
                        && oldItem.source == newItem.source
                        && oldItem.target == newItem.target
                        && oldItem.partial == newItem.partial)
            }
        }
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        // Paging can hand back null placeholders; such rows are left as they are.
        if (getItem(position) == null) return
        val messages = getItem(position)

        // On a device reported as a pad, text is 2 larger than vSize, so 16 becomes 18.
        holder.getView<TextView>(R.id.tv_source)
            .setTextSize(
                if (SystemUtil.isPad(
                        BaiGuoTongApplication.getInstance()
                    )
                ) vSize + 2 else vSize
            )
        holder.getView<TextView>(R.id.tv_translation)
            .setTextSize(
                if (SystemUtil.isPad(
                        BaiGuoTongApplication.getInstance()
                    )
                ) vSize + 2 else vSize
            )
        holder.getView<TextView>(R.id.tv_en)
            .setTextSize(
                if (SystemUtil.isPad(
                        BaiGuoTongApplication.getInstance()
                    )
                ) vSize + 2 else vSize
            )


        // tv_en is sized above but always hidden here, so only the source and translation show.
        holder
            .setText(R.id.tv_source, messages!!.source)
            .setText(R.id.tv_translation, messages.target)
            .setGone(R.id.tv_en, true)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            ItemCaptureTranslateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )
    }

}
