/*
 * Selection-toolbar action that opens the comment popup for this LiveBean at the row position
 * captured at construction. It passes null and -1 for the remaining arguments.
 */
package com.mirevel.baiguotong.modules.simultaneous.adapter

import com.mirevel.baiguotong.modules.selecttexthelper.SelectTextHelper
import com.mirevel.baiguotong.modules.simultaneous.bean.LiveBean

/**
 * 批注
 */
class LiveBeanAdapterViewHolderTextSelectTextCommentClosure constructor(private val text: LiveBeanAdapter.ViewHolderText, private val msgBean: LiveBean, private val pos: Int) :
    SelectTextHelper.Builder.onSeparateItemClickListener {
    override fun onClick() {
        text.showCommentPopup(msgBean, pos, null, -1)
    }
}
