package com.mirevel.baiguotong.devices

import android.app.Service
import com.mirevel.baiguotong.start.AppDriver
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the services the app asked for since the last call (the system would start them). */
@Suppress("UNCHECKED_CAST")
fun AppDriver.startRequestedServices(): List<Service> {
    val started = ArrayList<Service>()
    while (true) {
        val intent = shadowOf(app).nextStartedService ?: break
        val cls = Class.forName(intent.component!!.className) as Class<out Service>
        started.add(Robolectric.buildService(cls, intent).create().startCommand(0, 1).get())
    }
    return started
}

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
