/*
 * ConstraintLayout whose constructors only forward to the parent, and which swallows any touch
 * that reaches it.
 */
package com.mirevel.baiguotong.modules.pay.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class NoClickConstraintLayout : ConstraintLayout {
    constructor(context: Context) : super(context)


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * Returning true claims every event, so views behind this layout never receive it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
