/*
 * Shows source and translated text for AR record details in a list, with load-more support from
 * the base adapter. When a row's layout position equals isSelectPosition, convert styles both
 * texts through spannableText; every other row gets plain text. Changing isSelectPosition only
 * restyles rows once they are bound again.
 */
package com.mirevel.baiguotong.modules.me.ar

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.bean.ARRecordDetail
import javax.inject.Inject

class RecordARDetailAdapter @Inject constructor() :
    BaseQuickAdapter<ARRecordDetail, BaseViewHolder>(R.layout.item_record_ar_detail, null),
    LoadMoreModule {

    // Layout position of the highlighted item, -1 when none is selected
    var isSelectPosition = -1

    override fun convert(holder: BaseViewHolder, item: ARRecordDetail) {
        // The row is matched by layout position, so the highlight follows the slot on screen
        // rather than a particular item.
        if (holder.layoutPosition == isSelectPosition) {
            holder.setText(R.id.tv_source, item.source?.let { spannableText(it) })
                .setText(R.id.tv_translation, item.targetText?.let { spannableText(it) })
        } else {
            // A null source or targetText is passed to setText as null in both branches.
            holder.setText(R.id.tv_source, item.source)
                .setText(R.id.tv_translation, item.targetText)
        }
    }

    /**
     * Each span covers the whole text from 0 to its length, so "hi" is styled over 0..2.
     */
    private fun spannableText(string: String): SpannableStringBuilder {
        val mBuilder = SpannableStringBuilder()
        mBuilder.append(string)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#5226FF"))
        // Without the dip flag, 55 is in pixels, so the text looks larger on low-density screens.
        val sizeSpan = AbsoluteSizeSpan(55)
        val boldSpan = StyleSpan(Typeface.BOLD)
        mBuilder.setSpan(
            colorSpan,
            0,
            string.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // 设置指定位置textview的颜色
        mBuilder.setSpan(
            sizeSpan,
            0,
            string.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // 设置指定位置字体的大小
        mBuilder.setSpan(
            boldSpan,
            0,
            string.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // 设置指定加粗
        return mBuilder
    }

}
