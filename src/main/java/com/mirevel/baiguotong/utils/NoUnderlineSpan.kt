/*
 * A span that draws text without an underline, in a colour parsed from a colour string such as
 * "#FF0000", with the background colour cleared to 0.
 */
package com.mirevel.baiguotong.utils

import android.graphics.Color
import android.text.TextPaint
import android.text.style.UnderlineSpan

class NoUnderlineSpan(val color: String) : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color =Color.parseColor(color)
        ds.bgColor = 0
    }

}
