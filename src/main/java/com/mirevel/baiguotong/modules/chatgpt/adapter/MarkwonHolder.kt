package com.mirevel.baiguotong.modules.chatgpt.adapter

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import io.noties.markwon.recycler.SimpleEntry

/**
 * MarkwonAdapter entry for one block node: the node is rendered into the TextView textViewId of
 * layoutResId (for code blocks, a layout that scrolls sideways).
 */
object MarkwonHolder {
    fun create(@LayoutRes layoutResId: Int, @IdRes textViewId: Int): SimpleEntry =
        SimpleEntry.create(layoutResId, textViewId)
}
