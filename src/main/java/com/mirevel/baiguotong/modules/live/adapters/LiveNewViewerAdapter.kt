/*
 * Shows each viewer message's source text and its translation, sized from a font size stored in
 * MMKV. The injectable constructor reads the stored value once, in init, through changSize.
 * convert then applies vSize, plus 2 on pads, to all three text views and hides tv_en and ivLabel
 * in every row.
 */
package com.mirevel.baiguotong.modules.live.adapters

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.modules.live.beans.LiveViewerMsg
import com.mirevel.baiguotong.utils.SystemUtil
import javax.inject.Inject

class LiveNewViewerAdapter @Inject constructor() : BaseQuickAdapter<LiveViewerMsg,BaseViewHolder>(R.layout.item_capture_translate) {

    // Declared before init so the stored font size is not overwritten by the default
    private var vSize = 16f

    init {
        val key1 = "56" + "_" + MMKVConstant.FONT_SIZE
        changSize(key1)
    }

    /**
     * Turns the stored step into sp as size * 2 + 14, with 1 as the default: 1 gives 16, 2 gives
     * 18 and 4 gives 22. It does not refresh the list, so rows already bound keep their old size
     * until they are bound again.
     */
    fun changSize(key: String) {
        val size = MMKVPreferencesUtils.getInt(key, 1)
        vSize = (size * 2 + 14).toFloat()
    }

    override fun convert(holder: BaseViewHolder, item: LiveViewerMsg) {
        // isPad is checked for each view on every bind. On a pad, a vSize of 16 becomes 18.
        holder.getView<TextView>(R.id.tv_source).setTextSize(if (SystemUtil.isPad(BaiGuoTongApplication.getInstance())) vSize + 2 else vSize)
        holder.getView<TextView>(R.id.tv_translation).setTextSize(if (SystemUtil.isPad(BaiGuoTongApplication.getInstance())) vSize + 2 else vSize)
        holder.getView<TextView>(R.id.tv_en).setTextSize(if (SystemUtil.isPad(BaiGuoTongApplication.getInstance())) vSize + 2 else vSize)
        holder.setText(R.id.tv_source, item.source)
            .setText(R.id.tv_translation, item.target)
            .setGone(R.id.tv_en, true)
            .setGone(R.id.ivLabel, true)
    }
}
