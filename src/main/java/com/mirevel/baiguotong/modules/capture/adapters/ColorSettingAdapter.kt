/*
 * Draws each colour string as a swatch and shows the tick on the one equal to the stored setting.
 * A direction of 0 reads the original-text colour (default "#000000"), and any other value reads
 * the translation colour (default "#0000ff"). The match is an exact string comparison, so letter
 * case must agree.
 */
package com.mirevel.baiguotong.modules.capture.adapters

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant

class ColorSettingAdapter(var direction: Int = 0) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_color_setting) {
    override fun convert(holder: BaseViewHolder, item: String) {

        val selectColor = if (direction == 0) KVManage.getStr(MMKVConstant.original_text_color, "#000000")
        else KVManage.getStr(MMKVConstant.translation_text_color, "#0000ff")

        holder.setBackgroundColor(R.id.ivColor, Color.parseColor(item))
            .setVisible(R.id.ivSelect, item == selectColor)
    }
}
