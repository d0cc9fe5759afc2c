package com.mirevel.baiguotong.calls

import android.view.View
import android.view.ViewGroup
import com.mirevel.baiguotong.backend.Account
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.start.AppDriver

internal const val PHONE = "13800138000"

/** The signed-in user's account on the back end. */
internal fun AppDriver.me(): Account = server.account(MQTTHelper.uid)

/** Taps a tool of the home grid by its title and waits for its screen. */
internal fun AppDriver.openTool(title: Int, screen: String): Boolean {
    scrollTo(app.getString(title))
    clickText(app.getString(title))
    return waitForScreen(screen)
}

/** Waits for [text] to show, then taps it. */
internal fun AppDriver.tapText(text: String) {
    waitFor { viewWithText(text) != null }
    clickText(text)
}

/** Runs [block] on a device whose language is Chinese (China), as the app's call tools need. */
internal fun <T> inChina(block: () -> T): T {
    val before = java.util.Locale.getDefault()
    java.util.Locale.setDefault(java.util.Locale.CHINA)
    try {
        return block()
    } finally {
        java.util.Locale.setDefault(before)
    }
}

/** Swipes the screen's lists up (as a finger would) until [text] shows; false if it never does. */
internal fun AppDriver.scrollTo(text: String): Boolean = scrollUntil { viewWithText(text) != null }

/** Swipes the screen's lists up until [shown] holds; false if it never does. */
internal fun AppDriver.scrollUntil(shown: () -> Boolean): Boolean {
    for (direction in listOf(1, -1)) {
        repeat(30) {
            if (shown()) return true
            val root = activity?.window?.decorView ?: return false
            val scrollables = ArrayList<View>()
            fun walk(v: View) {
                if (!v.isShown) return
                if (v.canScrollVertically(direction)) scrollables.add(v)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            if (scrollables.isNotEmpty()) {
                scrollables.forEach { it.scrollBy(0, direction * maxOf(it.height / 2, 100)) }
                settle(200)
            }
        }
    }
    return shown()
}

/** Leaves screens as the back button would until [screen] is on top. */
internal fun AppDriver.backTo(screen: String): Boolean {
    while (activity != null && activity!!.javaClass.simpleName != screen) {
        activity!!.finish()
        settle(300)
    }
    return activity != null
}

/** Signs in by SMS as [PHONE]; the slider challenge is tried again when it fails, as a user would. */
internal fun AppDriver.signIn(): Boolean {
    repeat(2) {
        try {
            return signInBySms(PHONE)
        } catch (e: IllegalStateException) {
            println("[sign-in] again after: ${e.message}")
            settle(1000)
        }
    }
    return signInBySms(PHONE)
}

