/*
 * Underlines the spanned text in the color passed to setColor, and also applies that color as the
 * paint's link color.
 */
package com.mirevel.baiguotong.common_utils.views

import android.os.Build
import android.text.TextPaint
import android.text.style.UnderlineSpan

class UnderLineColorSpan : UnderlineSpan() {
    private var color = 0
    override fun updateDrawState(ds: TextPaint) {
        ds.isAntiAlias = true
        ds.isUnderlineText = true
        // underlineColor and underlineThickness exist only from API 29 (Q); below that, the
        // underline keeps the paint's default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ds.underlineColor = color
            ds.underlineThickness = 5f
        }
        ds.linkColor = color
    }

    fun setColor(color: Int) {
        this.color = color
    }
}
