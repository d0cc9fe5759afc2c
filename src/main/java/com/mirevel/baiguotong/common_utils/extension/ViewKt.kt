/*
 * View click extensions that drop repeated clicks: two keep their own timestamps in file-level
 * vars, and the others delegate to ClickUtils debouncing.
 */
package com.mirevel.baiguotong.common_utils.extension

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.blankj.utilcode.util.ClickUtils

private const val DEFAULT_INTERVAL = 1000L

/**
 * Shared by every view that uses setSafeOnClickListener, so a click on one view within the
 * interval also blocks clicks on any other.
 */
private var lastClickTime = 0L

fun View.setSafeOnClickListener(interval: Long = DEFAULT_INTERVAL, onSafeClick: (View) -> Unit) {
    this.setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (lastClickTime == 0L || currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            onSafeClick(it)
        }
    }
}
fun View.clickNoRepeat(interval: Long = 1000, onClick: (View) -> Unit) {
    setOnClickListener { v ->
        val currentTime = System.currentTimeMillis()
        // Example with 1000 ms: clicks at t and t+1000 both run here, while setSafeOnClickListener
        // drops the second because it needs more than the interval.
        if (lastTime != 0L && currentTime - lastTime < interval) {
            return@setOnClickListener
        }
        lastTime = currentTime
        onClick(v)
    }
}

fun View.OnClickListener.clickSingleDebouncing(view: View?) {
    if (view != null) {
        ClickUtils.applySingleDebouncing(view, this)
    }
}

fun View.setOnDebouncingClickListener(listener: View.OnClickListener) {
    setOnClickListener(object : ClickUtils.OnDebouncingClickListener(800) {
        override fun onDebouncingClick(v: View) {
            listener.onClick(v)
        }
    })
}

/**
 * Recurses so the group and every descendant get the same listener with an 800 ms debounce.
 */
fun ViewGroup.setSelfChildClickListener(listener: View.OnClickListener) {
    setOnDebouncingClickListener(listener)
    for (child in children) {
        if (child is ViewGroup) {
            child.setSelfChildClickListener(listener)
        } else {
            child.setOnDebouncingClickListener(listener)
        }
    }
}

var lastTime: Long = 0
