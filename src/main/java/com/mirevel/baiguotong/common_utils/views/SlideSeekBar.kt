package com.mirevel.baiguotong.common_utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Slider of the slide-to-verify captcha: the thumb can only be dragged. A touch that does not start
 * on the thumb is ignored, so tapping the track cannot jump the puzzle piece into place.
 */
class SlideSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var dragging = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = isOnThumb(event.x)
                if (!dragging) return false
            }
            MotionEvent.ACTION_MOVE -> if (!dragging) return false
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragging) return false
                dragging = false
            }
        }
        return super.onTouchEvent(event)
    }

    private fun isOnThumb(x: Float): Boolean {
        val bounds = thumb?.bounds ?: return false
        // The thumb's bounds are relative to the padded track; a little slack makes it easy to grab.
        val left = paddingLeft - thumbOffset + bounds.left
        val right = paddingLeft - thumbOffset + bounds.right
        val slack = bounds.width() / 2
        return x >= left - slack && x <= right + slack
    }
}
