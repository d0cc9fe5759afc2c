/*
 * Lays out a SlideSeekBar 1000 by 100 px with max 100 and checks two touches: a tap near the right
 * end leaves progress at 0, while a press on the thumb dragged to x=600 moves it past 40.
 */
package com.mirevel.baiguotong.common_utils.views

import android.view.MotionEvent
import android.view.View
import androidx.appcompat.R
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SlideSeekBarTest {
    @Test
    fun aTapOnTheTrackDoesNotMoveTheSliderButADragFromTheThumbDoes() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat)
        val bar = SlideSeekBar(context)
        bar.max = 100
        // Measuring and laying out give the bar its width and the thumb real bounds; without them
        // the touch positions would map to nothing.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 1000, 100)
        // Each event is made at y=50, half the 100 px height, so it lands inside the bar.
        fun touch(action: Int, x: Float) = bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 50f, 0))
        touch(MotionEvent.ACTION_DOWN, 900f)
        touch(MotionEvent.ACTION_UP, 900f)
        assertEquals(0, bar.progress)
        // Thumb bounds are relative to the padded, offset track, so adding paddingLeft and taking
        // off thumbOffset gives the thumb centre in view coordinates.
        val thumbX = (bar.paddingLeft - bar.thumbOffset + bar.thumb.bounds.centerX()).toFloat()
        touch(MotionEvent.ACTION_DOWN, thumbX)
        touch(MotionEvent.ACTION_MOVE, 600f)
        touch(MotionEvent.ACTION_UP, 600f)
        // x=600 of 1000 px is about 60 before padding; requiring only more than 40 leaves room for
        // padding and thumb width.
        assertTrue(bar.progress > 40)
    }
}
