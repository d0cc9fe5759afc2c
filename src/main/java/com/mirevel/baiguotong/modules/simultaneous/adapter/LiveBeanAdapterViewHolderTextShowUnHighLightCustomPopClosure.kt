/*
 * Copy action of the un-highlight popup. It passes the ViewHolderText's selection helper and
 * selectedText to the adapter's copy method.
 */
package com.mirevel.baiguotong.modules.simultaneous.adapter

import com.mirevel.baiguotong.modules.selecttexthelper.CustomPop

class LiveBeanAdapterViewHolderTextShowUnHighLightCustomPopClosure constructor(private val adapter: LiveBeanAdapter, private val text: LiveBeanAdapter.ViewHolderText) :
    CustomPop.onSeparateItemClickListener {
    override fun onClick() {
        //复制到剪切板
        adapter.copy(text.mSelectableTextHelper, text.selectedText)
    }
}
