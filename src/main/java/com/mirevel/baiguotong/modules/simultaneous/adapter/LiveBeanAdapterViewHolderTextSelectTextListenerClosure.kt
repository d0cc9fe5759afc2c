/*
 * Mirrors selection callbacks for one text row onto its ViewHolderText. Selected content and
 * offsets are stored there for the copy, highlight and comment actions. Long press and select-all
 * record the row position before the custom popup is posted. Reset and dismiss events close the
 * operation popup, and scrolling removes the selection view.
 */
package com.mirevel.baiguotong.modules.simultaneous.adapter

import android.view.View
import com.mirevel.baiguotong.modules.selecttexthelper.SelectTextEvent
import com.mirevel.baiguotong.modules.selecttexthelper.SelectTextEventBus
import com.mirevel.baiguotong.modules.selecttexthelper.SelectTextHelper

class LiveBeanAdapterViewHolderTextSelectTextListenerClosure constructor(private val text: LiveBeanAdapter.ViewHolderText, private val pos: Int) :
    SelectTextHelper.OnSelectListener {
    override fun onClick(view: View?) {
        var text = text.textView.text.toString()
        val len = text.length
        var st = 0
        var en = len - 1
        var firstNoSpace = false
        // trim leading and trailing whitespace/control characters
        while (st <= en) {
            val index = if (firstNoSpace) en else st
            val space = text[index].code <= ' '.code
            if (!firstNoSpace) {
                if (space) {
                    st++
                } else {
                    firstNoSpace = true
                }
            } else {
                if (!space) {
                    break
                }
                en--
            }
        }
        text = text.subSequence(st, en + 1).toString()
        this.text.clickTextView(text)
    }

    override fun onLongClick(view: View?) {
        // The custom popup actions read lastClickPos, so it must be set before the popup is shown.
        text.lastClickPos = pos
        text.postShowCustomPop(100)
    }

    override fun onTextSelected(content: CharSequence?) {
        text.selectedText = content.toString()
    }

    override fun onTextSelected(start: Int, end: Int) {
        // These offsets are what the highlight actions pass to adapter.highLight.
        text.offsetStart = start
        text.offsetEnd = end
    }

    override fun onSelectAllShowCustomPop() {
        text.lastClickPos = pos
        text.postShowCustomPop(100)
    }

    override fun onClickUrl(url: String?) {
    }

    override fun onDismiss() {}
    override fun onReset() {
        SelectTextEventBus.default.dispatch(
            SelectTextEvent(
                "dismissOperatePop",
            )
        )
    }

    override fun onDismissCustomPop() {
        SelectTextEventBus.default.dispatch(
            SelectTextEvent(
                "dismissOperatePop",
            )
        )
    }

    override fun onScrolling() {
        text.removeShowSelectView()
    }
}
