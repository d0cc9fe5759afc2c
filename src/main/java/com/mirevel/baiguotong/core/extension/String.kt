/*
 * String helpers plus a scroll check that asks for more data when a list nears its end.
 */
package com.mirevel.baiguotong.core.extension

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.app.BaiGuoTongApplication

fun onRecyclerViewScrolled(
    layoutManager: LinearLayoutManager,
    dy: Int,
    loadData: () -> Unit
) {
    // With 20 items, last visible position 17 meets 20 - 3 and triggers a load if scrolling down;
    // upward scrolls (dy <= 0) never do.
    if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 3 && dy > 0) {
        // Fires on every qualifying scroll event, so callers must ignore repeat calls while
        // loading.
        loadData()
    }
}

/**
 * Without this name, both functions compile to the same static JVM signature.
 */
@JvmName("onRecyclerViewScrolledOf")
fun LinearLayoutManager.onRecyclerViewScrolled(dy: Int, loadData: () -> Unit) =
    onRecyclerViewScrolled(this, dy, loadData)

/**
 * 去除语言读法
 * 如：语文（汉语）=>语文
 * 如：数学（English）=>数学
 */
fun String.trimLan(): String {
    // Cuts at a full-width parenthesis, then an ASCII one, so "数学(English)" becomes "数学"; text
    // without either is returned whole.
    return substringBefore("（").substringBefore("(")
}

/**
 * Uses the application instance as context, so no activity is needed.
 */
fun String.toast() {
    Toast.makeText(BaiGuoTongApplication.getInstance(), this, Toast.LENGTH_SHORT)
        .show()
}

fun String.Companion.empty(): String = ""
