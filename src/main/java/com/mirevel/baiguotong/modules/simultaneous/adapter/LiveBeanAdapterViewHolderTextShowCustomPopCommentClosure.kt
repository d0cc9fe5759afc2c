/*
 * Custom-popup action that opens the comment popup for the row that the long-press or select-all
 * listener recorded in lastClickPos. A null LiveBean makes the tap do nothing.
 */
package com.mirevel.baiguotong.modules.simultaneous.adapter

import com.mirevel.baiguotong.modules.selecttexthelper.CustomPop
import com.mirevel.baiguotong.modules.simultaneous.bean.LiveBean

/**
 * 添加段落批注
 */
class LiveBeanAdapterViewHolderTextShowCustomPopCommentClosure constructor(private val msgBean: LiveBean?, private val text: LiveBeanAdapter.ViewHolderText) :
    CustomPop.onSeparateItemClickListener {
    override fun onClick() {
        msgBean?.let {
            text.showCommentPopup(it, text.lastClickPos, null, -1)
        }
    }
}
