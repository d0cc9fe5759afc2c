/*
 * Un-highlight popup action that opens the comment popup for the tapped highlight's LiveBean. It
 * uses the position given at construction, with null and -1 as the remaining arguments.
 */
package com.mirevel.baiguotong.modules.simultaneous.adapter

import com.mirevel.baiguotong.modules.selecttexthelper.CustomPop
import com.mirevel.baiguotong.modules.simultaneous.bean.LiveBean

/**
 * 显示批注
 */
class LiveBeanAdapterViewHolderTextShowUnHighLightCustomPopCommentClosure constructor(private val text: LiveBeanAdapter.ViewHolderText, private val live: LiveBean, private val pos: Int) :
    CustomPop.onSeparateItemClickListener {
    override fun onClick() {
        text.showCommentPopup(live, pos, null, -1)
    }
}
