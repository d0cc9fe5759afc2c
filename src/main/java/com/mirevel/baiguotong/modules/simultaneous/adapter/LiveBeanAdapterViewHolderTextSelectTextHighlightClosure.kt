/*
 * Selection-toolbar action that highlights the selected part of the LiveBean. It uses the
 * selectedText and offsets that the select listener stored on the ViewHolderText.
 */
package com.mirevel.baiguotong.modules.simultaneous.adapter

import com.mirevel.baiguotong.modules.selecttexthelper.SelectTextHelper
import com.mirevel.baiguotong.modules.simultaneous.bean.LiveBean

/**
 * 高亮
 */
class LiveBeanAdapterViewHolderTextSelectTextHighlightClosure constructor(private val adapter: LiveBeanAdapter, private val text: LiveBeanAdapter.ViewHolderText, private val msgBean: LiveBean, private val pos: Int) :
    SelectTextHelper.Builder.onSeparateItemClickListener {
    override fun onClick() {
        adapter.highLight(
            text.mSelectableTextHelper,
            text.selectedText,
            msgBean,
            text.offsetStart,
            text.offsetEnd
        )
        // Rebinding this row makes the new highlight visible.
        adapter.notifyItemChanged(pos)
    }
}
