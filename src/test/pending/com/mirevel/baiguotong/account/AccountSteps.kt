package com.mirevel.baiguotong.account

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The user pauses a few seconds, as between two taps on a form: the app's own clock moves on, so
 * its double-tap guards (1–3 s since the last tap) let the next tap through.
 */
internal fun userPause(seconds: Long = 3) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}
