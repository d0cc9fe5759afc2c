/*
 * Selection-toolbar action that hands the ViewHolderText's selection helper and selectedText,
 * which the select listener keeps current, to the adapter's copy method.
 */
package com.mirevel.baiguotong.modules.simultaneous.adapter

import com.mirevel.baiguotong.modules.selecttexthelper.SelectTextHelper

/**
 * 复制
 */
class LiveBeanAdapterViewHolderTextSelectTextClosure constructor(private val adapter: LiveBeanAdapter, private val text: LiveBeanAdapter.ViewHolderText) :
    SelectTextHelper.Builder.onSeparateItemClickListener {
    override fun onClick() {
        //复制到剪切板
        adapter.copy(text.mSelectableTextHelper, text.selectedText)
    }
}
