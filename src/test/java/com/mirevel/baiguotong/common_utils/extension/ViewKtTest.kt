/*
 * Checks that a view whose clicks go through clickNoRepeat counts only the first of two clicks
 * made back to back.
 */
package com.mirevel.baiguotong.common_utils.extension

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewKtTest {
    @Test
    fun clickNoRepeatDropsASecondClickWithinTheInterval() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        // With an interval of 60_000 the second performClick, made right after the first, falls
        // inside it, so the count must stay at 1.
        view.clickNoRepeat(60_000) { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
    }
}
