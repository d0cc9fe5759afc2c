/*
 * Click span on a highlighted range. A tap opens the un-highlight popup for this LiveBean,
 * forwarding x1, x2 and the row position unchanged.
 */
package com.mirevel.baiguotong.modules.simultaneous.adapter

import android.text.style.ClickableSpan
import android.view.View
import com.mirevel.baiguotong.modules.simultaneous.bean.LiveBean

class LiveBeanAdapterViewHolderTextSetBeanDataHighlightSpanClosure constructor(private val text: LiveBeanAdapter.ViewHolderText, private val live: LiveBean, private val x1: Int, private val x2: Int, private val position: Int) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        text.showUnHighLightCustomPop(text.textView, live, x1, x2, position)
    }

}
