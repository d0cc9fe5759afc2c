/*
 * Callback for a long press on a list item, giving its position, source and view.
 */
package com.mirevel.baiguotong.modules

import android.view.View

interface PageClickListener<T> {
    fun onLongClickItem(position: Int, clickSource: T, view: View)
}
