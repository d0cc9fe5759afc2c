package com.mirevel.baiguotong.translate

import com.mirevel.baiguotong.backend.Account
import com.mirevel.baiguotong.start.AppDriver

/** The back end's account of the signed-in phone. */
fun AppDriver.account(phone: String): Account = server.accounts.values.first { it.mobile?.endsWith(phone) == true }

/** Swipes the screen's lists up (as a finger would) until [text] shows; false if it never does. */
fun AppDriver.scrollTo(text: String): Boolean {
    repeat(30) {
        if (viewWithText(text) != null) return true
        val root = activity?.window?.decorView ?: return false
        val scrollables = ArrayList<android.view.View>()
        fun walk(v: android.view.View) {
            if (!v.isShown) return
            if (v.canScrollVertically(1)) scrollables.add(v)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        if (scrollables.isEmpty()) return false
        scrollables.forEach { it.scrollBy(0, maxOf(it.height / 2, 100)) }
        settle(200)
    }
    return viewWithText(text) != null
}
