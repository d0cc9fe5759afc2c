/*
 * Underline span that recolors its text from a color string, clears the background, and sets the
 * paint's link color from a second string.
 */
package com.mirevel.baiguotong.utils

import android.graphics.Color
import android.text.TextPaint
import android.text.style.UnderlineSpan

class ColorUnderlineSpan(val textColor: String, val lineColor: String) : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = android.graphics.Color.parseColor(textColor)
        ds.bgColor = Color.TRANSPARENT
        ds.linkColor = Color.parseColor(lineColor)
    }
}
