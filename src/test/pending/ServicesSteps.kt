package com.mirevel.baiguotong.calls

import com.mirevel.baiguotong.start.AppDriver

/**
 * Starts the services the app asked the system to start (linphone's), as the device does, and lists
 * them as running; true once [condition] holds.
 */
internal fun AppDriver.waitWithServices(timeoutMs: Long = 20_000, condition: () -> Boolean): Boolean = waitFor(timeoutMs) {
    val shadowApp = org.robolectric.Shadows.shadowOf(app)
    while (true) {
        val intent = shadowApp.nextStartedService ?: break
        @Suppress("UNCHECKED_CAST") val cls = Class.forName(intent.component!!.className) as Class<android.app.Service>
        org.robolectric.Robolectric.buildService(cls, intent).create().startCommand(0, 1)
        val info = android.app.ActivityManager.RunningServiceInfo()
        info.service = intent.component
        val am = app.getSystemService(android.app.ActivityManager::class.java)
        val running = ArrayList(am.getRunningServices(Int.MAX_VALUE))
        running.add(info)
        org.robolectric.Shadows.shadowOf(am).setServices(running)
    }
    condition()
}
