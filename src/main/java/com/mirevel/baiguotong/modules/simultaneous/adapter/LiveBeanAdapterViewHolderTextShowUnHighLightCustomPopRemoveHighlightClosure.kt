/*
 * Un-highlight popup action that removes one saved highlight range from a LiveBean. It then stores
 * the bean through LiveDBHelper, redraws its row and resets the selection helper.
 */
package com.mirevel.baiguotong.modules.simultaneous.adapter

import com.mirevel.baiguotong.modules.selecttexthelper.CustomPop
import com.mirevel.baiguotong.modules.selecttexthelper.SelectTextEvent
import com.mirevel.baiguotong.modules.selecttexthelper.SelectTextEventBus
import com.mirevel.baiguotong.modules.simultaneous.bean.LiveBean
import com.mirevel.baiguotong.modules.simultaneous.db.LiveDBHelper

/**
 * 取消高亮
 */
class LiveBeanAdapterViewHolderTextShowUnHighLightCustomPopRemoveHighlightClosure constructor(private val live: LiveBean, private val offsetStart: Int, private val offsetEnd: Int, private val adapter: LiveBeanAdapter, private val pos: Int, private val text: LiveBeanAdapter.ViewHolderText) :
    CustomPop.onSeparateItemClickListener {
    override fun onClick() {
        SelectTextEventBus.default.dispatch(
            SelectTextEvent(
                "dismissAllPop",
            )
        )
        // The pattern expects ";start-end" entries and removes only the first exact match; the
        // lookahead keeps ";3-7" from matching inside ";3-70". Example: ";3-7;10-15" with offsets
        // 3 and 7 becomes ";10-15".
        live.highLights =
            live.highLights.replaceFirst(Regex(";${offsetStart}-${offsetEnd}(?=;|$)"), "")
        //更新高亮
        LiveDBHelper.getInstance().updateLiveBean(live)
        adapter.notifyItemChanged(pos)
        // The safe call skips the reset when no selection helper is set.
        text.mSelectableTextHelper?.reset()
    }
}
