/*
 * A NestedScrollView that tells an optional listener about every touch event before handling it as
 * usual. The listener gets no event data and cannot consume the event.
 */
package com.mirevel.baiguotong.modules.moment.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class SoftNestedScrollView : NestedScrollView {
    private var mListener: DispatchListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * The listener runs before the normal dispatch, so it fires even when a child or this view
     * later takes the event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (null != mListener)
            mListener!!.onDispatch()
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Passing null stops the notifications.
     */
    fun setDispatch(listener: DispatchListener?) {
        mListener = listener
    }

    interface DispatchListener {
        fun onDispatch()
    }
}
