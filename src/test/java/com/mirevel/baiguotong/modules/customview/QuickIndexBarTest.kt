/*
 * Drives QuickIndexBar with synthetic touches on a 40×400 px layout of four letters and records
 * what its listener hears: a letter only when the finger enters a new row, nothing past the rows,
 * and a hide call on release.
 */
package com.mirevel.baiguotong.modules.customview

import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuickIndexBarTest {
    @Test
    fun reportsTheLetterUnderTheFingerOncePerChangeAndHidesOnRelease() {
        val bar = QuickIndexBar(RuntimeEnvironment.getApplication())
        bar.setLETTERS(arrayOf("A", "B", "C", "#"))
        // The bar must be measured and laid out before it is touched; 400 px shared by four
        // letters gives rows 100 px high.
        bar.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 40, 400)
        val events = mutableListOf<String>()
        bar.setOnLetterUpdateListener(object : QuickIndexBar.OnLetterUpdateListener {
            override fun onLetterUpdate(letter: String) {
                events += letter
            }

            override fun onHiddenLetter() {
                events += "hide"
            }
        })
        fun touch(action: Int, y: Float) = bar.onTouchEvent(MotionEvent.obtain(0, 0, action, 20f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        // y 90 is still in A's row (0–100), so no second A is reported.
        touch(MotionEvent.ACTION_MOVE, 90f)
        touch(MotionEvent.ACTION_MOVE, 150f)
        // The move jumps from B's row straight to the last row, so C is never reported.
        touch(MotionEvent.ACTION_MOVE, 390f)
        // y 900 lies past the last row, and the expected list has no letter for it.
        touch(MotionEvent.ACTION_MOVE, 900f)
        touch(MotionEvent.ACTION_UP, 900f)
        assertEquals(listOf("A", "B", "#", "hide"), events)
    }
}
