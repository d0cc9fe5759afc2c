/*
 * Custom-popup action that passes the ViewHolderText's selection helper and stored selectedText to
 * the adapter's copy method.
 */
package com.mirevel.baiguotong.modules.simultaneous.adapter

import com.mirevel.baiguotong.modules.selecttexthelper.CustomPop

class LiveBeanAdapterViewHolderTextShowCustomPopClosure constructor(private val adapter: LiveBeanAdapter, private val text: LiveBeanAdapter.ViewHolderText) :
    CustomPop.onSeparateItemClickListener {
    override fun onClick() {
        //复制到剪切板
        adapter.copy(text.mSelectableTextHelper, text.selectedText)
    }
}
