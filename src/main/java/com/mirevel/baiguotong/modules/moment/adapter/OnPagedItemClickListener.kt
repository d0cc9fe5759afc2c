/*
 * Single-method callback for a tapped row's item and view id.
 */
package com.mirevel.baiguotong.modules.moment.adapter

fun interface OnPagedItemClickListener<T : Any> {
    fun onPagedItemClick(item: T, viewId: Int)
}
