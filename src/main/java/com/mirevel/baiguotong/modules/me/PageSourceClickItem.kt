/*
 * Item-click callbacks for a list of T; onclickItem also passes the clicked View.
 */
package com.mirevel.baiguotong.modules.me

import android.view.View

interface PageSourceClickItem<T> {
    fun onClickItemView(position: Int,source: T)
    fun onclickItem(v: View, position: Int,source: T)
}
