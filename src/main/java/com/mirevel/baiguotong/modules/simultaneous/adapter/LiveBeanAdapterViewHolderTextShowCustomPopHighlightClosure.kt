/*
 * Custom-popup action that highlights the stored selection of the LiveBean, using the offsets kept
 * on the ViewHolderText. A null LiveBean makes it a no-op.
 */
package com.mirevel.baiguotong.modules.simultaneous.adapter

import com.mirevel.baiguotong.modules.selecttexthelper.CustomPop
import com.mirevel.baiguotong.modules.simultaneous.bean.LiveBean

/**
 * 高亮
 */
class LiveBeanAdapterViewHolderTextShowCustomPopHighlightClosure constructor(private val msgBean: LiveBean?, private val adapter: LiveBeanAdapter, private val text: LiveBeanAdapter.ViewHolderText) :
    CustomPop.onSeparateItemClickListener {
    override fun onClick() {
        msgBean?.let {
            adapter.highLight(
                text.mSelectableTextHelper,
                text.selectedText,
                it, text.offsetStart, text.offsetEnd
            )
            // lastClickPos, set on long press or select-all, picks the row to redraw.
            adapter.notifyItemChanged(text.lastClickPos)
        }
    }
}
