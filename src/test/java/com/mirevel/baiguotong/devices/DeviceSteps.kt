package com.mirevel.baiguotong.devices

import com.mirevel.baiguotong.start.AppDriver

/** The app's permission tip ("go and allow") then the system dialog, answered with "allow". */
fun AppDriver.grantPermissionsAsAsked(goAllow: String) {
    if (waitFor(3000) { viewWithText(goAllow) != null }) clickText(goAllow)
    settle(500)
    allowPermissions()
    settle(500)
}

/** Scrolls the screen's lists down, as a finger would, until [text] shows; false if it never does. */
fun AppDriver.scrollToText(text: String): Boolean {
    repeat(30) {
        if (viewWithText(text) != null) return true
        val lists = ArrayList<android.view.View>()
        fun walk(v: android.view.View) {
            if (!v.isShown) return
            if (v.canScrollVertically(1)) lists.add(v)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        activity?.window?.decorView?.let(::walk)
        if (lists.isEmpty()) return false
        lists.forEach { it.scrollBy(0, maxOf(it.height / 2, 100)) }
        settle(100)
    }
    return viewWithText(text) != null
}
