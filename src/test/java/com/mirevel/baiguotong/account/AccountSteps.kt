package com.mirevel.baiguotong.account

import com.mirevel.baiguotong.start.AppDriver

/**
 * The user pauses a few seconds, as between two taps on a form, with the app running meanwhile.
 * The app's double-tap guards (1–2.5 s since the last tap) read System.currentTimeMillis, which
 * Robolectric does not shadow in the app's own (uninstrumented) classes: the pause is wall time.
 */
internal fun AppDriver.userPause(seconds: Long = 3) = settle(seconds * 1000)
