/*
 * Single-method callback for a long-pressed row's item and view id.
 */
package com.mirevel.baiguotong.modules.moment.adapter

fun interface OnPagedItemLongClickListener<T : Any> {
    fun onPagedItemLongClick(item: T, viewId: Int)
}
