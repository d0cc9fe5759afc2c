package com.mirevel.baiguotong.modules.moment.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * RecyclerView placed in a page of a ViewPager2. While a drag runs along the list's own direction
 * and the list can still scroll that way, the pager is asked not to take the gesture; a drag
 * across it is left to the pager, so pages still swipe.
 */
class RecyclerViewAtViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var startX = 0f
    private var startY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX
                val dy = ev.y - startY
                val vertical = layoutManager?.canScrollVertically() ?: true
                val keep = if (vertical) {
                    abs(dy) > abs(dx) && canScrollVertically(if (dy > 0) -1 else 1)
                } else {
                    abs(dx) > abs(dy) && canScrollHorizontally(if (dx > 0) -1 else 1)
                }
                parent?.requestDisallowInterceptTouchEvent(keep)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
